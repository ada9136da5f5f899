/*
 * Builds the modifier tree eagerly: each node groups its modifier's children, and their nodes
 * group their own children in turn.
 */
package app.modifier;

import com.mirotra.customer.core.store.network.dtos.MenuRelatedModifierResponseDto;

import java.util.ArrayList;
import java.util.List;

/**
 * One related modifier with its own modifiers, grouped as they are shown.
 */
public class ModifierTreeNode {
    public final MenuRelatedModifierResponseDto modifier;
    public List<ModifierTreeWrapper> children;

    public ModifierTreeNode(MenuRelatedModifierResponseDto modifier) {
        this.modifier = modifier;
        // Null children give an empty list, and the recursion ends at modifiers that have no
        // children.
        this.children = ModifierTreeWrapper.fromRelatedModifiers(modifier.children);
    }

    /**
     * Produces one node per modifier, in input order.
     */
    public static List<ModifierTreeNode> fromModifiers(List<MenuRelatedModifierResponseDto> modifiers) {
        List<ModifierTreeNode> nodes = new ArrayList<>();
        for (MenuRelatedModifierResponseDto modifier : modifiers) {
            nodes.add(new ModifierTreeNode(modifier));
        }
        return nodes;
    }
}
