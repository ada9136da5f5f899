// Stand-in for androidx.compose.foundation.lazy.LazyListScope (foundation 1.7.6) under its minified name y_2; its
// items(count, key, contentType, itemContent) is e, taking the item content as a ComposableLambda.
package D

import W.ComposeJvmCall
import androidx.compose.foundation.lazy.LazyListScope

typealias y_2 = LazyListScope

fun LazyListScope.e(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: Any) {
    ComposeJvmCall.call("androidx.compose.foundation.lazy.LazyListScope", "items", this, count, key, contentType, itemContent)
}
