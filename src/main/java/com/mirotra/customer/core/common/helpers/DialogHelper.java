/*
 * Builds and shows the app's alert dialogs through static methods, most of which chain a
 * DialogBuilder and return the Dialog that its show() yields. The list and custom-view methods use
 * AlertDialog or MaterialAlertDialogBuilder instead. The create methods set a title, a message and
 * up to two buttons, and the show, alias and overload methods mostly delegate to
 * createTitledDialog, createConfirmDialog, createConfirmActionDialog or
 * createTitledDialogWithDismiss. Several action dialogs swap a null Context for Application's
 * current activity before building, and the IfAdded variants return null instead of building when
 * the fragment is not added. Button callbacks come from the caller, except in the retry and logout
 * dialogs, which end the session through PosAccount.
 */
package com.mirotra.customer.core.common.helpers;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;

import com.mirotra.customer.core.auth.PosAccount;
import com.mirotra.customer.R;
import com.mirotra.customer.core.base.activities.BaseActivity;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.misc.CategoryItem;
import com.mirotra.customer.core.common.misc.DialogUtils.DialogBuilder;

import java.util.List;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import rx.Observable;

import rx.functions.Action0;

public class DialogHelper {

    /**
     * Shows a titled message with an OK button (the create methods show what they build).
     */
    public static void showAlert(Context context, String title, String message) {
        // The returned Dialog is dropped, so the caller cannot dismiss it later; a null or empty
        // title or message is left off by createTitledDialog.
        createTitledDialog(context, title, message);
    }

    /**
     * Shows the message with a confirming button, which runs onYes, and a declining one.
     */
    public static void showConfirmationDialog(Context context, int message, Action0 onYes, DialogInterface.OnClickListener onNo) {
        // Goes through createActionDialogFromResource, which turns the message resource into text,
        // using the current activity when context is null, before createConfirmActionDialog builds
        // a non-cancelable dialog.
        createActionDialogFromResource(context, message, onYes, onNo);
    }

    public static Dialog createActionDialog(Context context, int message, Action0 call) {
        // A null context is replaced by the current activity so callers without one can still show
        // the dialog; the builder then gets whatever getCurrentActivity returns.
        if (context == null) {
            context = Application.getInstance().getCurrentActivity();
        }

        // Not cancelable, so back presses and outside taps cannot close it; only the neutral
        // button runs call, and the positive button is given no listener.
        return new DialogBuilder(context)
                .setTitleRes(2131951937)
                .setCancelable(false)
                .setMessageRes(message)
                .setNeutralButton(2131952582, (d, id) -> {
                    call.call();
                })
                .setPositiveButton(2131951846, null)
                .show();

    }

    public static Dialog createTwoActionDialog(Context context, int message, Action0 onNo, Action0 onYes) {
        if (context == null) {
            context = Application.getInstance().getCurrentActivity();
        }

        // The neutral button runs onNo and the positive button runs onYes; no cancelable flag is
        // set here, so a cancel, where the builder allows one, runs neither.
        return new DialogBuilder(context)
                .setTitleRes(2131952995)
                .setMessageRes(message)
                .setNeutralButton(2131951829, (d, id) -> {
                    onNo.call();
                })
                .setPositiveButton(2131952020, (d, id) -> {
                    onYes.call();
                })
                .show();

    }

    public static Dialog createInfoDialog(Context context, String message) {
        // The neutral button's listener is empty; createInfoDialog2 builds the same dialog.
        return new DialogBuilder(context)
                .setTitleRes(2131952071)
                .setMessage(message)
                .setNeutralButton(android.R.string.yes, (v, i) -> {
                })
                .show();

    }

    public static Dialog createOptionDialog(Context context, String message, DialogInterface.OnClickListener listener) {
        // Only the neutral button reaches the caller's listener; the positive button's listener is
        // empty.
        return new DialogBuilder(context)
                .setMessage(message)
                .setPositiveButton(2131951846, (v, i) -> {
                })
                .setNeutralButton(2131952288, listener)
                .show();
    }

    public static Dialog createTitledOptionDialog(Context context, String title, String message, DialogInterface.OnClickListener listener) {
        // The neutral button carries the caller's listener and the cancel button has an empty one,
        // so the listener hears only the confirming choice.
        return new DialogBuilder(context)
                .setTitle(title)
                .setMessage(message)
                .setNeutralButton(2131952582, listener)
                .setPositiveButton(android.R.string.cancel, (v, i) -> {
                })
                .show();
    }

    public static Dialog createRetryDialog(BaseActivity activity) {
        // This text is passed as a format argument to the message resource and appears in place of
        // its placeholder.
        String errorCode = activity.getString(2131953261);
        return new DialogBuilder(activity)
                .setTitleRes(2131953115)
                .setMessage(activity.getString(2131951761, errorCode))
                .setNeutralButton(2131952898, (v, i) -> {
                    // Logs out through the auth service's Observable; only a successful emission
                    // ends the session via PosAccount.logoutFromActivity, so the user stays on the
                    // activity if the call fails.
                    Application.getAppComponent().getAuthService().logout().subscribe(
                            value -> PosAccount.logoutFromActivity(activity),
                            error -> {
                                // A failed logout is only logged; no dialog or toast tells the
                                // user.
                                Logger.logException(error);
                            }
                    );
                })
                .setPositiveButton(android.R.string.cancel, (v, i) -> {
                })
                .show();
    }

    /**
     * Not cancellable, so it closes only through the OK button; on close, activities of type
     * DialogInterface.OnDismissListener are notified.
     */
    /**
     * Offers the retry once more: the retry button runs onRetry, cancel gives up with onIgnore.
     */
    public static Dialog showRetryDialog(BaseActivity activity, int retryLabelRes, Runnable onIgnore,
                                         DialogInterface.OnClickListener onRetry) {
        // Retry takes the positive slot with a label the caller picks, and cancel takes the
        // negative slot and runs onIgnore; the dialog is not cancelable, so these two buttons are
        // the only way to close it.
        return new DialogBuilder(activity)
                .setTitleRes(R.string.dialog_retry_title)
                .setPositiveButton(retryLabelRes, onRetry)
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> onIgnore.run())
                .setCancelable(false)
                .show();
    }

    public static Dialog createDismissableDialog(BaseActivity activity) {
        // Not cancelable; the OK button has no listener, and the close is reported through the
        // dismiss listener below.
        return new DialogBuilder(activity)
                .setTitleRes(2131952895)
                .setMessageRes(2131951647)
                .setNeutralButton(android.R.string.ok, null)
                .setOnDismissListener(dialogInterface -> {
                    // The instanceof check lets any BaseActivity be passed, and the cast runs only
                    // after it succeeds, so an activity without the interface gets no callback and
                    // no ClassCastException.
                    if (activity instanceof DialogInterface.OnDismissListener) {
                        ((DialogInterface.OnDismissListener) activity).onDismiss(dialogInterface);
                    }
                })
                .setCancelable(false)
                .show();
    }

    public static Dialog createTitledDialog(Context context, String title, String message) {
        // The builder is filled step by step so that the title and message are set only when
        // present.
        DialogBuilder b = new DialogBuilder(context);
        // TextUtils.isEmpty is true for both null and "", so a null title, for example, gives a
        // dialog with only the message and the button.
        if (!TextUtils.isEmpty(title)) {
            b.setTitle(title);
        }

        if (!TextUtils.isEmpty(message)) {
            b.setMessage(message);
        }

        // The neutral button uses the platform yes string and has no listener.
        return b.setNeutralButton(android.R.string.yes, null).show();
    }

    public static Dialog createTitledDialogWithDismiss(Context context, String title, String message, DialogInterface.OnDismissListener listener) {
        // Same steps as createTitledDialog, plus the caller's dismiss listener.
        DialogBuilder b = new DialogBuilder(context);
        if (!TextUtils.isEmpty(title)) {
            b.setTitle(title);
        }

        if (!TextUtils.isEmpty(message)) {
            b.setMessage(message);
        }

        return b.setNeutralButton(android.R.string.yes, null)
                .setOnDismissListener(listener)
                .show();
    }

    public static Dialog createTitledDialogIfAdded(BaseFragment fragment, String title, String message) {
        // isAdded keeps a detached fragment, whose getActivity can be null, from building a
        // dialog; callers must handle the null result.
        if (fragment.isAdded()) {
            return createTitledDialog(fragment.getActivity(), title, message);
        }
        return null;
    }

    public static Dialog createListDialog(List<CategoryItem> items, Context context) {
        // Uses AlertDialog.Builder directly, because the rows come from setAdapter.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The adapter holds CharSequence rows drawn with the layout resource given here.
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(
                context,
                2131558801);
        // Observable.from with no scheduler emits synchronously on subscribe, so the adapter is
        // filled in list order before the dialog is built, and row positions match list indexes.
        Observable.from(items).subscribe(item -> {
            // Each row shows the item's id; an empty list gives a dialog with no rows.
            adapter.add(item.getId());
        });
        return builder.setAdapter(adapter, (dialog, which) -> {
            // which is the tapped row's position, so tapping the second row of [A, B] gives which
            // = 1 and calls B's owner's onSelected before the dialog is dismissed.
            items.get(which).getOwner().onSelected(dialog);
            dialog.dismiss();
        }).show();
    }

    public static Dialog createInfoDialog2(Context context, String message) {
        // Same dialog as createInfoDialog(Context, String); createInfoDialogIfAdded uses this
        // copy.
        return new DialogBuilder(context)
                .setTitleRes(2131952071)
                .setMessage(message)
                .setNeutralButton(android.R.string.yes, (v, i) -> {
                })
                .show();
    }

    public static Dialog createInfoDialogIfAdded(BaseFragment fragment, String message) {
        // Returns null without building when the fragment is not added.
        if (fragment.isAdded()) {
            return createInfoDialog2(fragment.getActivity(), message);
        }
        return null;
    }

    public static Dialog createMessageDialog(Context context, String message) {
        // No title: only the message and a neutral button with an empty listener.
        return new DialogBuilder(context)
                .setMessage(message)
                .setNeutralButton(android.R.string.yes, (v, i) -> {
                })
                .show();
    }

    public static Dialog createMessageDialogWithListener(Context context, String message, android.content.DialogInterface.OnClickListener listener) {
        // A cancel calls the same listener with a null dialog and which = 0, so the listener must
        // cope with a null DialogInterface and treats a cancel like the button.
        return new DialogBuilder(context)
                .setMessage(message)
                .setNeutralButton(android.R.string.yes, listener)
                .setOnCancelListener(dialog -> listener.onClick(null, 0))
                .show();
    }

    public static Dialog createLogoutDialog(BaseActivity context) {
        // OK logs out directly through PosAccount.logoutFromActivity, without the auth-service
        // call that createRetryDialog makes; cancel does nothing.
        return new DialogBuilder(context)
                .setTitleRes(2131952290)
                .setMessageRes(2131951760)
                .setNeutralButton(android.R.string.ok, (v, i) -> PosAccount.logoutFromActivity(context))
                .setPositiveButton(android.R.string.cancel, (v, i) -> {
                })
                .show();
    }

    public static Dialog createConfirmDialog(Context context, String title, String message, DialogInterface.OnClickListener listener) {
        // The neutral button runs the listener; the positive button's listener is empty.
        return new DialogBuilder(context)
                .setTitle(title)
                .setMessage(message)
                .setNeutralButton(2131953256, listener)
                .setPositiveButton(2131952032, (v, i) -> {
                })
                .show();
    }

    /** Shows the title and message with two buttons; the listener hears the confirming one. */
    public static Dialog showDialog(Context context, String title, String message, DialogInterface.OnClickListener listener) {
        return createConfirmDialog(context, title, message, listener);
    }

    public static Dialog createConfirmRunnableDialog(BaseActivity context, Runnable option1, Runnable option2) {
        // Not cancelable: option1 runs on the neutral button and option2 on the positive one, and
        // these buttons are the only way to close it.
        return new DialogBuilder(context)
                .setTitleRes(2131951648)
                .setMessageRes(2131951651)
                .setNeutralButton(2131952926, (v, i) -> {
                    option1.run();
                })
                .setPositiveButton(2131951845, (v, i) -> {
                    option2.run();
                })
                .setCancelable(false)
                .show();
    }

    public static AlertDialog createCustomViewDialog(Context context, View view) {
        // The second argument is a theme resource, and the background comes from DrawableHelper
        // with a null second argument; the caller's view is the only content, with no title or
        // buttons added here.
        return new MaterialAlertDialogBuilder(context, 2132018082)
                .setBackground(DrawableHelper.loadDrawable(2131230919, null))
                .setView(view)
                .show();
    }

    public static Dialog createWarningDialog(Context context, String title, String message, DialogInterface.OnClickListener listener) {
        // The neutral button runs the listener and the cancel button's listener is empty;
        // createWarningDialogWithCancel differs only in giving the cancel button its own listener.
        return new DialogBuilder(context)
                .setTitle(title)
                .setMessage(message)
                .setNeutralButton(2131952927, listener)
                .setPositiveButton(android.R.string.cancel, (v, i) -> {
                })
                .show();
    }

    public static Dialog createWarningDialogWithCancel(Context context, String title, String message, DialogInterface.OnClickListener listener, DialogInterface.OnClickListener listenerCancel) {
        // Both buttons report to the caller, so the caller sees which one was chosen.
        return new DialogBuilder(context)
                .setTitle(title)
                .setMessage(message)
                .setNeutralButton(2131952927, listener)
                .setPositiveButton(android.R.string.cancel, listenerCancel)
                .show();
    }

    public static Dialog createCancelableActionDialog(Context context, String message, Action0 onYes, DialogInterface.OnClickListener listener) {
        // Swaps a null context for the current activity, as the other action dialogs do.
        if (context == null) {
            context = Application.getInstance().getCurrentActivity();
        }

        // Cancelable, unlike createConfirmActionDialog, so a cancel closes it without running
        // onYes or the listener.
        return new DialogBuilder(context)
                .setTitleRes(2131952785)
                .setCancelable(true)
                .setMessage(message)
                .setNeutralButton(2131953256, (d, id) -> {
                    onYes.call();
                })
                .setPositiveButton(2131952552, listener)
                .show();
    }

    public static Dialog createTitledInfoDialog(Context context, String message) {
        // Same shape as createInfoDialog, but with a different title resource.
        return new DialogBuilder(context)
                .setTitleRes(2131953121)
                .setMessage(message)
                .setNeutralButton(android.R.string.yes, (v, i) -> {
                })
                .show();
    }

    public static Dialog createActionDialogFromResource(Context context, int message, Action0 onYes, DialogInterface.OnClickListener listener) {
        // The fallback must come before getString, because resolving the resource needs a Context;
        // if getCurrentActivity also returns null, getString throws NullPointerException.
        if (context == null) {
            context = Application.getInstance().getCurrentActivity();
        }
        String strMessage = context.getString(message);
        // Passes on the context that was already resolved, so the null check in
        // createConfirmActionDialog finds it non-null.
        return createConfirmActionDialog(context, strMessage, onYes, listener);
    }

    public static Dialog createConfirmActionDialog(Context context, String message, Action0 onYes, DialogInterface.OnClickListener listener) {
        if (context == null) {
            context = Application.getInstance().getCurrentActivity();
        }

        // Not cancelable; the neutral button runs onYes and the positive button hands the click to
        // listener.
        return new DialogBuilder(context)
                .setTitleRes(2131951932)
                .setCancelable(false)
                .setMessage(message)
                .setNeutralButton(2131953256, (d, id) -> {
                    onYes.call();
                })
                .setPositiveButton(2131952552, listener)
                .show();
    }

    /** A message with an OK button, under the name the screens call. */

    public static Dialog showConfirmDialog(Context context, String title, String message, DialogInterface.OnClickListener listener) {
        // The two-string overload delegates to createConfirmDialog, which sets the given title and
        // puts the listener on the neutral button.
        return createConfirmDialog(context, title, message, listener);
    }

    public static Dialog showConfirmDialog(Context context, String message, Action0 onYes, DialogInterface.OnClickListener listener) {
        // The Action0 overload is chosen by argument type and goes to createConfirmActionDialog,
        // which takes its title from a resource and is not cancelable.
        return createConfirmActionDialog(context, message, onYes, listener);
    }

    public static Dialog showMessage(Context context, String message) {
        // An untitled message dialog.
        return createMessageDialog(context, message);
    }

    public static Dialog showMessage(Context context, String title, String message) {
        // The title and message are each left off when empty.
        return createTitledDialog(context, title, message);
    }

    public static Dialog createInfoDialog(Context context, String title, String message, DialogInterface.OnDismissListener listener) {
        // This overload builds through createTitledDialogWithDismiss, so the caller's title is
        // used instead of the title resource of the two-argument form.
        return createTitledDialogWithDismiss(context, title, message, listener);
    }

    public static Dialog createMessageDialog(androidx.fragment.app.Fragment fragment, String title, String message) {
        // requireContext throws IllegalStateException when the fragment has no context, unlike the
        // IfAdded variants, which return null.
        return createTitledDialog(fragment.requireContext(), title, message);
    }

    /** Shows the message in an info dialog over the activity. */
    public static void showMessage(android.app.Activity activity, String message) {
        createInfoDialog(activity, message).show();
    }
    /**
     * Asks whether the named store is the right one: yes runs onConfirm, "choose another" calls
     * onChooseAnother.
     */
    public static Dialog showConfirmDialog(Context context, String storeName, Runnable onConfirm,
                                           DialogInterface.OnClickListener onChooseAnother) {
        // The store name is the title and the message is a fixed question; yes is the positive
        // button, choose another is the negative one, and no cancelable flag is set here.
        return new DialogBuilder(context)
                .setTitle(storeName)
                .setMessage(context.getString(R.string.is_this_the_right_location))
                .setPositiveButton(R.string.yes, (dialog, which) -> onConfirm.run())
                .setNegativeButton(R.string.choose_another, onChooseAnother)
                .show();
    }

    public static void showAlert(Context context, String title, String message, DialogInterface.OnDismissListener onDismiss) {
        // Like showAlert(Context, String, String), but the dismiss listener is passed on; the
        // dialog itself is not returned.
        createTitledDialogWithDismiss(context, title, message, onDismiss);
    }

    /** An error with its title and message in a dialog with an OK button. */
    public static Dialog showErrorDialog(Context context, String title, String message) {
        return createTitledDialog(context, title, message);
    }
}
