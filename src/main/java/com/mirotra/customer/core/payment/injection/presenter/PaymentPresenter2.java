/*
 * Drives the payment screen from the view's actions. Most actions read the PaymentDetailsViewModel
 * that the view supplies and start an order load or update on it. They then pass checkOrder and
 * one of the view's error callbacks to the resulting chain's y. The view model keeps the last
 * loaded order, so every load here that allows the cache reuses that order instead of downloading
 * it again.
 */
package com.mirotra.customer.core.payment.injection.presenter;

import analytics.Analytics;

import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.payment.injection.views.PaymentView;
import com.mirotra.customer.core.payment.models.PaymentDetailsViewModel;
import com.mirotra.customer.core.payment.models.PaymentInstrument;
import com.mirotra.customer.core.payment.models.PaymentRequest;
import com.mirotra.customer.core.payment.models.TipsSelection;

import java.math.BigDecimal;

import rb.f_2;

public class PaymentPresenter2 implements PaymentPresenter {
    public static final String TAG = "Push";

    /**
     * The presenter holds no other state. Each action that needs the view model fetches it from
     * the view again.
     */
    private final PaymentView view;

    public PaymentPresenter2(PaymentView view) {
        this.view = view;
    }

    @Override
    public void selectInstrument(PaymentInstrument instrument, boolean requestPayment) {
        // Loading is shown before changePaymentInstrument runs. That call first loads the order
        // (from cache if present), then either updates it on the server or, for a MOBILE
        // instrument, only remembers the old instrument.
        view.showLoading();
        view.getViewModel().changePaymentInstrument(instrument)
                .y(this::checkOrder, view::showError);
    }

    /**
     * Receives the order that the chains above produce. A null order is reported through
     * showFailure with an IllegalArgumentException before any status is read.
     */
    private void checkOrder(OrderDto order) {
        if (order == null) {
            view.showFailure(new IllegalArgumentException("Missing order"));
            return;
        }
        if (order.paymentStatus != OrderDto.PaymentStatus.UNPAID) {
            view.showOrderDetails();
        } else {
            view.showOrderPaid();
        }
    }

    @Override
    public void payWithMethod(PaymentRequest request) {

    }

    @Override
    public void confirmPayment(PaymentInstrument instrument) {

    }

    @Override
    public void loadOrder() {
        view.showLoading();
        PaymentDetailsViewModel viewModel = view.getViewModel();
        viewModel.loadOrder(true, false)
                .l(order -> {
                    // Unpaid orders get the preferred instrument applied before showing
                    if (order.paymentStatus == OrderDto.PaymentStatus.UNPAID) {
                        // If loadPaymentInstrument yields null, that null is passed on as well.
                        // Because null is not MOBILE, changePaymentInstrument then sends it to
                        // updateOrder.
                        return view.getViewModel().loadPaymentInstrument(true)
                                .l(paymentInstrument -> view.getViewModel().changePaymentInstrument((PaymentInstrument)paymentInstrument));
                    }
                    // An order in any other status is passed to f_2.n as loaded, with no
                    // instrument change.
                    return f_2.n(order);
                })
                .y(this::checkOrder, view::showError);
    }

    @Override
    public BigDecimal getTipAmount(String queryName) {
        return BigDecimal.ZERO;
    }

    @Override
    public void applyTip(TipsSelection tipsSelection) {
        // Unlike the other loads here, no loading indicator is shown, and failures go to
        // showFailure instead of showError.
        PaymentDetailsViewModel viewModel = view.getViewModel();
        viewModel.loadOrder(true, false)
                .l(order -> {
                    BigDecimal amount = BigDecimal.ZERO;
                    // A positive fixedAmount wins over percentTip and is rounded up to two
                    // decimals, so 1.231 becomes 1.24. A null selection, or one where neither
                    // value is positive, leaves the tip at zero, and that zero is still saved.
                    if (tipsSelection != null && tipsSelection.fixedAmount != null && tipsSelection.fixedAmount.compareTo(amount) > 0) {
                        amount = tipsSelection.fixedAmount.setScale(2, BigDecimal.ROUND_CEILING);
                    } else if (tipsSelection != null && tipsSelection.percentTip != null && tipsSelection.percentTip.intValue() > 0) {
                        // percentTip counts only through intValue, so any fraction is dropped (7.9
                        // counts as 7). The percentage of order.amount is then taken and rounded
                        // up to two decimals.
                        amount = CustomerFormatHelper.multiplyByPercent(order.amount, BigDecimal.valueOf(tipsSelection.percentTip.intValue())).setScale(2, BigDecimal.ROUND_CEILING);
                    }
                    // saveTips reloads the order from cache, writes the tip through updateOrder
                    // and stores the tip in saved state. Later instrument changes then send the
                    // same tip.
                    return viewModel.saveTips(amount);
                })
                .y(this::checkOrder, view::showFailure);
    }

    @Override
    public void completeOrder() {
        view.showLoading();
        PaymentDetailsViewModel viewModel = view.getViewModel();
        viewModel.loadOrder(true, false)
                .l(order -> {
                    // Both analytics events are logged with the cached order, before the fresh
                    // download.
                    Analytics.logOrderCompleted(order);
                    Analytics.logPurchase(order);
                    // This second load skips the cache and forces a refresh. Only its success
                    // matters, since the callback ignores the reloaded order and just shows the
                    // details.
                    return view.getViewModel().loadOrder(false, true);
                })
                .y(order -> view.showOrderDetails(),
                        view::showError);

    }

    @Override
    public void startPayment() {
        PaymentDetailsViewModel viewModel = view.getViewModel();
        PaymentInstrument paymentInstrument = viewModel.getPaymentInstrument().e();
        // With no saved instrument, nothing happens, not even the loading indicator.
        if (paymentInstrument == null) {
            return;
        }
        view.showLoading();
        if (!paymentInstrument.isPlaceholder()) {
            // A saved instrument that is not a placeholder is opened directly, with a null payment
            // request. A placeholder goes to view.startPayment instead.
            view.openInstrument(paymentInstrument, null);
        } else {
            view.startPayment(paymentInstrument);
        }
    }

    @Override
    public void requestReceipt(PaymentInstrument paymentInstrument) {

    }

    @Override
    public void showError(String message) {
        // A string message goes to showMessage, because showError here takes a Throwable.
        view.showMessage(message);
    }
}
