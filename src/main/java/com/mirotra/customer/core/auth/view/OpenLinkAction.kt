/*
 * Click handler that starts an ACTION_VIEW intent for the stored url string, so the system chooses
 * an app to open it.
 */
package com.mirotra.customer.core.auth.view

import android.content.Context
import android.content.Intent
import android.net.Uri

internal class OpenLinkAction(
    private val url: String,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
