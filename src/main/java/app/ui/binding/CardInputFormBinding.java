/*
 * Binds an input-form card: a CardView root that holds an action button, a text-input layout with
 * its edit text, an error text and a hint text. bind finds each child by ID in turn and throws a
 * NullPointerException naming the first ID that has no matching view. The root CardView is also
 * exposed as innerCard. inflate and inflateAttached inflate the layout resource and go through
 * bind, so every binding built here has passed the same checks.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class CardInputFormBinding {
    /**
     * The same CardView as innerCard, since bind passes the root for both.
     */
    private final CardView rootCard;
    public final AppCompatButton actionButton;
    public final TextInputEditText inputEditText;
    public final TextView errorText;
    public final CardView innerCard;
    public final TextInputLayout inputLayout;
    public final TextView hintText;

    private CardInputFormBinding(CardView rootCard, AppCompatButton actionButton,
                                 TextInputEditText inputEditText, TextView errorText,
                                 CardView innerCard, TextInputLayout inputLayout, TextView hintText) {
        this.rootCard = rootCard;
        this.actionButton = actionButton;
        this.inputEditText = inputEditText;
        this.errorText = errorText;
        this.innerCard = innerCard;
        this.inputLayout = inputLayout;
        this.hintText = hintText;
    }

    /**
     * Each lookup first records its ID in id, so the exception after the block names the view that
     * was missing. For example, a layout lacking the input layout exits with id equal to
     * 2131363078. Children found before the failure are discarded.
     */
    public static CardInputFormBinding bind(View rootView) {
        int id;
        missingId: {
            id = 2131361905;
            AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = 2131362100;
            TextInputEditText inputEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (inputEditText == null) {
                break missingId;
            }

            id = 2131362240;
            TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            // The root is cast rather than searched for, so this step cannot break the block. A
            // root that is not a CardView throws ClassCastException here, after the first three
            // lookups have succeeded.
            CardView innerCard = (CardView) rootView;

            id = 2131363078;
            TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = 2131363103;
            TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            // innerCard fills both the private root and the public innerCard field.
            return new CardInputFormBinding(innerCard, actionButton, inputEditText,
                    errorText, innerCard, inputLayout, hintText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static CardInputFormBinding inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static CardInputFormBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with parent for layout params but does not attach, so the root View is returned
        // for bind. Attaching happens only when asked, and then parent must be non-null.
        View root = inflater.inflate(2131558705, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public View getRootView() {
        return getRoot();
    }

    public CardView getRoot() {
        return rootCard;
    }
}
