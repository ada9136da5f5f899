// Stand-in for the Kotlin standard library's collection-extensions facade part that
// collections.ext.ListExtensionsKt extends (not extendable in the served kotlin-stdlib).
package collections.ext;

abstract class CollectionExtensionsKt {
}
