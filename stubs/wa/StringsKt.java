// Stand-in for kotlin.text.StringsKt as decompiled Kotlin calls it (wa.StringsKt, minified members): hands on to the real functions.
package wa;

public final class StringsKt {
    private StringsKt() {
    }

    /** isBlank(CharSequence) */
    public static boolean u(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
