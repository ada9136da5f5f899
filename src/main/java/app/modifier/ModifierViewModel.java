/*
 * Display row for a modifier selection, keyed by a ModifierViewGroupKey. Its constructors fill it
 * either from a modifier DTO or from a plain name.
 */
package app.modifier;

import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.store.network.dtos.MenuCommonModifierResponseDto;
import com.mirotra.customer.core.store.network.dtos.MenuRelatedModifierResponseDto;

import java.math.BigDecimal;

public class ModifierViewModel {

    public String name;
    public boolean selected;
    public ModifierViewGroupKey key;
    public Integer quantity;
    public BigDecimal price;
    public String relatedModifierId;
    public boolean alwaysShown;

    public ModifierViewModel(final ModifierViewGroupKey key) {
        this.key = key;
        // The name comes from an application string resource; no quantity or price is set.
        this.name = Application.getInstance().getString(2131952429);
        this.selected = true;
    }

    public ModifierViewModel(final ModifierViewGroupKey key, final String name, final boolean alwaysShown) {
        this.key = key;
        this.name = name;
        this.alwaysShown = alwaysShown;
        // This is the only constructor that sets alwaysShown; the others leave it false.
        this.selected = true;
    }

    public ModifierViewModel(final MenuCommonModifierResponseDto modifier, final ModifierViewGroupKey key, final boolean selected) {
        this.key = key;
        this.selected = selected;
        this.name = modifier.name;
        // Quantity and price are read once here, so later reassignment of the DTO fields is not
        // reflected.
        this.quantity = modifier.quantity;
        this.price = modifier.price;
    }

    public ModifierViewModel(final MenuRelatedModifierResponseDto modifier, final ModifierViewGroupKey key, final boolean selected) {
        this.key = key;
        this.selected = selected;
        this.name = modifier.name;
        this.quantity = modifier.quantity;
        this.price = modifier.price;
        // Only the related form records relatedModifierId; the common form leaves it null.
        this.relatedModifierId = modifier.relatedModifierId;
    }
}
