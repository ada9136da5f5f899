package dialog;

import android.content.Context;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * The app's alert dialog builder: a Material dialog in the given theme overlay.
 */
public class AlertDialogBuilder extends MaterialAlertDialogBuilder {

    public AlertDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Returns this class rather than the Material builder, so a chain can go on with this class's
     * own methods.
     */
    public AlertDialogBuilder setTitleRes(int titleResId) {
        setTitle(titleResId);
        return this;
    }
}
