// Stand-in for androidx.compose.material.OutlinedTextFieldKt (material 1.7.6) under its minified name w0_2.
package P

import W.ComposeJvmCall
import androidx.compose.runtime.Composer

object w0_2 {
    /** OutlinedTextField(value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, leadingIcon,
     *  trailingIcon, isError, visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines,
     *  interactionSource, shape, colors, composer, changed flags, default mask). */
    @JvmStatic fun a(
        value: String, onValueChange: (String) -> Unit, modifier: Any?, enabled: Boolean, readOnly: Boolean, textStyle: Any?,
        label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, isError: Boolean, visualTransformation: Any?,
        keyboardOptions: Any?, keyboardActions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int,
        interactionSource: Any?, shape: Any?, colors: Any?, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) {
        ComposeJvmCall.call(
            "androidx.compose.material.OutlinedTextFieldKt", "OutlinedTextField", null, value, onValueChange, modifier,
            enabled, readOnly, textStyle, label, placeholder, leadingIcon, trailingIcon, isError, visualTransformation,
            keyboardOptions, keyboardActions, singleLine, maxLines, minLines, interactionSource, shape, colors, composer,
            changed, changed1, mask,
        )
    }
}
