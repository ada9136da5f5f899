/*
 * Holds a promo's full details on top of the list fields: schedule, stores, award, and the menu
 * items and sets that trigger the promo or come free. getFreeItems() and getTriggerSets() merge
 * the category lists with the item lists. computeMissingItems() derives the totals and
 * missing-item labels from the trigger sets, and isSetSatisfied() reads those totals or the
 * common-quantity object.
 */
package com.mirotra.customer.core.promo.network.dto;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.base.network.dto.DescribableDto;
import com.mirotra.customer.core.base.network.dto.IdentifiableDto;
import com.mirotra.customer.core.base.network.dto.QuantifiedDescribableDto;
import com.mirotra.customer.core.base.network.dto.RelevantSetItemsWithCommonQuantity;
import com.mirotra.customer.core.promo.model.AwardType;
import com.mirotra.customer.core.store.network.dtos.WeekTimePeriod;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PromoDetailsDto extends PromoListDto {
    @SerializedName("timePeriods")
    public List<WeekTimePeriod> timePeriods;
    @SerializedName("relevantStores")
    public List<IdentifiableDto> relevantStores;

    @SerializedName("awardType")
    public AwardType awardType;
    @SerializedName("awardValue")
    public BigDecimal awardValue;
    @SerializedName("receiptTermTotalCost")
    public BigDecimal receiptTermTotalCost;

    /**
     * The JSON keys say relevant where these fields say trigger, and the annotations keep that
     * mapping.
     */
    @SerializedName("relevantMenuItems")
    public List<DescribableDto> triggerMenuItems;
    @SerializedName("relevantMenuCategories")
    public List<DescribableDto> triggerMenuCategories;
    @SerializedName("relevantExcludedMenuItems")
    public List<DescribableDto> triggerExcludedMenuItems;

    @SerializedName("relevantFreeMenuItems")
    public List<QuantifiedDescribableDto> relevantFreeMenuItems;
    @SerializedName("relevantFreeMenuCategories")
    public List<QuantifiedDescribableDto> relevantFreeMenuCategories;

    @SerializedName("relevantSetItems")
    public List<QuantifiedDescribableDto> triggerSetItems;
    @SerializedName("relevantSetCategories")
    public List<QuantifiedDescribableDto> triggerSetCategories;

    @SerializedName("relevantSetItemsWithCommonQuantity")
    public RelevantSetItemsWithCommonQuantity relevantSetItemsWithCommonQuantity;

    /**
     * These fields have no annotation, so Gson matches them by field name, and
     * computeMissingItems() overwrites them.
     */
    public Integer haveQuantityTotal;
    public Integer qtyTotal;
    public List<String> missingItems;

    public List<QuantifiedDescribableDto> getFreeItems() {
        List<QuantifiedDescribableDto> freeItems = new ArrayList<>();
        if (relevantFreeMenuCategories != null) {
            freeItems.addAll(relevantFreeMenuCategories);
        }
        if (relevantFreeMenuItems != null) {
            freeItems.addAll(relevantFreeMenuItems);
        }
        // Categories come before items, and an empty result becomes null, so callers must check
        // for null.
        return freeItems.size() > 0 ? freeItems : null;
    }

    public List<QuantifiedDescribableDto> getTriggerSets() {
        List<QuantifiedDescribableDto> triggerSet = new ArrayList<>();
        if (triggerSetCategories != null) {
            triggerSet.addAll(triggerSetCategories);
        }
        if (triggerSetItems != null) {
            triggerSet.addAll(triggerSetItems);
        }
        return triggerSet.size() > 0 ? triggerSet : null;
    }

    public boolean isSetSatisfied() {
        // Example: qtyTotal 3 with haveQuantityTotal 3 passes the first test; otherwise the
        // common-quantity object decides.
        return (qtyTotal != null && haveQuantityTotal != null && haveQuantityTotal >= qtyTotal) ||
                (relevantSetItemsWithCommonQuantity != null && relevantSetItemsWithCommonQuantity.isSatisfied());
    }

    public void computeMissingItems() {
        List<QuantifiedDescribableDto> quantifiedList = getTriggerSets();
        if (quantifiedList != null && !quantifiedList.isEmpty()) {
            List<String> missingItems = new ArrayList<>();
            haveQuantityTotal = 0;
            qtyTotal = 0;

            for (QuantifiedDescribableDto item : quantifiedList) {
                // Entries with no name or no held quantity count toward neither total and never
                // appear as missing.
                if (!TextUtils.isEmpty(item.name) && item.haveQuantity != null) {
                    // A missing required quantity means one, and that default is written back into
                    // the item.
                    if (item.qty == null) {
                        item.qty = 1;
                    }

                    qtyTotal += item.qty;
                    haveQuantityTotal += item.haveQuantity;

                    // Surplus gives zero here but still adds to haveQuantityTotal. Example: A
                    // needs 2 and has 3, and B needs 1 and has 0. The totals are then 3 and 3, so
                    // isSetSatisfied() is true while missingItems holds "B: 1".
                    int missingItemsQuantity = item.haveQuantity > item.qty ? 0 : item.qty - item.haveQuantity;
                    if (missingItemsQuantity > 0) {
                        // Locale.US keeps the number format independent of the device locale.
                        missingItems.add(String.format(Locale.US, "%s: %d", item.name, missingItemsQuantity));
                    }
                }
            }
            // An empty list is stored as null. Without trigger sets the method leaves the totals
            // and the list untouched.
            this.missingItems = missingItems.isEmpty() ? null : missingItems;
        }
    }
}
