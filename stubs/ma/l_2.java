// Stand-in for kotlin.jvm.functions.Function1 under its minified name (ma.l_2): the real Function1 (raw, as the decompiled lambdas use it).
package ma;

@SuppressWarnings("rawtypes")
public interface l_2 extends kotlin.jvm.functions.Function1 {
}
