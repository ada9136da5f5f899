// Stand-in for kotlin.collections.CollectionsKt as decompiled Kotlin calls it (ba.CollectionsKt, minified members): hands on to the real functions.
package ba;

import java.util.List;

public final class CollectionsKt {
    private CollectionsKt() {
    }

    /** firstOrNull(List) */
    public static <T> T e0(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.firstOrNull(list);
    }

    /** emptyList() */
    public static <T> List<T> n() {
        return kotlin.collections.CollectionsKt.emptyList();
    }

    /** throwIndexOverflow() */
    public static void w() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }
}
