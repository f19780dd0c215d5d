/*
 * Implements the lead queries on Room's runtime. Writes bind a Lead or update values into compiled
 * SQLite statements inside a transaction. One-shot lookups read the first row on the calling
 * thread. Observable queries wrap a bound statement in LiveData that re-reads whenever the leads
 * table is written. Insert and every read share one row mapping: the bind method writes thirty
 * columns in a fixed order, the cursor converter reads them back by name, and both use Converters
 * for dates and JSON. Pooled statements are released after one-shot reads, but for LiveData they
 * stay bound for the life of the observer's callable.
 */
package com.sellano.app.legalleads.model.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sellano.app.legalleads.model.data.CommTranscript;
import com.sellano.app.legalleads.model.data.CrmStatus;
import com.sellano.app.legalleads.model.data.Lead;
import com.sellano.app.legalleads.model.data.LeadCount;
import com.sellano.app.legalleads.model.data.LeadRequest;
import com.sellano.app.legalleads.model.data.MissedCommunication;
import com.sellano.app.legalleads.model.data.User;
import com.sellano.app.legalleads.model.database.Converters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the leads table. The assignee is embedded as the assignedTo_ columns, the status is
 * stored under its enum name, dates as epoch millis and the nested request, transcript and missed
 * counts as JSON (see Converters).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LeadDao_Impl implements LeadDao {
  // Database used for every transaction, for every query and for the invalidation tracker behind
  // the LiveData results.
  private final RoomDatabase __db;

  // Binds one Lead at a time to the INSERT OR REPLACE statement; insert and insertAll both use it.
  private final EntityInsertionAdapter<Lead> __insertionAdapterOfLead;

  // Private Converters instance, used for the date and JSON columns in both directions.
  private final Converters __converters = new Converters();

  // Cached UPDATE statements, reused across calls through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLeadOwner;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLeadStatus;

  // Builds the insert adapter and both update statements once per DAO; each statement is compiled
  // on first use and then reused.
  public LeadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLead = new EntityInsertionAdapter<Lead>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE carries out the REPLACE conflict strategy. Each ? is filled by index
        // in bind below, so the column list and the bind indices must change together; for
        // example, the 13th column, crmStatus, is bound at index 13.
        return "INSERT OR REPLACE INTO `leads` (`leadId`,`leadIdTag`,`requestIdTag`,`requestId`,`gid`,`type`,`businessUnit`,`leadTags`,`creditRequestReason`,`creditRequestDescription`,`creditRequestDeniedReason`,`isHistorical`,`crmStatus`,`isSmsOptIn`,`created`,`modified`,`phoneType`,`commTranscript`,`request`,`isRead`,`isCallable`,`isTextable`,`isCreditable`,`origin`,`missedCommunication`,`isDirty`,`dbUpdated`,`assignedTo_name`,`assignedTo_uuid`,`assignedTo_businessUnits`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Lead value) {
        // leadId is the only text column bound with no null branch; every other nullable column
        // binds NULL for a null value.
        stmt.bindString(1, value.getLeadId());
        bindNullableString(stmt, 2, value.getLeadIdTag());
        bindNullableString(stmt, 3, value.getRequestIdTag());
        bindNullableString(stmt, 4, value.getRequestId());
        bindNullableString(stmt, 5, value.getGid());
        bindNullableString(stmt, 6, value.getType());
        bindNullableString(stmt, 7, value.getBusinessUnit());
        bindNullableString(stmt, 8, value.getLeadTags());
        bindNullableString(stmt, 9, value.getCreditRequestReason());
        bindNullableString(stmt, 10, value.getCreditRequestDescription());
        bindNullableString(stmt, 11, value.getCreditRequestDeniedReason());
        // isHistorical is a plain boolean stored as 1 or 0; isCallable, isTextable and
        // isCreditable below follow the same rule.
        final int _tmp = value.isHistorical() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        // The status is stored by enum name, so HIRED is stored as the text HIRED, which is what
        // the IN lists in LeadDao compare against.
        if (value.getCrmStatus() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, __CrmStatus_enumToString(value.getCrmStatus()));
        }
        // Three-state Boolean: null stays NULL, true becomes 1 and false becomes 0. The reader
        // turns NULL back into null rather than false, and isRead and isDirty are handled the same
        // way.
        final Integer _tmp_1 = value.isSmsOptIn() == null ? null : (value.isSmsOptIn() ? 1 : 0);
        bindNullableLong(stmt, 14, _tmp_1 == null ? null : _tmp_1.longValue());
        // Dates pass through Converters as epoch millis; the list queries compare this created
        // value with lastCreated.
        bindNullableLong(stmt, 15, __converters.dateToTimestamp(value.getCreated()));
        bindNullableLong(stmt, 16, __converters.dateToTimestamp(value.getModified()));
        bindNullableString(stmt, 17, value.getPhoneType());
        // Nested objects are stored as Gson JSON text, or as NULL when absent.
        bindNullableString(stmt, 18, __converters.commTranscriptToJson(value.getCommTranscript()));
        bindNullableString(stmt, 19, __converters.leadRequestToJson(value.getRequest()));
        final Integer _tmp_2 = value.isRead() == null ? null : (value.isRead() ? 1 : 0);
        bindNullableLong(stmt, 20, _tmp_2 == null ? null : _tmp_2.longValue());
        stmt.bindLong(21, value.isCallable() ? 1 : 0);
        stmt.bindLong(22, value.isTextable() ? 1 : 0);
        stmt.bindLong(23, value.isCreditable() ? 1 : 0);
        bindNullableString(stmt, 24, value.getOrigin());
        bindNullableString(stmt, 25, __converters.missedCommunicationToJson(value.getMissedCommunication()));
        final Integer _tmp_3 = value.isDirty() == null ? null : (value.isDirty() ? 1 : 0);
        bindNullableLong(stmt, 26, _tmp_3 == null ? null : _tmp_3.longValue());
        bindNullableLong(stmt, 27, __converters.dateToTimestamp(value.getDbUpdated()));
        // The assignee is flattened into the assignedTo_ columns. A null assignee writes three
        // NULLs, which the reader turns back into a null User. An assignee whose three fields are
        // all null is also read back as null.
        final User _tmpAssignedTo = value.getAssignedTo();
        if (_tmpAssignedTo != null) {
          bindNullableString(stmt, 28, _tmpAssignedTo.getName());
          bindNullableString(stmt, 29, _tmpAssignedTo.getUuid());
          bindNullableString(stmt, 30, _tmpAssignedTo.getBusinessUnits());
        } else {
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
        }
      }
    };
    // Reusable statement: acquire hands out the compiled statement and release returns it, so each
    // acquire must be paired with a release.
    this.__preparedStmtOfUpdateLeadOwner = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE leads SET assignedTo_name = ?, assignedTo_uuid = ? WHERE leadId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLeadStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE leads SET crmStatus = ? WHERE leadId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Lead lead) {
    // Rejects a blocking call made from inside a coroutine-based Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLead.insert(lead);
      // Marking success before endTransaction commits the write. If insert throws, endTransaction
      // runs without the mark and the write is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<Lead> leads) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All leads go in one transaction, so one failing row rolls back the whole list. When a
      // later lead in the list has the same key as an earlier one, the later values are the ones
      // kept.
      __insertionAdapterOfLead.insert(leads);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateLeadOwner(final String id, final String name, final String uuid) {
    __db.assertNotSuspendingTransaction();
    // Bind indices follow the ? order in the SQL: name is 1, uuid is 2 and id is 3. A null name or
    // uuid clears that column.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLeadOwner.acquire();
    bindNullableString(_stmt, 1, name);
    bindNullableString(_stmt, 2, uuid);
    _stmt.bindString(3, id);
    // The outer finally returns the statement even when the update or the transaction fails.
    try {
      __db.beginTransaction();
      try {
        // The affected-row count is ignored, so an unknown id changes nothing and reports no
        // error. assignedTo_businessUnits is not touched, so clearing name and uuid on a row that
        // has business units still yields a User when the lead is read back.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateLeadOwner.release(_stmt);
    }
  }

  @Override
  public void updateLeadStatus(final String id, final CrmStatus status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLeadStatus.acquire();
    // Null is stored as NULL; any other status is stored as its enum name, matching how bind
    // stores it.
    if (status == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, __CrmStatus_enumToString(status));
    }
    _stmt.bindString(2, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateLeadStatus.release(_stmt);
    }
  }

  @Override
  public LiveData<Lead> queryById(final String id) {
    final String _sql = "SELECT * FROM leads WHERE leadId = ?";
    // The second argument is the number of ? placeholders; the query object comes from Room's
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, id);
    // The LiveData runs call() off the main thread when it becomes active, and again after each
    // write to the leads table, reusing the same bound statement.
    return __db.getInvalidationTracker().createLiveData(new String[]{"leads"}, false, new Callable<Lead>() {
      @Override
      public Lead call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // When no row matches, the result is null, so observers must expect a null Lead.
          return _cursor.moveToFirst() ? __entityCursorConverter_comSellanoAppLegalleadsModelDataLead(_cursor) : null;
        } finally {
          _cursor.close();
        }
      }

      // The statement is needed for every re-run, so it returns to the pool only when this
      // callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Lead findOldestCreated() {
    final String _sql = "SELECT * FROM leads WHERE created IS NOT NULL ORDER BY created ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __findLead(_statement);
  }

  @Override
  public Lead findLeadById(final String id) {
    // The find methods return at once rather than as LiveData, so they block the calling thread
    // until the read finishes.
    final String _sql = "SELECT * FROM leads WHERE leadId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, id);
    return __findLead(_statement);
  }

  @Override
  public Lead findLeadByIdTag(final String tag) {
    final String _sql = "SELECT * FROM leads WHERE leadIdTag = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null tag binds NULL, and leadIdTag = NULL is never true in SQL, so a null tag finds no
    // lead at all, not a lead whose tag is null.
    if (tag == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, tag);
    }
    return __findLead(_statement);
  }

  @Override
  public LiveData<List<Lead>> queryAllDisputedLeadsByOwnerId(final String uid, final long lastCreated) {
    final String _sql = "SELECT * FROM leads WHERE assignedTo_uuid = ? AND crmStatus IN ('PENDING','CREDITED','DENIED') AND created > ? ORDER BY created DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Arguments are bound by their position in the SQL: uid fills the first ? and lastCreated the
    // second. The other query methods follow the same numbering.
    int _argIndex = 1;
    _statement.bindString(_argIndex, uid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, lastCreated);
    return __leadListLiveData(_statement);
  }

  @Override
  public LiveData<List<Lead>> queryAllDisputedLeads(final long lastCreated) {
    final String _sql = "SELECT * FROM leads WHERE crmStatus IN ('PENDING','CREDITED','DENIED') AND created > ? ORDER BY created DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lastCreated);
    return __leadListLiveData(_statement);
  }

  @Override
  public LiveData<List<Lead>> queryAllClosedLeadsByOwnerId(final String uid, final long lastCreated) {
    final String _sql = "SELECT * FROM leads WHERE assignedTo_uuid = ? AND crmStatus IN ('HIRED','NOT_HIRED') AND created > ? ORDER BY created DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, uid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, lastCreated);
    return __leadListLiveData(_statement);
  }

  @Override
  public LiveData<List<Lead>> queryAllClosedLeads(final long lastCreated) {
    final String _sql = "SELECT * FROM leads WHERE crmStatus IN ('HIRED','NOT_HIRED') AND created > ? ORDER BY created DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lastCreated);
    return __leadListLiveData(_statement);
  }

  @Override
  public LiveData<List<Lead>> queryAllActiveLeadsByTypeAndByOwnerId(final String uid, final String type, final long lastCreated) {
    final String _sql = "SELECT * FROM leads WHERE assignedTo_uuid = ? AND type = ? AND crmStatus NOT IN ('HIRED','NOT_HIRED','PENDING','CREDITED','DENIED') AND created > ? ORDER BY created DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, uid);
    _argIndex = 2;
    _statement.bindString(_argIndex, type);
    _argIndex = 3;
    _statement.bindLong(_argIndex, lastCreated);
    return __leadListLiveData(_statement);
  }

  @Override
  public LiveData<List<Lead>> queryAllActiveLeadsByType(final String type, final long lastCreated) {
    final String _sql = "SELECT * FROM leads WHERE type = ? AND crmStatus NOT IN ('HIRED','NOT_HIRED','PENDING','CREDITED','DENIED') AND created > ? ORDER BY created DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, lastCreated);
    return __leadListLiveData(_statement);
  }

  @Override
  public LiveData<List<Lead>> queryAllActiveLeadsByOwnerId(final String uid, final long lastCreated) {
    final String _sql = "SELECT * FROM leads WHERE assignedTo_uuid = ? AND crmStatus NOT IN ('HIRED','NOT_HIRED','PENDING','CREDITED','DENIED') AND created > ? ORDER BY created DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, uid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, lastCreated);
    return __leadListLiveData(_statement);
  }

  @Override
  public LiveData<List<Lead>> queryAllActiveLeads(final long lastCreated) {
    final String _sql = "SELECT * FROM leads WHERE crmStatus NOT IN ('HIRED','NOT_HIRED','PENDING','CREDITED','DENIED') AND created > ? ORDER BY created DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lastCreated);
    return __leadListLiveData(_statement);
  }

  @Override
  public LiveData<List<Lead>> queryDisputedLeadsByOwnerId(final String businessUnit, final String uid, final long lastCreated) {
    final String _sql = "SELECT * FROM leads WHERE businessUnit = ? AND assignedTo_uuid = ? AND crmStatus IN ('PENDING','CREDITED','DENIED') AND created > ? ORDER BY created DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, businessUnit);
    _argIndex = 2;
    _statement.bindString(_argIndex, uid);
    _argIndex = 3;
    _statement.bindLong(_argIndex, lastCreated);
    return __leadListLiveData(_statement);
  }

  @Override
  public LiveData<List<Lead>> queryDisputedLeads(final String businessUnit, final long lastCreated) {
    final String _sql = "SELECT * FROM leads WHERE businessUnit = ? AND crmStatus IN ('PENDING','CREDITED','DENIED') AND created > ? ORDER BY created DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, businessUnit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, lastCreated);
    return __leadListLiveData(_statement);
  }

  @Override
  public LiveData<List<Lead>> queryClosedLeadsByOwnerId(final String businessUnit, final String uid, final long lastCreated) {
    final String _sql = "SELECT * FROM leads WHERE businessUnit = ? AND assignedTo_uuid = ? AND crmStatus IN ('HIRED','NOT_HIRED') AND created > ? ORDER BY created DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, businessUnit);
    _argIndex = 2;
    _statement.bindString(_argIndex, uid);
    _argIndex = 3;
    _statement.bindLong(_argIndex, lastCreated);
    return __leadListLiveData(_statement);
  }

  @Override
  public LiveData<List<Lead>> queryClosedLeads(final String businessUnit, final long lastCreated) {
    final String _sql = "SELECT * FROM leads WHERE businessUnit = ? AND crmStatus IN ('HIRED','NOT_HIRED') AND created > ? ORDER BY created DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, businessUnit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, lastCreated);
    return __leadListLiveData(_statement);
  }

  @Override
  public LiveData<List<Lead>> queryActiveLeadsByTypeAndByOwnerId(final String businessUnit, final String uid, final String type, final long lastCreated) {
    final String _sql = "SELECT * FROM leads WHERE businessUnit = ? AND assignedTo_uuid = ? AND type = ? AND crmStatus NOT IN ('HIRED','NOT_HIRED','PENDING','CREDITED','DENIED') AND created > ? ORDER BY created DESC";
    // Four placeholders are filled in the order they appear in the WHERE clause: businessUnit,
    // uid, type, then lastCreated.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindString(_argIndex, businessUnit);
    _argIndex = 2;
    _statement.bindString(_argIndex, uid);
    _argIndex = 3;
    _statement.bindString(_argIndex, type);
    _argIndex = 4;
    _statement.bindLong(_argIndex, lastCreated);
    return __leadListLiveData(_statement);
  }

  @Override
  public LiveData<List<Lead>> queryActiveLeadsByType(final String businessUnit, final String type, final long lastCreated) {
    final String _sql = "SELECT * FROM leads WHERE businessUnit = ? AND type = ? AND crmStatus NOT IN ('HIRED','NOT_HIRED','PENDING','CREDITED','DENIED') AND created > ? ORDER BY created DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, businessUnit);
    _argIndex = 2;
    _statement.bindString(_argIndex, type);
    _argIndex = 3;
    _statement.bindLong(_argIndex, lastCreated);
    return __leadListLiveData(_statement);
  }

  @Override
  public LiveData<List<Lead>> queryActiveLeadsByOwnerId(final String businessUnit, final String uid, final long lastCreated) {
    final String _sql = "SELECT * FROM leads WHERE businessUnit = ? AND assignedTo_uuid = ? AND crmStatus NOT IN ('HIRED','NOT_HIRED','PENDING','CREDITED','DENIED') AND created > ? ORDER BY created DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, businessUnit);
    _argIndex = 2;
    _statement.bindString(_argIndex, uid);
    _argIndex = 3;
    _statement.bindLong(_argIndex, lastCreated);
    return __leadListLiveData(_statement);
  }

  @Override
  public LiveData<List<Lead>> queryActiveLeads(final String businessUnit, final long lastCreated) {
    final String _sql = "SELECT * FROM leads WHERE businessUnit = ? AND crmStatus NOT IN ('HIRED','NOT_HIRED','PENDING','CREDITED','DENIED') AND created > ? ORDER BY created DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, businessUnit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, lastCreated);
    return __leadListLiveData(_statement);
  }

  @Override
  public LiveData<List<LeadCount>> queryAllCountByTypeAndUserId(final String type, final String uid, final long lastCreated) {
    // The count queries bind the same way but map rows through __leadCountListLiveData, which
    // reads columns by position.
    final String _sql = "SELECT crmStatus, type, COUNT(*) AS count FROM leads WHERE type = ? AND assignedTo_uuid = ? AND created > ? GROUP BY crmStatus, type";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, type);
    _argIndex = 2;
    _statement.bindString(_argIndex, uid);
    _argIndex = 3;
    _statement.bindLong(_argIndex, lastCreated);
    return __leadCountListLiveData(_statement);
  }

  @Override
  public LiveData<List<LeadCount>> queryAllCountByType(final String type, final long lastCreated) {
    final String _sql = "SELECT crmStatus, type, COUNT(*) AS count FROM leads WHERE type = ? AND created > ? GROUP BY crmStatus, type";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, lastCreated);
    return __leadCountListLiveData(_statement);
  }

  @Override
  public LiveData<List<LeadCount>> queryAllCountByOwnerId(final String uid, final long lastCreated) {
    final String _sql = "SELECT crmStatus, type, COUNT(*) AS count FROM leads WHERE assignedTo_uuid = ? AND created > ? GROUP BY crmStatus, type";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, uid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, lastCreated);
    return __leadCountListLiveData(_statement);
  }

  @Override
  public LiveData<List<LeadCount>> queryAllCount(final long lastCreated) {
    final String _sql = "SELECT crmStatus, type, COUNT(*) AS count FROM leads WHERE created > ? GROUP BY crmStatus, type";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lastCreated);
    return __leadCountListLiveData(_statement);
  }

  @Override
  public LiveData<List<LeadCount>> queryBusinessUnitCountByTypeAndUserId(final String businessUnit, final String type, final String uid, final long lastCreated) {
    final String _sql = "SELECT crmStatus, type, COUNT(*) AS count FROM leads WHERE businessUnit = ? AND type = ? AND assignedTo_uuid = ? AND created > ? GROUP BY crmStatus, type";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindString(_argIndex, businessUnit);
    _argIndex = 2;
    _statement.bindString(_argIndex, type);
    _argIndex = 3;
    _statement.bindString(_argIndex, uid);
    _argIndex = 4;
    _statement.bindLong(_argIndex, lastCreated);
    return __leadCountListLiveData(_statement);
  }

  @Override
  public LiveData<List<LeadCount>> queryBusinessUnitCountByType(final String businessUnit, final String type, final long lastCreated) {
    final String _sql = "SELECT crmStatus, type, COUNT(*) AS count FROM leads WHERE businessUnit = ? AND type = ? AND created > ? GROUP BY crmStatus, type";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, businessUnit);
    _argIndex = 2;
    _statement.bindString(_argIndex, type);
    _argIndex = 3;
    _statement.bindLong(_argIndex, lastCreated);
    return __leadCountListLiveData(_statement);
  }

  @Override
  public LiveData<List<LeadCount>> queryBusinessUnitCountByOwnerId(final String businessUnit, final String uid, final long lastCreated) {
    final String _sql = "SELECT crmStatus, type, COUNT(*) AS count FROM leads WHERE businessUnit = ? AND assignedTo_uuid = ? AND created > ? GROUP BY crmStatus, type";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, businessUnit);
    _argIndex = 2;
    _statement.bindString(_argIndex, uid);
    _argIndex = 3;
    _statement.bindLong(_argIndex, lastCreated);
    return __leadCountListLiveData(_statement);
  }

  @Override
  public LiveData<List<LeadCount>> queryBusinessUnitCount(final String businessUnit, final long lastCreated) {
    final String _sql = "SELECT crmStatus, type, COUNT(*) AS count FROM leads WHERE businessUnit = ? AND created > ? GROUP BY crmStatus, type";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, businessUnit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, lastCreated);
    return __leadCountListLiveData(_statement);
  }

  // Shared by the one-shot lookups: runs the query on the calling thread and returns the first row
  // or null. There is no ORDER BY, so when several rows match, such as a shared leadIdTag, which
  // one comes first is not defined. Cursor and statement are freed in finally, even when mapping
  // throws.
  private Lead __findLead(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? __entityCursorConverter_comSellanoAppLegalleadsModelDataLead(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Shared by each lead list query: observes the leads table and rebuilds the full list on every
  // change.
  private LiveData<List<Lead>> __leadListLiveData(final RoomSQLiteQuery _statement) {
    return __db.getInvalidationTracker().createLiveData(new String[]{"leads"}, false, new Callable<List<Lead>>() {
      @Override
      public List<Lead> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized from the cursor's row count; no rows gives an empty list, never
          // null.
          final List<Lead> _result = new ArrayList<Lead>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comSellanoAppLegalleadsModelDataLead(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observes the table the same way as __leadListLiveData, but maps each grouped row to a
  // LeadCount.
  private LiveData<List<LeadCount>> __leadCountListLiveData(final RoomSQLiteQuery _statement) {
    return __db.getInvalidationTracker().createLiveData(new String[]{"leads"}, false, new Callable<List<LeadCount>>() {
      @Override
      public List<LeadCount> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // These fixed positions match the SELECT order crmStatus, type, count in every count
          // query, so reordering those columns breaks this mapping.
          final int _cursorIndexOfCrmStatus = 0;
          final int _cursorIndexOfType = 1;
          final int _cursorIndexOfCount = 2;
          final List<LeadCount> _result = new ArrayList<LeadCount>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // A NULL status group maps to a LeadCount with a null status.
            final CrmStatus _tmpCrmStatus = _cursor.isNull(_cursorIndexOfCrmStatus) ? null : __CrmStatus_stringToEnum(_cursor.getString(_cursorIndexOfCrmStatus));
            final String _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
            // COUNT(*) over a group is at least 1, so no row has a count of 0; a status and type
            // with no leads is simply absent.
            final int _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            _result.add(new LeadCount(_tmpCrmStatus, _tmpType, _tmpCount));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Maps the current cursor row to a Lead by column name, so the column order of SELECT * does not
  // matter. A missing column throws IllegalArgumentException from getColumnIndexOrThrow.
  private Lead __entityCursorConverter_comSellanoAppLegalleadsModelDataLead(Cursor cursor) {
    // leadId is read without a null check, matching how it is written.
    final String _tmpLeadId = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "leadId"));
    final String _tmpLeadIdTag = __getNullableString(cursor, "leadIdTag");
    final String _tmpRequestIdTag = __getNullableString(cursor, "requestIdTag");
    final String _tmpRequestId = __getNullableString(cursor, "requestId");
    final String _tmpGid = __getNullableString(cursor, "gid");
    final String _tmpType = __getNullableString(cursor, "type");
    final String _tmpBusinessUnit = __getNullableString(cursor, "businessUnit");
    final String _tmpLeadTags = __getNullableString(cursor, "leadTags");
    final String _tmpCreditRequestReason = __getNullableString(cursor, "creditRequestReason");
    final String _tmpCreditRequestDescription = __getNullableString(cursor, "creditRequestDescription");
    final String _tmpCreditRequestDeniedReason = __getNullableString(cursor, "creditRequestDeniedReason");
    // For the non-null booleans, any non-zero value reads as true.
    final boolean _tmpIsHistorical = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isHistorical")) != 0;
    final String _tmpCrmStatusName = __getNullableString(cursor, "crmStatus");
    // Status names go back through CrmStatus.valueOf, so a stored name that is not a constant
    // makes the whole query throw.
    final CrmStatus _tmpCrmStatus = _tmpCrmStatusName == null ? null : __CrmStatus_stringToEnum(_tmpCrmStatusName);
    final Long _tmpIsSmsOptInValue = __getNullableLong(cursor, "isSmsOptIn");
    // NULL stays null, 0 is false, and any other value, such as 1 or 2, is true.
    final Boolean _tmpIsSmsOptIn = _tmpIsSmsOptInValue == null ? null : _tmpIsSmsOptInValue != 0;
    // Epoch millis become a Date, and NULL becomes null.
    final Date _tmpCreated = __converters.fromTimestamp(__getNullableLong(cursor, "created"));
    final Date _tmpModified = __converters.fromTimestamp(__getNullableLong(cursor, "modified"));
    final String _tmpPhoneType = __getNullableString(cursor, "phoneType");
    // JSON columns are parsed by Gson through Converters; NULL gives a null object.
    final CommTranscript _tmpCommTranscript = __converters.commTranscriptFromJson(__getNullableString(cursor, "commTranscript"));
    final LeadRequest _tmpRequest = __converters.leadRequestFromJson(__getNullableString(cursor, "request"));
    final Long _tmpIsReadValue = __getNullableLong(cursor, "isRead");
    final Boolean _tmpIsRead = _tmpIsReadValue == null ? null : _tmpIsReadValue != 0;
    final boolean _tmpIsCallable = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isCallable")) != 0;
    final boolean _tmpIsTextable = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isTextable")) != 0;
    final boolean _tmpIsCreditable = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isCreditable")) != 0;
    final String _tmpOrigin = __getNullableString(cursor, "origin");
    final MissedCommunication _tmpMissedCommunication = __converters.missedCommunicationFromJson(__getNullableString(cursor, "missedCommunication"));
    final Long _tmpIsDirtyValue = __getNullableLong(cursor, "isDirty");
    final Boolean _tmpIsDirty = _tmpIsDirtyValue == null ? null : _tmpIsDirtyValue != 0;
    final Date _tmpDbUpdated = __converters.fromTimestamp(__getNullableLong(cursor, "dbUpdated"));
    // Like Room's @Embedded, the assignee is null when all of its columns are null.
    final String _tmpAssignedToName = __getNullableString(cursor, "assignedTo_name");
    final String _tmpAssignedToUuid = __getNullableString(cursor, "assignedTo_uuid");
    final String _tmpAssignedToBusinessUnits = __getNullableString(cursor, "assignedTo_businessUnits");
    final User _tmpAssignedTo;
    // Example: a row with only assignedTo_uuid set gives a User with that uuid and a null name and
    // null businessUnits.
    if (_tmpAssignedToName != null || _tmpAssignedToUuid != null || _tmpAssignedToBusinessUnits != null) {
      _tmpAssignedTo = new User();
      _tmpAssignedTo.setName(_tmpAssignedToName);
      _tmpAssignedTo.setUuid(_tmpAssignedToUuid);
      _tmpAssignedTo.setBusinessUnits(_tmpAssignedToBusinessUnits);
    } else {
      _tmpAssignedTo = null;
    }
    // The constructor order differs from the column order: assignedTo comes right after request
    // here but is stored last. Any change to Lead's constructor must be matched here.
    return new Lead(_tmpLeadId, _tmpLeadIdTag, _tmpRequestIdTag, _tmpRequestId, _tmpGid, _tmpType, _tmpBusinessUnit, _tmpLeadTags, _tmpCreditRequestReason, _tmpCreditRequestDescription, _tmpCreditRequestDeniedReason, _tmpIsHistorical, _tmpCrmStatus, _tmpIsSmsOptIn, _tmpCreated, _tmpModified, _tmpPhoneType, _tmpCommTranscript, _tmpRequest, _tmpAssignedTo, _tmpIsRead, _tmpIsCallable, _tmpIsTextable, _tmpIsCreditable, _tmpOrigin, _tmpMissedCommunication, _tmpIsDirty, _tmpDbUpdated);
  }

  // Looks the column up by name on every call and returns null for SQL NULL instead of reading it
  // as text.
  private static String __getNullableString(Cursor cursor, String column) {
    final int _index = CursorUtil.getColumnIndexOrThrow(cursor, column);
    return cursor.isNull(_index) ? null : cursor.getString(_index);
  }

  // Works like __getNullableString but for integer columns; callers turn the Long into a Date or a
  // Boolean.
  private static Long __getNullableLong(Cursor cursor, String column) {
    final int _index = CursorUtil.getColumnIndexOrThrow(cursor, column);
    return cursor.isNull(_index) ? null : cursor.getLong(_index);
  }

  // Binds SQL NULL for null and text otherwise; used for every nullable text column.
  private static void bindNullableString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  // Nullable counterpart for integer columns such as dates and three-state booleans.
  private static void bindNullableLong(SupportSQLiteStatement stmt, int index, Long value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, value);
    }
  }

  // Returns the enum name, such as NOT_HIRED. Renaming a constant changes the stored text, and the
  // status lists in LeadDao's SQL must be changed to match.
  private String __CrmStatus_enumToString(final CrmStatus _value) {
    return _value.name();
  }

  // Throws IllegalArgumentException for text that names no CrmStatus constant.
  private CrmStatus __CrmStatus_stringToEnum(final String _value) {
    return CrmStatus.valueOf(_value);
  }

  // Returns no classes, since this DAO creates its own Converters in the field above rather than
  // receiving one.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
