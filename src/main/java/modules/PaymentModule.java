package modules;

import com.mirotra.customer.core.payment.injection.views.PaymentView;

/**
 * What the payment screen's presenter is built from: the screen it drives, and whether that screen is the
 * mobile (in-app wallet) payment screen.
 */
public class PaymentModule {
    /**
     * Package-private so that the factory in this package can read it directly.
     */
    final PaymentView view;
    final boolean mobilePayment;

    public PaymentModule(PaymentView view, boolean mobilePayment) {
        this.view = view;
        this.mobilePayment = mobilePayment;
    }
}
