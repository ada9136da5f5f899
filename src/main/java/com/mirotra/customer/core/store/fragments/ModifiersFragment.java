/*
 * Shows the modifier choices for one menu item as a scrolling list and passes the finished
 * selection to the parent fragment as a cart entry. The static factories pack the item JSON, the
 * currency, an optional measure amount and, when editing, an order item into the arguments.
 * onViewCreated unpacks them and builds a ModifierListAdapter, which receives this fragment; the
 * fragment exposes setPrimaryState, setSecondaryState and updateCartItem to outside callers.
 * Enabling either bottom button disables the other, so at most one is active. A click on the
 * primary button runs addItemToCart, which collects the adapter's JSON, total and summary and
 * hands them to ModifierCartListener.
 */
package com.mirotra.customer.core.store.fragments;

import callbacks.GiftItemVisitor;
import rx.functions.Action0;
import android.content.Context;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import app.modifier.ItemPrice;

import presenter.PresenterProvider;

import analytics.Analytics;

import com.mirotra.customer.R;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.common.helpers.AnimationHelper;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.misc.ModifierAwareItemAnimator;
import com.mirotra.customer.core.common.models.AvailableCurrency;
import com.mirotra.customer.core.common.network.misc.JsonUtils;
import com.mirotra.customer.core.order.network.dtos.OrderItem;
import com.mirotra.customer.core.store.adapters.ModifierListAdapter;
import com.mirotra.customer.core.store.injection.presenter.StoreMenuPresenter;
import com.mirotra.customer.core.store.misc.ModifierListItem;
import com.mirotra.customer.core.store.network.dtos.MenuCommonModifierGroupResponseDto;
import com.mirotra.customer.core.store.network.dtos.MenuItemDto;
import com.mirotra.customer.core.store.network.dtos.MenuRelatedModifierResponseDto;
import com.mirotra.customer.core.store.vo.MenuItemVo;

import java.math.BigDecimal;
import java.util.List;

public class ModifiersFragment extends BaseFragment {
    public static final String TAG = "ModifiersFragment";

    /**
     * Bound in onViewReady; it gets the custom layout manager and, when the item has modifier
     * groups, the adapter.
     */
    RecyclerView modifiersList;

    private Button primaryButton;
    private Button secondaryButton;
    /**
     * True while the matching button is shown; each setter compares it with the request so the
     * show or hide animation runs only on a real change.
     */
    private boolean primaryActive;
    private boolean secondaryActive;

    /**
     * Copied from menuItem in onViewCreated; when modifierGroups is null no adapter is created and
     * adapter stays null.
     */
    List<MenuCommonModifierGroupResponseDto> modifierGroups;
    List<MenuRelatedModifierResponseDto> relatedModifiers;
    MenuItemDto menuItem;
    private ModifierListAdapter adapter;

    /**
     * Tries two host interfaces in turn: the presenter from PresenterProvider first, then the menu
     * presenter from menu.PresenterProvider; returns null if the activity implements neither, so
     * every caller must null-check.
     */
    private StoreMenuPresenter getPresenter() {
        if (getActivity() instanceof PresenterProvider) {
            return ((PresenterProvider) getActivity()).getPresenter();
        }
        return getActivity() instanceof menu.PresenterProvider ? ((menu.PresenterProvider) getActivity()).getMenuPresenter() : null;
    }

    /**
     * Builds a fragment for a new cart entry; it stores no order_item, so addItemToCart later
     * passes a null order item id.
     */
    public static Fragment newInstance(String menuItemJson, AvailableCurrency currency, BigDecimal measureAmount) {
        Fragment fragment = new ModifiersFragment();
        final Bundle bundle = new Bundle();
        bundle.putInt("layoutIdArg", 2131558780);
        bundle.putString("menuItem", menuItemJson);
        bundle.putString("currency", JsonUtils.getGson().toJson(currency));
        // toPlainString keeps the value free of exponent notation (1E+3 is stored as "1000"), and
        // addItemToCart parses it back with new BigDecimal.
        if (measureAmount != null) {
            bundle.putString("measure_amount", measureAmount.toPlainString());
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same arguments as newInstance plus the serialized order item, whose orderItemId
     * addItemToCart forwards so the listener can tell an edit from a new entry.
     */
    public static ModifiersFragment newInstanceWithOrderItem(String menuItemJson, AvailableCurrency currency, BigDecimal measureAmount, OrderItem orderItem) {
        ModifiersFragment fragment = new ModifiersFragment();
        final Bundle bundle = new Bundle();
        bundle.putInt("layoutIdArg", 2131558780);
        bundle.putString("menuItem", menuItemJson);
        bundle.putString("order_item", JsonUtils.getGson().toJson(orderItem));
        bundle.putString("currency", JsonUtils.getGson().toJson(currency));
        if (measureAmount != null) {
            bundle.putString("measure_amount", measureAmount.toPlainString());
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Forwards to the presenter's bindCustomization and silently does nothing when no presenter is
     * available.
     */
    public void updateCartItem(ModifierListItem item, GiftItemVisitor callback, boolean hasError) {
        if (getPresenter() != null) {
            getPresenter().bindCustomization(item, callback, hasError);
        }
    }

    /**
     * The secondary button's click handler; it asks the adapter to refresh its current entry.
     */
    void onSecondaryAction() {
        adapter.refreshCurrent();
    }

    public void setPrimaryEnabled(boolean enabled) {
        setPrimaryState(enabled, null);
    }

    /**
     * Shows or hides the primary button; the callback is handed to AnimationHelper with the
     * animation.
     */
    public void setPrimaryState(boolean enabled, Action0 callback) {
        if (primaryActive != enabled) {
            // The old listener is dropped before any change, and one is set again only when
            // enabled, so a hidden button has no click handler.
            primaryButton.setOnClickListener(null);
            if (enabled) {
                // No endless recursion: with secondaryActive true this hides the secondary button
                // and sets secondaryActive to false, and the disable path never calls back into
                // setPrimaryState.
                setSecondaryEnabled(false);
                AnimationHelper.showAnimated(primaryButton, callback, 2130772025);
            } else {
                AnimationHelper.hideAnimated(primaryButton, callback, 2130772036);
            }
        }
        primaryActive = enabled;

        // Runs even when the state did not change, so calling with true again resets the text and
        // the addItemToCart listener.
        if (primaryActive) {
            primaryButton.setText(getString(2131952033));
            primaryButton.setOnClickListener(view -> addItemToCart());
        }
    }

    public void setSecondaryEnabled(boolean enabled) {
        setSecondaryState(enabled, null);
    }

    /**
     * Mirror of setPrimaryState: enabling it first disables the primary button, and the click
     * handler runs onSecondaryAction.
     */
    public void setSecondaryState(boolean enabled, Action0 callback) {
        if (secondaryActive != enabled) {
            secondaryButton.setOnClickListener(null);
            if (enabled) {
                setPrimaryEnabled(false);
                AnimationHelper.showAnimated(secondaryButton, callback, 2130772025);
            } else {
                AnimationHelper.hideAnimated(secondaryButton, callback, 2130772036);
            }
        }
        secondaryActive = enabled;

        if (secondaryActive) {
            secondaryButton.setText(getString(2131952551));
            secondaryButton.setOnClickListener(view -> onSecondaryAction());
        }
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected void onViewReady(View view) {
        modifiersList = findView(R.id.modifiersList);
        primaryButton = findView(R.id.bt_action);
        secondaryButton = findView(R.id.bt_secondary_action);
    }

    @Override
    public void onResume() {
        super.onResume();

        StoreMenuPresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.setBadgeCount(8);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Analytics.logScreen("shopapp.customer.menuModifiers.list");

        FragmentActivity context = getActivity();
        context.setTitle(getString(2131952432));

        final Bundle bundle = getArguments();

        // The custom manager changes where smooth scrolls stop and how fast they run; see
        // ModifiersLayoutManager.
        ModifiersLayoutManager layoutManager = new ModifiersLayoutManager(getContext());
        modifiersList.setLayoutManager(layoutManager);
        modifiersList.setItemAnimator(new ModifierAwareItemAnimator());

        if (bundle != null) {
            String menuItemJson = bundle.getString("menuItem");
            String currencyJson = bundle.getString("currency");
            String orderItemJson = bundle.getString("order_item");
            // With newInstance no order_item was stored, so the JSON is null and Gson returns a
            // null OrderItem, which is passed on to the adapter.
            OrderItem orderItem = JsonUtils.getGson().fromJson(orderItemJson, OrderItem.class);
            AvailableCurrency currency = JsonUtils.getGson().fromJson(currencyJson, AvailableCurrency.class);
            if (menuItemJson != null) {
                menuItem = JsonUtils.getGson().fromJson(menuItemJson, MenuItemDto.class);

                // Gson can yield null, for example from an empty JSON string, so the item is
                // checked before its fields are read.
                if (menuItem != null) {
                    Logger.i(getClass(), "itemId=" + menuItem.menuItemId);
                    relatedModifiers = menuItem.relatedModifiers;
                    modifierGroups = menuItem.modifierGroups;

                    if (modifierGroups != null) {
                        adapter = new ModifierListAdapter(
                                getActivity(), relatedModifiers, modifierGroups,
                                (rawSelection, lastModifierInGroupIndex) -> {
                                    // Scrolling is posted 200 ms later rather than done at once;
                                    // the second callback argument is not used here.
                                    new Handler().postDelayed(() -> modifiersList.smoothScrollToPosition(rawSelection), 200);
                                },
                                this, currency, orderItem, menuItem.awardsInfo
                        );
                        modifiersList.setAdapter(adapter);
                    }
                }
            }
        }
    }

    /**
     * Reads the measure, the adapter's selection and the order item id, then casts the parent
     * fragment to ModifierCartListener and calls addToCart; the parent must implement that
     * interface.
     */
    void addItemToCart() {
        Bundle bundle = getArguments();
        String weightStr;
        BigDecimal defaultMeasure = null;
        // A measure is parsed only for weightable items with a non-empty measure_amount; a
        // weightable item with no stored amount passes a null measure to formatQuantity.
        if (menuItem.weightable && !TextUtils.isEmpty(weightStr = bundle.getString("measure_amount"))) {
            defaultMeasure = new BigDecimal(weightStr);
        }
        // toJson3, getTotalPrice and getSummary are combined into one ItemPrice, the modifier part
        // of the cart entry.
        String modifierDiagramJson = adapter.toJson3();
        BigDecimal modifierCost = adapter.getTotalPrice();
        String info = adapter.getSummary();
        ItemPrice modifierPrice = new ItemPrice(modifierDiagramJson, modifierCost, info);
        // Parsed again from the arguments; its orderItemId is sent only when the fragment was
        // built with newInstanceWithOrderItem, otherwise null.
        OrderItem orderItem = JsonUtils.getGson().fromJson(bundle.getString("order_item"), OrderItem.class);

        ((ModifierCartListener)getParentFragment()).addToCart(new MenuItemVo(menuItem), defaultMeasure,
                modifierPrice, menuItem.weightable ?
                CustomerFormatHelper.formatQuantity(getContext(), defaultMeasure, menuItem.uom) : null,
                orderItem != null ? orderItem.orderItemId : null);
    }

    /**
     * Callback that receives the finished cart entry; formatedMeasure is non-null only for
     * weightable items.
     */
    public interface ModifierCartListener {
        void addToCart(MenuItemVo menuItem, BigDecimal defaultMeasure, ItemPrice modifierPrice,
                       String formatedMeasure, String orderItemId);
    }

    /** A screen hosting the modifiers sheet (the order holder, the main activity): it takes the item to the cart. */
    public interface ModifiersCallback extends ModifierCartListener {
    }

    /**
     * LinearLayoutManager whose smooth scrolls use a slower speed and a custom stop position;
     * predictive item animations are turned off.
     */
    class ModifiersLayoutManager extends LinearLayoutManager {

        /**
         * Milliseconds needed to scroll one inch of screen; calculateSpeedPerPixel divides it by
         * the display density.
         */
        private static final float MILLISECONDS_PER_INCH = 150f;
        private Context context;

        public ModifiersLayoutManager(Context context) {
            super(context);
            this.context = context;
        }

        LinearSmoothScroller smoothScroller;

        /**
         * A new LinearSmoothScroller is built on each request and started at the given position;
         * the field keeps the latest one.
         */
        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {

            smoothScroller = new LinearSmoothScroller(context) {
                @Override
                public PointF computeScrollVectorForPosition(int targetPosition) {
                    return ModifiersLayoutManager.this.computeScrollVectorForPosition(targetPosition);
                }

                // aligns the item to the top, leaving a third of a spacer above it
                @Override
                public int calculateDyToMakeVisible(View view, int snapPreference) {
                    // Returns 0 (no scroll) once the fragment is detached, because getResources
                    // below needs an attached fragment.
                    if (!isAdded()) {
                        return 0;
                    }

                    RecyclerView.LayoutManager lm = getLayoutManager();
                    if (!lm.canScrollVertically()) {
                        return 0;
                    }

                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();

                    // Moves the target's top edge up by a third of the spacer dimension, so
                    // snapping that edge to the container start leaves that gap above the item.
                    final int start = lm.getDecoratedTop(view) - params.topMargin
                            - getResources().getDimensionPixelSize(2131165861) / 3;
                    final int end = lm.getDecoratedBottom(view) + params.bottomMargin;

                    final int containerStart = lm.getPaddingTop();
                    final int containerEnd = lm.getHeight() - lm.getPaddingBottom();

                    // SNAP_TO_START (-1) returns containerStart minus start; for a decorated top
                    // of 400, no margin, a 30 px spacer and no padding, start is 390 and the
                    // result is -390, so the item comes to rest 10 px below the top.
                    return calculateDtToFit(start, end, containerStart, containerEnd, -1);
                }

                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // Milliseconds per pixel; at 480 dpi this gives 150 / 480 = 0.3125 ms, so a
                    // 1000 px scroll takes about 312 ms.
                    return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
                }
            };
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }

        @Override
        public boolean supportsPredictiveItemAnimations() {
            // Returning false makes RecyclerView skip the predictive pre-layout pass and run only
            // simple item animations.
            return false;
        }
    }
}
