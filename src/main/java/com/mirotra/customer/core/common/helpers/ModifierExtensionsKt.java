/*
 * Draws a soft, rounded shadow behind a Compose modifier chain. customShadow fills the arguments
 * the caller left out from the defaults bit mask and picks the alpha from the system theme. It
 * then keeps a draw block remembered in the composer, rebuilt only when an input changed. The
 * block paints a blurred round rect behind the content, and the chain is then clipped with a shape
 * of the same corner radius. Composer groups and tracing are opened and closed in matching pairs.
 */
package com.mirotra.customer.core.common.helpers;

import H.RoundedCornerShapeKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import android.graphics.BlurMaskFilter;

import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.Modifier;

import d1.Dp;

import kotlin.jvm.internal.Lambda;

import q0.Size;

import androidx.compose.ui.graphics.Paint;
import r0.Color;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import androidx.compose.foundation.DarkThemeKt;

public final class ModifierExtensionsKt {
    public static final Modifier customShadow(Modifier modifier, long color, float cornerRadius, float offsetX,
                                              float offsetY, float blurRadius, Composer composer, int changed,
                                              int defaults) {
        // Must be matched by the endReplaceGroup at the end; the method has no early return, so
        // every path closes it.
        composer.startReplaceGroup(-1204196595);
        // Each bit of defaults marks one argument the caller left out: 1 color, 2 corner radius, 4
        // offsetX, 8 offsetY, 16 blur. With defaults 18, only the radius and the blur take the
        // Dp.l values.
        long shadowColor = (defaults & 1) != 0 ? Color.b.a() : color;
        float shadowCornerRadius = (defaults & 2) != 0 ? Dp.l(18) : cornerRadius;
        float shadowOffsetX = (defaults & 4) != 0 ? Dp.l(0) : offsetX;
        float shadowOffsetY = (defaults & 8) != 0 ? Dp.l(0) : offsetY;
        float shadowBlurRadius = (defaults & 16) != 0 ? Dp.l(8) : blurRadius;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1204196595, changed, -1,
                         "com.mirotra.customer.core.common.helpers.customShadow (ModifierExtensions.kt:21)");
        }
        // Darker themes get a stronger shadow.
        float alpha = DarkThemeKt.isSystemInDarkTheme(composer, 0) ? 0.09f : 0.04f;
        composer.startReplaceGroup(2127679735);
        boolean defaultInvalid = false;
        // Three bits of changed per argument decide whether composer.changed is asked. For the
        // color, bits 0x70 equal to 0 give 0x30 > 32, so it is asked. 0x20 gives (changed & 0x30)
        // == 32, which counts as changed. 0x10 counts as unchanged.
        boolean invalid = ((changed & 0x70 ^ 0x30) > 32 && composer.changed(shadowColor) || (changed & 0x30) == 32)
                | composer.changed(alpha)
                | ((0x70000 & changed ^ 0x30000) > 131072 && composer.changed(shadowBlurRadius)
                        || (changed & 0x30000) == 131072)
                | ((changed & 0x1c00 ^ 0xc00) > 2048 && composer.changed(shadowOffsetX) || (changed & 0xc00) == 2048)
                | ((0xe000 & changed ^ 0x6000) > 16384 && composer.changed(shadowOffsetY) || (changed & 0x6000) == 16384)
                | ((changed & 0x380 ^ 0x180) > 256 && composer.changed(shadowCornerRadius)
                        || (changed & 0x180) == 256 ? true : defaultInvalid);
        Object cached = composer.rememberedValue();
        // Rebuilds on the first composition, when the slot is empty, or on any change. The drawer
        // captures fixed copies, so a stale cache would keep drawing old values.
        if (invalid || cached == Composer.Companion.getEmpty()) {
            final long capturedColor = shadowColor;
            final float capturedBlurRadius = shadowBlurRadius;
            final float capturedOffsetX = shadowOffsetX;
            final float capturedOffsetY = shadowOffsetY;
            final float capturedCornerRadius = shadowCornerRadius;
            final class ShadowDrawer extends Lambda implements kotlin.jvm.functions.Function1 {
                ShadowDrawer() {
                    super(1);
                }

                public final void draw(DrawScope drawScope) {
                    Paint paint = androidx.compose.ui.graphics.AndroidPaint_androidKt.Paint();
                    r0.Paint.H(paint, Color.m(capturedColor, alpha, 0.0f, 0.0f, 0.0f, 14, null));
                    paint.setAntiAlias(true);
                    float blur = capturedBlurRadius;
                    float dx = capturedOffsetX;
                    float dy = capturedOffsetY;
                    float radius = capturedCornerRadius;
                    androidx.compose.ui.graphics.Canvas canvas = drawScope.getDrawContext().getCanvas();
                    // NORMAL blur spreads both inside and outside the rect's edge, with the blur
                    // radius taken from V0 of the blur value.
                    paint.asFrameworkPaint().setMaskFilter(new BlurMaskFilter(d1.DensityKt.V0(drawScope, blur), BlurMaskFilter.Blur.NORMAL));
                    // The rect grows by the blur on each side and shifts by the offsets. With V0
                    // results of blur 8, dx 0 and dy 4, and Size terms of 100 and 50, it runs from
                    // (-8, -4) to (108, 62).
                    canvas.drawRoundRect(d1.DensityKt.V0(drawScope, dx) - d1.DensityKt.V0(drawScope, blur), d1.DensityKt.V0(drawScope, dy) - d1.DensityKt.V0(drawScope, blur),
                          Size.i(t0.DrawScope.i(drawScope)) + d1.DensityKt.V0(drawScope, dx) + d1.DensityKt.V0(drawScope, blur),
                          Size.g(t0.DrawScope.i(drawScope)) + d1.DensityKt.V0(drawScope, dy) + d1.DensityKt.V0(drawScope, blur), d1.DensityKt.V0(drawScope, radius),
                          d1.DensityKt.V0(drawScope, radius), paint);
                }

                @Override
                public Object invoke(Object obj) {
                    draw((DrawScope) obj);
                    return Unit.INSTANCE;
                }
            }
            ShadowDrawer shadowDrawer = new ShadowDrawer();
            composer.updateRememberedValue(shadowDrawer);
            cached = shadowDrawer;
        }
        kotlin.jvm.functions.Function1 drawBlock = (kotlin.jvm.functions.Function1) cached;
        composer.endReplaceGroup();
        // drawBehind comes before clip in the chain, so the shadow is not cut by the clip, which
        // applies to the content after it.
        Modifier result = androidx.compose.ui.draw.ClipKt.clip(DrawModifierKt.drawBehind(modifier, drawBlock), RoundedCornerShapeKt.c(shadowCornerRadius));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return result;
    }
}
