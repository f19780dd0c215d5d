/*
 * Stores Communication rows in the communications SQLite table through Room. The constructor
 * builds one insertion adapter and two shared statements, which the write methods then reuse,
 * while queryByLeadId returns LiveData that re-runs its SELECT whenever the table is invalidated.
 * Each write opens its own transaction and commits only after its statement succeeds, so a thrown
 * exception rolls the write back. Writes through this DAO invalidate the communications table and
 * so refresh any observed queryByLeadId results. Column order must match across the INSERT text,
 * the bind indexes, the cursor reads and the Communication constructor.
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

import com.sellano.app.legalleads.model.data.Communication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CommunicationDao_Impl implements CommunicationDao {
  // Database passed in by the caller; every statement, transaction and the invalidation tracker
  // come from it, so all methods share its connection and locking.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Communication> __insertionAdapterOfCommunication;

  // Prepared from its SQL text and handed out through acquire/release, so repeated updates can
  // reuse one compiled statement instead of recompiling it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatusByLeadIdAndLogType;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public CommunicationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a row that collides on a unique or primary key replaces the stored
    // row instead of failing, so inserting an already stored Communication again overwrites it.
    this.__insertionAdapterOfCommunication = new EntityInsertionAdapter<Communication>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `communications` (`id`,`logType`,`uid`,`userName`,`leadId`,`leadPhone`,`leadName`,`leadEmail`,`type`,`status`,`parentStatus`,`viewStatus`,`duration`,`subject`,`body`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Communication value) {
        stmt.bindLong(1, value.getId());
        if (value.getLogType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLogType());
        }
        if (value.getUid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getUid());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserName());
        }
        if (value.getLeadId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getLeadId());
        }
        if (value.getLeadPhone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLeadPhone());
        }
        if (value.getLeadName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLeadName());
        }
        if (value.getLeadEmail() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLeadEmail());
        }
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getType());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStatus());
        }
        if (value.getParentStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getParentStatus());
        }
        if (value.getViewStatus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getViewStatus());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(13);
        } else {
          // Duration is an Integer bound with bindLong; queryByLeadId reads it back with getInt.
          stmt.bindLong(13, value.getDuration());
        }
        if (value.getSubject() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSubject());
        }
        if (value.getBody() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getBody());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getUpdatedAt());
        }
      }
    };
    this.__preparedStmtOfUpdateStatusByLeadIdAndLogType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE communications SET viewStatus = ? WHERE leadId = ? AND logType = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM communications";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Communication data) {
    // Room's check against calling this blocking method from inside a suspending transaction,
    // where it would not join that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs inside the transaction so that, if binding or execution throws, endTransaction in the
      // finally block rolls back, because setTransactionSuccessful was never reached.
      __insertionAdapterOfCommunication.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<Communication> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows share one transaction: if the fifth of ten rows fails, the first four are rolled
      // back too.
      __insertionAdapterOfCommunication.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateStatusByLeadIdAndLogType(final String leadId, final String status,
      final String logType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatusByLeadIdAndLogType.acquire();
    // Placeholders follow the UPDATE text, not the parameter list, so status goes to index 1
    // (viewStatus), leadId to 2 and logType to 3. For example, ("42", "seen", "sms") runs SET
    // viewStatus='seen' WHERE leadId='42' AND logType='sms'; the status column is left unchanged.
    int _argIndex = 1;
    _stmt.bindString(_argIndex, status);
    _argIndex = 2;
    _stmt.bindString(_argIndex, leadId);
    _argIndex = 3;
    _stmt.bindString(_argIndex, logType);
    // The outer try releases the statement back to the shared holder even when the transaction
    // throws. Binding happens before this point, outside the transaction.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateStatusByLeadIdAndLogType.release(_stmt);
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        // Without a WHERE clause this removes every row. That invalidates the table, so active
        // queryByLeadId observers then receive empty lists.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Communication>> queryByLeadId(final String leadId) {
    final String _sql = "SELECT * FROM communications WHERE leadId = ? ORDER BY id DESC";
    // The query is acquired and bound once here, then reused on every re-run of the Callable
    // below, so the lead id is fixed for the life of this LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, leadId);
    // The Callable re-runs each time the communications table is invalidated while the LiveData
    // has active observers. The false argument means it does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"communications"}, false, new Callable<List<Communication>>() {
      @Override
      public List<Communication> call() throws Exception {
        // Column indexes are looked up by name on each run. getColumnIndexOrThrow throws if SELECT
        // * no longer returns one of these columns.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLogType = CursorUtil.getColumnIndexOrThrow(_cursor, "logType");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfLeadId = CursorUtil.getColumnIndexOrThrow(_cursor, "leadId");
          final int _cursorIndexOfLeadPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "leadPhone");
          final int _cursorIndexOfLeadName = CursorUtil.getColumnIndexOrThrow(_cursor, "leadName");
          final int _cursorIndexOfLeadEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "leadEmail");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfParentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "parentStatus");
          final int _cursorIndexOfViewStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "viewStatus");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // Rows arrive with the highest id first because of ORDER BY id DESC, and the list is
          // sized to the row count; no matching rows gives an empty list, not null.
          final List<Communication> _result = new ArrayList<Communication>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Communication _item;
            final long _tmpId;
            // Only id is read as a primitive with no null check; every other column becomes null
            // when its stored value is NULL.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpLogType;
            if (_cursor.isNull(_cursorIndexOfLogType)) {
              _tmpLogType = null;
            } else {
              _tmpLogType = _cursor.getString(_cursorIndexOfLogType);
            }
            final Long _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            }
            final String _tmpUserName;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmpUserName = null;
            } else {
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            }
            final Long _tmpLeadId;
            if (_cursor.isNull(_cursorIndexOfLeadId)) {
              _tmpLeadId = null;
            } else {
              _tmpLeadId = _cursor.getLong(_cursorIndexOfLeadId);
            }
            final String _tmpLeadPhone;
            if (_cursor.isNull(_cursorIndexOfLeadPhone)) {
              _tmpLeadPhone = null;
            } else {
              _tmpLeadPhone = _cursor.getString(_cursorIndexOfLeadPhone);
            }
            final String _tmpLeadName;
            if (_cursor.isNull(_cursorIndexOfLeadName)) {
              _tmpLeadName = null;
            } else {
              _tmpLeadName = _cursor.getString(_cursorIndexOfLeadName);
            }
            final String _tmpLeadEmail;
            if (_cursor.isNull(_cursorIndexOfLeadEmail)) {
              _tmpLeadEmail = null;
            } else {
              _tmpLeadEmail = _cursor.getString(_cursorIndexOfLeadEmail);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpParentStatus;
            if (_cursor.isNull(_cursorIndexOfParentStatus)) {
              _tmpParentStatus = null;
            } else {
              _tmpParentStatus = _cursor.getString(_cursorIndexOfParentStatus);
            }
            final String _tmpViewStatus;
            if (_cursor.isNull(_cursorIndexOfViewStatus)) {
              _tmpViewStatus = null;
            } else {
              _tmpViewStatus = _cursor.getString(_cursorIndexOfViewStatus);
            }
            final Integer _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            }
            final String _tmpSubject;
            if (_cursor.isNull(_cursorIndexOfSubject)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            }
            final String _tmpBody;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
            }
            final Long _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Long _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            // Argument order follows the table columns; a mismatch would quietly swap values of
            // the same type, such as leadPhone and leadName.
            _item = new Communication(_tmpId,_tmpLogType,_tmpUid,_tmpUserName,_tmpLeadId,_tmpLeadPhone,_tmpLeadName,_tmpLeadEmail,_tmpType,_tmpStatus,_tmpParentStatus,_tmpViewStatus,_tmpDuration,_tmpSubject,_tmpBody,_tmpCreatedAt,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed after every run, including when mapping throws, so no cursor is held between
          // refreshes.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Empty because every column maps to String, long, Long or Integer, which need no type
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
