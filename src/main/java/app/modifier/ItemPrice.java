/*
 * Final-field triple of name, BigDecimal price and unit name, kept together as one priced entry.
 */
package app.modifier;

import java.math.BigDecimal;

public class ItemPrice {
    public final String name;
    public final BigDecimal price;
    public final String unitName;

    public ItemPrice(final String name, final BigDecimal price, final String unitName) {
        this.name = name;
        this.price = price;
        this.unitName = unitName;
    }
}
