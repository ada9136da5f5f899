/*
 * Exposes one accessor returning a PaymentPresenter; implementations decide where it comes from.
 */
package app.injection;

import com.mirotra.customer.core.payment.injection.presenter.PaymentPresenter;

public interface PresenterProvider {
    PaymentPresenter getPresenter();
}
