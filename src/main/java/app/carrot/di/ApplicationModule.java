/*
 * Supplies the CarrotSdkDB from the DatabaseHolder singleton and keeps the Application it was
 * constructed with.
 */
package app.carrot.di;

import android.app.Application;

import io.jaldafen.android.data.db.CarrotSdkDB;

import storage.DatabaseHolder;

public class ApplicationModule {

    private Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    public CarrotSdkDB provideDatabase() {
        return DatabaseHolder.getInstance().getDatabase();
    }
}
