package formatters;

import android.telephony.PhoneNumberFormattingTextWatcher;

/**
 * Formats a phone number as it is typed, by the numbering plan of the given region (a two-letter
 * code such as "RU"), for PhoneNumberEditText.
 */
public class CustomPhoneNumberFormattingTextWatcher extends PhoneNumberFormattingTextWatcher {
    /**
     * The region stays fixed for the watcher's life. A number typed for another country is still
     * formatted by this region's plan.
     */
    public CustomPhoneNumberFormattingTextWatcher(String region) {
        super(region);
    }
}
