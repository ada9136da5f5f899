/*
 * Builds the points history bottom sheet with Jetpack Compose and the smaller rows and notices it
 * uses. PointsHistoryBottomSheetView computes the nearest expiration date once for each new points
 * item list. It then fills a lazy column with, in order: a header item, an optional section of up
 * to two dated points items, a label, the history entries or an empty-state body, an optional
 * load-more row, and a closing spacer. PointsHistoryItem draws one history entry and
 * UpcomingDeductionItem draws one dated points item. ExpiringPointsInfo and
 * ExpiringPointsInfoAmount draw an expiry notice, the second one with a point count. Each of the
 * five functions opens a restart group, emits layout nodes through the composer, closes the group
 * and registers a lambda that calls it again with the same arguments.
 */
package com.mirotra.customer.core.profile.View;

import androidx.compose.foundation.layout.RowScopeInstance;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.text.TextStyle;

import U.IconKt;
import androidx.compose.material3.MaterialTheme;
import U.TextKt;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import W.Updater;
import androidx.compose.runtime.ScopeUpdateScope;

import app.profile2.PointsInfo;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.profile.network.dtos.CustomerPointsHistoryDto;
import com.mirotra.customer.core.profile.network.dtos.CustomerPointsItemDto;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Has no fields, so no state is kept between calls; every value that must survive recomposition is
 * stored in the composer through rememberedValue and updateRememberedValue.
 */
public final class PointsHistoryBottomSheetViewKt {
   /**
    * Draws a column holding an optional divider and one line of text built from the expiration
    * date. The last int is a bitmask marking which optional parameters the caller left out: bit 2
    * for modifier, 4 for modifier2, 8 for textAtStart and 16 for showDivider. Each set bit
    * replaces the argument with its default before anything is drawn. modifier styles the column
    * node, and modifier2 (contentModifier) is passed to the text.
    */
   public static final void ExpiringPointsInfo(Date nearestExpirationDate, androidx.compose.ui.Modifier modifier, androidx.compose.ui.Modifier modifier2, boolean textAtStart, boolean showDivider, androidx.compose.runtime.Composer composer, int changed, int defaults) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nearestExpirationDate, "nearestExpirationDate");
      // The integer key identifies this group in the slot table. The matching endRestartGroup
      // below must run on every path, or the composer's group stack is left unbalanced.
      androidx.compose.runtime.Composer composerStartRestartGroup = composer.startRestartGroup(197383991);
      // Example: defaults = 30 (2+4+8+16) means only the date was supplied, so both modifiers
      // become Modifier.Companion and both flags become true. Bit 1 would belong to the date,
      // which has no default and is checked for null above.
      if ((defaults & 2) != 0) {
         modifier = androidx.compose.ui.Modifier.Companion;
      }
      // Kept in a separate never-reassigned variable so the local restart class can capture it.
      // modifier is reassigned above and therefore needs the final copy made further down.
      androidx.compose.ui.Modifier contentModifier = (defaults & 4) != 0 ? androidx.compose.ui.Modifier.Companion : modifier2;
      if ((defaults & 8) != 0) {
         textAtStart = true;
      }
      if ((defaults & 16) != 0) {
         showDivider = true;
      }
      if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
         androidx.compose.runtime.ComposerKt.traceEventStart(197383991, changed, -1, "com.mirotra.customer.core.profile.View.ExpiringPointsInfo (PointsHistoryBottomSheetView.kt:319)");
      }
      androidx.compose.ui.Alignment.Companion alignment = androidx.compose.ui.Alignment.Companion;
      // When textAtStart is true the column centres its children horizontally; when false it
      // aligns them to the start. The text alignment chosen below follows the same flag, so the
      // two always switch together.
      androidx.compose.ui.Alignment.Horizontal start = textAtStart ? alignment.getCenterHorizontally() : alignment.getStart();
      // Compose packs three change bits per parameter, starting at bit 1. modifier2 is parameter 2
      // and sits in bits 7 to 9. Shifting right by 3 moves those bits to 4 to 6, the slot of the
      // text call's second parameter (its modifier), which the mask 112 selects below. Example:
      // 0b1110000000 >> 3 = 0b1110000, and 0b1110000 & 112 keeps it whole.
      int shiftedChanged = changed >> 3;
      MeasurePolicy measurePolicyRememberColumnMeasurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(C.Arrangement.INSTANCE.g(), start, composerStartRestartGroup, 0);
      int currentCompositeKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
      CompositionLocalMap currentCompositionLocalMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
      androidx.compose.ui.Modifier modifierMaterialize = androidx.compose.ui.ComposedModifierKt.materializeModifier(composerStartRestartGroup, modifier);
      androidx.compose.ui.node.ComposeUiNode.Companion companion = androidx.compose.ui.node.ComposeUiNode.Companion;
      kotlin.jvm.functions.Function0 constructor = companion.getConstructor();
      // Without an applier no node can be created. invalidApplier stops composition with an error
      // instead of continuing with a broken tree.
      if (composerStartRestartGroup.getApplier() == null) {
         androidx.compose.runtime.ComposablesKt.invalidApplier();
      }
      // On first composition (inserting) a new layout node is built from the constructor; on later
      // passes the existing node is reused. The endNode further down closes this node, and every
      // node opened here needs exactly one endNode.
      composerStartRestartGroup.startReusableNode();
      if (composerStartRestartGroup.getInserting()) {
         composerStartRestartGroup.createNode(constructor);
      } else {
         composerStartRestartGroup.useNode();
      }
      androidx.compose.runtime.Composer updaterComposer = Updater.a(composerStartRestartGroup);
      // Updater.b is given the measure policy, the composition locals and then the modifier, each
      // with the node setter that applies it.
      Updater.b(updaterComposer, measurePolicyRememberColumnMeasurePolicy, companion.getSetMeasurePolicy());
      Updater.b(updaterComposer, currentCompositionLocalMap, companion.getSetResolvedCompositionLocals());
      kotlin.jvm.functions.Function2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
      // The key hash is written into the node only on insertion or when it differs from the
      // remembered value. Unchanged recompositions therefore skip a redundant node update.
      if (updaterComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(updaterComposer.rememberedValue(), currentCompositeKeyHash)) {
         updaterComposer.updateRememberedValue(currentCompositeKeyHash);
         updaterComposer.apply(currentCompositeKeyHash, setCompositeKeyHash);
      }
      Updater.b(updaterComposer, modifierMaterialize, companion.getSetModifier());
      androidx.compose.foundation.layout.ColumnScopeInstance columnScopeInstance = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
      // The divider is emitted conditionally, so it is wrapped in its own replace group. Toggling
      // showDivider then replaces just that group instead of shifting the slots of the text that
      // follows.
      composerStartRestartGroup.startReplaceGroup(-446781956);
      // The divider appears only when both flags are true. With textAtStart false, showDivider has
      // no effect.
      if (textAtStart && showDivider) {
         U.DividerKt.a(C.SizeKt.f(androidx.compose.ui.Modifier.Companion, 0.9F), d1.Dp.l(1), androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.listDivider, composerStartRestartGroup, 6), composerStartRestartGroup, 54, 0);
      }
      composerStartRestartGroup.endReplaceGroup();
      // The expiration date is formatted without a year and passed as the single format argument
      // of the string resource.
      String strStringResource = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.customer_profile_points_expiring, new Object[]{String.valueOf(CustomerFormatHelper.formatDateNoYear(nearestExpirationDate))}, composerStartRestartGroup, 70);
      TextStyle body1 = MaterialTheme.INSTANCE.getTypography(composerStartRestartGroup, MaterialTheme.$stable).getBodyMedium();
      long textColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.textSecondary, composerStartRestartGroup, 6);
      b1.TextAlign.Companion textAlignCompanion = b1.TextAlign.b;
      Object textAlign = b1.TextAlign.h(textAtStart ? textAlignCompanion.a() : textAlignCompanion.f());
      // Only the text's modifier change bits are forwarded, taken from shiftedChanged. All other
      // text parameters are marked for the text call to compare itself.
      TextKt.a(strStringResource, contentModifier, textColor, 0L, null, null, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null, body1, composerStartRestartGroup, shiftedChanged & 112, 0, 65016);
      composerStartRestartGroup.endNode();
      if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
         androidx.compose.runtime.ComposerKt.traceEventEnd();
      }
      // A scope is returned only when this group can be invalidated. When it is null there is
      // nothing to re-run, and no restart lambda is registered.
      ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
      if (scopeUpdateScopeEndRestartGroup != null) {
         // These final copies hold the values after defaults were applied. The restart also passes
         // the original defaults mask, so any default bit resolves again the same way.
         final androidx.compose.ui.Modifier restartModifier = modifier;
         final boolean restartTextAtStart = textAtStart;
         final boolean restartShowDivider = showDivider;
         // Re-invokes this composable when its scope is recomposed
         final class ExpiringPointsInfoRestart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
            @Override
            public Object invoke(Object composerArg, Object changedArg) {
               invoke((androidx.compose.runtime.Composer) composerArg, ((Number) changedArg).intValue());
               return kotlin.Unit.INSTANCE;
            }

            public final void invoke(androidx.compose.runtime.Composer composer2, int changed2) {
               // changed | 1 sets the force bit so the re-run does not skip. updateChangedFlags
               // then adjusts the remaining bits for a restart call.
               PointsHistoryBottomSheetViewKt.ExpiringPointsInfo(nearestExpirationDate, restartModifier, contentModifier, restartTextAtStart, restartShowDivider, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
            }

            ExpiringPointsInfoRestart() {
               super(2);
            }
         }
         scopeUpdateScopeEndRestartGroup.updateScope(new ExpiringPointsInfoRestart());
      }
   }

   /**
    * pointsInfo may be null. historyItems may be null or empty, and both cases show the
    * empty-state body. onLoadMore is handed to the load-more row and is only reachable when that
    * row exists. The layout is a single lazy column, and all sections are added inside its content
    * builder.
    */
   public static final void PointsHistoryBottomSheetView(PointsInfo pointsInfo, List<CustomerPointsHistoryDto> historyItems, boolean canLoadMore, kotlin.jvm.functions.Function0 onLoadMore, androidx.compose.runtime.Composer composer, int changed) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onLoadMore, "onLoadMore");
      androidx.compose.runtime.Composer composerStartRestartGroup = composer.startRestartGroup(-1476068684);
      if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
         androidx.compose.runtime.ComposerKt.traceEventStart(-1476068684, changed, -1, "com.mirotra.customer.core.profile.View.PointsHistoryBottomSheetView (PointsHistoryBottomSheetView.kt:45)");
      }
      // A null pointsInfo yields a null list. That leads to a null nearest date and no dated-items
      // section below.
      List<CustomerPointsItemDto> pointsItems = pointsInfo != null ? pointsInfo.getPointsItems() : null;
      composerStartRestartGroup.startReplaceGroup(1337811079);
      // The nearest date is cached in the slot table and keyed on the list. The linear scan below
      // runs only on first composition or when changed reports a different list.
      boolean zChanged = composerStartRestartGroup.changed(pointsItems);
      Object objRememberedValue = composerStartRestartGroup.rememberedValue();
      // Null is a valid cached result, distinct from the Empty sentinel. A list with no dated
      // items is therefore scanned once and not on every recomposition.
      if (zChanged || objRememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
         // Earliest expiration date among the items that have one
         if (pointsItems != null) {
            ArrayList itemsWithDate = new ArrayList<>();
            for (Object pointsItem : (Iterable) pointsItems) {
               if (((CustomerPointsItemDto) pointsItem).getExpirationDate2() != null) {
                  itemsWithDate.add(pointsItem);
               }
            }
            // The minimum search works only on the filtered items. It starts with the first one
            // and tests each later one against the current best.
            Iterator iterator = itemsWithDate.iterator();
            Object nearestItem;
            if (!iterator.hasNext()) {
               nearestItem = null;
            } else {
               nearestItem = iterator.next();
               if (iterator.hasNext()) {
                  Comparable nearestDate = ((CustomerPointsItemDto) nearestItem).getExpirationDate2();
                  // The filter above guarantees a non-null date here, so this check cannot fail
                  // for the filtered list.
                  kotlin.jvm.internal.Intrinsics.checkNotNull(nearestDate);
                  do {
                     Object candidate = iterator.next();
                     Comparable candidateDate = ((CustomerPointsItemDto) candidate).getExpirationDate2();
                     kotlin.jvm.internal.Intrinsics.checkNotNull(candidateDate);
                     // The current best is replaced only when it is strictly later. Ties keep the
                     // earlier item in list order. Example: dates [Mar 5, none, Feb 1, Feb 1]
                     // filter to [Mar 5, Feb 1, Feb 1]. Mar 5 compared with Feb 1 is > 0, so the
                     // first Feb 1 wins, and the second Feb 1 compares as 0 and is ignored.
                     if (nearestDate.compareTo(candidateDate) > 0) {
                        nearestItem = candidate;
                        nearestDate = candidateDate;
                     }
                  } while (iterator.hasNext());
               }
            }
            // An empty filtered list leaves nearestItem null, so the cached date is null as well.
            CustomerPointsItemDto nearestDto = (CustomerPointsItemDto) nearestItem;
            if (nearestDto != null) {
               objRememberedValue = nearestDto.getExpirationDate2();
            } else {
               objRememberedValue = null;
            }
         } else {
            objRememberedValue = null;
         }
         composerStartRestartGroup.updateRememberedValue(objRememberedValue);
      }
      final Date nearestExpirationDate = (Date) objRememberedValue;
      // Closes the replace group opened before the cache lookup. The lookup and its update must
      // stay inside it to keep slot positions stable.
      composerStartRestartGroup.endReplaceGroup();
      androidx.compose.ui.Modifier fillWidthModifier = C.SizeKt.g(androidx.compose.ui.Modifier.Companion, 0.0F, 1, null);
      // Passed twice to the padding call, in the second and fourth slots, with 0 in the other two.
      float horizontalPadding = 12;
      // The lazy column's content builder. It captures the list, the cached date, pointsInfo,
      // historyItems, canLoadMore and onLoadMore from the enclosing call. It adds items to the
      // scope each time the column asks for its content and holds no state of its own.
      final class PointsListContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
         PointsListContent() {
            super(1);
         }

         public final void buildItems(androidx.compose.foundation.lazy.LazyListScope LazyColumn) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(LazyColumn, "$this$LazyColumn");
            // The header item is always added first. It receives the points items, the cached
            // nearest date and pointsInfo.
            LazyColumn.item(null, null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-531111096, true, new PointsHistoryListItem(pointsItems, nearestExpirationDate, pointsInfo)));
            IndexedMapper absentHistoryKeyMapper = null;
            List sortedItems;
            List upcomingItems;
            // Two earliest items that have an expiration date
            if (pointsItems != null && (sortedItems = kotlin.collections.CollectionsKt.sortedWith((Iterable) pointsItems, new PointsItemDateComparator<>())) != null) {
               Collection datedItems = new ArrayList<>();
               for (Object sortedItem : (Iterable) sortedItems) {
                  if (((CustomerPointsItemDto) sortedItem).getExpirationDate2() != null) {
                     datedItems.add(sortedItem);
                  }
               }
               upcomingItems = kotlin.collections.CollectionsKt.take(datedItems, 2);
            } else {
               upcomingItems = null;
            }
            Collection collection = (Collection) upcomingItems;
            // The whole section, with a title, the dated items and a divider, is skipped when no
            // dated item exists or when pointsItems is null.
            if (collection != null && !collection.isEmpty()) {
               LazyColumn.item(null, null, (kotlin.jvm.functions.Function3) PointsHistoryBottomSheetSingletons.INSTANCE.getTitleLambda());
               PointsItemKey pointsItemKey = PointsItemKey.INSTANCE;
               PointsItemContentType pointsItemContentType = PointsItemContentType.INSTANCE;
               // The item count comes from the list size. The key and content-type mappers wrap
               // the same list, so each row's key and content type come from its index.
               LazyColumn.items(upcomingItems.size(), pointsItemKey != null ? new IndexedItemMapper(pointsItemKey, upcomingItems) : null, new IndexedItemMapperAlt(pointsItemContentType, upcomingItems), (kotlin.jvm.functions.Function4) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-632812321, true, new PointsItemRenderer(upcomingItems)));
               LazyColumn.item(null, null, (kotlin.jvm.functions.Function3) PointsHistoryBottomSheetSingletons.INSTANCE.getDividerLambda());
            }
            // The label item is added on every build, whether or not history exists.
            LazyColumn.item(null, null, (kotlin.jvm.functions.Function3) PointsHistoryBottomSheetSingletons.INSTANCE.getLabelLambda());
            Collection collection2 = (Collection) historyItems;
            // A null or empty history shows the body item instead of rows, and in that case no
            // load-more row is added whatever canLoadMore says.
            if (collection2 != null && !collection2.isEmpty()) {
               List<CustomerPointsHistoryDto> list2 = historyItems;
               HistoryItemKey historyItemKey = HistoryItemKey.INSTANCE;
               HistoryItemContentType historyItemContentType = HistoryItemContentType.INSTANCE;
               LazyColumn.items(list2.size(), historyItemKey != null ? new IndexedMapper(historyItemKey, list2) : absentHistoryKeyMapper, new IndexedMapperAlt(historyItemContentType, list2), (kotlin.jvm.functions.Function4) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-632812321, true, new PointsHistoryRenderer(list2)));
               // The load-more row always comes right after the last history row. It receives
               // onLoadMore.
               if (canLoadMore) {
                  LazyColumn.item(null, null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1851069630, true, new PointsHistoryClickableRow(onLoadMore)));
               }
            } else {
               LazyColumn.item(null, null, (kotlin.jvm.functions.Function3) PointsHistoryBottomSheetSingletons.INSTANCE.getBodyLambda());
            }
            // The spacer item is always the last item of the list.
            LazyColumn.item(null, null, (kotlin.jvm.functions.Function3) PointsHistoryBottomSheetSingletons.INSTANCE.getSpacerLambda());
         }

         @Override
         public Object invoke(Object scope) {
            buildItems((androidx.compose.foundation.lazy.LazyListScope) scope);
            return kotlin.Unit.INSTANCE;
         }
      }
      // The padded modifier and the content builder are the only non-default arguments. The
      // builder runs inside the lazy column, not at this point.
      androidx.compose.foundation.lazy.LazyDslKt.LazyColumn(C.PaddingKt.m(fillWidthModifier, d1.Dp.l(horizontalPadding), 0.0F, d1.Dp.l(horizontalPadding), 0.0F, 10, null), null, null, false, null, null, null, false, new PointsListContent(), composerStartRestartGroup, 6, 254);
      if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
         androidx.compose.runtime.ComposerKt.traceEventEnd();
      }
      ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
      if (scopeUpdateScopeEndRestartGroup != null) {
         final class PointsHistoryBottomSheetViewRestart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
            @Override
            public Object invoke(Object composerArg, Object changedArg) {
               invoke((androidx.compose.runtime.Composer) composerArg, ((Number) changedArg).intValue());
               return kotlin.Unit.INSTANCE;
            }

            public final void invoke(androidx.compose.runtime.Composer composer2, int changed2) {
               // Re-runs with the same four arguments and the force bit set.
               PointsHistoryBottomSheetViewKt.PointsHistoryBottomSheetView(pointsInfo, historyItems, canLoadMore, onLoadMore, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            }

            PointsHistoryBottomSheetViewRestart() {
               super(2);
            }
         }
         scopeUpdateScopeEndRestartGroup.updateScope(new PointsHistoryBottomSheetViewRestart());
      }
   }

   /**
    * Draws a row with two columns. The left column holds the event label and an optional creation
    * time; the right column holds the signed point amount.
    */
   public static final void PointsHistoryItem(CustomerPointsHistoryDto historyItem, androidx.compose.runtime.Composer composer, int changed) {
      int dirty;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(historyItem, "historyItem");
      androidx.compose.runtime.Composer composerStartRestartGroup = composer.startRestartGroup(-2030201684);
      // When the caller has not stated whether historyItem changed (bits 1 to 3 are zero), the
      // composer is asked: 4 means different and 2 means same.
      if ((changed & 14) == 0) {
         dirty = changed | (composerStartRestartGroup.changed(historyItem) ? 4 : 2);
      } else {
         dirty = changed;
      }
      // The 11 mask reads the force bit and the change bits. Example: changed = 0 and an equal
      // item give dirty = 2, and 2 & 11 = 2, so the body is skipped while the composer is
      // skipping. A new item gives 4, and 4 & 11 = 0, so it is redrawn. A restart passes changed |
      // 1, giving 3, so it is always redrawn.
      if ((dirty & 11) != 2 || !composerStartRestartGroup.getSkipping()) {
         if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-2030201684, dirty, -1, "com.mirotra.customer.core.profile.View.PointsHistoryItem (PointsHistoryBottomSheetView.kt:246)");
         }
         androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
         // The outer row's modifier is built once and materialised below for the row node.
         androidx.compose.ui.Modifier rowModifier = C.PaddingKt.k(C.SizeKt.g(companion, 0.0F, 1, null), 0.0F, d1.Dp.l(8), 1, null);
         C.Arrangement arrangement = C.Arrangement.INSTANCE;
         androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical horizontalArrangement = arrangement.e();
         androidx.compose.ui.Alignment.Companion alignment = androidx.compose.ui.Alignment.Companion;
         // The row aligns its children to the top, so the label column and the amount column start
         // level even when only one of them has a second line.
         MeasurePolicy measurePolicyRememberRowMeasurePolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(horizontalArrangement, alignment.getTop(), composerStartRestartGroup, 6);
         int currentCompositeKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
         CompositionLocalMap currentCompositionLocalMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
         androidx.compose.ui.Modifier modifierMaterialize = androidx.compose.ui.ComposedModifierKt.materializeModifier(composerStartRestartGroup, rowModifier);
         androidx.compose.ui.node.ComposeUiNode.Companion companion2 = androidx.compose.ui.node.ComposeUiNode.Companion;
         kotlin.jvm.functions.Function0 constructor = companion2.getConstructor();
         if (composerStartRestartGroup.getApplier() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
         }
         composerStartRestartGroup.startReusableNode();
         if (composerStartRestartGroup.getInserting()) {
            composerStartRestartGroup.createNode(constructor);
         } else {
            composerStartRestartGroup.useNode();
         }
         androidx.compose.runtime.Composer updaterComposer = Updater.a(composerStartRestartGroup);
         Updater.b(updaterComposer, measurePolicyRememberRowMeasurePolicy, companion2.getSetMeasurePolicy());
         Updater.b(updaterComposer, currentCompositionLocalMap, companion2.getSetResolvedCompositionLocals());
         kotlin.jvm.functions.Function2 setCompositeKeyHash = companion2.getSetCompositeKeyHash();
         if (updaterComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(updaterComposer.rememberedValue(), currentCompositeKeyHash)) {
            updaterComposer.updateRememberedValue(currentCompositeKeyHash);
            updaterComposer.apply(currentCompositeKeyHash, setCompositeKeyHash);
         }
         Updater.b(updaterComposer, modifierMaterialize, companion2.getSetModifier());
         RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
         // The left column aligns its children to the start. It is the second node opened and is
         // closed right after the creation time.
         MeasurePolicy measurePolicyRememberColumnMeasurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement.g(), alignment.getStart(), composerStartRestartGroup, 0);
         int currentCompositeKeyHash2 = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
         CompositionLocalMap currentCompositionLocalMap2 = composerStartRestartGroup.getCurrentCompositionLocalMap();
         androidx.compose.ui.Modifier modifierMaterialize2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composerStartRestartGroup, companion);
         kotlin.jvm.functions.Function0 constructor2 = companion2.getConstructor();
         if (composerStartRestartGroup.getApplier() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
         }
         composerStartRestartGroup.startReusableNode();
         if (composerStartRestartGroup.getInserting()) {
            composerStartRestartGroup.createNode(constructor2);
         } else {
            composerStartRestartGroup.useNode();
         }
         androidx.compose.runtime.Composer updaterComposer2 = Updater.a(composerStartRestartGroup);
         Updater.b(updaterComposer2, measurePolicyRememberColumnMeasurePolicy, companion2.getSetMeasurePolicy());
         Updater.b(updaterComposer2, currentCompositionLocalMap2, companion2.getSetResolvedCompositionLocals());
         kotlin.jvm.functions.Function2 setCompositeKeyHash2 = companion2.getSetCompositeKeyHash();
         if (updaterComposer2.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(updaterComposer2.rememberedValue(), currentCompositeKeyHash2)) {
            updaterComposer2.updateRememberedValue(currentCompositeKeyHash2);
            updaterComposer2.apply(currentCompositeKeyHash2, setCompositeKeyHash2);
         }
         Updater.b(updaterComposer2, modifierMaterialize2, companion2.getSetModifier());
         androidx.compose.foundation.layout.ColumnScopeInstance columnScopeInstance = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
         String strStringResource;
         // Earned points take precedence over spent points, and both being zero or less falls
         // through to the burned label. Example: earned 0, spent 15 and order "A1" select the
         // spent-with-order text.
         if (historyItem.getPointsEarned2() > 0) {
            composerStartRestartGroup.startReplaceGroup(681691308);
            String orderNumber = historyItem.getOrderNumber2();
            // A blank order number is treated like a missing one. Example: "  " selects the
            // generic earned label without an order argument.
            if (orderNumber != null && !kotlin.text.StringsKt.isBlank(orderNumber)) {
               // Each branch has its own replace-group key, so switching label variants replaces
               // that group only.
               composerStartRestartGroup.startReplaceGroup(681693375);
               strStringResource = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.customer_profile_points_earned_order, new Object[]{historyItem.getOrderNumber2()}, composerStartRestartGroup, 70);
               composerStartRestartGroup.endReplaceGroup();
            } else {
               composerStartRestartGroup.startReplaceGroup(681697353);
               strStringResource = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.customer_profile_points_earned, composerStartRestartGroup, 6);
               composerStartRestartGroup.endReplaceGroup();
            }
            composerStartRestartGroup.endReplaceGroup();
         } else if (historyItem.getPointsSpent2() > 0) {
            composerStartRestartGroup.startReplaceGroup(681701454);
            String orderNumber = historyItem.getOrderNumber2();
            if (orderNumber != null && !kotlin.text.StringsKt.isBlank(orderNumber)) {
               composerStartRestartGroup.startReplaceGroup(681703520);
               strStringResource = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.customer_profile_points_spent_order, new Object[]{historyItem.getOrderNumber2()}, composerStartRestartGroup, 70);
               composerStartRestartGroup.endReplaceGroup();
            } else {
               composerStartRestartGroup.startReplaceGroup(681707530);
               strStringResource = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.customer_profile_points_spent, composerStartRestartGroup, 6);
               composerStartRestartGroup.endReplaceGroup();
            }
            composerStartRestartGroup.endReplaceGroup();
         } else {
            composerStartRestartGroup.startReplaceGroup(681710087);
            strStringResource = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.customer_profile_points_burned, composerStartRestartGroup, 6);
            composerStartRestartGroup.endReplaceGroup();
         }
         MaterialTheme materialTheme = MaterialTheme.INSTANCE;
         int stable = MaterialTheme.$stable;
         TextStyle body1 = materialTheme.getTypography(composerStartRestartGroup, stable).getBodyMedium();
         TextKt.a(strStringResource, null, androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.textPrimary, composerStartRestartGroup, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, body1, composerStartRestartGroup, 0, 0, 65530);
         // A null creation value draws no second line in the left column; the replace group still
         // opens and closes so the slots stay aligned.
         String created2 = historyItem.getCreated2();
         composerStartRestartGroup.startReplaceGroup(681719711);
         if (created2 != null) {
            // The value is parsed once, and the same Date feeds both the date part and the time
            // part, joined by a space.
            Date dateParseFlexibleDate = CustomerFormatHelper.parseFlexibleDate(created2);
            String createdText = CustomerFormatHelper.formatDateNoYear(dateParseFlexibleDate) + " " + CustomerFormatHelper.formatTimeLocalized(dateParseFlexibleDate);
            TextStyle body12 = materialTheme.getTypography(composerStartRestartGroup, stable).getBodyMedium();
            TextKt.a(createdText, null, androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.textSecondary, composerStartRestartGroup, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, body12, composerStartRestartGroup, 0, 0, 65530);
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
         }
         composerStartRestartGroup.endReplaceGroup();
         // Closes the left column; the next node opened is the right column, inside the same row.
         composerStartRestartGroup.endNode();
         androidx.compose.ui.Alignment.Horizontal end = alignment.getEnd();
         // The right column aligns its children to the end.
         MeasurePolicy measurePolicyRememberColumnMeasurePolicy2 = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement.g(), end, composerStartRestartGroup, 48);
         int currentCompositeKeyHash3 = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
         CompositionLocalMap currentCompositionLocalMap3 = composerStartRestartGroup.getCurrentCompositionLocalMap();
         androidx.compose.ui.Modifier modifierMaterialize3 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composerStartRestartGroup, companion);
         kotlin.jvm.functions.Function0 constructor3 = companion2.getConstructor();
         if (composerStartRestartGroup.getApplier() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
         }
         composerStartRestartGroup.startReusableNode();
         if (composerStartRestartGroup.getInserting()) {
            composerStartRestartGroup.createNode(constructor3);
         } else {
            composerStartRestartGroup.useNode();
         }
         androidx.compose.runtime.Composer updaterComposer3 = Updater.a(composerStartRestartGroup);
         Updater.b(updaterComposer3, measurePolicyRememberColumnMeasurePolicy2, companion2.getSetMeasurePolicy());
         Updater.b(updaterComposer3, currentCompositionLocalMap3, companion2.getSetResolvedCompositionLocals());
         kotlin.jvm.functions.Function2 setCompositeKeyHash3 = companion2.getSetCompositeKeyHash();
         if (updaterComposer3.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(updaterComposer3.rememberedValue(), currentCompositeKeyHash3)) {
            updaterComposer3.updateRememberedValue(currentCompositeKeyHash3);
            updaterComposer3.apply(currentCompositeKeyHash3, setCompositeKeyHash3);
         }
         Updater.b(updaterComposer3, modifierMaterialize3, companion2.getSetModifier());
         // Uses the same precedence as the label, so the sign and the label always describe the
         // same event. Example: earned 20 shows "+20"; earned 0 and spent 15 show "-15".
         if (historyItem.getPointsEarned2() > 0) {
            composerStartRestartGroup.startReplaceGroup(-340914830);
            String str = "+" + historyItem.getPointsEarned2();
            TextStyle body13 = materialTheme.getTypography(composerStartRestartGroup, stable).getBodyMedium();
            TextKt.a(str, null, androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.colorGreen, composerStartRestartGroup, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, body13, composerStartRestartGroup, 0, 0, 65530);
            composerStartRestartGroup.endReplaceGroup();
         } else if (historyItem.getPointsSpent2() > 0) {
            composerStartRestartGroup.startReplaceGroup(-340648416);
            String str2 = "-" + historyItem.getPointsSpent2();
            TextStyle body14 = materialTheme.getTypography(composerStartRestartGroup, stable).getBodyMedium();
            TextKt.a(str2, null, androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100944, composerStartRestartGroup, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, body14, composerStartRestartGroup, 0, 0, 65530);
            composerStartRestartGroup.endReplaceGroup();
         } else {
            composerStartRestartGroup.startReplaceGroup(-340419171);
            TextStyle body15 = materialTheme.getTypography(composerStartRestartGroup, stable).getBodyMedium();
            TextKt.a("0", null, androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.colorGrayButton, composerStartRestartGroup, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, body15, composerStartRestartGroup, 6, 0, 65530);
            composerStartRestartGroup.endReplaceGroup();
         }
         // Closes the right column; the following endNode closes the outer row. That makes three
         // endNode calls for the three nodes opened.
         composerStartRestartGroup.endNode();
         composerStartRestartGroup.endNode();
         if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
         }
      } else {
         // The inputs are unchanged and the composer allows skipping, so the previous output is
         // kept as it is.
         composerStartRestartGroup.skipToGroupEnd();
      }
      ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
      if (scopeUpdateScopeEndRestartGroup != null) {
         final class PointsHistoryItemRestart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
            @Override
            public Object invoke(Object composerArg, Object changedArg) {
               invoke((androidx.compose.runtime.Composer) composerArg, ((Number) changedArg).intValue());
               return kotlin.Unit.INSTANCE;
            }

            public final void invoke(androidx.compose.runtime.Composer composer2, int changed2) {
               // Re-runs with the same history item and the force bit set.
               PointsHistoryBottomSheetViewKt.PointsHistoryItem(historyItem, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            }

            PointsHistoryItemRestart() {
               super(2);
            }
         }
         scopeUpdateScopeEndRestartGroup.updateScope(new PointsHistoryItemRestart());
      }
   }

   /**
    * Draws one dated points item as a row. On the left, an inner row holds an icon, a gap and the
    * date with the time of day; the amount follows it in the outer row. The function never checks
    * for changes and never skips, so it redraws every time it is called.
    */
   public static final void UpcomingDeductionItem(CustomerPointsItemDto item, androidx.compose.runtime.Composer composer, int changed) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
      androidx.compose.runtime.Composer composerStartRestartGroup = composer.startRestartGroup(-785053767);
      if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
         androidx.compose.runtime.ComposerKt.traceEventStart(-785053767, changed, -1, "com.mirotra.customer.core.profile.View.UpcomingDeductionItem (PointsHistoryBottomSheetView.kt:212)");
      }
      androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
      androidx.compose.ui.Modifier rowModifier = C.PaddingKt.m(C.SizeKt.g(companion, 0.0F, 1, null), 0.0F, 0.0F, 0.0F, d1.Dp.l(12), 7, null);
      C.Arrangement arrangement = C.Arrangement.INSTANCE;
      androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical horizontalArrangement = arrangement.e();
      androidx.compose.ui.Alignment.Companion alignment = androidx.compose.ui.Alignment.Companion;
      // The outer row centres its children vertically, so the icon group and the amount line up in
      // the middle.
      MeasurePolicy measurePolicyRememberRowMeasurePolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(horizontalArrangement, alignment.getCenterVertically(), composerStartRestartGroup, 54);
      int currentCompositeKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
      CompositionLocalMap currentCompositionLocalMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
      androidx.compose.ui.Modifier modifierMaterialize = androidx.compose.ui.ComposedModifierKt.materializeModifier(composerStartRestartGroup, rowModifier);
      androidx.compose.ui.node.ComposeUiNode.Companion companion2 = androidx.compose.ui.node.ComposeUiNode.Companion;
      kotlin.jvm.functions.Function0 constructor = companion2.getConstructor();
      if (composerStartRestartGroup.getApplier() == null) {
         androidx.compose.runtime.ComposablesKt.invalidApplier();
      }
      composerStartRestartGroup.startReusableNode();
      if (composerStartRestartGroup.getInserting()) {
         composerStartRestartGroup.createNode(constructor);
      } else {
         composerStartRestartGroup.useNode();
      }
      androidx.compose.runtime.Composer updaterComposer = Updater.a(composerStartRestartGroup);
      Updater.b(updaterComposer, measurePolicyRememberRowMeasurePolicy, companion2.getSetMeasurePolicy());
      Updater.b(updaterComposer, currentCompositionLocalMap, companion2.getSetResolvedCompositionLocals());
      kotlin.jvm.functions.Function2 setCompositeKeyHash = companion2.getSetCompositeKeyHash();
      if (updaterComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(updaterComposer.rememberedValue(), currentCompositeKeyHash)) {
         updaterComposer.updateRememberedValue(currentCompositeKeyHash);
         updaterComposer.apply(currentCompositeKeyHash, setCompositeKeyHash);
      }
      Updater.b(updaterComposer, modifierMaterialize, companion2.getSetModifier());
      RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
      androidx.compose.ui.Alignment.Vertical verticalAlignment = alignment.getCenterVertically();
      // The inner row also centres vertically and keeps the icon, the spacer and the date text
      // together as one child of the outer row.
      MeasurePolicy measurePolicyRememberRowMeasurePolicy2 = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(arrangement.f(), verticalAlignment, composerStartRestartGroup, 48);
      int currentCompositeKeyHash2 = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
      CompositionLocalMap currentCompositionLocalMap2 = composerStartRestartGroup.getCurrentCompositionLocalMap();
      androidx.compose.ui.Modifier modifierMaterialize2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composerStartRestartGroup, companion);
      kotlin.jvm.functions.Function0 constructor2 = companion2.getConstructor();
      if (composerStartRestartGroup.getApplier() == null) {
         androidx.compose.runtime.ComposablesKt.invalidApplier();
      }
      composerStartRestartGroup.startReusableNode();
      if (composerStartRestartGroup.getInserting()) {
         composerStartRestartGroup.createNode(constructor2);
      } else {
         composerStartRestartGroup.useNode();
      }
      androidx.compose.runtime.Composer updaterComposer2 = Updater.a(composerStartRestartGroup);
      Updater.b(updaterComposer2, measurePolicyRememberRowMeasurePolicy2, companion2.getSetMeasurePolicy());
      Updater.b(updaterComposer2, currentCompositionLocalMap2, companion2.getSetResolvedCompositionLocals());
      kotlin.jvm.functions.Function2 setCompositeKeyHash2 = companion2.getSetCompositeKeyHash();
      if (updaterComposer2.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(updaterComposer2.rememberedValue(), currentCompositeKeyHash2)) {
         updaterComposer2.updateRememberedValue(currentCompositeKeyHash2);
         updaterComposer2.apply(currentCompositeKeyHash2, setCompositeKeyHash2);
      }
      Updater.b(updaterComposer2, modifierMaterialize2, companion2.getSetModifier());
      androidx.compose.ui.graphics.painter.Painter painterPainterResource = androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.icon_pie_chart, composerStartRestartGroup, 6);
      long iconTint = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.textPrimary, composerStartRestartGroup, 6);
      // The icon is tinted with the same primary text colour as the date and the amount.
      IconKt.a(painterPainterResource, "", C.SizeKt.o(companion, d1.Dp.l(20)), iconTint, composerStartRestartGroup, 440, 0);
      androidx.compose.foundation.layout.SpacerKt.Spacer(C.SizeKt.s(companion, d1.Dp.l(8)), composerStartRestartGroup, 6);
      // Formats the expiration date twice, once without a year and once as a time of day, and
      // joins the two with a space.
      String dateText = CustomerFormatHelper.formatDateNoYear(item.getExpirationDate2()) + " " + CustomerFormatHelper.formatTimeOfDay(item.getExpirationDate2());
      MaterialTheme materialTheme = MaterialTheme.INSTANCE;
      int stable = MaterialTheme.$stable;
      TextStyle body1 = materialTheme.getTypography(composerStartRestartGroup, stable).getBodyMedium();
      TextKt.a(dateText, null, androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.textPrimary, composerStartRestartGroup, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, body1, composerStartRestartGroup, 0, 0, 65530);
      // Closes the inner row, so the amount text below becomes the outer row's second child.
      composerStartRestartGroup.endNode();
      // Only the integer part of the amount is shown, since intValue() drops any fraction.
      String amountText = String.valueOf(item.getAmount2().intValue());
      TextStyle body12 = materialTheme.getTypography(composerStartRestartGroup, stable).getBodyMedium();
      TextKt.a(amountText, null, androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.textPrimary, composerStartRestartGroup, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, body12, composerStartRestartGroup, 0, 0, 65530);
      // Closes the outer row, balancing the two nodes opened above.
      composerStartRestartGroup.endNode();
      if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
         androidx.compose.runtime.ComposerKt.traceEventEnd();
      }
      ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
      if (scopeUpdateScopeEndRestartGroup != null) {
         final class UpcomingDeductionItemRestart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
            @Override
            public Object invoke(Object composerArg, Object changedArg) {
               invoke((androidx.compose.runtime.Composer) composerArg, ((Number) changedArg).intValue());
               return kotlin.Unit.INSTANCE;
            }

            public final void invoke(androidx.compose.runtime.Composer composer2, int changed2) {
               // Re-runs with the same item and the force bit set.
               PointsHistoryBottomSheetViewKt.UpcomingDeductionItem(item, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            }

            UpcomingDeductionItemRestart() {
               super(2);
            }
         }
         scopeUpdateScopeEndRestartGroup.updateScope(new UpcomingDeductionItemRestart());
      }
   }

   /**
    * Same layout as ExpiringPointsInfo but with an extra leading amount parameter, so every
    * default bit moves one place: 4 for modifier, 8 for modifier2, 16 for textAtStart and 32 for
    * showDivider. When both flags are true, a spacer follows the divider.
    */
   public static final void ExpiringPointsInfoAmount(BigDecimal expiringPointsAmount, Date nearestExpirationDate, androidx.compose.ui.Modifier modifier, androidx.compose.ui.Modifier modifier2, boolean textAtStart, boolean showDivider, androidx.compose.runtime.Composer composer, int changed, int defaults) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(expiringPointsAmount, "expiringPointsAmount");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nearestExpirationDate, "nearestExpirationDate");
      androidx.compose.runtime.Composer composerStartRestartGroup = composer.startRestartGroup(1140479838);
      if ((defaults & 4) != 0) {
         modifier = androidx.compose.ui.Modifier.Companion;
      }
      // Kept final for capture by the restart class, as in ExpiringPointsInfo.
      androidx.compose.ui.Modifier contentModifier = (defaults & 8) != 0 ? androidx.compose.ui.Modifier.Companion : modifier2;
      if ((defaults & 16) != 0) {
         textAtStart = true;
      }
      if ((defaults & 32) != 0) {
         showDivider = true;
      }
      if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
         androidx.compose.runtime.ComposerKt.traceEventStart(1140479838, changed, -1, "com.mirotra.customer.core.profile.View.ExpiringPointsInfoAmount (PointsHistoryBottomSheetView.kt:352)");
      }
      androidx.compose.ui.Alignment.Companion alignment = androidx.compose.ui.Alignment.Companion;
      androidx.compose.ui.Alignment.Horizontal start = textAtStart ? alignment.getCenterHorizontally() : alignment.getStart();
      // modifier2 is now parameter 3, held in bits 10 to 12. Shifting right by 6 moves those bits
      // to 4 to 6, the text modifier slot selected by 112 below. Example: 0b1110000000000 >> 6 =
      // 0b1110000.
      int shiftedChanged = changed >> 6;
      MeasurePolicy measurePolicyRememberColumnMeasurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(C.Arrangement.INSTANCE.g(), start, composerStartRestartGroup, 0);
      int currentCompositeKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
      CompositionLocalMap currentCompositionLocalMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
      androidx.compose.ui.Modifier modifierMaterialize = androidx.compose.ui.ComposedModifierKt.materializeModifier(composerStartRestartGroup, modifier);
      androidx.compose.ui.node.ComposeUiNode.Companion companion = androidx.compose.ui.node.ComposeUiNode.Companion;
      kotlin.jvm.functions.Function0 constructor = companion.getConstructor();
      if (composerStartRestartGroup.getApplier() == null) {
         androidx.compose.runtime.ComposablesKt.invalidApplier();
      }
      composerStartRestartGroup.startReusableNode();
      if (composerStartRestartGroup.getInserting()) {
         composerStartRestartGroup.createNode(constructor);
      } else {
         composerStartRestartGroup.useNode();
      }
      androidx.compose.runtime.Composer updaterComposer = Updater.a(composerStartRestartGroup);
      Updater.b(updaterComposer, measurePolicyRememberColumnMeasurePolicy, companion.getSetMeasurePolicy());
      Updater.b(updaterComposer, currentCompositionLocalMap, companion.getSetResolvedCompositionLocals());
      kotlin.jvm.functions.Function2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
      if (updaterComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(updaterComposer.rememberedValue(), currentCompositeKeyHash)) {
         updaterComposer.updateRememberedValue(currentCompositeKeyHash);
         updaterComposer.apply(currentCompositeKeyHash, setCompositeKeyHash);
      }
      Updater.b(updaterComposer, modifierMaterialize, companion.getSetModifier());
      androidx.compose.foundation.layout.ColumnScopeInstance columnScopeInstance = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
      composerStartRestartGroup.startReplaceGroup(-1577812311);
      // The divider and the spacer are both inside this replace group, so they appear and
      // disappear together.
      if (textAtStart && showDivider) {
         androidx.compose.ui.Modifier.Companion companion2 = androidx.compose.ui.Modifier.Companion;
         U.DividerKt.a(C.SizeKt.f(companion2, 0.9F), d1.Dp.l(1), androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.listDivider, composerStartRestartGroup, 6), composerStartRestartGroup, 54, 0);
         androidx.compose.foundation.layout.SpacerKt.Spacer(C.SizeKt.h(companion2, d1.Dp.l(8)), composerStartRestartGroup, 6);
      }
      composerStartRestartGroup.endReplaceGroup();
      // The amount is cut to its integer part before formatting. Example: a BigDecimal of 12.75
      // becomes "12" and -3.5 becomes "-3". The date uses the medium format with false as its
      // second argument.
      String strStringResource = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.customer_profile_points_expiring_with_count, new Object[]{String.valueOf(expiringPointsAmount.intValue()), String.valueOf(CustomerFormatHelper.formatDateMedium(nearestExpirationDate, false))}, composerStartRestartGroup, 70);
      TextStyle body1 = MaterialTheme.INSTANCE.getTypography(composerStartRestartGroup, MaterialTheme.$stable).getBodyMedium();
      long textColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.textSecondary, composerStartRestartGroup, 6);
      b1.TextAlign.Companion textAlignCompanion = b1.TextAlign.b;
      // As in ExpiringPointsInfo, the text alignment follows textAtStart, in step with the column
      // alignment chosen above.
      Object textAlign = b1.TextAlign.h(textAtStart ? textAlignCompanion.a() : textAlignCompanion.f());
      TextKt.a(strStringResource, contentModifier, textColor, 0L, null, null, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null, body1, composerStartRestartGroup, shiftedChanged & 112, 0, 65016);
      composerStartRestartGroup.endNode();
      if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
         androidx.compose.runtime.ComposerKt.traceEventEnd();
      }
      ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
      if (scopeUpdateScopeEndRestartGroup != null) {
         final androidx.compose.ui.Modifier restartModifier = modifier;
         final boolean restartTextAtStart = textAtStart;
         final boolean restartShowDivider = showDivider;
         final class ExpiringPointsInfoAmountRestart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
            @Override
            public Object invoke(Object composerArg, Object changedArg) {
               invoke((androidx.compose.runtime.Composer) composerArg, ((Number) changedArg).intValue());
               return kotlin.Unit.INSTANCE;
            }

            public final void invoke(androidx.compose.runtime.Composer composer2, int changed2) {
               // Passes the original defaults mask again, so the optional arguments resolve the
               // same way on each re-run.
               PointsHistoryBottomSheetViewKt.ExpiringPointsInfoAmount(expiringPointsAmount, nearestExpirationDate, restartModifier, contentModifier, restartTextAtStart, restartShowDivider, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
            }

            ExpiringPointsInfoAmountRestart() {
               super(2);
            }
         }
         scopeUpdateScopeEndRestartGroup.updateScope(new ExpiringPointsInfoAmountRestart());
      }
   }
}
