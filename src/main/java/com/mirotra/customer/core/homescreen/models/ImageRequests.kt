package com.mirotra.customer.core.homescreen.models

import android.graphics.Bitmap
import com.squareup.picasso.RequestCreator

/**
 * The home screen's section models read an image request's bitmap synchronously (they run off the main thread):
 * `bitmap` and `blockingGet()` are Picasso's get() under the names they use.
 */
val RequestCreator.bitmap: Bitmap?
    get() = get()

/**
 * Picasso's get() blocks and throws on the main thread, so callers must be off it.
 */
fun RequestCreator.blockingGet(): Bitmap? = get()
