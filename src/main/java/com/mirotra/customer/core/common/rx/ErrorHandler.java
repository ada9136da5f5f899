package com.mirotra.customer.core.common.rx;

public interface ErrorHandler {

    rb.b_2 handle(Throwable error);
}
