package com.mirotra.customer.core.homescreen.view

import androidx.fragment.app.Fragment
import com.mirotra.customer.core.homescreen.models.HomeScreenModel

/**
 * Stored as a plain () -> Unit so it can be passed as a callback; each call hands the held
 * fragment to the model.
 */
class ShowReviewSheetAction(
    private val homeScreenModel: HomeScreenModel,
    private val fragment: Fragment
) : () -> Unit {
    override fun invoke() {
        homeScreenModel.showReviewSheet(fragment)
    }
}

/** The same action for a screen held by an activity (the closed-order card): it turns the review sheet over. */
fun ShowReviewSheetAction(homeScreenModel: HomeScreenModel, activity: androidx.fragment.app.FragmentActivity): () -> Unit =
    { homeScreenModel.showReviewSheet(activity) }
