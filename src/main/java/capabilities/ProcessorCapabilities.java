/*
 * Holds eight boolean flags, one per payment option, fixed in the constructor and read as public
 * fields.
 */
package capabilities;

/**
 * What a payment processor offers, as the positional flags each processor passes.
 */
public class ProcessorCapabilities {
    /**
     * Like the other flags, cashless and custom are stored exactly as passed, with no check
     * against the other flags.
     */
    public final boolean cashless;
    public final boolean cardEnabled;
    public final boolean googlePayEnabled;
    public final boolean samsungPayEnabled;
    public final boolean sbpEnabled;
    public final boolean sberPayEnabled;
    public final boolean yandexPayEnabled;
    public final boolean custom;

    /**
     * Every parameter is a boolean taken by position, so swapped arguments still compile; callers
     * must keep this exact order.
     */
    public ProcessorCapabilities(boolean cashless, boolean cardEnabled, boolean googlePayEnabled, boolean samsungPayEnabled,
                                 boolean sbpEnabled, boolean sberPayEnabled, boolean yandexPayEnabled, boolean custom) {
        this.cashless = cashless;
        this.cardEnabled = cardEnabled;
        this.googlePayEnabled = googlePayEnabled;
        this.samsungPayEnabled = samsungPayEnabled;
        this.sbpEnabled = sbpEnabled;
        this.sberPayEnabled = sberPayEnabled;
        this.yandexPayEnabled = yandexPayEnabled;
        this.custom = custom;
    }
}
