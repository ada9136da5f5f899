/*
 * Separate Room database declaring only a ShowedPushDao getter.
 */
package io.jaldafen.android.data.db;

import androidx.room.RoomDatabase;

import app.dao.ShowedPushDao;

abstract public class PushDB extends RoomDatabase {

    abstract public ShowedPushDao showedPushDao();

}
