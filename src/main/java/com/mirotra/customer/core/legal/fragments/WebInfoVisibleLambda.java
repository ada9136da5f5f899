package com.mirotra.customer.core.legal.fragments;

import C.I_2;
import C.L_2;
import C.j_2;

import H0.F_2;

import J0.g_2;

import W.G_2;
import W.e2_2;
import W.k_2;
import W.u_2;

import kotlin.Unit;

import androidx.compose.foundation.layout.t_2;
import androidx.compose.foundation.o_2;
import androidx.compose.ui.e_2;

import com.mirotra.customer.core.common.helpers.ComposableView;
import com.mirotra.customer.core.legal.models.WebLegalViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import u.d_2;

/* compiled from: ShowLegalInfoFragment.kt */
final class WebInfoVisibleLambda extends Lambda implements kotlin.jvm.functions.Function3 {
    final ShowLegalInfoFragment this$0;
    final o_2 $scrollState;
    final WebLegalViewModel $viewModel;

    WebInfoVisibleLambda(ShowLegalInfoFragment showLegalInfoFragment, o_2 scrollState, WebLegalViewModel webLegalViewModel) {
        super(3);
        this.this$0 = showLegalInfoFragment;
        this.$scrollState = scrollState;
        this.$viewModel = webLegalViewModel;
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        invoke((d_2) o, (k_2) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Shows the loaded content. For HTML URLs it uses scrollable native text plus a back button,
     * and otherwise an embedded web view.
     */
    public final void invoke(d_2 animatedVisibilityScope, k_2 composer, int i) {
        Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");
        if (u_2.L()) {
            u_2.U(1290317828, i, -1, "com.mirotra.customer.core.legal.fragments.ShowLegalInfoFragment.ShowWebInfo.<anonymous> (ShowLegalInfoFragment.kt:136)");
        }
        e_2.a_2 modifierCompanion = e_2.a_5;
        e_2 modifier = androidx.compose.foundation.b_2.b(modifierCompanion, M0.b_2.a(2131100986, composer, 6), null, 2, null);
        ShowLegalInfoFragment fragment = this.this$0;
        o_2 scrollState = this.$scrollState;
        WebLegalViewModel viewModel = this.$viewModel;
        C.c_2 arrangement = C.c_2.a;
        C.c_2.m_2 vertical = arrangement.g();
        k0.c_2.a_2 alignment = k0.c_2.a;
        F_2 columnPolicy = C.h_2.a(vertical, alignment.k(), composer, 0);
        int columnKeyHash = W.h_2.a(composer, 0);
        G_2 columnLocalMap = composer.I();
        e_2 columnModifier = androidx.compose.ui.c_2.e(composer, modifier);
        g_2.a_2 companion = g_2.h0;
        kotlin.jvm.functions.Function0 columnFactory = companion.a();
        if (composer.v() == null) {
            W.h_2.d();
        }
        composer.s();
        if (composer.n()) {
            composer.z(columnFactory);
        } else {
            composer.K();
        }
        k_2 columnComposer = e2_2.a(composer);
        e2_2.b(columnComposer, columnPolicy, companion.e());
        e2_2.b(columnComposer, columnLocalMap, companion.g());
        kotlin.jvm.functions.Function2 columnSetHash = companion.b();
        if (columnComposer.n() || !Intrinsics.areEqual(columnComposer.f(), Integer.valueOf(columnKeyHash))) {
            columnComposer.N(Integer.valueOf(columnKeyHash));
            columnComposer.B(Integer.valueOf(columnKeyHash), columnSetHash);
        }
        e2_2.b(columnComposer, columnModifier, companion.f());
        C.k_2 columnScope = C.k_2.a;
        // isHtml was fixed in onCreateView, so the branch stays the same for the life of this
        // view.
        if (ShowLegalInfoFragment.isHtml(fragment)) {
            // Each branch opens its own replaceable group, keyed differently, so switching
            // branches replaces the content rather than reusing it.
            composer.X(-1271114146);
            // The weighted scroll area takes the remaining height, which keeps the back-button row
            // below it visible.
            e_2 scrollModifier = androidx.compose.foundation.m_2.d(j_2.c(columnScope, modifierCompanion, 1.0f, false, 2, null), scrollState, false, null, false, 14, null);
            F_2 textPolicy = C.h_2.a(arrangement.g(), alignment.k(), composer, 0);
            int textKeyHash = W.h_2.a(composer, 0);
            G_2 textLocalMap = composer.I();
            e_2 textModifier = androidx.compose.ui.c_2.e(composer, scrollModifier);
            kotlin.jvm.functions.Function0 textFactory = companion.a();
            if (composer.v() == null) {
                W.h_2.d();
            }
            composer.s();
            if (composer.n()) {
                composer.z(textFactory);
            } else {
                composer.K();
            }
            k_2 textComposer = e2_2.a(composer);
            e2_2.b(textComposer, textPolicy, companion.e());
            e2_2.b(textComposer, textLocalMap, companion.g());
            kotlin.jvm.functions.Function2 textSetHash = companion.b();
            if (textComposer.n() || !Intrinsics.areEqual(textComposer.f(), Integer.valueOf(textKeyHash))) {
                textComposer.N(Integer.valueOf(textKeyHash));
                textComposer.B(Integer.valueOf(textKeyHash), textSetHash);
            }
            e2_2.b(textComposer, textModifier, companion.f());
            // Content is non-empty here, because this section only shows when getContent() has a
            // length greater than zero.
            fragment.TextHtml(viewModel.getContent(), composer, 64);
            // This closes the scroll column node. The row that follows is a sibling, not a child.
            composer.U();
            e_2 fillModifier = t_2.g(modifierCompanion, 0.0f, 1, null);
            k0.c_2.c_3 verticalAlignment = alignment.a();
            F_2 rowPolicy = I_2.b(arrangement.f(), verticalAlignment, composer, 48);
            int rowKeyHash = W.h_2.a(composer, 0);
            G_2 rowLocalMap = composer.I();
            e_2 rowModifier = androidx.compose.ui.c_2.e(composer, fillModifier);
            kotlin.jvm.functions.Function0 rowFactory = companion.a();
            if (composer.v() == null) {
                W.h_2.d();
            }
            composer.s();
            if (composer.n()) {
                composer.z(rowFactory);
            } else {
                composer.K();
            }
            k_2 rowComposer = e2_2.a(composer);
            e2_2.b(rowComposer, rowPolicy, companion.e());
            e2_2.b(rowComposer, rowLocalMap, companion.g());
            kotlin.jvm.functions.Function2 rowSetHash = companion.b();
            if (rowComposer.n() || !Intrinsics.areEqual(rowComposer.f(), Integer.valueOf(rowKeyHash))) {
                rowComposer.N(Integer.valueOf(rowKeyHash));
                rowComposer.B(Integer.valueOf(rowKeyHash), rowSetHash);
            }
            e2_2.b(rowComposer, rowModifier, companion.f());
            L_2 rowScope = L_2.a;
            ComposableView.INSTANCE.BackButton(new BackPressAction(fragment), composer, 48);
            composer.U();
            // This ends the replaceable group opened for the HTML branch. Both branches must close
            // their group before the outer node ends.
            composer.L();
        } else {
            composer.X(-1270571057);
            // In this branch the web view loads the URL itself rather than using the fetched
            // content string.
            ComposableView.INSTANCE.WebContent(viewModel.getWebUrl(), new BackPressFallbackAction(fragment), composer, 384);
            composer.L();
        }
        composer.U();
        if (u_2.L()) {
            u_2.T();
        }
    }
}
