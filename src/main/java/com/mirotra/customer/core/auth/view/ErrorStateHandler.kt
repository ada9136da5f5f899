/*
 * Copies the boolean b() of each incoming value into errorState, and through setCodeError empties
 * codeError whenever that boolean is false; true leaves codeError as it was.
 */
package com.mirotra.customer.core.auth.view

import androidx.compose.runtime.MutableState

internal class ErrorStateHandler(
    private val errorState: MutableState<Boolean>,
    private val codeError: MutableState<String?>
) :
    (p0.l_2) -> Unit {
    override fun invoke(value: p0.l_2) {
        onErrorChanged(value)
    }

    fun onErrorChanged(value: p0.l_2) {
        if (!value.b()) setCodeError(codeError, null)
        errorState.value = value.b()
    }
}
