// Stand-in for rx.android.schedulers.AndroidSchedulers under the name the store reviews tab imports (rxui.RxSchedulers).
package rxui;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

public final class RxSchedulers {
    private RxSchedulers() {
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
