/*
 * Renders a home-screen QR block with Jetpack Compose, plus a bottom sheet that opens from it. The
 * single composable observes three view-model sources: the screen list, the QR code text and the
 * QR bitmap. It picks one of two card layouts depending on whether the list holds a small-QR
 * container. It keeps one remembered Boolean that either card's click sets true and both sheet
 * callbacks set false, and it composes the sheet only while that flag is true and the code text is
 * non-empty. The private getters cast State values, and the nested lambda classes reach them
 * through small public wrappers.
 */
package com.mirotra.customer.core.homescreen.view;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

import androidx.compose.ui.layout.MeasurePolicy;

import P.SurfaceKt;
import P.TextKt;

import U.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import W.SnapshotStateKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import W.Updater;
import androidx.compose.runtime.ScopeUpdateScope;

import com.mirotra.customer.core.common.helpers.ModifierExtensionsKt;
import com.mirotra.customer.core.homescreen.models.HomeScreenBlocksViewModel;
import com.mirotra.customer.core.homescreen.network.dto.HomeScreenListDto;

import containers.ContainerType;

import java.util.Iterator;
import java.util.List;

import androidx.compose.ui.graphics.ImageBitmap;
import r0.Color;
import r0.ColorFilter;

import w.ImageKt;

/**
 * Holds no instance state; everything that must persist between compositions lives in slots
 * remembered by the composer passed to the composable.
 */
public final class HomeScreenTypeQrViewKt {
    /**
     * Emits UI into the given composer instead of returning a value. The changed word comes from
     * the caller's Compose runtime and is forwarded both to tracing and to the restart lambda
     * registered at the end. The layout is one outer box; inside it is either a lone clickable
     * card or a row with a smaller card and a spacer. The conditional sheet is emitted before the
     * box.
     */
    public static final void HomeScreenTypeQrView(final HomeScreenBlocksViewModel viewModel, androidx.compose.runtime.Composer composer, final int changed) {
        // A null viewModel throws here, before any group is opened, so the composer is not left
        // holding an unclosed restart group.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        // Opens the restart group that endRestartGroup closes at the very end. The scope returned
        // there is what lets the runtime re-run only this function when a state it read changes.
        androidx.compose.runtime.Composer composerStartRestartGroup = composer.startRestartGroup(1910133488);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(1910133488, changed, -1, "com.mirotra.customer.core.homescreen.view.HomeScreenTypeQrView (HomeScreenTypeQrView.kt:47)");
        }
        // first entry of the screen list that is a small QR container
        Iterator<HomeScreenListDto> it = getScreenList(androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(viewModel.getScreenList(), kotlin.collections.CollectionsKt.emptyList(), composerStartRestartGroup, 56)).iterator();
        HomeScreenListDto homeScreenListDtoFind;
        // This is a linear search that stops at the first match. An entry with a null
        // containerType is passed over by the null guard rather than unboxed. For example, with
        // entries typed null, then some other id, then the small-QR id, the first two are skipped
        // and the loop breaks on the third. An empty list leaves the result null, and so does the
        // state's starting value, which is the empty list handed to observeAsState before the
        // LiveData first emits.
        while (true) {
            if (!it.hasNext()) {
                homeScreenListDtoFind = null;
                break;
            }
            homeScreenListDtoFind = it.next();
            HomeScreenListDto homeScreenListDto = homeScreenListDtoFind;
            Integer num = homeScreenListDto.containerType;
            ContainerType containerType = ContainerType.TYPE_SMALL_QR;
            if (num != null && num.intValue() == containerType.getContainerId()) {
                break;
            }
        }
        // Only whether this is null is used further down; none of the entry's fields are read. It
        // therefore acts purely as the switch between the two card layouts.
        HomeScreenListDto homeScreenListDto2 = homeScreenListDtoFind;
        composerStartRestartGroup.startReplaceGroup(1988212105);
        Object objRememberedValue = composerStartRestartGroup.rememberedValue();
        androidx.compose.runtime.Composer.Companion companion = androidx.compose.runtime.Composer.Companion;
        // The Boolean holder is built once from Boolean.FALSE and stored in this slot. Later
        // compositions get the same MutableState back, so the sheet flag survives recomposition
        // and every callback below closes over this one instance.
        if (objRememberedValue == companion.getEmpty()) {
            objRememberedValue = SnapshotStateKt.i(Boolean.FALSE, null, 2, null);
            composerStartRestartGroup.updateRememberedValue(objRememberedValue);
        }
        MutableState mutableState = (MutableState) objRememberedValue;
        composerStartRestartGroup.endReplaceGroup();
        // This is the QR code text state, built from viewModel.getQrCode() with "" passed as its
        // starting value. The sheet check below treats that "" the same as a null code.
        State collectAsState = SnapshotStateKt.a(viewModel.getQrCode(), "", null, composerStartRestartGroup, 56, 2);
        // This is the QR bitmap state. It is read only inside the two card content lambdas,
        // through readQrPainter, and not in this outer body.
        State collectAsState2 = SnapshotStateKt.b(viewModel.getQrPainter(), null, composerStartRestartGroup, 8, 1);
        // The sheet state is remembered on every pass, not just while the sheet shows. That way
        // its slot position never depends on the flag, and the same state object is kept between
        // openings. The true argument is Material3's skipPartiallyExpanded, so the sheet has no
        // half-open resting stop.
        SheetState modalBottomSheetState = androidx.compose.material3.ModalBottomSheetKt.rememberModalBottomSheetState(true, null, composerStartRestartGroup, 6, 2);
        // This group wraps the whole conditional sheet and is closed after the if. The slot table
        // therefore stays balanced whether or not the sheet was composed this pass.
        composerStartRestartGroup.startReplaceGroup(1988220481);
        String qrCode;
        // The sheet needs both the flag and a non-empty code. For example, a tap while the code is
        // still "" sets the flag but shows nothing, and the flag stays true. When a non-empty code
        // arrives later, the value read here changes, this function recomposes, and the sheet
        // opens with no second tap.
        if (isSheetVisible(mutableState) && (qrCode = getQrCode(collectAsState)) != null && qrCode.length() > 0) {
            // The same color resource id is used for the sheet, the outer box and both cards, so
            // changing that one resource recolors all four.
            long sheetColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131099689, composerStartRestartGroup, 6);
            androidx.compose.ui.Modifier sheetModifier = C.SizeKt.b(androidx.compose.ui.Modifier.Companion, 0.85F);
            composerStartRestartGroup.startReplaceGroup(1988223742);
            // The dismiss callback is created once and reused. The sheet therefore receives the
            // same Function0 instance on every recomposition, instead of a new object that would
            // count as a changed argument.
            Object objRememberedValue2 = composerStartRestartGroup.rememberedValue();
            if (objRememberedValue2 == companion.getEmpty()) {
                // Clears the shared flag. On the next recomposition the condition above fails, and
                // the sheet and its content leave the composition.
                final class HideSheet extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                    @Override
                    public Object invoke() {
                        hideSheet();
                        return kotlin.Unit.INSTANCE;
                    }

                    public final void hideSheet() {
                        HomeScreenTypeQrViewKt.updateSheetVisible(mutableState, false);
                    }

                    HideSheet() {
                        super(0);
                    }
                }
                objRememberedValue2 = new HideSheet();
                composerStartRestartGroup.updateRememberedValue(objRememberedValue2);
            }
            kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) objRememberedValue2;
            composerStartRestartGroup.endReplaceGroup();
            // This is the composable body of the sheet: a Function3 over the sheet's ColumnScope,
            // its composer and its changed bits. The Object overload below unboxes the arguments
            // and returns Unit, as the Function3 interface requires.
            final class SheetContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
                SheetContent() {
                    super(3);
                }

                public final void invoke(androidx.compose.foundation.layout.ColumnScope sheetScope, androidx.compose.runtime.Composer sheetComposer, int sheetChanged) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sheetScope, "$this$ModalBottomSheet");
                    // When the changed bits match the runtime's unchanged pattern and the composer
                    // allows skipping, the body is skipped. The nodes from the previous pass are
                    // then kept as they are.
                    if ((sheetChanged & 0x51) == 16 && sheetComposer.getSkipping()) {
                        sheetComposer.skipToGroupEnd();
                        return;
                    }
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(1402825464, sheetChanged, -1,
                                "com.mirotra.customer.core.homescreen.view.HomeScreenTypeQrView.<anonymous> (HomeScreenTypeQrView.kt:64)");
                    }
                    // Only null is checked here. The empty string was already filtered by the
                    // outer condition before this body could be composed.
                    String code = HomeScreenTypeQrViewKt.readQrCode(collectAsState);
                    if (code != null) {
                        sheetComposer.startReplaceGroup(2068822876);
                        // This second close callback is remembered in the sheet's own composer and
                        // closes over the same flag as onDismiss. Either path therefore hides the
                        // sheet by the same write.
                        Object dismissAction = sheetComposer.rememberedValue();
                        if (dismissAction == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            final class DismissSheet extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                                @Override
                                public Object invoke() {
                                    dismissSheet();
                                    return kotlin.Unit.INSTANCE;
                                }

                                public final void dismissSheet() {
                                    HomeScreenTypeQrViewKt.updateSheetVisible(mutableState, false);
                                }

                                DismissSheet() {
                                    super(0);
                                }
                            }
                            dismissAction = new DismissSheet();
                            sheetComposer.updateRememberedValue(dismissAction);
                        }
                        kotlin.jvm.functions.Function0 onClose = (kotlin.jvm.functions.Function0) dismissAction;
                        sheetComposer.endReplaceGroup();
                        // QrCodeSheet gets the code text and the remembered close action. When
                        // invoked, that action clears the same flag the sheet's dismiss callback
                        // clears.
                        QrCodeSheetKt.QrCodeSheet(code, onClose, sheetComposer, 48);
                    }
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object scope, Object composerArg, Object changedArg) {
                    invoke((androidx.compose.foundation.layout.ColumnScope) scope, (androidx.compose.runtime.Composer) composerArg, ((Number) changedArg).intValue());
                    return kotlin.Unit.INSTANCE;
                }
            }
            // The content lambda is registered under key 1402825464, the same id its trace event
            // uses. The key identifies this lambda's group across recompositions, so it must stay
            // unique and stable at this call site.
            androidx.compose.runtime.internal.ComposableLambda sheetContent = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1402825464, true, new SheetContent(), composerStartRestartGroup, 54);
            // ModalBottomSheetKt.a receives the remembered dismiss callback, the sheet modifier,
            // the remembered sheet state, the shared color and the content lambda. It is reached
            // only when the flag and the code check both pass.
            ModalBottomSheetKt.a(onDismiss, sheetModifier, modalBottomSheetState, 0.0F, null, sheetColor, 0L, 0.0F, 0L, null, null, null, sheetContent, composerStartRestartGroup, 54, 384, 4056);
        }
        composerStartRestartGroup.endReplaceGroup();
        androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
        androidx.compose.ui.Modifier paddedModifier = C.PaddingKt.k(modifierCompanion, d1.Dp.l(12), 0.0F, 2, null);
        long jColorResource = androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131099689, composerStartRestartGroup, 6);
        androidx.compose.ui.Alignment.Companion alignmentCompanion = androidx.compose.ui.Alignment.Companion;
        // The outer box uses a top-start policy. Its node is built by the same sequence every
        // layout node in this function follows: take the key hash and local map, materialize the
        // modifier, then create or reuse the node. After that, the policy, locals, hash and
        // modifier are pushed onto the node through the Updater.
        MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignmentCompanion.getTopStart(), false);
        int currentCompositeKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
        CompositionLocalMap compositionLocalMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier boxModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composerStartRestartGroup, w.BackgroundKt.b(paddedModifier, jColorResource, null, 2, null));
        androidx.compose.ui.node.ComposeUiNode.Companion composeUiNode = androidx.compose.ui.node.ComposeUiNode.Companion;
        kotlin.jvm.functions.Function0 constructor = composeUiNode.getConstructor();
        // A node can only be emitted while the composer has an applier. Without one,
        // invalidApplier is called before any node work starts.
        if (composerStartRestartGroup.getApplier() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        composerStartRestartGroup.startReusableNode();
        // On the first composition, the node is created from the ComposeUiNode constructor. On
        // later passes the node already at this slot is reused, so its state and layout carry
        // over.
        if (composerStartRestartGroup.getInserting()) {
            composerStartRestartGroup.createNode(constructor);
        } else {
            composerStartRestartGroup.useNode();
        }
        androidx.compose.runtime.Composer composerConstructor = Updater.a(composerStartRestartGroup);
        Updater.b(composerConstructor, measurePolicy, composeUiNode.getSetMeasurePolicy());
        Updater.b(composerConstructor, compositionLocalMap, composeUiNode.getSetResolvedCompositionLocals());
        kotlin.jvm.functions.Function2 setCompositeKeyHash = composeUiNode.getSetCompositeKeyHash();
        // The key hash is stored and applied only when the node is new or the remembered hash
        // differs. An unchanged hash therefore costs no node update.
        if (composerConstructor.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerConstructor.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
            composerConstructor.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
            composerConstructor.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
        }
        Updater.b(composerConstructor, boxModifier, composeUiNode.getSetModifier());
        androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
        // When no small-QR entry was found, including while the list is still empty, this branch
        // emits one card. A found entry takes the else branch and builds the row layout. The two
        // branches use different replace-group keys, so switching between them drops one subtree
        // and builds the other fresh rather than reusing its slots.
        if (homeScreenListDto2 == null) {
            composerStartRestartGroup.startReplaceGroup(890789548);
            androidx.compose.ui.Modifier placeholderModifier = C.SizeKt.h(ModifierExtensionsKt.customShadow(C.SizeKt.g(modifierCompanion, 0.0F, 1, null), 0L, 0.0F, 0.0F, 0.0F, 0.0F, composerStartRestartGroup, 6, 31), d1.Dp.l(200));
            composerStartRestartGroup.startReplaceGroup(-663996420);
            // The click callback is remembered inside this branch's own group, so the row branch
            // keeps a separate instance under its own key.
            Object objRememberedValue2 = composerStartRestartGroup.rememberedValue();
            if (objRememberedValue2 == companion.getEmpty()) {
                // Sets the shared flag. Whether a sheet actually appears still depends on the code
                // check made before the outer box.
                final class ShowSheet extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                    @Override
                    public Object invoke() {
                        showSheet();
                        return kotlin.Unit.INSTANCE;
                    }

                    public final void showSheet() {
                        HomeScreenTypeQrViewKt.updateSheetVisible(mutableState, true);
                    }

                    ShowSheet() {
                        super(0);
                    }
                }
                objRememberedValue2 = new ShowSheet();
                composerStartRestartGroup.updateRememberedValue(objRememberedValue2);
            }
            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) objRememberedValue2;
            composerStartRestartGroup.endReplaceGroup();
            // The click handler is added last, on top of the sized and shadowed modifier. A tap
            // anywhere on the card therefore only writes the flag.
            androidx.compose.ui.Modifier cardModifier = w.ClickableKt.d(placeholderModifier, false, null, null, onClick, 7, null);
            float fDp = d1.Dp.l(0);
            long jColorResource2 = androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131099689, composerStartRestartGroup, 6);
            // This is the card body: a centered box which, once the bitmap state holds a value,
            // nests a second box with the QR image. With a null bitmap, the centered box is still
            // emitted, only empty.
            final class LargeQrCardContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((androidx.compose.runtime.Composer) composerArg, ((Number) changedArg).intValue());
                    return kotlin.Unit.INSTANCE;
                }

                public final void invoke(androidx.compose.runtime.Composer cardComposer, int cardChanged) {
                    // Uses the same skip rule as the sheet body, with this lambda's own mask. When
                    // it skips, the box and image from the last pass stay untouched.
                    if ((cardChanged & 0xb) == 2 && cardComposer.getSkipping()) {
                        cardComposer.skipToGroupEnd();
                        return;
                    }
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(2041538668, cardChanged, -1,
                                "com.mirotra.customer.core.homescreen.view.HomeScreenTypeQrView.<anonymous>.<anonymous> (HomeScreenTypeQrView.kt:83)");
                    }
                    androidx.compose.ui.Modifier.Companion innerModifierCompanion = androidx.compose.ui.Modifier.Companion;
                    androidx.compose.ui.Modifier fillModifier = C.SizeKt.e(innerModifierCompanion, 0.0F, 1, null);
                    androidx.compose.ui.Alignment.Companion innerAlignmentCompanion = androidx.compose.ui.Alignment.Companion;
                    androidx.compose.ui.Alignment center = innerAlignmentCompanion.getCenter();
                    MeasurePolicy outerBoxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                    int outerBoxKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(cardComposer, 0);
                    CompositionLocalMap outerBoxLocalMap = cardComposer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier outerBoxModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(cardComposer, fillModifier);
                    androidx.compose.ui.node.ComposeUiNode.Companion innerUiNode = androidx.compose.ui.node.ComposeUiNode.Companion;
                    kotlin.jvm.functions.Function0 outerBoxConstructor = innerUiNode.getConstructor();
                    if (cardComposer.getApplier() == null) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                    }
                    cardComposer.startReusableNode();
                    if (cardComposer.getInserting()) {
                        cardComposer.createNode(outerBoxConstructor);
                    } else {
                        cardComposer.useNode();
                    }
                    androidx.compose.runtime.Composer outerBoxUpdater = Updater.a(cardComposer);
                    Updater.b(outerBoxUpdater, outerBoxPolicy, innerUiNode.getSetMeasurePolicy());
                    Updater.b(outerBoxUpdater, outerBoxLocalMap, innerUiNode.getSetResolvedCompositionLocals());
                    kotlin.jvm.functions.Function2 outerBoxSetKeyHash = innerUiNode.getSetCompositeKeyHash();
                    if (outerBoxUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(outerBoxUpdater.rememberedValue(), Integer.valueOf(outerBoxKeyHash))) {
                        outerBoxUpdater.updateRememberedValue(Integer.valueOf(outerBoxKeyHash));
                        outerBoxUpdater.apply(Integer.valueOf(outerBoxKeyHash), outerBoxSetKeyHash);
                    }
                    Updater.b(outerBoxUpdater, outerBoxModifier, innerUiNode.getSetModifier());
                    androidx.compose.foundation.layout.BoxScopeInstance outerBoxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
                    // The bitmap is read inside this lambda rather than in the outer function.
                    // Bitmap changes are therefore tracked against this content's own restart
                    // scope.
                    ImageBitmap qrBitmap = HomeScreenTypeQrViewKt.readQrPainter(collectAsState2);
                    // This group wraps the conditional image box. It ends after the if, so the
                    // slot table lines up whether or not the bitmap was present.
                    cardComposer.startReplaceGroup(-1562161163);
                    if (qrBitmap != null) {
                        Color.Companion colorCompanion = Color.b;
                        androidx.compose.ui.Modifier whiteBackground = w.BackgroundKt.b(innerModifierCompanion, colorCompanion.h(), null, 2, null);
                        MeasurePolicy qrBoxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(innerAlignmentCompanion.getTopStart(), false);
                        int qrBoxKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(cardComposer, 0);
                        CompositionLocalMap qrBoxLocalMap = cardComposer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier qrBoxModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(cardComposer, whiteBackground);
                        kotlin.jvm.functions.Function0 qrBoxConstructor = innerUiNode.getConstructor();
                        if (cardComposer.getApplier() == null) {
                            androidx.compose.runtime.ComposablesKt.invalidApplier();
                        }
                        cardComposer.startReusableNode();
                        if (cardComposer.getInserting()) {
                            cardComposer.createNode(qrBoxConstructor);
                        } else {
                            cardComposer.useNode();
                        }
                        androidx.compose.runtime.Composer qrBoxUpdater = Updater.a(cardComposer);
                        Updater.b(qrBoxUpdater, qrBoxPolicy, innerUiNode.getSetMeasurePolicy());
                        Updater.b(qrBoxUpdater, qrBoxLocalMap, innerUiNode.getSetResolvedCompositionLocals());
                        kotlin.jvm.functions.Function2 qrBoxSetKeyHash = innerUiNode.getSetCompositeKeyHash();
                        if (qrBoxUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(qrBoxUpdater.rememberedValue(), Integer.valueOf(qrBoxKeyHash))) {
                            qrBoxUpdater.updateRememberedValue(Integer.valueOf(qrBoxKeyHash));
                            qrBoxUpdater.apply(Integer.valueOf(qrBoxKeyHash), qrBoxSetKeyHash);
                        }
                        Updater.b(qrBoxUpdater, qrBoxModifier, innerUiNode.getSetModifier());
                        // The image receives the literal "qr" with its painter. Unlike the small
                        // card's image, it also gets a filter argument built through ColorFilter,
                        // where the small one passes null.
                        ImageKt.a(w0.BitmapPainter.a(qrBitmap, 0L, 0L, 6, null), "qr",
                                C.SizeKt.o(innerModifierCompanion, d1.Dp.l(168)), null, null, 0.0F,
                                ColorFilter.Companion.b(ColorFilter.b, colorCompanion.a(), 0, 2, null), cardComposer, 1573304, 56);
                        // Closes the inner image box inside the if, matching its start there. The
                        // outer centered box is closed only after the replace group ends.
                        cardComposer.endNode();
                    }
                    cardComposer.endReplaceGroup();
                    cardComposer.endNode();
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                }

                LargeQrCardContent() {
                    super(2);
                }
            }
            // The card gets the clickable modifier, the shared color and the content lambda
            // registered under key 2041538668. That key matches the lambda's trace id and
            // identifies its group between passes.
            P.CardKt.a(cardModifier, null, jColorResource2, 0L, null, fDp, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(2041538668, true, new LargeQrCardContent(), composerStartRestartGroup, 54), composerStartRestartGroup, 1769472, 26);
            composerStartRestartGroup.endReplaceGroup();
        } else {
            composerStartRestartGroup.startReplaceGroup(891978646);
            androidx.compose.ui.Modifier fillWidthModifier = C.SizeKt.g(modifierCompanion, 0.0F, 1, null);
            androidx.compose.ui.Alignment.Vertical verticalAlignment = alignmentCompanion.getCenterVertically();
            // The row's children are centered vertically. The row node is created and configured
            // by the same steps as the outer box.
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(C.Arrangement.INSTANCE.f(), verticalAlignment, composerStartRestartGroup, 48);
            int currentCompositeKeyHash2 = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
            CompositionLocalMap compositionLocalMap2 = composerStartRestartGroup.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier rowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composerStartRestartGroup, fillWidthModifier);
            kotlin.jvm.functions.Function0 constructor2 = composeUiNode.getConstructor();
            if (composerStartRestartGroup.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor2);
            } else {
                composerStartRestartGroup.useNode();
            }
            androidx.compose.runtime.Composer composerConstructor2 = Updater.a(composerStartRestartGroup);
            Updater.b(composerConstructor2, rowMeasurePolicy, composeUiNode.getSetMeasurePolicy());
            Updater.b(composerConstructor2, compositionLocalMap2, composeUiNode.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 setCompositeKeyHash2 = composeUiNode.getSetCompositeKeyHash();
            if (composerConstructor2.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerConstructor2.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
                composerConstructor2.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash2));
                composerConstructor2.apply(Integer.valueOf(currentCompositeKeyHash2), setCompositeKeyHash2);
            }
            Updater.b(composerConstructor2, rowModifier, composeUiNode.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // The card's modifier chain is built from the row scope with 1.0F, then 94 passed
            // through d1.Dp.l, then customShadow. The click handling is appended last as
            // cardModifier.
            androidx.compose.ui.Modifier weightedModifier = C.SizeKt.h(C.RowScopeKt.c(rowScope, modifierCompanion, 1.0F, false, 2, null),
                    d1.Dp.l(94));
            androidx.compose.ui.Modifier shadowModifier = ModifierExtensionsKt.customShadow(weightedModifier, 0L, 0.0F, 0.0F, 0.0F, 0.0F, composerStartRestartGroup, 0, 31);
            composerStartRestartGroup.startReplaceGroup(2068879515);
            // This is a separate ShowSheet instance, remembered under this branch's own group. It
            // writes the same flag as the other branch's callback, so both layouts open the same
            // sheet.
            Object objRememberedValue3 = composerStartRestartGroup.rememberedValue();
            if (objRememberedValue3 == companion.getEmpty()) {
                final class ShowSheet extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                    @Override
                    public Object invoke() {
                        showSheet();
                        return kotlin.Unit.INSTANCE;
                    }

                    public final void showSheet() {
                        HomeScreenTypeQrViewKt.updateSheetVisible(mutableState, true);
                    }

                    ShowSheet() {
                        super(0);
                    }
                }
                objRememberedValue3 = new ShowSheet();
                composerStartRestartGroup.updateRememberedValue(objRememberedValue3);
            }
            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) objRememberedValue3;
            composerStartRestartGroup.endReplaceGroup();
            androidx.compose.ui.Modifier cardModifier = w.ClickableKt.d(shadowModifier, false, null, null, onClick, 7, null);
            float fDp2 = d1.Dp.l(0);
            // This is the card body: a centered box holding a column. From top to bottom, the
            // column contains the QR image on a white-backed surface (only when a bitmap is
            // present), a spacer, and a title from a string resource at 16 sp with font weight
            // 500.
            final class SmallQrCardContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((androidx.compose.runtime.Composer) composerArg, ((Number) changedArg).intValue());
                    return kotlin.Unit.INSTANCE;
                }

                public final void invoke(androidx.compose.runtime.Composer cardComposer, int cardChanged) {
                    if ((cardChanged & 0xb) == 2 && cardComposer.getSkipping()) {
                        cardComposer.skipToGroupEnd();
                        return;
                    }
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(-494152161, cardChanged, -1,
                                "com.mirotra.customer.core.homescreen.view.HomeScreenTypeQrView.<anonymous>.<anonymous>.<anonymous> (HomeScreenTypeQrView.kt:117)");
                    }
                    androidx.compose.ui.Alignment.Companion innerAlignmentCompanion = androidx.compose.ui.Alignment.Companion;
                    androidx.compose.ui.Alignment center = innerAlignmentCompanion.getCenter();
                    androidx.compose.ui.Modifier.Companion innerModifierCompanion = androidx.compose.ui.Modifier.Companion;
                    MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                    int boxKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(cardComposer, 0);
                    CompositionLocalMap boxLocalMap = cardComposer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier innerBoxModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(cardComposer, innerModifierCompanion);
                    androidx.compose.ui.node.ComposeUiNode.Companion innerUiNode = androidx.compose.ui.node.ComposeUiNode.Companion;
                    kotlin.jvm.functions.Function0 boxConstructor = innerUiNode.getConstructor();
                    if (cardComposer.getApplier() == null) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                    }
                    cardComposer.startReusableNode();
                    if (cardComposer.getInserting()) {
                        cardComposer.createNode(boxConstructor);
                    } else {
                        cardComposer.useNode();
                    }
                    androidx.compose.runtime.Composer boxUpdater = Updater.a(cardComposer);
                    Updater.b(boxUpdater, boxPolicy, innerUiNode.getSetMeasurePolicy());
                    Updater.b(boxUpdater, boxLocalMap, innerUiNode.getSetResolvedCompositionLocals());
                    kotlin.jvm.functions.Function2 boxSetKeyHash = innerUiNode.getSetCompositeKeyHash();
                    if (boxUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(boxUpdater.rememberedValue(), Integer.valueOf(boxKeyHash))) {
                        boxUpdater.updateRememberedValue(Integer.valueOf(boxKeyHash));
                        boxUpdater.apply(Integer.valueOf(boxKeyHash), boxSetKeyHash);
                    }
                    Updater.b(boxUpdater, innerBoxModifier, innerUiNode.getSetModifier());
                    androidx.compose.foundation.layout.BoxScopeInstance innerBoxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
                    androidx.compose.ui.Alignment.Horizontal horizontalAlignment = innerAlignmentCompanion.getCenterHorizontally();
                    // Column children are centered horizontally. This second node nests inside the
                    // box opened just above and must be closed before that box is closed.
                    MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(C.Arrangement.INSTANCE.g(), horizontalAlignment, cardComposer, 48);
                    int columnKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(cardComposer, 0);
                    CompositionLocalMap columnLocalMap = cardComposer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(cardComposer, innerModifierCompanion);
                    kotlin.jvm.functions.Function0 columnConstructor = innerUiNode.getConstructor();
                    if (cardComposer.getApplier() == null) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                    }
                    cardComposer.startReusableNode();
                    if (cardComposer.getInserting()) {
                        cardComposer.createNode(columnConstructor);
                    } else {
                        cardComposer.useNode();
                    }
                    androidx.compose.runtime.Composer columnUpdater = Updater.a(cardComposer);
                    Updater.b(columnUpdater, columnPolicy, innerUiNode.getSetMeasurePolicy());
                    Updater.b(columnUpdater, columnLocalMap, innerUiNode.getSetResolvedCompositionLocals());
                    kotlin.jvm.functions.Function2 columnSetKeyHash = innerUiNode.getSetCompositeKeyHash();
                    if (columnUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(columnUpdater.rememberedValue(), Integer.valueOf(columnKeyHash))) {
                        columnUpdater.updateRememberedValue(Integer.valueOf(columnKeyHash));
                        columnUpdater.apply(Integer.valueOf(columnKeyHash), columnSetKeyHash);
                    }
                    Updater.b(columnUpdater, columnModifier, innerUiNode.getSetModifier());
                    androidx.compose.foundation.layout.ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
                    // As in the other card, the bitmap is read inside this content lambda. A null
                    // value skips only the surface and image, so the spacer and title still appear
                    // without an image.
                    ImageBitmap qrBitmap = HomeScreenTypeQrViewKt.readQrPainter(collectAsState2);
                    cardComposer.startReplaceGroup(1372574144);
                    if (qrBitmap != null) {
                        // This is the surface's content lambda. It captures qrBitmap from the
                        // enclosing body and draws it with no filter argument.
                        final class QrImage extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                            @Override
                            public Object invoke(Object composerArg, Object changedArg) {
                                invoke((androidx.compose.runtime.Composer) composerArg, ((Number) changedArg).intValue());
                                return kotlin.Unit.INSTANCE;
                            }

                            public final void invoke(androidx.compose.runtime.Composer imageComposer, int imageChanged) {
                                if ((imageChanged & 0xb) == 2 && imageComposer.getSkipping()) {
                                    imageComposer.skipToGroupEnd();
                                    return;
                                }
                                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                                    androidx.compose.runtime.ComposerKt.traceEventStart(55315906, imageChanged, -1,
                                            "com.mirotra.customer.core.homescreen.view.HomeScreenTypeQrView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreenTypeQrView.kt:126)");
                                }
                                ImageKt.a(w0.BitmapPainter.a(qrBitmap, 0L, 0L, 6, null), "qr",
                                        C.SizeKt.o(androidx.compose.ui.Modifier.Companion, d1.Dp.l(30)), null, null, 0.0F,
                                        null, imageComposer, 440, 120);
                                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                                    androidx.compose.runtime.ComposerKt.traceEventEnd();
                                }
                            }

                            QrImage() {
                                super(2);
                            }
                        }
                        long white = Color.b.h();
                        // The surface and the image inside it both get 30 through C.SizeKt.o. The
                        // surface content is registered under key 55315906, matching its trace id.
                        SurfaceKt.a(C.SizeKt.o(innerModifierCompanion, d1.Dp.l(30)), null, white, 0L, null, 0.0F,
                                (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(55315906, true, new QrImage(), cardComposer, 54), cardComposer, 1573254, 58);
                    }
                    cardComposer.endReplaceGroup();
                    androidx.compose.foundation.layout.SpacerKt.Spacer(C.SizeKt.h(innerModifierCompanion, d1.Dp.l(4)), cardComposer, 6);
                    // The title comes from an app string resource and is colored by a different
                    // color resource id than the card background.
                    String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(2131953259, cardComposer, 6);
                    long fontSize = androidx.compose.ui.unit.TextUnitKt.getSp(16);
                    TextKt.b(title, null, androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100940, cardComposer, 6), fontSize, null, new androidx.compose.ui.text.font.FontWeight(500), null, 0L, null,
                            b1.TextAlign.h(b1.TextAlign.b.a()), 0L, 0, false, 0, 0, null, null, cardComposer, 199680, 0, 130514);
                    // The two endNode calls close the column and then the box, in the reverse
                    // order of their starts. Swapping or dropping one would unbalance the node
                    // tree.
                    cardComposer.endNode();
                    cardComposer.endNode();
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                }

                SmallQrCardContent() {
                    super(2);
                }
            }
            // The card is the row's first child and gets the shared color and the content lambda
            // registered under key -494152161.
            P.CardKt.a(cardModifier, null, androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131099689, composerStartRestartGroup, 6), 0L, null, fDp2, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-494152161, true, new SmallQrCardContent(), composerStartRestartGroup, 54),
                    composerStartRestartGroup, 1769472, 26);
            // The spacer after the card is the row's second child and takes the same row-scope
            // call as the card, but with 2.0F instead of 1.0F.
            androidx.compose.foundation.layout.SpacerKt.Spacer(C.RowScopeKt.c(rowScope, modifierCompanion, 2.0F, false, 2, null), composerStartRestartGroup, 0);
            // Closes the row node opened in this branch, before its replace group ends.
            composerStartRestartGroup.endNode();
            composerStartRestartGroup.endReplaceGroup();
        }
        // Closes the outer box. Each branch leaves exactly this node open at its end, so one
        // endNode serves both.
        composerStartRestartGroup.endNode();
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        // A non-null scope means the runtime may need to re-run this function later. The lambda
        // registered here does that with the same viewModel.
        ScopeUpdateScope endRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final class Recompose extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((androidx.compose.runtime.Composer) composerArg, ((Number) changedArg).intValue());
                    return kotlin.Unit.INSTANCE;
                }

                /**
                 * Re-enters the composable with the captured viewModel and the original changed
                 * bits, passed through updateChangedFlags with the low bit set, in the form the
                 * Compose restart contract uses.
                 */
                public final void invoke(androidx.compose.runtime.Composer recomposer, int recomposeChanged) {
                    HomeScreenTypeQrViewKt.HomeScreenTypeQrView(viewModel, recomposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                Recompose() {
                    super(2);
                }
            }
            endRestartGroup.updateScope(new Recompose());
        }
    }

    /**
     * This is an unchecked cast of the observed LiveData value. Since observeAsState was given an
     * empty list, the value is a list rather than null before the first emission.
     */
    private static final List<HomeScreenListDto> getScreenList(State state) {
        return (List) state.getValue();
    }

    /**
     * Unboxes the stored Boolean. The holder starts from Boolean.FALSE, and setSheetVisible only
     * ever stores true or false.
     */
    private static final boolean isSheetVisible(MutableState mutableState) {
        return (Boolean) mutableState.getValue();
    }

    /**
     * Writing to the MutableState is what schedules recomposition of every reader. This is how a
     * tap or a dismiss ends up showing or hiding the sheet.
     */
    private static final void setSheetVisible(MutableState mutableState, boolean z2) {
        mutableState.setValue(z2);
    }

    /**
     * An unchecked cast of the code state. Callers handle null, and the sheet condition also
     * rejects the empty starting value.
     */
    private static final String getQrCode(State state) {
        return (String) state.getValue();
    }

    /**
     * Returns the bitmap or null. Both card bodies treat null as nothing to draw and skip their
     * image nodes.
     */
    private static final ImageBitmap getQrPainter(State state) {
        return (ImageBitmap) state.getValue();
    }

    /**
     * This is the entry point the click and dismiss lambda classes call to write the flag. It
     * delegates to setSheetVisible.
     */
    public static final void updateSheetVisible(MutableState mutableState, boolean visible) {
        setSheetVisible(mutableState, visible);
    }

    /**
     * Called from the sheet body to read the code. It delegates to getQrCode with the same State
     * the outer check reads.
     */
    public static final String readQrCode(State state) {
        return getQrCode(state);
    }

    /**
     * Called from both card bodies to read the bitmap. It delegates to getQrPainter, so both
     * layouts observe the one bitmap state.
     */
    public static final ImageBitmap readQrPainter(State state) {
        return getQrPainter(state);
    }
}
