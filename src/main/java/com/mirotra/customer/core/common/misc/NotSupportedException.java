/*
 * Unchecked exception for unsupported operations, thrown with or without a message; callers need
 * not declare it.
 */
package com.mirotra.customer.core.common.misc;

public class NotSupportedException extends RuntimeException {

    public NotSupportedException(String detailMessage) {
        super(detailMessage);
    }

    public NotSupportedException() {
        super();
    }
}
