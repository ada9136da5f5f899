/*
 * Presenter for a checkout screen that keeps one order view model in the order field and turns the
 * view's events into edits of that model. loadOrderDetails or mapError builds the model from the
 * stored order, the profile and the store, and most handlers read order without a null check, so
 * one of those must finish first. Each edit copies the model into a new OrderDto and then either
 * caches it locally or sends it through saveOrder or updateOrderRemote. Those two merge the
 * server's answer back into order, re-render it, and turn failures into errorType. openStore asks
 * nextStep which checkout step is missing, opens the screen for that step, and pays or confirms
 * only when the step is CONFIRM or PAY.
 */
package com.mirotra.customer.core.order.presenters;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import analytics.Analytics;
import app.resources.BuildConfig;
import legal.LegalDocument;
import app.order.MenuModel;
import app.modifier.ItemPrice;
import orderscreen.OrderView;
import loading.LoadingListener;

import com.mirotra.customer.R;
import com.mirotra.customer.core.auth.PosAccount;
import com.mirotra.customer.core.base.errors.PosException;
import com.mirotra.customer.core.common.analytics.firebase.CheckoutStep;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.helpers.NotificationCenter;
import com.mirotra.customer.core.common.helpers.PreferenceStore;
import com.mirotra.customer.core.common.helpers.ToastHelper;
import com.mirotra.customer.core.common.misc.CategoryItem;
import com.mirotra.customer.core.common.misc.ListItem;
import com.mirotra.customer.core.common.misc.PosLocation;
import com.mirotra.customer.core.common.misc.StringRegistry;
import com.mirotra.customer.core.common.models.AddressModel;
import com.mirotra.customer.core.common.models.PaymentProcessorType;
import com.mirotra.customer.core.common.network.dtos.TableDto;
import com.mirotra.customer.core.common.network.errors.PosErrorCode;
import com.mirotra.customer.core.common.network.errors.PosErrorContainer;
import com.mirotra.customer.core.common.network.misc.JsonUtils;
import com.mirotra.customer.core.common.storage.SavedAddressStorage;
import com.mirotra.customer.core.common.utils.ApiClientManager;
import com.mirotra.customer.core.common.views.floorplan.TableButton;
import com.mirotra.customer.core.legal.fragments.ShowLegalInfoFragment;
import com.mirotra.customer.core.order.errors.OrderItemsInvalidException;
import com.mirotra.customer.core.order.fragments.AddPromoCodeFragment;
import com.mirotra.customer.core.order.model.OrderModel;
import com.mirotra.customer.core.order.network.dtos.AvailableGiftsResponseDto;
import com.mirotra.customer.core.order.network.dtos.GiftItemResponseDto;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.order.network.dtos.OrderItem;
import com.mirotra.customer.core.order.vo.HistoryOrderVo;
import com.mirotra.customer.core.order.vo.OrderDelayOption;
import com.mirotra.customer.core.order.vo.OrderVo;
import com.mirotra.customer.core.order.vo.ShortHistoryOrderVo;
import com.mirotra.customer.core.payment.models.PaymentInstrument;
import com.mirotra.customer.core.payment.models.TipsSelection;
import com.mirotra.customer.core.profile.network.dtos.ProfileAddressDto;
import com.mirotra.customer.core.profile.network.dtos.ProfileDto;
import com.mirotra.customer.core.store.misc.AddNewAddressParams;
import com.mirotra.customer.core.store.network.dtos.AddressDto;
import com.mirotra.customer.core.store.network.dtos.CompactDeliveryZoneDto;
import com.mirotra.customer.core.store.network.dtos.DeliveryZoneDto;
import com.mirotra.customer.core.store.network.dtos.ListResponse;
import com.mirotra.customer.core.store.network.dtos.ServiceTypeDto;
import com.mirotra.customer.core.store.network.dtos.StoreFullDto;
import com.mirotra.customer.core.store.network.dtos.StoreLessDto;
import com.mirotra.customer.core.store.network.dtos.SupportedPaymentTypeDto;
import com.mirotra.customer.core.store.network.dtos.TenantDeliveryZonesRequestDto;
import com.mirotra.customer.core.store.network.dtos.TenantFullDto;
import com.mirotra.customer.core.store.network.dtos.TenantLessDto;
import com.mirotra.customer.core.store.vo.MenuItemVo;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import callbacks.ItemOwner;
import rx.Observable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

/**
 * The implemented interface is the one in this package and is named in full because the view
 * field's type is the imported orderscreen.OrderView. The class also observes NotificationCenter
 * events and registers for EVENT_ONE in its constructor.
 */
public class OrderPresenter implements com.mirotra.customer.core.order.presenters.OrderView, NotificationCenter.EventObserver {
    public static final String TAG = "OrderActivityPresenter";

    /**
     * Package-private so that the inject call in the constructor can fill it. Every orderService
     * call depends on that injection having run.
     */
    OrderModel orderService;

    private final OrderView view;
    private final boolean editable;

    /**
     * Passed unchanged as the reporter reason to the OrderVo factory in loadOrderDetails and
     * mapError.
     */
    private final String sourceTag;
    /**
     * Changes over time: loadOrderDetails, mapError and setShowPrice reassign it, and saveOrder
     * sets it to the new store's id when a sync moves the order to another store.
     */
    private String storeId;
    /**
     * Reassigned by loadOrderDetails, mapError, setShowPrice and formatName. Stored-order lookups
     * such as getOrCopyOrder and getLocalOrder go through whatever value it holds at the time of
     * the call.
     */
    private String orderId;

    /**
     * onAddressClicked registers a key here before loading tenant delivery zones and unregisters
     * it when the chain is unsubscribed.
     */
    private final StringRegistry reporter = new StringRegistry();

    /**
     * Entries of the action list the view currently shows. getCancelListener looks up a clicked
     * entry by its position here, so this list must be the one that was last passed to
     * showActionItems. onPause, onAddressClicked and onClose reset it.
     */
    private List<ListItem> actionItems;

    /**
     * Current order view model. It stays null until loadOrderDetails or mapError has emitted;
     * getReservations, openStore, loadStores, getOrderDate, selectInstrument and onAction check
     * for null, and most other handlers do not.
     */
    private OrderVo order;

    /**
     * Order total minus the current tips, computed in onCardSelected right before applyTipsAmount
     * adds the new tips back. applyTipsAmount has no other source for it, so it must be set before
     * that method runs.
     */
    BigDecimal amountWithoutTips = null;

    private final SavedAddressStorage addressCache = new SavedAddressStorage();

    /**
     * Saved addresses taken from the profile in buildOrderVo. showAddressPicker lists them, and
     * onAction appends a newly chosen address whose id is not yet in the list.
     */
    private List<AddressModel> addresses;

    /**
     * editable is only echoed back by isEditable. orderId and storeId are starting values that
     * later loads may replace.
     */
    public OrderPresenter(OrderView orderView,
                          String orderId,
                          String storeId,
                          boolean editable,
                          String sourceTag) {
        this.view = orderView;
        this.orderId = orderId;
        this.storeId = storeId;
        this.editable = editable;
        this.sourceTag = sourceTag;

        // Fills orderService before the constructor returns, so any presenter method may use it.
        Application.getAppComponent().inject(this);

        // Registers for EVENT_ONE only; onNotification ignores every other event id.
        view.getNotificationRegistrations().addObserver(this, NotificationCenter.EVENT_ONE);
    }

    /**
     * Replaces the profile's address list with the result of a new SavedAddressStorage's
     * filterSavedAddresses. A null profile or a null address list is left as it is.
     */
    private void sanitizeProfileAddresses(ProfileDto profileDto) {
        if (profileDto != null && profileDto.addresses != null) {
            profileDto.addresses = new SavedAddressStorage().filterSavedAddresses(profileDto.addresses);
        }
    }

    /**
     * The factory builds the view model. The method then keeps the profile's addresses in the
     * addresses field, using an empty list when there are none, and fills in a default delivery
     * address. profileDto must be non-null, because getAddressModels is called on it without a
     * check.
     */
    private OrderVo buildOrderVo(OrderDto orderDto, ProfileDto profileDto, StoreFullDto storeFullDto, String reporterReason, PosErrorCode errorType) {
        // Saved addresses are filtered only in builds where BuildConfig.ENVIRONMENT is set.
        // onAction records chosen addresses under the same condition.
        if (BuildConfig.ENVIRONMENT != null) {
            sanitizeProfileAddresses(profileDto);
        }

        final OrderVo vo = Application.getAppComponent().getOrderVoFactory().createOrderVo(orderDto, profileDto, storeFullDto, reporterReason, errorType);

        addresses = profileDto.getAddressModels();
        if (addresses == null) {
            addresses = new ArrayList<>();
        }

        // A default address is filled in only when the factory set none and the order has no
        // deliveryAddressId. The first address flagged isDefault wins: for [A, B default, C
        // default], B is used. With no default address, deliveryAddress stays null.
        if (vo.deliveryAddress == null && TextUtils.isEmpty(orderDto.deliveryAddressId)) {
            ProfileAddressDto primaryAddress = null;
            for (AddressModel address : addresses) {
                if (address.isDefault) {
                    primaryAddress = address.toProfileAddress();
                    break;
                }
            }
            if (primaryAddress != null) {
                vo.deliveryAddress = primaryAddress;
            }
        }

        return vo;
    }

    private Single<PaymentInstrument> fetchPaymentInstrument(String storeId) {
        // Bindings are fetched on the IO scheduler and the result is delivered on the scheduler
        // from AndroidSchedulers.mainThread(). Only the first binding is used, and an empty or missing list gives
        // null.
        return Application.getAppComponent().getPaymentRepository().getBindings(storeId).subscribeOn(Schedulers.io()).map(value -> {
            if (value != null && value.result != null && value.result.results != null && !value.result.results.isEmpty()) {
                return value.result.results.get(0).toPaymentInstrument();
            } else {
                return null;
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Looks only at the first service type whose orderType matches the order, and maps each
     * payment type it lists to that order type. With DELIVERY offering CASH and MOBILE, an order
     * of type DELIVERY gives {CASH to DELIVERY, MOBILE to DELIVERY}. When no service type matches,
     * or the match lists no payment types, the map holds just UNKNOWN. Callers test for the key
     * MOBILE to decide whether to fetch a saved binding before saving.
     */
    private Map<OrderDto.PaymentType, OrderDto.OrderType> mapPaymentTypesToOrderTypes(StoreLessDto storeLessDto, OrderVo orderVo) {
        Map<OrderDto.PaymentType, OrderDto.OrderType> paymentTypes = new HashMap<>();
        List<ServiceTypeDto> serviceTypeDtos = storeLessDto.serviceTypes;
        for (ServiceTypeDto serviceTypeDto : serviceTypeDtos) {
            if (serviceTypeDto.orderType == orderVo.orderType) {
                for (SupportedPaymentTypeDto paymentType : serviceTypeDto.paymentTypes) {
                    paymentTypes.put(paymentType.paymentType, serviceTypeDto.orderType);
                }
                break;
            }
        }
        if(paymentTypes.isEmpty()) {
            paymentTypes.put(OrderDto.PaymentType.UNKNOWN, orderVo.orderType);
        }
        return paymentTypes;
    }

    private Single<ProfileDto> loadProfile() {
        return Application.getAppComponent().getProfileCache().getProfile(true);
    }

    /**
     * Before order is built, the store comes from the locally stored order for orderId. After
     * that, order.store is reused without a new load, so store changes made on the server show up
     * only after the order is reloaded.
     */
    private Single<StoreFullDto> currentStore() {
        if (order == null) {
            return orderService.getLocalOrder(orderId).map(orderDto -> orderDto.store);
        }

        return Single.just(order.store);
    }

    /**
     * Unlike getSupportedPaymentTypes, this checks every service type with the given order type,
     * not only the first. It returns true as soon as one of them lists the payment type, and false
     * when the store has no service types at all.
     */
    private boolean isPaymentTypeSupported(OrderDto.PaymentType paymentType, OrderDto.OrderType orderType, StoreFullDto storeFullDto) {
        for (ServiceTypeDto serviceTypeDto : storeFullDto.serviceTypes) {
            if (serviceTypeDto.orderType == orderType) {
                for (SupportedPaymentTypeDto paymentTypeDto : serviceTypeDto.paymentTypes) {
                    if (paymentTypeDto.paymentType == paymentType) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Appends to actionItems, so the caller must reset that list first. Each saved address becomes
     * an entry. Addresses outside every given zone are hidden and disabled, and tapping one only
     * shows a toast. Tapping one inside a zone passes it to onAction. The last entry opens the
     * add-address screen.
     */
    private void showAddressPicker(List<DeliveryZoneDto> zones) {
        for (AddressModel address : addresses) {
            // Checked once per address when the list is built; the click handler uses this
            // captured result and does not check the zones again.
            boolean inDeliveryZone = DeliveryZoneDto.findZoneContaining(address.toLatLng(), zones) != null;
    
            ListItem item = new ListItem(CustomerFormatHelper.describeLocation(address), (object) -> {
                if (inDeliveryZone) {
                    onAction(address);
                } else {
                    ToastHelper.showToast(R.string.store_boundaries_error);
                }
            }, ListItem.ListItemType.ADDRESS);

            item.setIcon(R.drawable.ic_done_primary_color);
            // getCancelListener keeps the dialog open after clicks on entries whose visible flag
            // is false.
            item.visible = inDeliveryZone;
            item.enabled = inDeliveryZone;

            actionItems.add(item);
        }

        actionItems.add(new ListItem(Application.getContext().getString(R.string.label_add_new_address), object -> {
            AddNewAddressParams createParams = new AddNewAddressParams();
            // The new-address screen gets the store's country code, or null when the store has no
            // address, together with the same zones that were used for filtering above.
            AddressDto storeAddress = order.store.address;
            createParams.countryCode = storeAddress != null ? storeAddress.countryCode : null;
            createParams.deliveryZones = zones;

            view.openAddNewAddress(createParams);
        }, ListItem.ListItemType.ADD_ADDRESS));

        Analytics.logFunnelStep(CheckoutStep.FUNNEL_STEP_ADDRESS);
        view.showActionItems(actionItems);
    }

    /**
     * Merges an edited dto back into the view model. With no model loaded it only logs a warning.
     */
    private void applyOrderEdition(OrderDto orderDto) {
        if (order == null) {
            Logger.logWarning(TAG, "onOrderEditionDone: order vo is null");
            return;
        }

        order.updateFromDto(orderDto);
    }

    /** The instruments as the processor's raw Single emits them (a list of PaymentInstrument). */
    @SuppressWarnings("unchecked")
    private List<PaymentInstrument> filterPaymentInstruments(StoreFullDto store, Object instruments) {
        // The cast is unchecked: only the list reference is converted, and the element types are
        // not checked here.
        return filterPaymentInstruments(store, (List<PaymentInstrument>) instruments);
    }

    /**
     * Builds the instrument list in the order of store.supportedPaymentTypes and keeps only types
     * that the order's current order type allows. MOBILE is kept only when the processor is not
     * disabled and the store has a non-empty processor hash; the loaded instruments then follow it
     * directly. For a store with [CASH, MOBILE], an enabled processor and two saved cards, the
     * result is [CASH, MOBILE, card1, card2].
     */
    private List<PaymentInstrument> filterPaymentInstruments(StoreFullDto store, List<PaymentInstrument> insruments) {
        List<PaymentInstrument> supportedPaymentTypes = new ArrayList<>();

        List<OrderDto.PaymentType> storePaymentTypes = getSupportedPaymentTypes(store);
        for (SupportedPaymentTypeDto type : store.supportedPaymentTypes) {
            if (!storePaymentTypes.contains(type.paymentType))
                continue;

            if(type.paymentType == OrderDto.PaymentType.MOBILE) {
                boolean isPaymentProcessorEnabled = !store.getPaymentProcessor().settings.disabled;
                if(!isPaymentProcessorEnabled || TextUtils.isEmpty(store.paymentProcessorHash)) {
                    continue;
                }
                supportedPaymentTypes.add(PaymentInstrument.forPaymentType(type.paymentType, store.paymentProcessorType));

                if(insruments != null)
                    supportedPaymentTypes.addAll(insruments);
            } else {
                supportedPaymentTypes.add(PaymentInstrument.forPaymentType(type.paymentType, store.paymentProcessorType));
            }
        }

        return supportedPaymentTypes;
    }

    private void saveTipsAmount(String orderLocalId, BigDecimal tipsAmount) {
        // The key is scoped per order. toPlainString writes the amount without exponent notation,
        // so 1.50 is stored as "1.50".
        PreferenceStore.putString("tips_amount_" + orderLocalId, tipsAmount.toPlainString());
    }

    /**
     * The new total is amountWithoutTips plus the tips. With an amount of 20.00 that holds 2.00 of
     * tips, the base is 18.00, and tips of 2.70 give 20.70. The overlay is switched on and off
     * around a synchronous render.
     */
    private void applyTipsAmount(BigDecimal tipsAmount) {
        view.setLoadingOverlay(true);
        order.amount = amountWithoutTips.add(tipsAmount);
        order.tipsAmount = tipsAmount;
        view.renderOrder(order);
        view.setLoadingOverlay(false);
    }

    /**
     * Syncs the dto to the server and merges the result into the view model. originStoreId is read
     * from the stored order before the sync so that a store change made by the server can be
     * detected afterwards. The subscription is added to the view, so it ends along with the view's
     * other subscriptions.
     */
    private void saveOrder(OrderDto order) {
        view.setLoadingOverlay(true);

        OrderDto originalDto = orderService.getOrCopyOrder(order.orderId, false);
        String originStoreId = originalDto != null ? originalDto.getStoreId() : null;

        view.addSubscription(
                orderService.syncOrder(order, true)
                        .subscribe(orderDto -> {
                            // A payment type that the returned order type and store do not offer
                            // is reset to UNKNOWN and its instrument dropped, before the dto is
                            // merged. An order that is already UNKNOWN is left alone.
                            if (!isPaymentTypeSupported(order.paymentType, orderDto.orderType, orderDto.store)
                                    && order.paymentType != OrderDto.PaymentType.UNKNOWN) {
                                orderDto.paymentType = OrderDto.PaymentType.UNKNOWN;
                                orderDto.paymentInstrument = null;
                            }

                            view.setLoadingOverlay(false);
                            this.order.errorType = null;
                            BigDecimal tipsAmount = this.order.tipsAmount;
                            // The total is rebuilt as the server amount plus the tips held in the
                            // view model, so locally chosen tips survive the sync.
                            this.order.amount = orderDto.amount.add(tipsAmount);
                            this.order.tipsAmount = tipsAmount;
                            this.order.updateFromDto(orderDto);
                            
                            view.renderOrder(this.order);
                            // Points stay enabled while the points spent do not exceed the order's
                            // maximum: 300 spent against a maximum of 500 keeps them enabled, and
                            // 600 disables them.
                            view.setPointsEnabled(orderDto.pointsSpent <= orderDto.maxPointsUsableForOrder);

                            // With no stored order, originStoreId is null, equals returns false,
                            // and the store-change event is still posted. The event carries the
                            // new dto and the old store id.
                            if (!this.order.store.id.equals(originStoreId)) {
                                storeId = orderDto.store.id;
                                NotificationCenter.getInstance().post(
                                        NotificationCenter.EVENT_TWO,
                                        orderDto,
                                        originStoreId);
                            }
                        }, throwable -> {
                            Logger.logException(throwable);
                            view.setLoadingOverlay(false);

                            // ORDER_TYPE_NOT_SUPPORTED only resets storeChanged and does not
                            // return, so it then falls through to the checks below. Without a
                            // delivery-amount or zone error it ends as UNEXPECTED_ERROR.
                            if (throwable instanceof PosErrorContainer) {
                                PosErrorContainer errorContainer = (PosErrorContainer) throwable;

                                if (errorContainer.containsError(PosErrorCode.ORDER_TYPE_NOT_SUPPORTED)) {
                                    if (Application.getAppComponent().getSessionRepository().canChangeStore()) {
                                        this.order.storeChanged = false;
                                        view.renderOrder(this.order);
                                    }
                                }
                                if (errorContainer.containsError(PosErrorCode.MIN_DELIVERY_AMOUNT)
                                        || errorContainer.containsError(PosErrorCode.ADDRESS_NOT_IN_DELIVERY_ZONE)) {
                                    // The code stored is that of the container's first error,
                                    // whichever of the two codes matched.
                                    this.order.errorType = errorContainer.getFirstError().getCode();
                                    view.renderOrder(this.order);
                                } else {
                                    this.order.errorType = PosErrorCode.UNEXPECTED_ERROR;
                                    view.renderOrder(this.order);
                                }
                            } else {
                                this.order.errorType = PosErrorCode.UNEXPECTED_ERROR;
                                view.renderOrder(this.order);
                            }
                        })
        );
    }

    @Override
    public void hideError() {

    }

    private void showStoreSelection() {
        view.showRetryState();
    }

    /**
     * Loads the store's menu and asks the order model which items of this order it no longer
     * contains. A non-empty list of names becomes an OrderItemsInvalidException, which openStore
     * handles by clearing the order's items.
     */
    private Single<OrderVo> validateOrderItems(OrderVo orderVo) {
        return MenuModel.getInstance().getMenu(orderVo.store.id).flatMap(menu -> {
            List<String> unavailableOrderItems = Application.getAppComponent().getOrderModel().getUnavailableItemNames(menu, orderVo.orderId);

            if (unavailableOrderItems.isEmpty()) {
                return Single.just(orderVo);
            }

            return Single.error(new OrderItemsInvalidException(unavailableOrderItems));
        });
    }

    /**
     * Changes the dto in place and emits the same instance. When the store does not offer the
     * order type, the first service type's type is used instead; an empty list leaves it
     * unchanged. isEnabled is not consulted for either check. A payment type that the resulting
     * order type does not list becomes UNKNOWN with no instrument: DINE_IN with CARD against a
     * store offering only TAKE_OUT with CASH turns into TAKE_OUT with UNKNOWN. A null payment type
     * is kept.
     */
    private Single<OrderDto> normalizeOrderDto(OrderDto orderDto, List<ServiceTypeDto> serviceTypes) {
        return Single.create(emitter -> {
            OrderDto.OrderType orderType = orderDto.orderType;
            boolean orderTypeExists = serviceTypes.stream().anyMatch(serviceTypeDto -> serviceTypeDto.orderType == orderType);
            if (!orderTypeExists) {
                serviceTypes.stream().findFirst().ifPresent(serviceTypeDto -> orderDto.orderType = serviceTypeDto.orderType);
            }

            OrderDto.PaymentType previousPaymentType = orderDto.paymentType;
            if (previousPaymentType != null) {
                boolean paymentTypeExists = serviceTypes.stream().filter(serviceTypeDto -> serviceTypeDto.orderType == orderDto.orderType)
                        .flatMap(serviceTypeDto -> serviceTypeDto.paymentTypes.stream())
                        .anyMatch(paymentTypeDto-> paymentTypeDto.paymentType.equals(previousPaymentType));
                if (!paymentTypeExists) {
                    orderDto.paymentType = OrderDto.PaymentType.UNKNOWN;
                    orderDto.paymentInstrument = null;
                }
            }
            emitter.onSuccess(orderDto);
        });
    }

    /**
     * The type is set to MOBILE only when a saved binding exists; otherwise the dto's payment
     * fields are left alone. save sends the dto through saveOrder. updateView copies MOBILE and
     * the instrument, which may be null, into the view model and renders it. If the fetch fails,
     * the dto is reset to UNKNOWN and saved when save is set, but the view is not touched.
     */
    private void processMobilePayment(OrderDto orderDto, String storeId, boolean save, boolean updateView) {
        fetchPaymentInstrument(storeId).subscribe(paymentInstrument -> {
            if(paymentInstrument != null) {
                orderDto.paymentInstrument = paymentInstrument;
                orderDto.paymentType = OrderDto.PaymentType.MOBILE;
            }
            if(save) {
                saveOrder(orderDto);
            }
            if(updateView) {
                this.order.paymentType = OrderDto.PaymentType.MOBILE;
                this.order.paymentInstrument = paymentInstrument;
                view.renderOrder(this.order);
            }
        }, throwable -> {
            orderDto.paymentType = OrderDto.PaymentType.UNKNOWN;
            orderDto.paymentInstrument = null;
            if(save) {
                saveOrder(orderDto);
            }
        });
    }

    /**
     * Clears a delivery time that is already past, but only for DELIVERY orders of stores without
     * showFutureMenu. With a time of 12:00 and now being 12:30 it becomes null; a take-out order
     * keeps 12:00. The same instance is returned so the call can wrap buildOrderVo.
     */
    private OrderVo adjustDeliveryTime(OrderVo orderVo) {
        Calendar currentCal = Application.getAppComponent().getOrderModel().getCurrentCalendar();
        if(orderVo.orderType == OrderDto.OrderType.DELIVERY && orderVo.deliveryTime != null
                && orderVo.deliveryTime.before(currentCal.getTime()) && !orderVo.store.showFutureMenu) {
            orderVo.deliveryTime = null;
        }
        return orderVo;
    }

    /**
     * Waits until the menu-update check for the store emits, whatever its value, then reads the
     * menu and emits the unavailable item names once before completing. A failure at either stage
     * is passed to the subscriber.
     */
    private Observable<List<String>> checkMenuItems(String storeId, String orderId) {
        return Observable.create(subscriber -> {
            MenuModel.getInstance().checkMenuUpdated(storeId).subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aBoolean -> {
                        MenuModel.getInstance().getMenu(storeId).subscribe(menu -> {
                            List<String> unavailableMenuItems = Application.getAppComponent().getOrderModel().getUnavailableItemNames(menu, orderId);
                            subscriber.onNext(unavailableMenuItems);
                            subscriber.onCompleted();
                        }, subscriber::onError);
                    }, subscriber::onError);
        });
    }

    /**
     * Uses a fresh profile from the repository rather than the cached one from loadProfile. A
     * missing login contact, an unconfirmed contact or an unverified device throws a PosException
     * with CONTACT_NOT_VERIFIED; inside flatMap this becomes an error, and openStore shows the
     * contact-required screen for it.
     */
    private Single<OrderVo> checkLegalProfile(OrderVo vo) {
        return Application.getAppComponent().getProfileRepository().getProfile()
                .map(response -> response.result)
                .flatMap(profileDto -> {
                    if (profileDto.getLoginContact() == null || !profileDto.getLoginContact().isConfirmed || !profileDto.isDeviceVerified) {
                        throw new PosException(PosErrorCode.CONTACT_NOT_VERIFIED);
                    }
                    return Single.just(vo);
                });
    }

    @Override
    public void reload() {
        // Only removes the locally stored order for orderId; the view model and the screen are not
        // updated here.
        orderService.removeOrder(orderId);
    }

    @Override
    public void showEmptyState() {
        view.showRetryState();
    }

    /**
     * The new party size is cached locally only, not synced, and then round-tripped through a dto
     * into the view model before rendering.
     */
    @Override
    public void onCountChanged(Integer partySize) {
        order.partySize = partySize;
        OrderDto orderDto = new OrderDto(order);
        orderService.cacheOrder(orderDto);

        applyOrderEdition(orderDto);

        view.renderOrder(order);
    }

    @Override
    public void showStoreMap() {
        if (order == null) {
            return;
        }

        // Drops any pending promo-code listener, so a later onPromoCodeAdded adds the code to the
        // order instead of forwarding it.
        addPromoCodeListener = null;

        // An empty order goes straight to the confirmation screen with its order ids; otherwise
        // the store map opens.
        if (order.isEmpty()) {
            view.showConfirmation(order.getOrderIds(), true);
        } else {
            view.showStoreMapView();
        }
    }

    @Override
    public void onMessage(String message, String orderItemId) {
        // A non-empty item id sets that item's note in the stored dto, caches it and closes the
        // dialog without re-rendering. An unknown id only logs a warning. An empty or null id sets
        // the note of the whole order, which is cached and rendered but not synced.
        if (!TextUtils.isEmpty(orderItemId)) {
            Logger.logInfo(TAG, "onNotesEditionDone: for item");
            OrderDto orderDto = orderService.getOrCopyOrder(orderId, false);

            OrderItem item = orderDto.findItemByOrderItemId(orderItemId);
            if (item == null) {
                Logger.logWarning(TAG, String.format("can't update note: order item with id %s not found", orderItemId));
                return;
            }

            item.note = message;

            orderService.cacheOrder(orderDto);

            view.hideDialog();
        } else {
            Logger.logInfo(TAG, "onNotesEditionDone: for order");
            order.note = message;

            OrderDto orderDto = new OrderDto(order);
            orderService.cacheOrder(orderDto);

            applyOrderEdition(orderDto);

            view.renderOrder(order);
        }
    }

    @Override
    public void repeatOrder(HistoryOrderVo orderVo) {

    }

    @Override
    public boolean isEditable() {
        return editable;
    }

    /**
     * The delivery address is cleared only when the type really changes, and the new type is set
     * before the store loads. localOrder is the same object as order, so these edits are visible
     * to the callback.
     */
    @Override
    public void onOrderTypeChanged(OrderDto.OrderType orderType) {
        OrderVo localOrder = order;
        if(!localOrder.orderType.equals(orderType)) {
            localOrder.deliveryAddress = null;
        }
        localOrder.orderType = orderType;

        currentStore().subscribe(storeFullDto -> {
                    if (order.orderType == OrderDto.OrderType.DELIVERY) {
                        order.storeChanged = false;
                    }

                    // A payment type the store does not offer for the new order type is reset
                    // before the dto snapshot is taken, so the saved dto carries the reset.
                    if (!isPaymentTypeSupported(order.paymentType, orderType, storeFullDto)) {
                        order.paymentType = OrderDto.PaymentType.UNKNOWN;
                        order.paymentInstrument = null;
                    }

                    // This snapshot is taken before adjustDeliveryTime runs below, so the saved
                    // dto has the delivery time as it was before that check. If the store offers
                    // MOBILE, a saved binding is fetched asynchronously before the save; otherwise
                    // the dto is saved at once.
                    OrderDto orderDto = new OrderDto(order);

                    if(mapPaymentTypesToOrderTypes(storeFullDto, order).containsKey(OrderDto.PaymentType.MOBILE)) {
                        processMobilePayment(orderDto, this.order.store.id,true, false);
                    } else {
                        saveOrder(orderDto);
                    }

                    adjustDeliveryTime(this.order);

                    this.order.errorType = null;

                    view.renderOrder(this.order);

                    this.order.updateFromDto(orderDto);

                    Analytics.logFunnelStep(CheckoutStep.FUNNEL_STEP_ORDER_TYPE);
                },
                throwable -> view.showErrorAlert(throwable));
    }

    @Override
    public void hideDialog() {
        view.hideDialog();
    }

    /**
     * Sends value as the points spent for this order, then refreshes the order from the server and
     * merges it, with the amount rebuilt as server amount plus tips. The optional progress
     * listener gets onStart first and onFinish on success and on both failure paths. Refresh work
     * is subscribed on the computation scheduler and observed on the main thread.
     */
    @Override
    public void submitRating(Integer value, LoadingListener progress) {
        if (progress != null) {
            progress.onStart();
        }

        orderService.setPointsSpent(orderId, value)
                .subscribe(posBaseResponse -> {
                    orderService.refreshOrder(orderId)
                            .subscribeOn(Schedulers.computation())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(orderDto -> {
                                order.updateFromDto(orderDto);
                                order.amount = orderDto.amount.add(order.tipsAmount);
                                view.hideProgress();
                                view.renderOrder(order);

                                if (progress != null) {
                                    progress.onFinish();
                                }
                            }, throwable2 -> {
                                view.hideProgress();
                                view.showError(throwable2);

                                if (progress != null) {
                                    progress.onFinish();
                                }
                            });
                }, throwable -> {
                    view.hideProgress();
                    view.showError(throwable);
                    if (progress != null) {
                        progress.onFinish();
                    }
                });
    }

    @Override
    public void onPaidStateChanged(boolean isChecked) {
        Logger.logDebug("set legalAgreementIsChecked " + isChecked);

        // Kept in the view model only: it is not cached or synced here, so it survives only as
        // long as this presenter's order.
        order.legalAgreementIsChecked = isChecked;

        view.renderOrder(order);
    }

    @Override
    public void onDeliveryTimeChanged(Date date) {
        // The save runs asynchronously; the render below shows the local value at once, and
        // saveOrder renders again once the server answers.
        order.deliveryTime = date;

        saveOrder(new OrderDto(order));

        view.renderOrder(order);
    }

    @Override
    public void onError(Throwable error) {
        // CONTACT_NOT_VERIFIED opens contact verification, and STORE_CLOSED shows the store-closed
        // state with the retry state. Neither shows the error itself. Every other error, including
        // non-container ones, shows the retry state and the error. The STORE_CLOSED branch reads
        // order.store, so it needs a loaded order.
        if (error instanceof PosErrorContainer) {
            PosErrorContainer errorContainer = (PosErrorContainer) error;
            if (errorContainer.containsError(PosErrorCode.CONTACT_NOT_VERIFIED)) {
                view.showContactVerification();
                return;
            } else if(errorContainer.containsError(PosErrorCode.STORE_CLOSED)) {
                view.showStoreClosed(order.store);
                view.showRetryState();
                return;
            }
        }
        view.showRetryState();
        view.showError(error);
    }

    /**
     * Binds the instrument through the current store's payment processor. On success the view
     * model's instrument is cleared, the order is saved and the payment selector opens again, with
     * the dialog closed first if hideDialog is set. A bind failure only shows the error. Both
     * paths hide the progress indicator.
     */
    @Override
    public void onPaymentSelected(PaymentInstrument instrument, boolean hideDialog) {
        currentStore()
                .flatMap(storeFullDto -> storeFullDto.getPaymentProcessor().bindPaymentInstrument(instrument, storeFullDto.id, storeFullDto.paymentProcessorType))
                .subscribe(response -> {
                            order.paymentInstrument = null;
                            OrderDto orderDto = new OrderDto(order);
                            view.renderOrder(this.order);
                            saveOrder(orderDto);
                            if (hideDialog) {
                                view.hideDialog();
                            }
                            view.openPaymentSelector();
                            view.hideProgress();
                        },
                        throwable -> {
                            view.showError(throwable);
                            view.hideProgress();
                        });
    }

    /**
     * Fires the callback from addCallback if one is set. The field is not cleared, so each later
     * call fires the same callback again.
     */
    public void dismissListener() {
        if (listener == null) {
            return;
        }

        listener.onResult();
    }

    @Override
    public void onEmpty() {
        // nextStep calls this for SELECT_PAYMENT_INSTRUMENT, so the payment funnel step is logged
        // every time the selector opens from there.
        Analytics.logFunnelStep(CheckoutStep.FUNNEL_STEP_PAYMENT_INFO);

        view.openPaymentSelector();
    }

    @Override
    public Boolean isCashless() {
        // Returns the payment processor settings' disabled flag unchanged.
        return order.store.getPaymentProcessor().settings.disabled;
    }

    /**
     * Recomputes tips from the selection. A positive fixed amount wins and is rounded up to two
     * decimals, so 2.341 becomes 2.35. Otherwise a positive percentage is applied to the amount
     * without tips and rounded up the same way. Anything else gives zero. With an amount of 55.00
     * that holds 5.00 of tips and a fixed 2.341, the base is 50.00 and the new amount 52.35. Tips
     * are stored in preferences and the model but not synced here.
     */
    @Override
    public void onCardSelected(TipsSelection selection) {
        BigDecimal tips = BigDecimal.ZERO;

        // Must use the current tips before they are overwritten below, or the old tips would stay
        // in the base.
        amountWithoutTips = order.amount.subtract(order.tipsAmount);

        if (selection != null && selection.fixedAmount != null && selection.fixedAmount.compareTo(BigDecimal.ZERO) > 0) {
            tips = selection.fixedAmount.setScale(2, RoundingMode.CEILING);
        } else
            if(selection != null && selection.percentTip != null && selection.percentTip > 0) {
            tips = CustomerFormatHelper.multiplyByPercent(amountWithoutTips, BigDecimal.valueOf(selection.percentTip)).setScale(2, RoundingMode.CEILING);
        }

        order.paymentSession = selection;
        order.tipsAmount = tips;
        saveTipsAmount(orderId, tips);

        applyTipsAmount(tips);
    }

    /**
     * Resets actionItems and opens the table picker, with the current table id or null, only for
     * orders that isDineInWithTable reports as true. nextStep uses this for SELECT_TABLE.
     */
    @Override
    public void onPause() {
        actionItems = new ArrayList<>();

        if(order.isDineInWithTable()) {
            Analytics.logFunnelStep(CheckoutStep.FUNNEL_STEP_TABLE);
            view.openTablePicker(order.table != null ? order.table.tableId : null, order.isDeliveryTimeAvailable());
        }
    }

    @Override
    public void onResume() {
        // nextStep uses this for SELECT_CAR.
        view.openCarSelector();
    }

    /**
     * Single callback slot: addCallback replaces it and dismissListener fires it.
     */
    private OrderCallback listener;

    /**
     * Keeps the order types of enabled service types in their listed order; a null isEnabled
     * counts as disabled. A null or empty input gives an immutable empty list.
     */
    public List<OrderDto.OrderType> extractOrderTypes(List<ServiceTypeDto> serviceTypeDtos) {
        if (serviceTypeDtos == null || serviceTypeDtos.isEmpty()) {
            return Collections.emptyList();
        } else {
            return serviceTypeDtos.stream().filter(serviceTypeDto -> Boolean.TRUE.equals(serviceTypeDto.isEnabled))
                    .map(serviceTypeDto -> serviceTypeDto.orderType)
                    .collect(Collectors.toList());
        }
    }

    @Override
    public void onTipChanged(BigDecimal tips) {
        // The amount is stored in changeFrom, not in tipsAmount, so the tip total and the amount
        // are unchanged. The dto is merged back into the model before the server answers, and
        // again by saveOrder afterwards.
        order.changeFrom = tips;
        OrderDto orderDto = new OrderDto(order);

        saveOrder(orderDto);

        applyOrderEdition(orderDto);

        view.renderOrder(order);
    }

    @Override
    public void addCallback(OrderCallback callback) {
        this.listener = callback;
    }

    @Override
    public void hideLoading() {
        view.showRetryState();
    }

    /**
     * Builds the order item from the JSON held in selected.name, parsed with Gson, and then
     * overrides its ids, note, quantity, prices and display fields from the menu item. The note
     * and quantity of an existing item with the same orderItemId are kept. A null stored order is
     * treated like a new item.
     */
    @Override
    public void onItemAdded(MenuItemVo menuItem, BigDecimal weight, ItemPrice selected, String weightUnit, String orderItemId) {
        OrderDto orderDto = Application.getAppComponent().getOrderModel().getOrCopyOrder(orderId, false);
        OrderItem item = orderDto != null ? orderDto.findItemByOrderItemId(orderItemId) : null;

        OrderItem product = JsonUtils.getGson().fromJson(selected.name, OrderItem.class);
        product.orderItemId = orderItemId;
        product.menuItemId = menuItem.menuItemId;
        product.note = item != null ? item.note : null;
        // An existing item keeps its quantity, falling back to the menu quantity if its own is
        // null. A new item takes the menu quantity, with 0 replaced by 1. An existing item with a
        // null quantity and a menu quantity of 0 therefore gets 0.
        product.quantity = item != null ? (item.quantity != null ? item.quantity : menuItem.quantity) : menuItem.quantity == 0 ? 1 : menuItem.quantity;
        // Weightable items are priced by weight: 12.00 per unit times 0.5 gives 6.00, and a
        // selected modifier price of 1.50 makes the total 7.50. A null base price sets the total
        // to zero without adding the modifier price.
        product.localBasePrice = menuItem.weightable ? menuItem.priceWithPromo.multiply(weight) : menuItem.priceWithPromo;
        product.localTotalPrice = product.localBasePrice != null ? product.localBasePrice.add(selected.price) : BigDecimal.ZERO;
        product.isModifiersAvailable = !menuItem.hasNoModifiers();
        product.totalPrice = product.localTotalPrice;
        product.name = menuItem.name;

        if (menuItem.weightable) {
            product.weight = weight;
            // Weightable items get the unit appended to their name, separated by a space.
            product.name += " " + weightUnit;
        }

        if (!TextUtils.isEmpty(selected.unitName)) {
            product.description = selected.unitName;
        }

        product.image = menuItem.image;

        Application.getAppComponent().getOrderModel().updateOrderItem(product, orderId);

        view.hideDialog();
    }

    @Override
    public void setReviewEnabled(boolean isEnabled) {
        view.setPointsEnabled(isEnabled);
    }

    @Override
    public void setFavorite(boolean isFavorite) {
        view.setFavorite(orderId, isFavorite);
    }

    @Override
    public void onBack() {
        // nextStep uses this for ENTER_THIRD_PARTY_POINTS; it opens the note editor with the
        // order's current note.
        view.openNoteEditor(order.note);
    }

    /**
     * Loads the session's store and keeps the order types of its enabled service types for
     * getOrderTypes. A failure leaves an empty list. The result is delivered on the main thread,
     * so serviceOrderTypes is written there.
     */
    @Override
    public void onRetry() {
        Application.getAppComponent().getSessionRepository()
                .getStoreIdStream()
                .flatMap(storeId -> Application.getAppComponent().getStoreRepository().loadStore(storeId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(storeDto -> {
                    List<ServiceTypeDto> serviceTypes = storeDto.serviceTypes;
                    serviceOrderTypes = serviceTypes != null ? extractOrderTypes(serviceTypes) : Collections.emptyList();
                }, throwable -> {
                    Log.e("ActivityPresenter", "Failed to fetch main store service types", throwable);

                    serviceOrderTypes = Collections.emptyList();
                });
    }

    @Override
    public void onCheckout() {
        // The dto is copied before the store loads, so edits made while the store is loading are
        // not part of what the gift screen receives.
        OrderDto orderDto = new OrderDto(order);
        currentStore()
                .subscribe(storeFullDto -> view.openGiftSelection(orderDto, storeFullDto));
    }

    @Override
    public void onStoreClicked(StoreLessDto store) {
        view.openStoreDetails(store.id, store.name);
    }

    /**
     * When the tenant uses neither tenant-level nor shared delivery zones, the picker opens at
     * once with the store's own zones. Otherwise the tenant config and the tenant's zones are
     * loaded first, and the subscription is added to the view so it ends with the other
     * subscriptions.
     */
    @Override
    public void onAddressClicked() {
        actionItems = new ArrayList<>();
        TenantLessDto tenant = order.store.tenant;
        if (!tenant.usesTenantDeliveryZones() && !tenant.hasSharedDeliveryZones()) {
            showAddressPicker(order.store.getDeliveryZones());
            return;
        }

        view.addSubscription(((Single<Object>) reporter.register("onAddressClicked"))
                .flatMap(o -> Application.getAppComponent().getTenantConfig().getTenant(true))
                .flatMap(tenantFullDto -> {
                    // The zones key is sent only when the loaded tenant config has the same tenant
                    // id as the order's store; a missing or different config sends null.
                    String zonesKey = tenantFullDto != null && Objects.equals(tenantFullDto.tenantId, tenant.tenantId)
                            ? tenantFullDto.getDeliveryZonesKey() : null;
                    return Application.getAppComponent().getDeliveryZoneRepository()
                            .loadTenantDeliveryZones(new TenantDeliveryZonesRequestDto(tenant.tenantId, order.deliveryTime, zonesKey));
                })
                .doOnUnsubscribe(() -> reporter.unregister("onAddressClicked"))
                .subscribe(response -> showAddressPicker(CompactDeliveryZoneDto.toDeliveryZones(((ListResponse) response.result).results, true)),
                        throwable -> {
                            Logger.logException(throwable);
                            view.showError(throwable);
                        }));
    }

    @Override
    public void clearCart() {
        view.showEmptyState();
    }

    /**
     * Rebuilds the view model from the locally stored order, without a server refresh, and sets
     * the given error type on it. It also updates the order, storeId and orderId fields, the same
     * way loadOrderDetails does.
     */
    @Override
    public Single<OrderVo> mapError(PosErrorCode errorType) {
        return orderService.getLocalOrder(orderId)
                .map(orderDto -> {
                    StoreFullDto store = orderDto.store;
                    return store.canCreateOrder();
                })
                .flatMap(aBoolean -> orderService.getLocalOrder(orderId))
                .flatMap(orderDto -> {
                    return Single.zip(loadProfile(), Application.getAppComponent()
                                    .getStoreRepository().loadStore(orderDto.getStoreId()),
                            (profileDto, storeFullDto) -> {
                                final String reporterReason = sourceTag;
                                // adjustDeliveryTime wraps the new model so a past delivery time
                                // is cleared before the model is stored.
                                order = adjustDeliveryTime(buildOrderVo(orderDto, profileDto, storeFullDto, reporterReason, errorType));
                                order.errorType = errorType;
                                storeId = order.store.id;
                                orderId = order.orderId;
                                return order;
                            });
                });
    }

    @Override
    public void onAddressSelected(AddressModel addressModel) {
        // Only passes the address to the view; the order itself is unchanged until onAction.
        view.setSelectedAddress(addressModel);
    }

    @Override
    public void onNewOrder() {
        // A logged-in user gets the retry state through showStoreSelection; anyone else is sent to
        // login.
        if(PosAccount.isLogged()) {
            showStoreSelection();
        } else {
            view.openLogin();
        }
    }

    /**
     * Emits an address for the last known location, or null when no location is known.
     */
    @Override
    public Single<AddressModel> loadCurrentLocation() {
        PosLocation location = Application.getAppComponent().getLocationProvider().getLastKnownLocation();
        if (location != null) {
            return Single.just(new AddressModel(location));
        }

        return Single.just(null);
    }

    /**
     * Resolves which store and draft order to use, then decides what to show. Inside the next two
     * lambdas, storeId is the session's value and shadows the field; this.storeId is the field.
     * The field is filled from the session only when it is empty.
     */
    @Override
    public void setShowPrice(boolean checked) {
        Application.getAppComponent().getSessionRepository()
                .getStoreIdStream()
                .doOnSuccess(storeId -> {
                    if (TextUtils.isEmpty(this.storeId)) {
                        this.storeId = storeId;
                    }
                })
                .flatMap(storeId -> orderService.getOrCreateDraftOrder(orderId, this.storeId, TextUtils.isEmpty(storeId)))
                .doOnSuccess(orderDto -> {
                    if (orderDto != null) {
                        orderId = orderDto.orderId;

                        String updatedStoreId = orderDto.getStoreId();
                        if (updatedStoreId != null) {
                            this.storeId = updatedStoreId;
                        }
                    } else {
                        orderId = null;
                    }
                })
                .subscribe(orderDto -> {
                    // Here storeId is the field again. Without a store id the screen shows its
                    // empty state. Otherwise checked leads to onNewOrder, and the other branch
                    // checks the menu items; every outcome of that check ends in the empty state.
                    if (TextUtils.isEmpty(storeId)) {
                        view.showEmptyState();

                        return;
                    }

                    if (checked) {
                        onNewOrder();
                    } else {
                        if (orderId != null) {
                            checkMenuItems(storeId, orderId).subscribe(unavailableItems -> view.showEmptyState(),
                                    throwable -> view.showEmptyState());
                        } else {
                            view.showEmptyState();
                        }
                    }
                }, throwable -> view.showEmptyState());
    }

    /**
     * which indexes actionItems, so the list shown must be the current one. The entry's callback
     * runs with the dialog. Entries whose visible flag is false keep the dialog open, while null
     * actionItems or a null entry still dismiss it.
     */
    @Override
    public DialogInterface.OnClickListener getCancelListener() {
        return (dialog, which) -> {
            ListItem item = actionItems != null ? actionItems.get(which) : null;
            if (item != null) {
                ItemOwner callback = item.getCallback();
                if (callback != null) {
                    callback.accept(dialog);
                }
            }

            if (item != null && !item.visible) {
                return;
            }

            dialog.dismiss();
        };
    }

    /**
     * Set by onAddPromoCode. It is used once by onPromoCodeAdded and cleared there, and
     * showStoreMap also clears it.
     */
    private AddPromoCodeFragment.PromoCodeListener addPromoCodeListener;

    /**
     * With a pending listener, the code is handed to it once and the confirmation screen opens,
     * with no save. Without one, the code is added to the order's ids and the order is saved.
     */
    @Override
    public void onPromoCodeAdded(String code) {
        if (addPromoCodeListener != null) {
            addPromoCodeListener.onPromoCodeAdded(code);
            addPromoCodeListener = null;
            view.showConfirmation(order.getOrderIds(), true);
            return;
        }

        order.addOrderId(code);

        saveOrder(new OrderDto(order));
    }

    /**
     * Emits null before an order is loaded. The window runs from the delivery time to that time
     * plus the store's reservation interval: 19:00 with a two-hour interval gives 19:00 to 21:00.
     * A null delivery time passes null for both ends.
     */
    @Override
    public Single getReservations() {
        if (order == null) {
            return Single.just(null);
        }

        Date until = order.deliveryTime != null ? new Date(order.deliveryTime.getTime() + order.store.getReservationIntervalMillis()) : null;
        return orderService.getReservations(order.store.id, null, order.deliveryTime, until);
    }

    /**
     * The overlay goes on first. Every path that ends, including the null-step and no-order cases,
     * switches it off again.
     */
    @Override
    public void openStore() {
        view.setLoadingOverlay(true);

        if (order != null && order.orderId != null) {
            // nextStep may open another screen for a missing step; a null result means that screen
            // now has control and this flow stops here.
            OrderVo.CheckoutStep nextStep = nextStep(order);
            if (nextStep == null) {
                view.setLoadingOverlay(false);

                return;
            }

            // Items are checked against the menu, then the contact must be verified. Only PAY
            // syncs the order before the payment screen opens; CONFIRM shows the confirmation
            // without a sync.
            validateOrderItems(order)
                    .flatMap(this::checkLegalProfile)
                    .flatMap(orderVo -> {
                        OrderDto orderDto = new OrderDto(order);
                        if (nextStep == OrderVo.CheckoutStep.PAY) {
                            return orderService.syncOrder(orderDto, false);
                        } else {
                            return Single.just(orderDto);
                        }
                    })
                    .subscribe(
                            orderDto -> {
                                view.setLoadingOverlay(false);
                                if (nextStep == OrderVo.CheckoutStep.PAY) {
                                    view.openPayment(order.orderId, order.paymentInstrument);
                                } else {
                                    view.showOrderConfirmed();
                                }
                            },
                            throwable -> {
                                view.setLoadingOverlay(false);

                                if (throwable instanceof OrderItemsInvalidException) {
                                    // The order's items are cleared locally for orderId, and the
                                    // screen moves to the retry state without showing the error.
                                    orderService.clearOrderItems(orderId);

                                    view.showRetryState();
                                } else if (throwable instanceof PosErrorContainer) {
                                    PosErrorContainer errorContainer = (PosErrorContainer) throwable;
                                    // The container form of CONTACT_NOT_VERIFIED opens
                                    // verification, while the PosException form thrown by
                                    // checkLegalProfile below opens the contact-required screen.
                                    if (errorContainer.containsError(PosErrorCode.CONTACT_NOT_VERIFIED)) {
                                        view.showContactVerification();
                                    } else if (errorContainer.containsError(PosErrorCode.STORE_CLOSED)) {
                                        view.showStoreClosed(order.store);
                                        view.showRetryState();
                                    } else if (errorContainer.containsError(PosErrorCode.INVALID_ORDER_STATUS)) {
                                        view.showRetryState();
                                    } else {
                                        view.showError(throwable);
                                        view.showRetryState();
                                    }
                                } else if (throwable instanceof PosException) {
                                    PosException posException = (PosException) throwable;
                                    if (posException.getNetworkError() != null
                                            && posException.getNetworkError() == PosErrorCode.CONTACT_NOT_VERIFIED) {
                                        view.showContactRequired();
                                    } else {
                                        view.showError(throwable);
                                        view.showRetryState();
                                    }
                                } else {
                                    view.showError(throwable);
                                    view.showRetryState();
                                }
                            }
                    );
        } else {
            view.setLoadingOverlay(false);
        }
    }

    // Opens the screen for the first missing step; returns the step only when the order can be confirmed or paid.
    private OrderVo.CheckoutStep nextStep(OrderVo orderVo) {
        // The step comes from the view model. SELECT_STORE goes through showMessage, which opens
        // time slots only when the store needs selecting. The zone, amount, out-of-service and
        // closed cases all show the store-closed state. Only CONFIRM and PAY are returned; every
        // other step, including unlisted ones, gives null.
        OrderVo.CheckoutStep step = orderVo.getCheckoutStep();
        switch (step) {
            case SELECT_STORE:
                showMessage(orderVo.store.id, orderVo.store.name);
                break;
            case SELECT_TIME:
                onClose();
                break;
            case SELECT_DELIVERY_ADDRESS:
                onAddressClicked();
                break;
            case STORE_OUT_OF_SERVICE:
            case ADDRESS_NOT_IN_ZONE:
            case ERROR_LABEL_ZONE_AMOUNT:
            case SMALL_DELIVERY_ZONE_AMOUNT:
            case STORE_CLOSED:
                view.showStoreClosed(orderVo.store);
                view.showRetryState();
                break;
            case SELECT_TABLE:
                onPause();
                break;
            case SELECT_PARTY_SIZE:
                onDetach();
                break;
            case ENTER_THIRD_PARTY_POINTS:
                onBack();
                break;
            case SELECT_PAYMENT_INSTRUMENT:
                onEmpty();
                break;
            case SELECT_CAR:
                onResume();
                break;
            case GIFT:
                onCheckout();
                break;
            case LEGAL_PRIVACY_POLICY:
                view.showLegalPolicy();
                break;
            case CONFIRM:
            case PAY:
                return step;
            default:
                break;
        }

        return null;
    }

    /**
     * The processor's Single is raw, so its emission reaches the Object overload of
     * filterPaymentInstruments, which casts it to a list.
     */
    @Override
    public Single getInstrumentsSource() {
        return currentStore()
                .flatMap(storeFullDto -> storeFullDto.getPaymentProcessor()
                        .loadInstruments(storeFullDto)
                        .map(instruments -> filterPaymentInstruments(storeFullDto, instruments)));
    }

    @Override
    public Single getOrderItem(String orderItemId) {
        return orderService.getOrderItem(orderId, orderItemId);
    }

    /**
     * The dto is prepared for the store change before branching. A different store drops the
     * table, keeps the payment type only if the new store offers it for the order's type, and
     * records newStoreId. The same store is only cached and merged, with no sync. The model is
     * rendered and the dialog closed at once in both cases.
     */
    @Override
    public void onStoreChanged(StoreLessDto store) {
        boolean sameStore = store.id.equals(order.store.id);
        OrderDto orderDto = new OrderDto(order);
        orderDto.prepareForStoreChange();
        if (!sameStore) {
            Logger.logMessage(TAG, "Updating store ID from " + order.store.id + " to " + store.id);
            if (orderDto.tableId != null) {
                orderDto.tableId = null;
                order.table = null;
            }
            Map<OrderDto.PaymentType, OrderDto.OrderType> paymentTypes = mapPaymentTypesToOrderTypes(store, order);
            // When the new store has no service type for the order's type the map holds only
            // UNKNOWN, so CASH, for example, is reset to UNKNOWN.
            if (!paymentTypes.containsKey(orderDto.paymentType)) {
                orderDto.paymentInstrument = null;
                orderDto.paymentType = OrderDto.PaymentType.UNKNOWN;
            } else {
                orderDto.paymentInstrument = order.paymentInstrument;
            }
            orderDto.newStoreId = store.id;
            if (paymentTypes.containsKey(OrderDto.PaymentType.MOBILE)) {
                // The new store's id is used to fetch the saved binding, which is then saved with
                // the dto.
                processMobilePayment(orderDto, orderDto.newStoreId, true, false);
            } else {
                saveOrder(orderDto);
            }
        } else {
            Logger.logMessage(TAG, "Selected old store, skipping sync. Persisting locally: " + store.id);
            orderService.cacheOrder(orderDto);
            order.updateFromDto(orderDto);
        }

        view.renderOrder(order);
        view.hideDialog();
    }

    @Override
    public void onFeedback(LegalDocument document) {
        view.openLegalDocument(ShowLegalInfoFragment.Factory.create(document));
    }

    @Override
    public void onItemRemoved(OrderItem item) {
        // Null items are ignored; otherwise the note editor opens for the item with its current
        // note and a third argument of true.
        if (item == null) {
            return;
        }

        view.openItemNote(item.orderItemId, item.note, true);
    }

    @Override
    public void onItemUpdated(OrderItem orderItem, TenantFullDto tenantLessDto) {

        // Only items with modifiers open details. Outside test mode the store's tenant takes
        // bitSettings from the passed tenant before the menu item is found, and the details screen
        // gets both the store and that menu item.
        if (orderItem.hasModifiers()) {
            currentStore()
                    .flatMap(storeFullDto -> {
                        if (!ApiClientManager.isTestMode()) {
                            storeFullDto.tenant.bitSettings = tenantLessDto.bitSettings;
                        }

                        return MenuModel.getInstance()
                                .findMenuItem(storeFullDto.id, orderItem.menuItemId)
                                .map(menuItemDto -> Pair.create(storeFullDto, menuItemDto));
                    })
                    .subscribe(data -> view.openItemDetails(orderItem, data.first, data.second), err -> view.showError(err));
        }
    }

    @Override
    public Single getFloorPlans() {
        return currentStore().map(storeFullDto -> storeFullDto.floorPlans);
    }

    @Override
    public void onClose() {
        // Does nothing unless isStoreMenuUnavailable is true. The order type is read from the
        // stored dto, not from the view model. Take-out gets an action list, dine-in and delivery
        // open the time picker directly with their own titles, and other types do nothing.
        if (order.isStoreMenuUnavailable()) {
            OrderDto orderDto = orderService.getOrCopyOrder(orderId, false);
            Analytics.logFunnelStep(CheckoutStep.FUNNEL_STEP_DATE);

            if (orderDto.orderType == OrderDto.OrderType.TAKE_OUT) {
                actionItems = new ArrayList<>();
                // The now entry clears the delivery time, caches the dto and saves it.
                actionItems.add(new ListItem(Application.getContext().getString(R.string.now), object -> {
                    order.deliveryTime = null;
                    OrderDto innerOrderDto = new OrderDto(order);
                    orderService.cacheOrder(innerOrderDto);
                    saveOrder(innerOrderDto);
                    view.renderOrder(order);
                }));
                for (OrderDelayOption delayOption : OrderDelayOption.values()) {
                    // Only delay options with mode 1 become entries. A delay of 900000 ms is
                    // labelled as 15 minutes through the plural resource. When tapped, the time is
                    // set to the tap time plus the delay, not to the time the list was built.
                    if (delayOption.getMode() == 1) {
                        int minutes = (int) TimeUnit.MILLISECONDS.toMinutes(delayOption.getDelayAmountMs());
                        String option = Application.getContext().getResources().getQuantityString(R.plurals.mins, minutes, minutes);
                        actionItems.add(new ListItem(option, object -> {
                            Calendar res = Calendar.getInstance();
                            res.setTimeInMillis(System.currentTimeMillis() + delayOption.getDelayAmountMs());
                            order.deliveryTime = res.getTime();
                            saveOrder(new OrderDto(order));

                            view.renderOrder(order);
                        }));
                    }
                }
                actionItems.add(new ListItem(Application.getContext().getString(R.string.choose_time_menu_button), object -> {
                    // The picker starts from the stored dto's delivery time as read when the list
                    // was built.
                    view.showTimePicker(orderDto.deliveryTime, view.getString(R.string.label_delivery_time), false);
                }));
                view.showActionItems(actionItems);
            } else if (orderDto.orderType == OrderDto.OrderType.DINE_IN) {
                view.showTimePicker(orderDto.deliveryTime, view.getString(R.string.label_reservation_time), false);
            } else if (orderDto.orderType == OrderDto.OrderType.DELIVERY) {
                view.showTimePicker(orderDto.deliveryTime, view.getString(R.string.label_date), false);
            }
        }
    }

    /**
     * When an order is loaded, tips are reset through onCardSelected first, which recomputes the
     * amount. The callback from addCallback fires next. The instrument then goes into the view
     * model, or into the stored dto when no model exists, and is saved. The payment type is not
     * changed here.
     */
    @Override
    public void selectInstrument(PaymentInstrument instrument, boolean hideDialog) {
        if (order != null) {
            onCardSelected(new TipsSelection(BigDecimal.ZERO));
        }

        dismissListener();

        OrderDto orderDto;
        if (order != null) {
            order.paymentInstrument = instrument;
            orderDto = new OrderDto(order);
            view.renderOrder(order);
        } else {
            orderDto = orderService.getOrCopyOrder(orderId, false);
            orderDto.paymentInstrument = instrument;
        }

        saveOrder(orderDto);

        if (hideDialog) {
            view.hideDialog();
        }
    }

    /**
     * Returns the payment types of the first service type matching the order's type, in listed
     * order, or an empty list when none matches. It reads order.orderType, so it needs a loaded
     * order.
     */
    public List<OrderDto.PaymentType> getSupportedPaymentTypes(StoreFullDto storeFullDto) {
        List<OrderDto.PaymentType> paymentTypes = new ArrayList<>();

        for (ServiceTypeDto serviceType : storeFullDto.serviceTypes) {
            if (serviceType.orderType != order.orderType) {
                continue;
            }

            for (SupportedPaymentTypeDto paymentType : serviceType.paymentTypes) {
                paymentTypes.add(paymentType.paymentType);
            }

            break;
        }

        return paymentTypes;
    }

    @Override
    public void onGiftsSelected(List<GiftItemResponseDto> gifts) {
        // The gift selection is saved before the dialog closes; the render shows the local state
        // until saveOrder renders the server result.
        order.updateSelectedGifts(gifts);
        OrderDto orderDto = new OrderDto(order);

        saveOrder(orderDto);

        view.hideDialog();
        view.renderOrder(order);
    }

    @Override
    public void onEditPromoCodes(List<String> ids) {
        // Replaces all order ids with the given list, then renders and saves.
        order.setOrderIds(ids);

        OrderDto orderDto = new OrderDto(order);

        view.renderOrder(order);

        saveOrder(orderDto);

        view.hideDialog();
    }

    private List<OrderDto.OrderType> orderTypes;
    /**
     * Empty until onRetry succeeds; getOrderTypes returns it as is.
     */
    private List<OrderDto.OrderType> serviceOrderTypes = Collections.emptyList();

    @Override
    public List<OrderDto.OrderType> getOrderTypes() {
        return serviceOrderTypes;
    }

    @Override
    public void onDismiss() {
        view.closeView();
    }

    @Override
    public void setTable(TableButton button, TableDto dto) {
        // Only the table DTO is stored; the model is rendered before the save, which renders again
        // on completion.
        order.table = dto;
        OrderDto orderDto = new OrderDto(order);

        view.renderOrder(order);
        saveOrder(orderDto);

        view.hideDialog();
    }

    @Override
    public void onRefresh() {
        view.closeView();
    }

    /**
     * Only EVENT_ONE, the event registered in the constructor, is looked at. Its first argument
     * must be an OrderDto, or the cast throws.
     */
    @Override
    public void onNotification(int eventId, Object... arg) {
        if (eventId == NotificationCenter.EVENT_ONE) {
            OrderDto dto = (OrderDto) arg[0];
            if (dto.orderId.equals(orderId)) {
            }
        }
    }

    @Override
    public void setEnabledState(boolean isEnabled) {
        view.setEnabledState(isEnabled);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        view.setProgressVisible(visible);
    }

    /**
     * With a loaded order, the order is checked out and merged, the store's future menu date is
     * cleared, the order is logged and the details view is shown. Without one, the history order
     * is fetched and wrapped; a failure goes to onError and the Single emits null instead of an
     * error.
     */
    @Override
    public Single loadStores() {
        if (order != null) {
            return orderService.checkout(orderId).map(orderDto -> {
                order.updateFromDto(orderDto);

                MenuModel.getInstance().setFutureMenuDate(order.store.id, null);

                Analytics.logOrder(order);
                view.showOrderDetails();
                view.renderLoadedOrder(order);

                return order;
            });
        } else {
            return orderService.fetchHistoryOrderDetails(orderId).map(ShortHistoryOrderVo::new).onErrorReturn(throwable -> {
                onError(throwable);
                return null;
            });
        }
    }

    @Override
    public void onAddPromoCode(AddPromoCodeFragment.PromoCodeListener listener) {
        // The next onPromoCodeAdded forwards the code to this listener instead of adding it to the
        // order.
        this.addPromoCodeListener = listener;

        view.showStoreMapView();
    }

    @Override
    public String getStoreId() {
        return storeId;
    }

    @Override
    public Date getOrderDate() {
        // Null both before the order loads and when no delivery time is set.
        if (order != null) {
            return order.deliveryTime;
        }

        return null;
    }

    @Override
    public void showNote() {

    }

    @Override
    public void onResult(boolean result, String vehicleId, String vehicleType) {
        // The vehicle name comes from vehicleType. The model is rendered and progress hidden
        // before the asynchronous save.
        order.setCustomerVehicleName(vehicleType);
        order.customerVehicleId = vehicleId;

        OrderDto orderDto = new OrderDto(order);

        view.renderOrder(order);
        view.hideProgress();
        saveOrder(orderDto);
    }

    @Override
    public void onAttach() {
        view.showEmptyState();
    }

    /**
     * Loads the store for the dto's store id and normalizes the dto in place against that store's
     * service types.
     */
    @Override
    public Single<OrderDto> loadOrder(OrderDto orderDto) {
        Application.getAppComponent().getSessionRepository()
                .getStoreIdStream();

        return Application.getAppComponent()
                .getStoreRepository()
                .loadStore(orderDto.getStoreId())
                .flatMap(storeFullDto -> normalizeOrderDto(orderDto, storeFullDto.serviceTypes));
    }

    /**
     * A store that can create orders gets a server refresh; otherwise the locally stored order is
     * used. The profile and the store are then loaded together, and the built model is stored in
     * order and updates storeId and orderId, with no error type.
     */
    @Override
    public Single<OrderVo> loadOrderDetails() {
        return orderService.getLocalOrder(orderId)
                .map(orderDto -> {
                    StoreFullDto store = orderDto.store;
                    return store.canCreateOrder();
                })
                .flatMap(aBoolean -> {
                    if (aBoolean) {
                        return orderService.refreshOrder(orderId);
                    }
                    return orderService.getLocalOrder(orderId);
                })
                .flatMap(orderDto -> {
                    return Single.zip(loadProfile(),
                            Application.getAppComponent().getStoreRepository().loadStore(orderDto.getStoreId()),
                            (profileDto, storeFullDto) -> {
                                final String reporterReason = sourceTag;
                                order = adjustDeliveryTime(buildOrderVo(orderDto, profileDto, storeFullDto, reporterReason, null));
                                storeId = order.store.id;
                                orderId = order.orderId;
                                return order;
                            });
                });
    }

    @Override
    public void setDefaultInstrument(PaymentInstrument instrument, boolean hideDialog) {
        // Offers the set-as-default option only for instruments that have an alias and a processor
        // type other than DISABLED_PROCESSOR; for others nothing is shown.
        if (instrument.processorType != PaymentProcessorType.DISABLED_PROCESSOR && instrument.alias != null) {
            List<CategoryItem> items = new ArrayList<>();
            items.add(new CategoryItem(view.getString(R.string.caption_set_card_default), object -> {
                onPaymentSelected(instrument, hideDialog);
            }));

            view.showOptions(items);
        }
    }

    @Override
    public boolean isActive() {
        // True when the order needs a store selection or is not a delivery order; a delivery order
        // with its store already chosen gives false.
        return order.isStoreSelectionNeeded() || order.orderType != OrderDto.OrderType.DELIVERY;
    }

    @Override
    public void onDetach() {
        // nextStep uses this for SELECT_PARTY_SIZE; the picker starts at the current party size.
        view.showPartySizePicker(order.partySize);
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    /**
     * Stores the argument as the order id and returns it unchanged.
     */
    @Override
    public String formatName(String name) {
        orderId = name;
        return name;
    }

    @Override
    public void onAction(AddressModel address) {
        // Records the chosen address id in saved-address storage only in builds where
        // BuildConfig.ENVIRONMENT is set.
        if (BuildConfig.ENVIRONMENT != null && address != null) {
            new SavedAddressStorage().addSavedAddress(address.getId());
        }

        OrderDto orderDto;
        // With a model loaded, the address is set on it and added to addresses if no entry has the
        // same id; without one, only the stored dto's address id changes.
        if (order != null) {
            order.deliveryAddress = address.toProfileAddress();
            boolean containsAddress = false;
            for (AddressModel addressModel : addresses) {
                if (addressModel.getId().equals(address.getId())) {
                    containsAddress = true;
                    break;
                }
            }

            if (!containsAddress && addresses != null) {
                addresses.add(address);
            }

            orderDto = new OrderDto(order);
            view.renderOrder(order);
        } else {
            orderDto = orderService.getOrCopyOrder(orderId, false);
            orderDto.deliveryAddressId = address.getId();
        }

        // After the server accepts the address, a payment type the result does not offer is reset.
        // If the store offers MOBILE, a saved binding is fetched and shown without another save.
        // updateOrderRemote has already set errorType on failure, so the error path only
        // re-renders.
        updateOrderRemote(orderDto)
                .subscribe(newOrderDto -> {
                    if (!isPaymentTypeSupported(newOrderDto.paymentType, newOrderDto.orderType, newOrderDto.store)) {
                        order.paymentType = OrderDto.PaymentType.UNKNOWN;
                        order.paymentInstrument = null;
                    }

                    if (mapPaymentTypesToOrderTypes(newOrderDto.store, order).containsKey(OrderDto.PaymentType.MOBILE)) {
                        processMobilePayment(newOrderDto, newOrderDto.store.id, false, true);
                        view.renderOrder(order);
                    }
                }, throwable -> {
                    view.renderOrder(order);
                });
    }

    /**
     * The overlay goes on when this method is called, not when the Single is subscribed.
     * doOnSuccess and doOnError update the model as side effects, so the caller's subscriber still
     * receives the result or the error. Failures get the same errorType mapping as saveOrder,
     * without the ORDER_TYPE_NOT_SUPPORTED handling.
     */
    private Single<OrderDto> updateOrderRemote(OrderDto orderDto) {
        view.setLoadingOverlay(true);

        return orderService.syncOrder(orderDto, true)
                .doOnSuccess(newOrderDto -> {
                    order.paymentType = newOrderDto.paymentType;
                    order.paymentInstrument = newOrderDto.paymentInstrument;
                    view.setLoadingOverlay(false);
                    order.errorType = null;
                    order.updateFromDto(newOrderDto);
                    view.renderOrder(order);
                })
                .doOnError(throwable -> {
                    view.setLoadingOverlay(false);
                    if (throwable instanceof PosErrorContainer) {
                        PosErrorContainer errorContainer = (PosErrorContainer) throwable;
                        if (errorContainer.containsError(PosErrorCode.MIN_DELIVERY_AMOUNT)
                                || errorContainer.containsError(PosErrorCode.ADDRESS_NOT_IN_DELIVERY_ZONE)) {
                            order.errorType = errorContainer.getFirstError().getCode();
                            view.renderOrder(order);
                        } else {
                            order.errorType = PosErrorCode.UNEXPECTED_ERROR;
                            view.renderOrder(order);
                        }
                    } else {
                        order.errorType = PosErrorCode.UNEXPECTED_ERROR;
                        view.renderOrder(order);
                    }
                });
    }

    @Override
    public void onRestore() {
        view.openAddressList();
    }

    /**
     * Logs the address funnel step whenever it is called. The time-slot screen opens only when an
     * order is loaded and needs a store selection, filtered by tenant, order type and delivery
     * time.
     */
    @Override
    public void showMessage(String title, String message) {
        Analytics.logFunnelStep(CheckoutStep.FUNNEL_STEP_ADDRESS);

        if (order != null && order.isStoreSelectionNeeded()) {
            view.openTimeSlots(order.store.tenant.tenantId, order.orderType.filterValue, order.deliveryTime);
        }
    }

    /**
     * Gifts are requested for this presenter's current orderId together with the given store id.
     */
    @Override
    public Single<List<AvailableGiftsResponseDto>> fetchAvailableGifts(String storeId) {
        return orderService.getAvailableFreeItems(orderId, storeId);
    }
}
