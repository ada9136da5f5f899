// Stand-in for kotlinx.coroutines.CoroutineScope under its minified name H_2.
package ya

typealias H_2 = kotlinx.coroutines.CoroutineScope
