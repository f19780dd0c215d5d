/*
 * Supplies the concrete schema and DAO wiring behind AppRoomDatabase. createOpenHelper gives Room
 * an open helper whose delegate creates the seven tables and Room's master table and drops them on
 * a destructive migration; it also passes create, open and destructive events to registered
 * callbacks. createInvalidationTracker watches the same TABLES list. Each DAO getter builds its
 * implementation on first use and returns that one afterwards. clearAllTables deletes every row in
 * a transaction, then checkpoints the write-ahead log and vacuums when no outer transaction is
 * open.
 */
package com.sellano.app.legalleads.model.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.sellano.app.legalleads.model.database.dao.CommunicationDao;
import com.sellano.app.legalleads.model.database.dao.CommunicationDao_Impl;
import com.sellano.app.legalleads.model.database.dao.LeadDao;
import com.sellano.app.legalleads.model.database.dao.LeadDao_Impl;
import com.sellano.app.legalleads.model.database.dao.NoteDao;
import com.sellano.app.legalleads.model.database.dao.NoteDao_Impl;
import com.sellano.app.legalleads.model.database.dao.SearchKeywordDao;
import com.sellano.app.legalleads.model.database.dao.SearchKeywordDao_Impl;
import com.sellano.app.legalleads.model.database.dao.SmsMessageDao;
import com.sellano.app.legalleads.model.database.dao.SmsMessageDao_Impl;
import com.sellano.app.legalleads.model.database.dao.TemplateDao;
import com.sellano.app.legalleads.model.database.dao.TemplateDao_Impl;
import com.sellano.app.legalleads.model.database.dao.UserDao;
import com.sellano.app.legalleads.model.database.dao.UserDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The schema of AppRoomDatabase, in the form Room generates. A database written by another schema
 * has another identity hash, which Room answers with an IllegalStateException.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppRoomDatabase_Impl extends AppRoomDatabase {
  // Each DAO field is null until its getter first runs; volatile lets a thread that skips the lock
  // see the finished reference.
  private volatile UserDao _userDao;

  private volatile LeadDao _leadDao;

  private volatile NoteDao _noteDao;

  private volatile TemplateDao _templateDao;

  private volatile SmsMessageDao _smsMessageDao;

  private volatile SearchKeywordDao _searchKeywordDao;

  private volatile CommunicationDao _communicationDao;

  // Written into room_master_table when the tables are created, and passed twice to RoomOpenHelper
  // below as the hash to check on open.
  private static final String IDENTITY_HASH = "5d1c0e6a9b3f4c27a8e1d2f0b7c94a31";

  // The one list behind dropAllTables, clearAllTables and the invalidation tracker; a table left
  // out would be neither dropped, cleared nor observed.
  private static final String[] TABLES = {"leads", "users", "notes", "templates", "sms_messages", "search_keywords", "communications"};

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Schema version 1, the same as declared on AppRoomDatabase.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The assignee is stored as assignedTo_ prefixed columns and the whole request as one TEXT
        // column. Flags are INTEGER, and only isHistorical, isCallable, isTextable and
        // isCreditable are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `leads` (`leadId` TEXT NOT NULL, `leadIdTag` TEXT, `requestIdTag` TEXT, `requestId` TEXT, `gid` TEXT, `type` TEXT, `businessUnit` TEXT, `leadTags` TEXT, `creditRequestReason` TEXT, `creditRequestDescription` TEXT, `creditRequestDeniedReason` TEXT, `isHistorical` INTEGER NOT NULL, `crmStatus` TEXT, `isSmsOptIn` INTEGER, `created` INTEGER, `modified` INTEGER, `phoneType` TEXT, `commTranscript` TEXT, `request` TEXT, `isRead` INTEGER, `isCallable` INTEGER NOT NULL, `isTextable` INTEGER NOT NULL, `isCreditable` INTEGER NOT NULL, `origin` TEXT, `missedCommunication` TEXT, `isDirty` INTEGER, `dbUpdated` INTEGER, `assignedTo_name` TEXT, `assignedTo_uuid` TEXT, `assignedTo_businessUnits` TEXT, PRIMARY KEY(`leadId`))");
        // uuid is the non-null key, so a User with a null uuid cannot be stored.
        db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`uuid` TEXT NOT NULL, `name` TEXT, `businessUnits` TEXT, PRIMARY KEY(`uuid`))");
        // note must be set; leadId may be null and is not a foreign key, so removing a lead leaves
        // its notes.
        db.execSQL("CREATE TABLE IF NOT EXISTS `notes` (`id` INTEGER NOT NULL, `leadId` TEXT, `note` TEXT NOT NULL, `createdByUid` TEXT, `createdByName` TEXT, `createdOn` INTEGER, `modifiedOn` INTEGER, PRIMARY KEY(`id`))");
        // Even the key id is nullable; a row inserted with a null id gets a new rowid from SQLite.
        db.execSQL("CREATE TABLE IF NOT EXISTS `templates` (`id` INTEGER, `uid` TEXT, `type` TEXT, `title` TEXT, `subject` TEXT, `body` TEXT, `isCustom` INTEGER, `createdOn` INTEGER, `modifiedOn` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `sms_messages` (`id` INTEGER NOT NULL, `logType` TEXT, `gid` TEXT, `uid` TEXT, `userName` TEXT, `leadId` TEXT, `leadPhone` TEXT, `leadName` TEXT, `type` TEXT, `status` TEXT, `viewStatus` TEXT, `parentStatus` TEXT, `body` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER, PRIMARY KEY(`id`))");
        // keyword is the key, so each keyword is stored once.
        db.execSQL("CREATE TABLE IF NOT EXISTS `search_keywords` (`keyword` TEXT NOT NULL, `updated` INTEGER NOT NULL, PRIMARY KEY(`keyword`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `communications` (`id` INTEGER NOT NULL, `logType` TEXT, `uid` INTEGER, `userName` TEXT, `leadId` INTEGER, `leadPhone` TEXT, `leadName` TEXT, `leadEmail` TEXT, `type` TEXT, `status` TEXT, `parentStatus` TEXT, `viewStatus` TEXT, `duration` INTEGER, `subject` TEXT, `body` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        // OR REPLACE keeps a single row under this id if creation runs again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // IF EXISTS lets the drop go through when some tables were never created.
        for (String _table : TABLES) {
          db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
        }
        // Callbacks hear of the destructive migration only after every table is gone.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs after createAllTables on a new file; callbacks are told in registration order.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The open database and the invalidation tracker are set before any callback runs, so a
        // callback that queries or observes finds them ready.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes FTS sync triggers before migration; this schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // Takes the file name from the configuration (legal_leads.db when built through getInstance)
    // and the callback above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The configuration's factory builds the helper, so a factory set on the builder is honoured.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views, so only the TABLES list is tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TABLES);
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction; an exception skips setTransactionSuccessful, and every
      // row stays.
      super.beginTransaction();
      for (String _table : TABLES) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike, after the transaction ends.
      super.endTransaction();
      // A FULL checkpoint moves the write-ahead log into the main file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so while an outer one is still open the file is
      // not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Lists, per DAO, the converter classes its implementation asks for.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LeadDao.class, LeadDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NoteDao.class, NoteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TemplateDao.class, TemplateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SmsMessageDao.class, SmsMessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SearchKeywordDao.class, SearchKeywordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommunicationDao.class, CommunicationDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Empty, and getInstance adds no migrations, so a file at any other schema version has no path
    // to version 1.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public UserDao userDao() {
    // Once built, the DAO is returned without taking the lock.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two first callers create only one UserDao_Impl.
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public LeadDao leadDao() {
    if (_leadDao != null) {
      return _leadDao;
    } else {
      // Every getter locks the database object itself, so first calls to different DAOs wait for
      // each other.
      synchronized(this) {
        if(_leadDao == null) {
          _leadDao = new LeadDao_Impl(this);
        }
        return _leadDao;
      }
    }
  }

  @Override
  public NoteDao noteDao() {
    if (_noteDao != null) {
      return _noteDao;
    } else {
      synchronized(this) {
        if(_noteDao == null) {
          _noteDao = new NoteDao_Impl(this);
        }
        return _noteDao;
      }
    }
  }

  @Override
  public TemplateDao templateDao() {
    if (_templateDao != null) {
      return _templateDao;
    } else {
      synchronized(this) {
        if(_templateDao == null) {
          _templateDao = new TemplateDao_Impl(this);
        }
        return _templateDao;
      }
    }
  }

  @Override
  public SmsMessageDao smsMessageDao() {
    if (_smsMessageDao != null) {
      return _smsMessageDao;
    } else {
      synchronized(this) {
        if(_smsMessageDao == null) {
          _smsMessageDao = new SmsMessageDao_Impl(this);
        }
        return _smsMessageDao;
      }
    }
  }

  @Override
  public SearchKeywordDao searchKeywordDao() {
    if (_searchKeywordDao != null) {
      return _searchKeywordDao;
    } else {
      synchronized(this) {
        if(_searchKeywordDao == null) {
          _searchKeywordDao = new SearchKeywordDao_Impl(this);
        }
        return _searchKeywordDao;
      }
    }
  }

  @Override
  public CommunicationDao communicationDao() {
    if (_communicationDao != null) {
      return _communicationDao;
    } else {
      synchronized(this) {
        if(_communicationDao == null) {
          _communicationDao = new CommunicationDao_Impl(this);
        }
        return _communicationDao;
      }
    }
  }
}
