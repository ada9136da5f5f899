/*
 * Observes the order and driverCoordinate LiveData of OrderDetailViewModel. Each new value
 * recomposes this view and reruns the AndroidView update block, which clears the map objects,
 * redraws up to three placemarks and moves the camera. The MapView is created once, after MapKit
 * is initialised, and is started and stopped with this composable's lifetime. The bottom sheet
 * holds OrderDetailsContent, which receives isSheetOpen and the toggle lambda so it can expand or
 * collapse the sheet.
 */
package com.mirotra.customer.core.history.View

import android.content.Context
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import com.mirotra.customer.R
import com.mirotra.customer.core.common.MapKitInitializer
import com.mirotra.customer.core.history.ViewModel.OrderDetailViewModel
import com.mirotra.customer.core.order.compose.OrderDetailsContent
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.mapview.MapView
import com.yandex.runtime.image.ImageProvider
import kotlinx.coroutines.launch

/**
 * The delivery of an order on a Yandex map (tenants whose maps are Yandex's): the store, the delivery address and
 * the driver as placemarks, with the order's details in a bottom sheet over the map, as the Google map shows them.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DeliveryInfoYandexMapsView(
    listItems: List<OrderDetailViewModel.OrderDetailItem>,
    viewModel: OrderDetailViewModel,
    context: Context?,
    selectedRating: MutableState<Float>,
    showBottomSheet: MutableState<Boolean>,
) {
    // Null until the view model posts a position; while it is null, no driver placemark is drawn.
    val driverCoordinate by viewModel.driverCoordinate.observeAsState()
    val order by viewModel.order.observeAsState()
    // The composition's context builds the MapView; the context parameter, which may be null, only
    // goes to OrderDetailsContent.
    val localContext = LocalContext.current
    // Changes only through toggleBottomSheet, so dragging the sheet by hand does not update it.
    val isSheetOpen = remember { mutableStateOf(false) }
    // The sheet starts collapsed, at the 244 dp peek height set below.
    val sheetState = rememberBottomSheetState(initialValue = BottomSheetValue.Collapsed)
    val scaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = sheetState)
    val scope = rememberCoroutineScope()

    // expand and collapse are suspending animations, so they run in the remembered scope, and the
    // flag is set only after each animation returns.
    val toggleBottomSheet: () -> Unit = {
        scope.launch {
            if (scaffoldState.bottomSheetState.isCollapsed) {
                scaffoldState.bottomSheetState.expand()
                isSheetOpen.value = true
            } else {
                scaffoldState.bottomSheetState.collapse()
                isSheetOpen.value = false
            }
        }
    }

    val mapView = remember {
        // MapKit is initialised before the first MapView is built; remember keeps both steps from
        // repeating on recomposition.
        MapKitInitializer.initialize(localContext)
        MapView(localContext)
    }
    DisposableEffect(mapView) {
        // Keyed on the remembered mapView, which never changes, so the map is started once on
        // entry and stopped when the view leaves composition.
        mapView.onStart()
        onDispose { mapView.onStop() }
    }

    // The driver's position is polled while the map is shown.
    LaunchedEffect(Unit) {
        // Keyed on Unit, so recompositions do not start polling again.
        viewModel.startDeliveryPolling()
    }

    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        BottomSheetScaffold(
            sheetContent = {
                OrderDetailsContent(
                    listItems,
                    viewModel,
                    context,
                    PaddingValues(),
                    selectedRating,
                    showBottomSheet,
                    isSheetOpen,
                    toggleBottomSheet
                )
            },
            modifier = Modifier
                .padding(5.dp)
                .fillMaxHeight()
                .zIndex(1f),
            scaffoldState = scaffoldState,
            sheetShape = RoundedCornerShape(topStart = 21.dp, topEnd = 21.dp),
            sheetPeekHeight = 244.dp
        ) {
            // The factory returns the remembered MapView, so the same map is reused. update runs
            // on first composition and again whenever the order or driverCoordinate it reads
            // changes.
            AndroidView(
                factory = { mapView },
                modifier = Modifier
                    .fillMaxHeight()
                    .zIndex(0f),
                update = { view ->
                    val map = view.map
                    val objects = map.mapObjects
                    objects.clear()
                    val storeAddress = order?.store?.address
                    val storePoint = if (storeAddress?.latitude != null && storeAddress.longitude != null) {
                        // Both coordinates have to be present; with only one, there is no store
                        // placemark and no camera target.
                        Point(storeAddress.latitude.toDouble(), storeAddress.longitude.toDouble())
                    } else null
                    val delivery = order?.deliveryAddress
                    val deliveryPoint = if (delivery?.latitude != null && delivery.longitude != null) {
                        // The delivery address also needs both coordinates before it gets a
                        // placemark.
                        Point(delivery.latitude.toDouble(), delivery.longitude.toDouble())
                    } else null
                    storePoint?.let { objects.addPlacemark(it, ImageProvider.fromResource(view.context, R.drawable.ic_store)) }
                    deliveryPoint?.let { objects.addPlacemark(it, ImageProvider.fromResource(view.context, R.drawable.ic_home)) }
                    driverCoordinate?.let {
                        // Each placemark takes its icon from a drawable resource: store, home, and
                        // the moto icon for the driver.
                        objects.addPlacemark(Point(it.latitudeValue, it.longitudeValue), ImageProvider.fromResource(view.context, R.drawable.ic_moto))
                    }
                    // The camera looks at the middle of the store and the delivery address, or at the store alone.
                    val target = if (storePoint != null && deliveryPoint != null) {
                        // A plain average of each axis: a store at 55.0, 37.0 and a delivery at
                        // 55.2, 37.4 give 55.1, 37.2.
                        Point((storePoint.latitude + deliveryPoint.latitude) / 2, (storePoint.longitude + deliveryPoint.longitude) / 2)
                    } else storePoint
                    if (target != null) {
                        // Zoom 12 with no azimuth or tilt. This runs on every update, so each new
                        // driver position re-centres the map here. Without a store point the
                        // camera stays where it was.
                        map.move(CameraPosition(target, 12f, 0f, 0f))
                    }
                }
            )
        }
    }
}
