/*
 * Holds typed references to the six required children of a RelativeLayout screen: a horizontal
 * scroll, a button, a chip group, a floating action button, a recycler list and a divider view.
 * inflate builds the layout without attaching it to the parent, optionally adds it, then delegates
 * to bind, which is the only place the views are located and checked. Every field is fixed at
 * construction, so the binding reflects the tree as it was when bind ran.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBindings;

public final class ChipFilterBinding {
    public final AppCompatButton button;
    public final ChipGroup chips;
    public final View divider;
    public final FloatingActionButton fab;
    public final RecyclerView list;
    private final RelativeLayout rootLayout;
    public final HorizontalScrollView scroll;

    private ChipFilterBinding(@NonNull RelativeLayout relativeLayout, @NonNull HorizontalScrollView horizontalScrollView, @NonNull AppCompatButton appCompatButton, @NonNull ChipGroup chipGroup, @NonNull FloatingActionButton floatingActionButton, @NonNull RecyclerView recyclerView, @NonNull View view) {
        this.rootLayout = relativeLayout;
        this.scroll = horizontalScrollView;
        this.button = appCompatButton;
        this.chips = chipGroup;
        this.fab = floatingActionButton;
        this.list = recyclerView;
        this.divider = view;
    }

    public static ChipFilterBinding bind(@NonNull View view) {
        ChipFilterBinding newInstance;
        // i tracks the ID of the lookup in progress, and each branch reassigns it just before its
        // own search. When any search returns null, the single throw at the end names the view
        // that was actually missing; for example, a missing ChipGroup leaves i at 2131362457.
        int i = 2131361985;
        HorizontalScrollView horizontalScrollView = (HorizontalScrollView) ViewBindings.findChildViewById(view, 2131361985);
        if (horizontalScrollView != null) {
            i = 2131362456;
            AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362456);
            if (appCompatButton != null) {
                i = 2131362457;
                ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(view, 2131362457);
                if (chipGroup != null) {
                    i = 2131362823;
                    FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(view, 2131362823);
                    if (floatingActionButton != null) {
                        i = 2131362852;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362852);
                        if (recyclerView != null) {
                            i = 2131362937;
                            View findChildViewById = ViewBindings.findChildViewById(view, 2131362937);
                            if (findChildViewById != null) {
                                // The root cast happens only once every child has been found, so a
                                // wrong root type surfaces as ClassCastException rather than as a
                                // missing-view message.
                                newInstance = new ChipFilterBinding((RelativeLayout) view, horizontalScrollView, appCompatButton, chipGroup, floatingActionButton, recyclerView, findChildViewById);
                                return newInstance;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ChipFilterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ChipFilterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558789, viewGroup, false);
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
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }
}
