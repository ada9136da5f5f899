package app.modifier;

import java.math.BigDecimal;

/**
 * What the selected modifiers add to an item's price: the regular amount and the amount after the item's awards.
 */
public class ModifierTotals {
    public final BigDecimal primaryAmount;
    public final BigDecimal secondaryAmount;

    public ModifierTotals(BigDecimal primaryAmount, BigDecimal secondaryAmount) {
        this.primaryAmount = primaryAmount;
        this.secondaryAmount = secondaryAmount;
    }

    /**
     * Only the regular amount has a getter, so the amount after awards is read through its field.
     */
    public BigDecimal getPrimaryAmount() {
        return primaryAmount;
    }
}
