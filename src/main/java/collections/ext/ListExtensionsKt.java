/*
 * Reverses a list in place, first rejecting a null receiver through the Kotlin runtime's parameter
 * check.
 */
package collections.ext;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

abstract class ListExtensionsKt extends CollectionExtensionsKt {
    public static void reverseInPlace(List list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Collections.reverse(list);
    }
}
