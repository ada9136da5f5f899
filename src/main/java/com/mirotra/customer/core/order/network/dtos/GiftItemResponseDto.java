/*
 * Gift line chosen under a promotion, either read from the server or built locally from a menu
 * item or an available gift. equals, hashCode and getId rely on itemId alone, whereas isSameGift
 * and findSameGiftItem match on promoId plus menuItemId, so two lines can be the same gift yet
 * unequal. The factory methods create a random UUID as itemId, copy the item's fields and flatten
 * its modifiers into OrderingModifierRequestDto lists. sumQuantity totals quantities for a
 * promotion, optionally limited to one menu item.
 */
package com.mirotra.customer.core.order.network.dtos;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.common.models.Identifiable;
import com.mirotra.customer.core.common.network.UnitsOfMeasure;
import com.mirotra.customer.core.store.network.dtos.AvailableGiftItemResponseDto;
import com.mirotra.customer.core.store.network.dtos.MenuCommonModifierGroupResponseDto;
import com.mirotra.customer.core.store.network.dtos.MenuCommonModifierResponseDto;
import com.mirotra.customer.core.store.network.dtos.MenuRelatedModifierResponseDto;
import com.mirotra.customer.core.store.vo.MenuItemVo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public class GiftItemResponseDto implements Identifiable {

    /**
     * id that distinguishes order items; used by getId, equals and hashCode
     */
    @SerializedName("orderItemId")
    public String itemId;

    @SerializedName("freeMenuItemId")
    public String menuItemId;

    @SerializedName("quantity")
    public Integer quantity;

    @SerializedName("name")
    public String name;
    
    @SerializedName("promoId")
    public String promoId;
    
    @SerializedName("relatedModifiers")
    public List<OrderingModifierRequestDto> relatedModifiers;

    @SerializedName("commonModifiers")
    public List<OrderingModifierRequestDto> commonModifiers;

    @SerializedName("weight")
    public BigDecimal weight;

    @SerializedName("unitsOfMeasure")
    UnitsOfMeasure unitsOfMeasure;

    public GiftItemResponseDto() {
    }

    /**
     * Returns the first element with the same promotion and menu item as o, not the one equal by
     * itemId. A null list or null o gives null, and a null element in the list would throw.
     */
    public static GiftItemResponseDto findSameGiftItem(List<GiftItemResponseDto> giftItems, GiftItemResponseDto o) {
        if (giftItems == null || o == null) {
            return null;
        }
        for (GiftItemResponseDto g : giftItems) {
            if (g.isSameGift(o)) {
                return g;
            }
        }
        return null;
    }

    public static GiftItemResponseDto fromMenuItem(String promoId, MenuItemVo item) {
        // A negative quantity passes this check; only 0 is rejected.
        if (TextUtils.isEmpty(promoId) || item == null || item.quantity == 0) {
            return null;
        }
        GiftItemResponseDto g = new GiftItemResponseDto();
        // Each call mints a new id, so two gifts built from the same item are never equal, though
        // isSameGift holds for them.
        g.itemId = UUID.randomUUID().toString();
        g.menuItemId = item.menuItemId;
        g.quantity = item.quantity;
        g.name = item.name;
        g.unitsOfMeasure = item.uom;
        g.promoId = promoId;

        g.relatedModifiers = new ArrayList<>();
        g.commonModifiers = new ArrayList<>();

        // Common modifiers from every group are flattened into one list, including those with
        // quantity 0, which the GiftItemRequestDto constructor later drops. With no groups the
        // list becomes null rather than empty, and a group whose children list is null would
        // throw.
        if (item.modifierGroups != null && !item.modifierGroups.isEmpty()) {
            for (MenuCommonModifierGroupResponseDto itemModifierGroups : item.modifierGroups) {
                for (MenuCommonModifierResponseDto u : itemModifierGroups.children) {
                    g.commonModifiers.add(new OrderingModifierRequestDto(u.modifierId, u.quantity));
                }
            }
        } else {
            g.commonModifiers = null;
        }

        // As with common modifiers, no related modifiers leaves the field null rather than an
        // empty list.
        if (item.relatedModifiers != null && !item.relatedModifiers.isEmpty()) {
            for (MenuRelatedModifierResponseDto a : item.relatedModifiers) {
                g.relatedModifiers.add(new OrderingModifierRequestDto(a.relatedModifierId, a.quantity));
            }
        } else {
            g.relatedModifiers = null;
        }

        return g;
    }

    /**
     * Same steps as fromMenuItem, reading the same fields from an AvailableGiftItemResponseDto
     * instead of a MenuItemVo.
     */
    public static GiftItemResponseDto fromAvailableGift(String promoId, AvailableGiftItemResponseDto item) {
        if (TextUtils.isEmpty(promoId) || item == null || item.quantity == 0) {
            return null;
        }
        GiftItemResponseDto g = new GiftItemResponseDto();
        g.itemId = UUID.randomUUID().toString();
        g.menuItemId = item.menuItemId;
        g.quantity = item.quantity;
        g.name = item.name;
        g.unitsOfMeasure = item.uom;
        g.promoId = promoId;

        g.relatedModifiers = new ArrayList<>();
        g.commonModifiers = new ArrayList<>();

        if (item.modifierGroups != null && !item.modifierGroups.isEmpty()) {
            for (MenuCommonModifierGroupResponseDto itemModifierGroups : item.modifierGroups) {
                for (MenuCommonModifierResponseDto u : itemModifierGroups.children) {
                    g.commonModifiers.add(new OrderingModifierRequestDto(u.modifierId, u.quantity));
                }
            }
        } else {
            g.commonModifiers = null;
        }

        if (item.relatedModifiers != null && !item.relatedModifiers.isEmpty()) {
            for (MenuRelatedModifierResponseDto a : item.relatedModifiers) {
                g.relatedModifiers.add(new OrderingModifierRequestDto(a.relatedModifierId, a.quantity));
            }
        } else {
            g.relatedModifiers = null;
        }

        return g;
    }

    public boolean isSameGift(GiftItemResponseDto o) {
        if (o == null) {
            return false;
        }
        // Ignores itemId and quantity; two null promoIds, or two null menuItemIds, count as
        // matching.
        return
                Objects.equals(o.promoId, this.promoId) &&
                Objects.equals(o.menuItemId, this.menuItemId);
    }

    /**
     * Counts only gifts with the given promoId and a quantity above zero; a null menuItemId sums
     * across all menu items of that promotion. Example: for [P/A:2, P/B:1, P/A:0, Q/A:5] and promo
     * P, the result is 3 with a null menuItemId and 2 for A. A null or empty promoId returns 0 at
     * once.
     */
    public static int sumQuantity(List<GiftItemResponseDto> gifts, String promoId, String menuItemId) {
        if (gifts == null || gifts.size() == 0 || TextUtils.isEmpty(promoId)) {
            return 0;
        }
        int q = 0;
        for (GiftItemResponseDto g : gifts) {
            if (Objects.equals(promoId, g.promoId) && g.quantity > 0) {
                if (menuItemId != null) {
                    if (!menuItemId.equals(g.menuItemId)) {
                        continue;
                    } else {
                        q += g.quantity;
                    }
                } else {
                    q += g.quantity;
                }
            }
        }
        return q;
    }

    @Override
    public String getId() {
        return itemId;
    }

    @Override
    public int hashCode() {
        // Hashes itemId only, matching equals; a null itemId hashes to 0.
        return itemId != null ? itemId.hashCode() : 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any Identifiable with the same id counts as equal, not only another GiftItemResponseDto;
        // whether the reverse comparison agrees depends on the other type's equals.
        if (!(obj instanceof Identifiable)) {
            return false;
        }
        return Objects.equals(getId(), ((Identifiable) obj).getId());
    }
}
