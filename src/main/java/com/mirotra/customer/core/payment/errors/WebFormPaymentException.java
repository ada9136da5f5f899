/*
 * Unchecked exception holding only a caller-supplied message, so throwers need not declare it.
 */
package com.mirotra.customer.core.payment.errors;

public class WebFormPaymentException extends RuntimeException {
    public WebFormPaymentException(String message) {
        super(message);
    }
}
