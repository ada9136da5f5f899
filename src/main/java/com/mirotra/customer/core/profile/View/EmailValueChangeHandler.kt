/*
 * Handles each edit of the email field. Text up to maxLength is stored in emailField, and
 * isValidate is set true when that text fails emailRegex. Longer text is dropped, leaving the
 * previous value.
 */
package com.mirotra.customer.core.profile.View

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class EmailValueChangeHandler(
    private val maxLength: Int,
    private val emailRegex: Regex,
    private val emailField: MutableState<TextFieldValue>,
    private val isValidate: MutableState<Boolean>
) : (TextFieldValue) -> Unit {

    override fun invoke(newValue: TextFieldValue) {
        if (newValue.text.length <= maxLength) {
            emailField.value = newValue
            isValidate.value = !emailRegex.matches(newValue.text)
            return
        }
        if (newValue.text.length == maxLength) {
            isValidate.value = emailRegex.matches(newValue.text)
        }
    }
}
