// Stand-in for androidx.compose.ui.text.font.FontWeight (ui-text 1.7.6) under its minified name p_2: b is its
// Companion, whose getters the app keeps are named in alphabetical order (Black a, Bold b, ExtraBold c, Light d,
// Medium e, Normal f, SemiBold g, ...).
package V0

import androidx.compose.ui.text.font.FontWeight

object p_2 {
    @JvmField val b: Companion = Companion

    /**
     * Only Medium, Normal and SemiBold exist here.
     */
    object Companion {
        fun e(): FontWeight = FontWeight.Medium
        fun f(): FontWeight = FontWeight.Normal
        fun g(): FontWeight = FontWeight.SemiBold
    }
}
