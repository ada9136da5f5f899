// Stand-in for maps-compose (com.google.maps.android:maps-compose), which the registry here does not serve: the
// members the order-delivery map calls. The map is a plain box (no map tiles under the JVM); markers composed
// inside it register on the map's state, and camera moves are kept on the camera state.
package com.google.maps.android.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng

class CameraPositionState {
    /** The last camera update the map was moved with, or null before any. */
    var lastUpdate: CameraUpdate? by mutableStateOf(null)
        private set

    val markers = mutableStateListOf<MarkerState>()

    fun move(update: CameraUpdate) {
        lastUpdate = update
    }
}

@Composable
fun rememberCameraPositionState(): CameraPositionState = remember { CameraPositionState() }

class MarkerState(position: LatLng) {
    var position: LatLng by mutableStateOf(position)
}

private val LocalCameraPositionState = compositionLocalOf<CameraPositionState?> { null }

@Composable
fun GoogleMap(
    modifier: Modifier = Modifier,
    cameraPositionState: CameraPositionState = rememberCameraPositionState(),
    content: @Composable () -> Unit = {},
) {
    Box(modifier = modifier) {
        CompositionLocalProvider(LocalCameraPositionState provides cameraPositionState) {
            content()
        }
    }
}

@Composable
fun Marker(state: MarkerState, icon: BitmapDescriptor? = null) {
    val map = LocalCameraPositionState.current
    DisposableEffect(map, state) {
        map?.markers?.add(state)
        onDispose { map?.markers?.remove(state) }
    }
}
