/*
 * Holds one store's cart for a screen, delegating to a CartManager it creates and publishing the
 * store's order through cartItems. Each call is scoped to the id of the StoreFullDto given at
 * construction, and the order type is passed along when items are added.
 */
package app.order;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.mirotra.customer.core.order.network.dtos.OrderItem;
import com.mirotra.customer.core.store.network.dtos.StoreFullDto;
import com.mirotra.customer.core.store.vo.MenuItemVo;

import java.math.BigDecimal;

public final class StoreCartViewModel extends ViewModel {

    private final StoreFullDto storeDto;

    private final String orderType;

    /**
     * Raw LiveData holding whatever getOrderDto returns for the store; filled in the constructor,
     * so observers receive the cart as soon as they subscribe.
     */
    private final MutableLiveData cartItems;

    private final CartManager cartRepository;

    public StoreCartViewModel(StoreFullDto storeFullDto, String orderType) {
        super();
        this.storeDto = storeFullDto;
        this.orderType = orderType;
        this.cartItems = new MutableLiveData();
        this.cartRepository = new CartManager();
        this.refreshItems();
    }

    public final boolean addItem(MenuItemVo menuItemVo, BigDecimal amount) {
        boolean added = this.cartRepository.addItemToOrder(menuItemVo, amount, this.storeDto, this.orderType);
        // Refreshes whether or not the add succeeded, then returns the CartManager's result.
        this.refreshItems();
        return added;
    }

    public final OrderItem getItem(String itemId) {
        CartManager cartManager = this.cartRepository;
        String storeId = this.storeDto.id;
        return cartManager.findOrderItem(storeId, itemId);
    }

    public final MutableLiveData getItems() {
        return this.cartItems;
    }

    public final int getQuantity(OrderItem item) {
        CartManager cartManager = this.cartRepository;
        String storeId = this.storeDto.id;
        return cartManager.getItemQuantity(storeId, item);
    }

    public final void removeItem(OrderItem item) {
        CartManager cartManager = this.cartRepository;
        String storeId = this.storeDto.id;
        cartManager.removeItem(storeId, item);
    }

    public final void refreshItems() {
        // setValue is LiveData's main-thread setter, so refreshItems and the calls that reach it
        // (the constructor and addItem) must run on the main thread.
        this.cartItems.setValue(this.cartRepository.getOrderDto(this.storeDto.id));
    }
}
