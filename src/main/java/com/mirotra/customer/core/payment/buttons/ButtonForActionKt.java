/*
 * Draws a Compose material Button whose label comes from the string resource textRes and whose
 * click runs onClickAction. changedFlags says whether each argument differs from the last
 * composition. When neither argument has changed and the composer allows it, the whole body is
 * skipped. The click wrapper is remembered across compositions. A restart lambda registered at the
 * end lets the runtime run this function again with the same arguments.
 */
package com.mirotra.customer.core.payment.buttons;

import androidx.compose.foundation.layout.RowScope;
import H.RoundedCornerShapeKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.material.ButtonColors;
import P.ButtonDefaults;
import androidx.compose.material.ButtonKt;
import P.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import android.content.res.Configuration;
import C.SizeKt;
import C.PaddingKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import com.mirotra.customer.R;
import com.mirotra.customer.core.common.utils.StringResources;
import d1.Dp;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.draw.ClipKt;

public final class ButtonForActionKt {
    public static final void ButtonForAction(final int textRes, final Function0<Unit> onClickAction, Composer composer, final int changedFlags) {
        int dirty;
        // A null onClickAction fails here, before any composer group is opened.
        Intrinsics.checkNotNullParameter(onClickAction, "onClickAction");
        Composer startRestartGroup = composer.startRestartGroup(-400308422);
        // Bits 1 to 3 of changedFlags describe textRes; when the caller left them 0, the composer
        // compares the value itself and records 4 if it changed or 2 if it is the same.
        if ((changedFlags & 14) == 0) {
            dirty = changedFlags | (startRestartGroup.changed(textRes) ? 4 : 2);
        } else {
            dirty = changedFlags;
        }
        // Bits 4 to 6 do the same for onClickAction, recording 32 if it changed or 16 if it is the
        // same.
        if ((changedFlags & 112) == 0) {
            dirty |= startRestartGroup.changed(onClickAction) ? 32 : 16;
        }
        // Skips only when the masked flags equal 18, meaning both arguments report unchanged, and
        // the composer is skipping. Bit 0 lies inside mask 91, so a call that passes changedFlags
        // | 1 always runs the body.
        if ((dirty & 91) != 18 || !startRestartGroup.getSkipping()) {
            // Trace start and end are emitted only while a trace is in progress, and each pair
            // stays inside the same branch.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-400308422, dirty, -1, "com.mirotra.customer.core.payment.buttons.ButtonForAction (ButtonForAction.kt:19)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // Button width is 35% of the screen width
            Modifier sizedModifier = PaddingKt.i(SizeKt.s(companion, Dp.l(((Configuration) startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).screenWidthDp * 0.35f)), Dp.l(8));
            ButtonDefaults buttonDefaults = ButtonDefaults.INSTANCE;
            Modifier buttonModifier = SizeKt.h(ClipKt.clip(sizedModifier, RoundedCornerShapeKt.c(Dp.l(20))), Dp.l(40));
            ButtonColors buttonColors = buttonDefaults.a(ColorResources_androidKt.colorResource(R.color.background, startRestartGroup, 6), ColorResources_androidKt.colorResource(2131100943, startRestartGroup, 6), 0L, 0L, startRestartGroup, ButtonDefaults.$stable << 12, 12);
            // This replace group must be closed by endReplaceGroup below on both paths of the
            // remember check.
            startRestartGroup.startReplaceGroup(-1707299972);
            // True only when the caller or the comparison above marked onClickAction as changed
            // (32).
            boolean actionChanged = (dirty & 112) == 32;
            Object rememberedValue = startRestartGroup.rememberedValue();
            // A new ClickLambda is stored when the action changed or nothing has been remembered
            // yet. Otherwise the stored instance is reused, so Button receives the same click
            // object, which wraps the action from the last change.
            if (actionChanged || rememberedValue == Composer.Companion.getEmpty()) {
                final class ClickLambda extends Lambda<Unit> implements Function0<Unit> {
                    ClickLambda() {
                        super(0);
                    }

                    @Override
                    public Unit invoke() {
                        runAction();
                        return Unit.INSTANCE;
                    }

                    public final void runAction() {
                        onClickAction.invoke();
                    }
                }
                rememberedValue = new ClickLambda();
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            startRestartGroup.endReplaceGroup();
            Function0 onClick = (Function0) rememberedValue;
            // Button content: looks up textRes through StringResources each time it composes and
            // shows the result as text.
            final class ContentLambda extends Lambda<Unit> implements Function3<RowScope, Composer, Integer, Unit> {
                ContentLambda() {
                    super(3);
                }

                @Override
                public Unit invoke(RowScope scope, Composer innerComposer, Integer changedValue) {
                    invoke(scope, innerComposer, changedValue.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(RowScope Button, Composer innerComposer, int innerChanged) {
                    Intrinsics.checkNotNullParameter(Button, "$this$Button");
                    // Same skip rule as the outer body, using mask 81 and expected value 16 on the
                    // content's own flags.
                    if ((innerChanged & 81) != 16 || !innerComposer.getSkipping()) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1528617290, innerChanged, -1, "com.mirotra.customer.core.payment.buttons.ButtonForAction.<anonymous> (ButtonForAction.kt:31)");
                        }
                        String string = StringResources.getString(textRes);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        TextKt.b(string, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, innerComposer, 0, 0, 131070);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        innerComposer.skipToGroupEnd();
                    }
                }
            }
            ButtonKt.Button(onClick, buttonModifier, false, null, null, null, null, buttonColors, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(1528617290, true, new ContentLambda(), startRestartGroup, 54), startRestartGroup, 805306368, 380);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed, so the composer keeps the content this group emitted before.
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        // A restart lambda is attached only when the composer returns a scope.
        if (endRestartGroup != null) {
            final class RestartLambda extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
                RestartLambda() {
                    super(2);
                }

                @Override
                public Unit invoke(Composer restartComposer, Integer changedValue) {
                    invoke(restartComposer, changedValue.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer restartComposer, int changedValue) {
                    // Restarting calls the function again with the captured textRes and
                    // onClickAction and sets bit 0, which makes the skip check run the body.
                    ButtonForActionKt.ButtonForAction(textRes, onClickAction, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                }
            }
            endRestartGroup.updateScope(new RestartLambda());
        }
    }
}
