/*
 * Serves renderCategories' LazyRow as its per-index content-type function. Given NullKeyFunction
 * and the page list, each index fetches its page and maps it to null; an index outside the list
 * throws from List.get.
 */
package com.mirotra.customer.core.homescreen.view;

import java.util.List;

// Applies the mapper to the list element at the given index
public final class ListItemProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final kotlin.jvm.functions.Function1 mapper;
    final List items;

    public ListItemProvider(kotlin.jvm.functions.Function1 mapper, List items) {
        super(1);
        this.mapper = mapper;
        this.items = items;
    }

    public final Object invoke(int index) {
        return this.mapper.invoke(this.items.get(index));
    }

    @Override
    public Object invoke(Object index) {
        return invoke(((Number) index).intValue());
    }
}
