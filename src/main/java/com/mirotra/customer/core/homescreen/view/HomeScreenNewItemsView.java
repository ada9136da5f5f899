package com.mirotra.customer.core.homescreen.view;

import C.I_2;
import C.K_2;
import C.L_2;
import C.O_2;

import H0.F_2;

import P.W0_2;

import U.D_2;

import W.G_2;
import W.Z0_2;
import W.a2_2;
import W.e2_2;
import W.t1_2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.ActivityNavigator;
import com.mirotra.customer.core.common.helpers.IconHelper;
import com.mirotra.customer.core.common.helpers.ModifierExtensions;
import com.mirotra.customer.core.common.storage.StorePreferences;
import com.mirotra.customer.core.homescreen.models.HomeScreenListViewModel;
import com.mirotra.customer.core.order.model.OrderModel;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.store.network.dtos.StoreLessDto;

import r0.F0_2;

import w.E_2;

/**
 * HomeScreenNewItemsView
 *
 * Displays a card with the main store image, a caption and an arrow icon.
 *
 * Behavior:
 * - By default the current main store id is used
 * - If the store is to be taken from the order and the current order has a store, that store is used
 * - Otherwise, the store saved in StorePreferences is used
 * - Tapping the card passes the store id to ActivityNavigator
 */
public final class HomeScreenNewItemsView {

    /**
     * Shows a 94 dp tall card, inset 12 dp on the left and right. It holds the main store image
     * when it is loaded, a caption and an arrow, and a tap opens the chosen store tagged
     * "is_new_item". The store id is resolved again on every composition, so changes to the order
     * or the preferences take effect on the next recomposition.
     */
    public static final void NewItemsContent(final HomeScreenListViewModel viewModel, W.k_2 $composer, final int $changed) {
        na.p_2.h(viewModel, "viewModel");
        W.k_2 $composer2 = $composer.q(-341573424);
        if (W.u_2.L()) {
            W.u_2.U(-341573424, $changed, -1, "com.mirotra.customer.core.homescreen.view.HomeScreenNewItemsView (HomeScreenNewItemsView.kt:42)");
        }

        // Collecting the flow as state makes the card recompose whenever a new image is emitted.
        // The value stays null until one arrives.
        final a2_2 state = f0.c_2.c(viewModel.getMainStoreImageFlow(), $composer2, 8);
        aa.l_2 iconPair = IconHelper.INSTANCE.getRotatedIcon(2131230968, 0.0F, $composer2, 390, 2);
        final w0.c_2 icon = (w0.c_2) iconPair.a();
        final androidx.compose.ui.e_2 iconModifier = (androidx.compose.ui.e_2) iconPair.b();
        final Context capturedContext = (Context) $composer2.F(AndroidCompositionLocals_androidKt.g());
        String mainStoreId = Application.getAppComponent().getStoreManager().getCurrentMainStoreId();
        na.p_2.g(mainStoreId, "getCurrentMainStoreId(...)");
        // Only one branch decides the store. With store-from-order enabled, the order's store
        // replaces the main store id only when its id is non-empty, and otherwise the main id
        // stays. With it disabled, the saved preference store is used, and when none is saved the
        // id becomes null.
        if (Application.getAppComponent().getStoreManager().isStoreFromOrderEnabled()) {
            OrderModel orderModel = Application.getAppComponent().getOrderModel();
            OrderDto orderDto;
            StoreLessDto orderStore;
            CharSequence orderStoreId;
            if (orderModel != null && (orderDto = orderModel.getOrder()) != null && (orderStore = orderDto.store) != null) {
                orderStoreId = orderStore.id;
            } else {
                orderStoreId = null;
            }

            // Use the current order's store when it has one
            if (orderStoreId != null && orderStoreId.length() != 0) {
                OrderModel currentOrderModel = Application.getAppComponent().getOrderModel();
                if (currentOrderModel != null) {
                    OrderDto currentOrder = currentOrderModel.getOrder();
                    if (currentOrder != null) {
                        StoreLessDto currentStore = currentOrder.store;
                        if (currentStore != null) {
                            mainStoreId = currentStore.id;
                        } else {
                            mainStoreId = null;
                        }
                    } else {
                        mainStoreId = null;
                    }
                } else {
                    mainStoreId = null;
                }
            }
        } else {
            Application application = Application.getInstance();
            na.p_2.g(application, "getInstance(...)");
            StoreLessDto savedStore = new StorePreferences(application).getStore();
            if (savedStore != null) {
                mainStoreId = savedStore.id;
            } else {
                mainStoreId = null;
            }
        }

        androidx.compose.ui.e_2.a_2 modifierCompanion = androidx.compose.ui.e_2.a_5;
        float horizontalPadding = 12;
        androidx.compose.ui.e_2 paddedModifier = androidx.compose.foundation.layout.q_2.m(modifierCompanion, d1.h_2.l(horizontalPadding), 0.0F,
                d1.h_2.l(horizontalPadding), 0.0F, 10, null);
        float cardHeight = 94;
        // This copy is captured by the click lambda, so the store id passed on tap is the one
        // resolved during this composition. It can be null.
        final String storeId = mainStoreId;
        final class OpenStoreClick extends na.q_2 implements ma.a_2 {
            @Override
            public Object invoke() {
                this.onClick();
                return aa.w_2.a;
            }

            public final void onClick() {
                ActivityNavigator.openStore(capturedContext, storeId, "is_new_item");
            }

            OpenStoreClick() {
                super(0);
            }
        }
        // The click covers the whole padded card area of 94 dp by full width. The padding sits
        // outside the clickable region, so the 12 dp margins do not react to taps.
        androidx.compose.ui.e_2 clickableModifier = androidx.compose.foundation.d_2.d(androidx.compose.foundation.layout.t_2.g(androidx.compose.foundation.layout.t_2.h(paddedModifier,
                d1.h_2.l(cardHeight)), 0.0F, 1, null), false, null, null, new OpenStoreClick(), 7, null);
        k0.c_2.a_2 alignment = k0.c_2.a;
        F_2 boxMeasurePolicy = androidx.compose.foundation.layout.f_2.h(alignment.o(), false);
        int boxKeyHash = W.h_2.a($composer2, 0);
        G_2 boxLocalMap = $composer2.I();
        androidx.compose.ui.e_2 boxModifier = androidx.compose.ui.c_2.e($composer2, clickableModifier);
        J0.g_2.a_2 nodeFactory = J0.g_2.h0;
        ma.a_2 boxConstructor = nodeFactory.a();
        if ($composer2.v() == null) {
            W.h_2.d();
        }

        $composer2.s();
        if ($composer2.n()) {
            $composer2.z(boxConstructor);
        } else {
            $composer2.K();
        }

        W.k_2 boxUpdater = e2_2.a($composer2);
        e2_2.b(boxUpdater, boxMeasurePolicy, nodeFactory.e());
        e2_2.b(boxUpdater, boxLocalMap, nodeFactory.g());
        ma.p_2 boxSetKeyHash = nodeFactory.b();
        if (boxUpdater.n() || !na.p_2.c(boxUpdater.f(), boxKeyHash)) {
            boxUpdater.N(boxKeyHash);
            boxUpdater.B(boxKeyHash, boxSetKeyHash);
        }

        e2_2.b(boxUpdater, boxModifier, nodeFactory.f());
        androidx.compose.foundation.layout.h_2 boxScope = androidx.compose.foundation.layout.h_2.a;
        // The inner row repeats the 94 dp height so the surface, which takes weight 1 inside it,
        // fills the card's full height.
        androidx.compose.ui.e_2 rowBaseModifier = androidx.compose.foundation.layout.t_2.g(androidx.compose.foundation.layout.t_2.h(modifierCompanion,
                d1.h_2.l(cardHeight)), 0.0F, 1, null);
        F_2 rowMeasurePolicy = I_2.b(C.c_2.a.b(), alignment.l(), $composer2, 6);
        int rowKeyHash = W.h_2.a($composer2, 0);
        G_2 rowLocalMap = $composer2.I();
        androidx.compose.ui.e_2 rowModifier = androidx.compose.ui.c_2.e($composer2, rowBaseModifier);
        ma.a_2 rowConstructor = nodeFactory.a();
        if ($composer2.v() == null) {
            W.h_2.d();
        }

        $composer2.s();
        if ($composer2.n()) {
            $composer2.z(rowConstructor);
        } else {
            $composer2.K();
        }

        W.k_2 rowUpdater = e2_2.a($composer2);
        e2_2.b(rowUpdater, rowMeasurePolicy, nodeFactory.e());
        e2_2.b(rowUpdater, rowLocalMap, nodeFactory.g());
        ma.p_2 rowSetKeyHash = nodeFactory.b();
        if (rowUpdater.n() || !na.p_2.c(rowUpdater.f(), rowKeyHash)) {
            rowUpdater.N(rowKeyHash);
            rowUpdater.B(rowKeyHash, rowSetKeyHash);
        }

        e2_2.b(rowUpdater, rowModifier, nodeFactory.f());
        // Weight 1 with fill false lets the surface take the row's remaining width, while its
        // height is fixed at 94 dp. customShadow runs with all its default arguments (mask 31).
        androidx.compose.ui.e_2 surfaceModifier = ModifierExtensions.customShadow(androidx.compose.foundation.layout.t_2.h(K_2.c(L_2.a, modifierCompanion, 1.0F, false, 2,
                null), d1.h_2.l(cardHeight)), 0L, 0.0F, 0.0F, 0.0F, 0.0F, $composer2, 0, 31);
        float surfaceElevation = d1.h_2.l(0);
        // Content lambda for the surface: 13 dp of padding, then a row with the image, a 20 dp
        // spacer, the caption, a flexible spacer and the arrow. Force bits & 11 == 2 means nothing
        // changed and the content may be skipped.
        final class CardContent extends na.q_2 implements ma.p_2 {
            @Override
            public Object invoke(Object composer, Object force) {
                invoke((W.k_2) composer, ((Number) force).intValue());
                return aa.w_2.a;
            }

            public final void invoke(W.k_2 $composer, int $force) {
                if (($force & 11) == 2 && $composer.t()) {
                    $composer.A();
                    return;
                }
                if (W.u_2.L()) {
                    W.u_2.U(1454929571, $force, -1,
                            "com.mirotra.customer.core.homescreen.view.HomeScreenNewItemsView.<anonymous>.<anonymous>.<anonymous> (HomeScreenNewItemsView.kt:82)");
                }
                androidx.compose.ui.e_2.a_2 contentCompanion = androidx.compose.ui.e_2.a_5;
                androidx.compose.ui.e_2 contentModifier = androidx.compose.foundation.layout.q_2.i(androidx.compose.foundation.layout.t_2.e(contentCompanion,
                        0.0F, 1, null), d1.h_2.l(13));
                w0.c_2 arrowIcon = icon;
                androidx.compose.ui.e_2 arrowModifier = iconModifier;
                a2_2 imageState = state;
                k0.c_2.a_2 contentAlignment = k0.c_2.a;
                F_2 contentBoxMeasurePolicy = androidx.compose.foundation.layout.f_2.h(contentAlignment.o(), false);
                int contentBoxKeyHash = W.h_2.a($composer, 0);
                G_2 contentBoxLocalMap = $composer.I();
                androidx.compose.ui.e_2 contentBoxModifier = androidx.compose.ui.c_2.e($composer, contentModifier);
                J0.g_2.a_2 contentNodeFactory = J0.g_2.h0;
                ma.a_2 contentBoxConstructor = contentNodeFactory.a();
                if ($composer.v() == null) {
                    W.h_2.d();
                }
                $composer.s();
                if ($composer.n()) {
                    $composer.z(contentBoxConstructor);
                } else {
                    $composer.K();
                }
                W.k_2 contentBoxUpdater = e2_2.a($composer);
                e2_2.b(contentBoxUpdater, contentBoxMeasurePolicy, contentNodeFactory.e());
                e2_2.b(contentBoxUpdater, contentBoxLocalMap, contentNodeFactory.g());
                ma.p_2 contentBoxSetKeyHash = contentNodeFactory.b();
                if (contentBoxUpdater.n() || !na.p_2.c(contentBoxUpdater.f(), contentBoxKeyHash)) {
                    contentBoxUpdater.N(contentBoxKeyHash);
                    contentBoxUpdater.B(contentBoxKeyHash, contentBoxSetKeyHash);
                }
                e2_2.b(contentBoxUpdater, contentBoxModifier, contentNodeFactory.f());
                androidx.compose.foundation.layout.h_2 contentBoxScope = androidx.compose.foundation.layout.h_2.a;
                androidx.compose.ui.e_2 contentRowBaseModifier = androidx.compose.foundation.layout.t_2.e(contentCompanion, 0.0F, 1, null);
                k0.c_2.c_3 verticalAlignment = contentAlignment.i();
                F_2 contentRowMeasurePolicy = I_2.b(C.c_2.a.f(), verticalAlignment, $composer, 48);
                int contentRowKeyHash = W.h_2.a($composer, 0);
                G_2 contentRowLocalMap = $composer.I();
                androidx.compose.ui.e_2 contentRowModifier = androidx.compose.ui.c_2.e($composer, contentRowBaseModifier);
                ma.a_2 contentRowConstructor = contentNodeFactory.a();
                if ($composer.v() == null) {
                    W.h_2.d();
                }
                $composer.s();
                if ($composer.n()) {
                    $composer.z(contentRowConstructor);
                } else {
                    $composer.K();
                }
                W.k_2 contentRowUpdater = e2_2.a($composer);
                e2_2.b(contentRowUpdater, contentRowMeasurePolicy, contentNodeFactory.e());
                e2_2.b(contentRowUpdater, contentRowLocalMap, contentNodeFactory.g());
                ma.p_2 contentRowSetKeyHash = contentNodeFactory.b();
                if (contentRowUpdater.n() || !na.p_2.c(contentRowUpdater.f(), contentRowKeyHash)) {
                    contentRowUpdater.N(contentRowKeyHash);
                    contentRowUpdater.B(contentRowKeyHash, contentRowSetKeyHash);
                }
                e2_2.b(contentRowUpdater, contentRowModifier, contentNodeFactory.f());
                L_2 rowScope = L_2.a;
                F0_2 storeImage = HomeScreenNewItemsView.mainStoreImage(imageState);
                // The group around the optional image keeps slot positions stable whether or not
                // the image is present. The L() below closes it on both paths.
                $composer.X(1338005993);
                // The store image is shown only once it has been loaded
                if (storeImage != null) {
                    H0.h_2 contentScale = H0.h_2.a.a();
                    // The image is clipped to a 68 dp square with rounded 10 dp corners.
                    E_2.b(storeImage, "Main Store Image",
                            o0.e_2.a(androidx.compose.foundation.layout.t_2.o(contentCompanion, d1.h_2.l(68)),
                            H.g_2.c(d1.h_2.l(10))), null, contentScale, 0.0F, null, 0, $composer, 24632, 232);
                }
                $composer.L();
                O_2.a(androidx.compose.foundation.layout.t_2.s(contentCompanion, d1.h_2.l(20)), $composer, 6);
                String caption = M0.i_2.a(2131952184, $composer, 6);
                long captionFontSize = d1.w_2.f(25);
                W0_2.b(caption, null, M0.b_2.a(2131100940, $composer, 6), captionFontSize, null, new V0.p_2(400), null, 0L, null,
                        b1.j_2.h(b1.j_2.b.a()), 0L, 0, false, 0, 0, null, null, $composer, 199680, 0, 130514);
                // The weighted empty spacer pushes the arrow to the end of the row, whatever the
                // caption's width.
                O_2.a(K_2.c(rowScope, contentCompanion, 1.0F, false, 2, null), $composer, 0);
                D_2.a(arrowIcon, "Arrow", arrowModifier, M0.b_2.a(2131100940, $composer, 6), $composer, 56, 0);
                $composer.U();
                $composer.U();
                if (W.u_2.L()) {
                    W.u_2.T();
                }
            }

            CardContent() {
                super(2);
            }
        }
        // The surface gets zero elevation, so any depth comes from customShadow. The content
        // lambda key 1454929571 matches the trace key inside CardContent.
        P.w_2.a(surfaceModifier, null, M0.b_2.a(2131099689, $composer2, 6), 0L, null, surfaceElevation, e0.h_2.e(1454929571, true, new CardContent(), $composer2, 54),
                $composer2, 1769472, 26);
        $composer2.U();
        $composer2.U();
        if (W.u_2.L()) {
            W.u_2.T();
        }

        t1_2 restartScope = $composer2.x();
        if (restartScope != null) {
            // Re-invokes this composable on recomposition
            final class Restart extends na.q_2 implements ma.p_2 {
                @Override
                public Object invoke(Object composer, Object force) {
                    invoke((W.k_2) composer, ((Number) force).intValue());
                    return aa.w_2.a;
                }

                public final void invoke(W.k_2 $composer, int $force) {
                    HomeScreenNewItemsView.NewItemsContent(viewModel, $composer, Z0_2.a($changed | 1));
                }

                Restart() {
                    super(2);
                }
            }
            restartScope.a(new Restart());
        }

    }

    /**
     * Gives the image currently held in the state, or null before the first emission.
     */
    public static final F0_2 mainStoreImage(a2_2 state) {
        return readImage(state);
    }

    private static final F0_2 readImage(a2_2 state) {
        return (F0_2) state.getValue();
    }
}
