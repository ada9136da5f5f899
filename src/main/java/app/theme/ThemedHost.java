package app.theme;

import android.content.Context;

import android.content.ContextWrapper;

/**
 * Adds nothing beyond ContextWrapper except passing the context to it.
 */
public class ThemedHost extends ContextWrapper
{
    public ThemedHost(Context context) {
        super(context);
    }

}
