package errors;

import android.app.Dialog;
import android.app.Dialog;
import android.content.Context;

import androidx.fragment.app.Fragment;
import android.os.Build;
import android.provider.Settings;

import auth.model.TokenResponse;

import com.mirotra.customer.R;
import com.mirotra.customer.core.auth.PosAccount;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.DialogHelper;
import com.mirotra.customer.core.common.helpers.DialogHelper;
import com.mirotra.customer.core.common.misc.ErrorDisplayInfo;
import com.mirotra.customer.core.common.network.errors.PosErrorContainer;

import java.util.UUID;

import response.RefreshTokenResponse;
import rx.Observable;

/**
 * Turns an error into the title and text shown to the user: server errors with their codes'
 * texts, anything else with its own message under a generic title.
 */
public final class ErrorMessages {

    private ErrorMessages() {
    }

    /**
     * The one place where texts are made, and every other method here ends up in it. A
     * PosErrorContainer builds its own title and text. Any other error gets the generic error
     * title.
     */
    public static ErrorDisplayInfo forError(Throwable error, Context context) {
        if (error instanceof PosErrorContainer) {
            return ((PosErrorContainer) error).buildDisplayInfo();
        }
        String message = error != null ? error.getLocalizedMessage() : null;
        // A null error, or one whose message is null or empty, gets the generic "something went
        // wrong" text, so the dialog always has a message.
        if (message == null || message.isEmpty()) {
            message = context.getString(R.string.something_went_wrong);
        }
        return new ErrorDisplayInfo(context.getString(R.string.pos_error_title_error), message);
    }

    public static ErrorDisplayInfo getErrorDisplayInfo(Throwable error, Context context) {
        return forError(error, context);
    }

    /**
     * requireContext throws IllegalStateException when the fragment is not attached. Use the
     * fragment overloads only while it is attached.
     */
    public static ErrorDisplayInfo getErrorInfo(Throwable error, Fragment fragment) {
        return forError(error, fragment.requireContext());
    }

    /**
     * A dialog with the error's title and message, shown.
     */
    public static Dialog errorDialog(Throwable error, Fragment fragment) {
        ErrorDisplayInfo info = forError(error, fragment.requireContext());
        return DialogHelper.createTitledDialog(fragment.requireContext(), info.title, info.message);
    }

    public static Dialog createErrorDialog(Throwable error, Context context) {
        ErrorDisplayInfo info = forError(error, context);
        return DialogHelper.createTitledDialog(context, info.title, info.message);
    }

    public static void showError(Throwable error, Context context) {
        // The Context must be able to host a dialog, that is, an activity. An application context
        // cannot show one.
        createErrorDialog(error, context).show();
    }

    /** Shows the error over the activity on screen. */
    public static void showError(Throwable error) {
        showError(error, Application.getInstance().getCurrentActivity());
    }

    /** A fresh id for a confirmation request. */
    public static UUID newRequestId() {
        // Each call gives a different random id. Keep the value when the same request has to be
        // named again.
        return UUID.randomUUID();
    }

    /** The id the backend knows this device by, for its sessions. */
    public static String getDeviceId() {
        // ANDROID_ID persists across app restarts, but a factory reset changes it.
        return Settings.Secure.getString(Application.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceName() {
        // Manufacturer and model joined by one space. A model that already starts with the
        // manufacturer's name shows it twice.
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /** Trades the stored refresh token for new session tokens and stores them. */
    public static Observable<RefreshTokenResponse> refreshToken() {
        // Nothing runs until subscribed. The tokens are saved in doOnNext, before subscribers see
        // the response. On an error nothing is saved and the error is passed on.
        return Application.getAppComponent().getAuthService().refreshToken(PosAccount.getRefreshToken())
                .doOnNext(response -> PosAccount.saveTokens(new TokenResponse(response.result)));
    }

    /**
     * This method and the ones below only forward to forError, getErrorInfo or errorDialog under
     * other names. A change to the texts belongs in forError.
     */
    public static Dialog createErrorDialog(Throwable error, Fragment fragment) {
        return errorDialog(error, fragment);
    }

    public static ErrorDisplayInfo getErrorMessage(Throwable error, Fragment fragment) {
        return getErrorInfo(error, fragment);
    }

    public static Dialog createDialog(Throwable error, Fragment fragment) {
        return errorDialog(error, fragment);
    }

    public static Dialog fromThrowable(Throwable error, Fragment fragment) {
        return errorDialog(error, fragment);
    }

    public static ErrorDisplayInfo create(Throwable error, Fragment fragment) {
        return getErrorInfo(error, fragment);
    }

    // The title and message of an error, under the names the store, menu and map screens use.
    public static ErrorDisplayInfo parse(Throwable error, Context context) {
        return forError(error, context);
    }

    public static ErrorDisplayInfo parse(Throwable error, Fragment fragment) {
        return getErrorInfo(error, fragment);
    }

    public static ErrorDisplayInfo getMessage(Throwable error, Context context) {
        return forError(error, context);
    }

    public static ErrorDisplayInfo getMessage(Throwable error, Fragment fragment) {
        return getErrorInfo(error, fragment);
    }

    public static ErrorDisplayInfo getMessageFor(Throwable error, Fragment fragment) {
        return getErrorInfo(error, fragment);
    }

    public static ErrorDisplayInfo resolve(Throwable error, Fragment fragment) {
        return getErrorInfo(error, fragment);
    }

    public static ErrorDisplayInfo toMessage(Throwable error, Fragment fragment) {
        return getErrorInfo(error, fragment);
    }

    public static Dialog toDialog(Throwable error, Fragment fragment) {
        return errorDialog(error, fragment);
    }

    /**
     * A call forError(e, null) does not compile, because both the Context and Fragment overloads
     * match. The static type of the second argument picks which one runs.
     */
    public static ErrorDisplayInfo forError(Throwable error, Fragment fragment) {
        return getErrorInfo(error, fragment);
    }

    /** What to show for the error on the fragment's screen (its message), as the order history reads it. */
    public static ErrorDisplayInfo messageFor(Throwable error, Fragment fragment) {
        return getErrorInfo(error, fragment);
    }

    /** The error's title and text, as the SBP payment screen asks for them. */
    public static ErrorDisplayInfo forThrowable(Throwable error, Fragment fragment) {
        return getErrorInfo(error, fragment);
    }

    /** The error's title and text, as the payment screen asks for them. */
    public static ErrorDisplayInfo from(Throwable error, Context context) {
        return forError(error, context);
    }

    /** Shows the error in a dialog over the given screen. */
    public static void show(Throwable error, Context context) {
        showError(error, context);
    }

    /** Records an unexpected error (logged and sent to crash reporting), without showing it. */
    public static void reportError(Throwable error) {
        com.mirotra.customer.core.common.helpers.Logger.logException(error);
    }

    /** Shows the error in a dialog over the fragment's screen. */
    public static void showError(Throwable error, Fragment fragment) {
        showError(error, fragment.requireContext());
    }

    /** Shows the error's message (the store map's failed loads). */
    public static void handleError(Throwable error, android.content.Context context) {
        showError(error, context);
    }
}
