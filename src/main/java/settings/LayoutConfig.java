package settings;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.helpers.AppSettingsHelper;

/**
 * The cell layouts of the store menu: menu items by the configured number of columns, the
 * category tiles and the promo banner row.
 */
public class LayoutConfig {

    /** A menu item cell for the menu's column count (one, two or three columns). */
    public int getMenuItemLayoutRes() {
        switch (AppSettingsHelper.getColumnsInMenu()) {
            case 2:
                return R.layout.item_menu_two_columns;
            case 3:
                return R.layout.item_menu_tree_columns;
            default:
                return R.layout.item_menu;
        }
    }

    /** The promo row above the categories: a pager of banners. */
    public int getPromoItemLayout() {
        return R.layout.li_promotion;
    }

    public int getCategoryItemLayout() {
        return R.layout.item_menu_category;
    }

    /** A past order's row in the order history. */
    public int getOrderItemLayout() {
        return R.layout.history_order_item;
    }
}
