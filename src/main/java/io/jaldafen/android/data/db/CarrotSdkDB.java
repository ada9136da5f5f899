/*
 * Room database base class declaring seven abstract DAO getters, which CarrotSdkDB_Impl
 * implements. Each getter's return type, not its name, tells which DAO it yields; for example,
 * failSendingMessageDao yields a ReadMessageDao.
 */
package io.jaldafen.android.data.db;

import androidx.room.RoomDatabase;

import app.dao.BroadcastSendingMessageDao;
import app.dao.ExpirationMessageDao;
import app.dao.FailSendingMessageDao;
import app.dao.ReadMessageDao;

import files.SavedFileDao;

import popup.PopUpDao;

import triggers.TriggerDao;

abstract public class CarrotSdkDB extends RoomDatabase {

    abstract public ReadMessageDao failSendingMessageDao();

    abstract public ExpirationMessageDao readMessageDao();

    abstract public FailSendingMessageDao savedFileDao();

    abstract public PopUpDao closedMessageDao();

    abstract public SavedFileDao expirationMessageDao();

    abstract public BroadcastSendingMessageDao showedPushDao();

    abstract public TriggerDao triggerDao();

}
