/*
 * Drives a store's menu screen. It resolves which store to show, loads that store along with any
 * preferred order settings, tracks the selected category, and turns item taps into cart or
 * draft-order changes that it pushes to the view. The mutable MenuState holds the store id, the
 * current category id, the loaded store and the order type. Most add and price paths read
 * state.store, so they expect loadStore to have emitted first, or restoreState to have supplied a
 * store. Draft orders live in the application's order model, and after each change the presenter
 * recomputes the checkout badge and the item count.
 */
package com.mirotra.customer.core.store.injection.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import analytics.Analytics;
import callbacks.Callback2;
import callbacks.GiftItemVisitor;
import app.modifier.BadgeState;
import app.modifier.ItemPrice;
import app.order.MenuModel;
import menu.PresenterState;
import rx.Observable;
import app.store.view.StoreView;

import com.mirotra.customer.core.auth.PosAccount;
import com.mirotra.customer.core.common.analytics.yandex.YandexAnalytics;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.fragments.EditTimeFragment;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.helpers.NotificationCenter;
import com.mirotra.customer.core.common.network.misc.JsonUtils;
import com.mirotra.customer.core.common.utils.ApiClientManager;
import com.mirotra.customer.core.common.utils.CollectionUtils;
import com.mirotra.customer.core.main.errors.StoreNotFoundException;
import com.mirotra.customer.core.order.model.OrderModel;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.order.network.dtos.OrderItem;
import com.mirotra.customer.core.store.misc.ModifierListItem;
import com.mirotra.customer.core.store.network.dtos.MenuCategoryDto;
import com.mirotra.customer.core.store.network.dtos.MenuItemDto;
import com.mirotra.customer.core.store.network.dtos.StoreFullDto;
import com.mirotra.customer.core.store.vo.MenuItemVo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class StoreMenuPresenter implements NotificationCenter.EventObserver, EditTimeFragment.DateSelectionListener {

    private static final String TAG = "StoreMenuPresenter";

    /**
     * Replaced as a whole by restoreState. getState exports only its store, store id and category
     * id.
     */
    private MenuState state = new MenuState();
    private final StoreView view;
    /**
     * Category now on screen. It is set by setCategory and by filterCategories, which sets it to
     * null when its lookup fails; getCategoryName and updateParentId read it.
     */
    private MenuCategoryDto category = null;

    private static class MenuState {
        private String storeId, categoryId;
        private StoreFullDto store;
        // set once the preferred order settings have been requested
        private boolean preferredLoaded;
        /**
         * Preferred order type from the server. When it is null, addItemToOrder falls back to the
         * store's default for the future menu date.
         */
        private OrderDto.OrderType orderType;

        /**
         * Rebuilds the state from a saved PresenterState. preferredLoaded starts false and
         * orderType starts null, so loadStore asks for preferred settings again after a restore.
         */
        public MenuState(PresenterState state) {
            storeId = state.getStoreId();
            categoryId = state.getCategoryId();
            store = state.getStore();
        }

        public MenuState() {
        }
    }


    public StoreMenuPresenter(StoreView view, String storeId) {
        this.view = view;
        state.storeId = storeId;
    }

    /**
     * Picks one of three paths. Weightable items go to the details view so a weight can be chosen,
     * items without modifiers become a draft order at once, and the rest go to the cart as a
     * MenuItemDto priced at cachedTotal.
     */
    private void addItem(MenuItemVo model) {
        if (model.weightable) {
            addWeightableItem(model);
        } else if (model.hasNoModifiers()) {
            // cachedTotal fills the quantity slot, which addItemToOrder uses only for weightable
            // models, so here the line is priced at priceWithPromo.
            addItemToOrder(model, model.cachedTotal, null, null);
        } else {
            MenuItemDto dto = new MenuItemDto(model);
            addDtoToCart(dto, model.cachedTotal);
        }
    }

    /**
     * Adds an item at a price the caller chose. With no modifiers, the price goes into
     * addItemToOrder's quantity slot together with weightUnit; otherwise the view adds the item to
     * the cart. Needs state.store loaded for the currency.
     */
    public void addPricedItem(MenuItemVo model, BigDecimal price, String weightUnit) {
        if (model.hasNoModifiers()) {
            addItemToOrder(model, price, null, weightUnit);
        } else {
            MenuItemDto dto = new MenuItemDto(model);
            view.addDtoItemToCart(dto, price, state.store.tenant.currency);
        }
    }

    public void addWeightableItem(MenuItemVo model) {
        view.showItemDetails(model, state.store.tenant.currency);
    }

    public void addItemByWeight(MenuItemVo item, BigDecimal weight) {
        view.addItemToCart(item, weight, state.store.tenant.currency);
    }

    /**
     * The category id only moves to categories that have subcategories, so opening a leaf keeps
     * its parent's id as getParentId. The category field and the view always follow the argument.
     */
    public void setCategory(MenuCategoryDto category) {
        if (!CollectionUtils.isCollectionEmpty(category.menuCategories)) {
            state.categoryId = category.id;
        }
        this.category = category;
        view.showCategory(category);
    }

    /**
     * Without an active session and outside test mode, the item is added only after the view's
     * favorite-state observable emits true. A false result or an error adds nothing; the error is
     * only logged.
     */
    @SuppressLint("CheckResult")
    public void addItemWithStoreCheck(MenuItemVo item) {
        if (Application.getAppComponent().getSessionManager().isSessionActive()) {
            addItem(item);
        } else {
            if (!ApiClientManager.isTestMode()) {
                view.observeFavoriteState().subscribe(result -> {
                    if (result) {
                        addItem(item);
                    }
                }, error -> {
                    Logger.error("Presenter", "Store dialog error");
                });
            } else {
                addItem(item);
            }
        }
    }

    /**
     * Tracks the item, then opens its details. Unlike addItemWithStoreCheck, an error from the
     * view's observable still opens the details, and only a false result keeps them closed.
     */
    @SuppressLint("CheckResult")
    public void addMenuItemDto(MenuItemDto dto) {
        Analytics.trackMenuItem(dto, state.store.tenant.currency);
        if (Application.getAppComponent().getSessionManager().isSessionActive()) {
            view.openItemDetails(dto, state.store);
        } else {
            if (!ApiClientManager.isTestMode()) {
                view.observeFavoriteState().subscribe(result -> {
                    if (result) {
                        view.openItemDetails(dto, state.store);
                    }
                }, error -> {
                    Logger.error("Presenter", "Store dialog error");
                    view.openItemDetails(dto, state.store);
                });
            } else {
                view.openItemDetails(dto, state.store);
            }

        }
    }

    /**
     * A null item is ignored. Otherwise the view gets the item together with the loaded store and
     * the cutlery flag.
     */
    public void bindCustomization(ModifierListItem item, GiftItemVisitor giftVisitor, boolean cutlery) {
        if (item == null) {
            return;
        }
        view.showStoreInfo(item, giftVisitor, state.store, cutlery);
    }

    /**
     * Passes the store id to the view, then registers for ORDER_UPDATED, which is what routes
     * order changes to onNotification.
     */
    public void start() {
        view.showError(state.storeId);
        view.getNotificationRegistrations().addObserver(this, NotificationCenter.ORDER_UPDATED);
    }

    public void refreshCart() {
        view.clearCart();
    }

    public void addDtoToCart(MenuItemDto dto, BigDecimal price) {
        view.addDtoItemToCart(dto, price, state.store.tenant.currency);
    }

    /**
     * Recomputes the checkout badge from the recent draft order. With an active session it looks
     * up the store of the order model's first order, or null if there is none, instead of this
     * store. With no draft the count is 0.
     */
    public void refreshOrderState() {
        OrderModel orderModel = Application.getAppComponent().getOrderModel();
        OrderDto first = orderModel.getFirstOrder();
        String unavailableStoreId = first != null ? first.store.id : null;
        // with an active session the first order's store is used instead of this store
        OrderDto order = orderModel.findRecentDraftOrder(Application.getAppComponent().getSessionManager().isSessionActive() ? unavailableStoreId : state.storeId, true);
        // While no store is loaded, ordering counts as allowed.
        boolean canOrder = state == null || state.store == null || state.store.canCreateOrder();
        int itemsCount = (order != null ? order.getTotalQuantity() : 0);
        view.showCheckout(new BadgeState(canOrder, itemsCount));
    }

    /**
     * Finds the same draft as refreshOrderState and passes the item's count to
     * view.scrollToCategory. With no draft nothing is shown.
     */
    public void updateItemCount(String menuItemId) {
        OrderModel orderModel = Application.getAppComponent().getOrderModel();
        OrderDto first = orderModel.getFirstOrder();
        String unavailableStoreId = first != null ? first.store.id : null;
        OrderDto order = Application.getAppComponent().getOrderModel().findRecentDraftOrder(Application.getAppComponent().getSessionManager().isSessionActive() ? unavailableStoreId : state.storeId, true);
        if (order != null) {
            OrderItem item = order.findItemByMenuItemId(menuItemId);
            // A weighed line, e.g. weight 0.5, reports 0. An unweighed line with quantity 3
            // reports 3, and an item not in the order reports 0.
            int count = 0;
            if (item != null) {
                // if weightable and weight is set
                if (item.weight != null && item.weight.compareTo(BigDecimal.ZERO) > 0) {
                    count = 0;
                } else {
                    count = item.quantity;
                }
            }
            view.scrollToCategory(count);
        }
    }

    /**
     * Unlike the lookups above, this always uses this store's draft. One unit is taken off, and
     * reaching zero, e.g. quantity 1 becoming 0, removes the line. The changed line is then
     * tracked and the order cached, and badge, count and cart are refreshed in that order.
     */
    public void removeItem(MenuItemVo item) {
        OrderModel orderModel = Application.getAppComponent().getOrderModel();
        OrderDto order = orderModel.findRecentDraftOrder(state.storeId, true);
        if (order != null) {
            OrderItem orderItem = order.findItemByMenuItemId(item.menuItemId);
            // An item missing from the draft leaves the order and the view unchanged.
            if (orderItem == null) {
                return;
            }
            orderItem.quantity -= 1;
            if (orderItem.quantity <= 0) {
                order.orderItems.remove(orderItem);
            }
            Analytics.trackOrderItem(orderItem, state.store.tenant.currency);
            orderModel.cacheOrder(order);
            refreshOrderState();
            updateItemCount(orderItem.menuItemId);
            refreshCart();
        }
    }

    /**
     * A null saved state keeps the current one, including the store id given to the constructor.
     */
    public void restoreState(PresenterState mState) {
        if (mState != null) {
            state = new MenuState(mState);
        }
    }

    public void showTitle(String s) {
        view.showToast(s);
    }

    public void showDialog(String storeId, Callback2 callback) {
        view.showOptionsDialog(storeId, callback);
    }

    public void showStoreName() {
        view.showStoreName(state.storeId);
    }

    /**
     * The date is stored per store in the MenuModel singleton. addItemToOrder later reads it back
     * as the delivery time and uses it to choose the default order type.
     */
    @Override
    public void onDateSelected(Date date) {
        MenuModel.getInstance().setFutureMenuDate(state.storeId, date);
        view.showLoading();
    }

    /**
     * Requires state.store to be loaded.
     */
    public boolean isStoreOpen() {
        return state.store.canCreateOrder();
    }

    @Override
    public void onNotification(int id, Object... args) {
        if (id == NotificationCenter.ORDER_UPDATED) {
            // args[0] is the OrderDto (OrderModel posts the order alone); only updates for
            // this store trigger a reload.
            Object storeId = args[0] != null ? ((OrderDto) args[0]).getStoreId() : null;
            if (storeId != null && storeId.equals(state.storeId)) {
                OrderDto order = (OrderDto) args[0];
                // The order's store replaces the loaded one before the menu is redrawn, so later
                // reads of state.store see it.
                state.store = order.store;
                view.refreshMenu();
            }
        }
    }

    /**
     * Builds a fresh single-item draft order for this store and saves it through the order model.
     * qty matters only for weightable models, where it is the weight.
     */
    public void addItemToOrder(MenuItemVo model, BigDecimal qty, ItemPrice itemPrice, String weightUnit) {
        OrderDto order = new OrderDto();

        order.store = state.store;
        Date futureDate = MenuModel.getInstance().getFutureMenuDate(state.storeId);
        // The preferred order type from loadStore wins. Otherwise the store picks its default for
        // the future menu date.
        order.orderType = state.orderType != null ? state.orderType : state.store.getDefaultOrderType(futureDate);
        order.deliveryTime = futureDate;
        // A payment instrument is fetched only when the store accepts MOBILE payment for this
        // order type. Without one, the payment type is UNKNOWN.
        if (order.store.hasPaymentTypeForOrderType(OrderDto.PaymentType.MOBILE, order.orderType)) {
            order.paymentInstrument = state.store.getPaymentProcessor().getPaymentInstrument(state.store.id);
        }
        order.paymentType = order.paymentInstrument != null ? order.paymentInstrument.paymentType : OrderDto.PaymentType.UNKNOWN;
        if (state.store.partySizeEnabled) {
            order.partySize = 1;
        }
        // With an itemPrice, the line starts from itemPrice.name parsed by Gson as an OrderItem,
        // and the fields set below overwrite what it held.
        OrderItem item = (itemPrice != null ? JsonUtils.getGson().fromJson(itemPrice.name, OrderItem.class) : new OrderItem());
        item.menuItemId = model.menuItemId;
        // A model quantity of 0 counts as 1.
        item.quantity = model.quantity == 0 ? 1 : model.quantity;
        // Example: a weightable item at priceWithPromo 4.00 with qty 0.5 gives a base price of
        // 2.00, and an itemPrice of 1.00 makes the total 3.00. A non-weightable item keeps 4.00
        // whatever qty is.
        BigDecimal local = model.weightable ? model.priceWithPromo.multiply(qty) : model.priceWithPromo;
        item.localBasePrice = local;
        item.localTotalPrice = item.totalPrice = local.add(itemPrice != null ? itemPrice.price : BigDecimal.ZERO);
        item.isModifiersAvailable = !model.hasNoModifiers();
        item.name = model.name;
        // The weight is stored on the line, and the unit is appended to its name after a space.
        if (model.weightable) {
            item.weight = qty;
            item.name += " " + weightUnit;
        }
        // A non-empty unitName from itemPrice takes precedence over the model's description. With
        // neither, the description is left as it was.
        if (itemPrice != null && !TextUtils.isEmpty(itemPrice.unitName)) {
            item.description = itemPrice.unitName;
        } else if (!TextUtils.isEmpty(model.description)) {
            item.description = model.description;
        }
        item.image = model.image;
        item.categoryName = model.categoryName;
        item.currency = model.currency;
        order.orderItems = new ArrayList<>();
        order.orderItems.add(item);
        Analytics.trackOrderItem(item, state.store.tenant.currency);
        // Saving comes before the refreshes, so they read the order model after the save. The
        // ORDER_ITEM_ADDED post carries the line and its total.
        Application.getAppComponent().getOrderModel().saveOrder(order);
        refreshOrderState();
        updateItemCount(item.menuItemId);
        refreshCart();
        NotificationCenter.getInstance().post(NotificationCenter.ORDER_ITEM_ADDED, item, item.totalPrice);
    }

    /**
     * Uses the same store choice as refreshOrderState. A draft with items gives its store's
     * ordering state and total quantity; anything else gives BadgeState(false).
     */
    public BadgeState getOrderInfo() {
        OrderModel orderModel = Application.getAppComponent().getOrderModel();
        OrderDto first = orderModel.getFirstOrder();
        String unavailableStoreId = first != null ? first.store.id : null;
        OrderDto recentOrder = Application.getAppComponent().getOrderModel().findRecentDraftOrder(!Application.getAppComponent().getSessionManager().isSessionActive() ? state.storeId : unavailableStoreId, true);
        if (recentOrder != null && recentOrder.getItemsCount() > 0) {
            return new BadgeState(recentOrder.store.canCreateOrder(), recentOrder.getTotalQuantity());
        } else {
            return new BadgeState(false);
        }
    }

    public String getParentId() {
        return state.categoryId;
    }

    /**
     * Resolves the store id, asks once for preferred order settings when a POS account is logged
     * in, then fetches the store and keeps it. Each emitted store also updates the badge.
     */
    public Observable<StoreFullDto> loadStore(boolean forceRefresh) {
        return resolveStoreId().flatMap(storeId -> {
            // A failed settings request is swallowed and leaves preferredLoaded false, so the next
            // load asks again. A success without a result clears the order type.
            if (!state.preferredLoaded && PosAccount.isLogged()) {
                return Application.getAppComponent().getOrderApi().getPreferredOrderSettings(storeId).toObservable()
                        .map(response -> {
                            state.preferredLoaded = true;
                            state.orderType = response.result != null ? response.result.orderType : null;
                            return storeId;
                        }).onErrorReturn(throwable -> storeId);
            } else {
                return Observable.just(storeId);
            }
        }).flatMap(storeId -> Application.getAppComponent().getStoreModel().fetchStore(storeId, forceRefresh))
                .doOnNext(storeDto -> {
                    state.store = storeDto;
                    YandexAnalytics.instance.trackAddress(storeDto.address);
                    refreshOrderState();
                });
    }

    /**
     * A store id that is already set, from the constructor or a restore, wins over the session's
     * id. Otherwise a recent draft for the session's id, looked up with the flag set only when
     * that id is empty, supplies its store id; if no draft is found, the session id stays.
     */
    public Observable<String> resolveStoreId() {
        return Application.getAppComponent().getSessionManager().getStoreIdObservable()
                .map(storeId -> {
                    if (!TextUtils.isEmpty(state.storeId)) {
                        return state.storeId;
                    } else {
                        boolean available = TextUtils.isEmpty(storeId);
                        OrderDto o = Application.getAppComponent().getOrderModel().findRecentDraftOrder(storeId, available);
                        if (o != null) storeId = o.getStoreId();
                        if (TextUtils.isEmpty(storeId)) {
                            // Throwing inside map becomes an error on the returned observable, so
                            // loadStore fails when no store id can be found.
                            throw new StoreNotFoundException();
                        }
                        Logger.info(TAG, "Calculated storeId " + storeId);
                        return storeId;
                    }
                }).doOnNext(id -> state.storeId = id);
    }

    /**
     * Flattens the tree to find the current parent category. When it is found, it becomes the
     * category field and its subcategories are returned. With no parent id, or an id that is not
     * found (which sets the field to null), the list passed in is returned unchanged.
     */
    public List<MenuCategoryDto> filterCategories(List<MenuCategoryDto> categories) {
        List<MenuCategoryDto> list = MenuCategoryDto.flatten(categories);
        if (getParentId() != null) {
            category = MenuCategoryDto.findById(list, getParentId());

            if (category != null)
                return category.menuCategories;
        }
        return categories;
    }

    public String getCategoryName() {
        return category != null ? category.name : "";
    }

    /**
     * Only store, store id and category id survive; the preferred-settings flag and the order type
     * do not.
     */
    public PresenterState getState() {
        return new PresenterState(state.store, state.storeId, state.categoryId);
    }

    /**
     * Stop-list check before adding. With no draft, an item passes if it is not stop-listed or if
     * its quantity fits the stop-list quantity. With a draft, it passes if the draft lacks it or
     * if the draft's count plus the new quantity fits: 2 in the draft plus 1 against a limit of 3
     * passes, plus 2 fails.
     */
    public boolean canAddItem(MenuItemVo item) {
        OrderDto order = Application.getAppComponent().getOrderModel().findRecentDraftOrder(state.storeId, true);
        if (order == null) {
            boolean isFew = !item.isStopListed() || item.quantity <= item.getStopListQuantity();
            return isFew;
        } else {
            Map<String, Integer> itemQuantities = order.getItemQuantities(order.orderItems);
            boolean isFew = !itemQuantities.containsKey(item.menuItemId) || itemQuantities.get(item.menuItemId) + item.quantity <= item.getStopListQuantity();
            return isFew;
        }
    }

    /**
     * Moves one level up the category tree. With no current category, the id becomes null.
     */
    public void updateParentId() {
        state.categoryId = category != null ? category.parentId : null;
    }

    public void setBadgeCount(int count) {
        view.showCartCount(count);
    }

    /**
     * Requires a loaded store for its name.
     */
    public void showStoreDetails() {
        view.showDialog(state.storeId, state.store.name);
    }

    /** Opens the choice of the date whose menu is shown (the future menu) for the store. */
    public void openFutureMenu() {
        view.showStoreName(state.storeId);
    }
}
