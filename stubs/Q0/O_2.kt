// Stand-in for androidx.compose.ui.text.TextStyle (ui-text 1.7.6) under its minified name O_2: the type, and its
// synthetic constructor with defaults as the decompiled code calls it (value classes as raw bits, default mask).
package Q0

import W.ComposeJvmCall

typealias O_2 = androidx.compose.ui.text.TextStyle

/** TextStyle(color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing,
 *  baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow, drawStyle, textAlign,
 *  textDirection, lineHeight, textIndent, platformStyle, lineHeightStyle, lineBreak, hyphens, textMotion, mask, marker). */
fun O_2(
    color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: Any?,
    fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?, textGeometricTransform: Any?, localeList: Any?,
    background: Long, textDecoration: Any?, shadow: Any?, drawStyle: Any?, textAlign: Int, textDirection: Int,
    lineHeight: Long, textIndent: Any?, platformStyle: Any?, lineHeightStyle: Any?, lineBreak: Int, hyphens: Int,
    textMotion: Any?, mask: Int, marker: Any?,
): O_2 = ComposeJvmCall.construct(
    "androidx.compose.ui.text.TextStyle", color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily,
    fontFeatureSettings, letterSpacing, baselineShift, textGeometricTransform, localeList, background, textDecoration,
    shadow, drawStyle, textAlign, textDirection, lineHeight, textIndent, platformStyle, lineHeightStyle, lineBreak,
    hyphens, textMotion, mask, marker,
) as O_2
