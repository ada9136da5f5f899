/*
 * Exposes one shared composable that supplies the content of the order closed status button.
 * ButtonTextLambda is wrapped by composableLambdaInstance during static initialisation and
 * returned through getLambda1. Run inside a RowScope, it looks up the ok string and the on-primary
 * colour through the composer. It passes both to TextKt.a, with the remaining arguments zero, null
 * or false.
 */
package com.mirotra.customer.core.homescreen.view;

import androidx.compose.foundation.layout.RowScope;
import U.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import com.mirotra.customer.R;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Holds the composable lambda that draws the text of the order closed status button.
public final class OrderClosedStatusSingletons {
    public static final OrderClosedStatusSingletons INSTANCE = new OrderClosedStatusSingletons();
    /**
     * The key 370716967 matches the one traceEventStart receives inside the lambda.
     */
    public static Function3 lambda1 = ComposableLambdaKt.composableLambdaInstance(370716967, false, ButtonTextLambda.INSTANCE);

    public OrderClosedStatusSingletons() {
    }

    public final Function3 getLambda1() {
        return lambda1;
    }

    static final class ButtonTextLambda extends Lambda implements Function3 {

        public static final ButtonTextLambda INSTANCE = new ButtonTextLambda();

        ButtonTextLambda() {
            super(3);
        }

        public final void invoke(RowScope Button, Composer composer, int changed) {
            // A null RowScope throws here, before the composer is touched.
            Intrinsics.checkNotNullParameter(Button, "$this$Button");
            // When the change flags match and the composer is skipping, the group is skipped and
            // the previous text stays in place.
            if ((changed & 81) == 16 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(370716967, changed, -1, "com.mirotra.customer.core.homescreen.view.ComposableSingletons$OrderClosedStatusViewKt.lambda-1.<anonymous> (OrderClosedStatusView.kt:364)");
            }
            // Both the string and the colour are resolved again on every run that does not skip.
            TextKt.a(StringResources_androidKt.stringResource(R.string.ok, composer, 6), null, ColorResources_androidKt.colorResource(R.color.design_default_color_onPrimary, composer, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        @Override // kotlin.jvm.functions.Function3
        public Object invoke(Object rowScope, Object composer, Object changed) {
            // Unboxes the generic Function3 arguments into the typed overload and returns Unit,
            // since the text call produces no result.
            invoke((RowScope) rowScope, (Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }
    }
}
