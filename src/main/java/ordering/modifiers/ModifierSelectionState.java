package ordering.modifiers;

import app.modifier.ModifierItem;
import app.modifier.ModifierViewGroupKey;
import app.modifier.ModifierViewModel;
import app.modifier.ModifierTotals;
import app.modifier.QuantityLimit;

import android.text.TextUtils;

import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.helpers.ResourceHelper;
import com.mirotra.customer.core.common.network.misc.JsonUtils;
import com.mirotra.customer.core.common.utils.CryptoUtils;
import com.mirotra.customer.core.order.network.dtos.OrderItem;
import com.mirotra.customer.core.order.network.dtos.OrderingModifierRequestDto;
import com.mirotra.customer.core.promo.model.AwardType;
import com.mirotra.customer.core.store.adapters.ModifierListAdapter;
import com.mirotra.customer.core.store.misc.ModifierListItem;
import com.mirotra.customer.core.store.network.dtos.ImageDto;
import com.mirotra.customer.core.store.network.dtos.MenuCommonModifierGroupResponseDto;
import com.mirotra.customer.core.store.network.dtos.MenuCommonModifierResponseDto;
import com.mirotra.customer.core.store.network.dtos.MenuItemAwardInfoDto;
import com.mirotra.customer.core.store.network.dtos.MenuRelatedModifierResponseDto;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import callbacks.Callback2;
import callbacks.ItemOwner;

/**
 * Mutable state for nested modifier group selection.
 *
 * <p>Maintains a group map keyed by {@link ModifierViewGroupKey}, tracks visited nodes,
 * quantity allowances, and provides both this instance and static helpers for building,
 * validating, and pricing modifier trees.
 */
public class ModifierSelectionState {

	public static final int one = 1;
	public static final ModifierViewGroupKey historyKey = new ModifierViewGroupKey("history", 0);
	public static final String rootKey = "rootKey";

	private final List<Callback2> beforeCallbacks = new ArrayList<>();
	private final List<Callback2> afterCallbacks = new ArrayList<>();
	private final List<MenuItemAwardInfoDto> awardInfos;
	private final Map<ModifierViewGroupKey, List<ModifierListItem>> groupsByKey = new HashMap<>();
	private final Map<ModifierViewGroupKey, List<ModifierListItem>> cachedByKey = new HashMap<>();
	private final Map<String, Integer> viewNumberByName = new HashMap<>();
	private final Map<String, TreeSet<Integer>> viewNumbersByName = new HashMap<>();
	private final Map<String, ModifierViewGroupKey> parentKeyByName = new HashMap<>();
	private final Set<ModifierViewGroupKey> visitedKeys = new HashSet<>();
	private final List<ModifierViewGroupKey> processedKeys = new ArrayList<>();
	public final Map<ModifierViewGroupKey, Integer> quantityByKey = new HashMap<>();
	public int nextKeyIndex = 0;

	public int pendingIndex = -1;
	public boolean inProgress;
	private ModifierViewGroupKey currentKey;

	/**
	 * Creates the initial selection state from root modifier groups and available award metadata.
	 *
	 * @param relatedModifiers root-level related modifiers from the item.
	 * @param commonModifierGroups common modifier groups attached to the item.
	 * @param awardInfos promotional awards that may adjust derived prices.
	 */
	public ModifierSelectionState(List<MenuRelatedModifierResponseDto> relatedModifiers,
								  List<MenuCommonModifierGroupResponseDto> commonModifierGroups,
								  List<MenuItemAwardInfoDto> awardInfos) {
		this.awardInfos = awardInfos;

		// Related groups are registered before common groups, and the history key is registered
		// last with an empty list. Every insert method appends its summary rows to that list, so
		// it must exist before any selection.
		ModifierViewGroupKey rootKey = new ModifierViewGroupKey(ModifierSelectionState.rootKey, null);
		Map<ModifierViewGroupKey, List<ModifierListItem>> groups = buildRelatedGroups(relatedModifiers, rootKey);
		registerAll(groups);

		this.registerAll(this.buildCommonGroups(commonModifierGroups));
		ModifierViewGroupKey summaryKey = historyKey;
		this.registerKey(summaryKey, new ArrayList<>());
	}

	private String formatModifierLabel(String name, Integer quantity, BigDecimal price) {
		StringBuilder sb = new StringBuilder(name);
		sb.append(" (");
		// A quantity of 1 shows only the amount, while 2 or more prints "2 x " before it. The
		// quantity is unboxed, so it must be non-null.
		if (quantity > 1) {
			sb.append(quantity).append(" x ");
		}
		sb.append(CustomerFormatHelper.formatAmount(price));
		sb.append(")");
		return sb.toString();
	}

	/**
	 * Applies percentage-based promotional awards to a selected modifier price.
	 *
	 * @param price raw modifier price before discounts.
	 * @param isRelated true when the price belongs to a related modifier; false for common modifiers.
	 * @param awardInfos award metadata potentially affecting the price.
	 * @return discounted price after applying all eligible percentage awards.
	 */
	public static BigDecimal applyPercentAwards(BigDecimal price, boolean isRelated, List<MenuItemAwardInfoDto> awardInfos) {
		// A zero or negative price, or an empty award list, is returned unchanged. A free modifier
		// can never be discounted below zero by this loop.
		if (price.compareTo(BigDecimal.ZERO) <= 0 || CryptoUtils.isCollectionEmpty(awardInfos)) {
			return price;
		}
		BigDecimal discountedPrice = price;
		for (MenuItemAwardInfoDto awardInfoDto : awardInfos) {
			if (awardInfoDto.type == AwardType.PERCENT_REDUCTION) {
				if (isRelated && !awardInfoDto.excludeRelatedModifiers || !isRelated && !awardInfoDto.excludeCommonModifiers) {
					// && binds tighter than ||, so the award applies when the price is related and
					// related modifiers are not excluded, or when it is common and common
					// modifiers are not excluded. Awards that are not PERCENT_REDUCTION are
					// skipped here.
					discountedPrice = discountedPrice.subtract(applicationPrice(price, discountedPrice, awardInfoDto));
				}
			}
		}
		return discountedPrice;
	}

	private static BigDecimal applicationPrice(BigDecimal price, BigDecimal newPrice, MenuItemAwardInfoDto awardInfoDto) {
		// With applyOnIntermediatePrice the percentage is taken from the running discounted price,
		// so stacked awards compound. Otherwise every award takes its share from the original
		// price. Each award's share is subtracted in list order, so the order only matters for the
		// intermediate form.
		return awardInfoDto.applyOnIntermediatePrice ? CustomerFormatHelper.multiplyByPercent(newPrice, awardInfoDto.awardValue) : CustomerFormatHelper.multiplyByPercent(price, awardInfoDto.awardValue);
	}

	private static ModifierItem findModifierByName(List<ModifierItem> modifiers, String name) {
		for (ModifierItem modifier : modifiers) {
			if (modifier.getModifierId().equalsIgnoreCase(name)) {
				return modifier;
			}
			// The search only descends into selected parents, so a submodifier of an unselected
			// modifier is never matched.
			if (modifier.getSelectedQuantity() > 0 && !CryptoUtils.isCollectionEmpty(modifier.subModifiers)) {
				ModifierItem found = findModifierByName(modifier.subModifiers, name);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private void putOrAppendGroup(ModifierViewGroupKey key,
								  List<ModifierListItem> list,
								  Map<ModifierViewGroupKey, List<ModifierListItem>> groups) {
		if (groups.containsKey(key)) {
			groups.get(key).addAll(list);
		} else {
			groups.put(key, list);
		}
	}

	/**
	 * Builds menu items for common modifiers in a single group, applying current selections/quantities.
	 *
	 * @param commonGroup source common modifier group.
	 * @param commonModifierSelectedQuantities modifier id to selected quantity map.
	 * @return presentation list for one common group.
	 */
	public static List<ModifierItem> buildCommonModifiers(MenuCommonModifierGroupResponseDto commonGroup,
														  Map<String, Integer> commonModifierSelectedQuantities) {
		List<ModifierItem> result = new ArrayList<>();
		boolean hasPluralModifiers = false;
		boolean hasImages = false;
		for (MenuCommonModifierResponseDto child : commonGroup.children) {
			Integer quantity = commonModifierSelectedQuantities.get(child.modifierId);
			if (quantity != null) {
				// A saved quantity is written back onto the menu DTO itself, so it stays visible
				// to later builds that use the same DTO.
				child.quantity = quantity;
			}
			ModifierItem item;
			// In a group that allows a single selection, a row stays SIMPLE only when it has a
			// price of exactly zero and no image. A null price also gives NON_PLURAL here.
			if (commonGroup.getMaxSelections() != null && commonGroup.getMaxSelections() == 1) {
				if (child.price != null && child.price.compareTo(BigDecimal.ZERO) == 0 && child.image == null) {
					item = new ModifierItem(ModifierItem.ModifierLayout.ITEM_MODIFIER_SIMPLE, child, commonGroup);
				} else {
					item = new ModifierItem(ModifierItem.ModifierLayout.ITEM_MODIFIER_NON_PLURAL, child, commonGroup);
				}
			} else if (child.price != null && child.price.compareTo(BigDecimal.ZERO) > 0) {
				if (child.maxNumberSelections != null && child.maxNumberSelections == 1) {
					item = new ModifierItem(ModifierItem.ModifierLayout.ITEM_MODIFIER_NON_PLURAL, child, commonGroup);
				} else {
					item = new ModifierItem(ModifierItem.ModifierLayout.ITEM_MODIFIER_PLURAL, child, commonGroup);
				}
			} else if (child.maxNumberSelections != null && child.maxNumberSelections == 1) {
				item = child.image != null && child.image.imageId != null
						? new ModifierItem(ModifierItem.ModifierLayout.ITEM_MODIFIER_NON_PLURAL, child, commonGroup)
						: new ModifierItem(ModifierItem.ModifierLayout.ITEM_MODIFIER_SIMPLE, child, commonGroup);
			} else {
				item = new ModifierItem(ModifierItem.ModifierLayout.ITEM_MODIFIER_PLURAL, child, commonGroup);
			}
			if (item.menuData == ModifierItem.ModifierLayout.ITEM_MODIFIER_PLURAL ||
					item.menuData == ModifierItem.ModifierLayout.ITEM_MODIFIER_NON_PLURAL) {
				hasPluralModifiers = true;
			}
			if (child.image != null && child.image.imageId != null) {
				hasImages = true;
			}
			result.add(item);
		}
		// If any row needs a quantity or check control, the SIMPLE rows of the same group are
		// promoted to NON_PLURAL. This keeps all rows of one group the same style.
		if (hasPluralModifiers) {
			for (ModifierItem item : result) {
				if (item.menuData == ModifierItem.ModifierLayout.ITEM_MODIFIER_SIMPLE) {
					item.menuData = ModifierItem.ModifierLayout.ITEM_MODIFIER_NON_PLURAL;
				}
			}
		}
		// One image in the group expands every row of the group.
		for (ModifierItem item : result) {
			item.expanded = hasImages;
		}
		return result;
	}

	/**
	 * Builds menu items for one related-modifier view group, including nested submodifiers.
	 *
	 * @param childList related modifiers in this view.
	 * @param relatedModifierSelectedQuantities selected quantity map keyed by modifier id.
	 * @return presentation tree list for this related view.
	 */
	public static List<ModifierItem> buildRelatedModifiers(List<MenuRelatedModifierResponseDto> childList,
														   Map<String, Integer> relatedModifierSelectedQuantities) {
		List<ModifierItem> modifierItems = new ArrayList<>();
		boolean hasPluralModifiers = false;
		boolean hasImages = false;
		for (MenuRelatedModifierResponseDto child : childList) {
			Integer quantity = relatedModifierSelectedQuantities.get(child.relatedModifierId);
			if (quantity != null) {
				child.quantity = quantity;
			}
			ModifierItem item;
			// For related modifiers the single-selection case is read from the modifier's own
			// group limit. A positive price or an image makes the row NON_PLURAL, and otherwise it
			// stays SIMPLE.
			if (child.getMaxSelections() != null && child.getMaxSelections() == 1) {
				if (child.price != null && child.price.compareTo(BigDecimal.ZERO) > 0
						|| child.image != null && child.image.imageId != null) {
					item = new ModifierItem(ModifierItem.ModifierLayout.ITEM_MODIFIER_NON_PLURAL, child);
				} else {
					item = new ModifierItem(ModifierItem.ModifierLayout.ITEM_MODIFIER_SIMPLE, child);
				}
			} else if (child.price != null && child.price.compareTo(BigDecimal.ZERO) > 0) {
				if (child.maxQuantity != null && child.maxQuantity == 1) {
					item = new ModifierItem(ModifierItem.ModifierLayout.ITEM_MODIFIER_NON_PLURAL, child);
				} else {
					item = new ModifierItem(ModifierItem.ModifierLayout.ITEM_MODIFIER_PLURAL, child);
				}
			} else if (child.maxQuantity != null && child.maxQuantity == 1) {
				item = child.image != null && child.image.imageId != null
						? new ModifierItem(ModifierItem.ModifierLayout.ITEM_MODIFIER_NON_PLURAL, child)
						: new ModifierItem(ModifierItem.ModifierLayout.ITEM_MODIFIER_SIMPLE, child);
			} else {
				item = new ModifierItem(ModifierItem.ModifierLayout.ITEM_MODIFIER_PLURAL, child);
			}
			if (item.menuData == ModifierItem.ModifierLayout.ITEM_MODIFIER_PLURAL ||
					item.menuData == ModifierItem.ModifierLayout.ITEM_MODIFIER_NON_PLURAL) {
				hasPluralModifiers = true;
			}

			if (!CryptoUtils.isCollectionEmpty(child.children)) {
				// Nested children reuse the same quantity map, since related modifier ids are
				// looked up in one flat map across all levels.
				item.subModifiers = buildRelatedModifiers(child.children, relatedModifierSelectedQuantities);
			}
			if (child.image != null && child.image.imageId != null) {
				hasImages = true;
			}
			modifierItems.add(item);
		}

		if (hasPluralModifiers) {
			for (ModifierItem item : modifierItems) {
				if (item.menuData == ModifierItem.ModifierLayout.ITEM_MODIFIER_SIMPLE) {
					item.menuData = ModifierItem.ModifierLayout.ITEM_MODIFIER_NON_PLURAL;
				}
			}
		}

		for (ModifierItem item : modifierItems) {
			item.expanded = hasImages;
		}

		return modifierItems;
	}

	private static QuantityLimit computeFreeQuantity(Integer groupFreeQuantity,
													  Integer modiFreeQuantity,
													  Integer selectedQuantity) {
		// The per-modifier free quantity is unboxed here, so it must be non-null whenever the
		// group value is null. A group value, when present, always replaces it as the free amount.
		int freeQuantity = modiFreeQuantity;
		int remaining = 0;
		if (groupFreeQuantity != null) {
			freeQuantity = groupFreeQuantity;
			// remaining is only positive when the selection stays below the group allowance. For
			// example, group 3 and selected 1 give remaining 2 and free 3. free may exceed the
			// selected quantity, and the caller then charges nothing.
			if (selectedQuantity < freeQuantity) {
				remaining = groupFreeQuantity - selectedQuantity;
			}
		}
		return new QuantityLimit(remaining, freeQuantity);
	}

	private List<String> collectModifierNames(List<ModifierItem> modifierItems) {
		List<String> selected = new ArrayList<>();
		for (ModifierItem item : modifierItems) {
			if (item.getSelectedQuantity() > 0) {
				selected.add(item.getDisplayName());
			}
			// Children are listed right after their selected parent, so the summary follows the
			// tree depth-first.
			if (item.getSelectedQuantity() > 0 && !CryptoUtils.isCollectionEmpty(item.subModifiers)) {
				selected.addAll(collectModifierNames(item.subModifiers));
			}
		}
		return selected;
	}

	private static List<OrderingModifierRequestDto> collectRequestDtos(List<ModifierItem> modifierItems, boolean isRelated) {
		List<OrderingModifierRequestDto> requestDtos = new ArrayList<>();
		for (ModifierItem item : modifierItems) {
			boolean isItemRelated = isRelated;
			// A row is emitted when its related flag matches the pass and its quantity is
			// positive.
			if (item.isRelated() == isItemRelated && item.getSelectedQuantity() > 0) {
				requestDtos.add(item.toRequestDto());
			}
			//check submodifiers
			if (isRelated && item.getSelectedQuantity() > 0 && !CryptoUtils.isCollectionEmpty(item.subModifiers)) {
				requestDtos.addAll(collectRequestDtos(item.subModifiers, true));
			}
		}

		return requestDtos;
	}

	/**
	 * Calculates pre-discount and discounted price totals for the selected modifier tree.
	 *
	 * @param modifierItems selected modifier tree.
	 * @param awardInfos award metadata used for discounted total.
	 * @return computed price summary.
	 */
	public static ModifierTotals calculatePrice(List<ModifierItem> modifierItems, List<MenuItemAwardInfoDto> awardInfos) {
		BigDecimal price = BigDecimal.ZERO;
		BigDecimal discountedPrice = BigDecimal.ZERO;
		if (!CryptoUtils.isCollectionEmpty(modifierItems)) {
			Map<String, Integer> freeGroupValues = new HashMap<>();

			List<OrderingModifierRequestDto> requestDtos = new ArrayList<>();
			// Related selections are priced before common ones. The free allowance in
			// freeGroupValues is used up in this order, so swapping the two passes changes which
			// modifiers are charged.
			requestDtos.addAll(collectRequestDtos(modifierItems, true));
			requestDtos.addAll(collectRequestDtos(modifierItems, false));
			for (OrderingModifierRequestDto requestDto : requestDtos) {
				// The lookup is case-insensitive and only descends into modifiers that have a
				// selected quantity above zero. A request whose modifier cannot be found is
				// skipped without affecting the totals.
				ModifierItem mi = findModifierByName(modifierItems, requestDto.modifierId);
				if (mi == null) {
					continue;
				}

				// The first modifier seen in a group seeds the group's free allowance. Every later
				// modifier of that group reads whatever remaining amount the previous one stored
				// on line 360, including 0.
				Integer groupFreeQuantity = freeGroupValues.get(mi.getGroupId());
				if (groupFreeQuantity == null) {
					freeGroupValues.put(mi.getGroupId(), mi.getGroupFreeQuantity());
					groupFreeQuantity = mi.getGroupFreeQuantity();
				}

				QuantityLimit freeQuantity = computeFreeQuantity(groupFreeQuantity, mi.getFirstFreeQuantity(), requestDto.quantity);
				// Only the quantity above the free amount is charged, and only when the unit price
				// is positive. With group free 2, quantity 3 and price 1.50, one unit is charged
				// (1.50). Group free 3 with quantity 1 charges nothing.
				if (requestDto.quantity - freeQuantity.free > 0 && mi.getPrice().compareTo(BigDecimal.ZERO) > 0) {
					BigDecimal modiPrice = mi.getPrice().multiply(new BigDecimal(requestDto.quantity - freeQuantity.free));
					price = price.add(modiPrice);
					// The discounted total passes the DTO's localOnly flag as the related/common
					// switch for award exclusion.
					discountedPrice = discountedPrice.add(applyPercentAwards(modiPrice, requestDto.localOnly, awardInfos));
				}
				// This stores what is left of the group allowance for the next modifier in the
				// same group. With group free 2 and quantity 1 it stores 1; with quantity 3 it
				// stores 0.
				freeGroupValues.put(mi.getGroupId(), freeQuantity.remaining);
			}
		}

		return new ModifierTotals(price, discountedPrice);
	}

	/**
	 * The history key only holds summary rows and is never checked against limits.
	 */
	private boolean allKeysResolved() {
		for (ModifierViewGroupKey key : groupsByKey.keySet()) {
			if (key.equals(historyKey)) {
				continue;
			}
			if (!hasSatisfiedEntries(key)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Walks every view number of a group in ascending order. For each one it marks selected rows
	 * from the saved item and records them as summary and cache rows, then recurses into the
	 * groups of the matched modifiers before moving to the next view.
	 */
	private boolean applyItemModifiers(OrderItem orderItem, ModifierViewGroupKey startKey) {
		ModifierViewGroupKey current = startKey;
		while (current != null) {
			List<ModifierListItem> groupItems = getEntries(current);
			List<ModifierListItem> newEntries = new ArrayList<>();
			List<ModifierViewGroupKey> keysFound = new ArrayList<>();
			markVisited(current);
			for (ModifierListItem entry : groupItems) {
				if (entry.relatedModifier == null || orderItem.relatedModifiers == null) {
					continue;
				}
				for (OrderingModifierRequestDto requestDto : orderItem.relatedModifiers) {
					if (entry.relatedModifier.relatedModifierId.equalsIgnoreCase(requestDto.modifierId)) {
						entry.setSelected(true);
						entry.setQuantity(requestDto.quantity);
						ModifierViewModel selected = new ModifierViewModel(entry.relatedModifier, current, true);
						ModifierListItem item = new ModifierListItem(selected);
						// keyForName returns null for a modifier without children. The recursive
						// call then skips its loop and returns true.
						ModifierViewGroupKey childGroup = keyForName(entry.relatedModifier.relatedModifierId);
						keysFound.add(childGroup);
						newEntries.add(item);
					}
				}
			}
			// A view with no saved match either gets a placeholder row (see hasRequiredModifier)
			// or stops the whole replay with false.
			if (newEntries.isEmpty()) {
				if (hasRequiredModifier(current)) {
					newEntries.add(new ModifierListItem(new ModifierViewModel(current)));
				} else {
					return false;
				}
			}
			mapParentKey(ModifierListAdapter.historyItemKey, historyKey);
			List<ModifierListItem> summaryItems = getEntries(historyKey);
			summaryItems.addAll(newEntries);
			// Several views can add to the same cached list. In that case the rows are appended to
			// it and the list is not replaced.
			List<ModifierListItem> existingCache = getCachedEntries(current);
			if (existingCache != null) {
				existingCache.addAll(newEntries);
			} else {
				putCachedEntries(current, newEntries);
			}
			for (ModifierViewGroupKey child : keysFound) {
				if (!applyItemModifiers(orderItem, child)) {
					return false;
				}
			}
			current = nextKey(current);
		}

		return true;
	}

	private boolean checkQuantityRange(List<ModifierListItem> entries, boolean required, int min, Integer max) {
		int quantity = 0;
		for (ModifierListItem item : entries) {
			if (item.relatedModifier != null && item.isSelected()) {
				// Related and common quantities are summed into one count. A row only counts while
				// it is flagged selected, regardless of its stored quantity.
				quantity += item.relatedModifier.quantity;
			}
			if (item.commonModifierGroup != null && item.isSelected()) {
				quantity += item.commonModifier.quantity;
			}
		}
		// The flag named required receives isOptional() from isGroupSatisfied. When that flag is
		// set, any quantity of 0 or at least min passes. Without the flag, a missing or zero max
		// means there is no upper bound, so only min is checked. For example, min 1, max 3 and
		// quantity 4 fails, while min 0, max 0 and quantity 9 passes.
		if ((required && quantity == 0 || max == null || max == 0) && quantity >= min
				|| required && (quantity >= min || quantity == 0)) {
			return true;
		}
		// This line is reached only with a non-null, non-zero max, or after quantity >= min has
		// already failed, so unboxing max is not hit with null.
		return quantity >= min && quantity <= max;
	}

	private void registerKey(ModifierViewGroupKey key, List<ModifierListItem> items) {
		groupsByKey.put(key, items);
		Integer existing = viewNumberByName.get(key.groupKey);
		// viewNumberByName keeps the lowest view number per group. keyForName and getEntriesByName
		// therefore always address the first view of a group.
		if (existing == null || key.viewNumber < existing) {
			viewNumberByName.put(key.groupKey, key.viewNumber);
		}
		// viewNumbersByName accumulates every view number of a group. nextKey, lowerKey and
		// lastViewKey read it, and they require the group to be registered here first.
		TreeSet<Integer> viewNumbers = new TreeSet<>();
		viewNumbers.add(key.viewNumber);
		if (viewNumbersByName.get(key.groupKey) == null) {
			viewNumbersByName.put(key.groupKey, viewNumbers);
		} else {
			viewNumbersByName.get(key.groupKey).addAll(viewNumbers);
		}
	}

	/**
	 * Iterates related-view templates and builds concrete modifier trees for each view.
	 *
	 * @param relatedView related-modifier template list.
	 * @param orderItem optional order item pre-selection source.
	 * @param callback callback receiving each built view tree.
	 */
	public static void forEachRelatedView(List<MenuRelatedModifierResponseDto> relatedView, OrderItem orderItem, ItemOwner<List<ModifierItem>> callback) {
		Map<Integer, List<MenuRelatedModifierResponseDto>> allRelatedViews = new HashMap<>();
		for (MenuRelatedModifierResponseDto modifier : relatedView) {
			Integer viewNumber = modifier.viewNumber;
			if (allRelatedViews.get(viewNumber) != null) {
				allRelatedViews.get(viewNumber).add(modifier);
			} else {
				List<MenuRelatedModifierResponseDto> modifiersOfView = new ArrayList<>();
				modifiersOfView.add(modifier);
				allRelatedViews.put(viewNumber, modifiersOfView);
			}
		}
		for (Map.Entry<Integer, List<MenuRelatedModifierResponseDto>> modifiersOfViewEntry : allRelatedViews.entrySet()) {
			Map<String, Integer> relatedModifierSelectedQuantities = new HashMap<>();
			if (orderItem != null && !CryptoUtils.isCollectionEmpty(orderItem.relatedModifiers)) {
				for (OrderingModifierRequestDto modifierRequestDto : orderItem.relatedModifiers) {
					relatedModifierSelectedQuantities.put(modifierRequestDto.modifierId, modifierRequestDto.quantity);
				}
			}
			List<ModifierItem> topModifiers = buildRelatedModifiers(modifiersOfViewEntry.getValue(), relatedModifierSelectedQuantities);
			if (callback != null) {
				callback.accept(topModifiers);
			}
		}
	}

	/**
	 * Iterates common modifier groups and creates concrete modifier trees for each group.
	 *
	 * @param commonGroups common modifier group definitions.
	 * @param orderItem optional selected order item.
	 * @param callback callback receiving each built common group.
	 */
	public static void forEachCommonGroup(List<MenuCommonModifierGroupResponseDto> commonGroups,
										  OrderItem orderItem,
										  ItemOwner<List<ModifierItem>> callback) {
		for (MenuCommonModifierGroupResponseDto commonGroup : commonGroups) {
			Map<String, Integer> commonModifierSelectedQuantities = new HashMap<>();
			if (orderItem != null && !CryptoUtils.isCollectionEmpty(orderItem.commonModifiers)) {
				for (OrderingModifierRequestDto modifierRequestDto : orderItem.commonModifiers) {
					commonModifierSelectedQuantities.put(modifierRequestDto.modifierId, modifierRequestDto.quantity);
				}
			}
			List<ModifierItem> modifiersOfGroup = buildCommonModifiers(commonGroup, commonModifierSelectedQuantities);
			if (callback != null) {
				callback.accept(modifiersOfGroup);
			}
		}
	}

	private void registerAll(Map<ModifierViewGroupKey, List<ModifierListItem>> groups) {
		for (Map.Entry<ModifierViewGroupKey, List<ModifierListItem>> entry : groups.entrySet()) {
			registerKey(entry.getKey(), entry.getValue());
		}
	}

	/**
	 * Follows every view of a group and, after each cached row, the full subtree of that row's
	 * modifier. Rows come out in display order.
	 */
	private List<ModifierListItem> collectSubtree(ModifierViewGroupKey start) {
		List<ModifierListItem> result = new ArrayList<>();
		ModifierViewGroupKey current = start;
		while (current != null) {
			List<ModifierListItem> entries = getCachedEntries(current);
			if (entries != null) {
				boolean first = true;
				for (ModifierListItem item : entries) {
					// Only the first cached row of each view is flagged selected, and all later
					// ones are cleared. findSelectedEntry later picks this first row.
					item.orderItemModifier.selected = first;
					first = false;
					result.add(item);
					ModifierViewGroupKey childKey = keyForName(item.orderItemModifier.relatedModifierId);
					result.addAll(collectSubtree(childKey));
				}
			}
			current = nextKey(current);
		}
		return result;
	}

	/**
	 * The last cached row that has child groups wins. The search then continues from the highest
	 * view of that child, so the result is the deepest last key.
	 */
	private ModifierViewGroupKey findLastDescendant(ModifierViewGroupKey key) {
		List<ModifierListItem> items = getCachedEntries(key);
		if (items != null) {
			for (ModifierListItem item : items) {
				ModifierViewGroupKey descendant = lastViewKey(item.orderItemModifier.relatedModifierId);
				if (descendant != null) {
					key = findLastDescendant(descendant);
				}
			}
		}
		return key;
	}

	private ModifierListItem findSelectedEntry(ModifierViewGroupKey key) {
		// The key must have cached entries, because iterating a null cache fails.
		for (ModifierListItem item : getCachedEntries(key)) {
			if (item.orderItemModifier != null && item.orderItemModifier.selected) {
				return item;
			}
		}
		return null;
	}

	/**
	 * Removes cached entries for a specific group key.
	 *
	 * @param key cache key to remove.
	 */
	public void removeCachedKey(ModifierViewGroupKey key) {
		cachedByKey.remove(key);
	}

	/**
	 * Removes a key's source entries from a display list, clearing their selection, and unmarks the key as visited.
	 *
	 * @param key source group key.
	 * @param menuList list from which entries should be removed.
	 * @return copy of menuList without entries from key.
	 */
	public List<ModifierListItem> removeKeyEntries(ModifierViewGroupKey key, List<ModifierListItem> menuList) {
		// The input list is copied, so the caller's list is not changed. This holds for all the
		// list methods below.
		List<ModifierListItem> working = new ArrayList<>(menuList);
		List<ModifierListItem> groupEntries = getEntries(key);
		if (groupEntries != null && !groupEntries.isEmpty()) {
			// Selection and quantity usage are cleared only when the key has rows. The visited
			// mark is removed in every case.
			working.removeAll(groupEntries);
			resetCounts(key);
		}
		unmarkVisited(key);
		return working;
	}

	/**
	 * Sets the currently active selection key.
	 *
	 * @param key key representing current focus.
	 */
	public void setCurrentKey(ModifierViewGroupKey key) {
		this.currentKey = key;
	}

	/**
	 * Advances to the next queued key after a completed branch and returns updated display rows.
	 *
	 * @param menuList current menu rows.
	 * @return updated menu rows (possibly with next branch entries appended).
	 */
	public List<ModifierListItem> advanceToNextKey(List<ModifierListItem> menuList) {
		List<ModifierListItem> working = new ArrayList<>(menuList);
		// nextKeyIndex is advanced even past the end. processSelection compares it with the list
		// size to tell when all common groups are done.
		if (nextKeyIndex >= getProcessedKeys().size()) {
			nextKeyIndex++;
			return working;
		}
		ModifierViewGroupKey next = getProcessedKeys().get(nextKeyIndex++);
		return finishSelection(next, null, insertSelectedEntries(next, working));
	}

	/**
	 * Serializes currently selected related/common modifiers to JSON.
	 *
	 * @param modifierItems selected modifier tree.
	 * @return JSON representation.
	 */
	public String toJson2(List<ModifierItem> modifierItems) {
		OrderItem orderItemModifier = new OrderItem();
		orderItemModifier.relatedModifiers = collectRequestDtos(modifierItems, true);
		orderItemModifier.commonModifiers = collectRequestDtos(modifierItems, false);
		return JsonUtils.getGson().toJson(orderItemModifier);
	}

	/**
	 * Inserts the cached root subtree after the first row, then the selected entries of every processed key.
	 *
	 * @param menuList current menu rows.
	 * @return updated rows with root context restored.
	 */
	public List<ModifierListItem> prependRootEntries(List<ModifierListItem> menuList) {
		List<ModifierListItem> working = new ArrayList<>(menuList);
		List<ModifierListItem> rootEntries = collectSubtree(keyForName(rootKey));
		// The root rows go after index 0. This needs at least one row in the list, otherwise
		// addAll throws.
		working.addAll(1, rootEntries);
		for (ModifierViewGroupKey key : getProcessedKeys()) {
			working = insertSelectedEntries(key, working);
		}
		// Setting the index past the end stops advanceToNextKey from reopening a common group
		// after the restore.
		nextKeyIndex = getProcessedKeys().size() + 1;
		return working;
	}

	/**
	 * Finds the next unvisited modifier branch starting from a key in depth-first order.
	 *
	 * @param startKey starting key for traversal.
	 * @return next unvisited key, or the last traversed key when all are visited.
	 */
	public ModifierViewGroupKey findNextUnresolved(ModifierViewGroupKey startKey) {
		// Depth-first search. It looks at selected rows first, then their child groups and the
		// following views of those children. When the current key is visited it moves to the
		// group's next view. It returns the first key not yet visited, or the last key it reached.
		ModifierViewGroupKey current = startKey;
		while (true) {
			List<ModifierListItem> entries = getEntries(current);
			if (entries != null) {
				for (ModifierListItem item : entries) {
					if (!item.isSelected()) continue;
					ModifierViewGroupKey childKey = keyForName(item.modifiersId);
					if (hasKey(childKey)) {
						if (!isVisited(childKey)) {
							return childKey;
						}
						ModifierViewGroupKey deep = findNextUnresolved(childKey);
						if (!isVisited(deep)) {
							return deep;
						}
						// deep can be the last view of a branch that is already fully visited. Its
						// following view is tried before the scan moves on to the next selected
						// row.
						ModifierViewGroupKey next = nextKey(deep);
						if (next != null) {
							if (!isVisited(next)) {
								return next;
							}
							deep = findNextUnresolved(next);
							if (!isVisited(deep)) {
								return deep;
							}
						}
					}
				}
			}
			if (isVisited(current)) {
				ModifierViewGroupKey next = nextKey(current);
				if (next != null) {
					current = nextKey(current);
				} else {
					return current;
				}
			} else {
				return current;
			}
		}
	}

	/**
	 * Inserts a key's source entries before the last display row, marks the key visited and makes it current.
	 *
	 * @param key key to append.
	 * @param menuList current display list.
	 * @return updated display list.
	 */
	public List<ModifierListItem> appendKeyEntries(ModifierViewGroupKey key, List<ModifierListItem> menuList) {
		List<ModifierListItem> working = new ArrayList<>(menuList);
		List<ModifierListItem> groupEntries = getEntries(key);
		if (groupEntries == null) {
			return working;
		}
		// Rows go in front of the last row, so the list must not be empty. size() - 1 would
		// otherwise be -1 and throw.
		working.addAll(working.size() - 1, groupEntries);
		markVisited(key);
		setCurrentKey(key);
		return working;
	}

	/**
	 * Returns the next key in the same group sequence (same group key, higher view number).
	 *
	 * @param key current key.
	 * @return next key or null when key is the final segment in that group.
	 */
	public ModifierViewGroupKey nextKey(ModifierViewGroupKey key) {
		TreeSet<Integer> viewNumbers = viewNumbersByName.get(key.groupKey);
		// The group must be registered, because a missing view-number set throws here. Gaps are
		// skipped, so views 0 and 2 make 2 the next view after 0.
		Integer next = viewNumbers.higher(key.viewNumber);
		if (next != null) {
			return new ModifierViewGroupKey(key.groupKey, next);
		}
		return null;
	}

	/**
	 * Appends entries found by logical group name, if present.
	 *
	 * @param groupKey logical group name.
	 * @param menuList current display list.
	 * @return updated display list.
	 */
	public List<ModifierListItem> appendNamedEntries(String groupKey, List<ModifierListItem> menuList) {
		List<ModifierListItem> working = new ArrayList<>(menuList);
		List<ModifierListItem> entries = getEntriesByName(groupKey);
		if (entries == null) {
			return working;
		}
		working.addAll(working.size() - 1, entries);
		markVisited(keyForName(groupKey));
		setCurrentKey(keyForName(groupKey));
		return working;
	}

	/**
	 * Returns the parent key recorded for a specific source key.
	 *
	 * @param key source key.
	 * @return mapped parent key or null.
	 */
	public ModifierViewGroupKey getParentKey(ModifierViewGroupKey key) {
		return parentKeyByName.get(key.groupKey);
	}

	/**
	 * Increments quantity allowance usage on parent key aggregated by child quantities.
	 *
	 * @param childKey child key contributing selected quantity.
	 * @param quantity selected quantity to add.
	 */
	public void incrementQuantity(ModifierViewGroupKey childKey, Integer quantity) {
		// Usage is stored per parent key, so siblings share one allowance. A child without a
		// mapped parent uses the null key.
		ModifierViewGroupKey parentKey = getParentKey(childKey);
		if (quantityByKey.get(parentKey) == null) {
			quantityByKey.put(parentKey, quantity);
		} else {
			quantityByKey.put(parentKey, quantityByKey.get(parentKey) + quantity);
		}
	}

	/**
	 * Returns mapped parent key for a logical group name.
	 *
	 * @param groupName logical source group name.
	 * @return mapped parent key or null.
	 */
	public ModifierViewGroupKey getParentKeyByName(String groupName) {
		return parentKeyByName.get(groupName);
	}

	/**
	 * Exposes all registered group->entry lists.
	 *
	 * @return all mapped entries.
	 */
	public Collection<List<ModifierListItem>> allEntries() {
		return groupsByKey.values();
	}

	/**
	 * Counts the history entries plus one.
	 *
	 * @return history entry count plus one.
	 */
	public int countEntries() {
		// The +1 accounts for the leading row in the display list. With two history rows, summary
		// rows are inserted at index 3.
		List<ModifierListItem> summary = getEntries(historyKey);
		if (summary == null || summary.isEmpty()) {
			return 1;
		}
		return summary.size() + 1;
	}

	/**
	 * Indicates whether all entries in one key block satisfy current group constraints.
	 *
	 * @param key key to evaluate.
	 * @return true when the key group is considered satisfied.
	 */
	public boolean hasSatisfiedEntries(ModifierViewGroupKey key) {
		return isGroupSatisfied(getEntries(key));
	}

	/**
	 * Resolves the sibling-order predecessor key used to continue flattened rendering.
	 *
	 * @param key source key.
	 * @return previous key or null.
	 */
	public ModifierViewGroupKey previousSibling(ModifierViewGroupKey key) {
		// A later view of a group goes after the deepest branch of the view before it. The first
		// view goes after the group's parent instead.
		ModifierViewGroupKey root = keyForName(key.groupKey);
		if (!root.equals(key)) {
			return findLastDescendant(lowerKey(key));
		}
		return getParentKey(key);
	}

	/**
	 * Determines whether one parsed group's selected quantities satisfy min/max requirements.
	 *
	 * @param groupItems entries in one rendered key/block.
	 * @return true when all constraints in that block are satisfied locally.
	 */
	public boolean isGroupSatisfied(List<ModifierListItem> groupItems) {
		if (groupItems == null) {
			return false;
		}
		// Only the first row that carries a related modifier or a common group decides the result,
		// using that row's limits. Label rows before it are skipped.
		for (ModifierListItem item : groupItems) {
			if (item.relatedModifier != null) {
				return checkQuantityRange(groupItems, item.relatedModifier.isOptional(), item.relatedModifier.getMinSelections(),
						item.relatedModifier.getMaxSelections());
			}
			if (item.commonModifierGroup != null) {
				return checkQuantityRange(groupItems, item.commonModifierGroup.isOptional(), item.commonModifierGroup.getMinSelections(),
						item.commonModifierGroup.getMaxSelections());
			}
		}
		// This is reached only for lists made entirely of label or summary rows. Such a list is
		// satisfied as soon as any row is selected.
		for (ModifierListItem item : groupItems) {
			if (item.isSelected()) return true;
		}
		return false;
	}

	/**
	 * Returns the lower known view key for a group input key.
	 *
	 * @param key source key.
	 * @return lower key or null when none exists.
	 */
	public ModifierViewGroupKey lowerKey(ModifierViewGroupKey key) {
		TreeSet<Integer> viewNumbers = viewNumbersByName.get(key.groupKey);
		Integer lower = viewNumbers.lower(key.viewNumber);
		if (lower != null) {
			return new ModifierViewGroupKey(key.groupKey, lower);
		}
		return null;
	}

	/**
	 * Gets committed display entries for a key (already flattened in order).
	 *
	 * @param key group key.
	 * @return cached entries or null when not committed yet.
	 */
	public List<ModifierListItem> getCachedEntries(ModifierViewGroupKey key) {
		return cachedByKey.get(key);
	}

	/**
	 * Returns child keys referenced by currently selected entries inside one group key.
	 *
	 * @param key parent key.
	 * @return selected child keys in display order.
	 */
	public List<ModifierViewGroupKey> childKeys(ModifierViewGroupKey key) {
		List<ModifierListItem> entries = getEntries(key);
		List<ModifierViewGroupKey> keys = new ArrayList<>();
		if (entries != null) {
			for (ModifierListItem item : entries) {
				if (!item.isSelected()) {
					continue;
				}
				String id = item.modifiersId;
				if (id != null) {
					keys.add(keyForName(id));
				}
			}
		}
		return keys;
	}

	/**
	 * Collects human-readable labels of all currently selected related and common modifiers.
	 *
	 * @return selected modifier labels for summary rendering.
	 */
	public List<String> collectSelectedLabels() {
		List<String> result = new ArrayList<>();
		// Visited related groups are listed first, then every common group with a quantity above
		// zero. Common groups are skipped in the first loop, so none is listed twice.
		for (ModifierViewGroupKey key : getVisitedKeys()) {
			if (isProcessed(key)) continue;
			List<ModifierListItem> entries = getEntries(key);
			if (entries != null) {
				for (ModifierListItem item : entries) {
					if (item.isSelected()) {
						if (item.relatedModifier != null) {
							MenuRelatedModifierResponseDto modifier = item.relatedModifier;
							result.add(formatModifierLabel(modifier.name, modifier.quantity, item.relatedModifier.price));
						}
					}
				}
			}
		}
		for (ModifierViewGroupKey key : getProcessedKeys()) {
			List<ModifierListItem> entries = getEntries(key);
			for (ModifierListItem item : entries) {
				if (item.type == ModifierListAdapter.ItemType.ITEM_COMMON_MODIFIER_PLURAL || item.type == ModifierListAdapter.ItemType.ITEM_COMMON_MODIFIER) {
					if (item.commonModifier.quantity > 0) {
						result.add(formatModifierLabel(item.commonModifier.name, item.commonModifier.quantity, item.commonModifier.price));
					}
				}
			}
		}
		return result;
	}

	/**
	 * Creates section-label row for a common modifier group selection header.
	 *
	 * @param group common modifier group.
	 * @return group label row.
	 */
	public ModifierListItem buildCommonGroupLabel(MenuCommonModifierGroupResponseDto group) {
		ModifierListItem listItem;
		// getMinSelections is unboxed, so it must be non-null. Equal positive min and max use the
		// single-count format, and a positive range uses the two-value format.
		if (group.getMinSelections() > 0 && group.getMaxSelections() != null && group.getMaxSelections() > 0) {
			if (group.getMinSelections().equals(group.getMaxSelections())) {
				listItem = new ModifierListItem(String.format(Locale.US, ResourceHelper.getString(
						2131952428), group.getMinSelections()));
			} else {
				listItem = new ModifierListItem(String.format(Locale.US, ResourceHelper.getString(
						2131952425), group.getMinSelections(), group.getMaxSelections()));
			}
		} else if (group.getMinSelections() >= 0 && (group.getMaxSelections() == null || group.getMaxSelections() == 0)) {
			if (group.getMinSelections() == 0) {
				listItem = new ModifierListItem("");
			} else {
				listItem = new ModifierListItem(String.format(Locale.US, ResourceHelper.getString(
						2131952424), group.getMinSelections()));
			}
		} else if (group.getMaxSelections() != null) {
			listItem = new ModifierListItem(String.format(Locale.US, ResourceHelper.getString(
					2131952427), group.getMaxSelections()));
		} else {
			listItem = new ModifierListItem(ResourceHelper.getString(2131952426));
		}
		return listItem;
	}

	/**
	 * Creates section-label row for a related modifier group selection header.
	 *
	 * @param group related modifier group.
	 * @return group label row.
	 */
	public ModifierListItem buildRelatedLabel(MenuRelatedModifierResponseDto group) {
		ModifierListItem listItem;
		if (group.getMinSelections() > 0 && group.getMaxSelections() != null && group.getMaxSelections() > 0) {
			if (group.getMinSelections().equals(group.getMaxSelections())) {
				listItem = new ModifierListItem(String.format(Locale.US, ResourceHelper.getString(
						2131952428), group.getMinSelections()));
			} else {
				listItem = new ModifierListItem(String.format(Locale.US, ResourceHelper.getString(
						2131952425), group.getMinSelections(), group.getMaxSelections()));
			}
		} else if (group.getMinSelections() >= 0 && (group.getMaxSelections() == null || group.getMaxSelections() == 0)) {
			if (group.getMinSelections() == 0) {
				listItem = new ModifierListItem("");
			} else {
				listItem = new ModifierListItem(String.format(Locale.US, ResourceHelper.getString(
						2131952424), group.getMinSelections()));
			}
		} else if (group.getMaxSelections() != null) {
			listItem = new ModifierListItem(String.format(Locale.US, ResourceHelper.getString(
					2131952427), group.getMaxSelections()));
		} else {
			listItem = new ModifierListItem(ResourceHelper.getString(2131952426));
		}
		return listItem;
	}

	/**
	 * Builds keyed child-row maps for common modifier groups from menu DTOs.
	 *
	 * @param commonModifier common modifier group source data.
	 * @return map of common group key to generated child rows.
	 */
	public Map<ModifierViewGroupKey, List<ModifierListItem>> buildCommonGroups(List<MenuCommonModifierGroupResponseDto> commonModifier) {
		Map<ModifierViewGroupKey, List<ModifierListItem>> groups = new HashMap<>();
		for (MenuCommonModifierGroupResponseDto commonGroup : commonModifier) {
			List<ModifierListItem> list = new LinkedList<>();
			list.add(new ModifierListItem(commonGroup.name));
			for (MenuCommonModifierResponseDto commonModifierEntry : commonGroup.children) {
				// maxNumberSelections is unboxed here. A value of 0 is treated like "more than
				// one", so both use the plural row type unless the group allows a single choice.
				boolean singleChoice = commonGroup.groupMaxQuantity != null && commonGroup.groupMaxQuantity == 1;
				boolean typeCheck = !singleChoice &&
						(commonModifierEntry.maxNumberSelections > 1 || commonModifierEntry.maxNumberSelections == 0);
				list.add(new ModifierListItem(commonModifierEntry, commonGroup, typeCheck));
				ModifierViewGroupKey key = new ModifierViewGroupKey(commonModifierEntry.modifierId, 0);
				ModifierViewGroupKey value = new ModifierViewGroupKey(commonGroup.modifierGroupId, 0);
				// Each common modifier id maps to its group key. applyItem relies on this mapping
				// to find the group of a saved common modifier.
				mapParentKey(key, value);
			}
			// Only non-empty groups are registered and added to processedKeys. processedKeys
			// therefore lists the common groups in input order, and nextKeyIndex walks through
			// them.
			if (!commonGroup.children.isEmpty()) {
				groups.put(new ModifierViewGroupKey(commonGroup.modifierGroupId, 0), list);
				markProcessed(new ModifierViewGroupKey(commonGroup.modifierGroupId, 0));
			} else {
				Logger.warn("EmptyGroup found");
			}
		}
		return groups;
	}

	/**
	 * Builds keyed related-modifier row groups recursively from menu DTOs.
	 *
	 * @param relatedModifiers root-level related modifier list.
	 * @param relatedKey starting logical key for this recursion branch.
	 * @return map of keys to generated row lists.
	 */
	public Map<ModifierViewGroupKey, List<ModifierListItem>> buildRelatedGroups(List<MenuRelatedModifierResponseDto> relatedModifiers, ModifierViewGroupKey relatedKey) {
		List<ModifierListItem> list = new LinkedList<>();
		Map<ModifierViewGroupKey, List<ModifierListItem>> groups = new HashMap<>();
		if (relatedModifiers == null || relatedModifiers.isEmpty()) {
			return groups;
		}
		// The label comes from the first modifier only, and it is skipped when its text is empty,
		// which is the case for min 0 with no upper bound.
		ModifierListItem labelListItem = buildRelatedLabel(relatedModifiers.get(0));
		if (!TextUtils.isEmpty(labelListItem.sectionLabel)) {
			list.add(labelListItem);
		}
		for (MenuRelatedModifierResponseDto menuRelated : relatedModifiers) {
			// A key built with a null view number takes the first modifier's view number, so the
			// constructor's root key is completed here. This happens before the key is first used
			// in the map, so its hash does not change after insertion.
			if (relatedKey.viewNumber == null) {
				relatedKey.viewNumber = menuRelated.viewNumber;
			} else if (!relatedKey.viewNumber.equals(menuRelated.viewNumber)) {
				putOrAppendGroup(relatedKey, list, groups);
				relatedKey = new ModifierViewGroupKey(relatedKey.groupKey, menuRelated.viewNumber);
				list = new LinkedList<>();
				if (!groups.containsKey(relatedKey)) {
					ModifierListItem sectionLabel = buildRelatedLabel(menuRelated);
					if (!TextUtils.isEmpty(sectionLabel.sectionLabel)) {
						list.add(sectionLabel);
					}
				}
				relatedKey.viewNumber = menuRelated.viewNumber;
			}
			boolean typeCheck = !(menuRelated.groupMaxQuantity != null && menuRelated.groupMaxQuantity == 1) && !(menuRelated.maxQuantity != null && menuRelated.maxQuantity == 1);
			list.add(new ModifierListItem(menuRelated, typeCheck));
			// Each modifier id maps to the key of the block it sits in. getParentKey then resolves
			// quantity allowances and back-navigation for that modifier.
			mapParentKey(new ModifierViewGroupKey(menuRelated.relatedModifierId, relatedKey.viewNumber), relatedKey);
		}
		putOrAppendGroup(relatedKey, list, groups);
		//build sub groups
		for (MenuRelatedModifierResponseDto related : relatedModifiers) {
			if (related.children != null && !related.children.isEmpty()) {
				// A nested group is keyed by its parent's relatedModifierId.
				// keyForName(relatedModifierId) therefore finds the children of a selected
				// modifier. putAll lets the recursion's blocks overwrite same-named keys.
				Map<ModifierViewGroupKey, List<ModifierListItem>> subGroups = buildRelatedGroups(related.children, new ModifierViewGroupKey(related.relatedModifierId, null));
				groups.putAll(subGroups);
			}
		}
		return groups;
	}

	/**
	 * Clears the before-callbacks and returns a copy of supplied menu rows without entries from the specified key.
	 *
	 * @param key group key to exclude.
	 * @param menuList current display list.
	 * @return filtered display list.
	 */
	public List<ModifierListItem> withoutKeyEntries(ModifierViewGroupKey key, List<ModifierListItem> menuList) {
		clearBeforeCallbacks();
		List<ModifierListItem> working = new ArrayList<>(menuList);
		// getEntries must not return null here, because removeAll throws on a null argument.
		working.removeAll(getEntries(key));
		return working;
	}

	/**
	 * Inserts selected entries for a key and updates display ordering/cache metadata.
	 *
	 * @param key key whose selected entries should be inserted.
	 * @param menuList current display list.
	 * @return updated display list.
	 */
	public List<ModifierListItem> insertSelectedEntries(ModifierViewGroupKey key, List<ModifierListItem> menuList) {
		List<ModifierListItem> working = new ArrayList<>(menuList);
		List<ModifierViewModel> selectedModifiers = new ArrayList<>();
		List<ModifierListItem> groupItems = getEntries(key);
		if (groupItems == null || groupItems.isEmpty()) {
			return working;
		}
		for (ModifierListItem item : groupItems) {
			if (item.commonModifier != null && item.commonModifier.quantity > 0) {
				selectedModifiers.add(new ModifierViewModel(item.commonModifier, key, false));
			}
		}
		String groupTitle = groupItems.get(0).sectionLabel;
		// The group header goes first. Its flag is true only when no common modifier in the group
		// has a quantity above zero.
		selectedModifiers.add(0, new ModifierViewModel(key, groupTitle, selectedModifiers.isEmpty()));
		// A pending index set by finishSelection is used once and then reset. Otherwise the rows
		// go after the existing summary rows.
		int insertionIndex = pendingIndex >= 0 ? pendingIndex : countEntries();
		pendingIndex = -1;
		List<ModifierListItem> selectedList = new ArrayList<>();
		for (ModifierViewModel modifierViewModel : selectedModifiers) {
			selectedList.add(new ModifierListItem(modifierViewModel));
			mapParentKey(ModifierListAdapter.historyItemKey, historyKey);
		}
		working.addAll(insertionIndex, selectedList);
		// Summary rows are recorded under historyKey too, so countEntries and removeEntries stay
		// consistent with the display list.
		getEntries(historyKey).addAll(selectedList);
		putCachedEntries(key, selectedList);
		return working;
	}

	/**
	 * Indicates whether the entire selection tree can be considered complete.
	 *
	 * @return true when all keys are resolved and traversal has no remaining unresolved branch.
	 */
	public boolean isComplete() {
		if (allKeysResolved()) {
			return true;
		}
		// Every visited key must satisfy its limits. After that, completion holds if every
		// registered group except history was visited, or if the depth-first search from the root
		// ends back inside the root group.
		for (ModifierViewGroupKey key : visitedKeys) {
			if (!hasSatisfiedEntries(key)) {
				return false;
			}
		}
		ModifierViewGroupKey root = keyForName(rootKey);
		return visitedKeys.size() == (groupsByKey.containsKey(historyKey) ? groupsByKey.size() - 1 : groupsByKey.size()) ||
				root != null && findNextUnresolved(root).groupKey.equals(rootKey);
	}

	/**
	 * Adds a key to the processed-key list.
	 *
	 * @param key group key to add.
	 */
	public void markProcessed(ModifierViewGroupKey key) {
		processedKeys.add(key);
	}

	/**
	 * Indicates whether a key is in the processed-key list.
	 *
	 * @param key key to check.
	 * @return true when the key has been added to the processed-key list.
	 */
	public Boolean isProcessed(ModifierViewGroupKey key) {
		return processedKeys.contains(key);
	}

	/**
	 * Inserts selected related modifier entries, or a fallback row when none is selected.
	 *
	 * @param key related-group parent key.
	 * @param menuList current display list.
	 * @return updated display list.
	 */
	public List<ModifierListItem> insertRelatedEntries(ModifierViewGroupKey key, List<ModifierListItem> menuList) {
		List<ModifierListItem> working = new ArrayList<>(menuList);
		List<ModifierViewModel> selectedModifiers = new ArrayList<>();
		// Only the first selected row is flagged as the start of its group.
		boolean firstInGroup = true;
		for (ModifierListItem item : getEntries(key)) {
			if (item.relatedModifier != null && item.relatedModifier.selected) {
				selectedModifiers.add(new ModifierViewModel(item.relatedModifier, key, firstInGroup));
				firstInGroup = false;
			}
		}
		List<ModifierListItem> selectedList = new ArrayList<>();
		if (!selectedModifiers.isEmpty()) {
			ModifierViewGroupKey previousKey = previousSibling(key);
			int insertionIndex;
			if (previousKey != null) {
				List<ModifierListItem> previousList = getCachedEntries(previousKey);
				// Rows go directly after the last cached row of the previous sibling. That sibling
				// must already have cached rows and still be in the list. If the row is missing,
				// indexOf gives -1 and the insert lands at 0.
				insertionIndex = working.indexOf(previousList.get(previousList.size() - 1)) + 1;
				Logger.debug("used previous key");
			} else {
				insertionIndex = pendingIndex >= 0 ? pendingIndex : countEntries();
			}
			pendingIndex = -1;

			for (ModifierViewModel modifierViewModel : selectedModifiers) {
				selectedList.add(new ModifierListItem(modifierViewModel));
				mapParentKey(ModifierListAdapter.historyItemKey, historyKey);
			}
			working.addAll(insertionIndex, selectedList);
			getEntries(historyKey).addAll(selectedList);
			putCachedEntries(key, selectedList);
			return working;
		}
		// With nothing selected, a single placeholder row stands in for the group so the branch
		// still shows in the summary.
		return insertFallbackEntry(key, working);
	}

	/**
	 * Checks whether a key contains plural-style modifiers.
	 *
	 * @param key key to inspect.
	 * @return true when plural handling is needed.
	 */
	public boolean hasPluralModifiers(ModifierViewGroupKey key) {
		for (ModifierListItem item : getEntries(key)) {
			if (item.type == ModifierListAdapter.ItemType.ITEM_COMMON_MODIFIER_PLURAL ||
					(item.relatedModifier != null && (item.relatedModifier.getMaxSelections() == null ||
							item.relatedModifier.getMaxSelections() != null && (item.relatedModifier.getMaxSelections() == 0 || item.relatedModifier.getMaxSelections() > 1)))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Marks a key as visited during traversal.
	 *
	 * @param key visited key.
	 */
	public void markVisited(ModifierViewGroupKey key) {
		visitedKeys.add(key);
	}

	/**
	 * Checks whether cached display entries already exist for a key.
	 *
	 * @param key key to check.
	 * @return true when cache contains the key.
	 */
	public boolean hasCachedEntries(ModifierViewGroupKey key) {
		return cachedByKey.containsKey(key);
	}

	/**
	 * Increments parent quantity usage count for a child key.
	 *
	 * @param childKey child key contributing one selection.
	 */
	public void incrementCount(ModifierViewGroupKey childKey) {
		ModifierViewGroupKey parentKey = getParentKey(childKey);
		if (quantityByKey.get(parentKey) == null) {
			quantityByKey.put(parentKey, one);
		} else {
			quantityByKey.put(parentKey, quantityByKey.get(parentKey) + one);
		}
	}

	/**
	 * Checks whether a key holds an optional related modifier or a common modifier.
	 *
	 * @param key key to inspect.
	 * @return true when such an entry exists.
	 */
	public boolean hasRequiredModifier(ModifierViewGroupKey key) {
		for (ModifierListItem item : getEntries(key)) {
			// True for a row whose modifier is optional, or for any common modifier row.
			// applyItemModifiers uses this to allow a group with no saved selection.
			if (item.relatedModifier != null && item.relatedModifier.isOptional()) {
				return true;
			}
			if (item.commonModifier != null) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Inserts a fallback summary row when a key has no explicit selected entries.
	 *
	 * @param key fallback key.
	 * @param menuList current display list.
	 * @return updated display list.
	 */
	public List<ModifierListItem> insertFallbackEntry(ModifierViewGroupKey key, List<ModifierListItem> menuList) {
		List<ModifierListItem> working = new ArrayList<>(menuList);
		ModifierListItem fallback = new ModifierListItem(new ModifierViewModel(key));
		List<ModifierListItem> selectedList = new ArrayList<>();
		selectedList.add(fallback);
		int insertionIndex = pendingIndex >= 0 ? pendingIndex : countEntries();
		pendingIndex = -1;
		working.add(insertionIndex, fallback);
		getEntries(historyKey).add(fallback);
		// The cache is keyed by the placeholder's own group key, not by the key passed in.
		putCachedEntries(fallback.orderItemModifier.key, selectedList);
		mapParentKey(ModifierListAdapter.historyItemKey, historyKey);
		return working;
	}

	/**
	 * Checks whether a named group holds an optional related modifier or a common modifier.
	 *
	 * @param groupKey logical group name.
	 * @return true when such an entry exists for that group.
	 */
	public boolean hasRequiredNamedModifier(String groupKey) {
		for (ModifierListItem item : getEntriesByName(groupKey)) {
			if (item.relatedModifier != null && item.relatedModifier.isOptional()) {
				return true;
			}
			if (item.commonModifier != null) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Registers a callback run by {@link #runAfterCallbacks()}.
	 *
	 * @param callback completion listener.
	 */
	public void addAfterCallback(Callback2 callback) {
		afterCallbacks.add(callback);
	}

	/**
	 * Checks whether every visited key is processed, satisfied, or has cached entries.
	 *
	 * @return true when traversal has no broken/empty visited branches.
	 */
	public boolean allSelected() {
		for (ModifierViewGroupKey key : getVisitedKeys()) {
			if (isProcessed(key)) continue;
			// A visited related key passes when its limits hold, or when it already has committed
			// summary rows. Common groups are not checked here.
			if (!hasSatisfiedEntries(key) && (getCachedEntries(key) == null || getCachedEntries(key).isEmpty())) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Registers a callback run by {@link #runBeforeCallbacks()}.
	 *
	 * @param callback before-callback listener.
	 */
	public void addBeforeCallback(Callback2 callback) {
		beforeCallbacks.add(callback);
	}

	/**
	 * Indicates whether a key has already been visited during interactive traversal.
	 *
	 * @param key key to check.
	 * @return true when key has been visited.
	 */
	public Boolean isVisited(ModifierViewGroupKey key) {
		return visitedKeys.contains(key);
	}

	/**
	 * Applies an order item (related + common modifiers) onto the tracked state graph.
	 *
	 * @param orderItem selected item payload.
	 * @param relatedRootKey root key for related-modifier traversal.
	 * @return true when state mutation succeeds.
	 */
	public boolean applyItem(OrderItem orderItem, ModifierViewGroupKey relatedRootKey) {
		boolean result = applyItemModifiers(orderItem, relatedRootKey);
		if (result) {
			// Saved common modifiers are applied only after the related tree replays without a
			// failure. Each one is found by the group key stored in buildCommonGroups.
			if (orderItem.commonModifiers != null) {
				for (OrderingModifierRequestDto commonModifier : orderItem.commonModifiers) {
					ModifierViewGroupKey key = getParentKeyByName(commonModifier.modifierId);
					markVisited(key);
					ModifierListItem modifierEntry = null;
					// The id must map to a registered group, because getEntries would return null
					// and the loop would throw.
					for (ModifierListItem commonKey : getEntries(key)) {
						if (commonKey.commonModifier != null && commonModifier.modifierId.equalsIgnoreCase(commonKey.commonModifier.modifierId)) {
							modifierEntry = commonKey;
							break;
						}
					}
					if (modifierEntry != null) {
						modifierEntry.setSelected(true);
						modifierEntry.commonModifier.quantity = commonModifier.quantity;
					}
				}
			}
		}
		return result;
	}

	/**
	 * Runs all after-callbacks in registration order.
	 */
	public void runAfterCallbacks() {
		for (Callback2 callback : afterCallbacks) {
			callback.call();
		}
	}

	/**
	 * Finalizes one selection interaction and computes insertion position for selected entries.
	 *
	 * @param key key being finalized.
	 * @param source optional source row used as placement fallback.
	 * @param menuList current display list.
	 * @return updated display list.
	 */
	public List<ModifierListItem> finishSelection(ModifierViewGroupKey key, ModifierListItem source, List<ModifierListItem> menuList) {
		List<ModifierListItem> working = new ArrayList<>(menuList);
		inProgress = true;
		// History quantity usage is cleared first. The previous key is then dropped from the
		// display, and its state is reset only if it was never committed to the cache.
		resetCounts(historyKey);
		ModifierViewGroupKey previous = getCurrentKey();
		if (previous != null) {
			if (!hasCachedEntries(previous)) {
				resetCounts(previous);
				unmarkVisited(previous);
			}
			working = withoutKeyEntries(previous, working);
		}
		// The key is unmarked here and marked again by appendKeyEntries, so reopening a group
		// leaves it visited.
		unmarkVisited(key);
		List<ModifierListItem> menu = appendKeyEntries(key, working);
		ModifierListItem selectedEntry = findSelectedEntry(key);
		if (selectedEntry != null) {
			selectedEntry.setSelected(true);
			// The pending index makes the next insert land where the reopened group's selected row
			// sits. If no row is selected, the position of source is used instead, and a source
			// not found in the list gives -1, which means "not set".
			pendingIndex = menu.indexOf(selectedEntry);
			return menu;
		}
		pendingIndex = menu.indexOf(source);
		return menu;
	}

	/**
	 * Checks whether a key can still contribute quantity against its parent allowance.
	 *
	 * @param key child key.
	 * @param maxQuantity parent maximum quantity, if defined.
	 * @return true when additional quantity can be selected.
	 */
	public boolean isQuantityAvailable(ModifierViewGroupKey key, Integer maxQuantity) {
		ModifierViewGroupKey parentKey = getParentKey(key);
		// No recorded usage, a null max or a max of 0 all count as unlimited. With max 3 and usage
		// 2 one more is allowed, and with usage 3 none is.
		return quantityByKey.get(parentKey) == null ||
				maxQuantity == null ||
				maxQuantity == 0 ||
				quantityByKey.get(parentKey) < maxQuantity;
	}

	/**
	 * Processes one selection pass for a group: updates state and advances branch navigation.
	 *
	 * @param source related entry selected by the user, if any.
	 * @param groupKey currently selected view key.
	 * @param menuList current display list.
	 * @param boolItem consumer for boolean navigation callback.
	 * @param keyItem consumer for key navigation callback.
	 * @return updated display list.
	 */
	public List<ModifierListItem> processSelection(ModifierListItem source,
												   ModifierViewGroupKey groupKey,
												   List<ModifierListItem> menuList,
												   ItemOwner<Boolean> boolItem,
												   ItemOwner<ModifierViewGroupKey> keyItem) {
		List<ModifierListItem> working = new ArrayList<>(menuList);
		setCurrentKey(null);
		// Counts are reset only for single-choice related groups, and not while finishSelection is
		// reopening a group.
		if (!isProcessed(groupKey) && !hasPluralModifiers(groupKey) && !inProgress) {
			resetCounts(groupKey);
		}
		// Branches of children that are no longer selected are removed before the next unresolved
		// key is searched for.
		working = resolveRelatedEntries(groupKey, childKeys(groupKey), working);
		if (source != null) {
			source.setSelected(true);
		}

		inProgress = false;
		// The search always starts from the root, so the first unvisited branch anywhere in the
		// tree is opened next.
		ModifierViewGroupKey next = findNextUnresolved(keyForName(rootKey));
		List<ModifierListItem> nextList = getEntries(next);
		if (!isVisited(next) && nextList != null) {
			working = withoutKeyEntries(groupKey, working);
			working = insertRelatedEntries(groupKey, working);
			keyItem.accept(next);
			working = appendKeyEntries(next, working);
			// The flag is true while a reopen is in progress or when the next group accepts no
			// selection.
			boolItem.accept(inProgress || hasRequiredModifier(next));
			return working;
		} else {
			working = withoutKeyEntries(groupKey, working);
			if (processedKeys.contains(groupKey)) {
				working = insertSelectedEntries(groupKey, working);
			} else {
				working = insertRelatedEntries(groupKey, working);
			}
			// When the related tree is done, the common groups are offered one by one in
			// processedKeys order.
			if (allSelected()) {
				List<ModifierListItem> groups = new ArrayList<>();
				for (ModifierViewGroupKey modifierItem : getProcessedKeys()) {
					groups.addAll(getEntries(modifierItem));
				}
				if (!groups.isEmpty()) {
					if (nextKeyIndex < getProcessedKeys().size()) {
						for (ModifierListItem item : groups) {
							if (item.commonModifierGroup != null) {
								// The flag tells whether the next common group may be left empty.
								boolItem.accept(item.commonModifierGroup.getMinSelections() == 0);
								keyItem.accept(getProcessedKeys().get(nextKeyIndex));
								break;
							}
						}
					}
					return advanceToNextKey(working);
				}
				// With no common rows at all, the index is still advanced so the flow counts as
				// finished.
				nextKeyIndex++;
				return working;
			}
		}
		return working;
	}

	/**
	 * Removes all currently registered before-callbacks.
	 */
	public void clearBeforeCallbacks() {
		beforeCallbacks.clear();
	}

	/**
	 * Runs all before-callbacks in registration order.
	 */
	public void runBeforeCallbacks() {
		for (Callback2 callback : beforeCallbacks) {
			callback.call();
		}
	}

	/**
	 * Clears selection and quantity of a key's entries and removes the key's quantity usage.
	 *
	 * @param key key to be reset.
	 */
	public void resetCounts(ModifierViewGroupKey key) {
		if (getEntries(key) != null) {
			for (ModifierListItem item : getEntries(key)) {
				item.setSelected(false);
				item.setQuantity(0);
			}
			removeCount(key);
		}
	}

	/**
	 * Checks whether a group key is registered in the state graph.
	 *
	 * @param key key to check.
	 * @return true when key is present.
	 */
	public Boolean hasKey(ModifierViewGroupKey key) {
		return groupsByKey.containsKey(key);
	}

	/**
	 * Stores one parent-child key relation.
	 *
	 * @param childKey source child key.
	 * @param parentKey parent key.
	 */
	public void mapParentKey(ModifierViewGroupKey childKey, ModifierViewGroupKey parentKey) {
		parentKeyByName.put(childKey.groupKey, parentKey);
	}

	/**
	 * Returns source entries registered for a key in the source map.
	 *
	 * @param key group key.
	 * @return source entry list or null.
	 */
	public List<ModifierListItem> getEntries(ModifierViewGroupKey key) {
		return groupsByKey.get(key);
	}

	/**
	 * Stores committed display entries for a key.
	 *
	 * @param key display key.
	 * @param menuList entries to cache.
	 */
	public void putCachedEntries(ModifierViewGroupKey key, List<ModifierListItem> menuList) {
		cachedByKey.put(key, menuList);
	}

	/**
	 * Returns source entries for the lowest registered view number of a named group.
	 *
	 * @param groupName logical group name.
	 * @return entries for that view or null.
	 */
	public List<ModifierListItem> getEntriesByName(String groupName) {
		if (viewNumberByName.get(groupName) != null) {
			return groupsByKey.get(new ModifierViewGroupKey(groupName, viewNumberByName.get(groupName)));
		} else {
			return null;
		}
	}

	/**
	 * Removes source and cached entries of a key and of each following view number of the same group.
	 *
	 * @param key starting key.
	 * @param menuList current display list.
	 * @return updated display list.
	 */
	public List<ModifierListItem> propagateSelection(ModifierViewGroupKey key, List<ModifierListItem> menuList) {
		List<ModifierListItem> working = new ArrayList<>(menuList);
		while (hasKey(key)) {
			working = removeEntries(key, removeKeyEntries(key, working));
			// Steps one view number at a time and stops at the first gap. A group with views 0 and
			// 2 therefore only clears view 0, unlike nextKey, which skips gaps.
			key = new ModifierViewGroupKey(key.groupKey, key.viewNumber + 1);
		}
		return working;
	}

	/**
	 * Returns the processed-key list.
	 *
	 * @return processed keys.
	 */
	public List<ModifierViewGroupKey> getProcessedKeys() {
		return processedKeys;
	}

	/**
	 * Removes all cached entries associated with a specific key and returns updated display list.
	 *
	 * @param key key whose cache should be removed.
	 * @param menuList current display list.
	 * @return updated display list without cached entries for key.
	 */
	public List<ModifierListItem> removeEntries(ModifierViewGroupKey key, List<ModifierListItem> menuList) {
		List<ModifierListItem> working = new ArrayList<>(menuList);
		List<ModifierListItem> cachedEntries = getCachedEntries(key);
		if (cachedEntries != null && !cachedEntries.isEmpty()) {
			working.removeAll(cachedEntries);
			// Cached rows are also removed from the history list, so countEntries stays in step
			// with the display.
			getEntries(historyKey).removeAll(cachedEntries);
			removeCachedKey(key);
		}
		return working;
	}

	/**
	 * Returns the most recently active key during selection interactions.
	 *
	 * @return current key or null.
	 */
	public ModifierViewGroupKey getCurrentKey() {
		return currentKey;
	}

	/**
	 * Removes a key from visited traversal set.
	 *
	 * @param key key to unmark.
	 */
	public void unmarkVisited(ModifierViewGroupKey key) {
		visitedKeys.remove(key);
	}

	/**
	 * Builds summary text from either explicit modifier trees or collected selected labels.
	 *
	 * @param modifierItems selected modifier tree, or empty to use visited state labels.
	 * @return newline-separated summary text.
	 */
	// Collect all selected modifiers and return formatted string
	public String buildSummary(List<ModifierItem> modifierItems) {
		// An empty or missing tree falls back to labels collected from the traversal state.
		List<String> selectedMods = CryptoUtils.isCollectionEmpty(modifierItems) ? collectSelectedLabels() : collectModifierNames(modifierItems);
		StringBuilder builder = new StringBuilder();
		String separator = "";
		for (String str : selectedMods) {
			builder.append(separator).append(str);
			// Labels are joined with newlines, with no separator before the first or after the
			// last. An empty selection gives an empty string.
			separator = "\n";
		}
		return builder.toString();
	}

	/**
	 * Removes parent quantity-allowance usage for a key.
	 *
	 * @param key key whose usage should be removed.
	 */
	public void removeCount(ModifierViewGroupKey key) {
		quantityByKey.remove(key);
	}

	/**
	 * Builds a key with the lowest registered view number for a logical group name.
	 *
	 * @param groupName logical group name.
	 * @return matching key or null.
	 */
	public ModifierViewGroupKey keyForName(String groupName) {
		Integer viewNumber = viewNumberByName.get(groupName);
		if (viewNumber != null) {
			return new ModifierViewGroupKey(groupName, viewNumber);
		}
		return null;
	}

	/**
	 * Decrements quantity usage for the parent branch associated with the provided key.
	 *
	 * @param childKey key contributing quantity usage.
	 */
	public void decrementQuantity(ModifierViewGroupKey childKey) {
		ModifierViewGroupKey parentKey = getParentKey(childKey);
		Integer quantity = quantityByKey.get(parentKey);
		if (quantity != null) {
			// The count never goes below 0. A parent with no recorded usage stays without an
			// entry.
			if (quantity < 1) {
				quantity = 0;
			} else {
				quantity--;
			}
			quantityByKey.put(parentKey, quantity);
		}
	}

	/**
	 * Removes a previously registered after-callback.
	 *
	 * @param callback callback to remove.
	 */
	public void removeAfterCallback(Callback2 callback) {
		afterCallbacks.remove(callback);
	}

	/**
	 * Returns visited decision keys encountered during selection traversal.
	 *
	 * @return visited keys.
	 */
	public Collection<ModifierViewGroupKey> getVisitedKeys() {
		return visitedKeys;
	}

	/**
	 * Removes a previously registered before-callback.
	 *
	 * @param callback callback to remove.
	 */
	public void removeBeforeCallback(Callback2 callback) {
		beforeCallbacks.remove(callback);
	}

	/**
	 * Returns the highest view key registered for a group name.
	 *
	 * @param groupKey logical group name.
	 * @return latest key for that group or null.
	 */
	public ModifierViewGroupKey lastViewKey(String groupKey) {
		TreeSet<Integer> viewNumbers = viewNumbersByName.get(groupKey);
		if (viewNumbers != null) {
			return new ModifierViewGroupKey(groupKey, viewNumbers.last());
		} else {
			return null;
		}
	}

	/**
	 * Removes a key's cached entries and, for the first visited child key not in the kept list,
	 * recursively removes that child's branch from the working list.
	 *
	 * @param key root related-group key being resolved.
	 * @param visited child keys whose branches are kept.
	 * @param menuList current display list.
	 * @return updated display list.
	 */
	public List<ModifierListItem> resolveRelatedEntries(ModifierViewGroupKey key,
														List<ModifierViewGroupKey> visited,
														List<ModifierListItem> menuList) {
		List<ModifierListItem> working = new ArrayList<>(menuList);
		List<ModifierListItem> sourceEntries = getEntries(key);
		List<ModifierListItem> filtered = removeEntries(key, working);
		if (sourceEntries != null) {
			// Only the first child branch that is visited but not in the kept list is removed. The
			// method returns right after clearing that branch, its descendants and its following
			// views.
			for (ModifierListItem item : sourceEntries) {
				if (item.type == ModifierListAdapter.ItemType.ITEM_RELATED_MODIFIER ||
						item.type == ModifierListAdapter.ItemType.ITEM_RELATED_MODIFIER_PLURAL) {
					ModifierViewGroupKey childKey = keyForName(item.relatedModifier.relatedModifierId);
					if (isVisited(childKey) && !visited.contains(childKey)) {
						return propagateSelection(childKey, resolveRelatedEntries(childKey, new ArrayList<>(), filtered));
					}
				}
			}
		}
		return filtered;
	}

	/** The registered group entry lists, under the name the modifier list adapter uses. */
	public Collection<List<ModifierListItem>> getEntryGroups() {
		return allEntries();
	}
}
