package com.mirotra.customer.core.homescreen.view

import androidx.compose.runtime.Composable
import com.mirotra.customer.core.homescreen.models.ReviewLinksViewModel

/**
 * The review button a screen puts on top of its content once review links are saved in the view
 * model (ProfileView): the sheet of review services, one button a service (ReviewOnMapsView).
 */
@Composable
fun ReviewButton(viewModel: ReviewLinksViewModel) {
    // Draws nothing of its own; all content comes from ReviewOnMapsView.
    ReviewOnMapsView(viewModel)
}
