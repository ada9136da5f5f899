/*
 * Composes a lazy-list item containing one surface that hosts the points header. invoke unboxes
 * the item scope, composer and change mask and calls renderItem. The surface modifier chain starts
 * with a PaddingKt.m step given 12, then SizeKt.h with a value chosen by the loyalty setting, then
 * the customShadow extension, then SizeKt.g. The surface content is a PointsHistoryHeaderContent
 * built from this item's list, date and PointsInfo.
 */
package com.mirotra.customer.core.profile.View;

import C.PaddingKt;
import C.SizeKt;
import androidx.compose.ui.Modifier;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.ModifierExtensionsKt;
import com.mirotra.customer.core.profile.network.dtos.CustomerPointsItemDto;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Date;
import java.util.List;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.foundation.lazy.LazyItemScope;

import P.SurfaceKt;

import app.profile2.PointsInfo;

import androidx.compose.ui.res.ColorResources_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import d1.Dp;

final class PointsHistoryListItem extends Lambda implements Function3 {
    /**
     * Forwarded unchanged, with the date and info, to each new PointsHistoryHeaderContent.
     */
    final List<CustomerPointsItemDto> items;
    final Date expirationDate;
    final PointsInfo pointsInfo;

    PointsHistoryListItem(List<CustomerPointsItemDto> list, Date date, PointsInfo pointsInfo) {
        super(3);
        this.items = list;
        this.expirationDate = date;
        this.pointsInfo = pointsInfo;
    }


    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        renderItem((LazyItemScope) p0, (Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void renderItem(LazyItemScope itemScope, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // Nothing is recomposed when the mask matches the skip pattern and the composer permits
        // it.
        if (($changed & 81) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-531111096, $changed, -1, "com.mirotra.customer.core.profile.View.PointsHistoryBottomSheetView.<anonymous>.<anonymous> (PointsHistoryBottomSheetView.kt:60)");
        }
        // With expiring points enabled SizeKt.h receives Dp.u(); otherwise it receives a value of
        // 94, so the surface chain differs by that setting alone.
        Modifier surfaceModifier = SizeKt.g(ModifierExtensionsKt.customShadow(SizeKt.h(PaddingKt.m(Modifier.Companion, 0.0f, Dp.l((float) 12), 0.0f, 0.0f, 13, null), Application.getAppComponent().getLoyaltySettings().isExpiringPointsEnabled() ? Dp.u() : Dp.l((float) 94)), 0L, 0.0f, 0.0f, 0.0f, 0.0f, $composer, 0, 31), 0.0f, 1, null);
        // rememberComposableLambda wraps the header content under a fixed key and hands it to
        // SurfaceKt.a as a Function2; the surface is colored with the white color resource.
        SurfaceKt.a(surfaceModifier, null, ColorResources_androidKt.colorResource(R.color.white, $composer, 6), 0L, null, Dp.l((float) 0), (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(266831211, true, new PointsHistoryHeaderContent(this.items, this.expirationDate, this.pointsInfo), $composer, 54), $composer, 1769472, 26);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
