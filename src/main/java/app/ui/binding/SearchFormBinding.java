/*
 * Binds a RelativeLayout root to a text input layout, its edit field, a submit button and a
 * results list. inflate and inflateAttached inflate the layout and pass the root to bind. bind
 * resolves the four children in that order, throws on the first one it cannot find, and only then
 * calls the private constructor. The binding holds references only; input handling, clicks and the
 * list adapter are not set up here.
 */
package app.ui.binding;

import com.mirotra.customer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View Binding макета с полем ввода, кнопкой и списком.
 */
public final class SearchFormBinding {
    private final RelativeLayout root;
    public final TextInputLayout inputLayout;
    /**
     * Found by its own id, R.id.input_field, across all descendants, independently of inputLayout;
     * the lookup does not require it to be inside that layout.
     */
    public final TextInputEditText inputField;
    /**
     * Must be an AppCompatButton or a subclass, or the cast in bind throws ClassCastException.
     */
    public final AppCompatButton submitButton;
    public final RecyclerView resultsList;

    private SearchFormBinding(RelativeLayout root, TextInputLayout inputLayout, TextInputEditText inputField,
                              AppCompatButton submitButton, RecyclerView resultsList) {
        this.root = root;
        this.inputLayout = inputLayout;
        this.inputField = inputField;
        this.submitButton = submitButton;
        this.resultsList = resultsList;
    }

    public View getRoot() {
        return root;
    }

    public RelativeLayout getRootLayout() {
        return root;
    }

    public static SearchFormBinding inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static SearchFormBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params from parent while
        // keeping the inflated root as the return value.
        View root = inflater.inflate(2131558725, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SearchFormBinding bind(View rootView) {
        int id;
        // Order matters for error reporting: if both input_layout and results_list are absent,
        // only input_layout appears in the message.
        TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.input_layout);
        if (inputLayout == null) {
            id = R.id.input_layout;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        TextInputEditText inputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.input_field);
        if (inputField == null) {
            id = R.id.input_field;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        AppCompatButton submitButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.submit_button);
        if (submitButton == null) {
            id = R.id.submit_button;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        RecyclerView resultsList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.results_list);
        if (resultsList == null) {
            id = R.id.results_list;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // A root that is not a RelativeLayout fails here, after all four children were found.
        return new SearchFormBinding((RelativeLayout) rootView, inputLayout, inputField, submitButton, resultsList);
    }
}
