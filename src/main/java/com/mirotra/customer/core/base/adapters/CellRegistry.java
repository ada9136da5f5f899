/*
 * Picks a row's cell from the given list by scanning in order and returning the first hit,
 * matching either the view type or matches(position, item); when nothing fits, both lookups throw
 * a RuntimeException.
 */
package com.mirotra.customer.core.base.adapters;

import java.util.List;

public class CellRegistry {

    private final List<RecyclerCell> cells;

    public CellRegistry(List<RecyclerCell> cells) {
        this.cells = cells;
    }

    @SuppressWarnings("unchecked")
    public RecyclerCell getCellByViewType(int viewType) {
        for (var cell : cells) {
            if (cell.getViewType() == viewType) {
                return cell;
            }
        }
        throw new RuntimeException("No registered recycler cell was found by viewType");
    }

    public RecyclerCell getCellByPosition(int position, Object item) {
        for (var cell : cells) {
            if (cell.matches(position, item)) {
                return cell;
            }
        }
        throw new RuntimeException("No registered recycler cell was found by position");
    }
}
