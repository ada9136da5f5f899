/*
 * Calls refresh() on the fragment's homeScreenListViewModel when invoked.
 */
package com.mirotra.customer.core.homescreen.fragments

class RefreshHomeListAction(private val fragment: HomeScreenFragment): Function0<Unit> {
    override fun invoke() {
        fragment.homeScreenListViewModel.refresh()
    }
}
