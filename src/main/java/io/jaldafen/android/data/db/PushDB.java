package io.jaldafen.android.data.db;

import e2.q_2;

import app.dao.ShowedPushDao;

/**
 * Separate database class that exposes only ShowedPushDao.
 */
abstract public class PushDB extends q_2 {

    abstract public ShowedPushDao pushDao();

}
