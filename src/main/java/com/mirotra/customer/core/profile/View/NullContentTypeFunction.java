/*
 * One-argument function that ignores its input and always returns null; INSTANCE is a shared
 * instance so callers need not allocate one.
 */
package com.mirotra.customer.core.profile.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NullContentTypeFunction extends Lambda implements Function1 {
    public static final NullContentTypeFunction INSTANCE = new NullContentTypeFunction();

    public NullContentTypeFunction() {
        super(1);
    }

    @Override
    public final Void invoke(Object obj) {
        return null;
    }
}
