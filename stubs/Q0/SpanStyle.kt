// Stand-in for androidx.compose.ui.text.SpanStyle (ui-text 1.7.6): its constructor with defaults is synthetic (Java
// cannot call it). Value classes come as raw bits; a set bit of the mask asks for a parameter's default.
package Q0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.text.PlatformSpanStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.unit.TextUnit

object SpanStyle {
    /** SpanStyle(color, fontSize, fontWeight, fontStyle, ..., platformStyle, drawStyle) with the default mask. */
    @JvmStatic @JvmName("a")
    fun a(
        color: Color, fontSize: TextUnit, fontWeight: FontWeight?, fontStyle: FontStyle?, fontSynthesis: FontSynthesis?,
        fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: TextUnit, baselineShift: BaselineShift?,
        textGeometricTransform: TextGeometricTransform?, localeList: LocaleList?, background: Color,
        textDecoration: TextDecoration?, shadow: Shadow?, platformStyle: PlatformSpanStyle?, drawStyle: DrawStyle?,
        mask: Int, marker: Any?,
    ): SpanStyle {
        fun d(bit: Int) = mask and (1 shl bit) != 0
        // Bits other than 0, 1, 7 and 11 are ignored: set, SpanStyle gives null; here a non-null
        // argument stays.
        return SpanStyle(
            if (d(0)) Color.Unspecified else color, if (d(1)) TextUnit.Unspecified else fontSize, fontWeight, fontStyle,
            fontSynthesis, fontFamily, fontFeatureSettings, if (d(7)) TextUnit.Unspecified else letterSpacing,
            baselineShift, textGeometricTransform, localeList, if (d(11)) Color.Unspecified else background,
            textDecoration, shadow, platformStyle, drawStyle,
        )
    }
}
