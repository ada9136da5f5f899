/*
 * Fills the dialog surface with a centered box that draws the QR bitmap and a label followed by
 * the card number, pinned to the bottom center. QrDialog creates this content lambda with the
 * bitmap and card number it built, and they stay in two fields for every composition. The body
 * emits one box node whose children are the image and the text. It is skipped when the flags allow
 * it and nothing changed.
 */
package com.mirotra.customer.core.profile.View;

import android.graphics.Bitmap;

import w.BackgroundKt;
import w.ImageKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import C.PaddingKt;
import C.SizeKt;
import U.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import W.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import w0.BitmapPainter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import d1.Dp;

import com.mirotra.customer.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class QrDialogContent extends Lambda implements Function2 {
    /**
     * Set once in the constructor from QrCodeUtils.createQrBitmap. It may be null, which the body
     * rejects before drawing.
     */
    final Bitmap qrBitmap;
    /**
     * The card number shown after the label. It is the same string that was appended to the QR
     * payload.
     */
    final String cardNumber;

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The body runs unless the flags masked by 11 equal 2 and the Composer may skip. In that
        // case it falls through to skipToGroupEnd.
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1456682122, changed, -1, "com.mirotra.customer.core.profile.View.QrDialogView.<anonymous>.<anonymous> (QrDialogView.kt:41)");
            }
            Alignment.Companion alignment = Alignment.Companion;
            Alignment center = alignment.getCenter();
            Modifier.Companion modifier = Modifier.Companion;
            final Bitmap display = qrBitmap;
            String targetId = cardNumber;
            // White background over the whole box. The box's children are placed by the center
            // alignment given to its measure policy.
            Modifier boxModifier = BackgroundKt.b(SizeKt.g(modifier, 0.0f, 1, null), ColorResources_androidKt.colorResource(R.color.white, composer, 6), null, 2, null);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, boxModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 factory = companion.getConstructor();
            // Without an applier, invalidApplier is called before any node is created.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Creates the box node on first composition and reuses it afterwards. The image and
            // the text below are its children until endNode.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.a(composer);
            Updater.b(updater, measurePolicy, companion.getSetMeasurePolicy());
            Updater.b(updater, localMap, companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
            // Pushes the key hash only on insertion or when it differs from the remembered value.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setCompositeKeyHash);
            }
            Updater.b(updater, materializedModifier, companion.getSetModifier());
            BoxScope boxScope = BoxScopeInstance.INSTANCE;
            // Throws if the bitmap is null, so a failed QR render stops here rather than inside
            // the image call.
            Intrinsics.checkNotNull(display);
            // The image's content description is "qr", and its size value 360 is passed through
            // SizeKt.o.
            ImageKt.a(BitmapPainter.a(AndroidImageBitmap_androidKt.asImageBitmap(display), 0L, 0L, 6, null), "qr", SizeKt.o(modifier, Dp.l(360)), null, null, 0.0f, null, composer, 440, 120);
            // boxScope.align places the label at the bottom center instead of the box's default
            // center. The R.dimen.offset_m dimension sets its inset.
            Modifier qrModifier = PaddingKt.i(boxScope.align(modifier, alignment.getBottomCenter()), PrimitiveResources_androidKt.dimensionResource(R.dimen.offset_m, composer, 6));
            // The label is the profile_qr_code_phone string, a space, and the card number. For
            // card 1234 it ends in " 1234".
            TextKt.a(StringResources_androidKt.stringResource(R.string.profile_qr_code_phone, composer, 6) + " " + targetId, qrModifier, ColorResources_androidKt.colorResource(R.color.dark, composer, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131064);
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                // Both branches return. This one closes the trace first.
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    QrDialogContent(Bitmap qrBitmap, String cardNumber) {
        super(2);
        this.qrBitmap = qrBitmap;
        this.cardNumber = cardNumber;
    }
}
