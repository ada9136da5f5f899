/*
 * Turns a latitude and longitude into an address model, trying three sources in turn. The device
 * geocoder runs first on an I/O thread. If it fails, a remote reverse-geocoding API is tried with
 * a timeout. If that also fails, an address is built from the bare coordinates.
 * resolveLocationAddress then formats that address into a description on a PosLocation. Results
 * are observed on the Android main thread, and errors are logged by kind before they move on.
 */
package location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.mirotra.customer.core.base.errors.PosException;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.errors.NoGeocoderResultsError;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.location.network.responses.GooglePlacesDetailsResponse;
import com.mirotra.customer.core.common.location.network.responses.GoogleReverseGeocoderResponse;
import com.mirotra.customer.core.common.misc.PosLocation;
import com.mirotra.customer.core.common.models.AddressModel;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddressResolver {
    private final static String TAG = "LocationHelper";

    /**
     * Seconds the remote lookup may take; a slower answer becomes a timeout error, which
     * getAddress turns into the coordinates-only address.
     */
    private final static int timeoutSeconds = 15;

    public static Single<AddressModel> geocodeWithDevice(Context context, Double lat, Double lng) {
        // Only the exact point (0, 0) counts as "no fix"; for example lat 0.0 with lng 12.5 is
        // still geocoded.
        if (lat == null || lng == null || (lat == 0 && lng == 0)) {
            return Single.error(new NoGeocoderResultsError());
        }
        return Single.fromCallable(() -> {
            Logger.infoWithTag(TAG, "getAddressGeocoder with lat " + lat + ", long " + lng);

            List<Address> addresses = null;
            if (Geocoder.isPresent()) {
                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                // Asks for at most one result; an IOException thrown here surfaces as the Single's
                // error rather than crashing the caller.
                addresses = geocoder.getFromLocation(lat, lng, 1);
            }

            Address address = null;
            if (addresses != null && !addresses.isEmpty()) {
                address = addresses.get(0);
            }
            // Reached both when no geocoder backend exists and when it found nothing, so either
            // case falls through to the remote lookup in geocodeAddress.
            if (address == null) {
                throw new NoGeocoderResultsError();
            }
            return address;
        }).subscribeOn(Schedulers.io()) // geocoder runs in target thread
                .observeOn(AndroidSchedulers.mainThread()) // main thread
                .map(addr -> new AddressModel(addr))
                .doOnSuccess(addr -> Logger.verboseWithTag(TAG, "getAddressGeocoder result " + addr))
                .doOnError(e -> {
                    // Logging only; the error still propagates. PosException is tested first, so
                    // it is only warned about even if it is also unchecked; other runtime
                    // exceptions are reported in full, and checked ones such as I/O failures are
                    // warned.
                    if (e instanceof PosException) {
                        Logger.warnWithTag(TAG, e.toString());
                    } else if (e instanceof RuntimeException) {
                        Logger.logException(e);
                    } else {
                        Logger.warnWithTag(TAG, e.toString());
                    }
                });
    }

    /**
     * Any device-side error, including the zero-coordinate rejection, resumes with the remote
     * lookup, which repeats the same check, so (0, 0) still ends in an error here.
     */
    public static Observable geocodeAddress(Double lat, Double lng) {
        return geocodeWithDevice(Application.getAppContext(), lat, lng).toObservable()
                .onErrorResumeNext(e -> reverseGeocodeRemote(lat, lng));
    }

    public static Observable reverseGeocodeRemote(Double lat, Double lng) {
        if (lat == null || lng == null || (lat == 0 && lng == 0)) {
            return Observable.error(new NoGeocoderResultsError());
        }
        return Application.getAppComponent().getGeocodingApi()
                .reverseGeocode(lat, lng)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(timeoutSeconds, TimeUnit.SECONDS)
                .map(r -> {
                    GoogleReverseGeocoderResponse response = (GoogleReverseGeocoderResponse) r;
                    // A non-OK status or an empty result list is an error; otherwise only the
                    // first result is used.
                    if (!response.status.equals(GooglePlacesDetailsResponse.Status.OK) || response.results.isEmpty()) {
                        throw new NoGeocoderResultsError();
                    }
                    return new AddressModel(response.results.get(0));
                })
                .doOnNext(addr -> Logger.verboseWithTag(TAG, "getAddressPlacesAPI result " + addr))
                .doOnError(e -> {
                    // The stream is raw, so the error arrives untyped and is cast before being
                    // classified like the device-geocoder errors.
                    Throwable error = (Throwable) e;
                    if (error instanceof PosException) {
                        Logger.warnWithTag(TAG, error.toString());
                    } else if (error instanceof RuntimeException) {
                        Logger.logException(error);
                    } else {
                        Logger.warnWithTag(TAG, error.toString());
                    }
                });
    }

    /**
     * Never ends in a geocoding error: for example getAddress(0.0, 0.0) fails on the device, fails
     * remotely, and then emits AddressModel.fromCoordinates(0.0, 0.0).
     */
    public static Observable getAddress(Double lat, Double lng) {
        return geocodeAddress(lat, lng)
                .onErrorReturn(e -> AddressModel.fromCoordinates(lat, lng));
    }

    /**
     * Only a null location errors; every other failure leaves the location returned without a new
     * description.
     */
    public static Observable resolveLocationAddress(PosLocation location) {
        if (location == null) {
            return Observable.error(new NoGeocoderResultsError());
        }
        return getAddress(location.latitude, location.longitude)
                .map(addr -> {
                    // Mutates the caller's PosLocation in place and emits that same instance, not
                    // a copy.
                    location.addressDescription = CustomerFormatHelper.describeLocation((AddressModel) addr);
                    return location;
                })
                .onErrorReturn(e -> location);
    }
}
