package modules;

import com.mirotra.customer.core.payment.injection.presenter.PaymentPresenter;
import com.mirotra.customer.core.payment.injection.presenter.PaymentPresenterImpl;

/**
 * Builds the payment screen's presenter; each call builds a new one.
 */
public final class PaymentPresenterFactory {

    /**
     * Private constructor: only the static provider is called, and the class is never
     * instantiated.
     */
    private PaymentPresenterFactory() {
    }

    public static PaymentPresenter providePresenter(PaymentModule module) {
        return new PaymentPresenterImpl(module.view);
    }
}
