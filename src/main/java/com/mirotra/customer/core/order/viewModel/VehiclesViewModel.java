/*
 * Holds the customer's vehicle list for the vehicle bottom sheet and drives loading, adding and
 * deleting through the profile repository. Each network call runs on the io scheduler, and its
 * callbacks run on the Android main thread, where they set the LiveData values. Every successful
 * add or delete triggers a fresh load, which publishes the list both on vehicles and inside a
 * SuccessState, while any failure becomes an ErrorState. The empty flag is raised only by the
 * first completed load, lowered after a delete, and can be set directly through setEmpty.
 */
package com.mirotra.customer.core.order.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.mirotra.customer.core.auth.network.dto.PagedResponse;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.order.fragments.ClientsCarBottomSheetFragment;
import com.mirotra.customer.core.profile.network.dtos.CustomerVehicleDto;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import rx.schedulers.Schedulers;

import rx.android.schedulers.AndroidSchedulers;

public final class VehiclesViewModel extends ViewModel {

    private final MutableLiveData<List<CustomerVehicleDto>> vehiclesSource = new MutableLiveData<>();
    /**
     * Each read-only view is the same object as its mutable source, exposed under the LiveData
     * type so observers cannot set values through it.
     */
    private final LiveData<List<CustomerVehicleDto>> vehicles = vehiclesSource;

    private final MutableLiveData<VehiclesState> stateSource = new MutableLiveData<>();
    private final LiveData<VehiclesState> state = stateSource;

    private final MutableLiveData<Boolean> loadingSource = new MutableLiveData<>(Boolean.FALSE);
    private final LiveData<Boolean> loading = loadingSource;

    private final MutableLiveData<Boolean> emptySource = new MutableLiveData<>(Boolean.FALSE);
    private final LiveData<Boolean> empty = emptySource;

    /**
     * Indicates that this is the first time when vehicles (and it's status) are needed in UI
     */
    private boolean initialLoad = true;

    public VehiclesViewModel(ClientsCarBottomSheetFragment view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Loading starts as soon as the view model is built; the fragment is only checked for null
        // and is not kept.
        loadVehicles();
    }

    public final void setEmpty(boolean isEmpty) {
        emptySource.setValue(isEmpty);
    }

    public final void addVehicle(CustomerVehicleDto vehicleDto) {
        final var vehicleObservable = Application.getAppComponent().getProfileRepository().addVehicle(vehicleDto);
        // On success the whole list is fetched again instead of inserting the new vehicle locally;
        // the emitted value is ignored.
        vehicleObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        it -> reloadVehicles(),
                        throwable -> postAddError(throwable)
                );
    }

    /**
     * Latest loaded list of vehicles.
     */
    public final LiveData<List<CustomerVehicleDto>> getVehicles() {
        return vehicles;
    }

    /**
     * Loading, success or error state of the vehicles list.
     * On success the same list is also held by <code>vehicles</code>.
     */
    public final LiveData<VehiclesState> getState() {
        return state;
    }

    /**
     * True when the first loaded list of vehicles was empty.
     */
    public final LiveData<Boolean> getEmpty() {
        return empty;
    }

    /**
     * Never updated; always holds false.
     */
    public final LiveData<Boolean> getLoading() {
        return loading;
    }

    private void loadVehicles() {
        // Set synchronously before the request is made, so observers see LoadingState before any
        // success or error state.
        stateSource.setValue(VehiclesState.LoadingState.INSTANCE);
        rx.Observable<PagedResponse<CustomerVehicleDto>> vehicleObservable = Application.getAppComponent().getProfileRepository().getVehicles();
        vehicleObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (PagedResponse<CustomerVehicleDto> responseDto) -> {
                            // Assumes result and results are non-null; the same list instance goes
                            // into vehiclesSource and into the SuccessState.
                            var data = responseDto.result.results;
                            vehiclesSource.setValue(data);
                            stateSource.setValue(new VehiclesState.SuccessState(data));
                            // Only the first successful response may raise the empty flag; later
                            // loads, such as those after an add or delete, leave it untouched, so
                            // an empty list after a delete does not set it back to true.
                            if (initialLoad) {
                                initialLoad = false;
                                if (data.isEmpty()) {
                                    emptySource.setValue(true);
                                }
                            }
                        },
                        throwable -> postLoadError(throwable)
                );
    }

    public final void deleteVehicle(CustomerVehicleDto vehicleDto) {
        // Called before the repository request is built, so anything it sets on the DTO is seen by
        // deleteVehicle.
        vehicleDto.generateCustomerVehicleId();
        var vehicleObservable = Application.getAppComponent().getProfileRepository().deleteVehicle(vehicleDto);
        vehicleObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        it -> {
                            reloadVehicles();
                            // Runs after the reload has been started but before it responds, so
                            // the empty flag is already false when the fresh list arrives.
                            emptySource.setValue(false);
                        },
                        throwable -> postDeleteError(throwable)
                );
    }

    private void reloadVehicles() {
        loadVehicles();
    }

    private void postAddError(Throwable error) {
        stateSource.setValue(new VehiclesState.ErrorState(error.getMessage()));
    }

    private void postLoadError(Throwable error) {
        stateSource.setValue(new VehiclesState.ErrorState(error.getMessage()));
    }

    private void postDeleteError(Throwable error) {
        stateSource.setValue(new VehiclesState.ErrorState(error.getMessage()));
    }

    /** The errors as the profile calls' raw Singles hand them over. */
    private void postAddError(Object error) {
        postAddError((Throwable) error);
    }

    private void postDeleteError(Object error) {
        postDeleteError((Throwable) error);
    }
}
