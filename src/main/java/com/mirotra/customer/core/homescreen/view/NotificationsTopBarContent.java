/*
 * Content of the notifications IconButton that ActionsContent builds. It emits a Box node holding
 * the notification icon and, inside an AnimatedVisibility driven by showBadge, an
 * AnimatedBadgeContent that draws the count. The Box scope is handed to the badge so it can align
 * itself within the icon's box. The generic invoke unboxes its arguments and forwards them to the
 * typed one.
 */
package com.mirotra.customer.core.homescreen.view;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.ui.layout.MeasurePolicy;

import U.IconKt;

import androidx.compose.runtime.CompositionLocalMap;
import W.Updater;

/* compiled from: HomeScreenTopBar.kt */
final class NotificationsTopBarContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    /**
     * RowScope of the top bar's actions slot; it is the receiver passed to AnimatedVisibility,
     * while the badge's own alignment uses the Box scope.
     */
    final RowScope topAppBarScope;
    /**
     * When false, AnimatedVisibility hides the badge, running the exit transition built below.
     */
    final boolean showBadge;
    /**
     * Forwarded unchanged to AnimatedBadgeContent.
     */
    final int notificationCount;

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        invoke((androidx.compose.runtime.Composer) composerArg, ((Number) changedArg).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.Composer composer, int changedFlags) {
        // Skips only when the flags masked by 11 (bits 0, 1, 3) equal 2 and the composer allows
        // skipping.
        if (((changedFlags & 11) ^ 2) != 0 || !composer.getSkipping()) {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(930803139, changedFlags, -1, "com.mirotra.customer.core.homescreen.view.HomeScreenTopBar.<anonymous>.<anonymous> (HomeScreenTopBar.kt:153)");
            }
            RowScope rowScope = this.topAppBarScope;
            boolean visible = this.showBadge;
            int count = this.notificationCount;
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            // Box measure policy with top-start alignment and no propagation of minimum
            // constraints.
            MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
            int boxHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier boxModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            androidx.compose.ui.node.ComposeUiNode.Companion nodeCompanion = androidx.compose.ui.node.ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> boxFactory = nodeCompanion.getConstructor();
            if (composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            // The node is created when inserting and reused on recomposition; the following
            // Updater calls write the policy, locals, key hash and modifier to that node.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(boxFactory);
            } else {
                composer.useNode();
            }
            androidx.compose.runtime.Composer boxUpdater = Updater.a(composer);
            Updater.b(boxUpdater, boxPolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.b(boxUpdater, boxLocals, nodeCompanion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2<androidx.compose.ui.node.ComposeUiNode, Integer, kotlin.Unit> setBoxHash = nodeCompanion.getSetCompositeKeyHash();
            if (boxUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(boxUpdater.rememberedValue(), boxHash)) {
                boxUpdater.updateRememberedValue(boxHash);
                boxUpdater.apply(boxHash, setBoxHash);
            }
            Updater.b(boxUpdater, boxModifier, nodeCompanion.getSetModifier());
            // Singleton Box scope passed to AnimatedBadgeContent, whose align call positions the
            // badge inside this box.
            androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
            androidx.compose.ui.graphics.painter.Painter notifications = androidx.compose.ui.res.PainterResources_androidKt.painterResource(2131230864, composer, 6);
            long iconColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100940, composer, 6);
            IconKt.a(notifications, "Notifications", C.SizeKt.o(modifierCompanion, d1.Dp.l(30)), iconColor, composer, 440, 0);
            // Enter and exit each combine two transitions with plus, and the content lambda is
            // remembered under key -1574561119, the key AnimatedBadgeContent traces with.
            androidx.compose.animation.AnimatedVisibilityKt.AnimatedVisibility(rowScope, visible, null, u.EnterExitTransitionKt.o(null, 0.0F, 3, null).plus(u.EnterExitTransitionKt.s(null, 0.0F, 0L, 7, null)), u.EnterExitTransitionKt.q(null, 0.0F, 3, null).plus(u.EnterExitTransitionKt.u(null, 0.0F, 0L, 7, null)), null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1574561119, true, new AnimatedBadgeContent(boxScope, count), composer, 54), composer, 1600512, 18);
            // Closes the Box only after AnimatedVisibility, so the badge is a child of the same
            // box as the icon.
            composer.endNode();
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }

    NotificationsTopBarContent(RowScope topAppBarScope, boolean showBadge, int notificationCount) {
        super(2);
        this.topAppBarScope = topAppBarScope;
        this.showBadge = showBadge;
        this.notificationCount = notificationCount;
    }
}
