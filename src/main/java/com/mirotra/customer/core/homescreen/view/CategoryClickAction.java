/*
 * Click handler for a new/popular category card: it calls NavigationHelper.openCategory with the
 * captured context and store id, passing "is_new_item" when the category id equals TYPE_NEW_ITEM's
 * container id and "is_popular" otherwise, including for a null id.
 */
package com.mirotra.customer.core.homescreen.view;

import kotlin.Unit;

import android.content.Context;

import containers.ContainerType;

import com.mirotra.customer.core.common.helpers.NavigationHelper;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CategoryClickAction extends Lambda implements Function0 {
    final Context context;
    /**
     * May be null, because NewPopularCategoryView's store lookup can yield null and passes it on
     * unchanged.
     */
    final String storeId;
    final String categoryId;

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    public final void invoke_2() {
        NavigationHelper.openCategory(context, storeId,
                Intrinsics.areEqual(categoryId, String.valueOf(ContainerType.TYPE_NEW_ITEM.getContainerId())) ? "is_new_item" : "is_popular");
    }

    CategoryClickAction(Context context, String storeId, String categoryId) {
        super(0);
        this.context = context;
        this.storeId = storeId;
        this.categoryId = categoryId;
    }
}
