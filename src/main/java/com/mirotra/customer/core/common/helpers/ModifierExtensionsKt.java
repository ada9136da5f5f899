package com.mirotra.customer.core.common.helpers;

import H.g_2;

import W.k_2;
import W.u_2;

import aa.w_2;

import android.graphics.BlurMaskFilter;

import androidx.compose.ui.draw.b_2;
import androidx.compose.ui.Modifier;

import d1.h_2;

import na.q_2;

import q0.m_2;

import r0.N0_2;
import r0.r0_2;

import t0.f_2;

import w.l_2;

/**
 * Compose modifier that draws a blurred rounded shadow behind the content and clips the content to
 * the same corner radius.
 */
public final class ModifierExtensionsKt {
    public static final Modifier customShadow(Modifier modifier, long color, float cornerRadius, float offsetX,
                                              float offsetY, float blurRadius, k_2 composer, int changed,
                                              int defaults) {
        composer.X(-1204196595);
        // Each bit of defaults marks an argument as omitted: bit 1 is color, 2 is corner radius
        // (default 18), 4 and 8 are the offsets (default 0), and 16 is the blur (default 8).
        long shadowColor = (defaults & 1) != 0 ? r0_2.b.a() : color;
        float shadowCornerRadius = (defaults & 2) != 0 ? h_2.l(18) : cornerRadius;
        float shadowOffsetX = (defaults & 4) != 0 ? h_2.l(0) : offsetX;
        float shadowOffsetY = (defaults & 8) != 0 ? h_2.l(0) : offsetY;
        float shadowBlurRadius = (defaults & 16) != 0 ? h_2.l(8) : blurRadius;
        if (u_2.L()) {
            u_2.U(-1204196595, changed, -1,
                         "com.mirotra.customer.core.common.helpers.customShadow (ModifierExtensions.kt:21)");
        }
        // Darker themes get a stronger shadow.
        float alpha = l_2.a(composer, 0) ? 0.09f : 0.04f;
        composer.X(2127679735);
        boolean defaultInvalid = false;
        // Each clause checks the changed bits for one parameter and compares the value only when
        // its stability is unknown; if any input differs, the cached draw block is rebuilt.
        boolean invalid = ((changed & 0x70 ^ 0x30) > 32 && composer.j(shadowColor) || (changed & 0x30) == 32)
                | composer.g(alpha)
                | ((0x70000 & changed ^ 0x30000) > 131072 && composer.g(shadowBlurRadius)
                        || (changed & 0x30000) == 131072)
                | ((changed & 0x1c00 ^ 0xc00) > 2048 && composer.g(shadowOffsetX) || (changed & 0xc00) == 2048)
                | ((0xe000 & changed ^ 0x6000) > 16384 && composer.g(shadowOffsetY) || (changed & 0x6000) == 16384)
                | ((changed & 0x380 ^ 0x180) > 256 && composer.g(shadowCornerRadius)
                        || (changed & 0x180) == 256 ? true : defaultInvalid);
        Object cached = composer.f();
        // Builds the drawer on first composition, when the slot holds the empty marker, or
        // whenever an input changed, then stores it in the slot.
        if (invalid || cached == k_2.a.a()) {
            final long capturedColor = shadowColor;
            final float capturedBlurRadius = shadowBlurRadius;
            final float capturedOffsetX = shadowOffsetX;
            final float capturedOffsetY = shadowOffsetY;
            final float capturedCornerRadius = shadowCornerRadius;
            final class ShadowDrawer extends q_2 implements ma.l_2 {
                ShadowDrawer() {
                    super(1);
                }

                public final void draw(f_2 drawScope) {
                    N0_2 paint = r0.S_2.a();
                    paint.H(r0_2.m(capturedColor, alpha, 0.0f, 0.0f, 0.0f, 14, null));
                    paint.t(true);
                    float blur = capturedBlurRadius;
                    float dx = capturedOffsetX;
                    float dy = capturedOffsetY;
                    float radius = capturedCornerRadius;
                    r0.j0_2 canvas = drawScope.Z0().g();
                    paint.x().setMaskFilter(new BlurMaskFilter(drawScope.V0(blur), BlurMaskFilter.Blur.NORMAL));
                    // The rectangle is grown by the blur radius on every side and shifted by the
                    // offset, so the blur fades out past the content bounds instead of being cut
                    // at the edge.
                    canvas.r(drawScope.V0(dx) - drawScope.V0(blur), drawScope.V0(dy) - drawScope.V0(blur),
                          m_2.i(drawScope.i()) + drawScope.V0(dx) + drawScope.V0(blur),
                          m_2.g(drawScope.i()) + drawScope.V0(dy) + drawScope.V0(blur), drawScope.V0(radius),
                          drawScope.V0(radius), paint);
                }

                @Override
                public Object invoke(Object obj) {
                    draw((f_2) obj);
                    return w_2.a;
                }
            }
            ShadowDrawer shadowDrawer = new ShadowDrawer();
            composer.N(shadowDrawer);
            cached = shadowDrawer;
        }
        ma.l_2 drawBlock = (ma.l_2) cached;
        composer.L();
        // The clip uses the same corner radius, so the content matches the shadow's shape.
        Modifier result = o0.e_2.a(b_2.b(modifier, drawBlock), g_2.c(shadowCornerRadius));
        if (u_2.L()) {
            u_2.T();
        }
        // Closes the outer group opened at the start; every start must have a matching end or
        // composition breaks.
        composer.L();
        return result;
    }
}
