/*
 * Obtains the device location for an Activity. It asks for fine and coarse location permission
 * once per instance and prompts for the system location settings when location is off. It fetches
 * a single current fix through the fused location provider. Each fix is stored in a static field
 * shared by every instance. Callers get the fix through a LocationCallback or an Observable, and
 * once a fix is stored those answer from it at once instead of asking the device again.
 */
package location;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;
import com.yandex.mapkit.geometry.Point;
import com.mirotra.customer.core.common.RequestCodes;
import com.mirotra.customer.core.common.helpers.DialogHelper;
import com.mirotra.customer.core.common.misc.PosLocation;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.CancellationTokenSource;
import rx.Observable;
import rx.functions.Func1;

public class ImageLoader {
    /**
     * Kept so that opening the settings screen can dismiss the prompt that led there.
     */
    private Dialog dialog;

    /**
     * Private and static, and nothing clears it, so after the first fix every instance serves that
     * stored fix from locateAsync and observeLocation.
     */
    private static PosLocation lastLocation = null;

    /**
     * Starts true and is cleared by the first permission request, so this instance shows the
     * system permission dialog at most once.
     */
    public boolean permissionPending = true;

    /** Set while a request that found no fix is repeated, so it is repeated only once. */
    private boolean askedAgain = false;

    /**
     * Requests both permissions only while pending and when neither is granted; the flag is
     * cleared even when no request was needed.
     */
    private void  requestLocationPermission(Activity fragment) {
        if (permissionPending && !(ContextCompat.checkSelfPermission(fragment, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(fragment, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(fragment,
                    new String[] {
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                    },
                    RequestCodes.requestCode1415);
        }
        permissionPending = false;
    }

    public static LatLng toLatLng(Point p) {
        return new LatLng(p.getLatitude(), p.getLongitude());
    }

    public static Location createLocation(double latitude, double longitude) {
        // The provider name is left empty because this Location only carries coordinates.
        Location location = new Location("");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    public static Boolean isLocationEnabled2(Context context) {
        // From API 28 the LocationManager answers directly; earlier versions read the secure
        // LOCATION_MODE setting, and a missing setting counts as off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            return lm.isLocationEnabled();
        } else {
            int locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE,
                    Settings.Secure.LOCATION_MODE_OFF);

            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        }
    }

    private void openLocationSettings(Activity activity) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        activity.startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    private void showLocationSettingsDialog(Activity activity, boolean deny, boolean finish) {
        requestLocationPermission(activity);

        // The prompt is built only when location is off and finish is true; deny selects between
        // the two message resources.
        if (!isLocationEnabled2(activity) && finish) {

            dialog = DialogHelper.createActionDialog(activity, deny ? 2131952160 : 2131952159,
                    () -> openLocationSettings(activity));
        }
    }

    /**
     * Returns without calling back when the activity is null, or when permission is missing, after
     * requesting it.
     */
    private void fetchLocation(Activity activity, LocationCallback locationResult) {
        if (activity == null) {
            return;
        }
        FusedLocationProviderClient locationClient = LocationServices.getFusedLocationProviderClient(activity);

        if (!(ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {

            requestLocationPermission(activity);
            return;
        }

        locationClient.getCurrentLocation(
                100
                , new CancellationTokenSource().getToken()
        ).addOnSuccessListener(activity, (l) -> {
            Location location = (Location) l;

            // After one repeated request without a fix, falls back once to the last known one
            // instead of asking on endlessly; no fix there either leaves the callback uncalled.
            if (location == null && askedAgain) {
                askedAgain = false;
                locationClient.getLastLocation().addOnSuccessListener(activity, (last) -> {
                    Location lastKnown = (Location) last;
                    if (lastKnown != null) {
                        _onLocationResult(lastKnown, locationResult);
                    }
                });
                return;
            }
            // For example: first result null sets the flag and fetches again; a second null takes
            // the last-known branch above and resets it; any fix clears it.
            askedAgain = location == null;

            if (location != null) {
                _onLocationResult(location, locationResult);
            } else {
                // no location yet, ask again
                fetchLocation(activity, locationResult);
            }
        });
    }

    private void _onLocationResult(Location location, LocationCallback locationResult) {
        // Writes the shared static field, so the fix becomes visible to every instance, not just
        // this one.
        this.lastLocation = new PosLocation(location);
        if (locationResult != null) {
            locationResult.onLocation(location);
        }
    }

    public PosLocation getLastLocation() {
        return lastLocation;
    }

    public Observable<Object> locateAsync(Activity activity, final LocationCallback locationCallback) {
        return Observable.create(f -> {
            // With a stored fix the callback runs synchronously on subscription; otherwise it runs
            // whenever a fetch succeeds.
            if (lastLocation == null) {
                fetchLocation(activity, locationCallback);
            } else {
                locationCallback.onLocation(lastLocation.toLocation());
            }
        });
    }

    /**
     * Fills the shared stored fix without anyone waiting on the result.
     */
    public void locate(Activity activity) {
        fetchLocation(activity, null);
    }

    public void ensureLocationEnabled(Activity activity, boolean deny, boolean finish) {
            showLocationSettingsDialog(activity, deny, finish);
    }

    // The names the screens call the location manager by.

    public Observable<Object> requestLocation(Activity activity, LocationCallback locationCallback) {
        return locateAsync(activity, locationCallback);
    }

    public void requestLocation(Activity activity, boolean deny, boolean finish) {
        ensureLocationEnabled(activity, deny, finish);
    }

    public void startLocationUpdates(Activity activity, boolean deny, boolean finish) {
        ensureLocationEnabled(activity, deny, finish);
    }

    public PosLocation getLastKnownLocation() {
        return getLastLocation();
    }

    /** The known location, or the next fix when there is none yet, as the mapper makes it. */
    public <T> Observable<T> observeLocation(Activity activity, Func1<Location, T> mapper) {
        // Emits exactly one mapped value and completes; when a fix is stored this happens
        // synchronously during subscribe.
        return Observable.create(subscriber -> {
            LocationCallback callback = location -> {
                subscriber.onNext(mapper.call(location));
                subscriber.onCompleted();
            };
            if (lastLocation != null) {
                callback.onLocation(lastLocation.toLocation());
            } else {
                fetchLocation(activity, callback);
            }
        });
    }

    /** The last known location, under the name the store maps use. */
    public PosLocation getCurrentLocation() {
        return getLastLocation();
    }
}
