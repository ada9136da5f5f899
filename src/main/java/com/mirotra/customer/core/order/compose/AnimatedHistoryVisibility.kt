/*
 * Renders the delivery-info map section inside an animated visibility block and picks one of two
 * map views on each composition. The class holds the view model, an optional context, the camera
 * and map-visibility mutable states and the list-items state, and hands all of them on to
 * whichever view is chosen, so both views share the same state objects.
 */
package com.mirotra.customer.core.order.compose

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.mirotra.customer.core.common.application.Application
import com.mirotra.customer.core.history.View.DeliveryInfoGoogleMapsView as renderDeliveryInfoGoogleMapsView
import com.mirotra.customer.core.history.View.DeliveryInfoYandexMapsView as renderDeliveryInfoYandexMapsView
import com.mirotra.customer.core.history.ViewModel.OrderDetailViewModel
import com.mirotra.customer.core.history.ViewModel.OrderDetailViewModel.OrderDetailItem

internal class AnimatedHistoryVisibility(
    private val viewModel: OrderDetailViewModel,
    private val context: Context?,
    private val cameraState: MutableState<Float>,
    private val mapVisibleState: MutableState<Boolean>,
    private val listItemsState: State<List<OrderDetailItem>>
) {

    @Composable
    operator fun invoke(visibility: AnimatedVisibilityScope) {
        // The flag is read on every call, so the choice of map view can change from one
        // composition to the next.
        if (Application.getAppComponent().getFeatures().isEnabled()) {
            // Both branches receive the same five arguments in the same order; only the rendered
            // view differs.
            renderDeliveryInfoYandexMapsView(
                getListItems(listItemsState),
                viewModel,
                context,
                cameraState,
                mapVisibleState
            )
        } else {
            renderDeliveryInfoGoogleMapsView(
                getListItems(listItemsState),
                viewModel,
                context,
                cameraState,
                mapVisibleState
            )
        }
    }
}
