package errors;

import android.content.Context;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.misc.ErrorDisplayInfo;
import com.mirotra.customer.core.common.network.errors.PosErrorContainer;

/**
 * Turns an error into the title and text shown to the user: server errors with their codes'
 * texts, anything else with its own message under a generic title.
 */
public final class ErrorMessages {

    private ErrorMessages() {
    }

    public static ErrorDisplayInfo forError(Throwable error, Context context) {
        if (error instanceof PosErrorContainer) {
            return ((PosErrorContainer) error).buildDisplayInfo();
        }
        String message = error != null ? error.getLocalizedMessage() : null;
        if (message == null || message.isEmpty()) {
            message = context.getString(R.string.something_went_wrong);
        }
        return new ErrorDisplayInfo(context.getString(R.string.pos_error_title_error), message);
    }

    public static ErrorDisplayInfo getErrorDisplayInfo(Throwable error, Context context) {
        return forError(error, context);
    }
}
