package com.mirotra.customer.core.order.view;

import Q0.TextStyle;

import W.SnapshotStateKt;

import androidx.compose.foundation.layout.SizeKt;

import java.util.List;

/**
 * Compose UI for a bordered selector box that opens a dropdown list of strings; the open/closed
 * flag lives in remembered state, so it survives recomposition but starts closed each time this
 * call site first enters the composition.
 */
public final class DropDownSelectorViewKt {
    /**
     * Empty selectedItem means nothing is chosen: the box then shows label in the secondary
     * colour. viewModel is not read in this body. errorFlag defaults to false when bit 32 of
     * defaults is set.
     */
    public static final void DropdownMenuSelectorView(com.mirotra.customer.core.order.viewModel.VehiclesViewModel viewModel, String label, List<String> items, String selectedItem, ma.Function1<? super String, aa.Unit> onItemSelected, boolean errorFlag, W.Composer composer, int changedFlags, int defaults) {
        na.Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        na.Intrinsics.checkNotNullParameter(label, "label");
        na.Intrinsics.checkNotNullParameter(items, "items");
        na.Intrinsics.checkNotNullParameter(selectedItem, "selectedItem");
        na.Intrinsics.checkNotNullParameter(onItemSelected, "onItemSelected");
        W.Composer $composer = composer.q(-1064165814);
        // bit 32 of defaults: errorFlag was not passed
        if ((defaults & 32) != 0) {
            errorFlag = false;
        }
        if (W.ComposerKt.L()) {
            W.ComposerKt.U(-1064165814, changedFlags, -1, "com.mirotra.customer.core.order.view.DropdownMenuSelectorView (DropDownSelectorView.kt:42)");
        }
        // The expanded flag is created once per call site and reused afterwards; the group key
        // must stay stable or the state resets to closed.
        $composer.X(1938468393);
        Object i$iv$iv = $composer.f();
        W.Composer.Companion composerCompanion = W.Composer.a;
        if (i$iv$iv == composerCompanion.a()) {
            Object value = SnapshotStateKt.i(Boolean.FALSE, null, 2, null);
            $composer.N(value);
            i$iv$iv = value;
        }
        final W.MutableState expanded = (W.MutableState) i$iv$iv;
        $composer.L();
        androidx.compose.ui.Modifier.Companion companion$iv = androidx.compose.ui.Modifier.Companion;
        // Outer column fills the width so the box, the error text and the menu stack vertically at
        // full width.
        androidx.compose.ui.Modifier alignment$iv = SizeKt.g(companion$iv, 0.0f, 1, null);
        C.c_2.m_2 verticalArrangement$iv = C.c_2.a.g();
        k0.Alignment.Companion alignment$iv2 = k0.Alignment.a;
        H0.MeasurePolicy measureBlock$iv = C.h_2.a(verticalArrangement$iv, alignment$iv2.k(), $composer, 0);
        int hash$iv$iv = W.ComposablesKt.a($composer, 0);
        W.CompositionLocalMap current$iv$iv = $composer.I();
        androidx.compose.ui.Modifier modifier = androidx.compose.ui.c_2.e($composer, alignment$iv);
        J0.ComposeUiNode.Companion companion$iv2 = J0.ComposeUiNode.h0;
        ma.Function0<J0.ComposeUiNode> factory$iv$iv = companion$iv2.a();
        // Emitting a layout node requires an applier; without one the composer reports an error
        // instead of building nodes.
        if ($composer.v() == null) {
            W.ComposablesKt.d();
        }
        $composer.s();
        if ($composer.n()) {
            $composer.z(factory$iv$iv);
        } else {
            $composer.K();
        }
        W.Composer $this$DropdownMenuSelectorView_u24lambda_u242_u24lambda_u241_u24lambda_u240 = W.Updater.a($composer);
        W.Updater.b($this$DropdownMenuSelectorView_u24lambda_u242_u24lambda_u241_u24lambda_u240, measureBlock$iv, companion$iv2.e());
        W.Updater.b($this$DropdownMenuSelectorView_u24lambda_u242_u24lambda_u241_u24lambda_u240, current$iv$iv, companion$iv2.g());
        ma.Function2<J0.ComposeUiNode, Integer, aa.Unit> block$iv$iv = companion$iv2.b();
        // The compound hash is written again only on insert or when it changed, which keeps
        // saved-state keys tied to this position.
        if ($this$DropdownMenuSelectorView_u24lambda_u242_u24lambda_u241_u24lambda_u240.n() || !na.Intrinsics.areEqual($this$DropdownMenuSelectorView_u24lambda_u242_u24lambda_u241_u24lambda_u240.f(), (Object) hash$iv$iv)) {
            $this$DropdownMenuSelectorView_u24lambda_u242_u24lambda_u241_u24lambda_u240.N(hash$iv$iv);
            $this$DropdownMenuSelectorView_u24lambda_u242_u24lambda_u241_u24lambda_u240.B(hash$iv$iv, block$iv$iv);
        }
        W.Updater.b($this$DropdownMenuSelectorView_u24lambda_u242_u24lambda_u241_u24lambda_u240, modifier, companion$iv2.f());
        C.k_2 $this$DropdownMenuSelectorView_u24lambda_u242_u24lambda_u241 = C.k_2.a;
        // The box is 48dp high and fills the width; its 1dp border turns to the error colour when
        // errorFlag is set, with 8dp rounded corners.
        androidx.compose.ui.Modifier sized$iv = SizeKt.h(SizeKt.g(companion$iv, 0.0f, 1, null), d1.h_2.l(48));
        float borderWidth = d1.h_2.l(1);
        $composer.X(-1416691169);
        // Reading the colour resource inside its own group keeps the two branches from sharing
        // slot positions.
        long borderColor = errorFlag ? r0.Color.b.e() : M0.b_2.a(2131099716, $composer, 6);
        $composer.L();
        androidx.compose.ui.Modifier bordered$iv = w.BorderKt.f(sized$iv, borderWidth, borderColor, H.g_2.c(d1.h_2.l(8)));
        $composer.X(-1416686178);
        // The toggle lambda is remembered once. It captures only the state object, so it never has
        // to be rebuilt when other arguments change.
        Object i$iv$iv2 = $composer.f();
        if (i$iv$iv2 == composerCompanion.a()) {
            final class ToggleAction extends na.Lambda implements ma.Function0 {
                @Override
                public Object invoke() {
                    toggle();
                    return aa.Unit.a;
                }

                public final void toggle() {
                    DropDownSelectorViewKt.setExpanded(expanded, !DropDownSelectorViewKt.isExpanded(expanded));
                }

                ToggleAction() {
                    super(0);
                }
            }
            i$iv$iv2 = new ToggleAction();
            $composer.N(i$iv$iv2);
        }
        ma.Function0 toggle = (ma.Function0) i$iv$iv2;
        $composer.L();
        // The click handler is applied before the 12dp horizontal padding, so taps on the padding
        // still toggle the menu.
        androidx.compose.ui.Modifier clickable$iv = androidx.compose.foundation.layout.PaddingKt.k(androidx.compose.foundation.d_2.d(bordered$iv, false, null, null, toggle, 7, null), d1.h_2.l(12), 0.0f, 2, null);
        H0.MeasurePolicy measureBlock$iv2 = androidx.compose.foundation.layout.f_2.h(alignment$iv2.h(), false);
        int hash$iv$iv2 = W.ComposablesKt.a($composer, 0);
        W.CompositionLocalMap current$iv$iv2 = $composer.I();
        androidx.compose.ui.Modifier modifier2 = androidx.compose.ui.c_2.e($composer, clickable$iv);
        ma.Function0<J0.ComposeUiNode> factory$iv$iv2 = companion$iv2.a();
        if ($composer.v() == null) {
            W.ComposablesKt.d();
        }
        $composer.s();
        if ($composer.n()) {
            $composer.z(factory$iv$iv2);
        } else {
            $composer.K();
        }
        W.Composer $this$DropdownMenuSelectorView_u24lambda_u242_u24lambda_u241_u24lambda_u246_u24lambda_u243 = W.Updater.a($composer);
        W.Updater.b($this$DropdownMenuSelectorView_u24lambda_u242_u24lambda_u241_u24lambda_u246_u24lambda_u243, measureBlock$iv2, companion$iv2.e());
        W.Updater.b($this$DropdownMenuSelectorView_u24lambda_u242_u24lambda_u241_u24lambda_u246_u24lambda_u243, current$iv$iv2, companion$iv2.g());
        ma.Function2<J0.ComposeUiNode, Integer, aa.Unit> block$iv$iv2 = companion$iv2.b();
        if ($this$DropdownMenuSelectorView_u24lambda_u242_u24lambda_u241_u24lambda_u246_u24lambda_u243.n() || !na.Intrinsics.areEqual($this$DropdownMenuSelectorView_u24lambda_u242_u24lambda_u241_u24lambda_u246_u24lambda_u243.f(), (Object) hash$iv$iv2)) {
            $this$DropdownMenuSelectorView_u24lambda_u242_u24lambda_u241_u24lambda_u246_u24lambda_u243.N(hash$iv$iv2);
            $this$DropdownMenuSelectorView_u24lambda_u242_u24lambda_u241_u24lambda_u246_u24lambda_u243.B(hash$iv$iv2, block$iv$iv2);
        }
        W.Updater.b($this$DropdownMenuSelectorView_u24lambda_u242_u24lambda_u241_u24lambda_u246_u24lambda_u243, modifier2, companion$iv2.f());
        C.d_2 $this$DropdownMenuSelectorView_u24lambda_u242_u24lambda_u241_u24lambda_u246_u24lambda_u245 = androidx.compose.foundation.layout.h_2.a;
        // A non-empty selection replaces the label. An empty string falls back to label and the
        // dimmer colour below.
        String displayText = selectedItem.length() > 0 ? selectedItem : label;
        long textColor;
        if (selectedItem.length() > 0) {
            $composer.X(1589977771);
            textColor = M0.b_2.a(2131100940, $composer, 6);
            $composer.L();
        } else {
            $composer.X(1589979691);
            textColor = M0.b_2.a(2131100932, $composer, 6);
            $composer.L();
        }
        P.TextKt.b(displayText, SizeKt.g(companion$iv, 0.0f, 1, null), textColor, 0L, null, null, null, 0L, null, b1.j_2.h(b1.j_2.b.f()), 0L, 0, false, 0, 0, null, null, $composer, 48, 0, 130552);
        // The arrow icon switches drawable with the expanded state and is aligned to the box's
        // end.
        P.IconKt.a(M0.e_2.c(readExpanded(expanded) ? 2131230970 : 2131230964, $composer, 0), "Dropdown Arrow", $this$DropdownMenuSelectorView_u24lambda_u242_u24lambda_u241_u24lambda_u246_u24lambda_u245.b(companion$iv, alignment$iv2.f()), M0.b_2.a(2131100940, $composer, 6), $composer, 56, 0);
        $composer.U();
        $composer.X(-1416658687);
        // Error text appears under the box only while errorFlag is true, offset 4dp from it.
        if (errorFlag) {
            String text$iv = M0.i_2.a(2131952092, $composer, 6);
            androidx.compose.ui.Modifier.Companion companion$iv3 = companion$iv;
            long errorColor = r0.Color.b.e();
            TextStyle style$iv = P.MaterialTheme.a.c($composer, P.MaterialTheme.b).b();
            float topPadding = d1.h_2.l(4);
            P.TextKt.b(text$iv, androidx.compose.foundation.layout.PaddingKt.m(companion$iv, 0.0f, topPadding, 0.0f, 0.0f, 13, null), errorColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style$iv, $composer, 432, 0, 65528);
            companion$iv = companion$iv3;
        }
        $composer.L();
        // The state is read here, during composition, so a toggle recomposes the menu with the new
        // visibility.
        boolean expanded2 = readExpanded(expanded);
        $composer.X(-1416647078);
        Object i$iv$iv3 = $composer.f();
        // The dismiss lambda is remembered once; an outside tap or back press only closes the menu
        // and never selects anything.
        if (i$iv$iv3 == composerCompanion.a()) {
            final class DismissAction extends na.Lambda implements ma.Function0 {
                @Override
                public Object invoke() {
                    collapse();
                    return aa.Unit.a;
                }

                public final void collapse() {
                    DropDownSelectorViewKt.setExpanded(expanded, false);
                }

                DismissAction() {
                    super(0);
                }
            }
            Object value2 = new DismissAction();
            $composer.N(value2);
            i$iv$iv3 = value2;
        }
        ma.Function0 dismiss = (ma.Function0) i$iv$iv3;
        $composer.L();
        final class DropdownMenuContent extends na.Lambda implements ma.Function3 {
            DropdownMenuContent() {
                super(3);
            }

            /**
             * Skips when the relevant changed bits show no new input and the composer can skip.
             * Otherwise it emits one clickable row per item.
             */
            public final void content(C.j_2 $this$DropdownMenu, W.Composer composer, int changed) {
                na.Intrinsics.checkNotNullParameter($this$DropdownMenu, "$this$DropdownMenu");
                if ((changed & 0x51) == 16 && composer.t()) {
                    composer.A();
                    return;
                }
                if (W.ComposerKt.L()) {
                    W.ComposerKt.U(-1040779149, changed, -1, "com.mirotra.customer.core.order.view.DropdownMenuSelectorView.<anonymous>.<anonymous> (DropDownSelectorView.kt:93)");
                }
                List<String> items$iv$iv = items;
                final ma.Function1 onSelect = onItemSelected;
                final W.MutableState expandedState = expanded;
                int index$iv = 0;
                for (Object item$iv$iv : (Iterable) items$iv$iv) {
                    int index$ = index$iv + 1;
                    // The index is checked for int overflow because the loop counts with a plain
                    // int beside the iterator.
                    if (index$iv < 0) {
                        ba.r_2.w();
                    }
                    final String itemLabel = (String) item$iv$iv;
                    composer.X(1021517585);
                    // The click action is rebuilt only when the callback or the item text changes,
                    // so equal lists reuse the cached lambdas.
                    boolean changed_ = composer.W(onSelect) | composer.W(itemLabel);
                    Object value = composer.f();
                    if (changed_ || value == W.Composer.a.a()) {
                        value = new DropdownItemClickAction(onSelect, itemLabel, expandedState);
                        composer.N(value);
                    }
                    ma.Function0 it = (ma.Function0) value;
                    composer.L();
                    androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
                    P.h_2.b(it, androidx.compose.foundation.layout.PaddingKt.k(SizeKt.g(companion, 0.0f, 1, null), 0.0f, d1.h_2.l(6), 1, null), false, null, null, e0.ComposableLambdaKt.e(-1870064234, true, new DropdownItemLabel(itemLabel), composer, 54), composer, 196656, 28);
                    composer.X(1590033842);
                    // divider between items, not after the last one
                    if (index$iv < items$iv$iv.size() - 1) {
                        long dividerColor = M0.b_2.a(2131100932, composer, 6);
                        U.DividerKt.a(androidx.compose.foundation.layout.PaddingKt.k(companion, d1.h_2.l(10), 0.0f, 2, null), d1.h_2.l((float) 0.5d), dividerColor, composer, 54, 0);
                    }
                    composer.L();
                    index$iv = index$;
                }
                if (W.ComposerKt.L()) {
                    W.ComposerKt.T();
                }
            }

            @Override
            public Object invoke(Object obj, Object obj2, Object obj3) {
                content((C.j_2) obj, (W.Composer) obj2, ((Number) obj3).intValue());
                return aa.Unit.a;
            }
        }
        // The menu width is capped at 250dp and its background comes from a colour resource. Its
        // visibility is the value read above, so it only changes through recomposition.
        P.h_2.a(expanded2, dismiss, androidx.compose.foundation.b_2.b(SizeKt.u(companion$iv, 0.0f, d1.h_2.l(250), 1, null), M0.b_2.a(2131099689, $composer, 6), null, 2, null), 0L, null, null, e0.ComposableLambdaKt.e(-1040779149, true, new DropdownMenuContent(), $composer, 54), $composer, 1572912, 56);
        $composer.U();
        if (W.ComposerKt.L()) {
            W.ComposerKt.T();
        }
        // A restart scope exists only if state was read here. It re-invokes this function with the
        // same arguments, and changedFlags gets bit 1 set to force recomposition.
        W.ScopeUpdateScope end$iv = $composer.x();
        if (end$iv != null) {
            boolean errorFlag2 = errorFlag;
            final class RecomposeAction extends na.Lambda implements ma.Function2 {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((W.Composer) obj, ((Number) obj2).intValue());
                    return aa.Unit.a;
                }

                public final void invoke(W.Composer composer, int changed) {
                    DropDownSelectorViewKt.DropdownMenuSelectorView(viewModel, label, items, selectedItem, onItemSelected, errorFlag2, composer, W.Z0_2.a(changedFlags | 1), defaults);
                }

                RecomposeAction() {
                    super(2);
                }
            }
            end$iv.a(new RecomposeAction());
        }
    }

    /**
     * Shared accessors for the expanded flag, so the lambdas defined above go through the same get
     * and set path.
     */
    private static final boolean readExpanded(W.MutableState mutableState) {
        return ((Boolean) ((W.MutableState) mutableState).getValue()).booleanValue();
    }

    private static final void writeExpanded(W.MutableState mutableState, boolean value) {
        ((W.MutableState) mutableState).setValue(Boolean.valueOf(value));
    }

    public static final boolean isExpanded(W.MutableState mutableState) {
        return readExpanded(mutableState);
    }

    public static final void setExpanded(W.MutableState mutableState, boolean z) {
        writeExpanded(mutableState, z);
    }
}
