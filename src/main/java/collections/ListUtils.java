package collections;

import java.util.List;

/** List helpers the view objects use. */
public final class ListUtils {

    private ListUtils() {
    }

    /** The first element, or null for an empty list. */
    public static <T> T firstOrNull(List<? extends T> list) {
        // A null list throws NullPointerException. A list whose first element is null also returns
        // null, the same as an empty list.
        return list.isEmpty() ? null : list.get(0);
    }
}
