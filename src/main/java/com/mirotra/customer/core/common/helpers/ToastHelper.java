/*
 * Shows toasts through static methods. Resource-id calls pass through showToast(Context, int, int,
 * Object...), which formats the string, and every route ends in showToastMessage, which makes and
 * shows the Toast. On the resource-id route a null Context is replaced by Application's current
 * activity, while showToastMessage does nothing for a null context or an empty message. Failures
 * are logged through Logger, not thrown, and the last toast shown is kept in a static field so
 * cancel() can hide it.
 */
package com.mirotra.customer.core.common.helpers;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.common.application.Application;

public class ToastHelper {

    /**
     * Private, so no instance can be created outside the class.
     */
    private ToastHelper() {
    }

    public static void showIllegalOperationError() {
        // Logs a new RuntimeException, whose stack trace points at this call, then shows a long
        // toast on the current activity.
        Logger.logException(new RuntimeException("Illegal Operation"));
        showLongToast(2131952192);
    }

    public static void showLongToast(int message) {
        // The null context makes showToast fall back to the current activity.
        showLongToast(null, message);
    }

    public static void showLongToast(Context context, int message, Object... args) {
        showToast(context, message, Toast.LENGTH_LONG, args);
    }

    public static void showLongToast(Context context, String s) {
        showToastMessage(context, s, Toast.LENGTH_LONG);
    }

    public static void showLongToastForFragment(BaseFragment fragment, int message) {
        // A null or detached fragment is skipped silently: no toast is shown and nothing is
        // logged.
        if (fragment != null && fragment.isAdded()) {
            showToast(fragment.getActivity(), message, Toast.LENGTH_LONG);
        }
    }

    public static void showLongToastForFragment(BaseFragment fragment, int message, Object... args) {
        if (fragment != null && fragment.isAdded()) {
            showToast(fragment.getActivity(), message, Toast.LENGTH_LONG, args);
        }
    }

    public static void showShortToast(Context context, int message, Object... args) {
        showToast(context, message, Toast.LENGTH_SHORT, args);
    }

    public static void showShortToast(Context context, String s) {
        showToastMessage(context, s, Toast.LENGTH_SHORT);
    }

    public static void showShortToastForFragment(BaseFragment fragment, int message) {
        if (fragment != null && fragment.isAdded()) {
            showToast(fragment.getActivity(), message, Toast.LENGTH_SHORT);
        }
    }

    public static void showShortToastForFragment(BaseFragment fragment, int message, Object... args) {
        if (fragment != null && fragment.isAdded()) {
            showToast(fragment.getActivity(), message, Toast.LENGTH_SHORT, args);
        }
    }

    public static void showToast(Context context, int message, int length, Object... args) {
        if (context == null) {
            context = Application.getInstance().getCurrentActivity();
        }

        try {
            // getString formats args into the resource, so a resource with one placeholder and
            // args [3] shows its text with 3 in place; a missing resource, a bad format or a null
            // fallback context throws and is caught below.
            showToastMessage(context, context.getString(message, args), length);
        } catch (Exception e) {
            Logger.w("safeShowToast failed " + e);
        }
    }

    /** Shows the message as a short toast. */
    public static void showToast(Context context, int message) {
        // Three arguments select the varargs overload with no format args, not this method again.
        showToast(context, message, Toast.LENGTH_SHORT);
    }

    public static void showToastMessage(Context context, String message, int length) {
        try {
            // Both null and "" are dropped without a toast, and only a toast that was actually
            // made is stored in lastToast.
            if (context != null && !TextUtils.isEmpty(message)) {
                (lastToast = Toast.makeText(context, message, length)).show();
            }
        } catch (Exception e) {
            Logger.w("safeShowToast failed " + e);
        }
    }

    public static void showTodoError() {
        Logger.logException(new RuntimeException("Todo call is reached"));
        showLongToast(2131953125);
    }

    public static void showTodoToast(Context context) {
        showShortToast(context, 2131953125);
    }

    /** A short toast, under the name the screens call. */
    public static void show(Context context, String message) {
        showShortToast(context, message);
    }

    public static void show(BaseFragment fragment, int message) {
        showShortToastForFragment(fragment, message);
    }

    public static void showToast(int message) {
        // Uses the long duration and, through the null context, the current activity.
        showLongToast(message);
    }

    /**
     * Written only by showToastMessage and cleared by cancel; being static, it is one slot for all
     * callers, and each new toast replaces the previous one.
     */
    private static Toast lastToast;

    /** Hides the toast shown last, if it is still on screen. */
    public static void cancel() {
        if (lastToast != null) {
            lastToast.cancel();
            // Clearing the field makes a second cancel do nothing.
            lastToast = null;
        }
    }

    public static void showToast(androidx.fragment.app.Fragment fragment, int message) {
        // getContext is null for a detached fragment, and the resource-id route then falls back to
        // the current activity.
        showToast(fragment.getContext(), message);
    }

    /** A short toast with the text. */
    public static void showToast(Context context, String message) {
        showToastMessage(context, message, Toast.LENGTH_SHORT);
    }
}
