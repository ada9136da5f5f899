/*
 * Declares the callbacks an authentication screen offers to the code driving it: moving between
 * the phone, code, terms, confirmation-type and customer-info steps, showing progress and errors,
 * setting or hiding the single action button, and ending the flow with a result or by finishing.
 */
package app.auth.ui;

import legal.LegalDocument;

import android.content.Context;
import android.view.View;

import com.mirotra.customer.core.auth.network.dto.ConfirmationTypeItem;
import com.mirotra.customer.core.auth.network.dto.CustomerInfoDto;

import java.util.List;

public interface AuthView {
    Context getContext();
    void showPhoneScreen(String phoneNumber);
    void showError(Throwable throwable);
    /**
     * The two enabled flags say which contact channels can be offered, and the list holds the
     * confirmations used last.
     */
    void showVerifyContact(boolean isPhoneEnabled, boolean isEmailEnabled, List<ConfirmationTypeItem> lastUsedConfirmations, boolean isPhoneConfirmed);

    void showProgress();
    void showProgressOnUiThread();
    void hideProgress();
    void onAuthResult(boolean authenticated);
    void setBackgroundHighlighted(boolean highlighted);
    void showTermsScreen(boolean useEmail);
    void setButton(String text, View.OnClickListener clickListener);
    void hideButton();
    void showLegal(LegalDocument eula);
    void showCodeScreen(String email);
    void showConfirmationTypes(boolean isPhoneEnabled, boolean isEmailEnabled, List<ConfirmationTypeItem> lastUsedConfirmations);
    void showCustomerInfo(CustomerInfoDto customerInfoDto);
    void finishWithResult();
    void onBackPressed();
    void finish();
}
