// Stand-in for kotlin.jvm.functions.Function2 under its minified name (ma.p_2): the real Function2 (raw, as the decompiled lambdas use it).
package ma;

@SuppressWarnings("rawtypes")
public interface p_2 extends kotlin.jvm.functions.Function2 {
}
