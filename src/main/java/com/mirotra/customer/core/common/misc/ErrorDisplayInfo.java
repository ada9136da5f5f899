package com.mirotra.customer.core.common.misc;

/**
 * What an error dialog shows: a title and the message under it.
 */
public class ErrorDisplayInfo {
    public final String title;
    public final String message;

    public ErrorDisplayInfo(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the message, the same as getMessage. Neither getter returns the title.
     */
    public String getText() {
        return getMessage();
    }
}
