// Stand-in for androidx.compose.foundation.lazy.LazyDslKt (foundation 1.7.6) under its minified name b_2.
package D

import W.ComposeJvmCall
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer

object b_2 {
    /** LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment,
     *  flingBehavior, userScrollEnabled, content, composer, changed, default mask). */
    @JvmStatic fun a(
        modifier: Any?, state: Any?, contentPadding: Any?, reverseLayout: Boolean, verticalArrangement: Any?,
        horizontalAlignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean, content: (LazyListScope) -> Unit,
        composer: Composer, changed: Int, mask: Int,
    ) {
        ComposeJvmCall.call(
            "androidx.compose.foundation.lazy.LazyDslKt", "LazyColumn", null, modifier, state, contentPadding, reverseLayout,
            verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled, content, composer, changed, mask,
        )
    }
}
