/*
 * Picks what to show for a promo picture. A non-null ImageBitmap goes to ImageKt.b with
 * ContentScale Crop and a modifier clipped by RoundedCornerShapeKt.c(10) over SizeKt.o(68). A null
 * bitmap falls back to the ic_gift drawable, tinted gray_dark, labelled "Gift Icon" and sized from
 * 68. There is no skip branch, so each call runs exactly one of the two groups.
 */
package com.mirotra.customer.core.homescreen.view;

import H.RoundedCornerShapeKt;

import androidx.compose.ui.layout.ContentScale;

import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;

import P.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import C.SizeKt;
import androidx.compose.ui.Modifier;

import com.mirotra.customer.R;

import d1.Dp;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.draw.ClipKt;

import androidx.compose.ui.graphics.ImageBitmap;

import w.ImageKt;

import kotlin.Unit;

final class HomeScreenPersonalPromoLambda extends Lambda implements Function3 {
    public static final HomeScreenPersonalPromoLambda INSTANCE = new HomeScreenPersonalPromoLambda();

    HomeScreenPersonalPromoLambda() {
        super(3);
    }

    /**
     * A null first argument survives the cast to ImageBitmap and selects the icon branch.
     */
    @Override
    public Object invoke(Object bitmap, Object composer, Object changed) {
        invoke((ImageBitmap) bitmap, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(ImageBitmap imageBitmap, Composer composer, int i) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2019285399, i, -1, "com.mirotra.customer.core.homescreen.view.ComposableSingletons$HomeScreenPersonalPromoViewKt.lambda-1.<anonymous> (HomeScreenPersonalPromoView.kt:474)");
        }
        if (imageBitmap != null) {
            // Each branch sits in its own replaceable group with a distinct key (323190453 and
            // 323628917). Switching between image and icon therefore replaces the group instead of
            // reusing the other branch's slots.
            composer.startReplaceableGroup(323190453);
            ImageKt.b(imageBitmap, null, ClipKt.clip(SizeKt.o(Modifier.Companion, Dp.l(68)), RoundedCornerShapeKt.c(Dp.l(10))), null, ContentScale.Companion.getCrop(), 0.0F, null, 0, composer, 24632, 232);
            composer.endReplaceableGroup();
        } else {
            // This is the fallback for a null bitmap: the gift drawable gets a gray_dark tint; 440
            // and 0 are the masks passed to IconKt.a.
            composer.startReplaceableGroup(323628917);
            IconKt.a(PainterResources_androidKt.painterResource(R.drawable.ic_gift, composer, 6), "Gift Icon", SizeKt.o(Modifier.Companion, Dp.l(68)), ColorResources_androidKt.colorResource(R.color.gray_dark, composer, 6), composer, 440, 0);
            composer.endReplaceableGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
