// Stand-in for androidx.compose.material.TextFieldColors (material 1.7.6) under its minified name O0_2.
package P

typealias O0_2 = androidx.compose.material.TextFieldColors
