// Stand-in for androidx.compose.material.ColorsKt (material 1.7.6): darkColors and lightColors take colours; their
// versions with defaults are synthetic (Java cannot call them). A set bit of the mask asks for a colour's default.
package P

import androidx.compose.material.Colors
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color

object ColorsKt {
    /** darkColors(primary, primaryVariant, secondary, secondaryVariant, background, surface, error, on...) with a default mask. */
    @JvmStatic @JvmName("d")
    fun d(
        primary: Color, primaryVariant: Color, secondary: Color, secondaryVariant: Color, background: Color, surface: Color,
        error: Color, onPrimary: Color, onSecondary: Color, onBackground: Color, onSurface: Color, onError: Color,
        mask: Int, marker: Any?,
    ): Colors = pick(darkColors(), mask, listOf(primary, primaryVariant, secondary, secondaryVariant, background, surface, error,
        onPrimary, onSecondary, onBackground, onSurface, onError)) { c -> darkColors(c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7], c[8], c[9], c[10], c[11]) }

    /** lightColors(primary, primaryVariant, secondary, secondaryVariant, background, surface, error, on...) with a default mask. */
    @JvmStatic @JvmName("h")
    fun h(
        primary: Color, primaryVariant: Color, secondary: Color, secondaryVariant: Color, background: Color, surface: Color,
        error: Color, onPrimary: Color, onSecondary: Color, onBackground: Color, onSurface: Color, onError: Color,
        mask: Int, marker: Any?,
    ): Colors = pick(lightColors(), mask, listOf(primary, primaryVariant, secondary, secondaryVariant, background, surface, error,
        onPrimary, onSecondary, onBackground, onSurface, onError)) { c -> lightColors(c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7], c[8], c[9], c[10], c[11]) }

    private fun pick(defaults: Colors, mask: Int, given: List<Color>, build: (List<Color>) -> Colors): Colors {
        val own = listOf(
            defaults.primary, defaults.primaryVariant, defaults.secondary, defaults.secondaryVariant, defaults.background,
            defaults.surface, defaults.error, defaults.onPrimary, defaults.onSecondary, defaults.onBackground,
            defaults.onSurface, defaults.onError,
        )
        return build(given.indices.map { if (mask and (1 shl it) != 0) own[it] else given[it] })
    }
}
