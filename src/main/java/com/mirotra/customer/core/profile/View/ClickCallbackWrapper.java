/*
 * Adapts a stored no-argument callback to a Function0 that returns Unit: invoke runs onClick
 * through runCallback, then returns Unit.INSTANCE. A null callback throws NullPointerException
 * only when invoked.
 */
package com.mirotra.customer.core.profile.View;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class ClickCallbackWrapper extends Lambda implements Function0 {
    final Function0 onClick;


    @Override
    public Object invoke() {
        runCallback();
        return Unit.INSTANCE;
    }

    public final void runCallback() {
        Function0 finalOnRowClick = this.onClick;
        finalOnRowClick.invoke();
    }

    ClickCallbackWrapper(Function0 function0) {
        super(0);
        this.onClick = function0;
    }
}
