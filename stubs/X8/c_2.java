// Stand-in for dagger.internal.Factory under its minified name (X8.c_2): the real Factory (a Provider, X9.a_2).
package X8;

public interface c_2<T> extends dagger.internal.Factory<T>, X9.a_2<T> {
}
