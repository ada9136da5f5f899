// Stand-in for kotlin.text.StringsKt under its minified name (wa.l_2), as decompiled Kotlin calls it: G is startsWith$default,
// a synthetic method Java can't call, handed on to the real startsWith.
package wa;

public final class l_2 {
    private l_2() {
    }

    /** startsWith$default(text, prefix, ignoreCase, mask, marker): ignoreCase defaults to false. */
    public static boolean G(String text, String prefix, boolean ignoreCase, int mask, Object marker) {
        return kotlin.text.StringsKt.startsWith(text, prefix, (mask & 2) != 0 ? false : ignoreCase);
    }
}
