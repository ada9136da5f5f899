// Stand-in for kotlin.jvm.functions.Function4 as decompiled Kotlin names it (ma.Function4; its invoke minified to f): the real Function4,
// whose invoke hands on to f.
package ma;

@SuppressWarnings("rawtypes")
public interface Function4 extends kotlin.jvm.functions.Function4 {
    /** invoke, as the decompiled lambdas name it. */
    Object f(Object p1, Object p2, Object p3, Object p4);

    @Override
    default Object invoke(Object p1, Object p2, Object p3, Object p4) {
        return f(p1, p2, p3, p4);
    }
}
