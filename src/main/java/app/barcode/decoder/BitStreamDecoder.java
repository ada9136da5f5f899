/*
 * Decodes a bit stream into text one segment at a time, where each segment is built from
 * characters read in one of three modes held by a BitReader: an alphanumeric mode, a mixed mode
 * and a pair mode handled by decodeEciMode. decode drives decodeSegment, which clears the shared
 * StringBuilder, positions the reader and runs decodeSegments; that loop calls the current mode's
 * method until one reports it finished or a pass makes no progress. Each mode method reads
 * characters while its canDecode check accepts the next bits, and when it stalls it looks for a
 * terminator, latch or padding pattern that switches the reader's mode. Multi-bit values are read
 * most-significant bit first through readBits.
 */
package app.barcode.decoder;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import com.google.zxing.common.BitArray;

final class BitStreamDecoder {
    /**
     * Source bits; every bounds check in this class compares a position against bits.n().
     */
    private final BitArray bits;

    /**
     * Holds the read position and the current mode; mode methods both read and change it, so
     * decodeSegments checks the mode again on every pass.
     */
    private final BitReader reader = new BitReader();

    /**
     * Text of the segment being decoded; decodeSegment clears it, so its contents are only valid
     * until the next decodeSegment call.
     */
    private final StringBuilder builder = new StringBuilder();

    BitStreamDecoder(BitArray bits) {
        this.bits = bits;
    }

    /**
     * Decodes segment after segment starting at bit position length, appending each parsed segment
     * text to result. A leftover value from one segment becomes a string that seeds the next
     * segment's text. It stops when a segment ends where it started, meaning no bits were
     * consumed, and returns everything accumulated in result.
     */
    String decode(StringBuilder result, int length) throws FormatException, NotFoundException {
        String remaining = null;
        do {
            TextSegment segment = decodeSegment(length, remaining);
            // SegmentText.parse may return null, in which case nothing is appended for this
            // segment.
            String segText = SegmentText.parse(segment.getText());
            if (segText != null) {
                result.append(segText);
            }

            if (segment.hasRemainingValue()) {
                remaining = String.valueOf(segment.getRemainingValue());
            } else {
                remaining = null;
            }

            // length still holds this segment's start here, so equality means nothing was consumed
            // and another pass would only repeat the same segment.
            if (length == segment.getNewPosition()) {
                return result.toString();
            }
            length = segment.getNewPosition();

        } while (true);
    }

    /**
     * Seeds the builder with result (the previous leftover, or nothing when null), runs the mode
     * loop from begin, and wraps the reader's end position and the built text; a leftover value on
     * the last mode result is carried into the returned segment.
     */
    TextSegment decodeSegment(int begin, String result) throws FormatException {
        builder.setLength(0);
        if (result != null) {
            builder.append(result);
        }
        reader.setPosition(begin);
        // decodeSegments may hand back the segment of a pass that did not finish, which is why it
        // is checked for null before use.
        TextSegment lastSegment = decodeSegments();
        if (lastSegment != null && lastSegment.hasRemainingValue()) {
            return new TextSegment(reader.getPosition(), builder.toString(), lastSegment.getRemainingValue());
        }
        return new TextSegment(reader.getPosition(), builder.toString());
    }

    /**
     * The loop condition reduces to: repeat while the last pass moved the reader and did not
     * finish. Every mode switch advances the reader (by 3, 4 or up to 5 bits), so a switch keeps
     * the loop going, while a pass that neither reads a character nor switches ends it.
     */
    private TextSegment decodeSegments() throws FormatException {
        DecodeResult result;
        boolean last;
        int position;
        do {
            position = reader.getPosition();
            if (reader.isAlphanumericMode()) {
                result = decodeAlphanumericMode();
                last = result.isFinished();
            } else if (reader.isMixedMode()) {
                result = decodeMixedMode();
                last = result.isFinished();
            } else {
                result = decodeEciMode();
                last = result.isFinished();
            }

        } while ((position != reader.getPosition() || last) && !last);
        return result.getSegment();
    }

    /**
     * True only when three bits starting at position exist and are all clear; this marks the end
     * of alphanumeric or mixed text and leads to pair mode. With fewer than three bits left it
     * returns false.
     */
    private boolean isTerminator(int position) {
        int end = position + 3;
        if (end > bits.n()) {
            return false;
        }

        for (int i = position; i < end; i++)
            if (bits.j(i)) {
                return false;
            }

        return true;
    }

    /**
     * Matches the five-bit pattern 00100 at position: offset 2 must be set and the other offsets
     * clear. Bits past bits.n() are not checked, so a cut-off prefix such as 001 at the very end
     * still matches, but at least one bit must exist.
     */
    private boolean isLatchToByte(int position) {
        int end = position + 1;
        if (end > bits.n()) {
            return false;
        }

        for (int i = 0; i < 5; i++) {
            int bit = position + i;
            if (bit >= bits.n()) {
                break;
            }

            if (i == 2) {
                if (!bits.j(position + 2)) return false;

            } else {
                if (bits.j(bit)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * True when up to four bits from position are all clear; like isLatchToByte it accepts a
     * shorter run at the very end but needs at least one bit.
     */
    private boolean isPadding(int position) {
        int end = position + 1;
        if (end > bits.n()) {
            return false;
        }

        for (int i = 0; i < 4; i++) {
            int bit = position + i;
            if (bit >= bits.n()) {
                break;
            }

            if (bits.j(bit)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Reads characters until the next bits are not a valid alphanumeric code; a character flagged
     * as the end finishes the segment without being appended. Otherwise a terminator switches to
     * pair mode and a latch to mixed mode; the two patterns cannot both match, since a latch has a
     * set bit within the first three.
     */
    private DecodeResult decodeAlphanumericMode() {
        while (canDecodeAlphanumeric(reader.getPosition())) {
            CharacterResult result = decodeAlphanumeric(reader.getPosition());
            reader.setPosition(result.getNewPosition());
            if (result.isEnd()) {
                TextSegment segment = new TextSegment(reader.getPosition(), builder.toString());
                return new DecodeResult(segment, true);
            }
            builder.append(result.getValue());
        }

        if (isTerminator(reader.getPosition())) {
            reader.advance(3);
            reader.setEciMode();

        } else if (isLatchToByte(reader.getPosition())) {
            // Skip the five latch bits but never go past bits.n(), because isLatchToByte also
            // accepts a latch cut off at the end.
            int position = reader.getPosition() + 5;
            if (position < bits.n()) {
                reader.advance(5);
            } else {
                reader.setPosition(bits.n());
            }
            reader.setMixedMode();
        }

        // Not finished: decodeSegments runs another pass, in the possibly switched mode, if the
        // reader moved.
        return new DecodeResult(false);
    }

    /**
     * Same structure as decodeAlphanumericMode but for mixed codes; here a latch switches back to
     * alphanumeric mode.
     */
    private DecodeResult decodeMixedMode() throws FormatException {
        while (canDecodeMixed(reader.getPosition())) {
            CharacterResult result = decodeMixed(reader.getPosition());
            reader.setPosition(result.getNewPosition());
            if (result.isEnd()) {
                TextSegment segment = new TextSegment(reader.getPosition(), builder.toString());
                return new DecodeResult(segment, true);
            }
            builder.append(result.getValue());
        }

        if (isTerminator(reader.getPosition())) {
            reader.advance(3);
            reader.setEciMode();
        } else if (isLatchToByte(reader.getPosition())) {
            int position = reader.getPosition() + 5;
            if (position < bits.n()) {
                reader.advance(5);
            } else {
                reader.setPosition(bits.n());
            }
            reader.setAlphanumericMode();
        }

        return new DecodeResult(false);
    }

    /**
     * Reads value pairs. If the first value is flagged as the end, the segment finishes, and a
     * second value that is not an end is kept as the leftover for the next segment; if only the
     * second is the end, the first is appended and the segment finishes. When no pair can be read,
     * clear padding bits return the reader to alphanumeric mode.
     */
    private DecodeResult decodeEciMode() throws FormatException {
        while (canDecodeEci(reader.getPosition())) {
            EciResult result = decodeEci(reader.getPosition());
            reader.setPosition(result.getNewPosition());
            if (result.isFirstEnd()) {
                TextSegment segment;
                if (result.isSecondEnd()) {
                    segment = new TextSegment(reader.getPosition(), builder.toString());
                } else {
                    segment = new TextSegment(reader.getPosition(), builder.toString(), result.getSecond());
                }

                return new DecodeResult(segment, true);
            }

            builder.append(result.getFirst());
            if (result.isSecondEnd()) {
                TextSegment segment = new TextSegment(reader.getPosition(), builder.toString());
                return new DecodeResult(segment, true);
            }

            builder.append(result.getSecond());
        }

        if (isPadding(reader.getPosition())) {
            reader.setAlphanumericMode();
            reader.advance(4);
        }

        return new DecodeResult(false);
    }

    /**
     * With fewer than 7 bits left, a 4-bit value v is read and the position jumps to bits.n(): v =
     * 0 gives the pair (10, 10), any other v gives (v - 1, 10). Otherwise 7 bits are read, 8 is
     * subtracted and the result is split into base-11 digits; for example a 7-bit value of 100
     * gives 92, so first 8 and second 4.
     */
    private EciResult decodeEci(int index) throws FormatException {
        int pos = index + 7;
        if (pos > bits.n()) {
            int value = readBitsAt(index, 4);
            if (value == 0) {
                return new EciResult(bits.n(), 10, 10);
            } else {
                return new EciResult(bits.n(), value - 1, 10);
            }
        } else {
            int current = readBitsAt(index, 7) - 8;
            int first = current / 11;
            int second = current % 11;
            return new EciResult(pos, first, second);
        }
    }

    /**
     * With at least 7 bits left, a pair is readable only if one of the first four bits is set, so
     * the 7-bit value is at least 8 and decodeEci's subtraction of 8 never goes negative. Near the
     * end, four remaining bits are enough for the short form.
     */
    private boolean canDecodeEci(int position) {
        int current = position + 7;
        if (current > bits.n()) {
            int pos = position + 4;
            return pos <= bits.n();
        }

        for (int i = position; i < position + 3; i++)
            if (bits.j(i)) {
                return true;
            }

        return bits.j(position + 3);
    }

    /**
     * Accepts a 5-bit code from 5 to 15 or a 6-bit code from 16 to 62. A 6-bit code from 16 to 31
     * already passes the 5-bit test, because its first five bits are 8 to 15, so the 6-bit test in
     * effect adds only 32 to 62, which is the range decodeAlphanumeric handles.
     */
    private boolean canDecodeAlphanumeric(int position) {
        int end = position + 5;
        if (end > bits.n()) {
            return false;
        }

        int five = readBitsAt(position, 5);
        if (five >= 5 && five < 16) {
            return true;
        }

        end = position + 6;
        if (end > bits.n()) {
            return false;
        }

        int six = readBitsAt(position, 6);
        return six >= 16 && six < 63;
    }

    /**
     * Accepts a 5-bit code from 5 to 15, a 7-bit code from 64 to 115 or an 8-bit code from 232 to
     * 252, trying the shortest width first and making sure enough bits exist for each width. The
     * ranges do not clash by prefix: a 7-bit code from 64 to 115 starts with five bits 16 to 28,
     * and an 8-bit code from 232 to 252 starts with seven bits 116 to 126.
     */
    private boolean canDecodeMixed(int position) {
        int end = position + 5;
        if (end > bits.n()) {
            return false;
        }

        int five = readBitsAt(position, 5);
        if (five >= 5 && five < 16) {
            return true;
        }

        end = position + 7;
        if (end > bits.n()) {
            return false;
        }

        int seven = readBitsAt(position, 7);
        if (seven >= 64 && seven < 116) {
            return true;
        }

        end = position + 8;
        if (end > bits.n()) {
            return false;
        }

        int eight = readBitsAt(position, 8);
        return eight >= 232 && eight < 253;
    }

    /**
     * Decodes one code at start and returns the position after it. The 5-bit code 15 is tested
     * before the range 5 to 14; codes 5 to 14 give char code 43 + code (7 gives 50), 6-bit codes
     * 32 to 57 give 33 + code (40 gives 73), and 58 to 62 go through the table below. Any other
     * 6-bit value throws, which the canDecodeAlphanumeric check excludes.
     */
    private CharacterResult decodeAlphanumeric(int start) {
        char res;
        int value;
        int five = readBitsAt(start, 5);
        if (five == 15) {
            return new CharacterResult(start + 5, '$');
        }
        if (five >= 5 && five < 15) {
            return new CharacterResult(start + 5, (char) (43 + five));
        }

        int six = readBitsAt(start, 6);
        if (six >= 32 && six < 58) {
            return new CharacterResult(start + 6, (char) (33 + six));
        }

        switch (six) {
            case 58:
                value = 42;
                break;
            case 59:
                value = 44;
                break;
            case 60:
                value = 45;
                break;
            case 61:
                value = 46;
                break;
            case 62:
                value = 47;
                break;
            default:
                throw new IllegalStateException("Decoding invalid alphanumeric value: " + six);
        }
        res = (char) value;
        return new CharacterResult(start + 6, res);
    }

    /**
     * Uses the same 5-bit handling as decodeAlphanumeric. Then 7-bit codes 64 to 89 give code + 1
     * and 90 to 115 give code + 7 (95 gives 102), and 8-bit codes 232 to 252 go through the table
     * below; any other 8-bit value throws FormatException.
     */
    private CharacterResult decodeMixed(int start) throws FormatException {
        char res;
        int value = readBitsAt(start, 5);
        if (value == 15) {
            return new CharacterResult(start + 5, '$');
        }
        if (value >= 5 && value < 15) {
            return new CharacterResult(start + 5, (char) (43 + value));
        }

        int seven = readBitsAt(start, 7);
        if (seven >= 64 && seven < 90) {
            return new CharacterResult(start + 7, (char) (seven + 1));
        }
        if (seven >= 90 && seven < 116) {
            return new CharacterResult(start + 7, (char) (seven + 7));
        }

        int eight = readBitsAt(start, 8);
        switch (eight) {
            case 232:
                value = 33;
                break;
            case 233:
                value = 34;
                break;
            case 234:
                value = 37;
                break;
            case 235:
                value = 38;
                break;
            case 236:
                value = 39;
                break;
            case 237:
                value = 40;
                break;
            case 238:
                value = 41;
                break;
            case 239:
                value = 42;
                break;
            case 240:
                value = 43;
                break;
            case 241:
                value = 44;
                break;
            case 242:
                value = 45;
                break;
            case 243:
                value = 46;
                break;
            case 244:
                value = 47;
                break;
            case 245:
                value = 58;
                break;
            case 246:
                value = 59;
                break;
            case 247:
                value = 60;
                break;
            case 248:
                value = 61;
                break;
            case 249:
                value = 62;
                break;
            case 250:
                value = 63;
                break;
            case 251:
                value = 95;
                break;
            case 252:
                value = 32;
                break;
            default:
                throw FormatException.a();
        }

        res = (char) value;
        return new CharacterResult(start + 8, res);
    }

    int readBitsAt(int start, int count) {
        return readBits(bits, start, count);
    }

    /**
     * Reads count bits from start as an unsigned number, most-significant bit first: bits 1, 0, 1
     * with count 3 give 4 + 1 = 5. Bounds are not checked here, so callers compare against
     * bits.n() before reading.
     */
    static int readBits(BitArray bits, int start, int count) {
        int res = 0;
        for (int i = 0; i < count; i++) {
            if (bits.j(start + i)) {
                res |= 1 << (count - i - 1);
            }
        }
        return res;
    }
}
