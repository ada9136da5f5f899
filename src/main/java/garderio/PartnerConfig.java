/*
 * Gives the AppConfig values as fixed strings, with the same return value as PartnerAltConfig from
 * each getter.
 */
package garderio;

public class PartnerConfig implements AppConfig {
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
        // Privacy, terms and general terms each return their own copy of this string, so changing
        // one here does not change the other two.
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
        // Null, like getPaymentTermsUrl; no license URL is set.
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
