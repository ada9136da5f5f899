// Stand-in for kotlin.Unit as decompiled Kotlin names it (aa.Unit; a = Unit.INSTANCE).
package aa;

public final class Unit {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
