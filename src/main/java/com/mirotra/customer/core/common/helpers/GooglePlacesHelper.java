/*
 * Connects an autocomplete text field to the Places SDK so that the user can pick an address from
 * suggestions. The field's adapter supplies predictions. A tapped suggestion, or the first one
 * when the user submits with the popup open, is resolved through fetchPlaceDetails into an
 * AddressModel and handed to the PlacesHost. Static helpers create a PlacesClient, wrap the SDK's
 * Task in an RxJava Single, and copy a fetched Place's address components and coordinates into the
 * model. The adapter's session token goes with the detail request, and the last picked or shown
 * place is kept in selectedPlace.
 */
package com.mirotra.customer.core.common.helpers;

import errors.ErrorMessages;

import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.mirotra.customer.core.base.activities.BaseActivity;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.location.network.dto.ComponentType;
import com.mirotra.customer.core.common.models.AddressModel;
import com.mirotra.customer.core.common.rx.SubscriptionOperator;
import com.mirotra.customer.core.common.views.ClearableAutoCompleteTextView;
import com.mirotra.customer.core.profile.adapters.AddressAutocompleteAdapter;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import rx.Single;

public class GooglePlacesHelper {
    private static final String LOG_TAG = "GooglePlacesHelper";
    private final PlacesHost view;
    private final ClearableAutoCompleteTextView searchField;
    private AddressModel selectedPlace;
    private final AddressAutocompleteAdapter adapter;

    public GooglePlacesHelper(PlacesHost view, ClearableAutoCompleteTextView searchField) {
        this.view = view;

        this.searchField = searchField;
        // Turning off state saving and setting empty text with filtering off makes the field start
        // blank, with no suggestion query fired by the constructor itself.
        searchField.setSaveEnabled(false);
        searchField.setText(null, false);

        // A tap on a suggestion row passes only its position on, and the prediction is looked up
        // again in the adapter.
        searchField.setOnItemClickListener((parent, view1, position, id) -> this.onSuggestionClicked(position));

        // Only the Done action with the suggestion popup open is consumed. Every other case
        // returns false, so the keyboard's default handling still runs.
        searchField.setOnEditorActionListener( (v, actionId, event) -> {
            //noinspection SwitchStatementWithTooFewBranches
            switch (actionId) {
                case EditorInfo.IME_ACTION_DONE:
                    if (searchField.isPopupShowing()) {
                        // selects the first suggestion and commits it on submit
                        searchField.setListSelection(0);
                        // Selecting row 0 and then committing a completion picks the first
                        // suggestion as if it had been chosen. The host is then told the search
                        // was submitted.
                        searchField.onCommitCompletion(new CompletionInfo(0, 0, null));
                        view.onSearchSubmitted();
                        return true;
                    }
            }
            return false;
        });

        // Each helper gets its own adapter and client. The search options come from the app's
        // autocomplete settings, so the suggestions follow that configuration.
        adapter = new AddressAutocompleteAdapter(view.getActivity2(), createPlacesClient());
        adapter.searchOptions = Application.getAppComponent().getAutocompleteSettings().getSearchOptions();
        searchField.setAdapter(adapter);
    }

    /**
     * Builds a request for only the listed fields, tied to the given session token, and runs it on
     * a newly created client. The Single emits the Place or the SDK's failure.
     */
    public static Single<Place> fetchPlace2(String placeId, List<Place.Field> placeFields, AutocompleteSessionToken sessionToken) {
        FetchPlaceRequest request = FetchPlaceRequest
                .builder(placeId, placeFields)
                .setSessionToken(sessionToken)
                .build();
        PlacesClient placesClient = createPlacesClient();

        return taskToSingle(placesClient.fetchPlace(request))
                .map(FetchPlaceResponse::getPlace)
                .doOnSuccess(place -> Logger.debug(LOG_TAG, "fetched place " + place));
    }

    public static Single<AddressModel> fetchPlaceDetails(String placeId, AutocompleteSessionToken sessionToken) {
        return fetchPlace2(placeId, Arrays.asList(Place.Field.ADDRESS, Place.Field.LAT_LNG, Place.Field.ADDRESS_COMPONENTS), sessionToken)
                .map(place -> {
                    // Each fetch makes a model with a fresh random UUID as its id. Fetching the
                    // same place twice therefore gives two models with different ids.
                    AddressModel address = new AddressModel(UUID.randomUUID().toString());

                    address.fullAddress = place.getAddress();

                    AddressComponents components = place.getAddressComponents();
                    // Without address components, the country, state, city, zip, street and
                    // street-number fields stay at their defaults. The same holds for latitude and
                    // longitude when there are no coordinates.
                    if (components != null) {
                        List<AddressComponent> list = components.asList();

                        // Each field takes the name of the first component whose types include
                        // that ComponentType's value. For example, a component typed "locality"
                        // fills city. A type with no match leaves the field null.
                        address.country = findComponentName(list, ComponentType.COUNTRY);
                        address.state = findComponentName(list, ComponentType.ADMINISTRATIVE_AREA_1);
                        address.city = findComponentName(list, ComponentType.LOCALITY);
                        address.zip = findComponentName(list, ComponentType.POSTAL_CODE);
                        address.street = findComponentName(list, ComponentType.ROUTE);
                        address.streetNumber = findComponentName(list, ComponentType.STREET_NUMBER);
                    }
                    LatLng latLng = place.getLatLng();
                    if (latLng != null) {
                        address.latitude = latLng.latitude;
                        address.longitude = latLng.longitude;
                    }
                    return address;
                });
    }

    /**
     * Returns null for a null list, a null type or no match. When several components share a type,
     * the earliest in list order wins.
     */
    private static String findComponentName(List<AddressComponent> components, ComponentType type) {
        if (components == null || type == null) {
            return null;
        }

        for (AddressComponent component : components) {
            if (component.getTypes().contains(type.value)) {
                return component.getName();
            }
        }
        return null;
    }

    public static PlacesClient createPlacesClient() {
        Application application = Application.getInstance();
        // Places is initialized with the configured API key on every call, before each client is
        // created.
        Places.initialize(application, Application.getAppComponent().getConfig().getGoogleApiKey());
        return Places.createClient(application);
    }

    // from AutoCompleteTextView onItemClick for suggestions
    private void onSuggestionClicked(int position) {
        // Moves the cursor to the position the adapter reports before the details are fetched.
        searchField.setSelection(adapter.getSelectionPosition());

        AutocompletePrediction prediction = adapter.getItem(position);
        AutocompleteSessionToken sessionToken = adapter.getSessionToken();
        // A null prediction is logged and the method stops, so no request is made and the host is
        // not notified.
        if (prediction == null) {
            Logger.error(LOG_TAG, "clicked item is null");
            return;
        }

        // The subscription is handed to the host's apply. On success the place is stored and then
        // reported. On failure a localized message is shown on the host activity and the error is
        // logged, and selectedPlace stays unchanged.
        view.apply(GooglePlacesHelper.fetchPlaceDetails(prediction.getPlaceId(), sessionToken)
                .subscribe(place -> {
                    this.selectedPlace = place;
                    view.onPlaceSelected(place);
                }, error -> {
                    view.getActivity2().showError(ErrorMessages.getMessage(error, view.getActivity2()));
                    Logger.error(LOG_TAG, error.getLocalizedMessage());
                }));
    }

    // wraps the Task so that its result or failure is passed on to the emitter
    private static <TResult> Single<TResult> taskToSingle(final Task<TResult> task) {
        return Single.create(emitter -> {
                task.addOnSuccessListener(emitter::onSuccess);
                task.addOnFailureListener(emitter::onError);
            });
    }

    /**
     * selectedPlace is replaced even with null. The field text changes only when there is a place
     * with a full address, so null keeps the text already shown.
     */
    public void showSelectedPlace(AddressModel place) {
        this.selectedPlace = place;
        if (place != null) {
            if (place.fullAddress != null) {
                searchField.setText(place.fullAddress);
            }
        }
    }

    /**
     * getActivity2 supplies the context for the adapter and for error messages. onPlaceSelected
     * receives each fetched model, and onSearchSubmitted is called after Done commits the first
     * suggestion.
     */
    public interface PlacesHost extends SubscriptionOperator {
        BaseActivity getActivity2();

        void onPlaceSelected(AddressModel place);

        void onSearchSubmitted();
    }

    /** showSelectedPlace under the name the order's store picker uses. */
    public void setAddress(AddressModel place) {
        showSelectedPlace(place);
    }

    /** The place's address (fetchPlaceDetails), under the name the address form uses. */
    public static Single<AddressModel> fetchAddressModel(String placeId, AutocompleteSessionToken sessionToken) {
        return fetchPlaceDetails(placeId, sessionToken);
    }
}
