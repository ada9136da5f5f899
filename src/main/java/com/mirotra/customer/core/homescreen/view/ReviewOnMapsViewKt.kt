package com.mirotra.customer.core.homescreen.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.mirotra.customer.core.homescreen.models.ReviewLinksViewModel

/**
 * ReviewOnMapsView.kt's functions as the decompiled Kotlin callers name them: by the file's class name
 * (ReviewOnMapsViewKt, which Kotlin does not see) and with the caller's composer passed explicitly.
 */
typealias ReviewOnMapsViewKt = ReviewOnMapsViewCalls

object ReviewOnMapsViewCalls {
    /** ReviewOnMapsView(viewModel), composed with the caller's composer. */
    @Suppress("UNCHECKED_CAST")
    fun showReviewOnMaps(viewModel: ReviewLinksViewModel, composer: Composer, changed: Int) {
        // A composable lambda with no parameters runs as a function of (Composer, Int). The cast
        // lets it run on the caller's composer outside a composable context.
        val content: @Composable () -> Unit = { ReviewOnMapsView(viewModel) }
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed or 1)
    }
}
