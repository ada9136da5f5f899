// Stand-in for kotlin.jvm.functions.Function4 under its minified name (ma.r_2; its invoke minified to f): the real Function4,
// whose invoke hands on to f.
package ma;

@SuppressWarnings("rawtypes")
public interface r_2 extends kotlin.jvm.functions.Function4 {
    /** invoke, as the decompiled lambdas name it. */
    Object f(Object p1, Object p2, Object p3, Object p4);

    @Override
    default Object invoke(Object p1, Object p2, Object p3, Object p4) {
        return f(p1, p2, p3, p4);
    }
}
