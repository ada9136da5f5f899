/*
 * Binds a CardView settings row made of an icon, a title, a LinearLayout container, negative and
 * positive buttons, a divider view, a SwitchCompat toggle and a summary. bind finds the children
 * in a fixed order and constructs the binding only when all of them are present. The root card is
 * stored twice, as rootLayout and as card. inflate builds the layout and always passes it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

public final class SettingsItemBinding {
    public final CardView card;
    public final LinearLayout container;
    public final View divider;
    public final ImageView icon;
    public final AppCompatButton negativeButton;
    public final AppCompatButton positiveButton;
    private final CardView rootLayout;
    public final TextView summary;
    public final TextView title;
    public final SwitchCompat toggle;

    /**
     * bind passes the same object as cardView and cardView2, so card and getRoot return the same
     * CardView.
     */
    private SettingsItemBinding(@NonNull CardView cardView, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull LinearLayout linearLayout, @NonNull AppCompatButton appCompatButton, @NonNull AppCompatButton appCompatButton2, @NonNull CardView cardView2, @NonNull View view, @NonNull SwitchCompat switchCompat, @NonNull TextView textView2) {
        this.rootLayout = cardView;
        this.icon = imageView;
        this.title = textView;
        this.container = linearLayout;
        this.negativeButton = appCompatButton;
        this.positiveButton = appCompatButton2;
        this.card = cardView2;
        this.divider = view;
        this.toggle = switchCompat;
        this.summary = textView2;
    }

    public static SettingsItemBinding bind(@NonNull View view) {
        SettingsItemBinding newInstance;
        // The first five lookups leave i alone and set it in else branches after a failure, while
        // the last three set it before searching. Both styles leave the failing ID in i when the
        // throw is reached.
        int i = 2131362075;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362075);
        if (imageView != null) {
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362711);
            if (textView != null) {
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362826);
                if (linearLayout != null) {
                    AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362828);
                    if (appCompatButton != null) {
                        AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362829);
                        if (appCompatButton2 != null) {
                            // The root is cast midway through the checks, so a root that is not a
                            // CardView throws ClassCastException only after the first five
                            // children have been found.
                            CardView cardView = (CardView) view;
                            i = 2131362968;
                            View findChildViewById = ViewBindings.findChildViewById(view, 2131362968);
                            if (findChildViewById != null) {
                                i = 2131363038;
                                SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(view, 2131363038);
                                if (switchCompat != null) {
                                    i = 2131363103;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363103);
                                    if (textView2 != null) {
                                        // rootLayout and card share cardView. The two
                                        // AppCompatButton arguments go to negativeButton and then
                                        // positiveButton, in lookup order.
                                        newInstance = new SettingsItemBinding(cardView, imageView, textView, linearLayout, appCompatButton, appCompatButton2, cardView, findChildViewById, switchCompat, textView2);
                                        return newInstance;
                                    }
                                }
                            }
                        } else {
                            i = 2131362829;
                        }
                    } else {
                        i = 2131362828;
                    }
                } else {
                    i = 2131362826;
                }
            } else {
                i = 2131362711;
            }
        }
        // For example, if only the toggle is missing, i was set to 2131363038 before its lookup,
        // and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static SettingsItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SettingsItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // With z true, viewGroup must be non-null, and the view is added to it before bind, so a
        // bind failure leaves the row attached.
        View inflate = layoutInflater.inflate(2131558711, viewGroup, false);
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
