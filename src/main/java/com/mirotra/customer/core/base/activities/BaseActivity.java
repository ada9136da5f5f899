/*
 * Base for the app's activities: onCreate sets up the shared layout, toolbar and status bar and
 * puts the subclass's initial fragment into an empty fragment_container, and helpers add, hide,
 * show or replace fragments there with or without back-stack entries. The lifecycle callbacks log
 * the subclass's screen name, tie one subscription set to create/destroy and another to
 * resume/pause, and report resume and pause to the Application as started and stopped. One plain
 * Dialog and one BaseDialogFragment are tracked at a time, so a new one dismisses the old and the
 * pin screen can dismiss both. The pin pad sits in overlayContainer and holds the orientation
 * until AppLockHelper accepts a passcode, then clears the lock flags. Back presses, activity
 * results and permission results are routed through the fragment that getCurrentFragment picks.
 */
package com.mirotra.customer.core.base.activities;

import com.mirotra.customer.core.common.rx.CompositeSubscription;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.mirotra.customer.R;
import com.mirotra.customer.core.auth.PosAccount;
import com.mirotra.customer.core.base.fragments.BaseDialogFragment;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.base.fragments.BaseNestedFragment;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.ActivityNavigator;
import com.mirotra.customer.core.common.helpers.AppLockHelper;
import com.mirotra.customer.core.common.helpers.AppSettingsHelper;
import com.mirotra.customer.core.common.helpers.DrawableHelper;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.helpers.NotificationRegistrations;
import com.mirotra.customer.core.common.helpers.HasNotificationRegistrations;
import com.mirotra.customer.core.common.network.errors.PosErrorCode;
import com.mirotra.customer.core.common.network.errors.PosErrorContainer;
import com.mirotra.customer.core.common.utils.StringResources;
import com.mirotra.customer.core.common.viewModels.MainViewModel;
import com.mirotra.customer.core.main.activities.MainActivity;
import com.mirotra.customer.core.pin.ui.PinPadView;

public abstract class BaseActivity extends AppCompatActivity implements HasNotificationRegistrations {
    /**
     * Created in onCreate and unsubscribed in onDestroy, so it holds work that lives as long as
     * the activity.
     */
    protected CompositeSubscription createSubscriptions;
    /**
     * Replaced with a new instance on every onResume and unsubscribed in onPause; onPause relies
     * on onResume having run first, since the field is null until then.
     */
    protected CompositeSubscription resumeSubscriptions;
    /**
     * Returned by getNotificationRegistrations and unregistered all at once in onDestroy.
     */
    private final NotificationRegistrations disposables = new NotificationRegistrations();
    /**
     * At most one tracked Dialog; set by showDialog, cleared by its dismiss listener or by
     * dismissDialogs.
     */
    private Dialog currentDialog;
    /**
     * At most one tracked BaseDialogFragment, kept the same way through showModal; it also
     * receives permission results.
     */
    private BaseDialogFragment currentModal;
    protected ComposeView composeView;
    protected ViewGroup overlayContainer;
    /**
     * Fetched on every onResume and used to match the bottom navigation to the current fragment.
     */
    private MainViewModel screenViewModel;
    /**
     * True between onStart and onStop.
     */
    private boolean started;
    /**
     * Set by setupToolbar or lazily by addToolbarButton; the setupToolbar(Toolbar) overload does
     * not change it, so the icon and button helpers keep acting on the layout's toolbar.
     */
    protected Toolbar toolbar;

    /**
     * Dismiss listener target; dropping the reference means a later showDialog or dismissDialogs
     * does not touch a dialog that is already gone.
     */
    private void onDialogDismissed(DialogInterface dialogInterface) {
        this.currentDialog = null;
    }

    /**
     * Same as onDialogDismissed, for the tracked modal.
     */
    private void onModalDismissed(DialogInterface dialogInterface) {
        this.currentModal = null;
    }

    /**
     * Supplies the fragment added to fragment_container on a fresh create; returning null leaves
     * the container empty.
     */
    protected abstract Fragment createInitialFragment();

    /**
     * Tag for every lifecycle log line; onCreate reads it before super.onCreate, so it must not
     * depend on state set up there.
     */
    protected abstract String getScreenName();

    /**
     * Swaps fragment_container's content and records the step on the back stack, so Back restores
     * the previous fragment with the pop animations.
     */
    protected void replaceFragmentWithBackStack(Fragment fragment) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.setCustomAnimations(2130772029, 2130772038, 2130772027, 2130772039);
        transaction.replace(R.id.fragment_container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public NotificationRegistrations getNotificationRegistrations() {
        return this.disposables;
    }

    /**
     * Adds on top and hides the current fragment instead of replacing it, so the previous one
     * keeps its view and state; popping the back stack removes the new fragment and shows the old
     * one again.
     */
    protected void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(2130772029, 2130772038, 2130772027, 2130772039);
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        transaction.add(R.id.fragment_container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Same as showFragment but with only enter and exit animations set, so a back pop runs without
     * animation.
     */
    protected void showFragmentWithFade(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(2130771999, 2130772000);
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        transaction.add(R.id.fragment_container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Adds to any container without hiding what is there; exit and pop-enter animations are 0, so
     * only the new fragment animates, in on add and out on Back.
     */
    protected void addFragmentAt(Fragment fragment, int containerId, int animId, int backAnimId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(animId, 0, 0, backAnimId);
        transaction.add(containerId, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Replaces fragment_container's content under the tag without a back-stack entry, so Back does
     * not return to the replaced fragment.
     */
    public void replaceFragmentWithTag(Fragment fragment, String tag, boolean animate) {
        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            // The keyboard is closed through the focused view's window token; with no focused view
            // it is left alone.
            IBinder windowToken = currentFocus.getWindowToken();
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService("input_method");
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
            }
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        if (animate) {
            transaction.setCustomAnimations(2130771999, 2130772000);
        }
        // A modal left in modal_fragment_container would otherwise stay above the new screen.
        Fragment modalFragment = supportFragmentManager.findFragmentById(R.id.modal_fragment_container);
        if (modalFragment != null) {
            transaction.remove(modalFragment);
        }
        transaction.replace(R.id.fragment_container, fragment, tag);
        transaction.commit();
    }

    /**
     * Same as replaceFragmentWithTag but untagged, so the new fragment cannot be found by
     * findFragmentByTag.
     */
    protected void replaceFragmentSimple(Fragment fragment, boolean animate) {
        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            IBinder windowToken = currentFocus.getWindowToken();
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService("input_method");
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
            }
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        if (animate) {
            transaction.setCustomAnimations(2130771999, 2130772000);
        }
        Fragment modalFragment = supportFragmentManager.findFragmentById(R.id.modal_fragment_container);
        if (modalFragment != null) {
            transaction.remove(modalFragment);
        }
        transaction.replace(R.id.fragment_container, fragment);
        transaction.commit();
    }

    /**
     * Hides fragment_container, swaps in the fragment without a back-stack entry, then opens the
     * store menu for categoryId from the given context; the swap is committed before the
     * navigation call.
     */
    public void showCategoryFragment(Fragment fragment, String tag, boolean animate, String categoryId, FragmentActivity context) {
        findViewById(R.id.fragment_container).setVisibility(4);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (animate) {
            transaction.setCustomAnimations(2130771999, 2130772000);
        }
        Fragment existingFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (existingFragment != null) {
            transaction.remove(existingFragment);
        }
        transaction.replace(R.id.fragment_container, fragment, tag);
        transaction.commit();
        ActivityNavigator.openStoreMenuClearTop(context, categoryId, "category_id", "vd_id");
    }

    public Fragment getCurrentFragment() {
        // A guest's brand pick opens the store list over every container (content): shown, it is the current screen.
        Fragment overContent = getSupportFragmentManager().findFragmentById(R.id.content);
        if (overContent != null) return overContent;
        // The home screen opens the store list and the store change over itself (home_screen_container): shown, it is
        // the current screen.
        Fragment overHomeScreen = getSupportFragmentManager().findFragmentById(R.id.home_screen_container);
        if (overHomeScreen != null) return overHomeScreen;
        // Falls back to the normal screen container; the result is null when all three containers
        // are empty.
        return getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    protected Fragment findFragmentByTag(String str) {
        return getSupportFragmentManager().findFragmentByTag(str);
    }

    /**
     * Subclasses may override this to inflate their own layout; onCreate looks up
     * fragment_container, overlay_container and toolbar in it.
     */
    protected int getLayoutResId() {
        return 2131558448;
    }

    /**
     * Replaces whatever sits in the toolbar's button container with this one view; the layout must
     * have a toolbar, which is looked up and cached here if setupToolbar did not find it.
     */
    public void addToolbarButton(View view) {
        if (this.toolbar == null) {
            this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        }
        Toolbar toolbar = this.toolbar;
        ViewGroup viewGroup = (ViewGroup) toolbar.findViewById(R.id.toolbar_button_container);
        viewGroup.removeAllViews();
        viewGroup.setLayoutParams(new Toolbar.LayoutParams(-2, -2, 8388661));
        viewGroup.addView(view);
    }

    /**
     * Restarts at MainActivity with the start and logout extras. A null error or one containing
     * USER_NOT_LOGGED_IN adds no error extras; any other adds its simple class name and its first
     * entry's message, so getErrors() must not be empty.
     */
    public void restartWithError(PosErrorContainer error) {
        Intent intent = new Intent(Application.getInstance(), MainActivity.class);
        intent.putExtra("key start application", true);
        if (error != null && !error.containsError(PosErrorCode.USER_NOT_LOGGED_IN)) {
            intent.putExtra("error_class_simple_name", error.getClass().getSimpleName());
            intent.putExtra("error_code", error.getErrors().get(0).message);
        }
        intent.putExtra("logout", true);
        // Start in a new task that replaces the existing one
        intent.setFlags(268468224);
        // Started from the Application context, which is why the intent needs the new-task flag.
        Application.getInstance().startActivity(intent);
    }

    /**
     * Hides the current fragment without removing it and without a back-stack entry;
     * detachCurrentFragment shows it again.
     */
    protected void removeCurrentFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(2130772029, 2130772038, 2130772027, 2130772039);
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        transaction.commit();
    }

    public void clearNavigationIcon() {
        Toolbar toolbar = this.toolbar;
        if (toolbar != null) {
            toolbar.setNavigationIcon(null);
        }
    }

    /**
     * Removes every overlay view, a pin pad from showPinScreen included.
     */
    public void clearOverlay() {
        ViewGroup viewGroup = this.overlayContainer;
        if (viewGroup != null) {
            viewGroup.removeAllViews();
        }
    }

    /**
     * A layout without a toolbar leaves the field null and sets no action bar, which
     * clearNavigationIcon and setBackNavigationIcon check for.
     */
    public void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.toolbar = toolbar;
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }

    public boolean isStarted() {
        return this.started;
    }

    /**
     * Always false here; subclasses may override it.
     */
    public boolean isToolbarHidden() {
        return false;
    }

    // Handles a code entered on the pin pad; unlocks the screen when the code is accepted
    public static Boolean onPinCodeEntered(BaseActivity activity, PinPadView pinPad, int originalOrientation, CharSequence code) {
        // The returned Boolean goes back to the code listener; on a rejected code nothing changes
        // and the pad stays in the overlay.
        if (AppLockHelper.verifyPasscode(code)) {
            activity.onPinScreenShown(pinPad, originalOrientation);
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    /**
     * Restores the orientation saved by showPinScreen and clears both lock flags before the
     * destroyed check, so the app counts as unlocked even if the activity is gone; the pad is
     * hidden 200 ms later on this thread's looper.
     */
    protected void onPinScreenShown(final PinPadView pinPad, int originalOrientation) {
        setRequestedOrientation(originalOrientation);
        AppLockHelper.unlocked = false;
        AppLockHelper.appLocked = false;
        if (isDestroyed()) {
            return;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                pinPad.hide();
            }
        }, 200L);
    }

    protected void popBackStack() {
        getSupportFragmentManager().popBackStack();
    }

    /**
     * Dismisses any earlier dialog, then records this one; null just clears tracking. Setting the
     * listener replaces any dismiss listener the caller put on the dialog.
     */
    public void showDialog(Dialog dialog) {
        Dialog previousDialog = this.currentDialog;
        if (previousDialog != null) {
            previousDialog.dismiss();
            this.currentDialog = null;
        }
        this.currentDialog = dialog;
        if (dialog != null) {
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public final void onDismiss(DialogInterface dialogInterface) {
                    onDialogDismissed(dialogInterface);
                }
            });
        }
    }

    /**
     * Same pattern as showDialog, for a BaseDialogFragment through its own setOnDismissListener.
     */
    public void showModal(BaseDialogFragment modal) {
        DialogFragment previousModal = this.currentModal;
        if (previousModal != null) {
            previousModal.dismiss();
            this.currentModal = null;
        }
        this.currentModal = modal;
        if (modal != null) {
            modal.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public final void onDismiss(DialogInterface dialogInterface) {
                    onModalDismissed(dialogInterface);
                }
            });
        }
    }

    /**
     * Replaces fragment_container's content and names the back-stack entry with the tag, so a pop
     * by that name can return to this point.
     */
    protected void addFragmentWithTag(Fragment fragment, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(2130772029, 2130772038, 2130772027, 2130772039);
        transaction.replace(R.id.fragment_container, fragment, tag);
        transaction.addToBackStack(tag);
        transaction.commit();
    }

    /**
     * Same as addFragmentWithTag with caller animations; one pair serves both forward and pop, so
     * Back plays the forward animations again.
     */
    protected void addFragmentWithTagAnimated(Fragment fragment, String tag, int animIn, int animOut) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(animIn, animOut, animIn, animOut);
        transaction.replace(R.id.fragment_container, fragment, tag);
        transaction.addToBackStack(tag);
        transaction.commit();
    }

    /**
     * The toolbar must already be set by setupToolbar or addToolbarButton; this method does not
     * look it up.
     */
    public void clearToolbarButtons() {
        ((ViewGroup) this.toolbar.findViewById(R.id.toolbar_button_container)).removeAllViews();
    }

    @Override
    @SuppressLint({"MissingSuperCall"})
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (getCurrentFragment() != null) {
            getCurrentFragment().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // While the app lock is on, Back sends the task to the background instead of navigating.
        if (AppLockHelper.appLocked) {
            moveTaskToBack(true);
            return;
        }
        try {
            // With no current fragment the next call throws NullPointerException, which is logged
            // and then treated as a normal Back.
            BaseFragment baseFragment = (BaseFragment) getCurrentFragment();
            // A fragment that allows swipe back consumes the key here, so nothing is popped.
            if (baseFragment.allowsSwipeBack()) {
                return;
            }
            // A nested fragment pops its own child back stack first; the activity handles Back
            // only when that stack is empty.
            if ((baseFragment instanceof BaseNestedFragment) && baseFragment.getChildFragmentManager().popBackStackImmediate()) {
                return;
            }
        } catch (NullPointerException e) {
            Logger.logException(e);
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes the new configuration on to StringResources after the activity's own handling.
        StringResources.updateConfiguration(this, newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.log(getScreenName(), "onCreate");
        super.onCreate(savedInstanceState);
        // Looks up the platform's status bar height by name; 0 means no such resource, and the
        // cached value is then left unchanged.
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            StringResources.statusBarHeight = getResources().getDimensionPixelSize(identifier);
        }
        setContentView(getLayoutResId());
        // Let the window draw the system bar backgrounds
        getWindow().addFlags(Integer.MIN_VALUE);
        getWindow().setStatusBarColor(getResources().getColor(2131100909));
        this.overlayContainer = (ViewGroup) findViewById(R.id.overlay_container);
        setupToolbar();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // On recreation the fragment manager has already restored a fragment here, so the initial
        // one is added only when the container is empty.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            Fragment initialFragment = createInitialFragment();
            if (initialFragment != null) {
                supportFragmentManager.beginTransaction().add(R.id.fragment_container, initialFragment).commit();
            }
        }
        // Created last, so subclasses that subscribe in their own onCreate must do so after
        // calling super.
        this.createSubscriptions = new CompositeSubscription();
    }

    @Override
    protected void onDestroy() {
        Logger.log(getScreenName(), "onDestroy");
        super.onDestroy();
        // Releases everything subscribed since onCreate and every notification registration.
        this.createSubscriptions.unsubscribe();
        this.disposables.unregisterAll();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Logger.log(getScreenName(), "onNewIntent " + intent);
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        Logger.log(getScreenName(), "onPause");
        super.onPause();
        // Pairs with onActivityStarted in onResume, so the Application sees this activity as
        // stopped whenever it is paused.
        Application.getInstance().onActivityStopped(this);
        this.resumeSubscriptions.unsubscribe();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results go to the current fragment and then to the tracked modal, if any.
        if (getCurrentFragment() != null) {
            getCurrentFragment().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        Fragment modal = this.currentModal;
        if (modal != null) {
            modal.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        Logger.log(getScreenName(), "onResume");
        super.onResume();
        Application.getInstance().onActivityStarted(this);
        // A fresh set each time, because onPause unsubscribed the previous one.
        this.resumeSubscriptions = new CompositeSubscription();
        // ViewModelProvider(this) returns the same MainViewModel for this activity on each resume,
        // so its state survives pause and resume.
        this.screenViewModel = (MainViewModel) new ViewModelProvider(this).get(MainViewModel.class);
        // Only in bottom-navigation mode is the nav selection matched to the current fragment;
        // with no fragment nothing is refreshed.
        if (AppSettingsHelper.isBottomNavigationType()) {
            Fragment currentFragment = getCurrentFragment();
            if (currentFragment != null) {
                this.screenViewModel.selectNavForFragment(currentFragment);
                this.screenViewModel.refreshState();
            }
        }
    }

    @Override
    public void onStart() {
        Logger.log(getScreenName(), "onStart");
        super.onStart();
        this.started = true;
    }

    @Override
    public void onStop() {
        Logger.log(getScreenName(), "onStop");
        super.onStop();
        this.started = false;
    }

    /**
     * Shows the current fragment again after removeCurrentFragment hid it, with that method's
     * animation pairs swapped; nothing is detached.
     */
    protected void detachCurrentFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(2130772027, 2130772039, 2130772029, 2130772038);
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment != null) {
            transaction.show(currentFragment);
        }
        transaction.commit();
    }

    public void enableHomeAsUp() {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * Tints the icon and routes its click to onBackPressed, so the lock and fragment back rules
     * apply; with no toolbar nothing happens.
     */
    public void setBackNavigationIcon(int resId) {
        if (this.toolbar != null) {
            this.toolbar.setNavigationIcon(DrawableHelper.getTintedDrawable(resId, 2131100940));
            this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    onBackPressed();
                }
            });
        }
    }

    /**
     * Dismisses every dialog first so none sits above the pin pad, then replaces the overlay's
     * content with a new pad. The orientation is saved before the portrait lock so
     * onPinScreenShown can restore it; with no overlay container nothing is shown.
     */
    public void showPinScreen() {
        dismissDialogs();
        if (this.overlayContainer != null) {
            final PinPadView pinPadView = new PinPadView(this, Boolean.FALSE);
            this.overlayContainer.removeAllViews();
            this.overlayContainer.addView(pinPadView);
            final int requestedOrientation = getRequestedOrientation();
            // Keep the pin pad in portrait until it is unlocked
            setRequestedOrientation(7);
            pinPadView.setOnCodeEnteredListener(code -> onPinCodeEntered(this, pinPadView, requestedOrientation, (CharSequence) code));
            pinPadView.setOnLogoutPressedListener(PosAccount::logout);
        }
    }

    /**
     * Closes the current BaseFragment's own dialogs, then the tracked dialog and modal, clearing
     * both fields so a later call does not dismiss them again.
     */
    private void dismissDialogs() {
        if (getCurrentFragment() instanceof BaseFragment) {
            ((BaseFragment) getCurrentFragment()).dismissAll();
        }
        Dialog dialog = this.currentDialog;
        if (dialog != null) {
            dialog.dismiss();
            this.currentDialog = null;
        }
        DialogFragment modal = this.currentModal;
        if (modal != null) {
            modal.dismiss();
            this.currentModal = null;
        }
    }

    /** Sets the action bar's home and drawer buttons for the current screen; the nav drawer activity has them. */
    public void updateActionBarState() {
    }

    /** A screen's own toolbar as the activity's action bar. */
    public void setupToolbar(Toolbar toolbar) {
        setToolbar(toolbar);
    }

    /** Shows the error's title and message in a dialog this activity tracks. */
    public void showError(com.mirotra.customer.core.common.misc.ErrorDisplayInfo info) {
        // Goes through showDialog, so the error dialog replaces any tracked dialog and is cleared
        // when dismissed.
        showDialog(com.mirotra.customer.core.common.helpers.DialogHelper.createTitledDialog(this, info.title, info.message));
    }

    /** The action bar state for the current screen, under the name the menu screens use. */
    public void updateActionBarVisibility() {
        updateActionBarState();
    }

    /** Makes the screen's toolbar the action bar; the nav drawer activity also wires its navigation to it. */
    public void attachToolbar(Toolbar toolbar) {
        // Only sets the action bar; the toolbar field keeps the layout's toolbar.
        setSupportActionBar(toolbar);
    }

    /**
     * Reaches setSupportActionBar through attachToolbar, so an override of attachToolbar applies
     * here too.
     */
    public void setToolbar(Toolbar toolbar) {
        attachToolbar(toolbar);
    }

    /** Mode 1: the home button goes back instead of opening the app's navigation. */
    public void setBackNavigationMode(int mode) {
        // Any other mode leaves the action bar as it is.
        if (mode == 1) {
            enableHomeAsUp();
        }
    }

    /** Hides the app's navigation (the bottom bar where there is one) while a screen shows its own back button. */
    public void hideNavigation() {
        hideBottomNavView();
    }

    /** A plain activity has no bottom navigation; the nav drawer activity shows and hides its own. */
    public void hideBottomNavView() {
    }

    public void showBottomNavView() {
    }

    /** Puts the home button back to an up arrow; the nav drawer activity also turns its drawer indicator off. */
    public void resetActionBar() {
        // Unlike enableHomeAsUp this does not set show-home; with no action bar it does nothing.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /** The toolbar's navigation icon, which goes back (setBackNavigationIcon), as the address map screen sets it. */
    public void setToolbarIcon(int resId) {
        setBackNavigationIcon(resId);
    }
}
