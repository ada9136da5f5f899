/*
 * Turns the held function into one over list indices: it fetches the element at the index from the
 * held list and returns whatever the function returns for it.
 */
package com.mirotra.customer.core.homescreen.view;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/** Applies the given function to the item at an index. */
public final class NewsListItemIndexLambda extends Lambda implements Function1 {
    final Function1 key;
    final List items;

    public NewsListItemIndexLambda(Function1 key, List items) {
        super(1);
        this.key = key;
        this.items = items;
    }

    /**
     * The list is held by reference, so later changes to it are seen here; the index must lie
     * within its bounds.
     */
    public final Object invoke(int index) {
        return this.key.invoke(this.items.get(index));
    }

    @Override
    public Object invoke(Object index) {
        return invoke(((Number) index).intValue());
    }
}
