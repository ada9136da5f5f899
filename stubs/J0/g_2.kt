// Stand-in for androidx.compose.ui.node.ComposeUiNode (ui 1.7.6, @PublishedApi internal: Kotlin source cannot name it)
// under its minified name g_2: h0 is its Companion, whose getters are named in alphabetical order (a Constructor,
// b SetCompositeKeyHash, e SetMeasurePolicy, f SetModifier, g SetResolvedCompositionLocals). Nodes are typed Any.
@file:Suppress("UNCHECKED_CAST")

package J0

import W.ComposeJvmCall
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

object g_2 {
    @JvmField val h0: Companion = Companion

    object Companion {
        private const val CLASS = "androidx.compose.ui.node.ComposeUiNode\$Companion"
        private val companion: Any = Class.forName("androidx.compose.ui.node.ComposeUiNode").getField("Companion").get(null)

        private fun get(getter: String): Any = ComposeJvmCall.call(CLASS, getter, companion)!!

        fun a(): () -> Any = get("getConstructor") as () -> Any
        fun b(): (Any?, Int) -> Unit = get("getSetCompositeKeyHash") as (Any?, Int) -> Unit
        fun e(): (Any?, MeasurePolicy) -> Unit = get("getSetMeasurePolicy") as (Any?, MeasurePolicy) -> Unit
        fun f(): (Any?, Modifier) -> Unit = get("getSetModifier") as (Any?, Modifier) -> Unit
        fun g(): (Any?, CompositionLocalMap) -> Unit = get("getSetResolvedCompositionLocals") as (Any?, CompositionLocalMap) -> Unit
    }
}
