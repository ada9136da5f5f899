/*
 * Supplies AppConfig values as fixed strings, returning the same value as RuAltConfig from each of
 * the nine getters.
 */
package garderio;

public class RuConfig implements AppConfig {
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
        // Privacy and terms of use are the only legal-document links this configuration returns.
        return "https://shopfront-ru.example/privacy.html";
    }

    @Override
    public String getApiUrl() {
        return "https://customer-ten-api.vendor.example/api";
    }

    @Override
    public String getTermsUrl() {
        return "https://shopfront-ru.example/terms-of-use-agreement.html";
    }

    @Override
    public String getLicenseUrl() {
        // Three of the nine getters return null: license, general terms and payment terms.
        return null;
    }

    @Override
    public String getPlayStoreUrl() {
        return "https://play.google.com/store/apps/details?id=com.example.tenant.customer";
    }

    @Override
    public String getGeneralTermsUrl() {
        return null;
    }

    @Override
    public String getPaymentTermsUrl() {
        return null;
    }
}
