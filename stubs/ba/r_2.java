// Stand-in for kotlin.collections.CollectionsKt under its minified name (ba.r_2, minified members), as decompiled Kotlin calls it:
// hands on to the real functions.
package ba;

import java.util.List;

public final class r_2 {
    private r_2() {
    }

    /** listOf(vararg elements) */
    @SafeVarargs
    public static <T> List<T> q(T... elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    /** last(List) */
    public static <T> T c0(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.last(list);
    }

    /** lastIndex of a List */
    public static <T> int p(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.getLastIndex(list);
    }

    /** throwIndexOverflow() */
    public static void w() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }

    /** emptyList() */
    public static <T> List<T> n() {
        return kotlin.collections.CollectionsKt.emptyList();
    }

    /** chunked(Iterable, size) */
    public static <T> List<List<T>> V(Iterable<? extends T> items, int size) {
        return kotlin.collections.CollectionsKt.chunked(items, size);
    }
}
