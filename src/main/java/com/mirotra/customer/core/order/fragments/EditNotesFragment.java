/*
 * Shows a note for viewing or editing, with arguments carrying the text, an editable flag and an
 * associated id. In editable mode a save button sends the current text with that id to the host
 * activity's order view through onMessage. Read-only mode hides the button and disables the field.
 * onSearchSubmitted runs before each save and also whenever the view is destroyed.
 */
package com.mirotra.customer.core.order.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.order.presenters.OrderView;
import analytics.Analytics;
import order.OrderHost;

public class EditNotesFragment extends BaseFragment {

    public static final String TAG = "EditNotesFragment";

    private EditText notesInput;
    private AppCompatButton saveButton;

    /**
     * Read once in onCreate so the save click can pass it without rereading the arguments.
     */
    private String associatedId;

    public static EditNotesFragment newInstance(String notes, boolean isEditable, String associatedId) {
        final Bundle args = new Bundle();
        args.putInt("layoutIdArg", 2131558661);
        args.putString("notes", notes);
        args.putString("associated_id", associatedId);
        args.putBoolean("is_editable", isEditable);

        final EditNotesFragment fragment = new EditNotesFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Looked up at click time; the host activity has to implement OrderHost or the cast throws
     * ClassCastException.
     */
    private OrderView getPresenter() {
        return ((OrderHost) getActivity()).getOrderView();
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected void onViewReady(View rootView) {
        notesInput = (EditText) rootView.findViewById(2131363155);
        saveButton = (AppCompatButton) rootView.findViewById(2131362595);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle args = getArguments();
        if (args != null) {
            this.associatedId = args.getString("associated_id");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onSearchSubmitted();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Analytics.trackScreen("mirotra.customer.common.note");

        final Bundle args = getArguments();

        getActivity().setTitle(2131952566);

        String notes = null;
        // Missing arguments fall back to read-only with no text.
        boolean isEditable = false;
        if (args != null) {
            isEditable = args.getBoolean("is_editable", false);
            notes = args.getString("notes");
        }

        // Hiding the button in read-only mode leaves onMessage unreachable there, even though the
        // listener is still attached.
        saveButton.setVisibility(isEditable ? View.VISIBLE : View.GONE);
        saveButton.setOnClickListener(view1 -> {
            onSearchSubmitted();
            getPresenter().onMessage(notesInput.getText().toString(), associatedId);
        });

        notesInput.setEnabled(isEditable);
        if (isEditable) {
            // do not show keyboard is opened in non editable view
            showKeyboardFor(notesInput);
        }

        // Text is set after the keyboard request and then focused; a null note leaves the field
        // empty.
        notesInput.setText(notes);
        notesInput.requestFocus();
    }
}
