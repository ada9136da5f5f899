package com.mirotra.customer.core.payment.injection.presenter;

import com.mirotra.customer.core.payment.models.PaymentInstrument;
import com.mirotra.customer.core.payment.models.PaymentRequest;
import com.mirotra.customer.core.payment.models.TipsSelection;

import java.math.BigDecimal;

/**
 * Activity Presenter interface
 */
public interface PaymentPresenter {

    /**
     * collapseSheet tells the caller's UI whether to collapse the selection sheet. Implementations
     * may ignore it.
     */
    void selectInstrument(PaymentInstrument instrument, boolean collapseSheet);

    void payWithMethod(PaymentRequest paymentRequest);

    void confirmPayment(PaymentInstrument instrument);

    void loadOrder();

    /**
     * Returns the tip stored for the order, scaled to 2 decimals.
     */
    BigDecimal getTipAmount(String orderId);

    void applyTip(TipsSelection selection);

    void completeOrder();

    /**
     * Does nothing when the view model has no selected instrument.
     */
    void startPayment();

    void requestReceipt(PaymentInstrument instrument);

    void showError(String message);


    /**
     * The user left the web payment: the order's payment state is asked for again (requestReceipt), as the SBP
     * screen does on cancel.
     */
    default void onPaymentCancelled(PaymentInstrument instrument) {
        requestReceipt(instrument);
    }
}
