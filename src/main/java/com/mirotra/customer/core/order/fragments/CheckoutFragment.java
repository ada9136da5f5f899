/*
 * Shows the outcome of a placed order: its amount, a pending or success status, a check icon and a
 * pay button. onViewCreated shows progress and subscribes to loadStores() on the host activity's
 * OrderView, then sends each value down a path chosen by its runtime type: an OrderVo goes through
 * showOrderIfAttached, showOrderDetails and bindOrder, a ShortHistoryOrderVo through
 * showShortHistoryOrder and bindShortHistoryOrder, and any other type is passed to onError. Both
 * paths switch stateHelper to content, set the icon, then fill the views. The view fields from
 * onViewReady and stateHelper from onViewCreated must exist before either path runs, setOrder
 * included.
 */
package com.mirotra.customer.core.order.fragments;

import android.app.Activity;
import android.graphics.ImageDecoder;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimatedImageDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.mirotra.customer.R;
import com.mirotra.customer.core.base.activities.BaseActivity;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.common.helpers.AnimationHelper;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.helpers.StateViewController;
import com.mirotra.customer.core.order.presenters.OrderView;
import com.mirotra.customer.core.order.vo.OrderVo;
import com.mirotra.customer.core.order.vo.ShortHistoryOrderVo;

import analytics.Analytics;
import order.OrderHost;

import java.io.IOException;
import java.io.InvalidClassException;
import java.math.BigDecimal;

public class CheckoutFragment extends BaseFragment {

    private static final String TAG = "CheckoutFragment";

    private TextView amountView;
    private TextView statusView;
    private TextView subtitleView;
    private ImageView iconView;
    private Button payButton;
    private TextView confirmationView;
    private LinearLayout container;

    /**
     * Swaps between the progress view and the content view (R.id.recyclerView) with fade
     * animations; it is only created in onViewCreated.
     */
    private StateViewController stateHelper;
    private TextView titleView;
    private TextView detailView;

    private void showShortHistoryOrder(ShortHistoryOrderVo order){

        stateHelper.showContent();
        showStatusIcon();
        bindShortHistoryOrder(order);

    }

    /**
     * Fills title, amount, confirmation phrase and status from a full order, fading each view in
     * and sliding the pay button in; touches no view when isMapReady() is false or there is no
     * activity.
     */
    private void bindOrder(OrderVo order) {
        Activity activity = getActivity();
        if (!isMapReady() || activity == null) {
            return;
        }
        // An order number of 42 gives the activity title #42.
        activity.setTitle("#" + order.number);

        amountView.setText(CustomerFormatHelper.formatPriceForStore(order.amount, order.store));

        // The tenant's confirmation phrase is shown only when non-empty; otherwise
        // confirmationView is left as it is.
        if (!TextUtils.isEmpty(order.store.tenant.confirmationPhrase)) {
            confirmationView.setText(order.store.tenant.confirmationPhrase);
            AnimationHelper.fadeIn(confirmationView, null);
        }

        AnimationHelper.fadeIn(amountView, null);
        AnimationHelper.animateIn(payButton, null, R.anim.translate_animation_button);
        AnimationHelper.fadeIn(statusView, null);
        // compareTo ignores scale, so 0.00 counts as zero and shows the success status alone,
        // while 12.50 shows the pending status and also fades in the pending subtitle.
        if (order.amount.compareTo(BigDecimal.ZERO) <= 0) {
            statusView.setText(R.string.checkout_fragment_status_success);
        } else {
            AnimationHelper.fadeIn(subtitleView, null);
            statusView.setText(R.string.checkout_fragment_status_pending2);
            subtitleView.setText(R.string.checkout_fragment_status_pending_sub2);
        }

        // Each bind replaces the previous listener; a tap asks the OrderView from
        // getPaymentPresenter to refresh.
        payButton.setOnClickListener(v -> getPaymentPresenter().onRefresh());

    }

    /**
     * Same steps and rules as bindOrder, reading number, amount and store from a
     * ShortHistoryOrderVo.
     */
    private void bindShortHistoryOrder(ShortHistoryOrderVo order) {
        Activity activity = getActivity();
        if (!isMapReady() || activity == null) {
            return;
        }
        activity.setTitle("#" + order.number);

        amountView.setText(CustomerFormatHelper.formatPriceForStore(order.amount, order.store));

        if (!TextUtils.isEmpty(order.store.tenant.confirmationPhrase)) {
            confirmationView.setText(order.store.tenant.confirmationPhrase);
            AnimationHelper.fadeIn(confirmationView, null);
        }

        AnimationHelper.fadeIn(amountView, null);
        AnimationHelper.animateIn(payButton, null, R.anim.translate_animation_button);
        AnimationHelper.fadeIn(statusView, null);
        if (order.amount.compareTo(BigDecimal.ZERO) <= 0) {
            statusView.setText(R.string.checkout_fragment_status_success);
        } else {
            AnimationHelper.fadeIn(subtitleView, null);
            statusView.setText(R.string.checkout_fragment_status_pending2);
            subtitleView.setText(R.string.checkout_fragment_status_pending_sub2);
        }

        payButton.setOnClickListener(v -> getPaymentPresenter().onRefresh());

    }

    /**
     * Both setOrder and the loadStores subscription route full orders through here; when
     * isMapReady() is false the order is dropped, not kept for later.
     */
    private void showOrderIfAttached(OrderVo order) {
        if (!isMapReady()) {
            return;
        }
        showOrderDetails(order);
    }

    /**
     * On API 28 and up the animated green check is decoded, tinted with status_completed and
     * played once without repeating; an IOException logs and falls back to the static check with
     * the same tint. Below API 28 the static check is set untinted.
     */
    private void showStatusIcon() {
        if (Build.VERSION.SDK_INT >= 28) {
            ImageDecoder.Source source = ImageDecoder.createSource(getResources(), R.drawable.animated_check_green);
            AnimatedImageDrawable animatedDrawable;
            try {
                animatedDrawable = (AnimatedImageDrawable) ImageDecoder.decodeDrawable(source);
            } catch (IOException e) {
                Logger.log(e.getMessage());
                iconView.setImageResource(R.drawable.ic_check_24px);
                iconView.setColorFilter(ContextCompat.getColor(requireContext(), R.color.status_completed), PorterDuff.Mode.SRC_ATOP);
                return;
            }
            iconView.setImageDrawable(animatedDrawable);
            animatedDrawable.setColorFilter(ContextCompat.getColor(requireContext(), R.color.status_completed), PorterDuff.Mode.SRC_ATOP);
            animatedDrawable.setRepeatCount(0);
            animatedDrawable.start();
        } else {
            iconView.setImageResource(R.drawable.ic_check_24px);
        }
    }

    /**
     * Returns null when the activity is not an OrderHost, and also when the fragment is detached,
     * since a null activity fails the instanceof test.
     */
    @Nullable
    private OrderView getPaymentPresenter() {
        if (getActivity() instanceof OrderHost) {
            return ((OrderHost)getActivity()).getOrderView();
        } else {
            return null;
        }
    }

    /**
     * Only the layout travels in the arguments; the order itself arrives later from the OrderView
     * stream or setOrder.
     */
    public static CheckoutFragment newInstance() {
        Bundle args = new Bundle();
        args.putInt("layoutIdArg", R.layout.fragment_payment);
        CheckoutFragment fragment = new CheckoutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showOrderDetails(OrderVo order) {
        stateHelper.showContent();
        showStatusIcon();
        bindOrder(order);
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected void onViewReady(View view) {
        amountView = (TextView) findView(R.id.amount);
        statusView = (TextView) findView(R.id.status);
        subtitleView = (TextView) findView(R.id.status_sub);
        iconView = (ImageView) findView(R.id.icon);
        payButton = (Button) findView(R.id.continue_button);
        confirmationView = (TextView) findView(R.id.checkout_message);
        container = (LinearLayout) findView(R.id.order_draft_elements);
        titleView = (TextView) findView(R.id.title_label);
        detailView = (TextView) findView(R.id.detail_text);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Analytics.logEvent("mirotra.customer.order.checkout");
        stateHelper = new StateViewController.Builder()
                .progressView(view.findViewById(R.id.progress))
                .contentView(view.findViewById(R.id.recyclerView))
                .inAnimation(R.anim.fade_in)
                .outAnimation(R.anim.fade_out)
                .build();
        stateHelper.showProgress();

        final OrderView orderView = getPaymentPresenter();
        // Each emitted value is handled in turn: null is skipped and leaves progress showing, the
        // navigation icon is cleared when the activity is a BaseActivity, then the value is
        // dispatched by type. Stream errors go to the same OrderView's onError and also leave
        // progress showing.
        orderView.loadStores().subscribe(baseOrderVo ->  {
            if (baseOrderVo == null) return;
            FragmentActivity activity = getActivity();
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).clearNavigationIcon();
            }
            if (baseOrderVo instanceof OrderVo) {
                showOrderIfAttached((OrderVo) baseOrderVo);
            } else if (baseOrderVo instanceof ShortHistoryOrderVo) {
                // showShortHistoryOrder has no isMapReady() check of its own, so it is made here
                // before the content state and icon are shown.
                if (isMapReady()) {
                    showShortHistoryOrder((ShortHistoryOrderVo) baseOrderVo);
                }
            }
            else orderView.onError(new InvalidClassException("not supported class"));
        }, orderView::onError);

    }

    /**
     * Lets a caller push a newer OrderVo, bound under the same isMapReady() check as stream
     * values.
     */
    public void setOrder(OrderVo order) {
        showOrderIfAttached(order);
    }
}
