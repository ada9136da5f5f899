package app.imaging;

import java.util.LinkedList;

import logging.Logger;

public class StreamingFormatChecker {
    private static final Logger LOGGER = new Logger("StreamingFormatChecker","");

    private final LinkedList frames = new LinkedList<>();
    /**
     * -1 marks that no frame time has been recorded yet.
     */
    private long lastFrameTime = -1;
}
