/*
 * Keeps one map-review ReviewRequest for the home and brands screens, together with a flag saying
 * whether it may be offered. The request is also stored as JSON in the SavedStateHandle, and the
 * constructor reads it back. The flag always starts false. saveLinks keeps only the first request
 * and sets the flag, and clearLinks removes the request from memory and saved state and resets the
 * flag. The remaining accessors return the same data under the names other screens use.
 */
package com.mirotra.customer.core.homescreen.models;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.mirotra.customer.core.base.activities.BaseActivity;
import com.mirotra.customer.core.common.helpers.ActivityNavigator;
import com.mirotra.customer.core.order.network.dtos.ReviewRequest;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ReviewLinksViewModel extends ViewModel {

    public static final Companion COMPANION = new Companion(null);
    public static final int $stable = 8;

    private static final String REVIEW_LINKS_KEY = "reviewLinks";

    /**
     * Untyped LiveData holding the current ReviewRequest or null; getLinks returns it as
     * LiveData<ReviewRequest>.
     */
    private final MutableLiveData links = new MutableLiveData();

    private final MutableLiveData linksAvailable = new MutableLiveData(false);
    /**
     * The same object as linksAvailable, returned through a LiveData type.
     */
    private final LiveData available = linksAvailable;

    private final SavedStateHandle savedState;
    private final Gson gson;

    public ReviewLinksViewModel(SavedStateHandle savedState) {
        Intrinsics.checkNotNullParameter(savedState, "state");
        this.savedState = savedState;
        this.gson = new Gson();

        String savedLinks = (String) savedState.get(REVIEW_LINKS_KEY);
        // Restores a request saved before the view model was recreated. The availability flag is
        // not restored and stays false.
        links.setValue(savedLinks != null ? gson.fromJson(savedLinks, ReviewRequest.class) : null);
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public final void saveLinks(ReviewRequest linksVO) {
        Intrinsics.checkNotNullParameter(linksVO, "linksVO");
        // Later calls are ignored until clearLinks sets the value back to null, so the first
        // request saved is the one kept.
        if (links.getValue() == null) {
            links.setValue(linksVO);

            Gson gson = new Gson();
            String json = gson.toJson(linksVO);
            savedState.set(REVIEW_LINKS_KEY, json);
            markAvailable();
        }
    }

    public final LiveData<ReviewRequest> getLinks() {
        return links;
    }

    public final LiveData<Boolean> getAvailable() {
        return available;
    }

    public final void clearLinks() {
        // Clearing both the live value and the saved entry keeps a recreated view model from
        // restoring the old request.
        links.setValue(null);
        savedState.remove(REVIEW_LINKS_KEY);
        resetAvailable();
    }

    public final void resetAvailable() {
        linksAvailable.setValue(false);
    }

    public final void markAvailable() {
        linksAvailable.setValue(true);
    }

    public final void openLink(BaseActivity activity, String url) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(url, "url");
        ActivityNavigator.openUrl(activity, url);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    /** The map-review request (review service links) the brands screen shows its review block for. */
    @SuppressWarnings("unchecked")
    public final LiveData<ReviewRequest> getReviewRequest() {
        return (LiveData<ReviewRequest>) getLinks();
    }

    /** saveLinks under the name the home screen uses when a review brings a map-review request. */
    public final void setReviewRequest(ReviewRequest request) {
        saveLinks(request);
    }

    /** Whether the review links may be offered (false until links are saved and marked available). */
    public final MutableLiveData<Boolean> getLinksAvailable() {
        // Returns the mutable object itself, so callers can set the flag directly as well as
        // through markAvailable and resetAvailable.
        return linksAvailable;
    }

    /** The map-review request as the home screen's list observes it (its review row shows once there is one). */
    public final LiveData<ReviewRequest> getReviewRequestState() {
        return getReviewRequest();
    }
}
