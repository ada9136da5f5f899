/*
 * Wraps a Context given at construction and returns it unchanged from getContext.
 */
package app.carrot.di;

import android.content.Context;

public class ContextModule {
    private Context context;

    public ContextModule(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
