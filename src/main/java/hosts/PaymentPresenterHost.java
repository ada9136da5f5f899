package hosts;

import com.mirotra.customer.core.payment.injection.PaymentPresenterProvider;

/**
 * The payment screen as the pre-payment fragment reaches it (getPresenter).
 */
public interface PaymentPresenterHost extends PaymentPresenterProvider {
}
