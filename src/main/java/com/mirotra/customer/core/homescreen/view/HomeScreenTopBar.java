package com.mirotra.customer.core.homescreen.view;

import C.I_2;
import C.K_2;
import C.L_2;
import C.O_2;

import H0.F_2;

import P.W0_2;
import P.h0_2;

import W.G_2;
import W.Z0_2;
import W.e2_2;
import W.t1_2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.AppSettingsHelper;
import com.mirotra.customer.core.common.services.TenantConfig;
import com.mirotra.customer.core.common.storage.StorePreferences;
import com.mirotra.customer.core.store.network.dtos.StoreLessDto;

public final class HomeScreenTopBar {

    /**
     * Top app bar for the home screen. The title row and its optional "change" link come from
     * getTitleState, the menu icon is hidden when hideNavigationIcon is set, and the notifications
     * icon carries a badge that animates in and out with showBadge.
     */
    public static final void HomeScreenTopBar(final String brand, final int notificationCount, final boolean showBadge, final boolean hideNavigationIcon, final ma.a_2 onNotificationClick, final ma.a_2 onRegionClick, final ma.a_2 onMenuClick, final ma.a_2 onBrandClick, final ma.a_2 onStoreChangeClick, W.k_2 composer, final int changed) {
        int dirty = changed;
        // The five callbacks must not be null; each check throws at once and names the parameter.
        na.p_2.h(onNotificationClick, "onNotificationClick");
        na.p_2.h(onRegionClick, "onRegionClick");
        na.p_2.h(onMenuClick, "onMenuClick");
        na.p_2.h(onBrandClick, "onBrandClick");
        na.p_2.h(onStoreChangeClick, "onStoreChangeClick");
        W.k_2 topBarComposer = composer.q(-1963649994);
        // Compose change flags, three bits for each parameter
        if ((changed & 14) == 0) {
            dirty = (topBarComposer.W(brand) ? 4 : 2) | changed;
        }
        if ((changed & 112) == 0) {
            dirty |= topBarComposer.i(notificationCount) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= topBarComposer.c(showBadge) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= topBarComposer.c(hideNavigationIcon) ? 2048 : 1024;
        }
        if ((57344 & changed) == 0) {
            dirty |= topBarComposer.l(onNotificationClick) ? 16384 : 8192;
        }
        if ((458752 & changed) == 0) {
            dirty |= topBarComposer.l(onRegionClick) ? 131072 : 65536;
        }
        if ((3670016 & changed) == 0) {
            dirty |= topBarComposer.l(onMenuClick) ? 1048576 : 524288;
        }
        if ((29360128 & changed) == 0) {
            dirty |= topBarComposer.l(onBrandClick) ? 8388608 : 4194304;
        }
        if ((234881024 & changed) == 0) {
            dirty |= topBarComposer.l(onStoreChangeClick) ? 67108864 : 33554432;
        }
        // Each three-bit field is ANDed with its middle "same" bit, and the result is compared
        // with the all-same pattern. Body work is skipped only when every parameter reports
        // unchanged and the composer allows skipping; otherwise the bar is rebuilt.
        if (((dirty & 0xb6db6db) ^ 38347922) != 0 || !topBarComposer.t()) {
            if (W.u_2.L()) {
                W.u_2.U(-1963649994, dirty, -1, "com.mirotra.customer.core.homescreen.view.HomeScreenTopBar (HomeScreenTopBar.kt:53)");
            }
            // The tenant config is read directly, not passed in as a parameter. A config change
            // alone therefore does not trigger recomposition here.
            final TitleState titleState = getTitleState(Application.getAppComponent().getTenantConfig(), onBrandClick, brand, onRegionClick, onStoreChangeClick, topBarComposer, 0);
            androidx.compose.ui.e_2 modifier = androidx.compose.foundation.layout.t_2.w(androidx.compose.foundation.layout.t_2.g(androidx.compose.ui.e_2.a_5, 0.0F, 1, null), null, false, 3, null);
            long backgroundColor = M0.b_2.a(2131099689, topBarComposer, 6);
            // Zero elevation draws the bar with no shadow.
            float elevation = d1.h_2.l(0);
            final class TitleContent extends na.q_2 implements ma.p_2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((W.k_2) composerArg, ((Number) changedArg).intValue());
                    return aa.w_2.a;
                }

                public final void invoke(W.k_2 composer2, int changedFlags) {
                    // Masking with 11 keeps the bits that mark this lambda as unchanged and
                    // skippable. XOR with 2 is zero only in that case.
                    if (((changedFlags & 11) ^ 2) != 0 || !composer2.t()) {
                        if (W.u_2.L()) {
                            W.u_2.U(-1622261006, changedFlags, -1, "com.mirotra.customer.core.homescreen.view.HomeScreenTopBar.<anonymous> (HomeScreenTopBar.kt:115)");
                        }
                        androidx.compose.ui.e_2.a_2 modifierCompanion = androidx.compose.ui.e_2.a_5;
                        androidx.compose.ui.e_2 fillWidth = androidx.compose.foundation.layout.t_2.g(modifierCompanion, 0.0F, 1, null);
                        k0.c_2.a_2 alignmentCompanion = k0.c_2.a;
                        k0.c_2.c_3 verticalAlignment = alignmentCompanion.i();
                        TitleState state = titleState;
                        C.c_2 arrangement = C.c_2.a;
                        // The value 48 passes alignment and arrangement as static, so the row
                        // policy is not rebuilt on each pass.
                        F_2 rowPolicy = I_2.b(arrangement.f(), verticalAlignment, composer2, 48);
                        int rowHash = W.h_2.a(composer2, 0);
                        G_2 rowLocals = composer2.I();
                        androidx.compose.ui.e_2 rowModifier = androidx.compose.ui.c_2.e(composer2, fillWidth);
                        J0.g_2.a_2 nodeCompanion = J0.g_2.h0;
                        ma.a_2 rowFactory = nodeCompanion.a();
                        // The node must be created under a live applier. h_2.d is called first to
                        // report a missing one.
                        if (composer2.v() == null) {
                            W.h_2.d();
                        }
                        composer2.s();
                        // When inserting, a new node is created through the factory; otherwise the
                        // existing node is reused.
                        if (composer2.n()) {
                            composer2.z(rowFactory);
                        } else {
                            composer2.K();
                        }
                        W.k_2 rowUpdater = e2_2.a(composer2);
                        e2_2.b(rowUpdater, rowPolicy, nodeCompanion.e());
                        e2_2.b(rowUpdater, rowLocals, nodeCompanion.g());
                        ma.p_2 setRowHash = nodeCompanion.b();
                        // The composite hash is written again only for a new node or a changed
                        // hash. This keeps saved state matched to the same node.
                        if (rowUpdater.n() || !na.p_2.c(rowUpdater.f(), rowHash)) {
                            rowUpdater.N(rowHash);
                            rowUpdater.B(rowHash, setRowHash);
                        }
                        e2_2.b(rowUpdater, rowModifier, nodeCompanion.f());
                        L_2 rowScope = L_2.a;
                        // The left spacer has weight 1.0 and the right spacer has weight 1.5. The
                        // title column is therefore pushed slightly right of centre.
                        O_2.a(K_2.c(rowScope, modifierCompanion, 1.0F, false, 2, null), composer2, 0);
                        k0.c_2.b_2 horizontalAlignment = alignmentCompanion.g();
                        androidx.compose.ui.e_2 columnModifier = androidx.compose.foundation.layout.t_2.A(androidx.compose.foundation.layout.t_2.w(modifierCompanion, null, false, 3, null), null, false, 3, null);
                        F_2 columnPolicy = C.h_2.a(arrangement.g(), horizontalAlignment, composer2, 48);
                        int columnHash = W.h_2.a(composer2, 0);
                        G_2 columnLocals = composer2.I();
                        androidx.compose.ui.e_2 columnModifier2 = androidx.compose.ui.c_2.e(composer2, columnModifier);
                        ma.a_2 columnFactory = nodeCompanion.a();
                        if (composer2.v() == null) {
                            W.h_2.d();
                        }
                        composer2.s();
                        if (composer2.n()) {
                            composer2.z(columnFactory);
                        } else {
                            composer2.K();
                        }
                        W.k_2 columnUpdater = e2_2.a(composer2);
                        e2_2.b(columnUpdater, columnPolicy, nodeCompanion.e());
                        e2_2.b(columnUpdater, columnLocals, nodeCompanion.g());
                        ma.p_2 setColumnHash = nodeCompanion.b();
                        if (columnUpdater.n() || !na.p_2.c(columnUpdater.f(), columnHash)) {
                            columnUpdater.N(columnHash);
                            columnUpdater.B(columnHash, setColumnHash);
                        }
                        e2_2.b(columnUpdater, columnModifier2, nodeCompanion.f());
                        C.k_2 columnScope = C.k_2.a;
                        String title = state.getTitle();
                        long titleSize = d1.w_2.f(16);
                        long titleColor = M0.b_2.a(2131099849, composer2, 6);
                        V0.p_2.a_2 fontWeights = V0.p_2.b;
                        V0.p_2 titleWeight = fontWeights.g();
                        int textAlign = b1.j_2.b.a();
                        b1.t_2.a_2 overflows = b1.t_2.a;
                        int titleOverflow = overflows.b();
                        W0_2.b(title, null, titleColor, titleSize, null, titleWeight, null, 0L, null, b1.j_2.h(textAlign), 0L, titleOverflow, false, 1, 0, null, null, composer2, 199680, 3120, 120274);
                        String changeText = state.getChangeLabel();
                        // This group wraps only the optional change link, so its slot layout stays
                        // the same whether or not the link is shown.
                        composer2.X(25462899);
                        // A null label means no link at all; an empty label still makes a
                        // clickable text.
                        if (changeText != null) {
                            long changeColor = M0.b_2.a(2131100932, composer2, 6);
                            long changeSize = d1.w_2.f(12);
                            V0.p_2 changeWeight = fontWeights.e();
                            long changeLineHeight = d1.w_2.f(20);
                            int changeOverflow = overflows.b();
                            composer2.X(2036744639);
                            boolean stateChanged = composer2.W(state);
                            Object remembered = composer2.f();
                            // The click action is rebuilt only when the state object changes, or
                            // when there is no remembered value yet.
                            if (stateChanged || remembered == W.k_2.a.a()) {
                                remembered = new TitleChangeAction(state);
                                composer2.N(remembered);
                            }
                            ma.a_2 onChangeClick = (ma.a_2) remembered;
                            composer2.L();
                            W0_2.b(changeText, androidx.compose.foundation.d_2.d(modifierCompanion, false, null, null, onChangeClick, 7, null), changeColor, changeSize, null, changeWeight, null, 0L, null, null, changeLineHeight, changeOverflow, false, 0, 0, null, null, composer2, 199680, 54, 127952);
                        }
                        // Closes the group for the change link, then the column, then (after the
                        // right spacer) the row. This order must mirror how they were opened.
                        composer2.L();
                        composer2.U();
                        O_2.a(K_2.c(rowScope, modifierCompanion, 1.5F, false, 2, null), composer2, 0);
                        composer2.U();
                        if (W.u_2.L()) {
                            W.u_2.T();
                        }
                    } else {
                        composer2.A();
                    }
                }

                TitleContent() {
                    super(2);
                }
            }
            final class NavigationIconContent extends na.q_2 implements ma.p_2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((W.k_2) composerArg, ((Number) changedArg).intValue());
                    return aa.w_2.a;
                }

                public final void invoke(W.k_2 composer2, int changedFlags) {
                    if (((changedFlags & 11) ^ 2) != 0 || !composer2.t()) {
                        if (W.u_2.L()) {
                            W.u_2.U(-2095496656, changedFlags, -1, "com.mirotra.customer.core.homescreen.view.HomeScreenTopBar.<anonymous> (HomeScreenTopBar.kt:179)");
                        }
                        // With the icon hidden the slot stays empty, but the lambda is still
                        // passed to the app bar.
                        if (!hideNavigationIcon) {
                            h0_2.a(onMenuClick, null, false, null, HomeScreenTopBarSingletons.instance.getNavigationIconLambda(), composer2, 24576, 14);
                        }
                        if (W.u_2.L()) {
                            W.u_2.T();
                        }
                    } else {
                        composer2.A();
                    }
                }

                NavigationIconContent() {
                    super(2);
                }
            }
            final class ActionsContent extends na.q_2 implements ma.q_2 {
                ActionsContent() {
                    super(3);
                }

                public final void invoke(K_2 rowScope, W.k_2 composer2, int changedFlags) {
                    na.p_2.h(rowScope, "$this$TopAppBar");
                    int flags = changedFlags;
                    // Flag 4 or 2 records whether the row scope changed; 91 and 18 then run the
                    // same skip test across the scope and composer fields.
                    if ((changedFlags & 14) == 0) {
                        flags |= composer2.W(rowScope) ? 4 : 2;
                    }
                    if (((91 & flags) ^ 18) != 0 || !composer2.t()) {
                        if (W.u_2.L()) {
                            W.u_2.U(-1824985, flags, -1, "com.mirotra.customer.core.homescreen.view.HomeScreenTopBar.<anonymous> (HomeScreenTopBar.kt:152)");
                        }
                        h0_2.a(onNotificationClick, null, false, null, e0.h_2.e(930803139, true, new NotificationsTopBarContent(rowScope, showBadge, notificationCount), composer2, 54), composer2, 24576, 14);
                        if (W.u_2.L()) {
                            W.u_2.T();
                        }
                    } else {
                        composer2.A();
                    }
                }

                @Override
                public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
                    invoke((K_2) scopeArg, (W.k_2) composerArg, ((Number) changedArg).intValue());
                    return aa.w_2.a;
                }
            }
            // Each lambda is remembered under its own key. The value 54 marks it as tracked for
            // recomposition.
            ma.p_2 titleContent = e0.h_2.e(-1622261006, true, new TitleContent(), topBarComposer, 54);
            ma.p_2 navigationIcon = e0.h_2.e(-2095496656, true, new NavigationIconContent(), topBarComposer, 54);
            ma.q_2 actions = e0.h_2.e(-1824985, true, new ActionsContent(), topBarComposer, 54);
            P.j_2.c(titleContent, modifier, navigationIcon, actions, backgroundColor, 0L, elevation, topBarComposer, 1576374, 32);
            if (W.u_2.L()) {
                W.u_2.T();
            }
        } else {
            topBarComposer.A();
        }
        // A non-null restart scope means this call reads state. The scope re-invokes the function
        // with the same arguments.
        t1_2 endRestartGroup = topBarComposer.x();
        if (endRestartGroup != null) {
            final class RestartAction extends na.q_2 implements ma.p_2 {
                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    invoke((W.k_2) composerArg, ((Number) forceArg).intValue());
                    return aa.w_2.a;
                }

                public final void invoke(W.k_2 restartComposer, int force) {
                    // Bit 1 forces recomposition, and Z0_2.a adjusts the flags for the restart.
                    int changed2 = Z0_2.a(changed | 1);
                    HomeScreenTopBar.HomeScreenTopBar(brand, notificationCount, showBadge, hideNavigationIcon, onNotificationClick, onRegionClick, onMenuClick, onBrandClick, onStoreChangeClick, restartComposer, changed2);
                }

                RestartAction() {
                    super(2);
                }
            }
            endRestartGroup.a(new RestartAction());
        }
    }

    /**
     * Picks the title, change label and change action, first match wins. The branches are: brands
     * with the feature off, brands with a display name, bottom navigation with the feature on and
     * a brand, the feature off, and otherwise a fixed title with no link.
     */
    private static final TitleState getTitleState(TenantConfig tenantConfig, ma.a_2 onBrandClick, String brand, ma.a_2 onRegionClick, ma.a_2 onStoreChangeClick, W.k_2 composer, int changed) {
        TitleState titleState;
        composer.X(-1362149918);
        if (W.u_2.L()) {
            W.u_2.U(-1362149918, changed, -1, "com.mirotra.customer.core.homescreen.view.HomeScreenTopBar.getTitleState (HomeScreenTopBar.kt:63)");
        }
        if (tenantConfig.hasBrands() && !tenantConfig.isFeatureEnabled()) {
            // Each branch has its own group key so that a switch between branches replaces slots
            // rather than mixing them.
            composer.X(-1589958670);
            String brandName = tenantConfig.getDisplayName();
            if (brandName == null) {
                brandName = "";
            }
            Context context = (Context) composer.F(AndroidCompositionLocals_androidKt.g());
            StorePreferences storePreferences = new StorePreferences(context);
            StoreLessDto store = storePreferences.getStore();
            String storeName = store != null ? store.name : "";
            // The arrow and brand name are prefixed only when a store name exists. For example,
            // brand "A" and store "B" give "A → B"; with no store saved, the title is empty.
            String titleText = (storeName != null && storeName.length() != 0 ? brandName + " → " : "") + storeName;
            String changeText = M0.i_2.a(2131951872, composer, 6);
            titleState = new TitleState(titleText, changeText, onBrandClick);
            composer.L();
        } else if (tenantConfig.hasBrands() && tenantConfig.getDisplayName() != null) {
            composer.X(-1589333896);
            String brandName2 = tenantConfig.getDisplayName();
            if (brandName2 == null) {
                brandName2 = "";
            }
            // For example, brand "X" and display name "Y" give "X → Y". A null or empty brand
            // shows only "Y".
            String titleText2 = (brand != null && brand.length() != 0) ? brand + " → " : "";
            String titleText3 = titleText2 + brandName2;
            // A null label hides the region link.
            String changeText2 = !Application.getAppComponent().getTenantConfig().isRegionChangeDisabled() ? M0.i_2.a(2131951872, composer, 6) : null;
            titleState = new TitleState(titleText3, changeText2, onRegionClick);
            composer.L();
        } else if (AppSettingsHelper.isBottomNavigationType() && tenantConfig.isFeatureEnabled() && brand != null) {
            composer.X(-1588766999);
            String changeText3 = M0.i_2.a(2131952885, composer, 6);
            titleState = new TitleState(brand, changeText3, onRegionClick);
            composer.L();
        } else if (!tenantConfig.isFeatureEnabled()) {
            composer.X(-1588479784);
            Context context2 = (Context) composer.F(AndroidCompositionLocals_androidKt.g());
            StorePreferences storePreferences2 = new StorePreferences(context2);
            StoreLessDto store2 = storePreferences2.getStore();
            String storeName2 = store2 != null ? store2.name : "";
            // Throws if the saved store has a null name.
            na.p_2.e(storeName2);
            String changeText4 = M0.i_2.a(2131953014, composer, 6);
            titleState = new TitleState(storeName2, changeText4, onStoreChangeClick);
            composer.L();
        } else {
            composer.X(-1588109923);
            String titleText6 = M0.i_2.a(2131952524, composer, 6);
            // The fixed title has no link, and its action does nothing.
            titleState = new TitleState(titleText6, null, NoOpAction.INSTANCE);
            composer.L();
        }
        if (W.u_2.L()) {
            W.u_2.T();
        }
        composer.L();
        return titleState;
    }
}
