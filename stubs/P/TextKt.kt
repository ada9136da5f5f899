// Stand-in for androidx.compose.material.TextKt (material 1.7.6): Text's JVM names (Text--4IGK_g) hold characters
// Java cannot call. Members keep the decompiled callers' names and compiled parameters (value classes as raw bits,
// changed and default masks) and hand on to the real Text with the caller's composer.
package P

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

object TextKt {
    /** Text(String, ...). */
    @JvmStatic @JvmName("b") @Composable
    fun b(
        text: String, modifier: Modifier? = Modifier, color: Color = Color.Unspecified, fontSize: TextUnit = TextUnit.Unspecified,
        fontStyle: Any? = null, fontWeight: FontWeight? = null, fontFamily: FontFamily? = null,
        letterSpacing: TextUnit = TextUnit.Unspecified, textDecoration: TextDecoration? = null, textAlign: Any? = null,
        lineHeight: TextUnit = TextUnit.Unspecified, overflow: TextOverflow = TextOverflow.Clip, softWrap: Boolean = true,
        maxLines: Int = Int.MAX_VALUE, minLines: Int = 1, onTextLayout: ((TextLayoutResult) -> Unit)? = {},
        style: TextStyle? = LocalTextStyle.current,
    ) {
        // fontStyle and textAlign arrive as Any? and are cast, so a non-null value of another type
        // throws ClassCastException; the library's Text takes them typed. A null modifier or style
        // becomes Modifier or LocalTextStyle.current.
        Text(
            text, modifier ?: Modifier, color, fontSize, fontStyle as FontStyle?, fontWeight, fontFamily, letterSpacing,
            textDecoration, textAlign as TextAlign?, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout ?: {},
            style ?: LocalTextStyle.current,
        )
    }

    /** Text(AnnotatedString, ...). */
    @JvmStatic @JvmName("c") @Composable
    fun c(
        text: AnnotatedString, modifier: Modifier? = Modifier, color: Color = Color.Unspecified, fontSize: TextUnit = TextUnit.Unspecified,
        fontStyle: Any? = null, fontWeight: FontWeight? = null, fontFamily: FontFamily? = null,
        letterSpacing: TextUnit = TextUnit.Unspecified, textDecoration: TextDecoration? = null, textAlign: Any? = null,
        lineHeight: TextUnit = TextUnit.Unspecified, overflow: TextOverflow = TextOverflow.Clip, softWrap: Boolean = true,
        maxLines: Int = Int.MAX_VALUE, minLines: Int = 1, inlineContent: Map<String, InlineTextContent>? = mapOf(),
        onTextLayout: ((TextLayoutResult) -> Unit)? = {}, style: TextStyle? = LocalTextStyle.current,
    ) {
        // The same casts apply to fontStyle and textAlign here; a null inlineContent becomes an
        // empty map, where the library's AnnotatedString Text takes a non-null map.
        Text(
            text, modifier ?: Modifier, color, fontSize, fontStyle as FontStyle?, fontWeight, fontFamily, letterSpacing,
            textDecoration, textAlign as TextAlign?, lineHeight, overflow, softWrap, maxLines, minLines, inlineContent ?: mapOf(),
            onTextLayout ?: {}, style ?: LocalTextStyle.current,
        )
    }
}
