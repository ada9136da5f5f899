// Stand-in for kotlin.jvm.functions.Function0 under its minified name (ma.a_2): the real Function0 (raw, as the decompiled lambdas use it).
package ma;

@SuppressWarnings("rawtypes")
public interface a_2 extends kotlin.jvm.functions.Function0 {
}
