/*
 * Fills a button with one text, the choose-car string drawn in a resource color. The
 * three-argument invoke casts its arguments and passes them to content. content either keeps the
 * earlier output or reads both resources and draws the text, wrapped in trace calls only while
 * tracing is on. INSTANCE is shared because the object carries no state.
 */
package com.mirotra.customer.core.order.view;

import androidx.compose.foundation.layout.RowScope;
import P.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.mirotra.customer.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Button content showing the choose-car label in the on-primary color.
 */
final class CustomerCarsViewChooseButtonLambda extends Lambda implements Function3 {
    public static final CustomerCarsViewChooseButtonLambda INSTANCE = new CustomerCarsViewChooseButtonLambda();

    CustomerCarsViewChooseButtonLambda() {
        // The 3 passed up is the number of arguments that invoke accepts.
        super(3);
    }

    public final void content(RowScope rowScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
        // The body is skipped only when the changed flags show no change and the composer is
        // skipping.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            // As a worked case, changed 80 gives 80 & 81 = 80, not 16, so the text is drawn even
            // when the composer could skip.
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // The trace start and end must stay paired; each runs only while tracing is
                // active.
                ComposerKt.traceEventStart(1399705231, changed, -1, "com.mirotra.customer.core.order.view.ComposableSingletons$CustomerCarsViewKt.lambda-1.<anonymous> (CustomerCarsView.kt:104)");
            }
            TextKt.b(StringResources_androidKt.stringResource(R.string.carsView_choose_car_main_button, composer, 6), null, ColorResources_androidKt.colorResource(R.color.colorOnPrimary, composer, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Casting fails with ClassCastException if the arguments are not a RowScope, a Composer
        // and a Number.
        content((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
