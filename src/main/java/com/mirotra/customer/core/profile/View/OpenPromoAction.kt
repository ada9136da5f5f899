/*
 * A callable that hands the profile fragment's host activity and NavDrawerSection.PROMO to
 * ActivityNavigator.openDrawerItem, and throws if the fragment is detached.
 */
package com.mirotra.customer.core.profile.View

import com.mirotra.customer.core.common.helpers.ActivityNavigator
import com.mirotra.customer.core.common.models.NavDrawerSection

internal class OpenPromoAction(
    private val profileView: ProfileView
) : () -> Unit {

    override fun invoke() {
        ActivityNavigator.openDrawerItem(profileView.requireActivity(), NavDrawerSection.PROMO)
    }
}
