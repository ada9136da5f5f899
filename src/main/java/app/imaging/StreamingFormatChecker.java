/*
 * Keeps a list of frames and the last frame time, which is -1 before any frame.
 */
package app.imaging;

import java.util.LinkedList;

import com.google.android.gms.common.internal.GmsLogger;

public class StreamingFormatChecker {
    private static final GmsLogger LOGGER = new GmsLogger("StreamingFormatChecker","");

    private final LinkedList frames = new LinkedList<>();
    private long lastFrameTime = -1;
}
