/*
 * Adapts confirmation-type selection into a one-argument function. A non-null item goes, with the
 * stored context, to the view model's selectConfirmationType, and null is dropped.
 */
package com.mirotra.customer.core.order.fragments

import android.content.Context
import com.mirotra.customer.core.auth.network.dto.ConfirmationTypeItem
import com.mirotra.customer.core.order.viewModel.OrderViewModel

class ConfirmationTypeHandler(private val viewModel: OrderViewModel, val requireContext: Context) :
    Function1<ConfirmationTypeItem?, Unit> {
    fun onConfirmationTypeSelected(it: ConfirmationTypeItem?) {
        it?.let {
            viewModel.selectConfirmationType(it, requireContext)
        }
    }

    override fun invoke(p1: ConfirmationTypeItem?) {
        onConfirmationTypeSelected(p1)
    }
}
