/*
 * Lets a user pick a delivery address on a Yandex map, either by typing with live suggestions or
 * by tapping a map object, and then hands the result to the hosting AddAddressActivity. Typed text
 * goes through requestSuggest to onResponse, and a chosen suggestion is searched by text. A tapped
 * object is reverse-searched by point instead. Both searches end in onSearchResponse, which fills
 * selectedAddress, moves the camera and re-evaluates the proceed button. The mapInitialized flag,
 * set in onViewCreated and onStart and cleared in onStop, gates every map call, and delivery zones
 * are drawn as polygons and used to reject addresses outside them.
 */
package com.mirotra.customer.core.profile.fragments;

import location.ImageLoader;

import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;
import com.yandex.mapkit.Animation;
import com.yandex.mapkit.GeoObject;
import com.yandex.mapkit.MapKitFactory;
import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.LinearRing;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.layers.GeoObjectTapEvent;
import com.yandex.mapkit.layers.GeoObjectTapListener;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.GeoObjectSelectionMetadata;
import com.yandex.mapkit.map.InputListener;
import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.mapkit.map.PolygonMapObject;
import com.yandex.mapkit.map.VisibleRegionUtils;
import com.yandex.mapkit.mapview.MapView;
import com.yandex.mapkit.search.Address;
import com.yandex.mapkit.search.Response;
import com.yandex.mapkit.search.SearchFactory;
import com.yandex.mapkit.search.SearchManager;
import com.yandex.mapkit.search.SearchManagerType;
import com.yandex.mapkit.search.SearchOptions;
import com.yandex.mapkit.search.Session;
import com.yandex.mapkit.search.SuggestOptions;
import com.yandex.mapkit.search.SuggestResponse;
import com.yandex.mapkit.search.SuggestSession;
import com.yandex.mapkit.search.SuggestType;
import com.yandex.mapkit.search.ToponymObjectMetadata;
import com.yandex.runtime.image.ImageProvider;
import com.yandex.runtime.network.NetworkError;
import com.yandex.runtime.network.RemoteError;
import com.mirotra.customer.R;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.MapKitInitializer;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.helpers.ToastHelper;
import com.mirotra.customer.core.common.misc.PosLocation;
import com.mirotra.customer.core.common.models.AddressModel;
import com.mirotra.customer.core.common.views.ClearableAutoCompleteTextView;
import com.mirotra.customer.core.profile.activities.AddAddressActivity;
import com.mirotra.customer.core.store.misc.AddNewAddressParams;
import com.mirotra.customer.core.store.network.dtos.DeliveryZoneDto;

import java.util.ArrayList;
import java.util.List;

public class AddAddressMapFragment extends BaseFragment implements SuggestSession.SuggestListener, Session.SearchListener, GeoObjectTapListener,
		InputListener {

	private static final String LOG_TAG = "AddAddressFragmentOnYandexMap";

	private MapView mapView;
	private SuggestSession suggestSession;
	private SearchManager searchManager;
	/**
	 * True only while a text search started from a chosen suggestion is outstanding.
	 * onSearchResponse then adds the placemark itself and clears the selection when nothing is
	 * found. An object tap sets it false because the placemark is already placed.
	 */
	private boolean pendingTapSearch;
	private ListView suggestionList;
	private ArrayAdapter suggestionAdapter;
	private ClearableAutoCompleteTextView addressInput;
	private Button proceedButton;
	private List<String> suggestions;
	/**
	 * Box of plus or minus 0.2 degrees around the starting camera point, assigned only in
	 * onViewCreated; it biases suggestion queries toward that area.
	 */
	private BoundingBox visibleBounds;
	private Point lastPoint;
	/**
	 * selectedAddress is the current pick and may be replaced by searches or taps; initialAddress
	 * is the address the activity was opened with and only lends its id when proceeding.
	 */
	private AddressModel selectedAddress, initialAddress;
	private PosLocation userLocation;
	private MapObjectCollection zonePolygons;
	private MapObjectCollection placemarkCollection;
	private PlacemarkMapObject chosenPlacemark;
	/**
	 * Guards map access between lifecycle callbacks, since MapView and its collections are only
	 * usable between onViewCreated/onStart and onStop.
	 */
	private boolean mapInitialized;
	private List<DeliveryZoneDto> deliveryZones;

	/**
	 * Redraws all zones from scratch each call, so repeated calls do not stack polygons; it does
	 * nothing until the map is initialized or when there are no zones.
	 */
	private void addDeliveryZonePolygons(List<DeliveryZoneDto> deliveryZones) {
		if (!mapInitialized || deliveryZones == null || deliveryZones.isEmpty()) {
			Logger.d(LOG_TAG, "Skipping addDeliveryZones: map not initialized or zones empty");
			return;
		}

		zonePolygons.clear();
		for (DeliveryZoneDto zone : deliveryZones) {
			List<List<LatLng>> polygons = zone.getOrBuildPolygons();
			// Zones whose polygon list is null or empty contribute nothing and are skipped rather
			// than producing a degenerate ring.
			if (polygons == null || polygons.isEmpty()) continue;

			for (List<LatLng> polygonCoords : polygons) {
				// Converts each Google LatLng vertex into a Yandex Point, keeping latitude and
				// longitude order, because the zone DTO stores polygons in the Google type.
				List<Point> yandexPoints = new ArrayList<>();
				for (LatLng latLng : polygonCoords) {
					yandexPoints.add(new Point(latLng.latitude, latLng.longitude));
				}

				// Each polygon is built from its outer ring only, with an empty list of inner
				// rings, so zones have no holes.
				PolygonMapObject polygon = zonePolygons.addPolygon(
						new com.yandex.mapkit.geometry.Polygon(
								new LinearRing(yandexPoints),
								new ArrayList<>()
						)
				);

				// A zone colour of 0 falls back to Integer.MIN_VALUE, and the same value is used
				// for both stroke and fill.
				int color = zone.getColor() != 0 ? zone.getColor() : Integer.MIN_VALUE;
				polygon.setStrokeColor(color);
				polygon.setFillColor(color);
				Logger.d(LOG_TAG, "Added delivery zone polygon with " + yandexPoints.size() + " points");
			}
		}
	}

	/**
	 * Starts a text search for the chosen suggestion inside the currently visible map region, then
	 * puts the text into the input and hides the list. The flag is set first so the eventual
	 * onSearchResponse knows it must place the marker.
	 */
	private void onSuggestionChosen(int position) {
		pendingTapSearch = true;
		Map map = mapView.getMap();
		com.yandex.mapkit.geometry.Polygon searchArea = VisibleRegionUtils.toPolygon(map.getVisibleRegion());
		searchManager.submit(
				suggestions.get(position),
				searchArea,
				new SearchOptions(),
				this);
		addressInput.setText(suggestions.get(position));
		clearSuggestions();
	}

	private AddAddressActivity getAddressActivity() {
		return (AddAddressActivity) getActivity();
	}

	/**
	 * Returns the plain arithmetic mean of every vertex of every zone polygon, so it is weighted
	 * by vertex count, not area. For example, vertices (10, 20) and (20, 40) give (15, 30). It
	 * returns null when there are no zones or no vertices.
	 */
	private Location calculateZoneCenter(List<DeliveryZoneDto> deliveryZones) {
		if (deliveryZones == null || deliveryZones.isEmpty()) {
			return null;
		}

		double totalLat = 0;
		double totalLng = 0;
		int pointCount = 0;

		for (DeliveryZoneDto zone : deliveryZones) {
			List<List<LatLng>> polygons = zone.getOrBuildPolygons();
			if (polygons == null || polygons.isEmpty()) {
				continue;
			}

			for (List<LatLng> polygon : polygons) {
				for (LatLng latLng : polygon) {
					totalLat += latLng.latitude;
					totalLng += latLng.longitude;
					pointCount++;
				}
			}
		}

		// Prevents a division by zero when all zones had empty polygon lists.
		if (pointCount == 0) {
			return null;
		}

		double centerLat = totalLat / pointCount;
		double centerLng = totalLng / pointCount;

		Logger.d(LOG_TAG, "Zone center calculated: " + centerLat + ", " + centerLng);
		return ImageLoader.createLocation(centerLat, centerLng);
	}

	/**
	 * Treats a latitude or longitude of exactly 0.0 as no location, so the unset 0,0 default from
	 * onViewCreated never moves the camera.
	 */
	private void moveCamera(Location point, boolean animate) {
		if (point == null || point.getLatitude() == 0.0 || point.getLongitude() == 0.0 || !mapInitialized) {
			Logger.d(LOG_TAG, "Skipping moveCamera: invalid location or map not initialized");
			return;
		}

		// animate only selects the zoom: 17 for a known address or tapped point, 14 for an area
		// overview such as the zone centre. The smooth one-second animation is applied in both
		// cases.
		int zoom = animate ? 17 : 14;
		mapView.getMap().move(
				new CameraPosition(new Point(point.getLatitude(), point.getLongitude()), zoom, 0.0f, 0.0f),
				new Animation(Animation.Type.SMOOTH, 1),
				null);
		Logger.d(LOG_TAG, "Camera moved to: " + point.getLatitude() + ", " + point.getLongitude() + ", zoom: " + zoom);
	}

	/**
	 * Passes the layout resource id to the fragment in its arguments under "layoutIdArg".
	 */
	public static Fragment newInstance() {
		Bundle args = new Bundle();
		final int layoutId = 2131558758;
		args.putInt("layoutIdArg", layoutId);

		Fragment fragment = new AddAddressMapFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Detaching the adapter here is what lets beforeTextChanged detect, on the next edit, that the
	 * list must be reattached.
	 */
	private void clearSuggestions() {
		suggestions.clear();
		suggestionList.setAdapter(null);
		suggestionList.setVisibility(View.INVISIBLE);
	}

	/**
	 * Does nothing without a view or activity. Without coordinates it shows a toast instead of
	 * leaving the screen.
	 */
	private void proceedToEditAddress() {
		if (getView() == null || getActivity() == null) return;

		if (selectedAddress == null || !selectedAddress.hasCoordinates()) {
			ToastHelper.showShortToast(getContext(), getString(2131952023));
			Logger.d(LOG_TAG, "No address selected for editing");
			return;
		}

		// When editing an existing address, the new location is wrapped with the original id so
		// the activity updates that record instead of creating a new one.
		AddressModel editedAddress = initialAddress == null
				? selectedAddress
				: new AddressModel(initialAddress.getId(), selectedAddress);

		getAddressActivity().showAddressFragment(editedAddress);
		Logger.d(LOG_TAG, "Proceeding to edit address: " + editedAddress);
	}

	/**
	 * Always ends with chosenPlacemark set to null, even when removal throws or is skipped, so
	 * callers can add a fresh placemark right afterwards.
	 */
	private void removePlacemark() {
		if (chosenPlacemark != null && mapInitialized && mapView.getMap() != null) {
			try {
				placemarkCollection.remove(chosenPlacemark);
				Logger.d(LOG_TAG, "Placemark removed successfully");
			} catch (Exception e) {
				Logger.error(LOG_TAG, "Error removing placemark: " + e.getMessage());
			} finally {
				chosenPlacemark = null;
			}
		} else {
			Logger.d(LOG_TAG, "Skipping placemark removal: chosenPlacemark=" + chosenPlacemark + ", mapInitialized=" + mapInitialized);
			chosenPlacemark = null;
		}
	}

	/**
	 * Called on every text change. It hides the list until onResponse arrives and restricts
	 * suggestions to geographic results near visibleBounds.
	 */
	private void requestSuggest(String query) {
		if (!mapInitialized) {
			Logger.d(LOG_TAG, "Skipping requestSuggest: map not initialized");
			return;
		}
		suggestionList.setVisibility(View.INVISIBLE);
		suggestSession.suggest(query, visibleBounds, new SuggestOptions().setSuggestTypes(SuggestType.GEO.value), this);
		Logger.d(LOG_TAG, "Requested suggestions for query: " + query);
	}

	/**
	 * Starts from a generic message and replaces it for RemoteError and NetworkError. Both suggest
	 * and search failures end here.
	 */
	private void showSearchError(@NonNull com.yandex.runtime.Error error) {
		String errorMessage = getString(2131953147);

		if (error instanceof RemoteError) {
			errorMessage = getString(2131952897);
		} else if (error instanceof NetworkError) {
			errorMessage = getString(2131952539);
		}

		ToastHelper.showShortToast(getContext(), errorMessage);
		Logger.error(LOG_TAG, "Error: " + errorMessage);
	}

	/**
	 * Sets button text, enabled state and toolbar action together so they never disagree. Without
	 * coordinates it is disabled. Outside every loaded zone it is disabled. With street number and
	 * full address it is enabled. Any other case is disabled.
	 */
	private void updateProceedControls() {
		if (getView() == null || getActivity() == null) return;

		String buttonText;
		boolean canProceed;

		if (selectedAddress != null && selectedAddress.hasCoordinates()) {
			boolean areDeliveryZonesLoaded = deliveryZones != null && !deliveryZones.isEmpty();

			// The zone check only applies once zones are loaded; with no zones any located address
			// is judged on completeness alone.
			if (areDeliveryZonesLoaded
					&& DeliveryZoneDto.findZoneContaining(selectedAddress.getLatLng(), deliveryZones) == null) {
				buttonText = getString(2131952008);
				canProceed = false;
			} else if (!selectedAddress.isStreetNumberMissing() && !selectedAddress.isFullAddressMissing()) {
				buttonText = getString(2131952828);
				canProceed = true;
			} else {
				buttonText = getString(2131951689);
				canProceed = false;
			}
		} else {
			buttonText = getString(2131951697);
			canProceed = false;
		}

		// A null toolbar action removes the shortcut whenever the button is disabled.
		getAddressActivity().setToolbarAction(canProceed ? this::proceedToEditAddress : null);
		proceedButton.setText(buttonText);
		proceedButton.setEnabled(canProceed);
		Logger.d(LOG_TAG, "Proceed controls updated: canProceed=" + canProceed);
	}

	@Override
	protected String getLogTag() {
		return LOG_TAG;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// MapKit has to be initialized before SearchFactory is used on the next line.
		MapKitInitializer.initialize(requireContext());

		searchManager = SearchFactory.getInstance().createSearchManager(SearchManagerType.COMBINED);
		suggestSession = searchManager.createSuggestSession();
		initialAddress = getAddressActivity().getAddress();
		AddNewAddressParams params = getAddressActivity().getAddNewAddressParams();
		getBaseActivity().setToolbarIcon(2131230959);

		if (params != null) {
			deliveryZones = params.deliveryZones;
		}

		// A saved address from a recreated instance overrides the one supplied by the activity,
		// including when the saved value is null.
		selectedAddress = initialAddress;
		if (savedInstanceState != null) {
			selectedAddress = savedInstanceState.getParcelable("SAVED_STATE_ADDRESS");
			Logger.info(LOG_TAG, "Address restored from savedInstanceState: " + selectedAddress);
		}

		userLocation = Application.getAppComponent().getLocationManager().getLastLocation();
		suggestions = new ArrayList<>();
		pendingTapSearch = false;
	}

	@Override
	public void onError(@NonNull com.yandex.runtime.Error error) {
		showSearchError(error);
	}

	@Override
	public void onMapLongTap(Map map, Point point) {
	}

	/**
	 * Any plain map tap discards the current selection. It hides suggestions, deselects the
	 * highlighted object, empties the input, disables the button and removes the marker.
	 */
	@Override
	public void onMapTap(Map map, Point point) {
		if (!mapInitialized) {
			Logger.d(LOG_TAG, "Skipping onMapTap: map not initialized");
			return;
		}

		suggestionList.setVisibility(View.GONE);
		mapView.getMap().deselectGeoObject();
		addressInput.setText("");
		proceedButton.setEnabled(false);
		selectedAddress = null;
		removePlacemark();
		Logger.d(LOG_TAG, "Map tapped, address and placemark cleared");
	}

	/**
	 * Uses the first geometry point of the tapped object. It highlights the object, records a
	 * coordinates-only address, moves the marker there and starts a reverse search at zoom 18 to
	 * fill in the address text. It returns true only when a point was found.
	 */
	@Override
	public boolean onObjectTap(@NonNull GeoObjectTapEvent geoObjectTapEvent) {
		if (!mapInitialized || getContext() == null) {
			Logger.error(LOG_TAG, "Skipping onObjectTap: map not initialized or context null");
			return false;
		}

		GeoObject selectedObject = geoObjectTapEvent.getGeoObject();
		Point point = selectedObject.getGeometry().get(0).getPoint();

		if (point != null) {
			GeoObjectSelectionMetadata objectMetadata = geoObjectTapEvent.getGeoObject().getMetadataContainer()
					.getItem(GeoObjectSelectionMetadata.class);
			mapView.getMap().selectGeoObject(objectMetadata);

			// Latitude and longitude are assigned again after construction so that hasCoordinates
			// sees them.
			selectedAddress = AddressModel.fromCoordinates(point.getLatitude(), point.getLongitude());
			selectedAddress.latitude = point.getLatitude();
			selectedAddress.longitude = point.getLongitude();

			removePlacemark();
			try {
				// A failure to add the placemark is only logged; the search and camera move still
				// proceed.
				chosenPlacemark = placemarkCollection.addPlacemark(point);
				chosenPlacemark.setIcon(ImageProvider.fromResource(getContext(), 2131231208));
				chosenPlacemark.setOpacity(1f);
				Logger.d(LOG_TAG, "Placemark added at: " + point.getLatitude() + ", " + point.getLongitude());
			} catch (Exception e) {
				Logger.error(LOG_TAG, "Error adding placemark: " + e.getMessage());
			}

			// Cleared because this search comes from a tap that already placed the marker, so
			// onSearchResponse must not add a second one.
			pendingTapSearch = false;
			searchManager.submit(point, 18, new SearchOptions(), this);
			moveCamera(ImageLoader.createLocation(point.getLatitude(), point.getLongitude()), true);
			return true;
		}
		return false;
	}

	@Override
	public void onRequestPermissionsResult(
			int requestCode,
			@NonNull String[] permissions,
			@NonNull int[] grantResults) {
		// Only the first permission result is checked; if it was granted, a fresh location request
		// is issued through the app's location manager.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			Application.getAppComponent().getLocationManager().requestLocation(getActivity(), false, true);
		}
	}

	/**
	 * Keeps at most five suggestion texts. For example, eight items yield the first five. It
	 * refreshes the shared list that backs the adapter.
	 */
	@Override
	public void onResponse(@NonNull SuggestResponse suggestResponse) {
		suggestions.clear();
		for (int i = 0; i < Math.min(5, suggestResponse.getItems().size()); ++i) {
			suggestions.add(suggestResponse.getItems().get(i).getDisplayText());
		}
		suggestionAdapter.notifyDataSetChanged();
		suggestionList.setVisibility(View.VISIBLE);
		Logger.d(LOG_TAG, "Suggest response received, items: " + suggestions.size());
	}

	/**
	 * Placemarks do not survive onStop, so the marker for the current selection is rebuilt here
	 * along with the camera and button state. Without a located selection any stale marker is
	 * removed.
	 */
	@Override
	public void onResume() {
		super.onResume();
		clearSuggestions();

		if (selectedAddress != null && selectedAddress.hasCoordinates() && mapView.getMap() != null && mapInitialized) {
			Point point = new Point(selectedAddress.latitude, selectedAddress.longitude);
			lastPoint = point;
			removePlacemark();
			try {
				chosenPlacemark = placemarkCollection.addPlacemark(point);
				chosenPlacemark.setIcon(ImageProvider.fromResource(getContext(), 2131231208));
				chosenPlacemark.setOpacity(1f);
				Logger.d(LOG_TAG, "Placemark restored at: " + point.getLatitude() + ", " + point.getLongitude());
			} catch (Exception e) {
				Logger.error(LOG_TAG, "Error restoring placemark: " + e.getMessage());
			}
			moveCamera(ImageLoader.createLocation(point.getLatitude(), point.getLongitude()), true);
			updateProceedControls();
		} else {
			Logger.d(LOG_TAG, "Skipping placemark restoration: selectedAddress=" + selectedAddress + ", mapInitialized=" + mapInitialized);
			removePlacemark();
		}
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved so onCreate can restore the user's pick after recreation.
		outState.putParcelable("SAVED_STATE_ADDRESS", selectedAddress);
		Logger.info(LOG_TAG, "Address saved: " + selectedAddress);
	}

	@Override
	public void onSearchError(@NonNull com.yandex.runtime.Error error) {
		showSearchError(error);
	}

	/**
	 * Uses only the first result and reads coordinates from its first geometry point. A result
	 * with a toponym address replaces selectedAddress. An empty or addressless result clears the
	 * selection only for a suggestion search, so a tapped point keeps its coordinates-only
	 * address.
	 */
	@Override
	public void onSearchResponse(@NonNull Response response) {
		if (!mapInitialized) {
			Logger.d(LOG_TAG, "Skipping onSearchResponse: map not initialized");
			return;
		}

		if (response.getCollection().getChildren().size() > 0) {
			ToponymObjectMetadata data = response.getCollection().getChildren().get(0)
					.getObj()
					.getMetadataContainer()
					.getItem(ToponymObjectMetadata.class);

			if (data != null && data.getAddress() != null) {
				List<Address.Component> address = data.getAddress().getComponents();
				selectedAddress = new AddressModel(CustomerFormatHelper.toAndroidAddress(address));
				selectedAddress.latitude = response.getCollection().getChildren().get(0).getObj()
						.getGeometry().get(0).getPoint().getLatitude();
				selectedAddress.longitude = response.getCollection().getChildren().get(0).getObj()
						.getGeometry().get(0).getPoint().getLongitude();

				addressInput.setText(selectedAddress.fullAddress);
				moveCamera(ImageLoader.createLocation(selectedAddress.latitude, selectedAddress.longitude), true);
				Logger.d(LOG_TAG, "Camera moved for valid address: " + selectedAddress.fullAddress);

				// Only suggestion searches add the marker here, because tap searches placed it in
				// onObjectTap.
				if (pendingTapSearch) {
					removePlacemark();
					try {
						chosenPlacemark = placemarkCollection.addPlacemark(new Point(selectedAddress.latitude, selectedAddress.longitude));
						chosenPlacemark.setIcon(ImageProvider.fromResource(getContext(), 2131231208));
						chosenPlacemark.setOpacity(1f);
						Logger.d(LOG_TAG, "Placemark added for suggestion at: " + selectedAddress.latitude + ", " + selectedAddress.longitude);
					} catch (Exception e) {
						Logger.error(LOG_TAG, "Error adding placemark for suggestion: " + e.getMessage());
					}
				}

				clearSuggestions();
				updateProceedControls();
				Logger.d(LOG_TAG, "Search response processed, address updated: " + selectedAddress.fullAddress);
			} else {
				Logger.d(LOG_TAG, "No valid address found in search response");
				if (pendingTapSearch) {
					addressInput.setText("");
					selectedAddress = null;
					updateProceedControls();
				}
			}
		} else {
			Logger.d(LOG_TAG, "Search response empty");
			if (pendingTapSearch) {
				addressInput.setText("");
				selectedAddress = null;
				updateProceedControls();
			}
		}
		// Reset after every response so a later tap search is not treated as a suggestion search.
		pendingTapSearch = false;
	}

	/**
	 * MapView and MapKit must both be started here and stopped in onStop, or the map stays blank.
	 */
	@Override
	public void onStart() {
		super.onStart();
		mapView.onStart();
		MapKitFactory.getInstance().onStart();
		mapInitialized = true;
		Logger.d(LOG_TAG, "MapView started");
	}

	@Override
	public void onStop() {
		mapView.onStop();
		MapKitFactory.getInstance().onStop();
		mapInitialized = false;
		// The placemark reference is dropped because onResume rebuilds it.
		chosenPlacemark = null;
		Logger.d(LOG_TAG, "MapView stopped");
		super.onStop();
	}

	/**
	 * Wires the views and listeners and creates two object collections, zone polygons first and
	 * then placemarks. It picks the starting camera point in priority order: the selected address,
	 * then the last user location, then the zone centre. With none of these it stays at 0,0 and
	 * moveCamera skips it.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		mapView = view.findViewById(R.id.mapview);
		mapView.getMap().addTapListener(this);
		mapView.getMap().addInputListener(this);
		suggestionList = view.findViewById(R.id.list);
		// The adapter shares the suggestions list, so onResponse only needs to notify it after
		// refilling.
		suggestionAdapter = new ArrayAdapter<>(getContext(),
				android.R.layout.simple_list_item_2,
				android.R.id.text1,
				suggestions);
		addressInput = view.findViewById(R.id.address_input_view);
		proceedButton = view.findViewById(R.id.button_proceed);
		proceedButton.setOnClickListener(v -> proceedToEditAddress());
		proceedButton.setEnabled(false);

		MapObjectCollection mapObjects = mapView.getMap().getMapObjects();
		zonePolygons = mapObjects.addCollection();
		placemarkCollection = mapObjects.addCollection();
		mapInitialized = true;

		double latitude = 0, longitude = 0;
		boolean hasAddress = false;

		if (selectedAddress != null) {
			addressInput.setText(selectedAddress.fullAddress);
			if (selectedAddress.hasCoordinates()) {
				latitude = selectedAddress.latitude;
				longitude = selectedAddress.longitude;
				proceedButton.setEnabled(true);
				hasAddress = true;
			}
		} else if (userLocation != null && userLocation.getLocation() != null) {
			latitude = userLocation.getLatitude();
			longitude = userLocation.getLongitude();
			hasAddress = true;
		} else if (deliveryZones != null && calculateZoneCenter(deliveryZones) != null) {
			Location location = calculateZoneCenter(deliveryZones);
			latitude = location.getLatitude();
			longitude = location.getLongitude();
		}

		// For example, a start of (55.0, 37.0) gives a box from (54.8, 36.8) to (55.2, 37.2).
		visibleBounds = new BoundingBox(
				new Point(latitude - 0.2, longitude - 0.2),
				new Point(latitude + 0.2, longitude + 0.2)
		);
		moveCamera(ImageLoader.createLocation(latitude, longitude), hasAddress);
		addDeliveryZonePolygons(deliveryZones);

		suggestionList.setOnItemClickListener((adapterView, view12, position, l) -> onSuggestionChosen(position));
		addressInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
				// Reattaches the adapter that clearSuggestions removed, emptying the old items
				// first.
				if (suggestionList.getAdapter() == null) {
					suggestions.clear();
					suggestionList.setAdapter(suggestionAdapter);
				}
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
				// Every edit, including text set by code after a selection, triggers a new
				// suggestion request.
				requestSuggest(editable.toString());
			}
		});
	}
}
