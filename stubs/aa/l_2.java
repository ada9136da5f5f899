// Stand-in for kotlin.Pair under its minified name (aa.l_2; a = first, b = second), as the home screen's category grid
// reads the sizes its view model works out.
package aa;

/**
 * Equality here is identity; kotlin.Pair compares both values.
 */
public final class l_2 {
    private final Object first;
    private final Object second;

    public l_2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    /** The kotlin.Pair as this pair. */
    public static l_2 of(kotlin.Pair<?, ?> pair) {
        return new l_2(pair.getFirst(), pair.getSecond());
    }

    /** first */
    public Object a() {
        return first;
    }

    /** second */
    public Object b() {
        return second;
    }
}
