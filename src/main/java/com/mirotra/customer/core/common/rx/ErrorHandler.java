package com.mirotra.customer.core.common.rx;

/**
 * Maps an error to an Observable whose first item triggers a retry.
 */
public interface ErrorHandler {

    rx.Observable handle(Throwable error);
}
