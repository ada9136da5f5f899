package com.mirotra.customer.core.homescreen.view;

import C.Arrangement;
import C.ColumnKt;
import C.SpacerKt;

import H.RoundedCornerShapeKt;

import H0.MeasurePolicy;

import J0.ComposeUiNode;

import M0.ColorResources_androidKt;
import M0.StringResources_androidKt;

import P.M0_2;
import P.TextKt;

import V0.FontWeight;

import W.ComposablesKt;
import W.Composer;
import W.ComposerKt;
import W.CompositionLocalMap;
import W.RecomposeScopeImplKt;
import W.ScopeUpdateScope;
import W.Updater;

import aa.Unit;

import android.graphics.Bitmap;

import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import b1.TextAlign;

import com.mirotra.customer.core.common.utils.QrCodeGenerator;

import d1.Dp;
import d1.TextUnitKt;

import e0.ComposableLambdaKt;

import k0.Alignment;

import ma.Function0;
import ma.Function2;

import na.Intrinsics;

import o0.ClipKt;

import r0.AndroidImageBitmap_androidKt;

import w.ImageKt;

import w0.BitmapPainter;

/**
 * Compose-rendered card for offline use: a QR code for the card number above a caption that
 * formats that same number.
 */
public final class HomeScreenOfflineQRCodeView {
    /**
     * The changed bitmask is supplied by the caller. Its lowest three bits describe cardNo: 4
     * means it differs from the previous call, and 0 means it has not been checked yet.
     */
    public static final void drawOfflineQrCode(final String cardNo, Composer parentComposer, final int changed) {
        int dirty;
        Intrinsics.h(cardNo, "cardNo");
        Composer composer = parentComposer.q(-1531171839);
        // When the caller did not classify cardNo, the composer compares it with the stored value,
        // which sets 4 (changed) or 2 (same).
        if ((changed & 14) == 0) {
            dirty = (composer.W(cardNo) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Only a 2 in these bits (cardNo unchanged) can skip, and only when the composer also
        // allows skipping. Otherwise the whole card is re-emitted.
        if ((dirty & 11) != 2 || !composer.t()) {
            if (ComposerKt.L()) {
                ComposerKt.U(-1531171839, dirty, -1, "com.mirotra.customer.core.homescreen.view.HomeScreenOfflineQRCodeView (HomeScreenOfflineQRCodeView.kt:32)");
            }
            // The QR code bitmap is remembered and regenerated only when the card number changes
            composer.X(2036354791);
            boolean cardNoChanged = (dirty & 14) == 4;
            Object remembered = composer.f();
            // The QR code is rebuilt on the first composition (empty slot) or when cardNo changed.
            // Every other pass reuses the stored bitmap, so the generator does not run on each
            // recomposition.
            if (cardNoChanged || remembered == Composer.a.a()) {
                remembered = QrCodeGenerator.generate("ypos://c/" + cardNo, Boolean.FALSE);
                composer.N(remembered);
            }
            // This cast assumes the slot only ever holds the generator's Bitmap. Nothing else is
            // stored between X and L here.
            final Bitmap bitmap = (Bitmap) remembered;
            composer.L();
            // The card fills the width with a 1:1 aspect ratio and 17dp rounded corners, so its
            // height equals its width.
            M0_2.a(SizeKt.b(SizeKt.g(Modifier.a_5, 0.0f, 1, null), 1.0f), RoundedCornerShapeKt.c(Dp.l(17)), ColorResources_androidKt.a(2131100984, composer, 6), 0L, null, 0.0f,
                    ComposableLambdaKt.e(735710781, true, new Function2() {
                        @Override
                        public final Object invoke(Object obj, Object obj2) {
                            invoke((Composer) obj, ((Number) obj2).intValue());
                            return Unit.a;
                        }

                        public final void invoke(Composer cardComposer, int cardChanged) {
                            // The content lambda can be skipped when its parent state is
                            // unchanged.
                            if ((cardChanged & 11) == 2 && cardComposer.t()) {
                                cardComposer.A();
                                return;
                            }
                            if (ComposerKt.L()) {
                                ComposerKt.U(735710781, cardChanged, -1, "com.mirotra.customer.core.homescreen.view.HomeScreenOfflineQRCodeView.<anonymous> (HomeScreenOfflineQRCodeView.kt:47)");
                            }
                            Modifier modifierCompanion = Modifier.a_5;
                            Modifier paddedModifier = PaddingKt.i(SizeKt.e(modifierCompanion, 0.0f, 1, null), Dp.l(16));
                            Alignment.Horizontal centerHorizontally = Alignment.a.g();
                            Bitmap qrBitmap = bitmap;
                            String cardNumber = cardNo;
                            Composer columnComposer = cardComposer;
                            // A column with centred children, padded 16dp inside the card.
                            MeasurePolicy columnPolicy = ColumnKt.a(Arrangement.a.g(), centerHorizontally, columnComposer, 48);
                            int keyHash = ComposablesKt.a(columnComposer, 0);
                            CompositionLocalMap localMap = columnComposer.I();
                            Modifier materializedModifier = ComposedModifierKt.e(columnComposer, paddedModifier);
                            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.h0;
                            Function0 nodeFactory = nodeCompanion.a();
                            // A node may only be emitted inside an applier-backed composition, and
                            // this check fails fast otherwise.
                            if (columnComposer.v() == null) {
                                ComposablesKt.d();
                            }
                            columnComposer.s();
                            // On first insertion, the node is created from the factory. On
                            // recomposition, the existing node is reused.
                            if (columnComposer.n()) {
                                columnComposer.z(nodeFactory);
                            } else {
                                columnComposer.K();
                            }
                            Composer nodeComposer = Updater.a(columnComposer);
                            Updater.b(nodeComposer, columnPolicy, nodeCompanion.e());
                            Updater.b(nodeComposer, localMap, nodeCompanion.g());
                            Function2 setKeyHash = nodeCompanion.b();
                            // The compound key hash is written to the node only when it is new or
                            // differs, which avoids redundant node updates.
                            if (nodeComposer.n() || !Intrinsics.c(nodeComposer.f(), Integer.valueOf(keyHash))) {
                                nodeComposer.N(Integer.valueOf(keyHash));
                                nodeComposer.B(Integer.valueOf(keyHash), setKeyHash);
                            }
                            Updater.b(nodeComposer, materializedModifier, nodeCompanion.f());
                            SpacerKt.a(SizeKt.h(modifierCompanion, Dp.l(10)), cardComposer, 6);
                            // This fails with an exception if the generator returned null, rather
                            // than drawing an empty image.
                            Intrinsics.e(qrBitmap);
                            // The image is clipped with the same 17dp radius as the card and kept
                            // square at full width.
                            ImageKt.a(new BitmapPainter(AndroidImageBitmap_androidKt.c(qrBitmap), 0L, 0L, 6, null), "QR Code", ClipKt.a(AspectRatioKt.b(SizeKt.g(modifierCompanion, 0.0f, 1, null), 1.0f, false, 2, null), RoundedCornerShapeKt.c(Dp.l(17))), null, null, 0.0f, null, cardComposer, 56, 120);
                            SpacerKt.a(SizeKt.h(modifierCompanion, Dp.l(16)), cardComposer, 6);
                            // The caption string resource is formatted with the raw card number,
                            // centred, at 16sp.
                            TextKt.b(StringResources_androidKt.b(2131952837, new Object[]{cardNumber}, cardComposer, 70), null, ColorResources_androidKt.a(2131099714, cardComposer, 6), TextUnitKt.f(16), null, FontWeight.b.c(), null, 0L, null, TextAlign.h(TextAlign.b.a()), 0L, 0, false, 0, 0, null, null, cardComposer, 199680, 0, 130514);
                            // This closes the column node opened by s() above. The start and end
                            // calls must stay balanced.
                            columnComposer.U();
                            if (ComposerKt.L()) {
                                ComposerKt.T();
                            }
                        }
                    }, composer, 54), composer, 1572870, 56);
            if (ComposerKt.L()) {
                ComposerKt.T();
            }
        } else {
            composer.A();
        }
        // The restart lambda lets Compose re-run just this function with the same cardNo when it
        // is invalidated.
        ScopeUpdateScope updateScope = composer.x();
        if (updateScope != null) {
            updateScope.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.a;
                }

                public final void invoke(Composer restartComposer, int restartChanged) {
                    // Bit 1 is forced on to mark the call as a recomposition of the same group.
                    HomeScreenOfflineQRCodeView.drawOfflineQrCode(cardNo, restartComposer, RecomposeScopeImplKt.a(changed | 1));
                }
            });
        }
    }
}
