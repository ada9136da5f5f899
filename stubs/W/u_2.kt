// Stand-in for androidx.compose.runtime.ComposerKt (runtime 1.7.6) under its minified name u_2: the trace calls.
package W

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

@OptIn(ComposeCompilerApi::class)
object u_2 {
    /** isTraceInProgress(). */
    @JvmStatic fun L(): Boolean = isTraceInProgress()

    /** traceEventStart(key, dirty1, dirty2, info). */
    @JvmStatic fun U(key: Int, dirty1: Int, dirty2: Int, info: String) = traceEventStart(key, dirty1, dirty2, info)

    /** traceEventEnd(). */
    @JvmStatic fun T() = traceEventEnd()
}
