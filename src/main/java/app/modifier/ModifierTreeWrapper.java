package app.modifier;

import com.mirotra.customer.core.store.network.dtos.MenuRelatedModifierResponseDto;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One group of related modifiers (those sharing a view number), in the server's order. Its price is the
 * cheapest option's; a group that may be left empty is excluded from the item's lowest price.
 */
public class ModifierTreeWrapper {
    public final List<ModifierTreeNode> nodes;
    public final BigDecimal price;
    public final boolean excluded;

    public ModifierTreeWrapper(List<ModifierTreeNode> nodes) {
        this.nodes = nodes;
        BigDecimal cheapest = null;
        for (ModifierTreeNode node : nodes) {
            // A modifier without a price counts as zero, which makes its group cost nothing.
            BigDecimal nodePrice = node.modifier.price != null ? node.modifier.getEffectivePrice() : BigDecimal.ZERO;
            // Ties keep the first cheapest. For prices 2.50, 1.00 and 1.00, the group's price is
            // 1.00.
            if (cheapest == null || nodePrice.compareTo(cheapest) < 0) {
                cheapest = nodePrice;
            }
        }
        // An empty group is priced at zero.
        this.price = cheapest != null ? cheapest : BigDecimal.ZERO;
        // Only the first node's minimum quantity is checked, standing for the whole group. An
        // empty group is always excluded.
        this.excluded = nodes.isEmpty() || nodes.get(0).modifier.getGroupMinQuantity() == 0;
    }

    /** The modifiers grouped by view number, each group in the order its first modifier comes. */
    public static List<ModifierTreeWrapper> fromRelatedModifiers(List<MenuRelatedModifierResponseDto> modifiers) {
        List<ModifierTreeWrapper> groups = new ArrayList<>();
        if (modifiers == null) {
            return groups;
        }
        // A LinkedHashMap keeps the order of first appearance. View numbers 2, 1, 2 give a group
        // of two under 2, then a group of one under 1.
        Map<Integer, List<MenuRelatedModifierResponseDto>> byView = new LinkedHashMap<>();
        for (MenuRelatedModifierResponseDto modifier : modifiers) {
            byView.computeIfAbsent(modifier.viewNumber, key -> new ArrayList<>()).add(modifier);
        }
        for (List<MenuRelatedModifierResponseDto> group : byView.values()) {
            groups.add(new ModifierTreeWrapper(ModifierTreeNode.fromModifiers(group)));
        }
        return groups;
    }
}
