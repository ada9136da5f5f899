/*
 * Binds a LinearLayout item with an image card holding a SquareImageView, a second card, a title
 * and a subtitle. bind checks the children in that order, stops at the first missing one and only
 * then builds the binding. inflate creates the layout and defers every check to bind.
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

import com.mirotra.customer.core.common.views.SquareImageView;

import androidx.viewbinding.ViewBindings;

public final class SquareImageCardBinding {
    public final CardView badgeCard;
    public final CardView imageCard;
    public final SquareImageView image;
    private final LinearLayout rootLayout;
    public final TextView subtitle;
    public final TextView title;

    /**
     * The two CardViews are passed positionally: cardView becomes imageCard and cardView2 becomes
     * badgeCard, matching the first and third lookups in bind.
     */
    private SquareImageCardBinding(@NonNull LinearLayout linearLayout, @NonNull CardView cardView, @NonNull SquareImageView squareImageView, @NonNull CardView cardView2, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootLayout = linearLayout;
        this.imageCard = cardView;
        this.image = squareImageView;
        this.badgeCard = cardView2;
        this.title = textView;
        this.subtitle = textView2;
    }

    public static SquareImageCardBinding bind(@NonNull View view) {
        SquareImageCardBinding newInstance;
        // The first two lookups report through this initial value and their else branch, and the
        // last three by assigning i before searching. For example, a missing title leaves i at
        // 2131363084.
        int i = 2131362280;
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, 2131362280);
        if (cardView != null) {
            SquareImageView squareImageView = (SquareImageView) ViewBindings.findChildViewById(view, 2131362286);
            if (squareImageView != null) {
                i = 2131362287;
                CardView cardView2 = (CardView) ViewBindings.findChildViewById(view, 2131362287);
                if (cardView2 != null) {
                    i = 2131363084;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363084);
                    if (textView != null) {
                        i = 2131363085;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363085);
                        if (textView2 != null) {
                            // Reached only with every child non-null. Because the root is cast to
                            // LinearLayout last, a wrong root type surfaces as ClassCastException,
                            // not as a missing-view message.
                            newInstance = new SquareImageCardBinding((LinearLayout) view, cardView, squareImageView, cardView2, textView, textView2);
                            return newInstance;
                        }
                    }
                }
            } else {
                i = 2131362286;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static SquareImageCardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SquareImageCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z true needs a non-null viewGroup; z false leaves attaching to the caller.
        View inflate = layoutInflater.inflate(2131558537, viewGroup, false);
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
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
