// Stand-in for androidx.compose.ui.platform.AndroidCompositionLocals_androidKt (ui 1.7.6) as the decompiled Kotlin
// names it (Kotlin does not see a library's file classes): g is LocalContext.
package androidx.compose.ui.platform

import android.content.Context
import androidx.compose.runtime.ProvidableCompositionLocal

typealias AndroidCompositionLocals_androidKt = AndroidCompositionLocalsStandIn

object AndroidCompositionLocalsStandIn {
    /** getLocalContext(). */
    @JvmStatic fun g(): ProvidableCompositionLocal<Context> = LocalContext
}
