/*
 * Binds a FrameLayout detail layout whose first required child is itself wrapped by
 * LinearTextBinding3, followed by a container, title, image, action row, subtitle, date, caption
 * and button. bind checks each ID in order, turns the first child into a nested binding
 * immediately, and constructs the object only when every lookup succeeds. inflate produces the
 * view tree and relies on bind for all validation, so any instance has non-null fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import androidx.viewbinding.ViewBindings;

public final class DetailScreenBinding3 {
    public final LinearLayout actions;
    /**
     * Nested binding for the included child, created from that child view by
     * LinearTextBinding3.bind rather than held as a plain View.
     */
    public final LinearTextBinding3 header;
    public final AppCompatButton button;
    public final RelativeLayout container;
    public final TextView caption;
    public final TextView date;
    public final ImageView image;
    private final FrameLayout rootLayout;
    public final TextView subtitle;
    public final TextView title;

    /**
     * The TextView arguments are positional: textView goes to title, textView2 to subtitle,
     * textView3 to date and textView4 to caption. This matches the lookup order in bind.
     */
    private DetailScreenBinding3(@NonNull FrameLayout frameLayout, @NonNull LinearTextBinding3 linearTextBinding3, @NonNull RelativeLayout relativeLayout, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull AppCompatButton appCompatButton) {
        this.rootLayout = frameLayout;
        this.header = linearTextBinding3;
        this.container = relativeLayout;
        this.title = textView;
        this.image = imageView;
        this.actions = linearLayout;
        this.subtitle = textView2;
        this.date = textView3;
        this.caption = textView4;
        this.button = appCompatButton;
    }

    public static DetailScreenBinding3 bind(@NonNull View view) {
        DetailScreenBinding3 newInstance;
        // i starts as the header ID because that lookup has no else branch. Every later failure
        // overwrites i in its own else branch, so the throw names the first missing ID; for
        // example, a null image lookup sets i to 2131362630.
        int i = 2131361906;
        View findChildViewById = ViewBindings.findChildViewById(view, 2131361906);
        if (findChildViewById != null) {
            // The nested bind runs before the remaining lookups, so an error raised inside it
            // surfaces before any of this class's own checks on the later views.
            LinearTextBinding3 bind = LinearTextBinding3.bind(findChildViewById);
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131362045);
            if (relativeLayout != null) {
                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362629);
                if (textView != null) {
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362630);
                    if (imageView != null) {
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362631);
                        if (linearLayout != null) {
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131362632);
                            if (textView2 != null) {
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131362633);
                                if (textView3 != null) {
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131362659);
                                    if (textView4 != null) {
                                        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362688);
                                        if (appCompatButton != null) {
                                            // All lookups are by ID on descendants of the root, so
                                            // their order only decides which missing view is
                                            // reported first when several are absent.
                                            newInstance = new DetailScreenBinding3((FrameLayout) view, bind, relativeLayout, textView, imageView, linearLayout, textView2, textView3, textView4, appCompatButton);
                                            return newInstance;
                                        }
                                        i = 2131362688;
                                    } else {
                                        i = 2131362659;
                                    }
                                } else {
                                    i = 2131362633;
                                }
                            } else {
                                i = 2131362632;
                            }
                        } else {
                            i = 2131362631;
                        }
                    } else {
                        i = 2131362630;
                    }
                } else {
                    i = 2131362629;
                }
            } else {
                i = 2131362045;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static DetailScreenBinding3 inflate(@NonNull LayoutInflater layoutInflater) {
        // The one-argument form passes no parent and does not attach, so the root gets no layout
        // params derived from a parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DetailScreenBinding3 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558659, viewGroup, false);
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
    public FrameLayout getRoot() {
        return this.rootLayout;
    }
}
