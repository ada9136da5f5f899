// Stand-in for androidx.compose.ui.text.style.TextAlign (ui-text 1.7.6) under its minified name j_2: the members are
// those of b1.TextAlign (b.a() Center, h box-impl).
package b1

typealias j_2 = TextAlign
