// Stand-in for rx.android.schedulers.AndroidSchedulers under the name the vehicles view model imports (rxsupport.RxSchedulers).
package rxsupport;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

public final class RxSchedulers {
    private RxSchedulers() {
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
