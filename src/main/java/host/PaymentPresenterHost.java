package host;

import com.mirotra.customer.core.payment.injection.PaymentPresenterProvider;

/**
 * The payment screen as the web-payment fragment reaches it (getPaymentPresenter).
 */
public interface PaymentPresenterHost extends PaymentPresenterProvider {
}
