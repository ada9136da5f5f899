/*
 * Binds a screen whose FrameLayout root holds a floating button, a container frame, a header text,
 * a relative row, three more frames and a button. bind checks each child in order and throws at
 * the first one that is absent, building the message from that id's resource name. Each check
 * throws where it stands instead of jumping to a shared throw. A holder is returned only when all
 * eight children exist and the root casts to FrameLayout.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class MainScreenBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FloatingActionButton fabAdd;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final RelativeLayout rowLayout;

    @NonNull
    public final FrameLayout frameOne;

    @NonNull
    public final FrameLayout frameTwo;

    @NonNull
    public final FrameLayout frameThree;

    @NonNull
    public final AppCompatButton actionButton;

    private MainScreenBinding(@NonNull FrameLayout rootView, @NonNull FloatingActionButton fabAdd,
                              @NonNull FrameLayout container, @NonNull TextView headerText,
                              @NonNull RelativeLayout rowLayout, @NonNull FrameLayout frameOne,
                              @NonNull FrameLayout frameTwo, @NonNull FrameLayout frameThree,
                              @NonNull AppCompatButton actionButton) {
        this.rootView = rootView;
        this.fabAdd = fabAdd;
        this.container = container;
        this.headerText = headerText;
        this.rowLayout = rowLayout;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.frameThree = frameThree;
        this.actionButton = actionButton;
    }

    public View getRootView() {
        return getRoot();
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainScreenBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, supplies layout params during inflation, while attaching is left to
        // the explicit addView below so the view is added at most once.
        View root = inflater.inflate(2131558447, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainScreenBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so the throw after it can name the view; it has no
        // other use.
        int id;
        id = 2131362065;
        // The search covers the views below the root, so the root's own id never matches. A view
        // that has the right id but a different class fails the cast with ClassCastException, not
        // with the NullPointerException below.
        FloatingActionButton fabAdd = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
        if (fabAdd == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = 2131362101;
        FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = 2131362165;
        TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (headerText == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = 2131362171;
        RelativeLayout rowLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (rowLayout == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = 2131362218;
        // The three frames share one type, so the cast cannot tell them apart; exchanging two of
        // their ids would silently exchange which frame each field refers to.
        FrameLayout frameOne = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (frameOne == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = 2131362254;
        FrameLayout frameTwo = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (frameTwo == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = 2131362255;
        FrameLayout frameThree = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (frameThree == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = 2131363145;
        AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The root is cast only here, after every child check, so a wrong root type surfaces as
        // ClassCastException only when all eight children exist.
        return new MainScreenBinding((FrameLayout) rootView, fabAdd, container, headerText,
            rowLayout, frameOne, frameTwo, frameThree, actionButton);
    }
}
