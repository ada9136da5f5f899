/*
 * Lets the user choose a delivery address either by typing into an autocomplete field backed by
 * Google Places predictions or by tapping a map, where the tap is turned into an address by
 * AddressResolver. The current choice lives in selectedAddress, and the map marker, the search
 * text and the proceed button with its toolbar action are kept in step with it through addMarker,
 * removeMarker and updateProceedControls. Any user edit of the text clears that choice through
 * AddressTextWatcher. Delivery zones and the country code come from the host activity in onCreate;
 * zones are drawn as polygons, decide whether proceeding is allowed and name the zone in the
 * marker's info window. The map arrives asynchronously after onViewCreated, and setupMap runs when
 * it is ready and again on each resume.
 */
package com.mirotra.customer.core.profile.fragments;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;

import analytics.Analytics;

import errors.ErrorMessages;

import location.AddressResolver;
import location.LocationCallback;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.mirotra.customer.R;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.common.RequestCodes;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.application.dependencies.AppComponent;
import com.mirotra.customer.core.common.helpers.GooglePlacesHelper;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.helpers.ResourceHelper;
import com.mirotra.customer.core.common.helpers.StateViewController;
import com.mirotra.customer.core.common.helpers.ToastHelper;
import com.mirotra.customer.core.common.misc.CountryInfo;
import com.mirotra.customer.core.common.misc.PosLocation;
import com.mirotra.customer.core.common.models.AddressModel;
import com.mirotra.customer.core.common.views.ClearableAutoCompleteTextView;
import com.mirotra.customer.core.profile.activities.AddAddressActivity;
import com.mirotra.customer.core.profile.adapters.AddressAutocompleteAdapter;
import com.mirotra.customer.core.store.misc.AddNewAddressParams;
import com.mirotra.customer.core.store.network.dtos.DeliveryZoneDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Registered with the map fragment in onViewCreated; onMapReady is the entry point that hands over
 * the map.
 */
public class AddAddressFragment extends BaseFragment implements OnMapReadyCallback {

    /**
     * Zoom used by moveCamera for every single-point camera move (saved address, chosen
     * prediction, device location); zone overviews use fitCameraToBounds instead.
     */
    public static final int DEFAULT_ZOOM = 13;

    private final static String TAG = "AddAddressFragment";

    /**
     * Bundle keys for the camera target and zoom, written only when a map exists; onCreate reads
     * them back only if the latitude key is present.
     */
    private static final String CAMERA_LAT_KEY = "camera_lat";
    private static final String CAMERA_LNG_KEY = "camera_lng";
    private static final String CAMERA_ZOOM_KEY = "camera_zoom";

    /**
     * Set in the instance initializer, so it is available before onCreate; supplies the
     * autocomplete settings and the location manager.
     */
    private final AppComponent dependencies;

    private LatLng cameraCenter;
    private float cameraZoom;
    private TextWatcher textWatcher;

    private Button proceedButton;
    private ClearableAutoCompleteTextView addressSearchView;
    private AddressAutocompleteAdapter adapter;

    private GoogleMap map;
    private Marker marker;
    /**
     * Set on the first camera-move-started event, so hiding the loading indicator is scheduled
     * only once per fragment instance.
     */
    private boolean idleHandled;
    /**
     * False until setupMap's first full pass; later passes only redraw zones, restore the marker
     * and hide loading, skipping camera positioning.
     */
    private boolean mapInitialized;

    /**
     * Address supplied by the host activity; null when a new address is added.
     */
    private AddressModel initialAddress;
    /**
     * Starts as initialAddress or the saved-state value, is replaced by a map-tap result or a
     * Places fetch, and is set to null by typing or by a map tap before the address for that tap
     * has arrived.
     */
    private AddressModel selectedAddress;

    private StateViewController loadingIndicator;
    /**
     * Null or empty means no zone restriction in updateProceedControls and no polygons drawn.
     */
    private List<DeliveryZoneDto> deliveryZones;
    /**
     * Compared to each CountryInfo's ccn3 to find countryName; when null the lookup is skipped and
     * countryName stays null.
     */
    private String countryCode;

    /**
     * Filled asynchronously, so a map tap that resolves before the lookup finishes copies null
     * into selectedAddress.country.
     */
    private String countryName;

    {
        dependencies = Application.getAppComponent();
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // Stored before setupMap because setupMap returns early on a null map, and onResume
        // re-runs setupMap only once this field is set.
        this.map = map;
        setupMap();
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected void onViewReady(View view) {
        addressSearchView = (ClearableAutoCompleteTextView) findView(R.id.addressSearch);

        proceedButton = (Button) findView(R.id.proceed_button);
        // The button and the toolbar action both lead to proceedToEdit, which re-checks
        // selectedAddress itself rather than trusting the button state.
        proceedButton.setOnClickListener(v -> proceedToEdit());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Context context = requireContext();

        // The adapter's item list and session token are read later by onPredictionSelected for the
        // Places details fetch.
        adapter = new AddressAutocompleteAdapter(context, GooglePlacesHelper.createPlacesClient());
        adapter.searchOptions = dependencies.getAutocompleteSettings().getSearchOptions();
        addressSearchView.setAdapter(adapter);

        if (countryCode != null) {
            // Loads the country list off the main thread and takes the entry whose ccn3 equals
            // countryCode, preferring the translation keyed by the device's ISO 3 language code
            // (for a German locale, "deu") and falling back to name when it is missing or empty;
            // no match yields null.
            ResourceHelper.loadCountryList(context)
                    .map(list -> {
                        String langCode = Locale.getDefault().getISO3Language();
                        for (CountryInfo info : (List<CountryInfo>) list) {
                            if (countryCode.equals(info.ccn3)) {
                                String translated = info.translations.get(langCode);
                                return TextUtils.isEmpty(translated) ? info.name : translated;
                            }
                        }
                        return null;
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(name -> countryName = (String) name, e -> {
                        Logger.logException(e);
                        throw new RuntimeException(e);
                    });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null address here means an existing address is being edited, and proceedToEdit
        // carries over its id.
        initialAddress = getHostActivity().getAddress();
        getBaseActivity().setBackNavigationIcon(R.drawable.ic_clear_bright);

        AddNewAddressParams addNewAddressParams = getHostActivity().getAddNewAddressParams();
        // Params may be absent, leaving zones and country code null, which turns off the zone
        // check and the country-name lookup.
        if (addNewAddressParams != null) {
            deliveryZones = addNewAddressParams.deliveryZones;
            countryCode = addNewAddressParams.countryCode;
        }

        selectedAddress = initialAddress;
        if (savedInstanceState != null) {
            // Saved state overrides the host's address even when the saved value is null, because
            // onSaveInstanceState always writes this key.
            selectedAddress = savedInstanceState.getParcelable("SAVED_STATE_ADDRESS");
            if (savedInstanceState.containsKey(CAMERA_LAT_KEY)) {
                cameraCenter = new LatLng(
                        savedInstanceState.getDouble(CAMERA_LAT_KEY),
                        savedInstanceState.getDouble(CAMERA_LNG_KEY)
                );
                cameraZoom = savedInstanceState.getFloat(CAMERA_ZOOM_KEY);
            }
            Logger.info(TAG, "addressModel in saved state: " + selectedAddress);
        }

        // Created once here but attached only between onResume and onPause.
        textWatcher = new AddressTextWatcher();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detached while paused, so text changes in that period do not reach AddressTextWatcher
        // and leave selectedAddress and the marker in place.
        addressSearchView.removeTextChangedListener(textWatcher);
        onSearchSubmitted();
    }

    @Override
    public void onResume() {
        super.onResume();
        addressSearchView.addTextChangedListener(textWatcher);

        // If the map has not arrived yet, onMapReady runs setupMap instead; once it has, later
        // resumes take the mapInitialized short path.
        if (map != null) {
            setupMap();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Logger.info(TAG, "onSaveInstanceState addressModel: " + selectedAddress);
        // Written under the same key that onCreate reads; camera values are added only when a map
        // exists.
        outState.putParcelable("SAVED_STATE_ADDRESS", selectedAddress);

        if (map != null) {
            LatLng center = map.getCameraPosition().target;
            outState.putDouble(CAMERA_LAT_KEY, center.latitude);
            outState.putDouble(CAMERA_LNG_KEY, center.longitude);
            outState.putFloat(CAMERA_ZOOM_KEY, map.getCameraPosition().zoom);
        }
    }

    public static Fragment newInstance() {
        Bundle bundle = new Bundle();
        // The only argument is the layout id; all address data comes from the host activity in
        // onCreate.
        bundle.putInt("layoutIdArg", R.layout.fragment_add_address);

        Fragment fragment = new AddAddressFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        if (ContextCompat.checkSelfPermission(Application.getInstance().getBaseContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // The request goes through the application's current activity, so that activity
            // receives the result under LOCATION_PERMISSION_REQUEST; enableMyLocation re-checks
            // the grant on each setupMap.
            ActivityCompat.requestPermissions(
                    Application.getInstance().getCurrentActivity(),
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    RequestCodes.LOCATION_PERMISSION_REQUEST
            );
        }

        // tracking
        Analytics.trackScreen("mirotra.customer.common.address.map");

        loadingIndicator = (new StateViewController.Builder())
                .setLoadingView(v.findViewById(R.id.loading_indicator))
                .setErrorView(v.findViewById(R.id.no_connection_content))
                .setShowAnimation(R.anim.fade_in).setHideAnimation(R.anim.fade_out)
                .build();
        // Stays visible until the map is usable; it is hidden by the delayed camera-move task, by
        // setupMap's short path or by its no-location branch.
        loadingIndicator.showLoading();

        // The result depends only on selectedAddress and the zones, so it can be set before the
        // map exists.
        updateProceedControls();

        // With saving off, the view does not restore its own text, so the text comes only from
        // selectedAddress below; the false flag suppresses filtering, and the watcher is not
        // attached yet, so this does not clear the selection.
        addressSearchView.setSaveEnabled(false);
        addressSearchView.setText(selectedAddress != null ? selectedAddress.fullAddress : null, false);
        addressSearchView.setOnItemClickListener((parent, view, position, id) -> onPredictionSelected(position));
        addressSearchView.setOnEditorActionListener((v1, actionId, event) -> {
            // On Done with the dropdown open, position 0 is selected and committed, so the first
            // prediction is taken as if tapped; otherwise false lets the default Done handling
            // run.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (addressSearchView.isPopupShowing()) {
                    addressSearchView.setListSelection(0);
                    addressSearchView.onCommitCompletion(new CompletionInfo(0, 0, null));
                    onSearchSubmitted();
                    return true;
                }
            }

            return false;
        });

        onSearchSubmitted();

        SupportMapFragment mapFragment = new SupportMapFragment();
        // A new map fragment replaces the map container each time the view is created, and the
        // ready callback arrives after the commit.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.map, mapFragment, null)
                .commit();
        mapFragment.getMapAsync(this);
    }

    private void setupMap() {
        if (map == null) {
            Logger.debug(TAG, "Skip setupMap: map is null");
            return;
        }

        map.getUiSettings().setZoomControlsEnabled(true);
        // The permission is checked on each call, so a grant given later takes effect on the next
        // setupMap, such as the next resume.
        enableMyLocation(map);
        map.setOnMapClickListener(latLng -> {
            Logger.debug(TAG, "Map clicked at: " + latLng.latitude + ", " + latLng.longitude);

            // The watcher is detached so clearing the text does not trigger it; it is re-attached
            // only in the success handler below or on the next onResume.
            addressSearchView.removeTextChangedListener(textWatcher);
            addressSearchView.setHint(R.string.EnterTheAddress_Hint);
            addressSearchView.setText("");
            selectedAddress = null;

            // The marker appears at the tap at once while selectedAddress is null, so the button
            // reads "not selected" until the address arrives.
            addMarker(latLng);

            updateProceedControls();

            AddressResolver.getAddress(latLng.latitude, latLng.longitude)
                    .subscribe(result -> {
                        AddressModel addressModel = (AddressModel) result;
                        Logger.debug(TAG, "Address model received: " + addressModel);
                        selectedAddress = addressModel;

                        // With a street number, the country name is attached and the example hint
                        // shown; without one, the house-number hint is shown and
                        // updateProceedControls picks the partial-address text.
                        if (!addressModel.isStreetNumberMissing()) {
                            selectedAddress.country = countryName;
                            addressSearchView.setHint(R.string.address_example_hint);
                        } else {
                            addressSearchView.setHint(R.string.house_number_hint);
                        }

                        addressSearchView.removeTextChangedListener(textWatcher);
                        addressSearchView.setText(addressModel.fullAddress, false);
                        addressSearchView.addTextChangedListener(textWatcher);

                        updateProceedControls();
                    }, error -> {
                        Logger.error(TAG, "getNoErrorAddressModel error: " + ((Throwable) error).getMessage());
                    });
        });

        map.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker h2) {
                return null;
            }

            @Override
            public View getInfoContents(Marker marker) {
                // Shows the name of the zone containing the marker; a world zone, an empty name or
                // no containing zone returns null, leaving the default contents.
                DeliveryZoneDto zoneDto = DeliveryZoneDto.findZoneContaining(marker.getPosition(), deliveryZones);
                String zoneName = zoneDto != null && !zoneDto.isWorldZone() ? zoneDto.name : null;
                TextView zoneNameTextView = null;
                if (!TextUtils.isEmpty(zoneName)) {
                    zoneNameTextView = new TextView(getContext());
                    zoneNameTextView.setTextColor(getResources().getColor(R.color.mapsTextColor));
                    zoneNameTextView.setText(zoneName);
                }
                return zoneNameTextView;
            }
        });

        // Later passes, such as from onResume: the listeners above are reset, but the camera is
        // left where it was.
        if (mapInitialized) {
            drawDeliveryZones();
            restoreMarker();
            loadingIndicator.hideLoading();
            return;
        }
        mapInitialized = true;

        removeMarker();

        // The first camera movement hides the loading indicator 100 ms later, skipped if
        // isMapReady reports false by then.
        map.setOnCameraMoveStartedListener(reason -> {
            if (!idleHandled) {
                idleHandled = true;
                Application.mainHandler.postDelayed(() -> {
                    if (!isMapReady()) {
                        return;
                    }
                    loadingIndicator.hideLoading();
                }, 100);
            }
        });

        // drawDeliveryZones clears the map, which also removes the marker, and re-adds one for
        // selectedAddress.
        drawDeliveryZones();

        final PosLocation clientLocation = dependencies.getLocationManager().getLastLocation();

        // Camera order: the selected address with coordinates, else the last known device
        // location, else bounds of all zone points, else a fresh location request. For example, a
        // new address with no last location and two zones gets a camera fitted to both zones.
        if (selectedAddress != null && selectedAddress.hasCoordinates()) {
            LatLng position = selectedAddress.getLatLng();
            Logger.debug(TAG, "Restoring marker at: " + position);
            addMarker(position);
            moveCamera(position);
            updateProceedControls();
        } else if (clientLocation != null) {
            moveCameraToLocation(clientLocation);
            updateProceedControls();
        } else if (deliveryZones != null && !deliveryZones.isEmpty()) {
            fitCameraToBounds(collectZonePoints());

            if (selectedAddress != null && selectedAddress.hasCoordinates()) {
                addMarker(selectedAddress.getLatLng());
            }
            updateProceedControls();
        } else {
            // No camera target is known yet, so loading is hidden now; when a location arrives,
            // the camera moves there after the tenant observable emits.
            loadingIndicator.hideLoading();

            final LocationCallback locationCallback = location -> Application.getAppComponent().getTenantConfig()
                    .getTenantObservable(true)
                    .subscribe(dto -> moveCameraToLocation(new PosLocation(location)));

            apply(dependencies.getLocationManager().requestLocation(getActivity(), locationCallback).subscribe());
        }
    }

    private void updateProceedControls() {
        // Async callbacks call this, so it returns early once the view or activity is gone.
        if (getView() == null || getActivity() == null) {
            return;
        }

        int buttonTextRes;
        boolean addButtonEnabled;

        // Outside every zone disables proceeding, but only when zones exist; inside a zone or with
        // no zones, a full address and a street-number-less one both allow proceeding with
        // different button text; no coordinates disables it.
        if (selectedAddress != null && selectedAddress.hasCoordinates()) {
            if (deliveryZones != null && !deliveryZones.isEmpty() &&
                    DeliveryZoneDto.findZoneContaining(selectedAddress.getLatLng(), deliveryZones) == null) {
                buttonTextRes = R.string.address_outside_zone;
                addButtonEnabled = false;
            } else if (!selectedAddress.isStreetNumberMissing()) {
                buttonTextRes = R.string.address_full;
                addButtonEnabled = true;
            } else {
                buttonTextRes = R.string.address_partial;
                addButtonEnabled = true;
            }
        } else {
            buttonTextRes = R.string.address_not_selected;
            addButtonEnabled = false;
        }

        // The toolbar action mirrors the button: proceedToEdit when enabled, removed otherwise.
        getHostActivity().setToolbarAction(addButtonEnabled ? () -> proceedToEdit() : null);

        proceedButton.setText(buttonTextRes);
        proceedButton.setEnabled(addButtonEnabled);

        Logger.debug(TAG, "Proceed controls updated: canProceed=" + addButtonEnabled);
    }

    private void proceedToEdit() {
        if (getView() == null || getActivity() == null) {
            return;
        }

        if (selectedAddress != null && selectedAddress.hasCoordinates()) {
            // In edit mode a new model combines the original id with the selected fields; for a
            // new address the selection is passed as is.
            AddressModel addressToEdit = (initialAddress == null)
                    ? selectedAddress
                    : new AddressModel(initialAddress.getId(), selectedAddress);
            getHostActivity().showAddressFragment(addressToEdit);
            Logger.debug(TAG, "Proceeding to edit action with address: " + addressToEdit);
        } else {
            ToastHelper.showShortToast(getContext(), getString(R.string.invalid_address));
            Logger.debug(TAG, "No address provided for edit action");
        }
    }

    private void onPredictionSelected(int position) {
        // Places the cursor at the adapter's selection index before the details fetch starts.
        addressSearchView.setSelection(adapter.getSelectionIndex());
        AutocompletePrediction item = adapter.getItem(position);
        AutocompleteSessionToken token = adapter.getSessionToken();
        if (item != null) {
            // The session token from the adapter is passed with the place id; both handlers do
            // nothing once isMapReady reports false.
            GooglePlacesHelper.fetchAddressModel(item.getPlaceId(), token)
                    .subscribe(addressModel -> {
                        if (!isMapReady()) {
                            return;
                        }

                        selectedAddress = addressModel;
                        addMarker(selectedAddress.getLatLng());
                        moveCamera(selectedAddress.getLatLng());
                        updateProceedControls();
                        Logger.debug(TAG, "Prediction selected: " + addressModel);
                    }, e -> {
                        if (!isMapReady()) {
                            return;
                        }

                        setDialog(ErrorMessages.createErrorDialog((Throwable) e, requireContext()));
                        Logger.error(TAG, "Prediction error: " + e.getMessage());
                    });
        } else {
            Logger.error(TAG, "Clicked item is null");
        }
    }

    private void addMarker(LatLng latLng) {
        if (latLng == null) {
            Logger.debug(TAG, "Skipping addMarker: location is null");
            return;
        }
        // Any existing marker is removed first, so at most one marker exists; a null position is a
        // no-op.
        if (marker != null) {
            marker.remove();
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(latLng);
            marker = map.addMarker(markerOptions);
        } else {
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(latLng);
            marker = map.addMarker(markerOptions);
        }
        Logger.debug(TAG, "Marker added at: " + latLng);
    }

    private void removeMarker() {
        if (marker != null) {
            marker.remove();
            // Nulled so a later addMarker does not remove the same marker again.
            marker = null;
            Logger.debug(TAG, "Marker removed");
        }
    }

    private void moveCamera(LatLng latLng) {
        if (latLng == null) {
            return;
        }

        final CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, DEFAULT_ZOOM);
        // The move waits for the map-loaded callback; moveCamera and fitCameraToBounds both
        // register through this setter, so a later registration takes the place of an earlier one.
        // Exceptions while moving are logged, not thrown.
        map.setOnMapLoadedCallback(() -> {
            try {
                map.moveCamera(cameraUpdate);
                Logger.debug(TAG, "Camera moved to: " + latLng);
            } catch (Exception e) {
                Logger.logException(e);
            }
        });
    }

    private void moveCameraToLocation(PosLocation location) {
        // Location and tenant callbacks can arrive after the view is destroyed, so the move is
        // dropped then.
        if (getView() == null) {
            return;
        }

        moveCamera(new LatLng(location.getLatitude(), location.getLongitude()));
    }

    private void fitCameraToBounds(List<LatLng> points) {
        // An empty list returns early, since LatLngBounds.Builder.build throws when no point was
        // included.
        if (points == null || points.isEmpty()) {
            return;
        }

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : points) {
            builder.include(point);
        }

        final LatLngBounds bounds = builder.build();
        map.setOnMapLoadedCallback(() -> {
            // Animates to fit every point with 70 pixels of padding.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 70);
            map.animateCamera(cameraUpdate);
            Logger.debug(TAG, "Camera moved to bounds");
        });
    }

    private void restoreMarker() {
        // getLatLng may still be null here; addMarker and moveCamera both ignore a null position.
        if (selectedAddress == null) {
            return;
        }
        LatLng position = selectedAddress.getLatLng();
        Logger.debug(TAG, "Restoring marker at: " + position);
        addMarker(position);
        moveCamera(position);
    }

    private void drawDeliveryZones() {
        if (map == null || deliveryZones == null || deliveryZones.isEmpty()) {
            Logger.debug(TAG, "Skipping drawDeliveryZones: map or deliveryZones null/empty");
            return;
        }

        // Clearing first keeps polygons from stacking on repeated calls, such as on each resume.
        map.clear();

        if (selectedAddress != null && selectedAddress.hasCoordinates()) {
            Logger.debug(TAG, "Restoring marker in drawDeliveryZones: " + selectedAddress.getLatLng());
            addMarker(selectedAddress.getLatLng());
        }

        List<LatLng> boundsPoints = new ArrayList<>();
        for (DeliveryZoneDto dto : deliveryZones) {
            List<List<LatLng>> polygonsPoints = dto.getOrBuildPolygons();
            if (polygonsPoints == null || polygonsPoints.isEmpty()) {
                continue;
            }

            for (List<LatLng> pointsMap : polygonsPoints) {
                boundsPoints.addAll(pointsMap);

                PolygonOptions polygonOptions = new PolygonOptions();
                polygonOptions.addAll(pointsMap);
                int overlayColor = dto.color;
                // A zero color counts as unset and is replaced by a fixed fallback for both fill
                // and stroke.
                if (overlayColor == 0) {
                    overlayColor = 0x80000000;
                }
                polygonOptions.fillColor(overlayColor);
                polygonOptions.strokeColor(overlayColor);
                map.addPolygon(polygonOptions);
            }
        }
    }

    private List<LatLng> collectZonePoints() {
        // Flattens every vertex of every zone polygon; the list is empty when there are no zones
        // or no polygons, which fitCameraToBounds treats as a no-op.
        List<LatLng> points = new ArrayList<>();
        if (deliveryZones == null || deliveryZones.isEmpty()) {
            return points;
        }

        for (DeliveryZoneDto dto : deliveryZones) {
            List<List<LatLng>> polygonsPoints = dto.getOrBuildPolygons();
            if (polygonsPoints == null || polygonsPoints.isEmpty()) {
                continue;
            }
            for (List<LatLng> pointsMap : polygonsPoints) {
                points.addAll(pointsMap);
            }
        }
        return points;
    }

    private void enableMyLocation(GoogleMap map) {
        // Either fine or coarse permission is enough to turn on the my-location layer and its
        // button.
        if (map == null || (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED)) {
            return;
        }

        map.setMyLocationEnabled(true);
        map.getUiSettings().setMyLocationButtonEnabled(true);
    }

    private AddAddressActivity getHostActivity() {
        // The cast requires the host activity to be AddAddressActivity.
        return (AddAddressActivity) getActivity();
    }

    /**
     * Any edit to the text drops the selection and marker and disables proceeding; code that sets
     * the text itself detaches this watcher first.
     */
    private class AddressTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            selectedAddress = null;
            removeMarker();
            updateProceedControls();
            Logger.debug(TAG, "Text changed, cleared selectedAddress and marker");
        }
    }
}
