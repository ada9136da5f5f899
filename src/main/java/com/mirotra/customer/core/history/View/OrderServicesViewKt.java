/*
 * Renders the services and payment summary of one order detail item with Jetpack Compose, emitting
 * layout nodes directly through the Composer API. OrderServicesView computes two visibility flags
 * from the item and emits two sibling box nodes. Each box hands a remembered content lambda to
 * P.CardKt.a: the first holds a title and ServiceDetailsView, and the second holds a single
 * payment line. ServiceDetailsView recomputes per-charge flags from the same item. It adds one
 * ServiceRow per positive charge, an optional divider and an optional two-column total block.
 * Every function opens a restart group and registers a lambda that reruns it with the same
 * arguments.
 */
package com.mirotra.customer.core.history.View;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.text.TextStyle;

import U.TextKt;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import W.Updater;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import C.PaddingKt;
import C.SizeKt;
import androidx.compose.ui.platform.CompositionLocalsKt;

import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.helpers.ModifierExtensionsKt;
import com.mirotra.customer.core.history.ViewModel.OrderDetailViewModel;

import java.math.BigDecimal;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless holder of three composable functions. It declares no fields, so everything each
 * function shows comes from its arguments, resources and the composition locals it reads.
 */
public final class OrderServicesViewKt {
   /**
    * Takes one combined amount-and-services item and emits two box nodes in order: the services
    * box, whose card content shows a title followed by ServiceDetailsView, and the payment box,
    * whose card content shows the payment amount. Both boxes are emitted for every item; the flags
    * computed here only decide which parts of ServiceDetailsView appear. $changed is never tested
    * for skipping here; it only goes to tracing and to the restart lambda.
    */
   public static final void OrderServicesView(OrderDetailViewModel.OrderDetailItem.CombinedAmountAndServicesItem item, androidx.compose.runtime.Composer $composer, final int $changed) {
      // Kotlin's intrinsic throws a NullPointerException naming the parameter when item is null,
      // before any group is opened, so the composer is not left with an unclosed group.
      Intrinsics.checkNotNullParameter(item, "item");
      // Opens the restartable group under a fixed key; it is closed by endRestartGroup at the end
      // of the method, and every node started in between must be matched by an endNode before that
      // call or the composer's group structure breaks.
      androidx.compose.runtime.Composer $composer2 = $composer.startRestartGroup(552296070);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(552296070, $changed, -1, "com.mirotra.customer.core.history.View.OrderServicesView (OrderServicesView.kt:31)");
      }

      // Exact, case-sensitive match through a null-safe equality check: a null type gives false
      // rather than throwing, and a lower-case value such as "delivery" also gives false.
      boolean isDelivery = Intrinsics.areEqual(item.getType(), "DELIVERY");
      boolean hasItems = item.getCount() > 0;
      // compareTo ignores scale, so an amount of 0.00 counts as zero and is hidden just like 0,
      // and any negative amount is hidden too. These getters must return non-null values, because
      // compareTo is called on their result and a null would throw.
      boolean hasAmount = item.getAmount().compareTo(BigDecimal.ZERO) > 0;
      boolean hasServiceFee = item.getServiceFee().compareTo(BigDecimal.ZERO) > 0;
      boolean hasTip = item.getTip().compareTo(BigDecimal.ZERO) > 0;
      boolean hasDeliveryFee = item.getDeliveryFee().compareTo(BigDecimal.ZERO) > 0;
      // A negative promo count is treated the same as zero.
      boolean hasPromoCount = item.getPromoCount() > 0;
      // True when any charge of the first group is present, and for a delivery item even with all
      // amounts zero. Example: a non-delivery type, count 0, amount 12.50 and zero fees gives true
      // through hasAmount alone. The packaging fee takes no part. The value becomes
      // ServiceDetailsView's shouldShowItems, which controls only the divider.
      boolean firstGroupVisible = isDelivery || hasItems || hasAmount || hasServiceFee || hasTip;
      // Decides whether ServiceDetailsView emits its total block. It is true for a delivery fee, a
      // promo count or a positive total. Example: delivery fee 0, promo count 0 and total 0.00
      // gives false, and the block with its total line is not emitted.
      boolean secondGroupVisible = hasDeliveryFee || hasPromoCount || item.getTotal().compareTo(BigDecimal.ZERO) > 0;
      androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
      // Shared by both box modifiers in this method; it goes through d1.Dp.l before each use.
      float cardPadding = 6;
      // Modifier for the services box. The padding and size calls wrap Modifier.Companion, and the
      // result is passed with default arguments to ModifierExtensionsKt.customShadow. That call
      // receives $composer2, so it has to run inside the restart group.
      androidx.compose.ui.Modifier firstCardModifier = ModifierExtensionsKt.customShadow(SizeKt.g(PaddingKt.k(modifierCompanion, d1.Dp.l(cardPadding), 0.0F, 2, null), 0.0F, 1, null), 0L, 0.0F, 0.0F, 0.0F, 0.0F, $composer2, 6, 31);
      androidx.compose.ui.Alignment.Companion alignment = androidx.compose.ui.Alignment.Companion;

      // Box holding the services card
      MeasurePolicy firstBoxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
      // The key hash and composition-local map are read before the node is started so they
      // describe this position in the composition; both are then written onto the node.
      int compositeKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
      CompositionLocalMap localMap = $composer2.getCurrentCompositionLocalMap();
      // materializeModifier resolves any composed elements of the modifier against this composer
      // before it is handed to the node.
      androidx.compose.ui.Modifier firstBoxModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer2, firstCardModifier);
      androidx.compose.ui.node.ComposeUiNode.Companion uiNode = androidx.compose.ui.node.ComposeUiNode.Companion;
      kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> factory = uiNode.getConstructor();
      // Guards node emission: ComposablesKt.invalidApplier fails when no applier is attached,
      // since nodes cannot be created without one. The same guard precedes every node started in
      // this file.
      if ($composer2.getApplier() == null) {
         androidx.compose.runtime.ComposablesKt.invalidApplier();
      }

      // On the first composition of this position the composer is inserting, so a new node is
      // built from the ComposeUiNode constructor; on later passes the existing node is reused.
      // This start pairs with the endNode after the services card.
      $composer2.startReusableNode();
      if ($composer2.getInserting()) {
         $composer2.createNode(factory);
      } else {
         $composer2.useNode();
      }

      androidx.compose.runtime.Composer updater = Updater.a($composer2);
      // The measure policy, the composition locals and, further down, the modifier are each paired
      // with the matching ComposeUiNode setter for this node.
      Updater.b(updater, firstBoxPolicy, uiNode.getSetMeasurePolicy());
      Updater.b(updater, localMap, uiNode.getSetResolvedCompositionLocals());
      kotlin.jvm.functions.Function2<androidx.compose.ui.node.ComposeUiNode, Integer, kotlin.Unit> setCompositeKeyHash = uiNode.getSetCompositeKeyHash();
      // The key hash is written only when the node is new or the remembered hash differs, which
      // avoids calling the setter on every recomposition. Example: on the first pass getInserting
      // is true, so the hash is remembered and applied; on a later pass with the same hash both
      // tests are false and nothing is written.
      if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
         updater.updateRememberedValue(compositeKeyHash);
         updater.apply(compositeKeyHash, setCompositeKeyHash);
      }

      Updater.b(updater, firstBoxModifier, uiNode.getSetModifier());
      androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
      // The surface modifier and the card color both look up the same color resource.
      // colorResource takes the composer, so both lookups stay inside this group.
      androidx.compose.ui.Modifier firstSurfaceModifier = SizeKt.g(w.BackgroundKt.b(modifierCompanion, androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131099689, $composer2, 6), null, 2, null), 0.0F, 1, null);
      long firstSurfaceColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131099689, $composer2, 6);
      // The elevation argument for both cards in this method is this value passed through d1.Dp.l.
      float noElevation = 0;
      float elevation = d1.Dp.l(noElevation);

      // Content of the services card: a two-argument lambda taking the composer and a change mask.
      // It captures item and the two group flags from the enclosing call, so each instance
      // reflects the item that call received. It emits a column holding a rounded box, which holds
      // an inner column with the title and ServiceDetailsView.
      final class ServicesCardContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
         @Override
         public Object invoke(Object composerArg, Object changedArg) {
            // Bridge from the untyped Function2 entry point to the typed invoke; the change mask
            // arrives boxed as a Number.
            invoke((androidx.compose.runtime.Composer) composerArg, ((Number) changedArg).intValue());
            return Unit.INSTANCE;
         }

         public final void invoke(androidx.compose.runtime.Composer $composer, int $changed) {
            // Skips the whole body when the mask reports nothing to recompose and the composer
            // allows skipping. Example: $changed 2 gives 2 & 0xb = 2, so the body is skipped if
            // getSkipping is true; $changed 3 gives 3, and the body runs.
            if (($changed & 0xb) == 2 && $composer.getSkipping()) {
               $composer.skipToGroupEnd();
               return;
            }

            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-779875025, $changed, -1, "com.mirotra.customer.core.history.View.OrderServicesView.<anonymous>.<anonymous> (OrderServicesView.kt:59)");
            }

            C.Arrangement arrangement = C.Arrangement.INSTANCE;
            // The outer column spaces its children by 5 passed through d1.Dp.l. Only one child,
            // the rounded box, is emitted into it.
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical verticalArrangement = arrangement.n(d1.Dp.l(5));
            // Local copies of captured values. firstGroupVisible and secondGroupVisible reach
            // ServiceDetailsView under these names.
            OrderDetailViewModel.OrderDetailItem.CombinedAmountAndServicesItem $item = item;
            boolean $hasItems = firstGroupVisible;
            boolean $shouldShowTotal = secondGroupVisible;
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Alignment.Companion alignment = androidx.compose.ui.Alignment.Companion;

            // Outer column
            MeasurePolicy rememberColumnMeasurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangement, alignment.getStart(), $composer, 6);
            // Start of the outer column node. It, the rounded box and the inner column are started
            // in that order and closed, innermost first, by the three endNode calls after
            // ServiceDetailsView.
            int compositeKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer, modifierCompanion);
            androidx.compose.ui.node.ComposeUiNode.Companion uiNode = androidx.compose.ui.node.ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> factory = uiNode.getConstructor();
            if ($composer.getApplier() == null) {
               androidx.compose.runtime.ComposablesKt.invalidApplier();
            }

            $composer.startReusableNode();
            if ($composer.getInserting()) {
               $composer.createNode(factory);
            } else {
               $composer.useNode();
            }

            androidx.compose.runtime.Composer updater = Updater.a($composer);
            Updater.b(updater, rememberColumnMeasurePolicy, uiNode.getSetMeasurePolicy());
            Updater.b(updater, localMap, uiNode.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2<androidx.compose.ui.node.ComposeUiNode, Integer, kotlin.Unit> setCompositeKeyHash = uiNode.getSetCompositeKeyHash();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
               updater.updateRememberedValue(compositeKeyHash);
               updater.apply(compositeKeyHash, setCompositeKeyHash);
            }

            Updater.b(updater, columnModifier, uiNode.getSetModifier());
            androidx.compose.foundation.layout.ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;

            // Rounded background box
            androidx.compose.ui.Modifier boxModifierIn = PaddingKt.m(SizeKt.g(w.BackgroundKt.a(modifierCompanion, androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131099689, $composer, 6), H.RoundedCornerShapeKt.c(d1.Dp.l(21))), 0.0F, 1, null), d1.Dp.l(8), 0.0F, 0.0F, 0.0F, 14, null);
            // Same alignment and flag as the box that wraps the card, so both boxes measure their
            // children the same way.
            MeasurePolicy rememberBoxMeasurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
            int boxKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap boxLocalMap = $composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier boxModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer, boxModifierIn);
            kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> boxFactory = uiNode.getConstructor();
            if ($composer.getApplier() == null) {
               androidx.compose.runtime.ComposablesKt.invalidApplier();
            }

            $composer.startReusableNode();
            if ($composer.getInserting()) {
               $composer.createNode(boxFactory);
            } else {
               $composer.useNode();
            }

            androidx.compose.runtime.Composer boxUpdater = Updater.a($composer);
            Updater.b(boxUpdater, rememberBoxMeasurePolicy, uiNode.getSetMeasurePolicy());
            Updater.b(boxUpdater, boxLocalMap, uiNode.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2<androidx.compose.ui.node.ComposeUiNode, Integer, kotlin.Unit> boxSetKeyHash = uiNode.getSetCompositeKeyHash();
            if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
               boxUpdater.updateRememberedValue(boxKeyHash);
               boxUpdater.apply(boxKeyHash, boxSetKeyHash);
            }

            Updater.b(boxUpdater, boxModifier, uiNode.getSetModifier());
            androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;

            // Inner column with title and service rows
            float innerPadding = 15;
            // innerPadding is used twice: as the inner column's padding and as one of the title's
            // padding values, so changing it moves both.
            androidx.compose.ui.Modifier innerModifierIn = PaddingKt.i(modifierCompanion, d1.Dp.l(innerPadding));
            // Uses arrangement.g() rather than the spaced arrangement of the outer column; the
            // title and everything ServiceDetailsView emits become children of this column.
            MeasurePolicy innerColumnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement.g(), alignment.getStart(), $composer, 0);
            int innerKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap innerLocalMap = $composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier innerModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer, innerModifierIn);
            kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> innerFactory = uiNode.getConstructor();
            if ($composer.getApplier() == null) {
               androidx.compose.runtime.ComposablesKt.invalidApplier();
            }

            $composer.startReusableNode();
            if ($composer.getInserting()) {
               $composer.createNode(innerFactory);
            } else {
               $composer.useNode();
            }

            androidx.compose.runtime.Composer innerUpdater = Updater.a($composer);
            Updater.b(innerUpdater, innerColumnPolicy, uiNode.getSetMeasurePolicy());
            Updater.b(innerUpdater, innerLocalMap, uiNode.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2<androidx.compose.ui.node.ComposeUiNode, Integer, kotlin.Unit> innerSetKeyHash = uiNode.getSetCompositeKeyHash();
            if (innerUpdater.getInserting() || !Intrinsics.areEqual(innerUpdater.rememberedValue(), innerKeyHash)) {
               innerUpdater.updateRememberedValue(innerKeyHash);
               innerUpdater.apply(innerKeyHash, innerSetKeyHash);
            }

            Updater.b(innerUpdater, innerModifier, uiNode.getSetModifier());
            // Title text from a string resource. Its style passes FontWeight bold and the text
            // color resource shared by every text in this file, and its size is computed
            // separately below.
            String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(2131952981, $composer, 6);
            androidx.compose.ui.Modifier titleModifier = PaddingKt.m(modifierCompanion, 0.0F, d1.Dp.l(2), 0.0F, d1.Dp.l(innerPadding), 5, null);
            TextStyle titleStyle = Q0.TextStyle.a(androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100940, $composer, 6), 0L, androidx.compose.ui.text.font.FontWeight.Companion.getBold(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777210, null);
            // The density read sits in its own replace group under a fixed key, so the slots it
            // uses keep a stable position in the composition.
            $composer.startReplaceGroup(-1454518144);
            // The title's font size comes from a dimension resource combined with the current
            // LocalDensity. The payment line uses the same resource; the rows in
            // ServiceDetailsView and ServiceRow use a different one.
            long titleFontSize = d1.DensityKt.S((androidx.compose.ui.unit.Density) $composer.consume(CompositionLocalsKt.getLocalDensity()), androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131166167, $composer, 6));
            $composer.endReplaceGroup();
            TextKt.a(title, titleModifier, 0L, titleFontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, $composer, 48, 0, 65524);
            // Emits the charge rows, divider and total block inside this same inner column. The
            // flags were computed once in the enclosing call and are not recomputed from item
            // here.
            OrderServicesViewKt.ServiceDetailsView($item, $hasItems, $shouldShowTotal, $composer, 8);
            // Closes, in order, the inner column, the rounded box and the outer column; removing
            // or reordering these would leave the composer's node stack unbalanced.
            $composer.endNode();
            $composer.endNode();
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         }

         ServicesCardContent() {
            super(2);
         }
      }

      // Hands the services content to P.CardKt.a together with the surface modifier, color and
      // elevation. rememberComposableLambda keeps the lambda in the composition under the same key
      // its trace event uses, with the tracked argument set to true.
      P.CardKt.a(firstSurfaceModifier, null, firstSurfaceColor, 0L, null, elevation, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-779875025, true, new ServicesCardContent(), $composer2, 54), $composer2, 1769472, 26);
      // Closes the services box started before the card; the card's content was emitted as its
      // child.
      $composer2.endNode();

      // Box holding the payment card
      float topPadding = d1.Dp.l(cardPadding);
      // Payment box modifier. The padding call receives cardPadding for three of its values,
      // topPadding among them, whereas the services box passed cardPadding once.
      androidx.compose.ui.Modifier secondCardModifier = ModifierExtensionsKt.customShadow(SizeKt.g(PaddingKt.m(modifierCompanion, d1.Dp.l(cardPadding), topPadding, d1.Dp.l(cardPadding), 0.0F, 8, null), 0.0F, 1, null), 0L, 0.0F, 0.0F, 0.0F, 0.0F, $composer2, 0, 31);
      MeasurePolicy secondBoxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
      int secondKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
      CompositionLocalMap secondLocalMap = $composer2.getCurrentCompositionLocalMap();
      androidx.compose.ui.Modifier secondBoxModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer2, secondCardModifier);
      kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> secondFactory = uiNode.getConstructor();
      if ($composer2.getApplier() == null) {
         androidx.compose.runtime.ComposablesKt.invalidApplier();
      }

      // Second top-level node of this method. Like the first, it is created on insert and reused
      // afterwards, and it is closed by the endNode after the payment card.
      $composer2.startReusableNode();
      if ($composer2.getInserting()) {
         $composer2.createNode(secondFactory);
      } else {
         $composer2.useNode();
      }

      androidx.compose.runtime.Composer secondUpdater = Updater.a($composer2);
      Updater.b(secondUpdater, secondBoxPolicy, uiNode.getSetMeasurePolicy());
      Updater.b(secondUpdater, secondLocalMap, uiNode.getSetResolvedCompositionLocals());
      kotlin.jvm.functions.Function2<androidx.compose.ui.node.ComposeUiNode, Integer, kotlin.Unit> secondSetKeyHash = uiNode.getSetCompositeKeyHash();
      if (secondUpdater.getInserting() || !Intrinsics.areEqual(secondUpdater.rememberedValue(), secondKeyHash)) {
         secondUpdater.updateRememberedValue(secondKeyHash);
         secondUpdater.apply(secondKeyHash, secondSetKeyHash);
      }

      Updater.b(secondUpdater, secondBoxModifier, uiNode.getSetModifier());

      // Content of the payment card. It captures only item and emits a rounded box holding a
      // column with one line of text.
      final class PaymentCardContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
         @Override
         public Object invoke(Object composerArg, Object changedArg) {
            invoke((androidx.compose.runtime.Composer) composerArg, ((Number) changedArg).intValue());
            return Unit.INSTANCE;
         }

         public final void invoke(androidx.compose.runtime.Composer $composer, int $changed) {
            // Same skip rule as the services content: the masked bits must equal 2 and the
            // composer must allow skipping.
            if (($changed & 0xb) == 2 && $composer.getSkipping()) {
               $composer.skipToGroupEnd();
               return;
            }

            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-100153306, $changed, -1, "com.mirotra.customer.core.history.View.OrderServicesView.<anonymous>.<anonymous> (OrderServicesView.kt:105)");
            }

            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            // Same chain as the services rounded box, except that the value given to
            // H.RoundedCornerShapeKt.c comes from a dimension resource instead of the literal 21.
            // The two boxes can therefore diverge if that resource changes.
            androidx.compose.ui.Modifier boxModifierIn = PaddingKt.m(SizeKt.g(w.BackgroundKt.a(modifierCompanion, androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131099689, $composer, 6), H.RoundedCornerShapeKt.c(androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131166088, $composer, 6))), 0.0F, 1, null), d1.Dp.l(8), 0.0F, 0.0F, 0.0F, 14, null);
            OrderDetailViewModel.OrderDetailItem.CombinedAmountAndServicesItem $item = item;
            androidx.compose.ui.Alignment.Companion alignment = androidx.compose.ui.Alignment.Companion;

            // Rounded background box
            MeasurePolicy rememberBoxMeasurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
            int compositeKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier boxModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer, boxModifierIn);
            androidx.compose.ui.node.ComposeUiNode.Companion uiNode = androidx.compose.ui.node.ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> factory = uiNode.getConstructor();
            if ($composer.getApplier() == null) {
               androidx.compose.runtime.ComposablesKt.invalidApplier();
            }

            $composer.startReusableNode();
            if ($composer.getInserting()) {
               $composer.createNode(factory);
            } else {
               $composer.useNode();
            }

            androidx.compose.runtime.Composer updater = Updater.a($composer);
            Updater.b(updater, rememberBoxMeasurePolicy, uiNode.getSetMeasurePolicy());
            Updater.b(updater, localMap, uiNode.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2<androidx.compose.ui.node.ComposeUiNode, Integer, kotlin.Unit> setCompositeKeyHash = uiNode.getSetCompositeKeyHash();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
               updater.updateRememberedValue(compositeKeyHash);
               updater.apply(compositeKeyHash, setCompositeKeyHash);
            }

            Updater.b(updater, boxModifier, uiNode.getSetModifier());
            androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;

            // Column with the payment line
            androidx.compose.ui.Modifier columnModifierIn = PaddingKt.i(modifierCompanion, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131166093, $composer, 6));
            // Column inside the payment box, padded by another dimension resource; its only child
            // is the payment text.
            MeasurePolicy rememberColumnMeasurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(C.Arrangement.INSTANCE.g(), alignment.getStart(), $composer, 0);
            int columnKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap columnLocalMap = $composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer, columnModifierIn);
            kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> columnFactory = uiNode.getConstructor();
            if ($composer.getApplier() == null) {
               androidx.compose.runtime.ComposablesKt.invalidApplier();
            }

            $composer.startReusableNode();
            if ($composer.getInserting()) {
               $composer.createNode(columnFactory);
            } else {
               $composer.useNode();
            }

            androidx.compose.runtime.Composer columnUpdater = Updater.a($composer);
            Updater.b(columnUpdater, rememberColumnMeasurePolicy, uiNode.getSetMeasurePolicy());
            Updater.b(columnUpdater, columnLocalMap, uiNode.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2<androidx.compose.ui.node.ComposeUiNode, Integer, kotlin.Unit> columnSetKeyHash = uiNode.getSetCompositeKeyHash();
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
               columnUpdater.updateRememberedValue(columnKeyHash);
               columnUpdater.apply(columnKeyHash, columnSetKeyHash);
            }

            Updater.b(columnUpdater, columnModifier, uiNode.getSetModifier());
            androidx.compose.foundation.layout.ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
            // Builds the line from the label resource, a colon and a space, then
            // CustomerFormatHelper.formatPrice of the payment amount in the item's currency.
            // Example: for label L and formatted amount A the text is "L: A". No check hides this
            // line, so it is shown even for a zero payment amount.
            String text = androidx.compose.ui.res.StringResources_androidKt.stringResource(2131952608, $composer, 6) + ": " + CustomerFormatHelper.formatPrice($item.getPaymentAmount(), $item.getCurrency());
            TextStyle textStyle;
            // Bold style with the shared text color resource, matching the services title.
            textStyle = Q0.TextStyle.a(androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100940, $composer, 6), 0L, androidx.compose.ui.text.font.FontWeight.Companion.getBold(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777210, null);
            $composer.startReplaceGroup(1181722049);
            // Uses the same dimension resource as the services title, read with the current
            // LocalDensity inside its own replace group.
            long fontSize = d1.DensityKt.S((androidx.compose.ui.unit.Density) $composer.consume(CompositionLocalsKt.getLocalDensity()), androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131166167, $composer, 6));
            $composer.endReplaceGroup();
            TextKt.a(text, null, 0L, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, $composer, 0, 0, 65526);
            // Closes the column and then the rounded box, the reverse of their start order.
            $composer.endNode();
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         }

         PaymentCardContent() {
            super(2);
         }
      }

      // Second card call. The surface modifier is rebuilt inline with the same color resource as
      // the services card, and the elevation again comes from noElevation.
      P.CardKt.a(SizeKt.g(w.BackgroundKt.b(modifierCompanion, androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131099689, $composer2, 6), null, 2, null), 0.0F, 1, null), null, androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131099689, $composer2, 6), 0L, null, d1.Dp.l(noElevation), (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-100153306, true, new PaymentCardContent(), $composer2, 54), $composer2, 1769472, 26);
      // Closes the payment box. Both top-level nodes are now balanced, so the restart group can
      // end.
      $composer2.endNode();
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      // endRestartGroup returns a scope only when this group can be recomposed on its own; when it
      // returns null, no rerun lambda is registered.
      ScopeUpdateScope restartScope = $composer2.endRestartGroup();
      if (restartScope != null) {
         final class OrderServicesViewRestart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
            @Override
            public Object invoke(Object composerArg, Object forceArg) {
               invoke((androidx.compose.runtime.Composer) composerArg, ((Number) forceArg).intValue());
               return Unit.INSTANCE;
            }

            public final void invoke(androidx.compose.runtime.Composer $composer, int $force) {
               // Reruns OrderServicesView with the captured item and the incoming mask with its
               // lowest bit set, passed through updateChangedFlags, so the restarted call counts
               // as forced.
               OrderServicesViewKt.OrderServicesView(item, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
            }

            OrderServicesViewRestart() {
               super(2);
            }
         }

         // Registers the rerun lambda on the scope. The lambda captures item and $changed, and the
         // language requires such captured parameters to be effectively final.
         restartScope.updateScope(new OrderServicesViewRestart());
      }

   }

   /**
    * Emits one column listing the item's charges. Rows for delivery price, item count, amount,
    * service fee, tip and packaging fee appear in that fixed order, each only when its own check
    * on item passes. shouldShowItems adds a divider after them. shouldShowTotal adds a row of two
    * columns, labels at the start and values at the end, ending with the total. Both flags come
    * from the caller; this method does not check them against the item.
    */
   public static final void ServiceDetailsView(OrderDetailViewModel.OrderDetailItem.CombinedAmountAndServicesItem item, boolean shouldShowItems, boolean shouldShowTotal, androidx.compose.runtime.Composer $composer, final int $changed) {
      Intrinsics.checkNotNullParameter(item, "item");
      androidx.compose.runtime.Composer $composer2 = $composer.startRestartGroup(-279357989);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-279357989, $changed, -1, "com.mirotra.customer.core.history.View.ServiceDetailsView (OrderServicesView.kt:139)");
      }

      // Per-row flags are recomputed from item by the same rules as in OrderServicesView: an exact
      // match on the type, counts above zero and amounts strictly above BigDecimal.ZERO.
      boolean isDelivery = Intrinsics.areEqual(item.getType(), "DELIVERY");
      boolean hasItems = item.getCount() > 0;
      boolean hasAmount = item.getAmount().compareTo(BigDecimal.ZERO) > 0;
      boolean hasServiceFee = item.getServiceFee().compareTo(BigDecimal.ZERO) > 0;
      boolean hasTip = item.getTip().compareTo(BigDecimal.ZERO) > 0;
      // The packaging fee is checked only in this method. A packaging fee on its own produces a
      // row here but changes neither caller flag.
      boolean hasPackagingFee = item.getPackagingFee().compareTo(BigDecimal.ZERO) > 0;
      boolean hasDeliveryFee = item.getDeliveryFee().compareTo(BigDecimal.ZERO) > 0;
      boolean hasPromoCount = item.getPromoCount() > 0;
      androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
      C.Arrangement arrangement = C.Arrangement.INSTANCE;
      androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement = arrangement.g();
      androidx.compose.ui.Alignment.Companion alignment = androidx.compose.ui.Alignment.Companion;
      // Outer column of the details. Every row, the divider and the total row become its children,
      // and the final endNode closes it.
      MeasurePolicy rememberColumnMeasurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangement, alignment.getStart(), $composer2, 0);
      int compositeKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
      CompositionLocalMap localMap = $composer2.getCurrentCompositionLocalMap();
      androidx.compose.ui.Modifier columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer2, modifierCompanion);
      androidx.compose.ui.node.ComposeUiNode.Companion uiNode = androidx.compose.ui.node.ComposeUiNode.Companion;
      kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> factory = uiNode.getConstructor();
      if ($composer2.getApplier() == null) {
         androidx.compose.runtime.ComposablesKt.invalidApplier();
      }

      $composer2.startReusableNode();
      if ($composer2.getInserting()) {
         $composer2.createNode(factory);
      } else {
         $composer2.useNode();
      }

      androidx.compose.runtime.Composer updater = Updater.a($composer2);
      Updater.b(updater, rememberColumnMeasurePolicy, uiNode.getSetMeasurePolicy());
      Updater.b(updater, localMap, uiNode.getSetResolvedCompositionLocals());
      kotlin.jvm.functions.Function2<androidx.compose.ui.node.ComposeUiNode, Integer, kotlin.Unit> setCompositeKeyHash = uiNode.getSetCompositeKeyHash();
      if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
         updater.updateRememberedValue(compositeKeyHash);
         updater.apply(compositeKeyHash, setCompositeKeyHash);
      }

      Updater.b(updater, columnModifier, uiNode.getSetModifier());
      androidx.compose.foundation.layout.ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
      // Each optional part sits in its own replace group with a fixed key. When one condition
      // flips between compositions, only that group is replaced, and the slots of the parts after
      // it keep their positions.
      $composer2.startReplaceGroup(245529598);
      if (isDelivery) {
         // This row shows getDeliveryPrice, a different getter from the getDeliveryFee used in the
         // total block. It appears for every delivery item, even when that price is zero.
         OrderServicesViewKt.ServiceRow(androidx.compose.ui.res.StringResources_androidKt.stringResource(2131952978, $composer2, 6), CustomerFormatHelper.formatPrice(item.getDeliveryPrice(), item.getCurrency()), $composer2, 0);
      }

      $composer2.endReplaceGroup();
      $composer2.startReplaceGroup(245535604);
      if (hasItems) {
         // The count is shown as a plain integer through String.valueOf, without formatPrice or
         // the currency.
         OrderServicesViewKt.ServiceRow(androidx.compose.ui.res.StringResources_androidKt.stringResource(2131952818, $composer2, 6), String.valueOf(item.getCount()), $composer2, 0);
      }

      $composer2.endReplaceGroup();
      $composer2.startReplaceGroup(245540319);
      if (hasAmount) {
         OrderServicesViewKt.ServiceRow(androidx.compose.ui.res.StringResources_androidKt.stringResource(2131953108, $composer2, 6), CustomerFormatHelper.formatPrice(item.getAmount(), item.getCurrency()), $composer2, 0);
      }

      $composer2.endReplaceGroup();
      $composer2.startReplaceGroup(245545394);
      if (hasServiceFee) {
         OrderServicesViewKt.ServiceRow(androidx.compose.ui.res.StringResources_androidKt.stringResource(2131952977, $composer2, 6), CustomerFormatHelper.formatPrice(item.getServiceFee(), item.getCurrency()), $composer2, 0);
      }

      $composer2.endReplaceGroup();
      $composer2.startReplaceGroup(245551054);
      if (hasTip) {
         OrderServicesViewKt.ServiceRow(androidx.compose.ui.res.StringResources_androidKt.stringResource(2131953072, $composer2, 6), CustomerFormatHelper.formatPrice(item.getTip(), item.getCurrency()), $composer2, 0);
      }

      $composer2.endReplaceGroup();
      $composer2.startReplaceGroup(245556583);
      if (hasPackagingFee) {
         OrderServicesViewKt.ServiceRow(androidx.compose.ui.res.StringResources_androidKt.stringResource(2131953085, $composer2, 6), CustomerFormatHelper.formatPrice(item.getPackagingFee(), item.getCurrency()), $composer2, 0);
      }

      $composer2.endReplaceGroup();
      $composer2.startReplaceGroup(245562079);
      // Divider between the charge rows and the total block. It depends only on the caller's flag,
      // so it is drawn even when shouldShowTotal is false.
      if (shouldShowItems) {
         long dividerColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100988, $composer2, 6);
         float dividerThickness = d1.Dp.l(1);
         U.DividerKt.a(PaddingKt.j(modifierCompanion, d1.Dp.l(0), androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131166100, $composer2, 6)), dividerThickness, dividerColor, $composer2, 48, 0);
      }

      $composer2.endReplaceGroup();
      $composer2.startReplaceGroup(245574845);
      // Total block: a full-width row whose two columns are built in parallel. The n-th label
      // lines up with the n-th value only while both columns use the same conditions and the same
      // spacing.
      if (shouldShowTotal) {
         // Row with a labels column and a values column
         androidx.compose.ui.Modifier rowModifierIn = SizeKt.g(modifierCompanion, 0.0F, 1, null);
         MeasurePolicy rememberRowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement.e(), alignment.getTop(), $composer2, 6);
         int rowKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
         CompositionLocalMap rowLocalMap = $composer2.getCurrentCompositionLocalMap();
         androidx.compose.ui.Modifier rowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer2, rowModifierIn);
         kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> rowFactory = uiNode.getConstructor();
         if ($composer2.getApplier() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
         }

         $composer2.startReusableNode();
         if ($composer2.getInserting()) {
            $composer2.createNode(rowFactory);
         } else {
            $composer2.useNode();
         }

         androidx.compose.runtime.Composer rowUpdater = Updater.a($composer2);
         Updater.b(rowUpdater, rememberRowMeasurePolicy, uiNode.getSetMeasurePolicy());
         Updater.b(rowUpdater, rowLocalMap, uiNode.getSetResolvedCompositionLocals());
         kotlin.jvm.functions.Function2<androidx.compose.ui.node.ComposeUiNode, Integer, kotlin.Unit> rowSetKeyHash = uiNode.getSetCompositeKeyHash();
         if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
            rowUpdater.updateRememberedValue(rowKeyHash);
            rowUpdater.apply(rowKeyHash, rowSetKeyHash);
         }

         Updater.b(rowUpdater, rowModifier, uiNode.getSetModifier());
         RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
         float spacing = 5;
         // Labels column with a spacing of 5 between entries; the values column below uses the
         // same spacing value so the entries stay level.
         MeasurePolicy labelsColumnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement.n(d1.Dp.l(spacing)), alignment.getStart(), $composer2, 54);
         int labelsKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
         CompositionLocalMap labelsLocalMap = $composer2.getCurrentCompositionLocalMap();
         androidx.compose.ui.Modifier labelsModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer2, modifierCompanion);
         kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> labelsFactory = uiNode.getConstructor();
         if ($composer2.getApplier() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
         }

         $composer2.startReusableNode();
         if ($composer2.getInserting()) {
            $composer2.createNode(labelsFactory);
         } else {
            $composer2.useNode();
         }

         androidx.compose.runtime.Composer labelsUpdater = Updater.a($composer2);
         Updater.b(labelsUpdater, labelsColumnPolicy, uiNode.getSetMeasurePolicy());
         Updater.b(labelsUpdater, labelsLocalMap, uiNode.getSetResolvedCompositionLocals());
         kotlin.jvm.functions.Function2<androidx.compose.ui.node.ComposeUiNode, Integer, kotlin.Unit> labelsSetKeyHash = uiNode.getSetCompositeKeyHash();
         if (labelsUpdater.getInserting() || !Intrinsics.areEqual(labelsUpdater.rememberedValue(), labelsKeyHash)) {
            labelsUpdater.updateRememberedValue(labelsKeyHash);
            labelsUpdater.apply(labelsKeyHash, labelsSetKeyHash);
         }

         Updater.b(labelsUpdater, labelsModifier, uiNode.getSetModifier());
         // Delivery fee label, shown under the same hasDeliveryFee test as its value in the values
         // column. Changing one test without the other shifts every later label against its value.
         $composer2.startReplaceGroup(-2081886325);
         if (hasDeliveryFee) {
            String deliveryFeeLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(2131952027, $composer2, 6);
            TextStyle deliveryFeeStyle = Q0.TextStyle.a(androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100940, $composer2, 6), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
            $composer2.startReplaceGroup(-2081878251);
            long deliveryFeeSize = d1.DensityKt.S((androidx.compose.ui.unit.Density) $composer2.consume(CompositionLocalsKt.getLocalDensity()), androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131166166, $composer2, 6));
            $composer2.endReplaceGroup();
            TextKt.a(deliveryFeeLabel, null, 0L, deliveryFeeSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, deliveryFeeStyle, $composer2, 0, 0, 65526);
         }

         $composer2.endReplaceGroup();
         $composer2.startReplaceGroup(-2081873266);
         // Promo label, paired with the promo count in the values column by the same hasPromoCount
         // test.
         if (hasPromoCount) {
            String promoLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(2131952809, $composer2, 6);
            TextStyle promoStyle = Q0.TextStyle.a(androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100940, $composer2, 6), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
            $composer2.startReplaceGroup(-2081865099);
            long promoSize = d1.DensityKt.S((androidx.compose.ui.unit.Density) $composer2.consume(CompositionLocalsKt.getLocalDensity()), androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131166166, $composer2, 6));
            $composer2.endReplaceGroup();
            TextKt.a(promoLabel, null, 0L, promoSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, promoStyle, $composer2, 0, 0, 65526);
         }

         $composer2.endReplaceGroup();
         // The total label has no condition of its own and appears whenever the block does.
         // Example: delivery fee 3 and total 0 make shouldShowTotal true, so the delivery fee line
         // and a total line for the zero total are both shown.
         String totalLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(2131953066, $composer2, 6);
         TextStyle totalLabelStyle = Q0.TextStyle.a(androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100940, $composer2, 6), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
         $composer2.startReplaceGroup(-2081853995);
         long totalLabelSize = d1.DensityKt.S((androidx.compose.ui.unit.Density) $composer2.consume(CompositionLocalsKt.getLocalDensity()), androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131166166, $composer2, 6));
         $composer2.endReplaceGroup();
         TextKt.a(totalLabel, null, 0L, totalLabelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, totalLabelStyle, $composer2, 0, 0, 65526);
         // Closes the labels column, so the values column becomes the row's second child instead
         // of nesting inside the labels.
         $composer2.endNode();
         // Values column, aligned to the end, with the same spacing as the labels.
         MeasurePolicy valuesColumnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement.n(d1.Dp.l(spacing)), alignment.getEnd(), $composer2, 54);
         int valuesKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
         CompositionLocalMap valuesLocalMap = $composer2.getCurrentCompositionLocalMap();
         androidx.compose.ui.Modifier valuesModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer2, modifierCompanion);
         kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> valuesFactory = uiNode.getConstructor();
         if ($composer2.getApplier() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
         }

         $composer2.startReusableNode();
         if ($composer2.getInserting()) {
            $composer2.createNode(valuesFactory);
         } else {
            $composer2.useNode();
         }

         androidx.compose.runtime.Composer valuesUpdater = Updater.a($composer2);
         Updater.b(valuesUpdater, valuesColumnPolicy, uiNode.getSetMeasurePolicy());
         Updater.b(valuesUpdater, valuesLocalMap, uiNode.getSetResolvedCompositionLocals());
         kotlin.jvm.functions.Function2<androidx.compose.ui.node.ComposeUiNode, Integer, kotlin.Unit> valuesSetKeyHash = uiNode.getSetCompositeKeyHash();
         if (valuesUpdater.getInserting() || !Intrinsics.areEqual(valuesUpdater.rememberedValue(), valuesKeyHash)) {
            valuesUpdater.updateRememberedValue(valuesKeyHash);
            valuesUpdater.apply(valuesKeyHash, valuesSetKeyHash);
         }

         Updater.b(valuesUpdater, valuesModifier, uiNode.getSetModifier());
         // Must use the same test as the delivery fee label so both columns keep equal entry
         // counts. Example: with a delivery fee, no promo and a total, each column has two
         // entries. If only the label's test changed, the total value would sit level with the
         // wrong label.
         $composer2.startReplaceGroup(-2081843810);
         if (hasDeliveryFee) {
            String deliveryFeeValue = CustomerFormatHelper.formatPrice(item.getDeliveryFee(), item.getCurrency());
            TextStyle deliveryFeeValueStyle = Q0.TextStyle.a(androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100940, $composer2, 6), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
            $composer2.startReplaceGroup(-2081835147);
            long deliveryFeeValueSize = d1.DensityKt.S((androidx.compose.ui.unit.Density) $composer2.consume(CompositionLocalsKt.getLocalDensity()), androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131166166, $composer2, 6));
            $composer2.endReplaceGroup();
            TextKt.a(deliveryFeeValue, null, 0L, deliveryFeeValueSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, deliveryFeeValueStyle, $composer2, 0, 0, 65526);
         }

         $composer2.endReplaceGroup();
         $composer2.startReplaceGroup(-2081830176);
         if (hasPromoCount) {
            // Shows the promo count itself, not a money amount, so it does not go through
            // formatPrice.
            String promoValue = String.valueOf(item.getPromoCount());
            TextStyle promoValueStyle;
            promoValueStyle = Q0.TextStyle.a(androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100940, $composer2, 6), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
            $composer2.startReplaceGroup(-2081822443);
            long promoValueSize = d1.DensityKt.S((androidx.compose.ui.unit.Density) $composer2.consume(CompositionLocalsKt.getLocalDensity()), androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131166166, $composer2, 6));
            $composer2.endReplaceGroup();
            TextKt.a(promoValue, null, 0L, promoValueSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, promoValueStyle, $composer2, 0, 0, 65526);
         }

         $composer2.endReplaceGroup();
         // The total is formatted in the item's currency like the other amounts, and it is the
         // last entry of the values column.
         String totalValue = CustomerFormatHelper.formatPrice(item.getTotal(), item.getCurrency());
         TextStyle totalValueStyle;
         totalValueStyle = Q0.TextStyle.a(androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100940, $composer2, 6), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
         $composer2.startReplaceGroup(-2081810923);
         long totalValueSize = d1.DensityKt.S((androidx.compose.ui.unit.Density) $composer2.consume(CompositionLocalsKt.getLocalDensity()), androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131166166, $composer2, 6));
         $composer2.endReplaceGroup();
         TextKt.a(totalValue, null, 0L, totalValueSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, totalValueStyle, $composer2, 0, 0, 65526);
         // Closes the values column and then the row.
         $composer2.endNode();
         $composer2.endNode();
      }

      // Closes the total block's replace group whether or not the block ran, then the outer
      // column.
      $composer2.endReplaceGroup();
      $composer2.endNode();
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      // As in OrderServicesView, the rerun lambda is registered only when a scope is returned. It
      // captures all three arguments and the incoming mask and reruns with the lowest bit set.
      ScopeUpdateScope restartScope = $composer2.endRestartGroup();
      if (restartScope != null) {
         final class ServiceDetailsViewRestart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
            @Override
            public Object invoke(Object composerArg, Object forceArg) {
               invoke((androidx.compose.runtime.Composer) composerArg, ((Number) forceArg).intValue());
               return Unit.INSTANCE;
            }

            public final void invoke(androidx.compose.runtime.Composer $composer, int $force) {
               OrderServicesViewKt.ServiceDetailsView(item, shouldShowItems, shouldShowTotal, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
            }

            ServiceDetailsViewRestart() {
               super(2);
            }
         }

         restartScope.updateScope(new ServiceDetailsViewRestart());
      }

   }

   /**
    * One full-width row holding two texts, the label and the amount, both in the shared row style.
    * Unlike the other two functions it can skip itself: it compares each argument with the
    * previous composition and, when neither changed, jumps to the group end without emitting
    * anything.
    */
   public static final void ServiceRow(String label, String amount, androidx.compose.runtime.Composer $composer, final int $changed) {
      Intrinsics.checkNotNullParameter(label, "label");
      Intrinsics.checkNotNullParameter(amount, "amount");
      androidx.compose.runtime.Composer $composer2 = $composer.startRestartGroup(766036311);
      int $dirty;
      // Bits 0xe of the mask carry the label's state. When the caller sent none, composer.changed
      // decides: 4 if the label differs from the previous composition, 2 if it is equal.
      // ServiceDetailsView passes 0 on every call, so this comparison runs for each of its rows.
      if (($changed & 0xe) == 0) {
         $dirty = $changed | ($composer2.changed(label) ? 4 : 2);
      } else {
         $dirty = $changed;
      }

      // Bits 0x70 carry the amount's state the same way, one slot higher: 32 if it changed, 16 if
      // not. Bits the caller did send were already copied into $dirty above.
      if (($changed & 0x70) == 0) {
         $dirty |= $composer2.changed(amount) ? 32 : 16;
      }

      // 0x5b keeps bits 0, 1, 3, 4 and 6, so the result is 18 only when both arguments are
      // reported unchanged and no forced run is flagged. Example: label and amount both equal give
      // 2 | 16 = 18, so the row is skipped if the composer is skipping. A new amount gives 2 | 32
      // = 34, and 34 & 0x5b = 2, so the row is recomposed.
      if (($dirty & 0x5b) == 18 && $composer2.getSkipping()) {
         $composer2.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(766036311, $dirty, -1, "com.mirotra.customer.core.history.View.ServiceRow (OrderServicesView.kt:238)");
         }

         // Full-width row modifier whose padding call gets the literal 2 as its one explicit
         // value. The skip path above bypasses this whole block, leaving the existing nodes as
         // they are.
         androidx.compose.ui.Modifier rowModifierIn = PaddingKt.m(SizeKt.g(androidx.compose.ui.Modifier.Companion, 0.0F, 1, null), 0.0F, 0.0F, 0.0F, d1.Dp.l(2), 7, null);
         MeasurePolicy rememberRowMeasurePolicy = RowKt.rowMeasurePolicy(C.Arrangement.INSTANCE.e(), androidx.compose.ui.Alignment.Companion.getTop(), $composer2, 6);
         int compositeKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
         CompositionLocalMap localMap = $composer2.getCurrentCompositionLocalMap();
         androidx.compose.ui.Modifier rowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer2, rowModifierIn);
         androidx.compose.ui.node.ComposeUiNode.Companion uiNode = androidx.compose.ui.node.ComposeUiNode.Companion;
         kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> factory = uiNode.getConstructor();
         if ($composer2.getApplier() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
         }

         $composer2.startReusableNode();
         if ($composer2.getInserting()) {
            $composer2.createNode(factory);
         } else {
            $composer2.useNode();
         }

         androidx.compose.runtime.Composer updater = Updater.a($composer2);
         Updater.b(updater, rememberRowMeasurePolicy, uiNode.getSetMeasurePolicy());
         Updater.b(updater, localMap, uiNode.getSetResolvedCompositionLocals());
         kotlin.jvm.functions.Function2<androidx.compose.ui.node.ComposeUiNode, Integer, kotlin.Unit> setCompositeKeyHash = uiNode.getSetCompositeKeyHash();
         if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
            updater.updateRememberedValue(compositeKeyHash);
            updater.apply(compositeKeyHash, setCompositeKeyHash);
         }

         Updater.b(updater, rowModifier, uiNode.getSetModifier());
         RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
         TextStyle labelStyle;
         // Label and amount styles are built alike: the shared text color resource and no font
         // weight, unlike the bold title and payment line.
         labelStyle = Q0.TextStyle.a(androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100940, $composer2, 6), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
         $composer2.startReplaceGroup(-410666806);
         long labelSize = d1.DensityKt.S((androidx.compose.ui.unit.Density) $composer2.consume(CompositionLocalsKt.getLocalDensity()), androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131166166, $composer2, 6));
         $composer2.endReplaceGroup();
         // $dirty & 0xe forwards the label's change state in the first-argument slot of this text
         // call, where the label is the first argument.
         TextKt.a(label, null, 0L, labelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, $composer2, $dirty & 0xe, 0, 65526);
         TextStyle amountStyle = Q0.TextStyle.a(androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100940, $composer2, 6), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
         $composer2.startReplaceGroup(-410659254);
         long amountSize = d1.DensityKt.S((androidx.compose.ui.unit.Density) $composer2.consume(CompositionLocalsKt.getLocalDensity()), androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131166166, $composer2, 6));
         $composer2.endReplaceGroup();
         // $dirty >> 3 & 0xe moves the amount's bits from slot 0x70 down to 0xe, because the
         // amount is the first argument of this text call. Example: a changed amount sets 32,
         // which shifts to 4 and passes the mask.
         TextKt.a(amount, null, 0L, amountSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, amountStyle, $composer2, $dirty >> 3 & 0xe, 0, 65526);
         $composer2.endNode();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      // Registers a rerun only when a scope is returned, as in the other two functions.
      ScopeUpdateScope restartScope = $composer2.endRestartGroup();
      if (restartScope != null) {
         final class ServiceRowRestart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
            @Override
            public Object invoke(Object composerArg, Object forceArg) {
               invoke((androidx.compose.runtime.Composer) composerArg, ((Number) forceArg).intValue());
               return Unit.INSTANCE;
            }

            public final void invoke(androidx.compose.runtime.Composer $composer, int $force) {
               // Reruns ServiceRow with the captured label and amount and the incoming mask with
               // its lowest bit set, so the restarted row cannot skip itself.
               OrderServicesViewKt.ServiceRow(label, amount, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
            }

            ServiceRowRestart() {
               super(2);
            }
         }

         restartScope.updateScope(new ServiceRowRestart());
      }

   }
}
