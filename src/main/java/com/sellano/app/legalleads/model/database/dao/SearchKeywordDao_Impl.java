/*
 * Saves search keywords and reads them back for SearchKeywordDao. insert binds a SearchKeyword
 * into a replacing insert inside a transaction, and queryAll wraps one pooled query in LiveData
 * that re-runs whenever search_keywords changes. The updated Date travels through the Converters
 * instance both ways.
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

import com.sellano.app.legalleads.model.data.SearchKeyword;
import com.sellano.app.legalleads.model.database.Converters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the search history. A keyword searched again replaces its row with the new date.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchKeywordDao_Impl implements SearchKeywordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SearchKeyword> __insertionAdapterOfSearchKeyword;

  private final Converters __converters = new Converters();

  public SearchKeywordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchKeyword = new EntityInsertionAdapter<SearchKeyword>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `search_keywords` (`keyword`,`updated`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SearchKeyword value) {
        // The keyword is bound with no null branch, so it is expected to be non-null.
        stmt.bindString(1, value.getKeyword());
        // The Date becomes a Long through the converter; a null result binds SQL NULL.
        final Long _tmp = __converters.dateToTimestamp(value.getUpdated());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
      }
    };
  }

  @Override
  public void insert(final SearchKeyword keyword) {
    // The single insert runs in its own transaction, rolled back if the insert throws.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchKeyword.insert(keyword);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<SearchKeyword>> queryAll() {
    final String _sql = "SELECT * FROM search_keywords ORDER BY updated DESC";
    // Pooled query with no bind slots, released only in finalize because each table change re-runs
    // it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"search_keywords"}, false, new Callable<List<SearchKeyword>>() {
      @Override
      public List<SearchKeyword> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once per run, before the row loop, and throw if a column
          // is absent.
          final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          // Rows arrive sorted newest first, e.g. updated values 5, 9 and 7 give keywords ordered
          // 9, 7, 5.
          final List<SearchKeyword> _result = new ArrayList<SearchKeyword>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
            final Date _tmpUpdated = __converters.fromTimestamp(_cursor.isNull(_cursorIndexOfUpdated) ? null : _cursor.getLong(_cursorIndexOfUpdated));
            // An updated value that is NULL, or that the converter maps to null, aborts the whole
            // run with IllegalStateException instead of producing a partial list.
            if (_tmpUpdated == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            }
            _result.add(new SearchKeyword(_tmpKeyword, _tmpUpdated));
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
