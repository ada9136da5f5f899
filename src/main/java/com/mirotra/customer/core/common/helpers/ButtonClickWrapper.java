/*
 * Zero-argument Kotlin function wrapping a click callback: invoking it runs the wrapped onClick
 * and returns Unit. ButtonOk remembers one per onClick and hands it to its button.
 */
package com.mirotra.customer.core.common.helpers;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ButtonClickWrapper extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Set once in the constructor; each invoke calls it again.
     */
    final Function0<Unit> onClick;

    @Override
    public Unit invoke() {
        this.invokeOnClick();
        return Unit.INSTANCE;
    }

    public final void invokeOnClick() {
        this.onClick.invoke();
    }

    ButtonClickWrapper(Function0<Unit> onClickListener) {
        super(0);
        this.onClick = onClickListener;
    }
}
