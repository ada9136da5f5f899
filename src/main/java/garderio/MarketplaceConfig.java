/*
 * Supplies fixed AppConfig URLs whose host, image host, API and store-listing values match the
 * other configs, while its legal-document links set it apart.
 */
package garderio;

public class MarketplaceConfig implements AppConfig {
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
        // Differs from MarketplaceWwwConfig only in this terms URL, which lacks the www prefix.
        return "https://shopfront.example/terms-of-use-agreement.html";
    }

    @Override
    public String getLicenseUrl() {
        // Returns null, as does getPaymentTermsUrl, so no license or payment-terms link is
        // configured.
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
