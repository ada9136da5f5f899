/*
 * Ignores the requested class and always returns a MainViewModel built on the stored application,
 * cast unchecked to T.
 */
package com.mirotra.customer.core.common.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds the activity's MainViewModel on the application.
 */
class MainViewModelFactory(private val application: android.app.Application) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = MainViewModel(application) as T
}
