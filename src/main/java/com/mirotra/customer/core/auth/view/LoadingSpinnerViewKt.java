/*
 * Runs a Compose composable in its compiled form: it opens a restart group and either skips or
 * emits one Box layout node. The node uses a centre-aligned Box measure policy and a modifier
 * built from Modifier.Companion with a colour argument of 0.5f, and it holds one child call given
 * the ds_spinner_color resource colour and a 48 value. It then registers a lambda so Compose can
 * rerun the function on its own.
 */
package com.mirotra.customer.core.auth.view;

import P.ProgressIndicatorKt;

import w.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import C.SizeKt;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import W.Updater;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import r0.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import d1.Dp;

import com.mirotra.customer.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingSpinnerViewKt {
    /**
     * i carries the caller's changed flags; when it is zero and the composer allows skipping, the
     * whole body is bypassed.
     */
    public static final void LoadingSpinnerView(Composer composer, int i) {
        Modifier modifier;
        // The group key must stay the same on every run, so that Compose matches this call to the
        // slots it stored before.
        Composer compose = composer.startRestartGroup(-1120270951);
        if (i != 0 || !compose.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1120270951, i, -1, "com.mirotra.customer.core.auth.view.LoadingSpinnerView (LoadingSpinnerView.kt:16)");
            }
            MeasurePolicy rememberBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);

            // The key hash is read here but only written to the node further down, on first
            // insertion or when it differs from the remembered value.
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(compose, 0);
            CompositionLocalMap currentCompositionLocalMap = compose.getCurrentCompositionLocalMap();
            Modifier modifier2 = Modifier.Companion;
            modifier = BackgroundKt.b(SizeKt.e(modifier2, 0.0f, 1, null), Color.m(Color.Companion.a(), 0.5f, 0.0f, 0.0f, 0.0f, 14, null), null, 2, null);
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(compose, modifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            if (compose.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Every step from here to endNode must stay between this call and endNode, so that the
            // updates reach the node being built.
            compose.startReusableNode();
            // The node is created only while inserting on first composition; later runs reuse the
            // existing node through useNode.
            if (compose.getInserting()) {
                compose.createNode(constructor);
            } else {
                compose.useNode();
            }
            Composer updater = Updater.a(compose);
            Updater.b(updater, rememberBoxMeasurePolicy, companion.getSetMeasurePolicy());
            Updater.b(updater, currentCompositionLocalMap, companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
            // On the first composition getInserting is true, so the hash is applied; on a later
            // run with an equal hash, the apply step is skipped.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), currentCompositeKeyHash)) {
                updater.updateRememberedValue(currentCompositeKeyHash);
                updater.apply(currentCompositeKeyHash, setCompositeKeyHash);
            }
            Updater.b(updater, materializeModifier, companion.getSetModifier());
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
            // The colour is resolved on each run from resources and passed to the child call.
            long color = ColorResources_androidKt.colorResource(R.color.ds_spinner_color, compose, 6);
            ProgressIndicatorKt.a(SizeKt.o(modifier2, Dp.l(48)), color, 0.0f, 0L, 0, compose, 6, 28);
            compose.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves the previously emitted node and its child unchanged.
            compose.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = compose.endRestartGroup();
        // When endRestartGroup returns null, no restart lambda is registered.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer composer2, Integer num) {
                    // ORing 1 into the flags forces the restarted call to run its body rather than
                    // skip.
                    LoadingSpinnerViewKt.LoadingSpinnerView(composer2, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                    return Unit.INSTANCE;
                }
            });
        }
    }
}
