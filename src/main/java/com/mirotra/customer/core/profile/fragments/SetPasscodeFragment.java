/*
 * Collects a passcode in one of two modes chosen by the 'passcode_open' argument. In open mode
 * only the first field is shown, and each code from PinPadView.CodeTextWatcher goes to the host's
 * verifyPasscode, which clears the field on rejection. In closed mode both fields are shown, and a
 * toolbar button runs submitPasscode, which validates both entries, checks that they match and
 * passes the code to onPasscodeConfirmed. The host activity is cast to PasscodeActivty in both
 * modes.
 */
package com.mirotra.customer.core.profile.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.mirotra.customer.R;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.common.helpers.ValidationHelper;
import com.mirotra.customer.core.pin.ui.PinPadView;
import com.mirotra.customer.core.profile.activities.PasscodeActivty;

public class SetPasscodeFragment extends BaseFragment {

    private static final String TAG = "SetPasscodeFragment";

    /**
     * Read from the arguments in onViewCreated; it stays false without arguments, which selects
     * the two-field mode.
     */
    private boolean passcodeOpen;

    /**
     * Both fields are looked up in onViewReady with findView2.
     */
    private EditText passcodeField, confirmField;

    /**
     * Both factories use the same layout and differ only in the 'passcode_open' flag.
     */
    public static SetPasscodeFragment newInstanceOpen() {
        Bundle args = new Bundle();
        args.putInt("layoutIdArg", R.layout.fragment_passcode_2);
        args.putBoolean("passcode_open", true);
        SetPasscodeFragment fragment = new SetPasscodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static SetPasscodeFragment newInstanceClosed() {
        Bundle args = new Bundle();
        args.putInt("layoutIdArg", R.layout.fragment_passcode_2);
        args.putBoolean("passcode_open", false);
        SetPasscodeFragment fragment = new SetPasscodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected void onViewReady(View view) {
        passcodeField = (EditText) findView2(R.id.field_1);
        confirmField = (EditText) findView2(R.id.field_2);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle extras = getArguments();
        if (extras != null) {
            passcodeOpen = extras.getBoolean("passcode_open");
        }

        if (passcodeOpen) {
            passcodeField.setHint(R.string.passcode_new);
            confirmField.setVisibility(View.GONE);
            PinPadView.CodeTextWatcher watcher = new PinPadView.CodeTextWatcher(enteredCode -> {
                // A rejected code clears the field so it can be typed again.
                if (!((PasscodeActivty)getActivity()).verifyPasscode(enteredCode.toString())) {
                    passcodeField.setText("");
                }
            });
            passcodeField.addTextChangedListener(watcher);
        } else {
            passcodeField.setHint(R.string.passcode_new);
            confirmField.setVisibility(View.VISIBLE);
            confirmField.setHint(R.string.passcode_new_repeat);

            // Existing toolbar buttons are cleared before this one is added, so only one confirm
            // button is present.
            ImageView btnOk = (ImageView)LayoutInflater.from(getContext()).inflate(R.layout.view_toolbar_btn_dark, null);
            ((PasscodeActivty)getActivity()).clearToolbarButtons();
            ((PasscodeActivty)getActivity()).addToolbarButton(btnOk);
            enableIcon(btnOk);
        }
    }

    private void enableIcon(ImageView icon) {
        // mutate() gives this view its own drawable state, so the alpha change does not reach
        // other users of the same drawable.
        icon.getDrawable().mutate().setAlpha(255);
        icon.invalidate();
        icon.setOnClickListener(v -> submitPasscode());
    }


    private void dimIcon(ImageView icon) {
        icon.getDrawable().mutate().setAlpha(70);
        icon.invalidate();
    }

    /**
     * Both fields are validated so each can show its own error. The match check runs only when
     * both pass; for example, 1234 and 1243 put the mismatch error on both fields, and only equal
     * valid codes reach onPasscodeConfirmed.
     */
    public void submitPasscode() {
        String passcode = passcodeField.getText().toString();
        String passcodeRepeat = confirmField.getText().toString();
        boolean ok = true;

        String errorWrongPasscode = ValidationHelper.validatePin(passcode);
        ok &= null == errorWrongPasscode;
        if (null != errorWrongPasscode) {
            passcodeField.setError(errorWrongPasscode);
        }

        String errorWrongPasscode2 = ValidationHelper.validatePin(passcodeRepeat);
        ok &= null == errorWrongPasscode2;
        if (null != errorWrongPasscode2) {
            confirmField.setError(errorWrongPasscode2);
        }

        if (ok && !passcode.equals(passcodeRepeat)) {
            ok = false;
            String error = getString(R.string.error_passcode_dont_match);
            passcodeField.setError(error);
            confirmField.setError(error);
        }

        if (ok && passcode.equals(passcodeRepeat)){
           ((PasscodeActivty)getActivity()).onPasscodeConfirmed(passcode);
        }
    }
}
