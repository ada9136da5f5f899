/*
 * Supplies the activity's default ViewModelProvider factory, reading it on each call rather than
 * at construction.
 */
package com.mirotra.customer.core.base.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryGetter(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
