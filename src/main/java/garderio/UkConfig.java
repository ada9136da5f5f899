/*
 * Returns constant AppConfig values, sharing host, image host, API and store-listing values with
 * the sibling configs, but with its own legal-document links.
 */
package garderio;

public class UkConfig implements AppConfig {
    @Override
    public String getHost() {
        return "tenant.vendor.example";
    }

    @Override
    public String getImageHost() {
        return "https://img-api.vendor.example";
    }

    @Override
    public String getPrivacyUrl() {
        return "https://vendor-uk.example/appprivacy";
    }

    @Override
    public String getApiUrl() {
        return "https://customer-ten-api.vendor.example/api";
    }

    @Override
    public String getTermsUrl() {
        return "https://vendor-uk.example/appgeneralterms";
    }

    @Override
    public String getLicenseUrl() {
        // Null, as is getPaymentTermsUrl; the other seven getters return strings.
        return null;
    }

    @Override
    public String getPlayStoreUrl() {
        return "https://play.google.com/store/apps/details?id=com.example.tenant.customer";
    }

    @Override
    public String getGeneralTermsUrl() {
        // Unlike the other links in this configuration, this one includes the www prefix.
        return "https://www.vendor-uk.example/user_license";
    }

    @Override
    public String getPaymentTermsUrl() {
        return null;
    }
}
