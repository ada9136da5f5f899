/*
 * Binds the floorplan layout, a LinearLayout holding a FloorplanView and two TextViews, to typed
 * fields. inflate creates the tree and calls bind. bind looks the three children up in the order
 * floorplan, firstLabel, secondLabel, and throws a NullPointerException naming the first one it
 * cannot find.
 */
package app.ui.binding;

import com.mirotra.customer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirotra.customer.core.common.views.floorplan.FloorplanView;

import androidx.viewbinding.ViewBindings;

/**
 * Parses the {@link LinearLayout} {@code floorplan.xml} by id and exposes views as non-null fields.
 *
 * @see R.layout#floorplan
 */
public final class FloorplanBinding {

    @NonNull
    private final LinearLayout root;

    /**
     * FloorplanView is a project class; the cast in bind fails with ClassCastException if the view
     * under this id has another type.
     */
    @NonNull
    public final FloorplanView floorplan;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    /**
     * Private, so every instance has passed the null checks in bind.
     */
    private FloorplanBinding(@NonNull LinearLayout root, @NonNull FloorplanView floorplan,
                             @NonNull TextView firstLabel, @NonNull TextView secondLabel) {
        this.root = root;
        this.floorplan = floorplan;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return root;
    }

    @NonNull
    public static FloorplanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FloorplanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // attachToRoot is false so this returns the layout root and not parent; when
        // attachToParent is true the root is added afterwards, and parent must then be non-null.
        View root = inflater.inflate(R.layout.floorplan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FloorplanBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup sets id and breaks out of this block, which skips every later lookup.
        missingId:
        {
            FloorplanView floorplan = (FloorplanView) ViewBindings.findChildViewById(rootView, R.id.floorplan);
            if (floorplan != null) {
                TextView firstLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.firstLabel);
                if (firstLabel != null) {
                    TextView secondLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.secondLabel);
                    if (secondLabel != null) {
                        // Reached only when all three children are found; the root is cast to
                        // LinearLayout at this point.
                        return new FloorplanBinding((LinearLayout) rootView, floorplan, firstLabel, secondLabel);
                    }
                    id = R.id.secondLabel;
                    break missingId;
                }
                id = R.id.firstLabel;
                break missingId;
            }
            id = R.id.floorplan;
        }
        // Example: when firstLabel is found but secondLabel is not, id is R.id.secondLabel and the
        // exception message ends with id/secondLabel.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
