/*
 * Stores each proposed description in editText only if it has at most 50 characters and fully
 * matches validator; any other input is ignored.
 */
package com.mirotra.customer.core.profile.View

import androidx.compose.runtime.MutableState

class DescriptionChangeHandler(
    private val validator: Regex,
    private val editText: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        if (it.length <= 50 && validator.matches(it)) {
            setTextState(editText, it)
        }
    }
}
