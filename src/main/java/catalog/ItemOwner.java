package catalog;

import android.content.DialogInterface;

/** The action of one entry of a list dialog, run with the dialog when the entry is picked. */
public interface ItemOwner {

    void onSelected(DialogInterface dialog);

    /**
     * Forwards to onSelected, so an implementer overrides only onSelected.
     */
    default void call(DialogInterface dialog) {
        onSelected(dialog);
    }
}
