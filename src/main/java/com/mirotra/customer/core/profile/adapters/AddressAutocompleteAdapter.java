package com.mirotra.customer.core.profile.adapters;

import tasks.TaskAwaiter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.LocationBias;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.mirotra.customer.R;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.utils.StringResources;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * This is building on the autocomplete feature which is part of the Google Places SDK for Android. It is an adapter that handles
 * autocomplete requests and populates the dropdown's view with the results.
 */
public class AddressAutocompleteAdapter extends ArrayAdapter<AutocompletePrediction> implements Filterable {

    /**
     * Both fields are read each time a query is built, so changing them only affects later
     * queries.
     */
    public LocationBias locationBias;
    public String country;

    private static final String LOG_TAG = "PlaceAutocompleteAdapter";

    private static final CharacterStyle BOLD_STYLE = new StyleSpan(Typeface.BOLD);


    private List<AutocompletePrediction> predictions;

    /**
     * The client to connect to the API.
     */
    private PlacesClient placesClient;

    /**
     * Session token of the current autocomplete session.
     */
    private AutocompleteSessionToken sessionToken;

    private int primaryTextLength;

    public AddressAutocompleteAdapter(Context context, PlacesClient placesClient) {
        // This layout has the text1 and text2 views that getView fills. text1 is what the base
        // class writes to.
        super(context, android.R.layout.simple_expandable_list_item_2, android.R.id.text1);
        this.placesClient = placesClient;
        sessionToken = AutocompleteSessionToken.newInstance();
    }

    /**
     * Returns the filter for the current set of autocomplete results.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public CharSequence convertResultToString(Object resultValue) {
                if (resultValue instanceof AutocompletePrediction) {
                    AutocompletePrediction item = ((AutocompletePrediction) resultValue);
                    // This is set as a side effect of turning a chosen prediction into text. For
                    // example, a 7-character primary text gives 8.
                    primaryTextLength = item.getPrimaryText(null).length() + 1;
                    return item.getPrimaryText(null) + " , " + item.getSecondaryText(null);
                } else {
                    return super.convertResultToString(resultValue);
                }
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();

                List<AutocompletePrediction> filterData = new ArrayList<>();
                // A null constraint returns an empty list without calling the API.
                if (constraint != null) {
                    filterData = fetchPredictions(constraint);
                }
                results.values = filterData;
                // fetchPredictions returns null on failure or on an empty response, so the count
                // falls back to 0.
                if (filterData != null) {
                    results.count = filterData.size();
                } else {
                    results.count = 0;
                }

                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // On zero results the previous predictions list stays in place, and observers are
                // only told the data is invalid.
                if (results != null && results.count > 0) {
                    predictions = (List<AutocompletePrediction>) results.values;
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }};
    }

    /**
     * Fetches place predictions from Google Place API
     *
     * @param constraint The query string.
     * @return Results from the autocomplete API or null if the query was not successful.
     * @see AutocompletePrediction for information about the results.
     */
    private List<AutocompletePrediction> fetchPredictions(CharSequence constraint) {
        Logger.infoWithTag(LOG_TAG,"Starting autocomplete query for: " + constraint);

        // Submit the query to the autocomplete API and retrieve a Task that will
        // contain the results when the query completes.
        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                                                                                       .setLocationBias(locationBias)
                                                                                       .setCountry(country)
                                                                                       .setTypeFilter(TypeFilter.ADDRESS)
                                                                                       .setSessionToken(sessionToken)
                                                                                       .setQuery(constraint.toString())
                                                                                       .build();
        // performFiltering runs this on the filter's worker thread, so the blocking wait does not
        // hold up the UI. Every query reuses the current session token until refreshSessionToken
        // replaces it.
        Task<FindAutocompletePredictionsResponse> findAutocompletePredictionsTask =
                placesClient.findAutocompletePredictions(request);
        // This method should have been called off the main UI thread. Block and wait for at most
        // 60s for a result from the API.
        Throwable exception = null;
        try {
            // The wait is limited to 60 seconds. A timeout, interruption or failure is kept in
            // exception and used below only to build the error message.
            TaskAwaiter.await(findAutocompletePredictionsTask, 60, TimeUnit.SECONDS);
        } catch (ExecutionException | InterruptedException | TimeoutException e) {
            exception = e;
        }

        if (findAutocompletePredictionsTask.isSuccessful()) {
            FindAutocompletePredictionsResponse findAutocompletePredictionsResponse =
                    findAutocompletePredictionsTask.getResult();
            List<AutocompletePrediction> autocompletePredictions = null;
            if (findAutocompletePredictionsResponse != null) {
                autocompletePredictions = findAutocompletePredictionsResponse.getAutocompletePredictions();
            }
            Logger.infoWithTag(LOG_TAG,
                    "Query completed. Received " + (autocompletePredictions != null ? autocompletePredictions.size() : 0) + " predictions.");
            // This may be null if the response or its prediction list is null.
            return autocompletePredictions;
        } else {
            String status = StringResources.getString(R.string.unable_connect_to_server);
            Exception firstCause = findAutocompletePredictionsTask.getException();
            if (firstCause != null) {
                status += "\n" + firstCause;
            }
            // The caught exception is added only when it is not the cause of the task's own
            // failure, so the same error is not reported twice.
            if (exception != null && (firstCause == null || firstCause != exception.getCause())) {
                status += "\n" + exception;
            }
            // Filtering runs on a worker thread, so the toast is shown on the main thread
            final String message = status;
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show());
            Logger.errorWithTag(LOG_TAG, status);
        }

        // Null signals failure, and performFiltering turns it into a count of 0.
        return null;
    }


    /**
     * Returns the token of the session that just ended. Queries made after this call use a new
     * session.
     */
    public AutocompleteSessionToken refreshSessionToken() {
        final AutocompleteSessionToken prevSessionToken = sessionToken;
        this.sessionToken = AutocompleteSessionToken.newInstance();
        return prevSessionToken;
    }

    @Override
    public AutocompletePrediction getItem(int position) {
        // Out-of-range positions, or no results yet, give null instead of throwing. getView then
        // leaves the row as the base class built it.
        if (predictions==null || position>=predictions.size() || position<0) {
            return null;
        }
        return predictions.get(position);
    }

    public int getPrimaryTextLength() {
        return primaryTextLength;
    }

    @Override
    public int getCount() {
        return predictions != null ? predictions.size() : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base class inflates or reuses the row. Both text views are then overwritten with the
        // styled primary and secondary text.
        View row = super.getView(position, convertView, parent);
        AutocompletePrediction item = getItem(position);
        if (item != null) {
            TextView textViewPrimary = row.findViewById(android.R.id.text1);
            TextView textViewSecondary = row.findViewById(android.R.id.text2);
            textViewPrimary.setText(item.getPrimaryText(BOLD_STYLE));
            textViewSecondary.setText(item.getSecondaryText(BOLD_STYLE));
        }
        return row;
    }

    /** The country code the suggestions are meant for (the tenant country's, see AppComponent.getAutocompleteSettings). */
    public String searchOptions;

    /** Where the cursor goes after a suggestion is picked: just past its primary text. */
    public int getSelectionPosition() {
        return getPrimaryTextLength();
    }

    /** The current autocomplete session's token, without starting a new session. */
    public AutocompleteSessionToken getSessionToken() {
        return sessionToken;
    }

    /** Where the cursor goes after a suggestion is picked (getSelectionPosition), under the name the address form uses. */
    public int getSelectionIndex() {
        return getSelectionPosition();
    }
}
