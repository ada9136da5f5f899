/*
 * Hosts the order flow as a stack of child fragments inside one toolbar-topped container: order
 * editing, order history details, the shopping cart, checkout and the small editors the presenter
 * asks for. onCreate reads the arguments, may reuse a per-store cached vdId, and builds the Dagger
 * component that injects the presenter. onViewCreated builds a StateViewController that switches
 * between loading, content, error and empty views. After that the presenter drives the screen
 * through the OrderView callbacks, which either forward to the child tagged "OrderFragment" or
 * swap the child content. loadOrderArguments picks the first content from orderViewType (0 means
 * history), the from_payment flag and the new-order-details setting.
 */
package com.mirotra.customer.core.order.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mirotra.customer.R;
import com.mirotra.customer.core.base.activities.BaseNavDrawerActivity;
import com.mirotra.customer.core.base.fragments.BaseNestedFragment;
import com.mirotra.customer.core.browse.fragments.StoreListOnMapFragment;
import com.mirotra.customer.core.common.RequestCodes;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.ActivityNavigator;
import com.mirotra.customer.core.common.helpers.AppSettingsHelper;
import com.mirotra.customer.core.common.helpers.DialogHelper;
import com.mirotra.customer.core.common.helpers.StateViewController;
import com.mirotra.customer.core.common.helpers.ToastHelper;
import com.mirotra.customer.core.common.misc.CategoryItem;
import com.mirotra.customer.core.common.misc.ListItem;
import com.mirotra.customer.core.common.models.AddressModel;
import com.mirotra.customer.core.common.models.CachedSession;
import com.mirotra.customer.core.common.models.NavDrawerSection;
import com.mirotra.customer.core.common.network.misc.JsonUtils;
import com.mirotra.customer.core.common.utils.CryptoUtils;
import com.mirotra.customer.core.order.fragments.OrderHistoryDetailFragment;
import com.mirotra.customer.core.order.dialogs.ChooserBottomSheetDialog;
import com.mirotra.customer.core.order.injection.components.DaggerOrderComponent;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.order.network.dtos.OrderItem;
import com.mirotra.customer.core.order.presenters.OrderPresenter;
import com.mirotra.customer.core.order.vo.HistoryOrderVo;
import com.mirotra.customer.core.order.vo.OrderVo;
import com.mirotra.customer.core.payment.fragments.PaymentInstrumentBottomSheet;
import com.mirotra.customer.core.payment.models.PaymentInstrument;
import com.mirotra.customer.core.store.fragments.MenuItemFragment;
import com.mirotra.customer.core.store.fragments.ModifiersFragment;
import com.mirotra.customer.core.store.fragments.ShoppingCartFragment;
import com.mirotra.customer.core.store.misc.AddNewAddressParams;
import com.mirotra.customer.core.store.network.dtos.MenuItemDto;
import com.mirotra.customer.core.store.network.dtos.StoreFullDto;
import com.mirotra.customer.core.store.vo.MenuItemVo;

import ordering.modifiers.PreferencesCache;
import errors.ErrorMessages;
import host.OrderHost;
import modules.OrderModule;
import app.modifier.ItemPrice;
import orderscreen.OrderView;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class OrderHolderFragment extends BaseNestedFragment implements OrderView, OrderHost, ModifiersFragment.ModifiersCallback {

    private static final String TAG = "OrderHolderFragment";
    /**
     * Package-private rather than private because OrderHolderMembersInjector assigns it directly.
     * It is null until the inject call in onCreate runs.
     */
    OrderPresenter presenter;
    /**
     * Only the value 0 is treated specially: it becomes the history flag passed to OrderModule.
     * onCreate reads 1 when the key is missing, but with no arguments at all the field keeps its
     * int default of 0.
     */
    private int orderViewType;
    /**
     * Read in onCreate. On first view creation it both refreshes the activity's action bar and
     * tells the presenter to show prices.
     */
    private boolean openCheckout = false;

    private Toolbar toolbar;
    /**
     * Created in onViewCreated, so showLoading, hideLoading, showErrorText, showMenu and
     * loadOrderArguments all need the view to exist first.
     */
    private StateViewController stateManager;

    private TextView errorText;
    /**
     * Comes from the arguments or from the store's cached session. It is handed to OrderModule and
     * to the web view opened by openUrl.
     */
    private String vdId;

    @Override
    protected String getLogTag() {
        return TAG;
    }

    /**
     * Returns null both when no child has the tag and when the tagged child is another type. Every
     * forwarding callback below checks for null and does nothing when the cart/order screen is not
     * attached.
     */
    private OrderFragment findOrderFragment() {
        Fragment f = findChildFragment("OrderFragment");
        return f instanceof OrderFragment ? (OrderFragment) f : null;
    }

    /**
     * Two detail classes share the simple name. The setting decides which one counts, so a tagged
     * fragment of the other class is reported as absent.
     */
    private Fragment findOrderHistoryDetailFragment() {
        boolean newDetail = Application.getAppComponent().getAppSettings().isNewOrderDetailsEnabled();
        Fragment frag = findChildFragment("OrderHistoryDetailFragment");
        return (frag != null && (newDetail ? frag instanceof com.mirotra.customer.core.history.fragments.OrderHistoryDetailFragment : frag instanceof OrderHistoryDetailFragment)) ? frag : null;
    }

    /**
     * The layout id travels in the arguments under "layoutIdArg". from_payment is left unset here,
     * so later reads of it give false.
     */
    public static OrderHolderFragment newInstance(
            String orderId, String storeId, int orderViewType, boolean isRepeated, String vdId, boolean openCheckout
    ) {
        Bundle args = new Bundle();
        args.putInt("layoutIdArg", R.layout.fragment_order_holder);
        args.putString("order_id", orderId);
        args.putString("store_id", storeId);
        args.putInt("orderViewType", orderViewType);
        args.putBoolean("repeat_order", isRepeated);
        args.putString("vd_id", vdId);
        args.putBoolean("open_checkout", openCheckout);
        OrderHolderFragment f = new OrderHolderFragment();
        f.setArguments(args);
        return f;
    }

    /**
     * Same arguments as newInstance plus from_payment. loadOrderArguments and showEmptyState read
     * that flag to open the placed order's details instead of the cart.
     */
    public static OrderHolderFragment newInstanceFromPayment(
            String orderId, String storeId, int orderViewType, boolean isRepeated, String vdId, boolean openCheckout, boolean fromPayment
    ) {
        Bundle args = new Bundle();
        args.putInt("layoutIdArg", R.layout.fragment_order_holder);
        args.putString("order_id", orderId);
        args.putString("store_id", storeId);
        args.putInt("orderViewType", orderViewType);
        args.putBoolean("repeat_order", isRepeated);
        args.putString("vd_id", vdId);
        args.putBoolean("open_checkout", openCheckout);
        args.putBoolean("from_payment", fromPayment);
        OrderHolderFragment f = new OrderHolderFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        String orderId = null;
        String storeId = null;
        boolean isRepeated = false;
        // Without arguments, orderId and storeId stay null, so the cached-session lookup below is
        // skipped and the module receives null ids.
        if (args != null) {
            orderId = args.getString("order_id", null);
            storeId = args.getString("store_id", null);
            orderViewType = args.getInt("orderViewType", 1);
            isRepeated = args.getBoolean("repeat_order", false);
            vdId = args.getString("vd_id", null);
            openCheckout = args.getBoolean("open_checkout", false);
        }
        // reuse the vdId cached for this store while it is less than 24 hours old
        if (CryptoUtils.isNullOrEmpty(vdId) && !CryptoUtils.isNullOrEmpty(storeId)) {
            // The cache is keyed by store id and holds a CachedSession as JSON. An empty result
            // means no session was cached for this store.
            String json = PreferencesCache.getPreferences().getString(storeId, "");
            if(!CryptoUtils.isNullOrEmpty(json)) {
                CachedSession session = JsonUtils.fromJson(json, CachedSession.class);

                Date now = new Date();
                // Both times are truncated to whole hours since the epoch. For example, a session
                // created at hour 100 is reused up to hour 123, because 124 > 123, and cleared at
                // hour 124. The real window is therefore between 23 and 24 hours depending on the
                // minutes.
                long hours = TimeUnit.HOURS.convert(now.getTime(), TimeUnit.MILLISECONDS);
                long hours1 = TimeUnit.HOURS.convert(session.getCreatedAt().getTime(), TimeUnit.MILLISECONDS);
                if (hours1 + 24 > hours) {
                    vdId = session.getVdId();
                } else {
                    PreferencesCache.clear();
                }
            }
        }

        // The module receives the history flag as a boolean derived from orderViewType, plus the
        // possibly cache-filled vdId.
        OrderModule orderModule = new OrderModule(this, orderId, storeId, orderViewType == 0, isRepeated, vdId);

        // Injection has to happen here, before onViewCreated and the OrderView callbacks use
        // presenter.
        DaggerOrderComponent.builder()
                .appComponent(Application.getAppComponent())
                .orderModule(orderModule)
                .build()
                .inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        errorText = (TextView) view.findViewById(R.id.history_details_error_text);
        // Each of the four states maps to one view in the layout, and switching between them uses
        // the fade in/out animations.
        stateManager = new StateViewController.Builder()
                .setLoadingView(view.findViewById(R.id.progressBar_cyclic))
                .setContentView(view.findViewById(R.id.container))
                .setErrorView(view.findViewById(R.id.no_search_results_message))
                .setEmptyView(view.findViewById(R.id.order_holder_products_empty_message))
                .setShowAnimation(R.anim.fade_in)
                .setHideAnimation(R.anim.fade_out)
                .build();
        getActivity2().attachToolbar(toolbar);
        if (openCheckout) {
            getActivity2().updateActionBarState();
        }
        requireActivity().setTitle(R.string.cart);

        // No children means the view is being built for the first time, so the presenter is told
        // whether to show prices. If children already exist, any content other than the cart gets
        // the default action bar back.
        if (getChildFragmentManager().getFragments().isEmpty()) {
            presenter.setShowPrice(openCheckout);
        } else {
            // outside the shopping cart the default action bar is restored
            if (!(getChildContentFragment() instanceof ShoppingCartFragment)) {
                getActivity2().resetActionBar();
            }
        }
    }

    /**
     * Works in the parent's fragment manager, not this holder's, so the details replace whatever
     * fills that slot one level up. It does nothing when the fragment already in the slot carries
     * the detail tag, which keeps repeated calls from stacking duplicates.
     */
    private void showOrderHistoryDetail(String orderId, boolean fromPayment) {
        FragmentManager fm = getParentFragmentManager();
        Fragment currentFragment = fm.findFragmentById(2131362217);
        boolean newDetail = Application.getAppComponent().getAppSettings().isNewOrderDetailsEnabled();
        if (currentFragment == null || !("OrderHistoryDetailFragment".equals(currentFragment.getTag()))) {
            Fragment detailFrag = newDetail ? com.mirotra.customer.core.history.fragments.OrderHistoryDetailFragment.Companion.newInstance(orderId, fromPayment) :
                    OrderHistoryDetailFragment.Companion.newInstance(orderId, fromPayment);
            fm.beginTransaction()
                    .replace(2131362217, detailFrag, "OrderHistoryDetailFragment")
                    .addToBackStack("OrderHistoryDetailFragment")
                    .commit();
        }
    }

    @Override
    public void loadOrderArguments() {
        // Nothing is chosen or shown until isMapReady returns true, and the state view stays as it
        // was.
        if (!isMapReady()) {
            return;
        }
        Bundle args = getArguments();

        if (args == null) {
            return;
        }
        // Here a missing key reads as 0 (history), unlike the default of 1 used in onCreate and
        // showEmptyState.
        int orderType = args.getInt("orderViewType");
        int titleResId = R.string.order;
        boolean showingHistory = (orderType == 0);
        // Neither factory above sets order_number, so with their arguments it is -1 and the plain
        // order title is used.
        long orderNumber = args.getLong("order_number", -1);
        String storeId = args.getString("store_id", "");
        String orderId = args.getString("order_id");
        boolean fromPayment = args.getBoolean("from_payment");

        // For example, a history view with order number 1234 gets the formatted order_number
        // string. A cart view, or history without a number, gets R.string.order.
        setToolbarTitle(showingHistory && orderNumber != -1 ? getString(R.string.order_number, orderNumber) : getString(titleResId));


        Fragment contentFragment = getChildContentFragment();
        // The two branches differ only in which OrderHistoryDetailFragment class they create.
        if (Application.getAppComponent().getAppSettings().isNewOrderDetailsEnabled()) {
            // With no child content yet, both a placed order and a history view open their details
            // through the parent manager.
            if (contentFragment == null && (fromPayment || showingHistory)) {
                showOrderHistoryDetail(orderId, fromPayment);
            } else if (!(contentFragment instanceof OrderFragment)) {
                if (showingHistory) {
                    // The first time, the details are added under a named back-stack entry. After
                    // that, popping to that name with flag 0 removes only the entries above it, so
                    // the existing details come back on top.
                    if (findOrderHistoryDetailFragment() == null) {
                        Fragment detailFrag = com.mirotra.customer.core.history.fragments.OrderHistoryDetailFragment.Companion.newInstance(orderId, false);
                        getChildFragmentManager()
                                .beginTransaction()
                                .replace(2131362217, detailFrag, "OrderHistoryDetailFragment")
                                .addToBackStack("OrderHistoryDetailFragment")
                                .commit();
                    } else {
                        getChildFragmentManager().popBackStack("OrderHistoryDetailFragment", 0);
                    }
                } else if (findOrderFragment() == null) {
                    boolean storeIsOpen = Boolean.parseBoolean(storeId);
                    replaceChildWithTag(OrderFragment.newInstance(storeIsOpen), "OrderFragment");
                } else {
                    // Pops back to the existing OrderFragment instead of creating a second one.
                    getChildFragmentManager().popBackStack("OrderFragment", 0);
                }
            }
        } else {
            if (contentFragment == null && (fromPayment || showingHistory)) {
                showOrderHistoryDetail(orderId, fromPayment);
            } else if (!(contentFragment instanceof OrderFragment)) {
                if (showingHistory) {
                    if (findOrderHistoryDetailFragment() == null) {
                        Fragment detailFrag = OrderHistoryDetailFragment.Companion.newInstance(orderId, false);
                        getChildFragmentManager()
                                .beginTransaction()
                                .replace(2131362217, detailFrag, "OrderHistoryDetailFragment")
                                .addToBackStack("OrderHistoryDetailFragment")
                                .commit();
                    } else {
                        getChildFragmentManager().popBackStack("OrderHistoryDetailFragment", 0);
                    }
                } else if (findOrderFragment() == null) {
                    boolean storeIsOpen = Boolean.parseBoolean(storeId);
                    replaceChildWithTag(OrderFragment.newInstance(storeIsOpen), "OrderFragment");
                } else {
                    getChildFragmentManager().popBackStack("OrderFragment", 0);
                }
            }
        }
        // Shown after every branch, including when no fragment transaction was made.
        stateManager.showContent();
    }


    private void setToolbarTitle(String title) {
        toolbar.setTitle(title);
    }

    public void setToolbarTitleRes(int titleId) {
        toolbar.setTitle(titleId);
    }

    public void clearToolbarActions() {
        // Action views live in this container inside the toolbar, so removing its children clears
        // all of them.
        ViewGroup actions = toolbar.findViewById(R.id.toolbar_action_container);
        actions.removeAllViews();
    }

    public void setToolbarIcon(ImageView imageView) {
        // Any earlier action view is removed first, so the toolbar holds at most one, placed at
        // the top-end corner.
        final ViewGroup actions = toolbar.findViewById(R.id.toolbar_action_container);
        actions.removeAllViews();
        Toolbar.LayoutParams layoutParams =
                new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        actions.setLayoutParams(layoutParams);
        actions.addView(imageView);

    }

    ///////////////////////////////////////////////////////////////////////////
    // OrderView actions
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void addToCart(MenuItemVo item, BigDecimal count, ItemPrice selectedPrice, String selectedVariantId, String selectedPayload) {
        // Adding to the cart goes straight to the presenter, which later reports back through
        // updateOrder or the other callbacks.
        presenter.onItemAdded(item, count, selectedPrice, selectedVariantId, selectedPayload);
    }

    @Override
    public OrderPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void updateOrder(OrderVo order) {
        // Like the other OrderFragment forwards below, the update is dropped when that child is
        // not attached, and nothing queues it for later.
        OrderFragment f = findOrderFragment();
        if (f != null) {
            f.updateOrder(order);
        }
    }

    @Override
    public void setOrderFlag(Boolean value) {
        OrderFragment  f = findOrderFragment();
        if (f != null) {
            // A true value puts OrderFragment's button into its loading state.
            f.setButtonLoading(value);
        }
    }

    @Override
    public void openContactScreen() {
        ActivityNavigator.openContacts(getActivity());
    }

    @Override
    public void refreshOrder() {
        OrderFragment f = findOrderFragment();
        if (f != null) {
            f.refreshOrder();
        }
    }

    @Override
    public void openSettings() {
        ActivityNavigator.openSettings(getActivity());
    }

    @Override
    public void hideLoading() {
        stateManager.showContent();
    }

    @Override
    public void showError(Throwable error) {
        // The dialog is passed to setDialog rather than shown here.
        setDialog(ErrorMessages.createErrorDialog(error, this));
    }

    @Override
    public void showChooser(List<ListItem> actions) {
        // requireFragmentManager throws IllegalStateException if this fragment is not attached.
        // The sheet is shown on the manager this holder belongs to.
        ChooserBottomSheetDialog.newInstance(actions).show(requireFragmentManager(), "ChooserBottomSheetDialog");
    }

    @Override
    public void setOrderEnabled(boolean enabled) {
        OrderFragment f = findOrderFragment();
        if (f != null) {
            f.setOrderEnabled(enabled);
        }
    }

    @Override
    public void setOrderBusy(boolean busy) {
        OrderFragment f = findOrderFragment();
        if (f != null) {
            f.setOrderBusy(busy);
        }
    }

    @Override
    public void setOrderFlagWithValue(Boolean value) {
        OrderFragment f = findOrderFragment();
        if (f != null) {
            // The value is passed on to OrderFragment.onItemsUpdated.
            f.onItemsUpdated(value);
        }
    }

    @Override
    public void openMap(String mapQuery, String label) {
        ActivityNavigator.openMap(getActivity(), mapQuery, "", true);
    }

    @Override
    public void openMapLink(String mapLink, boolean isStaff) {
        ActivityNavigator.openMapLink(getActivity(), mapLink, isStaff);
    }

    @Override
    public void onOrderPlaced(OrderVo order) {
        // Clears the session cache read in onCreate, so a later opening does not reuse the vdId of
        // the order just placed.
        PreferencesCache.clear();
        com.mirotra.customer.core.order.fragments.OrderFragment fragment = findOrderFragment();
        if (fragment != null) {
            fragment.dismissAll();
        }


        // Only a CheckoutFragment that is currently the content receives the placed order.
        if (getChildContentFragment() instanceof CheckoutFragment) {
            ((CheckoutFragment)getChildContentFragment()).setOrder(order);
        }
    }

    @Override
    public void showPromoCodeEntry() {
        // The old toolbar actions and title are cleared first, so the promo code screen does not
        // show the cart's actions.
        clearToolbarActions();
        setToolbarTitleRes(R.string.your_cart_is_empty);
        replaceChildFragment(AddPromoCodeFragment.newInstance());
    }

    @Override
    public void showLoading() {
        stateManager.showLoading();
    }

    /** The order list with no order to show (no draft under the id or of the store): the empty cart; else the order's screen. */
    @Override
    public void showEmptyState() {
        Bundle args = getArguments();
        // For example, orderViewType 1 without from_payment and with no presenter order id shows
        // the empty view. orderViewType 0, or from_payment true, goes through loadOrderArguments
        // instead.
        boolean listsOrder = args != null && args.getInt("orderViewType", 1) != 0 && !args.getBoolean("from_payment");
        if (listsOrder && presenter.getOrderId() == null) {
            stateManager.showEmpty();
            getActivity2().resetActionBar();
        } else {
            loadOrderArguments();
        }
    }

    @Override
    public void clearOrder() {
        OrderFragment f = findOrderFragment();
        if (f != null) {
            f.clearOrder();
        }
    }

    @Override
    public void showOrderSummary(OrderDto order, StoreFullDto store) {
        replaceChildFragment(OrderFreeItemsFragment.newInstance(order, store));
    }

    @Override
    public void showErrorText(Throwable throwable) {
        // The error view is switched in before its text is set. The message comes from
        // ErrorMessages for this throwable.
        stateManager.showError();
        errorText.setText(ErrorMessages.getErrorMessage(throwable, this).getText());
    }

    @Override
    public void showAlertDialog() {

        setDialog(DialogHelper.createInfoDialog(requireContext(), this.getString(R.string.text_warning),this.getString(R.string.preorder_not_available), null));
    }

    @Override
    public void showEditOrderTime(Date date, String storeId, boolean staff) {
        EditOrderTimeBottomSheet.newInstance(date, storeId, staff).show(requireFragmentManager(), "EditOrderTimeBottomSheet");
    }

    @Override
    public void showFloorPlan(String tableId, boolean futureDate) {
        // Tagged so that handleBack can find this fragment and reload its floor plans.
        replaceChildFragmentWithTag(FloorPlanFragment.newInstance(tableId, futureDate), "FloorPlanFragment");
    }

    @Override
    public void showReservation(String storeId, String tableId, Date date) {
        replaceChildFragment(StoreListSelectionFragment.newInstance(storeId, tableId, date));
    }

    @Override
    public void showPaymentInstrumentSheet() {
        PaymentInstrumentBottomSheet.newInstance().show(requireFragmentManager(), "PaymentInstrumentBottomSheet");
    }

    @Override
    public void showPartySize(Integer textValue) {
        replaceChildFragment(PartySizeFragment.newInstance(textValue));
    }

    @Override
    public void showEditAmount(BigDecimal amount) {
        replaceChildFragment(EditChangeFromFragment.newInstance(amount));
    }

    @Override
    public void startCheckout(String orderId, PaymentInstrument paymentInstrument) {
        BaseNavDrawerActivity activity = getActivity2();
        if (activity != null) {
            // The activity is null once the fragment is detached, and then checkout is not
            // started.
            startActivity(ActivityNavigator.getCheckoutIntent(activity, orderId, paymentInstrument));
            activity.updateActionBarVisibility();
        }
    }

    @Override
    public void refreshHistory(HistoryOrderVo orderVo) {
        OrderFragment f = findOrderFragment();
        if (f != null) {
            f.addHistoryOrder(orderVo);
        }
    }

    @Override
    public void updateOrderDetails(HistoryOrderVo orderVo) {
        OrderFragment f = findOrderFragment();
        if (f != null) {
            f.updateOrderDetails(orderVo);
        }
    }

    @Override
    public void showOrderMessage(String message) {
        replaceChildFragment(EditThirdPartyPointsFragment.newInstance(message));
    }

    @Override
    public void showDetailFragment(Integer maxPoints, String uniqueIdentifier) {
        replaceChildFragment(EditPointsAmountFragment.newInstance(maxPoints, uniqueIdentifier));
    }

    @Override
    public void showVerifyContact() {
        VerifyContactFragment fragment = VerifyContactFragment.newInstance(false, true);
        // Shown as a dialog on this holder's child manager under the tag that onActivityResult
        // looks up to forward request code 4000.
        fragment.show(getChildFragmentManager(), "VerifyContactFragment");
        setDialogFragment(fragment);
    }

    @Override
    public void showDialogMessages(List<CategoryItem> messages) {
        setDialog(DialogHelper.createListDialog(messages, getContext()));
    }

    @Override
    public void showStoreTypeWarning(StoreFullDto store) {
        // Both strings come from numeric resource ids, and the first takes the store type's
        // display name as its format argument.
        setDialog(DialogHelper.createMessageDialog(this, getString(2131953063, getString(store.type.getNameRes())), getString(2131953062)));
    }

    @Override
    public void showClientsCar() {
        ClientsCarBottomSheetFragment.create().show(requireFragmentManager(), "ClientsCarBottomSheetFragment");
    }

    @Override
    public void showPromoCodes(List<String> promoCodes, boolean showEmptyMessage) {
        Fragment promoCodesFragment = findChildFragment("PromoCodesListFragment");
        // An existing promo code list is brought back by popping to its entry, so the new
        // promoCodes and showEmptyMessage are not applied to it.
        if (promoCodesFragment != null) {
            getChildFragmentManager().popBackStack("PromoCodesListFragment", 0);
        } else {
            replaceChildFragmentWithTag(PromoCodesListFragment.newInstance(promoCodes, showEmptyMessage), "PromoCodesListFragment");
        }
    }

    @Override
    public void showEditNotes(String title, String notes, boolean staff) {
        EditNotesFragment fragment = EditNotesFragment.newInstance(notes, staff, title);
        addChildFragmentIfAdded(fragment, "EditNotesFragment");
    }

    @Override
    public void showNotesEditor(String notes, boolean staff) {
        replaceChildFragment(EditNotesFragment.newInstance(notes, staff, null));
    }

    @Override
    public void showMenu() {
        // Without a host, getChildFragmentManager throws IllegalStateException, so the call is
        // skipped.
        if (getHost() == null) {
            return;
        }
        // The cart replaces the content under the menu section's tag, with no back-stack entry, so
        // back does not return to the previous content.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.container, ShoppingCartFragment.newInstance(), NavDrawerSection.MENU.tag)
                .commit();
        stateManager.showContent();
    }

    @Override
    public void openModifiers(OrderItem orderItem, StoreFullDto storeFullDto, MenuItemDto menuItemDto) {
        // With inline weight and modifiers turned off, a separate modifiers screen gets the menu
        // item as JSON plus the store currency and the item's current weight.
        if (!AppSettingsHelper.isInlineWeightAndModifiers()) {
            String json = JsonUtils.getGson().toJson(menuItemDto);
            Fragment f = ModifiersFragment.newInstanceWithOrderItem(json, storeFullDto.tenant.currency, orderItem.weight, orderItem);
            addChildFragmentIfAdded(f, "ModifiersFragment");
            return;
        }
        MenuItemFragment f = MenuItemFragment.newInstance(JsonUtils.getGson().toJson(menuItemDto), storeFullDto, orderItem, null);
        // Added without a container id under the tag "MenuItemFragment", which handleBack checks
        // for visibility.
        getChildFragmentManager().beginTransaction().add(f, "MenuItemFragment").commit();
    }

    @Override
    public void showStoresOnMap(AddressModel address) {
        // Any toast still showing is cancelled before the map appears.
        ToastHelper.cancel();
        Fragment fragment = findChildFragment("StoreListOnMapFragment");
        // An existing map child is switched to by tag rather than created again.
        if (fragment != null) {
            switchChildByTag("StoreListOnMapFragment");
        } else {
            Fragment mapFrag = StoreListOnMapFragment.newInstance();
            showOrAddChildByTag(mapFrag, "StoreListOnMapFragment");
        }
    }

    @Override
    public void saveNewAddress(AddNewAddressParams dto) {
        ActivityNavigator.openAddNewAddress(getActivity2(), dto);
    }

    @Override
    public void showFragment(Fragment fragment) {
        // This goes through the holder's own manager, not the activity's, with a back-stack entry
        // so back reverses the slide.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // The four animations are enter, exit, pop-enter and pop-exit, so pressing back plays the
        // slide in reverse.
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        transaction.replace(2131362217, fragment);
        // The entry has no name, so it can only be popped in order and not by name.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void showPlaceholder() {
        Fragment fragment = CheckoutFragment.newInstance();
        // Placed without a back-stack entry, so back skips this placeholder.
        replaceChildNoStack(fragment);
    }

    @Override
    public void openUrl(String url) {
        // A null or empty URL opens nothing. Otherwise the web view receives vdId.
        if (!CryptoUtils.isNullOrEmpty(url)) {
            ActivityNavigator.openWebView(requireActivity(), null, url, true, vdId, false);
        }
    }

    @Override
    public void showPlacedOrderDetails() {
        // Uses the presenter's current order id and marks the details as coming from payment.
        showOrderHistoryDetail(getPresenter().getOrderId(), true);
    }

    @Override
    public void handleBack() {
        boolean categoryItemVisible = false;
        Fragment childFragment = getChildContentFragment();

        // Leaving the time editor makes the floor plan, if present, reload its plans for the new
        // time.
        if (childFragment instanceof EditOrderTimeFragment) {
            Fragment floorPlan = findChildFragment("FloorPlanFragment");
            if (floorPlan instanceof FloorPlanFragment) {
                ((FloorPlanFragment) floorPlan).loadFloorPlans();
            }
        }

        Fragment mi = findChildFragment("MenuItemFragment");
        // Counts only when a MenuItemFragment exists and is visible.
        if (mi != null && mi.isVisible()) {
            categoryItemVisible = true;
        }
        // If the item screen is visible, back never reaches the activity. A fresh cart is added
        // only when the cart is the content, and otherwise nothing happens.
        if (categoryItemVisible) {
            if (childFragment instanceof ShoppingCartFragment) {
                addChildFragment(ShoppingCartFragment.newInstance(), NavDrawerSection.MENU.tag);
            }
        } else {
            requireActivity().onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful refresh result re-runs presenter.onAttach.
        if (requestCode == RequestCodes.REFRESH_ORDER) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.onAttach();
            }
        }
        // Request code 4000 with RESULT_OK is forwarded to the VerifyContactFragment added by
        // showVerifyContact, if it is still there.
        if (requestCode == 4000) {
            if (resultCode == Activity.RESULT_OK) {
                Fragment currentFragment = getChildFragmentManager().findFragmentByTag("VerifyContactFragment");
                if (currentFragment != null) {
                    currentFragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
        if (presenter != null && resultCode == Activity.RESULT_OK) {
            if (requestCode == RequestCodes.SELECT_ADDRESS) {
                // A result without an address clears the cart, while a chosen address is passed to
                // presenter.onAction.
                AddressModel address = data.getParcelableExtra("extra_profile_address");
                if (address == null) {
                    presenter.clearCart();
                } else {
                    presenter.onAction(address);
                }
            } else if (requestCode == RequestCodes.RESOLVE_ERROR) {
                // After a successful resolution the presenter hides its error.
                presenter.hideError();
            }
        }
    }

    /** A child's toolbar action (the store list's map toggle): the toolbar's one action view. */
    public void addToolbarView(ImageView view) {
        // Replaces any view a previous child put in the toolbar.
        setToolbarIcon(view);
    }

    /**
     * Public int overload. The String variant is private and used only by loadOrderArguments.
     */
    public void setToolbarTitle(int titleId) {
        setToolbarTitleRes(titleId);
    }

    /** A child shows its own title: the toolbar drops the previous screen's actions. */
    public void refreshToolbar() {
        clearToolbarActions();
    }
}
