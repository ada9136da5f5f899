/*
 * Room implementation of CarrotSdkDB that supplies the schema, the opening logic and the DAO
 * instances for nine tables. Room calls createOpenHelper to get the SQLite helper, whose delegate
 * creates, drops, validates and opens the tables. It calls createInvalidationTracker to learn
 * which tables to watch for change notifications. Each DAO getter builds its implementation once,
 * passing this database, and reuses it afterwards. The table names appear in the tracker list, the
 * CREATE, DROP and DELETE statements and the validation block, and all of these must agree.
 */
package io.jaldafen.android.data.db;

import androidx.room.InvalidationTracker;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteDatabase;

import app.dao.ClosedMessageDao;
import app.dao.ClosedMessageDaoImpl;
import app.dao.ExpirationMessageDao;
import app.dao.ExpirationMessageDaoImpl;
import app.dao.FailSendingMessageDao;
import app.dao.FailSendingMessageDaoImpl;
import app.dao.ReadMessageDao;
import app.dao.ReadMessageDaoImpl;
import app.dao.BroadcastSendingMessageDao;
import app.dao.BroadcastSendingMessageDaoImpl;
import app.dao.ShowedPushDao;
import app.dao.ShowedPushDaoBase;

import files.SavedFileDao;
import files.SavedFileDaoImpl;
import popup.PopUpDao;
import popup.PopUpDaoImpl;
import triggers.TriggerDao;
import triggers.TriggerDaoImpl;

/**
 * Final, so no subclass can alter the DAO wiring. The unchecked suppression covers the raw
 * HashMap, HashSet, List and Map types used throughout.
 */
@SuppressWarnings("unchecked")
public final class CarrotSdkDB_Impl extends CarrotSdkDB {

    /**
     * There is one volatile cache per DAO getter, null until that getter first runs and written
     * only inside synchronized (this). Each field holds whatever its getter builds; for example,
     * failSendingDaoCache holds the ReadMessageDaoImpl from failSendingMessageDao, and
     * expirationDaoCache holds the SavedFileDaoImpl from expirationMessageDao.
     */
    private volatile ReadMessageDao failSendingDaoCache;

    private volatile BroadcastSendingMessageDao showedPushDaoCache;

    private volatile ExpirationMessageDao readMessageDaoCache;

    private volatile FailSendingMessageDao savedFileDaoCache;

    private volatile PopUpDao closedMessageDaoCache;

    private volatile SavedFileDao expirationDaoCache;

    private volatile TriggerDao triggerDaoCache;

    /**
     * Double-checked lazy creation, shared by every DAO getter below. After the first call, the
     * unlocked read of the volatile field returns at once. The second null check inside the lock
     * stops two threads that both saw null from building two instances. Because the field is
     * volatile, the assignment publishes the fully constructed object to threads that skip the
     * lock.
     */
    @Override
    public ExpirationMessageDao readMessageDao() {
        if (readMessageDaoCache != null) {
            return readMessageDaoCache;
        }
        synchronized (this) {
            if (readMessageDaoCache == null) {
                readMessageDaoCache = new ExpirationMessageDaoImpl(this);
            }
            return readMessageDaoCache;
        }
    }

    /**
     * Same pattern: a FailSendingMessageDaoImpl built on this database is created on the first
     * call and cached in savedFileDaoCache.
     */
    @Override
    public FailSendingMessageDao savedFileDao() {
        if (savedFileDaoCache != null) {
            return savedFileDaoCache;
        }
        synchronized (this) {
            if (savedFileDaoCache == null) {
                savedFileDaoCache = new FailSendingMessageDaoImpl(this);
            }
            return savedFileDaoCache;
        }
    }

    /**
     * Same pattern: a PopUpDaoImpl is created on the first call and cached in
     * closedMessageDaoCache.
     */
    @Override
    public PopUpDao closedMessageDao() {
        if (closedMessageDaoCache != null) {
            return closedMessageDaoCache;
        }
        synchronized (this) {
            if (closedMessageDaoCache == null) {
                closedMessageDaoCache = new PopUpDaoImpl(this);
            }
            return closedMessageDaoCache;
        }
    }

    /**
     * Same pattern: a ReadMessageDaoImpl is created on the first call and cached in
     * failSendingDaoCache.
     */
    @Override
    public ReadMessageDao failSendingMessageDao() {
        if (failSendingDaoCache != null) {
            return failSendingDaoCache;
        }
        synchronized (this) {
            if (failSendingDaoCache == null) {
                failSendingDaoCache = new ReadMessageDaoImpl(this);
            }
            return failSendingDaoCache;
        }
    }

    /**
     * Same pattern: a SavedFileDaoImpl is created on the first call and cached in
     * expirationDaoCache.
     */
    @Override
    public SavedFileDao expirationMessageDao() {
        if (expirationDaoCache != null) {
            return expirationDaoCache;
        }
        synchronized (this) {
            if (expirationDaoCache == null) {
                expirationDaoCache = new SavedFileDaoImpl(this);
            }
            return expirationDaoCache;
        }
    }

    /**
     * Same pattern: a BroadcastSendingMessageDaoImpl is created on the first call and cached in
     * showedPushDaoCache.
     */
    @Override
    public BroadcastSendingMessageDao showedPushDao() {
        if (showedPushDaoCache != null) {
            return showedPushDaoCache;
        }
        synchronized (this) {
            if (showedPushDaoCache == null) {
                showedPushDaoCache = new BroadcastSendingMessageDaoImpl(this);
            }
            return showedPushDaoCache;
        }
    }

    /**
     * Same pattern: a TriggerDaoImpl is created on the first call and cached in triggerDaoCache.
     * Adding a DAO means adding a new volatile field plus a getter in this same form.
     */
    @Override
    public TriggerDao triggerDao() {
        if (triggerDaoCache != null) {
            return triggerDaoCache;
        }
        synchronized (this) {
            if (triggerDaoCache == null) {
                triggerDaoCache = new TriggerDaoImpl(this);
            }
            return triggerDaoCache;
        }
    }

    /**
     * Lists the nine tables whose writes Room tracks, so that observers of queries on them are
     * notified. A table added to createAllTables but not listed here would never trigger those
     * notifications. Both maps are empty because the schema has no FTS shadow tables and no views.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap _shadowTablesMap = new HashMap(0);
        HashMap _viewTables = new HashMap(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ReadMessage", "SendingMessageToBroadcastReceiver", "SavedFile", "ClosedMessage", "ExpirationMessage", "FailSendingMessage", "ShowedPush", "PopUpDbEntity", "TriggerDbEntity");
    }

    /**
     * @noinspection deprecation
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
        // The delegate's argument, 23, is the schema version that Room compares with the version
        // stored in an existing file. On a mismatch Room runs migrations, or, when falling back to
        // destructive migration, calls dropAllTables and then createAllTables. The two strings
        // after the delegate are the identity hash and a legacy hash. On open, Room reads
        // room_master_table and accepts the file only if its stored hash equals one of them.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(23) {
            // Runs for a fresh database and again after dropAllTables. IF NOT EXISTS makes each
            // statement harmless when its table already exists. Every table has a non-null TEXT id
            // as its single primary key, so inserting a duplicate id fails unless the statement
            // uses a conflict clause.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ReadMessage` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SendingMessageToBroadcastReceiver` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SavedFile` (`id` TEXT NOT NULL, `localUri` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ClosedMessage` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ExpirationMessage` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Apart from id, every FailSendingMessage column is nullable. In SavedFile,
                // PopUpDbEntity and TriggerDbEntity, by contrast, every column is NOT NULL.
                // onValidateSchema checks these same nullability flags.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `FailSendingMessage` (`id` TEXT NOT NULL, `randomId` TEXT, `conversationId` TEXT, `created` TEXT, `body` TEXT, `bodyJson` TEXT, `read` INTEGER, `type` TEXT, `sentVia` TEXT, `first` INTEGER, `direction` TEXT, `status` TEXT, `replyType` TEXT, `messageFrom` TEXT, `attachPath` TEXT, `inSendingProcess` INTEGER, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ShowedPush` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // expirationTime is the only INTEGER column here and, like every other
                // PopUpDbEntity column, may not be null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `PopUpDbEntity` (`id` TEXT NOT NULL, `state` TEXT NOT NULL, `bodyJson` TEXT NOT NULL, `expirationTime` INTEGER NOT NULL, `backgroundColor` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `TriggerDbEntity` (`id` TEXT NOT NULL, `kind` INTEGER NOT NULL, `url` TEXT NOT NULL, `comparison` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // The row with id 42 holds the schema identity hash. This literal must stay
                // identical to the first string passed to RoomOpenHelper after this callback.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE overwrites row 42 rather than failing, so rerunning this
                // method still leaves exactly one identity row.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '48faa881d768ccb52d573bbe933bd81f')");
            }

            // Used when Room discards the old schema instead of migrating it. It drops the nine
            // data tables but not room_master_table, then informs each registered callback through
            // onDestructiveMigration.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `ReadMessage`");
                _db.execSQL("DROP TABLE IF EXISTS `SendingMessageToBroadcastReceiver`");
                _db.execSQL("DROP TABLE IF EXISTS `SavedFile`");
                _db.execSQL("DROP TABLE IF EXISTS `ClosedMessage`");
                _db.execSQL("DROP TABLE IF EXISTS `ExpirationMessage`");
                _db.execSQL("DROP TABLE IF EXISTS `FailSendingMessage`");
                _db.execSQL("DROP TABLE IF EXISTS `ShowedPush`");
                _db.execSQL("DROP TABLE IF EXISTS `PopUpDbEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `TriggerDbEntity`");
                // mCallbacks may be null, so the loop runs only when callbacks were supplied;
                // onCreate and onOpen below use the same guard.
                List<? extends RoomDatabase.Callback> _callbacks = CarrotSdkDB_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(_db);
                    }
                }
            }

            // Runs after createAllTables on a new database, so the tables already exist when
            // registered callbacks receive the event.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                List<? extends RoomDatabase.Callback> _callbacks = CarrotSdkDB_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Order matters here. mDatabase is set first and the invalidation tracker is
                // initialised on this database before any callback runs. That way, user onOpen
                // callbacks see a database whose change tracking is already in place.
                CarrotSdkDB_Impl.this.mDatabase = _db;
                CarrotSdkDB_Impl.this.internalInitInvalidationTracker(_db);
                List<? extends RoomDatabase.Callback> _callbacks = CarrotSdkDB_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(_db);
                    }
                }
            }

            // Left empty: no extra work runs after migrations.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Removes Room's FTS content sync triggers before migration steps run.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
            }

            // Called by Room after migrations to compare the live schema with the one this code
            // expects. For each table it builds the expected TableInfo and reads the actual one
            // from SQLite. At the first table that differs, it returns failure with an
            // Expected/Found message, and Room then stops with an error instead of opening.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsReadMessage = new HashMap<String, androidx.room.util.TableInfo.Column>(1);
                // The Column arguments are name, SQLite type, NOT NULL flag, position in the
                // primary key (1 for id, 0 for columns outside it) and default value (null for
                // none). The type and the flag must match the CREATE statement above.
                _columnsReadMessage.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1));
                final HashSet _foreignKeysReadMessage = new HashSet(0);
                final HashSet _indicesReadMessage = new HashSet(0);
                final androidx.room.util.TableInfo _infoReadMessage = new androidx.room.util.TableInfo("ReadMessage", _columnsReadMessage, _foreignKeysReadMessage, _indicesReadMessage);
                final androidx.room.util.TableInfo _existingReadMessage = androidx.room.util.TableInfo.read(_db, "ReadMessage");
                // TableInfo equality compares name, columns, foreign keys and indices. Any
                // difference, such as an extra column left by a hand-written migration, fails
                // validation here.
                if (!_infoReadMessage.equals(_existingReadMessage)) {
                    return new RoomOpenHelper.ValidationResult(false, "ReadMessage(io.jaldafen.android.data.db.messages.ReadMessage).\n"
                        + " Expected:\n" + _infoReadMessage + "\n"
                        + " Found:\n" + _existingReadMessage);
                }
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsSendingMessageToBroadcastReceiver = new HashMap<String, androidx.room.util.TableInfo.Column>(1);
                _columnsSendingMessageToBroadcastReceiver.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1));
                final HashSet _foreignKeysSendingMessageToBroadcastReceiver = new HashSet(0);
                final HashSet _indicesSendingMessageToBroadcastReceiver = new HashSet(0);
                final androidx.room.util.TableInfo _infoSendingMessageToBroadcastReceiver = new androidx.room.util.TableInfo("SendingMessageToBroadcastReceiver", _columnsSendingMessageToBroadcastReceiver, _foreignKeysSendingMessageToBroadcastReceiver, _indicesSendingMessageToBroadcastReceiver);
                final androidx.room.util.TableInfo _existingSendingMessageToBroadcastReceiver = androidx.room.util.TableInfo.read(_db, "SendingMessageToBroadcastReceiver");
                if (!_infoSendingMessageToBroadcastReceiver.equals(_existingSendingMessageToBroadcastReceiver)) {
                    return new RoomOpenHelper.ValidationResult(false, "SendingMessageToBroadcastReceiver(io.jaldafen.android.data.db.messages.SendingMessageToBroadcastReceiver).\n"
                        + " Expected:\n" + _infoSendingMessageToBroadcastReceiver + "\n"
                        + " Found:\n" + _existingSendingMessageToBroadcastReceiver);
                }
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsSavedFile = new HashMap<String, androidx.room.util.TableInfo.Column>(3);
                _columnsSavedFile.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsSavedFile.put("localUri", new androidx.room.util.TableInfo.Column("localUri", "TEXT", true, 0, null, 1));
                _columnsSavedFile.put("url", new androidx.room.util.TableInfo.Column("url", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysSavedFile = new HashSet(0);
                final HashSet _indicesSavedFile = new HashSet(0);
                final androidx.room.util.TableInfo _infoSavedFile = new androidx.room.util.TableInfo("SavedFile", _columnsSavedFile, _foreignKeysSavedFile, _indicesSavedFile);
                final androidx.room.util.TableInfo _existingSavedFile = androidx.room.util.TableInfo.read(_db, "SavedFile");
                // Example: if an older SavedFile table had localUri as nullable, read returns that
                // column with notNull false while the expected entry says true. equals then fails,
                // and the message shows both definitions.
                if (!_infoSavedFile.equals(_existingSavedFile)) {
                    return new RoomOpenHelper.ValidationResult(false, "SavedFile(io.jaldafen.android.data.db.files.SavedFile).\n"
                        + " Expected:\n" + _infoSavedFile + "\n"
                        + " Found:\n" + _existingSavedFile);
                }
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsClosedMessage = new HashMap<String, androidx.room.util.TableInfo.Column>(1);
                _columnsClosedMessage.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1));
                final HashSet _foreignKeysClosedMessage = new HashSet(0);
                final HashSet _indicesClosedMessage = new HashSet(0);
                final androidx.room.util.TableInfo _infoClosedMessage = new androidx.room.util.TableInfo("ClosedMessage", _columnsClosedMessage, _foreignKeysClosedMessage, _indicesClosedMessage);
                final androidx.room.util.TableInfo _existingClosedMessage = androidx.room.util.TableInfo.read(_db, "ClosedMessage");
                if (!_infoClosedMessage.equals(_existingClosedMessage)) {
                    return new RoomOpenHelper.ValidationResult(false, "ClosedMessage(io.jaldafen.android.data.db.messages.ClosedMessage).\n"
                        + " Expected:\n" + _infoClosedMessage + "\n"
                        + " Found:\n" + _existingClosedMessage);
                }
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsExpirationMessage = new HashMap<String, androidx.room.util.TableInfo.Column>(1);
                _columnsExpirationMessage.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1));
                final HashSet _foreignKeysExpirationMessage = new HashSet(0);
                final HashSet _indicesExpirationMessage = new HashSet(0);
                final androidx.room.util.TableInfo _infoExpirationMessage = new androidx.room.util.TableInfo("ExpirationMessage", _columnsExpirationMessage, _foreignKeysExpirationMessage, _indicesExpirationMessage);
                final androidx.room.util.TableInfo _existingExpirationMessage = androidx.room.util.TableInfo.read(_db, "ExpirationMessage");
                if (!_infoExpirationMessage.equals(_existingExpirationMessage)) {
                    return new RoomOpenHelper.ValidationResult(false, "ExpirationMessage(io.jaldafen.android.data.db.messages.ExpirationMessage).\n"
                        + " Expected:\n" + _infoExpirationMessage + "\n"
                        + " Found:\n" + _existingExpirationMessage);
                }
                // Sixteen columns, matching the CREATE statement. The map's initial capacity only
                // sizes the map; a wrong number there would not change validation.
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsFailSendingMessage = new HashMap<String, androidx.room.util.TableInfo.Column>(16);
                _columnsFailSendingMessage.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsFailSendingMessage.put("randomId", new androidx.room.util.TableInfo.Column("randomId", "TEXT", false, 0, null, 1));
                _columnsFailSendingMessage.put("conversationId", new androidx.room.util.TableInfo.Column("conversationId", "TEXT", false, 0, null, 1));
                _columnsFailSendingMessage.put("created", new androidx.room.util.TableInfo.Column("created", "TEXT", false, 0, null, 1));
                _columnsFailSendingMessage.put("body", new androidx.room.util.TableInfo.Column("body", "TEXT", false, 0, null, 1));
                _columnsFailSendingMessage.put("bodyJson", new androidx.room.util.TableInfo.Column("bodyJson", "TEXT", false, 0, null, 1));
                _columnsFailSendingMessage.put("read", new androidx.room.util.TableInfo.Column("read", "INTEGER", false, 0, null, 1));
                _columnsFailSendingMessage.put("type", new androidx.room.util.TableInfo.Column("type", "TEXT", false, 0, null, 1));
                _columnsFailSendingMessage.put("sentVia", new androidx.room.util.TableInfo.Column("sentVia", "TEXT", false, 0, null, 1));
                _columnsFailSendingMessage.put("first", new androidx.room.util.TableInfo.Column("first", "INTEGER", false, 0, null, 1));
                _columnsFailSendingMessage.put("direction", new androidx.room.util.TableInfo.Column("direction", "TEXT", false, 0, null, 1));
                _columnsFailSendingMessage.put("status", new androidx.room.util.TableInfo.Column("status", "TEXT", false, 0, null, 1));
                _columnsFailSendingMessage.put("replyType", new androidx.room.util.TableInfo.Column("replyType", "TEXT", false, 0, null, 1));
                _columnsFailSendingMessage.put("messageFrom", new androidx.room.util.TableInfo.Column("messageFrom", "TEXT", false, 0, null, 1));
                _columnsFailSendingMessage.put("attachPath", new androidx.room.util.TableInfo.Column("attachPath", "TEXT", false, 0, null, 1));
                _columnsFailSendingMessage.put("inSendingProcess", new androidx.room.util.TableInfo.Column("inSendingProcess", "INTEGER", false, 0, null, 1));
                final HashSet _foreignKeysFailSendingMessage = new HashSet(0);
                final HashSet _indicesFailSendingMessage = new HashSet(0);
                final androidx.room.util.TableInfo _infoFailSendingMessage = new androidx.room.util.TableInfo("FailSendingMessage", _columnsFailSendingMessage, _foreignKeysFailSendingMessage, _indicesFailSendingMessage);
                final androidx.room.util.TableInfo _existingFailSendingMessage = androidx.room.util.TableInfo.read(_db, "FailSendingMessage");
                if (!_infoFailSendingMessage.equals(_existingFailSendingMessage)) {
                    return new RoomOpenHelper.ValidationResult(false, "FailSendingMessage(io.jaldafen.android.data.db.messages.FailSendingMessage).\n"
                        + " Expected:\n" + _infoFailSendingMessage + "\n"
                        + " Found:\n" + _existingFailSendingMessage);
                }
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsShowedPush = new HashMap<String, androidx.room.util.TableInfo.Column>(1);
                _columnsShowedPush.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1));
                final HashSet _foreignKeysShowedPush = new HashSet(0);
                final HashSet _indicesShowedPush = new HashSet(0);
                final androidx.room.util.TableInfo _infoShowedPush = new androidx.room.util.TableInfo("ShowedPush", _columnsShowedPush, _foreignKeysShowedPush, _indicesShowedPush);
                final androidx.room.util.TableInfo _existingShowedPush = androidx.room.util.TableInfo.read(_db, "ShowedPush");
                if (!_infoShowedPush.equals(_existingShowedPush)) {
                    return new RoomOpenHelper.ValidationResult(false, "ShowedPush(io.jaldafen.android.data.db.messages.ShowedPush).\n"
                        + " Expected:\n" + _infoShowedPush + "\n"
                        + " Found:\n" + _existingShowedPush);
                }
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsPopUpDbEntity = new HashMap<String, androidx.room.util.TableInfo.Column>(5);
                _columnsPopUpDbEntity.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsPopUpDbEntity.put("state", new androidx.room.util.TableInfo.Column("state", "TEXT", true, 0, null, 1));
                _columnsPopUpDbEntity.put("bodyJson", new androidx.room.util.TableInfo.Column("bodyJson", "TEXT", true, 0, null, 1));
                _columnsPopUpDbEntity.put("expirationTime", new androidx.room.util.TableInfo.Column("expirationTime", "INTEGER", true, 0, null, 1));
                _columnsPopUpDbEntity.put("backgroundColor", new androidx.room.util.TableInfo.Column("backgroundColor", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysPopUpDbEntity = new HashSet(0);
                final HashSet _indicesPopUpDbEntity = new HashSet(0);
                final androidx.room.util.TableInfo _infoPopUpDbEntity = new androidx.room.util.TableInfo("PopUpDbEntity", _columnsPopUpDbEntity, _foreignKeysPopUpDbEntity, _indicesPopUpDbEntity);
                final androidx.room.util.TableInfo _existingPopUpDbEntity = androidx.room.util.TableInfo.read(_db, "PopUpDbEntity");
                if (!_infoPopUpDbEntity.equals(_existingPopUpDbEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "PopUpDbEntity(io.jaldafen.android.data.db.popup.PopUpDbEntity).\n"
                        + " Expected:\n" + _infoPopUpDbEntity + "\n"
                        + " Found:\n" + _existingPopUpDbEntity);
                }
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsTriggerDbEntity = new HashMap<String, androidx.room.util.TableInfo.Column>(4);
                _columnsTriggerDbEntity.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsTriggerDbEntity.put("kind", new androidx.room.util.TableInfo.Column("kind", "INTEGER", true, 0, null, 1));
                _columnsTriggerDbEntity.put("url", new androidx.room.util.TableInfo.Column("url", "TEXT", true, 0, null, 1));
                _columnsTriggerDbEntity.put("comparison", new androidx.room.util.TableInfo.Column("comparison", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysTriggerDbEntity = new HashSet(0);
                final HashSet _indicesTriggerDbEntity = new HashSet(0);
                final androidx.room.util.TableInfo _infoTriggerDbEntity = new androidx.room.util.TableInfo("TriggerDbEntity", _columnsTriggerDbEntity, _foreignKeysTriggerDbEntity, _indicesTriggerDbEntity);
                final androidx.room.util.TableInfo _existingTriggerDbEntity = androidx.room.util.TableInfo.read(_db, "TriggerDbEntity");
                if (!_infoTriggerDbEntity.equals(_existingTriggerDbEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "TriggerDbEntity(io.jaldafen.android.data.db.triggers.TriggerDbEntity).\n"
                        + " Expected:\n" + _infoTriggerDbEntity + "\n"
                        + " Found:\n" + _existingTriggerDbEntity);
                }
                // Reached only when all nine tables matched their expected definitions.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "48faa881d768ccb52d573bbe933bd81f", "499bd4816e974b9ee8d2b283c08d5fb8");
        // Wraps the Room callback in a SQLite helper configuration that uses the database name
        // from the builder configuration; a null name gives an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
        // The factory comes from the builder configuration, by default the framework SQLite
        // implementation. Room later opens the database through this helper.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * No auto migrations are declared, so Room gets an empty list and relies on migrations added
     * to its builder or on destructive fallback.
     */
    @Override
    public List getAutoMigrations(Map autoMigrationSpecs) {
        return new ArrayList();
    }

    /**
     * Empty because no auto migration needs a spec class.
     */
    @Override
    public Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    /**
     * Maps each DAO interface to the converter classes its implementation reports. Room uses this
     * map to check that the required converters were supplied to the builder.
     */
    @Override
    protected Map getRequiredTypeConverters() {
        final HashMap _typeConvertersMap = new HashMap();
        _typeConvertersMap.put(ReadMessageDao.class, ReadMessageDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(BroadcastSendingMessageDao.class, BroadcastSendingMessageDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(SavedFileDao.class, SavedFileDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(ClosedMessageDao.class, ClosedMessageDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(ExpirationMessageDao.class, ExpirationMessageDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(FailSendingMessageDao.class, FailSendingMessageDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(ShowedPushDao.class, ShowedPushDaoBase.getRequiredConverters());
        _typeConvertersMap.put(PopUpDao.class, PopUpDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(TriggerDao.class, TriggerDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    /**
     * Deletes every row from the nine tables but keeps the tables themselves and
     * room_master_table, so the schema and the stored identity stay valid.
     */
    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All the deletes share one transaction, so readers see either every table cleared or
            // none.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `ReadMessage`");
            _db.execSQL("DELETE FROM `SendingMessageToBroadcastReceiver`");
            _db.execSQL("DELETE FROM `SavedFile`");
            _db.execSQL("DELETE FROM `ClosedMessage`");
            _db.execSQL("DELETE FROM `ExpirationMessage`");
            _db.execSQL("DELETE FROM `FailSendingMessage`");
            _db.execSQL("DELETE FROM `ShowedPush`");
            _db.execSQL("DELETE FROM `PopUpDbEntity`");
            _db.execSQL("DELETE FROM `TriggerDbEntity`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even when a DELETE throws. Because setTransactionSuccessful was not reached in
            // that case, the transaction rolls back and no table is left half cleared.
            super.endTransaction();
        }
    }
}
