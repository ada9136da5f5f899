/*
 * Contract that BrowseFragmentComponent fulfils to inject a StoreListHolderFragment.
 */
package com.mirotra.customer.core.browse.injection.components;

import com.mirotra.customer.core.browse.fragments.StoreListHolderFragment;

public interface FragmentInjector {
    void injectFragment(StoreListHolderFragment storeListHolderFragment);
}
