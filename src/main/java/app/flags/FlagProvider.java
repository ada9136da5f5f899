/*
 * Binder interface for reading typed flag values by name, each with a default and an int limit,
 * plus an init call that takes a wrapped object.
 */
package app.flags;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface FlagProvider extends IInterface {

    boolean getBooleanFlagValue(String name, boolean defaultValue, int limit);

    int getIntFlagValue(String name, int defaultValue, int limit);

    long getLongFlagValue(String name, long defaultValue, int limit);

    String getStringFlagValue(String name, String defaultValue, int limit);

    void init(IObjectWrapper dataBundle);
}
