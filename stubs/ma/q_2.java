// Stand-in for kotlin.jvm.functions.Function3 under its minified name (ma.q_2): the real Function3 (raw, as the decompiled lambdas use it).
package ma;

@SuppressWarnings("rawtypes")
public interface q_2 extends kotlin.jvm.functions.Function3 {
}
