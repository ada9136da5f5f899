// Stand-in for androidx.compose.foundation.layout.SizeKt (foundation-layout 1.7.6) under its minified name t_2: the
// members are those of C.SizeKt (b fillMaxHeight, e fillMaxSize$default, g fillMaxWidth$default,
// w wrapContentHeight$default, A wrapContentWidth$default).
package androidx.compose.foundation.layout

typealias t_2 = C.SizeKt
