/*
 * Renders the home-screen card for the customer's active order as Jetpack Compose UI, written
 * directly against the Composer API. RenderOrderStatus observes the view model's active-order
 * LiveData as a State and opens a Box node. It passes a remembered OrderStatusContent lambda that
 * lays out a column holding a headline, a row of progress markers and a price and payment row.
 * Every value shown is read again from that State through readOrderState, and each branch picks
 * its text, step flags and colours from the order type and the integer value of the status.
 * OpenOrderAction forwards to the view model's openActiveOrder, and RecomposeOrderStatus lets
 * Compose re-run the scope with the same arguments.
 */
package com.mirotra.customer.core.homescreen.view;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.text.TextStyle;

import U.IconKt;
import U.TextKt;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import W.Updater;

import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.helpers.ModifierExtensionsKt;
import com.mirotra.customer.core.homescreen.models.HomeScreenModel;
import com.mirotra.customer.core.homescreen.models.OrderDetails;
import com.mirotra.customer.core.order.network.dtos.OrderDto;

import java.math.BigDecimal;
import java.util.Arrays;

import kotlin.jvm.internal.StringCompanionObject;

/**
 * Holds only static members and keeps no state of its own; the order data lives in the State that
 * RenderOrderStatus creates and hands to the content lambda.
 */
public final class OrderStatusView {

    /**
     * Casts the State's current value to OrderDetails. The result can be null, and every caller
     * checks for that before use. In Compose, reading getValue during composition also ties the
     * calling scope to later changes of that State.
     */
    private static final OrderDetails unwrapOrderState(State orderStateProvider) {
        return (OrderDetails) orderStateProvider.getValue();
    }

    /**
     * Public entry to the same read. The content lambda calls it anew for every field it needs
     * instead of caching one OrderDetails, so any new check written there should read through it
     * the same way.
     */
    public static final OrderDetails readOrderState(State orderStateProvider) {
        return unwrapOrderState(orderStateProvider);
    }

    /**
     * Composable entry point. level is the changed bitmask Compose passes in; it goes to tracing
     * and, with its lowest bit set, to the recompose lambda. The method opens a restart group and
     * a Box node, passes the click action and content into the outer call, then closes the node
     * and the group in reverse order. The start and end calls must stay paired, or the composer's
     * group structure falls out of step.
     */
    public static final void RenderOrderStatus(final HomeScreenModel viewModel, final androidx.fragment.app.FragmentActivity activity, androidx.compose.runtime.Composer composer, final int level) {
        // The Kotlin null checks throw at once if either argument is null, before any group is
        // opened.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");

        // The same key is given to traceEventStart below, and endRestartGroup near the end closes
        // this group.
        androidx.compose.runtime.Composer composerImpl = composer.startRestartGroup(-1390401011);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-1390401011, level, -1, "com.mirotra.customer.core.homescreen.view.OrderStatusView (OrderStatusView.kt:41)");
        }

        // observeAsState links the LiveData from getActiveOrder to composition. The resulting
        // State is captured by OrderStatusContent, so later emissions recompose the code that
        // reads it.
        final State orderStateProvider = androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(viewModel.getActiveOrder(), composerImpl, 8);
        androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
        androidx.compose.ui.Modifier boxModifier = ModifierExtensionsKt.customShadow(modifierCompanion, 0L, 0.0f, 0.0f, 0.0f, 0.0f, composerImpl, 6, 31);
        // The Box aligns its children top-start and does not propagate minimum constraints; its
        // modifier is the result of customShadow above.
        MeasurePolicy boxMeasurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
        // The key hash, the current CompositionLocals and the materialized modifier are taken
        // before the node starts, because they describe the node about to be created or reused.
        int boxKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composerImpl, 0);
        CompositionLocalMap boxLocalMap = composerImpl.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier boxMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composerImpl, boxModifier);
        androidx.compose.ui.node.ComposeUiNode.Companion boxNodeCompanion = androidx.compose.ui.node.ComposeUiNode.Companion;
        kotlin.jvm.functions.Function0 boxFactory = boxNodeCompanion.getConstructor();
        // A null applier means this runs outside a UI composition, and invalidApplier throws in
        // that case.
        if (composerImpl.getApplier() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        // On first composition createNode builds a fresh layout node from the constructor, and on
        // recomposition useNode reuses the existing one. Either way, the matching endNode comes
        // after the outer content call.
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(boxFactory);
        } else {
            composerImpl.useNode();
        }
        androidx.compose.runtime.Composer boxUpdater = Updater.a(composerImpl);
        Updater.b(boxUpdater, boxMeasurePolicy, boxNodeCompanion.getSetMeasurePolicy());
        Updater.b(boxUpdater, boxLocalMap, boxNodeCompanion.getSetResolvedCompositionLocals());
        kotlin.jvm.functions.Function2 boxSetKeyHash = boxNodeCompanion.getSetCompositeKeyHash();
        // The key hash is written only while inserting or when it differs from the remembered
        // value, so an unchanged node skips the setter on recomposition.
        if (boxUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
            boxUpdater.updateRememberedValue(boxKeyHash);
            boxUpdater.apply(boxKeyHash, boxSetKeyHash);
        }
        Updater.b(boxUpdater, boxMaterialized, boxNodeCompanion.getSetModifier());
        androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;

        // Click handler as a zero-argument Kotlin lambda. invoke calls the view model with the
        // captured activity and returns Unit, as Function0 requires.
        final class OpenOrderAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            public OpenOrderAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                openOrder();
                return kotlin.Unit.INSTANCE;
            }

            public final void openOrder() {
                viewModel.openActiveOrder(activity);
            }
        }

        // Content lambda for the card. Compose calls the typed invoke with a Composer and a
        // changed mask, and everything inside reads the order through the captured
        // orderStateProvider.
        final class OrderStatusContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
            public OrderStatusContent() {
                super(2);
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                invoke((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                return kotlin.Unit.INSTANCE;
            }

            public final void invoke(androidx.compose.runtime.Composer composer2, int changed) {
                // When mask bits 0b1011 equal 2, nothing this lambda depends on is marked changed.
                // If the composer is also skipping, the whole group is skipped and the previous UI
                // stays.
                if ((changed & 11) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return;
                }
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    // This trace key matches the key under which rememberComposableLambda stores
                    // this lambda in the outer call.
                    androidx.compose.runtime.ComposerKt.traceEventStart(1101945668, changed, -1, "com.mirotra.customer.core.homescreen.view.OrderStatusView.<anonymous>.<anonymous> (OrderStatusView.kt:58)");
                }
                androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
                androidx.compose.ui.Modifier sizedModifier = C.SizeKt.j(C.SizeKt.g(companion, 0.0f, 1, null), d1.Dp.l(207), 0.0f, 2, null);
                // contentSpacing (35) feeds both the PaddingKt call, together with 25, and the
                // arrangement used as the column's vertical arrangement, so changing it moves
                // both.
                float contentSpacing = 35;
                androidx.compose.ui.Modifier modifier = C.PaddingKt.j(sizedModifier, d1.Dp.l(contentSpacing), d1.Dp.l(25));
                androidx.compose.ui.Alignment.Companion alignmentCompanion = androidx.compose.ui.Alignment.Companion;
                androidx.compose.ui.Alignment.Horizontal horizontalAlignment = alignmentCompanion.getCenterHorizontally();
                C.Arrangement arrangement = C.Arrangement.INSTANCE;
                androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical verticalArrangement = arrangement.n(d1.Dp.l(contentSpacing));
                State orderState = orderStateProvider;
                // The column measure policy combines the vertical arrangement with centred
                // horizontal alignment. The node setup that follows repeats the Box's
                // create-or-reuse steps.
                MeasurePolicy columnMeasurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer2, 54);
                int columnKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                CompositionLocalMap columnLocalMap = composer2.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer2, modifier);
                androidx.compose.ui.node.ComposeUiNode.Companion nodeCompanion = androidx.compose.ui.node.ComposeUiNode.Companion;
                kotlin.jvm.functions.Function0 columnFactory = nodeCompanion.getConstructor();
                if (composer2.getApplier() == null) {
                    androidx.compose.runtime.ComposablesKt.invalidApplier();
                }
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(columnFactory);
                } else {
                    composer2.useNode();
                }
                androidx.compose.runtime.Composer columnUpdater = Updater.a(composer2);
                Updater.b(columnUpdater, columnMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
                Updater.b(columnUpdater, columnLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
                kotlin.jvm.functions.Function2 columnSetKeyHash = nodeCompanion.getSetCompositeKeyHash();
                if (columnUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                    columnUpdater.updateRememberedValue(columnKeyHash);
                    columnUpdater.apply(columnKeyHash, columnSetKeyHash);
                }
                Updater.b(columnUpdater, columnModifier, nodeCompanion.getSetModifier());
                ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                OrderDetails typedOrder = readOrderState(orderState);
                // type stays null when no order is loaded. Null never equals DELIVERY, so an empty
                // state takes the non-delivery branch.
                OrderDto.OrderType type = typedOrder != null ? typedOrder.getType() : null;
                OrderDto.OrderType deliveryType = OrderDto.OrderType.DELIVERY;
                // Headline text depends on the order type and the range of the status code
                String str;
                // Delivery headline. Status 1-4 uses one string, 5-7 a second and 8-14 a third;
                // any other value, a null status or no order leaves str empty. Each range sits in
                // its own replace group with its own key, so Compose can tell the branches apart
                // when the status moves between ranges.
                if (type == deliveryType) {
                    composer2.startReplaceGroup(1238927665);
                    OrderDetails firstOrder = readOrderState(orderState);
                    // The labelled block lets a matched range break out with str already set,
                    // while a miss falls through to the next check. For example, status 6 fails
                    // the 1-4 test and matches 5-7.
                    deliveryText: {
                        if (firstOrder != null) {
                            OrderDto.OrderStatuses status = firstOrder.getStatus();
                            if (status != null) {
                                int value = status.getValue();
                                if (1 <= value && value < 5) {
                                    composer2.startReplaceGroup(594159786);
                                    StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                                    String string = androidx.compose.ui.res.StringResources_androidKt.stringResource(2131952643, composer2, 6);
                                    OrderDetails numberOrder = readOrderState(orderState);
                                    // Arrays.copyOf with length 1 hands String.format a
                                    // one-element varargs array holding the order number as text.
                                    // String.valueOf yields "null" if the re-read order were null.
                                    str = String.format(string, Arrays.copyOf(new Object[]{String.valueOf(numberOrder != null ? Long.valueOf(numberOrder.getNumberValue()) : null)}, 1));
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "format(...)");
                                    composer2.endReplaceGroup();
                                    break deliveryText;
                                }
                            }
                        }
                        OrderDetails secondOrder = readOrderState(orderState);
                        if (secondOrder != null) {
                            OrderDto.OrderStatuses status = secondOrder.getStatus();
                            if (status != null) {
                                int value = status.getValue();
                                if (5 <= value && value < 8) {
                                    composer2.startReplaceGroup(594171183);
                                    StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                                    String string = androidx.compose.ui.res.StringResources_androidKt.stringResource(2131952657, composer2, 6);
                                    OrderDetails numberOrder = readOrderState(orderState);
                                    str = String.format(string, Arrays.copyOf(new Object[]{String.valueOf(numberOrder != null ? Long.valueOf(numberOrder.getNumberValue()) : null)}, 1));
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "format(...)");
                                    composer2.endReplaceGroup();
                                    break deliveryText;
                                }
                            }
                        }
                        OrderDetails thirdOrder = readOrderState(orderState);
                        if (thirdOrder != null) {
                            OrderDto.OrderStatuses status = thirdOrder.getStatus();
                            if (status != null) {
                                int value = status.getValue();
                                if (8 <= value && value < 15) {
                                    composer2.startReplaceGroup(594182764);
                                    StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                                    String string = androidx.compose.ui.res.StringResources_androidKt.stringResource(2131952652, composer2, 6);
                                    OrderDetails numberOrder = readOrderState(orderState);
                                    str = String.format(string, Arrays.copyOf(new Object[]{String.valueOf(numberOrder != null ? Long.valueOf(numberOrder.getNumberValue()) : null)}, 1));
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "format(...)");
                                    composer2.endReplaceGroup();
                                } else {
                                    // An out-of-range status still opens and closes an empty
                                    // group, under one key shared by the three fallback paths, so
                                    // all empty outcomes leave the same group structure.
                                    composer2.startReplaceGroup(1240026522);
                                    composer2.endReplaceGroup();
                                    str = "";
                                }
                            } else {
                                composer2.startReplaceGroup(1240026522);
                                composer2.endReplaceGroup();
                                str = "";
                            }
                        } else {
                            composer2.startReplaceGroup(1240026522);
                            composer2.endReplaceGroup();
                            str = "";
                        }
                    }
                    // Closes the delivery group opened before the range checks; each inner group
                    // was already closed inside its own branch.
                    composer2.endReplaceGroup();
                } else {
                    // Non-delivery headline, also used when there is no order. Status 1-4 reuses
                    // the delivery's first string, 5 or 13-14 reuses its second, exactly 6 selects
                    // a string of its own, and every other value, including 7 through 12, leaves
                    // str empty.
                    composer2.startReplaceGroup(1240182917);
                    OrderDetails firstOrder = readOrderState(orderState);
                    pickupText: {
                        if (firstOrder != null) {
                            OrderDto.OrderStatuses status = firstOrder.getStatus();
                            if (status != null) {
                                int value = status.getValue();
                                if (1 <= value && value < 5) {
                                    composer2.startReplaceGroup(594200266);
                                    StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                                    String string = androidx.compose.ui.res.StringResources_androidKt.stringResource(2131952643, composer2, 6);
                                    OrderDetails numberOrder = readOrderState(orderState);
                                    str = String.format(string, Arrays.copyOf(new Object[]{String.valueOf(numberOrder != null ? Long.valueOf(numberOrder.getNumberValue()) : null)}, 1));
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "format(...)");
                                    composer2.endReplaceGroup();
                                    break pickupText;
                                }
                            }
                        }
                        OrderDetails secondOrder = readOrderState(orderState);
                        secondRange: {
                            if (secondOrder != null) {
                                OrderDto.OrderStatuses status = secondOrder.getStatus();
                                if (status != null) {
                                    // Reaching the string below needs the value to be 5 or to fall
                                    // within 13-14; any other value breaks out of secondRange to
                                    // the status-6 check. Trace for 14: it is not 5, 13 > 14 is
                                    // false and 14 >= 15 is false, so no break happens and the
                                    // second string is used.
                                    if (status.getValue() != 5) {
                                        int value = status.getValue();
                                        if (13 > value || value >= 15) {
                                            break secondRange;
                                        }
                                    }
                                    composer2.startReplaceGroup(594212271);
                                    StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                                    String string = androidx.compose.ui.res.StringResources_androidKt.stringResource(2131952657, composer2, 6);
                                    OrderDetails numberOrder = readOrderState(orderState);
                                    str = String.format(string, Arrays.copyOf(new Object[]{String.valueOf(numberOrder != null ? Long.valueOf(numberOrder.getNumberValue()) : null)}, 1));
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "format(...)");
                                    composer2.endReplaceGroup();
                                    break pickupText;
                                }
                            }
                        }
                        OrderDetails thirdOrder = readOrderState(orderState);
                        OrderDto.OrderStatuses thirdStatus;
                        // The assignment inside the condition runs only after the order proves
                        // non-null, and the equality test runs only after the status does.
                        if (thirdOrder != null && (thirdStatus = thirdOrder.getStatus()) != null && thirdStatus.getValue() == 6) {
                            composer2.startReplaceGroup(594223721);
                            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                            String string = androidx.compose.ui.res.StringResources_androidKt.stringResource(2131952665, composer2, 6);
                            OrderDetails numberOrder = readOrderState(orderState);
                            str = String.format(string, Arrays.copyOf(new Object[]{String.valueOf(numberOrder != null ? Long.valueOf(numberOrder.getNumberValue()) : null)}, 1));
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "format(...)");
                            composer2.endReplaceGroup();
                        } else {
                            composer2.startReplaceGroup(1241293306);
                            composer2.endReplaceGroup();
                            str = "";
                        }
                    }
                    composer2.endReplaceGroup();
                }
                androidx.compose.ui.text.font.FontWeight.Companion fontWeightCompanion;
                // Headline style with the shared colour resource, 18 sp and weight W600, the rest
                // left null or zero. fontWeightCompanion is assigned inside this call and reused
                // by the price, separator and payment styles further down.
                TextStyle textStyle = Q0.TextStyle.a(androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100940, composer2, 6), androidx.compose.ui.unit.TextUnitKt.getSp(18), (fontWeightCompanion = androidx.compose.ui.text.font.FontWeight.Companion).getW600(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777208, null);
                b1.TextAlign.Companion textAlignCompanion = b1.TextAlign.Companion;
                // Shows str from the branches above with the style above. An empty str still emits
                // a text node, so the column keeps the same children whatever the status.
                TextKt.a(str, null, 0L, 0L, null, null, null, 0L, null, b1.TextAlign.h(textAlignCompanion.a()), 0L, 0, false, 0, 0, null, textStyle, composer2, 0, 0, 65022);
                androidx.compose.ui.Modifier modifier2 = C.SizeKt.g(companion, 0.0f, 1, null);
                // The steps row fills the width. It takes 20 and centre-horizontal alignment
                // through the arrangement call, plus centre-vertical alignment, and holds the
                // leading icon followed by the step markers.
                MeasurePolicy stepsMeasurePolicy = RowKt.rowMeasurePolicy(arrangement.o(d1.Dp.l(20), alignmentCompanion.getCenterHorizontally()), alignmentCompanion.getCenterVertically(), composer2, 54);
                int stepsKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                CompositionLocalMap stepsLocalMap = composer2.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier stepsModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer2, modifier2);
                kotlin.jvm.functions.Function0 stepsFactory = nodeCompanion.getConstructor();
                if (composer2.getApplier() == null) {
                    androidx.compose.runtime.ComposablesKt.invalidApplier();
                }
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(stepsFactory);
                } else {
                    composer2.useNode();
                }
                androidx.compose.runtime.Composer stepsUpdater = Updater.a(composer2);
                Updater.b(stepsUpdater, stepsMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
                Updater.b(stepsUpdater, stepsLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
                kotlin.jvm.functions.Function2 stepsSetKeyHash = nodeCompanion.getSetCompositeKeyHash();
                if (stepsUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(stepsUpdater.rememberedValue(), stepsKeyHash)) {
                    stepsUpdater.updateRememberedValue(stepsKeyHash);
                    stepsUpdater.apply(stepsKeyHash, stepsSetKeyHash);
                }
                Updater.b(stepsUpdater, stepsModifier, nodeCompanion.getSetModifier());
                RowScopeInstance stepsScope = RowScopeInstance.INSTANCE;
                androidx.compose.ui.graphics.painter.Painter painterC = androidx.compose.ui.res.PainterResources_androidKt.painterResource(2131230957, composer2, 6);
                long iconColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100940, composer2, 6);
                // The leading icon gets the painter, an empty string, a 23-size modifier and the
                // same colour resource used by the texts.
                IconKt.a(painterC, "", C.SizeKt.o(companion, d1.Dp.l(23)), iconColor, composer2, 440, 0);
                OrderDetails firstStepOrder = readOrderState(orderState);
                // The first step is active for status 1-4 and done above 4, so at most one of its
                // two flags is true for any status. With no order or no status, both are false.
                boolean firstStepActive;
                if (firstStepOrder != null) {
                    OrderDto.OrderStatuses status = firstStepOrder.getStatus();
                    if (status != null) {
                        int value = status.getValue();
                        if (1 <= value && value < 5) {
                            firstStepActive = true;
                        } else {
                            firstStepActive = false;
                        }
                    } else {
                        firstStepActive = false;
                    }
                } else {
                    firstStepActive = false;
                }
                float smallStepSize = 7;
                float firstStepSize = d1.Dp.l(smallStepSize);
                OrderDetails firstDoneOrder = readOrderState(orderState);
                OrderDto.OrderStatuses firstDoneStatus;
                boolean firstStepDone;
                if (firstDoneOrder != null && (firstDoneStatus = firstDoneOrder.getStatus()) != null && firstDoneStatus.getValue() > 4) {
                    firstStepDone = true;
                } else {
                    firstStepDone = false;
                }
                // StatusStep receives a drawable resource, the active flag, the size and the done
                // flag, with 390 passed as the changed mask for this call.
                com.mirotra.customer.core.order.compose.StatusStepKt.StatusStep(2131231090, firstStepActive, firstStepSize, firstStepDone, composer2, 390);
                OrderDetails stepsTypeOrder = readOrderState(orderState);
                // The remaining markers split on order type again, reading the type afresh from
                // the State. A null order lands in the non-delivery branch, as it does for the
                // headline.
                if ((stepsTypeOrder != null ? stepsTypeOrder.getType() : null) == deliveryType) {
                    composer2.startReplaceGroup(-1294666651);
                    // Delivery second step: active only for status 5, the half-open range 5 to 6,
                    // and done above 5, sized from largeStepSize 33.
                    OrderDetails secondStepOrder = readOrderState(orderState);
                    boolean secondStepActive;
                    if (secondStepOrder != null) {
                        OrderDto.OrderStatuses status = secondStepOrder.getStatus();
                        if (status != null) {
                            int value = status.getValue();
                            if (5 <= value && value < 6) {
                                secondStepActive = true;
                            } else {
                                secondStepActive = false;
                            }
                        } else {
                            secondStepActive = false;
                        }
                    } else {
                        secondStepActive = false;
                    }
                    float largeStepSize = 33;
                    float secondStepSize = d1.Dp.l(largeStepSize);
                    OrderDetails secondDoneOrder = readOrderState(orderState);
                    OrderDto.OrderStatuses secondDoneStatus;
                    boolean secondStepDone;
                    if (secondDoneOrder != null && (secondDoneStatus = secondDoneOrder.getStatus()) != null && secondDoneStatus.getValue() > 5) {
                        secondStepDone = true;
                    } else {
                        secondStepDone = false;
                    }
                    com.mirotra.customer.core.order.compose.StatusStepKt.StatusStep(2131231189, secondStepActive, secondStepSize, secondStepDone, composer2, 390);
                    // The third step is active for 6-7 or 11-14 and done above 7. So 11-14 set
                    // both flags at once, while 8-10 leave it done but not active.
                    OrderDetails thirdStepOrder = readOrderState(orderState);
                    boolean thirdStepActive;
                    thirdStep: {
                        if (thirdStepOrder != null) {
                            OrderDto.OrderStatuses status = thirdStepOrder.getStatus();
                            if (status != null) {
                                int value = status.getValue();
                                if (6 <= value && value < 8) {
                                    thirdStepActive = true;
                                    break thirdStep;
                                }
                            }
                        }
                        OrderDetails thirdRangeOrder = readOrderState(orderState);
                        if (thirdRangeOrder != null) {
                            OrderDto.OrderStatuses status = thirdRangeOrder.getStatus();
                            if (status != null) {
                                int value = status.getValue();
                                if (11 <= value && value < 15) {
                                    thirdStepActive = true;
                                } else {
                                    thirdStepActive = false;
                                }
                            } else {
                                thirdStepActive = false;
                            }
                        } else {
                            thirdStepActive = false;
                        }
                    }
                    float thirdStepSize = d1.Dp.l(smallStepSize);
                    OrderDetails thirdDoneOrder = readOrderState(orderState);
                    OrderDto.OrderStatuses thirdDoneStatus;
                    boolean thirdStepDone;
                    if (thirdDoneOrder != null && (thirdDoneStatus = thirdDoneOrder.getStatus()) != null && thirdDoneStatus.getValue() > 7) {
                        thirdStepDone = true;
                    } else {
                        thirdStepDone = false;
                    }
                    com.mirotra.customer.core.order.compose.StatusStepKt.StatusStep(2131231090, thirdStepActive, thirdStepSize, thirdStepDone, composer2, 390);
                    // The fourth step is active for 8-9, done above 9, and sized 33. Trace for
                    // status 8: first, second and third are done, the third is not active because
                    // 8 lies outside 6-7 and 11-14, and the fourth is active but not done.
                    OrderDetails fourthStepOrder = readOrderState(orderState);
                    boolean fourthStepActive;
                    if (fourthStepOrder != null) {
                        OrderDto.OrderStatuses status = fourthStepOrder.getStatus();
                        if (status != null) {
                            int value = status.getValue();
                            if (8 <= value && value < 10) {
                                fourthStepActive = true;
                            } else {
                                fourthStepActive = false;
                            }
                        } else {
                            fourthStepActive = false;
                        }
                    } else {
                        fourthStepActive = false;
                    }
                    float fourthStepSize = d1.Dp.l(largeStepSize);
                    OrderDetails fourthDoneOrder = readOrderState(orderState);
                    OrderDto.OrderStatuses fourthDoneStatus;
                    boolean fourthStepDone;
                    if (fourthDoneOrder != null && (fourthDoneStatus = fourthDoneOrder.getStatus()) != null && fourthDoneStatus.getValue() > 9) {
                        fourthStepDone = true;
                    } else {
                        fourthStepDone = false;
                    }
                    com.mirotra.customer.core.order.compose.StatusStepKt.StatusStep(2131231183, fourthStepActive, fourthStepSize, fourthStepDone, composer2, 390);
                    composer2.endReplaceGroup();
                } else {
                    // Non-delivery markers. The second StatusStep is active for 5 or 13-14 and
                    // done above 5, matching the headline's second range. The last two markers are
                    // plain icons rather than StatusStep calls.
                    composer2.startReplaceGroup(-1293517171);
                    OrderDetails secondStepOrder = readOrderState(orderState);
                    boolean secondStepActive;
                    if (secondStepOrder != null) {
                        OrderDto.OrderStatuses status = secondStepOrder.getStatus();
                        if (status != null) {
                            int value = status.getValue();
                            // When the value is not 5, it is read again and tested against 13-14.
                            // Status 14 therefore activates the step, and status 7 does not.
                            if (5 > value || value >= 6) {
                                int otherValue = status.getValue();
                                if (13 > otherValue || otherValue >= 15) {
                                    secondStepActive = false;
                                } else {
                                    secondStepActive = true;
                                }
                            } else {
                                secondStepActive = true;
                            }
                        } else {
                            secondStepActive = false;
                        }
                    } else {
                        secondStepActive = false;
                    }
                    float largeStepSize = 33;
                    float secondStepSize = d1.Dp.l(largeStepSize);
                    OrderDetails secondDoneOrder = readOrderState(orderState);
                    OrderDto.OrderStatuses secondDoneStatus;
                    boolean secondStepDone;
                    if (secondDoneOrder != null && (secondDoneStatus = secondDoneOrder.getStatus()) != null && secondDoneStatus.getValue() > 5) {
                        secondStepDone = true;
                    } else {
                        secondStepDone = false;
                    }
                    com.mirotra.customer.core.order.compose.StatusStepKt.StatusStep(2131231189, secondStepActive, secondStepSize, secondStepDone, composer2, 390);
                    androidx.compose.ui.graphics.painter.Painter painterC2 = androidx.compose.ui.res.PainterResources_androidKt.painterResource(2131231090, composer2, 6);
                    OrderDetails thirdColorOrder = readOrderState(orderState);
                    OrderDto.OrderStatuses thirdColorStatus;
                    long thirdIconColor;
                    // The third and fourth icons take the text colour only at status exactly 6,
                    // and a second colour resource otherwise. Each choice sits in its own keyed
                    // group because colorResource is itself composable.
                    if (thirdColorOrder != null && (thirdColorStatus = thirdColorOrder.getStatus()) != null && thirdColorStatus.getValue() == 6) {
                        composer2.startReplaceGroup(1482312587);
                        thirdIconColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100940, composer2, 6);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(1482314992);
                        thirdIconColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131099690, composer2, 6);
                        composer2.endReplaceGroup();
                    }
                    // Icon sizes reuse smallStepSize 7 here and largeStepSize 33 for the next
                    // icon, the same sizes the step markers use.
                    IconKt.a(painterC2, "", C.SizeKt.o(companion, d1.Dp.l(smallStepSize)), thirdIconColor, composer2, 440, 0);
                    androidx.compose.ui.graphics.painter.Painter painterC3 = androidx.compose.ui.res.PainterResources_androidKt.painterResource(2131231177, composer2, 6);
                    OrderDetails fourthColorOrder = readOrderState(orderState);
                    OrderDto.OrderStatuses fourthColorStatus;
                    long fourthIconColor;
                    if (fourthColorOrder != null && (fourthColorStatus = fourthColorOrder.getStatus()) != null && fourthColorStatus.getValue() == 6) {
                        composer2.startReplaceGroup(1482329195);
                        fourthIconColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100940, composer2, 6);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(1482331600);
                        fourthIconColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131099690, composer2, 6);
                        composer2.endReplaceGroup();
                    }
                    IconKt.a(painterC3, "", C.SizeKt.o(companion, d1.Dp.l(largeStepSize)), fourthIconColor, composer2, 440, 0);
                    composer2.endReplaceGroup();
                }
                // Closes the steps row before the summary row opens, so the two rows are siblings
                // inside the column.
                composer2.endNode();
                androidx.compose.ui.Modifier modifier3 = C.SizeKt.g(companion, 0.0f, 1, null);
                // The summary row uses top alignment and follows the same node steps. It holds the
                // price, a "|" between two spacers of 8, and the payment label.
                MeasurePolicy summaryMeasurePolicy = RowKt.rowMeasurePolicy(arrangement.b(), alignmentCompanion.getTop(), composer2, 6);
                int summaryKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                CompositionLocalMap summaryLocalMap = composer2.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier summaryModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer2, modifier3);
                kotlin.jvm.functions.Function0 summaryFactory = nodeCompanion.getConstructor();
                if (composer2.getApplier() == null) {
                    androidx.compose.runtime.ComposablesKt.invalidApplier();
                }
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(summaryFactory);
                } else {
                    composer2.useNode();
                }
                androidx.compose.runtime.Composer summaryUpdater = Updater.a(composer2);
                Updater.b(summaryUpdater, summaryMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
                Updater.b(summaryUpdater, summaryLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
                kotlin.jvm.functions.Function2 summarySetKeyHash = nodeCompanion.getSetCompositeKeyHash();
                if (summaryUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(summaryUpdater.rememberedValue(), summaryKeyHash)) {
                    summaryUpdater.updateRememberedValue(summaryKeyHash);
                    summaryUpdater.apply(summaryKeyHash, summarySetKeyHash);
                }
                Updater.b(summaryUpdater, summaryModifier, nodeCompanion.getSetModifier());
                OrderDetails amountOrder = readOrderState(orderState);
                BigDecimal amount = amountOrder != null ? amountOrder.getAmountValue() : null;
                OrderDetails storeOrder = readOrderState(orderState);
                // formatPriceForStore gets the amount and the order's store entity, either of
                // which is null when no order is loaded. checkNotNull below throws if it returns
                // null instead of a string.
                String strFormatPriceForStore = CustomerFormatHelper.formatPriceForStore(amount, storeOrder != null ? storeOrder.getStoreEntity() : null);
                // Price style: 14 sp, medium weight. The separator and payment styles below differ
                // only in using normal weight.
                TextStyle textStyle2 = Q0.TextStyle.a(androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100940, composer2, 6), androidx.compose.ui.unit.TextUnitKt.getSp(14), fontWeightCompanion.getMedium(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777208, null);
                int priceAlign = textAlignCompanion.a();
                kotlin.jvm.internal.Intrinsics.checkNotNull(strFormatPriceForStore);
                TextKt.a(strFormatPriceForStore, null, 0L, 0L, null, null, null, 0L, null, b1.TextAlign.h(priceAlign), 0L, 0, false, 0, 0, null, textStyle2, composer2, 0, 0, 65022);
                float separatorSpacing = 8;
                androidx.compose.foundation.layout.SpacerKt.Spacer(C.SizeKt.s(companion, d1.Dp.l(separatorSpacing)), composer2, 6);
                TextStyle textStyle3 = Q0.TextStyle.a(androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100940, composer2, 6), androidx.compose.ui.unit.TextUnitKt.getSp(14), fontWeightCompanion.getNormal(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777208, null);
                TextKt.a("|", null, 0L, 0L, null, null, null, 0L, null, b1.TextAlign.h(textAlignCompanion.a()), 0L, 0, false, 0, 0, null, textStyle3, composer2, 6, 0, 65022);
                androidx.compose.foundation.layout.SpacerKt.Spacer(C.SizeKt.s(companion, d1.Dp.l(separatorSpacing)), composer2, 6);
                OrderDetails paymentOrder = readOrderState(orderState);
                OrderDto.PaymentStatus paymentStatus;
                Number numberValueOf;
                // nameRes is a resource id taken from the payment status. With no order or no
                // payment it stays null, and no lookup is made.
                if (paymentOrder != null && (paymentStatus = paymentOrder.getPayment()) != null) {
                    numberValueOf = paymentStatus.nameRes;
                } else {
                    numberValueOf = null;
                }
                // The fixed-key group wraps a stringResource call that runs only when an id
                // exists, so the group is present whether or not the lookup happens.
                composer2.startReplaceGroup(1482378180);
                String strA;
                if (numberValueOf == null) {
                    strA = null;
                } else {
                    strA = androidx.compose.ui.res.StringResources_androidKt.stringResource(numberValueOf.intValue(), composer2, 0);
                }
                composer2.endReplaceGroup();
                // A missing payment label becomes an empty string, so the text call always
                // receives a non-null value.
                String str2 = strA == null ? "" : strA;
                TextStyle textStyle4 = Q0.TextStyle.a(androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100940, composer2, 6), androidx.compose.ui.unit.TextUnitKt.getSp(14), fontWeightCompanion.getNormal(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777208, null);
                TextKt.a(str2, null, 0L, 0L, null, null, null, 0L, null, b1.TextAlign.h(textAlignCompanion.a()), 0L, 0, false, 0, 0, null, textStyle4, composer2, 0, 0, 65022);
                // The first endNode closes the summary row and the second closes the column; their
                // order must mirror the startReusableNode calls.
                composer2.endNode();
                composer2.endNode();
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventEnd();
                }
            }
        }

        // The outer call receives a full-width modifier sized to its minimum intrinsic height,
        // passed through AnimationModifierKt and ClickableKt with OpenOrderAction. It also gets a
        // colour resource, the Dp value 0, the masks 1769472 and 26, and the content lambda
        // remembered under key 1101945668, so the same instance is kept across recompositions.
        P.SurfaceKt.a(w.ClickableKt.d(u.AnimationModifierKt.b(androidx.compose.foundation.layout.IntrinsicKt.height(C.SizeKt.g(modifierCompanion, 0.0f, 1, null), androidx.compose.foundation.layout.IntrinsicSize.Min), null, null, 3, null), false, null, null, new OpenOrderAction(), 7, null), null, androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131099689, composerImpl, 6), 0L, null, d1.Dp.l(0), (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1101945668, true, new OrderStatusContent(), composerImpl, 54), composerImpl, 1769472, 26);
        // Closes the Box node opened before the two local lambda classes were defined.
        composerImpl.endNode();
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        // endRestartGroup returns null when nothing read inside the group can invalidate it;
        // otherwise the scope needs a lambda to re-run this composable.
        ScopeUpdateScope scopeUpdateScopeX = composerImpl.endRestartGroup();
        if (scopeUpdateScopeX != null) {
            final class RecomposeOrderStatus extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                public RecomposeOrderStatus() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                    return kotlin.Unit.INSTANCE;
                }

                public final void invoke(androidx.compose.runtime.Composer composer2, int changed) {
                    // Re-invokes RenderOrderStatus with the captured viewModel and activity.
                    // Setting the lowest bit of level before updateChangedFlags marks the call as
                    // forced, so it is not skipped.
                    OrderStatusView.RenderOrderStatus(viewModel, activity, composer2, RecomposeScopeImplKt.updateChangedFlags(level | 1));
                }
            }
            scopeUpdateScopeX.updateScope(new RecomposeOrderStatus());
        }
    }
}
