/*
 * Implements the Ammonium queries against a RoomDatabase with SQL text written out in each method.
 * Reads acquire a pooled RoomSQLiteQuery, bind arguments, run it through DBUtil and copy each
 * cursor row into a new Ammonium, turning the date text back into a Date with DateConverter;
 * cursor and query are freed in finally blocks. Writes use adapters or a shared statement built
 * once in the constructor, and each runs inside a transaction that is committed only when no
 * exception is thrown. Each overridden method asserts it is not inside a suspending transaction
 * before touching the database.
 */
package com.calbetor.watertesttimer.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AmmoniumDao_Impl implements AmmoniumDao {
  // Database every statement runs against; it also owns the transactions begun here.
  private final RoomDatabase __db;

  // Built once and reused; turns each Ammonium into the INSERT OR ABORT statement below.
  private final EntityInsertionAdapter<Ammonium> __insertionAdapterOfAmmonium;

  private final EntityDeletionOrUpdateAdapter<Ammonium> __deletionAdapterOfAmmonium;

  // Precompiled DELETE reused across calls; each acquire must be paired with a release so the
  // statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByTestId;

  public AmmoniumDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAmmonium = new EntityInsertionAdapter<Ammonium>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a testId of 0 into NULL so SQLite assigns the next key: a new
        // Ammonium with the default testId 0 gets a fresh id, while a nonzero id is stored as
        // given and aborts if already taken.
        return "INSERT OR ABORT INTO `Ammonium` (`test_id`,`value`,`date`,`biotope_id`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ammonium value) {
        // Indexes 1 to 4 follow the column order in the INSERT text, so changing one needs the
        // other changed too.
        stmt.bindLong(1, value.testId);
        stmt.bindLong(2, value.value);
        final String _tmp;
        // When the converter returns null, the column gets SQL NULL instead of a bindString call.
        _tmp = DateConverter.convertDateToStringYYYYMMdd(value.date);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        stmt.bindLong(4, value.biotopeId);
      }
    };
    this.__deletionAdapterOfAmmonium = new EntityDeletionOrUpdateAdapter<Ammonium>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on test_id alone, so the other fields of the passed object do not
        // affect which row goes.
        return "DELETE FROM `Ammonium` WHERE `test_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ammonium value) {
        stmt.bindLong(1, value.testId);
      }
    };
    this.__preparedStmtOfDeleteByTestId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // LIKE with a bound integer and no wildcard matches only the same test_id.
        final String _query = "DELETE FROM Ammonium WHERE test_id like ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final Ammonium... ammoniums) {
    __db.assertNotSuspendingTransaction();
    // All rows go in one transaction: if the second of three rows hits a key conflict, the
    // exception skips setTransactionSuccessful and endTransaction rolls back the first as well.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAmmonium.insert(ammoniums);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Ammonium ammonium) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the DELETE bound from this object's testId; when no row matches, the table is
      // left unchanged.
      __deletionAdapterOfAmmonium.handle(ammonium);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByTestId(final int test_id) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound before the transaction opens, and the statement is given back only
    // after endTransaction in the finally block.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTestId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, test_id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByTestId.release(_stmt);
    }
  }

  @Override
  public List<Ammonium> getAll() {
    final String _sql = "SELECT * FROM Ammonium";
    // Pooled query object with zero arguments; release in the finally block returns it to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "test_id");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfBiotopeId = CursorUtil.getColumnIndexOrThrow(_cursor, "biotope_id");
      // Capacity is the row count, so the list does not grow while filling; an empty table yields
      // an empty list, not null.
      final List<Ammonium> _result = new ArrayList<Ammonium>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Ammonium _item;
        _item = new Ammonium();
        _item.testId = _cursor.getInt(_cursorIndexOfTestId);
        _item.value = _cursor.getInt(_cursorIndexOfValue);
        final String _tmp;
        // A NULL date is passed to the converter as null rather than read with getString.
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDate);
        }
        _item.date = DateConverter.convertStringToDateYYYYMMdd(_tmp);
        _item.biotopeId = _cursor.getInt(_cursorIndexOfBiotopeId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Ammonium> loadAllByIds(final int[] testIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Ammonium WHERE test_id IN (");
    final int _inputSize = testIds.length;
    // One placeholder per id: {3, 7} gives IN (?,?) with 3 bound at index 1 and 7 at index 2; a
    // null array throws on length before any query runs.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item : testIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "test_id");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfBiotopeId = CursorUtil.getColumnIndexOrThrow(_cursor, "biotope_id");
      final List<Ammonium> _result = new ArrayList<Ammonium>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Ammonium _item_1;
        _item_1 = new Ammonium();
        _item_1.testId = _cursor.getInt(_cursorIndexOfTestId);
        _item_1.value = _cursor.getInt(_cursorIndexOfValue);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDate);
        }
        _item_1.date = DateConverter.convertStringToDateYYYYMMdd(_tmp);
        _item_1.biotopeId = _cursor.getInt(_cursorIndexOfBiotopeId);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Ammonium> loadAllByBiotopeId(final int biotopeId) {
    // ORDER BY date sorts the stored date text, so the order follows the string form the converter
    // wrote.
    final String _sql = "SELECT * FROM Ammonium WHERE biotope_id like ? order by date";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, biotopeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "test_id");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfBiotopeId = CursorUtil.getColumnIndexOrThrow(_cursor, "biotope_id");
      final List<Ammonium> _result = new ArrayList<Ammonium>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Ammonium _item;
        _item = new Ammonium();
        _item.testId = _cursor.getInt(_cursorIndexOfTestId);
        _item.value = _cursor.getInt(_cursorIndexOfValue);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDate);
        }
        _item.date = DateConverter.convertStringToDateYYYYMMdd(_tmp);
        _item.biotopeId = _cursor.getInt(_cursorIndexOfBiotopeId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Ammonium findByDate(final String first) {
    // The argument is a LIKE pattern, so % and _ in it act as wildcards, and without ORDER BY the
    // one row returned among several matches is not fixed.
    final String _sql = "SELECT * FROM Ammonium WHERE date LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pattern binds NULL; date LIKE NULL is never true, so the method then returns null.
    if (first == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, first);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "test_id");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfBiotopeId = CursorUtil.getColumnIndexOrThrow(_cursor, "biotope_id");
      final Ammonium _result;
      // No matching row yields null instead of an empty object.
      if(_cursor.moveToFirst()) {
        _result = new Ammonium();
        _result.testId = _cursor.getInt(_cursorIndexOfTestId);
        _result.value = _cursor.getInt(_cursorIndexOfValue);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDate);
        }
        _result.date = DateConverter.convertStringToDateYYYYMMdd(_tmp);
        _result.biotopeId = _cursor.getInt(_cursorIndexOfBiotopeId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Integer getLastValue(final int biotopeId) {
    // Picks the row with the largest test_id for the biotope, not the one with the latest date.
    final String _sql = "SELECT value FROM Ammonium WHERE biotope_id like ? ORDER BY test_id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, biotopeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // Reads column 0 because only value is selected; null comes back when the biotope has no
      // rows or the stored value is NULL.
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Integer getLastTestId() {
    // Largest test_id across every biotope, or null when the table is empty.
    final String _sql = "SELECT test_id FROM Ammonium ORDER BY test_id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list; the date conversions above call DateConverter's static methods
  // directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
