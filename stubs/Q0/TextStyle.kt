// Stand-in for androidx.compose.ui.text.TextStyle (ui-text 1.7.6): its constructor with defaults and copy$default
// are synthetic (Java cannot call them). The decompiled callers pass value classes as raw bits and a mask whose set
// bits ask for a parameter's default; both are handed on to the real TextStyle.
package Q0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.TextUnit

object TextStyle {
    /** TextStyle(color, fontSize, ..., textMotion) with the default mask of its synthetic constructor. */
    @JvmStatic @JvmName("a")
    fun a(
        color: Color, fontSize: TextUnit, fontWeight: FontWeight?, fontStyle: FontStyle?, fontSynthesis: FontSynthesis?,
        fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: TextUnit, baselineShift: BaselineShift?,
        textGeometricTransform: TextGeometricTransform?, localeList: LocaleList?, background: Color,
        textDecoration: TextDecoration?, shadow: Shadow?, drawStyle: DrawStyle?, textAlign: TextAlign,
        textDirection: TextDirection, lineHeight: TextUnit, textIndent: TextIndent?, platformStyle: PlatformTextStyle?,
        lineHeightStyle: LineHeightStyle?, lineBreak: LineBreak, hyphens: Hyphens, textMotion: TextMotion?, mask: Int,
        marker: Any?,
    ): TextStyle = c(
        TextStyle.Default, color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings,
        letterSpacing, baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow, drawStyle,
        textAlign, textDirection, lineHeight, textIndent, platformStyle, lineHeightStyle, lineBreak, hyphens, textMotion,
        mask, marker,
    )

    /** copy-p1EtxEg$default(style, color, fontSize, ..., textMotion, mask, marker): a set bit keeps the style's own value. */
    @JvmStatic @JvmName("c")
    fun c(
        style: TextStyle, color: Color, fontSize: TextUnit, fontWeight: FontWeight?, fontStyle: FontStyle?,
        fontSynthesis: FontSynthesis?, fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: TextUnit,
        baselineShift: BaselineShift?, textGeometricTransform: TextGeometricTransform?, localeList: LocaleList?,
        background: Color, textDecoration: TextDecoration?, shadow: Shadow?, drawStyle: DrawStyle?, textAlign: TextAlign,
        textDirection: TextDirection, lineHeight: TextUnit, textIndent: TextIndent?, platformStyle: PlatformTextStyle?,
        lineHeightStyle: LineHeightStyle?, lineBreak: LineBreak, hyphens: Hyphens, textMotion: TextMotion?, mask: Int,
        marker: Any?,
    ): TextStyle {
        fun d(bit: Int) = mask and (1 shl bit) != 0
        return style.copy(
            color = if (d(0)) style.color else color,
            fontSize = if (d(1)) style.fontSize else fontSize,
            fontWeight = if (d(2)) style.fontWeight else fontWeight,
            fontStyle = if (d(3)) style.fontStyle else fontStyle,
            fontSynthesis = if (d(4)) style.fontSynthesis else fontSynthesis,
            fontFamily = if (d(5)) style.fontFamily else fontFamily,
            fontFeatureSettings = if (d(6)) style.fontFeatureSettings else fontFeatureSettings,
            letterSpacing = if (d(7)) style.letterSpacing else letterSpacing,
            baselineShift = if (d(8)) style.baselineShift else baselineShift,
            textGeometricTransform = if (d(9)) style.textGeometricTransform else textGeometricTransform,
            localeList = if (d(10)) style.localeList else localeList,
            background = if (d(11)) style.background else background,
            textDecoration = if (d(12)) style.textDecoration else textDecoration,
            shadow = if (d(13)) style.shadow else shadow,
            drawStyle = if (d(14)) style.drawStyle else drawStyle,
            textAlign = if (d(15)) style.textAlign else textAlign,
            textDirection = if (d(16)) style.textDirection else textDirection,
            lineHeight = if (d(17)) style.lineHeight else lineHeight,
            textIndent = if (d(18)) style.textIndent else textIndent,
            platformStyle = if (d(19)) style.platformStyle else platformStyle,
            lineHeightStyle = if (d(20)) style.lineHeightStyle else lineHeightStyle,
            lineBreak = if (d(21)) style.lineBreak else lineBreak,
            hyphens = if (d(22)) style.hyphens else hyphens,
            textMotion = if (d(23)) style.textMotion else textMotion,
        )
    }
}
