package com.mirotra.customer.core.homescreen.view

import androidx.fragment.app.Fragment
import com.mirotra.customer.core.homescreen.models.HomeScreenModel

/**
 * A () -> Unit callback; each call forwards the held fragment to homeScreenModel.showReviewSheet.
 */
class ConfirmReviewSheetAction(
    private val homeScreenModel: HomeScreenModel,
    private val fragment: Fragment
) : () -> Unit {
    override fun invoke() {
        homeScreenModel.showReviewSheet(fragment)
    }
}

/** The same action for a screen held by an activity (the closed-order card): it turns the review sheet over. */
fun ConfirmReviewSheetAction(homeScreenModel: HomeScreenModel, activity: androidx.fragment.app.FragmentActivity): () -> Unit =
    { homeScreenModel.showReviewSheet(activity) }
