/*
 * Holds one order line as Gson maps it, with its menu item, quantity or weight, two modifier
 * lists, prices, nutrition strings and image, and reconciles it with a server sync reply.
 * applySyncResponse copies the reply's note, quantity and prices onto the item and rebuilds both
 * modifier lists from the existing modifier objects, matched by id. There are two notions of
 * sameness. equals and hashCode treat two lines as the same dish when menu item, weight and
 * modifier sets match, ignoring the item's id, quantity and prices. isEquivalentTo compares nearly
 * every field one by one. findModifierById, getModifierCount and hasModifiers only read the item.
 */
package com.mirotra.customer.core.order.network.dtos;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.models.AvailableCurrency;
import com.mirotra.customer.core.store.network.dtos.ImageDto;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public class OrderItem {
    private static final String logTag = "OrderItem";

    /**
     * Each new instance gets a fresh random UUID. Because the class has a public no-argument
     * constructor, Gson runs it and replaces this id only when the JSON carries orderItemId.
     */
    @SerializedName("orderItemId")
    public String orderItemId = UUID.randomUUID().toString();
    @SerializedName("menuItemId")
    public String menuItemId;

    @SerializedName("note")
    public String note;
    @SerializedName("quantity")
    public Integer quantity;
    @SerializedName("weight")
    public BigDecimal weight;


    @SerializedName("commonModifiers")
    public List<OrderingModifierRequestDto> commonModifiers;
    @SerializedName("relatedModifiers")
    public List<OrderingModifierRequestDto> relatedModifiers;
    @SerializedName("name")
    public String name;
    @SerializedName("description")
    public String description;
    @SerializedName("categoryName")
    public String categoryName;
    @SerializedName("price")
    public BigDecimal price;
    @SerializedName("basePrice")
    public BigDecimal basePrice;
    @SerializedName("totalPrice")
    public BigDecimal totalPrice;
    /**
     * Read from and written to JSON under the name localPrice, not localBasePrice.
     */
    @SerializedName("localPrice")
    public BigDecimal localBasePrice;
    @SerializedName("localTotalPrice")
    public BigDecimal localTotalPrice;
    @SerializedName("currency")
    public AvailableCurrency currency;

    @SerializedName("image")
    public ImageDto image;


    @SerializedName("totalKiloCalories")
    public String totalKiloCalories;
    @SerializedName("totalProtein")
    public String totalProtein;
    @SerializedName("totalCarbohydrate")
    public String totalCarbohydrate;
    @SerializedName("totalFat")
    public String totalFat;
    @SerializedName("isModifiersAvailable")
    public Boolean isModifiersAvailable;

    public OrderItem() {
    }


    /**
     * When the reply is null, or its itemId differs from orderItemId, the method only logs and
     * changes nothing. Otherwise it overwrites note, quantity and basePrice, sets price from
     * subtotal and totalPrice from subtotalMultiplied. Weight, names, local prices and nutrition
     * stay as they were.
     */
    public void applySyncResponse(SyncOrderItemResponseDto syncOrderDto) {
        if (syncOrderDto == null) {
            Logger.warn(logTag, "syncOrderDto is null");
            return;
        }
        if (!Objects.equals(this.orderItemId, syncOrderDto.itemId)) {
            Logger.error(logTag, "trying to update orderItem with id " + this.orderItemId + " using syncOrderItemDto with id " + syncOrderDto.itemId);
            return;
        }

        this.note = syncOrderDto.note;
        this.quantity = syncOrderDto.quantity;
        this.basePrice = syncOrderDto.basePrice;
        this.price = syncOrderDto.subtotal;
        this.totalPrice = syncOrderDto.subtotalMultiplied;

        // Indexes the current modifier objects of both lists by id. A related modifier replaces a
        // common one with the same id. Modifiers with an empty id are left out of the index, so
        // they are dropped from the rebuilt lists.
        HashMap<String, OrderingModifierRequestDto> allModifiersMap = new HashMap<>();
        if (commonModifiers != null) {
            for (OrderingModifierRequestDto localCommonModifier : commonModifiers) {
                if (TextUtils.isEmpty(localCommonModifier.modifierId)) {
                    Logger.warn(logTag, "local modifier without id");
                    continue;
                }
                allModifiersMap.put(localCommonModifier.modifierId, localCommonModifier);
            }
        }
        if (relatedModifiers != null) {
            for (OrderingModifierRequestDto localRelatedModifier : relatedModifiers) {
                if (TextUtils.isEmpty(localRelatedModifier.modifierId)) {
                    Logger.warn(logTag, "local modifier without id");
                    continue;
                }
                allModifiersMap.put(localRelatedModifier.modifierId, localRelatedModifier);
            }
        }

        // Rebuilds commonModifiers in the reply's order, reusing the matched local objects and
        // setting their quantity in place, so anything else holding those objects sees the new
        // quantity. Remote ids unknown locally are skipped, and local modifiers absent from the
        // reply are dropped. For example, local A with quantity 1 and B with quantity 2, against
        // remote A with 3 and C with 1, leave only A with 3. A remote common id may match a former
        // related modifier and move it into this list. A null or empty reply list sets the field
        // to null.
        if (syncOrderDto.commonModifiers != null && !syncOrderDto.commonModifiers.isEmpty()) {
            List<OrderingModifierRequestDto> validCommonModifiers = new ArrayList<>();
            for (SyncOrderModifierResponseDto modifierDto : syncOrderDto.commonModifiers) {
                if (TextUtils.isEmpty(modifierDto.modifierId)) {
                    Logger.warn(logTag, "remote modifier without id");
                    continue;
                }

                OrderingModifierRequestDto localModifier = allModifiersMap.get(modifierDto.modifierId);
                if (localModifier == null) {
                    Logger.warn(logTag, "unexpected modifier in syncOrderDto");
                    continue;
                }
                localModifier.quantity = modifierDto.quantity;
                validCommonModifiers.add(localModifier);
            }
            this.commonModifiers = validCommonModifiers;
        } else {
            this.commonModifiers = null;
        }

        // Same rebuild for relatedModifiers from the same index, so one local object ends up in
        // both lists if the reply names its id in both.
        if (syncOrderDto.relatedModifiers != null && !syncOrderDto.relatedModifiers.isEmpty()) {
            List<OrderingModifierRequestDto> validRelatedModifiers = new ArrayList<>();
            for (SyncOrderModifierResponseDto modifierDto : syncOrderDto.relatedModifiers) {
                if (TextUtils.isEmpty(modifierDto.modifierId)) {
                    Logger.warn(logTag, "remote modifier without id");
                    continue;
                }

                OrderingModifierRequestDto localModifier = allModifiersMap.get(modifierDto.modifierId);
                if (localModifier == null) {
                    Logger.warn(logTag, "unexpected modifier in syncOrderDto");
                    continue;
                }
                localModifier.quantity = modifierDto.quantity;
                validRelatedModifiers.add(localModifier);
            }
            this.relatedModifiers = validRelatedModifiers;
        } else {
            this.relatedModifiers = null;
        }
    }

    /**
     * Scales localTotalPrice down by 100 to two decimals, rounding an exact half toward zero:
     * 12345 gives 123.45 and 1234.5 gives 12.34. localTotalPrice must be non-null.
     */
    public double getLocalTotalPriceDouble() {
        return localTotalPrice.divide(new BigDecimal(100), 2, RoundingMode.HALF_DOWN).doubleValue();
    }

    /**
     * Returns null for a null or empty id. relatedModifiers is searched before commonModifiers, so
     * if both hold the id the related entry wins. Within a list the first match is returned.
     */
    public OrderingModifierRequestDto findModifierById(String modifierId) {
        if (TextUtils.isEmpty(modifierId)) {
            return null;
        }
        if (relatedModifiers != null && !relatedModifiers.isEmpty()) {
            for (OrderingModifierRequestDto modifier : relatedModifiers) {
                if (Objects.equals(modifierId, modifier.modifierId)) {
                    return modifier;
                }
            }
        }
        if (commonModifiers != null && !commonModifiers.isEmpty()) {
            for (OrderingModifierRequestDto modifier : commonModifiers) {
                if (Objects.equals(modifierId, modifier.modifierId)) {
                    return modifier;
                }
            }
        }
        return null;
    }

    /**
     * Compares by value orderItemId, menuItemId, quantity, weight, name, description, note, image,
     * price, totalPrice, localBasePrice, localTotalPrice, the nutrition strings and both modifier
     * lists. basePrice, categoryName, currency and isModifiersAvailable are not compared. Modifier
     * lists go through plain List equality, so the same modifiers in a different order, or null
     * against an empty list, make the items differ, unlike in equals. BigDecimal fields compare
     * with their scale, so 1.0 and 1.00 differ.
     */
    public boolean isEquivalentTo(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OrderItem orderItem = (OrderItem) o;

        if (!Objects.equals(orderItemId, orderItem.orderItemId))
            return false;
        if (!Objects.equals(menuItemId, orderItem.menuItemId))
            return false;
        if (!Objects.equals(quantity, orderItem.quantity))
            return false;
        if (!Objects.equals(weight, orderItem.weight))
            return false;
        if (!Objects.equals(name, orderItem.name))
            return false;
        if (!Objects.equals(description, orderItem.description))
            return false;
        if (!Objects.equals(note, orderItem.note))
            return false;
        if (!Objects.equals(image, orderItem.image))
            return false;
        if (!Objects.equals(totalPrice, orderItem.totalPrice))
            return false;
        if (!Objects.equals(price, orderItem.price))
            return false;
        if (!Objects.equals(localBasePrice, orderItem.localBasePrice))
            return false;
        if (!Objects.equals(localTotalPrice, orderItem.localTotalPrice))
            return false;
        if (!Objects.equals(totalKiloCalories, orderItem.totalKiloCalories))
            return false;
        if (!Objects.equals(totalProtein, orderItem.totalProtein))
            return false;
        if (!Objects.equals(totalCarbohydrate, orderItem.totalCarbohydrate))
            return false;
        if (!Objects.equals(totalFat, orderItem.totalFat))
            return false;
        if (!Objects.equals(commonModifiers, orderItem.commonModifiers))
            return false;
        return Objects.equals(relatedModifiers, orderItem.relatedModifiers);
    }

    /** Same line with the same content (see isEquivalentTo). */
    public boolean isSame(Object o) {
        return isEquivalentTo(o);
    }

    /**
     * Two lines count as the same dish when they have equal menuItemId, the same modifiers in each
     * list regardless of order, and equal weight. Quantity, note, id and prices are ignored.
     * menuItemId must be non-null on this item. Weight compares with its BigDecimal scale, so 0.5
     * and 0.50 differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OrderItem orderItem = (OrderItem) o;

        if (!menuItemId.equals(orderItem.menuItemId))
            return false;
        if (!areModifierListsEqual(this.relatedModifiers, orderItem.relatedModifiers))
            return false;
        if (!areModifierListsEqual(this.commonModifiers, orderItem.commonModifiers))
            return false;
        return Objects.equals(weight, orderItem.weight);
    }

    /**
     * Treats null and empty lists alike. Otherwise it compares sorted copies, so the callers'
     * lists keep their order. Sorting goes by modifierId, which must be non-null in every entry,
     * and the pairwise check then matches both id and quantity. For example, B with 1 and A with 2
     * equals A with 2 and B with 1, but not A with 1 and B with 1.
     */
    private boolean areModifierListsEqual(List<OrderingModifierRequestDto> thisList, List<OrderingModifierRequestDto> thatList) {
        if (thisList == null && thatList == null) {
            return true;
        }
        if (thisList == null || thatList == null) {
            if (thatList != null && thatList.size() > 0) {
                return false;
            }
            if (thisList != null && thisList.size() > 0) {
                return false;
            }
            return true;
        }
        if (thisList.size() != thatList.size()) {
            return false;
        }
        List<OrderingModifierRequestDto> listA = new ArrayList<>(thisList);
        List<OrderingModifierRequestDto> listB = new ArrayList<>(thatList);
        Collections.sort(listA);
        Collections.sort(listB);
        return listA.equals(listB);
    }

    /**
     * A missing flag counts as false.
     */
    public boolean isModifiersAvailable() {
        return isModifiersAvailable != null ? isModifiersAvailable : false;
    }

    /**
     * Counts list entries across both lists, with a null list counting as zero. Quantities are not
     * summed, so one modifier with quantity 3 counts once.
     */
    public int getModifierCount() {
        int total = 0;
        if (relatedModifiers != null) {
            total += relatedModifiers.size();
        }
        if (commonModifiers != null) {
            total += commonModifiers.size();
        }
        return total;
    }

    /**
     * Uses only menuItemId and weight, a subset of what equals compares, so equal items always
     * share a hash code. menuItemId must be non-null.
     */
    @Override
    public int hashCode() {
        int result = menuItemId.hashCode();
        result = 31 * result + (weight != null ? weight.hashCode() : 0);
        return result;
    }

    /**
     * Reports the isModifiersAvailable flag, not whether either list actually holds entries.
     */
    public boolean hasModifiers() {
        return isModifiersAvailable();
    }
}
