// Stand-in for kotlin.jvm.functions.Function3 as decompiled Kotlin names it (ma.Lambda, on the three-argument composable lambdas): the real Function3 (raw, as the decompiled lambdas implement it).
package ma;

@SuppressWarnings("rawtypes")
public interface Lambda extends kotlin.jvm.functions.Function3 {
}
