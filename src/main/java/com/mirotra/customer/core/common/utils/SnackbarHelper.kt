/*
 * show builds a ComposeView hosting StoreConfirmationSnackbar and pins it to the top of the
 * activity's android.R.id.content frame. The shown field is the only state, and hide uses it to
 * find and detach the view. Each of the three callbacks removes the view first and only then runs
 * the caller's action. clear simply delegates to hide.
 */
package com.mirotra.customer.core.common.utils

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import com.mirotra.customer.core.common.views.StoreConfirmationSnackbar

/**
 * Shows the store-confirmation snackbar at the top of the activity's content; one at a time, and
 * each answer takes it away.
 */
class SnackbarHelper {

    private var shown: ComposeView? = null

    fun show(
        context: Context,
        message: String,
        onConfirm: () -> Unit,
        onDismiss: () -> Unit,
        onNavigate: () -> Unit
    ) {
        // A context that is not an Activity, such as the application, makes show do nothing.
        val activity = context as? Activity ?: return
        val root = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        // Removes any snackbar still up, so a second show replaces the first instead of stacking
        // on it.
        hide()
        val view = ComposeView(activity)
        view.setContent {
            StoreConfirmationSnackbar(
                message = message,
                onConfirm = { hide(); onConfirm() },
                onDismiss = { hide(); onDismiss() },
                onNavigateToStoreSelection = { hide(); onNavigate() }
            )
        }
        root.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))
        shown = view
    }

    fun hide() {
        // The parent is read at removal time; if the view is already detached, the cast gives null
        // and nothing is removed.
        shown?.let { (it.parent as? ViewGroup)?.removeView(it) }
        shown = null
    }

    fun clear() {
        hide()
    }
}
