/*
 * Binds the map_search layout, a FrameLayout root with a content LinearLayout, a search input, a
 * MapView and a button, to typed fields. inflate builds the tree and calls bind. bind resolves the
 * four children in a fixed order and returns a binding only when all of them are found. Otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import com.mirotra.customer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.yandex.mapkit.mapview.MapView;
import com.mirotra.customer.core.common.views.ClearableAutoCompleteTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Parses the {@link FrameLayout} {@code map_search.xml} by id and exposes views as non-null fields.
 *
 * @see R.layout#map_search
 */
public final class MapSearchBinding2 {

    @NonNull
    private final FrameLayout root;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * The cast in bind needs the view with id mapView to be this MapView class.
     */
    @NonNull
    public final MapView mapView;

    /**
     * ClearableAutoCompleteTextView is a project view class; the view with id searchInput must be
     * of that type, or the cast throws ClassCastException.
     */
    @NonNull
    public final ClearableAutoCompleteTextView searchInput;

    /**
     * Private, so instances come only from bind once every child is found.
     */
    private MapSearchBinding2(@NonNull FrameLayout root, @NonNull AppCompatButton actionButton,
                              @NonNull LinearLayout contentLayout, @NonNull MapView mapView,
                              @NonNull ClearableAutoCompleteTextView searchInput) {
        this.root = root;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.mapView = mapView;
        this.searchInput = searchInput;
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return root;
    }

    @NonNull
    public static MapSearchBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapSearchBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // attachToRoot is false so the FrameLayout root is returned rather than parent; addView
        // attaches it afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.map_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MapSearchBinding2 bind(@NonNull View rootView) {
        int id;
        // Lookup order is contentLayout, searchInput, mapView, actionButton; a null result sets id
        // and breaks out, so later lookups never run.
        missingId:
        {
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.contentLayout);
            if (contentLayout != null) {
                ClearableAutoCompleteTextView searchInput =
                        (ClearableAutoCompleteTextView) ViewBindings.findChildViewById(rootView, R.id.searchInput);
                if (searchInput != null) {
                    MapView mapView = (MapView) ViewBindings.findChildViewById(rootView, R.id.mapView);
                    if (mapView != null) {
                        AppCompatButton actionButton =
                                (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.actionButton);
                        if (actionButton != null) {
                            // Constructor arguments follow the constructor's own order, not the
                            // lookup order above, so keep them matched by name when editing.
                            return new MapSearchBinding2((FrameLayout) rootView, actionButton, contentLayout, mapView,
                                    searchInput);
                        }
                        id = R.id.actionButton;
                        break missingId;
                    }
                    id = R.id.mapView;
                    break missingId;
                }
                id = R.id.searchInput;
                break missingId;
            }
            id = R.id.contentLayout;
        }
        // Example: with contentLayout and searchInput present but no mapView, id is R.id.mapView
        // and the message ends with id/mapView.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
