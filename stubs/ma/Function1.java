// Stand-in for kotlin.jvm.functions.Function1 as decompiled Kotlin names it (ma.Function1): the real Function1 (raw, as the decompiled lambdas implement it).
package ma;

@SuppressWarnings("rawtypes")
public interface Function1 extends kotlin.jvm.functions.Function1 {
}
