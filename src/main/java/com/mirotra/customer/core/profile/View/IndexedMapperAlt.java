/*
 * Looks up an element by index and transforms it: mapItem returns mapper.invoke(items.get(index));
 * invoke accepts any Number, and a non-Number argument fails with ClassCastException before the
 * list is read.
 */
package com.mirotra.customer.core.profile.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class IndexedMapperAlt extends Lambda implements Function1 {

    final Function1 mapper;
    final List items;

    public IndexedMapperAlt(Function1 function1, List list) {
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
