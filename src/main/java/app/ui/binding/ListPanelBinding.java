/*
 * Inflates a FrameLayout-rooted panel and binds nine required views: a LinearLayout, a
 * RelativeLayout, a RecyclerView, a ProgressBar, a TextView and four AppCompatButtons. The inflate
 * overloads produce the tree and defer to bind, which finds each view in ascending id order and
 * throws NullPointerException naming the first missing one. Only after all nine are found does
 * bind cast the root and call the private constructor. The fields are public and final, so callers
 * reach the views directly, and getRoot returns the frame for placing the panel in a container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

public final class ListPanelBinding {

    public final LinearLayout contentLayout;

    public final RelativeLayout emptyLayout;

    public final RecyclerView itemList;

    public final ProgressBar progressBar;

    /**
     * One of four AppCompatButton fields; they differ only by the id each was found with.
     */
    public final AppCompatButton closeButton;

    public final AppCompatButton primaryButton;

    public final AppCompatButton secondaryButton;

    public final AppCompatButton retryButton;

    private final FrameLayout rootView;


    public final TextView messageText;

    /**
     * The parameter order differs from the field declaration order and must match the argument
     * order in bind. The four AppCompatButton parameters share a type, so swapping any two would
     * compile and attach a button to the wrong field.
     */
    private ListPanelBinding(
            FrameLayout rootView,
            LinearLayout contentLayout,
            AppCompatButton primaryButton,
            RelativeLayout emptyLayout,
            AppCompatButton secondaryButton,
            RecyclerView itemList,
            AppCompatButton retryButton,
            ProgressBar progressBar,
            AppCompatButton closeButton,
            TextView messageText
    ) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.primaryButton = primaryButton;
        this.emptyLayout = emptyLayout;
        this.secondaryButton = secondaryButton;
        this.itemList = itemList;
        this.retryButton = retryButton;
        this.progressBar = progressBar;
        this.closeButton = closeButton;
        this.messageText = messageText;
    }

    /**
     * Inflates with no parent, so the panel root has no parent layout params until the caller adds
     * it somewhere.
     */
    public static ListPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, because addView is called on it directly.
     */
    public static ListPanelBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // false keeps the return value the panel root, which bind needs; with true the parent
        // would be returned and the FrameLayout cast in bind would fail.
        final View root = inflater.inflate(2131558665, parent, false);
        if (attachToParent) {
            // Attaching happens before bind, so if a lookup then throws, the partly checked root
            // is already in the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in ascending id order. If both the list and the message text are missing, only
     * the list, found earlier, is named in the exception.
     */
    public static ListPanelBinding bind(View root) {
        int id;
        id = 2131361952;
        final LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = 2131361958;
        final AppCompatButton primaryButton = (AppCompatButton) ViewBindings.findChildViewById(root, id);
        if (primaryButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // The same id value is looked up for inputLayout in EditTextBinding.bind.
        id = 2131362045;
        final RelativeLayout emptyLayout = (RelativeLayout) ViewBindings.findChildViewById(root, id);
        if (emptyLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = 2131362451;
        final AppCompatButton secondaryButton = (AppCompatButton) ViewBindings.findChildViewById(root, id);
        if (secondaryButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = 2131362624;
        // RecyclerView here is the androidx class, so the layout must declare that class or a
        // subclass for the cast to pass.
        final RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(root, id);
        if (itemList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = 2131362688;
        final AppCompatButton retryButton = (AppCompatButton) ViewBindings.findChildViewById(root, id);
        if (retryButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = 2131362689;
        // Cast to the framework ProgressBar; a view of an unrelated type with this id throws
        // ClassCastException rather than reaching the null check.
        final ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, id);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = 2131362841;
        final AppCompatButton closeButton = (AppCompatButton) ViewBindings.findChildViewById(root, id);
        if (closeButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = 2131363132;
        // The last lookup, so its null check is reached only when the previous eight views all
        // exist.
        final TextView messageText = (TextView) ViewBindings.findChildViewById(root, id);
        if (messageText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // The root is cast to FrameLayout here, after all nine children are found. A different
        // root type throws ClassCastException at this point.
        return new ListPanelBinding(
                (FrameLayout) root,
                contentLayout,
                primaryButton,
                emptyLayout,
                secondaryButton,
                itemList,
                retryButton,
                progressBar,
                closeButton,
                messageText
        );
    }

    /**
     * Returns the concrete FrameLayout; getRoot returns the same object typed as View.
     */
    public FrameLayout getRootView() {
        return rootView;
    }

    public View getRoot() {
        return getRootView();
    }
}
