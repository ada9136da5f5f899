/*
 * Opens the stored url through an ACTION_VIEW intent started from the given context each time it
 * is invoked.
 */
package com.mirotra.customer.core.auth.view

import android.content.Context
import android.content.Intent
import android.net.Uri

internal class OpenUrlAction(
    private val url: String,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
