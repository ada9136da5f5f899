/*
 * Binds a form layout rooted in a RelativeLayout and exposes six required descendants: three
 * EditText inputs, a ScrollView, a SquareImageView and an AppCompatButton. Callers get a binding
 * either from inflate, which builds the view tree and then delegates to bind, or from bind on a
 * tree built elsewhere. bind resolves the children one at a time and throws a NullPointerException
 * naming the first missing id, so it never returns a partially filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import com.mirotra.customer.core.common.views.SquareImageView;

/** View binding for a form with three inputs, an image and a button. */
public final class FormScreenBinding {
    /**
     * Kept private and exposed twice: as RelativeLayout through getRootLayout and as View through
     * getRoot.
     */
    private final RelativeLayout rootLayout;

    public final EditText nameInput;

    public final ScrollView scrollView;

    public final EditText emailInput;

    public final EditText phoneInput;

    public final SquareImageView avatarImage;

    public final AppCompatButton submitButton;

    private FormScreenBinding(
            RelativeLayout rootLayout,
            EditText nameInput,
            ScrollView scrollView,
            EditText emailInput,
            EditText phoneInput,
            SquareImageView avatarImage,
            AppCompatButton submitButton
    ) {
        this.rootLayout = rootLayout;
        this.nameInput = nameInput;
        this.scrollView = scrollView;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.avatarImage = avatarImage;
        this.submitButton = submitButton;
    }

    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    public View getRoot() {
        return rootLayout;
    }

    /**
     * Shorthand for inflating with no parent, so the root gets no layout params from a parent and
     * is never attached.
     */
    public static FormScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FormScreenBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(2131558762, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * A null rootView also ends in a NullPointerException: the first lookup yields null, and
     * throwMissingView then dereferences rootView.
     */
    public static FormScreenBinding bind(View rootView) {
        EditText nameInput = ViewBindings.findChildViewById(rootView, 2131361941);

        if (nameInput == null) {
            throwMissingView(2131361941, rootView);
        }

        ScrollView scrollView = ViewBindings.findChildViewById(rootView, 2131362045);

        if (scrollView == null) {
            throwMissingView(2131362045, rootView);
        }

        EditText emailInput = ViewBindings.findChildViewById(rootView, 2131362200);

        if (emailInput == null) {
            throwMissingView(2131362200, rootView);
        }

        EditText phoneInput = ViewBindings.findChildViewById(rootView, 2131362362);

        if (phoneInput == null) {
            throwMissingView(2131362362, rootView);
        }

        // The declared type must match the layout; a different view class under this id throws
        // ClassCastException here rather than a missing-view error.
        SquareImageView avatarImage = ViewBindings.findChildViewById(rootView, 2131362771);

        if (avatarImage == null) {
            throwMissingView(2131362771, rootView);
        }

        AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, 2131362785);

        if (submitButton == null) {
            throwMissingView(2131362785, rootView);
        }

        // Reached only when all six lookups succeeded, because each throwMissingView call throws
        // rather than returns.
        return new FormScreenBinding(
            (RelativeLayout) rootView,
            nameInput,
            scrollView,
            emailInput,
            phoneInput,
            avatarImage,
            submitButton
        );
    }

    private static void throwMissingView(
            int id,
            View rootView
    ) {
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(
                        id
                )
        );
    }
}
