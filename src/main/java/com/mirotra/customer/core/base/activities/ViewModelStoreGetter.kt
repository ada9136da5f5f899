/*
 * Supplies the activity's viewModelStore each time it is invoked, reading the property at call
 * time, not construction.
 */
package com.mirotra.customer.core.base.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreGetter(
    private val activity: ComponentActivity
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
