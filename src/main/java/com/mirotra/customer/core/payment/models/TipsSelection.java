/*
 * Holds one tip option the user can pick, either a percentage or a fixed amount depending on the
 * constructor used, plus a public selected flag that starts false.
 */
package com.mirotra.customer.core.payment.models;

import com.mirotra.customer.core.order.network.dtos.TipsValueDto;

import java.math.BigDecimal;

public class TipsSelection {
    public boolean selected;

    public Integer percentTip;
    public BigDecimal fixedAmount;

    /**
     * Copies only the percentage from the DTO; fixedAmount stays null.
     */
    public TipsSelection(TipsValueDto tipsValue) {
        percentTip = tipsValue.percentTipValue;
    }

    public TipsSelection(Integer percentTipValue) {
        percentTip = percentTipValue;
    }

    public TipsSelection(BigDecimal fixedTipvalue) {
        fixedAmount = fixedTipvalue;
    }
}
