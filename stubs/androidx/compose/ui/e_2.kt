// Stand-in for androidx.compose.ui.Modifier (ui 1.7.6) under its minified name e_2: a_5 is Modifier.Companion, the
// empty modifier.
package androidx.compose.ui

object e_2 {
    @JvmField val a_5: Modifier = Modifier
}
