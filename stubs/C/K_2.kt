// Stand-in for androidx.compose.foundation.layout.RowScope's weight$default (foundation-layout 1.7.6) under its
// minified name K_2: the members are those of C.RowScopeKt (c = weight$default).
package C

typealias K_2 = RowScopeKt
