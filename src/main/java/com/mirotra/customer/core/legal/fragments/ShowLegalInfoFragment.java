package com.mirotra.customer.core.legal.fragments;

import O.s_2;

import W.Z_2;
import W.k_2;
import W.t1_2;
import W.u_2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.foundation.o_2;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.o1_2;
import androidx.fragment.app.Fragment;

import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.common.network.misc.JsonUtils;
import com.mirotra.customer.core.legal.models.WebLegalViewModel;

import kotlin.jvm.internal.Intrinsics;

import legal.LegalDocument;

/* compiled from: ShowLegalInfoFragment.kt */
public final class ShowLegalInfoFragment extends BaseFragment {

    /**
     * This is the shared factory instance. The static createFragment forwards to it.
     */
    public static final Companion Factory;
    public static final int FLAGS;
    private final String SCREEN_NAME;
    private LegalDocument params;
    private boolean isHtml;

    /* compiled from: ShowLegalInfoFragment.kt */
    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds the fragment from a document. The document travels as JSON under the
         * "extra_auth_web_view_params" argument, and onCreateView reads it back under the same
         * key.
         */
        public final Fragment createFragment(LegalDocument legalDocument) {
            Intrinsics.checkNotNullParameter(legalDocument, "params");
            Fragment fragment = new ShowLegalInfoFragment();
            Bundle bundle = new Bundle();
            bundle.putString("extra_auth_web_view_params", JsonUtils.getGson().toJson(legalDocument));
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    static {
        Factory = new Companion(null);
        FLAGS = 8;
    }

    public ShowLegalInfoFragment() {
        this.SCREEN_NAME = "ShowWebFragment";
    }

    // Accessors used by the composable lambdas.
    public static final LegalDocument getParams(ShowLegalInfoFragment fragment) {
        return fragment.params;
    }

    public static final boolean isHtml(ShowLegalInfoFragment fragment) {
        return fragment.isHtml;
    }

    public static final Fragment createFragment(LegalDocument legalDocument) {
        return Factory.createFragment(legalDocument);
    }

    @Override // com.mirotra.customer.core.base.fragments.BaseFragment
    protected String getLogTag() {
        return this.SCREEN_NAME;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        onSearchSubmitted();
        // With no argument stored, "{}" is parsed, so params may be an empty document rather than
        // null.
        this.params = JsonUtils.getGson().fromJson(requireArguments().getString("extra_auth_web_view_params", "{}"), LegalDocument.class);
        // Going back does not stop this method. The composable still runs afterwards and asserts
        // that params is non-null.
        if (this.params == null) {
            requireActivity().onBackPressed();
        }
        // When params is null, String.valueOf yields "null", which is not treated as HTML. The
        // check ignores case and only matches a ".html" ending.
        this.isHtml = isHtmlUrl(String.valueOf(params != null ? params.url : null));
        Context contextRequireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
        ComposeView composeView = new ComposeView(contextRequireContext, null, 0, 6, null);
        // Sets the strategy for disposing of the composition relative to the fragment's lifecycle.
        composeView.setViewCompositionStrategy(o1_2.c_2.b);
        composeView.setContent(e0.h_2.c(-862102512, true, new ContentLambda(this)));
        return composeView;
    }

    /**
     * Returns true when the URL ends in ".html", ignoring case. Such pages are rendered as native
     * text rather than in a web view.
     */
    private final boolean isHtmlUrl(String str) {
        return kotlin.text.StringsKt.endsWith(str, ".html", true);
    }

    /**
     * Stacks three animated sections: the title shows while the content is empty, the body shows
     * once content is non-empty, and the error dialog shows while the view model reports an error.
     */
    public final void ShowWebInfo(String str, WebLegalViewModel webLegalViewModel, k_2 composer, int i) {
        Intrinsics.checkNotNullParameter(str, "title");
        Intrinsics.checkNotNullParameter(webLegalViewModel, "viewModel");
        k_2 restartComposer = composer.q(-127733515);
        if (u_2.L()) {
            u_2.U(-127733515, i, -1, "com.mirotra.customer.core.legal.fragments.ShowLegalInfoFragment.ShowWebInfo (ShowLegalInfoFragment.kt:117)");
        }
        o_2 scrollState = androidx.compose.foundation.m_2.a(0, restartComposer, 0, 1);
        // Only this section has no enter or exit animation, so the title appears or disappears at
        // once.
        u.c_2.f(webLegalViewModel.getContent().length() == 0, null, null, null, null, e0.h_2.e(-940230195, true, new TitleContent(str), restartComposer, 54), restartComposer, 196608, 30);
        u.c_2.f(webLegalViewModel.getContent().length() > 0, null, androidx.compose.animation.b_2.o(null, 0.0f, 3, null), androidx.compose.animation.b_2.q(null, 0.0f, 3, null), null, e0.h_2.e(1290317828, true, new WebInfoVisibleLambda(this, scrollState, webLegalViewModel), restartComposer, 54), restartComposer, 200064, 18);
        u.c_2.f(webLegalViewModel.hasError(), null, null, null, null, e0.h_2.e(2013608261, true, new ErrorLambda(this), restartComposer, 54), restartComposer, 196608, 30);
        // The effect fires the load when this composable enters the composition, so content
        // fetching starts here.
        Z_2.g(new RetryAction(webLegalViewModel), restartComposer, 0);
        if (u_2.L()) {
            u_2.T();
        }
        // Registers a restart hook so that recomposition can rerun this function with the same
        // arguments.
        t1_2 scopeUpdateScopeX = restartComposer.x();
        if (scopeUpdateScopeX != null) {
            scopeUpdateScopeX.a(new ShowWebInfoUpdateLambda(this, str, webLegalViewModel, i));
        }
    }

    /**
     * Renders an HTML string as styled text. Recomposition is skipped when the text is unchanged.
     */
    public final void TextHtml(String str, k_2 composer, int i) {
        Intrinsics.checkNotNullParameter(str, "text");
        k_2 restartComposer = composer.q(-1879354185);
        int i2;
        // If the caller has not said whether text changed, this compares it with the stored value
        // and records the changed or unchanged bit.
        if ((i & 14) == 0) {
            i2 = (restartComposer.W(str) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // Work is skipped only when the text is unchanged and the composer allows skipping.
        if ((i2 & 11) != 2 || !restartComposer.t()) {
            if (u_2.L()) {
                u_2.U(-1879354185, i2, -1, "com.mirotra.customer.core.legal.fragments.ShowLegalInfoFragment.TextHtml (ShowLegalInfoFragment.kt:102)");
            }
            s_2.a(e0.h_2.e(-634653754, true, new HtmlTextContent(str), restartComposer, 54), restartComposer, 6);
            if (u_2.L()) {
                u_2.T();
            }
        } else {
            restartComposer.A();
        }
        t1_2 scopeUpdateScopeX = restartComposer.x();
        if (scopeUpdateScopeX != null) {
            scopeUpdateScopeX.a(new TextHtmlUpdateLambda(this, str, i));
        }
    }
}
