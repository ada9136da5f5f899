/*
 * Draws one saved vehicle as a bordered, tappable row: a column holding a title line and the
 * brand, followed by a delete icon button. Tapping the row calls presenter.updateSelectedCar with
 * false and the car's id and name, then calls onDismiss. Tapping the icon calls updateSelectedCar
 * with false and nulls, then hands the car to onDelete. CarItemView emits the row and column
 * layout nodes directly against the Composer and registers a restart lambda so that Compose can
 * re-run it with the same arguments.
 */
package com.mirotra.customer.core.order.view;

import w.BorderKt;
import w.ClickableKt;
import C.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import C.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import C.SizeKt;
import H.RoundedCornerShapeKt;
import androidx.compose.material.IconButtonKt;
import androidx.compose.material.MaterialTheme;
import P.TextKt;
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
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import d1.Dp;

import com.mirotra.customer.R;
import com.mirotra.customer.core.order.presenters.OrderView;
import com.mirotra.customer.core.order.viewModel.VehiclesViewModel;
import com.mirotra.customer.core.profile.network.dtos.CustomerVehicleDto;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CarItemViewKt {


    /**
     * changed carries Compose's change flags from the caller. It goes to tracing and is reused,
     * with the force bit added, when the restart lambda calls this function again.
     */
    public static final void CarItemView(final VehiclesViewModel clientCarViewModel, final CustomerVehicleDto car, final Function1 onDelete, final Function0 onDismiss, final OrderView presenter, Composer composer, final int changed) {
        // Each non-null parameter is checked first, so a null argument fails before any group is
        // started on the composer.
        Intrinsics.checkNotNullParameter(clientCarViewModel, "clientCarViewModel");
        Intrinsics.checkNotNullParameter(car, "car");
        Intrinsics.checkNotNullParameter(onDelete, "onDelete");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Intrinsics.checkNotNullParameter(presenter, "orderActivityPresenter");
        // This restart group is closed by endRestartGroup at the end, and every node and trace
        // started in between must be closed before that.
        Composer restarted = composer.startRestartGroup(-799129954);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-799129954, changed, -1, "com.mirotra.customer.core.order.view.CarItemView (CarItemView.kt:36)");
        }
        Modifier.Companion modifierCompanion = Modifier.Companion;

        class CarItemViewDismissAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                invoke_2();
                return Unit.INSTANCE;
            }

            /**
             * The presenter is updated before onDismiss runs, so onDismiss already sees the
             * selection set with this car's id and name.
             */
            public final void invoke_2() {
                presenter.updateSelectedCar(false, car.getId(), car.getName());
                onDismiss.invoke();
            }

            CarItemViewDismissAction() {
                super(0);
            }
        }

        // The dismiss action is passed to ClickableKt.d, and the result is the base of
        // rowModifier, which the BorderKt, SizeKt and PaddingKt calls below wrap.
        Modifier clickable = ClickableKt.d(modifierCompanion, false, null, null, new CarItemViewDismissAction(), 7, null);
        float borderWidth = Dp.l((float) 1.5);
        long borderColor = ColorResources_androidKt.colorResource(R.color.colorBorderLight, restarted, 6);
        // spacing (8) goes through Dp.l for the corner shape, a PaddingKt.k argument and the
        // column's PaddingKt.m argument, so changing it affects all three.
        float spacing = 8;
        Modifier rowModifier = PaddingKt.k(SizeKt.h(SizeKt.g(BorderKt.f(clickable, borderWidth, borderColor,
                RoundedCornerShapeKt.c(Dp.l(spacing))), 0.0F, 1, null), Dp.l(65)), 0.0F, Dp.l(spacing), 1, null);
        Alignment.Companion alignment = Alignment.Companion;
        Alignment.Vertical verticalAlignment = alignment.getCenterVertically();
        Arrangement arrangement = Arrangement.INSTANCE;
        // The row measures its children centred vertically. The key hash, composition locals and
        // materialized modifier are captured before the node starts so that they can be written
        // into it.
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.f(), verticalAlignment, restarted, 48);
        int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
        CompositionLocalMap rowLocals = restarted.getCurrentCompositionLocalMap();
        Modifier rowMaterialized = ComposedModifierKt.materializeModifier(restarted, rowModifier);
        ComposeUiNode.Companion node = ComposeUiNode.Companion;
        Function0 rowFactory = node.getConstructor();
        // Emitting a node needs an applier, and invalidApplier is called when the composer has
        // none.
        if (restarted.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        restarted.startReusableNode();
        // On first composition a new layout node is created from the ComposeUiNode constructor. On
        // recomposition the existing node at this position is reused.
        if (restarted.getInserting()) {
            restarted.createNode(rowFactory);
        } else {
            restarted.useNode();
        }
        Composer rowUpdater = Updater.a(restarted);
        Updater.b(rowUpdater, rowPolicy, node.getSetMeasurePolicy());
        Updater.b(rowUpdater, rowLocals, node.getSetResolvedCompositionLocals());
        Function2 setRowKeyHash = node.getSetCompositeKeyHash();
        // The key hash is written only for a new node or when the remembered hash differs, so an
        // unchanged row skips that setter during recomposition.
        if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), Integer.valueOf(rowKeyHash))) {
            rowUpdater.updateRememberedValue(Integer.valueOf(rowKeyHash));
            rowUpdater.apply(Integer.valueOf(rowKeyHash), setRowKeyHash);
        }
        Updater.b(rowUpdater, rowMaterialized, node.getSetModifier());
        // The column is a child of the row, so its node starts inside the row's node and goes
        // through the same create-or-reuse and update steps.
        Modifier columnModifier = C.RowScopeKt.c(RowScopeInstance.INSTANCE, PaddingKt.m(modifierCompanion, Dp.l(spacing), 0.0f, 0.0f, 0.0f, 14, null), 1.0f, false, 2, null);
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.g(), alignment.getStart(), restarted, 0);
        int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
        CompositionLocalMap columnLocals = restarted.getCurrentCompositionLocalMap();
        Modifier columnMaterialized = ComposedModifierKt.materializeModifier(restarted, columnModifier);
        Function0 columnFactory = node.getConstructor();
        if (restarted.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        restarted.startReusableNode();
        if (restarted.getInserting()) {
            restarted.createNode(columnFactory);
        } else {
            restarted.useNode();
        }
        Composer columnUpdater = Updater.a(restarted);
        Updater.b(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
        Updater.b(columnUpdater, columnLocals, node.getSetResolvedCompositionLocals());
        Function2 setColumnKeyHash = node.getSetCompositeKeyHash();
        if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), Integer.valueOf(columnKeyHash))) {
            columnUpdater.updateRememberedValue(Integer.valueOf(columnKeyHash));
            columnUpdater.apply(Integer.valueOf(columnKeyHash), setColumnKeyHash);
        }
        Updater.b(columnUpdater, columnMaterialized, node.getSetModifier());
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        // A missing name or number falls back to fixed text. For example, the name "Civic" with a
        // null number gives "Civic - ", then the carsView_clientCarNumber string, then ": Unknown
        // Number".
        StringBuilder title = new StringBuilder();
        String name = car.getName();
        if (name == null) {
            name = "Unknown Name";
        }
        title.append(name);
        title.append(" - ");
        title.append(StringResources_androidKt.stringResource(R.string.carsView_clientCarNumber, restarted, 6));
        title.append(": ");
        String number = car.getNumber();
        title.append(number != null ? number : "Unknown Number");
        TextKt.b(title.toString(), null, ColorResources_androidKt.colorResource(R.color.colorOnBackground, restarted, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, restarted, 0, 0, 131066);
        String brand = car.getBrand();
        if (brand == null) {
            brand = "Unknown Brand";
        }
        // The brand uses the theme's body2 style, while the title leaves the style argument of
        // TextKt.b unset. Both use colorOnBackground.
        TextStyle brandStyle = MaterialTheme.INSTANCE.getTypography(restarted, MaterialTheme.$stable).getBody2();
        TextKt.b(brand, null, ColorResources_androidKt.colorResource(R.color.colorOnBackground, restarted, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, brandStyle, restarted, 0, 0, 65530);
        // This closes the column node, so the icon button that follows is emitted as the row's
        // second child.
        restarted.endNode();

        class CarItemViewDeleteAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                invoke_2();
                return Unit.INSTANCE;
            }

            /**
             * The selection is reset with a null id and name before onDelete receives the car.
             */
            public final void invoke_2() {
                presenter.updateSelectedCar(false, null, null);
                onDelete.invoke(car);
            }
            CarItemViewDeleteAction() {
                super(0);
            }
        }
        // The icon content is the shared lambda from CarItemViewSingletons, so no composable
        // lambda is created for each item.
        IconButtonKt.IconButton(new CarItemViewDeleteAction(), null, false, null, CarItemViewSingletons.INSTANCE.getLambda1(), restarted, 24576, 14);
        // This closes the row node. The endNode calls must mirror the two startReusableNode calls
        // in reverse order.
        restarted.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // endRestartGroup returns a scope only when this call can be restarted, and only then is
        // the recompose lambda registered.
        ScopeUpdateScope updateScope = restarted.endRestartGroup();
        if (updateScope != null) {
            class CarItemViewRecomposer extends Lambda implements Function2 {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer nestedComposer, int force) {
                    // Calls CarItemView again with the captured arguments. ORing in 1 sets the
                    // lowest changed bit, which Compose treats as forcing this call to run again.
                    CarItemViewKt.CarItemView(clientCarViewModel, car, onDelete, onDismiss, presenter, nestedComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                CarItemViewRecomposer() {
                    super(2);
                }
            }
            updateScope.updateScope(new CarItemViewRecomposer());
        }
    }
}
