/*
 * Renders the name input as a lazy-list item. The field shows nameState and takes its error flag
 * from flagState, and each keystroke writes back to both states. An edit longer than 50
 * characters, or one that does not fully match validator, is rejected, so the shown text stays
 * unchanged. The second invoke lets a caller that holds only the erased function type compose the
 * same field.
 */
package com.mirotra.customer.core.profile.View

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.mirotra.customer.R

class EditNameItemContent(
    private val nameState: MutableState<String>,
    private val flagState: MutableState<Boolean>,
    private val validator: Regex
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(item: LazyItemScope) {
        val text = getTextState(nameState)
        val isError = getFlagState(flagState)

        OutlinedTextField(
            value = text.ifEmpty { "" },
            onValueChange = {
                if (it.length <= 50 && validator.matches(it)) {
                    setNameState(nameState, it)
                    setFlagState(flagState, false)
                }
                if (it.length < 2) {
                    // This check runs even when the edit was rejected above, so any text under 2
                    // characters sets the error; for example, an accepted "A" first clears the
                    // flag and then sets it again, leaving it true.
                    setFlagState(flagState, true)
                }
            },
            modifier = Modifier.fillMaxWidth(),
            textStyle = TextStyle(colorResource(id = R.color.textSecondary)),
            label = { Text(text = "Name") },
            isError = isError,
            keyboardOptions = KeyboardOptions.Default.copy(autoCorrectEnabled = false),
            singleLine = true,
            shape = RoundedCornerShape(12.dp),
            colors = OutlinedTextFieldDefaults.colors(focusedBorderColor = colorResource(id = R.color.accent))
        )
    }

    /**
     * Function3.invoke(scope, composer, changed) as Compose calls this content through its erased type:
     * the Compose compiler gives a class implementing a composable function type only a bridge typed
     * (Object, Composer, int), so the erased one is written here and composes the content with the
     * caller's composer.
     */
    @Suppress("UNCHECKED_CAST")
    fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // The call is wrapped in a composable lambda so that it can be run with the supplied
        // composer and changed bits; `or 1` sets bit 0 of the passed changed value.
        val content: @Composable () -> Unit = { this@EditNameItemContent.invoke(scope as LazyItemScope) }
        (content as Function2<Composer, Int, Unit>).invoke(composer as Composer, (changed as Int) or 1)
        // Unit is returned to satisfy the Any? return type of the erased signature.
        return Unit
    }
}
