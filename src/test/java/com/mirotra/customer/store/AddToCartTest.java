package com.mirotra.customer.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.AppSettingsHelper;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.order.network.dtos.OrderItem;
import com.mirotra.customer.core.profile.activities.AddInfoActivity;
import com.mirotra.customer.home.AppSettingsReload;
import com.mirotra.customer.order.OrderFlowTest;
import com.mirotra.customer.start.AppRun;
import com.mirotra.customer.start.ComposeScreen;
import com.mirotra.customer.start.HostApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import server.StartEndpoints;

/** An item with modifiers, from the store's menu, through its modifier choice into the store's order (the cart). */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class AddToCartTest {

    /** The row of the list whose view with the given id shows the text, scrolled into view. */
    public static View rowWithText(RecyclerView list, int textId, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppRun.runFor(40);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            TextView view = row == null ? null : row.itemView.findViewById(textId);
            if (view != null && text.contentEquals(view.getText())) {
                return row.itemView;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The menu's first category tapped, once its items are listed. */
    public static RecyclerView firstCategorysItems(Activity menu) {
        RecyclerView categories = menu.findViewById(R.id.categoriesList);
        categories.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(AppRun.runUntil(() -> {
            RecyclerView items = menu.findViewById(R.id.items_recycler_view);
            return items != null && items.getAdapter() != null && items.getAdapter().getItemCount() > 0;
        }, 10000));
        return menu.findViewById(R.id.items_recycler_view);
    }

    @Test
    public void anItemWithAChosenModifierGoesToTheCart() {
        Activity menu = StoreMenuTest.openFirstStoresMenu();
        RecyclerView items = firstCategorysItems(menu);
        rowWithText(items, R.id.item_title, "Latte").findViewById(R.id.item_order_button).performClick();

        assertTrue(AppRun.runUntil(() -> {
            RecyclerView modifiers = menu.findViewById(R.id.modifiersList);
            return modifiers != null && modifiers.getAdapter() != null && modifiers.getChildCount() > 0;
        }, 10000));
        RecyclerView modifiers = menu.findViewById(R.id.modifiersList);
        View large = rowWithText(modifiers, R.id.name_text_3, "Large");
        inOneRow(large.findViewById(R.id.name_text_3), large.findViewById(R.id.toggle_view));
        large.findViewById(R.id.toggle_view).performClick();
        AppRun.runFor(200);
        menu.findViewById(R.id.bt_action).performClick();

        assertTrue(AppRun.runUntil(() -> {
            OrderDto order = Application.getAppComponent().getOrderModel().findRecentDraftOrder("store-1", true);
            return order != null && order.orderItems != null && !order.orderItems.isEmpty();
        }, 10000));
        OrderDto order = Application.getAppComponent().getOrderModel().findRecentDraftOrder("store-1", true);
        assertEquals(1, order.orderItems.size());
        OrderItem latte = order.orderItems.get(0);
        assertEquals("item-1", latte.menuItemId);
        assertNotNull(latte.relatedModifiers);
        assertEquals(1, latte.relatedModifiers.size());
        assertEquals("mod-1", latte.relatedModifiers.get(0).modifierId);
    }

    /** Each view shown whole in the window, left of the next and level with it (overlapping rows of pixels). */
    static void inOneRow(View... views) {
        Rect[] shown = new Rect[views.length];
        for (int i = 0; i < views.length; i++) {
            assertTrue(StoreListTest.wholeInWindow(views[i]));
            views[i].getGlobalVisibleRect(shown[i] = new Rect());
            assertTrue(i == 0 || shown[i - 1].right <= shown[i].left && shown[i].top < shown[0].bottom && shown[0].top < shown[i].bottom);
        }
    }

    /**
     * On the default options steps, on a 360x720 dp screen: the second store's Margherita, its topping that can be
     * taken more than once (Extra cheese, 60) reads as one row (name, − count +); its + tapped twice shows 2; the step
     * passed, its chosen row reads x2, and the cart's total counts both (570).
     */
    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void anOptionCountedOnItsRowOfTheOptionsSteps() {
        Activity menu = StoreMenuTest.openStoresMenu(1);
        rowWithText(firstCategorysItems(menu), R.id.item_title, "Margherita").findViewById(R.id.item_order_button).performClick();
        assertTrue(AppRun.runUntil(() -> menu.findViewById(R.id.primary_button_2) != null && menu.findViewById(R.id.primary_button_2).isShown(), 10000));
        View row = rowWithText(menu.findViewById(R.id.modifiersList), R.id.name_text_3, "Extra cheese");
        TextView count = row.findViewById(R.id.quantity_text);
        inOneRow(row.findViewById(R.id.name_text_3), row.findViewById(R.id.secondary_button_2), count, row.findViewById(R.id.primary_button_2));
        assertEquals("60 RUB", ((TextView) row.findViewById(R.id.price_text_5)).getText().toString());

        row.findViewById(R.id.primary_button_2).performClick();
        AppRun.runFor(200);
        row.findViewById(R.id.primary_button_2).performClick();
        AppRun.runFor(200);
        assertEquals("2", count.getText().toString());
        menu.findViewById(R.id.bt_secondary_action).performClick();
        assertTrue(AppRun.runUntil(() -> menu.findViewById(R.id.bt_action).isShown(), 10000));
        View chosen = rowWithText(menu.findViewById(R.id.modifiersList), R.id.caption_text_7, "Extra cheese");
        assertEquals("x2", ((TextView) chosen.findViewById(R.id.label_text_6)).getText().toString());
        inOneRow(chosen.findViewById(R.id.caption_text_7), chosen.findViewById(R.id.label_text_6));
        menu.findViewById(R.id.bt_action).performClick();

        cartWithTotal(menu, "570 RUB");
    }

    /** The options on the item's own sheet are a setting, which the test that switches it on leaves off again. */
    @After
    public void optionsOffTheItemsSheet() {
        AppRun.server().part(StartEndpoints.class).disableSettings(AppSettingsHelper.INLINE_WEIGHT_AND_MODIFIERS);
        AppSettingsReload.reload();
    }

    /**
     * With options laid on the item's own sheet (the setting INLINE_WEIGHT_AND_MODIFIERS), on a 360x720 dp screen: the
     * second store's Margherita, its topping that can be taken more than once (Extra cheese, 60) added twice with its
     * +, shows 2 and the item's price with both (570); added to the cart, the cart's total counts both.
     */
    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void anOptionTakenTwiceWithItsPlusCountsTwiceInTheCart() {
        Activity menu = StoreMenuTest.openStoresMenu(1);
        View[] sheet = margheritasSheet(menu);
        TextView option = sheet[0].findViewById(R.id.modifier_item_plural_name);
        assertEquals("Extra cheese", option.getText().toString());
        assertTrue(StoreListTest.wholeInWindow(option));

        sheet[0].findViewById(R.id.modifier_item_plural_plus).performClick();
        AppRun.runFor(200);
        sheet[0].findViewById(R.id.modifier_item_plural_plus).performClick();
        AppRun.runFor(200);
        assertEquals("2", ((TextView) sheet[0].findViewById(R.id.modifier_item_plural_quantity)).getText().toString());
        assertEquals("570 RUB", ((TextView) sheet[0].findViewById(R.id.item_price)).getText().toString());
        Button add = sheet[0].findViewById(R.id.btn_add_to_cart);
        assertTrue(StoreListTest.wholeInWindow(add));
        add.performClick();

        cartWithTotal(menu, "570 RUB");
    }

    /** With options laid on the item's own sheet, Margherita's order button tapped on the menu: its sheet, once shown. */
    static View[] margheritasSheet(Activity menu) {
        AppRun.server().part(StartEndpoints.class).enableSettings(AppSettingsHelper.INLINE_WEIGHT_AND_MODIFIERS);
        AppSettingsReload.reload();
        rowWithText(firstCategorysItems(menu), R.id.item_title, "Margherita").findViewById(R.id.item_order_button).performClick();
        View[] sheet = new View[1];
        assertTrue(AppRun.runUntil(() -> {
            sheet[0] = ComposeScreen.windows().stream().filter(w -> w.findViewById(R.id.modifier_item_plural_plus) != null).findFirst().orElse(null);
            return sheet[0] != null && sheet[0].findViewById(R.id.modifier_item_plural_plus).isShown();
        }, 10000));
        return sheet;
    }

    /** The item's sheet closed by a tap beside it as soon as it shows: the menu stays, its items listed. */
    @Test
    public void anItemsSheetClosedAtOnceLeavesTheMenu() {
        Activity menu = StoreMenuTest.openStoresMenu(1);
        margheritasSheet(menu)[0].findViewById(com.google.android.material.R.id.touch_outside).performClick();
        AppRun.runFor(500);
        assertTrue(ComposeScreen.windows().stream().noneMatch(w -> w.findViewById(R.id.modifier_item_plural_plus) != null));
        assertTrue(menu.findViewById(R.id.items_recycler_view).isShown());
    }

    /** The cart opened by the menu's cart button once it shows, its total read as the given amount. */
    static Activity cartWithTotal(Activity menu, String sum) {
        assertTrue(AppRun.runUntil(() -> menu.findViewById(R.id.cart_button).isShown(), 10000));
        menu.findViewById(R.id.cart_button).performClick();
        AppRun.runFor(200);
        Activity cart = AppRun.launch(shadowOf(menu).getNextStartedActivity()).get();
        String amount = cart.getString(R.string.order_amount, sum);
        // looked up as it comes: the cart's fragment may be laid in after the activity starts
        assertTrue(AppRun.runUntil(() -> {
            TextView total = cart.findViewById(R.id.order_amount);
            return total != null && amount.contentEquals(total.getText());
        }, 10000));
        return cart;
    }

    /**
     * A guest's cart on a 360x720 dp screen, from the menu's cart button: its item, the order's total and its order
     * button in the window (no sign-in asked for before checkout).
     */
    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void aGuestsCartShowsItsItemTotalAndOrderButton() {
        Activity menu = StoreMenuTest.openFirstStoresMenu();
        rowWithText(firstCategorysItems(menu), R.id.item_title, "Espresso").findViewById(R.id.item_order_button).performClick();
        Activity cart = cartWithTotal(menu, "90 RUB");
        assertTrue(StoreListTest.wholeInWindow(cart.findViewById(R.id.order_amount)));
        RecyclerView rows = cart.findViewById(R.id.list_orders);
        assertTrue(AppRun.runUntil(() -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                TextView name = rows.getChildAt(i).findViewById(R.id.subtitle_view);
                if (name != null && name.getText().toString().startsWith("Espresso") && StoreListTest.wholeInWindow(name)) return true;
            }
            return false;
        }, 5000));
        Button order = cart.findViewById(R.id.btn_order);
        assertTrue(StoreListTest.wholeInWindow(order));
        assertEquals(cart.getString(R.string.select_payment_method), order.getText().toString());
    }

    /**
     * A guest's cash order from the menu's cart: Confirm opens the contact screen (a guest has no contact), where the
     * line that asks for phone or email is tapped, Phone picked, the number typed and the toolbar's OK tapped; back in
     * the cart, its order button places the order: its detail shows.
     */
    @Test
    public void aGuestsCashOrderGoesThroughTheContactScreenToThePlacedOrder() {
        FragmentActivity cart = OrderFlowTest.cartFromTheMenu("Espresso");
        OrderFlowTest.payBy(cart, cart.getString(R.string.payment_type_cash));
        OrderFlowTest.tapConfirm(cart);
        AtomicReference<Intent> asked = new AtomicReference<>();
        assertTrue(AppRun.runUntil(() -> {
            for (ShadowActivity.IntentForResult next = shadowOf(cart).getNextStartedActivityForResult(); next != null;
                    next = shadowOf(cart).getNextStartedActivityForResult()) {
                if (next.intent.getComponent() != null && AddInfoActivity.class.getName().equals(next.intent.getComponent().getClassName())) asked.set(next.intent);
            }
            return asked.get() != null;
        }, 30000));
        Activity contact = AppRun.launch(asked.get()).get();
        TextView type = contact.findViewById(R.id.profileInfoTypeLabel);
        assertTrue(AppRun.runUntil(() -> StoreListTest.wholeInWindow(type), 30000));
        assertEquals(contact.getString(R.string.contact_type_choose), type.getText().toString());
        type.performClick();
        AppRun.runFor(300);
        tapPopupRow(contact.getString(R.string.phone));
        TextView phone = contact.findViewById(R.id.new_phone2_et);
        assertEquals(contact.getString(R.string.phone), phone.getHint().toString());
        phone.setText("+7 900 555-02-02");
        ArrayList<View> ok = new ArrayList<>();
        contact.getWindow().getDecorView().findViewsWithText(ok, contact.getString(R.string.button_ok), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertTrue(StoreListTest.wholeInWindow(ok.get(0)));
        ok.get(0).performClick();
        assertTrue(AppRun.runUntil(contact::isFinishing, 30000));
        shadowOf(cart).receiveResult(asked.get(), shadowOf(contact).getResultCode(), shadowOf(contact).getResultIntent());

        Button order = OrderFlowTest.orderButton(cart);
        assertTrue(AppRun.runUntil(() -> order.isEnabled() && StoreListTest.wholeInWindow(order), 30000));
        order.performClick();
        OrderFlowTest.placedOrdersDetail(cart, R.string.order_type_to_go);
    }

    /** The row of the shown popup menu that reads the text, tapped. */
    private static void tapPopupRow(String text) {
        for (View window : ComposeScreen.windows()) {
            View list = window;
            while (list instanceof ViewGroup && !(list instanceof ListView) && ((ViewGroup) list).getChildCount() > 0) list = ((ViewGroup) list).getChildAt(0);
            for (int i = 0; list instanceof ListView && i < ((ListView) list).getChildCount(); i++) {
                ArrayList<View> found = new ArrayList<>();
                ((ListView) list).getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
                if (!found.isEmpty()) {
                    ((ListView) list).performItemClick(((ListView) list).getChildAt(i), i, ((ListView) list).getItemIdAtPosition(i));
                    AppRun.runFor(300);
                    return;
                }
            }
        }
        throw new AssertionError("no popup row reads " + text);
    }
}
