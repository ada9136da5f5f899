/*
 * Picks a delivery address on a MapKit map and returns it to the calling activity. Tapping a map
 * object that carries selection metadata starts a reverse search at its point. The first toponym
 * in the response becomes the selected address: it is shown in the text field and enables the
 * confirm button. Tapping empty map clears the highlight, the text and the button. A default
 * location from the intent that has an address prefills the field and, when valid, becomes the
 * selection without any search; otherwise the camera goes to the last known device location.
 * MapKit is initialized in onCreate, and the view and factory are told of onStart and onStop.
 */
package com.mirotra.customer.core.common.fragments;

import analytics.Analytics;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonSyntaxException;
import com.yandex.mapkit.Animation;
import com.yandex.mapkit.GeoObjectCollection;
import com.yandex.mapkit.MapKitFactory;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.layers.GeoObjectTapEvent;
import com.yandex.mapkit.layers.GeoObjectTapListener;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.GeoObjectSelectionMetadata;
import com.yandex.mapkit.map.InputListener;
import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.mapview.MapView;
import com.yandex.mapkit.search.Address;
import com.yandex.mapkit.search.Response;
import com.yandex.mapkit.search.SearchFactory;
import com.yandex.mapkit.search.SearchManager;
import com.yandex.mapkit.search.SearchManagerType;
import com.yandex.mapkit.search.SearchOptions;
import com.yandex.mapkit.search.Session;
import com.yandex.mapkit.search.ToponymObjectMetadata;
import com.yandex.runtime.network.NetworkError;
import com.yandex.runtime.network.RemoteError;
import com.mirotra.customer.R;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.MapKitInitializer;
import com.mirotra.customer.core.common.helpers.ActivityNavigator;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.helpers.ToastHelper;
import com.mirotra.customer.core.common.models.AddressModel;
import com.mirotra.customer.core.common.misc.PosLocation;
import com.mirotra.customer.core.common.network.misc.JsonUtils;
import com.mirotra.customer.core.common.views.ClearableAutoCompleteTextView;

import java.util.List;

public class MapLocationFragment extends BaseFragment implements Session.SearchListener, GeoObjectTapListener, InputListener
{

	private static final String fragmentTag = "LocationPickerOnYandexMapFragment";
	private MapView mapView;
	private SearchManager searchManager;
	private ClearableAutoCompleteTextView addressInput;
	/**
	 * Last known device location, read once in onCreate and used only to place the initial camera.
	 */
	private PosLocation currentLocation;
	private Button confirmButton;
	/**
	 * Built from the latest successful search response and set to null by onMapTap.
	 */
	private AddressModel selectedAddress;
	private PosLocation defaultLocation;
	/**
	 * The value confirmSelection returns. It comes from the default location or the latest search
	 * response.
	 */
	private PosLocation selectedLocation;
	/**
	 * Session of the most recent object-tap search; each new tap replaces it.
	 */
	private Session searchSession;

	public static Fragment newInstance()
	{
		Bundle args = new Bundle();
		args.putInt("layoutIdArg", R.layout.fragment_payment_location_picker_on_yandex_map);
		Fragment mapFragment = new MapLocationFragment();
		mapFragment.setArguments(args);
		return mapFragment;
	}

	@Override
	protected String getLogTag()
	{
		return fragmentTag;
	}

	@Override
	public void onCreate(Bundle args)
	{
		super.onCreate(args);
		// Initialization must come before the search manager below is created.
		MapKitInitializer.initialize(requireContext());
		searchManager = SearchFactory.getInstance().createSearchManager(SearchManagerType.COMBINED);
		currentLocation = Application.getAppComponent().getLocationProvider().getLastLocation();
	}

	private void moveCamera(Location location)
	{
		// Zoom 16 with zero azimuth and tilt, animated smoothly with duration 1.
		CameraPosition cameraPosition = new CameraPosition(new Point(location.getLatitude(), location.getLongitude()), 16F, 0F, 0F);
		mapView.getMap().move(cameraPosition, new Animation(Animation.Type.SMOOTH, 1), null);
	}

	@Override
	public void onViewCreated(View view, Bundle args)
	{
		super.onViewCreated(view, args);
		Analytics.trackScreen("mirotra.customer.common.address.map");
		String defaultLocationString = getActivity().getIntent().getStringExtra("extra_default_location");
		if (!TextUtils.isEmpty(defaultLocationString))
		{
			try
			{
				defaultLocation = JsonUtils.getGson().fromJson(defaultLocationString, PosLocation.class);
			}
			catch (JsonSyntaxException e)
			{
				Logger.debug(defaultLocationString);
				Logger.logException(e);
				ActivityNavigator.openMainClearTop(getContext());
			}
		}
		getActivity().setTitle(R.string.LBL_ADDRESS);
		mapView = view.findViewById(R.id.mapKitYandexMapView);
		// The fragment is registered as both the object-tap listener and the plain map input
		// listener.
		mapView.getMap().addTapListener((GeoObjectTapListener) this);
		mapView.getMap().addInputListener((InputListener) this);
		addressInput = view.findViewById(R.id.yandexMapAddressAutocompleteTextView);
		confirmButton = view.findViewById(R.id.buttonActionMapPickerActivityYandexMap);
		confirmButton.setOnClickListener(v -> confirmSelection());
		// Stays disabled until an address is selected.
		confirmButton.setEnabled(false);
		if (defaultLocation != null)
		{
			if (defaultLocation.addressDescription != null)
			{
				addressInput.setText(defaultLocation.addressDescription);
				// If the default location has an address but is not valid, the text is still
				// shown. The camera is not moved and nothing is selected.
				if (defaultLocation.isValid())
				{
					moveCamera(defaultLocation.toLocation());
					selectedLocation = defaultLocation;
					confirmButton.setEnabled(true);
				}
				// Returning here means an addressed default always wins over the current location,
				// even when it is invalid.
				return;
			}
		}
		if (currentLocation != null && currentLocation.isValid())
		{
			moveCamera(currentLocation.toLocation());
			confirmButton.setEnabled(false);
		}
	}

	@Override
	public void onStart()
	{
		super.onStart();
		mapView.onStart();
		MapKitFactory.getInstance().onStart();
	}

	@Override
	public void onStop()
	{
		super.onStop();
		mapView.onStop();
		MapKitFactory.getInstance().onStop();
	}

	@Override
	public boolean onObjectTap(GeoObjectTapEvent geoObjectTapEvent)
	{
		// Only objects with selection metadata are handled; returning false for the rest lets
		// onMapTap receive the tap.
		GeoObjectSelectionMetadata metadata = geoObjectTapEvent.getGeoObject().getMetadataContainer().getItem(GeoObjectSelectionMetadata.class);
		if (metadata != null)
		{
			mapView.getMap().selectGeoObject(metadata);
			// Searches only when the first geometry is a point, at zoom 18, with this fragment
			// receiving the response or error.
			if (geoObjectTapEvent.getGeoObject().getGeometry().get(0) != null && geoObjectTapEvent.getGeoObject().getGeometry().get(0).getPoint() != null)
			{
				Point point = geoObjectTapEvent.getGeoObject().getGeometry().get(0).getPoint();
				searchSession = searchManager.submit(point, 18, new SearchOptions(), this);
			}
		}
		return metadata != null;
	}

	@Override
	public void onMapTap(Map map, Point point)
	{
		// Clears the highlighted object and the shown address, and disables confirming until
		// another object search succeeds.
		mapView.getMap().deselectGeoObject();
		addressInput.setText("");
		confirmButton.setEnabled(false);
		selectedAddress = null;
	}

	@Override
	public void onMapLongTap(Map map, Point point)
	{

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
		{
			Application.getAppComponent().getLocationProvider().ensureLocationEnabled(getActivity(), false, true);
		}
	}

	@Override
	public void onSearchResponse(Response response)
	{
		// All map objects are removed before the new result is read.
		mapView.getMap().getMapObjects().clear();
		GeoObjectCollection collection = response.getCollection();
		// Only the first child of the response is used. If it has no toponym metadata, the method
		// returns after the map objects are cleared, and the previous text, button state and
		// selection are kept.
		if (response.getCollection().getChildren() != null && response.getCollection().getChildren().size() > 0)
		{
			if (response.getCollection().getChildren().get(0).getObj() != null)
			{
				ToponymObjectMetadata toponym = response.getCollection().getChildren().get(0).getObj().getMetadataContainer().getItem(ToponymObjectMetadata.class);
				if (toponym == null)
				{
					return;
				}
				List<Address.Component> components = toponym.getAddress().getComponents();
				selectedAddress = new AddressModel(CustomerFormatHelper.toAndroidAddress(components));
				// Coordinates come from the first geometry point of that child, not from the
				// tapped point.
				selectedAddress.latitude = response.getCollection().getChildren().get(0).getObj().getGeometry().get(0).getPoint().getLatitude();
				selectedAddress.longitude = response.getCollection().getChildren().get(0).getObj().getGeometry().get(0).getPoint().getLongitude();
				addressInput.setText(selectedAddress.fullAddress);
				confirmButton.setEnabled(true);
				// Replaces the selection with the found coordinates and the formatted full
				// address.
				selectedLocation = new PosLocation(selectedAddress.latitude, selectedAddress.longitude);
				selectedLocation.addressDescription = selectedAddress.fullAddress;
			}
		}
	}

	@Override
	public void onSearchError(com.yandex.runtime.Error error)
	{
		// Starts from the general loading message; remote and network errors get their own
		// messages instead.
		String errorMessage = getString(R.string.NLS_ADDRESS_LOADING_ERROR);
		if (error instanceof RemoteError)
		{
			errorMessage = getString(R.string.NLS_ADDRESS_ACCESSING_MAP_SERVICE_ERROR);
		}
		else if (error instanceof NetworkError)
		{
			errorMessage = getString(R.string.NLS_CHECK_INTERNET_CONNECTION);
		}
		ToastHelper.showLongToast(getContext(), errorMessage);
	}

	void confirmSelection()
	{
		// Needs a location that has an address text. It is then added to history and returned as
		// JSON under "extra_chosen_location".
		if (selectedLocation == null || selectedLocation.addressDescription == null)
		{
			ToastHelper.showShortToastForFragment(this, R.string.NLS_NO_LOCATION_SELECTED);
			return;
		}
		Application.getAppComponent().getLocationHistory().add(selectedLocation);
		Intent result = new Intent();
		result.putExtra("extra_chosen_location", JsonUtils.getGson().toJson(selectedLocation));
		requireActivity().setResult(Activity.RESULT_OK, result);
		requireActivity().finish();
	}
}
