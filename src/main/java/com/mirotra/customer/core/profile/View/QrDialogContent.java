package com.mirotra.customer.core.profile.View;

import android.graphics.Bitmap;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.painter.BitmapPainter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import com.mirotra.customer.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Dialog body: a white box holding the QR image with a caption pinned to its bottom edge.
 */
final class QrDialogContent extends Lambda implements Function2 {
    final Bitmap qrBitmap;
    final String cardNumber;

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // A value of 2 under mask 11 means no change; the content recomposes unless the composer
        // also allows skipping.
        if ((changed & 11) != 2 || !composer.t()) {
            if (ComposerKt.L()) {
                ComposerKt.U(1456682122, changed, -1, "com.mirotra.customer.core.profile.View.QrDialogView.<anonymous>.<anonymous> (QrDialogView.kt:41)");
            }
            Alignment.Companion alignment = Alignment.Companion;
            Alignment center = alignment.e();
            Modifier.Companion modifier = Modifier.Companion;
            final Bitmap display = qrBitmap;
            String targetId = cardNumber;
            Modifier boxModifier = BackgroundKt.b(SizeKt.g(modifier, 0.0f, 1, null), ColorResources_androidKt.a(R.color.white, composer, 6), null, 2, null);
            // Children are centered by default, so the image sits in the middle of the box.
            MeasurePolicy measurePolicy = BoxKt.h(center, false);
            int compositeKeyHash = ComposablesKt.a(composer, 0);
            CompositionLocalMap localMap = composer.I();
            Modifier materializedModifier = ComposedModifierKt.e(composer, boxModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 factory = companion.a();
            // Emitting a layout node requires a UI applier.
            if (composer.v() == null) {
                ComposablesKt.d();
            }
            composer.s();
            // A node is created on first composition and reused after that.
            if (composer.n()) {
                composer.z(factory);
            } else {
                composer.K();
            }
            Composer updater = Updater.a(composer);
            Updater.b(updater, measurePolicy, companion.e());
            Updater.b(updater, localMap, companion.g());
            Function2 setCompositeKeyHash = companion.b();
            // The key hash is written only for a new node or one whose stored hash differs.
            if (updater.n() || !Intrinsics.areEqual(updater.f(), compositeKeyHash)) {
                updater.N(compositeKeyHash);
                updater.B(compositeKeyHash, setCompositeKeyHash);
            }
            Updater.b(updater, materializedModifier, companion.f());
            BoxScope boxScope = BoxScopeInstance.INSTANCE;
            // Throws if the bitmap is null, so a failed QR render stops composition at this point.
            Intrinsics.checkNotNull(display);
            // The QR image is fixed at 360 dp square, whatever the dialog size.
            ImageKt.a(new BitmapPainter(AndroidImageBitmap_androidKt.c(display), 0L, 0L, 6, null), "qr", SizeKt.o(modifier, Dp.l(360)), null, null, 0.0f, null, composer, 440, 120);
            // Bottom-center alignment overrides the box's center alignment for the caption only.
            Modifier qrModifier = PaddingKt.i(boxScope.b(modifier, alignment.b()), PrimitiveResources_androidKt.a(R.dimen.offset_m, composer, 6));
            // Caption text is the localized label, a space, then the card number.
            TextKt.a(StringResources_androidKt.a(R.string.profile_qr_code_phone, composer, 6) + " " + targetId, qrModifier, ColorResources_androidKt.a(R.color.dark, composer, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131064);
            composer.U();
            if (ComposerKt.L()) {
                ComposerKt.T();
                return;
            }
            return;
        }
        composer.A();
    }

    QrDialogContent(Bitmap qrBitmap, String cardNumber) {
        super(2);
        this.qrBitmap = qrBitmap;
        this.cardNumber = cardNumber;
    }
}
