/*
 * Fragment that shows one legal document, which it receives as Gson JSON in its arguments.
 * createFragment serialises the LegalDocument into the bundle. onCreateView parses it back into
 * params, decides from the url suffix whether the document is HTML, and returns a ComposeView
 * whose content is ContentLambda. The composable lambdas read params and isHtml through the static
 * accessors. ShowWebInfo picks among a progress view, the loaded content and an error dialog based
 * on the view model's state, and TextHtml renders HTML bodies.
 */
package com.mirotra.customer.core.legal.fragments;

import androidx.compose.foundation.text.selection.SelectionContainerKt;

import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.ComposerKt;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.foundation.ScrollState;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.fragment.app.Fragment;

import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.common.network.misc.JsonUtils;
import com.mirotra.customer.core.legal.models.WebLegalViewModel;

import kotlin.jvm.internal.Intrinsics;

import legal.LegalDocument;

/* compiled from: ShowLegalInfoFragment.kt */
public final class ShowLegalInfoFragment extends BaseFragment {

    /**
     * Singleton holder for the factory methods, and the static createFragment below delegates to
     * it.
     */
    public static final Companion Factory;
    public static final int FLAGS;
    /**
     * Returned by getLogTag as this fragment's log tag.
     */
    private final String SCREEN_NAME;
    /**
     * Assigned only in onCreateView and null before that point; ContentLambda throws if it reads
     * the field while it is still null.
     */
    private LegalDocument params;
    /**
     * True when params.url ends with ".html", ignoring case; WebInfoVisibleLambda uses it to
     * choose between HTML text and the web view.
     */
    private boolean isHtml;

    /* compiled from: ShowLegalInfoFragment.kt */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Marker-taking constructor; the static initializer calls it with null.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final Fragment createFragment(LegalDocument legalDocument) {
            Intrinsics.checkNotNullParameter(legalDocument, "params");
            Fragment fragment = new ShowLegalInfoFragment();
            Bundle bundle = new Bundle();
            // onCreateView reads back the same key, so renaming it on only one side leaves the
            // fragment with the "{}" default.
            bundle.putString("extra_auth_web_view_params", JsonUtils.getGson().toJson(legalDocument));
            fragment.setArguments(bundle);
            return fragment;
        }

        /**
         * Alias of createFragment that gives the same result.
         */
        public final Fragment create(LegalDocument legalDocument) {
            return createFragment(legalDocument);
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

    /**
     * Static entry point for callers that do not go through Factory.
     */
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
        // When the argument is missing, the fallback "{}" is used, and Gson turns it into a
        // LegalDocument with unset fields rather than null, so the null check below does not catch
        // that case.
        this.params = JsonUtils.getGson().fromJson(requireArguments().getString("extra_auth_web_view_params", "{}"), LegalDocument.class);
        if (this.params == null) {
            // onBackPressed does not end this method, so the view is still built and returned.
            // With a null params, String.valueOf gives "null", which makes isHtml false.
            requireActivity().onBackPressed();
        }
        this.isHtml = isHtmlUrl(String.valueOf(params != null ? params.url : null));
        Context contextRequireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
        ComposeView composeView = new ComposeView(contextRequireContext, null, 0);
        // The composition is disposed when the view tree's lifecycle owner is destroyed, and for a
        // fragment that owner follows its view rather than the fragment instance.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        // The key here matches the one ContentLambda traces under, and true marks the lambda as
        // tracked.
        composeView.setContent((kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-862102512, true, new ContentLambda(this)));
        return composeView;
    }

    private final boolean isHtmlUrl(String str) {
        // For example, "docs/terms.HTML" passes the case-insensitive suffix check and counts as
        // HTML, while "terms.html?x=1" fails it and goes to the web view branch.
        return kotlin.text.StringsKt.endsWith(str, ".html", true);
    }

    /**
     * This method does not check its own changed flags, so its body runs every time its caller or
     * restart scope invokes it; i is used only for tracing and is handed on to the restart lambda.
     */
    public final void ShowWebInfo(String str, WebLegalViewModel webLegalViewModel, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(str, "title");
        Intrinsics.checkNotNullParameter(webLegalViewModel, "viewModel");
        Composer restartComposer = composer.startRestartGroup(-127733515);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-127733515, i, -1, "com.mirotra.customer.core.legal.fragments.ShowLegalInfoFragment.ShowWebInfo (ShowLegalInfoFragment.kt:117)");
        }
        // The ScrollState obtained in this group is passed to WebInfoVisibleLambda for its
        // scrolling HTML column.
        ScrollState scrollState = w.ScrollKt.a(0, restartComposer, 0, 1);
        // The first two regions have complementary conditions on getHtml(). An empty string
        // targets TitleContent and any non-empty string targets WebInfoVisibleLambda, so only one
        // of them is targeted as visible at any time.
        androidx.compose.animation.AnimatedVisibilityKt.AnimatedVisibility(webLegalViewModel.getHtml().length() == 0, null, null, null, null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-940230195, true, new TitleContent(str), restartComposer, 54), restartComposer, 196608, 30);
        androidx.compose.animation.AnimatedVisibilityKt.AnimatedVisibility(webLegalViewModel.getHtml().length() > 0, null, u.EnterExitTransitionKt.o(null, 0.0f, 3, null), u.EnterExitTransitionKt.q(null, 0.0f, 3, null), null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1290317828, true, new WebInfoVisibleLambda(this, scrollState, webLegalViewModel), restartComposer, 54), restartComposer, 200064, 18);
        // This region depends only on isLoading() and not on the HTML length, so it can be visible
        // together with either region above.
        androidx.compose.animation.AnimatedVisibilityKt.AnimatedVisibility(webLegalViewModel.isLoading(), null, null, null, null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(2013608261, true, new ErrorLambda(this), restartComposer, 54), restartComposer, 196608, 30);
        // SideEffect runs its callback after each applied composition of this group, so
        // loadLegalInfo is called on every run of ShowWebInfo and not only on the first.
        EffectsKt.SideEffect(new RetryAction(webLegalViewModel), restartComposer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // endRestartGroup returns null when nothing read in this group can trigger a
        // recomposition. Otherwise the scope receives a lambda that calls ShowWebInfo again with
        // the same arguments.
        ScopeUpdateScope scopeUpdateScopeX = restartComposer.endRestartGroup();
        if (scopeUpdateScopeX != null) {
            scopeUpdateScopeX.updateScope(new ShowWebInfoUpdateLambda(this, str, webLegalViewModel, i));
        }
    }

    /**
     * Renders an HTML string as non-selectable text, and skips its body when the string equals the
     * one from the previous composition.
     */
    public final void TextHtml(String str, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(str, "text");
        Composer restartComposer = composer.startRestartGroup(-1879354185);
        int i2;
        // When the caller leaves the text's bits unset, the composer is asked directly. For
        // example, with i = 64 an equal string gives 2 | 64 = 66, and a changed string gives 4 |
        // 64 = 68.
        if ((i & 14) == 0) {
            i2 = (restartComposer.changed(str) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // Bits 0, 1 and 3 decide whether to skip. 66 & 11 = 2 skips when the composer allows it,
        // while 68 & 11 = 0 forces the body to run.
        if ((i2 & 11) != 2 || !restartComposer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1879354185, i2, -1, "com.mirotra.customer.core.legal.fragments.ShowLegalInfoFragment.TextHtml (ShowLegalInfoFragment.kt:102)");
            }
            // DisableSelection keeps this text out of any enclosing SelectionContainer.
            SelectionContainerKt.DisableSelection((kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-634653754, true, new HtmlTextContent(str), restartComposer, 54), restartComposer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves the previously emitted text in place.
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeX = restartComposer.endRestartGroup();
        if (scopeUpdateScopeX != null) {
            // The restart lambda calls TextHtml again with the same text and the original flags.
            scopeUpdateScopeX.updateScope(new TextHtmlUpdateLambda(this, str, i));
        }
    }
}
