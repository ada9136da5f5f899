// Stand-in for kotlinx.coroutines.BuildersKt under its minified name g_2: d is launch$default.
package ya

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object g_2 {
    /** launch$default(scope, context, start, block, mask, marker): bit 1 asks for the default context, bit 2 the default start. */
    @JvmStatic fun d(
        scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit,
        mask: Int, marker: Any?,
    ): Job = scope.launch(
        if (mask and 1 != 0) EmptyCoroutineContext else context!!,
        if (mask and 2 != 0) CoroutineStart.DEFAULT else start!!,
        block,
    )
}
