/*
 * Binds the form_layout layout to typed fields: a FrameLayout root with eight EditText inputs, a
 * Spinner, a submit button and two container layouts. inflate builds the tree and passes it to
 * bind. bind resolves twelve ids in a fixed order and returns a binding only when all of them are
 * found. Otherwise it throws a NullPointerException naming the first id that is missing.
 */
package app.ui.binding;

import com.mirotra.customer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import androidx.viewbinding.ViewBindings;

/**
 * Parses the {@link FrameLayout} {@code form_layout.xml} by id and exposes views as non-null fields.
 *
 * @see R.layout#form_layout
 */
public final class FormBinding {

    @NonNull
    private final FrameLayout root;

    /**
     * Each public field is set once by the constructor from a view that bind has already found, so
     * all of them are non-null and final.
     */
    @NonNull
    public final EditText addressInput;

    @NonNull
    public final EditText cityInput;

    @NonNull
    public final FrameLayout containerLayout;

    @NonNull
    public final EditText countryInput;

    @NonNull
    public final EditText emailInput;

    @NonNull
    public final RelativeLayout formLayout;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final EditText noteInput;

    @NonNull
    public final EditText phoneInput;

    /**
     * The cast in bind needs the view with id submitButton to be an AppCompatButton.
     */
    @NonNull
    public final AppCompatButton submitButton;

    /**
     * The cast in bind needs the view with id typeSpinner to be a Spinner, or a ClassCastException
     * is thrown.
     */
    @NonNull
    public final Spinner typeSpinner;

    @NonNull
    public final EditText zipInput;

    /**
     * Parameters are in alphabetical order of field name, not in the order bind looks the views
     * up, so arguments must be matched by name when editing.
     */
    private FormBinding(@NonNull FrameLayout root, @NonNull EditText addressInput, @NonNull EditText cityInput,
                        @NonNull FrameLayout containerLayout, @NonNull EditText countryInput,
                        @NonNull EditText emailInput, @NonNull RelativeLayout formLayout,
                        @NonNull EditText nameInput, @NonNull EditText noteInput, @NonNull EditText phoneInput,
                        @NonNull AppCompatButton submitButton, @NonNull Spinner typeSpinner,
                        @NonNull EditText zipInput) {
        this.root = root;
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.containerLayout = containerLayout;
        this.countryInput = countryInput;
        this.emailInput = emailInput;
        this.formLayout = formLayout;
        this.nameInput = nameInput;
        this.noteInput = noteInput;
        this.phoneInput = phoneInput;
        this.submitButton = submitButton;
        this.typeSpinner = typeSpinner;
        this.zipInput = zipInput;
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return root;
    }

    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                      boolean attachToParent) {
        // attachToRoot is false so the inflater returns the form root rather than parent;
        // attaching is done afterwards with addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.form_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is formLayout, nameInput, emailInput, phoneInput, addressInput, cityInput,
        // zipInput, countryInput, submitButton, noteInput, typeSpinner, containerLayout; a null
        // result sets id and leaves the block.
        missingId:
        {
            RelativeLayout formLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.formLayout);
            if (formLayout != null) {
                EditText nameInput = (EditText) ViewBindings.findChildViewById(rootView, R.id.nameInput);
                if (nameInput != null) {
                    EditText emailInput = (EditText) ViewBindings.findChildViewById(rootView, R.id.emailInput);
                    if (emailInput != null) {
                        EditText phoneInput = (EditText) ViewBindings.findChildViewById(rootView, R.id.phoneInput);
                        if (phoneInput != null) {
                            EditText addressInput = (EditText) ViewBindings.findChildViewById(rootView, R.id.addressInput);
                            if (addressInput != null) {
                                EditText cityInput = (EditText) ViewBindings.findChildViewById(rootView, R.id.cityInput);
                                if (cityInput != null) {
                                    EditText zipInput = (EditText) ViewBindings.findChildViewById(rootView, R.id.zipInput);
                                    if (zipInput != null) {
                                        EditText countryInput = (EditText) ViewBindings.findChildViewById(rootView, R.id.countryInput);
                                        if (countryInput != null) {
                                            AppCompatButton submitButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.submitButton);
                                            if (submitButton != null) {
                                                EditText noteInput = (EditText) ViewBindings.findChildViewById(rootView, R.id.noteInput);
                                                if (noteInput != null) {
                                                    Spinner typeSpinner = (Spinner) ViewBindings.findChildViewById(rootView, R.id.typeSpinner);
                                                    if (typeSpinner != null) {
                                                        FrameLayout containerLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.containerLayout);
                                                        if (containerLayout != null) {
                                                            // Arguments follow the constructor's positions;
                                                            // since eight of them are EditText, swapping two
                                                            // would still compile but would bind the wrong view
                                                            // to a field.
                                                            return new FormBinding((FrameLayout) rootView, addressInput, cityInput,
                                                                    containerLayout, countryInput, emailInput, formLayout, nameInput,
                                                                    noteInput, phoneInput, submitButton, typeSpinner, zipInput);
                                                        }
                                                        id = R.id.containerLayout;
                                                        break missingId;
                                                    }
                                                    id = R.id.typeSpinner;
                                                    break missingId;
                                                }
                                                // Example: when only noteInput is missing, the
                                                // lookups for typeSpinner and containerLayout never
                                                // run and id is R.id.noteInput.
                                                id = R.id.noteInput;
                                                break missingId;
                                            }
                                            id = R.id.submitButton;
                                            break missingId;
                                        }
                                        id = R.id.countryInput;
                                        break missingId;
                                    }
                                    id = R.id.zipInput;
                                    break missingId;
                                }
                                id = R.id.cityInput;
                                break missingId;
                            }
                            id = R.id.addressInput;
                            break missingId;
                        }
                        id = R.id.phoneInput;
                        break missingId;
                    }
                    id = R.id.emailInput;
                    break missingId;
                }
                id = R.id.nameInput;
                break missingId;
            }
            id = R.id.formLayout;
        }
        // The numeric id is turned into its resource name, so the message reads like one ending in
        // id/noteInput.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
