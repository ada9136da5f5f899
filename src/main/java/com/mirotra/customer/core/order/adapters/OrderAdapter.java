/*
 * Turns an order model into the checkout screen's list of mixed rows and keeps that list in step
 * with later models. buildRows reads an OrderVo and builds a list of OrderRow values in a fixed
 * order, each tagged with a RowType. It diffs the new list against the current one with DiffUtil
 * and swaps it in. RowType gives each row kind a layout resource and a factory for the view holder
 * that binds it. The view holders send user actions (order type, tips, points, promo code, notes,
 * cash change, party size, legal consent) to the OrderView presenter, which hands new models back
 * through setOrder. The adapter also remembers which input row had focus and its text, so
 * restoreFocus and the holders' bind can give focus back after a rebuild.
 */
package com.mirotra.customer.core.order.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mirotra.customer.core.auth.network.dto.ValueWrapperDto;
import com.mirotra.customer.core.common.adapters.AbstractViewHolder;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.AnimationHelper;
import com.mirotra.customer.core.common.helpers.AppSettingsHelper;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.helpers.DialogHelper;
import com.mirotra.customer.core.common.helpers.DrawableHelper;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.helpers.TermsAgreementSpans;
import com.mirotra.customer.core.common.helpers.ToastHelper;
import com.mirotra.customer.core.common.misc.NotSupportedException;
import com.mirotra.customer.core.common.misc.NumberLimitWatcher;
import com.mirotra.customer.core.common.misc.ViewUtils;
import com.mirotra.customer.core.common.models.AvailableCurrency;
import com.mirotra.customer.core.common.network.dtos.TableDto;
import com.mirotra.customer.core.common.network.errors.PosErrorCode;
import com.mirotra.customer.core.common.utils.CryptoUtils;
import com.mirotra.customer.core.common.utils.StringResources;
import com.mirotra.customer.core.order.network.dtos.GiftItemResponseDto;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.order.network.dtos.OrderItem;
import com.mirotra.customer.core.order.network.dtos.OrderingModifierRequestDto;
import com.mirotra.customer.core.order.network.dtos.ServiceItemDto;
import com.mirotra.customer.core.order.network.dtos.SyncOrderResponseDto;
import com.mirotra.customer.core.order.network.dtos.TipsValueDto;
import com.mirotra.customer.core.order.presenters.OrderCallback;
import com.mirotra.customer.core.order.presenters.OrderView;
import com.mirotra.customer.core.order.vo.OrderVo;
import com.mirotra.customer.core.payment.models.PaymentInstrument;
import com.mirotra.customer.core.payment.models.TipsSelection;
import com.mirotra.customer.core.payment.network.dtos.TipsSettingsDto;
import com.mirotra.customer.core.profile.network.dtos.ProfileAddressDto;
import com.mirotra.customer.core.store.network.dtos.MenuItemDto;
import com.mirotra.customer.core.store.network.dtos.StoreFullDto;
import com.mirotra.customer.core.store.network.dtos.TermsAgreementType;

import api.ApiResult;
import app.geo.PolyUtil;
import legal.LegalDocument;
import loading.LoadingListener;
import app.order.MenuModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Item view types are RowType ids. The rows list is only ever replaced as a whole, in the
 * constructor and at the end of buildRows, and is never edited in place, so positions seen by the
 * RecyclerView always match the list most recently dispatched.
 */
public class OrderAdapter extends RecyclerView.Adapter {
    private final OrderView presenter;
    private final FragmentActivity context;
    /**
     * The list the RecyclerView currently shows. getItemCount, getItemViewType and bindRow all
     * read it. buildRows diffs the next list against it before replacing it.
     */
    private List<OrderRow> rows;
    /**
     * Assigned only on tablet layouts, from the presenter, and read only by OrderTypeViewHolder on
     * tablets. Phone layouts work out the choices again from the store's service types, so this
     * stays unset there.
     */
    private List<OrderDto.OrderType> orderTypes;
    /**
     * The model passed most recently to buildRows or setOrder. View holders read it directly for
     * data their row does not carry, such as the store, the points limits, the legal check state
     * and the delivery address.
     */
    private OrderVo order;
    /**
     * The adapter position of the text field that last gained focus, or -1 when none is recorded.
     * The points, promo code and notes holders set it on focus gain. Their apply buttons and
     * resetFocus clear it. restoreFocus and the holders' bind methods compare it with their own
     * position to focus the field again after a rebind.
     */
    private int focusedPosition = -1;
    /**
     * The text the focused field held when it gained focus. restoreFocus uses only its length, to
     * put the cursor at the end. The points and promo code holders store it with every non-digit
     * removed.
     */
    private String focusedText = "";
    /**
     * Static, so it is shared by every adapter and every ServiceChargesViewHolder. Each bind of
     * that holder overwrites it with the row's amount minus its tips and then reads it back
     * straight away as the base for a percent tip.
     */
    static BigDecimal serviceChargeTotal;
    /**
     * Fixed when the adapter is built. Unless it is null or EMPTY, buildRows adds a
     * LEGAL_AGREEMENT row on every rebuild, whether or not the store can take orders.
     */
    private final TermsAgreementType termsAgreementType;

    /**
     * Builds one modifier line from: the separator passed in, the modifier's name looked up on the
     * menu item (empty when no menu item was found), then " (", a "N x " prefix only when the
     * quantity is above 1, a formatted zero amount and ")". For example, a separator of "\n" and a
     * quantity of 3 give "\n" + name + " (3 x " + formatted zero + ")"; a quantity of 1 leaves out
     * the prefix.
     */
    private static String formatModifier(OrderingModifierRequestDto modifierRequest, MenuItemDto menuItem, String before) {
        StringBuilder builder = new StringBuilder();
        builder.append(before);
        builder.append(menuItem != null ? menuItem.getModifierName(modifierRequest.modifierId) : "");
        builder.append(" (");
        if (modifierRequest.quantity > 1) {
            builder.append(modifierRequest.quantity).append(" x ");
        }
        builder.append(CustomerFormatHelper.formatAmount(BigDecimal.ZERO)).append(")");
        return builder.toString();
    }

    /**
     * Rebuilds the whole row list from the model, then dispatches only the differences to the
     * RecyclerView. A null model is ignored, and both rows and order stay as they were. The rows
     * from order time through tips are added only when the store can create orders and ordering is
     * available. The legal, gift selection, items, gifts, services, charges and total rows are
     * added in every case. Their order here is the order on screen.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void buildRows(OrderVo model) {
        if (model == null) return;

        // Set before the rows are built, because the gift-selection check below reads the field
        // rather than the parameter. View holders bound after the dispatch also read
        // adapter.order.
        order = model;

        List<OrderRow> newRows = new ArrayList<>();

        if (model.store.canCreateOrder() && model.store.isOrderingAvailable()) {
            // The order time row comes first whenever ordering is available. It copies the type,
            // the chosen and expected times, the interval, the warning text and the store's
            // ASAP-only flag, so any change to one of them makes the row compare unequal and
            // rebind.
            newRows.add(OrderRow.orderTime(model.orderType, model.deliveryTime, model.expectedTime, model.expectedIntervalInMinutes, model.expectedWarningMessage,
                    model.store.onlyAsapOrderTime));

            // Tablets take the order type choices from the presenter and keep them in orderTypes
            // for OrderTypeViewHolder. Phones take them from the store's service types.
            // OrderTypeViewHolder makes the same split, so the buttons it shows match the count
            // tested here.
            boolean isTablet = Application.getAppComponent().getLayoutSettings().isTablet();
            boolean hasServiceTypeChioce;
            List<OrderDto.OrderType> storeOrderTypes;

            if (isTablet) {
                orderTypes = presenter.getOrderTypes();
                storeOrderTypes = presenter.getOrderTypes();
            } else {
                storeOrderTypes = OrderDto.OrderType.getTypeForChoice(
                        order.store.serviceTypes);
            }

            hasServiceTypeChioce = storeOrderTypes.size() > 1;

            // The order type row appears when there is more than one type to choose from, or
            // exactly one type and the model reports that no delivery time is available. For
            // example, [DELIVERY, TAKE_OUT] adds the row, while [DINE_IN] with a delivery time
            // available adds nothing. With one type, the holder hides its radio group. With zero
            // types, no row is added.
            if (hasServiceTypeChioce || storeOrderTypes.size() == 1 && !model.isDeliveryTimeAvailable()) {
                newRows.add(new OrderRow(model.orderType));
            }

            // Delivery orders get an address row carrying the model's error type, which is null
            // when there is no error. AddressViewHolder shows its details text only when that
            // error type is set.
            if (model.orderType == OrderDto.OrderType.DELIVERY) {
                if (model.errorType != null) {
                    newRows.add(new OrderRow(model.deliveryAddress, model.orderType, model.store, model.errorType));
                } else {
                    newRows.add(new OrderRow(model.deliveryAddress, model.orderType, model.store, null));
                }
            }

            // The free delivery note is shown only when the model gives a threshold amount and has
            // no error. The amount is formatted for the store and put into a string resource, and
            // the resulting text is what the row compares on.
            BigDecimal minAmount = model.freeDeliveryNotificationAmount;
            if (minAmount != null && model.errorType == null) {
                String format = context.getString(2131952144,
                        CustomerFormatHelper.formatPriceForStore(minAmount, model.store));
                newRows.add(new OrderRow(format, RowType.FREE_DELIVERY_NOTES));
            }

            // The store row depends on the presenter being active rather than on the model. Its
            // two flags come from the model's store-selection and store-changed checks.
            if (presenter.isActive()) {
                newRows.add(OrderRow.storeRow(model.store,
                        model.isStoreSelectionNeeded(), model.isStoreChanged()));
            }

            // A drive-thru order gets a vehicle row carrying both the model's vehicle name field
            // and the value of getCustomerVehicleName(). DriveThruViewHolder shows the second one.
            if (model.orderType == OrderDto.OrderType.DRIVE_THRU) {
                newRows.add(new OrderRow(model.store, model.orderType, model.customerVehicleName, model.getCustomerVehicleName()));
            }

            if (model.isDineInWithTable()) {
                newRows.add(OrderRow.orderTable(model.table, model.deliveryTime));
            }

            // The party size row uses the shared integer constructor with PARTY_SIZE. The order
            // type is passed so the holder can choose between the dine-in counter and the switch.
            if (model.store.partySizeEnabled) {
                newRows.add(new OrderRow(model.partySize, RowType.PARTY_SIZE, model.orderType, null));
            }

            // The points row is also added when points cannot be used but a reason is given.
            // PointsViewHolder then shows that reason with a disabled field instead of the input.
            if (model.canUsePointsForOrder() || model.pointsUnavailabilityReason != null) {
                newRows.add(new OrderRow(model.pointsSpent, RowType.ORDER_POINTS, model.orderType, model.pointsUnavailabilityReason));
            }

            if (model.isThirdPartyPointsEnabled() && !model.hasThirdPartyNote()) {
                newRows.add(new OrderRow(RowType.ORDER_THIRD_PARTY_POINTS));
            }

            // The promo code row is added only when model.isChanged() holds. It carries the list
            // from getOrderIds(), and PromoCodeViewHolder shows its first entry.
            if (model.isChanged()) {
                newRows.add(OrderRow.promoCodes(model.getOrderIds()));
            }

            if (!model.store.getOrderNotesDisabled()) {
                newRows.add(new OrderRow(model.note, RowType.NOTES));
            }

            // The payment row follows isPaid. The cash change row is added under it only when the
            // store allows money change and the selected instrument is cash. It receives the
            // subtotal so the entered amount can be checked against it.
            if (model.isPaid()) {
                newRows.add(new OrderRow(model.paymentInstrument));

                if (model.store.deliveryMoneyChangeEnabled) {
                    PaymentInstrument instrument = model.paymentInstrument;
                    if (instrument != null && instrument.paymentType == OrderDto.PaymentType.CASH) {
                        newRows.add(new OrderRow(model.changeFrom, model.store, model.subTotal));
                    }
                }
            }

            TipsSettingsDto customerTipsSettings = model.store.getTipSettingsForCustomer();

            // The tips row needs the customer tip settings to exist with at least one value, and
            // the payment type to be MOBILE or SBP. It carries the order amount and the current
            // tips amount, which TipsViewHolder subtracts to get its percent base.
            if (customerTipsSettings != null && customerTipsSettings.tipsValue != null && !customerTipsSettings.tipsValue.isEmpty()) {
                if (model.paymentType == OrderDto.PaymentType.MOBILE || model.paymentType == OrderDto.PaymentType.SBP) {
                    newRows.add(new OrderRow(customerTipsSettings, model.amount, model.store.tenant.currency, model.tipsAmount));
                }
            }
        }

        if (termsAgreementType != null && !(termsAgreementType == TermsAgreementType.EMPTY)) {
            newRows.add(new OrderRow(termsAgreementType));
        }

        if (order.isGiftSelectionAllowed()) {
            newRows.add(OrderRow.orderGifts(order.selectedGiftsCount, order.maxGiftsQty));
        }

        List<OrderItem> items = model.orderItems;
        // The items header is added even when there are no items. itemsHeader counts a null list
        // as 0, so the header then reads zero items.
        newRows.add(OrderRow.itemsHeader(items));
        if (items != null) {
            for (OrderItem item : items) {
                newRows.add(new OrderRow(item, model.store));
            }
        }

        // Builds the gifts section in four steps. First, PROMO_ITEM service items priced above
        // zero become service rows. Then a gifts header counts the zero-priced PROMO_ITEM entries
        // plus the selected gifts. Then the zero-priced promo rows follow, and finally the
        // selected gifts. For example, promo items priced 0, 0 and 5 with one selected gift give a
        // row for the 5 item, a header counting 3, two zero rows and one gift row.
        if ((model.selectedGifts != null && model.selectedGifts.size() > 0) || (model.serviceItems != null && !model.serviceItems.isEmpty())) {
            int selectedGiftsCount = 0;

            if (model.serviceItems != null && !model.serviceItems.isEmpty()) {
                for (ServiceItemDto item : model.serviceItems) {
                    if (item.type == ServiceItemDto.ServiceItemType.PROMO_ITEM
                            && item.amount.floatValue() == 0) {
                        selectedGiftsCount += 1;
                    } else if (item.type == ServiceItemDto.ServiceItemType.PROMO_ITEM
                            && item.amount.floatValue() > 0) {
                        newRows.add(new OrderRow(item, model.store));
                    }
                }
            }

            if (model.selectedGifts != null && model.selectedGifts.size() > 0) {
                selectedGiftsCount += model.selectedGifts.size();
            }

            // The gifts header appears only when something is counted. Paid promo items alone
            // produce their rows with no header.
            if (selectedGiftsCount > 0) {
                OrderRow orderRow = new OrderRow(selectedGiftsCount);
                newRows.add(orderRow);
            }

            if (model.serviceItems != null && !model.serviceItems.isEmpty()) {
                for (ServiceItemDto selectedGiftItem : model.serviceItems) {
                    if (selectedGiftItem.type == ServiceItemDto.ServiceItemType.PROMO_ITEM
                            && selectedGiftItem.amount.floatValue() == 0) {
                        OrderRow itemRow = new OrderRow(selectedGiftItem, model.store);
                        newRows.add(itemRow);
                    }
                }
            }

            // Each selected gift is copied into a new OrderItem so ItemViewHolder can draw it like
            // an ordinary item. Only the name, quantity, menu item id and item id are copied.
            // Modifiers are copied into new request objects, and entries with a quantity of 0 or
            // less are dropped, so a gift modifier with quantity 0 shows no line.
            if (model.selectedGifts != null && model.selectedGifts.size() > 0) {
                for (GiftItemResponseDto selectedGiftItem : model.selectedGifts) {
                    OrderItem orderItem = new OrderItem();
                    orderItem.name = selectedGiftItem.name;
                    orderItem.quantity = selectedGiftItem.quantity;
                    orderItem.menuItemId = selectedGiftItem.menuItemId;
                    orderItem.orderItemId = selectedGiftItem.itemId;

                    if (selectedGiftItem.commonModifiers != null) {
                        orderItem.commonModifiers = new ArrayList<>();

                        for (OrderingModifierRequestDto requestDto : selectedGiftItem.commonModifiers) {
                            if (requestDto.quantity > 0) {
                                OrderingModifierRequestDto modifierRequest = new OrderingModifierRequestDto(requestDto.modifierId, requestDto.quantity);
                                orderItem.commonModifiers.add(modifierRequest);
                            }
                        }
                    }

                    if (selectedGiftItem.relatedModifiers != null) {
                        orderItem.relatedModifiers = new ArrayList<>();

                        for (OrderingModifierRequestDto requestDto : selectedGiftItem.relatedModifiers) {
                            if (requestDto.quantity > 0) {
                                OrderingModifierRequestDto modifierRequest = new OrderingModifierRequestDto(requestDto.modifierId, requestDto.quantity);
                                orderItem.relatedModifiers.add(modifierRequest);
                            }
                        }
                    }

                    OrderRow itemRow = new OrderRow(orderItem, model.store);
                    newRows.add(itemRow);
                }
            }
        }

        // DELIVERY service items are listed under a single services header. The header is added
        // just before the first such item, so no header appears when there is none.
        if (model.serviceItems != null && !model.serviceItems.isEmpty()) {
            boolean needHeader = true;
            for (ServiceItemDto item : model.serviceItems) {
                if (item.type == ServiceItemDto.ServiceItemType.DELIVERY) {
                    if (needHeader) {
                        newRows.add(new OrderRow(RowType.SERVICES_HEADER));
                        needHeader = false;
                    }
                    newRows.add(new OrderRow(item, model.store));
                }
            }
        }

        // The charges row appears when there is a service fee or surcharge, or when tips are not
        // equal to BigDecimal.ZERO. BigDecimal.equals also compares scale, so tips of 0.00 count
        // as different from ZERO and still add the row. The model's payment session is passed as
        // the row's tips selection.
        if ((model.serviceFee != null || model.surcharge != null) || (model.tipsAmount != null && !model.tipsAmount.equals(BigDecimal.ZERO))) {
            newRows.add(
                    new OrderRow(model.serviceFee, model.surcharge, model.store, model.tipsAmount,
                            model.paymentSession, model.amount));
        }

        // Stores that can create orders show the model's amount. Otherwise the total comes from
        // calculateItemsTotal(). The subtotal, taxes and discounts are passed the same way in both
        // cases.
        if (model.store.canCreateOrder()) {
            newRows.add(new OrderRow(model.amount, model.subTotal, model.totalTaxes, model.totalDiscounts, model.store));
        } else {
            newRows.add(new OrderRow(model.calculateItemsTotal(), model.subTotal, model.totalTaxes, model.totalDiscounts, model.store));
        }

        // areItemsTheSame uses isSameContent, which matches on type plus the item or service item,
        // and areContentsTheSame uses equals, which compares almost every field. A row such as
        // NOTES therefore keeps its identity when its text changes and is rebound in place instead
        // of being removed and inserted.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {

            @Override
            public int getOldListSize() {
                return rows.size();
            }

            @Override
            public int getNewListSize() {
                return newRows.size();
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                OrderRow old = rows.get(oldItemPosition);
                OrderRow n = newRows.get(newItemPosition);
                return old.equals(n);
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                OrderRow old = rows.get(oldItemPosition);
                OrderRow n = newRows.get(newItemPosition);
                return old.isSameContent(n);
            }
        });

        // rows must hold the new list before the updates are dispatched. The dispatch makes the
        // RecyclerView ask for item counts and bind positions, and those must come from the new
        // list.
        rows = newRows;
        result.dispatchUpdatesTo(this);
    }

    /**
     * Starts with an empty list so the first diff is all insertions. context, presenter and
     * termsAgreementType are set before buildRows because it reads all three.
     */
    public OrderAdapter(OrderVo model, FragmentActivity context, OrderView presenter, TermsAgreementType termsAgreementType) {
        this.rows = new ArrayList<>();
        this.context = context;
        this.presenter = presenter;
        this.termsAgreementType = termsAgreementType;
        buildRows(model);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is a RowType id from getItemViewType, mapped back here. The layout is inflated
        // without attaching it to the parent, as the RecyclerView attaches it itself.
        RowType type = RowType.getById(viewType);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(type.layoutRes, parent, false);

        return type.getViewHolder(view, this);
    }

    @Override
    public int getItemViewType(int position) {
        // The row's RowType id is its view type, so rows of the same type share recycled holders.
        return rows.get(position).type.id;
    }

    /**
     * Gives focus back to the field recorded in focusedPosition after the list has been rebuilt.
     * The holder is found by adapter position, and only points, promo code and notes holders are
     * handled. When that position has no holder on screen, nothing happens.
     */
    public void restoreFocus(RecyclerView recyclerView) {
        if (focusedPosition != -1) {
            RecyclerView.ViewHolder vh = recyclerView.findViewHolderForAdapterPosition(focusedPosition);
            if (vh instanceof PointsViewHolder) {
                PointsViewHolder holder = (PointsViewHolder) vh;
                // Posted so it runs after the current layout pass. The hasFocus check keeps an
                // already focused field from getting a second request and from having its cursor
                // moved.
                holder.amountInput.post(() -> {
                    if (!holder.amountInput.hasFocus()) {
                        holder.amountInput.requestFocus();
                        // The cursor goes to the length of the recorded text, or to 0 when no text
                        // was recorded.
                        holder.amountInput.setSelection(focusedText != null ? focusedText.length() : 0);
                    }
                });
            }

            if (vh instanceof PromoCodeViewHolder) {
                PromoCodeViewHolder holder = (PromoCodeViewHolder) vh;
                holder.inputView.post(() -> {
                    if (!holder.inputView.hasFocus()) {
                        holder.inputView.requestFocus();
                        holder.inputView.setSelection(focusedText != null ? focusedText.length() : 0);
                    }
                });
            }

            if (vh instanceof NotesViewHolder) {
                NotesViewHolder holder = (NotesViewHolder) vh;
                holder.inputView.post(() -> {
                    if (!holder.inputView.hasFocus()) {
                        holder.inputView.requestFocus();
                        holder.inputView.setSelection(focusedText != null ? focusedText.length() : 0);
                    }
                });
            }
        }
    }

    public int getFocusedPosition() {
        return focusedPosition;
    }

    public String getFocusedText() {
        return focusedText;
    }

    public void setFocusedPosition(int focusedPosition) {
        this.focusedPosition = focusedPosition;
    }

    public void setFocusedText(String focusedText) {
        this.focusedText = focusedText;
    }

    /**
     * Clears the focus record, so neither restoreFocus nor any holder's bind will focus a field
     * again.
     */
    public void resetFocus() {
        this.focusedPosition = -1;
        this.focusedText = "";
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRow((BaseViewHolder) holder, position);
    }

    /**
     * Rebuilds the rows and then forces the points row to rebind even when the diff found it
     * unchanged. The index is taken from the old list before buildRows replaces it. For example, a
     * points row at index 5 leads to notifyItemChanged(5) on the new list. With no points row, the
     * whole list is reported as changed.
     */
    public void setOrder(OrderVo model) {
        if (model == null) {
            return;
        }

        order = model;

        int pointsPosition = -1;
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).type == RowType.ORDER_POINTS) {
                pointsPosition = i;
                break;
            }
        }
        buildRows(model);
        if (pointsPosition != -1) {
            notifyItemChanged(pointsPosition);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Forwards to the presenter's setReviewEnabled. PointsViewHolder uses it to block or allow
     * submitting depending on whether the points entered are within the limit.
     */
    public void setSubmitEnabled(boolean enabled) {
        if (presenter != null) {
            presenter.setReviewEnabled(enabled);
        }
    }

    /**
     * Each holder binds from its own OrderRow. Some holders also read adapter.order for data the
     * row does not carry.
     */
    public void bindRow(BaseViewHolder holder, int position) {
        holder.bind(rows.get(position));
    }

    /**
     * Each constant fixes its layout resource and creates its view holder. Several constants share
     * a layout resource and differ only in the holder that fills it. The large-layout choices are
     * made once, when the enum class is first loaded, so the Application instance must already
     * exist by then.
     */
    enum RowType {
        PROMO_CODES(StringResources.isLargeLayout(Application.getInstance().getApplicationContext()) ? 2131558713 : 2131558712) {
            @Override
            BaseViewHolder getViewHolder(View row, OrderAdapter adapter) {
                return new PromoCodeViewHolder(row, adapter);
            }
        },
        PAYMENT_TYPE(2131558703) {
            @Override
            BaseViewHolder getViewHolder(View row, OrderAdapter adapter) {
                return new PaymentViewHolder(row, adapter);
            }
        },
        ORDER_TYPE(2131558710) {
            @Override
            BaseViewHolder getViewHolder(View row, OrderAdapter adapter) {
                return new OrderTypeViewHolder(row, adapter);
            }
        },
        ORDER_TIME(2131558709) {
            @Override
            BaseViewHolder getViewHolder(View row, OrderAdapter adapter) {
                return new OrderTimeViewHolder(row, adapter);
            }
        },
        ORDER_TABLE(2131558703) {
            @Override
            BaseViewHolder getViewHolder(View row, OrderAdapter adapter) {
                return new TableViewHolder(row, adapter);
            }
        },
        DRIVES_THRU(2131558703) {
            @Override
            BaseViewHolder getViewHolder(View row, OrderAdapter adapter) {
                return new DriveThruViewHolder(row, adapter);
            }
        },
        ORDER_ADDRESS(2131558701) {
            @Override
            BaseViewHolder getViewHolder(View row, OrderAdapter adapter) {
                return new AddressViewHolder(row, adapter);
            }
        },
        ORDER_POINTS(StringResources.isLargeLayout(Application.getInstance().getApplicationContext()) ? 2131558713 : 2131558712) {
            @Override
            BaseViewHolder getViewHolder(View row, OrderAdapter adapter) {
                return new PointsViewHolder(row, adapter);
            }
        },
        TOTAL(2131558680) {
            @Override
            BaseViewHolder getViewHolder(View row, OrderAdapter adapter) {
                return new TotalViewHolder(row, adapter);
            }
        },
        ORDER_GIFTS(2131558703) {
            @Override
            BaseViewHolder getViewHolder(View row, OrderAdapter adapter) {
                return new OrderGiftsViewHolder(row, adapter);
            }
        },
        SERVICE_CHARGES(2131558696) {
            @Override
            BaseViewHolder getViewHolder(View row, OrderAdapter adapter) {
                return new ServiceChargesViewHolder(row, adapter);
            }
        },
        PARTY_SIZE(2131558711) {
            @Override
            BaseViewHolder getViewHolder(View row, OrderAdapter adapter) {
                return new PartySizeViewHolder(row, adapter);
            }
        },
        TIPS_SETTINGS(2131558715) {
            @Override
            BaseViewHolder getViewHolder(View row, OrderAdapter adapter) {
                return new TipsViewHolder(row, adapter);
            }
        },
        CHANGE_FROM(StringResources.isLargeLayout(Application.getInstance().getApplicationContext()) ? 2131558713 : 2131558712) {
            @Override
            BaseViewHolder getViewHolder(View row, OrderAdapter adapter) {
                return new ChangeFromViewHolder(row, adapter);
            }
        },
        NOTES(2131558705) {
            @Override
            BaseViewHolder getViewHolder(View row, OrderAdapter adapter) {
                return new NotesViewHolder(row, adapter);
            }
        },
        FREE_DELIVERY_NOTES(2131558699) {
            @Override
            BaseViewHolder getViewHolder(View row, OrderAdapter adapter) {
                return new FreeDeliveryNotesViewHolder(row, adapter);
            }
        },
        ITEMS_HEADER(2131558688) {
            @Override
            BaseViewHolder getViewHolder(View row, OrderAdapter adapter) {
                return new ItemsHeaderViewHolder(row, adapter);
            }
        },
        GIFTS_HEADER(2131558688) {
            @Override
            BaseViewHolder getViewHolder(final View row, OrderAdapter adapter) {
                return new GiftsHeaderViewHolder(row, adapter);
            }
        },
        SERVICES_HEADER(2131558688) {
            @Override
            BaseViewHolder getViewHolder(final View row, OrderAdapter adapter) {
                return new ServicesHeaderViewHolder(row, adapter);
            }
        },
        ITEM(2131558686) {
            @Override
            BaseViewHolder getViewHolder(View row, OrderAdapter adapter) {
                return new ItemViewHolder(row, adapter);
            }
        },
        SERVICE_ITEM(2131558686) {
            @Override
            BaseViewHolder getViewHolder(View row, OrderAdapter adapter) {
                return new ServiceItemViewHolder(row, adapter);
            }
        },
        ORDER_THIRD_PARTY_POINTS(StringResources.isLargeLayout(Application.getInstance().getApplicationContext()) ? 2131558713 : 2131558712) {
            @Override
            BaseViewHolder getViewHolder(View row, OrderAdapter adapter) {
                return new ButtonViewHolder(row, adapter);
            }
        },
        STORE(2131558701) {
            @Override
            BaseViewHolder getViewHolder(View row, OrderAdapter adapter) {
                return new StoreViewHolder(row, adapter);
            }
        },
        LEGAL_AGREEMENT(2131558708) {
            @Override
            BaseViewHolder getViewHolder(final View row, OrderAdapter adapter) {
                return new LegalAgreementViewHolder(row, adapter);
            }
        };

        /**
         * A linear search over the cached constants. An id that matches no constant returns null,
         * and onCreateViewHolder would then fail when it reads the layout resource.
         */
        public static RowType getById(int id) {
            for (RowType t : cValues) {
                if (id == t.id) return t;
            }

            return null;
        }

        public final int id;
        private final int layoutRes;
        /**
         * Holds a copy of values() taken once. Each call to values() returns a new array, and this
         * copy lets getById avoid that on every lookup.
         */
        private static final RowType[] cValues;

        abstract BaseViewHolder getViewHolder(final View row, OrderAdapter adapter);

        RowType(int layoutRes) {
            // Ids count up from 0 in declaration order (PROMO_CODES is 0, PAYMENT_TYPE is 1, and
            // so on), so they equal the ordinals. The counter lives in a nested class because Java
            // does not let an enum constructor read a non-constant static field of its own enum.
            this.id = IdCounter.nextId++;
            this.layoutRes = layoutRes;
        }

        private static class IdCounter {
            public static int nextId;
        }

        static {
            // Runs after every constant has been constructed, so the copy holds all of them.
            cValues = values();
        }
    }

    /**
     * The base for every row holder. Subclasses find their views in initViews and fill them in
     * bind from an OrderRow. The adapter reference gives them the presenter, the context, the
     * current order and the focus record.
     */
    abstract static class BaseViewHolder extends AbstractViewHolder {
        protected final OrderAdapter adapter;

        public BaseViewHolder(View itemView, OrderAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
        }

        public abstract void bind(OrderRow row);
    }

    /**
     * The data for one row. type is fixed at construction, and only the fields a type needs are
     * set; the others stay null. equals drives DiffUtil's content check. It compares the store
     * only by name and id, and it does not compare asapOnly, vehicleName, currency or
     * tipsSelection, so a change only in those fields does not rebind the row.
     */
    private static class OrderRow {
        private final RowType type;
        private TermsAgreementType legalType;
        private ProfileAddressDto deliveryAddress;
        private BigDecimal changeFrom;
        private String note;
        private String freeDeliveryNote;
        private StoreFullDto store;
        private Integer count;
        private Integer partySize;
        private BigDecimal amount;
        private Integer pointsSpent;
        private BigDecimal subTotal;
        private BigDecimal serviceFee;
        private BigDecimal surcharge;
        private BigDecimal totalTaxes;
        private BigDecimal totalDiscounts;
        private TipsSettingsDto tipsSettings;
        private Integer selectedGifts;
        private Integer maxGifts;
        private TableDto table;
        private OrderDto.OrderType orderType;
        private OrderItem item;
        private ServiceItemDto serviceItem;
        private BigDecimal tipsAmount;
        private PaymentInstrument paymentInstrument;
        private AvailableCurrency currency;

        private Date deliveryTime;
        private Date expectedTime;
        private Boolean asapOnly;
        private Integer expectedIntervalMinutes;
        private String expectedWarning;
        private List<String> promoCodes;
        private Boolean closed;
        private Boolean preorderAllowed;
        private TipsSelection tipsSelection;

        private PosErrorCode errorType;
        private String vehicleName;
        private String vehicleLabel;

        private SyncOrderResponseDto.PointsUnavailabilityReason pointsUnavailable;

        /**
         * A cash change row. The subtotal is cut down to two decimals, and the entered change
         * amount is kept as given.
         */
        OrderRow(BigDecimal changeFrom, StoreFullDto store, BigDecimal subTotal) {
            super();
            this.changeFrom = changeFrom;
            this.store = store;
            // ROUND_FLOOR rounds toward negative infinity at two decimals. For example, 12.349
            // becomes 12.34 and -1.001 becomes -1.01, so equal amounts with different scales
            // compare equal in equals.
            this.subTotal = subTotal != null ? subTotal.setScale(2, BigDecimal.ROUND_FLOOR) : null;
            this.type = RowType.CHANGE_FROM;
        }

        OrderRow(OrderItem item, StoreFullDto store) {
            super();
            this.item = item;
            this.store = store;
            this.type = RowType.ITEM;
        }

        /**
         * A row for a service or promo item, built with the type-only constructor.
         */
        OrderRow(ServiceItemDto serviceItem, StoreFullDto store) {
            this(RowType.SERVICE_ITEM);
            this.serviceItem = serviceItem;
            this.store = store;
        }

        /**
         * A charges row. The fee and surcharge are floored to two decimals. Null tips become
         * BigDecimal.ZERO so ServiceChargesViewHolder can subtract them without a null check. The
         * amount is kept unscaled.
         */
        OrderRow(BigDecimal serviceFee, BigDecimal surcharge, StoreFullDto store,
                BigDecimal tipsAmount, TipsSelection tipsSelection, BigDecimal amount) {
            super();
            this.serviceFee = serviceFee != null ? serviceFee.setScale(2, BigDecimal.ROUND_FLOOR) : null;
            this.surcharge = surcharge != null ? surcharge.setScale(2, BigDecimal.ROUND_FLOOR) : null;
            this.store = store;
            this.tipsAmount = tipsAmount != null ? tipsAmount.setScale(2, BigDecimal.ROUND_FLOOR) : BigDecimal.ZERO;
            this.tipsSelection = tipsSelection;
            this.amount = amount;
            this.type = RowType.SERVICE_CHARGES;
        }

        /**
         * The totals row. All four amounts are floored to two decimals, for example 10.999 to
         * 10.99, and nulls stay null. TotalViewHolder turns the nulls into zero when it displays
         * them.
         */
        OrderRow(BigDecimal amount, BigDecimal subTotal, BigDecimal totalTaxes, BigDecimal totalDiscounts, StoreFullDto store) {
            super();
            this.amount = amount != null ? amount.setScale(2, BigDecimal.ROUND_FLOOR) : null;
            this.subTotal = subTotal != null ? subTotal.setScale(2, BigDecimal.ROUND_FLOOR) : null;
            this.totalTaxes = totalTaxes != null ? totalTaxes.setScale(2, BigDecimal.ROUND_FLOOR) : null;
            this.totalDiscounts = totalDiscounts != null ? totalDiscounts.setScale(2, BigDecimal.ROUND_FLOOR) : null;
            this.store = store;
            this.type = RowType.TOTAL;
        }

        /**
         * A tips row. The amount and tips amount are kept exactly as given, with no scaling and no
         * null default. TipsViewHolder subtracts one from the other on bind, so both must be
         * present.
         */
        OrderRow(TipsSettingsDto tipsSettings, BigDecimal amount, AvailableCurrency currency, BigDecimal tipsAmountValue) {
            super();
            this.tipsSettings = tipsSettings;
            this.amount = amount;
            this.currency = currency;
            this.tipsAmount = tipsAmountValue;
            this.type = RowType.TIPS_SETTINGS;
        }

        /**
         * Shared by ORDER_POINTS and PARTY_SIZE. The integer goes to pointsSpent or to partySize.
         * For points the order type is dropped, and for party size the unavailability reason is
         * dropped. Any other type throws NotSupportedException.
         */
        OrderRow(Integer spent, RowType type, OrderDto.OrderType orderType, SyncOrderResponseDto.PointsUnavailabilityReason pointsUnavailable) {
            super();
            this.type = type;
            if (type == RowType.ORDER_POINTS) {
                this.pointsSpent = spent;
                this.pointsUnavailable = pointsUnavailable;
            } else if (type == RowType.PARTY_SIZE) {
                this.partySize = spent;
                this.orderType = orderType;
            } else {
                throw new NotSupportedException();
            }
        }

        /**
         * The promo code row keeps the list reference it is given, and equals compares it with
         * Objects.equals.
         */
        private static OrderRow promoCodes(List<String> promoCodes) {
            OrderRow row = new OrderRow(RowType.PROMO_CODES);
            row.promoCodes = promoCodes;
            return row;
        }

        private static OrderRow orderTable(TableDto table, Date deliveryTime) {
            OrderRow row = new OrderRow(RowType.ORDER_TABLE);
            row.table = table;
            row.deliveryTime = deliveryTime;
            return row;
        }

        /**
         * maxGifts comes from an int and is boxed, so this factory never leaves it null.
         * OrderGiftsViewHolder's branch for a null limit therefore does not occur for rows built
         * here.
         */
        private static OrderRow orderGifts(Integer selectedGiftsCount, int maxGifts) {
            OrderRow row = new OrderRow(RowType.ORDER_GIFTS);
            row.selectedGifts = selectedGiftsCount;
            row.maxGifts = maxGifts;
            return row;
        }

        private static OrderRow orderTime(OrderDto.OrderType orderType, Date deliveryTime,
                Date expectedTime, Integer intervalInMinutes, String warning, Boolean onlyAsapOrderTime) {
            OrderRow row = new OrderRow(RowType.ORDER_TIME);
            row.orderType = orderType;
            row.deliveryTime = deliveryTime;
            row.expectedTime = expectedTime;
            row.expectedIntervalMinutes = intervalInMinutes;
            row.expectedWarning = warning;
            row.asapOnly = onlyAsapOrderTime;
            return row;
        }

        private static OrderRow itemsHeader(List<OrderItem> items) {
            OrderRow header = new OrderRow(RowType.ITEMS_HEADER);
            // A null item list counts as 0, so the header binds with a number in both cases.
            header.count = items == null ? 0 : items.size();
            return header;
        }

        /**
         * The gifts header. The count is the sum of the zero-priced promo items and the selected
         * gifts worked out in buildRows.
         */
        OrderRow(int selectedGiftsCount) {
            super();
            this.count = selectedGiftsCount;
            this.type = RowType.GIFTS_HEADER;
        }

        /**
         * Shared by NOTES and FREE_DELIVERY_NOTES. The text goes to note or to freeDeliveryNote
         * according to the type, and any other type throws NotSupportedException.
         */
        OrderRow(String note, RowType type) {
            super();
            this.type = type;
            if (type == RowType.NOTES) {
                this.note = note;
            } else if (type == RowType.FREE_DELIVERY_NOTES) {
                this.freeDeliveryNote = note;
            } else {
                throw new NotSupportedException();
            }
        }

        OrderRow(PaymentInstrument paymentInstrument) {
            super();
            this.paymentInstrument = paymentInstrument;
            this.type = RowType.PAYMENT_TYPE;
        }

        /**
         * buildRows passes the store-selection check as closed and the store-changed check as
         * preorderAllowed. StoreViewHolder treats the row as closed when closed is true and
         * preorderAllowed is not true.
         */
        public static OrderRow storeRow(StoreFullDto store, Boolean isStoreClosed, Boolean isPreOrder) {
            OrderRow row = new OrderRow(RowType.STORE);
            row.store = store;
            row.closed = isStoreClosed;
            row.preorderAllowed = isPreOrder;
            return row;
        }

        /**
         * The base constructor for rows identified by type alone. The factories fill in the
         * remaining fields afterwards.
         */
        OrderRow(RowType type) {
            super();
            this.type = type;
        }

        OrderRow(TermsAgreementType legalType) {
            this(RowType.LEGAL_AGREEMENT);
            this.legalType = legalType;
        }

        OrderRow(OrderDto.OrderType orderType) {
            super();
            this.orderType = orderType;
            this.type = RowType.ORDER_TYPE;
        }

        /**
         * vehicleName receives the model's field and vehicleLabel the getter's result. Only
         * vehicleLabel is shown and compared.
         */
        OrderRow(StoreFullDto store, OrderDto.OrderType orderType, String vehicleName, String vehicle) {
            super();
            this.store = store;
            this.orderType = orderType;
            this.vehicleName = vehicleName;
            this.vehicleLabel = vehicle;
            this.type = RowType.DRIVES_THRU;
        }

        OrderRow(ProfileAddressDto deliveryAddress, OrderDto.OrderType orderType, StoreFullDto store, PosErrorCode errorType) {
            super();
            this.deliveryAddress = deliveryAddress;
            this.orderType = orderType;
            this.store = store;
            this.errorType = errorType;
            this.type = RowType.ORDER_ADDRESS;
        }

        /**
         * DiffUtil's identity test. Rows match when they have the same type and equal item and
         * service item references or values. Rows that hold neither field match on type alone, so
         * for example the old and new TOTAL rows are always treated as the same row, whatever
         * their amounts.
         */
        public boolean isSameContent(OrderRow row) {
            if (serviceItem != null ? !serviceItem.equals(row.serviceItem) : row.serviceItem != null)
                return false;
            if (item != null ? !item.equals(row.item) : row.item != null) return false;
            return type == row.type;
        }

        /**
         * DiffUtil's content test: a null-safe, field-by-field comparison. Items and service items
         * are compared with their isSame methods rather than equals. BigDecimal fields use equals,
         * which depends on scale; the two-decimal flooring in the constructors makes a change from
         * 5 to 5.00 in a total compare equal.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object == null || getClass() != object.getClass()) {
                return false;
            } else {
                OrderRow row = (OrderRow) object;
                if (freeDeliveryNote != null ? !freeDeliveryNote.equals(row.freeDeliveryNote)
                        : row.freeDeliveryNote != null)
                    return false;
                if (serviceItem != null ? !serviceItem.isSame(row.serviceItem)
                        : row.serviceItem != null)
                    return false;
                if (item != null ? !item.isSame(row.item) : row.item != null) return false;
                if (amount != null ? !amount.equals(row.amount) : row.amount != null) return false;
                if (subTotal != null ? !subTotal.equals(row.subTotal) : row.subTotal != null) return false;
                if (serviceFee != null ? !serviceFee.equals(row.serviceFee) : row.serviceFee != null) return false;
                if (surcharge != null ? !surcharge.equals(row.surcharge) : row.surcharge != null)
                    return false;
                if (totalTaxes != null ? !totalTaxes.equals(row.totalTaxes) : row.totalTaxes != null)
                    return false;
                if (totalDiscounts != null ? !totalDiscounts.equals(row.totalDiscounts) : row.totalDiscounts != null)
                    return false;
                if (tipsAmount != null ? !tipsAmount.equals(row.tipsAmount) : row.tipsAmount != null)
                    return false;
                if (pointsUnavailable != null ? !pointsUnavailable.equals(row.pointsUnavailable) : row.pointsUnavailable != null)
                    return false;
                if (tipsSettings != null ? !tipsSettings.equals(row.tipsSettings) : row.tipsSettings != null)
                    return false;
                if (changeFrom != null ? !changeFrom.equals(row.changeFrom) : row.changeFrom != null)
                    return false;
                if (note != null ? !note.equals(row.note) : row.note != null) return false;
                if (count != null ? !count.equals(row.count) : row.count != null) return false;
                if (pointsSpent != null ? !pointsSpent.equals(row.pointsSpent) : row.pointsSpent != null)
                    return false;
                if (partySize != null ? !partySize.equals(row.partySize) : row.partySize != null)
                    return false;
                if (deliveryAddress != null ? !deliveryAddress.equals(row.deliveryAddress) : row.deliveryAddress != null)
                    return false;
                if (table != null ? !table.equals(row.table) : row.table != null) return false;
                if (orderType != row.orderType) return false;
                // The store is compared only when both rows have one, and then only by name and
                // id. A row with a store and one without are not told apart by this check.
                if (store != null && row.store != null) {
                    if (!store.name.equals(row.store.name)) return false;
                    if (!Objects.equals(store.id, row.store.id)) return false;
                }
                if (deliveryTime != null ? !deliveryTime.equals(row.deliveryTime) : row.deliveryTime != null)
                    return false;
                if (!Objects.equals(promoCodes, row.promoCodes)) return false;
                if (!Objects.equals(paymentInstrument, row.paymentInstrument)) return false;
                if (!Objects.equals(selectedGifts, row.selectedGifts)) return false;
                if (!Objects.equals(maxGifts, row.maxGifts)) return false;
                if (!Objects.equals(closed, row.closed)) return false;
                if (!Objects.equals(preorderAllowed, row.preorderAllowed)) return false;
                if (!Objects.equals(expectedWarning, row.expectedWarning)) return false;
                if (!Objects.equals(expectedTime, row.expectedTime)) return false;
                if (!Objects.equals(expectedIntervalMinutes, row.expectedIntervalMinutes))
                    return false;
                if (!Objects.equals(legalType, row.legalType)) return false;
                if (!Objects.equals(vehicleLabel, row.vehicleLabel)) return false;
                if (!Objects.equals(errorType, row.errorType)) return false;
                return type == row.type;
            }
        }

        /**
         * Combines the fields with the usual 31-multiplier scheme. DiffUtil's callback in
         * buildRows calls only equals and isSameContent, not this method.
         */
        @Override
        public int hashCode() {
            int result = freeDeliveryNote != null ? freeDeliveryNote.hashCode() : 0;
            result = 31 * result + (tipsSettings != null ? tipsSettings.hashCode() : 0);
            result = 31 * result + (serviceItem != null ? serviceItem.hashCode() : 0);
            result = 31 * result + (item != null ? item.hashCode() : 0);
            result = 31 * result + (amount != null ? amount.hashCode() : 0);
            result = 31 * result + (subTotal != null ? subTotal.hashCode() : 0);
            result = 31 * result + (serviceFee != null ? serviceFee.hashCode() : 0);
            result = 31 * result + (surcharge != null ? surcharge.hashCode() : 0);
            result = 31 * result + (totalTaxes != null ? totalTaxes.hashCode() : 0);
            result = 31 * result + (totalDiscounts != null ? totalDiscounts.hashCode() : 0);
            result = 31 * result + (note != null ? note.hashCode() : 0);
            result = 31 * result + (count != null ? count.hashCode() : 0);
            result = 31 * result + (pointsSpent != null ? pointsSpent.hashCode() : 0);
            result = 31 * result + (partySize != null ? partySize.hashCode() : 0);
            result = 31 * result + (changeFrom != null ? changeFrom.hashCode() : 0);
            result = 31 * result + (deliveryAddress != null ? deliveryAddress.hashCode() : 0);
            result = 31 * result + (table != null ? table.hashCode() : 0);
            result = 31 * result + (orderType != null ? orderType.hashCode() : 0);
            result = 31 * result + (store != null ? store.hashCode() : 0);
            result = 31 * result + (deliveryTime != null ? deliveryTime.hashCode() : 0);
            result = 31 * result + (promoCodes != null ? promoCodes.hashCode() : 0);
            result = 31 * result + (paymentInstrument != null ? paymentInstrument.hashCode() : 0);
            result = 31 * result + (closed != null ? closed.hashCode() : 0);
            result = 31 * result + (preorderAllowed != null ? preorderAllowed.hashCode() : 0);
            result = 31 * result + (selectedGifts != null ? selectedGifts.hashCode() : 0);
            result = 31 * result + (type != null ? type.hashCode() : 0);
            result = 31 * result + (maxGifts != null ? maxGifts.hashCode() : 0);
            result = 31 * result + (expectedWarning != null ? expectedWarning.hashCode() : 0);
            result = 31 * result + (expectedTime != null ? expectedTime.hashCode() : 0);
            result = 31 * result + (expectedIntervalMinutes != null ? expectedIntervalMinutes.hashCode() : 0);
            result = 31 * result + (legalType != null ? legalType.hashCode() : 0);
            result = 31 * result + (vehicleLabel != null ? vehicleLabel.hashCode() : 0);
            result = 31 * result + (errorType != null ? errorType.hashCode() : 0);
            result = 31 * result + (tipsAmount != null ? tipsAmount.hashCode() : 0);
            result = 31 * result + (pointsUnavailable != null ? pointsUnavailable.hashCode() : 0);

            return result;
        }
    }

    /**
     * Shows up to four order types as buttons in a RadioGroup, with three separators between
     * neighbouring buttons. The checked button and the separators next to it are kept in step as
     * the user taps.
     */
    private static class OrderTypeViewHolder extends BaseViewHolder {
        Button firstButton;
        Button secondButton;
        Button thirdButton;
        Button fourthButton;
        RadioGroup typeGroup;
        View separator1;
        View separator2;
        View separator3;

        public OrderTypeViewHolder(View itemView, OrderAdapter adapter) {
            super(itemView, adapter);
        }

        @Override
        protected void initViews() {
            firstButton = (Button) findView(2131362922);
            secondButton = (Button) findView(2131362923);
            thirdButton = (Button) findView(2131362924);
            fourthButton = (Button) findView(2131362925);
            typeGroup = (RadioGroup) findView(2131362927);
            separator1 = findView(2131362121);
            separator2 = findView(2131362122);
            separator3 = findView(2131362123);
        }

        @Override
        public void bind(OrderRow row) {
            // Uses the same source as buildRows, adapter.orderTypes on tablets and the store's
            // service types on phones, so the buttons shown match the count that decided whether
            // this row exists.
            List<OrderDto.OrderType> orderTypes;
            boolean isTablet = Application.getAppComponent().getLayoutSettings().isTablet();
            if (isTablet) {
                orderTypes = adapter.orderTypes;
            } else {
                orderTypes = OrderDto.OrderType.getTypeForChoice(adapter.order.store.serviceTypes);
            }
            // With a single type there is nothing to choose, so the whole group is hidden and the
            // buttons are not set up.
            if (orderTypes.size() == 1) {
                typeGroup.setVisibility(View.GONE);
                return;
            }
            typeGroup.setVisibility(View.VISIBLE);
            updateDividerVisibility(orderTypes);

            Button[] buttons = {firstButton, secondButton, thirdButton, fourthButton};
            List<Button> buttonList = Arrays.asList(buttons);

            // Every button is hidden first so a recycled holder does not keep buttons from an
            // earlier bind. Buttons are then shown one per type, in list order. At most four types
            // fit; a fifth would make buttonList.get go past the array and throw.
            for (Button button : buttonList) {
                button.setVisibility(View.GONE);
            }

            int pos = 0;

            for (OrderDto.OrderType type : orderTypes) {
                Button button = buttonList.get(pos);
                button.setVisibility(View.VISIBLE);
                button.setText(this.itemView.getResources().getString(type.nameRes));
                // Copied into locals so the click listener keeps this button's index and the list
                // it came from.
                int position = pos;
                List<OrderDto.OrderType> allOrderTypesList = orderTypes;

                if (orderTypes.size() == 4) {
                    button.setTextSize(14);
                }

                // Only the last button gets an end margin, and only when there are two or three
                // buttons. With four buttons, none gets the margin.
                if (orderTypes.size() == 2 && pos == 1 || orderTypes.size() == 3 && pos == 2) {
                    final ViewGroup.MarginLayoutParams layoutParams =
                            (ViewGroup.MarginLayoutParams) button.getLayoutParams();
                    layoutParams.setMarginEnd(itemView.getResources().getDimensionPixelSize(2131165819));
                    button.setLayoutParams(layoutParams);
                }

                // A tap tells the presenter right away and redraws the separators for the tapped
                // button, without waiting for a new model to come back.
                button.setOnClickListener(view -> {
                    adapter.presenter.onOrderTypeChanged(type);
                    updateButtonVisibility(position, allOrderTypesList.size());
                });

                // The row's current type is matched by id. Its button is checked, and the
                // separators are set for its position, which replaces what updateDividerVisibility
                // chose.
                if (row.orderType.id == type.id) {
                    typeGroup.check(button.getId());
                    updateButtonVisibility(pos, orderTypes.size());
                }

                ++pos;
            }
        }

        /**
         * Separator 1 sits between the first and second buttons, separator 2 between the second
         * and third, and separator 3 between the third and fourth. Separators next to the selected
         * button are hidden, and so are those past the number of buttons. For example, with four
         * types and position 2 selected, separator 1 is visible and separators 2 and 3 are
         * invisible. With three types and position 0 selected, only separator 2 is visible.
         */
        private void updateButtonVisibility(int position, int listSize) {
            if (position == 0 || position == 1 || listSize < 3) {
                separator1.setVisibility(View.INVISIBLE);
            } else {
                separator1.setVisibility(View.VISIBLE);
            }

            if (position == 1 || position == 2 || listSize < 3) {
                separator2.setVisibility(View.INVISIBLE);
            } else {
                separator2.setVisibility(View.VISIBLE);
            }

            if (position == 2 || position == 3 || listSize != 4) {
                separator3.setVisibility(View.INVISIBLE);
            } else {
                separator3.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Sets the first separator state from which types are present. With fewer than three
         * types, separators 1 and 2 stay hidden. Separator 3 needs four types including DINE_IN.
         * For example, [DELIVERY, TAKE_OUT, DINE_IN] shows separators 1 and 2 and hides 3. The
         * checked button's rule then runs afterwards in bind.
         */
        private void updateDividerVisibility(List<OrderDto.OrderType> orderTypes) {
            boolean divider1 = false;
            boolean divider2 = false;
            boolean divider3 = false;
            if (orderTypes.size() >= 3) {
                if (orderTypes.contains(OrderDto.OrderType.DELIVERY)) {
                    divider1 = true;
                }
                if (orderTypes.contains(OrderDto.OrderType.TAKE_OUT)
                        || orderTypes.size() == 4 && orderTypes.contains(OrderDto.OrderType.DINE_IN)) {
                    divider2 = true;
                }
            }

            if (orderTypes.size() == 4 && orderTypes.contains(OrderDto.OrderType.DINE_IN)) {
                divider3 = true;
            }

            separator1.setVisibility(divider1 ? View.VISIBLE : View.INVISIBLE);
            separator2.setVisibility(divider2 ? View.VISIBLE : View.INVISIBLE);
            separator3.setVisibility(divider3 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Shows the tip choices: one card per non-zero percent plus a card for a custom amount. The
     * choice is kept in selectedTip, as either a percent or a fixed amount, and sent to the
     * presenter through onCardSelected. The holder registers itself as an OrderCallback on every
     * bind so the presenter can call onResult to clear the tips.
     */
    private static class TipsViewHolder extends BaseViewHolder implements OrderCallback {

        TextView titleView;
        TextView subtitleView;
        SwitchCompat tipsSwitch;
        LinearLayout tipsContainer;
        LinearLayout customContainer;
        TextInputEditText customTipInput;
        TextInputLayout customTipLayout;
        TextView applyTipButton;
        /**
         * Kept across rebinds of this holder. restoreTipSelection uses it to highlight the same
         * card again after addTipButtons recreates the cards.
         */
        TipsSelection selectedTip;
        MaterialCardView selectedCard;
        /**
         * The upper bound for a custom tip value. Input above it shows a helper message with this
         * bound and hides the apply button.
         */
        private static final BigDecimal percentBase = new BigDecimal("1000");
        /**
         * The amount percent tips are computed on: the row's amount minus the tips already
         * included. For example, an amount of 110 with tips of 10 gives 100, and a 15% card then
         * shows multiplyByPercent(100, 15).
         */
        private BigDecimal tipBase;

        /**
         * Clears the custom input and sets a zero fixed selection here without sending it to the
         * presenter. It also hides the amount label on the last highlighted card when that card
         * has one. Nothing happens before initViews has found the input.
         */
        @Override
        public void resetTips() {
            if (customTipInput != null) {
                customTipInput.setText("");
                selectedTip = new TipsSelection(BigDecimal.ZERO);
                if (selectedCard != null && selectedCard.findViewById(2131362071) != null) {
                    ((TextView) selectedCard.findViewById(2131362071)).setVisibility(View.GONE);
                }
            }
        }

        private View customTipView;

        public TipsViewHolder(View itemView, OrderAdapter adapter) {
            super(itemView, adapter);
        }

        /** The presenter's signal that the tips are to be cleared. */
        @Override
        public void onResult() {
            resetTips();
        }

        @Override
        protected void initViews() {
            titleView = (TextView) findView(2131362237);
            subtitleView = (TextView) findView(2131363103);
            tipsSwitch = (SwitchCompat) findView(2131363039);
            tipsContainer = (LinearLayout) findView(2131363102);
            customContainer = (LinearLayout) findView(2131362073);
            customTipInput = (TextInputEditText) findView(2131361894);
            applyTipButton = (TextView) findView(2131361905);
            customTipLayout = (TextInputLayout) findView(2131361893);

            // The switch starts on and both containers start visible. bind then rebuilds the cards
            // inside them.
            tipsSwitch.setChecked(true);
            tipsContainer.setVisibility(View.VISIBLE);
            customContainer.setVisibility(View.VISIBLE);
        }

        @Override
        public void bind(OrderRow row) {
            // Both values must be present. The TIPS_SETTINGS row keeps them exactly as passed to
            // it.
            tipBase = row.amount.subtract(row.tipsAmount);
            adapter.presenter.addCallback(this);

            titleView.setText(StringResources.getString(2131952244));
            subtitleView.setText(StringResources.getString(2131953108));
            // The listener set up with the previous row is removed before the rebuild. setupSwitch
            // then installs one that captures this row.
            tipsSwitch.setOnCheckedChangeListener(null);

            addTipButtons(row);
            setupSwitch(row);
            setupApplyButton(row);
            setupCustomInput();
        }

        /**
         * Recreates the cards on every bind. Percent values of 0 are skipped. Each card shows its
         * percent and the amount worked out from tipBase, formatted in the row's currency. The
         * custom card goes last, and the earlier selection is then highlighted again.
         */
        private void addTipButtons(OrderRow row) {
            tipsContainer.removeAllViews();

            if (row.tipsSettings != null && row.tipsSettings.tipsValue != null) {

                for (TipsValueDto tipValue : row.tipsSettings.tipsValue) {
                    if (tipValue.percentTipValue == 0) continue;

                    MaterialCardView card = (MaterialCardView) LayoutInflater.from(itemView.getContext())
                            .inflate(2131558714, tipsContainer, false);

                    TextView calculatedAmount = card.findViewById(2131363097);
                    TextView percentTip = card.findViewById(2131363098);
                    percentTip.setText(tipValue.percentTipValue + "%");

                    BigDecimal base = tipBase != null ? tipBase : BigDecimal.ZERO;
                    BigDecimal calc = CustomerFormatHelper.multiplyByPercent(base, BigDecimal.valueOf(tipValue.percentTipValue));
                    calculatedAmount.setText(CustomerFormatHelper.formatPrice(calc, row.currency, true));

                    // The tap is handled by selectTip with this card and its value, so the
                    // highlight and the value sent always belong to the same card.
                    card.setOnClickListener(v -> selectTip(card, tipValue));

                    tipsContainer.addView(card);
                }

                customTipView = LayoutInflater.from(itemView.getContext())
                        .inflate(2131558706, tipsContainer, false);

                customTipView.setOnClickListener(v -> showCustomTipInput());

                tipsContainer.addView(customTipView);

                restoreTipSelection(row);
            }
        }


        /**
         * Moves the selection to the custom card. It clears the other highlights, shows the custom
         * input and outlines the custom card when it is a MaterialCardView. It then sends a zero
         * fixed tip to the presenter, so no percent stays applied while the user types, and
         * finally focuses the input and opens the keyboard.
         */
        private void showCustomTipInput() {
            clearTipSelection();
            customContainer.setVisibility(View.VISIBLE);

            if (customTipView instanceof MaterialCardView) {
                selectedCard = (MaterialCardView) customTipView;
                selectedCard.setStrokeWidth(2);

                selectedCard.setStrokeColor(ContextCompat.getColor(itemView.getContext(), 2131099673));
            }

            selectedTip = new TipsSelection(BigDecimal.ZERO);
            applyTip();
            customTipInput.requestFocus();

            InputMethodManager imm =
                    (InputMethodManager) adapter.context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(customTipInput, InputMethodManager.SHOW_IMPLICIT);
        }

        /**
         * Turning the switch off hides the tips, sends a zero tip, clears the highlights and
         * empties the input. Turning it back on only highlights the earlier selection again and
         * does not send it to the presenter.
         */
        private void setupSwitch(OrderRow row) {
            tipsSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                hideKeyboard();
                tipsContainer.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                customContainer.setVisibility(isChecked ? View.VISIBLE : View.GONE);

                if (!isChecked) {
                    selectedTip = new TipsSelection(BigDecimal.ZERO);
                    applyTip();
                    clearTipSelection();
                    customTipInput.setText("");
                } else {
                    restoreTipSelection(row);
                }
            });
        }

        private void setupCustomInput() {
            customTipInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // A lone "." is cleared. The watcher detaches itself while it does so, so the
                    // change it makes does not call it again.
                    if (s.toString().equals(".")) {
                        customTipInput.removeTextChangedListener(this);
                        customTipInput.setText("");
                        customTipInput.addTextChangedListener(this);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String input = s.toString();
                    customTipLayout.setHelperTextEnabled(false);
                    applyTipButton.setVisibility(View.VISIBLE);

                    if (!input.isEmpty() && !input.equals(".")) {
                        try {
                            BigDecimal value = new BigDecimal(input);

                            if (value.compareTo(percentBase) > 0) {
                                showHelper(StringResources.getFormatted(2131952387, percentBase.toString()));
                            } else if (value.compareTo(BigDecimal.ZERO) < 0) {
                                showHelper(StringResources.getString(2131952994));
                            }
                        } catch (NumberFormatException e) {
                            showHelper(StringResources.getString(2131952994));
                        }
                    }
                }

                private void showHelper(String message) {
                    customTipLayout.setHelperText(message);
                    customTipLayout.setHelperTextEnabled(true);
                    applyTipButton.setVisibility(View.GONE);
                }
            });

            // Enter, on key up, closes the keyboard. Empty input then sends a zero tip, but
            // non-empty input is sent only by the apply button. The event is consumed so Enter
            // adds no new line.
            customTipInput.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    StringResources.hideKeyboard(adapter.context);

                    if (customTipInput.getText().toString().isEmpty()) {
                        selectedTip = new TipsSelection(BigDecimal.ZERO);
                        applyTip();
                    }
                    return true;
                }
                return false;
            });
        }

        /**
         * Parses the input, with empty text counting as zero, and makes it the fixed selection. It
         * sends the selection, which also empties the input, and shows the amount on the custom
         * card. Text that BigDecimal cannot parse gives a short toast instead and changes nothing.
         */
        private void setupApplyButton(OrderRow row) {
            applyTipButton.setOnClickListener(v -> {
                StringResources.hideKeyboard(adapter.context);

                String inputText = customTipInput.getText().toString();

                try {
                    BigDecimal amount = TextUtils.isEmpty(inputText) ?
                            BigDecimal.ZERO : new BigDecimal(inputText);

                    selectedTip = new TipsSelection(amount);
                    applyIfSelected();

                    showCustomTipAmount(amount, row);
                } catch (NumberFormatException e) {
                    Toast.makeText(itemView.getContext(), "Enter incorrect", Toast.LENGTH_SHORT).show();
                }
            });
        }

        /**
         * Only a non-zero amount updates the custom card's label. A zero leaves the label as it
         * was. resetTips is what hides it.
         */
        private void showCustomTipAmount(BigDecimal amount, OrderRow row) {
            if (customTipView != null) {
                if (amount.compareTo(BigDecimal.ZERO) != 0) {
                    TextView calcAmountView = customTipView.findViewById(2131362071);
                    calcAmountView.setVisibility(View.VISIBLE);
                    calcAmountView.setText(CustomerFormatHelper.formatPrice(amount, row.currency, true));
                }
            }
        }

        private void applyIfSelected() {
            if (selectedTip != null) {
                applyTip();
            }
        }

        /**
         * Tapping the card that already holds the selected percent does nothing. Any other card
         * clears the highlights and gets the thicker outline. Its percent becomes the selection,
         * the custom input is hidden, and the value is sent to the presenter.
         */
        private void selectTip(MaterialCardView card, TipsValueDto tipValue) {
            if (selectedTip != null && selectedTip.percentTip != null &&
                    selectedTip.percentTip.equals(tipValue.percentTipValue)) {
                return;
            }

            hideKeyboard();
            clearTipSelection();
            card.setStrokeWidth(2);
            card.setStrokeColor(ContextCompat.getColor(itemView.getContext(), 2131099673));

            selectedTip = new TipsSelection(tipValue.percentTipValue);
            selectedCard = card;
            customContainer.setVisibility(View.GONE);

            applyTip();
        }

        private void hideKeyboard() {
            InputMethodManager imm = (InputMethodManager) adapter.context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(customTipInput.getWindowToken(), 0);
        }

        /**
         * Empties the custom input each time a tip is sent. For a fixed amount,
         * restoreTipSelection puts the number back on the next rebind.
         */
        private void applyTip() {
            customTipInput.setText("");
            if (adapter.presenter != null) {
                adapter.presenter.onCardSelected(selectedTip);
            }
        }

        private void highlightCard(MaterialCardView card) {
            card.setStrokeWidth(2);
            card.setStrokeColor(ContextCompat.getColor(itemView.getContext(), 2131099673));
            selectedCard = card;
        }

        /**
         * Resets every card's outline to the thin, neutral style. selectedTip itself is left as it
         * is.
         */
        private void clearTipSelection() {
            for (int i = 0; i < tipsContainer.getChildCount(); i++) {
                View child = tipsContainer.getChildAt(i);
                if (child instanceof MaterialCardView) {
                    MaterialCardView card = (MaterialCardView) child;
                    card.setStrokeWidth(1);
                    card.setStrokeColor(ContextCompat.getColor(itemView.getContext(), 2131099690));
                }
            }
        }

        /**
         * Highlights the card that matches selectedTip. Percent cards match on their label text,
         * so a selection of 10 matches "10%". The card without a percent label, the custom card,
         * matches a fixed-amount selection, and a non-zero amount is written back into the input
         * and the card's label.
         */
        private void restoreTipSelection(OrderRow row) {
            if (selectedTip != null) {
                for (int i = 0; i < tipsContainer.getChildCount(); i++) {
                    View child = tipsContainer.getChildAt(i);
                    if (child instanceof MaterialCardView) {
                        MaterialCardView card = (MaterialCardView) child;
                        TextView percentTipView = card.findViewById(2131363098);

                        if (percentTipView != null) {
                            if (selectedTip.percentTip != null &&
                                    percentTipView.getText().toString().equals(selectedTip.percentTip + "%")) {
                                highlightCard(card);
                            }
                        } else if (selectedTip.fixedAmount != null) {
                            highlightCard(card);
                            if (selectedTip.fixedAmount.compareTo(BigDecimal.ZERO) != 0) {
                                customTipInput.setText(selectedTip.fixedAmount.toString());
                                showCustomTipAmount(selectedTip.fixedAmount, row);
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Shows the service fee and surcharge, each as zero when absent, and a tip line. The tip line
     * is shown only when the row's tips selection has a non-zero percent or a fixed amount other
     * than BigDecimal.ZERO.
     */
    private static class ServiceChargesViewHolder extends BaseViewHolder {
        TextView serviceFeeView;
        TextView surchargeView;
        TextView tipView;
        LinearLayout container;

        public ServiceChargesViewHolder(View itemView, OrderAdapter adapter) {
            super(itemView, adapter);
        }

        @Override
        protected void initViews() {
            serviceFeeView = (TextView) findView(2131362939);
            surchargeView = (TextView) findView(2131363035);
            tipView = (TextView) findView(2131363101);
            container = (LinearLayout) findView(2131363102);
        }

        @Override
        public void bind(OrderRow row) {
            container.setVisibility(View.GONE);
            // Needs row.amount to be present. The row constructor makes tipsAmount ZERO at worst,
            // so the subtraction always has a tips value.
            serviceChargeTotal = row.amount.subtract(row.tipsAmount);

            BigDecimal serviceFeeValue = row.serviceFee == null ? BigDecimal.ZERO : row.serviceFee;
            serviceFeeView.setText(CustomerFormatHelper.formatPriceForStore(serviceFeeValue, row.store));

            BigDecimal surchargeValue = row.surcharge == null ? BigDecimal.ZERO : row.surcharge;
            surchargeView.setText(CustomerFormatHelper.formatPriceForStore(surchargeValue, row.store));

            // A percent tip is computed on the base stored just above. For example, an amount of
            // 55 with tips of 5 and 10% gives multiplyByPercent(50, 10).
            if (row.tipsSelection != null && row.tipsSelection.percentTip != null &&
                    row.tipsSelection.percentTip.intValue() != 0) {
                container.setVisibility(View.VISIBLE);
                BigDecimal total = serviceChargeTotal != null ? serviceChargeTotal : BigDecimal.ZERO;
                tipView.setText(CustomerFormatHelper.formatPrice(
                        CustomerFormatHelper.multiplyByPercent(total,
                                BigDecimal.valueOf(row.tipsSelection.percentTip.intValue())), row.currency, true));
            }

            // When a fixed amount is set it replaces any percent text written above.
            // Objects.equals depends on scale here, so a fixed amount of 0.00 is not equal to ZERO
            // and shows a tip line reading zero.
            if (row.tipsSelection != null && row.tipsSelection.fixedAmount != null &&
                    !Objects.equals(row.tipsSelection.fixedAmount, BigDecimal.ZERO)) {
                container.setVisibility(View.VISIBLE);
                tipView.setText(CustomerFormatHelper.formatPrice(row.tipsSelection.fixedAmount, row.currency, true));
            }
        }
    }

    /**
     * Shows the subtotal, the taxes (only when non-zero) and the discounts. All of them come from
     * the TOTAL row, which has already floored them to two decimals.
     */
    private static class TotalViewHolder extends BaseViewHolder {
        TextView subtotalView;
        TextView taxesView;
        TextView discountsView;
        View taxesContainer;

        public TotalViewHolder(View itemView, OrderAdapter adapter) {
            super(itemView, adapter);
        }

        @Override
        protected void initViews() {
            subtotalView = (TextView) findView(2131363029);
            taxesView = (TextView) findView(2131363059);
            taxesContainer = findView(2131363060);
            discountsView = (TextView) findView(2131362118);
        }

        @Override
        public void bind(OrderRow row) {
            BigDecimal subTotalValue = row.subTotal == null ? BigDecimal.ZERO : row.subTotal;

            // The row floors any present subtotal to scale 2, and equals compares scale, so the
            // zero test matches only when the subtotal was null and became ZERO above. A subtotal
            // of 0.00 goes to the subtraction. For example, 11.00 with taxes of 1.00 shows 10.00.
            if (adapter.order.store.isTaxExclusive() || subTotalValue.equals(BigDecimal.ZERO)) {
                subtotalView.setText(CustomerFormatHelper.formatPriceForStore(subTotalValue, row.store));
            } else {
                // taxes are shown separately, so they are taken out of the subtotal
                BigDecimal amount = row.subTotal.subtract(row.totalTaxes != null ? row.totalTaxes : BigDecimal.ZERO);
                subtotalView.setText(CustomerFormatHelper.formatPriceForStore(amount, row.store));
            }

            // compareTo ignores scale, so taxes of 0.00 also hide the tax line.
            if (row.totalTaxes != null && row.totalTaxes.compareTo(BigDecimal.ZERO) != 0) {
                taxesContainer.setVisibility(View.VISIBLE);
                taxesView.setText(CustomerFormatHelper.formatPriceForStore(row.totalTaxes, row.store));
            } else {
                taxesContainer.setVisibility(View.GONE);
            }

            BigDecimal totalDiscounts = row.totalDiscounts == null ? BigDecimal.ZERO : row.totalDiscounts;
            discountsView.setText(CustomerFormatHelper.formatPriceForStore(totalDiscounts, row.store));
        }
    }

    /**
     * Shows how many gifts are selected out of the allowed maximum. When a maximum is set, tapping
     * the row calls the presenter's onCheckout. With no maximum, it shows other text and has no
     * tap action.
     */
    private static class OrderGiftsViewHolder extends BaseViewHolder {
        TextView titleView;
        TextView countView;
        View container;
        private final OrderAdapter adapter;

        public OrderGiftsViewHolder(View itemView, OrderAdapter adapter) {
            super(itemView, adapter);
            this.adapter = adapter;
        }

        @Override
        protected void initViews() {
            titleView = (TextView) findView(2131363103);
            countView = (TextView) findView(2131362100);
            container = findView(2131362930);
        }

        @Override
        public void bind(OrderRow row) {
            titleView.setText(2131952602);

            int selectedGiftsCount = row.selectedGifts == null ? 0 : row.selectedGifts;

            ImageView mImageView = itemView.findViewById(2131361910);

            // The arrow icon is mirrored for locales written right to left, by turning it 180
            // degrees around its vertical axis.
            int textDirection = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());
            mImageView.setRotationY(textDirection == View.LAYOUT_DIRECTION_RTL ? 180 : 0);

            if (row.maxGifts == null) {
                countView.setText(2131952603);
                container.setOnClickListener(null);
            } else {
                // The selected count (0 when unset) and the maximum fill the resource's two format
                // arguments in that order.
                String s = Application.getInstance().getResources().getString(2131952598,
                        selectedGiftsCount, row.maxGifts);
                countView.setText(s);
                container.setOnClickListener(v -> adapter.presenter.onCheckout());
            }
        }
    }

    /**
     * Shows the table's display name, or fallback text when there is no table. Tapping calls the
     * presenter's onPause.
     */
    private static class TableViewHolder extends BaseViewHolder {
        TextView titleView;
        TextView tableView;
        View container;
        private final OrderAdapter adapter;

        public TableViewHolder(View itemView, OrderAdapter adapter) {
            super(itemView, adapter);
            this.adapter = adapter;
        }

        @Override
        protected void initViews() {
            titleView = (TextView) findView(2131363103);
            tableView = (TextView) findView(2131362100);
            container = findView(2131362930);
        }

        @Override
        public void bind(OrderRow row) {
            titleView.setText(2131953075);

            if (row.table != null) {
                tableView.setText(row.table.getDisplayName(adapter.context));
            } else {
                tableView.setText(2131951885);
            }

            container.setOnClickListener(v -> adapter.presenter.onPause());
        }
    }

    private static class FreeDeliveryNotesViewHolder extends BaseViewHolder {
        TextView noteView;

        public FreeDeliveryNotesViewHolder(View itemView, OrderAdapter adapter) {
            super(itemView, adapter);
        }

        @Override
        protected void initViews() {
            noteView = (TextView) findView(2131362596);
        }

        @Override
        public void bind(OrderRow row) {
            noteView.setText(row.freeDeliveryNote);
        }
    }

    /**
     * Party size input. Dine-in orders always show a counter. Other order types show a switch that
     * turns the counter on or off. Every change is reported to the presenter through
     * onCountChanged.
     */
    private static class PartySizeViewHolder extends BaseViewHolder {
        private final OrderAdapter adapter;
        TextView titleView;
        TextView countView;
        Button plusButton;
        Button minusButton;
        ImageView icon;
        SwitchCompat switchView;
        LinearLayout counterLayout;
        View divider;

        public PartySizeViewHolder(View itemView, OrderAdapter adapter) {
            super(itemView, adapter);
            this.adapter = adapter;
        }

        @Override
        protected void initViews() {
            titleView = (TextView) findView(2131363103);
            countView = (TextView) findView(2131362711);
            plusButton = (Button) findView(2131362829);
            minusButton = (Button) findView(2131362828);
            switchView = (SwitchCompat) findView(2131363038);
            counterLayout = (LinearLayout) findView(2131362826);
            icon = (ImageView) findView(2131362075);
            divider = findView(2131362968);
        }

        @Override
        public void bind(OrderRow row) {
            // For dine-in the counter is always visible and shows at least 1. A null, zero or
            // negative size is shown as "1" without being reported to the presenter.
            if (row.orderType == OrderDto.OrderType.DINE_IN) {
                titleView.setText(2131952578);
                titleView.setVisibility(View.VISIBLE);
                icon.setVisibility(View.GONE);

                if (row.partySize != null && row.partySize > 0) {
                    countView.setText(Integer.toString(row.partySize));
                } else {
                    countView.setText("1");
                }

                counterLayout.setVisibility(View.VISIBLE);
                setupCounter();
                switchView.setVisibility(View.GONE);
                divider.setVisibility(View.VISIBLE);
            } else {
                // For other types a size above zero shows the counter with the switch on.
                // Otherwise the switch is off, the counter is hidden and the prompt title is
                // shown.
                icon.setVisibility(View.VISIBLE);

                if (row.partySize != null && row.partySize > 0) {
                    titleView.setVisibility(View.GONE);
                    countView.setText(Integer.toString(row.partySize));
                    switchView.setChecked(true);
                    counterLayout.setVisibility(View.VISIBLE);
                    setupCounter();
                    divider.setVisibility(View.GONE);
                } else {
                    divider.setVisibility(View.GONE);
                    switchView.setChecked(false);
                    counterLayout.setVisibility(View.GONE);
                    titleView.setVisibility(View.VISIBLE);
                    titleView.setText(2131951877);
                }

                setupSwitch();
            }
        }

        /**
         * Both buttons read the current number back from the text view, step it, and report and
         * show it only when it stays in range. Plus stops at 1000 and minus stops at 1. For
         * example, tapping plus on 1000, or minus on 1, changes nothing. Text that is not a number
         * is logged and ignored.
         */
        private void setupCounter() {
            counterLayout.setGravity(Gravity.NO_GRAVITY);

            plusButton.setOnClickListener(view -> {
                int currentValue;
                try {
                    currentValue = Integer.parseInt(countView.getText().toString());
                    if (++currentValue <= 1000) {
                        adapter.presenter.onCountChanged(currentValue);
                        String displayValue = Integer.toString(currentValue);
                        countView.setText(displayValue);
                    }
                } catch (NumberFormatException e) {
                    Logger.logMessage(e.toString());
                }
            });

            minusButton.setOnClickListener(view -> {
                int currentValue;
                try {
                    currentValue = Integer.parseInt(countView.getText().toString());
                    if (--currentValue >= 1) {
                        adapter.presenter.onCountChanged(currentValue);
                        String displayValue = Integer.toString(currentValue);
                        countView.setText(displayValue);
                    }
                } catch (NumberFormatException e) {
                    Logger.logMessage(e.toString());
                }
            });
        }

        /**
         * The listener only changes the texts and reports 1 (on) or 0 (off). Counter visibility is
         * decided in bind.
         */
        private void setupSwitch() {
            switchView.setVisibility(View.VISIBLE);

            switchView.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                if (isChecked) {
                    countView.setText("1");
                    adapter.presenter.onCountChanged(1);
                } else {
                    titleView.setText(2131951877);
                    countView.setText("0");
                    adapter.presenter.onCountChanged(0);
                }
            });
        }
    }

    /**
     * Shows the terms text and, for the CHECKBOX type, a consent checkbox whose changes go to the
     * presenter through setLegalChecked. The MESSAGE type hides the checkbox and indents the text
     * by 16 dp instead. Tapping the text passes the presenter a LegalDocument built from a string
     * resource and the app settings' terms link.
     */
    private static class LegalAgreementViewHolder extends BaseViewHolder {
        TextView textView;
        CheckBox checkBox;
        private final OrderAdapter adapter;

        public LegalAgreementViewHolder(View itemView, OrderAdapter adapter) {
            super(itemView, adapter);
            this.adapter = adapter;
        }

        @Override
        protected void initViews() {
            textView = (TextView) findView(2131362377);
            checkBox = (CheckBox) findView(2131362376);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void bind(OrderRow row) {
            if (row.legalType == TermsAgreementType.CHECKBOX) {
                checkBox.setVisibility(View.VISIBLE);

                // When the order has no recorded consent yet, false is reported, so the presenter
                // starts with an explicit unchecked state.
                if (adapter.order.legalAgreementIsChecked == null) {
                    adapter.presenter.setLegalChecked(false);
                }

                checkBox.setOnCheckedChangeListener((buttonView, isChecked) ->
                        adapter.presenter.setLegalChecked(isChecked));
            } else if (row.legalType == TermsAgreementType.MESSAGE) {
                checkBox.setVisibility(View.GONE);
                int horizontalPadding = StringResources.dpToPx(16);
                textView.setPadding(horizontalPadding, 0, 0, 0);
            }

            textView.setText(TermsAgreementSpans.buildTermsText(adapter.context, row.legalType, true));

            textView.setOnClickListener(v ->
                    adapter.presenter.onFeedback(new LegalDocument(StringResources.getString(2131952255),
                            Application.getAppComponent().getAppSettings().getTermsLink()))
            );
        }
    }

    private static class ItemsHeaderViewHolder extends BaseViewHolder {
        TextView label;

        public ItemsHeaderViewHolder(View itemView, OrderAdapter adapter) {
            super(itemView, adapter);
        }

        @Override
        protected void initViews() {
            label = (TextView) findView(2131362238);
        }

        @Override
        public void bind(OrderRow row) {
            // Formatted with Locale.US so the count is written in ASCII digits whatever the device
            // locale.
            label.setText(String.format(Locale.US,
                    adapter.context.getString(2131952227), row.count));
        }
    }

    private static class ServicesHeaderViewHolder extends BaseViewHolder {
        TextView label;

        public ServicesHeaderViewHolder(View itemView, OrderAdapter adapter) {
            super(itemView, adapter);
        }

        @Override
        protected void initViews() {
            label = (TextView) findView(2131362238);
        }

        @Override
        public void bind(OrderRow row) {
            label.setText(2131952981);
        }
    }

    private static class GiftsHeaderViewHolder extends BaseViewHolder {
        TextView label;

        public GiftsHeaderViewHolder(View itemView, OrderAdapter adapter) {
            super(itemView, adapter);
        }

        @Override
        protected void initViews() {
            label = (TextView) findView(2131362238);
        }

        @Override
        public void bind(OrderRow row) {
            Application app = Application.getInstance();
            label.setText(String.format(Locale.US,
                    app.getApplicationContext().getString(2131952156), row.count));
        }
    }

    /**
     * Points input. The limit is the lower of the order's usable maximum and a maximum loaded once
     * from the loyalty service. Applying calls the presenter's submitRating with the points and
     * this holder as the LoadingListener. hideLoading then shows currentPoints in the field. When
     * the order gives a reason points cannot be used, the field is disabled and the reason is
     * shown instead.
     */
    private static class PointsViewHolder extends BaseViewHolder implements LoadingListener, InputViewHolder {
        /** The order screen clears the points amount field when the keyboard goes. */
        @Override
        public void clearInputFocus() {
            amountInput.clearFocus();
        }

        TextView titleView;
        TextView messageView;
        TextInputEditText amountInput;
        Button applyButton;
        TextInputLayout amountLayout;
        ProgressBar progressBar;
        View divider;
        /**
         * The cap used when parsing input. It starts very high and becomes the loaded maximum once
         * showMaxPoints has run.
         */
        int maxPointsLimit = 1_000_000_000;
        /**
         * Cached per holder, so the loyalty service is asked only until one answer arrives.
         */
        private Integer loadedMaxPoints;
        /**
         * Kept so a rebind during a submit still shows the progress bar.
         */
        private boolean loading = false;
        private boolean overLimit = false;
        /**
         * appliedPoints is the value the field shows as applied. currentPoints is the value last
         * submitted, and hideLoading shows it once the submit finishes.
         */
        private int appliedPoints = 0;
        private int currentPoints;
        private NumberLimitWatcher limitWatcher;
        SyncOrderResponseDto.PointsUnavailabilityReason unavailableReason;
        public final OrderAdapter adapter;

        PointsViewHolder(View view, OrderAdapter adapter) {
            super(view, adapter);
            this.adapter = adapter;
        }

        @Override
        protected void initViews() {
            progressBar = (ProgressBar) findView(2131362397);
            titleView = (TextView) findView(2131363103);
            amountInput = (TextInputEditText) findView(2131362100);
            messageView = (TextView) findView(2131362240);
            applyButton = (Button) findView(2131361905);
            amountLayout = (TextInputLayout) findView(2131363078);
            divider = findView(2131362968);
        }

        @Override
        public void bind(OrderRow row) {
            // Binding stops when the inflated layout has no progress bar view.
            if (progressBar == null) return;

            // The reason comes from adapter.order rather than from the row. A reason disables
            // input, clears the field and any error, and lets submitting go ahead, since no points
            // are being spent.
            unavailableReason = adapter.order.pointsUnavailabilityReason;
            if (unavailableReason != null) {
                titleView.setText(2131953183);
                messageView.setText(unavailableReason.getMessageRes());
                messageView.setVisibility(View.VISIBLE);
                divider.setVisibility(View.GONE);
                amountInput.setEnabled(false);
                amountInput.setText("");
                amountLayout.setEndIconVisible(false);
                applyButton.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                amountLayout.setError(null);
                amountLayout.setErrorEnabled(false);
                adapter.setSubmitEnabled(true);
            } else {
                bindPointsRow(row);

                // Gives focus back when this holder sits at the recorded focus position, for
                // example after the list was rebuilt while the user was typing.
                if (adapter.getFocusedPosition() == getAdapterPosition()) {
                    amountInput.post(() -> {
                        if (!amountInput.hasFocus()) {
                            amountInput.requestFocus();
                            amountInput.setSelection(amountInput.getText() != null ? amountInput.getText().length() : 0);
                        }
                    });
                }
            }
        }

        /**
         * Shows the applied points, checks them against the order's usable maximum, and sets up
         * the limit watcher and listeners. It then shows the cached loyalty maximum or loads it.
         */
        private void bindPointsRow(OrderRow row) {
            appliedPoints = row.pointsSpent == null ? 0 : row.pointsSpent;
            applyButton.setVisibility(View.GONE);
            titleView.setText(2131953183);
            amountLayout.setEndIconVisible(false);
            amountInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            amountInput.setEnabled(true);
            divider.setVisibility(View.VISIBLE);
            amountInput.setHint(StringResources.getFormatted(2131951884, appliedPoints));

            setPoints(appliedPoints);

            // The order's maximum is floored to a whole number, so 249.7 gives 249. A null maximum
            // gives 0.
            int maxPoints = adapter.order.maxPointsUsableForOrder == null ? 0 : (int) Math.floor(adapter.order.maxPointsUsableForOrder.doubleValue());
            validatePoints(appliedPoints, maxPoints);
            if (limitWatcher != null) amountInput.removeTextChangedListener(limitWatcher);
            // The old watcher is removed first so watchers do not pile up over repeated binds. The
            // new one reports through setAmountText.
            limitWatcher = new NumberLimitWatcher(maxPoints, this::setAmountText);
            amountInput.addTextChangedListener(limitWatcher);

            amountInput.setOnFocusChangeListener((view, hasFocus) -> {
                int position = getAdapterPosition();
                if (hasFocus) {
                    String input = amountInput.getText() != null ? amountInput.getText().toString() : "";
                    // Only digits are kept, so a formatted display such as "1,250" becomes "1250"
                    // for editing.
                    adapter.focusedText = input.replaceAll("[^\\d]", "");
                    amountInput.setText(input.replaceAll("[^\\d]", ""));
                    adapter.setFocusedPosition(position);
                    adapter.setFocusedText(amountInput.getText() != null ? amountInput.getText().toString() : "");
                    adapter.presenter.setProgressVisible(false);
                    adapter.presenter.setEnabledState(false);
                    AnimationHelper.startAnimation(applyButton, null, 2130772029);
                    if (StringResources.isLargeLayout(adapter.context)) {
                        AnimationHelper.startAnimation(applyButton, null, 2130772027);
                    }
                    amountLayout.setEndIconVisible(true);
                    amountLayout.setEndIconDrawable(2131231078);
                    amountLayout.setEndIconTintList(ColorStateList.valueOf(
                            ContextCompat.getColor(adapter.context, 2131100940)));
                    // The clear icon empties the field. Only when points are applied does it also
                    // submit 0 and reset the applied value.
                    amountLayout.setEndIconOnClickListener(v -> {
                        amountInput.setText("");

                        if (appliedPoints != 0) {
                            currentPoints = 0;
                            showLoading();

                            adapter.presenter.submitRating(currentPoints, this);

                            appliedPoints = 0;
                        }
                    });
                }
            });

            applyButton.setOnClickListener(v -> {
                String currentAmount = amountInput.getText() == null ? ""
                        : amountInput.getText().toString().replaceAll("(\\D)", "");
                currentPoints = TextUtils.isEmpty(currentAmount) ? 0 : Integer.parseInt(currentAmount);
                currentPoints = Math.min(currentPoints, maxPointsLimit);
                showLoading();

                adapter.presenter.submitRating(currentPoints, PointsViewHolder.this);

                StringResources.hideKeyboard(adapter.context);

                // The field is made non-focusable for 200 ms so no focus request can land on it
                // right after applying. The focus record is also cleared so restoreFocus leaves it
                // alone.
                amountInput.clearFocus();

                amountInput.setCursorVisible(false);
                amountInput.setFocusable(false);
                amountInput.setFocusableInTouchMode(false);

                adapter.setFocusedPosition(-1);
                adapter.setFocusedText("");

                amountInput.postDelayed(() -> {
                    amountInput.setFocusable(true);
                    amountInput.setFocusableInTouchMode(true);
                    amountInput.setCursorVisible(true);
                }, 200);

                adapter.presenter.setProgressVisible(true);
                adapter.presenter.setEnabledState(true);
            });

            // Brings the progress bar back in line with a submit that may still be running when
            // the holder rebinds.
            progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);

            if (loadedMaxPoints != null) {
                showMaxPoints(loadedMaxPoints, appliedPoints);
            } else {
                loadMaxPoints(appliedPoints);
            }
        }

        /**
         * A value above zero is shown as formatted text with an end icon that has no tap action.
         * Zero empties the field, shows the value in the hint, and gives the end icon a clear
         * action that submits 0 only when points are applied.
         */
        private void setPoints(int points) {
            appliedPoints = points;
            if (points > 0) {
                amountLayout.setEndIconDrawable(2131230957);
                amountLayout.setEndIconVisible(true);

                amountInput.setText(StringResources.getFormatted(2131951884, points));

                amountLayout.setEndIconOnClickListener(null);
            } else {
                amountLayout.setEndIconDrawable(2131231078);
                amountLayout.setEndIconVisible(true);
                amountLayout.setEndIconTintList(ColorStateList.valueOf(
                        ContextCompat.getColor(adapter.context, 2131100940)));

                amountLayout.setEndIconOnClickListener(v -> {
                    amountInput.setText("");

                    if (appliedPoints != 0) {
                        currentPoints = 0;
                        showLoading();

                        adapter.presenter.submitRating(currentPoints, this);

                        appliedPoints = 0;
                    }
                });

                amountInput.setText("");
                amountInput.setHint(StringResources.getFormatted(2131951884, points));
            }
        }

        /**
         * Writes the watcher's value without the watcher seeing its own change. It is detached
         * around setText and attached again afterwards.
         */
        private void setAmountText(Integer total) {
            if (limitWatcher != null) amountInput.removeTextChangedListener(limitWatcher);
            String totalText = String.valueOf(total);
            amountInput.setText(totalText);
            amountInput.addTextChangedListener(limitWatcher);
        }

        /**
         * The limit is the lower of the order's floored maximum and the loaded one. For example,
         * 300.9 and 250 give 250. The loaded value becomes the parse cap, and the watcher is
         * rebuilt with the limit.
         */
        private void showMaxPoints(int max, int currentPoints) {
            int availableForOrder = adapter.order.maxPointsUsableForOrder == null ? 0 : (int) Math.floor(adapter.order.maxPointsUsableForOrder.doubleValue());
            int limit = Math.min(availableForOrder, max);
            maxPointsLimit = max;
            divider.setVisibility(View.GONE);
            messageView.setText(StringResources.getFormatted(2131952815, limit, max));

            if (limitWatcher != null) amountInput.removeTextChangedListener(limitWatcher);
            limitWatcher = new NumberLimitWatcher(limit, this::setAmountText);
            amountInput.addTextChangedListener(limitWatcher);

            validatePoints(currentPoints, limit);
        }

        /**
         * Points above the limit show an error and block submitting through the presenter. Any
         * other value clears the error and allows it. For example, 400 points against a limit of
         * 250 gives the error.
         */
        private void validatePoints(int points, int limit) {
            overLimit = points > limit;
            if (overLimit) {
                amountLayout.setError(StringResources.getFormatted(2131952815, limit, loadedMaxPoints));
                amountLayout.setErrorEnabled(true);
                adapter.setSubmitEnabled(false);
            } else {
                amountLayout.setError(null);
                amountLayout.setErrorEnabled(false);
                adapter.setSubmitEnabled(true);
            }
        }

        /**
         * Nothing is loaded when the store's tenant id is null or empty. A null value in the
         * answer counts as 0. A success caches the value and applies it to this holder. Errors are
         * only logged, so the field stays limited by the order's maximum alone.
         */
        private void loadMaxPoints(int currentPoints) {
            String tenantId = adapter.order.store.tenant.tenantId;
            if (CryptoUtils.isNullOrEmpty(tenantId)) return;

            Application.getAppComponent().getLoyaltyService().getMaxPoints(tenantId)
                    .map(payload -> {
                        Object value = ((ValueWrapperDto) ((ApiResult) payload).result).value;
                        return value == null ? 0 : (Integer) value;
                    })
                    .subscribe(maxPoints -> {
                        loadedMaxPoints = (Integer) maxPoints;
                        showMaxPoints((Integer) maxPoints, currentPoints);
                    }, error -> Logger.logError((Throwable) error));
        }

        @Override
        public void showLoading() {
            loading = true;
            progressBar.setVisibility(View.VISIBLE);
            amountLayout.setEndIconVisible(false);
        }

        @Override
        public void hideLoading() {
            loading = false;
            progressBar.setVisibility(View.GONE);

            resetButtonStyle();
        }

        /**
         * Stops the apply button animation and shows the last submitted value. For example, after
         * a submit of 120 the field shows 120 as applied.
         */
        private void resetButtonStyle() {
            AnimationHelper.stopAnimation(applyButton, null, 2130772039);
            setPoints(currentPoints);
        }

        public EditText getAmountInput() {
            return amountInput;
        }

        /**
         * Works like the apply button but submits only when the value differs from the applied
         * one. It records the new value as applied at once instead of waiting for hideLoading.
         */
        private void applyPointsInput() {
            String currentAmount = amountInput.getText() == null ? ""
                    : amountInput.getText().toString().replaceAll("(\\D)", "");
            currentPoints = TextUtils.isEmpty(currentAmount) ? 0 : Integer.parseInt(currentAmount);
            currentPoints = Math.min(currentPoints, maxPointsLimit);

            if (currentPoints != appliedPoints) {
                showLoading();
                adapter.presenter.submitRating(currentPoints, PointsViewHolder.this);
                appliedPoints = currentPoints;
            }

            StringResources.hideKeyboard(adapter.context);

            amountInput.clearFocus();

            amountInput.setCursorVisible(false);
            amountInput.setFocusable(false);
            amountInput.setFocusableInTouchMode(false);

            adapter.setFocusedPosition(-1);
            adapter.setFocusedText("");

            amountInput.postDelayed(() -> {
                amountInput.setFocusable(true);
                amountInput.setFocusableInTouchMode(true);
                amountInput.setCursorVisible(true);
            }, 200);
        }

        /**
         * For callers outside this holder. It applies the typed points, gives the presenter back
         * its progress and enabled state, stops the apply button animations and hides the end
         * icon.
         */
        public void applyPointsAndClose() {
            applyPointsInput();

            amountInput.clearFocus();
            adapter.presenter.setProgressVisible(true);
            adapter.presenter.setEnabledState(true);

            AnimationHelper.stopAnimation(applyButton, null, 2130772039);
            if (StringResources.isLargeLayout(adapter.context)) {
                AnimationHelper.stopAnimation(applyButton, null, 2130772038);
            }

            amountLayout.setEndIconVisible(false);
        }
    }

    /**
     * Order note input. The field grows from one line up to seven as the text gets longer. Apply
     * sends the note to the presenter through onMessage with a null second argument.
     */
    private static class NotesViewHolder extends BaseViewHolder implements FieldViewHolder {
        /** The order screen lets go of the notes field when the keyboard goes. */
        @Override
        public void releaseFocus() {
            inputView.clearFocus();
        }

        TextView titleView;
        TextView messageView;
        TextInputEditText inputView;
        TextInputLayout layout;
        View divider;
        Button applyButton;
        private final OrderAdapter adapter;
        /**
         * The number of characters counted as one line when the field grows. For example, 70
         * characters give 70 / 33 + 1 = 3 lines.
         */
        private static final int CHARS_PER_LINE = 33;

        public NotesViewHolder(View itemView, OrderAdapter adapter) {
            super(itemView, adapter);
            this.adapter = adapter;
        }

        @Override
        protected void initViews() {
            titleView = (TextView) findView(2131363103);
            inputView = (TextInputEditText) findView(2131362100);
            messageView = (TextView) findView(2131362240);
            divider = findView(2131362930);
            applyButton = (Button) findView(2131361905);
            layout = (TextInputLayout) findView(2131363078);
        }

        @Override
        public void bind(OrderRow row) {
            applyButton.setVisibility(View.GONE);
            layout.setEndIconVisible(false);
            messageView.setVisibility(View.GONE);

            inputView.setHint(2131952567);
            titleView.setText(2131952566);
            layout.setEndIconOnClickListener(v -> inputView.setText(""));

            // An empty or missing note shows an empty field, so a recycled holder does not keep
            // another row's text.
            if (row.note != null && !TextUtils.isEmpty(row.note)) {
                inputView.setText(row.note);
            } else {
                inputView.setText("");
            }

            // Focus gain records this position and the full note text in the adapter, unlike the
            // points and promo holders, which keep only digits.
            inputView.setOnFocusChangeListener((view, hasFocus) -> {
                if (hasFocus) {
                    adapter.focusedPosition = getAdapterPosition();
                    adapter.focusedText = inputView.getText() != null ? inputView.getText().toString() : "";
                    adapter.presenter.setProgressVisible(false);
                    adapter.presenter.setEnabledState(false);
                    AnimationHelper.startAnimation(applyButton, null, 2130772029);
                    if (StringResources.isLargeLayout(adapter.context)) {
                        AnimationHelper.startAnimation(applyButton, null, 2130772027);
                    }
                    layout.setEndIconDrawable(2131231078);
                    layout.setEndIconTintList(ColorStateList.valueOf(
                            ContextCompat.getColor(adapter.context, 2131100940)));
                    layout.setEndIconVisible(true);
                    layout.setEndIconOnClickListener(v -> {
                        inputView.setText("");
                    });
                }
            });

            inputView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() > CHARS_PER_LINE) {
                        int lines = calcLines(s.length());
                        setInputLines(lines);
                    } else {
                        setInputLines(1);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty text counts as one character, so the field drops back to a single
                    // line.
                    int chars = CryptoUtils.isNullOrEmpty(inputView.getText()) ? 1 : inputView.getText().length();
                    int lines = calcLines(chars);
                    setInputLines(lines);
                }
            });

            // Sends the whole note and sets the same text again. It then hides the keyboard, drops
            // focus and gives the presenter back its progress and enabled state.
            applyButton.setOnClickListener(v -> {
                String note = inputView.getText() == null ? "" : inputView.getText().toString();
                adapter.presenter.onMessage(note, null);
                inputView.setText(note);

                StringResources.hideKeyboard(adapter.context);
                inputView.clearFocus();

                adapter.presenter.setProgressVisible(true);
                adapter.presenter.setEnabledState(true);
            });

            if (adapter.focusedPosition == getAdapterPosition()) {
                inputView.post(() -> {
                    inputView.requestFocus();
                    inputView.setSelection(inputView.getText() != null ? inputView.getText().length() : 0);
                });
            }
        }

        /**
         * One line per 33 characters plus one, capped at seven. For example, 300 characters give
         * 10, which is capped to 7.
         */
        private int calcLines(int chars) {
            int lines = (chars / CHARS_PER_LINE) + 1;
            return lines > 7 ? 7 : lines;
        }

        /**
         * Several lines let the layout wrap its content, with text starting at the top. One line
         * uses a fixed 40 dp height with text centred vertically.
         */
        private void setInputLines(int lines) {
            inputView.setLines(lines);

            LinearLayout.LayoutParams params;
            if (lines > 1) {
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                inputView.setGravity(Gravity.TOP | Gravity.START);
            } else {
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, StringResources.dpToPx(40));
                inputView.setGravity(Gravity.CENTER_VERTICAL);
            }
            layout.setLayoutParams(params);
        }

        /**
         * For callers outside this holder. It drops focus, gives the presenter back its state,
         * stops the apply button animations and shrinks the field back to one line.
         */
        public void closeNoteInput() {
            inputView.clearFocus();
            adapter.presenter.setProgressVisible(true);
            adapter.presenter.setEnabledState(true);

            AnimationHelper.stopAnimation(applyButton, null, 2130772039);
            if (StringResources.isLargeLayout(adapter.context)) {
                AnimationHelper.stopAnimation(applyButton, null, 2130772038);
            }

            layout.setEndIconVisible(false);
            setInputLines(1);
        }
    }

    /**
     * A row with fixed title and action texts, used for third-party points. Tapping it calls the
     * presenter's onBack.
     */
    private static class ButtonViewHolder extends BaseViewHolder {
        TextView titleView;
        TextView actionView;
        View clickTarget;
        private final OrderAdapter adapter;

        public ButtonViewHolder(View itemView, OrderAdapter adapter) {
            super(itemView, adapter);
            this.adapter = adapter;
        }

        @Override
        protected void initViews() {
            titleView = (TextView) findView(2131363103);
            actionView = (TextView) findView(2131362100);
            clickTarget = findView(2131362930);
        }

        @Override
        public void bind(OrderRow row) {
            titleView.setText(2131953104);
            actionView.setText(2131952595);

            clickTarget.setOnClickListener(v -> adapter.presenter.onBack());
        }
    }

    /**
     * Cash change amount input, shown only for cash payments in stores that allow it. An entered
     * amount below the subtotal is refused with a toast. An empty entry clears the amount through
     * the presenter's onTipChanged.
     */
    private static class ChangeFromViewHolder extends BaseViewHolder {
        TextView titleView;
        TextView hintView;
        TextInputEditText inputView;
        TextInputLayout layout;
        Button applyButton;

        public ChangeFromViewHolder(View itemView, OrderAdapter adapter) {
            super(itemView, adapter);
        }

        @Override
        protected void initViews() {
            titleView = (TextView) findView(2131363103);
            inputView = (TextInputEditText) findView(2131362100);
            hintView = (TextView) findView(2131362240);
            applyButton = (Button) findView(2131361905);
            layout = (TextInputLayout) findView(2131363078);
        }

        @Override
        public void bind(OrderRow row) {
            titleView.setText(2131951869);
            applyButton.setVisibility(View.GONE);
            layout.setEndIconVisible(false);
            inputView.setInputType(InputType.TYPE_CLASS_NUMBER);

            // Zero or no amount shows an empty field. Other values drop trailing zeros and use
            // plain notation, so 500.00 shows as "500".
            String changeFrom = row.changeFrom == null || row.changeFrom.compareTo(BigDecimal.ZERO) == 0
                    ? "" : row.changeFrom.stripTrailingZeros().toPlainString();

            inputView.setText(changeFrom);
            hintView.setVisibility(View.GONE);
            inputView.setHint(itemView.getContext().getString(2131952068));

            setInputText(row.changeFrom, row);

            // On focus gain the presenter is disabled, the apply button is animated, and the clear
            // icon is set to reset the field to "0". An empty field is refilled with the row's
            // amount. On focus loss the presenter state is restored and the end icon is reset from
            // the row's amount.
            inputView.setOnFocusChangeListener((view, hasFocus) -> {
                if (hasFocus) {
                    adapter.presenter.setProgressVisible(false);
                    adapter.presenter.setEnabledState(false);

                    AnimationHelper.startAnimation(applyButton, null, 2130772029);

                    if (StringResources.isLargeLayout(adapter.context)) {
                        AnimationHelper.startAnimation(applyButton, null, 2130772027);
                    }

                    layout.setEndIconVisible(true);
                    layout.setEndIconDrawable(2131231078);
                    layout.setEndIconTintList(ColorStateList.valueOf(
                            ContextCompat.getColor(adapter.context, 2131100940)));

                    layout.setEndIconOnClickListener(v -> {
                        inputView.setText("0");
                        inputView.setSelection(1);
                    });

                    String text = inputView.getText() == null ? "" : inputView.getText().toString();
                    if (text.isEmpty() && row.changeFrom != null) {
                        inputView.setText(row.changeFrom.stripTrailingZeros().toPlainString());
                    }

                } else {
                    adapter.presenter.setProgressVisible(true);
                    adapter.presenter.setEnabledState(true);
                    AnimationHelper.stopAnimation(applyButton, null, 2130772039);
                    if (StringResources.isLargeLayout(adapter.context)) {
                        AnimationHelper.stopAnimation(applyButton, null, 2130772038);
                    }

                    if (row.changeFrom == null) {
                        setInputText(BigDecimal.ZERO, row);
                    } else {
                        setInputText(row.changeFrom, row);
                    }
                }
            });

            applyButton.setOnClickListener(v -> {
                Editable input = inputView.getText();
                // Only digits are kept. An empty result sends null to the presenter without any
                // check against the subtotal.
                String currentAmount = input == null ? "" : inputView.getText().toString().replaceAll("(\\D)", "");
                BigDecimal decimal = null;
                if (!TextUtils.isEmpty(currentAmount)) {
                    decimal = new BigDecimal(currentAmount);

                    // Whole parts are compared, so a subtotal of 12.34 against an entry of 10
                    // gives 10 < 12 and shows the toast, and nothing is sent. A missing subtotal
                    // refuses any amount.
                    if (row.subTotal == null || decimal.intValue() < row.subTotal.intValue()) {
                        ToastHelper.showToast(itemView.getContext(), 2131952215);
                        return;
                    }
                }

                adapter.presenter.onTipChanged(decimal);

                setInputText(decimal, row);

                StringResources.hideKeyboard(adapter.context);
                inputView.clearFocus();

                adapter.presenter.setProgressVisible(true);
                adapter.presenter.setEnabledState(true);
            });
        }

        /**
         * Zero or no amount hides the end icon, removes its tap action and shows the hint. Any
         * other amount shows the icon and writes the text only when it differs, so the cursor is
         * not moved for nothing.
         */
        private void setInputText(BigDecimal decimal, OrderRow row) {
            if (decimal == null || decimal.compareTo(BigDecimal.ZERO) == 0) {
                layout.setEndIconOnClickListener(null);
                layout.setEndIconDrawable(2131231078);
                layout.setEndIconVisible(false);
                inputView.setHint(itemView.getContext().getString(2131952068));
            } else {
                layout.setEndIconDrawable(2131230957);
                layout.setEndIconVisible(true);
                String currentText = inputView.getText() == null ? "" : inputView.getText().toString();
                String change = decimal.stripTrailingZeros().toPlainString();

                if (!currentText.equals(change)) {
                    inputView.setText(decimal.stripTrailingZeros().toPlainString());
                }
            }
        }
    }

    /**
     * Shows the selected payment instrument's name, wrapped for mixed text directions, or prompt
     * text when none is selected. Taps go to the presenter's onPaymentClick.
     */
    private static class PaymentViewHolder extends BaseViewHolder {
        TextView titleView;
        TextView detailView;
        View container;
        private final OrderAdapter adapter;
        private long lastClickTime = 0;

        public PaymentViewHolder(View itemView, OrderAdapter adapter) {
            super(itemView, adapter);
            this.adapter = adapter;
        }

        @Override
        protected void initViews() {
            titleView = (TextView) findView(2131363103);
            detailView = (TextView) findView(2131362100);
            container = findView(2131362930);
        }

        @Override
        public void bind(OrderRow row) {
            PaymentInstrument paymentInstrument = row.paymentInstrument;

            if (paymentInstrument != null) {
                String description = paymentInstrument.getDisplayName(itemView.getContext());
                if (!TextUtils.isEmpty(description)) {
                    titleView.setText(CustomerFormatHelper.wrapInBidi(description));
                }
            } else {
                titleView.setText(2131952773);
                detailView.setVisibility(View.GONE);
            }

            ImageView imageView = itemView.findViewById(2131361910);
            int textDirection = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());
            imageView.setRotationY(textDirection == View.LAYOUT_DIRECTION_RTL ? 180 : 0);

            container.setOnClickListener(v -> {
                // Taps less than 2000 ms after the last accepted tap are ignored. For example,
                // taps at 10.0 s and 11.5 s call the presenter once, and a third tap at 12.1 s
                // calls it again.
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000) return;
                lastClickTime = SystemClock.elapsedRealtime();

                adapter.presenter.onPaymentClick();
            });
        }
    }

    /**
     * Shows the vehicle for drive-thru orders, or prompt text when there is none. Other order
     * types show the store address. Only drive-thru rows respond to taps, which go to the
     * presenter's onResume after the same 2000 ms debounce.
     */
    private static class DriveThruViewHolder extends BaseViewHolder {
        TextView titleView;
        TextView detailView;
        View container;
        private final OrderAdapter adapter;
        private long lastClickTime = 0;

        public DriveThruViewHolder(View itemView, OrderAdapter adapter) {
            super(itemView, adapter);
            this.adapter = adapter;
        }

        @Override
        protected void initViews() {
            titleView = (TextView) findView(2131363103);
            detailView = (TextView) findView(2131362100);
            container = findView(2131362930);
        }

        @Override
        public void bind(OrderRow row) {
            titleView.setText(2131951857);

            if (row.vehicleLabel == null) {
                if (row.orderType == OrderDto.OrderType.DRIVE_THRU) {
                    detailView.setText(2131952799);
                } else {
                    detailView.setText(CustomerFormatHelper.formatAddress(row.store.address));
                }
            } else {
                if (row.orderType == OrderDto.OrderType.DRIVE_THRU) {
                    detailView.setText(row.vehicleLabel);
                }
            }

            if (row.orderType.equals(OrderDto.OrderType.DRIVE_THRU)) {
                container.setOnClickListener(v -> {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 2000) return;
                    lastClickTime = SystemClock.elapsedRealtime();

                    adapter.presenter.onResume();
                });
            } else {
                container.setOnClickListener(null);
            }
        }
    }

    /**
     * Shows the delivery address for delivery orders, and the store address for other types. An
     * error type adds a details line. Only delivery rows respond to taps, which go to the
     * presenter's clearCart after a 2000 ms debounce.
     */
    private static class AddressViewHolder extends BaseViewHolder {
        TextView titleView;
        TextView addressView;
        TextView detailsView;
        View container;
        private final OrderAdapter adapter;
        private long lastClickTime = 0;

        public AddressViewHolder(View itemView, OrderAdapter adapter) {
            super(itemView, adapter);
            this.adapter = adapter;
        }

        @Override
        protected void initViews() {
            titleView = (TextView) findView(2131363103);
            addressView = (TextView) findView(2131362100);
            container = findView(2131362930);
            detailsView = (TextView) findView(2131363075);
        }

        @Override
        public void bind(OrderRow row) {
            titleView.setText(2131951696);

            if (row.errorType != null) {
                detailsView.setVisibility(View.VISIBLE);
                detailsView.setText(row.errorType.detailsResId);
            } else {
                detailsView.setVisibility(View.GONE);
            }

            // A delivery order without an address shows prompt text. Any other order type shows
            // the store address, whether or not an address is set.
            if (row.deliveryAddress == null) {
                if (row.orderType == OrderDto.OrderType.DELIVERY) {
                    addressView.setText(2131952000);
                } else {
                    addressView.setText(CustomerFormatHelper.formatAddress(row.store.address));
                }
            } else {
                if (row.orderType == OrderDto.OrderType.DELIVERY) {
                    addressView.setText(CustomerFormatHelper.describeProfileAddress(row.deliveryAddress));
                } else {
                    addressView.setText(CustomerFormatHelper.formatAddress(row.store.address));
                }
            }

            if (row.orderType.equals(OrderDto.OrderType.DELIVERY)) {
                container.setOnClickListener(v -> {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 2000) return;
                    lastClickTime = SystemClock.elapsedRealtime();

                    adapter.presenter.clearCart();
                });
            } else {
                container.setOnClickListener(null);
            }
        }
    }

    /**
     * Shows the store's name and address, or closed texts. Tapping passes the store's id and name
     * to the presenter's showMessage after a 2000 ms debounce.
     */
    private static class StoreViewHolder extends BaseViewHolder {
        TextView nameView;
        TextView statusView;
        TextView addressView;
        ImageView icon;
        private final OrderAdapter adapter;
        private long lastClickTime = 0;

        public StoreViewHolder(View itemView, OrderAdapter adapter) {
            super(itemView, adapter);
            this.adapter = adapter;
        }

        @Override
        protected void initViews() {
            nameView = (TextView) findView(2131363103);
            addressView = (TextView) findView(2131362100);
            statusView = (TextView) findView(2131362657);
            icon = (ImageView) itemView.findViewById(2131362293);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void bind(OrderRow row) {
            StoreFullDto store = row.store;
            // A row counts as closed only when closed is true and preorderAllowed is not true. For
            // example, closed with preorderAllowed true shows the normal name and address.
            boolean isClosed = row.closed && (row.preorderAllowed == null || !row.preorderAllowed);

            boolean tablet = Application.getAppComponent().getLayoutSettings().isTablet();
            if (icon != null) {
                icon.setVisibility(tablet ? View.VISIBLE : View.GONE);
            }

            if (isClosed) {
                nameView.setText(2131952966);
            } else {
                // The name gets the store's display suffix only when TermsAgreementSpans reports
                // its feature as enabled.
                if (TermsAgreementSpans.isFeatureEnabled()) {
                    nameView.setText(store.name + " " + store.getDisplaySuffix());
                } else {
                    nameView.setText(store.name);
                }
            }

            String address;
            if (isClosed) {
                address = adapter.context.getString(2131952555);
            } else {
                address = store.address != null ?
                        CustomerFormatHelper.formatAddress(store.address) :
                        adapter.context.getString(2131953011);
            }

            addressView.setText(address);
            // An address that comes out empty hides the line rather than leaving a blank gap.
            addressView.setVisibility(TextUtils.isEmpty(address) ? View.GONE : View.VISIBLE);

            this.itemView.setOnClickListener(v -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000) return;
                lastClickTime = SystemClock.elapsedRealtime();

                adapter.presenter.showMessage(store.id, store.name);
            });
        }
    }

    /**
     * Shows the chosen order time or fallback text. When present, it also shows the expected time
     * range in a card and a warning for drafts with an open store. Tapping calls the presenter's
     * onClose after a 2000 ms debounce.
     */
    private static class OrderTimeViewHolder extends BaseViewHolder {
        TextView titleView;
        TextView dateView;
        TextView timeView;
        TextView timeLabelView;
        TextView timeDetailView;
        View container;
        ImageView icon;
        CardView cardView;
        Boolean cachedFlag;

        private final OrderAdapter adapter;
        private long lastClickTime = 0;

        public OrderTimeViewHolder(View itemView, OrderAdapter adapter) {
            super(itemView, adapter);
            this.adapter = adapter;
        }

        @Override
        protected void initViews() {
            titleView = (TextView) findView(2131363103);
            dateView = (TextView) findView(2131362100);
            container = findView(2131362930);
            timeDetailView = (TextView) findView(2131362465);
            timeView = (TextView) findView(2131362176);
            timeLabelView = (TextView) findView(2131362178);
            icon = (ImageView) findView(2131362293);
            cardView = (CardView) findView(2131362177);
        }

        @Override
        public void bind(OrderRow row) {
            // The picker icon is hidden when the store shows its future menu or the row allows
            // ASAP only.
            icon.setVisibility(adapter.order.store.showFutureMenu || row.asapOnly ? View.GONE : View.VISIBLE);

            if (row.orderType != null && row.orderType.equals(OrderDto.OrderType.TAKE_OUT)) {
                titleView.setText(2131952668);
            } else if (row.orderType != null && row.orderType.equals(OrderDto.OrderType.DELIVERY)) {
                titleView.setText(2131952668);
            } else if (row.orderType != null && row.orderType.equals(OrderDto.OrderType.DINE_IN)) {
                titleView.setText(2131952668);
            } else if (row.orderType == null) {
                titleView.setVisibility(View.GONE);
                icon.setVisibility(View.GONE);
                dateView.setVisibility(View.GONE);
            } else {
                titleView.setText(2131952668);
            }

            if (row.deliveryTime != null) {
                dateView.setText(CustomerFormatHelper.formatDateTimeWithLocale(row.deliveryTime));
            } else {
                dateView.setText(2131952002);
            }

            container.setOnClickListener(v -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000) return;
                lastClickTime = SystemClock.elapsedRealtime();

                adapter.presenter.onClose();
            });

            // Any positive value from AppSettingsHelper.getDifferenceTime() shows a message dialog
            // each time this row is bound.
            if (AppSettingsHelper.getDifferenceTime() > 0) {
                DialogHelper.showMessage(adapter.context, StringResources.getString(2131953247));
            }

            if (adapter.order.isDraftWithOpenStore()) {
                AnimationHelper.startAnimation(timeDetailView, null, 2130772030);

                timeDetailView.setText(row.expectedWarning);
            } else {
                AnimationHelper.stopAnimation(timeDetailView, null, 2130772036);
            }

            // With an active expected time the card is shown and the container wraps its content.
            // Otherwise the card is hidden and the container gets back a fixed height from a
            // dimension resource.
            if (adapter.order.hasActiveExpectedTime()) {
                cardView.setVisibility(View.VISIBLE);
                AnimationHelper.startAnimation(timeLabelView, null, 2130772030);
                AnimationHelper.startAnimation(timeView, null, 2130772030);

                timeLabelView.setText(2131952630);
                timeView.setTextLocale(Locale.UK);
                timeView.setText(CustomerFormatHelper.formatTimeRange(row.expectedTime,
                        row.expectedIntervalMinutes));

                container.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                container.requestLayout();
            } else {
                cardView.setVisibility(View.GONE);
                AnimationHelper.stopAnimation(timeLabelView, null, 2130772036);
                AnimationHelper.stopAnimation(timeView, null, 2130772036);

                container.getLayoutParams().height = itemView.getContext().getResources().getDimensionPixelSize(2131165404);
                container.requestLayout();
            }
        }
    }

    /**
     * Promo code input showing the first code in the row's list. Apply sends the text to the
     * presenter, or null when the field is empty. The focus is given back after a rebuild in the
     * same way as for the points field.
     */
    private static class PromoCodeViewHolder extends BaseViewHolder implements EditableViewHolder {
        /** The order screen ends the promo code entry when the keyboard goes. */
        @Override
        public void finishEditing() {
            inputView.clearFocus();
        }

        TextView titleView;
        TextView messageView;
        TextInputEditText inputView;
        TextInputLayout layout;
        View divider;
        Button applyButton;
        private final OrderAdapter adapter;

        public PromoCodeViewHolder(View itemView, OrderAdapter adapter) {
            super(itemView, adapter);
            this.adapter = adapter;
        }

        @Override
        protected void initViews() {
            titleView = (TextView) findView(2131363103);
            inputView = (TextInputEditText) findView(2131362100);
            messageView = (TextView) findView(2131362240);
            applyButton = (Button) findView(2131361905);
            layout = (TextInputLayout) findView(2131363078);
            divider = findView(2131362930);
        }

        @Override
        public void bind(OrderRow row) {
            applyButton.setVisibility(View.GONE);
            titleView.setText(2131953183);
            layout.setEndIconVisible(false);
            titleView.setText(2131952850);
            inputView.setHint(2131952564);
            messageView.setVisibility(View.GONE);

            setPromoText(row);

            inputView.setOnFocusChangeListener((view, hasFocus) -> {
                if (hasFocus) {
                    adapter.focusedPosition = getAdapterPosition();
                    String text = inputView.getText() == null ? "" : inputView.getText().toString();
                    // Only the length of the recorded text is used, to place the cursor when focus
                    // comes back, and the digits-only text is what gets recorded.
                    adapter.focusedText = text.replaceAll("[^\\d]", "");

                    adapter.presenter.setProgressVisible(false);
                    adapter.presenter.setEnabledState(false);
                    AnimationHelper.startAnimation(applyButton, null, 2130772029);
                    layout.setEndIconDrawable(2131231078);
                    layout.setEndIconTintList(ColorStateList.valueOf(
                            ContextCompat.getColor(adapter.context, 2131100940)));
                    layout.setEndIconVisible(true);
                    layout.setEndIconOnClickListener(v -> {
                        inputView.setText("");
                    });
                }
            });

            applyButton.setOnClickListener(v -> {
                String text = inputView.getText() == null ? "" : inputView.getText().toString();
                // An empty field is sent as null rather than "".
                adapter.presenter.applyPromoCode(text.equals("") ? null : text);

                StringResources.hideKeyboard(adapter.context);
                inputView.clearFocus();

                // The field is made non-focusable for 200 ms after applying so no focus request
                // lands on it in that time. The focus record is cleared as well.
                inputView.setCursorVisible(false);
                inputView.setFocusable(false);
                inputView.setFocusableInTouchMode(false);

                adapter.setFocusedPosition(-1);
                adapter.setFocusedText("");

                inputView.postDelayed(() -> {
                    inputView.setFocusable(true);
                    inputView.setFocusableInTouchMode(true);
                    inputView.setCursorVisible(true);
                }, 200);

                adapter.presenter.setProgressVisible(true);
                adapter.presenter.setEnabledState(true);
            });

            if (adapter.focusedPosition == getAdapterPosition()) {
                inputView.post(() -> {
                    inputView.requestFocus();
                    inputView.setSelection(inputView.getText() != null ? inputView.getText().length() : 0);
                });
            }
        }

        /**
         * The end icon loses any tap action first. With a code present, the first one is shown
         * with its icon. Otherwise the field is emptied, loses focus and gets no icon drawable.
         */
        private void setPromoText(OrderRow row) {
            layout.setEndIconOnClickListener(null);

            if (row.promoCodes != null && !row.promoCodes.isEmpty()) {
                inputView.setText(row.promoCodes.get(0));
                layout.setEndIconDrawable(2131230957);
                layout.setEndIconVisible(true);
            } else {
                inputView.setText("");
                inputView.clearFocus();
                layout.setEndIconDrawable(null);
            }
        }

        /**
         * For callers outside this holder. It drops focus and gives the presenter back its state.
         * It stops the apply button animation and, on large layouts, starts another one. Finally
         * it hides the end icon.
         */
        public void closePromoInput() {
            inputView.clearFocus();
            adapter.presenter.setProgressVisible(true);
            adapter.presenter.setEnabledState(true);

            AnimationHelper.stopAnimation(applyButton, null, 2130772039);
            if (StringResources.isLargeLayout(adapter.context)) {
                AnimationHelper.startAnimation(applyButton, null, 2130772038);
            }

            layout.setEndIconVisible(false);
        }
    }

    /**
     * Shows a service item's title and amount. Zero-priced items in stores with delivery zones
     * write their amount into the fee view instead of the amount view.
     */
    private static class ServiceItemViewHolder extends BaseViewHolder {
        TextView nameView;
        TextView subtitleView;
        TextView detailView;
        TextView amountView;
        TextView deliveryFeeView;
        TextView extraView;

        public ServiceItemViewHolder(View itemView, OrderAdapter adapter) {
            super(itemView, adapter);
        }

        @Override
        protected void initViews() {
            nameView = (TextView) findView(2131362331);
            subtitleView = (TextView) findView(2131362335);
            detailView = (TextView) findView(2131362824);
            amountView = (TextView) findView(2131362332);
            deliveryFeeView = (TextView) findView(2131362350);
            extraView = (TextView) findView(2131362594);
        }

        @Override
        public void bind(OrderRow row) {
            subtitleView.setVisibility(View.GONE);
            extraView.setVisibility(View.GONE);
            nameView.setText(row.serviceItem.getTitle(adapter.context));

            // For a zero-priced item, the zones are checked in order against the delivery address
            // using each zone's first polygon. The first zone that contains the address decides
            // the result and ends the bind. The fee view is made visible only when that zone's
            // price is above zero and the item is a DELIVERY item. Zones that do not contain the
            // address also write the amount into the fee view.
            if (row.store.deliveryZones != null && row.store.deliveryZones.size() > 0
                    && row.serviceItem.amount.compareTo(BigDecimal.ZERO) == 0) {
                for (int i = 0; i < row.store.deliveryZones.size(); i++) {
                    if (adapter.order.deliveryAddress != null && adapter.order.deliveryAddress.latitude != null && adapter.order.deliveryAddress.longitude != null
                            && row.store.deliveryZones.get(i).castedPolygons != null
                            && row.store.deliveryZones.get(i).castedPolygons.size() > 0 && row.store.deliveryZones.get(i).castedPolygons.get(0) != null) {
                        boolean isInside = PolyUtil.containsLocation(adapter.order.deliveryAddress.latitude,
                                adapter.order.deliveryAddress.longitude, row.store.deliveryZones.get(i).castedPolygons.get(0), true);
                        if (isInside) {
                            if (row.store.deliveryZones.get(i).deliveryPrice != null &&
                                    row.store.deliveryZones.get(i).deliveryPrice.compareTo(BigDecimal.ZERO) > 0 &&
                                    row.serviceItem.type == ServiceItemDto.ServiceItemType.DELIVERY) {
                                deliveryFeeView.setVisibility(View.VISIBLE);
                                deliveryFeeView.setText(CustomerFormatHelper.formatAmount(row.serviceItem.amount));
                                return;
                            }
                            deliveryFeeView.setText(CustomerFormatHelper.formatAmount(row.serviceItem.amount));
                            return;
                        }
                        deliveryFeeView.setText(CustomerFormatHelper.formatAmount(row.serviceItem.amount));
                    }
                }
                return;
            }

            // Reached for priced items, or when the store has no delivery zones.
            amountView.setText(CustomerFormatHelper.formatAmount(row.serviceItem.amount));
        }
    }

    /**
     * Shows an order item's name with its unit price, a description, a note, the quantity and the
     * total. When there is no description, one is built from the modifiers and written back into
     * the item.
     */
    private static class ItemViewHolder extends BaseViewHolder {
        TextView nameView;
        TextView descriptionView;
        TextView noteView;
        TextView quantityView;
        TextView priceView;

        public ItemViewHolder(View itemView, OrderAdapter adapter) {
            super(itemView, adapter);
        }

        @Override
        protected void initViews() {
            nameView = (TextView) findView(2131362331);
            descriptionView = (TextView) findView(2131362335);
            noteView = (TextView) findView(2131362594);
            quantityView = (TextView) findView(2131362824);
            priceView = (TextView) findView(2131362332);
        }

        @Override
        public void bind(OrderRow row) {
            String name = row.item.name;
            if (row.item.price != null) {
                name += ", " + CustomerFormatHelper.formatAmount(row.item.price);
            }

            // A description is built only when the item has none and has at least one modifier. It
            // is stored on the OrderItem itself, so later binds of the same item skip this step.
            if (TextUtils.isEmpty(row.item.description) && ((row.item.commonModifiers != null &&
                    row.item.commonModifiers.size() > 0) || (row.item.relatedModifiers != null && row.item.relatedModifiers.size() > 0))) {
                StringBuilder stringBuilder = new StringBuilder();
                // Modifier names come from the menu item found by store id and menu item id. A
                // missing menu item leaves every name empty but keeps the quantity and amount
                // parts.
                MenuItemDto menuItem = MenuModel.getInstance().getMenuItem(adapter.order.store.id, row.item.menuItemId);
                String before = "";
                if (row.item.commonModifiers != null && row.item.commonModifiers.size() > 0) {
                    for (OrderingModifierRequestDto modifierRequest : row.item.commonModifiers) {
                        // The first modifier gets no separator. Every later one, common or
                        // related, starts on a new line.
                        stringBuilder.append(formatModifier(modifierRequest, menuItem, before));
                        before = "\n";
                    }
                }

                if (row.item.relatedModifiers != null && row.item.relatedModifiers.size() > 0) {
                    for (OrderingModifierRequestDto modifierRequest : row.item.relatedModifiers) {
                        stringBuilder.append(formatModifier(modifierRequest, menuItem, before));
                        before = "\n";
                    }
                }

                row.item.description = stringBuilder.toString();
            }

            nameView.setText(name);
            if (TextUtils.isEmpty(row.item.description)) {
                descriptionView.setVisibility(View.GONE);
            } else {
                // The shown description starts with a line built from the base price, followed by
                // the stored text.
                String itemDescripion = itemView.getContext().getString(2131951805,
                        CustomerFormatHelper.formatAmount(row.item.basePrice)) + "\n" + row.item.description;

                descriptionView.setText(itemDescripion);
                descriptionView.setVisibility(View.VISIBLE);
                // Items with modifiers show every line. Others are limited to three lines and get
                // an expand icon.
                if (row.item.getModifierCount() > 0) {
                    descriptionView.setMaxLines(Integer.MAX_VALUE);
                } else {
                    int maxLines = 3;
                    descriptionView.setMaxLines(maxLines);
                    Drawable d = DrawableHelper.getTintedDrawable(2131230964, 2131099673);
                    descriptionView.setCompoundDrawablesWithIntrinsicBounds(null, null, d, null);

                    // After each layout, a description longer than three lines gets a tap action
                    // that animates the line limit while it is collapsed. Once expanded it shows
                    // the other icon.
                    descriptionView.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                        if (descriptionView.getLineCount() > maxLines) {
                            if (descriptionView.getMaxLines() == maxLines) {
                                Drawable drawable = DrawableHelper.getTintedDrawable(2131230964, 2131099673);
                                descriptionView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                                descriptionView.setOnClickListener(view1 -> {
                                    ViewUtils.animateMaxLines(descriptionView, maxLines);
                                });
                            } else {
                                Drawable drawable = DrawableHelper.getTintedDrawable(2131230970, 2131099675);
                                descriptionView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                            }
                        }
                    });
                }
            }

            if (TextUtils.isEmpty(row.item.note)) {
                noteView.setVisibility(View.GONE);
            } else {
                noteView.setText(row.item.note);
                noteView.setVisibility(View.VISIBLE);
            }

            // The quantity uses the multiplier format, and the price shown is the item's total
            // rather than its unit price.
            quantityView.setText(CustomerFormatHelper.formatMultiplier(row.item.quantity));
            priceView.setText(CustomerFormatHelper.formatAmount(row.item.totalPrice));
        }
    }

    /** The rows with a text field the order screen takes focus from when the keyboard goes. */
    public interface InputViewHolder {
        void clearInputFocus();
    }

    /**
     * Implemented by PromoCodeViewHolder, so code outside the adapter can end promo code entry
     * without knowing the holder's class.
     */
    public interface EditableViewHolder {
        void finishEditing();
    }

    /**
     * Implemented by NotesViewHolder, so code outside the adapter can release the notes field
     * without knowing the holder's class.
     */
    public interface FieldViewHolder {
        void releaseFocus();
    }

    /** The order screen's names for setOrder, resetFocus and the focused field's text. */
    public void updateOrder(OrderVo model) {
        setOrder(model);
    }

    public void clearFocusedPosition() {
        resetFocus();
    }

    public String getFocusedField() {
        return getFocusedText();
    }

    public void setFocusedField(String focusedField) {
        setFocusedText(focusedField);
    }
}
