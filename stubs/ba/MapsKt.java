// Stand-in for kotlin.collections.MapsKt as decompiled Kotlin calls it (ba.MapsKt, minified members): hands on to the real functions.
package ba;

import java.util.Map;

public final class MapsKt {
    private MapsKt() {
    }

    /** emptyMap() */
    public static <K, V> Map<K, V> h() {
        return kotlin.collections.MapsKt.emptyMap();
    }
}
