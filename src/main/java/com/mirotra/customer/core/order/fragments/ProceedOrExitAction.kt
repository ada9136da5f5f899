/*
 * Acts as a no-argument action that calls the view model's proceed once isCompleted is true, and
 * otherwise falls back to the fragment's F2.
 */
package com.mirotra.customer.core.order.fragments

import com.mirotra.customer.core.order.viewModel.OrderViewModel

class ProceedOrExitAction(val viewModel: OrderViewModel, val fragment: VerifyContactFragment) :
    Function0<Unit> {
    fun proceedOrExit() {
        // isCompleted is sampled at the moment of the call, not observed.
        val tasksFinished = viewModel.isCompleted.value
        if (tasksFinished) {
            viewModel.proceed()
        } else {
            fragment.F2()
        }
    }

    override fun invoke() {
        proceedOrExit()
    }
}
