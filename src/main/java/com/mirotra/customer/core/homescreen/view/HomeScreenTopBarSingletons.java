/*
 * Exposes one shared composable for the home screen top bar's navigation icon.
 * NavigationIconLambda is wrapped by composableLambdaInstance during static initialisation and
 * stored in lambda1, which both getLambda1 and getNavigationIconLambda return. When run, the
 * lambda reads a colour resource through the composer and passes the filled menu icon, a
 * description and that tint to IconKt.b.
 */
package com.mirotra.customer.core.homescreen.view;

import U.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import kotlin.Unit;
import com.mirotra.customer.R;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Holds the composable lambda that draws the top bar's navigation icon.
public final class HomeScreenTopBarSingletons {
    public static final HomeScreenTopBarSingletons INSTANCE = new HomeScreenTopBarSingletons();
    /**
     * The key 1411584217 is the same one the lambda passes to traceEventStart.
     */
    public static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(1411584217, false, NavigationIconLambda.INSTANCE);

    public HomeScreenTopBarSingletons() {
    }

    public final Function2 getLambda1() {
        return lambda1;
    }

    static final class NavigationIconLambda extends Lambda implements Function2 {

        public static final NavigationIconLambda INSTANCE = new NavigationIconLambda();

        NavigationIconLambda() {
            super(2);
        }

        public final void invoke(Composer composer, int changed) {
            // When the change flags match and the composer is skipping, the group ends early and
            // the earlier output is kept, so neither the resource lookup nor the icon call runs.
            if ((changed & 11) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1411584217, changed, -1, "com.mirotra.customer.core.homescreen.view.ComposableSingletons$HomeScreenTopBarKt.lambda-1.<anonymous> (HomeScreenTopBar.kt:181)");
            }
            // The tint is read through the composer on every run that does not skip.
            long tint = ColorResources_androidKt.colorResource(R.color.btn_blue_material_background, composer, 6);
            IconKt.b(androidx.compose.material.icons.filled.MenuKt.getMenu(androidx.compose.material.icons.Icons.Filled.INSTANCE), "Navigation Icon", null, tint, composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        @Override // kotlin.jvm.functions.Function2
        public Object invoke(Object composer, Object changed) {
            // Bridges the untyped Function2 call to the typed overload: the flags arrive boxed as
            // a Number, and Unit is returned because the lambda yields no value.
            invoke((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }
    }

    /** The instance, under the name the top bar reads it by. */
    public static final HomeScreenTopBarSingletons instance = INSTANCE;

    /** The menu icon lambda (lambda1), under the name the top bar calls. */
    public final Function2 getNavigationIconLambda() {
        return lambda1;
    }
}
