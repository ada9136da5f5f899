/*
 * Turns a failed Status into an Exception by delegating to ApiExceptionUtil.fromStatus, which is
 * the conversion StatusExceptionMapper callers rely on.
 */
package app.connection;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.internal.StatusExceptionMapper;
import com.google.android.gms.common.internal.ApiExceptionUtil;

public class ExceptionConverter implements StatusExceptionMapper {
    @Override
    public final Exception getException(Status status) {
        return ApiExceptionUtil.fromStatus(status);
    }
}
