/*
 * Draws the small label shown on a new/popular category card. It picks the "new" string when
 * categoryId equals the string form of ContainerType.TYPE_NEW_ITEM's container id, and the
 * "popular" string otherwise. The label is emitted at 10 sp with weight 500 in a fixed color
 * resource. The Compose runtime calls it as a two-argument composable lambda (composer, change
 * flags), and it reads no state besides the captured id.
 */
package com.mirotra.customer.core.homescreen.view;

import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import P.TextKt;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import C.PaddingKt;
import androidx.compose.ui.Modifier;

import containers.ContainerType;

import com.mirotra.customer.R;

import d1.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CategoryBadgeContent extends Lambda implements Function2 {
    /**
     * Compared by Intrinsics.areEqual, so a null id or any value other than the new-item id gives
     * the popular label.
     */
    final String categoryId;

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // Generic Function2 entry point: unboxes the change flags, runs the typed invoke, and
        // always returns Unit.
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // This trace key is the same key that the card passes to rememberComposableLambda when
            // it builds this badge.
            ComposerKt.traceEventStart(-1888273029, changed, -1,
                    "com.mirotra.customer.core.homescreen.view.HomeScreenNewPopularCategoryView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreenNewPopularCategoryView.kt:99)");
        }
        String title;
        if (Intrinsics.areEqual(categoryId, String.valueOf(ContainerType.TYPE_NEW_ITEM.getContainerId()))) {
            // Each branch opens its own replace group with a distinct key, so switching between
            // the two labels replaces the group instead of reusing the other branch's slots.
            composer.startReplaceGroup(454755253);
            title = StringResources_androidKt.stringResource(R.string.category_name_new, composer, 6);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(454759249);
            title = StringResources_androidKt.stringResource(R.string.category_name_popular, composer, 6);
            composer.endReplaceGroup();
        }
        long fontSize = TextUnitKt.getSp(10);
        FontWeight fontWeight = FontWeight.Companion.getW500();
        long textColor = ColorResources_androidKt.colorResource(2131100939, composer, 6);
        Modifier.Companion companion = Modifier.Companion;
        float verticalPadding = 4;
        float top = Dp.l(verticalPadding);
        float bottom = Dp.l(verticalPadding);
        float horizontalPadding = 8;
        TextKt.b(title, PaddingKt.l(companion, Dp.l(horizontalPadding), top, Dp.l(horizontalPadding), bottom), textColor, fontSize, null, fontWeight,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131024);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    /**
     * super(2) gives the Lambda base its arity of two, matching the Function2 parameters.
     */
    CategoryBadgeContent(String categoryId) {
        super(2);
        this.categoryId = categoryId;
    }
}
