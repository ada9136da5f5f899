// Stand-in for androidx.compose.foundation.layout.Arrangement (foundation-layout 1.7.6) under its minified name c_2:
// a is the object; the getters the app keeps are named in alphabetical order (Bottom a, Center b, End c,
// SpaceBetween d, SpaceEvenly e, Start f, Top g), as the callers show: g is Column's default, f Row's default.
package C

import androidx.compose.foundation.layout.Arrangement

object c_2 {
    @JvmField val a: Getters = Getters

    object Getters {
        fun b(): Arrangement.HorizontalOrVertical = Arrangement.Center
        fun f(): Arrangement.Horizontal = Arrangement.Start
        fun g(): Arrangement.Vertical = Arrangement.Top
    }
}
