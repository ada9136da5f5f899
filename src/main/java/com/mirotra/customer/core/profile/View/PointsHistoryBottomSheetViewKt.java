package com.mirotra.customer.core.profile.View;

import C.L_2;

import H0.F_2;

import Q0.O_2;

import U.D_2;
import U.I_2;
import U.t0_2;

import W.G_2;
import W.Z0_2;
import W.e2_2;
import W.t1_2;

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
 * Compose views for the points-history bottom sheet: the list container, history rows,
 * upcoming-deduction rows and expiring-points notices.
 */
public final class PointsHistoryBottomSheetViewKt {
   /**
    * This shows a notice about the nearest expiration date. The column's modifier comes from
    * modifier, while the text's modifier comes from modifier2.
    */
   public static final void ExpiringPointsInfo(Date nearestExpirationDate, androidx.compose.ui.e_2 modifier, androidx.compose.ui.e_2 modifier2, boolean textAtStart, boolean showDivider, W.k_2 composer, int changed, int defaults) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nearestExpirationDate, "nearestExpirationDate");
      W.k_2 composerStartRestartGroup = composer.q(197383991);
      // Bit 0 of defaults belongs to nearestExpirationDate, which has no default. Bits 1 to 4
      // select the defaults for modifier, modifier2, textAtStart and showDivider.
      if ((defaults & 2) != 0) {
         modifier = androidx.compose.ui.e_2.a_5;
      }
      androidx.compose.ui.e_2 contentModifier = (defaults & 4) != 0 ? androidx.compose.ui.e_2.a_5 : modifier2;
      if ((defaults & 8) != 0) {
         textAtStart = true;
      }
      if ((defaults & 16) != 0) {
         showDivider = true;
      }
      if (W.u_2.L()) {
         W.u_2.U(197383991, changed, -1, "com.mirotra.customer.core.profile.View.ExpiringPointsInfo (PointsHistoryBottomSheetView.kt:319)");
      }
      k0.c_2.a_2 alignment = k0.c_2.a;
      k0.c_2.b_2 start = textAtStart ? alignment.g() : alignment.k();
      // Change flags take three bits per parameter after bit 0. modifier2 is parameter 2, at bits
      // 7 to 9. Shifting right by 3 moves those bits to 4 to 6, which the mask 112 (0b1110000)
      // keeps for the text call's modifier slot.
      int shiftedChanged = changed >> 3;
      F_2 measurePolicyRememberColumnMeasurePolicy = C.h_2.a(C.c_2.a.g(), start, composerStartRestartGroup, 0);
      int currentCompositeKeyHash = W.h_2.a(composerStartRestartGroup, 0);
      G_2 currentCompositionLocalMap = composerStartRestartGroup.I();
      androidx.compose.ui.e_2 modifierMaterialize = androidx.compose.ui.c_2.e(composerStartRestartGroup, modifier);
      J0.g_2.a_2 companion = J0.g_2.h0;
      kotlin.jvm.functions.Function0 constructor = companion.a();
      if (composerStartRestartGroup.v() == null) {
         W.h_2.d();
      }
      composerStartRestartGroup.s();
      if (composerStartRestartGroup.n()) {
         composerStartRestartGroup.z(constructor);
      } else {
         composerStartRestartGroup.K();
      }
      W.k_2 updaterComposer = e2_2.a(composerStartRestartGroup);
      e2_2.b(updaterComposer, measurePolicyRememberColumnMeasurePolicy, companion.e());
      e2_2.b(updaterComposer, currentCompositionLocalMap, companion.g());
      kotlin.jvm.functions.Function2 setCompositeKeyHash = companion.b();
      if (updaterComposer.n() || !kotlin.jvm.internal.Intrinsics.areEqual(updaterComposer.f(), currentCompositeKeyHash)) {
         updaterComposer.N(currentCompositeKeyHash);
         updaterComposer.B(currentCompositeKeyHash, setCompositeKeyHash);
      }
      e2_2.b(updaterComposer, modifierMaterialize, companion.f());
      C.k_2 columnScopeInstance = C.k_2.a;
      composerStartRestartGroup.X(-446781956);
      // The divider is drawn only for start-aligned text that also has showDivider set, and both
      // flags default to true.
      if (textAtStart && showDivider) {
         U.t_2.a(androidx.compose.foundation.layout.t_2.f(androidx.compose.ui.e_2.a_5, 0.9F), d1.h_2.l(1), M0.b_2.a(R.color.listDivider, composerStartRestartGroup, 6), composerStartRestartGroup, 54, 0);
      }
      composerStartRestartGroup.L();
      String strStringResource = M0.i_2.b(R.string.customer_profile_points_expiring, new Object[]{String.valueOf(CustomerFormatHelper.formatDateNoYear(nearestExpirationDate))}, composerStartRestartGroup, 70);
      O_2 body1 = I_2.a.c(composerStartRestartGroup, I_2.b).b();
      long textColor = M0.b_2.a(R.color.textSecondary, composerStartRestartGroup, 6);
      b1.j_2.a_2 textAlignCompanion = b1.j_2.b;
      // The text alignment follows the column alignment, either start or centered, so a wrapped
      // line lines up with the column.
      b1.j_2 textAlign = b1.j_2.h(textAtStart ? textAlignCompanion.a() : textAlignCompanion.f());
      t0_2.a(strStringResource, contentModifier, textColor, 0L, null, null, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null, body1, composerStartRestartGroup, shiftedChanged & 112, 0, 65016);
      composerStartRestartGroup.U();
      if (W.u_2.L()) {
         W.u_2.T();
      }
      t1_2 scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.x();
      if (scopeUpdateScopeEndRestartGroup != null) {
         // These values are captured after the defaults have been applied. The restart call also
         // passes the same defaults mask, so the defaulted parameters resolve identically on
         // re-invocation.
         final androidx.compose.ui.e_2 restartModifier = modifier;
         final boolean restartTextAtStart = textAtStart;
         final boolean restartShowDivider = showDivider;
         // Re-invokes this composable when its scope is recomposed
         final class ExpiringPointsInfoRestart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
            @Override
            public Object invoke(Object composerArg, Object changedArg) {
               invoke((W.k_2) composerArg, ((Number) changedArg).intValue());
               return kotlin.Unit.INSTANCE;
            }

            public final void invoke(W.k_2 composer2, int changed2) {
               // The caller's changed flags are reused with bit 0 set, not the flags handed to
               // this lambda.
               PointsHistoryBottomSheetViewKt.ExpiringPointsInfo(nearestExpirationDate, restartModifier, contentModifier, restartTextAtStart, restartShowDivider, composer2, Z0_2.a(changed | 1), defaults);
            }

            ExpiringPointsInfoRestart() {
               super(2);
            }
         }
         scopeUpdateScopeEndRestartGroup.a(new ExpiringPointsInfoRestart());
      }
   }

   /**
    * This builds the lazy list. The nearest expiration date is derived once per distinct items
    * list and shared with the header.
    */
   public static final void PointsHistoryBottomSheetView(PointsInfo pointsInfo, List<CustomerPointsHistoryDto> historyItems, boolean canLoadMore, kotlin.jvm.functions.Function0 onLoadMore, W.k_2 composer, int changed) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onLoadMore, "onLoadMore");
      W.k_2 composerStartRestartGroup = composer.q(-1476068684);
      if (W.u_2.L()) {
         W.u_2.U(-1476068684, changed, -1, "com.mirotra.customer.core.profile.View.PointsHistoryBottomSheetView (PointsHistoryBottomSheetView.kt:45)");
      }
      // A null pointsInfo is treated the same as having no points items.
      List<CustomerPointsItemDto> pointsItems = pointsInfo != null ? pointsInfo.getPointsItems() : null;
      composerStartRestartGroup.X(1337811079);
      boolean zChanged = composerStartRestartGroup.W(pointsItems);
      Object objRememberedValue = composerStartRestartGroup.f();
      // The earliest date is recomputed only when pointsItems differs from the remembered key or
      // nothing has been stored yet. Otherwise the date remembered from an earlier composition is
      // reused.
      if (zChanged || objRememberedValue == W.k_2.a.a()) {
         // Earliest expiration date among the items that have one
         if (pointsItems != null) {
            ArrayList itemsWithDate = new ArrayList<>();
            for (Object pointsItem : (Iterable) pointsItems) {
               if (((CustomerPointsItemDto) pointsItem).getExpirationDate2() != null) {
                  itemsWithDate.add(pointsItem);
               }
            }
            Iterator iterator = itemsWithDate.iterator();
            Object nearestItem;
            // If no item has an expiration date, the result is null.
            if (!iterator.hasNext()) {
               nearestItem = null;
            } else {
               nearestItem = iterator.next();
               if (iterator.hasNext()) {
                  Comparable nearestDate = ((CustomerPointsItemDto) nearestItem).getExpirationDate2();
                  kotlin.jvm.internal.Intrinsics.checkNotNull(nearestDate);
                  do {
                     Object candidate = iterator.next();
                     Comparable candidateDate = ((CustomerPointsItemDto) candidate).getExpirationDate2();
                     kotlin.jvm.internal.Intrinsics.checkNotNull(candidateDate);
                     // The comparison is strict, so among equal dates the first one in list order
                     // wins. For example, dates 5 Mar, 2 Mar, 2 Mar give the first 2 Mar item.
                     if (nearestDate.compareTo(candidateDate) > 0) {
                        nearestItem = candidate;
                        nearestDate = candidateDate;
                     }
                  } while (iterator.hasNext());
               }
            }
            CustomerPointsItemDto nearestDto = (CustomerPointsItemDto) nearestItem;
            if (nearestDto != null) {
               objRememberedValue = nearestDto.getExpirationDate2();
            } else {
               objRememberedValue = null;
            }
         } else {
            objRememberedValue = null;
         }
         // The result is stored even when it is null. A later composition with the same list then
         // skips the scan instead of treating null as "not yet computed".
         composerStartRestartGroup.N(objRememberedValue);
      }
      final Date nearestExpirationDate = (Date) objRememberedValue;
      composerStartRestartGroup.L();
      androidx.compose.ui.e_2 fillWidthModifier = androidx.compose.foundation.layout.t_2.g(androidx.compose.ui.e_2.a_5, 0.0F, 1, null);
      float horizontalPadding = 12;
      final class PointsListContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
         PointsListContent() {
            super(1);
         }

         public final void buildItems(D.y_2 LazyColumn) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(LazyColumn, "$this$LazyColumn");
            // The header item always comes first. It receives the raw items, the remembered
            // nearest date and pointsInfo, and any of these may be null.
            D.y_2.d(LazyColumn, null, null, e0.h_2.c(-531111096, true, new PointsHistoryListItem(pointsItems, nearestExpirationDate, pointsInfo)), 3, null);
            IndexedMapper absentHistoryKeyMapper = null;
            List sortedItems;
            List upcomingItems;
            // Two earliest items that have an expiration date
            if (pointsItems != null && (sortedItems = ba.r_2.z0((Iterable) pointsItems, new PointsItemDateComparator<>())) != null) {
               Collection datedItems = new ArrayList<>();
               for (Object sortedItem : (Iterable) sortedItems) {
                  if (((CustomerPointsItemDto) sortedItem).getExpirationDate2() != null) {
                     datedItems.add(sortedItem);
                  }
               }
               upcomingItems = ba.r_2.A0(datedItems, 2);
            } else {
               upcomingItems = null;
            }
            Collection collection = (Collection) upcomingItems;
            // The title, the upcoming rows and the divider appear only when at least one dated
            // item exists. A null or empty result adds none of the three.
            if (collection != null && !collection.isEmpty()) {
               D.y_2.d(LazyColumn, null, null, PointsHistoryBottomSheetSingletons.INSTANCE.getTitleLambda(), 3, null);
               PointsItemKey pointsItemKey = PointsItemKey.INSTANCE;
               PointsItemContentType pointsItemContentType = PointsItemContentType.INSTANCE;
               // Each upcoming row is keyed through PointsItemKey and typed through
               // PointsItemContentType, and both read the item at the given index of
               // upcomingItems.
               LazyColumn.e(upcomingItems.size(), pointsItemKey != null ? new IndexedItemMapper(pointsItemKey, upcomingItems) : null, new IndexedItemMapperAlt(pointsItemContentType, upcomingItems), e0.h_2.c(-632812321, true, new PointsItemRenderer(upcomingItems)));
               D.y_2.d(LazyColumn, null, null, PointsHistoryBottomSheetSingletons.INSTANCE.getDividerLambda(), 3, null);
            }
            D.y_2.d(LazyColumn, null, null, PointsHistoryBottomSheetSingletons.INSTANCE.getLabelLambda(), 3, null);
            Collection collection2 = (Collection) historyItems;
            // A null or empty history shows the body placeholder instead of rows. The load-more
            // row can only appear after real history rows and only when canLoadMore is true.
            if (collection2 != null && !collection2.isEmpty()) {
               List<CustomerPointsHistoryDto> list2 = historyItems;
               HistoryItemKey historyItemKey = HistoryItemKey.INSTANCE;
               HistoryItemContentType historyItemContentType = HistoryItemContentType.INSTANCE;
               LazyColumn.e(list2.size(), historyItemKey != null ? new IndexedMapper(historyItemKey, list2) : absentHistoryKeyMapper, new IndexedMapperAlt(historyItemContentType, list2), e0.h_2.c(-632812321, true, new PointsHistoryRenderer(list2)));
               if (canLoadMore) {
                  D.y_2.d(LazyColumn, null, null, e0.h_2.c(1851069630, true, new PointsHistoryClickableRow(onLoadMore)), 3, null);
               }
            } else {
               D.y_2.d(LazyColumn, null, null, PointsHistoryBottomSheetSingletons.INSTANCE.getBodyLambda(), 3, null);
            }
            // The trailing spacer is added in every case as the last item.
            D.y_2.d(LazyColumn, null, null, PointsHistoryBottomSheetSingletons.INSTANCE.getSpacerLambda(), 3, null);
         }

         @Override
         public Object invoke(Object scope) {
            buildItems((D.y_2) scope);
            return kotlin.Unit.INSTANCE;
         }
      }
      // The list fills the width with 12 dp of horizontal padding on each side and no vertical
      // padding.
      D.b_2.a(androidx.compose.foundation.layout.q_2.m(fillWidthModifier, d1.h_2.l(horizontalPadding), 0.0F, d1.h_2.l(horizontalPadding), 0.0F, 10, null), null, null, false, null, null, null, false, new PointsListContent(), composerStartRestartGroup, 6, 254);
      if (W.u_2.L()) {
         W.u_2.T();
      }
      t1_2 scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.x();
      if (scopeUpdateScopeEndRestartGroup != null) {
         final class PointsHistoryBottomSheetViewRestart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
            @Override
            public Object invoke(Object composerArg, Object changedArg) {
               invoke((W.k_2) composerArg, ((Number) changedArg).intValue());
               return kotlin.Unit.INSTANCE;
            }

            public final void invoke(W.k_2 composer2, int changed2) {
               PointsHistoryBottomSheetViewKt.PointsHistoryBottomSheetView(pointsInfo, historyItems, canLoadMore, onLoadMore, composer2, Z0_2.a(changed | 1));
            }

            PointsHistoryBottomSheetViewRestart() {
               super(2);
            }
         }
         scopeUpdateScopeEndRestartGroup.a(new PointsHistoryBottomSheetViewRestart());
      }
   }

   /**
    * This renders one history entry as a row with a label and timestamp on the left and a signed
    * amount on the right.
    */
   public static final void PointsHistoryItem(CustomerPointsHistoryDto historyItem, W.k_2 composer, int changed) {
      int dirty;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(historyItem, "historyItem");
      W.k_2 composerStartRestartGroup = composer.q(-2030201684);
      // When the caller gives no stability info for historyItem (bits 1 to 3 are zero), it is
      // compared with the remembered value. The result marks it as changed (4) or unchanged (2).
      if ((changed & 14) == 0) {
         dirty = changed | (composerStartRestartGroup.W(historyItem) ? 4 : 2);
      } else {
         dirty = changed;
      }
      // The body is skipped only when historyItem is known to be unchanged and the composer
      // permits skipping. Otherwise it is fully re-emitted.
      if ((dirty & 11) != 2 || !composerStartRestartGroup.t()) {
         if (W.u_2.L()) {
            W.u_2.U(-2030201684, dirty, -1, "com.mirotra.customer.core.profile.View.PointsHistoryItem (PointsHistoryBottomSheetView.kt:246)");
         }
         androidx.compose.ui.e_2.a_2 companion = androidx.compose.ui.e_2.a_5;
         // The row fills the width with 8 dp of vertical padding and no horizontal padding.
         androidx.compose.ui.e_2 rowModifier = androidx.compose.foundation.layout.q_2.k(androidx.compose.foundation.layout.t_2.g(companion, 0.0F, 1, null), 0.0F, d1.h_2.l(8), 1, null);
         C.c_2 arrangement = C.c_2.a;
         C.c_2.f_2 horizontalArrangement = arrangement.e();
         k0.c_2.a_2 alignment = k0.c_2.a;
         F_2 measurePolicyRememberRowMeasurePolicy = C.I_2.b(horizontalArrangement, alignment.l(), composerStartRestartGroup, 6);
         int currentCompositeKeyHash = W.h_2.a(composerStartRestartGroup, 0);
         G_2 currentCompositionLocalMap = composerStartRestartGroup.I();
         androidx.compose.ui.e_2 modifierMaterialize = androidx.compose.ui.c_2.e(composerStartRestartGroup, rowModifier);
         J0.g_2.a_2 companion2 = J0.g_2.h0;
         kotlin.jvm.functions.Function0 constructor = companion2.a();
         if (composerStartRestartGroup.v() == null) {
            W.h_2.d();
         }
         composerStartRestartGroup.s();
         if (composerStartRestartGroup.n()) {
            composerStartRestartGroup.z(constructor);
         } else {
            composerStartRestartGroup.K();
         }
         W.k_2 updaterComposer = e2_2.a(composerStartRestartGroup);
         e2_2.b(updaterComposer, measurePolicyRememberRowMeasurePolicy, companion2.e());
         e2_2.b(updaterComposer, currentCompositionLocalMap, companion2.g());
         kotlin.jvm.functions.Function2 setCompositeKeyHash = companion2.b();
         if (updaterComposer.n() || !kotlin.jvm.internal.Intrinsics.areEqual(updaterComposer.f(), currentCompositeKeyHash)) {
            updaterComposer.N(currentCompositeKeyHash);
            updaterComposer.B(currentCompositeKeyHash, setCompositeKeyHash);
         }
         e2_2.b(updaterComposer, modifierMaterialize, companion2.f());
         L_2 rowScopeInstance = L_2.a;
         // The left column is start-aligned and holds the label and the timestamp. The right
         // column further down is end-aligned and holds the amount.
         F_2 measurePolicyRememberColumnMeasurePolicy = C.h_2.a(arrangement.g(), alignment.k(), composerStartRestartGroup, 0);
         int currentCompositeKeyHash2 = W.h_2.a(composerStartRestartGroup, 0);
         G_2 currentCompositionLocalMap2 = composerStartRestartGroup.I();
         androidx.compose.ui.e_2 modifierMaterialize2 = androidx.compose.ui.c_2.e(composerStartRestartGroup, companion);
         kotlin.jvm.functions.Function0 constructor2 = companion2.a();
         if (composerStartRestartGroup.v() == null) {
            W.h_2.d();
         }
         composerStartRestartGroup.s();
         if (composerStartRestartGroup.n()) {
            composerStartRestartGroup.z(constructor2);
         } else {
            composerStartRestartGroup.K();
         }
         W.k_2 updaterComposer2 = e2_2.a(composerStartRestartGroup);
         e2_2.b(updaterComposer2, measurePolicyRememberColumnMeasurePolicy, companion2.e());
         e2_2.b(updaterComposer2, currentCompositionLocalMap2, companion2.g());
         kotlin.jvm.functions.Function2 setCompositeKeyHash2 = companion2.b();
         if (updaterComposer2.n() || !kotlin.jvm.internal.Intrinsics.areEqual(updaterComposer2.f(), currentCompositeKeyHash2)) {
            updaterComposer2.N(currentCompositeKeyHash2);
            updaterComposer2.B(currentCompositeKeyHash2, setCompositeKeyHash2);
         }
         e2_2.b(updaterComposer2, modifierMaterialize2, companion2.f());
         C.k_2 columnScopeInstance = C.k_2.a;
         String strStringResource;
         // Earned points take precedence over spent points. If neither is positive, the burned
         // label is used.
         if (historyItem.getPointsEarned2() > 0) {
            composerStartRestartGroup.X(681691308);
            String orderNumber = historyItem.getOrderNumber2();
            // A null or blank order number falls back to the label without an order reference.
            if (orderNumber != null && !kotlin.text.StringsKt.isBlank(orderNumber)) {
               composerStartRestartGroup.X(681693375);
               strStringResource = M0.i_2.b(R.string.customer_profile_points_earned_order, new Object[]{historyItem.getOrderNumber2()}, composerStartRestartGroup, 70);
               composerStartRestartGroup.L();
            } else {
               composerStartRestartGroup.X(681697353);
               strStringResource = M0.i_2.a(R.string.customer_profile_points_earned, composerStartRestartGroup, 6);
               composerStartRestartGroup.L();
            }
            composerStartRestartGroup.L();
         } else if (historyItem.getPointsSpent2() > 0) {
            composerStartRestartGroup.X(681701454);
            String orderNumber = historyItem.getOrderNumber2();
            if (orderNumber != null && !kotlin.text.StringsKt.isBlank(orderNumber)) {
               composerStartRestartGroup.X(681703520);
               strStringResource = M0.i_2.b(R.string.customer_profile_points_spent_order, new Object[]{historyItem.getOrderNumber2()}, composerStartRestartGroup, 70);
               composerStartRestartGroup.L();
            } else {
               composerStartRestartGroup.X(681707530);
               strStringResource = M0.i_2.a(R.string.customer_profile_points_spent, composerStartRestartGroup, 6);
               composerStartRestartGroup.L();
            }
            composerStartRestartGroup.L();
         } else {
            composerStartRestartGroup.X(681710087);
            strStringResource = M0.i_2.a(R.string.customer_profile_points_burned, composerStartRestartGroup, 6);
            composerStartRestartGroup.L();
         }
         I_2 materialTheme = I_2.a;
         int stable = I_2.b;
         O_2 body1 = materialTheme.c(composerStartRestartGroup, stable).b();
         t0_2.a(strStringResource, null, M0.b_2.a(R.color.textPrimary, composerStartRestartGroup, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, body1, composerStartRestartGroup, 0, 0, 65530);
         String created2 = historyItem.getCreated2();
         composerStartRestartGroup.X(681719711);
         // A missing creation time leaves out the timestamp line entirely. The group is still
         // opened and closed so the structure stays the same in both cases.
         if (created2 != null) {
            Date dateParseFlexibleDate = CustomerFormatHelper.parseFlexibleDate(created2);
            // The output joins date and time with one space and no year, for example "5 Mar 14:30"
            // depending on the locale formatters.
            String createdText = CustomerFormatHelper.formatDateNoYear(dateParseFlexibleDate) + " " + CustomerFormatHelper.formatTimeLocalized(dateParseFlexibleDate);
            O_2 body12 = materialTheme.c(composerStartRestartGroup, stable).b();
            t0_2.a(createdText, null, M0.b_2.a(R.color.textSecondary, composerStartRestartGroup, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, body12, composerStartRestartGroup, 0, 0, 65530);
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
         }
         composerStartRestartGroup.L();
         // This closes the left column before the amount column opens, so both become siblings in
         // the row.
         composerStartRestartGroup.U();
         k0.c_2.b_2 end = alignment.j();
         F_2 measurePolicyRememberColumnMeasurePolicy2 = C.h_2.a(arrangement.g(), end, composerStartRestartGroup, 48);
         int currentCompositeKeyHash3 = W.h_2.a(composerStartRestartGroup, 0);
         G_2 currentCompositionLocalMap3 = composerStartRestartGroup.I();
         androidx.compose.ui.e_2 modifierMaterialize3 = androidx.compose.ui.c_2.e(composerStartRestartGroup, companion);
         kotlin.jvm.functions.Function0 constructor3 = companion2.a();
         if (composerStartRestartGroup.v() == null) {
            W.h_2.d();
         }
         composerStartRestartGroup.s();
         if (composerStartRestartGroup.n()) {
            composerStartRestartGroup.z(constructor3);
         } else {
            composerStartRestartGroup.K();
         }
         W.k_2 updaterComposer3 = e2_2.a(composerStartRestartGroup);
         e2_2.b(updaterComposer3, measurePolicyRememberColumnMeasurePolicy2, companion2.e());
         e2_2.b(updaterComposer3, currentCompositionLocalMap3, companion2.g());
         kotlin.jvm.functions.Function2 setCompositeKeyHash3 = companion2.b();
         if (updaterComposer3.n() || !kotlin.jvm.internal.Intrinsics.areEqual(updaterComposer3.f(), currentCompositeKeyHash3)) {
            updaterComposer3.N(currentCompositeKeyHash3);
            updaterComposer3.B(currentCompositeKeyHash3, setCompositeKeyHash3);
         }
         e2_2.b(updaterComposer3, modifierMaterialize3, companion2.f());
         // The amount column follows the same precedence as the label: "+earned" when earned is
         // positive, otherwise "-spent" when spent is positive, otherwise "0".
         if (historyItem.getPointsEarned2() > 0) {
            composerStartRestartGroup.X(-340914830);
            String str = "+" + historyItem.getPointsEarned2();
            O_2 body13 = materialTheme.c(composerStartRestartGroup, stable).b();
            t0_2.a(str, null, M0.b_2.a(R.color.colorGreen, composerStartRestartGroup, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, body13, composerStartRestartGroup, 0, 0, 65530);
            composerStartRestartGroup.L();
         } else if (historyItem.getPointsSpent2() > 0) {
            composerStartRestartGroup.X(-340648416);
            String str2 = "-" + historyItem.getPointsSpent2();
            O_2 body14 = materialTheme.c(composerStartRestartGroup, stable).b();
            t0_2.a(str2, null, M0.b_2.a(2131100944, composerStartRestartGroup, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, body14, composerStartRestartGroup, 0, 0, 65530);
            composerStartRestartGroup.L();
         } else {
            composerStartRestartGroup.X(-340419171);
            O_2 body15 = materialTheme.c(composerStartRestartGroup, stable).b();
            t0_2.a("0", null, M0.b_2.a(R.color.colorGrayButton, composerStartRestartGroup, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, body15, composerStartRestartGroup, 6, 0, 65530);
            composerStartRestartGroup.L();
         }
         // The two closes finish the right-hand column and then the outer row, in reverse order of
         // opening.
         composerStartRestartGroup.U();
         composerStartRestartGroup.U();
         if (W.u_2.L()) {
            W.u_2.T();
         }
      } else {
         // The skipped path emits nothing new and keeps the previous content.
         composerStartRestartGroup.A();
      }
      t1_2 scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.x();
      if (scopeUpdateScopeEndRestartGroup != null) {
         final class PointsHistoryItemRestart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
            @Override
            public Object invoke(Object composerArg, Object changedArg) {
               invoke((W.k_2) composerArg, ((Number) changedArg).intValue());
               return kotlin.Unit.INSTANCE;
            }

            public final void invoke(W.k_2 composer2, int changed2) {
               PointsHistoryBottomSheetViewKt.PointsHistoryItem(historyItem, composer2, Z0_2.a(changed | 1));
            }

            PointsHistoryItemRestart() {
               super(2);
            }
         }
         scopeUpdateScopeEndRestartGroup.a(new PointsHistoryItemRestart());
      }
   }

   /**
    * This renders one upcoming deduction as an icon with a date and time, followed by the
    * truncated amount.
    */
   public static final void UpcomingDeductionItem(CustomerPointsItemDto item, W.k_2 composer, int changed) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
      W.k_2 composerStartRestartGroup = composer.q(-785053767);
      if (W.u_2.L()) {
         W.u_2.U(-785053767, changed, -1, "com.mirotra.customer.core.profile.View.UpcomingDeductionItem (PointsHistoryBottomSheetView.kt:212)");
      }
      androidx.compose.ui.e_2.a_2 companion = androidx.compose.ui.e_2.a_5;
      // Only the bottom padding is set (12 dp), which separates consecutive upcoming rows.
      androidx.compose.ui.e_2 rowModifier = androidx.compose.foundation.layout.q_2.m(androidx.compose.foundation.layout.t_2.g(companion, 0.0F, 1, null), 0.0F, 0.0F, 0.0F, d1.h_2.l(12), 7, null);
      C.c_2 arrangement = C.c_2.a;
      C.c_2.f_2 horizontalArrangement = arrangement.e();
      k0.c_2.a_2 alignment = k0.c_2.a;
      // Both the outer row and the inner icon-and-date row center their children vertically.
      F_2 measurePolicyRememberRowMeasurePolicy = C.I_2.b(horizontalArrangement, alignment.i(), composerStartRestartGroup, 54);
      int currentCompositeKeyHash = W.h_2.a(composerStartRestartGroup, 0);
      G_2 currentCompositionLocalMap = composerStartRestartGroup.I();
      androidx.compose.ui.e_2 modifierMaterialize = androidx.compose.ui.c_2.e(composerStartRestartGroup, rowModifier);
      J0.g_2.a_2 companion2 = J0.g_2.h0;
      kotlin.jvm.functions.Function0 constructor = companion2.a();
      if (composerStartRestartGroup.v() == null) {
         W.h_2.d();
      }
      composerStartRestartGroup.s();
      if (composerStartRestartGroup.n()) {
         composerStartRestartGroup.z(constructor);
      } else {
         composerStartRestartGroup.K();
      }
      W.k_2 updaterComposer = e2_2.a(composerStartRestartGroup);
      e2_2.b(updaterComposer, measurePolicyRememberRowMeasurePolicy, companion2.e());
      e2_2.b(updaterComposer, currentCompositionLocalMap, companion2.g());
      kotlin.jvm.functions.Function2 setCompositeKeyHash = companion2.b();
      if (updaterComposer.n() || !kotlin.jvm.internal.Intrinsics.areEqual(updaterComposer.f(), currentCompositeKeyHash)) {
         updaterComposer.N(currentCompositeKeyHash);
         updaterComposer.B(currentCompositeKeyHash, setCompositeKeyHash);
      }
      e2_2.b(updaterComposer, modifierMaterialize, companion2.f());
      L_2 rowScopeInstance = L_2.a;
      k0.c_2.c_3 verticalAlignment = alignment.i();
      F_2 measurePolicyRememberRowMeasurePolicy2 = C.I_2.b(arrangement.f(), verticalAlignment, composerStartRestartGroup, 48);
      int currentCompositeKeyHash2 = W.h_2.a(composerStartRestartGroup, 0);
      G_2 currentCompositionLocalMap2 = composerStartRestartGroup.I();
      androidx.compose.ui.e_2 modifierMaterialize2 = androidx.compose.ui.c_2.e(composerStartRestartGroup, companion);
      kotlin.jvm.functions.Function0 constructor2 = companion2.a();
      if (composerStartRestartGroup.v() == null) {
         W.h_2.d();
      }
      composerStartRestartGroup.s();
      if (composerStartRestartGroup.n()) {
         composerStartRestartGroup.z(constructor2);
      } else {
         composerStartRestartGroup.K();
      }
      W.k_2 updaterComposer2 = e2_2.a(composerStartRestartGroup);
      e2_2.b(updaterComposer2, measurePolicyRememberRowMeasurePolicy2, companion2.e());
      e2_2.b(updaterComposer2, currentCompositionLocalMap2, companion2.g());
      kotlin.jvm.functions.Function2 setCompositeKeyHash2 = companion2.b();
      if (updaterComposer2.n() || !kotlin.jvm.internal.Intrinsics.areEqual(updaterComposer2.f(), currentCompositeKeyHash2)) {
         updaterComposer2.N(currentCompositeKeyHash2);
         updaterComposer2.B(currentCompositeKeyHash2, setCompositeKeyHash2);
      }
      e2_2.b(updaterComposer2, modifierMaterialize2, companion2.f());
      w0.c_2 painterPainterResource = M0.e_2.c(R.drawable.icon_pie_chart, composerStartRestartGroup, 6);
      long iconTint = M0.b_2.a(R.color.textPrimary, composerStartRestartGroup, 6);
      // The icon is 20 dp square with an empty description and a textPrimary tint, followed by an
      // 8 dp gap before the date text.
      D_2.a(painterPainterResource, "", androidx.compose.foundation.layout.t_2.o(companion, d1.h_2.l(20)), iconTint, composerStartRestartGroup, 440, 0);
      C.O_2.a(androidx.compose.foundation.layout.t_2.s(companion, d1.h_2.l(8)), composerStartRestartGroup, 6);
      // The expiration date is used without a null check. The upcoming list built for this view
      // contains only items that have an expiration date.
      String dateText = CustomerFormatHelper.formatDateNoYear(item.getExpirationDate2()) + " " + CustomerFormatHelper.formatTimeOfDay(item.getExpirationDate2());
      I_2 materialTheme = I_2.a;
      int stable = I_2.b;
      O_2 body1 = materialTheme.c(composerStartRestartGroup, stable).b();
      t0_2.a(dateText, null, M0.b_2.a(R.color.textPrimary, composerStartRestartGroup, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, body1, composerStartRestartGroup, 0, 0, 65530);
      // This closes the inner icon-and-date row before the amount is added, so the amount becomes
      // the outer row's second child.
      composerStartRestartGroup.U();
      // The amount is truncated toward zero before display, so 3.9 shows as "3".
      String amountText = String.valueOf(item.getAmount2().intValue());
      O_2 body12 = materialTheme.c(composerStartRestartGroup, stable).b();
      t0_2.a(amountText, null, M0.b_2.a(R.color.textPrimary, composerStartRestartGroup, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, body12, composerStartRestartGroup, 0, 0, 65530);
      composerStartRestartGroup.U();
      if (W.u_2.L()) {
         W.u_2.T();
      }
      t1_2 scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.x();
      if (scopeUpdateScopeEndRestartGroup != null) {
         final class UpcomingDeductionItemRestart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
            @Override
            public Object invoke(Object composerArg, Object changedArg) {
               invoke((W.k_2) composerArg, ((Number) changedArg).intValue());
               return kotlin.Unit.INSTANCE;
            }

            public final void invoke(W.k_2 composer2, int changed2) {
               PointsHistoryBottomSheetViewKt.UpcomingDeductionItem(item, composer2, Z0_2.a(changed | 1));
            }

            UpcomingDeductionItemRestart() {
               super(2);
            }
         }
         scopeUpdateScopeEndRestartGroup.a(new UpcomingDeductionItemRestart());
      }
   }

   /**
    * This works like ExpiringPointsInfo but adds the truncated expiring amount to the message.
    */
   public static final void ExpiringPointsInfoAmount(BigDecimal expiringPointsAmount, Date nearestExpirationDate, androidx.compose.ui.e_2 modifier, androidx.compose.ui.e_2 modifier2, boolean textAtStart, boolean showDivider, W.k_2 composer, int changed, int defaults) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(expiringPointsAmount, "expiringPointsAmount");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nearestExpirationDate, "nearestExpirationDate");
      W.k_2 composerStartRestartGroup = composer.q(1140479838);
      // This function has one more leading parameter than ExpiringPointsInfo, so every default bit
      // moves up by one: 4 for modifier, 8 for modifier2, 16 for textAtStart and 32 for
      // showDivider.
      if ((defaults & 4) != 0) {
         modifier = androidx.compose.ui.e_2.a_5;
      }
      androidx.compose.ui.e_2 contentModifier = (defaults & 8) != 0 ? androidx.compose.ui.e_2.a_5 : modifier2;
      if ((defaults & 16) != 0) {
         textAtStart = true;
      }
      if ((defaults & 32) != 0) {
         showDivider = true;
      }
      if (W.u_2.L()) {
         W.u_2.U(1140479838, changed, -1, "com.mirotra.customer.core.profile.View.ExpiringPointsInfoAmount (PointsHistoryBottomSheetView.kt:352)");
      }
      k0.c_2.a_2 alignment = k0.c_2.a;
      k0.c_2.b_2 start = textAtStart ? alignment.g() : alignment.k();
      // modifier2 is parameter 3 here, at bits 10 to 12. Shifting right by 6 lands it on bits 4 to
      // 6, the same slot that the mask 112 selects.
      int shiftedChanged = changed >> 6;
      F_2 measurePolicyRememberColumnMeasurePolicy = C.h_2.a(C.c_2.a.g(), start, composerStartRestartGroup, 0);
      int currentCompositeKeyHash = W.h_2.a(composerStartRestartGroup, 0);
      G_2 currentCompositionLocalMap = composerStartRestartGroup.I();
      androidx.compose.ui.e_2 modifierMaterialize = androidx.compose.ui.c_2.e(composerStartRestartGroup, modifier);
      J0.g_2.a_2 companion = J0.g_2.h0;
      kotlin.jvm.functions.Function0 constructor = companion.a();
      if (composerStartRestartGroup.v() == null) {
         W.h_2.d();
      }
      composerStartRestartGroup.s();
      if (composerStartRestartGroup.n()) {
         composerStartRestartGroup.z(constructor);
      } else {
         composerStartRestartGroup.K();
      }
      W.k_2 updaterComposer = e2_2.a(composerStartRestartGroup);
      e2_2.b(updaterComposer, measurePolicyRememberColumnMeasurePolicy, companion.e());
      e2_2.b(updaterComposer, currentCompositionLocalMap, companion.g());
      kotlin.jvm.functions.Function2 setCompositeKeyHash = companion.b();
      if (updaterComposer.n() || !kotlin.jvm.internal.Intrinsics.areEqual(updaterComposer.f(), currentCompositeKeyHash)) {
         updaterComposer.N(currentCompositeKeyHash);
         updaterComposer.B(currentCompositeKeyHash, setCompositeKeyHash);
      }
      e2_2.b(updaterComposer, modifierMaterialize, companion.f());
      C.k_2 columnScopeInstance = C.k_2.a;
      composerStartRestartGroup.X(-1577812311);
      if (textAtStart && showDivider) {
         androidx.compose.ui.e_2.a_2 companion2 = androidx.compose.ui.e_2.a_5;
         U.t_2.a(androidx.compose.foundation.layout.t_2.f(companion2, 0.9F), d1.h_2.l(1), M0.b_2.a(R.color.listDivider, composerStartRestartGroup, 6), composerStartRestartGroup, 54, 0);
         // Unlike ExpiringPointsInfo, an 8 dp gap follows the divider before the text.
         C.O_2.a(androidx.compose.foundation.layout.t_2.h(companion2, d1.h_2.l(8)), composerStartRestartGroup, 6);
      }
      composerStartRestartGroup.L();
      // The amount is truncated to an int, so 12.7 points display as "12". The date uses the
      // medium format, where the plain variant uses the no-year format.
      String strStringResource = M0.i_2.b(R.string.customer_profile_points_expiring_with_count, new Object[]{String.valueOf(expiringPointsAmount.intValue()), String.valueOf(CustomerFormatHelper.formatDateMedium(nearestExpirationDate, false))}, composerStartRestartGroup, 70);
      O_2 body1 = I_2.a.c(composerStartRestartGroup, I_2.b).b();
      long textColor = M0.b_2.a(R.color.textSecondary, composerStartRestartGroup, 6);
      b1.j_2.a_2 textAlignCompanion = b1.j_2.b;
      b1.j_2 textAlign = b1.j_2.h(textAtStart ? textAlignCompanion.a() : textAlignCompanion.f());
      t0_2.a(strStringResource, contentModifier, textColor, 0L, null, null, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null, body1, composerStartRestartGroup, shiftedChanged & 112, 0, 65016);
      composerStartRestartGroup.U();
      if (W.u_2.L()) {
         W.u_2.T();
      }
      t1_2 scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.x();
      if (scopeUpdateScopeEndRestartGroup != null) {
         final androidx.compose.ui.e_2 restartModifier = modifier;
         final boolean restartTextAtStart = textAtStart;
         final boolean restartShowDivider = showDivider;
         final class ExpiringPointsInfoAmountRestart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
            @Override
            public Object invoke(Object composerArg, Object changedArg) {
               invoke((W.k_2) composerArg, ((Number) changedArg).intValue());
               return kotlin.Unit.INSTANCE;
            }

            public final void invoke(W.k_2 composer2, int changed2) {
               PointsHistoryBottomSheetViewKt.ExpiringPointsInfoAmount(expiringPointsAmount, nearestExpirationDate, restartModifier, contentModifier, restartTextAtStart, restartShowDivider, composer2, Z0_2.a(changed | 1), defaults);
            }

            ExpiringPointsInfoAmountRestart() {
               super(2);
            }
         }
         scopeUpdateScopeEndRestartGroup.a(new ExpiringPointsInfoAmountRestart());
      }
   }
}
