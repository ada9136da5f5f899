// Stand-in for androidx.compose.ui.Alignment (ui 1.7.6) under its minified name c_2: a is its Companion, whose getters
// are named in alphabetical order (e Center, g CenterHorizontally, i CenterVertically, k Start, l Top, o TopStart).
package k0

import androidx.compose.ui.Alignment

object c_2 {
    @JvmField val a: Companion = Companion

    object Companion {
        fun e(): Alignment = Alignment.Center
        fun g(): Alignment.Horizontal = Alignment.CenterHorizontally
        fun i(): Alignment.Vertical = Alignment.CenterVertically
        fun k(): Alignment.Horizontal = Alignment.Start
        fun l(): Alignment.Vertical = Alignment.Top
        fun o(): Alignment = Alignment.TopStart
    }
}
