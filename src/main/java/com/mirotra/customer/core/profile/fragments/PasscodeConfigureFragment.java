/*
 * Shows the app-lock settings screen: a switch that turns the passcode on or off, a row that opens
 * passcode setup, and an auto-lock interval picker. The switch starts from whether
 * AppLockHelper.passcodeHash is non-empty. Each later toggle is passed to the host PasscodeActivty
 * and enables or disables the dependent rows. The interval is read from and written straight to
 * AppLockHelper.autoLockInterval, and AppLockHelper.saveSettings() is called after each change.
 */
package com.mirotra.customer.core.profile.fragments;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.SwitchCompat;

import com.mirotra.customer.R;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.common.helpers.AppLockHelper;
import com.mirotra.customer.core.profile.activities.PasscodeActivty;

public class PasscodeConfigureFragment extends BaseFragment {

    private static final String TAG = "PasscodeConfigureFragment";
    private SwitchCompat passcodeSwitch;
    private View changePasscodeRow;
    private View intervalRow;
    private View timeoutRow;
    private TextView intervalText;
    private PopupMenu intervalPopup;

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected void onViewReady(View root) {
        passcodeSwitch = findView2(R.id.switchWidget);
        changePasscodeRow = findView2(R.id.changePasscodeRow);
        intervalRow = findView2(R.id.intervalRow);
        timeoutRow = findView2(R.id.timeoutRow);
        intervalText = findView2(R.id.intervalValue);

        // Tapping anywhere on the row flips the switch, which then runs onPasscodeToggled through
        // the change listener attached in onViewCreated.
        setClickListenerById(R.id.switchRow, v -> passcodeSwitch.setChecked(!passcodeSwitch.isChecked()));
        setClickListenerById(R.id.changePasscodeRow, v -> changePasscode());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The set-passcode screen's OK button is taken off the toolbar before the base view setup
        // runs.
        getPasscodeActivity().clearToolbarButtons();
        super.onViewCreated(view, savedInstanceState);
        onSearchSubmitted();

        // Disabling state saving stops Android from restoring an old checked state over the value
        // set from passcodeHash below.
        passcodeSwitch.setSaveEnabled(false);
        boolean isPasscodeSet = AppLockHelper.passcodeHash.length() > 0;

        passcodeSwitch.setChecked(isPasscodeSet);

        setIntervalOptionsEnabled(isPasscodeSet);

        // The listener is attached only after setChecked, so setting the initial state does not
        // reach the host activity as a toggle.
        passcodeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onPasscodeToggled(isChecked));
    }

    private void changePasscode() {
        getPasscodeActivity().showSetupFragment();
    }

    private void onPasscodeToggled(boolean isChecked) {
        getPasscodeActivity().onPasscodeToggled(isChecked);
        setIntervalOptionsEnabled(isChecked);
    }

    /**
     * Enabling rebuilds the popup with one item per LockTimeout value, and each item shows its
     * label, stores its msValue and saves. Disabling drops the popup, blanks the label and removes
     * the row's click handler so the picker cannot open.
     */
    private void setIntervalOptionsEnabled(boolean enabled) {
        changePasscodeRow.setEnabled(enabled);
        intervalRow.setEnabled(enabled);
        timeoutRow.setEnabled(enabled);

        if (enabled) {
            AppLockHelper.LockTimeout autoLockTimeout = AppLockHelper.LockTimeout.getByMsInterval(AppLockHelper.autoLockInterval);

            if (autoLockTimeout != null) {
                intervalText.setText(autoLockTimeout.labelRes);
            } else {
                // unknown stored interval falls back to fifteen minutes
                intervalText.setText(AppLockHelper.LockTimeout.FIFTEEN_MINUTES.labelRes);
                // The fallback is also stored and saved, so the next lookup finds a known value.
                AppLockHelper.autoLockInterval = AppLockHelper.LockTimeout.FIFTEEN_MINUTES.msValue;
                AppLockHelper.saveSettings();
            }

            // The click reads the intervalPopup field only when tapped, so it uses the popup built
            // just below.
            intervalRow.setOnClickListener(v -> {
                setPopup(intervalPopup);
                intervalPopup.show();
            });

            intervalPopup = new PopupMenu(requireActivity(), intervalText, Gravity.END);

            for (AppLockHelper.LockTimeout entry : AppLockHelper.LockTimeout.values()) {
                intervalPopup.getMenu().add(entry.labelRes).setOnMenuItemClickListener(item -> {
                    intervalText.setText(entry.labelRes);
                    AppLockHelper.autoLockInterval = entry.msValue;
                    AppLockHelper.saveSettings();
                    return true;
                });
            }
        } else {
            intervalPopup = null;
            intervalText.setText("");
            intervalRow.setOnClickListener(null);
        }
    }

    private PasscodeActivty getPasscodeActivity() {
        // The cast throws ClassCastException if the host is any other activity.
        return (PasscodeActivty) getActivity();
    }

    public static PasscodeConfigureFragment newInstance() {
        Bundle args = new Bundle();
        // The layout is passed in the layoutIdArg argument rather than inflated here.
        args.putInt("layoutIdArg", R.layout.fragment_passcode_configure);
        PasscodeConfigureFragment fragment = new PasscodeConfigureFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
