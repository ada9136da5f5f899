// Stand-in for the Kotlin standard library's collection functions under the minified name the chat code imports
// (kotlin.collections.CollectionsKt: sortWith, toList), each handing on to the real one.
package collections.ext;

import java.util.Comparator;
import java.util.List;

public final class CategoryPaths {
    private CategoryPaths() {
    }

    public static <T> void sortWith(List<T> list, Comparator<? super T> comparator) {
        kotlin.collections.CollectionsKt.sortWith(list, comparator);
    }

    public static <T> List<T> toList(Iterable<? extends T> iterable) {
        return kotlin.collections.CollectionsKt.toList(iterable);
    }
}
