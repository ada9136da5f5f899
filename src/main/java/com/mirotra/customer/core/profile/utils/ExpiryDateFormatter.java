package com.mirotra.customer.core.profile.utils;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps the expiry text in "MM/YY" form, with the slash at index 2.
 */
public class ExpiryDateFormatter implements TextWatcher {

    private final EditText editText;

    public ExpiryDateFormatter(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

        // The watcher is detached and filters are cleared while it edits. This stops its own
        // changes from calling it again, and stops length filters from blocking the inserted
        // slash.
        editText.removeTextChangedListener(this);
        InputFilter[] filters = editable.getFilters();
        editable.setFilters(new InputFilter[]{});
        // At three characters the slash is added after the month, for example "123" becomes
        // "12/3".
        if (editable.length() == 3) {
            if(editable.toString().contains("/"))
            {
                editable.delete(2, 2);
                editText.setText(editable);
                editText.setSelection(3);
            } else {
                editable.insert(2, "/");
                editText.setText(editable);
                editText.setSelection(4);
            }
        }
        int start = editable.toString().indexOf("/");
        int stop = editable.toString().lastIndexOf("/");
        // Two slashes make the input ambiguous, so the field is cleared.
        if (stop != start) {
            editText.setText("");
        } else {
            if (start != 2 && start != -1) {
                editable.delete(start, start + 1);
                if (editable.length() >= 3) {
                    editable.insert(2, "/");
                }
                if (editable.toString().indexOf("/") != editable.toString().lastIndexOf("/")) {
                    editText.setText("");
                } else {
                    editText.setText(editable);
                }
            }
        }
        // Filters and the listener are restored in reverse order of removal.
        editable.setFilters(filters);
        editText.addTextChangedListener(this);
    }
}
