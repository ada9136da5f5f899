package com.mirotra.customer.core.common.helpers;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;

import com.mirotra.customer.core.store.network.dtos.TermsAgreementType;

import java.util.Locale;

import kotlin.text.StringsKt;

/**
 * Provides text spans with underlined parts for the terms agreement.
 */
public final class TermsAgreementSpans {
    
    /**
     * Span flags value passed to setSpan.
     */
    public static final int ZERO = 0;

    public static final TermsAgreementSpans INSTANCE = new TermsAgreementSpans();
    
    private TermsAgreementSpans() {
    }

    /**
     * Always returns false.
     */
    public static boolean isFeatureEnabled() {
        return false;
    }

    public static boolean isEnabled() {
        return isFeatureEnabled();
    }

    // Intentionally empty.
    public static void isFeatureEnabledAnnotations() {
    }
    
    /**
     * Builds spannable text with underlined agreement part.
     * 
     * @param context Context for string resources
     * @param type Terms agreement type
     * @param isFirstSelection Selects which agreement text is shown
     * @return SpannableString with the underlined agreement part
     */
    public static SpannableString buildTermsText(Context context,
                                                  TermsAgreementType type,
                                                  boolean isFirstSelection) {

        final String language = Locale.getDefault().getLanguage();
        // Compares the default locale's language against "ru"; this picks the underline length, so
        // a translation change must update these counts.
        final boolean isLocaleRU = StringsKt.startsWith(language, "ru", false);
        int underlinedTextLength = isLocaleRU ? 47 : 14;
        SpannableString spannableString = new SpannableString(context.getString(2131952250));

        switch (type) {
            case CHECKBOX:
                underlinedTextLength = isLocaleRU ? 56 : 14;
                if (isFirstSelection) {
                    spannableString = new SpannableString(context.getString(2131952252));
                } else {
                    spannableString = new SpannableString(context.getString(2131952251));
                }
                break;
            case MESSAGE:
                // MESSAGE without first selection keeps the default text created above.
                if (isFirstSelection) {
                    spannableString = new SpannableString(context.getString(2131952254));
                }
                break;
        }

        // The span covers the last underlinedTextLength chars. A string shorter than that gives a
        // negative start and setSpan throws.
        spannableString.setSpan(new UnderlineSpan(), spannableString.length() - underlinedTextLength, spannableString.length(), ZERO);
        return spannableString;
    }
}
