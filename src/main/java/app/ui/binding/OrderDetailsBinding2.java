/*
 * Gives typed access to a FrameLayout screen with thirteen required children: text views, two
 * buttons, an image, a square image, two LinearLayouts and a ConstraintLayout. The inflate
 * overloads build the tree and pass its root to bind. bind looks each child up in ascending id
 * order and throws NullPointerException naming the first one it cannot find. Only when all
 * thirteen are found does it cast the root and call the private constructor. The returned binding
 * therefore never holds a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.mirotra.customer.core.common.views.SquareImageView;

public final class OrderDetailsBinding2 {
    /**
     * The FrameLayout passed to bind; it is cast only after every child lookup succeeds.
     */
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView captionView;

    @NonNull
    public final TextView countView;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final TextView detailView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final SquareImageView photoView;

    @NonNull
    public final AppCompatButton primaryButton;

    @NonNull
    public final AppCompatButton secondaryButton;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView valueView;

    /**
     * Parameters arrive in the order bind finds the children, not in field declaration order; a
     * new child has to be added at the same position in this list, in bind's lookups and in the
     * constructor call.
     */
    private OrderDetailsBinding2(@NonNull FrameLayout frameLayout, @NonNull TextView textView,
            @NonNull AppCompatButton appCompatButton, @NonNull SquareImageView squareImageView,
            @NonNull AppCompatButton appCompatButton2, @NonNull ConstraintLayout constraintLayout,
            @NonNull TextView textView2, @NonNull TextView textView3,
            @NonNull LinearLayout linearLayout, @NonNull TextView textView4,
            @NonNull ImageView imageView, @NonNull TextView textView5,
            @NonNull LinearLayout linearLayout2, @NonNull TextView textView6) {
        this.rootView = frameLayout;
        this.captionView = textView;
        this.primaryButton = appCompatButton;
        this.photoView = squareImageView;
        this.secondaryButton = appCompatButton2;
        this.contentLayout = constraintLayout;
        this.countView = textView2;
        this.detailView = textView3;
        this.actionLayout = linearLayout;
        this.subtitleView = textView4;
        this.iconView = imageView;
        this.titleView = textView5;
        this.footerLayout = linearLayout2;
        this.valueView = textView6;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public View getRootView() {
        return getRoot();
    }

    @NonNull
    public static OrderDetailsBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderDetailsBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent must be non-null when attachToParent is true, since addView is called on it.
        View root = inflater.inflate(2131558591, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderDetailsBinding2 bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // The thirteen lookups run in this fixed sequence, and the first null ends the block. For
        // example, if the caption and primary button exist but the square image does not, id is
        // left at the third lookup's value and that name appears in the error. Views later in the
        // list are never checked in that case.
        missingId: {
            id = 2131362496;
            TextView captionView = ViewBindings.findChildViewById(rootView, id);
            if (captionView == null) {
                break missingId;
            }

            id = 2131362497;
            AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = 2131362500;
            SquareImageView photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            id = 2131362501;
            AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = 2131362503;
            // The content child must be a ConstraintLayout, because it is assigned to a
            // ConstraintLayout-typed local.
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131362505;
            TextView countView = ViewBindings.findChildViewById(rootView, id);
            if (countView == null) {
                break missingId;
            }

            id = 2131362506;
            TextView detailView = ViewBindings.findChildViewById(rootView, id);
            if (detailView == null) {
                break missingId;
            }

            id = 2131362507;
            LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }

            id = 2131362545;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = 2131362601;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = 2131362662;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = 2131362825;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = 2131362827;
            TextView valueView = ViewBindings.findChildViewById(rootView, id);
            if (valueView == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned non-null; a root that is not a
            // FrameLayout throws ClassCastException here.
            return new OrderDetailsBinding2((FrameLayout) rootView, captionView, primaryButton,
                    photoView, secondaryButton, contentLayout, countView, detailView, actionLayout,
                    subtitleView, iconView, titleView, footerLayout, valueView);
        }
        // Only a break reaches this line, so id always identifies the child that was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
