/*
 * Singleton one-argument function whose invoke returns null for every argument, including null;
 * use INSTANCE rather than new instances.
 */
package com.mirotra.customer.core.profile.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NullIndexFunction extends Lambda implements Function1 {
    public static final NullIndexFunction INSTANCE = new NullIndexFunction();

    public NullIndexFunction() {
        super(1);
    }

    @Override
    public final Void invoke(Object obj) {
        return null;
    }
}
