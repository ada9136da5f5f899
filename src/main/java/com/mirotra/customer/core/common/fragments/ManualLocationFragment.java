/*
 * Lets the user pick a delivery address on a Google map, either by typing into an autocomplete
 * field backed by Places predictions or by tapping the map, and returns the choice to the calling
 * activity. A tap places or moves the single marker and reverse-geocodes the point off the main
 * thread. While that lookup runs, the text watcher is detached, and pendingGeocodes counts the
 * open lookups so that only the last one to finish reattaches it. Choosing a prediction fetches
 * that place's address and coordinates and moves the marker and camera there. Text edits that
 * reach the watcher remove the marker. Confirming adds the location to history and finishes the
 * activity with it as JSON under "extra_chosen_location".
 */
package com.mirotra.customer.core.common.fragments;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import analytics.Analytics;

import errors.ErrorMessages;

import location.AddressResolver;
import location.LocationCallback;
import location.ImageLoader;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.gson.JsonSyntaxException;
import com.mirotra.customer.R;
import com.mirotra.customer.core.base.activities.BaseActivity;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.ActivityNavigator;
import com.mirotra.customer.core.common.helpers.DrawableHelper;
import com.mirotra.customer.core.common.helpers.GooglePlacesHelper;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.helpers.ToastHelper;
import com.mirotra.customer.core.common.misc.PosLocation;
import com.mirotra.customer.core.common.network.misc.JsonUtils;
import com.mirotra.customer.core.profile.adapters.AddressAutocompleteAdapter;

import java.util.Arrays;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ManualLocationFragment extends BaseFragment implements OnMapReadyCallback
{
	/**
	 * Returned by getLogTag and used as the tag for removeMarker's debug output.
	 */
	private static final String fragmentTag = "LocationPickerFragment";
	private ImageLoader locationProvider;
	private ImageView toolbarButton;
	private GoogleMap googleMap;
	private SupportMapFragment mapFragment;
	/**
	 * Marker coordinates plus address text. It is rebuilt by every showMarker call, cleared by
	 * removeMarker, and is the value confirmLocation returns.
	 */
	private PosLocation chosenLocation;
	/**
	 * Parsed from the intent's "extra_default_location" JSON. When it is set, onMapReady centres
	 * on it and does not request the device location.
	 */
	private PosLocation defaultLocation;
	/**
	 * There is at most one marker: it is created on the first showMarker call and moved after
	 * that.
	 */
	private Marker selectedMarker;
	private AutoCompleteTextView addressInput;
	// set while the resolved address is written into the input, so the marker is kept
	private boolean updatingAddressText;
	// set when the tapped point could not be resolved to an address
	private boolean suppressTextWatch;
	// map taps whose address is still being resolved; the watcher stays detached until none is left
	private int pendingGeocodes;
	/**
	 * Created in onViewCreated but first attached in onResume, so text set during view setup never
	 * reaches it.
	 */
	private TextWatcher addressWatcher;
	/**
	 * Holds the device-location subscription made in onMapReady; onDestroyView unsubscribes it.
	 */
	private CompositeSubscription searchDisposable;
	/**
	 * Detached from the input while a resolved address is written, so that text is not run through
	 * its filter.
	 */
	private AddressAutocompleteAdapter predictionAdapter;

	/**
	 * Puts the layout resource under "layoutIdArg" in the arguments and returns this same
	 * instance; newInstance is its only caller.
	 */
	private BaseFragment setupInstance()
	{
		ManualLocationFragment fragment = this;
		Bundle args = new Bundle();
		args.putInt("layoutIdArg", R.layout.fragment_payment_location_picker);
		fragment.setArguments(args);
		return this;
	}

	@Override
	protected String getLogTag()
	{
		return fragmentTag;
	}

	@Override
	protected void onViewReady(View parentView)
	{
		// Every later use of addressInput, including adapter, listeners and watcher, depends on
		// this lookup having run.
		addressInput = (AutoCompleteTextView) findView(R.id.address_autocomplete_text_input);
	}

	/**
	 * Makes the confirm button visible, moves the existing marker or adds a new one, then rebuilds
	 * chosenLocation from the marker's position with the given address. Taps pass null here and
	 * fill the address in when the geocode returns. If the map is not ready and no marker exists
	 * yet, it returns before touching chosenLocation.
	 */
	private void showMarker(LatLng position, String address)
	{
		if (toolbarButton.getVisibility() != View.VISIBLE)
		{
			toolbarButton.setVisibility(View.VISIBLE);
		}
		if (selectedMarker != null)
		{
			selectedMarker.setPosition(position);
		}
		else
		{
			MarkerOptions options = new MarkerOptions().position(position);
			if (googleMap == null)
				return;
			selectedMarker = googleMap.addMarker(options);
		}
		// A fresh object on every call, so any address stored earlier is dropped unless the caller
		// supplies one.
		chosenLocation = new PosLocation(selectedMarker.getPosition().latitude, selectedMarker.getPosition().longitude);
		chosenLocation.addressDescription = address;
	}

	private void moveCameraToMarker()
	{
		if (selectedMarker != null)
		{
			moveCamera(selectedMarker.getPosition());
		}
	}

	public static BaseFragment newInstance()
	{
		ManualLocationFragment fragment = new ManualLocationFragment();
		return fragment.setupInstance();
	}

	@Override
	public void onActivityCreated(Bundle args)
	{
		super.onActivityCreated(args);
		// The Places client is created per fragment, and the adapter is attached once addressInput
		// exists.
		predictionAdapter = new AddressAutocompleteAdapter(this.getContext(), GooglePlacesHelper.createPlacesClient());
		addressInput.setAdapter(predictionAdapter);
	}

	/**
	 * Does nothing until the map is ready. It moves the cursor to the end of the prediction's
	 * primary text and passes the token from refreshSessionToken to the place fetch. It then asks
	 * for only ADDRESS and LAT_LNG. The widget writes the chosen text before calling this, so the
	 * watcher may already have removed the old marker; the fetched place then creates a new one
	 * and animates the camera to it. A failed fetch shows an error dialog and is logged.
	 */
	private void onPredictionSelected(int clickedPosition)
	{
		if (googleMap == null)
			return;

		addressInput.setSelection(predictionAdapter.getPrimaryTextLength());

		AutocompletePrediction clicked = predictionAdapter.getItem(clickedPosition);
		final AutocompleteSessionToken sessionToken = predictionAdapter.refreshSessionToken();
		if (clicked != null)
		{
			final List<Place.Field> placeFields = Arrays.asList(Place.Field.ADDRESS, Place.Field.LAT_LNG);
			GooglePlacesHelper.fetchPlace2(clicked.getPlaceId(), placeFields, sessionToken).subscribe(place -> {
				showMarker(place.getLatLng(), place.getAddress());
				moveCameraToMarker();
			}, throwable -> {
				setDialog(ErrorMessages.createErrorDialog(throwable, this));
				Logger.logException(throwable);
			});
		}
		else
		{
			Logger.errorWithClass(this.getClass(), "clicked item is null");
		}
	}

	private void moveCameraToLocation(PosLocation location)
	{
		// Location callbacks can arrive after the view is gone, so they are dropped here.
		if (getView() == null)
			return;

		LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
		moveCamera(latLng);
	}

	private void moveCamera(LatLng latLng)
	{
		// Zoom 13 matches the initial camera jump in onMapReady. googleMap must be set, which
		// holds for both callers: moveCameraToLocation runs from onMapReady's subscription, and
		// moveCameraToMarker runs after onPredictionSelected's null check.
		com.google.android.gms.maps.CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 13.0f);
		googleMap.animateCamera(cameraUpdate);
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// Stops the location request so that its callback does not move a camera whose view is
		// gone.
		searchDisposable.unsubscribe();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// If a tap lookup is still open, this is skipped; the last lookup to finish attaches the
		// watcher itself, and only while the fragment is resumed.
		if (pendingGeocodes == 0)
			addressInput.addTextChangedListener(addressWatcher);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// Removing the watcher here keeps onResume from stacking a second copy. A duplicate would
		// run removeMarker twice per edit.
		addressInput.removeTextChangedListener(addressWatcher);
		onSearchSubmitted();
	}

	@Override
	public void onViewCreated(View view, Bundle args)
	{
		super.onViewCreated(view, args);
		Analytics.trackScreen("mirotra.customer.common.address.map");
		// Must exist before onMapReady, which adds the location subscription to it.
		searchDisposable = new CompositeSubscription();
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
				// After a parse failure, setup still continues with defaultLocation left null.
				ActivityNavigator.openMainClearTop(getContext());
			}
		}
		getActivity().setTitle(R.string.LBL_ADDRESS);
		toolbarButton = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.toolbar_text_button, null);
		((BaseActivity) getActivity()).addToolbarButton(toolbarButton);
		toolbarButton.setOnClickListener(click -> confirmLocation());
		toolbarButton.setImageDrawable(DrawableHelper.tintDrawableFromResource(R.drawable.ic_check, R.color.colorS001100));

		mapFragment = new SupportMapFragment();
		getChildFragmentManager().beginTransaction().replace(R.id.mapContainerDitto, mapFragment, null).commit();
		// The map arrives later through onMapReady, and until then googleMap stays null.
		mapFragment.getMapAsync(this);

		if (defaultLocation != null)
		{
			if (defaultLocation.addressDescription != null)
			{
				// Prefilled before the watcher exists, so this text cannot remove a marker.
				addressInput.setText(defaultLocation.addressDescription);
			}
		}

		addressWatcher = new PickerTextWatcher();

		addressInput.setOnItemClickListener((parent, view1, position, id) -> onPredictionSelected(position));

		// For any action other than Done, or when no dropdown is open, this returns false and the
		// default handling runs. With the list showing, committing a CompletionInfo at position 0
		// makes the widget pick the first row as if tapped, which ends in onPredictionSelected(0).
		// For example, typing a street and pressing Done selects the top prediction.
		addressInput.setOnEditorActionListener((textView, actionId, keyEvent) -> {
			if (actionId != EditorInfo.IME_ACTION_DONE)
			{
				return false;
			}
			else
			{
				if (addressInput.isPopupShowing())
				{
					addressInput.setListSelection(0);
					addressInput.onCommitCompletion(new CompletionInfo(0, 0, null));
					onSearchSubmitted();
					return true;
				}
				return false;
			}
		});
		locationProvider = Application.getAppComponent().getLocationProvider();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		// Only the first result is checked. When it is granted, the location setting is checked
		// and the my-location layer is turned on; that step does nothing if the map is not ready.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
		{
			Application.getAppComponent().getLocationProvider().ensureLocationEnabled(getActivity(), false, true);
			enableMyLocation(googleMap);
		}
	}

	private void enableMyLocation(GoogleMap googleMap)
	{
		// Either fine or coarse permission is enough to show the my-location layer and button.
		if (googleMap != null && (androidx.core.content.ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
				|| androidx.core.content.ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED))
		{
			// Access to the location has been granted to the app.
			googleMap.setMyLocationEnabled(true);
			googleMap.getUiSettings().setMyLocationButtonEnabled(true);
		}
	}

	/**
	 * A missing marker gives the "pick location" toast. A marker with no address yet, because its
	 * lookup is pending or failed, or it came from the default location, gives the "no location
	 * selected" toast.
	 */
	void confirmLocation()
	{
		if (selectedMarker == null)
		{
			ToastHelper.showShortToastForFragment(this, R.string.NLS_PICK_LOCATION);
			return;
		}
		if (chosenLocation == null || chosenLocation.addressDescription == null)
		{
			ToastHelper.showShortToastForFragment(this, R.string.NLS_NO_LOCATION_SELECTED);
			return;
		}

		// Stored in history before the result is sent and the activity finishes.
		Application.getAppComponent().getLocationHistory().add(chosenLocation);

		Intent result = new Intent();
		result.putExtra("extra_chosen_location", JsonUtils.getGson().toJson(chosenLocation));
		requireActivity().setResult(Activity.RESULT_OK, result);
		requireActivity().finish();
	}

	@Override
	public void onMapReady(GoogleMap googleMap)
	{
		this.googleMap = googleMap;
		googleMap.getUiSettings().setZoomControlsEnabled(true);
		enableMyLocation(googleMap);
		// If no lookup is open, the watcher is still attached when the text is cleared. A
		// successful lookup resets suppressTextWatch, so that clear can remove the old marker
		// before showMarker adds a new one. The watcher is then detached for the lookup. Example:
		// taps A then B make pendingGeocodes 1 then 2. A's result lowers it to 1 and leaves the
		// watcher off; B's result lowers it to 0 and reattaches it.
		googleMap.setOnMapClickListener(latLng -> {
			addressInput.setHint(2131952153);
			addressInput.setText("");
			addressInput.removeTextChangedListener(addressWatcher);
			pendingGeocodes++;
			showMarker(latLng, null);
			// Uses the marker position, which showMarker has just set to the tapped point.
			AddressResolver.geocodeAddress(selectedMarker.getPosition().latitude, selectedMarker.getPosition().longitude)
					.subscribeOn(Schedulers.computation())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(result -> { com.mirotra.customer.core.common.models.AddressModel resolvedAddress = (com.mirotra.customer.core.common.models.AddressModel) result;
						// The adapter goes back on after the text is written, so later typing
						// still gets predictions.
						addressInput.setAdapter(null);
						addressInput.setHint(R.string.LBL_ENTER_ADDRESS);
						updatingAddressText = true;
						addressInput.setText(resolvedAddress.fullAddress);
						// With the address filled in, confirmLocation accepts the marker.
						chosenLocation.addressDescription = resolvedAddress.fullAddress;
						updatingAddressText = false;
						addressInput.setAdapter(predictionAdapter);
						if (--pendingGeocodes == 0 && isResumed())
							addressInput.addTextChangedListener(addressWatcher);
						suppressTextWatch = false;

					}, throwable -> {
						// The marker stays with a null address, so confirming is refused until a
						// later lookup succeeds and clears the flag.
						suppressTextWatch = true;
						addressInput.setHint(R.string.LBL_CANNOT_FIND_ADDRESS);
						addressInput.setText("");
						if (--pendingGeocodes == 0 && isResumed())
							addressInput.addTextChangedListener(addressWatcher);
					});


		});

		// The default position gets a marker without an address and an instant camera move, and
		// the device location is never requested in this case.
		if (defaultLocation != null)
		{
			LatLng latLng = new LatLng(defaultLocation.latitude, defaultLocation.longitude);
			showMarker(latLng, null);
			googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13.0f));
			return;
		}

		// Reloads the tenant before moving the camera to the location the callback reports.
		LocationCallback locationCallback = location -> Application.getAppComponent().getTenantRepository().loadTenant(true)
				.subscribe(tenant -> moveCameraToLocation(new PosLocation(location)));

		// Only the first non-null location is used, and it is delivered on the main thread.
		searchDisposable.add(locationProvider.requestLocation(getActivity(), locationCallback).filter(location -> location != null).take(1).observeOn(AndroidSchedulers.mainThread())
						   .subscribe(location -> moveCameraToLocation((PosLocation) location), throwable -> Logger.logException(throwable)));
	}

	/**
	 * Does nothing when there is no marker or while a resolved address is being written. Otherwise
	 * it clears chosenLocation and the marker but leaves the confirm button visible.
	 */
	private void removeMarker()
	{
		Logger.debugWithTag(ManualLocationFragment.fragmentTag, "removeMarker");
		if (selectedMarker == null || updatingAddressText)
			return;

		chosenLocation = null;
		selectedMarker.remove();
		selectedMarker = null;

		Logger.debugWithTag(ManualLocationFragment.fragmentTag, "removeMarker removed");
	}

	/**
	 * Only afterTextChanged does anything: it removes the marker unless a failed lookup set
	 * suppressTextWatch.
	 */
	private class PickerTextWatcher implements TextWatcher
	{

		@Override
		public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
		{

		}

		@Override
		public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
		{

		}

		@Override
		public void afterTextChanged(Editable editable)
		{
			if (!suppressTextWatch)
				removeMarker();
		}
	}
}
