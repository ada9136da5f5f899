/*
 * Drives a RecyclerView of modifier choices for one order item. The visible rows live in `items`,
 * and all selection rules are delegated to a ModifierSelectionState built from the related
 * modifiers, common modifier groups and award info. The constructor adds start and end marker
 * rows, then either replays a previously added order item or resets to the first group. Row clicks
 * reach onItemClick, onModifierClicked or selectModifier, which ask the selection state for a new
 * row list and pass it to dispatchDiff. After changes the adapter recomputes a spacer height from
 * the fragment's view height and sets the fragment's primary and secondary action states.
 * getTotalPrice, getRelatedModifiers, getCommonModifiers and toJson3 read the finished selection
 * back out.
 */
package com.mirotra.customer.core.store.adapters;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.mirotra.customer.core.common.adapters.BaseViewHolder;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.helpers.ImageLoader;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.misc.ImageLoadCallback;
import com.mirotra.customer.core.common.models.AvailableCurrency;
import com.mirotra.customer.core.common.network.misc.JsonUtils;
import com.mirotra.customer.core.common.views.ScalingButton;
import com.mirotra.customer.core.order.network.dtos.OrderItem;
import com.mirotra.customer.core.order.network.dtos.OrderingModifierRequestDto;
import com.mirotra.customer.core.store.fragments.ModifiersFragment;
import com.mirotra.customer.core.store.misc.ModifierListItem;
import com.mirotra.customer.core.store.network.dtos.ImageDto;
import com.mirotra.customer.core.store.network.dtos.MenuCommonModifierGroupResponseDto;
import com.mirotra.customer.core.store.network.dtos.MenuCommonModifierResponseDto;
import com.mirotra.customer.core.store.network.dtos.MenuItemAwardInfoDto;
import com.mirotra.customer.core.store.network.dtos.MenuRelatedModifierResponseDto;
import ordering.modifiers.ModifierSelectionState;
import app.modifier.ModifierViewGroupKey;
import app.modifier.ModifierViewModel;
import callbacks.Callback0;
import misc.GiftItemVisitor;
import callbacks.ItemOwner;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Row ids come from each row's hashCode with stable ids turned on, so equal rows share an id and
 * keep their views across diffs.
 */
public class ModifierListAdapter extends RecyclerView.Adapter {
    /**
     * Used only to scroll to a row index, always with an offset of a quarter of itemHeight.
     */
    private final GiftItemVisitor scroller;
    private final ModifiersFragment fragment;
    public static final ModifierViewGroupKey historyItemKey = new ModifierViewGroupKey("historyItem", 0);
    /**
     * Not final because the constructor swaps in a fresh state when replaying an added item fails.
     */
    private ModifierSelectionState selection;
    /**
     * The row list currently shown; dispatchDiff replaces it with a whole new list, and only
     * buildItems appends to it in place.
     */
    private List<ModifierListItem> items;
    /**
     * Pixel height of one modifier row, used for spacer sizing and scroll offsets; seeded from a
     * dimension resource, and the toggle row holders overwrite it with a measured height only
     * while it is still zero.
     */
    private int itemHeight;
    /**
     * Starts at zero and is filled once by the first laid-out SectionViewHolder, so height
     * calculations made before that subtract no header.
     */
    private int headerHeight;
    private final AvailableCurrency currency;
    /**
     * Row height used in place of itemHeight when the group being measured is the history group.
     */
    private final int sectionHeight;
    /**
     * Last height handed to the listener after clamping; the list end row also reads it directly
     * when bound.
     */
    private int listHeight;
    /**
     * Set by the bound list end row to its own setMinimumHeight, so each setListHeight call
     * resizes that spacer live; cleared by clearListener.
     */
    private ItemOwner listHeightListener;
    Activity activity;



    /**
     * With addedItem present, the item is replayed into the "rootKey" group. If applyItem reports
     * failure, the selection is rebuilt so no partial replay remains, and the adapter falls back
     * to restoreInitialState(false). buildItems runs only after the final selection object is
     * chosen, because it sorts that object's entry groups. Stable ids are switched on last, while
     * no observer is attached yet.
     */
    public ModifierListAdapter(Activity context, List<MenuRelatedModifierResponseDto> relatedModifiers, List<MenuCommonModifierGroupResponseDto> commonModifierGroups, GiftItemVisitor scroller, ModifiersFragment fragment, AvailableCurrency currency, OrderItem addedItem, List<MenuItemAwardInfoDto> awardsInfoList) {
        this.scroller = scroller;
        this.fragment = fragment;

        itemHeight = context.getResources().getDimensionPixelSize(2131165861);
        sectionHeight = context.getResources().getDimensionPixelSize(2131165862);
        this.currency = currency;
        items = new ArrayList<>();
        this.activity = context;
        selection = new ModifierSelectionState(relatedModifiers, commonModifierGroups, awardsInfoList);
        if (addedItem != null) {
            // True when the stored order item could be applied to the fresh selection state.
            boolean recreated = selection.applyItem(addedItem, selection.keyForName("rootKey"));

            if (!recreated)
                selection = new ModifierSelectionState(relatedModifiers, commonModifierGroups, awardsInfoList);

            buildItems();

            if (recreated) {
                filterExpandedItems();
                updateHeightForKey("rootKey");
                // Example: with 3 processed keys, nextKeyIndex must be at least 4 for the primary
                // action to be enabled, and every group must be selected.
                boolean enabled = selection.allSelected()
                        && (selection.nextKeyIndex - 1 >= selection.getProcessedKeys().size());

                notifyFragmentFlag(enabled);
            } else
                restoreInitialState(false);
        } else {
            buildItems();
            restoreInitialState(true);
        }
        setHasStableIds(true);
    }


    /**
     * Reached from a SelectableItemViewHolder row click. The selection finishes the group with the
     * chosen row and returns the new rows. The secondary action stays enabled while a flow is in
     * progress or the group has a required modifier. The spacer is then sized with one row fewer
     * for that group, and the list scrolls to the index equal to the selection's entry count.
     */
    private void selectModifier(ModifierViewGroupKey key, ModifierListItem selected) {
        List<ModifierListItem> modifiers = selection.finishSelection(key, selected, items);
        notifyFragmentState(selection.inProgress || selection.hasRequiredModifier(key));
        dispatchDiff(items, modifiers);
        updateHeightForGroup(key, true );
        scrollToPosition(selection.countEntries());
    }






    /**
     * First resets the spacer to the full fragment view height. One second later it shrinks it by
     * the history rows, if the history group exists by then. The no-argument Handler binds to the
     * calling thread's Looper, so this must be called on a thread that has one.
     */
    private void updateListHeightDelayed() {
        if (fragment.getView() == null)
            return;

        setListHeight(fragment.getView().getHeight());
        Handler handler = new Handler();
        // The delayed task does not check the fragment view again; updateHeightForGroup does that
        // itself.
        handler.postDelayed(() -> {
            List<ModifierListItem> elements = selection.getEntries(ModifierSelectionState.historyKey);
            if (elements != null) {
                updateHeightForGroup(ModifierSelectionState.historyKey, false);
            }
        }, 1000);
    }

    /**
     * Spacer height = fragment view height - headerHeight - rows * row height. The row height is
     * sectionHeight for the history group and itemHeight for any other group; notUpdated counts
     * one row fewer. Example: view 2000, header 100, 4 entries, item height 150, notUpdated true
     * gives 2000 - 100 - 3 * 150 = 1450. Expects the selection to hold an entry list for key,
     * since the count is read before the view check.
     */
    private void updateHeightForGroup(ModifierViewGroupKey key, boolean notUpdated) {
        int amount = selection.getEntries(key).size();
        if (notUpdated)
            amount--;

        // No view means the fragment has no layout height to measure against, so the stored list
        // height is left as it was.
        if (fragment.getView() == null)
            return;

        int listSize = fragment.getView().getHeight()
                - headerHeight
                - amount * (key.equals(ModifierSelectionState.historyKey) ? sectionHeight : itemHeight);
        setListHeight(listSize);

        Logger.log("list height to set: " + listSize);
    }

    /**
     * Same formula as updateHeightForGroup, but the group is looked up by name with no row
     * subtracted. The history case is detected by comparing the name with the history key's
     * groupKey. An unknown name falls back to the delayed full-height update.
     */
    private void updateHeightForKey(String key) {
        List<ModifierListItem> modifierListItems = selection.getEntriesByName(key);
        if (modifierListItems == null) {
            updateListHeightDelayed();
            return;
        }
        int amount = modifierListItems.size();

        if (fragment.getView() == null)
            return;

        int listSize = fragment.getView().getHeight()
                - headerHeight
                - amount * (key.equals(ModifierSelectionState.historyKey.groupKey) ? sectionHeight : itemHeight);
        setListHeight(listSize);

        Logger.log("list height to set: " + listSize);
    }

    /**
     * An index within 0..getItemCount()-1 is scrolled to directly. Otherwise the second-to-last
     * row is used, since the last row is the list end marker. Its parent group is found, and the
     * list scrolls to the row just before that group's entries, counted back from the end.
     * Example: 12 rows and a parent group of 4 entries give position 12 - 4 - 1 = 7.
     */
    private void scrollToPosition(int entriesCount) {
        if (entriesCount < getItemCount() && entriesCount >= 0)
            scroller.scrollTo(entriesCount, itemHeight / 4);
        else {
            // Out of range: scroll to the parent group of the last modifier instead
            ModifierListItem temp = items.get(items.size() - 2);
            ModifierViewGroupKey viewGroupKey = new ModifierViewGroupKey(temp.modifiersId, temp.viewNumber);
            ModifierViewGroupKey parentKey = selection.getParentKey(viewGroupKey);
            List<ModifierListItem> listItems = selection.getEntries(parentKey);
            int position = getItemCount() - listItems.size() - 1;
            scroller.scrollTo(position, itemHeight / 4);
        }
    }

    /**
     * Moves the selection on to its next group and shows that group's rows. The secondary action
     * reflects whether the new group is already satisfied.
     */
    private void reloadItems() {
        List<ModifierListItem> list = selection.advanceToNextKey(items);
        notifyFragmentState(selection.isGroupSatisfied(list));
        dispatchDiff(items, list);

    }

    /**
     * The primary action's enabled state is set only from here.
     */
    private void notifyFragmentFlag(boolean enabled) {
        fragment.setPrimaryEnabled(enabled);
    }

    /**
     * Runs only when a history group exists; the rows become the current rows with the root
     * entries placed in front by the selection.
     */
    private void filterExpandedItems() {
        if (selection.getEntries(ModifierSelectionState.historyKey) != null ) {
            List<ModifierListItem> list = selection.prependRootEntries(items);
            dispatchDiff(items, list);
        }
    }

    /**
     * If the "rootKey" group has entries, those rows are shown and the spacer is sized by them.
     * Otherwise the processed key at nextKeyIndex is taken as the first group, the spacer is sized
     * for it (left counts one row fewer) and the selection advances. In that path nextKeyIndex
     * must be a valid index into the processed keys.
     */
    private void restoreInitialState(boolean left) {
        if (selection.getEntriesByName("rootKey") != null && !selection.getEntriesByName("rootKey").isEmpty()) {
            applyKeyState("rootKey");
            updateHeightForKey("rootKey");
            return;
        }
        ModifierViewGroupKey firstKey = selection.getProcessedKeys().get(selection.nextKeyIndex);
        updateHeightForGroup(firstKey, left);
        reloadItems();
    }

    /**
     * Appends the named group's entries to the shown rows. The secondary action reflects whether
     * that group has a required modifier; nothing happens for an unknown name.
     */
    private void applyKeyState(String key) {
        if (selection.getEntriesByName(key) != null) {
            List<ModifierListItem> list = selection.appendNamedEntries(key, items);
            dispatchDiff(items, list);
            notifyFragmentState(selection.hasRequiredNamedModifier(key));
        }
    }

    /**
     * The secondary action's enabled state is set only from here.
     */
    private void notifyFragmentState(boolean enabled) {
        fragment.setSecondaryEnabled(enabled);
    }

    /**
     * Adds just two marker rows, start first and end last, through the boolean constructor flag.
     * It also sorts each entry group of the selection in place; the group rows themselves reach
     * the list later through dispatchDiff. Collections.sort is stable, so pairs the comparator
     * ties keep their previous order.
     */
    private void buildItems() {
        ModifierListItem lastItem = new ModifierListItem(false);
        items.add(new ModifierListItem(true));
        for (List<ModifierListItem> entries : selection.getEntryGroups()) {
            // Related modifiers keep their display order; other pairs stay as they are
            Collections.sort(entries, (first, second) -> {
                ItemType type = first.type;
                if (type == ItemType.ITEM_RELATED_MODIFIER && type == second.type) {
                    return first.relatedModifier.displayOrder.compareTo(second.relatedModifier.displayOrder);
                }
                return 0;
            });
        }
        items.add(lastItem);
    }

    private AvailableCurrency getCurrency() {
        return currency;
    }

    /**
     * DiffUtil matches rows by equals and compares their contents with isSameItem. The diff is
     * calculated synchronously on the calling thread, and olds and news are read only during that
     * call.
     */
    private void dispatchDiff(List<ModifierListItem> olds, List<ModifierListItem> news) {
        DiffUtil.DiffResult difUtilResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return olds.size();
            }

            @Override
            public int getNewListSize() {
                return news.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                return olds.get(oldItemPosition).equals(news.get(newItemPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return olds.get(oldItemPosition).isSameItem(news.get(newItemPosition));
            }
        });

        // items must point at the new list before dispatchUpdatesTo, because the notify calls it
        // makes can trigger getItemCount and binding, which read items.
        items = news;
        difUtilResult.dispatchUpdatesTo(this);
    }

    /**
     * Runs the selection's after callbacks. Bound CommonModifierViewHolder rows register there an
     * action that clears their toggle and zeroes their quantity, so this resets every bound common
     * toggle row.
     */
    public void clearState() {
        selection.runAfterCallbacks();
    }





    /**
     * item may be null, as from refreshCurrent. processSelection gets two hooks: one for the
     * secondary action state and one that resizes the spacer for a group with one row fewer. The
     * primary action is enabled only when all groups are selected, nextKeyIndex is past the last
     * processed key, and the selection is complete. Past the last key the spacer is also reset
     * through the delayed update. The list then scrolls to the entry count, or to the top when no
     * current key remains.
     */
    public void onModifierClicked(ModifierListItem item, ModifierViewGroupKey key) {
        List<ModifierListItem> list = selection.processSelection(item, key, items, this::notifyFragmentState, state -> updateHeightForGroup(state, true ));
        notifyFragmentState(selection.isGroupSatisfied(list));
        dispatchDiff(items, list);
        boolean lasElement = selection.allSelected()
                && selection.nextKeyIndex - 1 >= selection.getProcessedKeys().size()
                && selection.isComplete();
        notifyFragmentFlag(lasElement);
        if (selection.allSelected()
                && selection.nextKeyIndex - 1 >= selection.getProcessedKeys().size())
            updateListHeightDelayed();

        if (selection.getCurrentKey() != null)
            scrollToPosition(selection.countEntries());
        else
            scrollToPosition(0);
    }

    /**
     * For a group without plural modifiers the counts are reset first, so the item toggle acts as
     * a single choice. A null item only resets counts. Otherwise the item is flipped, and the
     * secondary action is enabled if the group has a required modifier or the item is now
     * selected.
     */
    public void toggleModifier(ModifierListItem item, ModifierViewGroupKey key) {
        boolean itemSelected = item != null && item.isSelected();
        if (!selection.hasPluralModifiers(key))
            selection.resetCounts(key);
        if (item != null) {
            item.setSelected(!itemSelected);
            notifyFragmentState(selection.hasRequiredModifier(key) || item.isSelected());
        }
    }

    public void refreshCurrent() {
        onModifierClicked(null, selection.getCurrentKey());
    }

    /**
     * Called after every quantity or toggle change in the holders. It refreshes the secondary
     * action for the current group and then runs the before callbacks, which recompute button and
     * toggle enablement in every bound holder that registered one.
     */
    public void updateFooter() {
        notifyFragmentState(selection.hasSatisfiedEntries(selection.getCurrentKey()));
        selection.runBeforeCallbacks();
    }

    /**
     * Three paths. Groups with plural modifiers adjust the count under the item's own key (down if
     * selected, up if not) and flip the item. A flow in progress takes the toggle path. Anything
     * else goes through the full click. Only the last path returns true, and
     * RelatedModifierViewHolder forwards that as its selected flag. item must be non-null on the
     * plural path.
     */
    public boolean onItemClick(ModifierListItem item, ModifierViewGroupKey key) {
        if (selection.hasPluralModifiers(key)) {
            boolean selected = item.isSelected();
            if (selected)
                selection.decrementQuantity(new ModifierViewGroupKey(item.modifiersId, item.viewNumber));
            else
                selection.incrementCount(new ModifierViewGroupKey(item.modifiersId, item.viewNumber));

            item.setSelected(!selected);
            updateFooter();
            return false;
        } else if (selection.inProgress) {
            toggleModifier(item, key);
            return false;
        }
        onModifierClicked(item, key);

        return true;
    }

    public void clearListener() {
        listHeightListener = null;
    }

    /**
     * Heights at or below a minimum dimension resource are replaced by that minimum; nothing is
     * sent when height equals the stored value. Example with a minimum of 200: 900 is sent and
     * stored as 900, and 120 is sent and stored as 200. The listener is optional, and the stored
     * height updates either way.
     */
    public void setListHeight(int height) {
        int defHeight = activity.getResources().getDimensionPixelSize(2131165310);
        if (listHeight != height)
            if (height > defHeight) {
                if (listHeightListener != null) {
                    Logger.log("list height was set: " + height);
                    listHeightListener.onHeightChanged(height);
                }
                listHeight = height;
            } else {
                if (listHeightListener != null) {
                    listHeightListener.onHeightChanged(defHeight);
                    Logger.log("list height was set: " + defHeight);
                }
                listHeight = defHeight;
            }
    }

    /**
     * The field is declared with the raw ItemOwner type, so this setter is where the Integer type
     * argument appears.
     */
    public void setListHeightListener(ItemOwner<Integer> listHeightListener) {
        this.listHeightListener = listHeightListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }



    /**
     * The int hash code is widened to long, so rows that are equal under equals and hashCode get
     * the same id.
     */
    @Override
    public long getItemId(int position) {
        return items.get(position).hashCode();
    }

    /**
     * Returns the ItemType's sequential id; onCreateViewHolder maps it back with getById.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).type.id;
    }

    /**
     * Every holder comes from onCreateViewHolder through an ItemType factory, so each is a
     * ViewHolderBase.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolderBase) holder, position);
    }

    /**
     * The selection builds the summary text; this adapter always passes null as its argument.
     */
    public String getSummary() {
        return selection.buildSummary(null);
    }


    /**
     * Builds a new OrderItem holding only the related and common modifier lists, and serializes it
     * with the shared Gson from JsonUtils. Other OrderItem fields keep their defaults.
     */
    public String toJson3() {
        OrderItem orderItem = new OrderItem();

        orderItem.relatedModifiers = getRelatedModifiers();
        orderItem.commonModifiers = getCommonModifiers();


        return JsonUtils.getGson().toJson(orderItem);
    }

    /**
     * Walks the processed keys and collects common rows of either kind whose quantity is above
     * zero, in key order. Each processed key is expected to have a non-null entry list.
     */
    public List<OrderingModifierRequestDto> getCommonModifiers() {
        List<OrderingModifierRequestDto> result = new ArrayList<>();
        for (ModifierViewGroupKey key : selection.getProcessedKeys()) {
            List<ModifierListItem> items1 = selection.getEntries(key);
            for (ModifierListItem modifier : items1)
                if (modifier.type == ItemType.ITEM_COMMON_MODIFIER_PLURAL || modifier.type == ItemType.ITEM_COMMON_MODIFIER) {
                    if (modifier.commonModifier.quantity > 0)
                    result.add(modifier.commonModifier.toOrderingModifierRequest());
                }
        }
        return result;
    }

    /**
     * Two passes. Visited keys that are not processed add price * quantity for each selected row
     * that carries a related modifier. Processed keys add price * quantity for each common row,
     * single or plural, with a quantity above zero. Both passes use the price field. Example: a
     * related row at 1.50 with quantity 2 and a common row at 0.50 with quantity 3 total 3.00 +
     * 1.50 = 4.50.
     */
    public BigDecimal getTotalPrice() {
        BigDecimal result = BigDecimal.ZERO;
        for (ModifierViewGroupKey key : selection.getVisitedKeys()) {
            if (selection.isProcessed(key))
                continue;

            List<ModifierListItem> items1 = selection.getEntries(key);
            if (items1 == null)
                continue;

            for (ModifierListItem modifier : items1)
                if (modifier.isSelected() && modifier.relatedModifier != null) {
                    result = result.add(modifier.relatedModifier.price.multiply(BigDecimal.valueOf(modifier.relatedModifier.quantity)));
                }
        }

        for (ModifierViewGroupKey key : selection.getProcessedKeys()) {
            List<ModifierListItem> items1 = selection.getEntries(key);
            for (ModifierListItem modifier : items1)
                if (modifier.type == ItemType.ITEM_COMMON_MODIFIER_PLURAL || modifier.type == ItemType.ITEM_COMMON_MODIFIER) {
                    if (modifier.commonModifier.quantity > 0)
                    result = result.add(modifier.commonModifier.price.multiply(BigDecimal.valueOf(modifier.commonModifier.quantity)));
                }
        }

        return result;

    }

    /**
     * Uses the same key filter as the first pass of getTotalPrice. Each selected row yields its
     * modifiersId and related quantity, so selected rows under these keys are expected to carry a
     * relatedModifier.
     */
    public List<OrderingModifierRequestDto> getRelatedModifiers() {
        ArrayList<OrderingModifierRequestDto> result = new ArrayList<>();
        for (ModifierViewGroupKey key : selection.getVisitedKeys()) {
            if (selection.isProcessed(key))
                continue;

            List<ModifierListItem> listItems = selection.getEntries(key);
            if (listItems == null)
                continue;

            for (ModifierListItem modifier : listItems)
                if (modifier.isSelected()) {
                    OrderingModifierRequestDto request = new OrderingModifierRequestDto(modifier.modifiersId, modifier.relatedModifier.quantity);
                    result.add(request);
                }
        }
        return result;
    }




    public void bindViewHolder(ViewHolderBase holder, int position) {
        holder.bind(items.get(position));
    }

    /**
     * Several types share a layout resource but have distinct ids, so each still gets its own
     * holder class.
     */
    @Override
    public ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemType type = ItemType.getById(viewType);
        View itemView = LayoutInflater.from(activity).inflate(type.layoutId, parent, false);
        return type.getViewHolder(itemView, this);
    }

    /**
     * Each constant pairs a layout resource with a factory for its holder class.
     */
    public enum ItemType {
        ITEM_SECTION(2131558785) {
            @Override
            public ViewHolderBase getViewHolder(View itemView, ModifierListAdapter adapter) {
                return new SectionViewHolder(itemView, adapter);
            }
        },
        ITEM_RELATED_MODIFIER(2131558783) {
            @Override
            public ViewHolderBase getViewHolder(View itemView, ModifierListAdapter adapter) {
                return new RelatedModifierViewHolder(itemView, adapter);
            }
        },
        ITEM_RELATED_MODIFIER_PLURAL(2131558781) {
            @Override
            public ViewHolderBase getViewHolder(View itemView, ModifierListAdapter adapter) {
                return new RelatedModifierStepperViewHolder(itemView, adapter);
            }
        },
        ITEM_COMMON_MODIFIER_PLURAL(2131558781) {
            @Override
            public ViewHolderBase getViewHolder(View itemView, ModifierListAdapter adapter) {
                return new CommonModifierStepperViewHolder(itemView, adapter);
            }
        },
        ITEM_COMMON_MODIFIER(2131558783) {
            @Override
            public ViewHolderBase getViewHolder(View itemView, ModifierListAdapter adapter) {
                return new CommonModifierViewHolder(itemView, adapter);
            }
        },
        ITEM_LIST_END(2131558782) {
            @Override
            public ViewHolderBase getViewHolder(View itemView, ModifierListAdapter adapter) {
                return new ListEndViewHolder(itemView, adapter);
            }
        },
        ITEM_LIST_START(2131558782) {
            @Override
            public ViewHolderBase getViewHolder(View itemView, ModifierListAdapter adapter) {
                return new ListStartViewHolder(itemView, adapter);
            }
        },
        ITEM_MODIFIER_GROUP(2131558784) {
            @Override
            public ViewHolderBase getViewHolder(View itemView, ModifierListAdapter adapter) {
                return new SelectableItemViewHolder(itemView, adapter);
            }
        }
        ;

        /**
         * An enum constructor may not read the enum's own non-constant static fields, so the
         * counter lives in this nested class. Constants are constructed in declaration order, so
         * ITEM_SECTION gets 0 and ITEM_MODIFIER_GROUP gets 7.
         */
        private static class IdCounter {
            public static int nextId;
        }

        public int layoutId;
        public int id;

        /**
         * Linear search over all constants; returns null for an unknown id, which
         * onCreateViewHolder does not handle.
         */
        public static ItemType getById(int id) {
            for (ItemType item: ItemType.values()) {
                if (id == item.id)
                    return item;
            }
            return null;
        }

        ItemType(int layoutId) {
            this.layoutId = layoutId;
            this.id = IdCounter.nextId++;
        }

        public abstract ViewHolderBase getViewHolder(View itemView, ModifierListAdapter adapter);
    }

    /**
     * Stepper row for a common modifier. Each step moves the modifier's quantity and its group's
     * quantity together, so the group's count equals the sum of its modifiers' steps.
     */
    public static class CommonModifierStepperViewHolder extends ViewHolderBase {
        ImageView imageView;
        TextView priceText, nameText, weightText, initialText;
        TextView quantityText;
        ScalingButton increaseButton, decreaseButton;
        RelativeLayout rowLayout;
        View itemView;
        ModifierListAdapter adapter;
        private Callback0 refreshAction;

        public CommonModifierStepperViewHolder(View itemView, ModifierListAdapter adapter) {
            super(itemView, adapter);
            this.itemView = itemView;
            this.adapter = adapter;
        }

        @Override
        protected void init() {
            imageView = (ImageView) findView(2131362499);
            priceText = (TextView) findView(2131362506);
            nameText = (TextView) findView(2131362502);
            weightText = (TextView) findView(2131362509);
            initialText = (TextView) findView(2131362505);
            quantityText = (TextView) findView(2131362510);
            increaseButton = (ScalingButton) findView(2131362019);
            decreaseButton = (ScalingButton) findView(2131362020);
            rowLayout = (RelativeLayout) findView(2131362346);
        }

        /**
         * Holders are recycled, so the previous refresh action is removed before a new one is
         * registered. That keeps one before callback per holder, bound to the current item.
         * updateFooter runs during bind, which also runs every registered before callback.
         */
        @Override
        public void bind(final ModifierListItem item) {
            nameText.setText(item.commonModifier.name);
            weightText.setVisibility(item.commonModifier.netWeight != null ? View.VISIBLE : View.GONE);
            if (item.commonModifier.netWeight != null) {
                weightText.setText(CustomerFormatHelper.formatWeight(adapter.activity, item.commonModifier.netWeight, item.commonModifier.uom, item.commonModifier.volumeUom));
            }
            // Assumes the modifier name is non-empty; its first character is shown as a fallback
            // initial.
            initialText.setText(item.commonModifier.name.substring(0, 1));
            priceText.setTextColor(itemView.getContext().getResources().getColor(item.commonModifier.hasPromoPrice() ? 2131100535 : 2131100940));
            priceText.setText(CustomerFormatHelper.formatPrice(item.commonModifier.getEffectivePrice(), adapter.getCurrency(), true));
            quantityText.setText(String.valueOf(item.commonModifier.quantity));

            adapter.updateFooter();

            if (refreshAction != null)
                adapter.selection.removeBeforeCallback(refreshAction);

            increaseButton.setEnabled(canIncrement(item));
            decreaseButton.setEnabled(canDecrement(item));

            refreshAction = () -> {
                increaseButton.setEnabled(canIncrement(item));
                decreaseButton.setEnabled(canDecrement(item));
            };

            adapter.selection.addBeforeCallback(refreshAction);

            increaseButton.setOnClickListener(view -> increment(item));

            decreaseButton.setOnClickListener(view -> decrement(item));

            // The image callback receives initialText, so the initial can be shown or hidden once
            // loading finishes.
            if (imageView.getDrawable() != null && imageView.getDrawable() instanceof BitmapDrawable)
                initialText.setVisibility(View.VISIBLE);

            if (item.commonModifier.image != null && item.commonModifier.image.imageId != null)
                ImageLoader.load(item.commonModifier.image.imageId, itemView.getContext().getResources().getDimensionPixelSize(2131165860), true)
                        .placeholder(2131100953)
                        .error(2131100953)
                        .into(imageView, new ImageLoadCallback(initialText));
            else
                imageView.setImageDrawable(null);


            // The fragment's editor calls back with b true to add one or false to remove one. It
            // is then given the new quantity and whether another can be added. The final true
            // argument differs from the toggle rows, which pass false.
            rowLayout.setOnClickListener(view -> adapter.fragment.updateCartItem(item, (b, callback) -> {
                if (b) {
                    increment(item);
                } else
                    decrement(item);
                callback.onSelectionChanged(item.commonModifier.quantity, canIncrement(item), false);
            }, true));
        }

        /**
         * A maximum of 0 means no per-modifier cap; the group must also allow more. Example:
         * maximum 2 with quantity 2 returns false, while maximum 0 with quantity 5 defers to the
         * group.
         */
        private boolean canIncrement(ModifierListItem item) {
            return (item.commonModifier.quantity < item.commonModifier.maxNumberSelections || item.commonModifier.maxNumberSelections == 0) &&
                    item.commonModifierGroup.canSelectMore();
        }


        /**
         * Both the group's count and this modifier's count must be positive, so neither can go
         * below zero.
         */
        private boolean canDecrement(ModifierListItem item) {
            return item.commonModifierGroup.quantity > 0 && item.commonModifier.quantity > 0;
        }

        /**
         * The group quantity is kept in step with the modifier quantity, and the group stops
         * counting as selected once it reaches zero.
         */
        private void decrement(ModifierListItem item) {
            if (!canDecrement(item)) {
                return;
            }

            item.commonModifier.quantity--;
            item.commonModifierGroup.quantity--;
            if (item.commonModifierGroup.quantity == 0) {
                item.commonModifierGroup.selected = false;
            }

            quantityText.setText(String.valueOf(item.commonModifier.quantity));

            adapter.updateFooter();
        }

        private void increment(ModifierListItem item) {
            if (!canIncrement(item)) {
                return;
            }
            item.commonModifier.quantity++;
            item.commonModifierGroup.quantity++;
            item.commonModifierGroup.selected = true;

            quantityText.setText(String.valueOf(item.commonModifier.quantity));

            adapter.updateFooter();
        }
    }

    /**
     * Single on/off row for a common modifier; selection is tracked through the group's quantity.
     */
    static public class CommonModifierViewHolder extends ViewHolderBase {
        ImageView imageView;
        TextView priceText, nameText, weightText, initialText;
        View toggleView;
        RelativeLayout rowLayout;
        View itemView;
        ModifierListAdapter adapter;
        Callback0 refreshAction;


        public CommonModifierViewHolder(View itemView, ModifierListAdapter adapter) {
            super(itemView, adapter);
            this.adapter = adapter;
            this.itemView = itemView;

            // The listener removes itself first so it fires once. It stores row height plus top
            // and bottom margins into the adapter only if no height was recorded. The layout
            // params must be RecyclerView.LayoutParams.
            itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    if (adapter.itemHeight == 0)
                        adapter.itemHeight = itemView.getHeight()
                                + ((RecyclerView.LayoutParams)itemView.getLayoutParams()).bottomMargin
                                + ((RecyclerView.LayoutParams)itemView.getLayoutParams()).topMargin;
                }
            });

        }

        @Override
        protected void init() {
            imageView = (ImageView) findView(2131362499);
            priceText = (TextView) findView(2131362506);
            nameText = (TextView) findView(2131362502);
            weightText = (TextView) findView(2131362509);
            initialText = (TextView) findView(2131362505);
            toggleView = findView(2131362508);
            rowLayout = (RelativeLayout) findView(2131362346);
        }

        /**
         * The after callback registered here runs on clearState and clears this row's toggle and
         * quantity. The previous action is removed first so a recycled holder keeps only one.
         */
        @Override
        public void bind(final ModifierListItem item) {
            item.clearListener();

            if (refreshAction != null)
                adapter.selection.removeAfterCallback(refreshAction);

            refreshAction = () -> {
                toggleView.setSelected(false);
                item.commonModifier.quantity = 0;
            };

            toggleView.setSelected(item.isSelected());

            adapter.selection.addAfterCallback(refreshAction);

            toggleView.setOnClickListener(view -> toggleCommon(item));

            nameText.setText(item.commonModifier.name);
            weightText.setVisibility(item.commonModifier.netWeight != null ? View.VISIBLE : View.GONE);
            if (item.commonModifier.netWeight != null) {
                weightText.setText(CustomerFormatHelper.formatWeight(adapter.activity, item.commonModifier.netWeight, item.commonModifier.uom, item.commonModifier.volumeUom));
            }

            initialText.setText(item.commonModifier.name.substring(0, 1));

            if (imageView.getDrawable() != null && imageView.getDrawable() instanceof BitmapDrawable)
                initialText.setVisibility(View.VISIBLE);

            if (item.commonModifier.image != null && item.commonModifier.image.imageId != null)
                ImageLoader.load(item.commonModifier.image.imageId, itemView.getContext().getResources().getDimensionPixelSize(2131165860), true)
                        .placeholder(2131100953)
                        .error(2131100953)
                        .into(imageView, new ImageLoadCallback(initialText));
            else
                imageView.setImageDrawable(null);

            priceText.setTextColor(itemView.getContext().getResources().getColor(item.commonModifier.hasPromoPrice() ? 2131100535 : 2131100940));
            priceText.setText(CustomerFormatHelper.formatPrice(item.commonModifier.getEffectivePrice(), adapter.getCurrency(), true));

            rowLayout.setOnClickListener(view -> adapter.fragment.updateCartItem(item, (b, callback) -> {
                toggleCommon(item);
                callback.onSelectionChanged(item.commonModifier.quantity, false, false);
            }, false));
        }

        /**
         * A positive quantity means the row is treated as on and switched off; the group count
         * drops to 0 for a group maximum of 1, otherwise by one. Switching on: when a group with
         * maximum 1 is already full, every bound toggle row is cleared and the group count reset.
         * Then the row is selected if the group is below its maximum, or has no maximum (null or
         * 0). Example: maximum 1 and count 1 give clearState, count 0, then select and count 1;
         * maximum 3 and count 3 change nothing.
         */
        private void toggleCommon(ModifierListItem item) {
            if (item.commonModifier.quantity > 0) {
                // deselect
                item.setSelected(false);
                toggleView.setSelected(false);

                if (item.commonModifierGroup.getGroupMaxQuantity() != null && item.commonModifierGroup.getGroupMaxQuantity() == 1)
                    item.commonModifierGroup.quantity = 0;
                else
                    item.commonModifierGroup.quantity--;

            } else {
                if (item.commonModifierGroup.getGroupMaxQuantity() != null && item.commonModifierGroup.getGroupMaxQuantity() == 1 && item.commonModifierGroup.quantity >= item.commonModifierGroup.groupMaxQuantity) {
                    adapter.clearState();
                    item.setSelected(false);
                    item.commonModifierGroup.quantity = 0;
                }
                if ((item.commonModifierGroup.getGroupMaxQuantity() != null && item.commonModifierGroup.quantity < item.commonModifierGroup.getGroupMaxQuantity())
                        || (item.commonModifierGroup.getGroupMaxQuantity() == null || item.commonModifierGroup.getGroupMaxQuantity() == 0)) {
                    item.setSelected(true);
                    toggleView.setSelected(true);
                    item.commonModifierGroup.quantity++;

                }
            }

            adapter.updateFooter();
        }
    }

    /**
     * On/off row for a related modifier; clicks go through the adapter's onItemClick using the
     * parent group's key.
     */
    static public class RelatedModifierViewHolder extends ViewHolderBase {

        ImageView imageView;
        TextView priceText, nameText, weightText, initialText;
        View toggleView;
        RelativeLayout rowLayout;
        private Callback0 refreshAction;
        ModifierListAdapter adapter;
        View itemView;


        public RelatedModifierViewHolder(View itemView, ModifierListAdapter adapter) {
            super(itemView, adapter);

            this.adapter = adapter;
            this.itemView = itemView;

            itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    if (adapter.itemHeight == 0)
                        adapter.itemHeight = itemView.getHeight()
                                + ((RecyclerView.LayoutParams)itemView.getLayoutParams()).bottomMargin
                                + ((RecyclerView.LayoutParams)itemView.getLayoutParams()).topMargin;
                }
            });
        }

        @Override
        protected void init() {
            imageView = (ImageView) findView(2131362499);
            priceText = (TextView) findView(2131362506);
            initialText = (TextView) findView(2131362505);
            nameText = (TextView) findView(2131362502);
            weightText = (TextView) findView(2131362509);
            toggleView = findView(2131362508);
            rowLayout = (RelativeLayout) findView(2131362346);

        }

        /**
         * The item listener mirrors selection changes onto the toggle view. The before callback
         * keeps a selected row enabled while its quantity is positive, so it can be turned off. An
         * unselected row stays enabled only while the group has room and the modifier can
         * increase.
         */
        @Override
        public void bind(final ModifierListItem item) {
            item.clearListener();
            item.setListener(toggleView::setSelected);
            toggleView.setOnClickListener(view -> {
                toggleSelection(item);
            });

            if (this.refreshAction != null) {
                adapter.selection.removeBeforeCallback(this.refreshAction);
            }

            this.refreshAction = () -> {
                if (item.isSelected()) {
                    toggleView.setEnabled(hasQuantity(item));
                } else {
                    toggleView.setEnabled(isSelectable(item));
                }
            };
            adapter.selection.addBeforeCallback(this.refreshAction);

            toggleView.setEnabled(item.isSelected() ? hasQuantity(item) : isSelectable(item));
            nameText.setText(item.relatedModifier.name);
            weightText.setVisibility(item.relatedModifier.netWeight != null ? View.VISIBLE : View.GONE);
            if (item.relatedModifier.netWeight != null) {
                weightText.setText(CustomerFormatHelper.formatWeight(adapter.activity, item.relatedModifier.netWeight, item.relatedModifier.uom, item.relatedModifier.volumeUom));
            }

            initialText.setText(item.relatedModifier.name != null ? item.relatedModifier.name.substring(0, 1) : "M");
            if (imageView.getDrawable() != null && imageView.getDrawable() instanceof BitmapDrawable)
                initialText.setVisibility(View.VISIBLE);

            if (item.relatedModifier.image != null && item.relatedModifier.image.imageId != null)
                ImageLoader.load(item.relatedModifier.image.imageId, itemView.getContext().getResources().getDimensionPixelSize(2131165860), true)
                        .placeholder(2131100953)
                        .error(2131100953)
                        .into(imageView, new ImageLoadCallback(initialText));
            else
                imageView.setImageDrawable(null);

            priceText.setTextColor(itemView.getContext().getResources().getColor(item.relatedModifier.hasPromoPrice() ? 2131100535 : 2131100940));
            priceText.setText(CustomerFormatHelper.formatPrice(item.relatedModifier.getEffectivePrice(), adapter.getCurrency(), true));
            rowLayout.setOnClickListener(view -> adapter.fragment.updateCartItem(item, (b, callback) -> {
                boolean selected = toggleSelection(item);
                callback.onSelectionChanged(item.relatedModifier.quantity, isSelectable(item), selected);
            }, false));
        }

        private boolean hasQuantity(ModifierListItem item) {
            return item.relatedModifier.quantity > 0;
        }

        /**
         * The selection is asked whether the group still has room under the modifier's group
         * maximum, and the modifier itself must allow another.
         */
        private boolean isSelectable(ModifierListItem item) {
            ModifierViewGroupKey key = new ModifierViewGroupKey(item.modifiersId, item.viewNumber);
            return adapter.selection.isQuantityAvailable(key, item.relatedModifier.getGroupMaxQuantity()) && item.relatedModifier.canIncrease();
        }

        /**
         * The key built from this row identifies it to the selection, and the returned parent key
         * is what onItemClick uses to choose its path.
         */
        private boolean toggleSelection(ModifierListItem item) {
            ModifierViewGroupKey key = new ModifierViewGroupKey(item.modifiersId, item.viewNumber);
            ModifierViewGroupKey parentKey = adapter.selection.getParentKey(key);
            return adapter.onItemClick(item, parentKey);
        }




    }

    /**
     * Stepper row for a related modifier. Every step updates both the modifier's quantity and the
     * selection's count under the row's key.
     */
    public static class RelatedModifierStepperViewHolder extends ViewHolderBase {
        ImageView imageView;
        TextView priceText, nameText, weightText, initialText;
        TextView quantityText;
        ScalingButton increaseButton, decreaseButton;
        RelativeLayout rowLayout;
        View itemView;
        ModifierListAdapter adapter;
        private Callback0 refreshAction;

        public RelatedModifierStepperViewHolder(View itemView, ModifierListAdapter adapter) {
            super(itemView, adapter);
            this.itemView = itemView;
            this.adapter = adapter;
        }

        @Override
        protected void init() {
            imageView = (ImageView) findView(2131362499);
            priceText = (TextView) findView(2131362506);
            nameText = (TextView) findView(2131362502);
            weightText = (TextView) findView(2131362509);
            initialText = (TextView) findView(2131362505);
            quantityText = (TextView) findView(2131362510);
            increaseButton = (ScalingButton) findView(2131362019);
            decreaseButton = (ScalingButton) findView(2131362020);
            rowLayout = (RelativeLayout) findView(2131362346);
        }

        /**
         * The quantity listener keeps the count text in sync when the item's quantity changes
         * elsewhere; the previous listener is cleared first for recycled holders.
         */
        @Override
        public void bind(ModifierListItem item) {
            item.clearQuantityChangedListener();
            item.setQuantityChangedListener(quantity -> quantityText.setText(String.valueOf(quantity)));
            nameText.setText(item.relatedModifier.name);
            weightText.setVisibility(item.relatedModifier.netWeight != null ? View.VISIBLE : View.GONE);
            if (item.relatedModifier.netWeight != null) {
                weightText.setText(CustomerFormatHelper.formatWeight(adapter.activity, item.relatedModifier.netWeight, item.relatedModifier.uom, item.relatedModifier.volumeUom));
            }

            initialText.setText(item.relatedModifier.name.substring(0, 1));
            priceText.setTextColor(itemView.getContext().getResources().getColor(item.relatedModifier.hasPromoPrice() ? 2131100535 : 2131100940));
            priceText.setText(CustomerFormatHelper.formatPrice(item.relatedModifier.getEffectivePrice(), adapter.getCurrency(), true));
            quantityText.setText(String.valueOf(item.relatedModifier.quantity));


            if (refreshAction != null)
                adapter.selection.removeBeforeCallback(refreshAction);

            refreshAction = () -> {
                increaseButton.setEnabled(canIncrement(item));
                decreaseButton.setEnabled(canDecrement(item));
            };

            adapter.selection.addBeforeCallback(refreshAction);

            increaseButton.setEnabled(canIncrement(item));
            decreaseButton.setEnabled(canDecrement(item));
            increaseButton.setOnClickListener(view -> increment(item));

            decreaseButton.setOnClickListener(view -> decrement(item));

            if (imageView.getDrawable() != null && imageView.getDrawable() instanceof BitmapDrawable)
                initialText.setVisibility(View.VISIBLE);

            if (item.relatedModifier.image != null && item.relatedModifier.image.imageId != null)
                ImageLoader.load(item.relatedModifier.image.imageId, itemView.getContext().getResources().getDimensionPixelSize(2131165860), true)
                        .placeholder(2131100953)
                        .error(2131100953)
                        .into(imageView, new ImageLoadCallback(initialText));
            else
                imageView.setImageDrawable(null);

            rowLayout.setOnClickListener(view -> adapter.fragment.updateCartItem(item, (b, callback) -> {
                if (b) {
                    increment(item);
                } else
                    decrement(item);
                callback.onSelectionChanged(item.relatedModifier.quantity, canIncrement(item), false);
            }, true));
        }



        /**
         * Uses the same rule as RelatedModifierViewHolder.isSelectable: group room and modifier
         * capacity.
         */
        private boolean canIncrement(ModifierListItem item) {
            ModifierViewGroupKey key = new ModifierViewGroupKey(item.modifiersId, item.viewNumber);
            return adapter.selection.isQuantityAvailable(key, item.relatedModifier.getGroupMaxQuantity()) && item.relatedModifier.canIncrease();
        }

        private boolean canDecrement(ModifierListItem item) {
            return item.relatedModifier.quantity > 0;
        }

        /**
         * Stops at zero. The selection count goes down with the quantity, and the modifier is
         * marked unselected when its quantity reaches zero.
         */
        private void decrement(ModifierListItem item) {
            if (!canDecrement(item)) {
                return;
            }
            ModifierViewGroupKey key = new ModifierViewGroupKey(item.modifiersId, item.viewNumber);
            item.relatedModifier.quantity--;
            quantityText.setText(String.valueOf(item.relatedModifier.quantity));
            adapter.selection.decrementQuantity(key);
            if (item.relatedModifier.quantity == 0) {
                item.relatedModifier.selected = false;
            }

            adapter.updateFooter();
        }

        /**
         * The modifier is marked selected on any step up, and updateFooter refreshes every
         * registered holder's buttons against the new counts.
         */
        private void increment(ModifierListItem item) {
            if (!canIncrement(item)) {
                return;
            }
            ModifierViewGroupKey key = new ModifierViewGroupKey(item.modifiersId, item.viewNumber);
            item.relatedModifier.quantity++;
            quantityText.setText(String.valueOf(item.relatedModifier.quantity));
            adapter.selection.incrementCount(key);
            item.relatedModifier.selected = true;
            adapter.updateFooter();
        }
    }

    /**
     * Group title row; the first one laid out also fixes headerHeight for spacer calculations.
     */
    public static class SectionViewHolder extends ViewHolderBase {
        TextView titleText;
        View rootView;
        ModifierListAdapter adapter;

        public SectionViewHolder(View itemView, ModifierListAdapter adapter) {
            super(itemView, adapter);
            rootView = itemView;
            this.adapter = adapter;
            // Fires once and records height plus margins only while headerHeight is still zero.
            itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    if (adapter.headerHeight == 0)
                        adapter.headerHeight = rootView.getHeight()
                                + ((RecyclerView.LayoutParams) rootView.getLayoutParams()).bottomMargin
                                + ((RecyclerView.LayoutParams) rootView.getLayoutParams()).topMargin;
                }
            });
        }

        @Override
        protected void init() {
            titleText = (TextView) findView(2131362512);
        }

        @Override
        public void bind(ModifierListItem item) {
            titleText.setText(item.sectionLabel);
        }
    }

    /**
     * Bottom spacer row. Its minimum height fills the space below the active group so that group
     * can scroll to the top.
     */
    private static class ListEndViewHolder extends ViewHolderBase {
        View spacer;
        ModifierListAdapter adapter;

        ListEndViewHolder(View itemView, ModifierListAdapter adapter) {
            super(itemView, adapter);
            this.spacer = itemView;
            this.adapter = adapter;
        }

        @Override
        public void bind(ModifierListItem item) {
            // Registers this spacer as the height listener, so the most recently bound end row
            // receives later setListHeight calls.
            adapter.setListHeightListener(spacer::setMinimumHeight);
            spacer.setMinimumHeight(adapter.listHeight);

        }
    }

    /**
     * Top marker row with nothing to bind.
     */
    private static class ListStartViewHolder extends ViewHolderBase {

        ListStartViewHolder(View itemView, ModifierListAdapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void bind(ModifierListItem item) {
        }
    }

    /**
     * Row for a group choice backed by a ModifierViewModel; a click hands the group key and row to
     * selectModifier.
     */
    public static class SelectableItemViewHolder extends ViewHolderBase {
        ImageView selectedIcon;
        TextView nameText, priceText, totalText, receiveCountText;
        private final ModifierListAdapter adapter;

        public SelectableItemViewHolder(View itemView, ModifierListAdapter adapter) {
            super(itemView, adapter);
            this.adapter = adapter;
        }

        @Override
        protected void init() {
            selectedIcon = (ImageView) findView(2131362491);
            nameText = (TextView) findView(2131362492);
            priceText = (TextView) findView(2131362494);
            totalText = (TextView) findView(2131362493);
            receiveCountText = (TextView) findView(2131362932);
        }

        /**
         * The alwaysShown branch sets visibility first, but the quantity and price checks below
         * run afterwards. For example, an alwaysShown row with a non-null price still ends with
         * its total visible.
         */
        @Override
        public void bind(ModifierListItem item) {
            ModifierViewModel gItem = item.orderItemModifier;
            selectedIcon.setVisibility(gItem.selected ? View.VISIBLE : View.INVISIBLE);
            if (gItem.alwaysShown) {
                receiveCountText.setVisibility(View.VISIBLE);
                priceText.setVisibility(View.GONE);
                totalText.setVisibility(View.GONE);
            } else {
                receiveCountText.setVisibility(View.GONE);
                priceText.setVisibility(View.VISIBLE);
                totalText.setVisibility(View.VISIBLE);
            }

            itemView.setOnClickListener(v -> adapter.selectModifier(gItem.key, item));

            // The selected state is passed to the icon only for rows whose view model is marked
            // selected.
            item.setListener(
                    selected -> {
                        if (gItem.selected)
                            selectedIcon.setSelected(selected);
                    });

            if (item.orderItemModifier.name != null) {
                nameText.setText(item.orderItemModifier.name);
                nameText.setVisibility(View.VISIBLE);
            } else
                nameText.setVisibility(View.GONE);

            if (gItem.quantity != null) {
                priceText.setText(CustomerFormatHelper.formatMultiplier(item.orderItemModifier.quantity));
                priceText.setVisibility(View.VISIBLE);
            } else
                priceText.setVisibility(View.GONE);

            if (gItem.price != null) {
                totalText.setText(CustomerFormatHelper.formatPrice(item.orderItemModifier.price, adapter.getCurrency(), true));
                totalText.setVisibility(View.VISIBLE);
            } else
                totalText.setVisibility(View.GONE);

        }
    }

    /**
     * Base holder for every row type. The adapter argument is not stored here; subclasses that
     * need it keep their own reference.
     */
    abstract static class ViewHolderBase extends BaseViewHolder {
        public ViewHolderBase(View itemView, ModifierListAdapter adapter) {
            super(itemView);
        }
        public abstract void bind(ModifierListItem item);

    }
}
