/*
 * Implements the TestCard data access interface on a Room database. Each write runs in its own
 * transaction, either through entity adapters that bind every field of a TestCard or through
 * shared statements that bind only a few parameters. Each read binds its arguments to a pooled
 * query, walks the cursor and rebuilds TestCard objects column by column. All statements are built
 * once in the constructor and reused, and shared statements are acquired before binding and
 * released after their transaction ends. Every method first asserts that it is not inside a
 * suspending transaction.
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
public final class TestCardDao_Impl implements TestCardDao {
  // Database that every statement, query and transaction below runs against.
  private final RoomDatabase __db;

  // Writes whole TestCard rows; its bind order must match the five columns named in its INSERT
  // text.
  private final EntityInsertionAdapter<TestCard> __insertionAdapterOfTestCard;

  private final EntityDeletionOrUpdateAdapter<TestCard> __deletionAdapterOfTestCard;

  // Rewrites a whole row matched by its primary key, using the same column order as the insert
  // plus the key again for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<TestCard> __updateAdapterOfTestCard;

  // Reusable statements, one per parameterised write method; acquire hands out the cached
  // statement, or a fresh one while the cached one is in use, and release returns it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCurrentPage;

  private final SharedSQLiteStatement __preparedStmtOfUpdateVisibility;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByBiotopeId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByTestCardId;

  public TestCardDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTestCard = new EntityInsertionAdapter<TestCard>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw, which skips setTransactionSuccessful in
        // insertAll and rolls the whole batch back.
        return "INSERT OR ABORT INTO `TestCard` (`testCard_id`,`biotope_id`,`testLabel`,`currentPage`,`isVisible`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TestCard value) {
        // Binding NULL here avoids unboxing a null Integer, which would throw a
        // NullPointerException.
        if (value.testCardId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.testCardId);
        }
        stmt.bindLong(2, value.biotopeId);
        if (value.testLabel == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.testLabel);
        }
        stmt.bindLong(4, value.currentPage);
        final int _tmp;
        // SQLite has no boolean type, so visibility is stored as 1 or 0, and the read methods turn
        // any nonzero value back into true.
        _tmp = value.isVisible ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__deletionAdapterOfTestCard = new EntityDeletionOrUpdateAdapter<TestCard>(__db) {
      @Override
      public String createQuery() {
        // Only the primary key is bound; every other field of the passed card is ignored.
        return "DELETE FROM `TestCard` WHERE `testCard_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TestCard value) {
        if (value.testCardId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.testCardId);
        }
      }
    };
    this.__updateAdapterOfTestCard = new EntityDeletionOrUpdateAdapter<TestCard>(__db) {
      @Override
      public String createQuery() {
        // The key is set to its own value, since parameter 6 repeats the same id; for id 7 this
        // becomes SET testCard_id = 7 … WHERE testCard_id = 7.
        return "UPDATE OR ABORT `TestCard` SET `testCard_id` = ?,`biotope_id` = ?,`testLabel` = ?,`currentPage` = ?,`isVisible` = ? WHERE `testCard_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TestCard value) {
        if (value.testCardId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.testCardId);
        }
        stmt.bindLong(2, value.biotopeId);
        if (value.testLabel == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.testLabel);
        }
        stmt.bindLong(4, value.currentPage);
        final int _tmp;
        _tmp = value.isVisible ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // With a null id the clause becomes testCard_id = NULL, which matches no row, so nothing
        // is updated.
        if (value.testCardId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.testCardId);
        }
      }
    };
    this.__preparedStmtOfUpdateCurrentPage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The biotope is compared exactly, but the label is matched with LIKE, so % and _ act as
        // wildcards and ASCII case is ignored; "no2" would match a stored "NO2".
        final String _query = "UPDATE TestCard SET currentPage = ? WHERE biotope_id = ? AND testLabel LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateVisibility = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE TestCard SET isVisible = ? WHERE biotope_id = ? AND testLabel LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByBiotopeId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // LIKE compares the integer's text form, and a bound number holds no wildcard characters,
        // so 12 matches only 12 and not 120.
        final String _query = "DELETE FROM TestCard WHERE biotope_id like ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByTestCardId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TestCard WHERE testCard_id like ?";
        return _query;
      }
    };
  }

  // All cards go in within one transaction: if any insert throws, endTransaction runs without the
  // success mark and none of them are kept. An empty array commits nothing.
  @Override
  public void insertAll(final TestCard... testCards) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTestCard.insert(testCards);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deleting a card whose id has no row changes nothing and does not throw; the affected-row count
  // from handle is dropped.
  @Override
  public void delete(final TestCard testCard) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTestCard.handle(testCard);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Matches the row by the card's current id; a card with no stored row is silently left
  // unwritten.
  @Override
  public void updateTestCard(final TestCard testCard) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTestCard.handle(testCard);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Parameters are bound in placeholder order: page first, then biotope, then label, matching the
  // SET and WHERE parts of the shared query.
  @Override
  public void updateCurrentPage(final int biotopeId, final String abbrevation,
      final int currentPage) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCurrentPage.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, currentPage);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, biotopeId);
    _argIndex = 3;
    // A null abbreviation makes LIKE evaluate to NULL, so no row is updated.
    if (abbrevation == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, abbrevation);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The statement is released only after the transaction ends, in finally, so it goes back to
      // the shared slot even when the update throws.
      __db.endTransaction();
      __preparedStmtOfUpdateCurrentPage.release(_stmt);
    }
  }

  // Same flow as updateCurrentPage, with the flag stored as 1 or 0 before binding.
  @Override
  public void updateVisibility(final int biotopeId, final String abbrevation,
      final boolean isVisible) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVisibility.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = isVisible ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, biotopeId);
    _argIndex = 3;
    if (abbrevation == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, abbrevation);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateVisibility.release(_stmt);
    }
  }

  // Removes every card of the biotope in one statement and one transaction.
  @Override
  public void deleteByBiotopeId(final int biotopeId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByBiotopeId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, biotopeId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByBiotopeId.release(_stmt);
    }
  }

  // Removes at most the one card holding this id, since the LIKE on an integer acts as equality.
  @Override
  public void deleteByTestCardId(final int testCardId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTestCardId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, testCardId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByTestCardId.release(_stmt);
    }
  }

  // Column positions are looked up by name once, so a change in column order does not break the
  // reads; a missing column throws before any row is read.
  @Override
  public List<TestCard> getAll() {
    final String _sql = "SELECT * FROM TestCard";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTestCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "testCard_id");
      final int _cursorIndexOfBiotopeId = CursorUtil.getColumnIndexOrThrow(_cursor, "biotope_id");
      final int _cursorIndexOfTestLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "testLabel");
      final int _cursorIndexOfCurrentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPage");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
      // The cursor's row count sizes the list up front.
      final List<TestCard> _result = new ArrayList<TestCard>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TestCard _item;
        final int _tmpBiotopeId;
        _tmpBiotopeId = _cursor.getInt(_cursorIndexOfBiotopeId);
        final String _tmpTestLabel;
        if (_cursor.isNull(_cursorIndexOfTestLabel)) {
          _tmpTestLabel = null;
        } else {
          _tmpTestLabel = _cursor.getString(_cursorIndexOfTestLabel);
        }
        // The constructor takes only biotope and label; the id, page and visibility are assigned
        // afterwards from their own columns.
        _item = new TestCard(_tmpBiotopeId,_tmpTestLabel);
        if (_cursor.isNull(_cursorIndexOfTestCardId)) {
          _item.testCardId = null;
        } else {
          _item.testCardId = _cursor.getInt(_cursorIndexOfTestCardId);
        }
        _item.currentPage = _cursor.getInt(_cursorIndexOfCurrentPage);
        final boolean _tmpIsVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsVisible);
        _tmpIsVisible = _tmp != 0;
        _item.isVisible = _tmpIsVisible;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally frees both even when mapping
      // a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Builds one placeholder per id. For ids {3, 5, 9} the text is "IN (?,?,?)", bound as 3, 5 and 9
  // to positions 1 to 3. An empty array gives "IN ()", which SQLite treats as matching nothing. A
  // null array throws at length.
  @Override
  public List<TestCard> loadAllByIds(final int[] testCardIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM TestCard WHERE testCard_id IN (");
    final int _inputSize = testCardIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Pooled queries are grouped by argument count, so the count passed must equal the number of
    // placeholders appended above.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
    int _argIndex = 1;
    for (int _item : testCardIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTestCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "testCard_id");
      final int _cursorIndexOfBiotopeId = CursorUtil.getColumnIndexOrThrow(_cursor, "biotope_id");
      final int _cursorIndexOfTestLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "testLabel");
      final int _cursorIndexOfCurrentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPage");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
      final List<TestCard> _result = new ArrayList<TestCard>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TestCard _item_1;
        final int _tmpBiotopeId;
        _tmpBiotopeId = _cursor.getInt(_cursorIndexOfBiotopeId);
        final String _tmpTestLabel;
        if (_cursor.isNull(_cursorIndexOfTestLabel)) {
          _tmpTestLabel = null;
        } else {
          _tmpTestLabel = _cursor.getString(_cursorIndexOfTestLabel);
        }
        _item_1 = new TestCard(_tmpBiotopeId,_tmpTestLabel);
        if (_cursor.isNull(_cursorIndexOfTestCardId)) {
          _item_1.testCardId = null;
        } else {
          _item_1.testCardId = _cursor.getInt(_cursorIndexOfTestCardId);
        }
        _item_1.currentPage = _cursor.getInt(_cursorIndexOfCurrentPage);
        final boolean _tmpIsVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsVisible);
        _tmpIsVisible = _tmp != 0;
        _item_1.isVisible = _tmpIsVisible;
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TestCard> loadAllByBiotopeId(final int biotopeId) {
    // LIKE against a bound integer acts as equality here, so this returns every card of that one
    // biotope.
    final String _sql = "SELECT * FROM TestCard WHERE biotope_id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, biotopeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTestCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "testCard_id");
      final int _cursorIndexOfBiotopeId = CursorUtil.getColumnIndexOrThrow(_cursor, "biotope_id");
      final int _cursorIndexOfTestLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "testLabel");
      final int _cursorIndexOfCurrentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPage");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
      final List<TestCard> _result = new ArrayList<TestCard>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TestCard _item;
        final int _tmpBiotopeId;
        _tmpBiotopeId = _cursor.getInt(_cursorIndexOfBiotopeId);
        final String _tmpTestLabel;
        if (_cursor.isNull(_cursorIndexOfTestLabel)) {
          _tmpTestLabel = null;
        } else {
          _tmpTestLabel = _cursor.getString(_cursorIndexOfTestLabel);
        }
        _item = new TestCard(_tmpBiotopeId,_tmpTestLabel);
        if (_cursor.isNull(_cursorIndexOfTestCardId)) {
          _item.testCardId = null;
        } else {
          _item.testCardId = _cursor.getInt(_cursorIndexOfTestCardId);
        }
        _item.currentPage = _cursor.getInt(_cursorIndexOfCurrentPage);
        final boolean _tmpIsVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsVisible);
        _tmpIsVisible = _tmp != 0;
        _item.isVisible = _tmpIsVisible;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TestCard getByAbbrevation(final int biotopeId, final String abbrevation) {
    // The biotope is compared exactly and the label with LIKE; with several matches, which one
    // LIMIT 1 returns depends on SQLite's scan order.
    final String _sql = "SELECT * FROM TestCard WHERE biotope_id = ? AND testLabel LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, biotopeId);
    _argIndex = 2;
    if (abbrevation == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, abbrevation);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTestCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "testCard_id");
      final int _cursorIndexOfBiotopeId = CursorUtil.getColumnIndexOrThrow(_cursor, "biotope_id");
      final int _cursorIndexOfTestLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "testLabel");
      final int _cursorIndexOfCurrentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPage");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
      final TestCard _result;
      // moveToFirst fails on an empty result, and the method then returns null instead of
      // throwing.
      if(_cursor.moveToFirst()) {
        final TestCard _item_1;
        final int _tmpBiotopeId;
        _tmpBiotopeId = _cursor.getInt(_cursorIndexOfBiotopeId);
        final String _tmpTestLabel;
        if (_cursor.isNull(_cursorIndexOfTestLabel)) {
          _tmpTestLabel = null;
        } else {
          _tmpTestLabel = _cursor.getString(_cursorIndexOfTestLabel);
        }
        _item_1 = new TestCard(_tmpBiotopeId,_tmpTestLabel);
        if (_cursor.isNull(_cursorIndexOfTestCardId)) {
          _item_1.testCardId = null;
        } else {
          _item_1.testCardId = _cursor.getInt(_cursorIndexOfTestCardId);
        }
        _item_1.currentPage = _cursor.getInt(_cursorIndexOfCurrentPage);
        final boolean _tmpIsVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsVisible);
        _tmpIsVisible = _tmp != 0;
        _item_1.isVisible = _tmpIsVisible;
        _result = _item_1;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because no type converters are needed to map TestCard columns.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
