// Stand-in for androidx.compose.runtime.internal.ComposableLambdaKt (runtime 1.7.6) under its minified name h_2.
package e0

import W.ComposeJvmCall
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object h_2 {
    /** rememberComposableLambda(key, tracked, block, composer, changed). */
    @JvmStatic fun e(key: Int, tracked: Boolean, block: Any, composer: Composer, changed: Int): ComposableLambda =
        ComposeJvmCall.call(
            "androidx.compose.runtime.internal.ComposableLambdaKt", "rememberComposableLambda", null, key, tracked, block,
            composer, changed,
        ) as ComposableLambda

    /** composableLambdaInstance(key, tracked, block). */
    @JvmStatic fun c(key: Int, tracked: Boolean, block: Any): ComposableLambda = composableLambdaInstance(key, tracked, block)
}
