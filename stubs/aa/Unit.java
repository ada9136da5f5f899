// Stand-in for kotlin.Unit as decompiled Kotlin names it (aa.Unit; a = Unit.INSTANCE).
package aa;

public final class Unit {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private Unit() {
    }

    /** Unit.INSTANCE, as the decompiled code names it. */
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
