// Stand-in for androidx.compose.runtime.EffectsKt (runtime 1.7.6) under its minified name Z_2.
package W

import androidx.compose.runtime.Composer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

object Z_2 {
    /** createCompositionCoroutineScope(context, composer): the scope rememberCoroutineScope remembers. */
    @JvmStatic fun i(context: CoroutineContext, composer: Composer): CoroutineScope = ComposeJvmCall.call(
        "androidx.compose.runtime.EffectsKt", "createCompositionCoroutineScope", null, context, composer,
    ) as CoroutineScope
}
