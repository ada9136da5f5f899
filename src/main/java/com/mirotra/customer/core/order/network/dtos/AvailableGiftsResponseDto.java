/*
 * Gson-mapped promotion that offers free menu items, with a promo id and name, a cap on the total
 * selected quantity and its item list. forEachGiftItem visits every item of every promotion.
 * setGiftItemQuantity changes one item's quantity, keeps the promotion's total within the cap and
 * recomputes selectedItemsQty.
 */
package com.mirotra.customer.core.order.network.dtos;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.store.network.dtos.AvailableGiftItemResponseDto;

import java.util.List;

import gifts.GiftItemVisitor;

public class AvailableGiftsResponseDto {

	@SerializedName("promoId")
	public String promoId;

	@SerializedName("promoName")
	public String promoName;

	@SerializedName("maxItemsQuantity")
	public int maxItemsQty;

	@SerializedName("selectedItemsQty")
	public int selectedItemsQty;

	@SerializedName("menuItems")
	public List<AvailableGiftItemResponseDto> availableGiftItemDtos;

    /**
     * Items are visited in list order, each passed with the promotion that owns it. A null or
     * empty list visits nothing, a promotion whose item list is null is skipped, and a null
     * element in the outer list would throw.
     */
    public static void forEachGiftItem(
            List<AvailableGiftsResponseDto> availableGifts,
            GiftItemVisitor visitor
    ) {
        if (availableGifts == null || availableGifts.size() == 0) {
            return;
        }
        for (AvailableGiftsResponseDto availableGift : availableGifts) {
            List<AvailableGiftItemResponseDto> availableGiftItemDtos = availableGift.availableGiftItemDtos;
            if (availableGiftItemDtos == null) {
                continue;
            }
            for (AvailableGiftItemResponseDto gift : availableGiftItemDtos) {
                visitor.visit(gift, availableGift);
            }
        }
    }

    public void setGiftItemQuantity(String menuItemId, int quantity) {
        if (menuItemId == null
                || availableGiftItemDtos == null
                || availableGiftItemDtos.size() == 0)
        {
            return;
        }
        if (quantity < 0) {
            quantity = 0;
        }

        AvailableGiftItemResponseDto selfRecord = null;
        int otherItemsQty = 0;
        // If several items share the id, the last one becomes selfRecord and none of the matching
        // ones is counted in otherItemsQty.
        for (AvailableGiftItemResponseDto otemrGiftItemDto : availableGiftItemDtos) {
            if (menuItemId.equals(otemrGiftItemDto.menuItemId)) {
                selfRecord = otemrGiftItemDto;
            } else {
                otherItemsQty += otemrGiftItemDto.quantity;
            }
        }

        if (selfRecord == null) {
            return;
        }

        // Example: with maxItemsQty 3, the other items summing to 2 and a request of 5, 5 + 2 > 3,
        // so the item gets 1 and selectedItemsQty becomes 3. If the others already total 4, the
        // item gets 0 and selectedItemsQty stays 4.
        int itemQty = quantity;
        if (itemQty + otherItemsQty > maxItemsQty) {
            itemQty = maxItemsQty - otherItemsQty;
            if (itemQty < 0) {
                itemQty = 0;
            }
        }

        selectedItemsQty = itemQty + otherItemsQty;
        selfRecord.quantity = itemQty;
    }

}
