/*
 * Renders one message's detail screen with Compose and an Android WebView. ShowMessage remembers a
 * MessageDetailViewModel and lays out a scaffold whose top bar is MessageDetailToolBar. The
 * scaffold body is a column holding the title, then either the plain text or an HTML WebView, then
 * a loading overlay, each chosen from the view model's text, htmlBody and isLoading. A SideEffect
 * asks the view model to load the message for eventId, once per remembered effect.
 * MessageDetailToolBar shows a title and a back button that routes to the main screen's messages
 * section. Both functions register restart lambdas so the runtime can recompose either one alone
 * with the same arguments.
 */
package com.mirotra.customer.core.messages.views;

import C.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import P.AppBarKt;
import androidx.compose.material.IconButtonKt;
import P.ScaffoldKt;
import P.TextKt;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import W.Updater;

import kotlin.Unit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import u.EnterExitTransitionKt;
import w.BackgroundKt;
import C.PaddingKt;
import C.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import androidx.core.content.ContextCompat;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.helpers.ActivityNavigator;
import com.mirotra.customer.core.common.helpers.ComposableView;
import com.mirotra.customer.core.common.helpers.HtmlPageBuilder;
import com.mirotra.customer.core.common.models.NavDrawerSection;
import com.mirotra.customer.core.messages.models.MessageDetailViewModel;

import d1.Dp;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.Alignment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import o0.ShadowKt;

import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.AnimatedVisibilityScope;

public final class ShowMessageViewKt {
    @SuppressLint({"SetJavaScriptEnabled"})
    public static final void ShowMessage(final String eventId, final String title, final Activity context, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(context, "context");
        Composer restartComposer = composer.startRestartGroup(-1200763990);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1200763990, changed, -1, "com.mirotra.customer.core.messages.views.ShowMessage (ShowMessageView.kt:49)");
        }
        // The view model is remembered in the composition and kept across
        // recompositions; the load effect below is keyed on it.
        Object rememberedViewModel = restartComposer.rememberedValue();
        // rememberedValue returns the Empty marker only on the first composition at this slot, so
        // the view model is built once and every recomposition reuses the same instance.
        if (rememberedViewModel == Composer.Companion.getEmpty()) {
            rememberedViewModel = new MessageDetailViewModel();
            restartComposer.updateRememberedValue(rememberedViewModel);
        }
        final MessageDetailViewModel viewModel = (MessageDetailViewModel) rememberedViewModel;
        // Top bar slot for the scaffold. It captures context and passes the
        // R.string.message_details_title text to the toolbar, so the title parameter is not used
        // here.
        final class TopBarContent extends Lambda implements Function2 {
            TopBarContent() {
                super(2);
            }

            @Override
            public Object invoke(Object innerComposer, Object innerChanged) {
                invoke((Composer) innerComposer, ((Number) innerChanged).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer innerComposer, int innerChanged) {
                // When the changed flags show no relevant change and the composer allows skipping,
                // the previous top bar is kept and nothing is emitted again.
                if ((innerChanged & 11) == 2 && innerComposer.getSkipping()) {
                    innerComposer.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1326142021, innerChanged, -1, "com.mirotra.customer.core.messages.views.ShowMessage.<anonymous> (ShowMessageView.kt:55)");
                }
                ShowMessageViewKt.MessageDetailToolBar(context, StringResources_androidKt.stringResource(R.string.message_details_title, innerComposer, 6), innerComposer, 8);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }
        // Body slot of the scaffold. It receives the scaffold's paddingValues and lays out one
        // column whose children depend on the view model's text, htmlBody and isLoading at the
        // time it runs.
        final class ScaffoldContent extends Lambda implements Function3 {
            ScaffoldContent() {
                super(3);
            }

            @Override
            public Object invoke(Object paddingValues, Object innerComposer, Object innerChanged) {
                invoke((PaddingValues) paddingValues, (Composer) innerComposer, ((Number) innerChanged).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(PaddingValues paddingValues, Composer innerComposer, int innerChanged) {
                Intrinsics.checkNotNullParameter(paddingValues, "paddingValues");
                // If the caller did not report whether paddingValues changed, the composer
                // compares it with the last value and records changed or unchanged, so the skip
                // check below has a definite answer.
                if ((innerChanged & 14) == 0) {
                    innerChanged |= innerComposer.changed(paddingValues) ? 4 : 2;
                }
                // The whole body is skipped only when paddingValues is known to be unchanged and
                // the composer is skipping.
                if ((innerChanged & 91) == 18 && innerComposer.getSkipping()) {
                    innerComposer.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-629871828, innerChanged, -1, "com.mirotra.customer.core.messages.views.ShowMessage.<anonymous> (ShowMessageView.kt:61)");
                }
                Modifier modifier = PaddingKt.h(BackgroundKt.b(SizeKt.e(Modifier.Companion, 0.0f, 1, null), ColorResources_androidKt.colorResource(R.color.overylay, innerComposer, 6), null, 2, null), paddingValues);
                // Captured values are copied into locals so the nested WebContent, WebViewFactory
                // and link-client classes can refer to them.
                String titleText = title;
                final MessageDetailViewModel messageDetailViewModel = viewModel;
                final Activity activity = context;
                // Children align to the start edge; this policy is pushed onto the column node
                // below.
                MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.g(), Alignment.Companion.getStart(), innerComposer, 0);
                int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(innerComposer, 0);
                CompositionLocalMap compositionLocalMap = innerComposer.getCurrentCompositionLocalMap();
                Modifier materializedModifier = ComposedModifierKt.materializeModifier(innerComposer, modifier);
                ComposeUiNode.Companion companion = ComposeUiNode.Companion;
                Function0<ComposeUiNode> factory = companion.getConstructor();
                if (innerComposer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                // First composition creates the column's layout node from the factory, and later
                // runs reuse the node at this position. After that, the measure policy,
                // composition locals, key hash and modifier are pushed onto the node.
                innerComposer.startReusableNode();
                if (innerComposer.getInserting()) {
                    innerComposer.createNode(factory);
                } else {
                    innerComposer.useNode();
                }
                Composer updater = Updater.a(innerComposer);
                Updater.b(updater, measurePolicy, companion.getSetMeasurePolicy());
                Updater.b(updater, compositionLocalMap, companion.getSetResolvedCompositionLocals());
                Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = companion.getSetCompositeKeyHash();
                // The key hash setter runs only for a new node or when the remembered hash
                // differs.
                if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                    updater.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                    updater.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
                }
                Updater.b(updater, materializedModifier, companion.getSetModifier());
                ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
                ComposableView composableView = ComposableView.INSTANCE;
                // The title parameter is always the column's first child, whatever the loading or
                // body state.
                composableView.TitleView(titleText, innerComposer, 48);
                // The optional body text sits in its own replace group, so adding or removing it
                // does not shift the slots of the web view and overlay that follow.
                innerComposer.startReplaceGroup(1414539385);
                // Plain text is shown only when there is no HTML body
                if (messageDetailViewModel.getText().length() > 0 && messageDetailViewModel.getHtmlBody().length() == 0) {
                    // Example: text "Hello" with an empty htmlBody shows the text; the same text
                    // with htmlBody "<p>Hi</p>" shows only the web view; empty text and an empty
                    // htmlBody show neither, leaving just the title.
                    composableView.BodyTextView(messageDetailViewModel.getText(), innerComposer, 48);
                }
                innerComposer.endReplaceGroup();
                // The web view exists only while htmlBody is non-empty, so no WebView is created
                // before the HTML is present.
                boolean htmlVisible = messageDetailViewModel.getHtmlBody().length() > 0;
                // Content of the AnimatedVisibility that hosts the message HTML; it embeds a
                // WebView through AndroidView.
                final class WebContent extends Lambda implements Function3 {
                    WebContent() {
                        super(3);
                    }

                    @Override
                    public Object invoke(Object animatedVisibilityScope, Object webComposer, Object webChanged) {
                        invoke((AnimatedVisibilityScope) animatedVisibilityScope, (Composer) webComposer, ((Number) webChanged).intValue());
                        return Unit.INSTANCE;
                    }

                    public final void invoke(AnimatedVisibilityScope animatedVisibilityScope, Composer webComposer, int webChanged) {
                        Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(498240286, webChanged, -1, "com.mirotra.customer.core.messages.views.ShowMessage.<anonymous>.<anonymous>.<anonymous> (ShowMessageView.kt:76)");
                        }
                        // Builds the WebView for AndroidView. Only this factory is supplied, and
                        // it runs when AndroidView creates its view, so the HTML is read from the
                        // view model at that moment.
                        final class WebViewFactory extends Lambda implements Function1 {
                            // Opens links from the message in an external app
                            final class ExternalLinkWebViewClient extends WebViewClient {
                                /**
                                 * Activity used to start the VIEW intent for each link the page
                                 * navigates to.
                                 */
                                final Activity activity;

                                ExternalLinkWebViewClient(Activity activity) {
                                    this.activity = activity;
                                }

                                @Override
                                @Deprecated
                                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                    Intrinsics.checkNotNullParameter(view, "view");
                                    Intrinsics.checkNotNullParameter(url, "url");
                                    // Each URL becomes an ACTION_VIEW intent. If no app can handle
                                    // it, ActivityNotFoundException is caught and the link does
                                    // nothing.
                                    try {
                                        this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                                    } catch (ActivityNotFoundException e) {
                                    }
                                    // Returning true in both the success and the failure case
                                    // stops the WebView from loading the URL itself.
                                    return true;
                                }
                            }

                            WebViewFactory() {
                                super(1);
                            }

                            @Override
                            public Object invoke(Object it) {
                                return invoke((Context) it);
                            }

                            public final WebView invoke(Context it) {
                                Intrinsics.checkNotNullParameter(it, "it");
                                WebView webView = new WebView(it);
                                // On API 33 and up, algorithmic darkening is allowed when
                                // supported. Otherwise FORCE_DARK is switched on where supported,
                                // and if neither feature exists the page keeps the WebView
                                // defaults.
                                if (Build.VERSION.SDK_INT >= 33 && WebViewFeature.isFeatureSupported("ALGORITHMIC_DARKENING")) {
                                    WebSettingsCompat.setAlgorithmicDarkeningAllowed(webView.getSettings(), true);
                                } else if (WebViewFeature.isFeatureSupported("FORCE_DARK")) {
                                    WebSettingsCompat.setForceDark(webView.getSettings(), WebSettingsCompat.FORCE_DARK_ON);
                                }
                                // Both -1 values are MATCH_PARENT, so the WebView fills the space
                                // AndroidView gives it.
                                webView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                                // A plain WebViewClient is installed while the load is started,
                                // and the external-link client replaces it right after
                                // loadDataWithBaseURL is called.
                                webView.setWebViewClient(new WebViewClient());
                                webView.getSettings().setJavaScriptEnabled(true);
                                // HtmlPageBuilder builds the page from the HTML body plus the
                                // text_95 and overylay colors resolved from the activity, the same
                                // resources the toolbar uses. The page is loaded with no base URL
                                // and UTF-8 encoding.
                                webView.loadDataWithBaseURL(null, HtmlPageBuilder.INSTANCE.buildPage(messageDetailViewModel.getHtmlBody(), ContextCompat.getColor(activity, R.color.text_95), ContextCompat.getColor(activity, R.color.overylay)), "text/HTML", "UTF-8", null);
                                webView.setWebViewClient(new ExternalLinkWebViewClient(activity));
                                return webView;
                            }
                        }
                        AndroidView_androidKt.AndroidView(new WebViewFactory(), null, null, webComposer, 0, 6);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }
                // The HTML block sits under AnimatedVisibility keyed on htmlVisible, using the
                // transitions from EnterExitTransitionKt.o and q. Its content lambda is remembered
                // under WebContent's trace key, so recompositions reuse one instance.
                AnimatedVisibilityKt.AnimatedVisibility(columnScopeInstance, htmlVisible, null, EnterExitTransitionKt.o(null, 0.0f, 3, null), EnterExitTransitionKt.q(null, 0.0f, 3, null), null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(498240286, true, new WebContent(), innerComposer, 54), innerComposer, 1600518, 18);
                // The loading overlay follows the web view in the column and is visible while
                // isLoading is true; it uses the shared lambda from ShowMessageViewComposables.
                AnimatedVisibilityKt.AnimatedVisibility(columnScopeInstance, messageDetailViewModel.isLoading(), null, EnterExitTransitionKt.D(null, null, 3, null), EnterExitTransitionKt.q(null, 0.0f, 3, null), null, ShowMessageViewComposables.INSTANCE.getAnimatedVisibilityLambda(), innerComposer, 1600518, 18);
                // Closes the column node, whose children are everything emitted since
                // startReusableNode.
                innerComposer.endNode();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }
        // The scaffold gets the top bar and body lambdas, both remembered so it sees the same
        // instances on each recomposition.
        ScaffoldKt.b(null, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(1326142021, true, new TopBarContent(), restartComposer, 54), null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-629871828, true, new ScaffoldContent(), restartComposer, 54), restartComposer, 384, 12582912, 131067);
        restartComposer.startReplaceGroup(631921908);
        // invalid is true when the composer sees a different viewModel instance, or when eventId
        // is reported changed, either by comparison or directly by the caller's changed flags.
        // Since the view model is remembered once, a new eventId is what normally replaces the
        // effect.
        boolean invalid = restartComposer.changed(viewModel) | ((((changed & 14) ^ 6) > 4 && restartComposer.changed(eventId)) || (changed & 6) == 4);
        Object rememberedEffect = restartComposer.rememberedValue();
        // A new LoadMessageEffect, with loaded starting false, is built on first composition or
        // when invalid; otherwise the remembered one is reused.
        if (invalid || rememberedEffect == Composer.Companion.getEmpty()) {
            final class LoadMessageEffect extends Lambda implements Function0 {
                /**
                 * Set on the first call so one effect instance triggers loadMessage only once,
                 * although SideEffect runs it after every successful composition. Example: eventId
                 * "42" loads once, and recompositions for loading or HTML changes hit the guard. A
                 * switch to "43" builds a new effect that loads "43".
                 */
                private boolean loaded;

                LoadMessageEffect() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    load();
                    return Unit.INSTANCE;
                }

                public final void load() {
                    if (loaded) {
                        return;
                    }
                    loaded = true;
                    viewModel.loadMessage(eventId);
                }
            }
            rememberedEffect = new LoadMessageEffect();
            restartComposer.updateRememberedValue(rememberedEffect);
        }
        restartComposer.endReplaceGroup();
        // SideEffect runs the effect after each composition has been applied, so the load is never
        // started in the middle of composing.
        EffectsKt.SideEffect((Function0) rememberedEffect, restartComposer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // endRestartGroup returns a scope only when this group can be recomposed on its own; the
        // scope then reruns ShowMessage.
        ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            final class ShowMessageRestart extends Lambda implements Function2 {
                ShowMessageRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object innerComposer, Object innerChanged) {
                    invoke((Composer) innerComposer, ((Number) innerChanged).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer innerComposer, int innerChanged) {
                    // Reruns with the same captured arguments, passing the first call's changed
                    // value ORed with 1 through updateChangedFlags.
                    ShowMessageViewKt.ShowMessage(eventId, title, context, innerComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }
            }
            scopeUpdateScope.updateScope(new ShowMessageRestart());
        }
    }

    /**
     * Top app bar for the message detail screen, holding the title text and a back icon button.
     * Its background comes from R.color.overylay and its content color from R.color.text_95. Both
     * colors are resolved before the slot lambdas are built, and the function registers a restart
     * that reuses the same context and title.
     */
    public static final void MessageDetailToolBar(final Activity context, final String title, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(title, "title");
        Composer restartComposer = composer.startRestartGroup(1808802022);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1808802022, changed, -1, "com.mirotra.customer.core.messages.views.MessageDetailToolBar (ShowMessageView.kt:137)");
        }
        final long backgroundColor = ColorResources_androidKt.colorResource(R.color.overylay, restartComposer, 6);
        final long contentColor = ColorResources_androidKt.colorResource(R.color.text_95, restartComposer, 6);
        final float elevation = Dp.l(1);
        Modifier modifier = ShadowKt.b(Modifier.Companion, Dp.l(5), null, false, 0L, 0L, 30, null);
        // Title slot: it passes the title parameter to TextKt.b.
        final class TitleContent extends Lambda implements Function2 {
            TitleContent() {
                super(2);
            }

            @Override
            public Object invoke(Object innerComposer, Object innerChanged) {
                invoke((Composer) innerComposer, ((Number) innerChanged).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer innerComposer, int innerChanged) {
                // When the changed flags show nothing new and the composer is skipping, the
                // previous title is kept.
                if ((innerChanged & 11) == 2 && innerComposer.getSkipping()) {
                    innerComposer.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(426436522, innerChanged, -1, "com.mirotra.customer.core.messages.views.MessageDetailToolBar.<anonymous> (ShowMessageView.kt:140)");
                }
                TextKt.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, innerComposer, 0, 0, 131070);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }
        // The title and navigation lambdas are remembered under their trace keys, so AppBarKt.c
        // receives stable instances across recompositions.
        Function2 titleLambda = ComposableLambdaKt.rememberComposableLambda(426436522, true, new TitleContent(), restartComposer, 54);
        final class NavigationIconContent extends Lambda implements Function2 {
            NavigationIconContent() {
                super(2);
            }

            @Override
            public Object invoke(Object innerComposer, Object innerChanged) {
                invoke((Composer) innerComposer, ((Number) innerChanged).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer innerComposer, int innerChanged) {
                if ((innerChanged & 11) == 2 && innerComposer.getSkipping()) {
                    innerComposer.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-118436052, innerChanged, -1, "com.mirotra.customer.core.messages.views.MessageDetailToolBar.<anonymous> (ShowMessageView.kt:143)");
                }
                final Activity activity = context;
                // Goes back to the messages list in the main screen
                final class BackClick extends Lambda implements Function0 {
                    BackClick() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        navigateBack();
                        return Unit.INSTANCE;
                    }

                    public final void navigateBack() {
                        // Passes the activity and NavDrawerSection.MESSAGES to ActivityNavigator;
                        // nothing here finishes the current activity.
                        ActivityNavigator.openMainWithSection(activity, NavDrawerSection.MESSAGES);
                    }
                }
                // The button's content is the shared back-arrow lambda from
                // ShowMessageViewComposables, and a new BackClick is created on every run of this
                // slot.
                IconButtonKt.IconButton(new BackClick(), null, false, null, ShowMessageViewComposables.INSTANCE.getTextLambda(), innerComposer, 24576, 14);
                // When no trace is recording, the slot returns early; otherwise traceEventEnd
                // closes the event started above.
                if (!ComposerKt.isTraceInProgress()) {
                    return;
                }
                ComposerKt.traceEventEnd();
            }
        }
        Function2 navigationIconLambda = ComposableLambdaKt.rememberComposableLambda(-118436052, true, new NavigationIconContent(), restartComposer, 54);
        // The title slot, the modifier built by ShadowKt.b, the navigation icon, both colors and
        // the elevation all go to AppBarKt.c.
        AppBarKt.c(titleLambda, modifier, navigationIconLambda, null, backgroundColor, contentColor, elevation, restartComposer, 1573302, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            final class MessageDetailToolBarRestart extends Lambda implements Function2 {
                MessageDetailToolBarRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object innerComposer, Object innerChanged) {
                    invoke((Composer) innerComposer, ((Number) innerChanged).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer innerComposer, int innerChanged) {
                    // Reruns the toolbar alone with the same context and title.
                    ShowMessageViewKt.MessageDetailToolBar(context, title, innerComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }
            }
            scopeUpdateScope.updateScope(new MessageDetailToolBarRestart());
        }
    }
}
