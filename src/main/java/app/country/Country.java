package app.country;

/**
 * Per-country settings; each getter returns a fixed value, so instances hold no state.
 */
public interface Country {

    String getCountryCode();

    boolean isEnabled();

    String getRegionCode();

    /** The region whose numbering plan phone fields format by (PhoneNumberEditText). */
    default String getRegion() {
        return getRegionCode();
    }

    int getMaxLength();

    /** The country code the address suggestions are limited to. */
    default String getSearchOptions() {
        return getCountryCode();
    }
}
