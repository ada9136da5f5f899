/*
 * Sets the wrapped flag to true each time it is invoked.
 */
package com.mirotra.customer.core.homescreen.fragments

import androidx.compose.runtime.MutableState

class SetTrueAction(private val flag: MutableState<Boolean>): Function0<Unit> {
    override fun invoke() {
        flag.value = true
    }
}
