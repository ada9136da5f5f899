/*
 * Binds a list screen whose LinearLayout root contains a compose host, a floating button, a
 * recycler, a swipe-refresh container and four included sub-layouts. bind looks every child up in
 * a fixed order. Plain widgets are cast directly, while each included section is found as a plain
 * View and passed to its own binding's bind, so the holder exposes nested holders, not raw views.
 * The first missing id stops the scan and is named in the thrown NullPointerException, and the
 * children after it are never looked up.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ListScreenBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final FloatingActionButton addButton;

    /**
     * Holds a nested binding rather than a View; its root is the view found under this screen's
     * root with the header section's id.
     */
    @NonNull
    public final RelativeIconActionBinding headerSection;

    @NonNull
    public final ButtonRowBinding filterSection;

    @NonNull
    public final RecyclerView itemsRecycler;

    /** The root view itself. */
    @NonNull
    public final LinearLayout listContainer;

    @NonNull
    public final PlainTextBinding summarySection;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final ToolbarBinding emptyState;

    private ListScreenBinding(@NonNull LinearLayout rootView, @NonNull ComposeView composeView,
                              @NonNull FloatingActionButton addButton,
                              @NonNull RelativeIconActionBinding headerSection,
                              @NonNull ButtonRowBinding filterSection,
                              @NonNull RecyclerView itemsRecycler,
                              @NonNull LinearLayout listContainer,
                              @NonNull PlainTextBinding summarySection,
                              @NonNull SwipeRefreshLayout refreshLayout,
                              @NonNull ToolbarBinding emptyState) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.addButton = addButton;
        this.headerSection = headerSection;
        this.filterSection = filterSection;
        this.itemsRecycler = itemsRecycler;
        this.listContainer = listContainer;
        this.summarySection = summarySection;
        this.refreshLayout = refreshLayout;
        this.emptyState = emptyState;
    }

    public View getRootView() {
        return getRoot();
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558527, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListScreenBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the error below can name the missing view.
        int id;
        // Every break skips the return at the end of this block and reaches the throw below, with
        // id set to the lookup that failed.
        missingId: {
            id = 2131362023;
            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            id = 2131362065;
            FloatingActionButton addButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missingId;
            }

            id = 2131362154;
            // Found as a plain View with no cast, because the nested binding's bind does the typed
            // casts for the section's own children.
            View headerSection = ViewBindings.findChildViewById(rootView, id);
            if (headerSection == null) {
                break missingId;
            }
            // The nested bind runs before the next lookup and is not wrapped, so if it throws,
            // that exception leaves this method as it is and the remaining children here are never
            // checked.
            RelativeIconActionBinding headerSectionBinding = RelativeIconActionBinding.bind(headerSection);

            id = 2131362171;
            View filterSection = ViewBindings.findChildViewById(rootView, id);
            if (filterSection == null) {
                break missingId;
            }
            ButtonRowBinding filterSectionBinding = ButtonRowBinding.bind(filterSection);

            id = 2131362260;
            RecyclerView itemsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (itemsRecycler == null) {
                break missingId;
            }

            // The root fills both rootView and listContainer. This cast sits between lookups, so a
            // root that is not a LinearLayout throws ClassCastException only after the first five
            // children were found.
            LinearLayout listContainer = (LinearLayout) rootView;

            id = 2131362399;
            View summarySection = ViewBindings.findChildViewById(rootView, id);
            if (summarySection == null) {
                break missingId;
            }
            PlainTextBinding summarySectionBinding = PlainTextBinding.bind(summarySection);

            id = 2131362834;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = 2131363114;
            View emptyState = ViewBindings.findChildViewById(rootView, id);
            if (emptyState == null) {
                break missingId;
            }
            // This is the last lookup; reaching the constructor means all nine public fields get
            // non-null values.
            ToolbarBinding emptyStateBinding = ToolbarBinding.bind(emptyState);

            // listContainer is passed twice, once as the root and once as its own field, so both
            // always hold the same object.
            return new ListScreenBinding(listContainer, composeView, addButton,
                    headerSectionBinding, filterSectionBinding, itemsRecycler, listContainer,
                    summarySectionBinding, refreshLayout, emptyStateBinding);
        }
        // Example: if the compose view, the button and the header are found but the filter section
        // is not, id was last set to the filter section's id, so the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
