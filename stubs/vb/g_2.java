// Stand-in for rx.functions.Func1 under its minified name (vb.g_2; a = call): a Func1 whose call hands on to a.
package vb;

import rx.functions.Func1;

public interface g_2<T, R> extends Func1<T, R> {

    R a(T t);

    @Override
    default R call(T t) {
        return a(t);
    }
}
