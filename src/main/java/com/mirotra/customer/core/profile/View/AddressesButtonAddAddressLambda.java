/*
 * Draws one list item: a box holding a single text in a resource color and the theme's title
 * style. The typed invoke builds the box node itself. It computes the modifier and measure policy,
 * opens a reusable node, creates the node on insert or reuses it, and writes the policy, locals,
 * key hash and modifier into it. It then emits the text as the node's child and closes the node.
 * The generic invoke only casts and forwards, and a single stateless instance serves every call.
 */
package com.mirotra.customer.core.profile.View;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.material3.MaterialTheme;
import U.TextKt;

import androidx.compose.runtime.CompositionLocalMap;
import W.Updater;

/**
 * Content for a list item: one text inside a box, styled with the theme's text style.
 */
final class AddressesButtonAddAddressLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public static final AddressesButtonAddAddressLambda instance = new AddressesButtonAddAddressLambda();

    AddressesButtonAddAddressLambda() {
        super(3);
    }

    public final void invoke(androidx.compose.foundation.lazy.LazyItemScope item, androidx.compose.runtime.Composer composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$this$item");
        // An early return keeps the earlier output. It needs both the flag test and the composer's
        // permission to skip.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Tracing runs only when it is enabled, and every start must be paired with the end below.
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(270007854, changed, -1, "com.mirotra.customer.core.profile.View.ComposableSingletons$AddressesButtonViewKt.lambda-1.<anonymous> (AddressesButtonView.kt:189)");
        }
        androidx.compose.ui.Modifier boxModifier = C.SizeKt.e(androidx.compose.ui.Modifier.Companion, 0.0f, 1, null);
        // Alignment.Companion.getCenter() places the single text in the middle of the box.
        MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
        // Node setup order: measure policy, locals, and the composite key hash, which is written
        // only on insert or when it changes. The modifier comes last.
        int compositeKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        // The modifier is materialized against this composer before the node is opened, and that
        // result, not boxModifier, is what is handed on with getSetModifier.
        androidx.compose.ui.Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, boxModifier);
        androidx.compose.ui.node.ComposeUiNode.Companion nodeCompanion = androidx.compose.ui.node.ComposeUiNode.Companion;
        kotlin.jvm.functions.Function0 nodeFactory = nodeCompanion.getConstructor();
        // The applier is checked before startReusableNode, so a composer with no applier fails
        // before any node is opened.
        if (composer.getApplier() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // On insert the factory builds a new node; on later passes useNode reuses the existing
        // node, so the factory is not called again.
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        androidx.compose.runtime.Composer updater = Updater.a(composer);
        Updater.b(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
        Updater.b(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
        kotlin.jvm.functions.Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
        // The hash is boxed to Integer and compared with areEqual, so equal values match even when
        // the boxed objects differ.
        if (updater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
            updater.updateRememberedValue(Integer.valueOf(compositeKeyHash));
            updater.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
        }
        Updater.b(updater, materializedModifier, nodeCompanion.getSetModifier());
        androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
        String text = androidx.compose.ui.res.StringResources_androidKt.stringResource(2131951701, composer, 6);
        TextStyle textStyle = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getTitleMedium();
        // The title style is passed in the text style position, where the button texts in this
        // package pass null.
        TextKt.a(text, null, androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100932, composer, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65530);
        // Closes the box node opened above; every node opened must be closed.
        composer.endNode();
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            // The trace end comes after endNode, so the traced span covers the whole box and its
            // text.
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((androidx.compose.foundation.lazy.LazyItemScope) obj, (androidx.compose.runtime.Composer) obj2, ((Number) obj3).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
