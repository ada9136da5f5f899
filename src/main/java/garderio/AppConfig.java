package garderio;

/**
 * A brand's servers and documents: API and image hosts, the legal pages and the store listing.
 */
public interface AppConfig {
    String getHost();

    String getImageHost();

    String getApiUrl();

    String getPrivacyUrl();

    String getTermsUrl();

    String getLicenseUrl();

    String getPlayStoreUrl();

    String getGeneralTermsUrl();

    String getPaymentTermsUrl();

    /** Where the customer updates the app: the brand's store page. */
    default String getUpdateUrl() {
        // By default the update page and the store listing are the same address. Override this
        // where they differ.
        return getPlayStoreUrl();
    }
}
