/*
 * Kotlin one-argument function stored by NavDrawerItem.CART; invoke unboxes the Boolean argument
 * and createFragment ignores it.
 */
package com.mirotra.customer.core.common.models;

import androidx.fragment.app.Fragment;

import com.mirotra.customer.core.order.fragments.OrderHolderFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class OrderFragmentProvider extends Lambda implements Function1 {
    public static final OrderFragmentProvider INSTANCE = new OrderFragmentProvider();

    OrderFragmentProvider() {
        super(1);
    }

    public final Fragment createFragment(boolean flag) {
        // Builds the order holder with the same fixed literal arguments on every call, and the
        // null check that follows throws if the factory returns null.
        OrderHolderFragment newInstance = OrderHolderFragment.newInstance("order_id", "store_id", 1, false, "vd_id", false);
        Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
        return newInstance;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        return createFragment(((Boolean) obj).booleanValue());
    }
}
