// Stand-in for kotlin.coroutines.EmptyCoroutineContext under its minified name h_2: a is the object.
package ea

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object h_2 {
    @JvmField val a: CoroutineContext = EmptyCoroutineContext
}
