// Stand-in for androidx.compose.animation.AnimationModifierKt (animation 1.7.6): animateContentSize's version with
// defaults is synthetic (Java cannot call it). A set bit of the mask asks for the library's default.
package u

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize

object AnimationModifierKt {
    /** animateContentSize$default(modifier, animationSpec, finishedListener, mask, marker). */
    @JvmStatic
    fun b(modifier: Modifier, animationSpec: FiniteAnimationSpec<IntSize>?, finishedListener: ((IntSize, IntSize) -> Unit)?,
          mask: Int, marker: Any?): Modifier {
        val listener = if (mask and 2 != 0) null else finishedListener
        // A null spec gives the default here, where the library throws.
        return if (mask and 1 != 0 || animationSpec == null) modifier.animateContentSize(finishedListener = listener)
        else modifier.animateContentSize(animationSpec, listener)
    }
}
