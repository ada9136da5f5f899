/*
 * Renders a collapsible order-status section with Jetpack Compose. A remembered MutableState flag
 * starts from false. A header row shows a title and a painter chosen by that flag, and the header
 * modifier carries an ExpandToggleAction that flips the flag. While the flag is true,
 * StatusChangeItem draws each status-change entry of the item below the header. Layout nodes nest
 * as box, then column, then row, and each startReusableNode is matched by an endNode in reverse
 * order. Each composable opens a restart group and, at its end, registers a lambda that calls it
 * again for recomposition.
 */
package com.mirotra.customer.core.history.View;

import C.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;

import H.RoundedCornerShapeKt;

import androidx.compose.ui.layout.MeasurePolicy;

import P.DividerKt;
import P.SurfaceKt;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.font.FontWeight;

import U.IconKt;
import U.TextKt;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import W.SnapshotStateKt;
import W.Updater;

import kotlin.Unit;

import w.BackgroundKt;
import w.ClickableKt;
import androidx.compose.foundation.layout.BoxKt;
import C.PaddingKt;
import C.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.CompositionLocalsKt;

import kotlin.collections.CollectionsKt;

import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.helpers.ModifierExtensionsKt;
import com.mirotra.customer.core.history.ViewModel.OrderDetailViewModel;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.Density;
import d1.Dp;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.painter.Painter;

/**
 * Holds static composable functions plus small accessors for the expanded flag, which
 * ExpandToggleAction in the same package also uses.
 */
public final class OrderHistoryStatusViewKt {

    /**
     * This is the composable entry point for one OrderStatusItem. The changed bitmask is used only
     * for tracing and for the restart call at the end. The outer body has no skip check, so each
     * run of this scope rebuilds the wrapper, reads the expanded flag and redraws the header and
     * any visible entries.
     */
    public static void OrderHistoryStatusView(
            final OrderDetailViewModel.OrderDetailItem.OrderStatusItem item,
            Composer composer,
            int changed
    ) {
        // A null item is rejected with a Kotlin null-parameter exception before any group is
        // opened on the composer.
        Intrinsics.checkNotNullParameter(item, "item");

        // This opens the restart group that endRestartGroup closes at the bottom. The key must
        // stay fixed so the runtime can match this call to its stored slots. Every group and node
        // opened in between must be closed before that point.
        composer = composer.startRestartGroup(2078747037);
        // Tracing runs only while a trace is in progress, and this start is paired with the
        // traceEventEnd just before endRestartGroup.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    2078747037,
                    changed,
                    -1,
                    "com.mirotra.customer.core.history.View.OrderHistoryStatusView (OrderHistoryStatusView.kt:38)"
            );
        }

        // The replace group around this remembered value gives the expanded state a stable slot
        // for this call site. The state is created once and then returned unchanged on each
        // recomposition.
        composer.startReplaceGroup(-2058262920);
        MutableState expandedState;
        {
            Object value = composer.rememberedValue();
            // An empty slot means this position is being composed for the first time. The new
            // state is built from false, so nothing is listed until the first toggle. It is stored
            // back so later passes reuse the same object.
            if (value == Composer.Companion.getEmpty()) {
                value = SnapshotStateKt.i(false, null, 2, null);
                composer.updateRememberedValue(value);
            }
            // This cast relies on the slot holding the object stored above. getExpandedState later
            // unboxes its value as a boolean.
            expandedState = (MutableState) value;
        }
        composer.endReplaceGroup();

        // This is the empty Modifier that starts several chains below: the wrapper, the surface
        // argument, the row, the title padding and the icon size. The content lambda captures it.
        Modifier modifier = Modifier.Companion;
        // customShadow takes the composer, so it runs as part of this composition. It receives the
        // chain built by PaddingKt.k and SizeKt.g from the empty modifier.
        Modifier wrapperModifier = ModifierExtensionsKt.customShadow(
                SizeKt.g(PaddingKt.k(modifier, Dp.l(6), 0.0f, 2, null), 0.0f, 1, null),
                0L,
                0.0f,
                0.0f,
                0.0f,
                0.0f,
                composer,
                6,
                31
        );

        // The outer node uses a box measure policy aligned to top start, with
        // propagateMinConstraints set to false.
        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
        // The key hash, the current composition locals and the materialized modifier are read
        // before the node starts, because they describe the position and context of the node that
        // follows.
        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentLocals = composer.getCurrentCompositionLocalMap();
        // materializeModifier resolves composed modifier elements against this composer, so the
        // node receives a resolved chain.
        Modifier materializedWrapper = ComposedModifierKt.materializeModifier(composer, wrapperModifier);

        Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
        // Layout nodes need an applier. invalidApplier is called when none is attached, before any
        // node is created or reused.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }

        // On first composition a new ComposeUiNode is created from the constructor. On later
        // passes the existing node at this position is reused, and its properties are refreshed
        // below.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }

        // The node properties go through the ComposeUiNode setters in this order: measure policy,
        // resolved composition locals, key hash, then modifier.
        Composer composerR = Updater.a(composer);
        Updater.b(composerR, boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        Updater.b(composerR, currentLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2<ComposeUiNode, Integer, Unit> setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key hash is written only while inserting or when the remembered hash differs. A
        // reused node whose stored hash already equals compositeKeyHash never reaches the setter.
        if (composerR.getInserting() || !Intrinsics.areEqual(composerR.rememberedValue(), compositeKeyHash)) {
            composerR.updateRememberedValue(compositeKeyHash);
            composerR.apply(compositeKeyHash, setHash);
        }
        Updater.b(composerR, materializedWrapper, ComposeUiNode.Companion.getSetModifier());

        // SurfaceKt.a receives a chain from the empty modifier, a colour resource and a content
        // lambda. rememberComposableLambda keeps one lambda object for key -1532391098 across
        // recompositions, and that lambda captures item and expandedState.
        SurfaceKt.a(
                SizeKt.g(modifier, 0.0f, 1, null),
                null,
                ColorResources_androidKt.colorResource(2131099689, composer, 6),
                0L,
                null,
                Dp.l(0),
                (Function2) ComposableLambdaKt.rememberComposableLambda(
                        -1532391098,
                        true,
                        new Function2<Composer, Integer, Unit>() {
                            // This is the content body. It builds a header column holding the
                            // title row and, when the flag is true, the status entries.
                            // innerChanged carries the flags from whoever invokes the lambda.
                            public Unit invoke(Composer inner, Integer innerChanged) {
                                // Under mask 0xb, only the value 2 lets the body skip, and only
                                // when the composer is skipping. For example, innerChanged 2 masks
                                // to 2 and may skip, while 3 masks to 3 and always runs.
                                if ((innerChanged & 0x0000000b) == 0x00000002 && inner.getSkipping()) {
                                    inner.skipToGroupEnd();
                                    return Unit.INSTANCE;
                                }

                                // This trace start is matched by the traceEventEnd just before the
                                // lambda returns.
                                if (ComposerKt.isTraceInProgress()) {
                                    ComposerKt.traceEventStart(
                                            -1532391098,
                                            innerChanged,
                                            -1,
                                            "com.mirotra.customer.core.history.View.OrderHistoryStatusView.<anonymous>.<anonymous> (OrderHistoryStatusView.kt:53)"
                                    );
                                }

                                Composer composerS = inner;

                                // BackgroundKt.a gets the same colour resource as the surface
                                // argument, plus the result of RoundedCornerShapeKt.c for a
                                // dimension resource. The resulting chain then goes to SizeKt.g.
                                Modifier headerModifier = SizeKt.g(
                                        BackgroundKt.a(
                                                Modifier.Companion,
                                                ColorResources_androidKt.colorResource(2131099689, composerS, 6),
                                                RoundedCornerShapeKt.c(
                                                        PrimitiveResources_androidKt.dimensionResource(2131166088, composerS, 6)
                                                )
                                        ),
                                        0.0f,
                                        1,
                                        null
                                );

                                // The toggle action is remembered in its own replace group.
                                // expandedState is itself remembered, so the single
                                // ExpandToggleAction built on the first pass stays bound to the
                                // right state, and later passes hand the same function object down
                                // the chain.
                                composerS.startReplaceGroup(337534380);
                                Object action = composerS.rememberedValue();
                                if (action == Composer.Companion.getEmpty()) {
                                    action = new ExpandToggleAction(expandedState);
                                    composerS.updateRememberedValue(action);
                                }
                                Function0 actionFunction = (Function0) action;
                                composerS.endReplaceGroup();

                                // The remembered toggle is the fifth argument to ClickableKt.d,
                                // after the header background chain.
                                Modifier headerWithClick = ClickableKt.d(
                                        headerModifier,
                                        false,
                                        null,
                                        null,
                                        actionFunction,
                                        7,
                                        null
                                );

                                // PaddingKt.l is applied after ClickableKt.d, so its result wraps
                                // the clickable chain rather than the other way round.
                                Modifier headerPadding = PaddingKt.l(
                                        headerWithClick,
                                        Dp.l(8),
                                        Dp.l(15),
                                        Dp.l(15),
                                        Dp.l(15)
                                );

                                // The header column aligns its children to the start. It holds the
                                // title row first and then the status entries.
                                MeasurePolicy headerPolicy = ColumnKt.columnMeasurePolicy(
                                        Arrangement.INSTANCE.g(),
                                        Alignment.Companion.getStart(),
                                        composerS,
                                        0
                                );

                                // The header node is set up the same way as the outer box: hash,
                                // locals and materialized modifier are captured, then a node is
                                // created or reused and its properties are set.
                                int headerHash = ComposablesKt.getCurrentCompositeKeyHash(composerS, 0);
                                CompositionLocalMap headerLocals = composerS.getCurrentCompositionLocalMap();
                                Modifier materializedHeader = ComposedModifierKt.materializeModifier(composerS, headerPadding);

                                Function0<ComposeUiNode> headerCtor = ComposeUiNode.Companion.getConstructor();
                                if (composerS.getApplier() == null) {
                                    ComposablesKt.invalidApplier();
                                }

                                composerS.startReusableNode();
                                if (composerS.getInserting()) {
                                    composerS.createNode(headerCtor);
                                } else {
                                    composerS.useNode();
                                }

                                Composer headerComposer = Updater.a(composerS);
                                Updater.b(headerComposer, headerPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                                Updater.b(headerComposer, headerLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                                Function2<ComposeUiNode, Integer, Unit> headerSetHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                                if (headerComposer.getInserting() || !Intrinsics.areEqual(headerComposer.rememberedValue(), headerHash)) {
                                    headerComposer.updateRememberedValue(headerHash);
                                    headerComposer.apply(headerHash, headerSetHash);
                                }
                                Updater.b(headerComposer, materializedHeader, ComposeUiNode.Companion.getSetModifier());

                                // Header row: title and expand/collapse icon
                                Modifier rowModifier = SizeKt.g(modifier, 0.0f, 1, null);
                                // The row centres its children vertically and holds the title text
                                // and the icon. The endNode after the icon closes it.
                                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(
                                        Arrangement.INSTANCE.e(),
                                        Alignment.Companion.getCenterVertically(),
                                        composerS,
                                        54
                                );

                                int rowHash = ComposablesKt.getCurrentCompositeKeyHash(composerS, 0);
                                CompositionLocalMap rowLocals = composerS.getCurrentCompositionLocalMap();
                                Modifier materializedRow = ComposedModifierKt.materializeModifier(composerS, rowModifier);

                                Function0<ComposeUiNode> rowCtor = ComposeUiNode.Companion.getConstructor();
                                if (composerS.getApplier() == null) {
                                    ComposablesKt.invalidApplier();
                                }

                                composerS.startReusableNode();
                                if (composerS.getInserting()) {
                                    composerS.createNode(rowCtor);
                                } else {
                                    composerS.useNode();
                                }

                                Composer rowComposer = Updater.a(composerS);
                                Updater.b(rowComposer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                                Updater.b(rowComposer, rowLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                                Function2<ComposeUiNode, Integer, Unit> rowSetHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                                if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), rowHash)) {
                                    rowComposer.updateRememberedValue(rowHash);
                                    rowComposer.apply(rowHash, rowSetHash);
                                }
                                Updater.b(rowComposer, materializedRow, ComposeUiNode.Companion.getSetModifier());

                                {
                                    // The title comes from a string resource. It uses a bold style
                                    // and a colour resource that is also used for the icon tint
                                    // and for all three entry texts.
                                    String title = StringResources_androidKt.stringResource(
                                            2131952655,
                                            composerS,
                                            6
                                    );

                                    TextStyle titleStyle = Q0.TextStyle.a(
                                            ColorResources_androidKt.colorResource(2131100940, composerS, 6),
                                            0L,
                                            FontWeight.Companion.getBold(),
                                            null,
                                            null,
                                            null,
                                            null,
                                            0L,
                                            null,
                                            null,
                                            null,
                                            0L,
                                            null,
                                            null,
                                            null,
                                            0,
                                            0,
                                            0L,
                                            null,
                                            null,
                                            null,
                                            0,
                                            0,
                                            null,
                                            16777210,
                                            null
                                    );

                                    // The first value passed to PaddingKt.m here comes from the
                                    // same dimension resource that StatusChangeItemView passes
                                    // first. This makes the title and the entries share that
                                    // spacing value.
                                    Modifier titlePadding = PaddingKt.m(
                                            modifier,
                                            PrimitiveResources_androidKt.dimensionResource(2131166092, composerS, 6),
                                            Dp.l(5),
                                            0.0f,
                                            Dp.l(6),
                                            4,
                                            null
                                    );

                                    // Reading LocalDensity with consume is a composable call, so
                                    // it sits in its own replace group. The density and a
                                    // dimension resource go into DensityKt.S, and the result is
                                    // passed to TextKt.a as titleFontSize.
                                    composerS.startReplaceGroup(1297114431);
                                    long titleFontSize = d1.DensityKt.S((Density) composerS.consume(CompositionLocalsKt.getLocalDensity()), PrimitiveResources_androidKt.dimensionResource(2131166167, composerS, 6));
                                    composerS.endReplaceGroup();

                                    TextKt.a(
                                            title,
                                            titlePadding,
                                            0L,
                                            titleFontSize,
                                            null,
                                            null,
                                            null,
                                            0L,
                                            null,
                                            null,
                                            0L,
                                            0,
                                            false,
                                            0,
                                            0,
                                            null,
                                            titleStyle,
                                            composerS,
                                            0,
                                            0,
                                            65524
                                    );
                                }

                                // Each branch has its own replace group key. When the flag flips,
                                // the runtime therefore swaps the painter slot instead of reusing
                                // the state remembered by the other branch.
                                Painter arrowIcon;
                                // Reading the MutableState inside this lambda subscribes the
                                // lambda's scope to it, so a write from ExpandToggleAction
                                // recomposes this content.
                                if (OrderHistoryStatusViewKt.isExpanded(expandedState)) {
                                    composerS.startReplaceGroup(1556015020);
                                    arrowIcon = PainterResources_androidKt.painterResource(2131230970, composerS, 6);
                                    composerS.endReplaceGroup();
                                } else {
                                    composerS.startReplaceGroup(1556120234);
                                    arrowIcon = PainterResources_androidKt.painterResource(2131230964, composerS, 6);
                                    composerS.endReplaceGroup();
                                }

                                // The tint reuses the colour resource of the title and entry
                                // texts.
                                long arrowTintArgb = ColorResources_androidKt.colorResource(2131100940, composerS, 6);

                                IconKt.a(
                                        arrowIcon,
                                        "",
                                        SizeKt.o(modifier, Dp.l(24)),
                                        arrowTintArgb,
                                        composerS,
                                        440,
                                        0
                                );

                                // This closes the row node. The entries composed next are added to
                                // the header column, not to the row.
                                composerS.endNode();

                                // The optional entry list gets its own replace group, so its slots
                                // are inserted or removed as one block when the flag flips.
                                composerS.startReplaceGroup(-623086100);
                                // Reading the flag again here means the list follows the same
                                // snapshot value that chose the painter.
                                if (OrderHistoryStatusViewKt.isExpanded(expandedState)) {
                                    int index = 0;
                                    // The loop walks the entries with a running index. hasNext is
                                    // true for all but the last: with three entries, indices 0 and
                                    // 1 pass true (0 < 2, 1 < 2) and index 2 passes false. Only
                                    // the last entry therefore omits its divider and bottom
                                    // spacing. An empty list draws nothing, and getItems is read
                                    // again on each iteration for its size.
                                    for (Object childObj : item.getItems()) {
                                        int currentIndex = index++;
                                        // The index can only become negative through int overflow
                                        // after Integer.MAX_VALUE entries. throwIndexOverflow
                                        // throws in that case instead of passing a wrong flag.
                                        if (currentIndex < 0) {
                                            CollectionsKt.throwIndexOverflow();
                                        }
                                        // Each element is cast to OrderStatusChangeItem, so any
                                        // other element type in getItems throws
                                        // ClassCastException. The value 8 is passed as this call's
                                        // changed flags.
                                        OrderHistoryStatusViewKt.StatusChangeItem(
                                                (OrderDetailViewModel.OrderStatusChangeItem) childObj,
                                                currentIndex < item.getItems().size() - 1,
                                                composerS,
                                                8
                                        );
                                    }
                                }
                                // This closes the list replace group whether or not the flag was
                                // true, which keeps the group structure the same in both cases.
                                composerS.endReplaceGroup();

                                // This closes the header column opened with headerCtor. It must
                                // come after the list so the entries stay inside the column.
                                composerS.endNode();

                                if (ComposerKt.isTraceInProgress()) {
                                    ComposerKt.traceEventEnd();
                                }
                                // The lambda returns Unit.INSTANCE to satisfy its Function2 result
                                // type.
                                return Unit.INSTANCE;
                            }
                        },
                        composer,
                        54
                ),
                composer,
                1769478,
                26
        );

        // This closes the outer box node started before the SurfaceKt.a call, matching the first
        // startReusableNode.
        composer.endNode();

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        // endRestartGroup returns a scope only when the runtime may need to run this call again.
        // When it returns null, no restart lambda is registered.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new Function2<Composer, Integer, Unit>() {
                public Unit invoke(Composer comp, Integer force) {
                    // The restart call sets bit 0 of changed before passing it through
                    // updateChangedFlags, and reuses the same item captured from this call.
                    OrderHistoryStatusViewKt.OrderHistoryStatusView(item, comp, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * This unboxes the stored value. A null value throws NullPointerException, and a non-Boolean
     * value throws ClassCastException.
     */
    private static boolean getExpandedState(MutableState state) {
        return (boolean) state.getValue();
    }

    /**
     * The boolean is boxed on write. As with any MutableState write, scopes that read the value,
     * such as the content lambda, are scheduled to recompose.
     */
    private static void setExpandedState(MutableState state, boolean value) {
        state.setValue(value);
    }

    /**
     * Draws one status change as a column of three texts (status, date and time) with a divider
     * when hasNext is true. hasNext also chooses the bottom spacing, so the last entry gets
     * neither trailing space nor a line. Calls reach it only through StatusChangeItem, including
     * calls from its own restart lambda.
     */
    private static void StatusChangeItemView(
            final OrderDetailViewModel.OrderStatusChangeItem item,
            final boolean hasNext,
            Composer composer,
            int changed
    ) {
        // Its own restart group lets one entry recompose on its own, with the key kept fixed for
        // slot matching.
        composer = composer.startRestartGroup(-406731071);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    -406731071,
                    changed,
                    -1,
                    "com.mirotra.customer.core.history.View.StatusChangeItemView (OrderHistoryStatusView.kt:115)"
            );
        }

        Composer composerLocal = composer;

        androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical itemSpacing = Arrangement.INSTANCE.n(Dp.l(4));
        // The value passed on depends on the entry: 10 when hasExtraTopSpacing is true, otherwise
        // 5.
        float topPadding = Dp.l(item.hasExtraTopSpacing() ? 10 : 5);
        float startPadding = PrimitiveResources_androidKt.dimensionResource(2131166092, composerLocal, 6);
        // The dimension lookup runs only when hasNext is true, so it is wrapped in a replace group
        // to keep the slot layout consistent between the two cases. The last entry passes Dp.l(0)
        // instead.
        composerLocal.startReplaceGroup(-163852805);
        float bottomPadding = hasNext ? PrimitiveResources_androidKt.dimensionResource(2131166100, composerLocal, 6) : Dp.l(0);
        composerLocal.endReplaceGroup();
        // The first value comes from the same dimension resource as the first title padding value,
        // so entries line up with the header title.
        Modifier columnModifier = PaddingKt.m(Modifier.Companion, startPadding, topPadding, 0.0f, bottomPadding, 4, null);

        // The column receives the spacing from Arrangement.INSTANCE.n and aligns its children to
        // the start.
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(
                itemSpacing,
                Alignment.Companion.getStart(),
                composerLocal,
                6
        );

        // The node setup matches the one in OrderHistoryStatusView: capture hash, locals and
        // modifier, check the applier, create or reuse the node, then set its properties.
        int columnHash = ComposablesKt.getCurrentCompositeKeyHash(composerLocal, 0);
        CompositionLocalMap columnLocals = composerLocal.getCurrentCompositionLocalMap();
        Modifier columnContainer = ComposedModifierKt.materializeModifier(composerLocal, columnModifier);

        Function0<ComposeUiNode> columnCtor = ComposeUiNode.Companion.getConstructor();
        if (composerLocal.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }

        composerLocal.startReusableNode();
        if (composerLocal.getInserting()) {
            composerLocal.createNode(columnCtor);
        } else {
            composerLocal.useNode();
        }

        Composer columnComposer = Updater.a(composerLocal);
        Updater.b(columnComposer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        Updater.b(columnComposer, columnLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2<ComposeUiNode, Integer, Unit> setColumnHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (columnComposer.getInserting() || !Intrinsics.areEqual(columnComposer.rememberedValue(), columnHash)) {
            columnComposer.updateRememberedValue(columnHash);
            columnComposer.apply(columnHash, setColumnHash);
        }
        Updater.b(columnComposer, columnContainer, ComposeUiNode.Companion.getSetModifier());

        {
            // The status line uses the item's text unchanged, in the same bold style and colour
            // resource as the header title.
            String statusText = item.getStatusText();

            TextStyle primary = Q0.TextStyle.a(
                    ColorResources_androidKt.colorResource(2131100940, composerLocal, 6),
                    0L,
                    FontWeight.Companion.getBold(),
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0,
                    0,
                    0L,
                    null,
                    null,
                    null,
                    0,
                    0,
                    null,
                    16777210,
                    null
            );

            // Each of the three texts reads density and the same dimension resource in its own
            // replace group with a distinct key. All three lines therefore get the same size
            // value.
            composerLocal.startReplaceGroup(2071950399);
            long primaryFontSize = d1.DensityKt.S((Density) composerLocal.consume(CompositionLocalsKt.getLocalDensity()), PrimitiveResources_androidKt.dimensionResource(2131166166, composerLocal, 6));
            composerLocal.endReplaceGroup();

            TextKt.a(
                    statusText,
                    PaddingKt.m(
                            Modifier.Companion,
                            0.0f,
                            Dp.l(2),
                            0.0f,
                            Dp.l(2),
                            5,
                            null
                    ),
                    0L,
                    primaryFontSize,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    primary,
                    composerLocal,
                    48,
                    0,
                    65524
            );
        }

        {
            // The date comes from formatDateMedium with false as the second argument.
            // String.valueOf turns a null result into the text null rather than throwing.
            String dateText = String.valueOf(CustomerFormatHelper.formatDateMedium(item.getCreatedDate(), false));

            // The date and time styles keep the shared colour resource but pass no font weight,
            // unlike the bold status line.
            TextStyle dateStyle = Q0.TextStyle.a(
                    ColorResources_androidKt.colorResource(2131100940, composerLocal, 6),
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0,
                    0,
                    0L,
                    null,
                    null,
                    null,
                    0,
                    0,
                    null,
                    16777214,
                    null
            );

            composerLocal.startReplaceGroup(2071962047);
            long dateFontSize = d1.DensityKt.S((Density) composerLocal.consume(CompositionLocalsKt.getLocalDensity()), PrimitiveResources_androidKt.dimensionResource(2131166166, composerLocal, 6));
            composerLocal.endReplaceGroup();

            TextKt.a(
                    dateText,
                    PaddingKt.m(
                            Modifier.Companion,
                            0.0f,
                            Dp.l(2),
                            0.0f,
                            Dp.l(2),
                            5,
                            null
                    ),
                    0L,
                    dateFontSize,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    dateStyle,
                    composerLocal,
                    48,
                    0,
                    65524
            );
        }

        {
            // The time text comes from formatTimeOfDay on the same createdDate used for the date
            // line.
            String timeText = CustomerFormatHelper.formatTimeOfDay(item.getCreatedDate());

            TextStyle timeStyle = Q0.TextStyle.a(
                    ColorResources_androidKt.colorResource(2131100940, composerLocal, 6),
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0,
                    0,
                    0L,
                    null,
                    null,
                    null,
                    0,
                    0,
                    null,
                    16777214,
                    null
            );

            composerLocal.startReplaceGroup(2071972959);
            long timeFontSize = d1.DensityKt.S((Density) composerLocal.consume(CompositionLocalsKt.getLocalDensity()), PrimitiveResources_androidKt.dimensionResource(2131166166, composerLocal, 6));
            composerLocal.endReplaceGroup();

            Modifier timePadding = PaddingKt.m(
                    Modifier.Companion,
                    0.0f,
                    Dp.l(2),
                    0.0f,
                    Dp.l(2),
                    5,
                    null
            );

            // checkNotNull throws NullPointerException if formatTimeOfDay returned null, before
            // this text is composed.
            Intrinsics.checkNotNull(timeText);
            TextKt.a(
                    timeText,
                    timePadding,
                    0L,
                    timeFontSize,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    timeStyle,
                    composerLocal,
                    48,
                    0,
                    65524
            );
        }

        // Divider below every item except the last one
        composerLocal.startReplaceGroup(2071978430);
        // The colour and thickness resources are read only inside this branch, which is why the
        // whole branch sits in a replace group.
        if (hasNext) {
            long dividerColor = ColorResources_androidKt.colorResource(2131100988, composerLocal, 6);
            float dividerThickness = PrimitiveResources_androidKt.dimensionResource(2131166144, composerLocal, 6);

            // TabRowDefaults.INSTANCE.a receives a padding chain, the thickness and the colour.
            // Its flags argument includes TabRowDefaults.$stable shifted left by 9.
            P.TabRowDefaults.INSTANCE.a(
                    PaddingKt.m(
                            Modifier.Companion,
                            0.0f,
                            Dp.l(8),
                            0.0f,
                            Dp.l(4),
                            5,
                            null
                    ),
                    dividerThickness,
                    dividerColor,
                    composerLocal,
                    P.TabRowDefaults.$stable << 9 | 6,
                    0
            );
        }
        // This closes the divider group in both cases, so the group count is the same whether or
        // not hasNext is true.
        composerLocal.endReplaceGroup();

        // This closes the column node of this entry. It must follow every child composed above,
        // including the divider.
        composerLocal.endNode();

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        // The restart lambda calls StatusChangeItem, which forwards to this method with the same
        // item and hasNext, setting bit 0 of changed before it is passed through
        // updateChangedFlags.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new Function2<Composer, Integer, Unit>() {
                public Unit invoke(Composer comp, Integer force) {
                    OrderHistoryStatusViewKt.StatusChangeItem(item, hasNext, comp, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * This public accessor is used by ExpandToggleAction and by the content lambda. It only
     * delegates to the private reader.
     */
    public static boolean isExpanded(MutableState state) {
        return getExpandedState(state);
    }

    /**
     * This public writer is used by ExpandToggleAction and only delegates to the private setter.
     */
    public static void setExpanded(MutableState state, boolean value) {
        setExpandedState(state, value);
    }

    /**
     * This public entry point for one status entry is called from the loop in
     * OrderHistoryStatusView and from the restart lambda. It forwards all four arguments unchanged
     * to StatusChangeItemView.
     */
    public static void StatusChangeItem(
            OrderDetailViewModel.OrderStatusChangeItem item,
            boolean hasNext,
            Composer composer,
            int changed
    ) {
        StatusChangeItemView(item, hasNext, composer, changed);
    }
}
