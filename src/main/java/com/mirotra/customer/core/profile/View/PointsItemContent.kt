/*
 * Renders the points card of the profile list as a lazy-list item. It reads the profile and points
 * states during composition and hands them, with the view model and the points icon, to PointsBox.
 */
package com.mirotra.customer.core.profile.View

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.painterResource
import com.mirotra.customer.R
import com.mirotra.customer.core.profile.ViewModel.ProfileViewModel
import app.profile2.ProfileVo
import androidx.compose.ui.graphics.painter.Painter

internal class PointsItemContent(
    private val viewModel: ProfileViewModel,
    private val profileState: State<ProfileVo?>,
    private val pointsState: State<String?>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // A missing profile, points object or points value falls back to "0", and a null points
        // state becomes an empty string, so the card is always drawn.
        PointsBox(img = painterResource(id = R.drawable.ic_my_points),
            points = "${profileState.value?.getCustomerPoints()?.getAvailablePoints2()?.toInt() ?: 0}",
            promoText = pointsState.value ?: "",
            vm = viewModel)
    }
}

/** PointsBox under the names this item passes: the points as text and the card number its QR code carries. */
@Composable
internal fun PointsBox(vm: ProfileViewModel, img: Painter, points: String, promoText: String) =
    PointsBox(icon = img, text = points, cardNumber = promoText, viewModel = vm)
