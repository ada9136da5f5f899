package app.connection;

import com.google.android.gms.common.api.Status;

import support.StatusExceptions;

/**
 * Maps a Status to an exception by delegating to StatusExceptions.
 */
public class ExceptionConverter implements ExceptionMapper {
    @Override
    public final Exception convert(Status status) {
        return StatusExceptions.toException(status);
    }
}
