/*
 * Runs a payment screen that either starts a payment or shows its result. The two factory methods
 * build the argument bundle: a layout id plus flags for pre-payment mode, success and an error
 * message. onViewReady stores the view references. onViewCreated reads the arguments and takes the
 * activity-scoped PaymentDetailsViewModel, then bindViewModel fills those views from its LiveData
 * fields. The pay button and the pre-payment path both call the presenter, which is taken from the
 * host activity, so that activity must implement PaymentPresenterHost.
 */
package com.mirotra.customer.core.payment.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.mirotra.customer.R;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.common.helpers.DrawableHelper;
import com.mirotra.customer.core.common.helpers.ImageLoader;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.helpers.Navigator;
import com.mirotra.customer.core.common.helpers.StateViewController;
import com.mirotra.customer.core.common.misc.ImageLoadCallback;
import com.mirotra.customer.core.common.models.NavDrawerSection;
import com.mirotra.customer.core.payment.injection.presenter.PaymentPresenter;
import com.mirotra.customer.core.payment.models.PaymentDetailsViewModel;

import analytics.Analytics;
import hosts.PaymentPresenterHost;

public class PaymentFragment extends BaseFragment {

    private static final String TAG = "PaymentFragment";

    /**
     * Argument keys. They are written only by the factory methods below and read once in
     * onViewCreated.
     */
    private static final String ARG_PAYMENT_SUCCESS = "payment_success";
    private static final String ARG_PAYMENT_ERROR_MESSAGE = "error_message";
    private static final String ARG_IS_PRE_PAYMENT = "is_pre_payment";

    private boolean isPrePayment;

    StateViewController progressHelper;

    TextView titleText;
    TextView errorTitleText;
    TextView detailsText;
    TextView errorText;
    TextView subtitleText;
    TextView amountText;
    ImageView logoImage;
    ImageView paymentIconImage;
    TextView messageText;
    TextView dateText;
    ImageView storeImage;
    TextView nameText;
    TextView priceText;
    TextView initialsText;
    TextView descriptionText;
    LinearLayout descriptionContainer;
    AppCompatButton payButton;

    private String errorMessage;
    /**
     * A boxed Boolean that stays null until arguments are read. Both factories leave it false: the
     * error instance writes false, and the pre-payment instance omits the key, so getBoolean falls
     * back to false.
     */
    private Boolean paymentSuccess;
    private PaymentDetailsViewModel viewModel;

    /**
     * An error instance may be given a null message. bindViewModel then replaces it with the
     * default payment_error_message text.
     */
    public static Fragment newErrorInstance(String errorMessage) {
        PaymentFragment fragment = new PaymentFragment();
        Bundle args = prepareArgs();
        args.putBoolean(ARG_PAYMENT_SUCCESS, false);
        args.putString(ARG_PAYMENT_ERROR_MESSAGE, errorMessage);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the pre-payment flag is set here. Success and the error message read back as false and
     * null.
     */
    public static Fragment newPrePaymentInstance() {
        PaymentFragment fragment = new PaymentFragment();
        Bundle args = prepareArgs();
        args.putBoolean(ARG_IS_PRE_PAYMENT, true);
        fragment.setArguments(args);
        return fragment;
    }

    private static Bundle prepareArgs() {
        Bundle args = new Bundle();
        // Every instance carries the layout resource id under this key, added before any
        // mode-specific argument.
        args.putInt("layoutIdArg", R.layout.fragment_payment);

        return args;
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected void onViewReady(View view) {
        // bindViewModel writes to every field assigned here, so these references must be set
        // before it runs.
        titleText = findView(R.id.title_text);
        payButton = findView(R.id.pay_button);
        detailsText = findView(R.id.details_text);
        errorTitleText = findView(R.id.error_title_text);
        logoImage = findView(R.id.logo_image);
        subtitleText = findView(R.id.subtitle_text);
        amountText = findView(R.id.amount_text);
        paymentIconImage = findView(R.id.payment_icon_image);
        messageText = findView(R.id.message_text);
        dateText = findView(R.id.date_container);
        storeImage = findView(R.id.store_image);
        nameText = findView(R.id.name_text);
        priceText = findView(R.id.price_text);
        initialsText = findView(R.id.initial_text);
        descriptionText = findView(R.id.description_text);
        descriptionContainer = findView(R.id.description_container);
        errorText = findView(R.id.error_text);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Analytics.trackScreen("mirotra.customer.payment.details");

        getBaseActivity().setBackNavigationIcon(R.drawable.ic_arrow_back_black_24dp);

        // Switches between the progress, content and no-result views with fade animations.
        // Progress is shown first, and bindViewModel replaces it with the content.
        progressHelper = new StateViewController.Builder().setProgressView(view.findViewById(R.id.progress_bar_container)).setContentView(view.findViewById(R.id.content_layout)).setNoResultView(view.findViewById(R.id.no_result_layout)).setInAnimation(R.anim.anim_fade_in).setOutAnimation(R.anim.anim_fade_out).build();
        progressHelper.showProgress();

        requireActivity().setTitle(R.string.payment_screen_title);

        // Without arguments all three values keep their field defaults: pre-payment false, message
        // null and success null.
        Bundle args = getArguments();
        if (args != null) {
            paymentSuccess = args.getBoolean(ARG_PAYMENT_SUCCESS, false);
            isPrePayment = args.getBoolean(ARG_IS_PRE_PAYMENT, false);
            errorMessage = args.getString(ARG_PAYMENT_ERROR_MESSAGE);
        }

        // The provider is keyed on the activity, so this fragment shares one view model instance
        // with the activity and with its other fragments, and sees the values they set.
        viewModel = new ViewModelProvider(requireActivity()).get(PaymentDetailsViewModel.class);

        bindViewModel();
    }

    private void bindViewModel() {
        // Every observer is bound to the view lifecycle. It stops when the view is destroyed and
        // gets the latest value again when a new view observes.
        viewModel.getCustomerName().observe(getViewLifecycleOwner(), name -> {
            String message = getString(R.string.pay_message, name);
            messageText.setText(message);
        });
        viewModel.getAvatarId().observe(getViewLifecycleOwner(), url -> {
            if (url != null) {
                // A non-null avatar URL is loaded with no_avatar as both placeholder and error
                // image. A null URL shows a grey-tinted no_avatar instead.
                ImageLoader.load(url, 48, true).placeholder(R.drawable.no_avatar).error(R.drawable.no_avatar).into(paymentIconImage);
            } else {
                paymentIconImage.setImageDrawable(DrawableHelper.getTintedDrawable(R.drawable.no_avatar, R.color.ic_grey200));
            }
        });
        viewModel.storeName.observe(getViewLifecycleOwner(), storeName -> {
            nameText.setText(storeName);
            // The first character of the store name becomes the initials, so "Cafe" gives "C". A
            // null or empty name clears the initials.
            String userInitials = TextUtils.isEmpty(storeName) ? null : storeName.substring(0, 1);
            initialsText.setText(userInitials);
        });
        viewModel.price.observe(getViewLifecycleOwner(), priceText::setText);
        viewModel.subtitle.observe(getViewLifecycleOwner(), subtitleText::setText);
        viewModel.title.observe(getViewLifecycleOwner(), titleText::setText);
        // The description block is hidden for null or empty instructions and shown with the text
        // otherwise.
        viewModel.instructions.observe(getViewLifecycleOwner(), instructions -> {
            if (TextUtils.isEmpty(instructions)) {
                descriptionContainer.setVisibility(View.GONE);
            } else {
                descriptionContainer.setVisibility(View.VISIBLE);
                descriptionText.setText(instructions);
            }
        });
        viewModel.amount.observe(getViewLifecycleOwner(), amountText::setText);
        // A null store image URL clears the image view. A non-null URL is loaded with a callback
        // that receives the initials view.
        viewModel.storeImageUrl.observe(getViewLifecycleOwner(), url -> {
            if (url != null) {
                ImageLoader.load(url, 44, true)
                        .placeholder(2131100953)
                        .error(2131100953)
                        .into(storeImage, new ImageLoadCallback(initialsText));
            } else {
                storeImage.setImageDrawable(null);
            }
        });
        viewModel.date.observe(getViewLifecycleOwner(), dateText::setText);

        // The label is "close" in pre-payment mode and "completed" otherwise. Every click is
        // routed through handleBackAction.
        payButton.setText(isPrePayment ? R.string.close : R.string.completed);
        payButton.setOnClickListener((view) -> handleBackAction());

        // Content is shown right away, without waiting for any LiveData value to arrive.
        progressHelper.showContent();

        // Pre-payment starts the payment at once and hides the error title. Any other instance
        // built by the factories has success false, so it takes the error branch.
        if (isPrePayment) {
            getPresenter().startPayment();
            errorTitleText.setVisibility(View.GONE);
        } else if (!paymentSuccess || !TextUtils.isEmpty(errorMessage)) {
            // Only null is replaced by the default text; an empty message stays empty. For
            // example, newErrorInstance(null) ends up showing payment_error_message.
            errorMessage = errorMessage == null
                    ? getString(R.string.payment_error_message)
                    : errorMessage;

            errorTitleText.setText(R.string.payment_error_title);
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(errorMessage);

            Logger.log(TAG, "Payment error reason: " + errorMessage);
        }
    }

    /**
     * The checks run in order: success opens history, pre-payment restarts the payment, and a
     * non-empty error message goes back. An error instance created with a null message still goes
     * back, because bindViewModel has already filled in the default. If none of the checks match,
     * the click does nothing.
     */
    private void handleBackAction() {
        if (paymentSuccess) {
            Navigator.openMainWithTarget(getActivity(), NavDrawerSection.HISTORY);
        } else if (isPrePayment) {
            getPresenter().startPayment();
        } else if (!TextUtils.isEmpty(errorMessage)) {
            getBaseActivity().onBackPressed();
        }
    }

    /**
     * The cast fails with ClassCastException if the host activity does not implement
     * PaymentPresenterHost. requireActivity throws if the fragment is detached.
     */
    private PaymentPresenter getPresenter() {
        return ((PaymentPresenterHost) requireActivity()).getPresenter();
    }
}
