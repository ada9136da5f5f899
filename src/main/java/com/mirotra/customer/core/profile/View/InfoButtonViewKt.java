/*
 * Draws an elevated button that shows a caller-supplied icon above a text label and calls onClick
 * when it is pressed. InfoButton fills in a default modifier and builds button colours and a
 * clipped modifier from resources. It remembers a click wrapper and passes that wrapper, together
 * with a remembered content lambda, to ElevatedButton. The content lambda creates or reuses a
 * column layout node by calling the composer's node methods directly, then emits the icon, a
 * spacer and the text inside it. Start and end group calls must stay paired in the order shown,
 * and the restart lambda registered at the end reruns InfoButton with the same arguments.
 */
package com.mirotra.customer.core.profile.View;

import C.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.Alignment;

import androidx.compose.ui.draw.ClipKt;

import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import androidx.compose.material3.ButtonColors;
import U.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import U.IconKt;
import U.TextKt;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import W.Updater;

import w.BackgroundKt;
import C.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InfoButtonViewKt {
    /**
     * icon, text and onClick must be non-null. $changed carries the caller's per-parameter change
     * bits, and i is the default mask, where bit 3 (value 8) marks modifier as not supplied.
     */
    public static final void InfoButton(Painter icon, String text, Function0<Unit> onClick, Modifier modifier, Composer $composer, final int $changed, final int i) {
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        // Opens the restart group that endRestartGroup closes at the end. Every path through the
        // body must reach that call, or the composer's group stack goes out of balance.
        Composer $composer2 = $composer.startRestartGroup(1554232674);
        // Default handling: with i = 8, or any i with bit 3 set, the passed modifier is ignored
        // and Modifier.Companion is used; with i = 0 the caller's modifier is kept.
        Modifier modifier3 = (i & 8) != 0 ? Modifier.Companion : modifier;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1554232674, $changed, -1, "com.mirotra.customer.core.profile.View.InfoButton (InfoButtonView.kt:31)");
        }
        ButtonDefaults buttonDefaults = ButtonDefaults.INSTANCE;
        // Both colours are resolved from resources on each composition. The container colour
        // resource is read again below for the modifier chain, so the button colours and the
        // modifier use the same colour.
        long contentColor = ColorResources_androidKt.colorResource(2131100940, $composer2, 6);
        ButtonColors colors = buttonDefaults.b(ColorResources_androidKt.colorResource(2131099689, $composer2, 6), contentColor, 0L, 0L, $composer2, ButtonDefaults.$stable << 12, 12);
        // The caller's modifier passes through SizeKt steps (one given 110 dp), then a
        // BackgroundKt step with the container colour and a rounded shape from one dimension
        // resource. ClipKt.clip comes last, with a rounded shape from a second dimension resource,
        // so clipping is the outermost step.
        Modifier mod = ClipKt.clip(BackgroundKt.a(SizeKt.o(SizeKt.g(modifier3, 0.0F, 1, null), d1.Dp.l(110)), ColorResources_androidKt.colorResource(2131099689, $composer2, 6), H.RoundedCornerShapeKt.c(PrimitiveResources_androidKt.dimensionResource(2131165318, $composer2, 6))), H.RoundedCornerShapeKt.c(PrimitiveResources_androidKt.dimensionResource(2131165319, $composer2, 6)));
        // Replace group that scopes the remembered click wrapper; endReplaceGroup closes it right
        // after the wrapper is read.
        $composer2.startReplaceGroup(-888129157);
        // The click wrapper is remembered until onClick changes.
        boolean invalid = (($changed & 0x380 ^ 0x180) > 256 && $composer2.changed(onClick)) || ($changed & 0x180) == 256;
        // invalid comes from onClick's bits 7–9 in $changed. A masked value of 0 gives 0 ^ 0x180 =
        // 384 > 256, so composer.changed(onClick) decides. A value of 0x80 gives 256, which is not
        // greater than 256, so the result is false. A value of 0x100 makes the second clause true.
        // When invalid is true, or when the slot still holds the empty marker on first
        // composition, a new wrapper is stored; otherwise the stored wrapper is reused.
        Object remembered = $composer2.rememberedValue();
        if (invalid || remembered == Composer.Companion.getEmpty()) {
            // Zero-argument wrapper that forwards to the captured onClick. Because ElevatedButton
            // receives this remembered object, its argument keeps the same identity across
            // recompositions while onClick is unchanged.
            final class ClickLambda extends Lambda implements Function0 {
                ClickLambda() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    invokeClick();
                    return Unit.INSTANCE;
                }

                public final void invokeClick() {
                    onClick.invoke();
                }
            }
            remembered = new ClickLambda();
            $composer2.updateRememberedValue(remembered);
        }
        // The cast relies on this slot having been filled with a ClickLambda by this same group,
        // either just now or in an earlier composition.
        Function0 onClick3 = (Function0) remembered;
        $composer2.endReplaceGroup();
        // Button content laid out as a column: a 24-sized icon, an 8-high spacer, and text at size
        // 13, centered vertically.
        final class ContentLambda extends Lambda implements Function3 {
            ContentLambda() {
                super(3);
            }

            public final void render(RowScope buttonScope, Composer $composer3, int $changed3) {
                Intrinsics.checkNotNullParameter(buttonScope, "$this$TextButton");
                // Skip check: 0x51 keeps the force bit (1) plus bits 16 and 64. A masked value of
                // exactly 16 marks the inputs as unchanged with no forced run, so $changed3 = 16
                // with a skipping composer skips the body, while $changed3 = 17 always runs it.
                if (($changed3 & 0x51) == 16 && $composer3.getSkipping()) {
                    $composer3.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-300551329, $changed3, -1, "com.mirotra.customer.core.profile.View.InfoButton.<anonymous> (InfoButtonView.kt:49)");
                }
                Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
                androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical horizontalArrangement = Arrangement.INSTANCE.b();
                Painter iconPainter = icon;
                String label = text;
                Modifier.Companion companion = Modifier.Companion;
                // Inlined Column layout: measure policy, node creation and property updates.
                MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(horizontalArrangement, horizontalAlignment, $composer3, 54);
                // The key hash, composition locals and materialized modifier are gathered first
                // and written into the node once it is open.
                int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer3, 0);
                CompositionLocalMap localMap = $composer3.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier($composer3, companion);
                ComposeUiNode.Companion node = ComposeUiNode.Companion;
                Function0 constructor = node.getConstructor();
                // A node can only be emitted when the composer has an applier; a null applier goes
                // to ComposablesKt.invalidApplier before any node call.
                if ($composer3.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                // startReusableNode pairs with endNode below. On first composition (inserting), a
                // new layout node is built from the constructor; otherwise the existing node at
                // this position is reused through useNode.
                $composer3.startReusableNode();
                if ($composer3.getInserting()) {
                    $composer3.createNode(constructor);
                } else {
                    $composer3.useNode();
                }
                Composer updater = Updater.a($composer3);
                Updater.b(updater, measurePolicy, node.getSetMeasurePolicy());
                Updater.b(updater, localMap, node.getSetResolvedCompositionLocals());
                Function2 setCompositeKeyHash = node.getSetCompositeKeyHash();
                // The composite key hash is written only when the node is new or the value stored
                // in the updater slot differs; an unchanged hash on recomposition makes no
                // setCompositeKeyHash call.
                if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                    updater.updateRememberedValue(compositeKeyHash);
                    updater.apply(compositeKeyHash, setCompositeKeyHash);
                }
                Updater.b(updater, materialized, node.getSetModifier());
                RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                // The captured painter and text are used as they are, and the description argument
                // is passed as null.
                IconKt.a(iconPainter, null, SizeKt.o(companion, d1.Dp.l(24)), 0L, $composer3, 440, 8);
                SpacerKt.Spacer(SizeKt.h(companion, d1.Dp.l(8)), $composer3, 6);
                TextKt.a(label, null, 0L, androidx.compose.ui.unit.TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer3, 3072, 0, 131062);
                // Closes the node opened by startReusableNode; the icon, spacer and text emitted
                // above become its children.
                $composer3.endNode();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            @Override
            public Object invoke(Object obj, Object obj2, Object obj3) {
                render((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
                return Unit.INSTANCE;
            }
        }
        // The content lambda is remembered under key -300551329, the same key its trace uses.
        // ElevatedButton receives the remembered click wrapper and the clipped modifier, not the
        // raw arguments.
        ButtonKt.ElevatedButton(onClick3, mod, false, null, colors, null, null, null, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-300551329, true, new ContentLambda(), $composer2, 54), $composer2, 805306368, 492);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // endRestartGroup returns null when nothing read in this body can trigger its own
        // recomposition; otherwise the scope receives a restart lambda.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart passes the resolved modifier together with the original mask i, so when
            // bit 3 was set the restart uses Modifier.Companion again.
            Modifier buttonMod = modifier3;
            // Recomposes this button with the same arguments.
            final class RestartLambda extends Lambda implements Function2 {
                RestartLambda() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer, int force) {
                    // $changed | 1 sets the force bit (for example, 0 becomes 1) before
                    // updateChangedFlags adjusts the flags, so the rerun does not skip itself.
                    InfoButton(icon, text, onClick, buttonMod, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), i);
                }
            }
            endRestartGroup.updateScope(new RestartLambda());
        }
    }
}
