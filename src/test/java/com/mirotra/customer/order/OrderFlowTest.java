package com.mirotra.customer.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.ActivityNavigator;
import com.mirotra.customer.core.order.activities.OrderActivity;
import com.mirotra.customer.core.order.fragments.OrderHolderFragment;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.order.presenters.OrderPresenter;
import com.mirotra.customer.core.payment.models.PaymentInstrument;
import com.mirotra.customer.core.store.network.dtos.MenuCategoryDto;
import com.mirotra.customer.core.store.network.dtos.MenuItemDto;
import com.mirotra.customer.core.store.network.dtos.StoreFullDto;
import com.mirotra.customer.core.store.network.responses.GetMenuResponse;
import com.mirotra.customer.core.store.vo.MenuItemVo;
import com.mirotra.customer.start.AppRun;
import com.mirotra.customer.start.HostApplication;

import app.order.CartManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The cart, the order screen's checkout and the order's payment, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class OrderFlowTest {

    private static final String STORE = "store-1";

    private StoreFullDto store;
    private List<MenuCategoryDto> menu;

    @Before
    public void signedInWithTheStoreLoaded() {
        AppRun.server();
        AppRun.signIn("+79005550101");
        store = await(Application.getAppComponent().getStoreService().getStore(STORE));
        GetMenuResponse response = await(Application.getAppComponent().storeService().getMenu(STORE, null));
        menu = response.result.results;
    }

    /** Runs the main looper until the Single answers; its error is thrown. */
    @SuppressWarnings("unchecked")
    static <T> T await(rx.Single<T> single) {
        AtomicReference<Object> out = new AtomicReference<>();
        single.subscribe(v -> out.set(v == null ? "null" : v), out::set);
        assertTrue("no answer", AppRun.runUntil(() -> out.get() != null, 10000));
        Object o = out.get();
        if (o instanceof Throwable) throw new AssertionError((Throwable) o);
        return "null".equals(o) ? null : (T) o;
    }

    private MenuItemVo menuItem(String name) {
        for (MenuCategoryDto category : menu) {
            for (MenuItemDto item : category.menuItems) {
                if (name.equals(item.name)) {
                    MenuItemVo vo = new MenuItemVo(item);
                    // the stand-in's menu leaves out "weightable" (stores part): a plain item
                    if (vo.weightable == null) vo.weightable = false;
                    return vo;
                }
            }
        }
        throw new AssertionError("no " + name + " on the menu");
    }

    /** Adds items as the menu's add-to-cart does (CartManager), and returns the store's draft. */
    private OrderDto cartWith(String... names) {
        CartManager cart = new CartManager();
        for (String name : names) {
            cart.addItemToOrder(menuItem(name), null, store, null);
        }
        return cart.getOrderDto(STORE);
    }

    /** The cart screen as the drawer's cart item opens it (no order id: the store's recent draft). */
    private FragmentActivity openCart() {
        Intent intent = ActivityNavigator.buildOrderIntent(Application.getInstance(), null, STORE, null, false, false, null, false);
        FragmentActivity activity = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        // the button shows the order's next checkout step once the order is loaded
        assertTrue(AppRun.runUntil(() -> orderButton(activity) != null && !"Order".contentEquals(orderButton(activity).getText()), 10000));
        return activity;
    }

    private static android.widget.Button orderButton(FragmentActivity activity) {
        return activity.findViewById(R.id.btn_order);
    }

    private static OrderPresenter presenter(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderHolderFragment) return ((OrderHolderFragment) f).getPresenter();
        }
        throw new AssertionError("no order holder");
    }

    /** Picks the instrument of this payment type from the list the payment sheet shows, as its row's click does. */
    private static void chooseInstrument(FragmentActivity activity, OrderDto.PaymentType type) {
        OrderPresenter presenter = presenter(activity);
        @SuppressWarnings("unchecked")
        List<PaymentInstrument> instruments = (List<PaymentInstrument>) await(presenter.getInstrumentsSource());
        for (PaymentInstrument instrument : instruments) {
            if (instrument.paymentType == type) {
                presenter.selectInstrument(instrument, true);
                AppRun.runFor(300);
                return;
            }
        }
        throw new AssertionError("no " + type + " instrument in " + instruments);
    }

    private static OrderDto orderOnServer(String orderId) {
        return await(Application.getAppComponent().getOrderModel().downloadOrderForPayment(orderId, true));
    }

    @Test
    public void addedItemsMakeACartTheServerPricesTheSame() {
        OrderDto cart = cartWith("Espresso", "Croissant", "Espresso");
        BigDecimal localTotal = cart.getLocalTotal();
        OrderDto synced = await(Application.getAppComponent().getOrderModel().syncOrder(cart, false));
        assertEquals(0, new BigDecimal("300.00").compareTo(localTotal));
        assertEquals(0, localTotal.compareTo(synced.subTotal));
        assertEquals(OrderDto.OrderStatuses.DRAFT, synced.orderStatus);
    }

    @Test
    public void anEmptyCartIsNotCheckedOut() {
        OrderDto cart = cartWith("Croissant");
        String orderId = await(Application.getAppComponent().getOrderModel().syncOrder(cart, false)).orderId;
        new CartManager().removeItem(STORE, cart.orderItems.get(0));
        FragmentActivity activity = openCart();
        // the order's check: no items, no checkout step (the button says so and does nothing)
        assertFalse(orderButton(activity).isEnabled());
        orderButton(activity).performClick();
        AppRun.runFor(1500);
        assertNotNull("the draft stays", Application.getAppComponent().getOrderModel().getOrCopyOrder(orderId, false));
        assertEquals(OrderDto.OrderStatuses.DRAFT, orderOnServer(orderId).orderStatus);
    }
}
