package com.mirotra.customer.start;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mirotra.customer.R;
import com.mirotra.customer.core.order.fragments.OrderHolderFragment;
import com.mirotra.customer.home.OrderHistoryTest;
import com.mirotra.customer.order.OrderFlowTest;
import com.mirotra.customer.store.DeliveryZoneCheckTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StoreEndpoints;

/**
 * The drawer's cart row, which the drawer shows once a region of the tenant's is chosen (a class of its own: the
 * tenant's regions stay on the server stand-in for the rest of the process).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class, qualifiers = "w360dp-h720dp")
public class DrawerCartRowTest {

    /**
     * From the launcher, signed in: the region picked on the regions screen and the first store's menu; the drawer's
     * Current order opens the cart in the main screen, empty, whose up arrow goes back to the menu; an espresso added,
     * the cart shows it and its button asks for the payment; its terms page closes back to it by its OK and by Back;
     * its time is chosen on the time sheet (Confirm), its row reads it, and it is checked out by cash: the placed
     * order's detail shows, with that time.
     */
    @Test
    public void theDrawersCurrentOrderOpensTheCart() {
        // Regions added to the shared server stay for the rest of the process, which is why this
        // test is in a class of its own.
        StoreEndpoints stores = AppRun.server().part(StoreEndpoints.class);
        stores.addRegion("region-1", "Moscow", "store-1", 55.75, 37.62);
        stores.addRegion("region-2", "Saint Petersburg", "store-2", 59.93, 30.31);
        // signIn adds the customer only when the server has none for this phone.
        AppRun.signIn("+79990001124");
        FragmentActivity menu = (FragmentActivity) DeliveryZoneCheckTest.firstStoresMenuInRegion("Moscow", "Moscow");
        // nothing in the cart yet: it reads empty, and its up arrow goes back to the menu
        NavigationTest.tapDrawerRow(menu, menu.getString(R.string.current_order));
        // The message must be both shown and exactly the empty-cart string; a hidden view found by
        // id does not count.
        assertTrue(AppRun.runUntil(() -> {
            TextView empty = menu.findViewById(R.id.order_holder_products_empty_message);
            return empty != null && empty.isShown() && menu.getString(R.string.your_cart_is_empty).contentEquals(empty.getText());
        }, 10000));
        OrderHistoryTest.upArrow(menu).performClick();
        // Back on the menu once its category list has rows.
        assertTrue(AppRun.runUntil(() -> {
            RecyclerView categories = menu.findViewById(R.id.categoriesList);
            return categories != null && categories.getChildCount() > 0;
        }, 20000));
        OrderFlowTest.currentOrder(menu, "Espresso", R.string.select_payment_method);
        // After currentOrder, the cart's fragment fills the container.
        assertTrue(menu.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof OrderHolderFragment);
        RecyclerView rows = menu.findViewById(R.id.list_orders);
        boolean espresso = false;
        // Rows are scrolled to one by one, because holders exist only for rows laid out and
        // findViewHolderForAdapterPosition gives null for the rest. The loop stops at the first
        // row showing the espresso.
        for (int i = 0; i < rows.getAdapter().getItemCount() && !espresso; i++) {
            rows.scrollToPosition(i);
            // 40 ms of looper time lets the scroll lay out the row.
            AppRun.runFor(40);
            RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(i);
            espresso = row != null && ScreenPrinter.print(row.itemView).contains("Espresso");
        }
        assertTrue("the cart lists the espresso", espresso);
        OrderFlowTest.termsPageClosesBackToTheCart(menu);

        // its time chosen on the time sheet (Confirm) shows in its row; cash, then the order is placed: its detail reads
        // the order's type and the time
        String time = OrderFlowTest.chooseTheSheetsTime(menu);
        View detail = OrderFlowTest.checkedOutByCash(menu, R.string.order_type_to_go);
        // The time read from the sheet has to appear within some text of the placed order's detail
        // (a substring match).
        assertTrue(AppRun.runUntil(() -> ComposeScreen.texts(detail).stream().anyMatch(t -> t.contains(time)), 10000));
    }
}
