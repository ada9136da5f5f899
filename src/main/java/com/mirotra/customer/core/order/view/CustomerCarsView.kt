/*
 * Shows the customer's saved vehicles and lets them pick one or add another, driven by three
 * LiveData streams from the vehicles view model. The state stream picks between a spinner, an
 * error message and the list. In the success case, a list the view model marks as empty triggers
 * the add-car callback instead of drawing anything. Tapping a row passes that vehicle to the view
 * model's addVehicle; the bottom button calls the add-car callback.
 */
package com.mirotra.customer.core.order.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mirotra.customer.R
import com.mirotra.customer.core.order.presenters.OrderView
import com.mirotra.customer.core.order.viewModel.VehiclesState
import com.mirotra.customer.core.order.viewModel.VehiclesViewModel
import androidx.compose.runtime.currentComposer
import com.mirotra.customer.core.order.view.CarItemViewKt.CarItemView

/**
 * The caller owns the view model and both callbacks; this composable only observes state and
 * forwards events.
 */
@Composable
fun ListOfCarsView(
    clientCarViewModel: VehiclesViewModel,
    onAddCarClick: () -> Unit,
    onDismiss: () -> Unit,
    orderActivityPresenter: OrderView,
) {

    // The initial empty list keeps the list branch from failing before the first emission.
    val vehicleList by clientCarViewModel.vehicles.observeAsState(initial = emptyList())
    // Starting in LoadingState means the spinner shows until the view model first publishes a
    // state.
    val viewState by clientCarViewModel.state.observeAsState(initial = VehiclesState.LoadingState.INSTANCE)
    // Starts false, so a success state with an empty list shows only the add button until this
    // flag turns true; it does not skip straight to adding a car.
    val isEmpty by clientCarViewModel.empty.observeAsState(initial = false)

    // Any state type not matched here draws nothing.
    when (viewState) {
        is VehiclesState.LoadingState -> {
            // The 300dp minimum height keeps the container from collapsing around the small
            // spinner; wrapContentSize centres it in that space.
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 300.dp)
                    .wrapContentSize(Alignment.Center)
            ) {
                CircularProgressIndicator(
                    color = colorResource(id = R.color.accent_light),
                    strokeWidth = 4.dp
                )
            }
        }

        is VehiclesState.ErrorState -> {
            // Only a message is shown; there is no retry action here.
            Text(
                text = stringResource(id = R.string.something_went_wrong),
            )
        }

        is VehiclesState.SuccessState -> {
            // Both conditions are required, so an empty list alone does not trigger the redirect.
            if (vehicleList.isEmpty() && isEmpty) {
                // No saved cars yet: go straight to adding one
                LaunchedEffect(key1 = Unit) {
                    // Keyed on Unit, this runs once while this branch stays composed; leaving
                    // success state and returning to it fires it again.
                    onAddCarClick()
                }
            } else {
                Column(
                    modifier = Modifier.navigationBarsPadding()
                ) {
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp)
                    ) {
                        // Each row gets the view model, its vehicle, a callback that passes that
                        // vehicle to addVehicle, the dismiss callback and the presenter.
                        items(vehicleList) { fetchedCar ->
                            CarItemView(clientCarViewModel,
                                fetchedCar,
                                { clientCarViewModel.addVehicle(fetchedCar) },
                                onDismiss,
                                orderActivityPresenter, currentComposer, 0)
                            // The spacer follows every row, including the last, so the list ends
                            // with 8dp of extra space.
                            Spacer(modifier = Modifier.height(8.dp))
                        }
                    }
                    // Sits outside the LazyColumn, so the button stays below the list rather than
                    // scrolling with it.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp)
                    ) {
                        Button(
                            onClick = onAddCarClick,
                            modifier = Modifier
                                .height(50.dp)
                                .fillMaxWidth(),
                            shape = RoundedCornerShape(dimensionResource(id = R.dimen.common_padding)),
                            colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(id = R.color.accent_light)),
                        ) {
                            // The button is the same accent colour as the loading spinner.
                            Text(text = stringResource(id = R.string.carsView_choose_car_main_button),)
                        }
                    }
                }
            }
        }
    }
}
