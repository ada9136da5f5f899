/*
 * Renders one legal-information row as a Compose UI node. The node uses a top-start box measure
 * policy and holds one text element colored from the colorTextGray resource. Its modifier chain
 * carries a remembered action that calls the caller's onClick. LegalInformation first works out
 * per-parameter change flags, then either skips its body or rebuilds the node. It ends by
 * registering a restart lambda that re-runs it with the same arguments.
 */
package com.mirotra.customer.core.profile.View;

import androidx.compose.ui.layout.MeasurePolicy;

import U.TextKt;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import W.Updater;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import d1.Dp;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import w.ClickableKt;
import C.SizeKt;
import C.PaddingKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import com.mirotra.customer.R;

public final class LegalInformationViewKt {
    /**
     * defaults marks omitted parameters by bit (1 text, 2 onClick, 4 modifier), while changed
     * carries caller-known change state in one 3-bit slot per parameter.
     */
    public static final void LegalInformation(String text, Function0 onClick, Modifier modifier, Composer composer,
            int changed, int defaults) {
        Modifier modifierCopy;
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        composer = composer.startRestartGroup(-1237535397);
        // Each parameter owns a slot in the flags (text 14, onClick 112, modifier 896); with no
        // caller state for text, the composer is asked, giving 4 if text differs from last time
        // and 2 if not, so an unchanged text with changed=0 yields 2.
        int defaultFlags = (defaults & 1) != 0 ? changed | 6 : (changed & 14) == 0 ? (composer.changed(text) ? 4 : 2) | changed : changed;
        if ((defaults & 2) != 0) {
            defaultFlags |= 48;
        } else if ((changed & 112) == 0) {
            defaultFlags |= composer.changedInstance(onClick) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            // An omitted modifier is marked with 384 so it is never compared; the default value
            // itself is substituted inside the recompose branch.
            defaultFlags |= 384;
            modifierCopy = modifier;
        } else if ((changed & 896) == 0) {
            modifierCopy = modifier;
            defaultFlags |= composer.changed(modifierCopy) ? 256 : 128;
        } else {
            modifierCopy = modifier;
        }
        int dirty = defaultFlags;
        // Recompose unless nothing changed and the composer allows skipping
        if ((dirty & 731) != 146 || !composer.getSkipping()) {
            if ((defaults & 4) != 0) {
                modifierCopy = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1237535397, dirty, -1, "com.mirotra.customer.core.profile.View.LegalInformation (LegalInformationView.kt:20)");
            }
            Modifier fillWidthModifier = SizeKt.g(modifierCopy, 0.0f, 1, null);
            composer.startReplaceGroup(1496464046);
            // True only when onClick's slot holds 32, the changed code set above.
            boolean onClickChanged = (dirty & 112) == 32;
            Object onClickAction = composer.rememberedValue();
            // A new action is built on first composition, when the slot is still empty, or when
            // onClick changed; otherwise the remembered lambda is reused, so the modifier input
            // stays identical between recompositions.
            if (onClickChanged || onClickAction == Composer.Companion.getEmpty()) {
                final class OnClickLambda extends Lambda implements Function0 {
                    OnClickLambda() {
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
                onClickAction = new OnClickLambda();
                composer.updateRememberedValue(onClickAction);
            }
            composer.endReplaceGroup();
            Modifier clickableModifier = ClickableKt.d(fillWidthModifier, false, null, null, (Function0) onClickAction, 7, null);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, clickableModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeConstructor = nodeCompanion.getConstructor();
            // A node can be emitted only with an applier, so invalidApplier is called when there
            // is none.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first insertion a node is created from the constructor; on later compositions the
            // existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.a(composer);
            Updater.b(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.b(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
            // The composite key hash is applied only when inserting or when it differs from the
            // remembered value, which avoids redundant node updates.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                updater.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                updater.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
            }
            Updater.b(updater, materializedModifier, nodeCompanion.getSetModifier());
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
            // Passes text's change bits (dirty & 14), with 48 ORed in, as the flags of this call.
            TextKt.a(text, SizeKt.w(SizeKt.h(PaddingKt.k(Modifier.Companion, Dp.l(16), 0.0f, 2, null), Dp.l(48)), null, false, 3, null), ColorResources_androidKt.colorResource(R.color.colorTextGray, composer, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, dirty & 14 | 48, 0, 131064);
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // No input changed and skipping is allowed, so the group's previous output is kept as
            // is.
            composer.skipToGroupEnd();
        }
        // A non-null scope receives a lambda that can re-invoke LegalInformation with the captured
        // arguments.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Captures the modifier as resolved in this call, including a substituted default.
            final Modifier modifier3 = modifierCopy;
            final class RestartLambda extends Lambda implements Function2 {
                RestartLambda() {
                    super(2);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int changedIgnored) {
                    // ORs 1 into the original changed flags before passing them through
                    // updateChangedFlags; the changed argument supplied to the restart lambda is
                    // not used.
                    LegalInformation(text, onClick, modifier3, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }
            }
            scope.updateScope(new RestartLambda());
        }
    }
}
