package providers;

/**
 * The payment screen as the tips fragment reaches it (getPaymentPresenter).
 */
public interface PaymentPresenterProvider extends com.mirotra.customer.core.payment.injection.PaymentPresenterProvider {
}
