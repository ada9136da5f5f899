/*
 * Supplies fixed endpoint and legal-document URLs through AppConfig; unlike the other configs
 * here, every one of its nine getters returns a non-null string.
 */
package garderio;

public class IndiaConfig implements AppConfig {
    @Override
    public String getHost() {
        // A bare host name with no scheme, unlike the image and API values, which carry https.
        return "tenant.vendor.example";
    }

    @Override
    public String getImageHost() {
        return "https://img-api.vendor.example";
    }

    @Override
    public String getPrivacyUrl() {
        return "https://vendor-in.example/privacy.html";
    }

    @Override
    public String getApiUrl() {
        // Ends at the api path with no trailing slash.
        return "https://customer-ten-api.vendor.example/api";
    }

    @Override
    public String getTermsUrl() {
        return "http://www.shopfront.example/terms-of-use-agreement.html";
    }

    @Override
    public String getLicenseUrl() {
        return "https://www.vendor-in.example/software-license-agreement.html";
    }

    @Override
    public String getPlayStoreUrl() {
        return "https://play.google.com/store/apps/details?id=com.example.tenant.customer";
    }

    @Override
    public String getGeneralTermsUrl() {
        return "https://www.vendor-in.example/general-terms.html";
    }

    @Override
    public String getPaymentTermsUrl() {
        return "https://www.vendor-in.example/terms-of-services-and-payments.html";
    }
}
