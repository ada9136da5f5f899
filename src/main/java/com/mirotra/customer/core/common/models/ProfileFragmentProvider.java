/*
 * Kotlin one-argument function stored by NavDrawerItem.PROFILE. invoke unboxes the Boolean
 * argument, and createFragment ignores it and constructs a new ProfileView directly on each call.
 */
package com.mirotra.customer.core.common.models;

import androidx.fragment.app.Fragment;

import com.mirotra.customer.core.profile.View.ProfileView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class ProfileFragmentProvider extends Lambda implements Function1 {
    public static final ProfileFragmentProvider INSTANCE = new ProfileFragmentProvider();

    ProfileFragmentProvider() {
        super(1);
    }

    public final Fragment createFragment(boolean flag) {
        return new ProfileView();
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        return createFragment(((Boolean) obj).booleanValue());
    }
}
