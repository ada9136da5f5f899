// Stand-in for androidx.compose.runtime.livedata.LiveDataAdapterKt (runtime-livedata; its stand-in is in
// stubs/androidx/compose/runtime/livedata) under its minified name c_2: observeAsState with the caller's composer.
package f0

import W.ComposeJvmCall
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.lifecycle.LiveData

object c_2 {
    private const val ADAPTER = "androidx.compose.runtime.livedata.LiveDataAdapterKt"

    /** observeAsState(liveData, initial, composer, changed). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun <R, T : R> d(liveData: LiveData<T>, initial: R, composer: Composer, changed: Int): State<R> =
        ComposeJvmCall.call(ADAPTER, "observeAsState", null, liveData, initial, composer, changed) as State<R>

    /** observeAsState(liveData, composer, changed). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun <T> c(liveData: LiveData<T>, composer: Composer, changed: Int): State<T?> =
        ComposeJvmCall.call(ADAPTER, "observeAsState", null, liveData, composer, changed) as State<T?>
}
