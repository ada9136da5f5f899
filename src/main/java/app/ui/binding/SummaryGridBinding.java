/*
 * Binds a summary block: a LinearLayout root with a title, a subtitle, a GridLayout and sixteen
 * text cells. bind performs nineteen lookups in a fixed order inside a labelled block, and the
 * first missing child sends control to a shared throw that names it. The cells are searched from
 * the root, like every other child, not from inside the grid. Only when all nineteen lookups
 * succeed is the root cast and the holder built.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SummaryGridBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final GridLayout gridLayout;

    /**
     * The numbers in cellText1 to cellText16 follow the order of the lookups in bind; nothing in
     * this code ties a number to a row or column of the grid.
     */
    @NonNull
    public final TextView cellText1;

    @NonNull
    public final TextView cellText2;

    @NonNull
    public final TextView cellText3;

    @NonNull
    public final TextView cellText4;

    @NonNull
    public final TextView cellText5;

    @NonNull
    public final TextView cellText6;

    @NonNull
    public final TextView cellText7;

    @NonNull
    public final TextView cellText8;

    @NonNull
    public final TextView cellText9;

    @NonNull
    public final TextView cellText10;

    @NonNull
    public final TextView cellText11;

    @NonNull
    public final TextView cellText12;

    @NonNull
    public final TextView cellText13;

    @NonNull
    public final TextView cellText14;

    @NonNull
    public final TextView cellText15;

    @NonNull
    public final TextView cellText16;

    /**
     * Every cell parameter has the same type, so passing two of them in swapped order still
     * compiles but swaps which field holds which cell; the order here must match the order of the
     * arguments in bind.
     */
    private SummaryGridBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
                               @NonNull TextView subtitleText, @NonNull GridLayout gridLayout,
                               @NonNull TextView cellText1, @NonNull TextView cellText2,
                               @NonNull TextView cellText3, @NonNull TextView cellText4,
                               @NonNull TextView cellText5, @NonNull TextView cellText6,
                               @NonNull TextView cellText7, @NonNull TextView cellText8,
                               @NonNull TextView cellText9, @NonNull TextView cellText10,
                               @NonNull TextView cellText11, @NonNull TextView cellText12,
                               @NonNull TextView cellText13, @NonNull TextView cellText14,
                               @NonNull TextView cellText15, @NonNull TextView cellText16) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.gridLayout = gridLayout;
        this.cellText1 = cellText1;
        this.cellText2 = cellText2;
        this.cellText3 = cellText3;
        this.cellText4 = cellText4;
        this.cellText5 = cellText5;
        this.cellText6 = cellText6;
        this.cellText7 = cellText7;
        this.cellText8 = cellText8;
        this.cellText9 = cellText9;
        this.cellText10 = cellText10;
        this.cellText11 = cellText11;
        this.cellText12 = cellText12;
        this.cellText13 = cellText13;
        this.cellText14 = cellText14;
        this.cellText15 = cellText15;
        this.cellText16 = cellText16;
    }

    public View getRootView() {
        return getRoot();
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SummaryGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SummaryGridBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params without attaching; attachment happens only through the
        // addView below.
        View root = inflater.inflate(2131558648, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SummaryGridBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the error below can name the missing view.
        int id;
        // Each of the nineteen breaks skips the return at the end and reaches the throw, with id
        // set to the lookup that failed.
        missingId: {
            id = 2131361965;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131361966;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131362159;
            // The grid is found by id like any other child. Because the cells are searched from
            // the root and not from the grid, a cell placed outside the grid would still be bound.
            GridLayout gridLayout = (GridLayout) ViewBindings.findChildViewById(rootView, id);
            if (gridLayout == null) {
                break missingId;
            }

            id = 2131362185;
            // Each cell is a required TextView; a missing id breaks out, while a view of another
            // class with the right id throws ClassCastException instead.
            TextView cellText1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cellText1 == null) {
                break missingId;
            }

            id = 2131362186;
            TextView cellText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cellText2 == null) {
                break missingId;
            }

            id = 2131362192;
            TextView cellText3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cellText3 == null) {
                break missingId;
            }

            id = 2131362193;
            TextView cellText4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cellText4 == null) {
                break missingId;
            }

            // The ids jump between pairs of cells, so the lookup order follows the field numbers,
            // not a plain run of ids.
            id = 2131362356;
            TextView cellText5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cellText5 == null) {
                break missingId;
            }

            id = 2131362357;
            TextView cellText6 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cellText6 == null) {
                break missingId;
            }

            id = 2131362498;
            TextView cellText7 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cellText7 == null) {
                break missingId;
            }

            id = 2131362509;
            TextView cellText8 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cellText8 == null) {
                break missingId;
            }

            id = 2131362821;
            TextView cellText9 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cellText9 == null) {
                break missingId;
            }

            id = 2131362822;
            TextView cellText10 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cellText10 == null) {
                break missingId;
            }

            id = 2131362883;
            TextView cellText11 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cellText11 == null) {
                break missingId;
            }

            id = 2131362884;
            TextView cellText12 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cellText12 == null) {
                break missingId;
            }

            id = 2131362961;
            TextView cellText13 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cellText13 == null) {
                break missingId;
            }

            id = 2131362962;
            TextView cellText14 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cellText14 == null) {
                break missingId;
            }

            id = 2131363030;
            TextView cellText15 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cellText15 == null) {
                break missingId;
            }

            id = 2131363031;
            TextView cellText16 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cellText16 == null) {
                break missingId;
            }

            // With sixteen TextView arguments in a row, the compiler cannot catch a misordered
            // list, so this order must match the constructor's parameter order.
            return new SummaryGridBinding((LinearLayout) rootView, titleText, subtitleText,
                    gridLayout, cellText1, cellText2, cellText3, cellText4, cellText5, cellText6,
                    cellText7, cellText8, cellText9, cellText10, cellText11, cellText12, cellText13,
                    cellText14, cellText15, cellText16);
        }
        // Example: if the title, subtitle, grid and the first four cells are found but cellText5
        // is not, id was last set to that cell's id, so the message names it, and the cells after
        // it are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
