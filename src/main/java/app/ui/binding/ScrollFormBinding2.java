/*
 * Binds a form whose root is a ScrollView, exposing a nested StatsRowBinding2 for its header plus
 * a card, text views, buttons, images and two column layouts. bind first finds the header view and
 * builds the nested binding from it, then checks the remaining children in a fixed order. Any
 * missing child ends the chain with a NullPointerException naming its id. The inflate overloads
 * inflate the form and hand it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.mirotra.customer.core.common.views.ScalingImageButton;

public final class ScrollFormBinding2 {

    /**
     * Exposed through getRoot and getRootLayout, which return this same ScrollView.
     */
    private final ScrollView rootView;
    @NonNull
    public final StatsRowBinding2 header;
    @NonNull
    public final CardView card;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView detailView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView stockView;
    @NonNull
    public final AppCompatButton firstButton;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final AppCompatButton secondButton;
    /**
     * Typed as ScalingImageButton, so the view with this id must be of that class for bind to
     * succeed.
     */
    @NonNull
    public final ScalingImageButton closeButton;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final LinearLayout leftColumn;
    @NonNull
    public final LinearLayout rightColumn;

    private ScrollFormBinding2(
            ScrollView rootView,
            StatsRowBinding2 header,
            CardView card,
            TextView titleView,
            ImageView imageView,
            TextView subtitleView,
            TextView detailView,
            TextView priceView,
            TextView stockView,
            AppCompatButton firstButton,
            TextView statusView,
            AppCompatButton secondButton,
            ScalingImageButton closeButton,
            ImageView badgeImage,
            LinearLayout leftColumn,
            LinearLayout rightColumn
    ) {
        this.rootView = rootView;
        this.header = header;
        this.card = card;
        this.titleView = titleView;
        this.imageView = imageView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.priceView = priceView;
        this.stockView = stockView;
        this.firstButton = firstButton;
        this.statusView = statusView;
        this.secondButton = secondButton;
        this.closeButton = closeButton;
        this.badgeImage = badgeImage;
        this.leftColumn = leftColumn;
        this.rightColumn = rightColumn;
    }

    /**
     * Returns a binding only when the header and all fourteen direct lookups after it succeed. The
     * first null stops the chain and is reported by id.
     */
    @NonNull
    public static ScrollFormBinding2 bind(@NonNull View view) {
        // id always holds the most recent lookup target, which is the one named in the exception
        // if that lookup returns null.
        int id = 2131362158;

        // Fetched as a plain View so that the nested binding can be built from it on the next
        // line.
        View headerView = ViewBindings.findChildViewById(view, id);
        if (headerView != null) {
            // StatsRowBinding2.bind runs on the header subtree before the card is checked. Any
            // exception it throws propagates out of this bind unchanged.
            StatsRowBinding2 header = StatsRowBinding2.bind(headerView);

            // These lookups reuse several resource ids that DetailScreenBinding2 also looks up,
            // for its card and text views among others, so both layouts declare views with those
            // ids.
            id = 2131362304;
            CardView card = ViewBindings.findChildViewById(view, id);
            if (card != null) {
                id = 2131362335;
                TextView titleView = ViewBindings.findChildViewById(view, id);
                if (titleView != null) {
                    id = 2131362330;
                    ImageView imageView = ViewBindings.findChildViewById(view, id);
                    if (imageView != null) {
                        id = 2131362331;
                        TextView subtitleView = ViewBindings.findChildViewById(view, id);
                        if (subtitleView != null) {
                            id = 2131362342;
                            TextView detailView = ViewBindings.findChildViewById(view, id);
                            if (detailView != null) {
                                id = 2131362344;
                                TextView priceView = ViewBindings.findChildViewById(view, id);
                                if (priceView != null) {
                                    id = 2131362349;
                                    TextView stockView = ViewBindings.findChildViewById(view, id);
                                    if (stockView != null) {
                                        id = 2131362452;
                                        AppCompatButton firstButton = ViewBindings.findChildViewById(view, id);
                                        if (firstButton != null) {
                                            id = 2131362453;
                                            TextView statusView = ViewBindings.findChildViewById(view, id);
                                            if (statusView != null) {
                                                id = 2131362454;
                                                AppCompatButton secondButton = ViewBindings.findChildViewById(view, id);
                                                if (secondButton != null) {
                                                    id = 2131362508;
                                                    // findChildViewById is generic, so this assignment
                                                    // casts to ScalingImageButton. A view with this id
                                                    // of another class throws ClassCastException.
                                                    ScalingImageButton closeButton = ViewBindings.findChildViewById(view, id);
                                                    if (closeButton != null) {
                                                        id = 2131362601;
                                                        ImageView badgeImage = ViewBindings.findChildViewById(view, id);
                                                        if (badgeImage != null) {
                                                            id = 2131362825;
                                                            LinearLayout leftColumn = ViewBindings.findChildViewById(view, id);
                                                            if (leftColumn != null) {
                                                                id = 2131363069;
                                                                LinearLayout rightColumn = ViewBindings.findChildViewById(view, id);
                                                                if (rightColumn != null) {
                                                                    // The root is cast to ScrollView here, only after
                                                                    // every child lookup has passed.
                                                                    return new ScrollFormBinding2(
                                                                            (ScrollView) view,
                                                                            header,
                                                                            card,
                                                                            titleView,
                                                                            imageView,
                                                                            subtitleView,
                                                                            detailView,
                                                                            priceView,
                                                                            stockView,
                                                                            firstButton,
                                                                            statusView,
                                                                            secondButton,
                                                                            closeButton,
                                                                            badgeImage,
                                                                            leftColumn,
                                                                            rightColumn
                                                                    );
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Shared exit for every failed direct lookup. getResourceName turns the numeric id into
        // the resource name shown in the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ScrollFormBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the form detached and without parent-specific layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollFormBinding2 inflate(@NonNull LayoutInflater inflater,
                                             ViewGroup parent,
                                             boolean attachToParent) {
        // parent only provides layout params. The next line attaches the form when asked, and then
        // parent must be non-null.
        View v = inflater.inflate(2131558779, parent, false);
        if (attachToParent) parent.addView(v);
        return bind(v);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Same object as getRoot, typed as ScrollView so callers avoid a cast.
     */
    @NonNull
    public ScrollView getRootLayout() {
        return rootView;
    }
}
