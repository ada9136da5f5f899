/*
 * An extra line in an order that is not a menu item, such as delivery or a promo reward, read from
 * JSON by Gson. It resolves the text shown for the line from Android string resources. It offers
 * two levels of comparison: equals and hashCode match on itemId and type only, while
 * isEquivalentTo, isSame and isSameItem also require the same amount.
 */
package com.mirotra.customer.core.order.network.dtos;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.R;

import java.math.BigDecimal;

public class ServiceItemDto {

    @SerializedName("itemId")
    public String itemId;

    @Nullable @SerializedName("type")
    public ServiceItemType type;

    @Nullable @SerializedName("amount")
    public BigDecimal amount;

    @Nullable @SerializedName("name")
    public String name;

    /**
     * The JSON codes "1" and "2" map to these constants, and each constant carries the string
     * resource used as its label.
     */
    public enum ServiceItemType {
        @SerializedName("1") DELIVERY(R.string.delivery),
        @SerializedName("2") PROMO_ITEM(R.string.promo_reward);

        @StringRes
        public final int nameRes;

        ServiceItemType(int nameRes) {
            this.nameRes = nameRes;
        }
    }

    /**
     * The shown name depends on the type. Delivery always uses its resource and ignores name. A
     * promo item or a null type uses name unless it is null or empty. Otherwise it falls back to
     * the type's resource or, for a null type, the generic service-item string. For example, a
     * null type with name "Packaging" shows "Packaging".
     */
    public String getDisplayName(Context context) {
        if (type == null) {
            return TextUtils.isEmpty(name) ? context.getString(R.string.service_item_name) : name;
        } else if (type == ServiceItemType.DELIVERY) {
            return context.getString(type.nameRes);
        } else {
            return TextUtils.isEmpty(name) ? context.getString(type.nameRes) : name;
        }
    }


    /**
     * A stricter check than equals, because it also compares amount. BigDecimal.equals is
     * scale-sensitive, so amounts of 1.0 and 1.00 make two lines differ here. The name is never
     * compared.
     */
    public boolean isEquivalentTo(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final ServiceItemDto that = (ServiceItemDto) o;

        if (itemId != null? !itemId.equals(that.itemId) : that.itemId != null) return false;
        if (amount != null? !amount.equals(that.amount) : that.amount != null) return false;
        return type == that.type;
    }

    /**
     * Matches on itemId and type only, so two lines with different amounts are equal. hashCode
     * uses the same two fields and stays consistent with this.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final ServiceItemDto that = (ServiceItemDto) o;

        if (itemId != null? !itemId.equals(that.itemId) : that.itemId != null) return false;
        return type == that.type;
    }

    @Override
    public int hashCode() {
        int result = itemId != null? itemId.hashCode() : 0;
        result = 31 * result + (type != null? type.hashCode() : 0);
        return result;
    }

    /** The name shown for this item (see getDisplayName). */
    public String getTitle(Context context) {
        return getDisplayName(context);
    }

    /** Same item with the same amount (see isEquivalentTo). */
    public boolean isSame(@Nullable Object o) {
        return isEquivalentTo(o);
    }

    /**
     * Same result as isSame: itemId, type and amount must all match.
     */
    public boolean isSameItem(@Nullable Object o) {
        return isEquivalentTo(o);
    }
}
