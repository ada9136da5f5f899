// Stand-in for androidx.compose.runtime.SnapshotStateKt (runtime 1.7.6) under its minified name N1_2: the members are
// those of W.SnapshotStateKt (i = mutableStateOf$default).
package W

typealias N1_2 = SnapshotStateKt
