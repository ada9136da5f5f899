/*
 * Card details are held as immutable strings plus a mutable isDefault flag, and sent between
 * screens as a Parcelable. writeToParcel and the Parcel constructor must read and write the same
 * fields in the same order. maskCardNumber builds a display form of the number, and getMaskedPan
 * fixes it at 6 leading and 4 trailing characters.
 */
package com.mirotra.customer.core.payment.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Card data the customer entered, passed to a processor to pay or to bind the card (extra "card_info").
 */
public class PaymentRequest implements Parcelable {

    public final String cardNumber;
    public final String expiryMonth;
    public final String expiryYear;
    public final String cardholderName;
    public final String title;
    public final String address;
    public final String postalCode;
    public final String cvn;
    /**
     * isDefault is the only mutable field, is not set by the public constructor, and travels in
     * the parcel as a final byte.
     */
    public boolean isDefault;

    public PaymentRequest(String cardNumber, String expiryMonth, String expiryYear, String cardholderName, String title,
                          String address, String postalCode, String cvn) {
        this.cardNumber = cardNumber;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.cardholderName = cardholderName;
        this.title = title;
        this.address = address;
        this.postalCode = postalCode;
        this.cvn = cvn;
    }

    protected PaymentRequest(Parcel in) {
        // The eight strings are read in constructor order, which matches the order writeToParcel
        // writes them, and the isDefault byte comes last.
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString());
        isDefault = in.readByte() != 0;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    /** The number with only its first 6 and last 4 digits shown. */
    public String getMaskedPan() {
        return maskCardNumber(6, 4);
    }

    /** The number with its first {@code shownStart} and last {@code shownEnd} characters kept and the rest as '*'. */
    public String maskCardNumber(int shownStart, int shownEnd) {
        // A null number gives a null mask rather than an exception.
        if (cardNumber == null) {
            return null;
        }
        int length = cardNumber.length();
        // end is where the hidden part stops: for "1234567890123456" with 6 and 4, end = max(6,
        // 12) = 12, which gives "123456******3456"; for "12345678", end = max(6, 4) = 6, so no
        // stars are added and the whole number shows.
        int end = Math.max(Math.min(shownStart, length), length - shownEnd);
        StringBuilder masked = new StringBuilder(cardNumber.substring(0, Math.min(shownStart, length)));
        // The stars start after the kept prefix and run up to end, so a number no longer than
        // shownStart + shownEnd gets none.
        for (int i = masked.length(); i < end; i++) {
            masked.append('*');
        }
        return masked.append(cardNumber.substring(end)).toString();
    }

    @Override
    public int describeContents() {
        // Only strings and a byte are written, with no file descriptors, so the flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cardNumber);
        dest.writeString(expiryMonth);
        dest.writeString(expiryYear);
        dest.writeString(cardholderName);
        dest.writeString(title);
        dest.writeString(address);
        dest.writeString(postalCode);
        dest.writeString(cvn);
        // The boolean is written as a byte, 1 or 0, because the constructor reads any non-zero
        // byte as true.
        dest.writeByte((byte) (isDefault ? 1 : 0));
    }

    public static final Creator<PaymentRequest> CREATOR = new Creator<PaymentRequest>() {
        @Override
        public PaymentRequest createFromParcel(Parcel in) {
            // The protected Parcel constructor rebuilds the request, so the order of reads stays
            // in one place.
            return new PaymentRequest(in);
        }

        @Override
        public PaymentRequest[] newArray(int size) {
            return new PaymentRequest[size];
        }
    };
}
