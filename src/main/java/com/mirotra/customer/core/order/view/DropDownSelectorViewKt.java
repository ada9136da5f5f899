/*
 * Builds a Jetpack Compose dropdown selector as a Column holding a Box that takes its text from
 * selectedItem or label and shows an arrow, an optional error message, and a menu with one entry
 * per element of items. One remembered MutableState of Boolean records whether the menu is open.
 * ToggleAction flips it from the Box's modifier chain, and DismissAction clears it as the menu's
 * dismiss callback. Each DropdownItemClickAction passes its entry to onItemSelected and then
 * clears it. The view never writes selectedItem, so the caller must pass the new value back in
 * before the Box text changes. isExpanded and setExpanded are the accessors those action classes
 * use to reach the state.
 */
package com.mirotra.customer.core.order.view;

import androidx.compose.ui.text.TextStyle;

import W.SnapshotStateKt;

import C.SizeKt;

import java.util.List;

/**
 * Holds the selector composable and the static accessors for its open-state flag.
 */
public final class DropDownSelectorViewKt {
    /**
     * The Composer, changedFlags and defaults parameters follow the Compose calling convention. No
     * changed-flag comparison is made here, so each run of this restart group executes the whole
     * body, and only the remembered state and lambdas carry over between runs.
     */
    public static final void DropdownMenuSelectorView(com.mirotra.customer.core.order.viewModel.VehiclesViewModel viewModel, String label, List<String> items, String selectedItem, kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onItemSelected, boolean errorFlag, androidx.compose.runtime.Composer composer, int changedFlags, int defaults) {
        // A null argument throws here, before any group is started, so the composer is never left
        // with an unclosed group.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(label, "label");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(items, "items");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectedItem, "selectedItem");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onItemSelected, "onItemSelected");
        // Opens the restart group that endRestartGroup closes at the end of the method; the key
        // must be the same on every run so the slot table lines up.
        androidx.compose.runtime.Composer $composer = composer.startRestartGroup(-1064165814);
        // bit 32 of defaults: errorFlag was not passed
        if ((defaults & 32) != 0) {
            errorFlag = false;
        }
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-1064165814, changedFlags, -1, "com.mirotra.customer.core.order.view.DropdownMenuSelectorView (DropDownSelectorView.kt:42)");
        }
        $composer.startReplaceGroup(1938468393);
        // rememberedValue returns the Empty marker only on the first composition at this position.
        // The state built from Boolean.FALSE is therefore stored once, and the same MutableState
        // comes back on every later run, which is why an open menu stays open across
        // recompositions.
        Object i$iv$iv = $composer.rememberedValue();
        androidx.compose.runtime.Composer.Companion composerCompanion = androidx.compose.runtime.Composer.Companion;
        if (i$iv$iv == composerCompanion.getEmpty()) {
            Object value = SnapshotStateKt.i(Boolean.FALSE, null, 2, null);
            $composer.updateRememberedValue(value);
            i$iv$iv = value;
        }
        final androidx.compose.runtime.MutableState expanded = (androidx.compose.runtime.MutableState) i$iv$iv;
        $composer.endReplaceGroup();
        androidx.compose.ui.Modifier.Companion companion$iv = androidx.compose.ui.Modifier.Companion;
        androidx.compose.ui.Modifier alignment$iv = SizeKt.g(companion$iv, 0.0f, 1, null);
        androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement$iv = C.Arrangement.INSTANCE.g();
        androidx.compose.ui.Alignment.Companion alignment$iv2 = androidx.compose.ui.Alignment.Companion;
        androidx.compose.ui.layout.MeasurePolicy measureBlock$iv = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangement$iv, alignment$iv2.getStart(), $composer, 0);
        int hash$iv$iv = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
        androidx.compose.runtime.CompositionLocalMap current$iv$iv = $composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier modifier = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer, alignment$iv);
        androidx.compose.ui.node.ComposeUiNode.Companion companion$iv2 = androidx.compose.ui.node.ComposeUiNode.Companion;
        kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> factory$iv$iv = companion$iv2.getConstructor();
        // Emitting a layout node needs an applier; without one, invalidApplier fails rather than
        // building a broken tree.
        if ($composer.getApplier() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        // Opens the Column node: a new ComposeUiNode is created from the constructor factory while
        // inserting, and the existing node is reused otherwise. The last endNode of the method
        // closes it.
        $composer.startReusableNode();
        if ($composer.getInserting()) {
            $composer.createNode(factory$iv$iv);
        } else {
            $composer.useNode();
        }
        androidx.compose.runtime.Composer columnUpdater = W.Updater.a($composer);
        W.Updater.b(columnUpdater, measureBlock$iv, companion$iv2.getSetMeasurePolicy());
        W.Updater.b(columnUpdater, current$iv$iv, companion$iv2.getSetResolvedCompositionLocals());
        kotlin.jvm.functions.Function2<androidx.compose.ui.node.ComposeUiNode, Integer, kotlin.Unit> block$iv$iv = companion$iv2.getSetCompositeKeyHash();
        // The composite key hash is pushed to the node only when the node is new or the stored
        // hash differs, so an unchanged hash causes no node update.
        if (columnUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(columnUpdater.rememberedValue(), (Object) hash$iv$iv)) {
            columnUpdater.updateRememberedValue(hash$iv$iv);
            columnUpdater.apply(hash$iv$iv, block$iv$iv);
        }
        W.Updater.b(columnUpdater, modifier, companion$iv2.getSetModifier());
        androidx.compose.foundation.layout.ColumnScopeInstance selectorColumnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
        androidx.compose.ui.Modifier sized$iv = SizeKt.h(SizeKt.g(companion$iv, 0.0f, 1, null), d1.Dp.l(48));
        float borderWidth = d1.Dp.l(1);
        // This replace group isolates the conditional call to the composable colorResource, which
        // runs only when errorFlag is false, so flipping errorFlag does not shift later slots.
        $composer.startReplaceGroup(-1416691169);
        // When errorFlag is true the border takes the r0.Color value, the same one the error text
        // below uses, instead of the resource color.
        long borderColor = errorFlag ? r0.Color.b.e() : androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131099716, $composer, 6);
        $composer.endReplaceGroup();
        androidx.compose.ui.Modifier bordered$iv = w.BorderKt.f(sized$iv, borderWidth, borderColor, H.RoundedCornerShapeKt.c(d1.Dp.l(8)));
        $composer.startReplaceGroup(-1416686178);
        // The toggle lambda is remembered without keys. It captures only expanded, which is itself
        // remembered once at a fixed position, so the first instance stays valid for as long as
        // this composable is in the tree.
        Object i$iv$iv2 = $composer.rememberedValue();
        if (i$iv$iv2 == composerCompanion.getEmpty()) {
            // Flips expanded, so invoking it on a closed menu opens it and invoking it on an open
            // menu closes it.
            final class ToggleAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                @Override
                public Object invoke() {
                    toggle();
                    return kotlin.Unit.INSTANCE;
                }

                public final void toggle() {
                    DropDownSelectorViewKt.setExpanded(expanded, !DropDownSelectorViewKt.isExpanded(expanded));
                }

                ToggleAction() {
                    super(0);
                }
            }
            i$iv$iv2 = new ToggleAction();
            $composer.updateRememberedValue(i$iv$iv2);
        }
        kotlin.jvm.functions.Function0 toggle = (kotlin.jvm.functions.Function0) i$iv$iv2;
        $composer.endReplaceGroup();
        androidx.compose.ui.Modifier clickable$iv = C.PaddingKt.k(w.ClickableKt.d(bordered$iv, false, null, null, toggle, 7, null), d1.Dp.l(12), 0.0f, 2, null);
        // Box children default to center-start placement; the arrow overrides this with
        // align(CenterEnd) below.
        androidx.compose.ui.layout.MeasurePolicy measureBlock$iv2 = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment$iv2.getCenterStart(), false);
        int hash$iv$iv2 = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
        androidx.compose.runtime.CompositionLocalMap current$iv$iv2 = $composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier modifier2 = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer, clickable$iv);
        kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> factory$iv$iv2 = companion$iv2.getConstructor();
        if ($composer.getApplier() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        // Opens the Box node inside the Column with the same create-or-reuse steps as the Column.
        $composer.startReusableNode();
        if ($composer.getInserting()) {
            $composer.createNode(factory$iv$iv2);
        } else {
            $composer.useNode();
        }
        androidx.compose.runtime.Composer boxUpdater = W.Updater.a($composer);
        W.Updater.b(boxUpdater, measureBlock$iv2, companion$iv2.getSetMeasurePolicy());
        W.Updater.b(boxUpdater, current$iv$iv2, companion$iv2.getSetResolvedCompositionLocals());
        kotlin.jvm.functions.Function2<androidx.compose.ui.node.ComposeUiNode, Integer, kotlin.Unit> block$iv$iv2 = companion$iv2.getSetCompositeKeyHash();
        if (boxUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(boxUpdater.rememberedValue(), (Object) hash$iv$iv2)) {
            boxUpdater.updateRememberedValue(hash$iv$iv2);
            boxUpdater.apply(hash$iv$iv2, block$iv$iv2);
        }
        W.Updater.b(boxUpdater, modifier2, companion$iv2.getSetModifier());
        androidx.compose.foundation.layout.BoxScope arrowBoxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
        // An empty selectedItem falls back to label. For example, selectedItem "" with label
        // "Vehicle" gives "Vehicle", while any non-empty selection replaces the label.
        String displayText = selectedItem.length() > 0 ? selectedItem : label;
        long textColor;
        // A real selection and the label placeholder use different color resources. Each branch
        // has its own replace group because both call the composable colorResource.
        if (selectedItem.length() > 0) {
            $composer.startReplaceGroup(1589977771);
            textColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100940, $composer, 6);
            $composer.endReplaceGroup();
        } else {
            $composer.startReplaceGroup(1589979691);
            textColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100932, $composer, 6);
            $composer.endReplaceGroup();
        }
        P.TextKt.b(displayText, SizeKt.g(companion$iv, 0.0f, 1, null), textColor, 0L, null, null, null, 0L, null, b1.TextAlign.h(b1.TextAlign.b.f()), 0L, 0, false, 0, 0, null, null, $composer, 48, 0, 130552);
        // painterResource loads one drawable while expanded is true and another while it is false,
        // so the arrow follows the menu state. Reading expanded here also subscribes this scope to
        // it. align(CenterEnd) places the arrow at the end edge of the Box.
        P.IconKt.a(androidx.compose.ui.res.PainterResources_androidKt.painterResource(readExpanded(expanded) ? 2131230970 : 2131230964, $composer, 0), "Dropdown Arrow", arrowBoxScope.align(companion$iv, alignment$iv2.getCenterEnd()), androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100940, $composer, 6), $composer, 56, 0);
        // Closes the Box. This must happen before the error text and menu are emitted so that they
        // become Column children placed after the Box.
        $composer.endNode();
        // The error text sits in its own replace group, so toggling errorFlag inserts or removes
        // only that group.
        $composer.startReplaceGroup(-1416658687);
        if (errorFlag) {
            // The message and its color are fixed: a string resource, the r0.Color value also used
            // for the error border, and MaterialTheme body2 typography.
            String text$iv = androidx.compose.ui.res.StringResources_androidKt.stringResource(2131952092, $composer, 6);
            androidx.compose.ui.Modifier.Companion companion$iv3 = companion$iv;
            long errorColor = r0.Color.b.e();
            TextStyle style$iv = androidx.compose.material.MaterialTheme.INSTANCE.getTypography($composer, androidx.compose.material.MaterialTheme.$stable).getBody2();
            float topPadding = d1.Dp.l(4);
            P.TextKt.b(text$iv, C.PaddingKt.m(companion$iv, 0.0f, topPadding, 0.0f, 0.0f, 13, null), errorColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style$iv, $composer, 432, 0, 65528);
            companion$iv = companion$iv3;
        }
        $composer.endReplaceGroup();
        // Snapshot of the open flag handed to the menu. The read subscribes this scope, so a
        // toggle recomposes it and updates the menu.
        boolean expanded2 = readExpanded(expanded);
        $composer.startReplaceGroup(-1416647078);
        // Remembered once like the toggle. As the dismiss callback it only ever sets expanded to
        // false, so dismissing never reopens the menu.
        Object i$iv$iv3 = $composer.rememberedValue();
        if (i$iv$iv3 == composerCompanion.getEmpty()) {
            final class DismissAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                @Override
                public Object invoke() {
                    collapse();
                    return kotlin.Unit.INSTANCE;
                }

                public final void collapse() {
                    DropDownSelectorViewKt.setExpanded(expanded, false);
                }

                DismissAction() {
                    super(0);
                }
            }
            Object value2 = new DismissAction();
            $composer.updateRememberedValue(value2);
            i$iv$iv3 = value2;
        }
        kotlin.jvm.functions.Function0 dismiss = (kotlin.jvm.functions.Function0) i$iv$iv3;
        $composer.endReplaceGroup();
        // Menu body that runs inside the menu's ColumnScope. It reads items, onItemSelected and
        // expanded from the enclosing call each time it runs, and for each entry emits a
        // DropdownMenuItem with a remembered click action, a label lambda and, between entries, a
        // divider.
        final class DropdownMenuContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
            DropdownMenuContent() {
                super(3);
            }

            public final void content(androidx.compose.foundation.layout.ColumnScope menuScope, androidx.compose.runtime.Composer composer, int changed) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menuScope, "$this$DropdownMenu");
                // Reuses the previous output when the incoming flags masked by 0x51 equal 16 and
                // the composer is in skipping mode.
                if ((changed & 0x51) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return;
                }
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventStart(-1040779149, changed, -1, "com.mirotra.customer.core.order.view.DropdownMenuSelectorView.<anonymous>.<anonymous> (DropDownSelectorView.kt:93)");
                }
                List<String> items$iv$iv = items;
                final kotlin.jvm.functions.Function1 onSelect = onItemSelected;
                final androidx.compose.runtime.MutableState expandedState = expanded;
                int index$iv = 0;
                // An empty items list produces no entries and no dividers.
                for (Object item$iv$iv : (Iterable) items$iv$iv) {
                    int index$ = index$iv + 1;
                    // Guards against the index wrapping negative on a list longer than
                    // Integer.MAX_VALUE; throwIndexOverflow throws in that case.
                    if (index$iv < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                    }
                    final String itemLabel = (String) item$iv$iv;
                    composer.startReplaceGroup(1021517585);
                    // The click action is rebuilt only when onSelect or this entry's label differs
                    // from the last run at this position. expandedState is not a key because it is
                    // the same remembered state on every run.
                    boolean changed_ = composer.changed(onSelect) | composer.changed(itemLabel);
                    Object value = composer.rememberedValue();
                    if (changed_ || value == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        value = new DropdownItemClickAction(onSelect, itemLabel, expandedState);
                        composer.updateRememberedValue(value);
                    }
                    kotlin.jvm.functions.Function0 it = (kotlin.jvm.functions.Function0) value;
                    composer.endReplaceGroup();
                    androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
                    // The label is wrapped by rememberComposableLambda under key -1870064234,
                    // which keeps one wrapper and swaps in each new DropdownItemLabel, so a
                    // changed label still shows.
                    androidx.compose.material.AndroidMenu_androidKt.DropdownMenuItem(it, C.PaddingKt.k(SizeKt.g(companion, 0.0f, 1, null), 0.0f, d1.Dp.l(6), 1, null), false, null, null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1870064234, true, new DropdownItemLabel(itemLabel), composer, 54), composer, 196656, 28);
                    composer.startReplaceGroup(1590033842);
                    // divider between items, not after the last one
                    if (index$iv < items$iv$iv.size() - 1) {
                        // With three items, indices 0 and 1 get a divider and index 2 does not; a
                        // single item gets none.
                        long dividerColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100932, composer, 6);
                        U.DividerKt.a(C.PaddingKt.k(companion, d1.Dp.l(10), 0.0f, 2, null), d1.Dp.l((float) 0.5d), dividerColor, composer, 54, 0);
                    }
                    composer.endReplaceGroup();
                    index$iv = index$;
                }
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventEnd();
                }
            }

            @Override
            public Object invoke(Object obj, Object obj2, Object obj3) {
                content((androidx.compose.foundation.layout.ColumnScope) obj, (androidx.compose.runtime.Composer) obj2, ((Number) obj3).intValue());
                return kotlin.Unit.INSTANCE;
            }
        }
        // The menu receives the expanded snapshot, the remembered dismiss callback and the content
        // lambda. The content key -1040779149 matches the trace key inside DropdownMenuContent.
        P.AndroidMenu_androidKt.a(expanded2, dismiss, w.BackgroundKt.b(SizeKt.u(companion$iv, 0.0f, d1.Dp.l(250), 1, null), androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131099689, $composer, 6), null, 2, null), 0L, null, null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1040779149, true, new DropdownMenuContent(), $composer, 54), $composer, 1572912, 56);
        // Closes the Column; each startReusableNode in this method is matched by one endNode.
        $composer.endNode();
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope end$iv = $composer.endRestartGroup();
        // A null scope means there is nothing to restart, so no restart lambda is registered.
        if (end$iv != null) {
            boolean errorFlag2 = errorFlag;
            // Restart lambda that reruns the whole call with the captured arguments. It ORs 1 into
            // changedFlags through updateChangedFlags so the rerun counts as forced. defaults is
            // passed unchanged, so its errorFlag bit still applies on the rerun.
            final class RecomposeAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                    return kotlin.Unit.INSTANCE;
                }

                public final void invoke(androidx.compose.runtime.Composer composer, int changed) {
                    DropDownSelectorViewKt.DropdownMenuSelectorView(viewModel, label, items, selectedItem, onItemSelected, errorFlag2, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaults);
                }

                RecomposeAction() {
                    super(2);
                }
            }
            end$iv.updateScope(new RecomposeAction());
        }
    }

    /**
     * Unboxes the stored flag; the cast assumes the state holds a Boolean, as the state created
     * above and every write through writeExpanded do.
     */
    private static final boolean readExpanded(androidx.compose.runtime.MutableState mutableState) {
        return ((Boolean) ((androidx.compose.runtime.MutableState) mutableState).getValue()).booleanValue();
    }

    /**
     * Boxes and stores the flag. This is a snapshot write, so scopes that read the state through
     * readExpanded recompose.
     */
    private static final void writeExpanded(androidx.compose.runtime.MutableState mutableState, boolean value) {
        ((androidx.compose.runtime.MutableState) mutableState).setValue(Boolean.valueOf(value));
    }

    /**
     * Public entry points used by ToggleAction, DismissAction and DropdownItemClickAction; both
     * delegate to the private helpers.
     */
    public static final boolean isExpanded(androidx.compose.runtime.MutableState mutableState) {
        return readExpanded(mutableState);
    }

    public static final void setExpanded(androidx.compose.runtime.MutableState mutableState, boolean z) {
        writeExpanded(mutableState, z);
    }
}
