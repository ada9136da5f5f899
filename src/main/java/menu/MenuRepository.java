package menu;

import app.order.MenuModel;

/**
 * The menu model under the name the cart screen reaches it by (MenuRepository.getInstance()).
 */
public class MenuRepository extends MenuModel {
}
