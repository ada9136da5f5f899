/*
 * Models one way to pay: either a saved binding with a real id, or a placeholder for a payment
 * type whose id is built from a fixed prefix. Gson can read and write it, and Android can pass it
 * through a Parcel. The factories choose the id: create and ofGeidea take one as given, while
 * forPaymentType derives one that isPlaceholder later recognises. The constructor keeps the given
 * processor only for online instruments and otherwise sets DISABLED_PROCESSOR. The display helpers
 * choose between the alias and the payment type's own name and icon.
 */
package com.mirotra.customer.core.payment.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.R;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.models.Identifiable;
import com.mirotra.customer.core.common.models.PaymentProcessorType;
import com.mirotra.customer.core.order.network.dtos.OrderDto.PaymentType;

public class PaymentInstrument implements Identifiable, Parcelable {

    /**
     * Marks made-up ids; isPlaceholder looks for this text anywhere in the id, so a real id
     * containing it would be treated as a placeholder.
     */
    private static final String PLACEHOLDER_PREFIX = "com.mirotra.placeholder.";


    /**
     * Uses the given string as the instrument id, with type MOBILE and no alias or client side id;
     * the processor survives only if MOBILE reports itself online.
     */
    public static PaymentInstrument ofGeidea(String paymentInstrument) {
        return new PaymentInstrument(paymentInstrument, PaymentType.MOBILE, PaymentProcessorType.GEIDEA, null, null);
    }

    public static PaymentInstrument create(String bindingId, PaymentProcessorType processorType, String alias, String clientSideId) {
        return new PaymentInstrument(bindingId, PaymentType.MOBILE, processorType, alias, clientSideId);
    }

    /**
     * The id becomes the prefix plus the type's numeric value, so two placeholders of the same
     * type get the same id.
     */
    public static PaymentInstrument forPaymentType(PaymentType paymentType, PaymentProcessorType processor) {
        return new PaymentInstrument(placeholderIdFor(paymentType), paymentType, processor, null, null);
    }

    /**
     * The alternate one-letter keys let Gson also read JSON stored under the short names, while
     * writing always uses the long names.
     */
    @SerializedName(value = "instrumentId", alternate = "f")
    private final String instrumentId;
    @SerializedName(value = "paymentType", alternate = "a")
    public final PaymentType paymentType;
    @SerializedName(value = "processorType", alternate = "b")
    public final PaymentProcessorType processorType;
    @SerializedName(value = "alias", alternate = "c")
    public final String alias;
    @SerializedName(value = "clientSideId", alternate = "d")
    public final String clientSideId;

    /**
     * The only mutable field; the public constructor never sets it, so new instances start as
     * false and callers flip it afterwards.
     */
    @SerializedName(value = "isDefault", alternate = "e")
    public boolean isDefault;

    /**
     * A null or empty id throws, so every instance built here has an id. processorType is assigned
     * last because isOnline reads paymentType, which must already be set.
     */
    public PaymentInstrument(String instrumentId, PaymentType paymentType, PaymentProcessorType processorType, String alias, String clientSideId) {
        if (TextUtils.isEmpty(instrumentId)) {
            throw new IllegalArgumentException("instrumentId is a required value");
        }

        this.instrumentId = instrumentId;
        this.paymentType = paymentType;
        this.alias = alias;
        this.clientSideId = clientSideId;

        // Example: a null processor, or any payment type that is not online, ends up as
        // DISABLED_PROCESSOR, whatever processor was passed in.
        this.processorType = (processorType != null && this.isOnline()) ?
                processorType : PaymentProcessorType.DISABLED_PROCESSOR;
    }

    private static String placeholderIdFor(PaymentType paymentType) {
        // A null type falls back to UNKNOWN, so an id is still produced.
        return PLACEHOLDER_PREFIX + (paymentType != null ? paymentType : PaymentType.UNKNOWN).getValue();
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one side alone
     * misreads every later field. The processor is restored as stored and is not checked against
     * isOnline again.
     */
    protected PaymentInstrument(Parcel in) {
        instrumentId = in.readString();

        int paymentTypeRV = in.readInt();
        paymentType = PaymentType.fromRawValue(paymentTypeRV);

        int processorTypeRV = in.readInt();
        processorType = PaymentProcessorType.fromRawValue(processorTypeRV);

        alias = in.readString();
        clientSideId = in.readString();

        isDefault = in.readByte() != 0;
    }

    public static final Creator<PaymentInstrument> CREATOR = new Creator<PaymentInstrument>() {
        @Override
        public PaymentInstrument createFromParcel(Parcel in) {
            return new PaymentInstrument(in);
        }

        @Override
        public PaymentInstrument[] newArray(int size) {
            return new PaymentInstrument[size];
        }
    };

    public int getIconResource() {
        // Placeholders and instruments without an alias use the payment type's icon; otherwise the
        // alias text picks a card icon.
        if (this.isPlaceholder() || TextUtils.isEmpty(alias))
            return paymentType.getIconRes();

        return CustomerFormatHelper.getCardIconRes(alias);
    }

    public String getDisplayName(Context context) {
        if (!TextUtils.isEmpty(alias))
            return alias;
        else
            return context.getString(paymentType.getNameRes());
    }

    public String getProcessorName(Context context) {
        return this.isOnline() ? context.getString(R.string.common_payment_processor_online_text)
                : context.getString(R.string.common_payment_processor_offline_text);
    }

    @Override
    public String getId() {
        // The public constructor rejects empty ids, so this fallback only matters for instances
        // made another way, such as from a Parcel.
        if (TextUtils.isEmpty(instrumentId))
            return placeholderIdFor(paymentType);

        return instrumentId;
    }

    public boolean isOnline() {
        // A null type counts as UNKNOWN, which is not online.
        if (this.paymentType == null) {
            return false;
        }
        return this.paymentType.isOnline();
    }

    public boolean isPlaceholder() {
        // Uses contains rather than startsWith, so the prefix anywhere in the id makes it a
        // placeholder.
        return TextUtils.isEmpty(instrumentId) || instrumentId.contains(PLACEHOLDER_PREFIX);
    }

    @Override
    public String toString() {
        return "{ \"paymentType\": " + paymentType.getValue()
                + ", \"processorType\": " + processorType.rawValue
                + ", \"isDefault\": " + isDefault + " }";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor. Both enums travel as int raw values, and
        // isDefault travels as a single byte of 1 or 0.
        dest.writeString(this.instrumentId);

        dest.writeInt(this.paymentType.getValue());
        dest.writeInt(this.processorType.rawValue);

        dest.writeString(this.alias);
        dest.writeString(this.clientSideId);
        dest.writeByte((byte) (this.isDefault ? 1 : 0));
    }


}
