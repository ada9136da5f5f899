/*
 * Acts as a no-argument action: when the view model's isCompleted is true it calls proceed,
 * otherwise it calls the fragment's F2.
 */
package com.mirotra.customer.core.order.fragments

import com.mirotra.customer.core.order.viewModel.OrderViewModel

class ProceedOrDismissAction(val viewModel: OrderViewModel, val fragment: VerifyContactFragment) :
    Function0<Unit> {
    fun proceedOrDismiss() {
        // The flag is read once at call time, so a later change does not re-run this action.
        val tasksFinished = viewModel.isCompleted.value
        if (tasksFinished) {
            viewModel.proceed()
        } else {
            fragment.F2()
        }
    }

    override fun invoke() {
        proceedOrDismiss()
    }
}
