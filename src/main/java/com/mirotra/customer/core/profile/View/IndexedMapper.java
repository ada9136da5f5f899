/*
 * Combines a mapper and a list into a one-argument function over indices: the Number argument is
 * truncated to int, so a Long 3 reads items.get(3), and the mapper's result is returned unchanged.
 */
package com.mirotra.customer.core.profile.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class IndexedMapper extends Lambda implements Function1 {

    final Function1 mapper;
    final List items;

    public IndexedMapper(Function1 function1, List list) {
        super(1);
        this.mapper = function1;
        this.items = list;
    }

    public final Object mapItem(int item) {
        return this.mapper.invoke(this.items.get(item));
    }

    @Override
    public Object invoke(Object obj) {
        return mapItem(((Number) obj).intValue());
    }
}
