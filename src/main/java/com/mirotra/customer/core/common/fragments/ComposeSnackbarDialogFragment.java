/*
 * Shows a message as a snackbar inside a frameless, transparent dialog pinned to the top of the
 * screen, with Compose content built in onCreateView. The three snackbar actions (ConfirmAction,
 * DismissAction, NavigateAction) each write a DismissReason into this fragment and then call
 * dismiss(). onDismiss then runs the one callback that matches the recorded reason and clears all
 * callbacks. Instances come from Factory.create, which stores the callbacks in fields and the
 * message and duration in the arguments bundle.
 */
package com.mirotra.customer.core.common.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;

import com.mirotra.customer.core.base.fragments.BaseDialogFragment;
import com.mirotra.customer.core.common.views.StoreConfirmationSnackbarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeSnackbarDialogFragment extends BaseDialogFragment {

    /**
     * Bundle keys shared by Factory.create, which writes them, and the content lambda, which reads
     * the message back.
     */
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_DURATION = "duration";

    /**
     * The three callbacks are set only by Factory.create and are not stored in the arguments. They
     * are nulled after a dismissal and in onDestroy, so every call site null-checks them.
     */
    private Function0 confirmAction;
    private Function0 dismissAction;
    private Function0 navigateAction;
    // Package-visible so the snackbar actions can record why the dialog closed
    DismissReason dismissReason = DismissReason.DISMISS;

    /**
     * The only Factory instance, because the Factory constructor is private.
     */
    public static final Factory FACTORY = new Factory();

    @Override
    protected String getLogTag() {
        return "ComposeSnackbarDialogFragment";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME removes the standard dialog frame, so only the Compose content and the
        // window settings from onCreateDialog remain visible.
        setStyle(STYLE_NO_FRAME, androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A tap outside closes the dialog without any action changing dismissReason. onDismiss
        // therefore sees the default DISMISS and runs the dismiss callback.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.TOP);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Dims the content behind the dialog to 80%.
            window.setDimAmount(0.8f);
            WindowManager.LayoutParams attrs = window.getAttributes();
            if (attrs != null) {
                // Setting 0 leaves the window with no animation style resource, so it appears and
                // disappears without the theme's dialog animation.
                attrs.windowAnimations = 0;
            }

            // The display-cutout mode exists only from API 28, so older versions keep the default
            // cutout handling.
            if (Build.VERSION.SDK_INT >= 28) {
                WindowManager.LayoutParams params = window.getAttributes();
                if (params != null) {
                    WindowCutoutHelper.setDisplayCutoutMode(params, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
                }
            }
            // setDecorFitsSystemWindows is available only from API 30. On those versions the decor
            // view does not inset itself for the system bars.
            if (Build.VERSION.SDK_INT >= 30) {
                window.setDecorFitsSystemWindows(false);
            }
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context ctxt = requireContext();
        ComposeView composeView = new ComposeView(ctxt);

        // Keeps the composition alive until the view tree's lifecycle owner is destroyed, then
        // disposes it.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);

        composeView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        composeView.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-837297166, true, new Function2<Composer, Integer, Unit>() {
            @Override
            public Unit invoke(Composer composer, Integer changed) {
                invoke(composer, changed.intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer composer, int i) {
                // When the change flags show no changed input and the composer allows skipping,
                // the previously emitted content is kept and the body is skipped.
                if ((i & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return;
                }

                // Trace markers bracket the body only while tracing is active. The matching
                // traceEventEnd comes after the snackbar call.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-837297166, i, -1, "com.mirotra.customer.core.common.fragments.ComposeSnackbarDialogFragment.onCreateView.<anonymous>.<anonymous> (ComposeSnackbarDialogFragment.kt:111)");
                }

                Bundle args = getArguments();
                // With no arguments the message is "". A missing key yields null, which the call
                // below also turns into "".
                String message = args != null ? args.getString(ARG_MESSAGE) : "";

                // Each action object receives this fragment, so a tap records its reason here
                // before the dialog closes.
                StoreConfirmationSnackbarKt.StoreConfirmationSnackbar(
                        message != null ? message : "",
                        new ConfirmAction(ComposeSnackbarDialogFragment.this),
                        new DismissAction(ComposeSnackbarDialogFragment.this),
                        new NavigateAction(ComposeSnackbarDialogFragment.this),
                        composer,
                        0
                );

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }));

        return composeView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the callbacks on destroy as well, so they are dropped even when onDismiss did not
        // run.
        Log.d(getLogTag(), "onDestroy, clearing callbacks");
        confirmAction = null;
        dismissAction = null;
        navigateAction = null;
        dismissReason = DismissReason.DISMISS;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Log.d(getLogTag(), "Dialog dismissed, reason: " + dismissReason);

        // Runs exactly one callback. For example, a confirm tap sets CONFIRM and calls dismiss(),
        // and this switch then invokes only confirmAction.
        switch (dismissReason) {
            case CONFIRM:
                if (confirmAction != null) {
                    confirmAction.invoke();
                }
                break;
            case NAVIGATE:
                if (navigateAction != null) {
                    navigateAction.invoke();
                }
                break;
            case DISMISS:
                if (dismissAction != null) {
                    dismissAction.invoke();
                }
                break;
        }

        // The matching callback runs before the base dismissal handling.
        super.onDismiss(dialog);

        // Resetting here means a second onDismiss call finds no callbacks and cannot run an action
        // twice.
        confirmAction = null;
        dismissAction = null;
        navigateAction = null;
        dismissReason = DismissReason.DISMISS;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The layout is set in onStart, once the dialog window exists. Full width and
                // wrapped height keep the top-anchored snackbar as a strip rather than a
                // full-screen window.
                window.setLayout(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT
                );
                // Removes the decor view's padding so the content reaches the window edges.
                window.getDecorView().setPadding(0, 0, 0, 0);
            }
        }
    }

    /**
     * Records why the dialog closed. The action classes write it before dismissing, and onDismiss
     * reads it.
     */
    enum DismissReason {
        CONFIRM,
        NAVIGATE,
        DISMISS
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * Any callback may be null, and onDismiss then skips it. The duration is only placed in
         * the arguments bundle.
         */
        public final ComposeSnackbarDialogFragment create(String message, long duration, final Function0 onConfirm, final Function0 onDismiss, final Function0 onNavigateToStoreSelection) {
            ComposeSnackbarDialogFragment fragment = new ComposeSnackbarDialogFragment();
            fragment.confirmAction = onConfirm;
            fragment.dismissAction = onDismiss;
            fragment.navigateAction = onNavigateToStoreSelection;

            Bundle args = new Bundle();
            args.putString(ComposeSnackbarDialogFragment.ARG_MESSAGE, message);
            args.putLong(ComposeSnackbarDialogFragment.ARG_DURATION, duration);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
