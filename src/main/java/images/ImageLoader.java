package images;

import com.mirotra.customer.core.base.activities.BaseActivity;

import java.lang.ref.WeakReference;

/**
 * Binds image loading to the activity in front; held weakly, so a finished activity is let go.
 */
public class ImageLoader {

    /**
     * Starts with an empty reference rather than null, so get() can be called before attach and
     * returns null.
     */
    private WeakReference<BaseActivity> activity = new WeakReference<>(null);

    public void attach(BaseActivity activity) {
        // A later attach replaces the earlier activity. The weak reference does not keep the
        // activity alive.
        this.activity = new WeakReference<>(activity);
    }

}
