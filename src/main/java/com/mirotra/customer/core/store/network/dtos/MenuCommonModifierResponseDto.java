/*
 * Gson maps a single selectable modifier from the menu response into this class: its price and
 * promo price, nutrition values, stop-list data and a chosen quantity. getEffectivePrice picks the
 * promo price only when it really lowers the price, and isPaid builds on that result.
 * toOrderingModifierRequest turns the chosen quantity into an order line. equals and hashCode use
 * the same subset of fields, so they stay consistent with each other. Fields outside that subset,
 * such as priceWithPromo and stopListInfo, do not affect equality.
 */
package com.mirotra.customer.core.store.network.dtos;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.common.network.UnitsOfMeasure;
import com.mirotra.customer.core.order.network.dtos.OrderingModifierRequestDto;

import java.math.BigDecimal;
import java.util.Objects;

public class MenuCommonModifierResponseDto {

    @SerializedName("modifierId")
    public String modifierId;

    @SerializedName("image")
    public ImageDto image;

    @SerializedName("price")
    public BigDecimal price;

    @SerializedName("description")
    public String description;

    @SerializedName("name")
    public String name;

    @SerializedName("firstFreeQuantity")
    public Integer firstFreeQuantity;

    @SerializedName("maxNumberSelections")
    public Integer maxNumberSelections;

    @SerializedName("quantity")
    public int quantity = 0;

    @SerializedName("uom")
    public UnitsOfMeasure uom;

    @SerializedName("volumeUOM")
    public UnitsOfMeasure volumeUom;

    @SerializedName("netWeight")
    public BigDecimal netWeight;

    @SerializedName("grossWeight")
    public BigDecimal grossWeight;

    @SerializedName("kiloCalories")
    public BigDecimal kiloCalories;

    @SerializedName("protein")
    public BigDecimal protein;

    @SerializedName("carbohydrate")
    public BigDecimal carbohydrate;

    @SerializedName("fat")
    public BigDecimal fat;

    @SerializedName("multipliedKiloCalories")
    public BigDecimal multipliedKiloCalories;

    @SerializedName("multipliedProtein")
    public BigDecimal multipliedProtein;

    @SerializedName("multipliedCarbohydrate")
    public BigDecimal multipliedCarbohydrate;

    @SerializedName("multipliedFat")
    public BigDecimal multipliedFat;

    @SerializedName("sodium")
    public BigDecimal sodium;

    @SerializedName("fiber")
    public BigDecimal fiber;

    @SerializedName("sugar")
    public BigDecimal sugar;

    @SerializedName("saturatedFat")
    public BigDecimal saturatedFat;

    @SerializedName("stopListInfo")
    public StopListInfo stopListInfo;

    @SerializedName("priceWithPromo")
    public BigDecimal priceWithPromo;

    public MenuCommonModifierResponseDto(String modifierId, String imageUrl, BigDecimal price, String name) {
        this.modifierId = modifierId;
        // image is always a new ImageDto object, even when imageUrl is null.
        this.image = new ImageDto(imageUrl);
        this.price = price;
        this.name = name;
    }

    public BigDecimal getEffectivePrice() {
        // For example, price 300 with priceWithPromo 250 gives 250, while priceWithPromo 350 gives
        // 300. A null promo price falls back to price.
        return hasPromoPrice() ? priceWithPromo : price;
    }

    public int getAvailableQuantity() {
        // This returns 0 both when there is no stop-list info and when 0 units remain. Use
        // hasStopListInfo to tell the two cases apart.
        return hasStopListInfo() ? stopListInfo.availableQuantity : 0;
    }

    public boolean hasPromoPrice() {
        // price is dereferenced whenever priceWithPromo is present, so price must be set in that
        // case. A promo price equal to price does not count, because the comparison is strictly
        // greater than.
        return priceWithPromo != null && price.compareTo(priceWithPromo) > 0;
    }

    public boolean hasStopListInfo() {
        return stopListInfo != null;
    }

    public OrderingModifierRequestDto toOrderingModifierRequest() {
        // Only the id and the chosen quantity go into the order request; the price is not sent.
        return new OrderingModifierRequestDto(modifierId, quantity);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MenuCommonModifierResponseDto that = (MenuCommonModifierResponseDto) o;

        // Compared fields: id, image, price, name, both weights, the four base macros,
        // firstFreeQuantity, maxNumberSelections and quantity. Promo price, stop-list info, units,
        // descriptions and the extra nutrients are ignored.
        return quantity == that.quantity && Objects.equals(modifierId, that.modifierId) && Objects.equals(image, that.image) && Objects.equals(price, that.price) && Objects.equals(name, that.name) && Objects.equals(netWeight, that.netWeight) && Objects.equals(grossWeight, that.grossWeight) && Objects.equals(kiloCalories, that.kiloCalories) && Objects.equals(protein, that.protein) && Objects.equals(carbohydrate, that.carbohydrate) && Objects.equals(fat, that.fat) && Objects.equals(firstFreeQuantity, that.firstFreeQuantity) && Objects.equals(maxNumberSelections, that.maxNumberSelections);
    }

    @Override
    public int hashCode() {
        // This folds the same fields equals compares, in the usual multiply-by-31 way, with 0 for
        // each null, so equal objects give equal hashes.
        int result = modifierId != null ? modifierId.hashCode() : 0;
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (price != null ? price.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (firstFreeQuantity != null ? firstFreeQuantity.hashCode() : 0);
        result = 31 * result + (maxNumberSelections != null ? maxNumberSelections.hashCode() : 0);
        result = 31 * result + (netWeight != null ? netWeight.hashCode() : 0);
        result = 31 * result + (grossWeight != null ? grossWeight.hashCode() : 0);
        result = 31 * result + (kiloCalories != null ? kiloCalories.hashCode() : 0);
        result = 31 * result + (protein != null ? protein.hashCode() : 0);
        result = 31 * result + (carbohydrate != null ? carbohydrate.hashCode() : 0);
        result = 31 * result + (fat != null ? fat.hashCode() : 0);
        result = 31 * result + quantity;
        return result;
    }

    @Override
    public String toString() {
        // Only the identifying and limit fields are printed. Nutrition and pricing extras are left
        // out.
        return "MenuCommonModifierResponseDto{" +
            "modifierId='" + modifierId + '\'' +
            ", image=" + image +
            ", price=" + price +
            ", name='" + name + '\'' +
            ", firstFreeQuantity=" + firstFreeQuantity +
            ", maxNumberSelections=" + maxNumberSelections +
            ", quantity=" + quantity +
            '}';
    }

    /** A common modifier carries no requirement of its own; its group's minimum decides what must be chosen. */
    public boolean isRequired() {
        return false;
    }

    /** A modifier that adds to the item's price. */
    public boolean isPaid() {
        // This goes through getEffectivePrice, so a promo price can make a modifier free. For
        // example, price 100 with priceWithPromo 0 gives an effective price of 0, so the modifier
        // is not paid. A null price also counts as not paid.
        BigDecimal effectivePrice = getEffectivePrice();
        return effectivePrice != null && effectivePrice.compareTo(BigDecimal.ZERO) > 0;
    }

    /** The most units that may be chosen; 0 or none means no cap. */
    public int getGroupMaxQuantity() {
        // This reads this modifier's own maxNumberSelections, not a group field. Returning
        // Integer.MAX_VALUE lets a check such as quantity < getGroupMaxQuantity() pass whenever no
        // cap is set.
        return maxNumberSelections == null || maxNumberSelections == 0 ? Integer.MAX_VALUE : maxNumberSelections;
    }
}
