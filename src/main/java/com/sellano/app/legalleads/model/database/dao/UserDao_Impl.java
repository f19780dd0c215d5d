/*
 * Carries out UserDao on a RoomDatabase. A replacing bulk insert runs in a single transaction.
 * Business-unit queries are delivered as LiveData that reloads when the users table changes. Rows
 * are built through the User setters.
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

import com.sellano.app.legalleads.model.data.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the users table (the people a lead can be assigned to).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE overwrites a row that clashes on a key, so inserting the same user
        // again updates that user's name and units.
        return "INSERT OR REPLACE INTO `users` (`uuid`,`name`,`businessUnits`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, User value) {
        // Parameter 1 is uuid, 2 is name and 3 is businessUnits. Each null value is bound as SQL
        // NULL.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getBusinessUnits() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBusinessUnits());
        }
      }
    };
  }

  @Override
  public void insertAll(final List<User> users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction. If one row fails, none of the rows are kept.
      __insertionAdapterOfUser.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<User>> queryByBusinessUnit(final String businessUnit) {
    // LIKE gives no special meaning to text without % or _. In that case it matches the whole
    // value, and in SQLite it ignores case only for ASCII letters.
    final String _sql = "SELECT * FROM users WHERE businessUnits LIKE ? ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, businessUnit);
    // The LiveData queries again when the users table is invalidated while it has active
    // observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"users"}, false, new Callable<List<User>>() {
      @Override
      public List<User> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfBusinessUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "businessUnits");
          final List<User> _result = new ArrayList<User>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // Each User is created with its no-argument constructor and filled through its
            // setters. Null cells stay null.
            final User _item = new User();
            _item.setUuid(_cursor.isNull(_cursorIndexOfUuid) ? null : _cursor.getString(_cursorIndexOfUuid));
            _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
            _item.setBusinessUnits(_cursor.isNull(_cursorIndexOfBusinessUnits) ? null : _cursor.getString(_cursorIndexOfBusinessUnits));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query is released only when this callable is finalized, because every reload
      // reuses it.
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
