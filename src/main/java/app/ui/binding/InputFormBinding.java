/*
 * Binds a FrameLayout form made of a RelativeLayout container, an EditText and a submit button,
 * all required. inflate creates the tree and always hands it to bind, which finds each child by ID
 * and constructs the binding only when all three exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import androidx.viewbinding.ViewBindings;

public final class InputFormBinding {
    public final RelativeLayout container;
    public final EditText input;
    private final FrameLayout rootLayout;
    public final AppCompatButton submitButton;

    private InputFormBinding(@NonNull FrameLayout frameLayout, @NonNull RelativeLayout relativeLayout, @NonNull EditText editText, @NonNull AppCompatButton appCompatButton) {
        this.rootLayout = frameLayout;
        this.container = relativeLayout;
        this.input = editText;
        this.submitButton = appCompatButton;
    }

    public static InputFormBinding bind(@NonNull View view) {
        InputFormBinding newInstance;
        // i is set to each ID before its lookup and is never changed on failure. When the chain
        // falls through, i holds the last ID searched, which is the one that came back null.
        int i = 2131362045;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131362045);
        if (relativeLayout != null) {
            i = 2131362628;
            EditText editText = (EditText) ViewBindings.findChildViewById(view, 2131362628);
            if (editText != null) {
                i = 2131362639;
                AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362639);
                if (appCompatButton != null) {
                    // Reached only with all three children non-null. The cast of the root to
                    // FrameLayout can still fail if bind is given a view of another type.
                    newInstance = new InputFormBinding((FrameLayout) view, relativeLayout, editText, appCompatButton);
                    return newInstance;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static InputFormBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static InputFormBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing viewGroup with attach false lets the inflater give the root layout params for
        // that parent without adding it. Attaching happens separately, and only when z is true.
        View inflate = layoutInflater.inflate(2131558658, viewGroup, false);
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
