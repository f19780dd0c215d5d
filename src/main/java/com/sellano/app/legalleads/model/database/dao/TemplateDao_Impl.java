/*
 * Carries out the TemplateDao queries on a RoomDatabase. Writes go through an insertion adapter,
 * an update adapter and a shared delete statement, each run inside its own transaction. Reads turn
 * cursor rows into Template objects through one row converter. The column order in the INSERT and
 * UPDATE texts has to match the bind indexes 1 to 9 used by __bindTemplate. Dates cross the
 * Converters in both directions.
 */
package com.sellano.app.legalleads.model.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sellano.app.legalleads.model.data.Template;
import com.sellano.app.legalleads.model.database.Converters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the templates table (email and SMS templates).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TemplateDao_Impl implements TemplateDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Template> __insertionAdapterOfTemplate;

  // Changes Date values to and from Long timestamps for the createdOn and modifiedOn columns.
  private final Converters __converters = new Converters();

  private final EntityDeletionOrUpdateAdapter<Template> __updateAdapterOfTemplate;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public TemplateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE deletes any row that clashes on a key and then writes the new one, which
    // gives the REPLACE behaviour both insert overloads declare.
    this.__insertionAdapterOfTemplate = new EntityInsertionAdapter<Template>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `templates` (`id`,`uid`,`type`,`title`,`subject`,`body`,`isCustom`,`createdOn`,`modifiedOn`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Template value) {
        __bindTemplate(stmt, value);
      }
    };
    // UPDATE OR ABORT stops the statement on a constraint conflict. The surrounding transaction
    // then ends without being marked successful.
    this.__updateAdapterOfTemplate = new EntityDeletionOrUpdateAdapter<Template>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `templates` SET `id` = ?,`uid` = ?,`type` = ?,`title` = ?,`subject` = ?,`body` = ?,`isCustom` = ?,`createdOn` = ?,`modifiedOn` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Template value) {
        __bindTemplate(stmt, value);
        // Parameter 10 is the WHERE id. When the id is null, the clause `id = NULL` matches no
        // row, so nothing is updated.
        if (value.getId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getId());
        }
      }
    };
    // A single compiled DELETE statement that deleteById acquires and releases on every call, so
    // it is reused between calls.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM templates WHERE id = ?";
        return _query;
      }
    };
  }

  // Binds the nine columns in table order: id at 1, the five strings at 2 to 6, isCustom at 7, and
  // the two timestamps at 8 and 9. Every null field is bound as SQL NULL.
  private void __bindTemplate(SupportSQLiteStatement stmt, Template value) {
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindLong(1, value.getId());
    }
    // The array order must match the column list. For example, _i = 0 binds uid at index 2 and _i
    // = 4 binds body at index 6.
    final String[] _strings = {value.getUid(), value.getType(), value.getTitle(), value.getSubject(), value.getBody()};
    for (int _i = 0; _i < _strings.length; _i++) {
      if (_strings[_i] == null) {
        stmt.bindNull(_i + 2);
      } else {
        stmt.bindString(_i + 2, _strings[_i]);
      }
    }
    if (value.isCustom() == null) {
      stmt.bindNull(7);
    } else {
      // The Boolean is stored as an integer: true becomes 1 and false becomes 0. The row converter
      // reads any non-zero value back as true.
      stmt.bindLong(7, value.isCustom() ? 1 : 0);
    }
    final Long _tmp = __converters.dateToTimestamp(value.getCreatedOn());
    if (_tmp == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindLong(8, _tmp);
    }
    final Long _tmp_1 = __converters.dateToTimestamp(value.getModifiedOn());
    if (_tmp_1 == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindLong(9, _tmp_1);
    }
  }

  @Override
  public void insert(final List<Template> templates) {
    // Room's check that this blocking write is not called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any template in the list fails, the exception skips setTransactionSuccessful, and
      // endTransaction rolls back the whole batch.
      __insertionAdapterOfTemplate.insert(templates);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Template template) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTemplate.insert(template);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Template template) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the template and runs the UPDATE. A template with no matching id leaves the
      // table unchanged and raises no error.
      __updateAdapterOfTemplate.handle(template);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction starts. The outer finally returns it to the
    // shared pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    _stmt.bindLong(1, id);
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
  public LiveData<List<Template>> queryByType(final String type) {
    final String _sql = "SELECT * FROM templates WHERE type = ? ORDER BY title";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, type);
    // The LiveData runs the callable again whenever the invalidation tracker reports a change to
    // the templates table while the LiveData has an active observer. The false means the query is
    // not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"templates"}, false, new Callable<List<Template>>() {
      @Override
      public List<Template> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // An empty result yields an empty list, not null.
          final List<Template> _result = new ArrayList<Template>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comSellanoAppLegalleadsModelDataTemplate(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query stays in use for as long as the LiveData may recompute. It is released
      // only when this callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Template> queryById(final long id) {
    final String _sql = "SELECT * FROM templates WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"templates"}, false, new Callable<Template>() {
      @Override
      public Template call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Any match is unique because id is unique. When there is no row, the LiveData emits
          // null.
          return _cursor.moveToFirst() ? __entityCursorConverter_comSellanoAppLegalleadsModelDataTemplate(_cursor) : null;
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

  @Override
  public Template findById(final long id) {
    final String _sql = "SELECT * FROM templates WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? __entityCursorConverter_comSellanoAppLegalleadsModelDataTemplate(_cursor) : null;
    } finally {
      _cursor.close();
      // The query is released right away because nothing else uses it after this call.
      _statement.release();
    }
  }

  // Looks each column up by name, so a change in the SELECT column order does not matter. A
  // missing column throws. Null cells become null fields, and isCustom becomes true for any
  // non-zero value.
  private Template __entityCursorConverter_comSellanoAppLegalleadsModelDataTemplate(Cursor cursor) {
    final String[] _columns = {"uid", "type", "title", "subject", "body"};
    final String[] _tmp = new String[_columns.length];
    for (int _i = 0; _i < _columns.length; _i++) {
      final int _index = CursorUtil.getColumnIndexOrThrow(cursor, _columns[_i]);
      _tmp[_i] = cursor.isNull(_index) ? null : cursor.getString(_index);
    }
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(cursor, "isCustom");
    final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(cursor, "createdOn");
    final int _cursorIndexOfModifiedOn = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedOn");
    return new Template(
        cursor.isNull(_cursorIndexOfId) ? null : cursor.getLong(_cursorIndexOfId),
        _tmp[0], _tmp[1], _tmp[2], _tmp[3], _tmp[4],
        cursor.isNull(_cursorIndexOfIsCustom) ? null : cursor.getInt(_cursorIndexOfIsCustom) != 0,
        __converters.fromTimestamp(cursor.isNull(_cursorIndexOfCreatedOn) ? null : cursor.getLong(_cursorIndexOfCreatedOn)),
        __converters.fromTimestamp(cursor.isNull(_cursorIndexOfModifiedOn) ? null : cursor.getLong(_cursorIndexOfModifiedOn)));
  }

  // This DAO is given no type converters from outside; it creates its own Converters instance.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
