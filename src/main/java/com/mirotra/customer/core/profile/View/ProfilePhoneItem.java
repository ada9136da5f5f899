/*
 * Draws one profile row made of a leading icon and a text line, with small spacers above and below
 * it. The Composer opens a restart group, emits a spacer, then a row node holding the icon, a
 * spacer and the text, closes the node, emits a last spacer, and closes the group. Closing the
 * group returns an update scope, which gets a lambda that reruns the function with the same icon
 * and text. No skip check is made, so every call redraws the whole row.
 */
package com.mirotra.customer.core.profile.View;

import C.Arrangement;
import C.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import C.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import U.IconKt;
import U.TextKt;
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
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import d1.Dp;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfilePhoneItem {
    /**
     * Both arguments are checked first, so a null icon or text throws before any group is opened
     * and the Composer is left untouched.
     */
    public static final void profileItemPhone(Painter icon, String text, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(text, "text");
        Composer restartable = composer.startRestartGroup(1267943822);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1267943822, changed, -1, "com.mirotra.customer.core.profile.View.ProfileItemPhone (ProfilePhoneView.kt:23)");
        }
        Modifier.Companion modifier = Modifier.Companion;
        // This value is used twice: in the spacer above the row and in the spacer between the icon
        // and the text.
        float spacerSize = 2;
        Modifier spacerModifier = SizeKt.h(modifier, Dp.l(spacerSize));
        SpacerKt.Spacer(spacerModifier, restartable, 6);
        Modifier fillWidthModifier = SizeKt.g(modifier, 0.0f, 1, null);
        float vertical = Dp.l(6);
        Modifier rowModifier = PaddingKt.j(fillWidthModifier, Dp.l(16), vertical);
        Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
        MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.f(), verticalAlignment, restartable, 48);
        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartable, 0);
        CompositionLocalMap localMap = restartable.getCurrentCompositionLocalMap();
        Modifier materializedModifier = ComposedModifierKt.materializeModifier(restartable, rowModifier);
        ComposeUiNode.Companion companion = ComposeUiNode.Companion;
        Function0 factory = companion.getConstructor();
        // Emitting a node needs an applier. Without one, invalidApplier is called before any node
        // work.
        if (restartable.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        // On first composition a new node is built with the ComposeUiNode constructor. On later
        // passes the existing node is reused, and every child emitted up to endNode below belongs
        // to this row.
        restartable.startReusableNode();
        if (restartable.getInserting()) {
            restartable.createNode(factory);
        } else {
            restartable.useNode();
        }
        Composer updater = Updater.a(restartable);
        Updater.b(updater, measurePolicy, companion.getSetMeasurePolicy());
        Updater.b(updater, localMap, companion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
        // The key hash is remembered in the slot table and pushed to the node only on insertion or
        // when it differs from the stored value. An unchanged recomposition therefore does not
        // call the setter again.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
            updater.updateRememberedValue(compositeKeyHash);
            updater.apply(compositeKeyHash, setCompositeKeyHash);
        }
        Updater.b(updater, materializedModifier, companion.getSetModifier());
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        // The icon and the text both take their color from R.color.dark_blue, so changing that
        // resource recolors the whole row.
        IconKt.a(icon, null, SizeKt.o(modifier, Dp.l(24)), ColorResources_androidKt.colorResource(R.color.dark_blue, restartable, 6), restartable, 440, 0);
        SpacerKt.Spacer(SizeKt.s(modifier, Dp.l(spacerSize)), restartable, 6);
        // The row shows the result of wrapInBidi, not the raw argument. The null check after it
        // throws if the helper returns null.
        String formattedText = CustomerFormatHelper.wrapInBidi(text);
        Intrinsics.checkNotNullExpressionValue(formattedText, "wrapInBidi(...)");
        // The text's modifier comes from the row scope through C.RowScopeKt.c with 1.0f. Its
        // leading inset comes from the R.dimen.offset_l dimension.
        TextKt.a(formattedText, PaddingKt.m(C.RowScopeKt.c(rowScope, modifier, 1.0f, false, 2, null), PrimitiveResources_androidKt.dimensionResource(R.dimen.offset_l, restartable, 6), 0.0f, 0.0f, 0.0f, 14, null), ColorResources_androidKt.colorResource(R.color.dark_blue, restartable, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, restartable, 0, 0, 131064);
        // Closes the row node opened by startReusableNode. The last spacer below sits outside the
        // row.
        restartable.endNode();
        SpacerKt.Spacer(SizeKt.h(modifier, Dp.l(4)), restartable, 6);
        // Paired with the trace start above, and runs only while a trace is active.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // endRestartGroup returns null when nothing read inside needs a restart. Otherwise the
        // scope is given a lambda that reruns this function.
        ScopeUpdateScope endRestartGroup = restartable.endRestartGroup();
        if (endRestartGroup != null) {
            final class RestartLambda extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer nextComposer, int nextChanged) {
                    // Sets bit 1 in the original flags before passing them to updateChangedFlags.
                    // The icon and text are the values captured from this call.
                    ProfilePhoneItem.profileItemPhone(icon, text, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                RestartLambda() {
                    super(2);
                }
            }
            endRestartGroup.updateScope(new RestartLambda());
        }
    }
}
