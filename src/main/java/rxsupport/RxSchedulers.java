package rxsupport;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

/** The Rx schedulers the view models observe on: the main (UI) thread. */
public final class RxSchedulers {
    private RxSchedulers() {
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
