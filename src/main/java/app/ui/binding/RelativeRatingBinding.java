/*
 * Binds a RelativeLayout root with seven required children: two header-and-footer LinearLayouts,
 * an EditText, a RatingBar, a ScrollView, a button and a bottom LinearLayout. Inflation leads to
 * bind, which resolves every child before constructing the binding. Each public field is therefore
 * non-null once a binding exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;

import androidx.viewbinding.ViewBindings;

public final class RelativeRatingBinding {
    private final RelativeLayout rootView;
    public final LinearLayout headerLayout;
    public final EditText editText;
    public final LinearLayout footerLayout;
    public final RatingBar ratingBar;
    public final ScrollView scrollView;
    public final AppCompatButton button;
    public final LinearLayout bottomLayout;

    private RelativeRatingBinding(RelativeLayout relativeLayout, LinearLayout headerLayout, EditText editText, LinearLayout footerLayout, RatingBar ratingBar, ScrollView scrollView, AppCompatButton appCompatButton, LinearLayout bottomLayout) {
        this.rootView = relativeLayout;
        this.headerLayout = headerLayout;
        this.editText = editText;
        this.footerLayout = footerLayout;
        this.ratingBar = ratingBar;
        this.scrollView = scrollView;
        this.button = appCompatButton;
        this.bottomLayout = bottomLayout;
    }

    /**
     * The children are resolved in this order: headerLayout, editText, footerLayout, ratingBar,
     * scrollView, button, bottomLayout. The first id not found throws a NullPointerException
     * naming that id's resource, and nothing after it is searched. For example, if the RatingBar
     * id is absent, the four ids before it are already checked and the three after it never are.
     */
    public static RelativeRatingBinding bind(View view) {
        // The header id is the same one FrameMultiBinding reads as a RelativeLayout. Here it is
        // cast to LinearLayout, so each layout must use the matching widget type.
        LinearLayout headerLayout = (LinearLayout)ViewBindings.findChildViewById(view, 2131362045);
        if (headerLayout != null) {
            EditText editText = (EditText)ViewBindings.findChildViewById(view, 2131362634);
            if (editText != null) {
                LinearLayout footerLayout = (LinearLayout)ViewBindings.findChildViewById(view, 2131362652);
                if (footerLayout != null) {
                    RatingBar ratingBar = (RatingBar)ViewBindings.findChildViewById(view, 2131362653);
                    if (ratingBar != null) {
                        ScrollView scrollView = (ScrollView)ViewBindings.findChildViewById(view, 2131362902);
                        if (scrollView != null) {
                            // Each typed lookup is cast before the null check. A mismatched widget
                            // type raises a ClassCastException rather than the missing-view
                            // message.
                            AppCompatButton appCompatButton = (AppCompatButton)ViewBindings.findChildViewById(view, 2131362935);
                            if (appCompatButton != null) {
                                LinearLayout bottomLayout = (LinearLayout)ViewBindings.findChildViewById(view, 2131362936);
                                if (bottomLayout != null) {
                                    // The root is cast to RelativeLayout only after all seven
                                    // children are found.
                                    return new RelativeRatingBinding((RelativeLayout)view, headerLayout, editText, footerLayout, ratingBar, scrollView, appCompatButton, bottomLayout);
                                }
                                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362936)));
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362935)));
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362902)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362653)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362652)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362634)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362045)));
    }

    public static RelativeRatingBinding inflate(LayoutInflater layoutInflater) {
        return RelativeRatingBinding.inflate(layoutInflater, null, false);
    }

    /**
     * The parent supplies layout params only. attachToParent true adds the view and needs a
     * non-null viewGroup.
     */
    public static RelativeRatingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(2131558671, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return RelativeRatingBinding.bind(view);
    }

    public View getRoot() {
        return this.getRootView();
    }

    public RelativeLayout getRootView() {
        return this.rootView;
    }
}
