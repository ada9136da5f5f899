/*
 * Holds the matrix a pattern search ran on, possibly a rotated copy, together with the list of
 * candidate point arrays found in it.
 */
package barcode.detection;

import com.google.zxing.common.BitMatrix;

import java.util.List;

public final class DetectorResult {

	private final BitMatrix bits;
	private final List points;

	public DetectorResult(BitMatrix bits, List points) {
		this.bits = bits;
		this.points = points;
	}

	public BitMatrix getBits() {
		return bits;
	}

	public List getPoints() {
		return points;
	}
}
