package com.mirotra.customer.core.auth.view

import androidx.compose.runtime.MutableState

internal class ResetVisibilityCollector(
    private val visible: MutableState<Boolean>,
    private val linkError: MutableState<String?>,
) : (p0.l_2) -> Unit {
    override fun invoke(p1: p0.l_2) {
        onToggleChanged(p1)
    }

    fun onToggleChanged(signal: p0.l_2) {
        // A false signal also clears the link error.
        if (!signal.b()) {
            setLinkError(linkError, null)
        }
        // Visibility always mirrors the signal.
        visible.value = signal.b()
    }
}
