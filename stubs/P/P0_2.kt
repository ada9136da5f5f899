// Stand-in for androidx.compose.material.TextFieldDefaults (material 1.7.6) under its minified name P0_2: a is the
// object; i is outlinedTextFieldColors-dx8h9Zs (21 colours as raw bits, composer, changed flags, default mask).
package P

import W.ComposeJvmCall
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composer

object P0_2 {
    @JvmField val a: Defaults = Defaults

    object Defaults {
        /** outlinedTextFieldColors(textColor, disabledTextColor, backgroundColor, cursorColor, errorCursorColor,
         *  focusedBorderColor, unfocusedBorderColor, disabledBorderColor, errorBorderColor, leadingIconColor,
         *  disabledLeadingIconColor, errorLeadingIconColor, trailingIconColor, disabledTrailingIconColor,
         *  errorTrailingIconColor, focusedLabelColor, unfocusedLabelColor, disabledLabelColor, errorLabelColor,
         *  placeholderColor, disabledPlaceholderColor). */
        fun i(
            c0: Long, c1: Long, c2: Long, c3: Long, c4: Long, c5: Long, c6: Long, c7: Long, c8: Long, c9: Long, c10: Long,
            c11: Long, c12: Long, c13: Long, c14: Long, c15: Long, c16: Long, c17: Long, c18: Long, c19: Long, c20: Long,
            composer: Composer, changed: Int, changed1: Int, changed2: Int, mask: Int,
        ): TextFieldColors = ComposeJvmCall.call(
            "androidx.compose.material.TextFieldDefaults", "outlinedTextFieldColors-dx8h9Zs", TextFieldDefaults, c0, c1, c2,
            c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13, c14, c15, c16, c17, c18, c19, c20, composer, changed, changed1,
            changed2, mask,
        ) as TextFieldColors
    }
}
