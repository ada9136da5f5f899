// Stand-in for androidx.compose.runtime.Updater (runtime 1.7.6) under its minified name e2_2: the members are those of
// W.Updater (a = constructor-impl, b = set-impl).
package W

typealias e2_2 = Updater
