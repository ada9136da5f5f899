/*
 * Contract of the dependency container: getters for the shared Context, Session, Sdk,
 * NetworkClient and database, plus inject, which fills in a given Session's dependencies.
 */
package app.carrot.di;

import android.content.Context;

import io.jaldafen.android.data.db.CarrotSdkDB;

import network.NetworkClient;

import sdk.Sdk;

import session.Session;

public interface Component {

    Context getContext();

    Session getSession();

    Sdk getSdk();

    NetworkClient getNetworkClient();

    CarrotSdkDB getDatabase();

    void inject(Session session);

}
