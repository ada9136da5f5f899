/*
 * Shows an order's delivery on a Google map behind a bottom sheet that holds the order details. On
 * first composition a one-time effect reads the view model's order, fits the camera to the store
 * and delivery address (and the driver, if already known), then calls startDeliveryPolling. The
 * driver coordinate is observed from LiveData, so each new value recomposes the map and redraws
 * the driver marker. The sheet's expanded state is mirrored in isSheetOpen and a toggle lambda,
 * and both are handed to OrderDetailsContent so the sheet content can open or close the sheet
 * itself.
 */
package com.mirotra.customer.core.history.View

import android.annotation.SuppressLint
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import com.mirotra.customer.R
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper
import com.mirotra.customer.core.history.ViewModel.OrderDetailViewModel
import com.mirotra.customer.core.order.compose.OrderDetailsContent
import kotlinx.coroutines.launch

@SuppressLint("UnusedBoxWithConstraintsScope")
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DeliveryInfoGoogleMapsView(
    listItems: List<OrderDetailViewModel.OrderDetailItem>,
    viewModel: OrderDetailViewModel,
    context: Context?,
    selectedRating: MutableState<Float>,
    showBottomSheet: MutableState<Boolean>,
) {
    // Null until the LiveData holds a value; the bounds code and the driver marker both skip a
    // null coordinate.
    val driverCoordinate by viewModel.driverCoordinate.observeAsState()

    // When collapsed, the sheet shows this much of the order details, and the map stays visible
    // above it.
    val sheetPeekHeight = 244.dp
    // Written only by toggleBottomSheet below, after each expand or collapse finishes.
    val isSheetOpen = remember { mutableStateOf(false) }
    val sheetState = rememberBottomSheetState(
        initialValue = BottomSheetValue.Collapsed
    )
    val scaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = sheetState)
    val scope = rememberCoroutineScope()
    
    // Toggle bottom sheet function
    val toggleBottomSheet: () -> Unit = {
        scope.launch {
            // expand and collapse are suspend functions that animate the sheet, so they run in the
            // remembered scope. The flag is set only after the animation returns.
            if (scaffoldState.bottomSheetState.isCollapsed) {
                scaffoldState.bottomSheetState.expand()
                isSheetOpen.value = true
            } else {
                scaffoldState.bottomSheetState.collapse()
                isSheetOpen.value = false
            }
        }
    }

    // The camera keeps its default position until the effect below moves it.
    val cameraState = rememberCameraPositionState()
    
    // Set camera to fit store and delivery locations, plus the driver if known
    LaunchedEffect(Unit) {
        // Read once through value rather than observed, so a null order at this point leaves the
        // camera where it is.
        val order = viewModel.order.value
        val store = order?.store
        val storeAddress = store?.address
        val storeLatLng = if (order == null || store == null || storeAddress == null || storeAddress.latitude == null || storeAddress.longitude == null) {
            null
        } else {
            LatLng(storeAddress.latitude.toDouble(), storeAddress.longitude.toDouble())
        }

        // Reads the same order again within the same effect run.
        val order2 = viewModel.order.value
        val delivery = order2?.deliveryAddress
        val deliveryLatLng = if (delivery != null && delivery.latitude != null && delivery.longitude != null) {
            LatLng(delivery.latitude.toDouble(), delivery.longitude.toDouble())
        } else null

        // Example: store known but delivery address missing takes the zoom-12 branch on the store;
        // delivery known but store missing moves nothing.
        if (storeLatLng != null && deliveryLatLng != null) {
            val boundsBuilder = LatLngBounds.Builder()
                .include(storeLatLng)
                .include(deliveryLatLng)
            
            // Add driver coordinates if available
            val driverCoord = driverCoordinate
            // driverCoordinate is captured when the effect starts; because the effect is keyed on
            // Unit, later driver updates never reframe the camera.
            if (driverCoord != null) {
                boundsBuilder.include(LatLng(driverCoord.latitudeValue, driverCoord.longitudeValue))
            }
            
            val bounds = boundsBuilder.build()
            // 350 is the padding in pixels kept between the bounds and the map edges; move jumps
            // without animation.
            val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 350)
            cameraState.move(cameraUpdate)
        } else if (storeLatLng != null) {
            // Fallback: show store location if no delivery location
            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(storeLatLng, 12f)
            cameraState.move(cameraUpdate)
        }
        // Runs after the camera is placed, once each time this composable enters composition,
        // whether or not any branch moved the camera.
        viewModel.startDeliveryPolling()
    }

    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        val sheetShape = RoundedCornerShape(topStart = 21.dp, topEnd = 21.dp)
        // zIndex 1 draws the scaffold above anything at a lower index inside the box.
        val modifier = Modifier
            .padding(5.dp)
            .fillMaxHeight()
            .zIndex(1f)

        // The body lambda gets paddingValues but the map ignores them, so it fills the full height
        // behind the peeking sheet.
        BottomSheetScaffold(
            sheetContent = {
                // Conteúdo completo dentro do sheet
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
            modifier = modifier,
            scaffoldState = scaffoldState,
            sheetShape = sheetShape,
            sheetPeekHeight = sheetPeekHeight
        ) { paddingValues ->
            // Background map taking full height
            GoogleMap(
                modifier = Modifier
                    .fillMaxHeight()
                    .zIndex(0f),
                cameraPositionState = cameraState
            ) {
                // Store marker
                val store = viewModel.order.value?.store
                // order.value is read during composition, not observed, so this marker appears
                // only once something else triggers a recomposition.
                val storeAddress = store?.address
                if (storeAddress != null && storeAddress.latitude != null && storeAddress.longitude != null) {
                    // Like the camera code above, this branch checks latitude and
                    // longitude for null before converting them.
                    val storeLatLng = LatLng(storeAddress.latitude.toDouble(), storeAddress.longitude.toDouble())
                    // Each composition creates a fresh MarkerState placed at the current store
                    // position.
                    Marker(
                        state = MarkerState(position = storeLatLng),
                        icon = CustomerFormatHelper.bitmapDescriptorFromDrawable(context, R.drawable.ic_store)
                    )
                }

                // Delivery marker
                val delivery = viewModel.order.value?.deliveryAddress
                // Same null rules as the camera effect, so a marker is drawn exactly for the
                // points the camera could frame.
                if (delivery != null && delivery.latitude != null && delivery.longitude != null) {
                    // The address and its latitude and longitude are checked for null here.
                    val deliveryLatLng = LatLng(delivery.latitude.toDouble(), delivery.longitude.toDouble())
                    Marker(
                        state = MarkerState(position = deliveryLatLng),
                        icon = CustomerFormatHelper.bitmapDescriptorFromDrawable(context, R.drawable.ic_home)
                    )
                }

                // Driver marker
                driverCoordinate?.let { coord ->
                    val driverLatLng = LatLng(coord.latitudeValue, coord.longitudeValue)
                    // A new MarkerState is built on every recomposition, so the marker moves to
                    // each coordinate the LiveData emits.
                    Marker(
                        state = MarkerState(position = driverLatLng),
                        icon = CustomerFormatHelper.bitmapDescriptorFromDrawable(context, R.drawable.ic_moto)
                    )
                }
            }
        }
    }
}
