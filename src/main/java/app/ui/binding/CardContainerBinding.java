/*
 * Wraps an inflated card layout whose root is a MaterialCardView and whose one required child is
 * handed to ConstraintRadioBinding.bind, so callers reach the inner views through content. Callers
 * either inflate the layout with inflate, which always ends in bind, or call bind on a view that
 * already exists; getRoot and getRootView both return the same card.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

public final class CardContainerBinding {
    public final ConstraintRadioBinding content;
    private final MaterialCardView rootLayout;

    private CardContainerBinding(@NonNull MaterialCardView materialCardView, @NonNull ConstraintRadioBinding constraintRadioBinding) {
        this.rootLayout = materialCardView;
        this.content = constraintRadioBinding;
    }

    /**
     * The child is looked up before the root is cast. A missing child is reported as a
     * NullPointerException naming its resource, while a root that is not a MaterialCardView fails
     * with ClassCastException.
     */
    public static CardContainerBinding bind(@NonNull View view) {
        CardContainerBinding newInstance;
        View findChildViewById = ViewBindings.findChildViewById(view, 2131362928);
        if (findChildViewById != null) {
            newInstance = new CardContainerBinding((MaterialCardView) view, ConstraintRadioBinding.bind(findChildViewById));
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362928)));
        }
        return newInstance;
    }

    @NonNull
    public static CardContainerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CardContainerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558710, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public View getRootView() {
        return getRoot();
    }

    @NonNull
    public MaterialCardView getRoot() {
        return this.rootLayout;
    }
}
