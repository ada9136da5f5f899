/*
 * Kotlin one-argument function stored by NavDrawerItem.MENU that builds the menu screen.
 * createFragment ignores its flag and uses an app setting to choose between opening the menu with
 * no store id and opening it with the id of the store saved in StorePreferences.
 */
package com.mirotra.customer.core.common.models;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.AppSettingsHelper;
import com.mirotra.customer.core.common.storage.StorePreferences;
import com.mirotra.customer.core.store.fragments.MenuHolderFragment;
import com.mirotra.customer.core.store.network.dtos.StoreLessDto;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class StoreFragmentProvider extends Lambda implements Function1 {
    public static final StoreFragmentProvider INSTANCE = new StoreFragmentProvider();

    StoreFragmentProvider() {
        super(1);
    }

    public final Fragment createFragment(boolean flag) {
        MenuHolderFragment newInstance;
        // When this setting is on, the saved store is not read at all.
        if (AppSettingsHelper.openMenuWithoutStore()) {
            newInstance = MenuHolderFragment.newInstance(null);
            Intrinsics.checkNotNull(newInstance);
        } else {
            // StorePreferences is built from the application context, so no activity is needed
            // here.
            Context applicationContext = Application.getInstance().getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
            StoreLessDto store = new StorePreferences(applicationContext).getStore();
            // With no saved store, null is passed, the same argument the store-less branch uses.
            newInstance = MenuHolderFragment.newInstance(store != null ? store.id : null);
            Intrinsics.checkNotNull(newInstance);
        }
        return newInstance;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        return createFragment(((Boolean) obj).booleanValue());
    }
}
