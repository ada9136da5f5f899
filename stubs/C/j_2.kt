// Stand-in for androidx.compose.foundation.layout.ColumnScope (foundation-layout 1.7.6) under its minified name j_2.
package C

typealias j_2 = androidx.compose.foundation.layout.ColumnScope
