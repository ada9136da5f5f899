/*
 * Draws an order's details as a collapsible card with Jetpack Compose. showDetails observes the
 * view model's expanded LiveData as a State that starts at false. It emits a box that holds a
 * card, and the card's content, DetailsContent, draws a header row with a title and an icon chosen
 * by that state. The modifier of the content column carries a DetailsClickAction that calls
 * toggleExpanded. When the card is expanded, the content builds three string lists (date and
 * store, order type and status, total and delivery) and passes each one to showSection, which
 * draws its lines in a column and adds a divider after every section except the last.
 * DetailsUpdate and SectionUpdate are registered with each restart scope so the runtime can call
 * the same function again with the captured arguments.
 */
package com.mirotra.customer.core.history.View;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;

import androidx.compose.ui.layout.MeasurePolicy;

import P.TabRowDefaults;

import androidx.compose.ui.text.TextStyle;

import U.IconKt;
import U.TextKt;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import W.Updater;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import C.PaddingKt;
import C.SizeKt;
import androidx.compose.ui.platform.CompositionLocalsKt;

import kotlin.collections.CollectionsKt;

import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.helpers.ModifierExtensionsKt;
import com.mirotra.customer.core.history.ViewModel.OrderDetailViewModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds only static composable functions and their helper lambdas; each function takes the
 * Composer and the changed-flags int as its last two parameters, in the order the Compose runtime
 * expects.
 */
public final class OrderDetailsView {

    /**
     * Throws from checkNotNullParameter if viewModel or item is null, before any group is opened,
     * so the composer is never left with an unbalanced group.
     */
    public static final void showDetails(OrderDetailViewModel viewModel,
            OrderDetailViewModel.OrderDetailItem.OrderDetailsItem item, androidx.compose.runtime.Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(item, "item");
        // Every start call below must be matched by its end call in the same order:
        // startRestartGroup with endRestartGroup, startReusableNode with endNode, and each
        // startReplaceGroup with endReplaceGroup.
        androidx.compose.runtime.Composer restarted = composer.startRestartGroup(975291352);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(975291352, changed, -1, "com.mirotra.customer.core.history.View.DetailsView (OrderDetailsView.kt:35)");
        }
        // The State reads false until the LiveData delivers a value, so the card first composes
        // collapsed; later values from toggleExpanded trigger recomposition of the readers.
        State expandedState = androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(viewModel.getExpanded(), Boolean.FALSE, restarted, 56);
        androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
        androidx.compose.ui.Modifier boxModifier = ModifierExtensionsKt.customShadow(
                SizeKt.g(PaddingKt.k(modifierCompanion, d1.Dp.l(6), 0.0F, 2, null), 0.0F, 1, null), 0L, 0.0F,
                0.0F, 0.0F, 0.0F, restarted, 6, 31);
        // Passing false as the second argument means the box does not propagate its minimum
        // constraints to its child.
        MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
        int boxKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
        CompositionLocalMap boxLocals = restarted.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier boxMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(restarted, boxModifier);
        androidx.compose.ui.node.ComposeUiNode.Companion node = androidx.compose.ui.node.ComposeUiNode.Companion;
        kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> boxFactory = node.getConstructor();
        // invalidApplier throws when the composer has no applier, so the node is never created
        // without an applier.
        if (restarted.getApplier() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        restarted.startReusableNode();
        // On the first composition a fresh layout node is built from the constructor factory; on
        // recompositions the node already in the slot table is reused.
        if (restarted.getInserting()) {
            restarted.createNode(boxFactory);
        } else {
            restarted.useNode();
        }
        androidx.compose.runtime.Composer boxUpdater = Updater.a(restarted);
        Updater.b(boxUpdater, boxPolicy, node.getSetMeasurePolicy());
        Updater.b(boxUpdater, boxLocals, node.getSetResolvedCompositionLocals());
        kotlin.jvm.functions.Function2<androidx.compose.ui.node.ComposeUiNode, Integer, kotlin.Unit> boxSetKeyHash = node.getSetCompositeKeyHash();
        // The composite key hash is stored and applied only when the node is new or the remembered
        // hash differs from the current one, which avoids reapplying it on every recomposition.
        if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
            boxUpdater.updateRememberedValue(boxKeyHash);
            boxUpdater.apply(boxKeyHash, boxSetKeyHash);
        }
        Updater.b(boxUpdater, boxMaterialized, node.getSetModifier());
        androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
        // The card content is a remembered composable lambda with its own key; it captures this
        // composition's expandedState, item and viewModel, so the content reads the same State
        // object that showDetails observes.
        P.CardKt.a(SizeKt.g(modifierCompanion, 0.0F, 1, null), null, androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131099689, restarted, 6), 0L, null,
                d1.Dp.l(0), (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(506117583, true, new DetailsContent(expandedState, item, viewModel), restarted, 54),
                restarted, 1769478, 26);
        // Closes the box node opened by startReusableNode; the card above is its only child.
        restarted.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // endRestartGroup returns null when the runtime has no scope to restart; otherwise
        // DetailsUpdate lets the runtime rerun showDetails with the same view model, item and
        // flags.
        ScopeUpdateScope scope = restarted.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DetailsUpdate(viewModel, item, changed));
        }
    }

    /**
     * Unboxes the State value; a null value would throw NullPointerException, and observeAsState
     * supplies false as the initial value.
     */
    private static final boolean getExpandedState(State expandedState) {
        return (Boolean) expandedState.getValue();
    }

    /**
     * Public entry point that DetailsContent uses to read the expanded flag; it delegates to the
     * private getter.
     */
    public static final boolean isExpanded(State expandedState) {
        return getExpandedState(expandedState);
    }

    /**
     * Draws one section as a column of text lines; isLastSection removes the bottom padding and
     * suppresses the trailing divider.
     */
    public static final void showSection(List<String> section, boolean isLastSection, androidx.compose.runtime.Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(section, "section");
        androidx.compose.runtime.Composer restarted = composer.startRestartGroup(-1947030114);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1947030114, changed, -1, "com.mirotra.customer.core.history.View.SectionView (OrderDetailsView.kt:136)");
        }
        C.Arrangement arrangement = C.Arrangement.INSTANCE;
        // The same 4 is also used as the divider's last padding value below, so changing it
        // affects both the column spacing and the divider.
        float spacing = 4;
        androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spacedArrangement = arrangement.n(d1.Dp.l(spacing));
        androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
        float topPadding = d1.Dp.l(10);
        float startPadding = androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131166092, restarted, 6);
        // The bottom padding either reads a dimension resource or does not, depending on
        // isLastSection, so it sits in its own replace group to keep the composer's group
        // structure stable when the flag changes.
        restarted.startReplaceGroup(895276059);
        float bottomPadding = isLastSection ? d1.Dp.l(0) : androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131166100, restarted, 6);
        restarted.endReplaceGroup();
        androidx.compose.ui.Modifier columnModifier = PaddingKt.m(modifierCompanion, startPadding, topPadding, 0.0F, bottomPadding, 4, null);
        MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(spacedArrangement, androidx.compose.ui.Alignment.Companion.getStart(), restarted, 6);
        int columnKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
        CompositionLocalMap columnLocals = restarted.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier columnMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(restarted, columnModifier);
        androidx.compose.ui.node.ComposeUiNode.Companion node = androidx.compose.ui.node.ComposeUiNode.Companion;
        kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> columnFactory = node.getConstructor();
        if (restarted.getApplier() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        restarted.startReusableNode();
        if (restarted.getInserting()) {
            restarted.createNode(columnFactory);
        } else {
            restarted.useNode();
        }
        androidx.compose.runtime.Composer columnUpdater = Updater.a(restarted);
        Updater.b(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
        Updater.b(columnUpdater, columnLocals, node.getSetResolvedCompositionLocals());
        kotlin.jvm.functions.Function2<androidx.compose.ui.node.ComposeUiNode, Integer, kotlin.Unit> columnSetKeyHash = node.getSetCompositeKeyHash();
        if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
            columnUpdater.updateRememberedValue(columnKeyHash);
            columnUpdater.apply(columnKeyHash, columnSetKeyHash);
        }
        Updater.b(columnUpdater, columnMaterialized, node.getSetModifier());
        androidx.compose.foundation.layout.ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
        // One replace group wraps the whole loop because the number of text children varies with
        // the size of the section.
        restarted.startReplaceGroup(-555227999);
        // The prefix test uses the same string resource that begins the total line built in
        // DetailsContent, and the last-line test compares by content, so an earlier line equal to
        // the last one is also bold. Example: ["A","B","A"] makes both "A" lines bold;
        // ["Total…","Delivery…"] gives a normal total line and a bold delivery line.
        for (String line : section) {
            // The last line of a section gets its own weight, unless it is the total line.
            androidx.compose.ui.text.font.FontWeight weight = kotlin.text.StringsKt.startsWith(line, androidx.compose.ui.res.StringResources_androidKt.stringResource(2131952577, restarted, 6), false) ? androidx.compose.ui.text.font.FontWeight.Companion.getNormal()
                    : Intrinsics.areEqual(line, CollectionsKt.last(section)) ? androidx.compose.ui.text.font.FontWeight.Companion.getBold() : androidx.compose.ui.text.font.FontWeight.Companion.getNormal();
            TextStyle lineStyle = Q0.TextStyle.a(androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100940, restarted, 6), 0L, weight, null, null, null, null, 0L, null, null,
                    null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777210, null);
            restarted.startReplaceGroup(-555212099);
            // Converts a dimension resource to a text-size value through the current LocalDensity,
            // which makes the line size follow the device density; the read is wrapped in its own
            // replace group.
            long lineSize = d1.DensityKt.S((androidx.compose.ui.unit.Density) restarted.consume(CompositionLocalsKt.getLocalDensity()), androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131166166, restarted, 6));
            restarted.endReplaceGroup();
            androidx.compose.ui.Modifier.Companion lineCompanion = androidx.compose.ui.Modifier.Companion;
            float linePadding = 2;
            TextKt.a(line, PaddingKt.m(lineCompanion, 0.0F, d1.Dp.l(linePadding), 0.0F, d1.Dp.l(linePadding), 5, null), 0L,
                    lineSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, lineStyle, restarted, 48, 0, 65524);
        }
        restarted.endReplaceGroup();
        restarted.startReplaceGroup(-555206017);
        // Every section except the last ends with a divider, so a list of three sections draws
        // exactly two dividers.
        if (!isLastSection) {
            TabRowDefaults divider = TabRowDefaults.INSTANCE;
            long dividerColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100988, restarted, 6);
            float dividerThickness = androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131166144, restarted, 6);
            divider.a(PaddingKt.m(androidx.compose.ui.Modifier.Companion, 0.0F, d1.Dp.l(8), 0.0F, d1.Dp.l(spacing), 5, null),
                    dividerThickness, dividerColor, restarted, TabRowDefaults.$stable << 9 | 6, 0);
        }
        restarted.endReplaceGroup();
        // Closes the column node; all lines and the optional divider are its children.
        restarted.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // As in showDetails, SectionUpdate reruns showSection with the same list, flag and changed
        // bits when the runtime restarts this scope.
        ScopeUpdateScope scope = restarted.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SectionUpdate(section, isLastSection, changed));
        }
    }

    /**
     * Card body for showDetails. It draws a clickable column containing a header row, and when the
     * card is expanded it also draws three sections built from the item.
     */
    static final class DetailsContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
        final State expandedState;
        final OrderDetailViewModel.OrderDetailItem.OrderDetailsItem item;
        final OrderDetailViewModel viewModel;

        DetailsContent(State expandedState, OrderDetailViewModel.OrderDetailItem.OrderDetailsItem item,
                OrderDetailViewModel viewModel) {
            super(2);
            this.expandedState = expandedState;
            this.item = item;
            this.viewModel = viewModel;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            invoke((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(androidx.compose.runtime.Composer composer, int changed) {
            // Skips the entire body only when the flags masked with 0xb equal 2 and the composer
            // reports that it may skip; otherwise the content is rebuilt.
            if ((changed & 0xb) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(506117583, changed, -1,
                        "com.mirotra.customer.core.history.View.DetailsView.<anonymous>.<anonymous> (OrderDetailsView.kt:50)");
            }
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            // A new DetailsClickAction is created for the current viewModel on each composition;
            // invoking it calls toggleExpanded, which in turn changes the State read below.
            androidx.compose.ui.Modifier clickableModifier = w.ClickableKt.d(SizeKt.g(w.BackgroundKt.a(
                    modifierCompanion, androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131099689, composer, 6), H.RoundedCornerShapeKt.c(androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131166088, composer, 6))), 0.0F,
                    1, null), false, null, null, new DetailsClickAction(viewModel), 7, null);
            float padding = 15;
            float topPadding = d1.Dp.l(padding);
            float startPadding = d1.Dp.l(8);
            float bottomPadding = d1.Dp.l(padding);
            androidx.compose.ui.Modifier paddedModifier = PaddingKt.l(clickableModifier, startPadding, topPadding, d1.Dp.l(padding),
                    bottomPadding);
            C.Arrangement arrangement = C.Arrangement.INSTANCE;
            androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement = arrangement.g();
            androidx.compose.ui.Alignment.Companion alignment = androidx.compose.ui.Alignment.Companion;
            // Column layout for the whole card body. The header row and the optional sections
            // become its children until the endNode at the end of this method.
            MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangement, alignment.getStart(), composer, 0);
            int columnKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier columnMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, paddedModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion node = androidx.compose.ui.node.ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> columnFactory = node.getConstructor();
            if (composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(columnFactory);
            } else {
                composer.useNode();
            }
            androidx.compose.runtime.Composer columnUpdater = Updater.a(composer);
            Updater.b(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
            Updater.b(columnUpdater, columnLocals, node.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2<androidx.compose.ui.node.ComposeUiNode, Integer, kotlin.Unit> columnSetKeyHash = node.getSetCompositeKeyHash();
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                columnUpdater.updateRememberedValue(columnKeyHash);
                columnUpdater.apply(columnKeyHash, columnSetKeyHash);
            }
            Updater.b(columnUpdater, columnMaterialized, node.getSetModifier());
            androidx.compose.foundation.layout.ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
            // Opens the header row as a nested node inside the column; it holds the title text and
            // the expand icon.
            androidx.compose.ui.Modifier rowModifier = SizeKt.g(modifierCompanion, 0.0F, 1, null);
            androidx.compose.ui.Alignment.Vertical verticalAlignment = alignment.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.e(), verticalAlignment, composer, 54);
            int rowKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier rowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rowModifier);
            kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> rowFactory = node.getConstructor();
            if (composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(rowFactory);
            } else {
                composer.useNode();
            }
            androidx.compose.runtime.Composer rowUpdater = Updater.a(composer);
            Updater.b(rowUpdater, rowPolicy, node.getSetMeasurePolicy());
            Updater.b(rowUpdater, rowLocals, node.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2<androidx.compose.ui.node.ComposeUiNode, Integer, kotlin.Unit> rowSetKeyHash = node.getSetCompositeKeyHash();
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                rowUpdater.updateRememberedValue(rowKeyHash);
                rowUpdater.apply(rowKeyHash, rowSetKeyHash);
            }
            Updater.b(rowUpdater, rowMaterialized, node.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(2131952014, composer, 6);
            TextStyle titleStyle = Q0.TextStyle.a(androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100940, composer, 6), 0L, androidx.compose.ui.text.font.FontWeight.Companion.getBold(), null, null, null, null, 0L, null,
                    null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777210, null);
            androidx.compose.ui.Modifier titleModifier = PaddingKt.m(modifierCompanion, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131166092, composer, 6), d1.Dp.l(5),
                    0.0F, d1.Dp.l(6), 4, null);
            // The density read for the title size is isolated in a replace group, in the same way
            // as the line size in showSection.
            composer.startReplaceGroup(878182807);
            long titleSize = d1.DensityKt.S((androidx.compose.ui.unit.Density) composer.consume(CompositionLocalsKt.getLocalDensity()), androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131166167, composer, 6));
            composer.endReplaceGroup();
            TextKt.a(title, titleModifier, 0L, titleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    titleStyle, composer, 0, 0, 65524);
            androidx.compose.ui.graphics.painter.Painter icon;
            // Each branch loads a different drawable inside its own replace group with a distinct
            // key, so switching between the collapsed and expanded states swaps the icon without
            // mismatching groups.
            if (OrderDetailsView.isExpanded(expandedState)) {
                composer.startReplaceGroup(1454036564);
                icon = androidx.compose.ui.res.PainterResources_androidKt.painterResource(2131230970, composer, 6);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1454141778);
                icon = androidx.compose.ui.res.PainterResources_androidKt.painterResource(2131230964, composer, 6);
                composer.endReplaceGroup();
            }
            long iconTint = androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100940, composer, 6);
            // The icon is given an empty content description string.
            IconKt.a(icon, "", SizeKt.o(modifierCompanion, d1.Dp.l(24)), iconTint, composer, 440, 0);
            // Closes the header row; the sections added below become siblings of the row inside
            // the outer column.
            composer.endNode();
            // This group holds the sections only while the card is expanded; when it is collapsed
            // the group is empty, and a replace group lets the composer add or drop that content
            // as a unit.
            composer.startReplaceGroup(824323075);
            if (OrderDetailsView.isExpanded(expandedState)) {
                // The date section lists a header string, then the order date and time separated
                // by two spaces, then the store name; the store name is last, so showSection
                // renders it bold.
                List dateSection = CollectionsKt.listOf(new String[]{androidx.compose.ui.res.StringResources_androidKt.stringResource(2131952012, composer, 6),
                        CustomerFormatHelper.formatDateMedium(item.getOrderDate(), false) + "  "
                                + CustomerFormatHelper.formatTimeOfDay(item.getOrderDate()),
                        item.getStore().name});
                // The order type and status are resolved through resource ids taken from the item;
                // the status is last, so it is rendered bold.
                List detailsSection = CollectionsKt.listOf(new String[]{androidx.compose.ui.res.StringResources_androidKt.stringResource(2131952013, composer, 6),
                        androidx.compose.ui.res.StringResources_androidKt.stringResource(item.getOrderType().getNameRes(), composer, 0),
                        androidx.compose.ui.res.StringResources_androidKt.stringResource(item.getStatusRes(), composer, 0)});
                // Starts with the same string resource that showSection tests as a prefix, so this
                // line stays normal weight even though it comes first in its section.
                String totalLine = androidx.compose.ui.res.StringResources_androidKt.stringResource(2131952577, composer, 6) + ": " + item.getTotal();
                StringBuilder deliveryLine = new StringBuilder().append(androidx.compose.ui.res.StringResources_androidKt.stringResource(2131952630, composer, 6)).append(' ');
                composer.startReplaceGroup(824353512);
                // A scheduled order shows its scheduled date and time separated by one space;
                // otherwise a fixed string resource is shown. That resource read happens only in
                // the else branch, hence the surrounding replace group.
                String deliveryTime = item.isScheduled()
                        ? CustomerFormatHelper.formatDateMedium(item.getScheduledDate(), false) + " "
                                + CustomerFormatHelper.formatTimeOfDay(item.getScheduledDate())
                        : androidx.compose.ui.res.StringResources_androidKt.stringResource(2131951762, composer, 6);
                composer.endReplaceGroup();
                // Three sections, in order: date and store, type and status, total and delivery.
                // The delivery line is last in the third section, so it is bold.
                List sections = CollectionsKt.listOf(new List[]{dateSection, detailsSection,
                        CollectionsKt.listOf(new String[]{totalLine, deliveryLine.append(deliveryTime).toString()})});
                // The index is tracked by hand; throwIndexOverflow fires only if the index wraps
                // to a negative value, which cannot happen with three items.
                int index = 0;
                for (Object section : sections) {
                    int nextIndex = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    // getLastIndex is 2 for these three sections, so indexes 0 and 1 pass false
                    // and get a divider and bottom padding, while index 2 passes true and gets
                    // neither.
                    OrderDetailsView.showSection((List) section, index == CollectionsKt.getLastIndex(sections), composer, 8);
                    index = nextIndex;
                }
            }
            composer.endReplaceGroup();
            // Closes the outer column opened for the card body.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    /**
     * Restart callback that stores the arguments of one showDetails call so the runtime can call
     * it again.
     */
    static final class DetailsUpdate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
        final OrderDetailViewModel viewModel;
        final OrderDetailViewModel.OrderDetailItem.OrderDetailsItem item;
        final int changed;

        DetailsUpdate(OrderDetailViewModel viewModel, OrderDetailViewModel.OrderDetailItem.OrderDetailsItem item,
                int changed) {
            super(2);
            this.viewModel = viewModel;
            this.item = item;
            this.changed = changed;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            invoke((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }

        /**
         * The int supplied by the runtime is ignored; the saved flags, with the lowest bit set,
         * pass through updateChangedFlags before showDetails is called again.
         */
        public final void invoke(androidx.compose.runtime.Composer composer, int ignored) {
            OrderDetailsView.showDetails(viewModel, item, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        }
    }

    /**
     * Restart callback for showSection that stores the section list, the last-section flag and the
     * changed bits.
     */
    static final class SectionUpdate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
        final List<String> section;
        final boolean isLastSection;
        final int changed;

        SectionUpdate(List<String> section, boolean isLastSection, int changed) {
            super(2);
            this.section = section;
            this.isLastSection = isLastSection;
            this.changed = changed;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            invoke((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }

        /**
         * As in DetailsUpdate, the runtime's int is ignored and the saved flags, with the lowest
         * bit set, are used when showSection is called again.
         */
        public final void invoke(androidx.compose.runtime.Composer composer, int ignored) {
            OrderDetailsView.showSection(section, isLastSection, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        }
    }
}
