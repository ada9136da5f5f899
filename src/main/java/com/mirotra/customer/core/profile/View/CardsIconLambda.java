/*
 * Draws an icon from a drawable resource, tinted with a color resource and given no content
 * description. The two-argument invoke unboxes the change flags and calls the typed invoke. The
 * typed invoke either returns early or draws the icon between optional trace calls. The one shared
 * instance has no state.
 */
package com.mirotra.customer.core.profile.View;

import U.IconKt;

final class CardsIconLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final CardsIconLambda instance = new CardsIconLambda();

    CardsIconLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Draws a 24 dp icon from a drawable resource, tinted with the same color resource as the
     * birthday row.
     */
    public final void invoke(androidx.compose.runtime.Composer composer, int changed) {
        // A two-argument lambda checks mask 11 rather than 81.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            // As a worked case, changed 2 masks to 2, and a skipping composer returns here;
            // changed 6 also masks to 2, since 4 is not in the mask.
            return;
        }
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(1177137027, changed, -1, "com.mirotra.customer.core.profile.View.ComposableSingletons$CardsViewKt.lambda-1.<anonymous> (CardsView.kt:199)");
        }
        IconKt.a(androidx.compose.ui.res.PainterResources_androidKt.painterResource(2131231080, composer, 6), null,
                C.SizeKt.o(androidx.compose.ui.Modifier.Companion, d1.Dp.l(24)),
                androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100940, composer, 6), composer, 440, 0);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
    }
}
