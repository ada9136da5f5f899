// Stand-in for androidx.compose.foundation.layout.RowScopeInstance (foundation-layout 1.7.6, internal) under its
// minified name L_2: a is its INSTANCE.
package C

import androidx.compose.foundation.layout.RowScope

object L_2 {
    @JvmField
    val a: RowScope = Class.forName("androidx.compose.foundation.layout.RowScopeInstance").getField("INSTANCE").get(null) as RowScope
}
