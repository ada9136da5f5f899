// Stand-in for the chat SDK's database holder (the SDK is not served): opens the chat's Room database once.
package storage;

import androidx.room.Room;

import appcore.AppHolder;

import io.jaldafen.android.data.db.CarrotSdkDB;

public final class DatabaseHolder {
    private static final DatabaseHolder INSTANCE = new DatabaseHolder();

    private CarrotSdkDB database;

    public static DatabaseHolder getInstance() {
        return INSTANCE;
    }

    public synchronized CarrotSdkDB getDatabase() {
        if (database == null) {
            database = Room.databaseBuilder(AppHolder.getInstance().getContext(), CarrotSdkDB.class, "carrot_sdk_db")
                    .allowMainThreadQueries()
                    .build();
        }
        return database;
    }
}
