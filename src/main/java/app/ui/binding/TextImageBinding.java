/*
 * Binds a FrameLayout root to a title text, a subtitle text and an image, found by
 * R.id.header_title, R.id.header_subtitle and R.id.header_image. inflate and inflateAttached
 * inflate the layout and hand the root to bind, which checks the three children in that order and
 * then calls the private constructor.
 */
package app.ui.binding;

import com.mirotra.customer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

/**
 * View Binding строки с двумя текстовыми полями и картинкой.
 */
public final class TextImageBinding {
    private final FrameLayout root;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * Must be an ImageView or a subclass under R.id.header_image, or the cast in bind throws
     * ClassCastException.
     */
    public final ImageView imageView;

    private TextImageBinding(FrameLayout root, TextView titleText, TextView subtitleText, ImageView imageView) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.imageView = imageView;
    }

    public View getRoot() {
        return root;
    }

    public FrameLayout getRootLayout() {
        return root;
    }

    public static TextImageBinding inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static TextImageBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns this layout's root rather than the parent.
        // Attaching is done by addView and needs a non-null parent.
        View root = inflater.inflate(2131558726, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TextImageBinding bind(View rootView) {
        int id;
        // If both text views are absent, only header_title is named in the exception.
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.header_title);
        if (titleText == null) {
            id = R.id.header_title;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.header_subtitle);
        if (subtitleText == null) {
            id = R.id.header_subtitle;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.header_image);
        if (imageView == null) {
            id = R.id.header_image;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // A root that is not a FrameLayout throws ClassCastException here.
        return new TextImageBinding((FrameLayout) rootView, titleText, subtitleText, imageView);
    }
}
