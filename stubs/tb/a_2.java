// Stand-in for rx.android.schedulers.AndroidSchedulers (RxAndroid 1) under its minified name (tb.a_2; c = mainThread).
package tb;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

public final class a_2 {
    private a_2() {
    }

    /** mainThread(). */
    public static Scheduler c() {
        return AndroidSchedulers.mainThread();
    }
}
