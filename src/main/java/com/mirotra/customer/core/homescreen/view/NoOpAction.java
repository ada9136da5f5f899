/*
 * Callback that does nothing and returns Unit. getTitleState's fallback branch stores the shared
 * INSTANCE as the change action, alongside a null label, so TitleContent shows nothing to click.
 */
package com.mirotra.customer.core.homescreen.view;

/* compiled from: HomeScreenTopBar.kt */
final class NoOpAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public final void invokeAction() {
    }

    @Override
    public Object invoke() {
        invokeAction();
        return kotlin.Unit.INSTANCE;
    }

    NoOpAction() {
        super(0);
    }
}
