/*
 * Shows a dialog holding a QR code for a card number, or nothing when show is false. The change
 * state of each argument is folded into the flag word i. The body is skipped only when all three
 * arguments are unchanged and the Composer allows skipping. Otherwise a QR bitmap is built from a
 * fixed prefix plus the card number and, when show is true, a Dialog is opened whose content is a
 * white rounded Surface hosting QrDialogContent. onClose is given to the Dialog as its dismiss
 * callback, and the restart scope reruns the function with the same three values.
 */
package com.mirotra.customer.core.profile.View;

import android.graphics.Bitmap;

import w.BackgroundKt;
import C.SizeKt;
import H.RoundedCornerShapeKt;
import U.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.window.AndroidDialog_androidKt;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.utils.QrCodeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QrDialog {
    public static final void qrDialogView(boolean show, String cardNumber, Function0 onClose, Composer composer, int changed) {
        int i;
        Intrinsics.checkNotNullParameter(cardNumber, "cardNumber");
        Intrinsics.checkNotNullParameter(onClose, "onClose");
        Composer restartable = composer.startRestartGroup(-866884873);
        // The bits under mask 14 carry the state of show: 4 when the Composer sees a new value, 2
        // when it is equal. If the caller has already filled these bits, they are kept as given.
        if ((changed & 14) == 0) {
            i = (restartable.changed(show) ? 4 : 2) | changed;
        } else {
            i = changed;
        }
        // cardNumber follows the same scheme under mask 112 (32 changed, 16 same), and onClose
        // under mask 896 (256 for a new instance, 128 for the same one).
        if ((changed & 112) == 0) {
            i |= restartable.changed(cardNumber) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            i |= restartable.changedInstance(onClose) ? 256 : 128;
        }
        // 146 is 2+16+128, the "same" pattern for all three slots. For example, if show flips, i
        // holds 4, so i & 731 is not 146 and the body runs again.
        if ((i & 731) != 146 || !restartable.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-866884873, i, -1, "com.mirotra.customer.core.profile.View.QrDialogView (QrDialogView.kt:27)");
            }
            Bitmap qrBitmap = QrCodeUtils.createQrBitmap("ypos://c/" + cardNumber, Boolean.FALSE);
            if (show) {
                final class DialogSurfaceLambda extends Lambda implements Function2 {
                    @Override
                    public Object invoke(Object composerArg, Object changedArg) {
                        invoke((Composer) composerArg, ((Number) changedArg).intValue());
                        return Unit.INSTANCE;
                    }

                    public final void invoke(Composer dialogComposer, int flags) {
                        // The surface is skipped when its flags masked by 11 equal 2 and the
                        // Composer allows skipping. The earlier output is kept.
                        if ((flags & 11) == 2 && dialogComposer.getSkipping()) {
                            dialogComposer.skipToGroupEnd();
                            return;
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-874116603, flags, -1, "com.mirotra.customer.core.profile.View.QrDialogView.<anonymous> (QrDialogView.kt:32)");
                        }
                        // The background and the surface both use corners sized by
                        // R.dimen.offset_m, so the white fill follows the surface's shape.
                        SurfaceKt.a(BackgroundKt.a(SizeKt.g(Modifier.Companion, 0.0f, 1, null), ColorResources_androidKt.colorResource(R.color.white, dialogComposer, 6), RoundedCornerShapeKt.c(PrimitiveResources_androidKt.dimensionResource(R.dimen.offset_m, dialogComposer, 6))),
                                RoundedCornerShapeKt.c(PrimitiveResources_androidKt.dimensionResource(R.dimen.offset_m, dialogComposer, 6)), 0L, 0L, 0.0f, 0.0f, null,
                                (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(1456682122, true, new QrDialogContent(qrBitmap, cardNumber), dialogComposer, 54), dialogComposer, 12582912, 124);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }

                    DialogSurfaceLambda() {
                        super(2);
                    }
                }
                // Shifting i right by 6 moves onClose's change bits from mask 896 into mask 14,
                // the slot of the Dialog's first argument, which is onClose itself.
                AndroidDialog_androidKt.Dialog(onClose, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-874116603, true, new DialogSurfaceLambda(), restartable, 54), restartable, ((i >> 6) & 14) | 384, 2);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed and skipping is allowed, so the dialog from the earlier pass stays
            // as it was.
            restartable.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = restartable.endRestartGroup();
        if (endRestartGroup != null) {
            final class RestartLambda extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer nextComposer, int nextChanged) {
                    // Reruns with the captured show, cardNumber and onClose, with bit 1 set in the
                    // flags.
                    QrDialog.qrDialogView(show, cardNumber, onClose, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                RestartLambda() {
                    super(2);
                }
            }
            endRestartGroup.updateScope(new RestartLambda());
        }
    }
}
