// Stand-in for androidx.compose.foundation.layout.PaddingValues (foundation-layout 1.7.6) under its minified name C_2.
package C

typealias C_2 = androidx.compose.foundation.layout.PaddingValues
