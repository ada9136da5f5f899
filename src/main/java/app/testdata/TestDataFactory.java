/*
 * Builds fixed fixtures for the saved-card and modifier code: a list of masked cards,
 * related-modifier DTO lists in flat and deeply nested shapes, the same modifiers arranged as
 * ModifierTreeNode and ModifierTreeWrapper trees, and maps from ModifierViewGroupKey to display
 * lists of ModifierListItem. The flat list, the trees and the first related map describe one set
 * of modifiers, ids 11..14, 21..24 and 31..34 with their children, in three shapes. They stay
 * comparable only while ids, names, prices and nesting agree across those builders. There is no
 * shared state: every call creates new lists and objects, so a caller may change a result without
 * affecting later calls.
 */
package app.testdata;

import app.masking.MaskedCard;
import app.modifier.ModifierTreeNode;
import app.modifier.ModifierTreeWrapper;
import app.modifier.ModifierViewGroupKey;

import com.mirotra.customer.core.common.RequestCodes;
import com.mirotra.customer.core.store.misc.ModifierListItem;
import com.mirotra.customer.core.store.network.dtos.MenuCommonModifierGroupResponseDto;
import com.mirotra.customer.core.store.network.dtos.MenuCommonModifierResponseDto;
import com.mirotra.customer.core.store.network.dtos.MenuRelatedModifierResponseDto;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Holds only static builders and no fields; the nested builders assemble their data bottom-up,
 * creating the deepest lists first so that parent DTOs can take them as constructor arguments.
 */
public class TestDataFactory {

    /**
     * Returns three cards that share the same digits string and name and differ only in their
     * integer argument and in the last field, which is "active" for the first card and null for
     * the other two, so code reading that field meets both a set value and null.
     */
    public static List<MaskedCard> buildSavedCards() {
        List<MaskedCard> list = new ArrayList<>();
        list.add(new MaskedCard(2131231030, "1234123412346789", "Card Name", "active"));
        list.add(new MaskedCard(2131231028, "1234123412346789", "Card Name", null));
        list.add(new MaskedCard(2131231024, "1234123412346789", "Card Name", null));

        return list;
    }

    //--- --- --- MODIFIERS START

    public static List<MenuRelatedModifierResponseDto> buildFlatRelatedModifiers() {
        // Returns twelve top-level DTOs whose sixth constructor argument runs
        // 1,1,3,3,1,1,40,40,3,3,40,40 in list order, so any grouping by that value has to gather
        // entries that are not adjacent. Only entries 11 and 21 carry children; every other entry
        // gets a fresh empty list rather than null.
        List<MenuRelatedModifierResponseDto> from = new ArrayList<>();
        List<MenuRelatedModifierResponseDto> level110 = new ArrayList<>();
        List<MenuRelatedModifierResponseDto> level220 = new ArrayList<>();
        // Built first because entry 112 in level110 takes it as its related list; 1121..1123 end
        // up three levels down, under 11 and then 112.
        List<MenuRelatedModifierResponseDto> level1100 = new ArrayList<>();

        //last level
        level1100.add(new MenuRelatedModifierResponseDto("relatedModifierId 1121", "name 121", new BigDecimal(5), true, 0, 0, new ArrayList<>()));
        level1100.add(new MenuRelatedModifierResponseDto("relatedModifierId 1122", "name 122", new BigDecimal(5), true, 0, 0, new ArrayList<>()));
        level1100.add(new MenuRelatedModifierResponseDto("relatedModifierId 1123", "name 123", new BigDecimal(5), true, 0, 0, new ArrayList<>()));

        // 112 is the only second-level entry with children of its own.
        level110.add(new MenuRelatedModifierResponseDto("relatedModifierId 112", "name 112", new BigDecimal(5), true, 0, 0, level1100));
        level110.add(new MenuRelatedModifierResponseDto("relatedModifierId 113", "name 113", new BigDecimal(5), true, 0, 0, new ArrayList<>()));
        level110.add(new MenuRelatedModifierResponseDto("relatedModifierId 114", "name 114", new BigDecimal(5), true, 0, 0, new ArrayList<>()));
        // 11v2..11v4 sit beside 112..114 under the same parent 11 but carry 1 rather than 0 as the
        // sixth argument, giving parent 11 two kinds of children.
        level110.add(new MenuRelatedModifierResponseDto("relatedModifierId 11v2", "name 11v2", new BigDecimal(5), true, 0, 1, new ArrayList<>()));
        level110.add(new MenuRelatedModifierResponseDto("relatedModifierId 11v3", "name 11v3", new BigDecimal(5), true, 0, 1, new ArrayList<>()));
        level110.add(new MenuRelatedModifierResponseDto("relatedModifierId 11v4", "name 11v4", new BigDecimal(5), true, 0, 1, new ArrayList<>()));

        // Children of 21; their ids differ from 11v2..11v4 by the doubled v while the names
        // repeat, so matching these entries has to go by id, not name.
        level220.add(new MenuRelatedModifierResponseDto("relatedModifierId 11vv2", "name 11v2", new BigDecimal(5), true, 0, 0, new ArrayList<>()));
        level220.add(new MenuRelatedModifierResponseDto("relatedModifierId 11vv3", "name 11v3", new BigDecimal(5), true, 0, 0, new ArrayList<>()));
        level220.add(new MenuRelatedModifierResponseDto("relatedModifierId 11vv4", "name 11v4", new BigDecimal(5), true, 0, 0, new ArrayList<>()));

        // 11 heads the list and holds all six entries of level110.
        from.add(new MenuRelatedModifierResponseDto("relatedModifierId 11", "Big Bowl1", new BigDecimal(5), true, 0, 1, level110));
        from.add(new MenuRelatedModifierResponseDto("relatedModifierId 12", "name 12", new BigDecimal(5), true, 0, 1, new ArrayList<>()));

        // 21 holds level220; its name Big Bowl2 also appears on 31, another case where names do
        // not identify an entry.
        from.add(new MenuRelatedModifierResponseDto("relatedModifierId 21", "Big Bowl2", new BigDecimal(5), true, 0, 3, level220));
        from.add(new MenuRelatedModifierResponseDto("relatedModifierId 22", "name 22", new BigDecimal(5), true, 0, 3, new ArrayList<>()));

        from.add(new MenuRelatedModifierResponseDto("relatedModifierId 13", "name 13", new BigDecimal(5), true, 0, 1, new ArrayList<>()));
        from.add(new MenuRelatedModifierResponseDto("relatedModifierId 14", "name 14", new BigDecimal(5), true, 0, 1, new ArrayList<>()));

        // The 40-valued entries 31..34 are spread over two places in the list, like the 1- and
        // 3-valued ones.
        from.add(new MenuRelatedModifierResponseDto("relatedModifierId 31", "Big Bowl2", new BigDecimal(5), true, 0, 40, new ArrayList<>()));
        from.add(new MenuRelatedModifierResponseDto("relatedModifierId 32", "name 22", new BigDecimal(5), true, 0, 40, new ArrayList<>()));

        from.add(new MenuRelatedModifierResponseDto("relatedModifierId 23", "name 23", new BigDecimal(5), true, 0, 3, new ArrayList<>()));
        // 24, 33 and 34 are the only entries priced other than 5, at 4, 1 and 2 respectively.
        from.add(new MenuRelatedModifierResponseDto("relatedModifierId 24", "name 24", new BigDecimal(4), true, 0, 3, new ArrayList<>()));

        from.add(new MenuRelatedModifierResponseDto("relatedModifierId 33", "name 23", new BigDecimal(1), true, 0, 40, new ArrayList<>()));
        from.add(new MenuRelatedModifierResponseDto("relatedModifierId 34", "name 24", new BigDecimal(2), true, 0, 40, new ArrayList<>()));

        return from;
    }

    // a chain in which each modifier holds the previous level as its related modifiers
    public static List<MenuRelatedModifierResponseDto> buildNestedRelatedModifiers() {
        // Builds eighteen DTOs, ids 11, 112..119 and 1110..1118, from the innermost outwards; each
        // list holds exactly one entry, so the result is a single path eighteen levels deep.
        List<MenuRelatedModifierResponseDto> level0 = new ArrayList<>();
        List<MenuRelatedModifierResponseDto> level110 = new ArrayList<>();
        List<MenuRelatedModifierResponseDto> level220 = new ArrayList<>();
        List<MenuRelatedModifierResponseDto> level320 = new ArrayList<>();
        List<MenuRelatedModifierResponseDto> level420 = new ArrayList<>();
        List<MenuRelatedModifierResponseDto> level520 = new ArrayList<>();
        List<MenuRelatedModifierResponseDto> level620 = new ArrayList<>();
        List<MenuRelatedModifierResponseDto> level720 = new ArrayList<>();
        List<MenuRelatedModifierResponseDto> level820 = new ArrayList<>();
        List<MenuRelatedModifierResponseDto> level920 = new ArrayList<>();
        List<MenuRelatedModifierResponseDto> level1020 = new ArrayList<>();
        List<MenuRelatedModifierResponseDto> level1120 = new ArrayList<>();
        List<MenuRelatedModifierResponseDto> level1220 = new ArrayList<>();
        List<MenuRelatedModifierResponseDto> level1320 = new ArrayList<>();
        List<MenuRelatedModifierResponseDto> level1420 = new ArrayList<>();
        List<MenuRelatedModifierResponseDto> level1520 = new ArrayList<>();
        List<MenuRelatedModifierResponseDto> level1620 = new ArrayList<>();
        List<MenuRelatedModifierResponseDto> level1720 = new ArrayList<>();

        // The innermost entry, 11, ends the chain with an empty related list rather than null.
        level0.add(new MenuRelatedModifierResponseDto("relatedModifierId 11", "Big Bowl1", new BigDecimal(5), true, 0, 0, new ArrayList<>()));

        level110.add(new MenuRelatedModifierResponseDto("relatedModifierId 112", "Big Bowl1", new BigDecimal(5), true, 0, 0, level0));

        level220.add(new MenuRelatedModifierResponseDto("relatedModifierId 113", "Big Bowl1", new BigDecimal(5), true, 0, 0, level110));
        level320.add(new MenuRelatedModifierResponseDto("relatedModifierId 114", "Big Bowl1", new BigDecimal(5), true, 0, 0, level220));
        level420.add(new MenuRelatedModifierResponseDto("relatedModifierId 115", "Big Bowl1", new BigDecimal(5), true, 0, 0, level320));
        level520.add(new MenuRelatedModifierResponseDto("relatedModifierId 116", "Big Bowl1", new BigDecimal(5), true, 0, 0, level420));
        level620.add(new MenuRelatedModifierResponseDto("relatedModifierId 117", "Big Bowl1", new BigDecimal(5), true, 0, 0, level520));
        level720.add(new MenuRelatedModifierResponseDto("relatedModifierId 118", "Big Bowl1", new BigDecimal(5), true, 0, 0, level620));
        level820.add(new MenuRelatedModifierResponseDto("relatedModifierId 119", "Big Bowl1", new BigDecimal(5), true, 0, 0, level720));
        level920.add(new MenuRelatedModifierResponseDto("relatedModifierId 1110", "Big Bowl1", new BigDecimal(5), true, 0, 0, level820));
        level1020.add(new MenuRelatedModifierResponseDto("relatedModifierId 1111", "Big Bowl1", new BigDecimal(5), true, 0, 0, level920));
        // Each line wraps the list built on the line before, so the order of these statements sets
        // the order of the chain.
        level1120.add(new MenuRelatedModifierResponseDto("relatedModifierId 1112", "Big Bowl1", new BigDecimal(5), true, 0, 0, level1020));

        level1220.add(new MenuRelatedModifierResponseDto("relatedModifierId 1113", "Big Bowl1", new BigDecimal(5), true, 0, 0, level1120));
        level1320.add(new MenuRelatedModifierResponseDto("relatedModifierId 1114", "Big Bowl1", new BigDecimal(5), true, 0, 0, level1220));
        level1420.add(new MenuRelatedModifierResponseDto("relatedModifierId 1115", "Big Bowl1", new BigDecimal(5), true, 0, 0, level1320));
        level1520.add(new MenuRelatedModifierResponseDto("relatedModifierId 1116", "Big Bowl1", new BigDecimal(5), true, 0, 0, level1420));
        level1620.add(new MenuRelatedModifierResponseDto("relatedModifierId 1117", "Big Bowl1", new BigDecimal(5), true, 0, 0, level1520));
        level1720.add(new MenuRelatedModifierResponseDto("relatedModifierId 1118", "Big Bowl1", new BigDecimal(5), true, 0, 0, level1620));

        // Only the outermost list is returned, holding 1118; every other entry is reached through
        // related lists, so a walker descends 17 times to get from 1118 down to 11.
        return level1720;
    }

    /**
     * Builds three trees from the same ids, prices and sixth arguments as
     * buildFlatRelatedModifiers, but every DTO gets an empty related list and nesting is expressed
     * through ModifierTreeNode.children wrapped in ModifierTreeWrapper instead. Roots are grouped
     * by their sixth argument into one tree each, for 1, 3 and 40.
     */
    public static List<ModifierTreeWrapper> buildModifierTrees() {
        // level1DontAdd112 holds 1121..1123, level1DontAdd113 holds 112..114, level1DontAdd114
        // holds 11v2..11v4 and level1DontAdd112_2 holds 11vv2..11vv4.
        List<MenuRelatedModifierResponseDto> level1DontAdd113 = new ArrayList<>();
        List<MenuRelatedModifierResponseDto> level1DontAdd114 = new ArrayList<>();
        List<MenuRelatedModifierResponseDto> level1DontAdd112_2 = new ArrayList<>();
        List<MenuRelatedModifierResponseDto> level1DontAdd112 = new ArrayList<>();

        //level 4
        level1DontAdd112.add(new MenuRelatedModifierResponseDto("relatedModifierId 1121", "name 121", new BigDecimal(5), true, 0, 0, new ArrayList<>()));
        level1DontAdd112.add(new MenuRelatedModifierResponseDto("relatedModifierId 1122", "name 122", new BigDecimal(5), true, 0, 0, new ArrayList<>()));
        level1DontAdd112.add(new MenuRelatedModifierResponseDto("relatedModifierId 1123", "name 123", new BigDecimal(5), true, 0, 0, new ArrayList<>()));
        //level3
        level1DontAdd113.add(new MenuRelatedModifierResponseDto("relatedModifierId 112", "name 112", new BigDecimal(5), true, 0, 0, new ArrayList<>()));
        level1DontAdd113.add(new MenuRelatedModifierResponseDto("relatedModifierId 113", "name 113", new BigDecimal(5), true, 0, 0, new ArrayList<>()));
        level1DontAdd113.add(new MenuRelatedModifierResponseDto("relatedModifierId 114", "name 114", new BigDecimal(5), true, 0, 0, new ArrayList<>()));

        level1DontAdd114.add(new MenuRelatedModifierResponseDto("relatedModifierId 11v2", "name 11v2", new BigDecimal(5), true, 0, 1, new ArrayList<>()));
        level1DontAdd114.add(new MenuRelatedModifierResponseDto("relatedModifierId 11v3", "name 11v3", new BigDecimal(5), true, 0, 1, new ArrayList<>()));
        level1DontAdd114.add(new MenuRelatedModifierResponseDto("relatedModifierId 11v4", "name 11v4", new BigDecimal(5), true, 0, 1, new ArrayList<>()));

        level1DontAdd112_2.add(new MenuRelatedModifierResponseDto("relatedModifierId 11vv2", "name 11v2", new BigDecimal(5), true, 0, 0, new ArrayList<>()));
        level1DontAdd112_2.add(new MenuRelatedModifierResponseDto("relatedModifierId 11vv3", "name 11v3", new BigDecimal(5), true, 0, 0, new ArrayList<>()));
        level1DontAdd112_2.add(new MenuRelatedModifierResponseDto("relatedModifierId 11vv4", "name 11v4", new BigDecimal(5), true, 0, 0, new ArrayList<>()));

        //level2
        List<MenuRelatedModifierResponseDto> levelRoot1 = new ArrayList<>();
        // The root lists are already grouped by sixth argument, 1 here, 3 in levelRoot2 and 40 in
        // levelRoot3, unlike the interleaved flat list.
        levelRoot1.add(new MenuRelatedModifierResponseDto("relatedModifierId 11", "Big Bowl1", new BigDecimal(5), true, 0, 1, new ArrayList<>()));
        levelRoot1.add(new MenuRelatedModifierResponseDto("relatedModifierId 12", "name 12", new BigDecimal(5), true, 0, 1, new ArrayList<>()));
        levelRoot1.add(new MenuRelatedModifierResponseDto("relatedModifierId 13", "name 13", new BigDecimal(5), true, 0, 1, new ArrayList<>()));
        levelRoot1.add(new MenuRelatedModifierResponseDto("relatedModifierId 14", "name 14", new BigDecimal(5), true, 0, 1, new ArrayList<>()));

        List<MenuRelatedModifierResponseDto> levelRoot2 = new ArrayList<>();
        levelRoot2.add(new MenuRelatedModifierResponseDto("relatedModifierId 21", "Big Bowl2", new BigDecimal(5), true, 0, 3, new ArrayList<>()));
        levelRoot2.add(new MenuRelatedModifierResponseDto("relatedModifierId 22", "name 22", new BigDecimal(5), true, 0, 3, new ArrayList<>()));
        levelRoot2.add(new MenuRelatedModifierResponseDto("relatedModifierId 23", "name 23", new BigDecimal(5), true, 0, 3, new ArrayList<>()));
        levelRoot2.add(new MenuRelatedModifierResponseDto("relatedModifierId 24", "name 24", new BigDecimal(4), true, 0, 3, new ArrayList<>()));

        List<MenuRelatedModifierResponseDto> levelRoot3 = new ArrayList<>();
        levelRoot3.add(new MenuRelatedModifierResponseDto("relatedModifierId 31", "Big Bowl2", new BigDecimal(5), true, 0, 40, new ArrayList<>()));
        levelRoot3.add(new MenuRelatedModifierResponseDto("relatedModifierId 32", "name 22", new BigDecimal(5), true, 0, 40, new ArrayList<>()));
        levelRoot3.add(new MenuRelatedModifierResponseDto("relatedModifierId 33", "name 23", new BigDecimal(1), true, 0, 40, new ArrayList<>()));
        levelRoot3.add(new MenuRelatedModifierResponseDto("relatedModifierId 34", "name 24", new BigDecimal(2), true, 0, 40, new ArrayList<>()));

        List<ModifierTreeWrapper> trees = new ArrayList<>();
        { //tree 1

            // fromModifiers turns each DTO of levelRoot1 into a node; the first node, for 11, is
            // the only one in this tree given children.
            List<ModifierTreeNode> root = ModifierTreeNode.fromModifiers(levelRoot1);

            ModifierTreeNode rootModifier = root.get(0);
            // Replaces the children list of node 11 with a new empty one, so the two wrappers
            // added below are its only children whatever fromModifiers put there.
            rootModifier.children = new ArrayList<>();

            {
                // 112..114 get 1121..1123 nested under their first modifier
                List<ModifierTreeNode> modifierWhichShouldBeddedBase = ModifierTreeNode.fromModifiers(level1DontAdd113);
                modifierWhichShouldBeddedBase.get(0).children.add(new ModifierTreeWrapper(ModifierTreeNode.fromModifiers(level1DontAdd112)));

                // Two sibling wrappers go under 11, first 112..114 carrying 112's subtree, then
                // 11v2..11v4, the same order those entries have in buildFlatRelatedModifiers.
                rootModifier.children.add(new ModifierTreeWrapper(modifierWhichShouldBeddedBase));
                rootModifier.children.add(new ModifierTreeWrapper(ModifierTreeNode.fromModifiers(level1DontAdd114)));
            }
            trees.add(new ModifierTreeWrapper(root));
        }

        { //tree 2
            List<ModifierTreeNode> root2 = ModifierTreeNode.fromModifiers(levelRoot2);
            // Unlike tree 1, this appends to the children list that fromModifiers produced for
            // node 21 without replacing it, so it relies on that list being non-null and accepting
            // additions.
            root2.get(0).children.add(new ModifierTreeWrapper(ModifierTreeNode.fromModifiers(level1DontAdd112_2)));
            trees.add(new ModifierTreeWrapper(root2));
        }

        { //tree 3
            // Tree 3 is flat: nodes 31..34 get no children.
            List<ModifierTreeNode> root = ModifierTreeNode.fromModifiers(levelRoot3);

            trees.add(new ModifierTreeWrapper(root));
        }
        // Trees come out in the order 1, 3, 40 of their roots' sixth argument.
        return trees;
    }

    /**
     * Builds the list form of the same modifiers, one list per ModifierViewGroupKey of a parent id
     * and an integer. Each list starts with a header item made from
     * RequestCodes.MODIFIER_GROUP_HEADER, followed by one item per DTO, all built with false as
     * the second argument and with null related lists rather than empty ones.
     */
    public static Map<ModifierViewGroupKey, List<ModifierListItem>> buildRelatedModifierMap() {
        Map<ModifierViewGroupKey, List<ModifierListItem>> from = new HashMap<>();

        // The three lists marked root are the groups keyed by "rootKey"; the others hold children
        // of a named parent.
        List<ModifierListItem> level1Root = new LinkedList<>(); //root
        List<ModifierListItem> level3Root = new LinkedList<>(); //root
        List<ModifierListItem> level40Root = new LinkedList<>(); //root
        List<ModifierListItem> level4100 = new LinkedList<>();
        List<ModifierListItem> level9 = new LinkedList<>();
        List<ModifierListItem> level8 = new LinkedList<>();
        List<ModifierListItem> level3100 = new LinkedList<>();

        // level3100 holds 1121..1123 and is stored below under the id of their parent 112.
        level3100.add(new ModifierListItem(RequestCodes.MODIFIER_GROUP_HEADER));
        level3100.add(new ModifierListItem(new MenuRelatedModifierResponseDto("relatedModifierId 1121", "name 121", new BigDecimal(5), true, 0, 0, null), false));
        level3100.add(new ModifierListItem(new MenuRelatedModifierResponseDto("relatedModifierId 1122", "name 122", new BigDecimal(5), true, 0, 0, null), false));
        level3100.add(new ModifierListItem(new MenuRelatedModifierResponseDto("relatedModifierId 1123", "name 123", new BigDecimal(5), true, 0, 0, null), false));

        level4100.add(new ModifierListItem(RequestCodes.MODIFIER_GROUP_HEADER));
        level4100.add(new ModifierListItem(new MenuRelatedModifierResponseDto("relatedModifierId 112", "name 112", new BigDecimal(5), true, 0, 0, null), false));
        level4100.add(new ModifierListItem(new MenuRelatedModifierResponseDto("relatedModifierId 113", "name 113", new BigDecimal(5), true, 0, 0, null), false));
        level4100.add(new ModifierListItem(new MenuRelatedModifierResponseDto("relatedModifierId 114", "name 114", new BigDecimal(5), true, 0, 0, null), false));

        level9.add(new ModifierListItem(RequestCodes.MODIFIER_GROUP_HEADER));
        // 11v2..11v4 share parent 11 with 112..114 but form their own list, keyed by 1 instead of
        // 0, matching their sixth argument.
        level9.add(new ModifierListItem(new MenuRelatedModifierResponseDto("relatedModifierId 11v2", "name 11v2", new BigDecimal(5), true, 0, 1, null), false));
        level9.add(new ModifierListItem(new MenuRelatedModifierResponseDto("relatedModifierId 11v3", "name 11v3", new BigDecimal(5), true, 0, 1, null), false));
        level9.add(new ModifierListItem(new MenuRelatedModifierResponseDto("relatedModifierId 11v4", "name 11v4", new BigDecimal(5), true, 0, 1, null), false));

        level8.add(new ModifierListItem(RequestCodes.MODIFIER_GROUP_HEADER));
        // Children of 21, keyed below under that id with 0.
        level8.add(new ModifierListItem(new MenuRelatedModifierResponseDto("relatedModifierId 11vv2", "name 11v2", new BigDecimal(5), true, 0, 0, null), false));
        level8.add(new ModifierListItem(new MenuRelatedModifierResponseDto("relatedModifierId 11vv3", "name 11v3", new BigDecimal(5), true, 0, 0, null), false));
        level8.add(new ModifierListItem(new MenuRelatedModifierResponseDto("relatedModifierId 11vv4", "name 11v4", new BigDecimal(5), true, 0, 0, null), false));

        level1Root.add(new ModifierListItem(RequestCodes.MODIFIER_GROUP_HEADER));
        // The root entries keep the sixth argument 1, which becomes the integer of their "rootKey"
        // key.
        level1Root.add(new ModifierListItem(new MenuRelatedModifierResponseDto("relatedModifierId 11", "Big Bowl1", new BigDecimal(5), true, 0, 1, null), false));
        level1Root.add(new ModifierListItem(new MenuRelatedModifierResponseDto("relatedModifierId 12", "name 12", new BigDecimal(5), true, 0, 1, null), false));
        level1Root.add(new ModifierListItem(new MenuRelatedModifierResponseDto("relatedModifierId 13", "name 13", new BigDecimal(5), true, 0, 1, null), false));
        level1Root.add(new ModifierListItem(new MenuRelatedModifierResponseDto("relatedModifierId 14", "name 14", new BigDecimal(5), true, 0, 1, null), false));

        level3Root.add(new ModifierListItem(RequestCodes.MODIFIER_GROUP_HEADER));
        level3Root.add(new ModifierListItem(new MenuRelatedModifierResponseDto("relatedModifierId 21", "Big Bowl2", new BigDecimal(5), true, 0, 3, null), false));
        level3Root.add(new ModifierListItem(new MenuRelatedModifierResponseDto("relatedModifierId 22", "name 22", new BigDecimal(5), true, 0, 3, null), false));
        level3Root.add(new ModifierListItem(new MenuRelatedModifierResponseDto("relatedModifierId 23", "name 23", new BigDecimal(5), true, 0, 3, null), false));
        // Here 24 is built with price 5, and so are 33 and 34 below, where
        // buildFlatRelatedModifiers and buildModifierTrees use 4, 1 and 2.
        level3Root.add(new ModifierListItem(new MenuRelatedModifierResponseDto("relatedModifierId 24", "name 24", new BigDecimal(5), true, 0, 3, null), false));

        level40Root.add(new ModifierListItem(RequestCodes.MODIFIER_GROUP_HEADER));
        level40Root.add(new ModifierListItem(new MenuRelatedModifierResponseDto("relatedModifierId 31", "Big Bowl2", new BigDecimal(5), true, 0, 40, null), false));
        level40Root.add(new ModifierListItem(new MenuRelatedModifierResponseDto("relatedModifierId 32", "name 22", new BigDecimal(5), true, 0, 40, null), false));
        level40Root.add(new ModifierListItem(new MenuRelatedModifierResponseDto("relatedModifierId 33", "name 23", new BigDecimal(5), true, 0, 40, null), false));
        level40Root.add(new ModifierListItem(new MenuRelatedModifierResponseDto("relatedModifierId 34", "name 24", new BigDecimal(5), true, 0, 40, null), false));

        // Child groups are keyed by their parent's id with the children's sixth argument as the
        // integer, for example 112..114 under ("relatedModifierId 11", 0) and 11v2..11v4 under
        // ("relatedModifierId 11", 1); root groups use "rootKey" with 1, 3 or 40.
        from.put(new ModifierViewGroupKey("relatedModifierId 112", 0), level3100);
        from.put(new ModifierViewGroupKey("relatedModifierId 11", 0), level4100);
        from.put(new ModifierViewGroupKey("rootKey", 1), level1Root);

        from.put(new ModifierViewGroupKey("relatedModifierId 21", 0), level8);
        // Seven entries in all; they stay distinct only if ModifierViewGroupKey equality compares
        // both fields, since "relatedModifierId 11" appears twice and "rootKey" three times.
        from.put(new ModifierViewGroupKey("relatedModifierId 11", 1), level9);

        from.put(new ModifierViewGroupKey("rootKey", 40), level40Root);
        from.put(new ModifierViewGroupKey("rootKey", 3), level3Root);

        return from;
    }


    /**
     * Returns one common group, id modifierGroupId, holding four modifiers, modifierId 1..4, each
     * priced 1 and sharing the same image id string.
     */
    public static List<MenuCommonModifierGroupResponseDto> buildCommonModifierGroups() {

        List<MenuCommonModifierGroupResponseDto> from = new ArrayList<>();
        List<MenuCommonModifierResponseDto> level5 = new ArrayList();
        level5.add(new MenuCommonModifierResponseDto("modifierId 1", "imageId", new BigDecimal(1), "commonModifier 1"));
        level5.add(new MenuCommonModifierResponseDto("modifierId 2", "imageId", new BigDecimal(1), "commonModifier 2"));
        level5.add(new MenuCommonModifierResponseDto("modifierId 3", "imageId", new BigDecimal(1), "commonModifier 3"));
        level5.add(new MenuCommonModifierResponseDto("modifierId 4", "imageId", new BigDecimal(1), "commonModifier 4"));

        // The group's integer arguments are all 0, and the list of modifiers is passed in the
        // fifth position.
        from.add(new MenuCommonModifierGroupResponseDto("modifierGroupId", "MenuCommonModifierGroupResponseDto", 0, "imageId", level5, 0, 0, 0));

        return from;
    }

    /**
     * List form of buildCommonModifierGroups: the same four modifiers under one key made of the
     * group id and 0.
     */
    public static Map<ModifierViewGroupKey, List<ModifierListItem>> buildCommonModifierMap() {
        Map<ModifierViewGroupKey, List<ModifierListItem>> from = new HashMap<>();

        List<ModifierListItem> level1 = new LinkedList<>();

        // This header item is built from the string "CommonModifierGroup" rather than
        // RequestCodes.MODIFIER_GROUP_HEADER, and the modifier items below use the one-argument
        // constructor with no flag.
        level1.add(new ModifierListItem("CommonModifierGroup"));
        level1.add(new ModifierListItem(new MenuCommonModifierResponseDto("modifierId 1", "imageId", new BigDecimal(1), "commonModifier 1")));
        level1.add(new ModifierListItem(new MenuCommonModifierResponseDto("modifierId 2", "imageId", new BigDecimal(1), "commonModifier 2")));
        level1.add(new ModifierListItem(new MenuCommonModifierResponseDto("modifierId 3", "imageId", new BigDecimal(1), "commonModifier 3")));
        level1.add(new ModifierListItem(new MenuCommonModifierResponseDto("modifierId 4", "imageId", new BigDecimal(1), "commonModifier 4")));

        from.put(new ModifierViewGroupKey("modifierGroupId", 0), level1);

        return from;
    }

    /**
     * Keyed list form of a single chain: each list has a header and one modifier, and that
     * modifier's id is the key of the next list, so following ids from ("rootKey", 0) walks 11,
     * 112 and on to 119, nine levels. The chain runs the opposite way to
     * buildNestedRelatedModifiers, where 11 is the innermost entry; here it is the root, and the
     * chain stops at 119 rather than 1118.
     */
    public static Map<ModifierViewGroupKey, List<ModifierListItem>> buildModifierMapWithRoots() {
        Map<ModifierViewGroupKey, List<ModifierListItem>> from = new HashMap<>();

        List<ModifierListItem> levelRoot = new LinkedList<>();
        levelRoot.add(new ModifierListItem(RequestCodes.MODIFIER_GROUP_HEADER));
        // Every modifier in this map has 0 as its sixth argument, so every key uses 0 as its
        // integer.
        levelRoot.add(new ModifierListItem(new MenuRelatedModifierResponseDto("relatedModifierId 11", "Big Bowl1", new BigDecimal(5), true, 0, 0, null), false));

        List<ModifierListItem> level11 = new LinkedList<>();
        level11.add(new ModifierListItem(RequestCodes.MODIFIER_GROUP_HEADER));
        level11.add(new ModifierListItem(new MenuRelatedModifierResponseDto("relatedModifierId 112", "Big Bowl1", new BigDecimal(5), true, 0, 0, null), false));

        List<ModifierListItem> level112 = new LinkedList<>();
        level112.add(new ModifierListItem(RequestCodes.MODIFIER_GROUP_HEADER));
        level112.add(new ModifierListItem(new MenuRelatedModifierResponseDto("relatedModifierId 113", "Big Bowl1", new BigDecimal(5), true, 0, 0, null), false));

        List<ModifierListItem> level113 = new LinkedList<>();
        level113.add(new ModifierListItem(RequestCodes.MODIFIER_GROUP_HEADER));
        level113.add(new ModifierListItem(new MenuRelatedModifierResponseDto("relatedModifierId 114", "Big Bowl1", new BigDecimal(5), true, 0, 0, null), false));

        List<ModifierListItem> level114 = new LinkedList<>();
        level114.add(new ModifierListItem(RequestCodes.MODIFIER_GROUP_HEADER));
        level114.add(new ModifierListItem(new MenuRelatedModifierResponseDto("relatedModifierId 115", "Big Bowl1", new BigDecimal(5), true, 0, 0, null), false));

        List<ModifierListItem> level115 = new LinkedList<>();
        level115.add(new ModifierListItem(RequestCodes.MODIFIER_GROUP_HEADER));
        level115.add(new ModifierListItem(new MenuRelatedModifierResponseDto("relatedModifierId 116", "Big Bowl1", new BigDecimal(5), true, 0, 0, null), false));

        List<ModifierListItem> level116 = new LinkedList<>();
        level116.add(new ModifierListItem(RequestCodes.MODIFIER_GROUP_HEADER));
        level116.add(new ModifierListItem(new MenuRelatedModifierResponseDto("relatedModifierId 117", "Big Bowl1", new BigDecimal(5), true, 0, 0, null), false));

        List<ModifierListItem> level117 = new LinkedList<>();
        level117.add(new ModifierListItem(RequestCodes.MODIFIER_GROUP_HEADER));
        level117.add(new ModifierListItem(new MenuRelatedModifierResponseDto("relatedModifierId 118", "Big Bowl1", new BigDecimal(5), true, 0, 0, null), false));

        List<ModifierListItem> level118 = new LinkedList<>();
        level118.add(new ModifierListItem(RequestCodes.MODIFIER_GROUP_HEADER));
        // No list is keyed by 119, so the chain ends with this entry.
        level118.add(new ModifierListItem(new MenuRelatedModifierResponseDto("relatedModifierId 119", "Big Bowl1", new BigDecimal(5), true, 0, 0, null), false));

        // grouped per parent id; root modifiers have parent id "rootKey"
        from.put(new ModifierViewGroupKey("rootKey", 0), levelRoot);
        from.put(new ModifierViewGroupKey("relatedModifierId 11", 0), level11);
        from.put(new ModifierViewGroupKey("relatedModifierId 112", 0), level112);
        from.put(new ModifierViewGroupKey("relatedModifierId 113", 0), level113);
        from.put(new ModifierViewGroupKey("relatedModifierId 114", 0), level114);
        from.put(new ModifierViewGroupKey("relatedModifierId 115", 0), level115);
        from.put(new ModifierViewGroupKey("relatedModifierId 116", 0), level116);
        from.put(new ModifierViewGroupKey("relatedModifierId 117", 0), level117);
        from.put(new ModifierViewGroupKey("relatedModifierId 118", 0), level118);

        return from;
    }
}
