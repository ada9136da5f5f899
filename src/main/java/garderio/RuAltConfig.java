/*
 * Provides constant AppConfig values identical, getter by getter, to RuConfig.
 */
package garderio;

public class RuAltConfig implements AppConfig {
    @Override
    public String getHost() {
        // A bare host name, unlike the scheme-qualified image and API values.
        return "tenant.vendor.example";
    }

    @Override
    public String getImageHost() {
        return "https://img-api.vendor.example";
    }

    @Override
    public String getPrivacyUrl() {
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
        // License, general terms and payment terms all return null, leaving only privacy and terms
        // of use as legal links.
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
