// Stand-in for androidx.compose.foundation.layout.IntrinsicSize (foundation-layout 1.7.6) under its minified name z_2.
package C

typealias z_2 = androidx.compose.foundation.layout.IntrinsicSize
