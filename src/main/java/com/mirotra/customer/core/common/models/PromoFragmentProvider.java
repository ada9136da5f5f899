/*
 * Kotlin one-argument function stored by NavDrawerItem.PROMO; invoke unboxes the Boolean argument
 * and createFragment ignores it.
 */
package com.mirotra.customer.core.common.models;

import androidx.fragment.app.Fragment;

import com.mirotra.customer.core.promo.fragments.PromoListContainerFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PromoFragmentProvider extends Lambda implements Function1 {
    public static final PromoFragmentProvider INSTANCE = new PromoFragmentProvider();

    PromoFragmentProvider() {
        super(1);
    }

    public final Fragment createFragment(boolean flag) {
        // Passes false to the factory whatever the flag holds, and the check that follows throws
        // if the factory returns null.
        Fragment newInstance = PromoListContainerFragment.newInstance(false);
        Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
        return newInstance;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        return createFragment(((Boolean) obj).booleanValue());
    }
}
