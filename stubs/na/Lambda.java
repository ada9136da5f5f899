// Stand-in for kotlin.jvm.internal.Lambda as decompiled Kotlin names it (na.Lambda): the real Lambda base class.
package na;

@SuppressWarnings("rawtypes")
public abstract class Lambda extends kotlin.jvm.internal.Lambda {
    protected Lambda(int arity) {
        super(arity);
    }
}
