/*
 * Base fragment, built on DialogFragment, that logs each lifecycle step under getLogTag. onCreate
 * reads the layout id and menu flag from arguments and then saved state, onCreateView inflates
 * that layout, and onViewCreated hands the view to onViewReady before opening the view-scoped
 * subscription group, which onDestroyView closes along with the notification registrations. A
 * second subscription group lives from onResume to onPause. The fragment also tracks at most one
 * dialog, popup and dialog fragment, and offers keyboard helpers and fragment transaction
 * shortcuts.
 */
package com.mirotra.customer.core.base.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.mirotra.customer.core.base.activities.BaseActivity;
import com.mirotra.customer.core.base.activities.BaseNavDrawerActivity;
import com.mirotra.customer.core.common.helpers.HasNotificationRegistrations;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.helpers.NotificationRegistrations;
import com.mirotra.customer.core.common.rx.CompositeSubscription;
import com.mirotra.customer.core.common.rx.SubscriptionOperator;

public abstract class BaseFragment extends DialogFragment implements SubscriptionOperator, HasNotificationRegistrations {

    protected abstract String getLogTag();

    /**
     * Both constants hold the same string, so the alias and the key name one argument.
     */
    public static final String SHOW_MENU_ARG_ALIAS = "showMenuArg";
    public static final String SHOW_MENU_ARG_KEY   = "showMenuArg";
    public static final String LAYOUT_ID_ARG_KEY   = "layoutIdArg";

    private Dialog dialog;
    private PopupMenu popup;

    /**
     * Stays 0 unless a subclass sets it or the arguments or saved state carry LAYOUT_ID_ARG_KEY;
     * onCreateView inflates it.
     */
    @LayoutRes protected int layoutId;
    private boolean showMenu;

    /**
     * Non-null only while onViewReady runs, so findView2, findView and setClickListenerById can
     * only be used from there.
     */
    @Nullable private View rootView;

    private BaseDialogFragment dialogFragment;

    protected CompositeSubscription viewSubscriptions;
    protected CompositeSubscription resumeSubscriptions;

    private final NotificationRegistrations lifecycleBag = new NotificationRegistrations();
    @Override public NotificationRegistrations getNotificationRegistrations() {
        return lifecycleBag;
    }

    /**
     * True as soon as the fragment has a view, whatever that view holds.
     */
    public boolean isMapReady() {
        return getView() != null;
    }

    public boolean allowsSwipeBack() {
        return false;
    }

    public void onSearchSubmitted() {
        hideSoftKeyboard(getActivity());
    }

    public static void hideSoftKeyboard(@Nullable FragmentActivity activity) {
        if (activity == null) {
            Logger.warn("hideSoftKeyboard activity is null");
            return;
        }

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focusView = activity.getCurrentFocus();
        // Focus is cleared first; with no focused view or no input manager nothing happens.
        if (focusView != null && imm != null) {
            focusView.clearFocus();
            imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
        }
    }

    public static void showSoftKeyboard(EditText field, Context context) {
        if (field != null) {
            field.requestFocus();
            if (context != null) {
                InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (manager != null) {
                    // Shown 200 ms after focus is requested, posted on the field itself.
                    field.postDelayed(() -> manager.showSoftInput(field, 0), 200);
                }
            }
        }
    }

    protected void showKeyboardFor(EditText field) {
        showSoftKeyboard(field, getActivity());
    }

    protected void replaceFragment(Fragment fragment, int targetFrameId, int popAnim, int pushAnim) {
        FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        // The order is enter, exit, pop enter, pop exit: popAnim animates the new fragment in and
        // pushAnim animates it out when popped.
        ft.setCustomAnimations(popAnim, 0, 0, pushAnim);
        // The class's simple name is both tag and back stack name, so the fragment can be found or
        // popped to by it.
        ft.replace(targetFrameId, fragment, fragment.getClass().getSimpleName());
        ft.addToBackStack(fragment.getClass().getSimpleName());
        ft.commit();
    }

    protected void addChildFragment(Fragment fragment, int targetFrameId, int popAnim, int pushAnim) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.setCustomAnimations(popAnim, 0, 0, pushAnim);
        // Adds on top in the child manager with an unnamed back stack entry, so back removes it.
        ft.add(targetFrameId, fragment);
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * Dismisses and forgets every tracked overlay, each only if present.
     */
    public void dismissAll() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (dialogFragment != null) {
            dialogFragment.dismiss();
            dialogFragment = null;
        }
        if (popup != null) {
            popup.dismiss();
            popup = null;
        }
    }

    protected void setClickListenerById(int viewId, View.OnClickListener listener) {
        findView2(viewId).setOnClickListener(listener);
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView2(@IdRes int viewId) {
        return rootView.findViewById(viewId);
    }

    /** The fragments' other name for findView2. */
    protected <T extends View> T findView(@IdRes int viewId) {
        return findView2(viewId);
    }

    /**
     * The host activity must be a BaseNavDrawerActivity; the cast fails otherwise.
     */
    @NonNull
    public BaseNavDrawerActivity getActivity2() {
        return (BaseNavDrawerActivity) getActivity();
    }

    @NonNull
    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    /** Called when view is defined and is not null */
    protected void onViewReady(@NonNull View contentView) {
    }

    /**
     * Subscriptions made while there is no view group, before the first onViewCreated or after
     * onDestroyView, are unsubscribed at once instead of kept.
     */
    @Override
    public rx.Subscription apply(rx.Subscription subscription) {
        if (viewSubscriptions != null) {
            viewSubscriptions.add(subscription);
        }
        else {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        return subscription;
    }

    public void setDialog(@Nullable Dialog dialog) {
        if (this.dialog != null) {
            this.dialog.dismiss();
            this.dialog = null;
        }
        this.dialog = dialog;
        if (dialog != null) {
            // The dialog clears this field itself when dismissed, so a later setDialog does not
            // dismiss it a second time.
            this.dialog.setOnDismissListener((dlg) -> this.dialog = null);
        }
    }

    public void setPopup(@Nullable PopupMenu popup) {
        if (this.popup != null) {
            this.popup.dismiss();
            this.popup = null;
        }
        this.popup = popup;
        if (popup != null) {
            this.popup.setOnDismissListener((m) -> this.popup = null);
        }
    }

    public void setDialogFragment(BaseDialogFragment dialogFragment) {
        if (this.dialogFragment != null) {
            this.dialogFragment.dismiss();
            this.dialogFragment = null;
        }
        this.dialogFragment = dialogFragment;
        if (dialogFragment != null) {
            // Uses BaseDialogFragment's forwarded onDismiss, so a dismissed dialog fragment stops
            // being tracked.
            this.dialogFragment.setOnDismissListener((dlg) -> this.dialogFragment = null);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Logger.log(getLogTag(), "onActivityCreated");

        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.log(getLogTag(), "onCreate");

        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            layoutId = arguments.getInt(LAYOUT_ID_ARG_KEY, layoutId);
            showMenu = arguments.getBoolean(SHOW_MENU_ARG_KEY, showMenu);
        }

        // Saved state wins over arguments, and missing keys keep the current value;
        // onSaveInstanceState stores only the layout id, so after recreation showMenu still comes
        // from the arguments.
        if (savedInstanceState != null) {
            layoutId = savedInstanceState.getInt(LAYOUT_ID_ARG_KEY, layoutId);
            showMenu = savedInstanceState.getBoolean(SHOW_MENU_ARG_KEY, showMenu);
        }

        setHasOptionsMenu(showMenu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.log(getLogTag(), "onCreateView");

        return inflater.inflate(layoutId, container, false);
    }

    @Override
    public void onDestroy() {
        Logger.log(getLogTag(), "onDestroy");

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        Logger.log(getLogTag(), "onDestroyView");

        super.onDestroyView();

        // The group was opened in onViewCreated; subscriptions it holds end with the view,
        // together with the notification registrations.
        viewSubscriptions.unsubscribe();
        viewSubscriptions = null;
        lifecycleBag.unregisterAll();
    }

    @Override
    public void onPause() {
        Logger.log(getLogTag(), "onPause");

        super.onPause();

        // The group opened in onResume ends here and is null until the next onResume.
        resumeSubscriptions.unsubscribe();
        resumeSubscriptions = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results reach the tracked dialog fragment too, if one is set.
        if (dialogFragment != null) {
            dialogFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        Logger.log(getLogTag(), "onResume");

        super.onResume();

        resumeSubscriptions = new CompositeSubscription();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Logger.log(getLogTag(), "onSaveInstanceState");

        outState.putInt(LAYOUT_ID_ARG_KEY, layoutId);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Logger.log(getLogTag(), "onViewCreated");

        super.onViewCreated(view, savedInstanceState);

        rootView = view;
        onViewReady(rootView);
        // rootView is cleared as soon as onViewReady returns, and viewSubscriptions is created
        // only afterwards.
        rootView = null;

        viewSubscriptions = new CompositeSubscription();
    }

    public class ScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // Hides the keyboard as soon as the user starts dragging the list.
            if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                onSearchSubmitted();
            }
        }
    }

    protected void hideKeyboard() {
        hideSoftKeyboard(getActivity());
    }

    /**
     * Same as apply: kept until the view is destroyed, or unsubscribed at once when there is no
     * view.
     */
    public rx.Subscription addSubscription(rx.Subscription subscription) {
        return apply(subscription);
    }

    /** The screen's name for analytics and logs; the log tag unless the fragment names itself. */
    protected String getScreenName() {
        return getLogTag();
    }


    /** Whether the fragment shows its options menu (what the showMenuArg argument sets at creation). */
    protected void setShowMenu(boolean showMenu) {
        this.showMenu = showMenu;
        setHasOptionsMenu(showMenu);
    }

    /** Opens a fragment in the given container with the given animations (the home screen's Compose callbacks call it). */
    public void openFragment(Fragment fragment, int targetFrameId, int popAnim, int pushAnim) {
        replaceFragment(fragment, targetFrameId, popAnim, pushAnim);
    }
}
