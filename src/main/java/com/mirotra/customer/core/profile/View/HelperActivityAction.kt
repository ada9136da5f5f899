/*
 * Opens the add-address screen through ActivityNavigator when invoked; the held context must be a
 * BaseActivity, or the cast throws ClassCastException.
 */
package com.mirotra.customer.core.profile.View

import android.content.Context
import com.mirotra.customer.core.base.activities.BaseActivity
import com.mirotra.customer.core.common.helpers.ActivityNavigator

internal class HelperActivityAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        ActivityNavigator.openAddAddress(context as BaseActivity)
    }
}
