package io.jaldafen.android.data.db;

import androidx.room.InvalidationTracker;

import e2.q_2;
import e2.s_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import k2.g_2;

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

@SuppressWarnings("unchecked")
public final class CarrotSdkDB_Impl extends CarrotSdkDB {

    /**
     * The DAO caches are volatile so that a thread reading a non-null reference outside the lock
     * also sees the fully constructed DAO.
     */
    private volatile ReadMessageDao failSendingDaoCache;

    private volatile BroadcastSendingMessageDao showedPushDaoCache;

    private volatile ExpirationMessageDao readMessageDaoCache;

    private volatile FailSendingMessageDao savedFileDaoCache;

    private volatile PopUpDao closedMessageDaoCache;

    private volatile SavedFileDao expirationDaoCache;

    private volatile TriggerDao triggerDaoCache;

    /**
     * The first check, outside the lock, is the fast path once the DAO exists. The second check,
     * inside the lock, ensures that two threads racing on the first call build only one instance.
     * Every accessor below follows this pattern.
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
     * Same once-only creation as readMessageDao.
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
     * Same once-only creation as readMessageDao.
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
     * Same once-only creation as readMessageDao.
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
     * Same once-only creation as readMessageDao.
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
     * Same once-only creation as readMessageDao.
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
     * Same once-only creation as readMessageDao.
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
     * The tracked table names must list every table created in the callback below, all nine of
     * them. The shadow-table and view maps stay empty because no shadow tables or views are
     * created.
     */
    @Override
    protected InvalidationTracker g() {
        HashMap _shadowTablesMap = new HashMap(0);
        HashMap _viewTables = new HashMap(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ReadMessage", "SendingMessageToBroadcastReceiver", "SavedFile", "ClosedMessage", "ExpirationMessage", "FailSendingMessage", "ShowedPush", "PopUpDbEntity", "TriggerDbEntity");
    }

    /**
     * @noinspection deprecation
     */
    @Override
    protected k2.h_2 h(e2.f_2 configuration) {
        s_2 _openCallback = new s_2(configuration, new s_2.b_2(23) {
            @Override
            public void a(g_2 _db) {
                // IF NOT EXISTS keeps this from failing on a file that already holds the table.
                // Every table has a TEXT id as its primary key, so inserting the same id twice
                // conflicts.
                _db.r("CREATE TABLE IF NOT EXISTS `ReadMessage` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.r("CREATE TABLE IF NOT EXISTS `SendingMessageToBroadcastReceiver` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.r("CREATE TABLE IF NOT EXISTS `SavedFile` (`id` TEXT NOT NULL, `localUri` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.r("CREATE TABLE IF NOT EXISTS `ClosedMessage` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.r("CREATE TABLE IF NOT EXISTS `ExpirationMessage` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Only id is NOT NULL here. The other fifteen columns accept null, and the
                // validation below expects exactly that.
                _db.r("CREATE TABLE IF NOT EXISTS `FailSendingMessage` (`id` TEXT NOT NULL, `randomId` TEXT, `conversationId` TEXT, `created` TEXT, `body` TEXT, `bodyJson` TEXT, `read` INTEGER, `type` TEXT, `sentVia` TEXT, `first` INTEGER, `direction` TEXT, `status` TEXT, `replyType` TEXT, `messageFrom` TEXT, `attachPath` TEXT, `inSendingProcess` INTEGER, PRIMARY KEY(`id`))");
                _db.r("CREATE TABLE IF NOT EXISTS `ShowedPush` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.r("CREATE TABLE IF NOT EXISTS `PopUpDbEntity` (`id` TEXT NOT NULL, `state` TEXT NOT NULL, `bodyJson` TEXT NOT NULL, `expirationTime` INTEGER NOT NULL, `backgroundColor` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.r("CREATE TABLE IF NOT EXISTS `TriggerDbEntity` (`id` TEXT NOT NULL, `kind` INTEGER NOT NULL, `url` TEXT NOT NULL, `comparison` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // The row with id 42 holds the schema identity hash. This literal must stay
                // identical to the first string passed to s_2 after this callback.
                _db.r("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.r("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '48faa881d768ccb52d573bbe933bd81f')");
            }

            // Drops all nine tables, then notifies the registered callbacks. Drop order does not
            // matter because no table declares a foreign key; every foreign-key set below is
            // empty.
            @Override
            public void b(g_2 _db) {
                _db.r("DROP TABLE IF EXISTS `ReadMessage`");
                _db.r("DROP TABLE IF EXISTS `SendingMessageToBroadcastReceiver`");
                _db.r("DROP TABLE IF EXISTS `SavedFile`");
                _db.r("DROP TABLE IF EXISTS `ClosedMessage`");
                _db.r("DROP TABLE IF EXISTS `ExpirationMessage`");
                _db.r("DROP TABLE IF EXISTS `FailSendingMessage`");
                _db.r("DROP TABLE IF EXISTS `ShowedPush`");
                _db.r("DROP TABLE IF EXISTS `PopUpDbEntity`");
                _db.r("DROP TABLE IF EXISTS `TriggerDbEntity`");
                // The callback list may be null, in which case no one is notified.
                List<q_2.b_2> _callbacks = CarrotSdkDB_Impl.this.h;
                if (_callbacks != null) {
                    for (q_2.b_2 _callback : _callbacks) {
                        _callback.b(_db);
                    }
                }
            }

            // Only forwards to each registered callback's a.
            @Override
            public void c(g_2 _db) {
                List<q_2.b_2> _callbacks = CarrotSdkDB_Impl.this.h;
                if (_callbacks != null) {
                    for (q_2.b_2 _callback : _callbacks) {
                        _callback.a(_db);
                    }
                }
            }

            // The connection is stored in field a before v runs and before any callback fires, so
            // both already see it.
            @Override
            public void d(g_2 _db) {
                CarrotSdkDB_Impl.this.a = _db;
                CarrotSdkDB_Impl.this.v(_db);
                List<q_2.b_2> _callbacks = CarrotSdkDB_Impl.this.h;
                if (_callbacks != null) {
                    for (q_2.b_2 _callback : _callbacks) {
                        _callback.c(_db);
                    }
                }
            }

            // Intentionally does nothing on this step.
            @Override
            public void e(g_2 _db) {
            }

            @Override
            public void f(g_2 _db) {
                g2.b_2.a(_db);
            }

            // Rebuilds the expected shape of each table and compares it with what the database
            // reports. The first table that differs returns a failure with an Expected/Found
            // message, and later tables are not checked.
            @Override
            public s_2.c_2 g(g_2 _db) {
                // Initial map capacity equals the table's column count: 1 here, 3 for SavedFile,
                // 16 for FailSendingMessage, 5 for PopUpDbEntity, 4 for TriggerDbEntity.
                final HashMap<String, g2.d_2.a_2> _columnsReadMessage = new HashMap<String, g2.d_2.a_2>(1);
                // The third argument mirrors NOT NULL in the CREATE statement. The fourth is 1
                // only for the primary-key column id and 0 elsewhere. Keep both in step with the
                // SQL above, or the comparison fails.
                _columnsReadMessage.put("id", new g2.d_2.a_2("id", "TEXT", true, 1, null, 1));
                final HashSet _foreignKeysReadMessage = new HashSet(0);
                final HashSet _indicesReadMessage = new HashSet(0);
                final g2.d_2 _infoReadMessage = new g2.d_2("ReadMessage", _columnsReadMessage, _foreignKeysReadMessage, _indicesReadMessage);
                final g2.d_2 _existingReadMessage = g2.d_2.a(_db, "ReadMessage");
                if (!_infoReadMessage.equals(_existingReadMessage)) {
                    // The message names the table and its entity class, then shows the expected
                    // shape before the found one.
                    return new s_2.c_2(false, "ReadMessage(io.jaldafen.android.data.db.messages.ReadMessage).\n"
                        + " Expected:\n" + _infoReadMessage + "\n"
                        + " Found:\n" + _existingReadMessage);
                }
                final HashMap<String, g2.d_2.a_2> _columnsSendingMessageToBroadcastReceiver = new HashMap<String, g2.d_2.a_2>(1);
                _columnsSendingMessageToBroadcastReceiver.put("id", new g2.d_2.a_2("id", "TEXT", true, 1, null, 1));
                final HashSet _foreignKeysSendingMessageToBroadcastReceiver = new HashSet(0);
                final HashSet _indicesSendingMessageToBroadcastReceiver = new HashSet(0);
                final g2.d_2 _infoSendingMessageToBroadcastReceiver = new g2.d_2("SendingMessageToBroadcastReceiver", _columnsSendingMessageToBroadcastReceiver, _foreignKeysSendingMessageToBroadcastReceiver, _indicesSendingMessageToBroadcastReceiver);
                final g2.d_2 _existingSendingMessageToBroadcastReceiver = g2.d_2.a(_db, "SendingMessageToBroadcastReceiver");
                if (!_infoSendingMessageToBroadcastReceiver.equals(_existingSendingMessageToBroadcastReceiver)) {
                    return new s_2.c_2(false, "SendingMessageToBroadcastReceiver(io.jaldafen.android.data.db.messages.SendingMessageToBroadcastReceiver).\n"
                        + " Expected:\n" + _infoSendingMessageToBroadcastReceiver + "\n"
                        + " Found:\n" + _existingSendingMessageToBroadcastReceiver);
                }
                // Three columns, all NOT NULL, matching the SavedFile CREATE statement.
                final HashMap<String, g2.d_2.a_2> _columnsSavedFile = new HashMap<String, g2.d_2.a_2>(3);
                _columnsSavedFile.put("id", new g2.d_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsSavedFile.put("localUri", new g2.d_2.a_2("localUri", "TEXT", true, 0, null, 1));
                _columnsSavedFile.put("url", new g2.d_2.a_2("url", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysSavedFile = new HashSet(0);
                final HashSet _indicesSavedFile = new HashSet(0);
                final g2.d_2 _infoSavedFile = new g2.d_2("SavedFile", _columnsSavedFile, _foreignKeysSavedFile, _indicesSavedFile);
                final g2.d_2 _existingSavedFile = g2.d_2.a(_db, "SavedFile");
                if (!_infoSavedFile.equals(_existingSavedFile)) {
                    return new s_2.c_2(false, "SavedFile(io.jaldafen.android.data.db.files.SavedFile).\n"
                        + " Expected:\n" + _infoSavedFile + "\n"
                        + " Found:\n" + _existingSavedFile);
                }
                final HashMap<String, g2.d_2.a_2> _columnsClosedMessage = new HashMap<String, g2.d_2.a_2>(1);
                _columnsClosedMessage.put("id", new g2.d_2.a_2("id", "TEXT", true, 1, null, 1));
                final HashSet _foreignKeysClosedMessage = new HashSet(0);
                final HashSet _indicesClosedMessage = new HashSet(0);
                final g2.d_2 _infoClosedMessage = new g2.d_2("ClosedMessage", _columnsClosedMessage, _foreignKeysClosedMessage, _indicesClosedMessage);
                final g2.d_2 _existingClosedMessage = g2.d_2.a(_db, "ClosedMessage");
                if (!_infoClosedMessage.equals(_existingClosedMessage)) {
                    return new s_2.c_2(false, "ClosedMessage(io.jaldafen.android.data.db.messages.ClosedMessage).\n"
                        + " Expected:\n" + _infoClosedMessage + "\n"
                        + " Found:\n" + _existingClosedMessage);
                }
                final HashMap<String, g2.d_2.a_2> _columnsExpirationMessage = new HashMap<String, g2.d_2.a_2>(1);
                _columnsExpirationMessage.put("id", new g2.d_2.a_2("id", "TEXT", true, 1, null, 1));
                final HashSet _foreignKeysExpirationMessage = new HashSet(0);
                final HashSet _indicesExpirationMessage = new HashSet(0);
                final g2.d_2 _infoExpirationMessage = new g2.d_2("ExpirationMessage", _columnsExpirationMessage, _foreignKeysExpirationMessage, _indicesExpirationMessage);
                final g2.d_2 _existingExpirationMessage = g2.d_2.a(_db, "ExpirationMessage");
                if (!_infoExpirationMessage.equals(_existingExpirationMessage)) {
                    return new s_2.c_2(false, "ExpirationMessage(io.jaldafen.android.data.db.messages.ExpirationMessage).\n"
                        + " Expected:\n" + _infoExpirationMessage + "\n"
                        + " Found:\n" + _existingExpirationMessage);
                }
                // Sixteen columns, the same number and names as the FailSendingMessage CREATE
                // statement. Every column except id is expected to be nullable.
                final HashMap<String, g2.d_2.a_2> _columnsFailSendingMessage = new HashMap<String, g2.d_2.a_2>(16);
                _columnsFailSendingMessage.put("id", new g2.d_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsFailSendingMessage.put("randomId", new g2.d_2.a_2("randomId", "TEXT", false, 0, null, 1));
                _columnsFailSendingMessage.put("conversationId", new g2.d_2.a_2("conversationId", "TEXT", false, 0, null, 1));
                _columnsFailSendingMessage.put("created", new g2.d_2.a_2("created", "TEXT", false, 0, null, 1));
                _columnsFailSendingMessage.put("body", new g2.d_2.a_2("body", "TEXT", false, 0, null, 1));
                _columnsFailSendingMessage.put("bodyJson", new g2.d_2.a_2("bodyJson", "TEXT", false, 0, null, 1));
                // read, first and inSendingProcess are the INTEGER columns; the rest are TEXT.
                _columnsFailSendingMessage.put("read", new g2.d_2.a_2("read", "INTEGER", false, 0, null, 1));
                _columnsFailSendingMessage.put("type", new g2.d_2.a_2("type", "TEXT", false, 0, null, 1));
                _columnsFailSendingMessage.put("sentVia", new g2.d_2.a_2("sentVia", "TEXT", false, 0, null, 1));
                _columnsFailSendingMessage.put("first", new g2.d_2.a_2("first", "INTEGER", false, 0, null, 1));
                _columnsFailSendingMessage.put("direction", new g2.d_2.a_2("direction", "TEXT", false, 0, null, 1));
                _columnsFailSendingMessage.put("status", new g2.d_2.a_2("status", "TEXT", false, 0, null, 1));
                _columnsFailSendingMessage.put("replyType", new g2.d_2.a_2("replyType", "TEXT", false, 0, null, 1));
                _columnsFailSendingMessage.put("messageFrom", new g2.d_2.a_2("messageFrom", "TEXT", false, 0, null, 1));
                _columnsFailSendingMessage.put("attachPath", new g2.d_2.a_2("attachPath", "TEXT", false, 0, null, 1));
                _columnsFailSendingMessage.put("inSendingProcess", new g2.d_2.a_2("inSendingProcess", "INTEGER", false, 0, null, 1));
                final HashSet _foreignKeysFailSendingMessage = new HashSet(0);
                final HashSet _indicesFailSendingMessage = new HashSet(0);
                final g2.d_2 _infoFailSendingMessage = new g2.d_2("FailSendingMessage", _columnsFailSendingMessage, _foreignKeysFailSendingMessage, _indicesFailSendingMessage);
                final g2.d_2 _existingFailSendingMessage = g2.d_2.a(_db, "FailSendingMessage");
                if (!_infoFailSendingMessage.equals(_existingFailSendingMessage)) {
                    return new s_2.c_2(false, "FailSendingMessage(io.jaldafen.android.data.db.messages.FailSendingMessage).\n"
                        + " Expected:\n" + _infoFailSendingMessage + "\n"
                        + " Found:\n" + _existingFailSendingMessage);
                }
                final HashMap<String, g2.d_2.a_2> _columnsShowedPush = new HashMap<String, g2.d_2.a_2>(1);
                _columnsShowedPush.put("id", new g2.d_2.a_2("id", "TEXT", true, 1, null, 1));
                final HashSet _foreignKeysShowedPush = new HashSet(0);
                final HashSet _indicesShowedPush = new HashSet(0);
                final g2.d_2 _infoShowedPush = new g2.d_2("ShowedPush", _columnsShowedPush, _foreignKeysShowedPush, _indicesShowedPush);
                final g2.d_2 _existingShowedPush = g2.d_2.a(_db, "ShowedPush");
                if (!_infoShowedPush.equals(_existingShowedPush)) {
                    return new s_2.c_2(false, "ShowedPush(io.jaldafen.android.data.db.messages.ShowedPush).\n"
                        + " Expected:\n" + _infoShowedPush + "\n"
                        + " Found:\n" + _existingShowedPush);
                }
                // All five PopUpDbEntity columns are NOT NULL, including the INTEGER
                // expirationTime.
                final HashMap<String, g2.d_2.a_2> _columnsPopUpDbEntity = new HashMap<String, g2.d_2.a_2>(5);
                _columnsPopUpDbEntity.put("id", new g2.d_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsPopUpDbEntity.put("state", new g2.d_2.a_2("state", "TEXT", true, 0, null, 1));
                _columnsPopUpDbEntity.put("bodyJson", new g2.d_2.a_2("bodyJson", "TEXT", true, 0, null, 1));
                _columnsPopUpDbEntity.put("expirationTime", new g2.d_2.a_2("expirationTime", "INTEGER", true, 0, null, 1));
                _columnsPopUpDbEntity.put("backgroundColor", new g2.d_2.a_2("backgroundColor", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysPopUpDbEntity = new HashSet(0);
                final HashSet _indicesPopUpDbEntity = new HashSet(0);
                final g2.d_2 _infoPopUpDbEntity = new g2.d_2("PopUpDbEntity", _columnsPopUpDbEntity, _foreignKeysPopUpDbEntity, _indicesPopUpDbEntity);
                final g2.d_2 _existingPopUpDbEntity = g2.d_2.a(_db, "PopUpDbEntity");
                if (!_infoPopUpDbEntity.equals(_existingPopUpDbEntity)) {
                    return new s_2.c_2(false, "PopUpDbEntity(io.jaldafen.android.data.db.popup.PopUpDbEntity).\n"
                        + " Expected:\n" + _infoPopUpDbEntity + "\n"
                        + " Found:\n" + _existingPopUpDbEntity);
                }
                // All four TriggerDbEntity columns are NOT NULL; kind is the only INTEGER column.
                final HashMap<String, g2.d_2.a_2> _columnsTriggerDbEntity = new HashMap<String, g2.d_2.a_2>(4);
                _columnsTriggerDbEntity.put("id", new g2.d_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsTriggerDbEntity.put("kind", new g2.d_2.a_2("kind", "INTEGER", true, 0, null, 1));
                _columnsTriggerDbEntity.put("url", new g2.d_2.a_2("url", "TEXT", true, 0, null, 1));
                _columnsTriggerDbEntity.put("comparison", new g2.d_2.a_2("comparison", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysTriggerDbEntity = new HashSet(0);
                final HashSet _indicesTriggerDbEntity = new HashSet(0);
                final g2.d_2 _infoTriggerDbEntity = new g2.d_2("TriggerDbEntity", _columnsTriggerDbEntity, _foreignKeysTriggerDbEntity, _indicesTriggerDbEntity);
                final g2.d_2 _existingTriggerDbEntity = g2.d_2.a(_db, "TriggerDbEntity");
                if (!_infoTriggerDbEntity.equals(_existingTriggerDbEntity)) {
                    return new s_2.c_2(false, "TriggerDbEntity(io.jaldafen.android.data.db.triggers.TriggerDbEntity).\n"
                        + " Expected:\n" + _infoTriggerDbEntity + "\n"
                        + " Found:\n" + _existingTriggerDbEntity);
                }
                // Reached only when all nine tables match.
                return new s_2.c_2(true, null);
            }
        }, "48faa881d768ccb52d573bbe933bd81f", "499bd4816e974b9ee8d2b283c08d5fb8");
        // The open callback built above is wired into the helper configuration here, so its
        // create, drop and validation steps run through the helper this method returns.
        final k2.h_2.b_2 _sqliteConfig = k2.h_2.b_2.a(configuration.a)
            .d(configuration.b)
            .c(_openCallback)
            .b();
        // The helper comes from the factory held in configuration.c; this class does not open the
        // database itself.
        final k2.h_2 _helper = configuration.c.a(_sqliteConfig);
        return _helper;
    }

    /**
     * Ignores the given specs and always returns a new, empty list.
     */
    @Override
    public List j(Map autoMigrationSpecs) {
        return new ArrayList();
    }

    /**
     * Always a new, empty set.
     */
    @Override
    public Set o() {
        return new HashSet();
    }

    @Override
    protected Map p() {
        // Holds nine entries, one for each DAO interface imported here. Each entry maps the
        // interface to the value from its class's emptyList().
        final HashMap _typeConvertersMap = new HashMap();
        _typeConvertersMap.put(ReadMessageDao.class, ReadMessageDaoImpl.emptyList());
        _typeConvertersMap.put(BroadcastSendingMessageDao.class, BroadcastSendingMessageDaoImpl.emptyList());
        _typeConvertersMap.put(SavedFileDao.class, SavedFileDaoImpl.emptyList());
        _typeConvertersMap.put(ClosedMessageDao.class, ClosedMessageDaoImpl.emptyList());
        _typeConvertersMap.put(ExpirationMessageDao.class, ExpirationMessageDaoImpl.emptyList());
        _typeConvertersMap.put(FailSendingMessageDao.class, FailSendingMessageDaoImpl.emptyList());
        _typeConvertersMap.put(ShowedPushDao.class, ShowedPushDaoBase.emptyList());
        _typeConvertersMap.put(PopUpDao.class, PopUpDaoImpl.emptyList());
        _typeConvertersMap.put(TriggerDao.class, TriggerDaoImpl.emptyList());
        return _typeConvertersMap;
    }
}
