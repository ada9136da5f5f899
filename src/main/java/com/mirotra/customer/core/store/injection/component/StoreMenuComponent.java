/*
 * Declares an auth-scoped component's injection targets: the menu holder fragment and the store
 * menu activity.
 */
package com.mirotra.customer.core.store.injection.component;

import scope.AuthScope;

import com.mirotra.customer.core.store.activities.StoreMenuActivity;
import com.mirotra.customer.core.store.fragments.MenuHolderFragment;

@AuthScope
public interface StoreMenuComponent {
    void inject(MenuHolderFragment fragment);
    void injectActivity(StoreMenuActivity storeMenuActivity);
}
