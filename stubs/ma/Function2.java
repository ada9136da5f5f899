// Stand-in for kotlin.jvm.functions.Function2 as decompiled Kotlin names it (ma.Function2): the real Function2 (raw, as the decompiled lambdas implement it).
package ma;

@SuppressWarnings("rawtypes")
public interface Function2 extends kotlin.jvm.functions.Function2 {
}
