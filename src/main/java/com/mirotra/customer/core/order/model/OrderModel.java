/*
 * Keeps draft orders in a local repository keyed by order id and keeps them in step with the
 * ordering server through RxJava Singles. Local methods such as saveOrder, getOrCopyOrder and
 * findRecentDraftOrder read and write the repository field. Server methods call the order or store
 * services, apply each response to an OrderDto, then save the order while it is still DRAFT or
 * remove it once it is not. syncOrder is the central path: it fills in a payment instrument from
 * the store, syncs, and on chosen errors checks payment status, switches to the default store or
 * falls back to the stored order. The methods near the end delegate to these under the names other
 * screens call.
 */
package com.mirotra.customer.core.order.model;

import app.order.MenuModel;

import errors.ErrorMessages;
import util.SuccessErrorCallback;

import analytics.Analytics;

import android.text.TextUtils;

import com.mirotra.customer.R;
import com.mirotra.customer.core.auth.PosAccount;
import com.mirotra.customer.core.base.errors.PosException;
import com.mirotra.customer.core.base.network.PosBaseResponse;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.errors.PosExceptionExposedToUser;
import com.mirotra.customer.core.common.errors.UserCancelRetryAction;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.helpers.NotificationCenter;
import com.mirotra.customer.core.common.helpers.NutritionCalculator;
import com.mirotra.customer.core.common.network.errors.BaseErrorExtrasDto;
import com.mirotra.customer.core.common.network.errors.PosErrorCode;
import com.mirotra.customer.core.common.network.errors.PosErrorContainer;
import com.mirotra.customer.core.common.network.misc.JsonUtils;
import com.mirotra.customer.core.common.rx.RxRetryHelper;
import com.mirotra.customer.core.common.storage.Repository;
import com.mirotra.customer.core.common.utils.ApiClientManager;
import com.mirotra.customer.core.common.utils.CryptoUtils;
import com.mirotra.customer.core.history.dto.OrderListPaginationDto;
import com.mirotra.customer.core.order.network.dtos.AvailableGiftsResponseDto;
import com.mirotra.customer.core.order.network.dtos.HistoryDetailedOrderDto;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.order.network.dtos.OrderItem;
import com.mirotra.customer.core.order.network.dtos.OrderItemErrorExtrasDto;
import com.mirotra.customer.core.order.network.dtos.OrderModifierErrorExtrasDto;
import com.mirotra.customer.core.order.network.dtos.OrderingModifierRequestDto;
import com.mirotra.customer.core.order.network.dtos.ReservationDto;
import com.mirotra.customer.core.order.network.dtos.SyncOrderResponseDto;
import com.mirotra.customer.core.order.network.dtos.UnavailableOrderItem;
import com.mirotra.customer.core.order.network.dtos.UpdatePaymentPropertiesDto;
import com.mirotra.customer.core.payment.models.PaymentInstrument;
import com.mirotra.customer.core.store.network.dtos.MenuCategoryDto;
import com.mirotra.customer.core.store.network.dtos.MenuCommonModifierGroupResponseDto;
import com.mirotra.customer.core.store.network.dtos.MenuCommonModifierResponseDto;
import com.mirotra.customer.core.store.network.dtos.MenuItemDto;
import com.mirotra.customer.core.store.network.dtos.MenuRelatedModifierResponseDto;
import com.mirotra.customer.core.store.network.dtos.StoreFullDto;
import com.mirotra.customer.core.store.network.responses.GetAvailableFreeItemsResponse;
import com.mirotra.customer.core.store.network.responses.GetReservationsResponse;

import responses.OrderListResponse;
import responses.OrderResponse;

import ordering.modifiers.ModifierSelectionState;

import rx.Observable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.subjects.AsyncSubject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public class OrderModel {

    private static final String TAG = "OrderModel";

    /**
     * The only local state of this class; every read or write of an order goes through it, keyed
     * by the order id string.
     */
    private final Repository<String, OrderDto> repository = new OrderStorage();
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms. findRecentDraftOrder removes stored orders created
     * before now minus this span.
     */
    private static final long ONE_DAY_MILLIS = 86400000;

    /**
     * Folds the items of localOrder into remoteOrder, mutating and returning remoteOrder. Items
     * are matched through contains and indexOf, so OrderItem.equals decides what counts as the
     * same item. saveOrder passes the incoming order as localOrder and the stored one as
     * remoteOrder, so the stored object is the one that survives.
     */
    private OrderDto mergeOrders(OrderDto localOrder, OrderDto remoteOrder) {
        // The incoming delivery time always wins, even when it is null.
        remoteOrder.deliveryTime = localOrder.deliveryTime;
        if (localOrder.orderItems != null) {
            for (OrderItem localOrderItem : localOrder.orderItems) {
                if (remoteOrder.orderItems != null && remoteOrder.orderItems.contains(localOrderItem)) {
                    OrderItem remoteOrderItem = remoteOrder.orderItems.get(remoteOrder.orderItems.indexOf(localOrderItem));
                    // Quantities add. For example, a stored quantity of 2 plus an incoming 1 gives
                    // 3.
                    remoteOrderItem.quantity = remoteOrderItem.quantity + localOrderItem.quantity;
                    // The price and nutrition totals are overwritten with the incoming item's
                    // values rather than summed with the stored ones.
                    remoteOrderItem.totalPrice = localOrderItem.totalPrice;
                    remoteOrderItem.totalKiloCalories = localOrderItem.totalKiloCalories;
                    remoteOrderItem.totalProtein = localOrderItem.totalProtein;
                    remoteOrderItem.totalCarbohydrate = localOrderItem.totalCarbohydrate;
                    remoteOrderItem.totalFat = localOrderItem.totalFat;
                } else {
                    // A stored order with no item list gets one created here, so the unmatched
                    // incoming item can be appended.
                    if (remoteOrder.orderItems == null) {
                        remoteOrder.orderItems = new ArrayList<>();
                    }
                    remoteOrder.orderItems.add(localOrderItem);
                }
            }
        }
        return remoteOrder;
    }

    /**
     * Called back by syncOrderWithErrors to build the text of a sync error. It only adds to the
     * message for INVENTORY_ITEM_ENDED with a non-empty extras list; any other error returns
     * baseMessage unchanged. Each extra is sorted into one of two groups: fully ended (available
     * value null or zero) or partly available. Names come from the local order's items, matched by
     * orderItemId, or from the store's menu for modifiers.
     */
    private String buildInventoryErrorMessage(OrderDto localOrder, final PosErrorCode posErrorCode, String baseMessage, final List<BaseErrorExtrasDto> errorExtrasDtos) {
        if (posErrorCode == PosErrorCode.INVENTORY_ITEM_ENDED && errorExtrasDtos != null && !errorExtrasDtos.isEmpty()) {
            // Starts empty; the partly-available section and the ended section are appended to it
            // in that order.
            String endedInventoryMsg = "";
            List<String> endedItemsNames = new ArrayList<>();
            List<String> notEnoughItemsEntries = new ArrayList<>();
            // The template is formatted with the available count first and the picked count
            // second.
            String entryTemplate = Application.getInstance().getString(R.string.order_ended_inventory_template);

            for (BaseErrorExtrasDto errorExtrasDto : errorExtrasDtos) {
                if (errorExtrasDto instanceof OrderItemErrorExtrasDto) {
                    OrderItemErrorExtrasDto extrasDto = (OrderItemErrorExtrasDto) errorExtrasDto;

                    OrderItem orderItem = localOrder.findItemByOrderItemId(extrasDto.orderItemId);

                    // When the order no longer holds this item, the name is empty but the entry is
                    // still listed.
                    String itemName = orderItem != null ? orderItem.name : "";
                    // compareTo is used instead of equals because BigDecimal.equals compares
                    // scale, so 0.00 would not equal ZERO; this way any zero scale counts as
                    // ended.
                    if (extrasDto.availableValue == null || extrasDto.availableValue.compareTo(BigDecimal.ZERO) == 0) {
                        endedItemsNames.add(itemName);
                    } else {
                        String availableValue = CustomerFormatHelper.formatNumberWithPrefix(extrasDto.availableValue, null, true);
                        // The picked value is the item's quantity. It stays null when the item was
                        // not found, and then the template is skipped and only the available value
                        // is shown.
                        String pickedValue = orderItem != null ? CustomerFormatHelper.formatNumberWithPrefix(BigDecimal.valueOf(orderItem.quantity), null, true) : null;
                        if (!TextUtils.isEmpty(pickedValue)) {
                            // For example, with 2 left and 5 picked, the template receives the
                            // formatted "2" and "5".
                            availableValue = String.format(entryTemplate, availableValue, pickedValue);
                        }
                        notEnoughItemsEntries.add(itemName + " " + availableValue);
                    }
                } else if (errorExtrasDto instanceof OrderModifierErrorExtrasDto) {
                    OrderModifierErrorExtrasDto extrasDto = (OrderModifierErrorExtrasDto) errorExtrasDto;

                    OrderItem orderItem = localOrder.findItemByOrderItemId(extrasDto.orderItemId);

                    // Modifier names are not kept on the order item, so they are looked up in the
                    // store's menu item through MenuModel.
                    MenuItemDto menuItemDto = orderItem != null ? MenuModel.getInstance().getMenuItem(localOrder.getStoreId(), orderItem.menuItemId) : null;
                    OrderingModifierRequestDto modifierRequestDto = orderItem != null ? orderItem.findModifierById(extrasDto.originalModifierId) : null;

                    String modifierName = menuItemDto != null ? menuItemDto.getModifierName(extrasDto.originalModifierId) : "";
                    if (extrasDto.availableValue == null || extrasDto.availableValue.compareTo(BigDecimal.ZERO) == 0) {
                        endedItemsNames.add(modifierName);
                    } else {
                        String availableValue = CustomerFormatHelper.formatNumberWithPrefix(extrasDto.availableValue, null, true);
                        // The picked count is the per-item modifier quantity times the item
                        // quantity, widened to long before multiplying. For example, 2 per item ×
                        // 3 items gives 6. A non-null modifierRequestDto implies orderItem was
                        // found.
                        String pickedValue = modifierRequestDto != null ? CustomerFormatHelper.formatNumberWithPrefix(BigDecimal.valueOf((long) modifierRequestDto.quantity * orderItem.quantity), null, true) : null;
                        if (!TextUtils.isEmpty(pickedValue)) {
                            availableValue = String.format(entryTemplate, availableValue, pickedValue);
                        }
                        notEnoughItemsEntries.add(modifierName + " " + availableValue);
                    }
                }
            }

            // Each section lists its entries joined by newlines inside its own string resource.
            if (notEnoughItemsEntries.size() > 0) {
                endedInventoryMsg += String.format(Application.getInstance().getString(R.string.order_inventory_info), TextUtils.join("\n", notEnoughItemsEntries));
            }

            if (endedItemsNames.size() > 0) {
                endedInventoryMsg += String.format(Application.getInstance().getString(R.string.order_ended_inventory_items), TextUtils.join("\n", endedItemsNames));
            }

            // With an empty base message only the inventory text is returned; otherwise it is
            // appended directly after the base text.
            return TextUtils.isEmpty(baseMessage) ? endedInventoryMsg : baseMessage + endedInventoryMsg;
        }

        return baseMessage;
    }

    /**
     * Returns false only for a PosErrorContainer holding one of these four codes; any other
     * throwable gives true. syncOrder uses this only to decide whether to show the error to the
     * user.
     */
    private boolean shouldRetryOnError(Throwable e) {
        if (e instanceof PosErrorContainer) {
            PosErrorContainer containerException = (PosErrorContainer) e;
            if (containerException.containsError(PosErrorCode.MIN_DELIVERY_AMOUNT) ||
                    containerException.containsError(PosErrorCode.ADDRESS_NOT_IN_DELIVERY_ZONE) ||
                    containerException.containsError(PosErrorCode.ORDER_TYPE_NOT_SUPPORTED) ||
                    containerException.containsError(PosErrorCode.INVALID_ORDER_TABLE)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The server is updated first. The stored copy gets the new points only after success, and
     * only when an order with this id is stored.
     */
    public Single<PosBaseResponse> setPointsSpent(String orderId, Integer pointsSpent) {
        return Application.getAppComponent().orderService().updatePointsSpent(orderId, pointsSpent)
                .doOnSuccess(response -> {
                    OrderDto localOrder = repository.findById(orderId);
                    if (localOrder != null) {
                        localOrder.pointsSpent = pointsSpent;
                        repository.update(localOrder);
                    }
                });
    }

    /**
     * Checkout needs the order to be stored: it is synced once without the retry dialog, then
     * checked out, and the server's history result is applied to the same stored object that is
     * returned.
     */
    public Single<OrderDto> checkout(final String orderId) {
        final OrderDto localOrder = repository.findById(orderId);

        if (localOrder == null) {
            // Returned as an error Single rather than thrown, so callers handle it in onError like
            // a network failure.
            return Single.error(new NullPointerException("Order to checkout by id is null"));
        }
        return syncOrder(localOrder, false)
                .flatMap(syncedOrder -> Application.getAppComponent().orderService().checkoutOrder(orderId))
                .map(response -> {
                    // The local copy is removed before the result is read, so it is dropped even
                    // when the server returns no result.
                    repository.remove(orderId);
                    HistoryDetailedOrderDto result = ((OrderResponse) response).result;
                    // A null result is only logged; the order is still passed to
                    // applyHistoryDetailedOrder and emitted.
                    if (result == null) {
                        Logger.recordException(new NullPointerException("Server returned null result on checkout"));
                    }
                    localOrder.applyHistoryDetailedOrder(result);
                    return localOrder;
                });
    }

    /**
     * Empties the list returned by getAll, unlike clearOrderCache, which calls repository.clear.
     */
    public void clearAllOrders() {
        repository.getAll().clear();
    }

    /**
     * Sets the item list to null rather than to an empty list. Does nothing when no order with
     * this id is stored.
     */
    public void clearOrderItems(String orderId) {
        OrderDto order = getOrCopyOrder(orderId, false);

        if (order == null) {
            return;
        }

        order.orderItems = null;
        repository.save(order);
    }

    /**
     * Saves order to local storage.
     * If a stored order with the same id (or a recent draft order of the same store) exists, the items are merged into it.
     *
     * @param order Order to save.
     */
    public void saveOrder(OrderDto order) {
        // The stored order is looked up by id first. If none is found, the most recent draft of
        // the same store is used, looked up strictly by store.
        OrderDto orderFromStorage = getOrCopyOrder(order.orderId, false);

        if (orderFromStorage == null) {
            // Side effects: findRecentDraftOrder removes outdated drafts from storage and may
            // reset the first order's delivery time.
            orderFromStorage = findRecentDraftOrder(order.getStoreId(), true);
        }

        if (orderFromStorage == null) {
            if (order.orderItems != null) {
                for (OrderItem orderItem : order.orderItems) {
                    if (order.orderItems != null && order.orderItems.contains(orderItem)) {
                        OrderItem orderItemInOrder = order.orderItems.get(order.orderItems.indexOf(orderItem));
                        orderItemInOrder.totalKiloCalories = orderItem.totalKiloCalories;
                        orderItemInOrder.totalProtein = orderItem.totalProtein;
                        orderItemInOrder.totalCarbohydrate = orderItem.totalCarbohydrate;
                        orderItemInOrder.totalFat = orderItem.totalFat;

                    } else {
                        if (order.orderItems == null) {
                            order.orderItems = new ArrayList<>();
                        }

                        order.orderItems.add(orderItem);
                    }
                }
            }
            // With no stored match, the incoming order is saved as it is under its own id.
            repository.save(order);
        } else {
            // Apart from the delivery time and items, the stored order's fields are kept. The
            // saved object is the stored one, so the incoming order's id is not used when they
            // differ.
            OrderDto mergedOrder = mergeOrders(order, orderFromStorage);
            repository.save(mergedOrder);
        }
    }

    /**
     * Removes the order only from local storage; deleteOrder also deletes it on the server.
     */
    public void removeOrder(String orderId) {
        repository.remove(orderId);
    }

    /**
     * The request is subscribed here at call time, so it runs even if the caller never subscribes.
     * The AsyncSubject replays the final value and completion to subscribers that arrive later.
     */
    public Observable<String> deleteOrder(final String orderId) {
        final AsyncSubject<String> subject = AsyncSubject.create();
        Application.getAppComponent().orderService().deleteOrder(orderId)
                .subscribe(posBaseResponse -> {
                    // Analytics state and local storage change only on success; on failure the
                    // local order stays.
                    Analytics.clearOrderId();
                    Analytics.setLastOrderId(orderId);
                    repository.remove(orderId);
                    subject.onNext("Delete success");
                    subject.onCompleted();
                }, error -> {
                    Throwable e = (Throwable) error;
                    Logger.error(e.getLocalizedMessage());
                    subject.onError(e);
                });
        return subject;
    }

    /**
     * With forceLoadFromServer the cached copy is removed first, so the lookup below misses and
     * the order is rebuilt from the server's history details. A cached DRAFT order is instead
     * refreshed from the sync endpoint in place.
     */
    public Single<OrderDto> downloadOrderForPayment(String orderId, boolean forceLoadFromServer) {
        if (TextUtils.isEmpty(orderId)) {
            return Single.error(new IllegalArgumentException("Trying to download order for payment without ID"));
        }

        if (forceLoadFromServer) {
            // After this removal, findById returns null and the else branch runs.
            repository.remove(orderId);
        }

        final OrderDto choosenOrder = repository.findById(orderId);
        if (choosenOrder != null && choosenOrder.orderStatus == OrderDto.OrderStatuses.DRAFT) {
            return SuccessErrorCallback.fromCall(() -> ApiClientManager.getOrderApi().getSyncResponse(orderId, PosAccount.getToken(), orderId))
                    .map(response -> {
                        choosenOrder.applySyncOrder((SyncOrderResponseDto) ((PosBaseResponse) response).result);

                        // Once the sync shows the order has left DRAFT, it is dropped from local
                        // storage, but the updated object is still emitted.
                        if (choosenOrder.orderStatus != OrderDto.OrderStatuses.DRAFT) {
                            repository.remove(orderId);
                        }

                        return choosenOrder;
                    });
        } else {
            // Builds a fresh OrderDto from the history response; this object is never saved
            // locally.
            return SuccessErrorCallback.fromCall(() -> ApiClientManager.getOrderApi().getOrderById(orderId, PosAccount.getToken(), orderId))
                    .map(response -> {
                        final OrderDto order = new OrderDto(orderId);

                        order.applyHistoryDetailedOrder(((OrderResponse) response).result);
                        return order;
                    });
        }
    }

    /**
     * Only resolves existing orders. With an id, it looks the order up and falls back to the most
     * recent draft for the store when it is missing; without an id, it uses that draft directly.
     * The emitted order can be null.
     */
    public Single<OrderDto> getOrCreateDraftOrder(String orderId, String storeId, boolean filterByStore) {
        if (!TextUtils.isEmpty(orderId)) {
            return getLocalOrder(orderId)
                    .map(result -> {
                        final OrderDto localOrder = (OrderDto) result;

                        if (localOrder == null) {
                            Logger.warning(TAG, "Couldn't find local draft order by id " + orderId);
                            return findRecentDraftOrder(storeId, filterByStore);
                        } else {
                            return localOrder;
                        }
                    });
        } else {
            final OrderDto localOrder = findRecentDraftOrder(storeId, filterByStore);
            return Single.just(localOrder);
        }
    }

    /**
     * Null ids give an error Single before any request. Otherwise it unwraps the results list from
     * the response's inner result.
     */
    public Single<List<AvailableGiftsResponseDto>> getAvailableFreeItems(String orderId, String storeId) {
        if (orderId == null) {
            return Single.error(new NullPointerException("getAvailableFreeItems: orderId is null"));
        }
        if (storeId == null) {
            return Single.error(new NullPointerException("getAvailableFreeItems: storeId is null"));
        }
        return Application.getAppComponent().orderService().fetchAvailableFreeItems(orderId, storeId).map(r -> {
            GetAvailableFreeItemsResponse response = (GetAvailableFreeItemsResponse) r;
            return ((GetAvailableFreeItemsResponse.Inner) response.result).results;
        });
    }

    /**
     * Unwraps the history order details from the OrderResponse wrapper.
     */
    public Single<HistoryDetailedOrderDto> fetchHistoryOrderDetails(String historyId) {
        return Application.getAppComponent().orderService().fetchOrderDetails(historyId).map(r -> {
            OrderResponse res = (OrderResponse) r;
            return res.result;
        });
    }

    /**
     * start and length are passed to the server unchanged as the page window; the page's results
     * list is emitted.
     */
    public Single<List<OrderDto>> fetchOrderHistoryPage(Integer start, Integer length) {
        return Application.getAppComponent().orderService().fetchPage(start, length).map(r -> {
            OrderListResponse res = (OrderListResponse) r;
            return ((OrderListPaginationDto) res.result).results;
        });
    }

    /**
     * Returns the first stored order.
     */
    public OrderDto getFirstOrder() {
        // "First" follows the order of the list returned by getAll; an empty or null list gives
        // null.
        List<OrderDto> orders = repository.getAll();
        return CryptoUtils.isCollectionEmpty(orders) ? null : orders.get(0);
    }

    public Calendar getCurrentCalendar() {
        return Calendar.getInstance();
    }

    /**
     * The lookup is deferred: it runs at subscribe time, so it reflects storage at that moment and
     * may emit null.
     */
    public Single<OrderDto> getLocalOrder(final String orderID) {
        return Single.fromCallable(() -> repository.findById(orderID));
    }

    /**
     * Returns the stored order.
     * If a copy is requested, the stored order gets a new order id and new item ids and is saved under the new id.
     *
     * @param orderId  Order ID.
     * @param needCopy Whether a copy with new ids should be created.
     * @return OrderDto
     */
    public OrderDto getOrCopyOrder(String orderId, Boolean needCopy) {
        // needCopy is a Boolean that is unboxed here, so it must not be null. For a copy, the
        // order found by id gets a new random order id and each of its items a new random item id;
        // it is saved and then read back under the new id.
        OrderDto orderToReturn;
        if (needCopy) {
            final OrderDto originalOrder = repository.findById(orderId);
            originalOrder.orderId = UUID.randomUUID().toString();
            for (OrderItem orderItem : originalOrder.orderItems) {
                orderItem.orderItemId = UUID.randomUUID().toString();
            }
            cacheOrder(originalOrder);
            orderToReturn = repository.findById(originalOrder.orderId);
        } else {
            orderToReturn = repository.findById(orderId);
        }

        return orderToReturn;
    }

    /**
     * Picks the newest draft by creation date. With filterByStore true, only orders of that store
     * are searched, and a store id is required. With false, the store's orders are tried first and
     * all orders are used when the store has none or no id is given. Orders older than one day are
     * removed from storage along the way.
     */
    public OrderDto findRecentDraftOrder(String storeId, boolean filterByStore) {
        Logger.debug(TAG, "Searching recent local draft order with store id " + storeId + " strict flag " + filterByStore);

        OrderDto recentOrder = null;
        // For example, called at 10:00 today, the cutoff is 10:00 yesterday; orders created
        // earlier are pruned.
        Date maxDate = new Date(new Date().getTime() - ONE_DAY_MILLIS); // 1 day
        List<OrderDto> orders;
        if (filterByStore) {
            if (!TextUtils.isEmpty(storeId)) {
                orders = repository.filter(order -> {
                    return Objects.equals(storeId, ((OrderDto) order).getStoreId());
                });
            } else {
                // A strict search without a store id returns null without touching storage.
                return null;
            }
        } else {
            if (TextUtils.isEmpty(storeId)) {
                orders = repository.getAll();
            } else {
                orders = repository.filter(order -> {
                    return Objects.equals(storeId, ((OrderDto) order).getStoreId());
                });
                if (CryptoUtils.isCollectionEmpty(orders)) {
                    // Lenient fallback: when the store has no orders, every stored order is
                    // considered.
                    orders = repository.getAll();
                }
            }
        }

        if (CryptoUtils.isCollectionEmpty(orders)) {
            return null;
        }

        // refresh the delivery time of the first order from the menu
        Date menuDate = MenuModel.getInstance().getFutureMenuDate(orders.get(0).getStoreId());
        // Only the first order in the list gets the menu date, even if it is later pruned or not
        // chosen; the change is not saved here.
        if (menuDate != null) orders.get(0).deliveryTime = menuDate;
        for (OrderDto order : orders) {
            Date orderDateCreated = order.getDateCreatedOrNow();

            // An order with no creation date counts as outdated and is removed as well.
            if (orderDateCreated == null || orderDateCreated.before(maxDate)) { // if it's outdated, cleaning up
                Logger.warning(TAG, "removed from local storage old draft order with id " + order.getId());
                repository.remove(order.getId());
            } else if (recentOrder == null || recentOrder.getDateCreatedOrNow() == null || recentOrder.getDateCreatedOrNow().before(orderDateCreated)) {
                recentOrder = order;
            }
        }

        if (recentOrder != null) {
            Logger.debug(TAG, "Found recent local draft order with id " + recentOrder.orderId);
        } else {
            Logger.debug(TAG, "Couldn't find any recent local draft orders");
        }
        return recentOrder;
    }

    /**
     * Fetches reservations of the store.
     *
     * @return reservations grouped by plan id, or null if there are none
     */
    public Single<Map<String, List<ReservationDto>>> getReservations(String storeID, String planId, Date periodFrom, Date periodTill) {
        // A missing store id fails before any request. The result groups reservations by planId.
        // For example, reservations r1 and r2 of plan A and r3 of plan B give {A: [r1, r2], B:
        // [r3]}.
        if (TextUtils.isEmpty(storeID)) {
            return Single.error(new NullPointerException("storeId is null"));
        }

        return Application.getAppComponent().storeService().getReservations2(storeID, planId, periodFrom, periodTill)
                .map(r -> {
                    GetReservationsResponse res = (GetReservationsResponse) r;
                    GetReservationsResponse.Inner result = (GetReservationsResponse.Inner) res.result;
                    if (result.reservations != null) {
                        Map<String, List<ReservationDto>> reservationsHashMap = new HashMap<>();
                        for (ReservationDto reservation : result.reservations) {
                            // Reservations without a plan id are skipped, so a list holding only
                            // such reservations yields null.
                            if (!TextUtils.isEmpty(reservation.planId)) {
                                List<ReservationDto> list = reservationsHashMap.get(reservation.planId);
                                if (list == null) {
                                    list = new ArrayList<>();
                                    reservationsHashMap.put(reservation.planId, list);
                                }
                                list.add(reservation);
                            }
                        }
                        if (reservationsHashMap.size() > 0) {
                            return reservationsHashMap;
                        }
                    }
                    return null;
                });
    }

    /**
     * Saves the order to local storage.
     */
    public void cacheOrder(OrderDto order) {
        // Saves the order as given; unlike saveOrder, nothing is merged into an existing order.
        repository.save(order);
    }

    public void clearOrderCache() {
        // Removes every stored order; resetCurrentOrder and clear delegate here.
        repository.clear();
    }

    /**
     * Syncs the order with the server. With retry false, errors reach the caller. With retry true,
     * failures go through RxRetryHelper's dialog handler, then through a fallback chain that may
     * switch stores or end in the stored copy. The order object passed in is mutated on every
     * path.
     */
    public Single<OrderDto> syncOrder(final OrderDto order, boolean retry) {
        if (order == null) {
            return Single.error(new NullPointerException("order is null"));
        }
        final String orderId = order.orderId;

        // Applied on every successful path. It applies the response, saves the order while it is
        // DRAFT or removes it otherwise, and posts ORDER_UPDATED with it.
        Func1<SyncOrderResponseDto, OrderDto> syncResultToOrder = response -> {
            Logger.debug(TAG, "Updating local order " + order);
            Analytics.setOrderId(orderId);
            order.applySyncOrder((SyncOrderResponseDto) response);

            if (order.orderStatus == OrderDto.OrderStatuses.DRAFT) {
                repository.save(order);
            } else {
                repository.remove(order.orderId);
            }
            NotificationCenter.getInstance().post(NotificationCenter.ORDER_UPDATED, order);
            Logger.debug(TAG, "Updated local order " + order);

            return order;
        };

        // Fallback for the retry path. It is lazy and runs on the main thread only when
        // subscribed. It emits whatever is stored under orderId, possibly null, and posts
        // ORDER_UPDATED with it.
        Single<OrderDto> restoredFromModel = Single.fromCallable(() -> {
            Logger.debug(TAG, "Restoring order from model " + orderId);

            final OrderDto orderFromModel = getOrCopyOrder(orderId, false);
            Logger.debug(TAG, "Restored order from model " + orderFromModel);
            NotificationCenter.getInstance().post(NotificationCenter.ORDER_UPDATED, orderFromModel);

            return orderFromModel;
        }).subscribeOn(AndroidSchedulers.mainThread());

        // The store is fetched before each sync so that a missing payment instrument can be taken
        // from its payment processor.
        Single<PosBaseResponse<SyncOrderResponseDto>> serverSyncObservable = Application.getAppComponent().getStoreService().getStore(order.getStoreId())
                .flatMap(result -> {
                    final StoreFullDto currentStore = (StoreFullDto) result;
                    // && binds tighter than ||, so this reads: no payment type, or MOBILE without
                    // an instrument. In either case the store must support MOBILE.
                    if (order.paymentType == null || order.paymentType == OrderDto.PaymentType.MOBILE && order.paymentInstrument == null) {
                        if (currentStore.isPaymentTypeSupported(OrderDto.PaymentType.MOBILE)) {
                            order.paymentInstrument = currentStore.getPaymentProcessor().getPaymentInstrument(currentStore.id);
                            // The type is forced to MOBILE only when it was null or UNKNOWN. In
                            // the MOBILE-without-instrument case it already is MOBILE.
                            if (order.paymentType == null || order.paymentType == OrderDto.PaymentType.UNKNOWN) {
                                order.paymentType = OrderDto.PaymentType.MOBILE;
                            }
                        }
                    }
                    // The lambda builds the error text through buildInventoryErrorMessage against
                    // this same order.
                    return Application.getAppComponent().orderService().syncOrderWithErrors(order, (posErrorCode, baseMessage, errorExtrasList) -> buildInventoryErrorMessage(order, posErrorCode, baseMessage, errorExtrasList));
                })
                .onErrorResumeNext(error -> {
                    Throwable e = (Throwable) error;
                    if (e instanceof PosErrorContainer) {
                        PosErrorContainer containerException = (PosErrorContainer) e;
                        // These three codes are passed on unchanged without any second attempt.
                        if (containerException.containsError(PosErrorCode.MIN_DELIVERY_AMOUNT) ||
                                containerException.containsError(PosErrorCode.ADDRESS_NOT_IN_DELIVERY_ZONE) ||
                                containerException.containsError(PosErrorCode.INVALID_ORDER_TABLE)) {
                            return Single.error(e);
                        }
                    }
                    // While a payment is in process, the payment status is checked, then the store
                    // is fetched and the sync repeated once. An error on this path propagates.
                    if (e instanceof PosErrorContainer && ((PosErrorContainer) e).containsError(PosErrorCode.ORDER_PAYMENT_INPROCESS)) {
                        return Application.getAppComponent().orderService().checkPaymentStatus(orderId, order.getStoreId())
                                .flatMap(response -> {
                                    return Application.getAppComponent().getStoreService().getStore(order.getStoreId())
                                            .flatMap(result -> {
                                                final StoreFullDto currentStore = (StoreFullDto) result;
                                                if (order.paymentType == OrderDto.PaymentType.MOBILE && order.paymentInstrument == null) {
                                                    order.paymentInstrument = currentStore.getPaymentProcessor().getPaymentInstrument(currentStore.id);
                                                }
                                                return Application.getAppComponent().orderService().syncOrderWithErrors(order, (posErrorCode, baseMessage, errorExtrasList) -> buildInventoryErrorMessage(order, posErrorCode, baseMessage, errorExtrasList));
                                            });
                                });
                    }
                    return Single.error(e);
                });

        if (retry) {
            // The onErrorResumeNext below sees only the error that is left after the retry helper
            // is done.
            return RxRetryHelper.wrapCallable(() -> serverSyncObservable,
                    RxRetryHelper.dialogErrorHandler(null, false, true, null), "", AndroidSchedulers.mainThread())
                    .map(res -> syncResultToOrder.call((SyncOrderResponseDto) ((PosBaseResponse) res).result))
                    .onErrorResumeNext(error -> {
                        Throwable e = (Throwable) error;
                        // A UserCancelRetryAction is held as a PosExceptionExposedToUser;
                        // cancellations are not recorded as exceptions.
                        PosExceptionExposedToUser cancelledException = e instanceof UserCancelRetryAction ? (UserCancelRetryAction) e : null;
                        if (cancelledException == null) {
                            Logger.recordException(e);
                        }
                        // The error is shown on the main thread unless it carries one of the four
                        // codes listed in shouldRetryOnError.
                        if (shouldRetryOnError(e)) {
                            Application.mainHandler.post(() -> ErrorMessages.showError(e));
                        }
                        // Applies only to a logged-in account: the order moves to the account's
                        // default store and is synced once more without the retry dialog, and the
                        // result goes through the usual mapper.
                        if (e instanceof PosErrorContainer && ((PosErrorContainer) e).containsError(PosErrorCode.ORDER_TYPE_NOT_SUPPORTED) && Application.getAppComponent().getAccountService().isLoggedIn()) {
                            // the selected store doesn't support the order type - switch to the default store
                            return Application.getAppComponent().getAccountService().fetchDefaultStoreId()
                                    .flatMap(r -> {
                                        String storeId = (String) r;
                                        // Mutates the order's store in place and clears
                                        // storeChanged before the new sync.
                                        order.store.id = storeId;
                                        order.storeChanged = false;
                                        return Application.getAppComponent().getStoreService().getStore(storeId)
                                                .flatMap(result -> {
                                                    final StoreFullDto currentStore = (StoreFullDto) result;
                                                    if (order.paymentType == OrderDto.PaymentType.MOBILE && order.paymentInstrument == null) {
                                                        order.paymentInstrument = currentStore.getPaymentProcessor().getPaymentInstrument(currentStore.id);
                                                    }
                                                    return Application.getAppComponent().orderService().syncOrderWithErrors(order, (posErrorCode, baseMessage, errorExtrasList) -> buildInventoryErrorMessage(order, posErrorCode, baseMessage, errorExtrasList))
                                                            .map(syncResult -> {
                                                                return syncResultToOrder.call((SyncOrderResponseDto) ((PosBaseResponse) syncResult).result);
                                                            });
                                                });
                                    });
                        }
                        // MIN_DELIVERY_AMOUNT and ADDRESS_NOT_IN_DELIVERY_ZONE reach the caller as
                        // errors. INVALID_ORDER_TABLE does not: on this path it ends in the stored
                        // copy below.
                        if (e instanceof PosErrorContainer || e instanceof PosException) {
                            if (e instanceof PosErrorContainer && (
                                    ((PosErrorContainer) e).containsError(PosErrorCode.MIN_DELIVERY_AMOUNT) ||
                                            ((PosErrorContainer) e).containsError(PosErrorCode.ADDRESS_NOT_IN_DELIVERY_ZONE))) {
                                return Single.error(e);
                            }
                            if (cancelledException != null && cancelledException.cause instanceof PosErrorContainer) {
                                ((PosErrorContainer) cancelledException.cause).containsError(PosErrorCode.INVENTORY_ITEM_ENDED);
                            }
                        }
                        // Every other failure emits the stored copy instead of an error, so the
                        // caller gets the last known order.
                        return restoredFromModel;
                    });
        } else {
            // Without retry there is no dialog and no fallback; any error from
            // serverSyncObservable reaches the subscriber.
            return serverSyncObservable
                    .map(res -> syncResultToOrder.call((SyncOrderResponseDto) ((PosBaseResponse) res).result));
        }
    }

    /**
     * synchronized guards only building the Single, not the network work that runs on
     * subscription. If nothing is stored under the id, syncOrder receives null and emits its
     * "order is null" error.
     */
    public synchronized Single<OrderDto> refreshOrder(final String orderId) {
        return getLocalOrder(orderId)
                .flatMap(
                        orderDto -> syncOrder(((OrderDto) orderDto), false)
                );
    }

    /**
     * Replaces the item with the same order item id in the stored order and saves the order.
     *
     * @param newItem New state of the item.
     */
    public void updateOrderItem(OrderItem newItem, String orderId) {
        // Expects a stored order with this id. Ids are compared ignoring case, and the replaced
        // item moves to the end of the list. The break ends the loop right after the list is
        // changed, so iteration does not continue over a modified list. Without a match the item
        // is not added, but the order is still saved.
        OrderDto localOrder = getOrCopyOrder(orderId, false);

        if (localOrder.orderItems != null) {
            for (OrderItem product : localOrder.orderItems) {
                if (product.orderItemId.equalsIgnoreCase(newItem.orderItemId)) {
                    localOrder.orderItems.remove(product);
                    localOrder.orderItems.add(newItem);
                    break;
                }
            }
        }

        repository.save(localOrder);
    }

    /**
     * A stored DRAFT order gets the new payment fields locally before the request is made. The
     * server's answer is then applied to that object, or to a new OrderDto when nothing suitable
     * was cached, and saved only in the cached case.
     */
    public Single<OrderDto> updateOrderPayment(String orderId, PaymentInstrument activePaymentInstruments, BigDecimal cashChange, BigDecimal spentBonusPoints) {
        if (TextUtils.isEmpty(orderId)) {
            return Single.error(new IllegalArgumentException("Trying to update order payment properties without ID"));
        }

        // The request is built from these locals, not from the stored order, so it is sent the
        // same way whether or not an order is cached.
        OrderDto.PaymentType paymentType = activePaymentInstruments != null ? activePaymentInstruments.paymentType : null;
        // A null bonus amount is sent as zero.
        BigDecimal bonusPoints = spentBonusPoints == null ? BigDecimal.ZERO : spentBonusPoints;

        final OrderDto choosenOrder = repository.findById(orderId);
        if (choosenOrder != null && choosenOrder.orderStatus == OrderDto.OrderStatuses.DRAFT) {
            choosenOrder.paymentType = activePaymentInstruments != null ? activePaymentInstruments.paymentType : null;
            choosenOrder.paymentInstrument = activePaymentInstruments;
            choosenOrder.changeFrom = cashChange;
            repository.save(choosenOrder);
        }

        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getOrderApi().updatePaymentProperties(new UpdatePaymentPropertiesDto(orderId, paymentType, cashChange, bonusPoints), PosAccount.getToken(), orderId))
                .map(response -> {
                    final OrderDto order = choosenOrder == null ? new OrderDto(orderId) : choosenOrder;

                    order.applyHistoryDetailedOrder(((OrderResponse) response).result);
                    if (choosenOrder != null) {
                        repository.save(order);
                    }
                    return order;
                });
    }

    /**
     * Rebuilds the stored order's items against the current menu. An item is kept when its menu
     * item exists and every selected modifier is still offered; it is then rebuilt with the menu's
     * name, price and image. Every other item's name is returned, and the item is recorded in
     * unavailableOrderItems. The rebuilt list replaces the old one and is saved.
     */
    public List<String> getUnavailableItemNames(List<MenuCategoryDto> menuItems, String orderId) {
        List<OrderItem> updatedItems = new ArrayList<>();
        OrderDto order = getOrCopyOrder(orderId, false);
        List<String> unavailables = new ArrayList<>();

        if (order == null) {
            return unavailables;
        }

        // The loop runs over a copy, while the rebuilt items are collected in updatedItems and the
        // old list is swapped out only at the end.
        List<OrderItem> checkingItems = new ArrayList<>();
        if (order.orderItems != null) {
            checkingItems.addAll(order.orderItems);
        }

        // Nested categories are flattened so that every menu item is reached by the two loops
        // below.
        List<MenuCategoryDto> flattenMenuItems = MenuCategoryDto.flatten(menuItems);
        for (OrderItem orderItem : checkingItems) {
            // set only when the menu item was found and all of its selected modifiers are still available
            boolean isAdded = false;

            for (MenuCategoryDto category : flattenMenuItems) {
                for (MenuItemDto item : category.menuItems) {
                    // The !isAdded guard means the first menu item matched across all categories
                    // is used; later matches are ignored.
                    if (orderItem.menuItemId.equals(item.menuItemId) && !isAdded) {
                        StringBuilder orderItemDescription = new StringBuilder();

                        //copy item for modifiers conflict resolver
                        MenuItemDto itemCopy = JsonUtils.getGson().fromJson(JsonUtils.getGson().toJson(item), MenuItemDto.class);
                        // Collects the selected modifiers from the copied menu item so that their
                        // price total can be computed.
                        List allSelectedModifiers = new ArrayList<>();
                        if (!CryptoUtils.isCollectionEmpty(itemCopy.relatedModifiers)) {
                            ModifierSelectionState.forEachRelatedView(itemCopy.relatedModifiers, orderItem, allSelectedModifiers::addAll);
                        }

                        if (!CryptoUtils.isCollectionEmpty(itemCopy.modifierGroups)) {
                            ModifierSelectionState.forEachCommonGroup(itemCopy.modifierGroups, orderItem, allSelectedModifiers::addAll);
                        }

                        // The modifiers' total price is computed from that selection and the
                        // item's awards info, and later added to the base price.
                        BigDecimal modifiersTotal = ModifierSelectionState.calculatePrice(allSelectedModifiers, itemCopy.awardsInfo).primaryAmount;

                        boolean isModifiersAvailable = true;
                        String separator = "";
                        List<OrderingModifierRequestDto> selectedRelatedModifiers = new ArrayList<>();
                        if (orderItem.relatedModifiers != null) {
                            for (OrderingModifierRequestDto selectedModifier : orderItem.relatedModifiers) {
                                boolean isFound = false;
                                // Every selected related modifier must exist in the menu item. A
                                // missing one marks the whole order item unavailable, but the loop
                                // still goes on so the description stays complete.
                                for (MenuRelatedModifierResponseDto itemModifier : item.getAllRelatedModifiers()) {
                                    if (selectedModifier.modifierId.equals(itemModifier.relatedModifierId)) {
                                        isFound = true;
                                        OrderingModifierRequestDto copy = selectedModifier.copy();
                                        selectedRelatedModifiers.add(copy);
                                        orderItemDescription.append(separator);
                                        orderItemDescription.append(itemModifier.name);
                                        orderItemDescription.append(" (");
                                        // For example, quantity 3 gives "Cheese (3 x price)",
                                        // while quantity 1 gives "Cheese (price)".
                                        if (copy.quantity > 1) {
                                            orderItemDescription.append(copy.quantity);
                                            orderItemDescription.append(" x ");
                                        }
                                        orderItemDescription.append(CustomerFormatHelper.formatPriceValue(itemModifier.priceWithPromo));
                                        orderItemDescription.append(")");
                                        // The separator is empty before the first line and a
                                        // newline afterwards, so lines are joined without a
                                        // leading break.
                                        separator = "\n";
                                    }
                                }
                                if (!isFound) {
                                    isModifiersAvailable = false;
                                }
                            }
                        }

                        List<OrderingModifierRequestDto> selectedCommonModifiers = new ArrayList<>();
                        if (orderItem.commonModifiers != null) {
                            for (OrderingModifierRequestDto selectedModifier : orderItem.commonModifiers) {
                                boolean isFound = false;
                                // A menu item without modifier groups no longer offers the
                                // selected modifier, so the item is unavailable.
                                if (item.modifierGroups == null) {
                                    // The break skips checking the remaining common modifiers,
                                    // since the item is already unavailable.
                                    isModifiersAvailable = false;
                                    break;
                                }
                                // Common modifiers are searched across all groups and their
                                // children, with the same description format as related modifiers.
                                for (MenuCommonModifierGroupResponseDto groupDto : item.modifierGroups) {
                                    for (MenuCommonModifierResponseDto itemModifier : groupDto.children) {
                                        if (selectedModifier.modifierId.equals(itemModifier.modifierId)) {
                                            isFound = true;
                                            OrderingModifierRequestDto copy = selectedModifier.copy();
                                            selectedCommonModifiers.add(copy);
                                            orderItemDescription.append(separator);
                                            orderItemDescription.append(itemModifier.name);
                                            orderItemDescription.append(" (");
                                            if (copy.quantity > 1) {
                                                orderItemDescription.append(copy.quantity);
                                                orderItemDescription.append(" x ");
                                            }
                                            orderItemDescription.append(CustomerFormatHelper.formatPriceValue(itemModifier.priceWithPromo));
                                            orderItemDescription.append(")");
                                            separator = "\n";
                                        }
                                    }
                                }
                                if (!isFound) {
                                    isModifiersAvailable = false;
                                }
                            }
                        }

                        if (isModifiersAvailable) {
                            isAdded = true;

                            OrderItem orderItemNew = new OrderItem();
                            // Each ternary yields the same value either way, so the nutrition
                            // totals are plain copies.
                            orderItemNew.totalKiloCalories = orderItem.totalKiloCalories == null ? null : orderItem.totalKiloCalories;
                            orderItemNew.totalProtein = orderItem.totalProtein == null ? null : orderItem.totalProtein;
                            orderItemNew.totalCarbohydrate = orderItem.totalCarbohydrate == null ? null : orderItem.totalCarbohydrate;
                            orderItemNew.totalFat = orderItem.totalFat == null ? null : orderItem.totalFat;
                            orderItemNew.orderItemId = orderItem.orderItemId;
                            orderItemNew.relatedModifiers = selectedRelatedModifiers;
                            orderItemNew.commonModifiers = selectedCommonModifiers;
                            orderItemNew.menuItemId = item.menuItemId;
                            // A stored quantity of 0 becomes 1.
                            orderItemNew.quantity = orderItem.quantity == 0 ? 1 : orderItem.quantity;
                            orderItemNew.weight = orderItem.weight;
                            orderItemNew.name = item.name;
                            orderItemNew.note = orderItem.note;
                            // For weighted items, the weight is added to the name and the base
                            // price is the unit price times the weight. For example, price 10 and
                            // weight 0.5 give 5.
                            if (orderItemNew.weight != null && orderItemNew.weight.compareTo(BigDecimal.ZERO) > 0) {
                                orderItemNew.name += " " + CustomerFormatHelper.formatQuantity(Application.getInstance(), orderItemNew.weight, item.uom);
                                orderItemNew.localBasePrice = item.priceWithPromo.multiply(orderItemNew.weight);
                            } else {
                                orderItemNew.localBasePrice = item.priceWithPromo;
                            }
                            // Both totals are the base price plus the modifiers total. For
                            // example, base 5 with modifiers 2 gives 7.
                            orderItemNew.totalPrice = orderItemNew.localTotalPrice = orderItemNew.localBasePrice.add(modifiersTotal);
                            // Set from whether the menu item has modifiers at all, not from the
                            // availability check above.
                            orderItemNew.isModifiersAvailable = !item.hasNoModifiers();
                            orderItemNew.image = item.image;
                            String menuDescription = orderItemDescription.toString();
                            // The list of chosen modifiers is preferred; the menu description is
                            // used only when none were chosen.
                            if (!TextUtils.isEmpty(menuDescription)) {
                                orderItemNew.description = menuDescription;
                            } else {
                                orderItemNew.description = item.description;
                            }

                            // Nutrition is recomputed from the menu item onto the new item, after
                            // the totals copied above.
                            NutritionCalculator.computeNutrition(item, orderItemNew);
                            updatedItems.add(orderItemNew);
                        }
                    }
                }
            }

            // The returned name is the stored item's old name, not the menu's.
            if (!isAdded) {
                unavailables.add(orderItem.name);
                // This list accumulates across calls; nothing here clears it.
                if (order.unavailableOrderItems == null) {
                    order.unavailableOrderItems = new ArrayList<>();
                }
                order.unavailableOrderItems.add(new UnavailableOrderItem(orderItem));
            }
        }

        // Unavailable items drop out of the order here; they remain only in unavailableOrderItems.
        order.orderItems = updatedItems;
        repository.update(order);

        return unavailables;
    }

    /** Now, under the name the time pickers read it by. */
    public Calendar currentCalendar() {
        return getCurrentCalendar();
    }

    /**
     * Deferred lookup like getLocalOrder. It uses exact id equality, unlike the case-insensitive
     * match in updateOrderItem, and emits null when the order or item is missing.
     */
    public Single<OrderItem> getOrderItem(String orderId, String orderItemId) {
        return getLocalOrder(orderId).map(order -> {
            if (order != null && order.orderItems != null) {
                for (OrderItem item : order.orderItems) {
                    if (item.orderItemId.equals(orderItemId)) {
                        return item;
                    }
                }
            }
            return null;
        });
    }

    /** The cart's names: a draft order saved (merged into a stored one of the same id or store). */
    public void addOrder(OrderDto order) {
        saveOrder(order);
    }

    /**
     * Same as addOrder: merges into a stored order with the same id or into the store's recent
     * draft.
     */
    public void updateOrder(OrderDto order) {
        saveOrder(order);
    }

    /**
     * Delegates to findRecentDraftOrder, so calling it can remove outdated drafts and reset the
     * first order's delivery time.
     */
    public OrderDto getOrder(String storeId, boolean filterByStore) {
        return findRecentDraftOrder(storeId, filterByStore);
    }

    /** The store's most recent draft order, under the name the menu screens use. */
    public OrderDto getStoreOrder(String storeId, boolean filterByStore) {
        // Same side effects as getOrder: outdated drafts are removed from storage.
        return findRecentDraftOrder(storeId, filterByStore);
    }

    /** The order's items that the menu no longer offers. */
    public List<String> getMissingItemIds(List<MenuCategoryDto> menuItems, String orderId) {
        // The returned list holds item names, not ids, and calling it rewrites the stored order's
        // items.
        return getUnavailableItemNames(menuItems, orderId);
    }

    /** Keeps the edited draft order (the cart's rows changed) in the local store. */
    public void getOrCreateDraftOrder(OrderDto order) {
        // This overload only saves; unlike the overload taking ids, it returns nothing.
        saveOrder(order);
    }

    /** The store's cached draft order, under the name the scanner screen uses. */
    public OrderDto getCachedOrder(String storeId, boolean filterByStore) {
        // Delegates to findRecentDraftOrder, with its pruning and delivery-time side effects.
        return findRecentDraftOrder(storeId, filterByStore);
    }

    /** The store's recent draft order and the cache reset, under the names the order screen uses. */
    public OrderDto findOrderByNumber(String storeId, boolean filterByStore) {
        // Despite its parameters, no number is looked up; this is the store's recent draft search.
        return findRecentDraftOrder(storeId, filterByStore);
    }

    /**
     * Removes every stored order through repository.clear.
     */
    public void resetCurrentOrder() {
        clearOrderCache();
    }

    /** Empties the cart: every local order is dropped (the store screen does it before opening a menu). */
    public void clear() {
        clearOrderCache();
    }

    /** The courier's details of a delivery order (where the driver is), as the order's detail screen polls them. */
    public Single<app.order.response.OrderDeliveryDetailsResponse> fetchOrderDeliveryRepo(String orderId) {
        // The order id is passed twice, in the same argument pattern as the other order API calls.
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getOrderApi().getDeliveryDetails(orderId, PosAccount.getToken(), orderId));
    }

    /**
     * Places an earlier order again: the server answers with the new draft order, which replaces the cached orders
     * and is handed on as the order shown on the order screen.
     */
    public Single<com.mirotra.customer.core.order.vo.OrderVo> repeatOrder(com.mirotra.customer.core.order.network.dtos.RepeatOrderDto request) {
        // The cached orders are cleared before saving, so saveOrder normally has nothing to merge
        // the new order into. The view object is built for the new order's own store, with the
        // other arguments left null.
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getOrderApi().repeatOrder(request, PosAccount.getToken()))
                .map(response -> {
                    OrderDto newOrder = response.result;
                    clearAllOrders();
                    saveOrder(newOrder);
                    return Application.getAppComponent().getOrderVoFactory().createOrderVo(newOrder, null, newOrder.store, null, null);
                });
    }

    /** Cancels the order on the server (the order's delete); emits a message once it is gone. */
    public Observable<String> cancelOrder(String orderId) {
        // Same eager behaviour as deleteOrder: the request starts at call time and the local copy
        // is removed on success.
        return deleteOrder(orderId);
    }

    /** The stored order the home screen opens a category into (getFirstOrder); null when none is stored. */
    public OrderDto getOrder() {
        // Returns the first element of getAll, or null when nothing is stored.
        return getFirstOrder();
    }

    /** Links the order with this id (read from its QR code) to the signed-in customer. */
    public Single<PosBaseResponse> addOrderToCustomer(com.mirotra.customer.core.order.network.dtos.AddOrderToCustomerDto dto) {
        // Only sends the request; nothing is read from or written to local storage.
        return SuccessErrorCallback.fromCall(() -> ApiClientManager.getOrderApi().addOrderToCustomer(dto, PosAccount.getToken()));
    }

    /** Sets the order's payment instrument, change and tip on the server (updateOrderPayment), as the payment view models call it. */
    public Single<OrderDto> updateOrder(String orderId, PaymentInstrument paymentInstrument, BigDecimal changeFrom, BigDecimal tipAmount) {
        // The fourth argument is sent as updateOrderPayment's bonus-points value, so null becomes
        // zero.
        return updateOrderPayment(orderId, paymentInstrument, changeFrom, tipAmount);
    }

    /** The stored order (getOrder), as the main store button reads its store. */
    public OrderDto getOrderDto() {
        // Goes through getOrder to getFirstOrder, so it depends on the order of getAll.
        return getOrder();
    }
}
