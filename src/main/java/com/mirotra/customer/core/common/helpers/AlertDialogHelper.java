/*
 * Builds Jetpack Compose dialog pieces on a stateless singleton: an OK button that calls the
 * activity's onBackPressed, an error dialog that uses that button as its confirm slot and
 * ErrorText as its body, red error text, and a two-button delete confirmation that forwards to
 * caller callbacks. Each public composable wraps its work in a restart group and registers a
 * restart lambda that calls it again with the force bit set in its changed flags. ErrorText and
 * ShowDeleteDialog compare their arguments so they can skip work when nothing changed, while
 * ButtonOk and Error run their body every time they are invoked. Slot content is passed as
 * remembered composable lambdas that capture the outer arguments.
 */
package com.mirotra.customer.core.common.helpers;

import C.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.foundation.shape.RoundedCornerShape;
import H.RoundedCornerShapeKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import P.AndroidAlertDialog_androidKt;
import androidx.compose.material.ButtonColors;
import P.ButtonDefaults;
import androidx.compose.material.ButtonKt;
import P.TextKt;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import W.Updater;

import kotlin.Unit;

import android.app.Activity;

import com.mirotra.customer.R;

import C.PaddingKt;
import C.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import b1.TextAlign;

import d1.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.Alignment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.draw.ClipKt;

public final class AlertDialogHelper {
    public static final int STABLE = 0;

    /**
     * Single shared instance. The private static slot lambdas call back into INSTANCE, and the
     * restart lambdas capture this.
     */
    public static final AlertDialogHelper INSTANCE = new AlertDialogHelper();

    private AlertDialogHelper() {
    }

    /**
     * Emits one Button whose click calls the activity's onBackPressed. The changed flags are only
     * passed on to tracing and to the restart lambda; they are never used to skip the body.
     */
    public final void ButtonOk(final Activity activity, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // startRestartGroup must be paired with endRestartGroup below. That call returns null when
        // no recompose scope was recorded, which is why the result is null-checked before a
        // restart lambda is registered.
        Composer restartComposer = composer.startRestartGroup(-434949699);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-434949699, changed, -1, "com.mirotra.customer.core.common.helpers.AlertDialogHelperKt.ButtonOk (AlertDialogHelperKt.kt:34)");
        }
        // The click lambda is not remembered, so a new instance capturing activity is made on each
        // run.
        Function0 onClick = new Function0() {
            @Override
            public final Object invoke() {
                return AlertDialogHelper.onButtonOkClick(activity);
            }
        };
        Modifier.Companion companion = Modifier.Companion;
        // The calls apply inside-out. The companion goes in first, then 20, 8, 20 and 12 dp, then
        // clip with a 20 dp rounded shape, then 50 dp. Reordering them changes the result, because
        // modifiers apply in chain order.
        Modifier buttonModifier = SizeKt.h(ClipKt.clip(PaddingKt.l(SizeKt.g(companion, 0.0f, 1, null), Dp.l(20), Dp.l(8), Dp.l(20), Dp.l(12)), RoundedCornerShapeKt.c(Dp.l(20))), Dp.l(50));
        ButtonColors buttonColors = ButtonDefaults.INSTANCE.a(ColorResources_androidKt.colorResource(R.color.colorPrimary, restartComposer, 6), ColorResources_androidKt.colorResource(R.color.md_white_1000, restartComposer, 6), 0L, 0L, restartComposer, ButtonDefaults.$stable << 12, 12);
        AlertDialogComposables alertDialogComposables = AlertDialogComposables.INSTANCE;
        ButtonKt.Button(onClick, buttonModifier, false, null, null, null, null, buttonColors, null, alertDialogComposables.getButtonLabel(), restartComposer, 805306368, 380);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // When the scope is invalidated, Compose calls this with a new composer. It re-enters
            // ButtonOk through restartButtonOk, using the original changed value.
            scope.updateScope(new Function2() {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    return AlertDialogHelper.restartButtonOk(AlertDialogHelper.this, activity, changed, (Composer) composerArg, ((Integer) changedArg).intValue());
                }
            });
        }
    }

    /**
     * Returns Unit because a Kotlin Function0 must produce a value.
     */
    private static Unit onButtonOkClick(Activity activity) {
        activity.onBackPressed();
        return Unit.INSTANCE;
    }

    /**
     * restartChanged is ignored. changed | 1 sets bit 0, the force flag, so for example changed 56
     * becomes 57 before updateChangedFlags prepares it for the restart.
     */
    private static Unit restartButtonOk(AlertDialogHelper alertDialogHelper, Activity activity, int changed, Composer composer, int restartChanged) {
        alertDialogHelper.ButtonOk(activity, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Shows a dialog with the error text as its body and ButtonOk in the confirm slot. Dismissing
     * it also calls onBackPressed, so tapping OK and dismissing lead to the same result.
     */
    public final void Error(final Activity activity, final String errorText, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(errorText, "errorText");
        Composer restartComposer = composer.startRestartGroup(-2055811198);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2055811198, changed, -1, "com.mirotra.customer.core.common.helpers.AlertDialogHelperKt.Error (AlertDialogHelperKt.kt:61)");
        }
        // The md_grey_100 background and the 15 dp corner shape are passed to the dialog call
        // below.
        long backgroundColor = ColorResources_androidKt.colorResource(R.color.md_grey_100, restartComposer, 6);
        RoundedCornerShape shape = RoundedCornerShapeKt.c(Dp.l(15));
        Function0 onDismiss = new Function0() {
            @Override
            public final Object invoke() {
                return AlertDialogHelper.onErrorDismiss(activity);
            }
        };
        AlertDialogComposables alertDialogComposables = AlertDialogComposables.INSTANCE;
        // Arguments, in order: the dismiss callback, the confirm-slot lambda, two nulls, an empty
        // slot from AlertDialogComposables, the text-slot lambda, then the shape and the
        // background. Each slot lambda is remembered under its own key, so the same wrapper is
        // reused across recompositions.
        AndroidAlertDialog_androidKt.a(onDismiss, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(1741663290, true, new Function2() {
            @Override
            public final Object invoke(Object composerArg, Object changedArg) {
                return AlertDialogHelper.errorConfirmButton(activity, (Composer) composerArg, ((Integer) changedArg).intValue());
            }
        }, restartComposer, 54), null, null, alertDialogComposables.getEmptyContent(), (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(1212368310, true, new Function2() {
            @Override
            public final Object invoke(Object composerArg, Object changedArg) {
                return AlertDialogHelper.errorTextContent(errorText, (Composer) composerArg, ((Integer) changedArg).intValue());
            }
        }, restartComposer, 54), shape, backgroundColor, 0L, null, restartComposer, 221232, 780);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new Function2() {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    return AlertDialogHelper.restartError(AlertDialogHelper.this, activity, errorText, changed, (Composer) composerArg, ((Integer) changedArg).intValue());
                }
            });
        }
    }

    /**
     * The dismiss path has the same effect as the OK button's click.
     */
    private static Unit onErrorDismiss(Activity activity) {
        activity.onBackPressed();
        return Unit.INSTANCE;
    }

    /**
     * A slot lambda receives a single changed int. Mask 11 keeps bits 0, 1 and 3, and a result of
     * 2 means not forced and unchanged; only then, and only while the composer is skipping, is the
     * body skipped. Example: changed 3 gives 3 & 11 = 3, which is not 2, so ButtonOk runs.
     */
    private static Unit errorConfirmButton(Activity activity, Composer composer, int changed) {
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1741663290, changed, -1, "com.mirotra.customer.core.common.helpers.AlertDialogHelperKt.Error.<anonymous> (AlertDialogHelperKt.kt:66)");
            }
            // 56 is passed as ButtonOk's changed value. ButtonOk only forwards it to tracing and
            // to its restart lambda.
            INSTANCE.ButtonOk(activity, composer, 56);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static Unit errorTextContent(String text, Composer composer, int changed) {
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1212368310, changed, -1, "com.mirotra.customer.core.common.helpers.AlertDialogHelperKt.Error.<anonymous> (AlertDialogHelperKt.kt:65)");
            }
            // Passes 16 for fontSize and 12 for paddingDp. With 25008, the masks give 25008 & 112
            // = 48 and 25008 & 896 = 384, so ErrorText does not compare fontSize or paddingDp.
            // They also give 25008 & 14 = 0 and 25008 & 7168 = 0, so text and textAlign are
            // compared.
            INSTANCE.ErrorText(text, 16, 12, TextAlign.b.a(), composer, 25008);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Like restartButtonOk, this re-enters Error with the force bit added to the original changed
     * value.
     */
    private static Unit restartError(AlertDialogHelper alertDialogHelper, Activity activity, String errorText, int changed, Composer composer, int restartChanged) {
        alertDialogHelper.Error(activity, errorText, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws text in md_deprecate_red_A200 with the given size in sp, padding in dp and alignment.
     * All four arguments are tracked, so a recomposition with the same values is skipped.
     */
    public final void ErrorText(final String text, final int fontSize, final int paddingDp, final int textAlign, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(text, "text");
        Composer restartComposer = composer.startRestartGroup(-1250201306);
        // Each argument has a 3-bit slot above the force bit: text uses mask 14, fontSize 112,
        // paddingDp 896 and textAlign 7168. A zero slot means the caller gave no information, so
        // the value is compared with the stored one. It is marked 4, 32, 256 or 2048 when
        // different, and 2, 16, 128 or 1024 when the same.
        int dirty = (changed & 14) == 0 ? changed | (restartComposer.changed(text) ? 4 : 2) : changed;
        if ((changed & 112) == 0) {
            dirty |= restartComposer.changed(fontSize) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= restartComposer.changed(paddingDp) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= restartComposer.changed(textAlign) ? 2048 : 1024;
        }
        // 5851 keeps bit 0 plus the low and high bit of each of the four slots. 1170 is 2 + 16 +
        // 128 + 1024: every argument the same and no force. One changed argument, for example
        // fontSize marked 32 instead of 16, makes the masked value differ, so the text is drawn
        // again.
        if ((dirty & 5851) != 1170 || !restartComposer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1250201306, dirty, -1, "com.mirotra.customer.core.common.helpers.AlertDialogHelperKt.ErrorText (AlertDialogHelperKt.kt:50)");
            }
            // Only the text and textAlign flags are forwarded. dirty & 14 keeps text's slot, and
            // (dirty << 18) & 1879048192 moves textAlign's bits 10 to 12 up to bits 28 to 30,
            // which is the slot of the tenth argument, where TextAlign.h(textAlign) sits.
            TextKt.b(text, PaddingKt.i(Modifier.Companion, Dp.l(paddingDp)), ColorResources_androidKt.colorResource(R.color.md_deprecate_red_A200, restartComposer, 6), TextUnitKt.getSp(fontSize), null, null, null, 0L, null, TextAlign.h(textAlign), 0L, 0, false, 0, 0, null, null, restartComposer, (dirty & 14) | ((dirty << 18) & 1879048192), 0, 130544);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new Function2() {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    return AlertDialogHelper.restartErrorText(AlertDialogHelper.this, text, fontSize, paddingDp, textAlign, changed, (Composer) composerArg, ((Integer) changedArg).intValue());
                }
            });
        }
    }

    /**
     * Re-enters ErrorText with the captured arguments and the force bit added to changed.
     */
    private static Unit restartErrorText(AlertDialogHelper alertDialogHelper, String text, int fontSize, int paddingDp, int textAlign, int changed, Composer composer, int restartChanged) {
        alertDialogHelper.ErrorText(text, fontSize, paddingDp, textAlign, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Shows a confirmation titled textTitle with a cancel button in md_red_500 and a confirm
     * button in colorPrimary. Cancel and dismissal both call onCancel, and confirm calls
     * onConfirm. The callbacks are compared by instance, so a new lambda passed on every
     * recomposition prevents skipping.
     */
    public final void ShowDeleteDialog(final String textTitle, final Function0<Unit> onConfirm, final Function0<Unit> onCancel, Composer composer, final int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(textTitle, "textTitle");
        Intrinsics.checkNotNullParameter(onConfirm, "onConfirm");
        Intrinsics.checkNotNullParameter(onCancel, "onCancel");
        Composer restartComposer = composer.startRestartGroup(-1389824427);
        // Same slot scheme as ErrorText, for three arguments with masks 14, 112 and 896.
        // changedInstance is used for the two callbacks.
        if ((changed & 14) == 0) {
            dirty = changed | (restartComposer.changed(textTitle) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= restartComposer.changedInstance(onConfirm) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= restartComposer.changedInstance(onCancel) ? 256 : 128;
        }
        // 731 keeps bit 0 plus two bits of each of the three slots. 146 = 2 + 16 + 128 means all
        // three are the same and not forced.
        if ((dirty & 731) != 146 || !restartComposer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1389824427, dirty, -1, "com.mirotra.customer.core.common.helpers.AlertDialogHelperKt.ShowDeleteDialog (AlertDialogHelperKt.kt:77)");
            }
            Modifier dialogModifier = SizeKt.w(SizeKt.g(Modifier.Companion, 0.0f, 1, null), null, false, 3, null);
            long backgroundColor = ColorResources_androidKt.colorResource(R.color.md_grey_100, restartComposer, 6);
            // The corner size reads default_screen_padding, so changing that dimension also
            // changes the dialog's corners.
            RoundedCornerShape shape = RoundedCornerShapeKt.c(PrimitiveResources_androidKt.dimensionResource(R.dimen.default_screen_padding, restartComposer, 6));
            // startReplaceGroup and endReplaceGroup bracket the remembered dismiss lambda and must
            // stay paired.
            restartComposer.startReplaceGroup(914315495);
            // the remembered dismiss callback is rebuilt only when onCancel changed
            boolean onCancelChanged = (dirty & 896) == 256;
            Object onDismiss = restartComposer.rememberedValue();
            // Empty marks a slot that has never been written, so the first composition always
            // builds the lambda.
            if (onCancelChanged || onDismiss == Composer.Companion.getEmpty()) {
                onDismiss = new Function0() {
                    @Override
                    public final Object invoke() {
                        return AlertDialogHelper.onDeleteDialogDismiss(onCancel);
                    }
                };
                restartComposer.updateRememberedValue(onDismiss);
            }
            restartComposer.endReplaceGroup();
            // Arguments, in order: the remembered dismiss, the buttons-slot lambda,
            // dialogModifier, the title-slot lambda, the message slot from AlertDialogComposables,
            // then the shape and the background.
            AndroidAlertDialog_androidKt.b((Function0) onDismiss, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-1327826675, true, new Function2() {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    return AlertDialogHelper.deleteDialogButtons(onCancel, onConfirm, (Composer) composerArg, ((Integer) changedArg).intValue());
                }
            }, restartComposer, 54), dialogModifier, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(1464042315, true, new Function2() {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    return AlertDialogHelper.deleteDialogTitle(textTitle, (Composer) composerArg, ((Integer) changedArg).intValue());
                }
            }, restartComposer, 54), AlertDialogComposables.INSTANCE.getMessageContent(), shape, backgroundColor, 0L, null, restartComposer, 28080, 384);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new Function2() {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    return AlertDialogHelper.restartShowDeleteDialog(AlertDialogHelper.this, textTitle, onConfirm, onCancel, changed, (Composer) composerArg, ((Integer) changedArg).intValue());
                }
            });
        }
    }

    /**
     * Dismiss requests and the cancel button both end up calling onCancel.
     */
    private static Unit onDeleteDialogDismiss(Function0 onCancel) {
        onCancel.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Lays out one row node by hand. The measure policy, composition locals, key hash and modifier
     * are set on a new or reused node. Then the cancel button, a spacer given 8 dp and the confirm
     * button are emitted as its children, before endNode closes it.
     */
    private static Unit deleteDialogButtons(final Function0 onCancel, final Function0 onConfirm, Composer composer, int changed) {
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1327826675, changed, -1, "com.mirotra.customer.core.common.helpers.AlertDialogHelperKt.ShowDeleteDialog.<anonymous> (AlertDialogHelperKt.kt:121)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier fillWidthModifier = SizeKt.g(companion, 0.0f, 1, null);
            // The first and third values given to PaddingKt.m both read unit_and_a_half, the
            // second is 0, and the fourth comes from a dimension given by its numeric id.
            float endPadding = PrimitiveResources_androidKt.dimensionResource(R.dimen.unit_and_a_half, composer, 6);
            Modifier rowModifier = PaddingKt.m(fillWidthModifier, PrimitiveResources_androidKt.dimensionResource(R.dimen.unit_and_a_half, composer, 6), 0.0f, endPadding, PrimitiveResources_androidKt.dimensionResource(2131166100, composer, 6), 2, null);
            androidx.compose.foundation.layout.Arrangement.Horizontal horizontalArrangement = Arrangement.INSTANCE.e();
            // row layout node: measure policy, composition locals and modifier are applied to the emitted node
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, Alignment.Companion.getTop(), composer, 6);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeFactory = nodeCompanion.getConstructor();
            // A node can only be emitted when the composer has an applier; otherwise
            // invalidApplier reports the error.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On the first composition a node is created from the factory; on later passes the
            // existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer nodeUpdater = Updater.a(composer);
            Updater.b(nodeUpdater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.b(nodeUpdater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
            // The key hash is applied only when the node is new or differs from the hash stored
            // last time, which avoids a redundant set on every pass.
            if (nodeUpdater.getInserting() || !Intrinsics.areEqual(nodeUpdater.rememberedValue(), compositeKeyHash)) {
                nodeUpdater.updateRememberedValue(compositeKeyHash);
                nodeUpdater.apply(compositeKeyHash, setCompositeKeyHash);
            }
            Updater.b(nodeUpdater, materializedModifier, nodeCompanion.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            composer.startReplaceGroup(347863717);
            // This lambda receives no per-argument flags for onCancel, so composer.changed
            // compares it with the last stored value to decide whether to rebuild the click
            // lambda.
            boolean onCancelChanged = composer.changed(onCancel);
            Object cancelClick = composer.rememberedValue();
            if (onCancelChanged || cancelClick == Composer.Companion.getEmpty()) {
                cancelClick = new Function0() {
                    @Override
                    public final Object invoke() {
                        return AlertDialogHelper.onCancelButtonClick(onCancel);
                    }
                };
                composer.updateRememberedValue(cancelClick);
            }
            composer.endReplaceGroup();
            // The cancel and confirm modifiers are built the same way, with 1.0f and
            // half_default_screen_padding corners. They differ only in the final size argument: 48
            // dp here and z_size for confirm.
            Modifier cancelModifier = SizeKt.h(ClipKt.clip(C.RowScopeKt.c(rowScope, companion, 1.0f, false, 2, null), RoundedCornerShapeKt.c(PrimitiveResources_androidKt.dimensionResource(R.dimen.half_default_screen_padding, composer, 6))), Dp.l(48));
            ButtonDefaults buttonDefaults = ButtonDefaults.INSTANCE;
            long cancelColor = ColorResources_androidKt.colorResource(R.color.md_red_500, composer, 6);
            int buttonDefaultsStable = ButtonDefaults.$stable;
            // Only md_red_500 is supplied; the other color arguments are left as 0L.
            ButtonColors cancelColors = buttonDefaults.a(cancelColor, 0L, 0L, 0L, composer, buttonDefaultsStable << 12, 14);
            AlertDialogComposables alertDialogComposables = AlertDialogComposables.INSTANCE;
            ButtonKt.Button((Function0) cancelClick, cancelModifier, false, null, null, null, null, cancelColors, null, alertDialogComposables.getSecondButtonLabel(), composer, 805306368, 380);
            SpacerKt.Spacer(SizeKt.s(companion, Dp.l(8)), composer, 6);
            composer.startReplaceGroup(347889574);
            // Same keyed remember as for cancel, here tied to onConfirm.
            boolean onConfirmChanged = composer.changed(onConfirm);
            Object confirmClick = composer.rememberedValue();
            if (onConfirmChanged || confirmClick == Composer.Companion.getEmpty()) {
                confirmClick = new Function0() {
                    @Override
                    public final Object invoke() {
                        return AlertDialogHelper.onConfirmButtonClick(onConfirm);
                    }
                };
                composer.updateRememberedValue(confirmClick);
            }
            composer.endReplaceGroup();
            ButtonKt.Button((Function0) confirmClick, SizeKt.h(ClipKt.clip(C.RowScopeKt.c(rowScope, companion, 1.0f, false, 2, null), RoundedCornerShapeKt.c(PrimitiveResources_androidKt.dimensionResource(R.dimen.half_default_screen_padding, composer, 6))), PrimitiveResources_androidKt.dimensionResource(R.dimen.z_size, composer, 6)), false, null, null, null, null, buttonDefaults.a(ColorResources_androidKt.colorResource(R.color.colorPrimary, composer, 6), ColorResources_androidKt.colorResource(R.color.md_white_1000, composer, 6), 0L, 0L, composer, buttonDefaultsStable << 12, 12), null, alertDialogComposables.getThirdButtonLabel(), composer, 805306368, 380);
            // Must pair with startReusableNode. Both buttons and the spacer between them become
            // children of the row node.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static Unit onCancelButtonClick(Function0 onCancel) {
        onCancel.invoke();
        return Unit.INSTANCE;
    }

    private static Unit onConfirmButtonClick(Function0 onConfirm) {
        onConfirm.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Draws the title in md_deprecate_red_A200, with FontWeight medium and getSp(18) placed into
     * the style argument, and padding values read from unit_and_half and unit_doubled. It passes 0
     * as the flags argument, so the text call gets no information about which arguments changed.
     */
    private static Unit deleteDialogTitle(String title, Composer composer, int changed) {
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1464042315, changed, -1, "com.mirotra.customer.core.common.helpers.AlertDialogHelperKt.ShowDeleteDialog.<anonymous> (AlertDialogHelperKt.kt:81)");
            }
            long textColor = ColorResources_androidKt.colorResource(R.color.md_deprecate_red_A200, composer, 6);
            int textAlign = TextAlign.b.a();
            FontWeight fontWeight = FontWeight.Companion.getMedium();
            TextKt.b(title, PaddingKt.m(SizeKt.g(Modifier.Companion, 0.0f, 1, null), PrimitiveResources_androidKt.dimensionResource(R.dimen.unit_and_half, composer, 6), PrimitiveResources_androidKt.dimensionResource(R.dimen.unit_doubled, composer, 6), PrimitiveResources_androidKt.dimensionResource(R.dimen.unit_and_half, composer, 6), 0.0f, 8, null), textColor, 0L, null, null, null, 0L, null, TextAlign.h(textAlign), 0L, 0, false, 0, 0, null, Q0.TextStyle.a(0L, TextUnitKt.getSp(18), fontWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777209, null), composer, 0, 0, 65016);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Re-enters ShowDeleteDialog with the captured arguments and the force bit added to changed.
     */
    private static Unit restartShowDeleteDialog(AlertDialogHelper alertDialogHelper, String textTitle, Function0 onConfirm, Function0 onCancel, int changed, Composer composer, int restartChanged) {
        alertDialogHelper.ShowDeleteDialog(textTitle, onConfirm, onCancel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /** The error dialog (Error) under the name the legal screens call it by. */
    public final void ErrorDialog(final Activity activity, final String errorText, Composer composer, final int changed) {
        Error(activity, errorText, composer, changed);
    }
}
