/*
 * Hosts the payment flow for an order inside a bottom-sheet StateViewController that switches
 * between content, loading and error containers, swapping fragments as the PaymentPresenter
 * reports progress through the PaymentView callbacks. onCreate injects the presenter and an
 * activity-scoped PaymentDetailsViewModel, then starts loading the order when no fragment is
 * present. View callbacks that arrive after the activity is destroyed are stored in a static
 * pendingAction and replayed by the next onCreate that has saved state. The paymentInProgress flag
 * makes back navigation ask for confirmation, and external payment results return through
 * onActivityResult via a pending result created in openInstrument.
 */
package com.mirotra.customer.core.payment.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.mirotra.customer.R;
import com.mirotra.customer.core.base.activities.BaseActivity;
import com.mirotra.customer.core.common.RequestCodes;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.application.dependencies.AppComponent;
import com.mirotra.customer.core.common.helpers.ActivityNavigator;
import com.mirotra.customer.core.common.helpers.DialogHelper;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.helpers.PreferenceStore;
import com.mirotra.customer.core.common.helpers.StateViewController;
import com.mirotra.customer.core.common.misc.CategoryItem;
import com.mirotra.customer.core.common.models.PaymentProcessorType;
import com.mirotra.customer.core.common.utils.StringResources;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.payment.fragments.OnlinePaymentFragment;
import com.mirotra.customer.core.payment.fragments.PaymentFragment;
import com.mirotra.customer.core.payment.fragments.PaymentInstrumentFragment;
import com.mirotra.customer.core.payment.fragments.PaymentSuccessFragment;
import com.mirotra.customer.core.payment.fragments.SbpPaymentFragment;
import com.mirotra.customer.core.payment.fragments.TipsFragment;
import com.mirotra.customer.core.payment.injection.component.DaggerPaymentComponent;
import com.mirotra.customer.core.payment.injection.presenter.PaymentPresenter;
import com.mirotra.customer.core.payment.injection.views.PaymentView;
import com.mirotra.customer.core.payment.models.PaymentDetailsViewModel;
import com.mirotra.customer.core.payment.models.PaymentInstrument;
import com.mirotra.customer.core.payment.models.PaymentRequest;
import com.mirotra.customer.core.payment.processors.BasePaymentProcessor;
import com.mirotra.customer.core.profile.fragments.AddCardFragment;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import errors.ErrorMessages;
import host.ActivityHost;
import modules.PaymentModule;
import ordering.modifiers.PreferencesCache;
import rx.Single;
import rx.functions.Action1;

public class PaymentActivity extends BaseActivity implements PaymentView, ActivityHost, AddCardFragment.CardSubmitListener, PaymentInstrumentFragment.PaymentInstrumentActions {
    private static final String TAG = "PaymentActivity";
    // View call that arrived while the activity was destroyed; replayed on the next onCreate
    private static Action1<Object> pendingAction;
    /**
     * Set by DaggerPaymentComponent in injectDependencies, so it is null earlier in onCreate.
     */
    PaymentPresenter presenter;
    private StateViewController bottomSheet;
    /**
     * Activity-scoped source of the order, the store and the old payment instrument used by the
     * callbacks below.
     */
    private PaymentDetailsViewModel viewModel;
    /**
     * Non-null only while fullscreen: created by installBackCallback and cleared by
     * removeBackCallback.
     */
    private OnBackPressedCallback backCallback;
    private TextView errorView;
    /**
     * Processing text, made visible in openInstrument and hidden again by the result callbacks.
     */
    private TextView loadingView;
    /**
     * True from startPayment or openInstrument until showCancel, showError, showMessage or
     * showContent runs; while true, back opens the cancel confirmation.
     */
    private boolean paymentInProgress = false;

    @Override
    protected String getScreenName() {
        return TAG;
    }

    /**
     * Returns no initial fragment; fragments are added later by the view callbacks.
     */
    @Override
    protected Fragment createInitialFragment() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_payment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 30+ the window lets content draw under the system bars; hideSystemUi sets this
        // back to true when entering fullscreen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow().setDecorFitsSystemWindows(false);
        }

        // Drives the three containers with slide-in and slide-out animations; the view callbacks
        // below switch between them through this controller.
        bottomSheet = new StateViewController.Builder()
                .content(findViewById(R.id.cart_view))
                .loading(findViewById(R.id.loading_container))
                .error(findViewById(R.id.error_container))
                .inAnimation(R.anim.slide_in_bottom)
                .outAnimation(R.anim.slide_out_bottom)
                .build();

        errorView = findViewById(R.id.error_message);
        loadingView = findViewById(R.id.loading_msg);
        // The error container's cancel button goes through onBackPressed, so a payment in progress
        // still asks for confirmation.
        findViewById(R.id.btn_cancel_error).setOnClickListener(v -> onBackPressed());
        if (getCurrentFragment() instanceof PaymentFragment) {
            setBackNavigationIcon(R.drawable.ic_close_white_24dp);
        }
        setBackNavigationIcon(R.drawable.ic_close_white_24dp);
        // Must run before presenter.loadOrder below and before any replayed callback, since
        // presenter and viewModel are null until then.
        injectDependencies(Application.getAppComponent());
        // A null current fragment means nothing was restored, so the order is fetched; a recreated
        // activity with a restored fragment skips the reload.
        if (getCurrentFragment() == null) {
            bottomSheet.showLoading();
            presenter.loadOrder();
        }
        // A deferred callback is replayed only when restoring from saved state, and it is cleared
        // in both cases so it runs at most once.
        if (pendingAction != null) {
            if (savedInstanceState != null) {
                pendingAction.call(this);
            }
            pendingAction = null;
        }
    }

    /**
     * Enters fullscreen from openInstrument by installing the back callback and hiding system
     * gestures; exitFullscreen undoes both.
     */
    private void setUpFullscreen() {
        installBackCallback();
        hideSystemUi();
    }

    @SuppressWarnings("deprecation")
    private void hideSystemUi() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow().setDecorFitsSystemWindows(true);
            // Each insets pass hides system gestures again, so they stay hidden while this
            // listener is installed.
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), (view, insets) -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    view.getWindowInsetsController().hide(WindowInsets.Type.systemGestures());
                }
                return insets;
            });
        }
    }

    /**
     * Removes any earlier callback first so only one stays registered; the enabled callback has an
     * empty body, so back events the dispatcher routes to it do nothing.
     */
    private void installBackCallback() {
        if (backCallback != null) {
            backCallback.remove();
        }
        backCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
            }
        };
        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    /**
     * Removes every stored tip amount, meaning keys prefixed tips_amount_, for all orders; apply
     * writes the change asynchronously.
     */
    private void clearTipsAmounts() {
        final var prefs = PreferenceStore.getPrefs();
        final var editor = prefs.edit();
        for (String key : prefs.getAll().keySet()) {
            if (key.startsWith("tips_amount_")) {
                editor.remove(key);
            }
        }
        editor.apply();
    }

    /**
     * Reads this order's stored tip as a string, defaulting to "0", and rounds it up to two
     * decimals: 12.341 becomes 12.35, and a missing key gives 0.00. A non-numeric value makes the
     * BigDecimal constructor throw NumberFormatException.
     */
    private BigDecimal getTipsAmount(String orderId) {
        final var amount = PreferenceStore.getString("tips_amount_" + orderId, "0");
        return new BigDecimal(amount).setScale(2, RoundingMode.CEILING);
    }

    @Override
    public void showLoading() {
        // If the activity is destroyed, the call is stored so onCreate can replay it on the
        // recreated instance; the other guarded callbacks below use the same pattern.
        if (isDestroyed()) {
            pendingAction = paymentView -> ((PaymentView) paymentView).showLoading();
            return;
        }
        // Removes the current fragment before showing the loading container.
        removeCurrentFragment();
        bottomSheet.showLoading();
    }

    @Override
    public void showErrorDialog(Throwable throwable) {
        if (isDestroyed()) {
            pendingAction = paymentView -> ((PaymentView) paymentView).showErrorDialog(throwable);
            return;
        }
        loadingView.setVisibility(View.GONE);
        detachCurrentFragment();
        // Shows the error as a dialog over the activity, then reveals the content container.
        ErrorMessages.show(throwable, this);
        bottomSheet.showContent();
    }

    private void showCancelDialog() {
        // Confirming cancel requests a receipt for the instrument held in the viewModel's
        // old-instrument value, then closes the activity.
        DialogInterface.OnClickListener listener = (dialog, which) -> {
            presenter.requestReceipt(viewModel.getOldPaymentInstrument().getValue());
            finish();
        };
        DialogHelper.showConfirmDialog(this, StringResources.getString(R.string.payment_cancel_title),
                StringResources.getString(R.string.payment_cancel_msg), listener);
    }

    /**
     * Undoes setUpFullscreen: drops the back callback and restores system gestures.
     */
    private void exitFullscreen() {
        removeBackCallback();
        showSystemUi();
    }

    @SuppressWarnings("deprecation")
    private void showSystemUi() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Clears the insets listener set by hideSystemUi so that it stops hiding gestures.
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), null);
            getWindow().getInsetsController().show(WindowInsets.Type.systemGestures());
        }
    }

    private void removeBackCallback() {
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
    }

    @Override
    public void showOrderPaid() {
        //do nothing
    }

    @Override
    public void showOrderDetails() {
        // The navigation icon and PreferencesCache are cleared before the destroyed check, so
        // these two steps run even when the rest is deferred.
        clearNavigationIcon();
        PreferencesCache.clear();
        if (isDestroyed()) {
            pendingAction = paymentView -> ((PaymentView) paymentView).showOrderDetails();
            return;
        }
        loadingView.setVisibility(View.GONE);
        // The success screen replaces the current fragment after the processing text is hidden.
        replaceFragmentSimple(PaymentSuccessFragment.Companion.newInstance(), true);
        bottomSheet.showContent();
    }

    @Override
    public void showProgress() {
        // Replaces the current fragment with TipsFragment and shows the content container.
        replaceFragmentSimple(TipsFragment.newInstance(), true);
        bottomSheet.showContent();
    }

    @Override
    public void showCancel() {
        // Clears the in-progress flag so back no longer prompts, then returns to the pre-payment
        // screen.
        paymentInProgress = false;
        replaceFragmentSimple(PaymentFragment.newPrePaymentInstance(), true);
        bottomSheet.showContent();
    }

    protected void injectDependencies(AppComponent appComponent) {
        // Scoped to this activity through ViewModelProvider, so the same PaymentDetailsViewModel
        // is returned when the activity is recreated after a configuration change.
        viewModel = new ViewModelProvider(this)
                .get(PaymentDetailsViewModel.class);
        // Builds the payment component on top of the app component, with a PaymentModule given
        // this activity and false, and injects this activity's fields, including presenter.
        DaggerPaymentComponent.builder().appComponent(appComponent)
                .paymentModule(new PaymentModule(this, false)).build().inject(this);
    }

    @Override
    public boolean isToolbarHidden() {
        return true;
    }

    @Override
    public void setButtonsState(boolean paymentBtnVisible, boolean cancelBtnVisible, boolean doneBtnVisible,
                                boolean tipsInputVisible, boolean retryBtnVisible, boolean paySbpVisible) {
        if (isDestroyed()) {
            pendingAction = paymentView -> ((PaymentView) paymentView).setButtonsState(paymentBtnVisible,
                    cancelBtnVisible, doneBtnVisible, tipsInputVisible, retryBtnVisible, paySbpVisible);
            return;
        }
        // Passes the six visibility flags unchanged to a new AddCardFragment that replaces the
        // current one.
        replaceFragmentSimple(AddCardFragment.newInstance(paymentBtnVisible, cancelBtnVisible, doneBtnVisible,
                tipsInputVisible, retryBtnVisible, paySbpVisible), true);
        bottomSheet.showContent();
    }

    @Override
    public void showSuccess() {
        if (isDestroyed()) {
            pendingAction = paymentView -> ((PaymentView) paymentView).showSuccess();
            return;
        }
        // If the instrument list is already showing, it reloads in place instead of being
        // replaced.
        if (getCurrentFragment() instanceof PaymentInstrumentFragment) {
            ((PaymentInstrumentFragment) getCurrentFragment()).loadInstruments();
        } else {
            replaceFragmentSimple(PaymentInstrumentFragment.newInstance(), true);
        }
        detachCurrentFragment();
        bottomSheet.showContent();
    }

    @Override
    public void showFailure(Throwable throwable) {
        loadingView.setVisibility(View.GONE);
        if (isDestroyed()) {
            pendingAction = paymentView -> ((PaymentView) paymentView).showFailure(throwable);
            return;
        }
        loadingView.setVisibility(View.GONE);
        bottomSheet.showError();
        // Shows the error container with the message ErrorMessages derives from the throwable;
        // that container's cancel button goes back.
        errorView.setText(ErrorMessages.from(throwable, this).getMessage());
    }

    @Override
    public void setDefaultInstrument(PaymentInstrument instrument, boolean allowChar) {
        // Placeholder instruments get no menu. Otherwise a one-item list dialog lets the user bind
        // this instrument through the store's payment processor; showSuccess refreshes the
        // instrument list on success, and showErrorDialog handles failure.
        if (!instrument.isPlaceholder()) {
            List<CategoryItem> items = new ArrayList<>();
            items.add(new CategoryItem(getString(R.string.payment_set_default), klass -> viewModel.loadStore(true, false)
                    .flatMap(store -> store.getPaymentProcessor().bindPaymentInstrument(instrument, store.id, store.paymentProcessorType))
                    .subscribe(bound -> showSuccess(), this::showErrorDialog)));
            showDialog(DialogHelper.createListDialog(items, this));
        }
    }

    @Override
    public void showError(Throwable error) {
        paymentInProgress = false;
        loadingView.setVisibility(View.GONE);
        // Logs the raw message, then shows the user-facing text through showMessage, which also
        // leaves fullscreen.
        Logger.log(TAG, error.getMessage());
        showMessage(ErrorMessages.from(error, this).getMessage());
    }

    @Override
    public void showMessage(String msg) {
        // Leaving fullscreen and clearing the flag happen before the destroyed check, so they run
        // even when the rest is deferred.
        exitFullscreen();
        paymentInProgress = false;
        if (isDestroyed()) {
            pendingAction = paymentView -> ((PaymentView) paymentView).showMessage(msg);
            return;
        }
        loadingView.setVisibility(View.GONE);
        // Shows the message in an error instance of PaymentFragment.
        replaceFragmentSimple(PaymentFragment.newErrorInstance(msg), true);
        bottomSheet.showContent();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Tips are cleared for any request code, before the payment result is examined.
        clearTipsAmounts();
        if (requestCode == RequestCodes.PAYMENT) {
            // A missing payment_success extra counts as failure; the presenter then receives the
            // error_text extra, which may be null.
            boolean success = data.getBooleanExtra("payment_success", false);
            String error = data.getStringExtra("error_text");
            if (success) {
                presenter.completeOrder();
            } else {
                presenter.showError(error);
            }
        }
    }

    @Override
    public Single<List<PaymentInstrument>> getInstrumentsSource() {
        // Builds the list shown to the user: a MOBILE entry with the store processor's type, then
        // an SBP entry, then the instruments the processor loaded. With three saved cards the list
        // has five items, and with a null result it has only the first two.
        return viewModel.loadStore(true, false).flatMap(store ->
                store.getPaymentProcessor().loadInstruments(store).map(instruments -> {
                    List<PaymentInstrument> all = new ArrayList<>();
                    BasePaymentProcessor processor = store.getPaymentProcessor();
                    all.add(PaymentInstrument.forPaymentType(OrderDto.PaymentType.MOBILE, processor.processorType));
                    all.add(PaymentInstrument.forPaymentType(OrderDto.PaymentType.SBP, PaymentProcessorType.SBP));
                    if (instruments != null) {
                        all.addAll(instruments);
                    }
                    return all;
                }));
    }

    @Override
    public void startPayment(PaymentInstrument instrument) {
        // Set before the fragment swap so back presses during payment ask for confirmation.
        paymentInProgress = true;
        // SBP gets its own fragment and loses the navigation icon; every other payment type uses
        // OnlinePaymentFragment.
        if (instrument.paymentType == OrderDto.PaymentType.SBP) {
            clearNavigationIcon();
            replaceFragmentSimple(SbpPaymentFragment.Companion.newInstance(), true);
        } else {
            replaceFragmentSimple(OnlinePaymentFragment.newInstance(), true);
        }
        bottomSheet.showContent();
    }

    @Override
    public void onCardSubmit(PaymentRequest request) {
        // Card form submissions go straight to the presenter as a payment request.
        getPresenter().payWithMethod(request);
    }

    @Override
    public void onBackPressed() {
        // While a payment runs, back opens the cancel confirmation instead of leaving the screen.
        if (paymentInProgress) {
            showCancelDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public PaymentPresenter getPresenter() {
        return presenter;
    }

    @Override
    public PaymentDetailsViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void openInstrument(PaymentInstrument instrument, PaymentRequest request) {
        // Enters fullscreen and shows the processing message before the order is loaded.
        setUpFullscreen();
        setTitle(R.string.common_settings);
        paymentInProgress = true;
        clearNavigationIcon();
        loadingView.setVisibility(View.VISIBLE);
        loadingView.setText(R.string.processing_msg);
        clearNavigationIcon();
        // Loads the order, reads its stored tip, and builds a binding-payment intent carrying a
        // pending result for RequestCodes.PAYMENT, so the outcome comes back through
        // onActivityResult. The intent is started as a service, and any error goes to showError.
        viewModel.loadOrder(true, false).map(order -> {
            BigDecimal tipsAmount = getTipsAmount(order.orderId);
            Intent intent = ActivityNavigator.buildBindingPaymentIntent(this, order.orderId, order.getStoreId(), tipsAmount,
                    createPendingResult(RequestCodes.PAYMENT, new Intent(), 0), instrument, request);
            return intent;
        }).subscribe(this::startService, this::showError);
    }

    @Override
    public void selectInstrument(PaymentInstrument instrument, boolean allowDelete) {
        // Hands the choice, with its delete permission, to the presenter.
        getPresenter().selectInstrument(instrument, allowDelete);
    }

    @Override
    public void showContent() {
        // Ends the activity after clearing the in-progress flag, rather than switching containers.
        paymentInProgress = false;
        finish();
    }

    @Override
    public void hideLoading() {
        if (isDestroyed()) {
            pendingAction = paymentView -> ((PaymentView) paymentView).hideLoading();
            return;
        }
        // Hides the processing text and reveals the content container.
        loadingView.setVisibility(View.GONE);
        bottomSheet.showContent();
    }
}
