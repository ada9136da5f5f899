/*
 * Card details holder whose card number can be rendered masked and grouped.
 */
package app.masking;

public class MaskedCard {

    public final int typeId;
    public final String cardNumber;
    public final String expiryDate;
    public final String cardholderName;

    public MaskedCard(final int typeId, final String cardNumber, final String expiryDate, final String cardholderName) {
        this.typeId = typeId;
        this.cardNumber = cardNumber;
        this.expiryDate = expiryDate;
        this.cardholderName = cardholderName;
    }

    public String maskedCardNumber() {
        String str = this.cardNumber;
        // Replaces positions 4 to 11 with X, so the number needs at least 12 characters;
        // 1234567890123456 becomes 1234XXXXXXXX3456.
        for (int i = 4; i < 12; i++) {
            str = str.substring(0, i) + "X" + str.substring(i + 1);
        }
        StringBuilder mask = new StringBuilder(str);

        // Spaces go in from the right, at 12, 8 and 4 for 16 characters, giving 1234 XXXX XXXX
        // 3456.
        for (int i = mask.length() - 4; i > 0; i -= 4)
            mask.insert(i, " ");

        return mask.toString();
    }
}
