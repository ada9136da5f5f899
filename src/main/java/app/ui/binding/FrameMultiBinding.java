/*
 * Binds a FrameLayout-rooted layout that holds a RelativeLayout, a TextView, a button, an EditText
 * and an ImageView. Inflation funnels into bind. Bind checks every child id in turn and only then
 * builds the binding, so a returned binding always has all five fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import androidx.viewbinding.ViewBindings;

public final class FrameMultiBinding {
    private final FrameLayout rootView;
    public final AppCompatButton button;
    public final EditText editText;
    public final ImageView imageView;
    public final RelativeLayout relativeLayout;
    public final TextView textView;

    /**
     * The parameter order follows the lookup order in bind, not the field declaration order. Any
     * new child must be added in matching positions at both the constructor and its single call
     * site.
     */
    private FrameMultiBinding(FrameLayout frameLayout, RelativeLayout relativeLayout, TextView textView, AppCompatButton appCompatButton, EditText editText, ImageView imageView) {
        this.rootView = frameLayout;
        this.relativeLayout = relativeLayout;
        this.textView = textView;
        this.button = appCompatButton;
        this.editText = editText;
        this.imageView = imageView;
    }

    /**
     * Ids are resolved in the order RelativeLayout, TextView, button, EditText, ImageView. If,
     * say, the first three are found but the EditText is not, the thrown message carries the
     * EditText id's resource name and the ImageView is never looked up.
     */
    public static FrameMultiBinding bind(View view) {
        RelativeLayout relativeLayout = (RelativeLayout)ViewBindings.findChildViewById(view, 2131362045);
        if (relativeLayout != null) {
            TextView textView = (TextView)ViewBindings.findChildViewById(view, 2131362245);
            if (textView != null) {
                // The cast to AppCompatButton precedes the null check. A plain Button under this
                // id would fail the cast.
                AppCompatButton appCompatButton = (AppCompatButton)ViewBindings.findChildViewById(view, 2131362648);
                if (appCompatButton != null) {
                    EditText editText = (EditText)ViewBindings.findChildViewById(view, 2131362649);
                    if (editText != null) {
                        ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, 2131362878);
                        if (imageView != null) {
                            // The root is cast to FrameLayout only after all five children are
                            // found.
                            return new FrameMultiBinding((FrameLayout)view, relativeLayout, textView, appCompatButton, editText, imageView);
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362878)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362649)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362648)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362245)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362045)));
    }

    public static FrameMultiBinding inflate(LayoutInflater layoutInflater) {
        return FrameMultiBinding.inflate(layoutInflater, null, false);
    }

    /**
     * The parent is used for layout params only. It is added to only when attachToParent is true,
     * which then requires a non-null viewGroup.
     */
    public static FrameMultiBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(2131558669, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return FrameMultiBinding.bind(view);
    }

    public View getRoot() {
        return this.getRootView();
    }

    public FrameLayout getRootView() {
        return this.rootView;
    }
}
