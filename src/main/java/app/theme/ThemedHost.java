package app.theme;

import android.content.Context;

import debug.DebugFlags;

/**
 * Adds nothing beyond DebugFlags except passing the context to it.
 */
public class ThemedHost extends DebugFlags
{
    public ThemedHost(Context context) {
        super(context);
    }

}
