/*
 * Binds a FrameLayout header layout holding a title, a RelativeLayout container, four FrameLayout
 * sections, an AppBarLayout and a button, all of which must be present. bind searches the root's
 * descendants in a fixed order and stops at the first one missing. inflate and its one-argument
 * shorthand both funnel into bind after inflating the layout, so every instance has been through
 * the same checks and has non-null fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

public final class CollapsingHeaderBinding {
    public final AppBarLayout appBar;
    public final AppCompatButton button;
    public final RelativeLayout container;
    private final FrameLayout rootLayout;
    public final FrameLayout sectionFour;
    public final FrameLayout sectionOne;
    public final FrameLayout sectionThree;
    public final FrameLayout sectionTwo;
    public final TextView title;

    /**
     * Parameter order differs from field declaration order. The four FrameLayout arguments after
     * the container map in order to sectionOne through sectionFour, so the call in bind must keep
     * that order.
     */
    private CollapsingHeaderBinding(@NonNull FrameLayout frameLayout, @NonNull TextView textView, @NonNull RelativeLayout relativeLayout, @NonNull FrameLayout frameLayout2, @NonNull FrameLayout frameLayout3, @NonNull FrameLayout frameLayout4, @NonNull FrameLayout frameLayout5, @NonNull AppBarLayout appBarLayout, @NonNull AppCompatButton appCompatButton) {
        this.rootLayout = frameLayout;
        this.title = textView;
        this.container = relativeLayout;
        this.sectionOne = frameLayout2;
        this.sectionTwo = frameLayout3;
        this.sectionThree = frameLayout4;
        this.sectionFour = frameLayout5;
        this.appBar = appBarLayout;
        this.button = appCompatButton;
    }

    public static CollapsingHeaderBinding bind(@NonNull View view) {
        CollapsingHeaderBinding newInstance;
        // i is reassigned in each else branch once a lookup fails. The first lookup has no such
        // branch, so this initial value is what gets reported when the title is missing.
        int i = 2131362165;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362165);
        if (textView != null) {
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131362171);
            if (relativeLayout != null) {
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131362218);
                if (frameLayout != null) {
                    FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, 2131362222);
                    if (frameLayout2 != null) {
                        FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(view, 2131362254);
                        if (frameLayout3 != null) {
                            FrameLayout frameLayout4 = (FrameLayout) ViewBindings.findChildViewById(view, 2131362255);
                            if (frameLayout4 != null) {
                                AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, 2131362904);
                                if (appBarLayout != null) {
                                    AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131363145);
                                    if (appCompatButton != null) {
                                        newInstance = new CollapsingHeaderBinding((FrameLayout) view, textView, relativeLayout, frameLayout, frameLayout2, frameLayout3, frameLayout4, appBarLayout, appCompatButton);
                                        return newInstance;
                                    }
                                    // Reached only when the button lookup returned null, because
                                    // the success path has already returned above.
                                    i = 2131363145;
                                } else {
                                    i = 2131362904;
                                }
                            } else {
                                i = 2131362255;
                            }
                        } else {
                            i = 2131362254;
                        }
                    } else {
                        i = 2131362222;
                    }
                } else {
                    i = 2131362218;
                }
            } else {
                i = 2131362171;
            }
        }
        // getResourceName turns the integer ID into its package:type/entry name for the message.
        // It throws Resources.NotFoundException instead if the ID is not among the app's
        // resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static CollapsingHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CollapsingHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // With z false the inflated view stays detached. With z true the view is added before bind
        // runs, so if bind throws, the view stays in the parent.
        View inflate = layoutInflater.inflate(2131558460, viewGroup, false);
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
