// Stand-in for kotlin.collections.CollectionsKt's index check as decompiled Kotlin names it (collections.ListIndexHelper): hands on to the real one.
package collections;

public final class ListIndexHelper {
    private ListIndexHelper() {
    }

    /** Thrown when a list index no longer fits in an int. */
    public static void throwIndexOverflow() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }
}
