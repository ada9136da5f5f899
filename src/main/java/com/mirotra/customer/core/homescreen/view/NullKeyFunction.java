package com.mirotra.customer.core.homescreen.view;

// Content type function for the lazy row: every page shares the same (null) type
public final class NullKeyFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final NullKeyFunction INSTANCE = new NullKeyFunction();

    /**
     * The instance carries no state, so the shared INSTANCE can be reused for every list.
     */
    public NullKeyFunction() {
        super(1);
    }

    @Override
    public final Void invoke(Object item) {
        return null;
    }
}
