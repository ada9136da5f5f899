// Stand-in for androidx.compose.ui.unit.TextUnitKt (ui-unit 1.7.6) under its minified name w_2: f is Int.sp, as the
// raw bits of the TextUnit value class.
package d1

import W.ComposeJvmCall

object w_2 {
    /** getSp(value). */
    @JvmStatic fun f(value: Int): Long = ComposeJvmCall.call("androidx.compose.ui.unit.TextUnitKt", "getSp", null, value) as Long
}
