package com.mirotra.customer.core.history.View;

import C.I_2;
import C.L_2;

import H0.F_2;

import Q0.O_2;

import U.t0_2;

import W.G_2;
import W.Z0_2;
import W.e2_2;
import W.t1_2;
import W.u_2;

import aa.w_2;

import androidx.compose.foundation.layout.q_2;
import androidx.compose.foundation.layout.t_2;
import androidx.compose.ui.platform.h0_2;

import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.helpers.ModifierExtensionsKt;
import com.mirotra.customer.core.history.ViewModel.OrderDetailViewModel;

import java.math.BigDecimal;

import na.p_2;

/**
 * Renders an order's services and payment as two stacked cards; ServiceDetailsView and ServiceRow
 * fill the first card, while the second card always shows the payment amount.
 */
public final class OrderServicesViewKt {
   public static final void OrderServicesView(OrderDetailViewModel.OrderDetailItem.CombinedAmountAndServicesItem item, W.k_2 $composer, final int $changed) {
      p_2.h(item, "item");
      W.k_2 $composer2 = $composer.q(552296070);
      if (u_2.L()) {
         u_2.U(552296070, $changed, -1, "com.mirotra.customer.core.history.View.OrderServicesView (OrderServicesView.kt:31)");
      }

      // The type is compared as an exact string, so "DELIVERY" matches but "delivery" or a null
      // type does not, and then the delivery price row is skipped.
      boolean isDelivery = p_2.c(item.getType(), "DELIVERY");
      boolean hasItems = item.getCount() > 0;
      // compareTo is used rather than equals so that amounts with different scales, such as 0 and
      // 0.00, both count as zero; a negative amount also counts as absent.
      boolean hasAmount = item.getAmount().compareTo(BigDecimal.ZERO) > 0;
      boolean hasServiceFee = item.getServiceFee().compareTo(BigDecimal.ZERO) > 0;
      boolean hasTip = item.getTip().compareTo(BigDecimal.ZERO) > 0;
      boolean hasDeliveryFee = item.getDeliveryFee().compareTo(BigDecimal.ZERO) > 0;
      boolean hasPromoCount = item.getPromoCount() > 0;
      // This flag is passed into ServiceDetailsView as shouldShowItems, where it only decides
      // whether the divider is drawn. The individual rows still test their own values. Packaging
      // fee is not part of this check, so a packaging fee on its own shows its row with no divider
      // under it.
      boolean firstGroupVisible = isDelivery || hasItems || hasAmount || hasServiceFee || hasTip;
      // This flag decides whether the labels/values block is drawn at all. A positive total is
      // enough by itself, so a total with no delivery fee and no promo still shows a one-line
      // total row.
      boolean secondGroupVisible = hasDeliveryFee || hasPromoCount || item.getTotal().compareTo(BigDecimal.ZERO) > 0;
      androidx.compose.ui.e_2.a_2 modifierCompanion = androidx.compose.ui.e_2.a_5;
      float cardPadding = 6;
      // The card has horizontal inset only and fills the width. The second card adds a top inset
      // of the same size, which keeps the gap between the two cards equal to the side margin.
      androidx.compose.ui.e_2 firstCardModifier = ModifierExtensionsKt.customShadow(t_2.g(q_2.k(modifierCompanion, d1.h_2.l(cardPadding), 0.0F, 2, null), 0.0F, 1, null), 0L, 0.0F, 0.0F, 0.0F, 0.0F, $composer2, 6, 31);
      k0.c_2.a_2 alignment = k0.c_2.a;

      // Box holding the services card
      F_2 firstBoxPolicy = androidx.compose.foundation.layout.f_2.h(alignment.o(), false);
      // Every layout node in this file follows the same sequence: key hash, locals, modifier, then
      // the node is created or reused, and the measure policy, locals, key hash and modifier are
      // set in that order. Each start must have its matching end, otherwise the composer's group
      // stack becomes unbalanced.
      int compositeKeyHash = W.h_2.a($composer2, 0);
      G_2 localMap = $composer2.I();
      androidx.compose.ui.e_2 firstBoxModifier = androidx.compose.ui.c_2.e($composer2, firstCardModifier);
      J0.g_2.a_2 uiNode = J0.g_2.h0;
      ma.a_2 factory = uiNode.a();
      if ($composer2.v() == null) {
         W.h_2.d();
      }

      $composer2.s();
      if ($composer2.n()) {
         $composer2.z(factory);
      } else {
         $composer2.K();
      }

      W.k_2 updater = e2_2.a($composer2);
      e2_2.b(updater, firstBoxPolicy, uiNode.e());
      e2_2.b(updater, localMap, uiNode.g());
      ma.p_2 setCompositeKeyHash = uiNode.b();
      // The key hash is written only when the node is newly inserted or the stored value differs,
      // which avoids extra updater work on recomposition.
      if (updater.n() || !p_2.c(updater.f(), compositeKeyHash)) {
         updater.N(compositeKeyHash);
         updater.B(compositeKeyHash, setCompositeKeyHash);
      }

      e2_2.b(updater, firstBoxModifier, uiNode.f());
      androidx.compose.foundation.layout.h_2 boxScope = androidx.compose.foundation.layout.h_2.a;
      // The surface background and the surface color come from the same color resource. Change
      // both together, or the surface and its background will not match.
      androidx.compose.ui.e_2 firstSurfaceModifier = t_2.g(androidx.compose.foundation.b_2.b(modifierCompanion, M0.b_2.a(2131099689, $composer2, 6), null, 2, null), 0.0F, 1, null);
      long firstSurfaceColor = M0.b_2.a(2131099689, $composer2, 6);
      float noElevation = 0;
      float elevation = d1.h_2.l(noElevation);

      // This is the lambda for the first card's surface. It captures item and both visibility
      // flags from the enclosing call, so a restart of OrderServicesView rebuilds it with fresh
      // values.
      final class ServicesCardContent extends na.q_2 implements ma.p_2 {
         @Override
         public Object invoke(Object composerArg, Object changedArg) {
            invoke((W.k_2) composerArg, ((Number) changedArg).intValue());
            return w_2.a;
         }

         public final void invoke(W.k_2 $composer, int $changed) {
            // Of the changed bits, only the "unchanged" pattern combined with a skippable composer
            // lets the whole card body be skipped on recomposition.
            if (($changed & 0xb) == 2 && $composer.t()) {
               $composer.A();
               return;
            }

            if (u_2.L()) {
               u_2.U(-779875025, $changed, -1, "com.mirotra.customer.core.history.View.OrderServicesView.<anonymous>.<anonymous> (OrderServicesView.kt:59)");
            }

            C.c_2 arrangement = C.c_2.a;
            // A 5dp gap is placed between the children of the outer column. Only the rounded box
            // is emitted here, so the gap has no visible effect unless more children are added.
            C.c_2.f_2 verticalArrangement = arrangement.n(d1.h_2.l(5));
            OrderDetailViewModel.OrderDetailItem.CombinedAmountAndServicesItem $item = item;
            boolean $hasItems = firstGroupVisible;
            boolean $shouldShowTotal = secondGroupVisible;
            androidx.compose.ui.e_2.a_2 modifierCompanion = androidx.compose.ui.e_2.a_5;
            k0.c_2.a_2 alignment = k0.c_2.a;

            // Outer column
            F_2 rememberColumnMeasurePolicy = C.h_2.a(verticalArrangement, alignment.k(), $composer, 6);
            int compositeKeyHash = W.h_2.a($composer, 0);
            G_2 localMap = $composer.I();
            androidx.compose.ui.e_2 columnModifier = androidx.compose.ui.c_2.e($composer, modifierCompanion);
            J0.g_2.a_2 uiNode = J0.g_2.h0;
            ma.a_2 factory = uiNode.a();
            if ($composer.v() == null) {
               W.h_2.d();
            }

            $composer.s();
            if ($composer.n()) {
               $composer.z(factory);
            } else {
               $composer.K();
            }

            W.k_2 updater = e2_2.a($composer);
            e2_2.b(updater, rememberColumnMeasurePolicy, uiNode.e());
            e2_2.b(updater, localMap, uiNode.g());
            ma.p_2 setCompositeKeyHash = uiNode.b();
            if (updater.n() || !p_2.c(updater.f(), compositeKeyHash)) {
               updater.N(compositeKeyHash);
               updater.B(compositeKeyHash, setCompositeKeyHash);
            }

            e2_2.b(updater, columnModifier, uiNode.f());
            C.k_2 columnScope = C.k_2.a;

            // Rounded background box
            androidx.compose.ui.e_2 boxModifierIn = q_2.m(t_2.g(androidx.compose.foundation.b_2.a(modifierCompanion, M0.b_2.a(2131099689, $composer, 6), H.g_2.c(d1.h_2.l(21))), 0.0F, 1, null), d1.h_2.l(8), 0.0F, 0.0F, 0.0F, 14, null);
            F_2 rememberBoxMeasurePolicy = androidx.compose.foundation.layout.f_2.h(alignment.o(), false);
            int boxKeyHash = W.h_2.a($composer, 0);
            G_2 boxLocalMap = $composer.I();
            androidx.compose.ui.e_2 boxModifier = androidx.compose.ui.c_2.e($composer, boxModifierIn);
            ma.a_2 boxFactory = uiNode.a();
            if ($composer.v() == null) {
               W.h_2.d();
            }

            $composer.s();
            if ($composer.n()) {
               $composer.z(boxFactory);
            } else {
               $composer.K();
            }

            W.k_2 boxUpdater = e2_2.a($composer);
            e2_2.b(boxUpdater, rememberBoxMeasurePolicy, uiNode.e());
            e2_2.b(boxUpdater, boxLocalMap, uiNode.g());
            ma.p_2 boxSetKeyHash = uiNode.b();
            if (boxUpdater.n() || !p_2.c(boxUpdater.f(), boxKeyHash)) {
               boxUpdater.N(boxKeyHash);
               boxUpdater.B(boxKeyHash, boxSetKeyHash);
            }

            e2_2.b(boxUpdater, boxModifier, uiNode.f());
            androidx.compose.foundation.layout.h_2 boxScope = androidx.compose.foundation.layout.h_2.a;

            // Inner column with title and service rows
            float innerPadding = 15;
            androidx.compose.ui.e_2 innerModifierIn = q_2.i(modifierCompanion, d1.h_2.l(innerPadding));
            F_2 innerColumnPolicy = C.h_2.a(arrangement.g(), alignment.k(), $composer, 0);
            int innerKeyHash = W.h_2.a($composer, 0);
            G_2 innerLocalMap = $composer.I();
            androidx.compose.ui.e_2 innerModifier = androidx.compose.ui.c_2.e($composer, innerModifierIn);
            ma.a_2 innerFactory = uiNode.a();
            if ($composer.v() == null) {
               W.h_2.d();
            }

            $composer.s();
            if ($composer.n()) {
               $composer.z(innerFactory);
            } else {
               $composer.K();
            }

            W.k_2 innerUpdater = e2_2.a($composer);
            e2_2.b(innerUpdater, innerColumnPolicy, uiNode.e());
            e2_2.b(innerUpdater, innerLocalMap, uiNode.g());
            ma.p_2 innerSetKeyHash = uiNode.b();
            if (innerUpdater.n() || !p_2.c(innerUpdater.f(), innerKeyHash)) {
               innerUpdater.N(innerKeyHash);
               innerUpdater.B(innerKeyHash, innerSetKeyHash);
            }

            e2_2.b(innerUpdater, innerModifier, uiNode.f());
            String title = M0.i_2.a(2131952981, $composer, 6);
            // Top padding is 2dp and bottom padding equals innerPadding (15dp), so the title is
            // separated from the rows by the same amount as the card's inner padding.
            androidx.compose.ui.e_2 titleModifier = q_2.m(modifierCompanion, 0.0F, d1.h_2.l(2), 0.0F, d1.h_2.l(innerPadding), 5, null);
            O_2 titleStyle = new O_2(M0.b_2.a(2131100940, $composer, 6), 0L, V0.p_2.b.a(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777210, null);
            // Converting the dimension resource to sp needs the current density. Wrapping the
            // conversion in its own replaceable group keeps the slot table stable around it.
            $composer.X(-1454518144);
            long titleFontSize = ((d1.d_2) $composer.F(h0_2.e())).S(M0.f_2.a(2131166167, $composer, 6));
            $composer.L();
            t0_2.a(title, titleModifier, 0L, titleFontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, $composer, 48, 0, 65524);
            // The flag $changed=8 tells ServiceDetailsView that item may have changed. It also
            // forwards the two booleans exactly as they were computed by OrderServicesView.
            OrderServicesViewKt.ServiceDetailsView($item, $hasItems, $shouldShowTotal, $composer, 8);
            // These three ends close the inner column, the rounded box and the outer column, in
            // the reverse order of their starts.
            $composer.U();
            $composer.U();
            $composer.U();
            if (u_2.L()) {
               u_2.T();
            }
         }

         ServicesCardContent() {
            super(2);
         }
      }

      // The first surface is emitted even when both flags are false, so an item with nothing to
      // show still renders a card containing just its title.
      P.w_2.a(firstSurfaceModifier, null, firstSurfaceColor, 0L, null, elevation, e0.h_2.e(-779875025, true, new ServicesCardContent(), $composer2, 54), $composer2, 1769472, 26);
      // This end closes the first card's outer Box. It has to come before the second box starts so
      // that the two cards are siblings and not nested.
      $composer2.U();

      // Box holding the payment card
      float topPadding = d1.h_2.l(cardPadding);
      androidx.compose.ui.e_2 secondCardModifier = ModifierExtensionsKt.customShadow(t_2.g(q_2.m(modifierCompanion, d1.h_2.l(cardPadding), topPadding, d1.h_2.l(cardPadding), 0.0F, 8, null), 0.0F, 1, null), 0L, 0.0F, 0.0F, 0.0F, 0.0F, $composer2, 0, 31);
      F_2 secondBoxPolicy = androidx.compose.foundation.layout.f_2.h(alignment.o(), false);
      int secondKeyHash = W.h_2.a($composer2, 0);
      G_2 secondLocalMap = $composer2.I();
      androidx.compose.ui.e_2 secondBoxModifier = androidx.compose.ui.c_2.e($composer2, secondCardModifier);
      ma.a_2 secondFactory = uiNode.a();
      if ($composer2.v() == null) {
         W.h_2.d();
      }

      $composer2.s();
      if ($composer2.n()) {
         $composer2.z(secondFactory);
      } else {
         $composer2.K();
      }

      W.k_2 secondUpdater = e2_2.a($composer2);
      e2_2.b(secondUpdater, secondBoxPolicy, uiNode.e());
      e2_2.b(secondUpdater, secondLocalMap, uiNode.g());
      ma.p_2 secondSetKeyHash = uiNode.b();
      if (secondUpdater.n() || !p_2.c(secondUpdater.f(), secondKeyHash)) {
         secondUpdater.N(secondKeyHash);
         secondUpdater.B(secondKeyHash, secondSetKeyHash);
      }

      e2_2.b(secondUpdater, secondBoxModifier, uiNode.f());

      // This card has no visibility guard and is always drawn. It reads paymentAmount and currency
      // from the captured item.
      final class PaymentCardContent extends na.q_2 implements ma.p_2 {
         @Override
         public Object invoke(Object composerArg, Object changedArg) {
            invoke((W.k_2) composerArg, ((Number) changedArg).intValue());
            return w_2.a;
         }

         public final void invoke(W.k_2 $composer, int $changed) {
            if (($changed & 0xb) == 2 && $composer.t()) {
               $composer.A();
               return;
            }

            if (u_2.L()) {
               u_2.U(-100153306, $changed, -1, "com.mirotra.customer.core.history.View.OrderServicesView.<anonymous>.<anonymous> (OrderServicesView.kt:105)");
            }

            androidx.compose.ui.e_2.a_2 modifierCompanion = androidx.compose.ui.e_2.a_5;
            androidx.compose.ui.e_2 boxModifierIn = q_2.m(t_2.g(androidx.compose.foundation.b_2.a(modifierCompanion, M0.b_2.a(2131099689, $composer, 6), H.g_2.c(M0.f_2.a(2131166088, $composer, 6))), 0.0F, 1, null), d1.h_2.l(8), 0.0F, 0.0F, 0.0F, 14, null);
            OrderDetailViewModel.OrderDetailItem.CombinedAmountAndServicesItem $item = item;
            k0.c_2.a_2 alignment = k0.c_2.a;

            // Rounded background box
            F_2 rememberBoxMeasurePolicy = androidx.compose.foundation.layout.f_2.h(alignment.o(), false);
            int compositeKeyHash = W.h_2.a($composer, 0);
            G_2 localMap = $composer.I();
            androidx.compose.ui.e_2 boxModifier = androidx.compose.ui.c_2.e($composer, boxModifierIn);
            J0.g_2.a_2 uiNode = J0.g_2.h0;
            ma.a_2 factory = uiNode.a();
            if ($composer.v() == null) {
               W.h_2.d();
            }

            $composer.s();
            if ($composer.n()) {
               $composer.z(factory);
            } else {
               $composer.K();
            }

            W.k_2 updater = e2_2.a($composer);
            e2_2.b(updater, rememberBoxMeasurePolicy, uiNode.e());
            e2_2.b(updater, localMap, uiNode.g());
            ma.p_2 setCompositeKeyHash = uiNode.b();
            if (updater.n() || !p_2.c(updater.f(), compositeKeyHash)) {
               updater.N(compositeKeyHash);
               updater.B(compositeKeyHash, setCompositeKeyHash);
            }

            e2_2.b(updater, boxModifier, uiNode.f());
            androidx.compose.foundation.layout.h_2 boxScope = androidx.compose.foundation.layout.h_2.a;

            // Column with the payment line
            androidx.compose.ui.e_2 columnModifierIn = q_2.i(modifierCompanion, M0.f_2.a(2131166093, $composer, 6));
            F_2 rememberColumnMeasurePolicy = C.h_2.a(C.c_2.a.g(), alignment.k(), $composer, 0);
            int columnKeyHash = W.h_2.a($composer, 0);
            G_2 columnLocalMap = $composer.I();
            androidx.compose.ui.e_2 columnModifier = androidx.compose.ui.c_2.e($composer, columnModifierIn);
            ma.a_2 columnFactory = uiNode.a();
            if ($composer.v() == null) {
               W.h_2.d();
            }

            $composer.s();
            if ($composer.n()) {
               $composer.z(columnFactory);
            } else {
               $composer.K();
            }

            W.k_2 columnUpdater = e2_2.a($composer);
            e2_2.b(columnUpdater, rememberColumnMeasurePolicy, uiNode.e());
            e2_2.b(columnUpdater, columnLocalMap, uiNode.g());
            ma.p_2 columnSetKeyHash = uiNode.b();
            if (columnUpdater.n() || !p_2.c(columnUpdater.f(), columnKeyHash)) {
               columnUpdater.N(columnKeyHash);
               columnUpdater.B(columnKeyHash, columnSetKeyHash);
            }

            e2_2.b(columnUpdater, columnModifier, uiNode.f());
            C.k_2 columnScope = C.k_2.a;
            // The text is built as the label, then ": ", then the formatted price. For example, a
            // label of "Paid" and an amount of 12.5 would read "Paid: " followed by whatever
            // formatPrice returns for that amount and currency.
            String text = M0.i_2.a(2131952608, $composer, 6) + ": " + CustomerFormatHelper.formatPrice($item.getPaymentAmount(), $item.getCurrency());
            O_2 textStyle;
            textStyle = new O_2(M0.b_2.a(2131100940, $composer, 6), 0L, V0.p_2.b.a(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777210, null);
            $composer.X(1181722049);
            long fontSize = ((d1.d_2) $composer.F(h0_2.e())).S(M0.f_2.a(2131166167, $composer, 6));
            $composer.L();
            t0_2.a(text, null, 0L, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, $composer, 0, 0, 65526);
            // These two ends close the column and the rounded box that were opened in this lambda.
            $composer.U();
            $composer.U();
            if (u_2.L()) {
               u_2.T();
            }
         }

         PaymentCardContent() {
            super(2);
         }
      }

      P.w_2.a(t_2.g(androidx.compose.foundation.b_2.b(modifierCompanion, M0.b_2.a(2131099689, $composer2, 6), null, 2, null), 0.0F, 1, null), null, M0.b_2.a(2131099689, $composer2, 6), 0L, null, d1.h_2.l(noElevation), e0.h_2.e(-100153306, true, new PaymentCardContent(), $composer2, 54), $composer2, 1769472, 26);
      $composer2.U();
      if (u_2.L()) {
         u_2.T();
      }

      // If the composer provides a restart scope, this call registers itself so it can recompose
      // alone. The bit set by $changed|1 forces it to re-run instead of being skipped.
      t1_2 restartScope = $composer2.x();
      if (restartScope != null) {
         final class OrderServicesViewRestart extends na.q_2 implements ma.p_2 {
            @Override
            public Object invoke(Object composerArg, Object forceArg) {
               invoke((W.k_2) composerArg, ((Number) forceArg).intValue());
               return w_2.a;
            }

            public final void invoke(W.k_2 $composer, int $force) {
               OrderServicesViewKt.OrderServicesView(item, $composer, Z0_2.a($changed | 1));
            }

            OrderServicesViewRestart() {
               super(2);
            }
         }

         restartScope.a(new OrderServicesViewRestart());
      }

   }

   /**
    * Lists the nonzero service lines, an optional divider, and an optional totals block. Each row
    * sits in its own replaceable group so that rows appearing or disappearing do not shift the
    * slots of later rows.
    */
   public static final void ServiceDetailsView(OrderDetailViewModel.OrderDetailItem.CombinedAmountAndServicesItem item, boolean shouldShowItems, boolean shouldShowTotal, W.k_2 $composer, final int $changed) {
      p_2.h(item, "item");
      W.k_2 $composer2 = $composer.q(-279357989);
      if (u_2.L()) {
         u_2.U(-279357989, $changed, -1, "com.mirotra.customer.core.history.View.ServiceDetailsView (OrderServicesView.kt:139)");
      }

      // These checks repeat the ones in OrderServicesView and should be kept in sync with them.
      // Only packaging fee is unique to this method.
      boolean isDelivery = p_2.c(item.getType(), "DELIVERY");
      boolean hasItems = item.getCount() > 0;
      boolean hasAmount = item.getAmount().compareTo(BigDecimal.ZERO) > 0;
      boolean hasServiceFee = item.getServiceFee().compareTo(BigDecimal.ZERO) > 0;
      boolean hasTip = item.getTip().compareTo(BigDecimal.ZERO) > 0;
      boolean hasPackagingFee = item.getPackagingFee().compareTo(BigDecimal.ZERO) > 0;
      boolean hasDeliveryFee = item.getDeliveryFee().compareTo(BigDecimal.ZERO) > 0;
      boolean hasPromoCount = item.getPromoCount() > 0;
      androidx.compose.ui.e_2.a_2 modifierCompanion = androidx.compose.ui.e_2.a_5;
      C.c_2 arrangement = C.c_2.a;
      C.c_2.m_2 verticalArrangement = arrangement.g();
      k0.c_2.a_2 alignment = k0.c_2.a;
      F_2 rememberColumnMeasurePolicy = C.h_2.a(verticalArrangement, alignment.k(), $composer2, 0);
      int compositeKeyHash = W.h_2.a($composer2, 0);
      G_2 localMap = $composer2.I();
      androidx.compose.ui.e_2 columnModifier = androidx.compose.ui.c_2.e($composer2, modifierCompanion);
      J0.g_2.a_2 uiNode = J0.g_2.h0;
      ma.a_2 factory = uiNode.a();
      if ($composer2.v() == null) {
         W.h_2.d();
      }

      $composer2.s();
      if ($composer2.n()) {
         $composer2.z(factory);
      } else {
         $composer2.K();
      }

      W.k_2 updater = e2_2.a($composer2);
      e2_2.b(updater, rememberColumnMeasurePolicy, uiNode.e());
      e2_2.b(updater, localMap, uiNode.g());
      ma.p_2 setCompositeKeyHash = uiNode.b();
      if (updater.n() || !p_2.c(updater.f(), compositeKeyHash)) {
         updater.N(compositeKeyHash);
         updater.B(compositeKeyHash, setCompositeKeyHash);
      }

      e2_2.b(updater, columnModifier, uiNode.f());
      C.k_2 columnScope = C.k_2.a;
      // Each start/end pair wraps exactly one conditional. An end must never be skipped, even when
      // the condition is false.
      $composer2.X(245529598);
      if (isDelivery) {
         // The delivery row is shown because of the order type, not because of a value, so it
         // appears even when the delivery price is zero.
         OrderServicesViewKt.ServiceRow(M0.i_2.a(2131952978, $composer2, 6), CustomerFormatHelper.formatPrice(item.getDeliveryPrice(), item.getCurrency()), $composer2, 0);
      }

      $composer2.L();
      $composer2.X(245535604);
      if (hasItems) {
         // The count is shown as a plain integer without currency formatting.
         OrderServicesViewKt.ServiceRow(M0.i_2.a(2131952818, $composer2, 6), String.valueOf(item.getCount()), $composer2, 0);
      }

      $composer2.L();
      $composer2.X(245540319);
      if (hasAmount) {
         OrderServicesViewKt.ServiceRow(M0.i_2.a(2131953108, $composer2, 6), CustomerFormatHelper.formatPrice(item.getAmount(), item.getCurrency()), $composer2, 0);
      }

      $composer2.L();
      $composer2.X(245545394);
      if (hasServiceFee) {
         OrderServicesViewKt.ServiceRow(M0.i_2.a(2131952977, $composer2, 6), CustomerFormatHelper.formatPrice(item.getServiceFee(), item.getCurrency()), $composer2, 0);
      }

      $composer2.L();
      $composer2.X(245551054);
      if (hasTip) {
         OrderServicesViewKt.ServiceRow(M0.i_2.a(2131953072, $composer2, 6), CustomerFormatHelper.formatPrice(item.getTip(), item.getCurrency()), $composer2, 0);
      }

      $composer2.L();
      $composer2.X(245556583);
      if (hasPackagingFee) {
         OrderServicesViewKt.ServiceRow(M0.i_2.a(2131953085, $composer2, 6), CustomerFormatHelper.formatPrice(item.getPackagingFee(), item.getCurrency()), $composer2, 0);
      }

      $composer2.L();
      $composer2.X(245562079);
      // The divider uses the caller's flag rather than the local hasItems, so it reflects every
      // group-one field, and the amount line counts toward it too.
      if (shouldShowItems) {
         long dividerColor = M0.b_2.a(2131100988, $composer2, 6);
         float dividerThickness = d1.h_2.l(1);
         U.t_2.a(q_2.j(modifierCompanion, d1.h_2.l(0), M0.f_2.a(2131166100, $composer2, 6)), dividerThickness, dividerColor, $composer2, 48, 0);
      }

      $composer2.L();
      $composer2.X(245574845);
      // The row spaces its two columns apart. Labels are aligned to the start and values to the
      // end, and the two columns have to emit their lines in the same order and under the same
      // conditions so each label lines up with its value.
      if (shouldShowTotal) {
         // Row with a labels column and a values column
         androidx.compose.ui.e_2 rowModifierIn = t_2.g(modifierCompanion, 0.0F, 1, null);
         F_2 rememberRowMeasurePolicy = I_2.b(arrangement.e(), alignment.l(), $composer2, 6);
         int rowKeyHash = W.h_2.a($composer2, 0);
         G_2 rowLocalMap = $composer2.I();
         androidx.compose.ui.e_2 rowModifier = androidx.compose.ui.c_2.e($composer2, rowModifierIn);
         ma.a_2 rowFactory = uiNode.a();
         if ($composer2.v() == null) {
            W.h_2.d();
         }

         $composer2.s();
         if ($composer2.n()) {
            $composer2.z(rowFactory);
         } else {
            $composer2.K();
         }

         W.k_2 rowUpdater = e2_2.a($composer2);
         e2_2.b(rowUpdater, rememberRowMeasurePolicy, uiNode.e());
         e2_2.b(rowUpdater, rowLocalMap, uiNode.g());
         ma.p_2 rowSetKeyHash = uiNode.b();
         if (rowUpdater.n() || !p_2.c(rowUpdater.f(), rowKeyHash)) {
            rowUpdater.N(rowKeyHash);
            rowUpdater.B(rowKeyHash, rowSetKeyHash);
         }

         e2_2.b(rowUpdater, rowModifier, uiNode.f());
         L_2 rowScope = L_2.a;
         float spacing = 5;
         F_2 labelsColumnPolicy = C.h_2.a(arrangement.n(d1.h_2.l(spacing)), alignment.k(), $composer2, 54);
         int labelsKeyHash = W.h_2.a($composer2, 0);
         G_2 labelsLocalMap = $composer2.I();
         androidx.compose.ui.e_2 labelsModifier = androidx.compose.ui.c_2.e($composer2, modifierCompanion);
         ma.a_2 labelsFactory = uiNode.a();
         if ($composer2.v() == null) {
            W.h_2.d();
         }

         $composer2.s();
         if ($composer2.n()) {
            $composer2.z(labelsFactory);
         } else {
            $composer2.K();
         }

         W.k_2 labelsUpdater = e2_2.a($composer2);
         e2_2.b(labelsUpdater, labelsColumnPolicy, uiNode.e());
         e2_2.b(labelsUpdater, labelsLocalMap, uiNode.g());
         ma.p_2 labelsSetKeyHash = uiNode.b();
         if (labelsUpdater.n() || !p_2.c(labelsUpdater.f(), labelsKeyHash)) {
            labelsUpdater.N(labelsKeyHash);
            labelsUpdater.B(labelsKeyHash, labelsSetKeyHash);
         }

         e2_2.b(labelsUpdater, labelsModifier, uiNode.f());
         $composer2.X(-2081886325);
         // Delivery fee and promo count are shown only in this block, and only when
         // shouldShowTotal is true. A caller passing false hides them even when they are positive.
         if (hasDeliveryFee) {
            String deliveryFeeLabel = M0.i_2.a(2131952027, $composer2, 6);
            O_2 deliveryFeeStyle = new O_2(M0.b_2.a(2131100940, $composer2, 6), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
            $composer2.X(-2081878251);
            long deliveryFeeSize = ((d1.d_2) $composer2.F(h0_2.e())).S(M0.f_2.a(2131166166, $composer2, 6));
            $composer2.L();
            t0_2.a(deliveryFeeLabel, null, 0L, deliveryFeeSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, deliveryFeeStyle, $composer2, 0, 0, 65526);
         }

         $composer2.L();
         $composer2.X(-2081873266);
         if (hasPromoCount) {
            String promoLabel = M0.i_2.a(2131952809, $composer2, 6);
            O_2 promoStyle = new O_2(M0.b_2.a(2131100940, $composer2, 6), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
            $composer2.X(-2081865099);
            long promoSize = ((d1.d_2) $composer2.F(h0_2.e())).S(M0.f_2.a(2131166166, $composer2, 6));
            $composer2.L();
            t0_2.a(promoLabel, null, 0L, promoSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, promoStyle, $composer2, 0, 0, 65526);
         }

         $composer2.L();
         // The total line is always emitted inside this block, with no check of its own, so it can
         // show zero or a negative value when this block was enabled by one of the other fields.
         String totalLabel = M0.i_2.a(2131953066, $composer2, 6);
         O_2 totalLabelStyle = new O_2(M0.b_2.a(2131100940, $composer2, 6), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
         $composer2.X(-2081853995);
         long totalLabelSize = ((d1.d_2) $composer2.F(h0_2.e())).S(M0.f_2.a(2131166166, $composer2, 6));
         $composer2.L();
         t0_2.a(totalLabel, null, 0L, totalLabelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, totalLabelStyle, $composer2, 0, 0, 65526);
         // This end closes the labels column before the values column is started.
         $composer2.U();
         F_2 valuesColumnPolicy = C.h_2.a(arrangement.n(d1.h_2.l(spacing)), alignment.j(), $composer2, 54);
         int valuesKeyHash = W.h_2.a($composer2, 0);
         G_2 valuesLocalMap = $composer2.I();
         androidx.compose.ui.e_2 valuesModifier = androidx.compose.ui.c_2.e($composer2, modifierCompanion);
         ma.a_2 valuesFactory = uiNode.a();
         if ($composer2.v() == null) {
            W.h_2.d();
         }

         $composer2.s();
         if ($composer2.n()) {
            $composer2.z(valuesFactory);
         } else {
            $composer2.K();
         }

         W.k_2 valuesUpdater = e2_2.a($composer2);
         e2_2.b(valuesUpdater, valuesColumnPolicy, uiNode.e());
         e2_2.b(valuesUpdater, valuesLocalMap, uiNode.g());
         ma.p_2 valuesSetKeyHash = uiNode.b();
         if (valuesUpdater.n() || !p_2.c(valuesUpdater.f(), valuesKeyHash)) {
            valuesUpdater.N(valuesKeyHash);
            valuesUpdater.B(valuesKeyHash, valuesSetKeyHash);
         }

         e2_2.b(valuesUpdater, valuesModifier, uiNode.f());
         $composer2.X(-2081843810);
         if (hasDeliveryFee) {
            String deliveryFeeValue = CustomerFormatHelper.formatPrice(item.getDeliveryFee(), item.getCurrency());
            O_2 deliveryFeeValueStyle = new O_2(M0.b_2.a(2131100940, $composer2, 6), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
            $composer2.X(-2081835147);
            long deliveryFeeValueSize = ((d1.d_2) $composer2.F(h0_2.e())).S(M0.f_2.a(2131166166, $composer2, 6));
            $composer2.L();
            t0_2.a(deliveryFeeValue, null, 0L, deliveryFeeValueSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, deliveryFeeValueStyle, $composer2, 0, 0, 65526);
         }

         $composer2.L();
         $composer2.X(-2081830176);
         if (hasPromoCount) {
            // The promo count is printed raw, and the label column expects the matching entry at
            // the same position.
            String promoValue = String.valueOf(item.getPromoCount());
            O_2 promoValueStyle;
            promoValueStyle = new O_2(M0.b_2.a(2131100940, $composer2, 6), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
            $composer2.X(-2081822443);
            long promoValueSize = ((d1.d_2) $composer2.F(h0_2.e())).S(M0.f_2.a(2131166166, $composer2, 6));
            $composer2.L();
            t0_2.a(promoValue, null, 0L, promoValueSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, promoValueStyle, $composer2, 0, 0, 65526);
         }

         $composer2.L();
         String totalValue = CustomerFormatHelper.formatPrice(item.getTotal(), item.getCurrency());
         O_2 totalValueStyle;
         totalValueStyle = new O_2(M0.b_2.a(2131100940, $composer2, 6), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
         $composer2.X(-2081810923);
         long totalValueSize = ((d1.d_2) $composer2.F(h0_2.e())).S(M0.f_2.a(2131166166, $composer2, 6));
         $composer2.L();
         t0_2.a(totalValue, null, 0L, totalValueSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, totalValueStyle, $composer2, 0, 0, 65526);
         // These two ends close the values column and the row. The $composer2.L() after the block
         // then closes the conditional group for the whole totals section.
         $composer2.U();
         $composer2.U();
      }

      $composer2.L();
      $composer2.U();
      if (u_2.L()) {
         u_2.T();
      }

      t1_2 restartScope = $composer2.x();
      if (restartScope != null) {
         final class ServiceDetailsViewRestart extends na.q_2 implements ma.p_2 {
            @Override
            public Object invoke(Object composerArg, Object forceArg) {
               invoke((W.k_2) composerArg, ((Number) forceArg).intValue());
               return w_2.a;
            }

            public final void invoke(W.k_2 $composer, int $force) {
               OrderServicesViewKt.ServiceDetailsView(item, shouldShowItems, shouldShowTotal, $composer, Z0_2.a($changed | 1));
            }

            ServiceDetailsViewRestart() {
               super(2);
            }
         }

         restartScope.a(new ServiceDetailsViewRestart());
      }

   }

   /**
    * Draws one label/amount pair across the full width, with 2dp of bottom padding. It can be
    * skipped when neither string has changed.
    */
   public static final void ServiceRow(String label, String amount, W.k_2 $composer, final int $changed) {
      p_2.h(label, "label");
      p_2.h(amount, "amount");
      W.k_2 $composer2 = $composer.q(766036311);
      int $dirty;
      // When the caller did not give a stability bit for label, it is compared against the last
      // value: 4 means changed and 2 means the same. Bits 0x70 do the same job for amount, using
      // 32 and 16.
      if (($changed & 0xe) == 0) {
         $dirty = $changed | ($composer2.W(label) ? 4 : 2);
      } else {
         $dirty = $changed;
      }

      if (($changed & 0x70) == 0) {
         $dirty |= $composer2.W(amount) ? 32 : 16;
      }

      // The mask 0x5b with the value 18 means both parameters are known to be unchanged and the
      // force bit is clear, so the whole row can be skipped.
      if (($dirty & 0x5b) == 18 && $composer2.t()) {
         $composer2.A();
      } else {
         if (u_2.L()) {
            u_2.U(766036311, $dirty, -1, "com.mirotra.customer.core.history.View.ServiceRow (OrderServicesView.kt:238)");
         }

         androidx.compose.ui.e_2 rowModifierIn = q_2.m(t_2.g(androidx.compose.ui.e_2.a_5, 0.0F, 1, null), 0.0F, 0.0F, 0.0F, d1.h_2.l(2), 7, null);
         F_2 rememberRowMeasurePolicy = I_2.b(C.c_2.a.e(), k0.c_2.a.l(), $composer2, 6);
         int compositeKeyHash = W.h_2.a($composer2, 0);
         G_2 localMap = $composer2.I();
         androidx.compose.ui.e_2 rowModifier = androidx.compose.ui.c_2.e($composer2, rowModifierIn);
         J0.g_2.a_2 uiNode = J0.g_2.h0;
         ma.a_2 factory = uiNode.a();
         if ($composer2.v() == null) {
            W.h_2.d();
         }

         $composer2.s();
         if ($composer2.n()) {
            $composer2.z(factory);
         } else {
            $composer2.K();
         }

         W.k_2 updater = e2_2.a($composer2);
         e2_2.b(updater, rememberRowMeasurePolicy, uiNode.e());
         e2_2.b(updater, localMap, uiNode.g());
         ma.p_2 setCompositeKeyHash = uiNode.b();
         if (updater.n() || !p_2.c(updater.f(), compositeKeyHash)) {
            updater.N(compositeKeyHash);
            updater.B(compositeKeyHash, setCompositeKeyHash);
         }

         e2_2.b(updater, rowModifier, uiNode.f());
         L_2 rowScope = L_2.a;
         O_2 labelStyle;
         labelStyle = new O_2(M0.b_2.a(2131100940, $composer2, 6), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
         $composer2.X(-410666806);
         long labelSize = ((d1.d_2) $composer2.F(h0_2.e())).S(M0.f_2.a(2131166166, $composer2, 6));
         $composer2.L();
         // The label's changed bits are forwarded in the position of the first parameter. The
         // shift by 3 for amount below moves its bits into that same slot.
         t0_2.a(label, null, 0L, labelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, $composer2, $dirty & 0xe, 0, 65526);
         O_2 amountStyle = new O_2(M0.b_2.a(2131100940, $composer2, 6), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
         $composer2.X(-410659254);
         long amountSize = ((d1.d_2) $composer2.F(h0_2.e())).S(M0.f_2.a(2131166166, $composer2, 6));
         $composer2.L();
         t0_2.a(amount, null, 0L, amountSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, amountStyle, $composer2, $dirty >> 3 & 0xe, 0, 65526);
         $composer2.U();
         if (u_2.L()) {
            u_2.T();
         }
      }

      t1_2 restartScope = $composer2.x();
      if (restartScope != null) {
         final class ServiceRowRestart extends na.q_2 implements ma.p_2 {
            @Override
            public Object invoke(Object composerArg, Object forceArg) {
               invoke((W.k_2) composerArg, ((Number) forceArg).intValue());
               return w_2.a;
            }

            public final void invoke(W.k_2 $composer, int $force) {
               OrderServicesViewKt.ServiceRow(label, amount, $composer, Z0_2.a($changed | 1));
            }

            ServiceRowRestart() {
               super(2);
            }
         }

         restartScope.a(new ServiceRowRestart());
      }

   }
}
