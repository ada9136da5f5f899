/*
 * Binds a LinearLayout holding three required text views. bind resolves them in order and throws
 * on the first one absent. The inflate methods build the layout and then call bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class LinearTextBinding3 {
    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    private final LinearLayout rootLayout;

    private LinearTextBinding3(LinearLayout rootLayout, TextView firstText, TextView secondText, TextView thirdText) {
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    public static LinearTextBinding3 bind(View rootView) {
        int id;
        // id tracks the current lookup. Because the checks are nested, a failure at any step
        // leaves that step's id for the error; for example, a missing second text reports the
        // second id.
        id = 2131361907;
        TextView firstText = ViewBindings.findChildViewById(rootView, id);
        if (firstText != null) {
            id = 2131361908;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText != null) {
                id = 2131362642;
                TextView thirdText = ViewBindings.findChildViewById(rootView, id);
                if (thirdText != null) {
                    // The root cast runs only when all three text views are found.
                    return new LinearTextBinding3((LinearLayout) rootView, firstText, secondText, thirdText);
                }
            }
        }
        // The message uses the resource name resolved from the id, not the raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LinearTextBinding3 inflate(LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    public static LinearTextBinding3 inflateAndAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int layout;
        layout = 2131558651;
        // The root is inflated without attaching. The flag below adds it to parent, so parent may
        // be null only when the flag is false.
        View root = inflater.inflate(layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public LinearLayout getRootLayout() {
        return rootLayout;
    }
}
