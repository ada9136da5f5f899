/*
 * Draws a tappable home-screen card for the main store: the store image (once it is available), a
 * text label, and a chevron at the trailing edge. The image comes from a LiveData on the view
 * model, observed as Compose state, so the card redraws when the image arrives. On each
 * composition the store id is worked out from the main store manager, the current order or the
 * stored preferences, and the click handler captures that id. The composable must be hosted in a
 * FragmentActivity, because the local context is cast to one.
 */
package com.mirotra.customer.core.homescreen.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import com.mirotra.customer.R
import com.mirotra.customer.core.common.application.Application
import com.mirotra.customer.core.common.helpers.ActivityNavigator
import com.mirotra.customer.core.common.helpers.IconHelper
import com.mirotra.customer.core.common.helpers.customShadow
import com.mirotra.customer.core.common.storage.StorePreferences
import com.mirotra.customer.core.homescreen.models.HomeScreenBlocksViewModel

@Composable
fun HomeScreenMainStoreMenuButtonView(
    viewModel: HomeScreenBlocksViewModel
) {
    // Stays null until the LiveData emits; while it is null the image slot is left out and the row
    // starts with the spacer.
    val storeImage by viewModel.getMainStoreImage().observeAsState()
    // Loads the chevron at zero rotation and casts the result to a painter and modifier pair; the
    // icon below uses both parts.
    val rotated = IconHelper.INSTANCE.getRotatedIcon(R.drawable.ic_chevron_right, 0f, currentComposer, 0, 2) as Pair<Painter, Modifier>
    // The cast throws ClassCastException if the composable is hosted by any context that is not a
    // FragmentActivity.
    val fragmentActivity = LocalContext.current as FragmentActivity

    // This starting value survives only in main store mode when the order gives no usable store
    // id.
    var mainStoreId: String? = Application.getAppComponent().getMainStoreManager().getCurrentMainStoreId()
    if (Application.getAppComponent().getMainStoreManager().isMainStoreMode()) {
        // The store of the current order, when known, wins over the main store
        val orderStoreId: CharSequence? = Application.getAppComponent().getCurrentOrder()?.getOrderDto()?.store?.id
        // Because the check uses isNullOrEmpty, an empty order store id counts as missing, so an
        // id of "" leaves the main store id in place.
        if (!orderStoreId.isNullOrEmpty()) {
            mainStoreId = Application.getAppComponent().getCurrentOrder()?.getOrderDto()?.store?.id
        }
    } else {
        // Outside main store mode, the manager's id is replaced by the stored store's id, which is
        // null when no store is saved.
        mainStoreId = StorePreferences(Application.getInstance()).store?.id
    }
    // Stores the final id in a val so the click lambda captures the value fixed for this
    // composition.
    val storeId = mainStoreId

    Box(
        Modifier
            .height(94.dp)
            .padding(start = 12.dp, end = 12.dp)
            .fillMaxWidth()
            .clickable {
                // Passes the resolved id, which may be null, together with the literal "open_menu"
                // and a null last argument.
                ActivityNavigator.openStoreMenu(
                    fragmentActivity,
                    storeId,
                    "open_menu",
                    null
                )
            }
    ) {
        Row(
            Modifier
                .height(94.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) {
            // Weight 1 makes the surface fill the whole centred row; elevation is zero because the
            // shadow comes from the customShadow modifier.
            Surface(
                modifier = Modifier
                    .weight(1f)
                    .height(94.dp)
                    .customShadow(),
                color = colorResource(2131099689),
                elevation = 0.dp
            ) {
                Box(
                    Modifier
                        .fillMaxSize()
                        .padding(13.dp)
                ) {
                    Row(
                        Modifier.fillMaxSize(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Shows the image only when it is loaded, cropped to a 68 dp square with
                        // 10 dp rounded corners.
                        storeImage?.let { image ->
                            Image(
                                bitmap = image,
                                contentDescription = "Main Store Image",
                                modifier = Modifier
                                    .size(68.dp)
                                    .clip(RoundedCornerShape(10.dp)),
                                contentScale = ContentScale.Crop
                            )
                        }
                        Spacer(modifier = Modifier.width(20.dp))

                        Text(
                            text = stringResource(2131952919),
                            color = colorResource(2131100940),
                            fontSize = 25.sp,
                            fontWeight = FontWeight(400),
                            textAlign = TextAlign.Center
                        )
                        // The weighted spacer takes up the leftover width, so the chevron stays at
                        // the end edge whatever the label's length.
                        Spacer(modifier = Modifier.weight(1f))

                        Icon(
                            painter = rotated.first,
                            contentDescription = "Arrow",
                            modifier = rotated.second,
                            tint = colorResource(2131100940)
                        )

                    }
                }
            }
        }
    }
}
