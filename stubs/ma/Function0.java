// Stand-in for kotlin.jvm.functions.Function0 as decompiled Kotlin names it (ma.Function0): the real Function0 (raw, as the decompiled lambdas implement it).
package ma;

@SuppressWarnings("rawtypes")
public interface Function0 extends kotlin.jvm.functions.Function0 {
}
