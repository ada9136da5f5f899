// Stand-in for androidx.compose.runtime.SnapshotStateKt (runtime 1.7.6): mutableStateOf$default is synthetic
// (Java cannot call it); collectAsState is handed on under the names the decompiled callers use.
package W

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.structuralEqualityPolicy
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

object SnapshotStateKt {
    /** mutableStateOf$default(value, policy, mask, marker): bit 2 of the mask asks for the default policy. */
    @JvmStatic
    fun <T> i(value: T, policy: SnapshotMutationPolicy<T>?, mask: Int, marker: Any?): MutableState<T> =
        androidx.compose.runtime.mutableStateOf(value, if (mask and 2 != 0 || policy == null) structuralEqualityPolicy() else policy)

    /** Flow.collectAsState(initial, context). */
    @JvmStatic
    @Composable
    fun <T : R, R> a(flow: Flow<T>, initial: R, context: CoroutineContext? = EmptyCoroutineContext): State<R> =
        flow.collectAsState(initial, context ?: EmptyCoroutineContext)

    /** StateFlow.collectAsState(context). */
    @JvmStatic
    @Composable
    fun <T> b(flow: StateFlow<T>, context: CoroutineContext? = EmptyCoroutineContext): State<T> =
        flow.collectAsState(context ?: EmptyCoroutineContext)
}
