/*
 * Acts as the body of an Observable that reports an error to the user and turns their choice into
 * a signal for the retry logic: onNext(null) asks for a retry and onError ends the chain. Errors
 * carrying certain POS codes bypass the dialog and are passed straight on. Any other error opens a
 * dialog that offers retry (unless hidden), cancel, and a neutral button. The neutral button opens
 * a second retry dialog, which can lead back to this error dialog.
 */
package com.mirotra.customer.core.common.rx;

import android.app.Dialog;

import com.mirotra.customer.R;
import com.mirotra.customer.core.base.activities.BaseActivity;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.errors.UserCancelRetryAction;
import com.mirotra.customer.core.common.errors.UserIgnoreRetryAction;
import com.mirotra.customer.core.common.helpers.DialogHelper;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.misc.DialogUtils;
import com.mirotra.customer.core.common.misc.ErrorDisplayInfo;
import com.mirotra.customer.core.common.network.errors.PosErrorCode;
import com.mirotra.customer.core.common.network.errors.PosErrorContainer;
import com.mirotra.customer.core.common.utils.StringResources;

import errors.ErrorMessages;
import rx.Observable;
import rx.Subscriber;

class ErrorDialogAction implements Observable.OnSubscribe {

    final boolean hideRetry;
    final boolean altRetryLabel;
    final Throwable error;
    final BaseActivity activity;
    final String prefixMessage;

    ErrorDialogAction(Throwable error, BaseActivity activity, String prefixMessage, boolean hideRetry, boolean altRetryLabel) {
        this.error = error;
        this.activity = activity;
        this.prefixMessage = prefixMessage;
        this.hideRetry = hideRetry;
        this.altRetryLabel = altRetryLabel;
    }

    /**
     * Expects the subscriber to be a Subscriber; any other type fails the cast.
     */
    @Override
    public void call(Object rxSubscriber) {
        Subscriber subscriber = (Subscriber) rxSubscriber;
        handleError(subscriber);
    }

    public void handleError(Subscriber subscriber) {
        Logger.logError(error);

        if (error instanceof PosErrorContainer) {
            // For these four codes no dialog is shown; the original error goes to onError, ending
            // the chain with it.
            if (((PosErrorContainer) error).containsError(PosErrorCode.MIN_DELIVERY_AMOUNT)
                    || ((PosErrorContainer) error).containsError(PosErrorCode.ADDRESS_NOT_IN_DELIVERY_ZONE)
                    || ((PosErrorContainer) error).containsError(PosErrorCode.ORDER_TYPE_NOT_SUPPORTED)
                    || ((PosErrorContainer) error).containsError(PosErrorCode.INVALID_ORDER_TABLE)) {
                subscriber.onError(error);
                return;
            }
        }
        showErrorDialog(subscriber);
    }

    private void showErrorDialog(Subscriber subscriber) {
        // Without an explicit activity, the dialog attaches to whatever activity Application
        // reports as current.
        BaseActivity act = activity == null ? Application.getInstance().getCurrentActivity() : activity;

        ErrorDisplayInfo errorDisplayInfo = ErrorMessages.getErrorDisplayInfo(error, act);

        String message = errorDisplayInfo.message;
        if (prefixMessage != null) {
            // For example, the prefix "Could not save" and the message "Timeout" give "Could not
            // save", a blank line, then "Timeout".
            message = prefixMessage + "\n\n" + message;
        }

        boolean menuErrorMessage = this.error instanceof PosErrorContainer
                && ((PosErrorContainer) this.error).containsError(PosErrorCode.MENU_ITEM_NOT_FOUND);
        if (menuErrorMessage) {
            // This replaces the whole message, prefix included.
            message = StringResources.getString(R.string.error_menu_changed);
        }

        // The neutral button leads to buildRetryDialog without signalling the subscriber. The
        // negative button sends UserCancelRetryAction wrapping the original error, not the error
        // itself.
        DialogUtils.DialogBuilder builder = new DialogUtils.DialogBuilder(act)
                .setNeutralButton(R.string.button_cancel, (dialog, which) -> buildRetryDialog(error, subscriber, altRetryLabel ? R.string.button_try_again_alt : R.string.button_try_again, act))
                .setNegativeButton(R.string.dialog_btn_cancel, (dialog, which) -> subscriber.onError(new UserCancelRetryAction(error)))
                .setCancelable(false)
                .setTitle(errorDisplayInfo.title)
                .setMessage(message);
        if (!hideRetry) {
            final int retryLableResourceID = altRetryLabel ? R.string.button_try_again_alt : R.string.button_try_again;
            builder.setPositiveButton(retryLableResourceID, (dialog, which) -> {
                // Emitting one item is what the retryWhen in RxRetryHelper.resumeWithHandler
                // treats as a request to resubscribe the source.
                subscriber.onNext(null);
            });
        }
        builder.show();
    }

    private Dialog buildRetryDialog(Throwable val, Subscriber subscriber, int retryLabelRes, BaseActivity activity) {
        // One callback fails the chain with UserIgnoreRetryAction. The click listener reopens the
        // error dialog with the same subscriber, so the user can move between the two dialogs.
        return DialogHelper.showRetryDialog(activity,
                retryLabelRes,
                () -> subscriber.onError(new UserIgnoreRetryAction(val)),
                (dialog, which) -> showErrorDialog(subscriber));
    }
}
