/*
 * Acts as a no-argument action that branches on the view model's isCompleted: true calls proceed,
 * false calls the fragment's F2.
 */
package com.mirotra.customer.core.order.fragments

import com.mirotra.customer.core.order.viewModel.OrderViewModel

class ProceedOrReturnAction(val viewModel: OrderViewModel, val fragment: VerifyContactFragment) :
    Function0<Unit> {
    fun proceedOrReturn() {
        // Only the current value matters; nothing here reacts to later updates.
        val tasksFinished = viewModel.isCompleted.value
        if (tasksFinished) {
            viewModel.proceed()
        } else {
            fragment.F2()
        }
    }

    override fun invoke() {
        proceedOrReturn()
    }
}
