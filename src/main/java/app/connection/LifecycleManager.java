/*
 * Declares what a connection manager offers: passing an ApiMethodImpl to execute and getting one
 * back, reporting whether it is connected, following start and stop, and dumping its state to a
 * writer.
 */
package app.connection;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public interface LifecycleManager {
    com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl execute(com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl task);

    boolean isConnected();

    void onStart();

    void onStop();

    void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);
}
