/*
 * Screen callbacks that the payment presenter drives. It reads the shared PaymentDetailsViewModel
 * through getViewModel and reports loading, results and errors back through the show methods.
 */
package com.mirotra.customer.core.payment.injection.views;

import com.mirotra.customer.core.payment.models.PaymentDetailsViewModel;
import com.mirotra.customer.core.payment.models.PaymentInstrument;
import com.mirotra.customer.core.payment.models.PaymentRequest;

public interface PaymentView {
    /**
     * PaymentPresenter2 calls this on each order action. Returning the same instance keeps its
     * cached order between those actions.
     */
    PaymentDetailsViewModel getViewModel();

    void showProgress();

    /**
     * PaymentPresenter2 passes a null paymentRequest here.
     */
    void openInstrument(PaymentInstrument instrument, PaymentRequest paymentRequest);

    void startPayment(PaymentInstrument instrument);

    void showLoading();

    void showErrorDialog(Throwable error);

    void showSuccess();

    void showError(Throwable error);

    void showOrderPaid();

    void showOrderDetails();

    void showFailure(Throwable throwable);

    void showContent();

    void hideLoading();

    void setButtonsState(boolean allowInstrumentChange, boolean allowCompleteOrder, boolean allowTipChange, boolean allowGeidea, boolean allowSbp, boolean showPaymentButton);

    void showMessage(String message);

    /** The payment was not completed: back to the pre-payment screen. */
    void showCancel();
}
