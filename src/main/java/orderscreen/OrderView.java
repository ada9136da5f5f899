/*
 * Declares what an order screen must offer its presenter: its own screen actions, a few methods it
 * gets by being a fragment, and default methods under the presenter's names. Most defaults just
 * forward to one of the screen's own methods. Some pass their arguments into differently named
 * parameters or flip a flag on the way, so changing what a presenter call does means changing the
 * target method. A few defaults act directly instead: hideDialog closes dialogs and returns the
 * child back stack to the order, and the last four start other screens through ActivityNavigator.
 */
package orderscreen;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mirotra.customer.core.base.activities.BaseActivity;
import com.mirotra.customer.core.common.helpers.ActivityNavigator;
import com.mirotra.customer.core.common.helpers.HasNotificationRegistrations;
import com.mirotra.customer.core.common.misc.CategoryItem;
import com.mirotra.customer.core.common.misc.ListItem;
import com.mirotra.customer.core.common.models.AddressModel;
import com.mirotra.customer.core.common.rx.SubscriptionOperator;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.order.network.dtos.OrderItem;
import com.mirotra.customer.core.order.vo.HistoryOrderVo;
import com.mirotra.customer.core.order.vo.OrderVo;
import com.mirotra.customer.core.payment.models.PaymentInstrument;
import com.mirotra.customer.core.store.misc.AddNewAddressParams;
import com.mirotra.customer.core.store.network.dtos.MenuItemDto;
import com.mirotra.customer.core.store.network.dtos.StoreFullDto;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import rx.Subscription;

/**
 * The order screen as OrderPresenter drives it (OrderHolderFragment): the screen's own actions, and the names the
 * presenter calls them by.
 */
public interface OrderView extends HasNotificationRegistrations, SubscriptionOperator {

    /**
     * Both showRetryState and showEmptyState end up here.
     */
    void loadOrderArguments();

    void updateOrder(OrderVo order);

    void setOrderFlag(Boolean value);

    void openContactScreen();

    void refreshOrder();

    void openSettings();

    void hideLoading();

    /**
     * showErrorAlert forwards to showErrorText, not to this method.
     */
    void showError(Throwable error);

    void showChooser(List<ListItem> actions);

    void setOrderEnabled(boolean enabled);

    /**
     * When reached through setEnabledState, this receives the inverse of enabled.
     */
    void setOrderBusy(boolean busy);

    void setOrderFlagWithValue(Boolean value);

    void openMap(String mapQuery, String label);

    /**
     * Also reached through setFavorite, which passes the order id as mapLink and the favourite
     * flag as isStaff.
     */
    void openMapLink(String mapLink, boolean isStaff);

    void onOrderPlaced(OrderVo order);

    void showPromoCodeEntry();

    void showLoading();

    void clearOrder();

    void showOrderSummary(OrderDto order, StoreFullDto store);

    void showErrorText(Throwable throwable);

    void showAlertDialog();

    void showEditOrderTime(Date date, String title, boolean staff);

    void showFloorPlan(String tableId, boolean futureDate);

    void showReservation(String tenantId, String filter, Date date);

    void showPaymentInstrumentSheet();

    void showPartySize(Integer textValue);

    void showEditAmount(BigDecimal amount);

    void startCheckout(String orderId, PaymentInstrument paymentInstrument);

    void refreshHistory(HistoryOrderVo orderVo);

    void updateOrderDetails(HistoryOrderVo orderVo);

    void showOrderMessage(String message);

    void showDetailFragment(Integer maxPoints, String uniqueIdentifier);

    void showVerifyContact();

    void showDialogMessages(List<CategoryItem> messages);

    void showStoreTypeWarning(StoreFullDto store);

    void showClientsCar();

    void showPromoCodes(List<String> promoCodes, boolean showEmptyMessage);

    /**
     * Reached by openItemNote, whose order item id arrives here as title.
     */
    void showEditNotes(String title, String notes, boolean staff);

    void showNotesEditor(String notes, boolean staff);

    void showMenu();

    void openModifiers(OrderItem orderItem, StoreFullDto storeFullDto, MenuItemDto menuItemDto);

    void showStoresOnMap(AddressModel address);

    void saveNewAddress(AddNewAddressParams dto);

    void showFragment(Fragment fragment);

    void showPlaceholder();

    void openUrl(String url);

    void showPlacedOrderDetails();

    void handleBack();

    // what the screen has as a fragment

    String getString(int resId);

    /**
     * The context, activities and fragment manager declared here come from the implementing
     * fragment, and the defaults below that use them need it attached.
     */
    Context getContext();

    FragmentActivity requireActivity();

    BaseActivity getBaseActivity();

    /**
     * Called first by hideDialog, before any change to the back stack.
     */
    void dismissAll();

    boolean isAdded();

    androidx.fragment.app.FragmentManager getChildFragmentManager();

    // the names OrderPresenter calls

    default void renderOrder(OrderVo order) {
        updateOrder(order);
    }

    default void renderLoadedOrder(OrderVo order) {
        onOrderPlaced(order);
    }

    default void setLoadingOverlay(boolean visible) {
        // The primitive visible is boxed into the Boolean flag, so this path never passes null.
        setOrderFlag(visible);
    }

    default void hideProgress() {
        hideLoading();
    }

    /** Puts the order's screen back from the arguments (order, or history details). */
    default void showRetryState() {
        loadOrderArguments();
    }

    default void showEmptyState() {
        loadOrderArguments();
    }

    default void showStoreMapView() {
        // showStoreMapView opens the promo code entry; it does not open a map.
        showPromoCodeEntry();
    }

    default void showErrorAlert(Throwable throwable) {
        showErrorText(throwable);
    }

    default void showActionItems(List<ListItem> items) {
        showChooser(items);
    }

    default void showOptions(List<CategoryItem> items) {
        showDialogMessages(items);
    }

    default void showContactVerification() {
        showVerifyContact();
    }

    default void showContactRequired() {
        openContactScreen();
    }

    default void showStoreClosed(StoreFullDto store) {
        showStoreTypeWarning(store);
    }

    default void setPointsEnabled(boolean enabled) {
        // The boolean is boxed, so setOrderFlagWithValue never gets null from this path.
        setOrderFlagWithValue(enabled);
    }

    /** The cart's buttons held while a row's field is edited: busy (its overlay over the order button) until its Done. */
    default void setEnabledState(boolean enabled) {
        // For example, enabled false gives busy true, and enabled true gives busy false.
        setOrderBusy(!enabled);
    }

    default void setProgressVisible(boolean visible) {
        // Unlike setEnabledState, the flag is passed on unchanged: visible true arrives as enabled
        // true.
        setOrderEnabled(visible);
    }

    default void setFavorite(String orderId, boolean favorite) {
        openMapLink(orderId, favorite);
    }

    default void showConfirmation(List<String> promoCodes, boolean showEmptyMessage) {
        showPromoCodes(promoCodes, showEmptyMessage);
    }

    default void openPaymentSelector() {
        showPaymentInstrumentSheet();
    }

    default void openPayment(String orderId, PaymentInstrument paymentInstrument) {
        startCheckout(orderId, paymentInstrument);
    }

    /** The order is being checked out: the checkout screen takes it over. */
    default void showOrderConfirmed() {
        showPlaceholder();
    }

    default void showOrderDetails() {
        showPlacedOrderDetails();
    }

    default void openTablePicker(String tableId, boolean futureDate) {
        showFloorPlan(tableId, futureDate);
    }

    default void openTimeSlots(String tenantId, String filter, Date date) {
        showReservation(tenantId, filter, date);
    }

    default void showTimePicker(Date date, String title, boolean staff) {
        showEditOrderTime(date, title, staff);
    }

    default void showPartySizePicker(Integer partySize) {
        showPartySize(partySize);
    }

    default void openCarSelector() {
        showClientsCar();
    }

    default void openGiftSelection(OrderDto order, StoreFullDto store) {
        // openGiftSelection shows the order summary for the given order and store.
        showOrderSummary(order, store);
    }

    default void openItemDetails(OrderItem orderItem, StoreFullDto store, MenuItemDto menuItem) {
        openModifiers(orderItem, store, menuItem);
    }

    default void openItemNote(String orderItemId, String note, boolean staff) {
        showEditNotes(orderItemId, note, staff);
    }

    /** The checkout's third-party points step (OrderPresenter.onBack): where the points go, the order's note kept after the answer. */
    default void openNoteEditor(String note) {
        // The note is shown as an order message; nothing is stored by this call.
        showOrderMessage(note);
    }

    default void openAddNewAddress(AddNewAddressParams params) {
        saveNewAddress(params);
    }

    default void setSelectedAddress(AddressModel address) {
        showStoresOnMap(address);
    }

    default void openLegalDocument(Fragment fragment) {
        showFragment(fragment);
    }

    default void closeView() {
        handleBack();
    }

    /** A choice made (a way to pay, a store, free items, a table): its dialogs close, and a screen laid over the order goes back to it. */
    default void hideDialog() {
        dismissAll();
        // getChildFragmentManager throws if the fragment is not added, and popping after state is
        // saved throws as well, so both are checked first; if either check fails, the dialogs are
        // still dismissed but the stack is left as it is.
        if (isAdded() && !getChildFragmentManager().isStateSaved()) {
            // Flag 0 pops every entry above the one named OrderFragment and keeps that entry
            // itself; if no entry has that name, nothing is popped.
            getChildFragmentManager().popBackStack("OrderFragment", 0);
        }
    }

    default void openLogin() {
        // requireActivity throws when the fragment has no activity, so this default and the next
        // two must only run while the screen is attached.
        ActivityNavigator.openAuth(requireActivity());
    }

    default void openAddressList() {
        ActivityNavigator.openProfileAddresses(requireActivity());
    }

    default void openStoreDetails(String storeId, String storeName) {
        ActivityNavigator.openStoreInfo(requireActivity(), storeId, storeName, false);
    }

    default void showLegalPolicy() {
        // Opens legal info from the screen's base activity instead of going through
        // requireActivity.
        ActivityNavigator.openLegalInfo(getBaseActivity());
    }
}
