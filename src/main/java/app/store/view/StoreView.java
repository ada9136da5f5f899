/*
 * Declares the callbacks a store screen implements so the code driving it can render menu data,
 * item and store details, cart changes, checkout and user messages. It extends
 * HasNotificationRegistrations and takes menu data both as network DTOs and as value objects, with
 * currency and price arguments for cart operations.
 */
package app.store.view;

import app.modifier.BadgeState;

import com.mirotra.customer.core.common.helpers.HasNotificationRegistrations;
import com.mirotra.customer.core.common.models.AvailableCurrency;
import com.mirotra.customer.core.store.misc.ModifierListItem;
import com.mirotra.customer.core.store.network.dtos.MenuCategoryDto;
import com.mirotra.customer.core.store.network.dtos.MenuItemDto;
import com.mirotra.customer.core.store.network.dtos.StoreFullDto;
import com.mirotra.customer.core.store.vo.MenuItemVo;

import io.reactivex.Observable;

import java.math.BigDecimal;

import callbacks.Callback2;
import callbacks.GiftItemVisitor;

public interface StoreView extends HasNotificationRegistrations {

  void showCartCount(int count);

  void showLoading();

  void showItemDetails(MenuItemVo menuItemVo, AvailableCurrency theCurrency);

  /**
   * addItemToCart and addDtoItemToCart take the same price and currency arguments and differ only
   * in whether the item is a MenuItemVo or a MenuItemDto.
   */
  void addItemToCart(MenuItemVo menuItemVo, BigDecimal parsedModificationsPrice, AvailableCurrency theCurrency);

  void addDtoItemToCart(MenuItemDto menuItemDto, BigDecimal parsedModificationsPrice, AvailableCurrency theCurrency);

  void showCheckout(BadgeState state);

  void clearCart();

  Observable<Boolean> observeFavoriteState();

  void refreshMenu();

  void showError(String message);

  void showStoreName(String name);

  void showToast(String message);

  void showDialog(String title, String message);

  void showStoreInfo(ModifierListItem carouselStores, GiftItemVisitor storeVisitor, StoreFullDto storeFullDto, boolean showStoreName);

  void showOptionsDialog(String license, Callback2 callback2);

  void openItemDetails(MenuItemDto menuItemDto, StoreFullDto storeFullDto);

  void scrollToCategory(Integer menuId);

  void showCategory(MenuCategoryDto aCategory);
}
