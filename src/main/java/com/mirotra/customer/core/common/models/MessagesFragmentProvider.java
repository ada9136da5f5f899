/*
 * Kotlin one-argument function stored by NavDrawerItem.MESSAGES that builds the messages list
 * screen; invoke unboxes the Boolean argument and createFragment ignores it.
 */
package com.mirotra.customer.core.common.models;

import androidx.fragment.app.Fragment;

import com.mirotra.customer.core.messages.fragments.MessagesListFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class MessagesFragmentProvider extends Lambda implements Function1 {
    public static final MessagesFragmentProvider INSTANCE = new MessagesFragmentProvider();

    MessagesFragmentProvider() {
        super(1);
    }

    public final Fragment createFragment(boolean flag) {
        Fragment newInstance = MessagesListFragment.newInstance();
        // Throws if the factory returns null, so the declared non-null result holds before the
        // fragment is returned.
        Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
        return newInstance;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        return createFragment(((Boolean) obj).booleanValue());
    }
}
