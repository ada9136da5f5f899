// Stand-in for androidx.compose.foundation.ImageKt (foundation 1.7.6): Image-5h-nEew (ImageBitmap) has a JVM name
// Java cannot call; the decompiled callers reach both Image overloads through this class.
package w

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/**
 * Forwards both overloads to Image. Unlike the library, which throws on a null modifier, alignment
 * or contentScale, this stub uses that parameter's default instead.
 */
object ImageKt {
    /** Image(Painter, ...). */
    @JvmStatic @JvmName("a") @Composable
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier? = Modifier, alignment: Alignment? = Alignment.Center,
          contentScale: ContentScale? = ContentScale.Fit, alpha: Float = DefaultAlpha, colorFilter: ColorFilter? = null) {
        Image(painter, contentDescription, modifier ?: Modifier, alignment ?: Alignment.Center, contentScale ?: ContentScale.Fit, alpha, colorFilter)
    }

    /** Image-5h-nEew(ImageBitmap, ..., filterQuality). */
    @JvmStatic @JvmName("b") @Composable
    fun b(bitmap: ImageBitmap, contentDescription: String?, modifier: Modifier? = Modifier, alignment: Alignment? = Alignment.Center,
          contentScale: ContentScale? = ContentScale.Fit, alpha: Float = DefaultAlpha, colorFilter: ColorFilter? = null,
          filterQuality: FilterQuality = DrawScope.DefaultFilterQuality) {
        Image(bitmap, contentDescription, modifier ?: Modifier, alignment ?: Alignment.Center, contentScale ?: ContentScale.Fit, alpha, colorFilter, filterQuality)
    }
}
