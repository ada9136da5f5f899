/*
 * Click handler that TitleContent remembers for the change label. On each click it reads the
 * action from the captured TitleState and invokes it, so it runs whichever callback getTitleState
 * chose.
 */
package com.mirotra.customer.core.homescreen.view;

/* compiled from: HomeScreenTopBar.kt */
final class TitleChangeAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final TitleState $this_apply;

    @Override
    public Object invoke() {
        invokeAction();
        return kotlin.Unit.INSTANCE;
    }

    public final void invokeAction() {
        // Reads the action at click time rather than at construction, but the TitleState is
        // immutable, so the result is the same.
        this.$this_apply.getChangeAction().invoke();
    }

    TitleChangeAction(TitleState titleState) {
        super(0);
        this.$this_apply = titleState;
    }
}
