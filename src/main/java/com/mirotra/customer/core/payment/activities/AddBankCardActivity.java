package com.mirotra.customer.core.payment.activities;

import androidx.fragment.app.Fragment;

import com.mirotra.customer.core.base.activities.BaseActivity;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.payment.models.PaymentRequest;
import com.mirotra.customer.core.profile.fragments.AddCardFragment;

import errors.ErrorMessages;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Adds a bank card apart from any order (opened with ActivityNavigator.openAddBankCard): the card
 * form is shown, the entered card is bound with the payment processor of the store given in
 * "extra_store_id", and the screen closes once the card is saved.
 */
public class AddBankCardActivity extends BaseActivity implements AddCardFragment.CardSubmitListener {

    private static final String TAG = "AddBankCardActivity";

    @Override
    protected Fragment createInitialFragment() {
        // Card holder name and CVV are asked; the name stays one field, with no title, address or
        // postal code.
        return AddCardFragment.newInstance(true, true, false, false, false, false);
    }

    @Override
    protected String getScreenName() {
        return TAG;
    }

    /**
     * AddCardFragment calls this with the entered card. Each submit starts its own store load and
     * binding. Results come back on the main thread, where the screen finishes on success or shows
     * the error.
     */
    @Override
    public void onCardSubmit(PaymentRequest request) {
        // Without the extra, storeId is null and is passed to loadStore and to the processor as it
        // is.
        String storeId = getIntent().getStringExtra("extra_store_id");
        // Only processors that bind cards on their own (STAND_ALONE) accept a card here; the
        // others answer with an error that is shown.
        Application.getAppComponent().storeService().loadStore(storeId)
                .flatMap(store -> store.getPaymentProcessor().createStandaloneInstrument(request, storeId, store.paymentProcessorType))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(instrument -> finish(), error -> ErrorMessages.showError((Throwable) error, this));
    }
}
