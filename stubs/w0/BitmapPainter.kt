// Stand-in for androidx.compose.ui.graphics.painter.BitmapPainter (ui-graphics 1.7.6): its constructor with defaults
// is synthetic and takes IntOffset/IntSize (Java cannot call it). A set bit of the mask asks for a default.
package w0

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

object BitmapPainter {
    /** BitmapPainter(image, srcOffset, srcSize). */
    @JvmStatic @JvmName("a")
    fun a(image: ImageBitmap, srcOffset: IntOffset, srcSize: IntSize, mask: Int, marker: Any?): BitmapPainter {
        val offset = if (mask and 2 != 0) IntOffset.Zero else srcOffset
        return BitmapPainter(image, offset, if (mask and 4 != 0) IntSize(image.width, image.height) else srcSize)
    }
}
