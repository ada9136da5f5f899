/*
 * Draws a white Compose column that holds a progress bar titled with the waitingTitle string, used
 * as AnimatedVisibility content. The generic invoke unboxes its arguments and calls the typed
 * invoke. The typed invoke first builds the modifier and measure policy and opens or reuses one
 * layout node. It then sets that node's measure policy, composition locals, key hash and modifier,
 * emits the progress bar as its child, and closes the node.
 */
package com.mirotra.customer.core.payment.fragments;

import C.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import W.Updater;

import kotlin.Unit;

import w.BackgroundKt;
import C.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.helpers.ComposableView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.animation.AnimatedVisibilityScope;

final class CardFormLambda extends Lambda implements Function3 {
    /**
     * One shared instance serves every use, since the lambda captures no state;
     * WebViewAddCardFragmentSingletons wraps exactly this instance.
     */
    public static final CardFormLambda INSTANCE = new CardFormLambda();

    CardFormLambda() {
        super(3);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changedFlags) {
        // Casts throw ClassCastException if the caller passes other types; the changed flags
        // arrive boxed and are unboxed here.
        invoke((AnimatedVisibilityScope) scope, (Composer) composer, ((Number) changedFlags).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(AnimatedVisibilityScope animatedVisibilityScope, Composer composer, int changedFlags) {
        // Throws if the AnimatedVisibility receiver is null, before any node is started.
        Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");
        if (ComposerKt.isTraceInProgress()) {
            // The trace key matches the key used when registering this lambda in
            // WebViewAddCardFragmentSingletons.
            ComposerKt.traceEventStart(-1814504979, changedFlags, -1, "com.mirotra.customer.core.payment.fragments.ComposableSingletons$WebViewAddCardFragmentKt.lambda-1.<anonymous> (WebViewAddCardFragment.kt:110)");
        }
        Modifier modifier = SizeKt.e(BackgroundKt.b(Modifier.Companion, ColorResources_androidKt.colorResource(R.color.white, composer, 6), null, 2, null), 0.0f, 1, null);
        // The column centers each child horizontally.
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.b(), androidx.compose.ui.Alignment.Companion.getCenterHorizontally(), composer, 54);
        // The key hash, locals and materialized modifier are read before the node opens, so they
        // reflect this call site.
        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
        ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
        Function0 factory = uiNode.getConstructor();
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        // The node is created on first composition and reused on recomposition; the branch below
        // picks which.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        Composer updater = Updater.a(composer);
        Updater.b(updater, measurePolicy, uiNode.getSetMeasurePolicy());
        Updater.b(updater, localMap, uiNode.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = uiNode.getSetCompositeKeyHash();
        // The key hash is pushed only when inserting or when it differs from the remembered one,
        // which skips redundant setter calls.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
            updater.updateRememberedValue(Integer.valueOf(compositeKeyHash));
            updater.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
        }
        Updater.b(updater, materializedModifier, uiNode.getSetModifier());
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        ComposableView.INSTANCE.ProgressBar(StringResources_androidKt.stringResource(R.string.waitingTitle, composer, 6), false, composer, 432);
        // Closes the node opened by startReusableNode; the progress bar is its child because it is
        // emitted between the two calls.
        composer.endNode();
        // Pairs with traceEventStart above, so the trace section closes only when one was opened.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
