// Stand-in for kotlin.jvm.functions.Function2 under its minified name (ma.p_2): the real Function2.
package ma;

public interface p_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
