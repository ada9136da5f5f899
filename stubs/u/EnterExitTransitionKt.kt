// Stand-in for androidx.compose.animation.EnterExitTransitionKt (animation 1.7.6): the versions with defaults of
// fadeIn/fadeOut/scaleIn/scaleOut/slideInVertically are synthetic (Java cannot call them). A set bit of the mask
// asks for the library's default of that parameter.
package u

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.IntOffset

/**
 * Maps each set mask bit to the library's default for that parameter. Unlike the library, which
 * throws when animationSpec is null, s and u treat a null animationSpec as the default spring.
 */
object EnterExitTransitionKt {
    /** fadeIn(animationSpec, initialAlpha). */
    @JvmStatic
    fun o(animationSpec: FiniteAnimationSpec<Float>?, initialAlpha: Float, mask: Int, marker: Any?): EnterTransition =
        when {
            mask and 1 != 0 && mask and 2 != 0 -> fadeIn()
            mask and 1 != 0 -> fadeIn(initialAlpha = initialAlpha)
            mask and 2 != 0 -> fadeIn(animationSpec!!)
            else -> fadeIn(animationSpec!!, initialAlpha)
        }

    /** fadeOut(animationSpec, targetAlpha). */
    @JvmStatic
    fun q(animationSpec: FiniteAnimationSpec<Float>?, targetAlpha: Float, mask: Int, marker: Any?): ExitTransition =
        when {
            mask and 1 != 0 && mask and 2 != 0 -> fadeOut()
            mask and 1 != 0 -> fadeOut(targetAlpha = targetAlpha)
            mask and 2 != 0 -> fadeOut(animationSpec!!)
            else -> fadeOut(animationSpec!!, targetAlpha)
        }

    /** scaleIn(animationSpec, initialScale, transformOrigin). */
    @JvmStatic @JvmName("s")
    fun s(animationSpec: FiniteAnimationSpec<Float>?, initialScale: Float, transformOrigin: TransformOrigin, mask: Int, marker: Any?): EnterTransition =
        scaleIn(
            if (mask and 1 != 0 || animationSpec == null) defaultSpring() else animationSpec,
            if (mask and 2 != 0) 0f else initialScale, if (mask and 4 != 0) TransformOrigin.Center else transformOrigin,
        )

    /** scaleOut(animationSpec, targetScale, transformOrigin). */
    @JvmStatic @JvmName("u")
    fun u(animationSpec: FiniteAnimationSpec<Float>?, targetScale: Float, transformOrigin: TransformOrigin, mask: Int, marker: Any?): ExitTransition =
        scaleOut(
            if (mask and 1 != 0 || animationSpec == null) defaultSpring() else animationSpec,
            if (mask and 2 != 0) 0f else targetScale, if (mask and 4 != 0) TransformOrigin.Center else transformOrigin,
        )

    /** slideInVertically(animationSpec, initialOffsetY). */
    @JvmStatic
    fun D(animationSpec: FiniteAnimationSpec<IntOffset>?, initialOffsetY: ((Int) -> Int)?, mask: Int, marker: Any?): EnterTransition =
        when {
            mask and 1 != 0 && mask and 2 != 0 -> slideInVertically()
            mask and 1 != 0 -> slideInVertically(initialOffsetY = initialOffsetY!!)
            mask and 2 != 0 -> slideInVertically(animationSpec!!)
            else -> slideInVertically(animationSpec!!, initialOffsetY!!)
        }

    private fun defaultSpring(): FiniteAnimationSpec<Float> = androidx.compose.animation.core.spring(stiffness = androidx.compose.animation.core.Spring.StiffnessMediumLow)
}
