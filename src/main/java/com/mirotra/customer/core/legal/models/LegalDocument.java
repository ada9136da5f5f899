/*
 * Pairs each legal document's title string with its URL from the app component's legal URL
 * settings, and lists only those documents whose URL is set.
 */
package com.mirotra.customer.core.legal.models;

import android.text.TextUtils;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.application.Application;

import java.util.ArrayList;
import java.util.List;

public enum LegalDocument {
    /**
     * Every URL is read from the app component while the enum class is first initialised, so the
     * component must exist before any constant is touched, and later changes to the URLs are not
     * seen.
     */
    TENANT_POLICY(R.string.label_legal_tenant_policy, Application.getAppComponent().getLegalUrls().getGeneralTermsUrl()),
    PRIVACY_POLICY(R.string.legal_privacy, Application.getAppComponent().getLegalUrls().getPrivacyUrl()),
    TERMS_OF_SERVICE(R.string.label_legal_tenant_tos, Application.getAppComponent().getLegalUrls().getTermsUrl()),
    PURCHASE_TERMS(R.string.label_legal_tenant_purchase_terms, Application.getAppComponent().getLegalUrls().getPaymentTermsUrl()),
    EULA(R.string.label_eula, Application.getAppComponent().getLegalUrls().getLicenseUrl());

    public final int nameRes;
    public final String documentUrl;

    LegalDocument(int nameRes, String documentUrl) {
        this.nameRes = nameRes;
        this.documentUrl = documentUrl;
    }

    /**
     * Returns a list of legal documents for which you have a URL
     */
    public static List<LegalDocument> getExistingDocuments() {
        List<LegalDocument> result = new ArrayList<>();
        for (LegalDocument document : values()) {
            // TextUtils.isEmpty treats both null and "" as missing. The result keeps declaration
            // order.
            if (!TextUtils.isEmpty(document.documentUrl))
                result.add(document);
        }
        return result;
    }
}
