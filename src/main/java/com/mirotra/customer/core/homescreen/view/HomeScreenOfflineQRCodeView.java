package com.mirotra.customer.core.homescreen.view;

import C.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SpacerKt;

import H.RoundedCornerShapeKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import P.SurfaceKt;
import P.TextKt;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import W.Updater;

import kotlin.Unit;

import android.graphics.Bitmap;

import androidx.compose.foundation.layout.AspectRatioKt;
import C.PaddingKt;
import C.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import b1.TextAlign;

import com.mirotra.customer.core.common.utils.QrCodeGenerator;

import d1.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.Alignment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.draw.ClipKt;

import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;

import w.ImageKt;

import w0.BitmapPainter;

public final class HomeScreenOfflineQRCodeView {
    /**
     * cardNo is checked for null at once and throws before anything is composed; changed holds the
     * caller's Compose change bits, whose low bits describe cardNo.
     */
    public static final void drawOfflineQrCode(final String cardNo, Composer parentComposer, final int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(cardNo, "cardNo");
        Composer composer = parentComposer.startRestartGroup(-1531171839);
        // When the caller left cardNo's bits unset, the composer compares cardNo with the value it
        // saw last time: 4 marks it changed, 2 unchanged. For example, changed 0 with the same
        // card number as before gives dirty 2.
        if ((changed & 14) == 0) {
            dirty = (composer.changed(cardNo) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The body is skipped only when cardNo is known unchanged (masked value 2) and the
        // composer allows skipping. With dirty 2 the old UI stays. Dirty 4, after a new card
        // number, redraws everything.
        if ((dirty & 11) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1531171839, dirty, -1, "com.mirotra.customer.core.homescreen.view.HomeScreenOfflineQRCodeView (HomeScreenOfflineQRCodeView.kt:32)");
            }
            // The QR code bitmap is remembered and regenerated only when the card number changes
            composer.startReplaceGroup(2036354791);
            // Only the bit pattern 4 counts as a change here, so an unchanged card number reuses
            // the remembered bitmap instead of encoding it again.
            boolean cardNoChanged = (dirty & 14) == 4;
            Object remembered = composer.rememberedValue();
            // The Empty sentinel means nothing has been remembered at this position yet, so the
            // first composition always builds the bitmap even when cardNo counts as unchanged.
            if (cardNoChanged || remembered == Composer.Companion.getEmpty()) {
                // The card number is appended to the fixed prefix exactly as passed, with no
                // trimming or validation.
                remembered = QrCodeGenerator.generateQrCode("ypos://c/" + cardNo, Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            // The cast relies on this slot only ever receiving the generator's result; the bitmap
            // is captured by the surface content below.
            final Bitmap bitmap = (Bitmap) remembered;
            composer.endReplaceGroup();
            // The surface has 17 dp rounded corners and a resource colour. Its content is a
            // remembered composable lambda, so the same lambda instance is reused across
            // recompositions.
            SurfaceKt.a(SizeKt.b(SizeKt.g(Modifier.Companion, 0.0f, 1, null), 1.0f), RoundedCornerShapeKt.c(Dp.l(17)), ColorResources_androidKt.colorResource(2131100984, composer, 6), 0L, null, 0.0f,
                    (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(735710781, true, new Function2() {
                        @Override
                        public final Object invoke(Object obj, Object obj2) {
                            invoke((Composer) obj, ((Number) obj2).intValue());
                            return Unit.INSTANCE;
                        }

                        public final void invoke(Composer cardComposer, int cardChanged) {
                            // Same skip rule as the outer function, applied to the lambda's own
                            // change bits.
                            if ((cardChanged & 11) == 2 && cardComposer.getSkipping()) {
                                cardComposer.skipToGroupEnd();
                                return;
                            }
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(735710781, cardChanged, -1, "com.mirotra.customer.core.homescreen.view.HomeScreenOfflineQRCodeView.<anonymous> (HomeScreenOfflineQRCodeView.kt:47)");
                            }
                            Modifier modifierCompanion = Modifier.Companion;
                            Modifier paddedModifier = PaddingKt.i(SizeKt.e(modifierCompanion, 0.0f, 1, null), Dp.l(16));
                            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
                            Bitmap qrBitmap = bitmap;
                            String cardNumber = cardNo;
                            Composer columnComposer = cardComposer;
                            // Children are centred horizontally. This is followed by the
                            // create-or-reuse sequence for the column node: it is created while
                            // inserting and reused on later passes.
                            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.g(), centerHorizontally, columnComposer, 48);
                            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(columnComposer, 0);
                            CompositionLocalMap localMap = columnComposer.getCurrentCompositionLocalMap();
                            Modifier materializedModifier = ComposedModifierKt.materializeModifier(columnComposer, paddedModifier);
                            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                            Function0 nodeFactory = nodeCompanion.getConstructor();
                            // Compose cannot build nodes without an applier, so composition stops
                            // here in that case.
                            if (columnComposer.getApplier() == null) {
                                ComposablesKt.invalidApplier();
                            }
                            columnComposer.startReusableNode();
                            if (columnComposer.getInserting()) {
                                columnComposer.createNode(nodeFactory);
                            } else {
                                columnComposer.useNode();
                            }
                            Composer nodeComposer = Updater.a(columnComposer);
                            Updater.b(nodeComposer, columnPolicy, nodeCompanion.getSetMeasurePolicy());
                            Updater.b(nodeComposer, localMap, nodeCompanion.getSetResolvedCompositionLocals());
                            Function2 setKeyHash = nodeCompanion.getSetCompositeKeyHash();
                            // The composite key hash is pushed to the node only on insertion or
                            // when it differs from the remembered value, which avoids a redundant
                            // update on every pass.
                            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(keyHash))) {
                                nodeComposer.updateRememberedValue(Integer.valueOf(keyHash));
                                nodeComposer.apply(Integer.valueOf(keyHash), setKeyHash);
                            }
                            Updater.b(nodeComposer, materializedModifier, nodeCompanion.getSetModifier());
                            SpacerKt.Spacer(SizeKt.h(modifierCompanion, Dp.l(10)), cardComposer, 6);
                            // Throws NullPointerException if the generator produced no bitmap, so
                            // a failed encoding fails composition instead of drawing nothing.
                            Intrinsics.checkNotNull(qrBitmap);
                            // The image keeps a 1:1 aspect ratio and uses the surface's 17 dp
                            // corner clip, so the QR code stays square and its corners match the
                            // card.
                            ImageKt.a(BitmapPainter.a(AndroidImageBitmap_androidKt.asImageBitmap(qrBitmap), 0L, 0L, 6, null), "QR Code", ClipKt.clip(AspectRatioKt.aspectRatio(SizeKt.g(modifierCompanion, 0.0f, 1, null), 1.0f, false), RoundedCornerShapeKt.c(Dp.l(17))), null, null, 0.0f, null, cardComposer, 56, 120);
                            SpacerKt.Spacer(SizeKt.h(modifierCompanion, Dp.l(16)), cardComposer, 6);
                            // The string resource takes the card number as its single format
                            // argument; the text is 16 sp, medium weight.
                            TextKt.b(StringResources_androidKt.stringResource(2131952837, new Object[]{cardNumber}, cardComposer, 70), null, ColorResources_androidKt.colorResource(2131099714, cardComposer, 6), TextUnitKt.getSp(16), null, FontWeight.Companion.getMedium(), null, 0L, null, TextAlign.h(TextAlign.b.a()), 0L, 0, false, 0, 0, null, null, cardComposer, 199680, 0, 130514);
                            // Closes the column node opened by startReusableNode; open and close
                            // calls must pair, or later siblings attach to the wrong parent.
                            columnComposer.endNode();
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        }
                    }, composer, 54), composer, 1572870, 56);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing read in this scope can trigger a
        // recomposition; otherwise the callback re-runs this function with its original arguments.
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer restartComposer, int restartChanged) {
                    // Bit 1 is ORed into the caller's flags before they are passed back; Compose
                    // uses this to mark the restarted call as forced.
                    HomeScreenOfflineQRCodeView.drawOfflineQrCode(cardNo, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }
            });
        }
    }
}
