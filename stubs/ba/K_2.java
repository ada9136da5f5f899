// Stand-in for kotlin.collections.MapsKt under its minified name (ba.K_2, minified members), as decompiled Kotlin calls it:
// hands on to the real functions.
package ba;

import java.util.Map;

public final class K_2 {
    private K_2() {
    }

    /** emptyMap() */
    public static <K, V> Map<K, V> h() {
        return kotlin.collections.MapsKt.emptyMap();
    }
}
