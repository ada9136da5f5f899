/*
 * One line item of a past order as Gson reads it, with its modifiers, unit, weight, prices,
 * quantity, note, image and name. Two comparisons are offered. Equals and hashCode treat items as
 * the same only when item id, modifier info, unit, weight, prices, quantity, note and name all
 * agree. MatchesConfiguration checks just the configuration part of that set, so two lines of the
 * same item that differ only in quantity or price match but are not equal.
 */
package com.mirotra.customer.core.order.network.dtos;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.common.network.UnitsOfMeasure;
import com.mirotra.customer.core.store.network.dtos.ImageDto;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

public class HistoryOrderItemDto {
    @SerializedName("orderItemId")
    public String orderItemId;

    @SerializedName("commonModifiersInfo")
    public List<CommonModifiersInfoDto> commonModifiersInfo;

    @SerializedName("relatedModifiersInfo")
    public List<RelatedModifiersInfoDto> relatedModifiersInfo;

    @SerializedName("commonModifiers")
    public List<OrderingModifierRequestDto> commonModifiers;

    @SerializedName("relatedModifiers")
    public List<OrderingModifierRequestDto> relatedModifiers;

    @SerializedName("uom")
    public UnitsOfMeasure uom;

    @SerializedName("weight")
    public BigDecimal weight;

    @SerializedName("price")
    public BigDecimal price;

    @SerializedName("totalPrice")
    public BigDecimal totalPrice;

    @SerializedName("qty")
    public Integer qty;

    @SerializedName("note")
    public String note;

    @SerializedName("basePrice")
    public BigDecimal basePrice;

    @SerializedName("image")
    public ImageDto image;

    @SerializedName("name")
    public String name;

    /**
     * Explicit no-argument constructor, which Gson can use before setting the public fields by
     * key.
     */
    public HistoryOrderItemDto() {}

    // Compares item id, modifiers, unit and weight only; price, quantity, note and name are ignored.
    public boolean matchesConfiguration(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        HistoryOrderItemDto that = (HistoryOrderItemDto) obj;
        if (orderItemId != null ? !orderItemId.equals(that.orderItemId) : that.orderItemId != null)
            return false;
        // Only the *Info lists take part here. The commonModifiers and relatedModifiers request
        // lists are not compared, in this method or in equals.
        if (commonModifiersInfo != null ? !commonModifiersInfo.equals(that.commonModifiersInfo) : that.commonModifiersInfo != null)
            return false;
        if (relatedModifiersInfo != null ? !relatedModifiersInfo.equals(that.relatedModifiersInfo) : that.relatedModifiersInfo != null)
            return false;
        if (uom != that.uom) return false;
        // BigDecimal.equals counts scale, so a weight of 1.0 does not match 1.00 though the
        // amounts are the same. Two null weights count as a match.
        return weight != null ? weight.equals(that.weight) : that.weight == null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        HistoryOrderItemDto that = (HistoryOrderItemDto) obj;
        if (orderItemId != null ? !orderItemId.equals(that.orderItemId) : that.orderItemId != null)
            return false;
        if (commonModifiersInfo != null ? !commonModifiersInfo.equals(that.commonModifiersInfo) : that.commonModifiersInfo != null)
            return false;
        if (relatedModifiersInfo != null ? !relatedModifiersInfo.equals(that.relatedModifiersInfo) : that.relatedModifiersInfo != null)
            return false;
        if (uom != that.uom) return false;
        if (weight != null ? !weight.equals(that.weight) : that.weight != null) return false;
        // The same scale rule as weight applies, so a price of 5.00 and one of 5.0 make the items
        // unequal.
        if (price != null ? !price.equals(that.price) : that.price != null) return false;
        if (totalPrice != null ? !totalPrice.equals(that.totalPrice) : that.totalPrice != null)
            return false;
        if (qty != null ? !qty.equals(that.qty) : that.qty != null) return false;
        if (!Objects.equals(note, that.note)) return false;

        return name != null ? name.equals(that.name) : that.name == null;

    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, in the same order, so equal items always hash
        // alike. BasePrice, image and the two request modifier lists are left out of both. Null
        // fields add 0, so an item with every field null hashes to 0.
        int result = orderItemId != null ? orderItemId.hashCode() : 0;
        result = 31 * result + (commonModifiersInfo != null ? commonModifiersInfo.hashCode() : 0);
        result = 31 * result + (relatedModifiersInfo != null ? relatedModifiersInfo.hashCode() : 0);
        result = 31 * result + (uom != null ? uom.hashCode() : 0);
        result = 31 * result + (weight != null ? weight.hashCode() : 0);
        result = 31 * result + (price != null ? price.hashCode() : 0);
        result = 31 * result + (totalPrice != null ? totalPrice.hashCode() : 0);
        result = 31 * result + (qty != null ? qty.hashCode() : 0);
        result = 31 * result + (note != null ? note.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }
}
