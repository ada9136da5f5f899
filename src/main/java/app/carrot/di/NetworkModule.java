/*
 * Creates a new NetworkClient for the given Context on each call.
 */
package app.carrot.di;

import android.content.Context;

import network.NetworkClient;

public class NetworkModule {
    NetworkClient createNetworkClient(Context context) {
        return new NetworkClient(context);
    }
}
