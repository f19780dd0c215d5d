/*
 * Stores and reads SMS messages for SmsMessageDao without type converters: the twelve text fields
 * are bound and read through parallel arrays, and the two timestamps as nullable raw longs. insert
 * writes the whole list in one transaction, while queryByLeadId returns LiveData that re-runs its
 * pooled query whenever sms_messages changes. The field order used by bind, by the _columns array
 * and by the SmsMessage constructor call must stay the same.
 */
package com.sellano.app.legalleads.model.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sellano.app.legalleads.model.data.SmsMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the sms_messages table, oldest message first.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SmsMessageDao_Impl implements SmsMessageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SmsMessage> __insertionAdapterOfSmsMessage;

  public SmsMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSmsMessage = new EntityInsertionAdapter<SmsMessage>(__db) {
      @Override
      protected String createQuery() {
        // Fifteen columns: id in slot 1, twelve text fields in slots 2 to 13, createdAt and
        // updatedAt in slots 14 and 15.
        return "INSERT OR REPLACE INTO `sms_messages` (`id`,`logType`,`gid`,`uid`,`userName`,`leadId`,`leadPhone`,`leadName`,`type`,`status`,`viewStatus`,`parentStatus`,`body`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SmsMessage value) {
        stmt.bindLong(1, value.getId());
        // Array order matches the INSERT column order, so element _i binds to slot _i + 2, e.g.
        // logType at _i 0 goes to slot 2 and body at _i 11 to slot 13.
        final String[] _strings = {value.getLogType(), value.getGid(), value.getUid(), value.getUserName(),
            value.getLeadId(), value.getLeadPhone(), value.getLeadName(), value.getType(), value.getStatus(),
            value.getViewStatus(), value.getParentStatus(), value.getBody()};
        for (int _i = 0; _i < _strings.length; _i++) {
          if (_strings[_i] == null) {
            // Any null text field binds SQL NULL rather than failing.
            stmt.bindNull(_i + 2);
          } else {
            stmt.bindString(_i + 2, _strings[_i]);
          }
        }
        // Timestamps are stored as plain longs with no conversion; null binds SQL NULL.
        if (value.getCreatedAt() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getUpdatedAt());
        }
      }
    };
  }

  @Override
  public void insert(final List<SmsMessage> messages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every message in the list is written in one transaction, so a failure on any leaves none
      // stored; a message whose key already exists replaces that row.
      __insertionAdapterOfSmsMessage.insert(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<SmsMessage>> queryByLeadId(final String leadId) {
    // SQLite sorts NULL createdAt values before all others in this ascending order, so such
    // messages come first.
    final String _sql = "SELECT * FROM sms_messages WHERE leadId = ? ORDER BY createdAt";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, leadId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"sms_messages"}, false, new Callable<List<SmsMessage>>() {
      @Override
      public List<SmsMessage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Same twelve fields in the same order as the bind array, so _tmp[0] is logType and
          // _tmp[11] is body in the constructor call below.
          final String[] _columns = {"logType", "gid", "uid", "userName", "leadId", "leadPhone", "leadName",
              "type", "status", "viewStatus", "parentStatus", "body"};
          // Indexes are resolved once per run and reused for every row; a missing column throws.
          final int[] _cursorIndexes = new int[_columns.length];
          for (int _i = 0; _i < _columns.length; _i++) {
            _cursorIndexes[_i] = CursorUtil.getColumnIndexOrThrow(_cursor, _columns[_i]);
          }
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final List<SmsMessage> _result = new ArrayList<SmsMessage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String[] _tmp = new String[_columns.length];
            for (int _i = 0; _i < _columns.length; _i++) {
              _tmp[_i] = _cursor.isNull(_cursorIndexes[_i]) ? null : _cursor.getString(_cursorIndexes[_i]);
            }
            final Long _tmpCreatedAt = _cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getLong(_cursorIndexOfCreatedAt);
            final Long _tmpUpdatedAt = _cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getLong(_cursorIndexOfUpdatedAt);
            _result.add(new SmsMessage(_cursor.getLong(_cursorIndexOfId), _tmp[0], _tmp[1], _tmp[2], _tmp[3], _tmp[4],
                _tmp[5], _tmp[6], _tmp[7], _tmp[8], _tmp[9], _tmp[10], _tmp[11], _tmpCreatedAt, _tmpUpdatedAt));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Frees the pooled query once the callable is garbage-collected, as the LiveData may
        // re-run it many times.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
