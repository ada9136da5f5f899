/*
 * Maps the numeric payment processor codes found in server data to processor implementations. Gson
 * reads a constant from the string in its SerializedName, and fromRawValue maps an int code; each
 * constant carries the same number as rawValue. getPaymentProcessor builds a constant's processor
 * on the first call from its stored constructor reference. It returns that same object on later
 * calls.
 */
package com.mirotra.customer.core.common.models;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.payment.processors.AlphaBankProcessor;
import com.mirotra.customer.core.payment.processors.AuthorizePaymentProcessor;
import com.mirotra.customer.core.payment.processors.BasePaymentProcessor;
import com.mirotra.customer.core.payment.processors.BccKzPaymentProcessor;
import com.mirotra.customer.core.payment.processors.BePaidPaymentProcessor;
import com.mirotra.customer.core.payment.processors.BluePayPaymentProcessor;
import com.mirotra.customer.core.payment.processors.CardstreamProcessor;
import com.mirotra.customer.core.payment.processors.DeepStackProcessor;
import com.mirotra.customer.core.payment.processors.DeepStackV2Processor;
import com.mirotra.customer.core.payment.processors.DisabledProcessor;
import com.mirotra.customer.core.payment.processors.EWayProcessor;
import com.mirotra.customer.core.payment.processors.GeideaPaymentProcessor;
import com.mirotra.customer.core.payment.processors.MasterCardPaymentProcessor;
import com.mirotra.customer.core.payment.processors.MonetaPaymentProcessor;
import com.mirotra.customer.core.payment.processors.MyPosPaymentProcessor;
import com.mirotra.customer.core.payment.processors.OpenBankPaymentProcessor;
import com.mirotra.customer.core.payment.processors.OptomanyPaymentProcessor;
import com.mirotra.customer.core.payment.processors.PayOnlinePaymentProcessor;
import com.mirotra.customer.core.payment.processors.PayntProcessor;
import com.mirotra.customer.core.payment.processors.SbpProcessor;
import com.mirotra.customer.core.payment.processors.TestPaymentProcessor;
import com.mirotra.customer.core.payment.processors.TraknPayProcessor;
import com.mirotra.customer.core.payment.processors.WorldNetProcessor;
import com.mirotra.customer.core.payment.processors.YooMoneyProcessor;

import rx.functions.Func0;

public enum PaymentProcessorType {
    /**
     * Each SerializedName string equals the constant's rawValue in decimal. A new constant needs
     * its code in the annotation, in the constructor argument and in the switch in fromRawValue.
     */
    @SerializedName("-1")TEST_PROCESSOR(-1, TestPaymentProcessor::new),
    @SerializedName("6")OPEN_BANK(6, OpenBankPaymentProcessor::new),
    @SerializedName("7")TRAKN_PAY(7, TraknPayProcessor::new),
    @SerializedName("8")WORLD_NET(8, WorldNetProcessor::new),
    @SerializedName("9")BLUE_PAY(9, BluePayPaymentProcessor::new),
    @SerializedName("10")E_WAY(10, EWayProcessor::new),
    @SerializedName("11")PAY_ONLINE(11, PayOnlinePaymentProcessor::new),
    @SerializedName("13")ALPHA_BANK(13, AlphaBankProcessor::new),
    @SerializedName("17")OPTOMANY(17, OptomanyPaymentProcessor::new),
    @SerializedName("19")DEEP_STACK(19, DeepStackProcessor::new),
    @SerializedName("20")CARDSTREAM(20, CardstreamProcessor::new),
    @SerializedName("21")DEEP_STACK_V2(21, DeepStackV2Processor::new),
    @SerializedName("22") AUTHORIZE(22, AuthorizePaymentProcessor::new),
    @SerializedName("23")BCC_KZ_BANK(23, BccKzPaymentProcessor::new),
    @SerializedName("24")MY_POS(24, MyPosPaymentProcessor::new),
    @SerializedName("25")MASTER_CARD(25, MasterCardPaymentProcessor::new),
    @SerializedName("26") GEIDEA(26, GeideaPaymentProcessor::new),
    @SerializedName("27")YOO_MONEY(27, YooMoneyProcessor::new),
    /**
     * HOUSE_ACCOUNT uses the same DisabledProcessor class as DISABLED_PROCESSOR, but each constant
     * caches its own instance.
     */
    @SerializedName("28")HOUSE_ACCOUNT(28, DisabledProcessor::new),
    @SerializedName("29")BE_PAID(29, BePaidPaymentProcessor::new),
    @SerializedName("30")SBP(30, SbpProcessor::new),
    @SerializedName("31")PAYNT(31, PayntProcessor::new),
    @SerializedName("32")MONETA(32, MonetaPaymentProcessor::new),
    @SerializedName("-2")DISABLED_PROCESSOR(-2, DisabledProcessor::new);

    /**
     * Codes with no case, such as 12 or 14, fall to the default and give DISABLED_PROCESSOR. -2
     * has no case either and reaches the same constant through the default.
     */
    public static PaymentProcessorType fromRawValue(int value) {
        switch (value) {
            case 6: return OPEN_BANK;
            case 13: return ALPHA_BANK;
            case 20: return CARDSTREAM;
            case 7: return TRAKN_PAY;
            case 19: return DEEP_STACK;
            case 21: return DEEP_STACK_V2;
            case 10: return E_WAY;
            case 9: return BLUE_PAY;
            case 8: return WORLD_NET;
            case -1: return TEST_PROCESSOR;
            case 17: return OPTOMANY;
            case 11: return PAY_ONLINE;
            case 22: return AUTHORIZE;
            case 23: return BCC_KZ_BANK;
            case 24: return MY_POS;
            case 25: return MASTER_CARD;
            case 26: return GEIDEA;
            case 27: return YOO_MONEY;
            case 28: return HOUSE_ACCOUNT;
            case 29: return BE_PAID;
            case 30: return SBP;
            case 31: return PAYNT;
            case 32: return MONETA;
            default: return DISABLED_PROCESSOR;
        }
    }

    /**
     * getPaymentProcessorFunc is a constructor reference, so no processor is built until
     * getPaymentProcessor is first called.
     */
    PaymentProcessorType(int value, Func0 getPaymentProcessorFunc) {
        this.rawValue = value;
        this.getPaymentProcessorFunc = getPaymentProcessorFunc;
    }

    /**
     * The numeric code, equal to the SerializedName value; fromRawValue(rawValue) returns this
     * same constant for every entry.
     */
    public final int rawValue;

    private final Func0 getPaymentProcessorFunc;
    /**
     * Cached per enum constant, and each enum constant is a single object, so the app shares one
     * processor instance per type, and any state it holds lasts for the process.
     */
    private BasePaymentProcessor basePaymentProcessor;
    public BasePaymentProcessor getPaymentProcessor() {
        // The first call creates the processor and stores it; later calls skip the factory and
        // return the stored object.
        if (basePaymentProcessor == null) {
            basePaymentProcessor = (BasePaymentProcessor) getPaymentProcessorFunc.call();
        }
        return basePaymentProcessor;
    }
}
