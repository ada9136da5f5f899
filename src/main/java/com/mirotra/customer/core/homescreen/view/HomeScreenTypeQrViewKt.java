package com.mirotra.customer.core.homescreen.view;

import C.I_2;
import C.K_2;
import C.L_2;

import H0.F_2;

import P.M0_2;
import P.W0_2;

import U.O_2;
import U.f0_2;

import W.A0_2;
import W.G_2;
import W.N1_2;
import W.Z0_2;
import W.a2_2;
import W.e2_2;
import W.t1_2;

import com.mirotra.customer.core.common.helpers.ModifierExtensionsKt;
import com.mirotra.customer.core.homescreen.models.HomeScreenListViewModel2;
import com.mirotra.customer.core.homescreen.network.dto.HomeScreenListDto;

import containers.ContainerType;

import java.util.Iterator;
import java.util.List;

import r0.F0_2;
import r0.r0_2;
import r0.s0_2;

import w.E_2;

public final class HomeScreenTypeQrViewKt {
    public static final void HomeScreenTypeQrView(final HomeScreenListViewModel2 viewModel, W.k_2 composer, final int changed) {
        na.p_2.h(viewModel, "viewModel");
        W.k_2 composerStartRestartGroup = composer.q(1910133488);
        if (W.u_2.L()) {
            W.u_2.U(1910133488, changed, -1, "com.mirotra.customer.core.homescreen.view.HomeScreenTypeQrView (HomeScreenTypeQrView.kt:47)");
        }
        // first entry of the screen list that is a small QR container
        Iterator<HomeScreenListDto> it = getScreenList(f0.c_2.d(viewModel.getScreenList(), ba.r_2.n(), composerStartRestartGroup, 56)).iterator();
        HomeScreenListDto homeScreenListDtoFind;
        while (true) {
            if (!it.hasNext()) {
                homeScreenListDtoFind = null;
                break;
            }
            homeScreenListDtoFind = it.next();
            HomeScreenListDto homeScreenListDto = homeScreenListDtoFind;
            Integer num = homeScreenListDto.containerType;
            ContainerType containerType = ContainerType.TYPE_SMALL_QR;
            // Uses an explicit null check before unboxing, because containerType is an Integer and
            // may be missing in the list data.
            if (num != null && num.intValue() == containerType.getContainerId()) {
                break;
            }
        }
        HomeScreenListDto homeScreenListDto2 = homeScreenListDtoFind;
        composerStartRestartGroup.X(1988212105);
        Object objRememberedValue = composerStartRestartGroup.f();
        W.k_2.a_2 companion = W.k_2.a;
        // The visibility flag is created only on the first pass and then reused. Every later pass
        // reads the same object, so the value set by the click and dismiss handlers survives
        // recomposition. It starts as false, so the sheet is closed at first.
        if (objRememberedValue == companion.a()) {
            objRememberedValue = N1_2.i(Boolean.FALSE, null, 2, null);
            composerStartRestartGroup.N(objRememberedValue);
        }
        A0_2 mutableState = (A0_2) objRememberedValue;
        composerStartRestartGroup.L();
        // The QR code starts as the empty string until the flow emits. Because of the length check
        // below, the sheet cannot open before a real code arrives, even if the flag is already
        // true.
        a2_2 collectAsState = N1_2.a(viewModel.getQrCode(), "", null, composerStartRestartGroup, 56, 2);
        // The painter starts as null, and both cards leave out the image until it is non-null. The
        // card frame and title still show without it.
        a2_2 collectAsState2 = N1_2.b(viewModel.getQrPainter(), null, composerStartRestartGroup, 8, 1);
        f0_2 modalBottomSheetState = O_2.n(true, null, composerStartRestartGroup, 6, 2);
        composerStartRestartGroup.X(1988220481);
        String qrCode;
        // The sheet is drawn only when all three hold: the flag is true, the code is non-null, and
        // the code is non-empty. If the code becomes empty while the flag is true, the sheet
        // disappears but the flag stays true, so it comes back as soon as a code arrives again.
        if (isSheetVisible(mutableState) && (qrCode = getQrCode(collectAsState)) != null && qrCode.length() > 0) {
            long sheetColor = M0.b_2.a(2131099689, composerStartRestartGroup, 6);
            // The sheet is given 0.85 of the available height.
            androidx.compose.ui.e_2 sheetModifier = androidx.compose.foundation.layout.t_2.b(androidx.compose.ui.e_2.a_5, 0.85F);
            composerStartRestartGroup.X(1988223742);
            Object objRememberedValue2 = composerStartRestartGroup.f();
            // The dismiss handler is created once and reused, so the sheet gets the same instance
            // on every pass. It only clears the visibility flag.
            if (objRememberedValue2 == companion.a()) {
                final class HideSheet extends na.q_2 implements ma.a_2 {
                    @Override
                    public Object invoke() {
                        hideSheet();
                        return aa.w_2.a;
                    }

                    public final void hideSheet() {
                        HomeScreenTypeQrViewKt.updateSheetVisible(mutableState, false);
                    }

                    HideSheet() {
                        super(0);
                    }
                }
                objRememberedValue2 = new HideSheet();
                composerStartRestartGroup.N(objRememberedValue2);
            }
            ma.a_2 onDismiss = (ma.a_2) objRememberedValue2;
            composerStartRestartGroup.L();
            final class SheetContent extends na.q_2 implements ma.q_2 {
                SheetContent() {
                    super(3);
                }

                public final void invoke(C.j_2 $this$ModalBottomSheet, W.k_2 sheetComposer, int sheetChanged) {
                    na.p_2.h($this$ModalBottomSheet, "$this$ModalBottomSheet");
                    // Skips this content when no inputs changed and skipping is allowed. The 0x51
                    // mask and the value 16 are the change bits the caller passes for this
                    // three-argument lambda.
                    if ((sheetChanged & 0x51) == 16 && sheetComposer.t()) {
                        sheetComposer.A();
                        return;
                    }
                    if (W.u_2.L()) {
                        W.u_2.U(1402825464, sheetChanged, -1,
                                "com.mirotra.customer.core.homescreen.view.HomeScreenTypeQrView.<anonymous> (HomeScreenTypeQrView.kt:64)");
                    }
                    String code = HomeScreenTypeQrViewKt.readQrCode(collectAsState);
                    // Reads the code again inside the sheet, because this content can run later
                    // than the outer check. A null code leaves the sheet empty instead of passing
                    // null on.
                    if (code != null) {
                        sheetComposer.X(2068822876);
                        Object dismissAction = sheetComposer.f();
                        if (dismissAction == W.k_2.a.a()) {
                            // This has the same effect as the outer dismiss handler: closing from
                            // inside the sheet content sets the flag to false. It is kept in its
                            // own remembered slot, tied to the content's own group.
                            final class DismissSheet extends na.q_2 implements ma.a_2 {
                                @Override
                                public Object invoke() {
                                    dismissSheet();
                                    return aa.w_2.a;
                                }

                                public final void dismissSheet() {
                                    HomeScreenTypeQrViewKt.updateSheetVisible(mutableState, false);
                                }

                                DismissSheet() {
                                    super(0);
                                }
                            }
                            dismissAction = new DismissSheet();
                            sheetComposer.N(dismissAction);
                        }
                        ma.a_2 onClose = (ma.a_2) dismissAction;
                        sheetComposer.L();
                        QrCodeSheetKt.QrCodeSheet(code, onClose, sheetComposer, 48);
                    }
                    if (W.u_2.L()) {
                        W.u_2.T();
                    }
                }

                @Override
                public Object invoke(Object scope, Object composerArg, Object changedArg) {
                    invoke((C.j_2) scope, (W.k_2) composerArg, ((Number) changedArg).intValue());
                    return aa.w_2.a;
                }
            }
            e0.b_2 sheetContent = e0.h_2.e(1402825464, true, new SheetContent(), composerStartRestartGroup, 54);
            // The same resource colour (2131099689) is used for the sheet, the outer box and both
            // cards, so they all show one background.
            O_2.a(onDismiss, sheetModifier, modalBottomSheetState, 0.0F, null, sheetColor, 0L, 0.0F, 0L, null, null, null, sheetContent, composerStartRestartGroup, 54, 384, 4056);
        }
        composerStartRestartGroup.L();
        androidx.compose.ui.e_2.a_2 modifierCompanion = androidx.compose.ui.e_2.a_5;
        // Adds 12dp of horizontal padding on both sides and no vertical padding. For example, on a
        // 360dp-wide screen the content gets 336dp.
        androidx.compose.ui.e_2 paddedModifier = androidx.compose.foundation.layout.q_2.k(modifierCompanion, d1.h_2.l(12), 0.0F, 2, null);
        long jColorResource = M0.b_2.a(2131099689, composerStartRestartGroup, 6);
        k0.c_2.a_2 alignmentCompanion = k0.c_2.a;
        F_2 measurePolicy = androidx.compose.foundation.layout.f_2.h(alignmentCompanion.o(), false);
        int currentCompositeKeyHash = W.h_2.a(composerStartRestartGroup, 0);
        G_2 compositionLocalMap = composerStartRestartGroup.I();
        androidx.compose.ui.e_2 boxModifier = androidx.compose.ui.c_2.e(composerStartRestartGroup, androidx.compose.foundation.b_2.b(paddedModifier, jColorResource, null, 2, null));
        J0.g_2.a_2 composeUiNode = J0.g_2.h0;
        ma.a_2 constructor = composeUiNode.a();
        if (composerStartRestartGroup.v() == null) {
            W.h_2.d();
        }
        composerStartRestartGroup.s();
        if (composerStartRestartGroup.n()) {
            composerStartRestartGroup.z(constructor);
        } else {
            composerStartRestartGroup.K();
        }
        W.k_2 composerConstructor = e2_2.a(composerStartRestartGroup);
        e2_2.b(composerConstructor, measurePolicy, composeUiNode.e());
        e2_2.b(composerConstructor, compositionLocalMap, composeUiNode.g());
        ma.p_2 setCompositeKeyHash = composeUiNode.b();
        // The key hash is written only when the node is newly inserted or the stored hash differs
        // from the current one. This avoids re-applying it on every pass. The same pattern repeats
        // for every box, row and column below.
        if (composerConstructor.n() || !na.p_2.c(composerConstructor.f(), Integer.valueOf(currentCompositeKeyHash))) {
            composerConstructor.N(Integer.valueOf(currentCompositeKeyHash));
            composerConstructor.B(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
        }
        e2_2.b(composerConstructor, boxModifier, composeUiNode.f());
        androidx.compose.foundation.layout.h_2 boxScope = androidx.compose.foundation.layout.h_2.a;
        // A null match means no small-QR entry exists, so a full-width card 200dp tall is shown.
        // Otherwise the compact card in a row is shown. Both branches open the same sheet when
        // tapped.
        if (homeScreenListDto2 == null) {
            composerStartRestartGroup.X(890789548);
            androidx.compose.ui.e_2 placeholderModifier = androidx.compose.foundation.layout.t_2.h(ModifierExtensionsKt.customShadow(androidx.compose.foundation.layout.t_2.g(modifierCompanion, 0.0F, 1, null), 0L, 0.0F, 0.0F, 0.0F, 0.0F, composerStartRestartGroup, 6, 31), d1.h_2.l(200));
            composerStartRestartGroup.X(-663996420);
            // This branch and the else-branch each keep their own remembered click handler.
            // Switching between branches creates a new one, but both set the same shared flag to
            // true.
            Object objRememberedValue2 = composerStartRestartGroup.f();
            if (objRememberedValue2 == companion.a()) {
                final class ShowSheet extends na.q_2 implements ma.a_2 {
                    @Override
                    public Object invoke() {
                        showSheet();
                        return aa.w_2.a;
                    }

                    public final void showSheet() {
                        HomeScreenTypeQrViewKt.updateSheetVisible(mutableState, true);
                    }

                    ShowSheet() {
                        super(0);
                    }
                }
                objRememberedValue2 = new ShowSheet();
                composerStartRestartGroup.N(objRememberedValue2);
            }
            ma.a_2 onClick = (ma.a_2) objRememberedValue2;
            composerStartRestartGroup.L();
            // Makes the whole card clickable, with the show-sheet handler as the action.
            androidx.compose.ui.e_2 cardModifier = androidx.compose.foundation.d_2.d(placeholderModifier, false, null, null, onClick, 7, null);
            // The card has zero elevation. The shadow comes only from customShadow on the
            // modifier.
            float fDp = d1.h_2.l(0);
            long jColorResource2 = M0.b_2.a(2131099689, composerStartRestartGroup, 6);
            final class LargeQrCardContent extends na.q_2 implements ma.p_2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((W.k_2) composerArg, ((Number) changedArg).intValue());
                    return aa.w_2.a;
                }

                public final void invoke(W.k_2 cardComposer, int cardChanged) {
                    // The 0xb mask and the value 2 are the change bits for a two-argument lambda.
                    // When they show nothing changed and skipping is allowed, the body is not run
                    // again.
                    if ((cardChanged & 0xb) == 2 && cardComposer.t()) {
                        cardComposer.A();
                        return;
                    }
                    if (W.u_2.L()) {
                        W.u_2.U(2041538668, cardChanged, -1,
                                "com.mirotra.customer.core.homescreen.view.HomeScreenTypeQrView.<anonymous>.<anonymous> (HomeScreenTypeQrView.kt:83)");
                    }
                    androidx.compose.ui.e_2.a_2 innerModifierCompanion = androidx.compose.ui.e_2.a_5;
                    androidx.compose.ui.e_2 fillModifier = androidx.compose.foundation.layout.t_2.e(innerModifierCompanion, 0.0F, 1, null);
                    k0.c_2.a_2 innerAlignmentCompanion = k0.c_2.a;
                    k0.c_2 center = innerAlignmentCompanion.e();
                    F_2 outerBoxPolicy = androidx.compose.foundation.layout.f_2.h(center, false);
                    int outerBoxKeyHash = W.h_2.a(cardComposer, 0);
                    G_2 outerBoxLocalMap = cardComposer.I();
                    androidx.compose.ui.e_2 outerBoxModifier = androidx.compose.ui.c_2.e(cardComposer, fillModifier);
                    J0.g_2.a_2 innerUiNode = J0.g_2.h0;
                    ma.a_2 outerBoxConstructor = innerUiNode.a();
                    if (cardComposer.v() == null) {
                        W.h_2.d();
                    }
                    cardComposer.s();
                    if (cardComposer.n()) {
                        cardComposer.z(outerBoxConstructor);
                    } else {
                        cardComposer.K();
                    }
                    W.k_2 outerBoxUpdater = e2_2.a(cardComposer);
                    e2_2.b(outerBoxUpdater, outerBoxPolicy, innerUiNode.e());
                    e2_2.b(outerBoxUpdater, outerBoxLocalMap, innerUiNode.g());
                    ma.p_2 outerBoxSetKeyHash = innerUiNode.b();
                    if (outerBoxUpdater.n() || !na.p_2.c(outerBoxUpdater.f(), Integer.valueOf(outerBoxKeyHash))) {
                        outerBoxUpdater.N(Integer.valueOf(outerBoxKeyHash));
                        outerBoxUpdater.B(Integer.valueOf(outerBoxKeyHash), outerBoxSetKeyHash);
                    }
                    e2_2.b(outerBoxUpdater, outerBoxModifier, innerUiNode.f());
                    androidx.compose.foundation.layout.h_2 outerBoxScope = androidx.compose.foundation.layout.h_2.a;
                    F0_2 qrBitmap = HomeScreenTypeQrViewKt.readQrPainter(collectAsState2);
                    cardComposer.X(-1562161163);
                    // When the painter is null, only the empty centred box is drawn. Each opened
                    // node group has a matching close, so both paths stay balanced.
                    if (qrBitmap != null) {
                        r0_2.a_2 colorCompanion = r0_2.b;
                        androidx.compose.ui.e_2 whiteBackground = androidx.compose.foundation.b_2.b(innerModifierCompanion, colorCompanion.h(), null, 2, null);
                        F_2 qrBoxPolicy = androidx.compose.foundation.layout.f_2.h(innerAlignmentCompanion.o(), false);
                        int qrBoxKeyHash = W.h_2.a(cardComposer, 0);
                        G_2 qrBoxLocalMap = cardComposer.I();
                        androidx.compose.ui.e_2 qrBoxModifier = androidx.compose.ui.c_2.e(cardComposer, whiteBackground);
                        ma.a_2 qrBoxConstructor = innerUiNode.a();
                        if (cardComposer.v() == null) {
                            W.h_2.d();
                        }
                        cardComposer.s();
                        if (cardComposer.n()) {
                            cardComposer.z(qrBoxConstructor);
                        } else {
                            cardComposer.K();
                        }
                        W.k_2 qrBoxUpdater = e2_2.a(cardComposer);
                        e2_2.b(qrBoxUpdater, qrBoxPolicy, innerUiNode.e());
                        e2_2.b(qrBoxUpdater, qrBoxLocalMap, innerUiNode.g());
                        ma.p_2 qrBoxSetKeyHash = innerUiNode.b();
                        if (qrBoxUpdater.n() || !na.p_2.c(qrBoxUpdater.f(), Integer.valueOf(qrBoxKeyHash))) {
                            qrBoxUpdater.N(Integer.valueOf(qrBoxKeyHash));
                            qrBoxUpdater.B(Integer.valueOf(qrBoxKeyHash), qrBoxSetKeyHash);
                        }
                        e2_2.b(qrBoxUpdater, qrBoxModifier, innerUiNode.f());
                        // A 168dp QR image sits on a white background. The colour filter passed
                        // here is applied to the bitmap painter.
                        E_2.a(new w0.a_2(qrBitmap, 0L, 0L, 6, null), "qr",
                                androidx.compose.foundation.layout.t_2.o(innerModifierCompanion, d1.h_2.l(168)), null, null, 0.0F,
                                s0_2.a_2.b(s0_2.b, colorCompanion.a(), 0, 2, null), cardComposer, 1573304, 56);
                        // This closes the white QR box. The next close ends the outer centred box
                        // that was opened above.
                        cardComposer.U();
                    }
                    cardComposer.L();
                    cardComposer.U();
                    if (W.u_2.L()) {
                        W.u_2.T();
                    }
                }

                LargeQrCardContent() {
                    super(2);
                }
            }
            P.w_2.a(cardModifier, null, jColorResource2, 0L, null, fDp, e0.h_2.e(2041538668, true, new LargeQrCardContent(), composerStartRestartGroup, 54), composerStartRestartGroup, 1769472, 26);
            composerStartRestartGroup.L();
        } else {
            composerStartRestartGroup.X(891978646);
            androidx.compose.ui.e_2 fillWidthModifier = androidx.compose.foundation.layout.t_2.g(modifierCompanion, 0.0F, 1, null);
            k0.c_2.c_3 verticalAlignment = alignmentCompanion.i();
            F_2 rowMeasurePolicy = I_2.b(C.c_2.a.f(), verticalAlignment, composerStartRestartGroup, 48);
            int currentCompositeKeyHash2 = W.h_2.a(composerStartRestartGroup, 0);
            G_2 compositionLocalMap2 = composerStartRestartGroup.I();
            androidx.compose.ui.e_2 rowModifier = androidx.compose.ui.c_2.e(composerStartRestartGroup, fillWidthModifier);
            ma.a_2 constructor2 = composeUiNode.a();
            if (composerStartRestartGroup.v() == null) {
                W.h_2.d();
            }
            composerStartRestartGroup.s();
            if (composerStartRestartGroup.n()) {
                composerStartRestartGroup.z(constructor2);
            } else {
                composerStartRestartGroup.K();
            }
            W.k_2 composerConstructor2 = e2_2.a(composerStartRestartGroup);
            e2_2.b(composerConstructor2, rowMeasurePolicy, composeUiNode.e());
            e2_2.b(composerConstructor2, compositionLocalMap2, composeUiNode.g());
            ma.p_2 setCompositeKeyHash2 = composeUiNode.b();
            if (composerConstructor2.n() || !na.p_2.c(composerConstructor2.f(), Integer.valueOf(currentCompositeKeyHash2))) {
                composerConstructor2.N(Integer.valueOf(currentCompositeKeyHash2));
                composerConstructor2.B(Integer.valueOf(currentCompositeKeyHash2), setCompositeKeyHash2);
            }
            e2_2.b(composerConstructor2, rowModifier, composeUiNode.f());
            L_2 rowScope = L_2.a;
            // Weight 1 goes to the card and weight 2 to the trailing spacer, so the card takes one
            // third of the row width at 94dp height. For example, with 336dp of width the card is
            // 112dp wide and the spacer 224dp.
            androidx.compose.ui.e_2 weightedModifier = androidx.compose.foundation.layout.t_2.h(K_2.c(rowScope, modifierCompanion, 1.0F, false, 2, null),
                    d1.h_2.l(94));
            androidx.compose.ui.e_2 shadowModifier = ModifierExtensionsKt.customShadow(weightedModifier, 0L, 0.0F, 0.0F, 0.0F, 0.0F, composerStartRestartGroup, 0, 31);
            composerStartRestartGroup.X(2068879515);
            Object objRememberedValue3 = composerStartRestartGroup.f();
            if (objRememberedValue3 == companion.a()) {
                final class ShowSheet extends na.q_2 implements ma.a_2 {
                    @Override
                    public Object invoke() {
                        showSheet();
                        return aa.w_2.a;
                    }

                    public final void showSheet() {
                        HomeScreenTypeQrViewKt.updateSheetVisible(mutableState, true);
                    }

                    ShowSheet() {
                        super(0);
                    }
                }
                objRememberedValue3 = new ShowSheet();
                composerStartRestartGroup.N(objRememberedValue3);
            }
            ma.a_2 onClick = (ma.a_2) objRememberedValue3;
            composerStartRestartGroup.L();
            androidx.compose.ui.e_2 cardModifier = androidx.compose.foundation.d_2.d(shadowModifier, false, null, null, onClick, 7, null);
            float fDp2 = d1.h_2.l(0);
            final class SmallQrCardContent extends na.q_2 implements ma.p_2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((W.k_2) composerArg, ((Number) changedArg).intValue());
                    return aa.w_2.a;
                }

                public final void invoke(W.k_2 cardComposer, int cardChanged) {
                    if ((cardChanged & 0xb) == 2 && cardComposer.t()) {
                        cardComposer.A();
                        return;
                    }
                    if (W.u_2.L()) {
                        W.u_2.U(-494152161, cardChanged, -1,
                                "com.mirotra.customer.core.homescreen.view.HomeScreenTypeQrView.<anonymous>.<anonymous>.<anonymous> (HomeScreenTypeQrView.kt:117)");
                    }
                    k0.c_2.a_2 innerAlignmentCompanion = k0.c_2.a;
                    k0.c_2 center = innerAlignmentCompanion.e();
                    androidx.compose.ui.e_2.a_2 innerModifierCompanion = androidx.compose.ui.e_2.a_5;
                    F_2 boxPolicy = androidx.compose.foundation.layout.f_2.h(center, false);
                    int boxKeyHash = W.h_2.a(cardComposer, 0);
                    G_2 boxLocalMap = cardComposer.I();
                    androidx.compose.ui.e_2 innerBoxModifier = androidx.compose.ui.c_2.e(cardComposer, innerModifierCompanion);
                    J0.g_2.a_2 innerUiNode = J0.g_2.h0;
                    ma.a_2 boxConstructor = innerUiNode.a();
                    if (cardComposer.v() == null) {
                        W.h_2.d();
                    }
                    cardComposer.s();
                    if (cardComposer.n()) {
                        cardComposer.z(boxConstructor);
                    } else {
                        cardComposer.K();
                    }
                    W.k_2 boxUpdater = e2_2.a(cardComposer);
                    e2_2.b(boxUpdater, boxPolicy, innerUiNode.e());
                    e2_2.b(boxUpdater, boxLocalMap, innerUiNode.g());
                    ma.p_2 boxSetKeyHash = innerUiNode.b();
                    if (boxUpdater.n() || !na.p_2.c(boxUpdater.f(), Integer.valueOf(boxKeyHash))) {
                        boxUpdater.N(Integer.valueOf(boxKeyHash));
                        boxUpdater.B(Integer.valueOf(boxKeyHash), boxSetKeyHash);
                    }
                    e2_2.b(boxUpdater, innerBoxModifier, innerUiNode.f());
                    androidx.compose.foundation.layout.h_2 innerBoxScope = androidx.compose.foundation.layout.h_2.a;
                    k0.c_2.b_2 horizontalAlignment = innerAlignmentCompanion.g();
                    F_2 columnPolicy = C.h_2.a(C.c_2.a.g(), horizontalAlignment, cardComposer, 48);
                    int columnKeyHash = W.h_2.a(cardComposer, 0);
                    G_2 columnLocalMap = cardComposer.I();
                    androidx.compose.ui.e_2 columnModifier = androidx.compose.ui.c_2.e(cardComposer, innerModifierCompanion);
                    ma.a_2 columnConstructor = innerUiNode.a();
                    if (cardComposer.v() == null) {
                        W.h_2.d();
                    }
                    cardComposer.s();
                    if (cardComposer.n()) {
                        cardComposer.z(columnConstructor);
                    } else {
                        cardComposer.K();
                    }
                    W.k_2 columnUpdater = e2_2.a(cardComposer);
                    e2_2.b(columnUpdater, columnPolicy, innerUiNode.e());
                    e2_2.b(columnUpdater, columnLocalMap, innerUiNode.g());
                    ma.p_2 columnSetKeyHash = innerUiNode.b();
                    if (columnUpdater.n() || !na.p_2.c(columnUpdater.f(), Integer.valueOf(columnKeyHash))) {
                        columnUpdater.N(Integer.valueOf(columnKeyHash));
                        columnUpdater.B(Integer.valueOf(columnKeyHash), columnSetKeyHash);
                    }
                    e2_2.b(columnUpdater, columnModifier, innerUiNode.f());
                    C.k_2 columnScope = C.k_2.a;
                    F0_2 qrBitmap = HomeScreenTypeQrViewKt.readQrPainter(collectAsState2);
                    cardComposer.X(1372574144);
                    // The small card shows a 30dp white square holding a 30dp QR image, but only
                    // once the painter is available. The spacing and title below are always drawn.
                    if (qrBitmap != null) {
                        final class QrImage extends na.q_2 implements ma.p_2 {
                            @Override
                            public Object invoke(Object composerArg, Object changedArg) {
                                invoke((W.k_2) composerArg, ((Number) changedArg).intValue());
                                return aa.w_2.a;
                            }

                            public final void invoke(W.k_2 imageComposer, int imageChanged) {
                                if ((imageChanged & 0xb) == 2 && imageComposer.t()) {
                                    imageComposer.A();
                                    return;
                                }
                                if (W.u_2.L()) {
                                    W.u_2.U(55315906, imageChanged, -1,
                                            "com.mirotra.customer.core.homescreen.view.HomeScreenTypeQrView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreenTypeQrView.kt:126)");
                                }
                                E_2.a(new w0.a_2(qrBitmap, 0L, 0L, 6, null), "qr",
                                        androidx.compose.foundation.layout.t_2.o(androidx.compose.ui.e_2.a_5, d1.h_2.l(30)), null, null, 0.0F,
                                        null, imageComposer, 440, 120);
                                if (W.u_2.L()) {
                                    W.u_2.T();
                                }
                            }

                            QrImage() {
                                super(2);
                            }
                        }
                        long white = r0_2.b.h();
                        M0_2.a(androidx.compose.foundation.layout.t_2.o(innerModifierCompanion, d1.h_2.l(30)), null, white, 0L, null, 0.0F,
                                e0.h_2.e(55315906, true, new QrImage(), cardComposer, 54), cardComposer, 1573254, 58);
                    }
                    cardComposer.L();
                    // A fixed 4dp gap separates the QR square from the title.
                    C.O_2.a(androidx.compose.foundation.layout.t_2.h(innerModifierCompanion, d1.h_2.l(4)), cardComposer, 6);
                    String title = M0.i_2.a(2131953259, cardComposer, 6);
                    long fontSize = d1.w_2.f(16);
                    // The title is drawn at 16sp with weight 500, its colour and text come from
                    // resources, and it uses the text alignment passed here.
                    W0_2.b(title, null, M0.b_2.a(2131100940, cardComposer, 6), fontSize, null, new V0.p_2(500), null, 0L, null,
                            b1.j_2.h(b1.j_2.b.a()), 0L, 0, false, 0, 0, null, null, cardComposer, 199680, 0, 130514);
                    // These two closes end the column first and then the centred box, in the
                    // reverse order they were opened.
                    cardComposer.U();
                    cardComposer.U();
                    if (W.u_2.L()) {
                        W.u_2.T();
                    }
                }

                SmallQrCardContent() {
                    super(2);
                }
            }
            P.w_2.a(cardModifier, null, M0.b_2.a(2131099689, composerStartRestartGroup, 6), 0L, null, fDp2, e0.h_2.e(-494152161, true, new SmallQrCardContent(), composerStartRestartGroup, 54),
                    composerStartRestartGroup, 1769472, 26);
            // This is the spacer that takes the remaining two thirds of the row next to the card.
            C.O_2.a(K_2.c(rowScope, modifierCompanion, 2.0F, false, 2, null), composerStartRestartGroup, 0);
            composerStartRestartGroup.U();
            composerStartRestartGroup.L();
        }
        composerStartRestartGroup.U();
        if (W.u_2.L()) {
            W.u_2.T();
        }
        // If the group can be restarted, the restart lambda calls this function again with the
        // same view model. Setting the lowest bit of changed (changed | 1) makes the restarted
        // call recompute instead of skipping.
        t1_2 endRestartGroup = composerStartRestartGroup.x();
        if (endRestartGroup != null) {
            final class Recompose extends na.q_2 implements ma.p_2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((W.k_2) composerArg, ((Number) changedArg).intValue());
                    return aa.w_2.a;
                }

                public final void invoke(W.k_2 recomposer, int recomposeChanged) {
                    HomeScreenTypeQrViewKt.HomeScreenTypeQrView(viewModel, recomposer, Z0_2.a(changed | 1));
                }

                Recompose() {
                    super(2);
                }
            }
            endRestartGroup.a(new Recompose());
        }
    }

    private static final List<HomeScreenListDto> getScreenList(a2_2 state) {
        return (List) state.getValue();
    }

    /**
     * The stored value is a Boolean and is unboxed here. It is never null, because it is set to
     * FALSE when first created.
     */
    private static final boolean isSheetVisible(A0_2 mutableState) {
        return (Boolean) mutableState.getValue();
    }

    private static final void setSheetVisible(A0_2 mutableState, boolean z2) {
        mutableState.setValue(z2);
    }

    private static final String getQrCode(a2_2 state) {
        return (String) state.getValue();
    }

    private static final F0_2 getQrPainter(a2_2 state) {
        return (F0_2) state.getValue();
    }

    /**
     * These public helpers only delegate to the private state accessors. The handler and content
     * classes declared inside HomeScreenTypeQrView go through them.
     */
    public static final void updateSheetVisible(A0_2 mutableState, boolean visible) {
        setSheetVisible(mutableState, visible);
    }

    /**
     * This may return null or empty, and callers check for that before showing the sheet.
     */
    public static final String readQrCode(a2_2 state) {
        return getQrCode(state);
    }

    /**
     * This returns null until the painter flow emits, and callers then leave out the image.
     */
    public static final F0_2 readQrPainter(a2_2 state) {
        return getQrPainter(state);
    }
}
