package com.mirotra.customer.core.common.views

import com.mirotra.customer.core.common.viewModels.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Closes the cart by calling toggleDrawer, which the drag handler also uses as a toggle.
 */
internal class CloseCartAction(
    private val coroutineScope: CoroutineScope,
    private val viewModel: MainViewModel,
) : () -> Unit {
    override fun invoke() {
        // toggleDrawer runs inside a coroutine because the click callback is not suspending.
        coroutineScope.launch {
            viewModel.toggleDrawer()
        }
    }
}
