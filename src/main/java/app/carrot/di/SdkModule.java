/*
 * Returns whatever Sdk.getInstance() gives, on each call.
 */
package app.carrot.di;

import sdk.Sdk;

public class SdkModule {

    public Sdk getSdk() {
        return Sdk.getInstance();
    }
}
