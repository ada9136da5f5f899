// Stand-in for kotlin.jvm.internal.Lambda under its minified name (na.q_2): the real Lambda base class.
package na;

public abstract class q_2 extends kotlin.jvm.internal.Lambda<Object> {
    protected q_2(int arity) {
        super(arity);
    }
}
