/*
 * Binds a CardView poster item holding a SixteenToNineImageView, a title, a LinearLayout container
 * and a subtitle. bind looks up each child in that order and stops at the first null. inflate
 * creates the layout and then defers to bind, so every field is non-null once an instance exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.mirotra.customer.core.common.views.SixteenToNineImageView;

import androidx.viewbinding.ViewBindings;

public final class PosterCardBinding {
    public final LinearLayout container;
    public final SixteenToNineImageView image;
    private final CardView rootLayout;
    public final TextView subtitle;
    public final TextView title;

    /**
     * Argument order follows bind's lookup order: image, title, container, subtitle. The second
     * TextView is the subtitle, not the title.
     */
    private PosterCardBinding(@NonNull CardView cardView, @NonNull SixteenToNineImageView sixteenToNineImageView, @NonNull TextView textView, @NonNull LinearLayout linearLayout, @NonNull TextView textView2) {
        this.rootLayout = cardView;
        this.image = sixteenToNineImageView;
        this.title = textView;
        this.container = linearLayout;
        this.subtitle = textView2;
    }

    public static PosterCardBinding bind(@NonNull View view) {
        PosterCardBinding newInstance;
        // Starts at the image ID because only that lookup has no else branch of its own. Each
        // deeper failure replaces it; for example, a missing container gives 2131362366.
        int i = 2131362284;
        SixteenToNineImageView sixteenToNineImageView = (SixteenToNineImageView) ViewBindings.findChildViewById(view, 2131362284);
        if (sixteenToNineImageView != null) {
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362285);
            if (textView != null) {
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362366);
                if (linearLayout != null) {
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363153);
                    if (textView2 != null) {
                        newInstance = new PosterCardBinding((CardView) view, sixteenToNineImageView, textView, linearLayout, textView2);
                        return newInstance;
                    }
                    i = 2131363153;
                } else {
                    i = 2131362366;
                }
            } else {
                i = 2131362285;
            }
        }
        // The message names the missing view by its resource name, resolved through the view's
        // Resources at the moment of failure.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static PosterCardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static PosterCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z true needs a non-null viewGroup. The view is added before bind runs, so a failed bind
        // leaves it attached.
        View inflate = layoutInflater.inflate(2131558539, viewGroup, false);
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
    public CardView getRoot() {
        return this.rootLayout;
    }
}
