/*
 * Returns constant AppConfig values, matching PartnerConfig in all nine getters.
 */
package garderio;

public class PartnerAltConfig implements AppConfig {
    @Override
    public String getHost() {
        // The host is returned without a scheme, while the image and API values include https.
        return "tenant.vendor.example";
    }

    @Override
    public String getImageHost() {
        return "https://img-api.vendor.example";
    }

    @Override
    public String getPrivacyUrl() {
        // The privacy, terms and general terms getters all return this same single policy page.
        return "https://paypartner.example/merchants/en/privacy-policy/";
    }

    @Override
    public String getApiUrl() {
        return "https://customer-ten-api.vendor.example/api";
    }

    @Override
    public String getTermsUrl() {
        return "https://paypartner.example/merchants/en/privacy-policy/";
    }

    @Override
    public String getLicenseUrl() {
        // License and payment terms URLs are null for this configuration.
        return null;
    }

    @Override
    public String getPlayStoreUrl() {
        return "https://play.google.com/store/apps/details?id=com.example.tenant.customer";
    }

    @Override
    public String getGeneralTermsUrl() {
        return "https://paypartner.example/merchants/en/privacy-policy/";
    }

    @Override
    public String getPaymentTermsUrl() {
        return null;
    }
}
