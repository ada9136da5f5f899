/*
 * Acts as a ReviewLinksViewModelFactory in two ways: as a Factory it delegates to one shared
 * instance, while each invocation creates a new factory.
 */
package com.mirotra.customer.core.homescreen.fragments

import androidx.lifecycle.ViewModelProvider
import com.mirotra.customer.core.homescreen.models.ReviewLinksViewModelFactory

internal object HomeScreenViewModelInitializer : () -> ViewModelProvider.Factory, ViewModelProvider.Factory by ReviewLinksViewModelFactory() {
    override fun invoke(): ViewModelProvider.Factory = ReviewLinksViewModelFactory()
}
