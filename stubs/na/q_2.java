// Stand-in for kotlin.jvm.internal.Lambda under its minified name (na.q_2): the real Lambda base class (raw, as the decompiled lambdas extend it).
package na;

@SuppressWarnings("rawtypes")
public abstract class q_2 extends kotlin.jvm.internal.Lambda {
    protected q_2(int arity) {
        super(arity);
    }
}
