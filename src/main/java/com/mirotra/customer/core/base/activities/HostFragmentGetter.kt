/*
 * Returns the activity's current fragment on each call, or null when getCurrentFragment gives
 * none.
 */
package com.mirotra.customer.core.base.activities

import androidx.fragment.app.Fragment

internal class HostFragmentGetter(
    private val activity: BaseNavDrawerActivity
) : () -> Fragment? {

    override fun invoke(): Fragment? {
        return activity.getCurrentFragment()
    }
}
