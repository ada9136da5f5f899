package settings;

import com.mirotra.customer.R;

/**
 * The cell layouts of the store menu: the search's menu item rows, the category tiles and the
 * promo banner row.
 */
public class LayoutConfig {

    /** A menu item row of the menu search's results (MenuItemAdapter lists them in one column). */
    public int getMenuItemLayoutRes() {
        // These are compile-time resource ids; changing one changes every screen that uses this
        // accessor.
        return R.layout.item_menu_cell;
    }

    /** The promo row above the categories: a pager of banners. */
    public int getPromoItemLayout() {
        return R.layout.li_promotion;
    }

    /** A category tile of the menu's categories grid. */
    public int getCategoryItemLayout() {
        return R.layout.item_category_tile;
    }

    /** A past order's row in the order history. */
    public int getOrderItemLayout() {
        return R.layout.history_order_item;
    }
}
