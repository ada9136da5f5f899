/*
 * Composes the home screen top bar. It folds each parameter's change state into a dirty mask and
 * builds a TitleState from the tenant configuration and the callbacks. It then passes three
 * remembered lambdas (title, navigation icon, actions) to P.AppBarKt.c with a modifier, a resource
 * background colour and an elevation. The title lambda lays out a row with a column for the title
 * and an optional clickable change label, the navigation lambda shows a menu button unless hidden,
 * and the actions lambda shows the notifications button. After the group closes, a RestartAction
 * is registered that calls the function again with the same arguments.
 */
package com.mirotra.customer.core.homescreen.view;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.layout.MeasurePolicy;

import P.TextKt;
import androidx.compose.material.IconButtonKt;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import W.Updater;
import androidx.compose.runtime.ScopeUpdateScope;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.AppSettingsHelper;
import com.mirotra.customer.core.common.services.TenantConfig;
import com.mirotra.customer.core.common.storage.StorePreferences;
import com.mirotra.customer.core.store.network.dtos.StoreLessDto;

/**
 * Holds two static functions: HomeScreenTopBar, the public entry point, and getTitleState, its
 * private helper.
 */
public final class HomeScreenTopBar {

    /**
     * brand may be null, but the five callbacks are checked and must be non-null. changed carries
     * the caller's change flags, and composer is the active Composer.
     */
    public static final void HomeScreenTopBar(final String brand, final int notificationCount, final boolean showBadge, final boolean hideNavigationIcon, final kotlin.jvm.functions.Function0 onNotificationClick, final kotlin.jvm.functions.Function0 onRegionClick, final kotlin.jvm.functions.Function0 onMenuClick, final kotlin.jvm.functions.Function0 onBrandClick, final kotlin.jvm.functions.Function0 onStoreChangeClick, androidx.compose.runtime.Composer composer, final int changed) {
        // Starts from the caller's flags; each check below asks the composer only when the caller
        // left that parameter's three bits at zero.
        int dirty = changed;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onNotificationClick, "onNotificationClick");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onRegionClick, "onRegionClick");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onMenuClick, "onMenuClick");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onBrandClick, "onBrandClick");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onStoreChangeClick, "onStoreChangeClick");
        androidx.compose.runtime.Composer topBarComposer = composer.startRestartGroup(-1963649994);
        // Compose change flags, three bits for each parameter
        if ((changed & 14) == 0) {
            // Example for brand, which uses bits 1 to 3 (mask 14): changed(brand) adds 4 when
            // brand differs from the stored value and 2 when it is equal. Each later parameter
            // uses the same pair shifted left by three bits, so notificationCount gets 32 or 16.
            dirty = (topBarComposer.changed(brand) ? 4 : 2) | changed;
        }
        if ((changed & 112) == 0) {
            dirty |= topBarComposer.changed(notificationCount) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= topBarComposer.changed(showBadge) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= topBarComposer.changed(hideNavigationIcon) ? 2048 : 1024;
        }
        if ((57344 & changed) == 0) {
            // The five callbacks go through changedInstance, which compares by identity, so a new
            // lambda object counts as changed even if it behaves the same.
            dirty |= topBarComposer.changedInstance(onNotificationClick) ? 16384 : 8192;
        }
        if ((458752 & changed) == 0) {
            dirty |= topBarComposer.changedInstance(onRegionClick) ? 131072 : 65536;
        }
        if ((3670016 & changed) == 0) {
            dirty |= topBarComposer.changedInstance(onMenuClick) ? 1048576 : 524288;
        }
        if ((29360128 & changed) == 0) {
            dirty |= topBarComposer.changedInstance(onBrandClick) ? 8388608 : 4194304;
        }
        if ((234881024 & changed) == 0) {
            dirty |= topBarComposer.changedInstance(onStoreChangeClick) ? 67108864 : 33554432;
        }
        // 0xb6db6db masks bit 0 plus the two outer bits of each three-bit group. 38347922 sets
        // bits 1, 4, 7 and so on up to 25. Skipping therefore needs every one of the nine
        // parameters at its low value (2, 16, 128 … 33554432), bit 0 clear and a composer that
        // allows skipping.
        if (((dirty & 0xb6db6db) ^ 38347922) != 0 || !topBarComposer.getSkipping()) {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-1963649994, dirty, -1, "com.mirotra.customer.core.homescreen.view.HomeScreenTopBar (HomeScreenTopBar.kt:53)");
            }
            // Runs on every composition, including the tenant config lookup and any stored-store
            // read; the result is captured by TitleContent as a final local.
            final TitleState titleState = getTitleState(Application.getAppComponent().getTenantConfig(), onBrandClick, brand, onRegionClick, onStoreChangeClick, topBarComposer, 0);
            androidx.compose.ui.Modifier modifier = C.SizeKt.w(C.SizeKt.g(androidx.compose.ui.Modifier.Companion, 0.0F, 1, null), null, false, 3, null);
            long backgroundColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131099689, topBarComposer, 6);
            float elevation = d1.Dp.l(0);
            // Title slot. It emits a Row node containing a spacer, a Column with the title and
            // optional change label, and a second spacer. It reads only the titleState captured
            // from the enclosing call.
            final class TitleContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((androidx.compose.runtime.Composer) composerArg, ((Number) changedArg).intValue());
                    return kotlin.Unit.INSTANCE;
                }

                public final void invoke(androidx.compose.runtime.Composer composer2, int changedFlags) {
                    // 11 is bits 0, 1 and 3, so the body is skipped only when exactly bit 1 is set
                    // among them and the composer allows skipping.
                    if (((changedFlags & 11) ^ 2) != 0 || !composer2.getSkipping()) {
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventStart(-1622261006, changedFlags, -1, "com.mirotra.customer.core.homescreen.view.HomeScreenTopBar.<anonymous> (HomeScreenTopBar.kt:115)");
                        }
                        androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
                        androidx.compose.ui.Modifier fillWidth = C.SizeKt.g(modifierCompanion, 0.0F, 1, null);
                        androidx.compose.ui.Alignment.Companion alignmentCompanion = androidx.compose.ui.Alignment.Companion;
                        androidx.compose.ui.Alignment.Vertical verticalAlignment = alignmentCompanion.getCenterVertically();
                        TitleState state = titleState;
                        C.Arrangement arrangement = C.Arrangement.INSTANCE;
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.f(), verticalAlignment, composer2, 48);
                        int rowHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                        CompositionLocalMap rowLocals = composer2.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier rowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer2, fillWidth);
                        androidx.compose.ui.node.ComposeUiNode.Companion nodeCompanion = androidx.compose.ui.node.ComposeUiNode.Companion;
                        kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> rowFactory = nodeCompanion.getConstructor();
                        // invalidApplier raises an error, so a composer without an applier stops
                        // here before any node is started.
                        if (composer2.getApplier() == null) {
                            androidx.compose.runtime.ComposablesKt.invalidApplier();
                        }
                        // On first composition (inserting), a new node is built from the factory;
                        // on recomposition, the node already in the slot table is reused.
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(rowFactory);
                        } else {
                            composer2.useNode();
                        }
                        androidx.compose.runtime.Composer rowUpdater = Updater.a(composer2);
                        Updater.b(rowUpdater, rowPolicy, nodeCompanion.getSetMeasurePolicy());
                        Updater.b(rowUpdater, rowLocals, nodeCompanion.getSetResolvedCompositionLocals());
                        kotlin.jvm.functions.Function2<androidx.compose.ui.node.ComposeUiNode, Integer, kotlin.Unit> setRowHash = nodeCompanion.getSetCompositeKeyHash();
                        // The composite key hash is stored in the node's slot and applied again
                        // only when inserting or when the stored hash differs.
                        if (rowUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(rowUpdater.rememberedValue(), rowHash)) {
                            rowUpdater.updateRememberedValue(rowHash);
                            rowUpdater.apply(rowHash, setRowHash);
                        }
                        Updater.b(rowUpdater, rowModifier, nodeCompanion.getSetModifier());
                        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                        SpacerKt.Spacer(C.RowScopeKt.c(rowScope, modifierCompanion, 1.0F, false, 2, null), composer2, 0);
                        androidx.compose.ui.Alignment.Horizontal horizontalAlignment = alignmentCompanion.getCenterHorizontally();
                        androidx.compose.ui.Modifier columnModifier = C.SizeKt.A(C.SizeKt.w(modifierCompanion, null, false, 3, null), null, false, 3, null);
                        MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement.g(), horizontalAlignment, composer2, 48);
                        int columnHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                        CompositionLocalMap columnLocals = composer2.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier columnModifier2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer2, columnModifier);
                        kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> columnFactory = nodeCompanion.getConstructor();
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
                        Updater.b(columnUpdater, columnPolicy, nodeCompanion.getSetMeasurePolicy());
                        Updater.b(columnUpdater, columnLocals, nodeCompanion.getSetResolvedCompositionLocals());
                        kotlin.jvm.functions.Function2<androidx.compose.ui.node.ComposeUiNode, Integer, kotlin.Unit> setColumnHash = nodeCompanion.getSetCompositeKeyHash();
                        if (columnUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(columnUpdater.rememberedValue(), columnHash)) {
                            columnUpdater.updateRememberedValue(columnHash);
                            columnUpdater.apply(columnHash, setColumnHash);
                        }
                        Updater.b(columnUpdater, columnModifier2, nodeCompanion.getSetModifier());
                        androidx.compose.foundation.layout.ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
                        // Title text as chosen by getTitleState; it can be an empty string, for
                        // example when no store is saved.
                        String title = state.getTitle();
                        long titleSize = androidx.compose.ui.unit.TextUnitKt.getSp(16);
                        long titleColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131099849, composer2, 6);
                        androidx.compose.ui.text.font.FontWeight.Companion fontWeights = androidx.compose.ui.text.font.FontWeight.Companion;
                        androidx.compose.ui.text.font.FontWeight titleWeight = fontWeights.getW600();
                        int textAlign = b1.TextAlign.b.a();
                        b1.TextOverflow.Companion overflows = b1.TextOverflow.a;
                        int titleOverflow = overflows.b();
                        TextKt.b(title, null, titleColor, titleSize, null, titleWeight, null, 0L, null, b1.TextAlign.h(textAlign), 0L, titleOverflow, false, 1, 0, null, null, composer2, 199680, 3120, 120274);
                        String changeText = state.getChangeLabel();
                        // Keyed replace group around the optional label, so the slot layout stays
                        // consistent whether the label appears or not between compositions.
                        composer2.startReplaceGroup(25462899);
                        // getTitleState returns a null label in the fallback branch and in the
                        // branded branch when region change is disabled; in those cases only the
                        // title is emitted.
                        if (changeText != null) {
                            long changeColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100932, composer2, 6);
                            long changeSize = androidx.compose.ui.unit.TextUnitKt.getSp(12);
                            androidx.compose.ui.text.font.FontWeight changeWeight = fontWeights.getSemiBold();
                            long changeLineHeight = androidx.compose.ui.unit.TextUnitKt.getSp(20);
                            int changeOverflow = overflows.b();
                            // The click handler is remembered. A new TitleChangeAction is created
                            // only when the state differs by TitleState.equals or nothing is
                            // stored yet, so an equal state with the same callback object reuses
                            // the previous handler.
                            composer2.startReplaceGroup(2036744639);
                            boolean stateChanged = composer2.changed(state);
                            Object remembered = composer2.rememberedValue();
                            if (stateChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                                remembered = new TitleChangeAction(state);
                                composer2.updateRememberedValue(remembered);
                            }
                            kotlin.jvm.functions.Function0 onChangeClick = (kotlin.jvm.functions.Function0) remembered;
                            composer2.endReplaceGroup();
                            TextKt.b(changeText, w.ClickableKt.d(modifierCompanion, false, null, null, onChangeClick, 7, null), changeColor, changeSize, null, changeWeight, null, 0L, null, null, changeLineHeight, changeOverflow, false, 0, 0, null, null, composer2, 199680, 54, 127952);
                        }
                        composer2.endReplaceGroup();
                        // Node ends must mirror node starts: this one closes the Column, and the
                        // endNode after the next spacer closes the Row.
                        composer2.endNode();
                        SpacerKt.Spacer(C.RowScopeKt.c(rowScope, modifierCompanion, 1.5F, false, 2, null), composer2, 0);
                        composer2.endNode();
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer2.skipToGroupEnd();
                    }
                }

                TitleContent() {
                    super(2);
                }
            }
            // Navigation slot: when hideNavigationIcon is true it emits nothing; otherwise it
            // shows an IconButton that calls onMenuClick, with content taken from
            // HomeScreenTopBarSingletons.instance.
            final class NavigationIconContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((androidx.compose.runtime.Composer) composerArg, ((Number) changedArg).intValue());
                    return kotlin.Unit.INSTANCE;
                }

                public final void invoke(androidx.compose.runtime.Composer composer2, int changedFlags) {
                    if (((changedFlags & 11) ^ 2) != 0 || !composer2.getSkipping()) {
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventStart(-2095496656, changedFlags, -1, "com.mirotra.customer.core.homescreen.view.HomeScreenTopBar.<anonymous> (HomeScreenTopBar.kt:179)");
                        }
                        if (!hideNavigationIcon) {
                            IconButtonKt.IconButton(onMenuClick, null, false, null, HomeScreenTopBarSingletons.instance.getNavigationIconLambda(), composer2, 24576, 14);
                        }
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer2.skipToGroupEnd();
                    }
                }

                NavigationIconContent() {
                    super(2);
                }
            }
            // Actions slot, invoked with the top bar's RowScope; it shows one IconButton wired to
            // onNotificationClick, with NotificationsTopBarContent as its content.
            final class ActionsContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
                ActionsContent() {
                    super(3);
                }

                public final void invoke(RowScope rowScope, androidx.compose.runtime.Composer composer2, int changedFlags) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowScope, "$this$TopAppBar");
                    int flags = changedFlags;
                    // Fills rowScope's bits 1 to 3 when the caller left them zero: 4 if the scope
                    // changed, 2 if not.
                    if ((changedFlags & 14) == 0) {
                        flags |= composer2.changed(rowScope) ? 4 : 2;
                    }
                    // 91 is bits 0, 1, 3, 4 and 6, and 18 is bits 1 and 4; only that exact
                    // pattern, together with a composer that allows skipping, skips the body.
                    if (((91 & flags) ^ 18) != 0 || !composer2.getSkipping()) {
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventStart(-1824985, flags, -1, "com.mirotra.customer.core.homescreen.view.HomeScreenTopBar.<anonymous> (HomeScreenTopBar.kt:152)");
                        }
                        // Each run builds a new NotificationsTopBarContent holding rowScope,
                        // showBadge and notificationCount; 930803139 is the key that lambda traces
                        // with.
                        IconButtonKt.IconButton(onNotificationClick, null, false, null, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(930803139, true, new NotificationsTopBarContent(rowScope, showBadge, notificationCount), composer2, 54), composer2, 24576, 14);
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer2.skipToGroupEnd();
                    }
                }

                @Override
                public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
                    invoke((RowScope) scopeArg, (androidx.compose.runtime.Composer) composerArg, ((Number) changedArg).intValue());
                    return kotlin.Unit.INSTANCE;
                }
            }
            // Each key passed here equals the trace key used inside the matching lambda's invoke.
            kotlin.jvm.functions.Function2 titleContent = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1622261006, true, new TitleContent(), topBarComposer, 54);
            kotlin.jvm.functions.Function2 navigationIcon = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-2095496656, true, new NavigationIconContent(), topBarComposer, 54);
            kotlin.jvm.functions.Function3 actions = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1824985, true, new ActionsContent(), topBarComposer, 54);
            P.AppBarKt.c(titleContent, modifier, navigationIcon, actions, backgroundColor, 0L, elevation, topBarComposer, 1576374, 32);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        } else {
            topBarComposer.skipToGroupEnd();
        }
        // A null result means no restart scope was recorded for this group, so no restart action
        // is registered.
        ScopeUpdateScope endRestartGroup = topBarComposer.endRestartGroup();
        if (endRestartGroup != null) {
            final class RestartAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    invoke((androidx.compose.runtime.Composer) composerArg, ((Number) forceArg).intValue());
                    return kotlin.Unit.INSTANCE;
                }

                /**
                 * Ignores force and reuses the captured changed flags with bit 0 set, so the
                 * restarted call does not skip.
                 */
                public final void invoke(androidx.compose.runtime.Composer restartComposer, int force) {
                    // Bit 1 forces recomposition, and RecomposeScopeImplKt.a adjusts the flags for the restart.
                    int changed2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    HomeScreenTopBar.HomeScreenTopBar(brand, notificationCount, showBadge, hideNavigationIcon, onNotificationClick, onRegionClick, onMenuClick, onBrandClick, onStoreChangeClick, restartComposer, changed2);
                }

                RestartAction() {
                    super(2);
                }
            }
            endRestartGroup.updateScope(new RestartAction());
        }
    }

    /**
     * Picks one of five title shapes; the branches are tested in order and the first match wins.
     * Each branch runs in its own replace group with a distinct key, so switching branches between
     * compositions does not mix their slots. The result is never null.
     */
    private static final TitleState getTitleState(TenantConfig tenantConfig, kotlin.jvm.functions.Function0 onBrandClick, String brand, kotlin.jvm.functions.Function0 onRegionClick, kotlin.jvm.functions.Function0 onStoreChangeClick, androidx.compose.runtime.Composer composer, int changed) {
        TitleState titleState;
        composer.startReplaceGroup(-1362149918);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-1362149918, changed, -1, "com.mirotra.customer.core.homescreen.view.HomeScreenTopBar.getTitleState (HomeScreenTopBar.kt:63)");
        }
        // Branch 1 (brands on, feature off): the title joins the display name and the saved
        // store's name, and the label calls onBrandClick.
        if (tenantConfig.hasBrands() && !tenantConfig.isFeatureEnabled()) {
            composer.startReplaceGroup(-1589958670);
            String brandName = tenantConfig.getDisplayName();
            if (brandName == null) {
                // A missing display name becomes empty, so the title below starts with " → "
                // whenever a store name exists.
                brandName = "";
            }
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // A new StorePreferences is built on each composition of this branch, so the saved
            // store is read again every time.
            StorePreferences storePreferences = new StorePreferences(context);
            StoreLessDto store = storePreferences.getStore();
            String storeName = store != null ? store.name : "";
            // Example: display name "North" and store "Main" give "North → Main". With no saved
            // store or an empty name, the whole title is "" and the display name is dropped.
            String titleText = (storeName != null && storeName.length() != 0 ? brandName + " → " : "") + storeName;
            String changeText = androidx.compose.ui.res.StringResources_androidKt.stringResource(2131951872, composer, 6);
            titleState = new TitleState(titleText, changeText, onBrandClick);
            composer.endReplaceGroup();
        } else if (tenantConfig.hasBrands() && tenantConfig.getDisplayName() != null) {
            composer.startReplaceGroup(-1589333896);
            String brandName2 = tenantConfig.getDisplayName();
            if (brandName2 == null) {
                brandName2 = "";
            }
            String titleText2 = (brand != null && brand.length() != 0) ? brand + " → " : "";
            String titleText3 = titleText2 + brandName2;
            // The label is null when the tenant config disables region change, which leaves the
            // title without a clickable label.
            String changeText2 = !Application.getAppComponent().getTenantConfig().isRegionChangeDisabled() ? androidx.compose.ui.res.StringResources_androidKt.stringResource(2131951872, composer, 6) : null;
            titleState = new TitleState(titleText3, changeText2, onRegionClick);
            composer.endReplaceGroup();
        } else if (AppSettingsHelper.isBottomNavigationType() && tenantConfig.isFeatureEnabled() && brand != null) {
            composer.startReplaceGroup(-1588766999);
            String changeText3 = androidx.compose.ui.res.StringResources_androidKt.stringResource(2131952885, composer, 6);
            titleState = new TitleState(brand, changeText3, onRegionClick);
            composer.endReplaceGroup();
        } else if (!tenantConfig.isFeatureEnabled()) {
            composer.startReplaceGroup(-1588479784);
            Context context2 = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            StorePreferences storePreferences2 = new StorePreferences(context2);
            StoreLessDto store2 = storePreferences2.getStore();
            String storeName2 = store2 != null ? store2.name : "";
            // Throws when a store is saved but its name is null; a missing store already became
            // "".
            kotlin.jvm.internal.Intrinsics.checkNotNull(storeName2);
            String changeText4 = androidx.compose.ui.res.StringResources_androidKt.stringResource(2131953014, composer, 6);
            titleState = new TitleState(storeName2, changeText4, onStoreChangeClick);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1588109923);
            String titleText6 = androidx.compose.ui.res.StringResources_androidKt.stringResource(2131952524, composer, 6);
            titleState = new TitleState(titleText6, null, NoOpAction.INSTANCE);
            composer.endReplaceGroup();
        }
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        // Closes the outer group opened on entry; it must pair with that start whichever branch
        // ran.
        composer.endReplaceGroup();
        return titleState;
    }
}
