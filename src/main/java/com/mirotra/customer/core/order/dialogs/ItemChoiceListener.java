/*
 * Runs the callback of the tapped list entry, if it has one, passing it the dialog, then dismisses
 * the dialog in every case; the which index must match positions in items.
 */
package com.mirotra.customer.core.order.dialogs;

import android.content.DialogInterface;

import com.mirotra.customer.core.common.misc.ListItem;

import java.util.List;

import callbacks.ItemOwner;

public class ItemChoiceListener implements DialogInterface.OnClickListener {

    List<ListItem> items;

    public ItemChoiceListener(List<ListItem> items) {
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        ItemOwner action = items.get(which).getCallback();
        if (action != null) {
            action.accept(dialog);
        }
        dialog.dismiss();
    }
}
