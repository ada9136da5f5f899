// Stand-in for androidx.compose.runtime.internal.ComposableLambda (runtime 1.7.6) under its minified name b_2.
package e0

typealias b_2 = androidx.compose.runtime.internal.ComposableLambda
