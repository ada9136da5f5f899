// Stand-in for androidx.compose.runtime.ScopeUpdateScope (runtime 1.7.6) under its minified name t1_2; updateScope is a.
package W

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope

typealias t1_2 = ScopeUpdateScope

fun ScopeUpdateScope.a(block: (Composer, Int) -> Unit) = updateScope(block)
