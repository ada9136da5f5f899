// Stand-in for androidx.compose.ui.graphics.GraphicsLayerModifierKt (ui-graphics 1.7.6): graphicsLayer takes value
// classes and its version with defaults is synthetic (Java cannot call it). A set bit of the mask asks for a default.
package r0

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.DefaultCameraDistance
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.RenderEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer

object GraphicsLayerModifierKt {
    /** graphicsLayer-Ap8cVGQ$default(modifier, scaleX, scaleY, alpha, ..., compositingStrategy, mask, marker). */
    @JvmStatic @JvmName("c")
    fun c(
        modifier: Modifier, scaleX: Float, scaleY: Float, alpha: Float, translationX: Float, translationY: Float,
        shadowElevation: Float, rotationX: Float, rotationY: Float, rotationZ: Float, cameraDistance: Float,
        transformOrigin: TransformOrigin, shape: Shape?, clip: Boolean, renderEffect: RenderEffect?,
        ambientShadowColor: Color, spotShadowColor: Color, compositingStrategy: CompositingStrategy, mask: Int, marker: Any?,
    ): Modifier {
        fun d(bit: Int) = mask and (1 shl bit) != 0
        // A null shape becomes RectangleShape here even with bit 11 clear; the library's non-null
        // Shape parameter throws instead.
        return modifier.graphicsLayer(
            if (d(0)) 1f else scaleX, if (d(1)) 1f else scaleY, if (d(2)) 1f else alpha, if (d(3)) 0f else translationX,
            if (d(4)) 0f else translationY, if (d(5)) 0f else shadowElevation, if (d(6)) 0f else rotationX,
            if (d(7)) 0f else rotationY, if (d(8)) 0f else rotationZ, if (d(9)) DefaultCameraDistance else cameraDistance,
            if (d(10)) TransformOrigin.Center else transformOrigin, if (d(11) || shape == null) RectangleShape else shape,
            if (d(12)) false else clip, if (d(13)) null else renderEffect,
            if (d(14)) DefaultShadowColor else ambientShadowColor, if (d(15)) DefaultShadowColor else spotShadowColor,
            if (d(16)) CompositingStrategy.Auto else compositingStrategy,
        )
    }
}
