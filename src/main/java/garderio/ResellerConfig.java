/*
 * Returns fixed AppConfig values; beside the shared host, image, API and store-listing values, it
 * points privacy, terms, general terms and payment terms at four distinct documents.
 */
package garderio;

public class ResellerConfig implements AppConfig {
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
        return "https://www.reseller.example/content/privacy-and-security";
    }

    @Override
    public String getApiUrl() {
        // Same API base as the other configs, without a trailing slash.
        return "https://customer-ten-api.vendor.example/api";
    }

    @Override
    public String getTermsUrl() {
        return "https://www.reseller.example/content/user-licence-agreement";
    }

    @Override
    public String getLicenseUrl() {
        // The only null getter in this configuration, so no license URL is offered.
        return null;
    }

    @Override
    public String getPlayStoreUrl() {
        return "https://play.google.com/store/apps/details?id=com.example.tenant.customer";
    }

    @Override
    public String getGeneralTermsUrl() {
        return "https://www.reseller.example/content/general-terms";
    }

    @Override
    public String getPaymentTermsUrl() {
        return "https://www.reseller.example/content/purchase-payment-delivery-terms";
    }
}
