// Stand-in for androidx.compose.ui.text.ParagraphStyle (ui-text 1.7.6): its constructor with defaults is synthetic
// (Java cannot call it). Value classes come as raw bits; a set bit of the mask asks for a parameter's default.
package Q0

import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.TextUnit

object ParagraphStyle {
    /** ParagraphStyle(textAlign, textDirection, lineHeight, textIndent, platformStyle, lineHeightStyle, lineBreak, hyphens, textMotion). */
    @JvmStatic @JvmName("a")
    fun a(
        textAlign: TextAlign, textDirection: TextDirection, lineHeight: TextUnit, textIndent: TextIndent?,
        platformStyle: PlatformParagraphStyle?, lineHeightStyle: LineHeightStyle?, lineBreak: LineBreak, hyphens: Hyphens,
        textMotion: TextMotion?, mask: Int, marker: Any?,
    ): ParagraphStyle {
        fun d(bit: Int) = mask and (1 shl bit) != 0
        // Bits 3-5 and 8 are ignored: set, ParagraphStyle gives null; here a non-null argument
        // stays.
        return ParagraphStyle(
            if (d(0)) TextAlign.Unspecified else textAlign, if (d(1)) TextDirection.Unspecified else textDirection,
            if (d(2)) TextUnit.Unspecified else lineHeight, textIndent, platformStyle, lineHeightStyle,
            if (d(6)) LineBreak.Unspecified else lineBreak, if (d(7)) Hyphens.Unspecified else hyphens, textMotion,
        )
    }
}
