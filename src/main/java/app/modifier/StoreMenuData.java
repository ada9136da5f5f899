/*
 * Final-field bundle of a store's menu categories, promos, name and full store DTO, passed around
 * as one value.
 */
package app.modifier;

import com.mirotra.customer.core.promo.network.dto.PromoLessDto;
import com.mirotra.customer.core.store.network.dtos.MenuCategoryDto;
import com.mirotra.customer.core.store.network.dtos.StoreFullDto;

import java.util.List;

public class StoreMenuData {

    public final List<MenuCategoryDto> menuCategories;
    public final List<PromoLessDto> promos;
    public final String storeName;
    public final StoreFullDto store;

    public StoreMenuData(final List<MenuCategoryDto> menuCategories, final List<PromoLessDto> promos,
        final String storeName, final StoreFullDto store) {
        // The lists are stored by reference, not copied, so changes to the caller's lists show
        // through.
        this.menuCategories = menuCategories;
        this.promos = promos;
        this.storeName = storeName;
        this.store = store;
    }
}
