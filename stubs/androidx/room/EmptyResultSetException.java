// Stand-in for androidx.room:room-rxjava2's EmptyResultSetException (not served): a Single query found no row.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
