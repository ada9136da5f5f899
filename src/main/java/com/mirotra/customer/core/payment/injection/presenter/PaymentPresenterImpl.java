/*
 * Carries out the payment screen's actions through PaymentView and the PaymentDetailsViewModel it
 * exposes. Most actions first show loading, then run an rx Single from the view model (load store,
 * load order, change instrument or save tips) and pass its result or error to a view callback.
 * onOrderLoaded is the shared result handler: it chooses failure, order details, cancel or success
 * from the order's payment status and the selected instrument. The presenter keeps only the view
 * reference, and all other state lives in the view model.
 */
package com.mirotra.customer.core.payment.injection.presenter;

import analytics.Analytics;

import app.order.MenuModel;

import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.helpers.PreferenceStore;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.payment.injection.views.PaymentView;
import com.mirotra.customer.core.payment.models.PaymentDetailsViewModel;
import com.mirotra.customer.core.payment.models.PaymentInstrument;
import com.mirotra.customer.core.payment.models.PaymentRequest;
import com.mirotra.customer.core.payment.models.TipsSelection;
import com.mirotra.customer.core.store.network.dtos.StoreLessDto;

import java.math.BigDecimal;

import rx.Single;

/**
 * Presenter for payment
 */
public class PaymentPresenterImpl implements PaymentPresenter {

    private static final String TAG = "PaymentActivityPresenter";

    /**
     * The only state held here. Order, store, instrument and tips are all reached through
     * view.getViewModel().
     */
    private final PaymentView view;

    public PaymentPresenterImpl(PaymentView view) {
        this.view = view;
    }

    /**
     * Null gives a failure. Any status other than UNPAID opens the order details. An unpaid order
     * with an online instrument shows cancel. An unpaid order with a missing or offline instrument
     * shows success.
     */
    private void onOrderLoaded(OrderDto dto) {
        if (dto == null) {
            view.showFailure(new IllegalArgumentException("Missing order"));
            return;
        }

        if (dto.paymentStatus != OrderDto.PaymentStatus.UNPAID) {
            view.showOrderDetails();
        } else {
            PaymentInstrument instrument = view.getViewModel().getPaymentInstrument().getValue();
            if (instrument != null && instrument.isOnline()) {
                BigDecimal tipsAmount = view.getViewModel().getTipsAmount().getValue();
                dto.store.getTipSettingsForCustomer();
                view.showCancel();
            } else {
                view.showSuccess();
            }
        }
    }

    @Override
    public void selectInstrument(PaymentInstrument instrument, boolean collapseSheet) {
        // The collapseSheet argument is not read. The reloaded order goes through onOrderLoaded,
        // and errors open an error dialog.
        view.showLoading();

        view.getViewModel()
                .changePaymentInstrument(instrument)
                .subscribe(this::onOrderLoaded, view::showErrorDialog);
    }

    @Override
    public void payWithMethod(PaymentRequest paymentRequest) {
        // A null request returns before loading is shown, so the screen stays as it is.
        if (paymentRequest == null) {
            return;
        }
        view.showLoading();
        // The result is moved to the Android main thread before it reaches the subscriber. Only
        // errors reach the view there, as showError(Throwable); a successful result is ignored.
        view.getViewModel()
                .loadStore(true, false)
                .flatMap(store -> {
                    Single observable = null;
                    switch (store.getPaymentProcessor().getPaymentMode()) {
                        case NONE:
                        case WEB_FORM:
                            observable = Single.fromCallable(() -> {
                                view.showMessage("payment not supported");
                                return true;
                            });
                            break;
                        case STAND_ALONE:
                            observable = store
                                    .getPaymentProcessor()
                                    .createStandaloneInstrument(paymentRequest, store.id, store.paymentProcessorType)
                                    .flatMap(newInstrument -> {
                                        PaymentInstrument instrument = (PaymentInstrument) newInstrument;
                                        return view.getViewModel()
                                                .changePaymentInstrument(instrument)
                                                .flatMap(orderLoaded -> Single.fromCallable(() -> {
                                                    view.openInstrument(instrument, null);
                                                    return true;
                                                }));
                                    });
                            break;
                        case AFTER_PAYMENT:
                            observable = Single.fromCallable(() -> {
                                view.openInstrument(null, paymentRequest);
                                return true;
                            });
                            break;
                        default:
                            break;
                    }
                    // An unmatched mode leaves the value null. It is replaced with a Single of
                    // true so the chain still completes.
                    observable = observable == null ? Single.fromCallable(() -> true) : observable;
                    return observable;
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(ignored -> {
                }, error -> view.showError((Throwable) error));
    }

    /**
     * Loads the store, then has its payment processor remove the given instrument. Success shows
     * the success state, and errors open a dialog.
     */
    @Override
    public void confirmPayment(PaymentInstrument instrument) {
        this.view.showLoading();
        this.view.getViewModel()
                .loadStore(true, false)
                .flatMap(readyStore -> readyStore
                        .getPaymentProcessor()
                        .removeInstrument(instrument, readyStore.id, readyStore.paymentProcessorType)
                )
                .subscribe(resp -> view.showSuccess(), error -> view.showErrorDialog((Throwable) error))
        ;
    }

    /**
     * Reloads the order and passes it to onOrderLoaded. Errors open a dialog.
     */
    @Override
    public void loadOrder() {
        view.showLoading();

        view.getViewModel()
                .loadOrder(true, false)
                .subscribe(this::onOrderLoaded, view::showErrorDialog);
    }

    /**
     * Reads the stored string under "tips_amount_" plus the order id, defaulting to "0", and
     * rounds it toward positive infinity at two decimals. For example "12.341" gives 12.35 and a
     * missing entry gives 0.00. A non-numeric stored value throws NumberFormatException.
     */
    @Override
    public BigDecimal getTipAmount(String orderId) {
        String prefsVal = PreferenceStore.getString("tips_amount_" + orderId, "0");
        BigDecimal tipAmount = new BigDecimal(prefsVal);

        return tipAmount.setScale(2, BigDecimal.ROUND_CEILING);
    }

    @Override
    public void applyTip(TipsSelection selection) {
        view.showLoading();

        PaymentDetailsViewModel viewModel = view.getViewModel();
        viewModel
                .loadOrder(true, false)
                .flatMap(order -> {
                    // compute tips
                    BigDecimal amount = BigDecimal.ZERO;

                    // A positive fixed amount takes priority. The percent of order.amount is used
                    // only when there is no positive fixed amount. Both are rounded up to cents,
                    // so a fixed 5.001 becomes 5.01. A null selection, or neither value positive,
                    // saves zero.
                    if (selection != null && selection.fixedAmount != null && selection.fixedAmount.compareTo(BigDecimal.ZERO) > 0) {
                        amount = selection.fixedAmount.setScale(2, BigDecimal.ROUND_CEILING);
                    } else if (selection != null && selection.percentTip != null && selection.percentTip > 0) {
                        amount = CustomerFormatHelper.multiplyByPercent(order.amount, BigDecimal.valueOf(selection.percentTip))
                                .setScale(2, BigDecimal.ROUND_CEILING);
                    }

                    // The Single returned by saveTips feeds onOrderLoaded. Errors here go to
                    // showFailure, not to the dialog.
                    return viewModel.saveTips(amount);
                })
                .subscribe(this::onOrderLoaded, view::showFailure);
    }

    @Override
    public void completeOrder() {
        view.showLoading();

        // Purchase and completion analytics are sent after the first load and before the second.
        // They are therefore recorded even if the second load fails.
        view.getViewModel()
                .loadOrder(true, false)
                .flatMap(order -> {
                    Analytics.trackPurchase(order);
                    Analytics.trackOrderCompleted(order);
                    return view.getViewModel().loadOrder(false, true);
                })
                .subscribe(order -> {
                    // The future menu date is cleared for the completed order's store before the
                    // order details are shown.
                    MenuModel.getInstance().setFutureMenuDate(order.getStoreId(), null);
                    view.showOrderDetails();
                }, view::showFailure);
    }

    @Override
    public void startPayment() {
        // Without a selected instrument, nothing happens and no loading is shown. An SBP
        // instrument goes straight to view.startPayment and skips the store load.
        PaymentInstrument instrument = view.getViewModel().getPaymentInstrument().getValue();
        if (instrument == null) {
            return;
        }
        view.showLoading();

        if (instrument.paymentType != OrderDto.PaymentType.SBP) {

            // A real, non-placeholder instrument is opened directly, whatever the mode. For a
            // placeholder, NONE shows a message, WEB_FORM starts the payment, and STAND_ALONE or
            // AFTER_PAYMENT set six method buttons from the processor config flags. The result is
            // handled on the main thread.
            view.getViewModel()
                    .loadStore(true, false)
                    .map(StoreLessDto::getPaymentProcessor)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(processor -> {
                        if (!instrument.isPlaceholder()) {
                            view.openInstrument(instrument, null);
                            return;
                        }
                        switch (processor.getPaymentMode()) {
                            case NONE:
                                view.showMessage("payment not supported");
                                break;
                            case WEB_FORM:
                                view.startPayment(instrument);
                                break;
                            case STAND_ALONE:
                            case AFTER_PAYMENT:
                                view.setButtonsState(processor.config.cardEnabled, processor.config.googlePayEnabled, processor.config.samsungPayEnabled, processor.config.sbpEnabled, processor.config.sberPayEnabled, processor.config.yandexPayEnabled);
                                break;
                            default:
                                break;
                        }
                    }, view::showError);
        } else {
            view.startPayment(instrument);
        }
    }

    /**
     * Content is shown first, in every case. Only when a web payment is in progress is the order
     * reloaded and its payment status asked from the store's processor; the result is ignored and
     * errors open a dialog. The interface's default onPaymentCancelled leads here.
     */
    @Override
    public void requestReceipt(PaymentInstrument instrument) {
        view.showContent();

        if (view.getViewModel().isWebPaymentInProgress()) {
            view.getViewModel()
                    .loadOrder(true, false)
                    .flatMap(order ->
                            order.store
                                    .getPaymentProcessor()
                                    .getPaymentStatus(order.orderId, order.store.id)
                    )
                    .subscribe(ignored -> {
                    }, error -> view.showErrorDialog((Throwable) error))
            ;
        }
    }

    /**
     * The text is forwarded unchanged as a plain message, not as an error dialog.
     */
    @Override
    public void showError(String message) {
        view.showMessage(message);
    }
}
