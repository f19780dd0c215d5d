/*
 * Runs the NoteDao operations against a RoomDatabase. Writes go through one insert adapter or a
 * shared delete statement, each inside a transaction. The two queries return LiveData that
 * re-reads the notes table when Room's invalidation tracker reports a change to it. Both queries
 * build Notes through one row converter, and reads and writes map the two date columns through the
 * same Converters instance.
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

import com.sellano.app.legalleads.model.data.Note;
import com.sellano.app.legalleads.model.database.Converters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the notes table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NoteDao_Impl implements NoteDao {
  private final RoomDatabase __db;

  // Reused by insert and insertAll; its statement replaces any existing row that clashes on a key
  // instead of failing.
  private final EntityInsertionAdapter<Note> __insertionAdapterOfNote;

  private final Converters __converters = new Converters();

  // Pooled delete statement, compiled once and shared across deleteById calls through acquire and
  // release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public NoteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNote = new EntityInsertionAdapter<Note>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `notes` (`id`,`leadId`,`note`,`createdByUid`,`createdByName`,`createdOn`,`modifiedOn`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Note value) {
        // Parameters are numbered from 1 in the column order of the INSERT, so each index here
        // must stay in step with that list.
        stmt.bindLong(1, value.getId());
        if (value.getLeadId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLeadId());
        }
        // The note text is bound with no null branch, so a Note reaching here is expected to carry
        // non-null text.
        stmt.bindString(3, value.getNote());
        if (value.getCreatedByUid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreatedByUid());
        }
        if (value.getCreatedByName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreatedByName());
        }
        // Dates go through the converter first; a null Long from it binds SQL NULL.
        final Long _tmp = __converters.dateToTimestamp(value.getCreatedOn());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        final Long _tmp_1 = __converters.dateToTimestamp(value.getModifiedOn());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM notes WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Note note) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // write back.
      __insertionAdapterOfNote.insert(note);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<Note> notes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All notes are written in one transaction, so a failure on any of them leaves none of the
      // list stored.
      __insertionAdapterOfNote.insert(notes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    _stmt.bindLong(1, id);
    // The outer finally returns the shared statement to its pool even when the delete throws; an
    // id with no row deletes nothing and raises no error.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Note>> queryByLeadId(final String leadId) {
    final String _sql = "SELECT * FROM notes WHERE leadId = ? ORDER BY createdOn DESC";
    // Taken from Room's query pool with one bind slot; it stays bound for the life of the
    // LiveData, since each table change re-runs it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, leadId);
    // The callable runs while the LiveData is observed and again each time the notes table is
    // written, so insert, insertAll and deleteById all lead to fresh emissions.
    return __db.getInvalidationTracker().createLiveData(new String[]{"notes"}, false, new Callable<List<Note>>() {
      @Override
      public List<Note> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Rows come back sorted by the SQL, e.g. createdOn 100, 300 and 200 give a list ordered
          // 300, 200, 100; no matching rows give an empty list, not null.
          final List<Note> _result = new ArrayList<Note>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comSellanoAppLegalleadsModelDataNote(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query only when the callable is garbage-collected, because the
        // LiveData may re-run it any number of times before then.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Note> queryById(final long id) {
    final String _sql = "SELECT * FROM notes WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"notes"}, false, new Callable<Note>() {
      @Override
      public Note call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Only the first row is read; when no note has this id the LiveData emits null.
          return _cursor.moveToFirst() ? __entityCursorConverter_comSellanoAppLegalleadsModelDataNote(_cursor) : null;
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

  // Builds one Note from the cursor's current row, looking columns up by name on each call and
  // throwing if a column is missing; NULL text and date columns become null before date
  // conversion.
  private Note __entityCursorConverter_comSellanoAppLegalleadsModelDataNote(Cursor cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfLeadId = CursorUtil.getColumnIndexOrThrow(cursor, "leadId");
    final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(cursor, "note");
    final int _cursorIndexOfCreatedByUid = CursorUtil.getColumnIndexOrThrow(cursor, "createdByUid");
    final int _cursorIndexOfCreatedByName = CursorUtil.getColumnIndexOrThrow(cursor, "createdByName");
    final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(cursor, "createdOn");
    final int _cursorIndexOfModifiedOn = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedOn");
    return new Note(
        cursor.getLong(_cursorIndexOfId),
        cursor.isNull(_cursorIndexOfLeadId) ? null : cursor.getString(_cursorIndexOfLeadId),
        cursor.getString(_cursorIndexOfNote),
        cursor.isNull(_cursorIndexOfCreatedByUid) ? null : cursor.getString(_cursorIndexOfCreatedByUid),
        cursor.isNull(_cursorIndexOfCreatedByName) ? null : cursor.getString(_cursorIndexOfCreatedByName),
        __converters.fromTimestamp(cursor.isNull(_cursorIndexOfCreatedOn) ? null : cursor.getLong(_cursorIndexOfCreatedOn)),
        __converters.fromTimestamp(cursor.isNull(_cursorIndexOfModifiedOn) ? null : cursor.getLong(_cursorIndexOfModifiedOn)));
  }

  public static List<Class<?>> getRequiredConverters() {
    // No converters are requested from the database; the Converters field above is created by this
    // class itself.
    return Collections.emptyList();
  }
}
