package app.order

import android.text.TextUtils
import com.mirotra.customer.core.common.application.Application
import com.mirotra.customer.core.order.network.dtos.OrderDto
import com.mirotra.customer.core.order.network.dtos.OrderItem
import com.mirotra.customer.core.store.network.dtos.StoreFullDto
import com.mirotra.customer.core.store.vo.MenuItemVo
import java.math.BigDecimal

class CartManager {

    /**
     * Add menu item to the order.
     * @param menuItemVo item to add to the order
     * @param weight in case of item added as packaged weight item, otherwise should be null
     * @return always true
     */
    fun addItemToOrder(menuItemVo: MenuItemVo, weight: BigDecimal?,
        storeFullDto: StoreFullDto, vendingDeviceId: String?): Boolean {
        // Builds a fresh single-item order for the store and hands it to the order process
        // manager.
        val orderDto = OrderDto()

        orderDto.store = storeFullDto

        if (storeFullDto.supportsPaymentType(OrderDto.PaymentType.MOBILE)) {
            orderDto.paymentInstrument = storeFullDto.getPaymentProcessor()
                .getPaymentInstrument(storeFullDto.id)
        }

        // set order's payment type deducing from payment instrument
        orderDto.paymentType = orderDto.paymentInstrument?.paymentType ?: OrderDto.PaymentType.UNKNOWN

        // set default advance date
        val deliveryTime = MenuModel.getInstance().getFutureMenuDate(storeFullDto.id)

        // The order type depends on the future menu date, so that date is fetched first.
        orderDto.orderType = storeFullDto.getDefaultOrderType(deliveryTime)
        orderDto.deliveryTime = deliveryTime
        if (storeFullDto.partySizeEnabled) {
            orderDto.partySize = 1
        }

        val orderItem = OrderItem()
        orderItem.menuItemId = menuItemVo.menuItemId
        // A zero quantity on the menu item is treated as one unit.
        orderItem.quantity = if (menuItemVo.quantity == EMPTY_COUNT) 1 else menuItemVo.quantity
        // For weightable items the line price is the promo price times the weight, e.g. 4.00 per
        // unit at weight 0.5 gives 2.00; weight must be non-null here.
        orderItem.localBasePrice =
            if (menuItemVo.weightable) menuItemVo.priceWithPromo.multiply(weight) else menuItemVo.priceWithPromo
        // Reads the computed total after the base price is set, so this must stay below that
        // assignment.
        orderItem.localTotalPrice = orderItem.localBasePrice
        orderItem.totalPrice = orderItem.localTotalPrice
        orderItem.isModifiersAvailable = !menuItemVo.hasNoModifiers()
        orderItem.name = menuItemVo.name
        if (menuItemVo.weightable) {
            orderItem.weight = weight
        }
        if (!TextUtils.isEmpty(menuItemVo.description)) {
            orderItem.description = menuItemVo.description
        }
        orderItem.image = menuItemVo.image
        orderItem.categoryName = menuItemVo.categoryName
        orderItem.currency = menuItemVo.currency

        orderDto.orderItems = ArrayList()
        (orderDto.orderItems as ArrayList<OrderItem>).add(orderItem)     // add one item with selected quantity

        orderDto.setVendingDeviceId(vendingDeviceId)

        // add items to order
        Application.getAppComponent().getOrderProcessManager().addOrder(orderDto)

        return true
    }

    fun getOrderDto(storeId: String): OrderDto? {
        return Application.getAppComponent().getOrderProcessManager().getOrder(storeId, true)
    }

    /**
     * Find order item which equals to item by menu id
     * @param storeId id of store with order items
     * @param itemId menu item id
     * @return first order item which menu id equals to item menu id
     */
    fun findOrderItem(storeId: String, itemId: String): OrderItem? {
        // If the store has no order, or its item list is null, this returns
        // null.
        return getOrderDto(storeId)?.orderItems?.find { it.menuItemId == itemId }
    }

    /**
     * Get item quantity from order items
     * @param storeId id of store for which expected item quantity
     * @param item to find quantity in order items
     * @return positive number representing quantity of item if items exists, otherwise returns EMPTY_COUNT which is 0
     */
    fun getItemQuantity(storeId: String, item: OrderItem): Int {
        val order = getOrderDto(storeId) ?: return EMPTY_COUNT
        val orderItems = order.orderItems ?: return EMPTY_COUNT
        for (orderItem in orderItems) {
            if (orderItem.menuItemId == item.menuItemId) {
                // Returns the quantity of the first item with the same menu item id.
                return orderItem.quantity.toInt()
            }
        }
        return EMPTY_COUNT
    }

    /**
     * Decrease quantity of the item in the store's order, removing it when none is left.
     */
    fun removeItem(storeId: String, item: OrderItem) {
        getOrderDto(storeId)?.let { order ->
            order.findItemByMenuItemId(item.menuItemId)?.let {
                // Items without a quantity are left untouched and the order is not updated.
                if (it.quantity != null) {
                    // Each call removes one unit; the item is dropped from the list once quantity
                    // reaches zero or below.
                    it.quantity = it.quantity!! - 1
                    if (it.quantity!! <= 0) {
                        order.orderItems!!.remove(it)
                    }
                    Application.getAppComponent().getOrderProcessManager().updateOrder(order)
                }
            }
        }
    }

    companion object {
        const val EMPTY_COUNT = 0
    }
}
