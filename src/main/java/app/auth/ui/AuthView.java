package app.auth.ui;

import legal.LegalDocument;

import android.content.Context;
import android.view.View;

import com.mirotra.customer.core.auth.network.dto.ConfirmationTypeItem;
import com.mirotra.customer.core.auth.network.dto.CustomerInfoDto;

import java.util.List;

/**
 * Screen contract for the auth flow; methods that touch views should be called on the main thread.
 */
public interface AuthView {
    Context getContext();
    void showPhoneNumber(String text);
    void showError(Throwable throwable);
    /**
     * Both flags false leaves no confirmation channel to offer.
     */
    void showConfirmationTypes(boolean isPhoneEnabled, boolean isEmailEnabled, List<ConfirmationTypeItem> lastUsedConfirmations, boolean isPhoneConfirmed);

    void showProgress();
    void hideProgress();
    void setVisible(boolean visible);
    void setEnabled(boolean enabled);
    void setLoading(boolean isLoading);
    void showAction(String text, View.OnClickListener clickListener);
    void showResult(LegalDocument eula);
    void showMessage(String message);
    void showConfirmationList(boolean isPhoneEnabled, boolean isEmailEnabled, List<ConfirmationTypeItem> lastUsedConfirmations);
    void showCustomerInfo(CustomerInfoDto customerInfoDto);
    void navigateBack();
    void clearInput();
    void dismissDialog();
}
