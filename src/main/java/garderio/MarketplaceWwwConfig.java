/*
 * Provides the AppConfig values as constant strings, sharing host, image host, API and Play Store
 * values with the sibling configs.
 */
package garderio;

public class MarketplaceWwwConfig implements AppConfig {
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
        return "https://shopfront.example/privacy.html";
    }

    @Override
    public String getApiUrl() {
        return "https://customer-ten-api.vendor.example/api";
    }

    @Override
    public String getTermsUrl() {
        // Its only difference from MarketplaceConfig is that this terms URL uses the www host.
        return "https://www.shopfront.example/terms-of-use-agreement.html";
    }

    @Override
    public String getLicenseUrl() {
        // Null here and in getPaymentTermsUrl, so callers receive no license or payment-terms
        // address from this configuration.
        return null;
    }

    @Override
    public String getPlayStoreUrl() {
        return "https://play.google.com/store/apps/details?id=com.example.tenant.customer";
    }

    @Override
    public String getGeneralTermsUrl() {
        return "https://shopfront.example/terms-of-services-and-payments.html";
    }

    @Override
    public String getPaymentTermsUrl() {
        return null;
    }
}
