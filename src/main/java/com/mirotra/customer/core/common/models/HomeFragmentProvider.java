/*
 * Kotlin one-argument function stored by NavDrawerItem.HOME; invoke unboxes the Boolean and
 * createFragment ignores it, returning a new HomeScreenFragment from its companion factory on each
 * call.
 */
package com.mirotra.customer.core.common.models;

import androidx.fragment.app.Fragment;

import com.mirotra.customer.core.homescreen.fragments.HomeScreenFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class HomeFragmentProvider extends Lambda implements Function1 {
    public static final HomeFragmentProvider INSTANCE = new HomeFragmentProvider();

    HomeFragmentProvider() {
        super(1);
    }

    public final Fragment createFragment(boolean flag) {
        return HomeScreenFragment.Companion.newInstance();
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        return createFragment(((Boolean) obj).booleanValue());
    }
}
