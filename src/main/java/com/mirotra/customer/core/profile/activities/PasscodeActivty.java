/*
 * Drives the app passcode settings: it opens SetPasscodeFragment in open mode when a hash is
 * stored and PasscodeConfigureFragment otherwise. A correct passcode given to verifyPasscode moves
 * to the configure screen, where toggling on pushes the setup fragment and toggling off clears the
 * hash and lock flag. A confirmed new passcode is salted and hashed with SHA-256 into
 * AppLockHelper's shared static fields before saveLockState is called.
 */
package com.mirotra.customer.core.profile.activities;

import androidx.fragment.app.Fragment;

import com.mirotra.customer.core.base.activities.BaseNavDrawerActivity;
import com.mirotra.customer.core.common.helpers.AppLockHelper;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.utils.CryptoUtils;
import com.mirotra.customer.core.profile.fragments.PasscodeConfigureFragment;
import com.mirotra.customer.core.profile.fragments.SetPasscodeFragment;

public class PasscodeActivty extends BaseNavDrawerActivity {

//	region Constants
    private static final String TAG = "PasscodeActivty";
//	endregion


//	region Private methods
    private void savePasscode(String passcode) {
        try {
            // A fresh 16-byte salt replaces the old one on every save, so the stored hash matches
            // only this salt.
            AppLockHelper.passcodeSalt = new byte[16];
            CryptoUtils.secureRandom.nextBytes(AppLockHelper.passcodeSalt);
            byte[] passcodeBytes = passcode.getBytes("UTF-8");
            // Hash input is salt + passcode + salt
            byte[] temp = new byte[32 + passcodeBytes.length];
            System.arraycopy(AppLockHelper.passcodeSalt, 0, temp, 0, 16);
            System.arraycopy(passcodeBytes, 0, temp, 16, passcodeBytes.length);
            System.arraycopy(AppLockHelper.passcodeSalt, 0, temp, 16 + passcodeBytes.length, 16);
            // The digest is kept as a hex string in the same static field that
            // createInitialFragment checks for length.
            AppLockHelper.passcodeHash = CryptoUtils.bytesToHex(CryptoUtils.sha256(temp, 0, temp.length));
        } catch (Exception e) {
            Logger.logException(e);
        }
        // Runs after the try block, so the lock state is saved and the screen popped even when
        // hashing threw.
        AppLockHelper.saveLockState();
        popBackStack();
    }
//	endregion

//	region Public API
    public void showSetupFragment() {
        replaceFragmentWithBackStack(SetPasscodeFragment.newInstanceClosed());
    }

    public Boolean onPasscodeConfirmed(String passcode) {
        savePasscode(passcode);
        // Toolbar buttons are cleared after savePasscode has popped the back stack; the method
        // returns true in every case.
        clearToolbarButtons();
        return true;
    }

    public void onPasscodeToggled(boolean enable) {
        if (enable)
            replaceFragmentWithBackStack(SetPasscodeFragment.newInstanceClosed());
        else {
            // An empty hash is what createInitialFragment treats as no passcode, so the next visit
            // opens the configure screen.
            AppLockHelper.passcodeHash = "";
            AppLockHelper.appLocked = false;
            AppLockHelper.saveLockState();
        }
    }

    public Boolean verifyPasscode(String passcode) {
        // On a wrong passcode the screen stays as it is and false goes back to the caller.
        if (AppLockHelper.verifyPasscode(passcode)) {
            replaceFragmentSimple(PasscodeConfigureFragment.newInstance(), true);
            return true;
        }
        else
            return false;
    }
//endregion

    @Override
    public boolean isToolbarHidden() {
        return true;
    }

    @Override
    protected Fragment createInitialFragment() {
        if (AppLockHelper.passcodeHash.length() > 0){
            return SetPasscodeFragment.newInstanceOpen();
        }
        else
            return PasscodeConfigureFragment.newInstance();
    }

    @Override
    protected String getScreenName() {
        return TAG;
    }
}
