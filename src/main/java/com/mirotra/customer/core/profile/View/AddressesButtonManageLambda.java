/*
 * Provides a button's content as one text with a string and a color read from resources. The
 * generic invoke casts its three arguments and calls the typed invoke. The typed invoke returns
 * early when skipping is allowed, and otherwise draws the text between trace calls that run only
 * while tracing is on. The single instance holds no state.
 */
package com.mirotra.customer.core.profile.View;

import androidx.compose.foundation.layout.RowScope;

import U.TextKt;

final class AddressesButtonManageLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public static final AddressesButtonManageLambda instance = new AddressesButtonManageLambda();

    AddressesButtonManageLambda() {
        super(3);
    }

    /**
     * Button content: one text drawn in a resource color.
     */
    public final void invoke(RowScope button, androidx.compose.runtime.Composer composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(button, "$this$Button");
        // This skip test is the same as in the other three-argument content lambdas.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            // The early return comes before tracing starts, so a skip never leaves a trace start
            // without its end.
            return;
        }
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(1395645475, changed, -1, "com.mirotra.customer.core.profile.View.ComposableSingletons$AddressesButtonViewKt.lambda-2.<anonymous> (AddressesButtonView.kt:216)");
        }
        String text = androidx.compose.ui.res.StringResources_androidKt.stringResource(2131952542, composer, 6);
        TextKt.a(text, null, androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100938, composer, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // A third argument that is not a Number throws ClassCastException; the Unit result carries
        // no data.
        invoke((RowScope) obj, (androidx.compose.runtime.Composer) obj2, ((Number) obj3).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
