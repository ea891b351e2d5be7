/*
 * Stores TestTemplate objects in the TestTemplate table of a Room database and reads them back,
 * one row per object with a template id, a biotope id and nineteen on/off flags. The constructor
 * builds three entity adapters for insert, delete and update and two reusable statements for bulk
 * deletes, all bound to the same database. Each write method wraps one of these in its own
 * transaction, so a failure leaves the table as it was before the call. The three read methods run
 * a SELECT, find every column position by name once, then walk the cursor and build one new
 * TestTemplate per row. Flags are written as 1 or 0 and read back as true for any non-zero value,
 * so the write and read paths must list the same columns.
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
public final class TestTemplateDao_Impl implements TestTemplateDao {
  // The database every method runs its SQL on and opens its transactions against; it is also
  // handed to each adapter and shared statement so they all work on the same connection.
  private final RoomDatabase __db;

  // Inserts whole TestTemplate objects as new rows; used only by insertAll.
  private final EntityInsertionAdapter<TestTemplate> __insertionAdapterOfTestTemplate;

  // Removes one row matched by template_id alone; used only by delete.
  private final EntityDeletionOrUpdateAdapter<TestTemplate> __deletionAdapterOfTestTemplate;

  // Rewrites every column of the row whose template_id equals the object's id; used only by
  // updateTestTemplate.
  private final EntityDeletionOrUpdateAdapter<TestTemplate> __updateAdapterOfTestTemplate;

  // Reusable compiled statement for deleting all templates of one biotope; callers must acquire
  // it, bind, run, then release it, as deleteByBiotopeId does.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByBiotopeId;

  // Reusable compiled statement for deleting by template id, with the same acquire, bind, run,
  // release cycle as the biotope one.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByTemplateId;

  // Only builds the adapters and statements; the SQL strings are supplied through createQuery when
  // Room needs them, so nothing touches the table here.
  public TestTemplateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTestTemplate = new EntityInsertionAdapter<TestTemplate>(__db) {
      @Override
      public String createQuery() {
        // The column list and placeholders are positional: the N-th column is filled by bind index
        // N below. nullif(?, 0) turns a templateId of 0 into NULL and keeps any other id, so an
        // object left at the default 0 is stored without an explicit id, while templateId 7 is
        // stored as 7. OR ABORT makes a constraint conflict, such as an id that already exists,
        // throw and undo this statement.
        return "INSERT OR ABORT INTO `TestTemplate` (`template_id`,`biotope_id`,`isAmmoniumActive`,`isCalciumActive`,`isCarbonateHardnessActive`,`isCarbonDioxideActive`,`isCopperActive`,`isIronActive`,`isMagnesiumActive`,`isMagnesiumFreshwaterActive`,`isNitrateActive`,`isNitriteActive`,`isOxygenActive`,`isPhFullActive`,`isPhHighActive`,`isPhLowActive`,`isPhosphateActive`,`isPhosphatePondActive`,`isPotassiumActive`,`isSilicateActive`,`isTotalHardnessActive`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TestTemplate value) {
        // Index 1 feeds the nullif placeholder, so 0 here becomes NULL in the row rather than the
        // value 0.
        stmt.bindLong(1, value.templateId);
        // biotopeId is stored exactly as given; no check in this class ties it to any other table.
        stmt.bindLong(2, value.biotopeId);
        final int _tmp;
        // Each flag from index 3 to 21 is stored as 1 for true and 0 for false; for example
        // isAmmoniumActive true binds 1 at index 3 and false binds 0.
        _tmp = value.isAmmoniumActive ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isCalciumActive ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isCarbonateHardnessActive ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isCarbonDioxideActive ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isCopperActive ? 1 : 0;
        stmt.bindLong(7, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isIronActive ? 1 : 0;
        stmt.bindLong(8, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isMagnesiumActive ? 1 : 0;
        stmt.bindLong(9, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isMagnesiumFreshwaterActive ? 1 : 0;
        stmt.bindLong(10, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isNitrateActive ? 1 : 0;
        stmt.bindLong(11, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.isNitriteActive ? 1 : 0;
        stmt.bindLong(12, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.isOxygenActive ? 1 : 0;
        stmt.bindLong(13, _tmp_10);
        final int _tmp_11;
        _tmp_11 = value.isPhFullActive ? 1 : 0;
        stmt.bindLong(14, _tmp_11);
        final int _tmp_12;
        _tmp_12 = value.isPhHighActive ? 1 : 0;
        stmt.bindLong(15, _tmp_12);
        final int _tmp_13;
        _tmp_13 = value.isPhLowActive ? 1 : 0;
        stmt.bindLong(16, _tmp_13);
        final int _tmp_14;
        _tmp_14 = value.isPhosphateActive ? 1 : 0;
        stmt.bindLong(17, _tmp_14);
        final int _tmp_15;
        _tmp_15 = value.isPhosphatePondActive ? 1 : 0;
        stmt.bindLong(18, _tmp_15);
        final int _tmp_16;
        _tmp_16 = value.isPotassiumActive ? 1 : 0;
        stmt.bindLong(19, _tmp_16);
        final int _tmp_17;
        _tmp_17 = value.isSilicateActive ? 1 : 0;
        stmt.bindLong(20, _tmp_17);
        final int _tmp_18;
        _tmp_18 = value.isTotalHardnessActive ? 1 : 0;
        // Index 21 is the last of the 21 insert placeholders; a new column must be added to the
        // SQL string, this bind sequence, the update binding and all three read mappings together.
        stmt.bindLong(21, _tmp_18);
      }
    };
    // Delete adapter: only the primary key from the passed object is used, so the other fields may
    // hold anything.
    this.__deletionAdapterOfTestTemplate = new EntityDeletionOrUpdateAdapter<TestTemplate>(__db) {
      @Override
      public String createQuery() {
        // A template_id that matches no row deletes nothing and raises no error.
        return "DELETE FROM `TestTemplate` WHERE `template_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TestTemplate value) {
        stmt.bindLong(1, value.templateId);
      }
    };
    // Update adapter: writes all 21 columns at once, so a partly filled object overwrites stored
    // flags with its own values, false included.
    this.__updateAdapterOfTestTemplate = new EntityDeletionOrUpdateAdapter<TestTemplate>(__db) {
      @Override
      public String createQuery() {
        // Sets template_id to the object's own id and finds the row by that same id, so the key
        // never changes through this path; there are 22 placeholders, the last one for the WHERE
        // clause.
        return "UPDATE OR ABORT `TestTemplate` SET `template_id` = ?,`biotope_id` = ?,`isAmmoniumActive` = ?,`isCalciumActive` = ?,`isCarbonateHardnessActive` = ?,`isCarbonDioxideActive` = ?,`isCopperActive` = ?,`isIronActive` = ?,`isMagnesiumActive` = ?,`isMagnesiumFreshwaterActive` = ?,`isNitrateActive` = ?,`isNitriteActive` = ?,`isOxygenActive` = ?,`isPhFullActive` = ?,`isPhHighActive` = ?,`isPhLowActive` = ?,`isPhosphateActive` = ?,`isPhosphatePondActive` = ?,`isPotassiumActive` = ?,`isSilicateActive` = ?,`isTotalHardnessActive` = ? WHERE `template_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TestTemplate value) {
        // Indexes 1 to 21 mirror the insert binding, but without nullif, so a templateId of 0 is
        // written as 0 here rather than NULL.
        stmt.bindLong(1, value.templateId);
        stmt.bindLong(2, value.biotopeId);
        final int _tmp;
        _tmp = value.isAmmoniumActive ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isCalciumActive ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isCarbonateHardnessActive ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isCarbonDioxideActive ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isCopperActive ? 1 : 0;
        stmt.bindLong(7, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isIronActive ? 1 : 0;
        stmt.bindLong(8, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isMagnesiumActive ? 1 : 0;
        stmt.bindLong(9, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isMagnesiumFreshwaterActive ? 1 : 0;
        stmt.bindLong(10, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isNitrateActive ? 1 : 0;
        stmt.bindLong(11, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.isNitriteActive ? 1 : 0;
        stmt.bindLong(12, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.isOxygenActive ? 1 : 0;
        stmt.bindLong(13, _tmp_10);
        final int _tmp_11;
        _tmp_11 = value.isPhFullActive ? 1 : 0;
        stmt.bindLong(14, _tmp_11);
        final int _tmp_12;
        _tmp_12 = value.isPhHighActive ? 1 : 0;
        stmt.bindLong(15, _tmp_12);
        final int _tmp_13;
        _tmp_13 = value.isPhLowActive ? 1 : 0;
        stmt.bindLong(16, _tmp_13);
        final int _tmp_14;
        _tmp_14 = value.isPhosphateActive ? 1 : 0;
        stmt.bindLong(17, _tmp_14);
        final int _tmp_15;
        _tmp_15 = value.isPhosphatePondActive ? 1 : 0;
        stmt.bindLong(18, _tmp_15);
        final int _tmp_16;
        _tmp_16 = value.isPotassiumActive ? 1 : 0;
        stmt.bindLong(19, _tmp_16);
        final int _tmp_17;
        _tmp_17 = value.isSilicateActive ? 1 : 0;
        stmt.bindLong(20, _tmp_17);
        final int _tmp_18;
        _tmp_18 = value.isTotalHardnessActive ? 1 : 0;
        stmt.bindLong(21, _tmp_18);
        // Index 22 fills the WHERE clause: with templateId 5 the statement rewrites the row whose
        // template_id is 5 and sets its template_id to 5 again; if no row has id 5 nothing changes
        // and no error is raised.
        stmt.bindLong(22, value.templateId);
      }
    };
    // Shared statement for deleting all templates that belong to one biotope id.
    this.__preparedStmtOfDeleteByBiotopeId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // LIKE compares the bound number as text against each biotope_id; a plain integer such as
        // 12 holds no wildcard characters, so it matches rows whose biotope_id reads 12 and not
        // 120 or 112.
        final String _query = "DELETE FROM TestTemplate WHERE biotope_id like ?";
        return _query;
      }
    };
    // Shared statement for deleting by template id instead of biotope id.
    this.__preparedStmtOfDeleteByTemplateId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same text comparison as the biotope statement, applied to template_id; binding 4 removes
        // only rows whose id reads exactly 4.
        final String _query = "DELETE FROM TestTemplate WHERE template_id like ?";
        return _query;
      }
    };
  }

  // All templates go in one transaction: if any insert throws, setTransactionSuccessful is skipped
  // and endTransaction rolls back the ones already inserted, so either all or none are stored. An
  // empty argument list opens and commits an empty transaction, and the new row ids are not
  // returned to the caller.
  @Override
  public void insertAll(final TestTemplate... testTemplates) {
    // Room's check that this blocking call is not made inside a suspending transaction; it runs
    // before the transaction is opened so nothing needs undoing if it throws.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTestTemplate.insert(testTemplates);
      // Marks the transaction for commit; reached only when every insert returned normally.
      __db.setTransactionSuccessful();
    } finally {
      // Runs whether or not an insert threw; it commits when the transaction was marked successful
      // and rolls back otherwise.
      __db.endTransaction();
    }
  }

  // Deletes by the object's templateId inside its own transaction; the number of removed rows that
  // handle computes is not passed back.
  @Override
  public void delete(final TestTemplate testTemplate) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id into the delete adapter's statement and runs it once for this one
      // object.
      __deletionAdapterOfTestTemplate.handle(testTemplate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites every column of the row with the object's templateId; an object whose id matches no
  // stored row changes nothing.
  @Override
  public void updateTestTemplate(final TestTemplate testTemplate) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same transaction pattern as insertAll and delete, so an update that throws is rolled back
      // and the old row stays.
      __updateAdapterOfTestTemplate.handle(testTemplate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every template of one biotope using the shared statement; zero matching rows is not an
  // error.
  @Override
  public void deleteByBiotopeId(final int biotopeId) {
    __db.assertNotSuspendingTransaction();
    // Acquires the shared compiled statement; it is handed back in the finally block below so
    // later calls reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByBiotopeId.acquire();
    int _argIndex = 1;
    // Binding happens before the transaction begins; the bound value is held by the statement, so
    // the order of these two steps does not change the result.
    _stmt.bindLong(_argIndex, biotopeId);
    __db.beginTransaction();
    try {
      // Returns the number of deleted rows, which is discarded here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after endTransaction, so the statement is not given to another caller while
      // this delete is still inside its transaction.
      __preparedStmtOfDeleteByBiotopeId.release(_stmt);
    }
  }

  // Same flow as deleteByBiotopeId, but on template_id; with templateId 4 only the row whose id
  // reads 4 is removed.
  @Override
  public void deleteByTemplateId(final int templateId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTemplateId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, templateId);
    __db.beginTransaction();
    try {
      // Executes inside the transaction so the delete is rolled back if anything throws before
      // setTransactionSuccessful.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release follows endTransaction for the same reason as in deleteByBiotopeId.
      __preparedStmtOfDeleteByTemplateId.release(_stmt);
    }
  }

  // Reads every row with no filter or ordering and returns a new list, empty when the table is
  // empty.
  @Override
  public List<TestTemplate> getAll() {
    final String _sql = "SELECT * FROM TestTemplate";
    // Takes a pooled query object with zero argument slots; it goes back to the pool in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the live cursor instead of a copied one, and null means the query cannot be
    // cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so SELECT * works whatever
      // order the table stores its columns in; a missing column throws here, before any row is
      // read.
      final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "template_id");
      final int _cursorIndexOfBiotopeId = CursorUtil.getColumnIndexOrThrow(_cursor, "biotope_id");
      final int _cursorIndexOfIsAmmoniumActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isAmmoniumActive");
      final int _cursorIndexOfIsCalciumActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isCalciumActive");
      final int _cursorIndexOfIsCarbonateHardnessActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isCarbonateHardnessActive");
      final int _cursorIndexOfIsCarbonDioxideActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isCarbonDioxideActive");
      final int _cursorIndexOfIsCopperActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isCopperActive");
      final int _cursorIndexOfIsIronActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isIronActive");
      final int _cursorIndexOfIsMagnesiumActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isMagnesiumActive");
      final int _cursorIndexOfIsMagnesiumFreshwaterActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isMagnesiumFreshwaterActive");
      final int _cursorIndexOfIsNitrateActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isNitrateActive");
      final int _cursorIndexOfIsNitriteActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isNitriteActive");
      final int _cursorIndexOfIsOxygenActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isOxygenActive");
      final int _cursorIndexOfIsPhFullActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhFullActive");
      final int _cursorIndexOfIsPhHighActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhHighActive");
      final int _cursorIndexOfIsPhLowActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhLowActive");
      final int _cursorIndexOfIsPhosphateActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhosphateActive");
      final int _cursorIndexOfIsPhosphatePondActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhosphatePondActive");
      final int _cursorIndexOfIsPotassiumActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isPotassiumActive");
      final int _cursorIndexOfIsSilicateActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isSilicateActive");
      final int _cursorIndexOfIsTotalHardnessActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isTotalHardnessActive");
      // Pre-sized to the row count so the list does not grow while being filled.
      final List<TestTemplate> _result = new ArrayList<TestTemplate>(_cursor.getCount());
      // Each moveToNext steps to the next row; on an empty result the loop body never runs and the
      // empty list is returned.
      while(_cursor.moveToNext()) {
        final TestTemplate _item;
        _item = new TestTemplate();
        // Both ids are read as int, matching the int fields they are assigned to.
        _item.templateId = _cursor.getInt(_cursorIndexOfTemplateId);
        _item.biotopeId = _cursor.getInt(_cursorIndexOfBiotopeId);
        final boolean _tmpIsAmmoniumActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAmmoniumActive);
        // Testing != 0 instead of == 1 means any non-zero stored value, such as 2, still reads as
        // true.
        _tmpIsAmmoniumActive = _tmp != 0;
        _item.isAmmoniumActive = _tmpIsAmmoniumActive;
        final boolean _tmpIsCalciumActive;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCalciumActive);
        _tmpIsCalciumActive = _tmp_1 != 0;
        _item.isCalciumActive = _tmpIsCalciumActive;
        final boolean _tmpIsCarbonateHardnessActive;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCarbonateHardnessActive);
        _tmpIsCarbonateHardnessActive = _tmp_2 != 0;
        _item.isCarbonateHardnessActive = _tmpIsCarbonateHardnessActive;
        final boolean _tmpIsCarbonDioxideActive;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsCarbonDioxideActive);
        _tmpIsCarbonDioxideActive = _tmp_3 != 0;
        _item.isCarbonDioxideActive = _tmpIsCarbonDioxideActive;
        final boolean _tmpIsCopperActive;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsCopperActive);
        _tmpIsCopperActive = _tmp_4 != 0;
        _item.isCopperActive = _tmpIsCopperActive;
        final boolean _tmpIsIronActive;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsIronActive);
        _tmpIsIronActive = _tmp_5 != 0;
        _item.isIronActive = _tmpIsIronActive;
        final boolean _tmpIsMagnesiumActive;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsMagnesiumActive);
        _tmpIsMagnesiumActive = _tmp_6 != 0;
        _item.isMagnesiumActive = _tmpIsMagnesiumActive;
        final boolean _tmpIsMagnesiumFreshwaterActive;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsMagnesiumFreshwaterActive);
        _tmpIsMagnesiumFreshwaterActive = _tmp_7 != 0;
        _item.isMagnesiumFreshwaterActive = _tmpIsMagnesiumFreshwaterActive;
        final boolean _tmpIsNitrateActive;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsNitrateActive);
        _tmpIsNitrateActive = _tmp_8 != 0;
        _item.isNitrateActive = _tmpIsNitrateActive;
        final boolean _tmpIsNitriteActive;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsNitriteActive);
        _tmpIsNitriteActive = _tmp_9 != 0;
        _item.isNitriteActive = _tmpIsNitriteActive;
        final boolean _tmpIsOxygenActive;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsOxygenActive);
        _tmpIsOxygenActive = _tmp_10 != 0;
        _item.isOxygenActive = _tmpIsOxygenActive;
        final boolean _tmpIsPhFullActive;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsPhFullActive);
        _tmpIsPhFullActive = _tmp_11 != 0;
        _item.isPhFullActive = _tmpIsPhFullActive;
        final boolean _tmpIsPhHighActive;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsPhHighActive);
        _tmpIsPhHighActive = _tmp_12 != 0;
        _item.isPhHighActive = _tmpIsPhHighActive;
        final boolean _tmpIsPhLowActive;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsPhLowActive);
        _tmpIsPhLowActive = _tmp_13 != 0;
        _item.isPhLowActive = _tmpIsPhLowActive;
        final boolean _tmpIsPhosphateActive;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsPhosphateActive);
        _tmpIsPhosphateActive = _tmp_14 != 0;
        _item.isPhosphateActive = _tmpIsPhosphateActive;
        final boolean _tmpIsPhosphatePondActive;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfIsPhosphatePondActive);
        _tmpIsPhosphatePondActive = _tmp_15 != 0;
        _item.isPhosphatePondActive = _tmpIsPhosphatePondActive;
        final boolean _tmpIsPotassiumActive;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfIsPotassiumActive);
        _tmpIsPotassiumActive = _tmp_16 != 0;
        _item.isPotassiumActive = _tmpIsPotassiumActive;
        final boolean _tmpIsSilicateActive;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfIsSilicateActive);
        _tmpIsSilicateActive = _tmp_17 != 0;
        _item.isSilicateActive = _tmpIsSilicateActive;
        final boolean _tmpIsTotalHardnessActive;
        final int _tmp_18;
        _tmp_18 = _cursor.getInt(_cursorIndexOfIsTotalHardnessActive);
        _tmpIsTotalHardnessActive = _tmp_18 != 0;
        _item.isTotalHardnessActive = _tmpIsTotalHardnessActive;
        // Rows are added in cursor order, which SQL does not fix without an ORDER BY.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both steps run even if a column
      // lookup or read threw.
      _cursor.close();
      _statement.release();
    }
  }

  // Builds the IN list at call time because its length depends on the array; a null array throws
  // NullPointerException at templateIds.length before any SQL runs.
  @Override
  public List<TestTemplate> loadAllByIds(final int[] templateIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM TestTemplate WHERE template_id IN (");
    final int _inputSize = templateIds.length;
    // For three ids this appends ?,?,? giving SELECT * FROM TestTemplate WHERE template_id IN
    // (?,?,?); for an empty array no placeholders are appended.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument slot per id; the count equals the array length because no other parameter comes
    // before the list.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds ids in array order to positions 1 to n; for {3, 8} position 1 gets 3 and position 2
    // gets 8. A duplicated id still matches its row only once and an id with no row is just
    // absent, so the result can be shorter than the array and need not follow its order.
    for (int _item : templateIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Checked after binding and before running the query; binding alone does not touch the
    // database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same name-based column lookup as getAll, done once per call before the loop.
      final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "template_id");
      final int _cursorIndexOfBiotopeId = CursorUtil.getColumnIndexOrThrow(_cursor, "biotope_id");
      final int _cursorIndexOfIsAmmoniumActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isAmmoniumActive");
      final int _cursorIndexOfIsCalciumActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isCalciumActive");
      final int _cursorIndexOfIsCarbonateHardnessActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isCarbonateHardnessActive");
      final int _cursorIndexOfIsCarbonDioxideActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isCarbonDioxideActive");
      final int _cursorIndexOfIsCopperActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isCopperActive");
      final int _cursorIndexOfIsIronActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isIronActive");
      final int _cursorIndexOfIsMagnesiumActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isMagnesiumActive");
      final int _cursorIndexOfIsMagnesiumFreshwaterActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isMagnesiumFreshwaterActive");
      final int _cursorIndexOfIsNitrateActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isNitrateActive");
      final int _cursorIndexOfIsNitriteActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isNitriteActive");
      final int _cursorIndexOfIsOxygenActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isOxygenActive");
      final int _cursorIndexOfIsPhFullActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhFullActive");
      final int _cursorIndexOfIsPhHighActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhHighActive");
      final int _cursorIndexOfIsPhLowActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhLowActive");
      final int _cursorIndexOfIsPhosphateActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhosphateActive");
      final int _cursorIndexOfIsPhosphatePondActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhosphatePondActive");
      final int _cursorIndexOfIsPotassiumActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isPotassiumActive");
      final int _cursorIndexOfIsSilicateActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isSilicateActive");
      final int _cursorIndexOfIsTotalHardnessActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isTotalHardnessActive");
      // Sized from the cursor's row count, which is at most the number of distinct ids passed in.
      final List<TestTemplate> _result = new ArrayList<TestTemplate>(_cursor.getCount());
      // Builds one new object per matching row with the same mapping getAll uses.
      while(_cursor.moveToNext()) {
        final TestTemplate _item_1;
        _item_1 = new TestTemplate();
        _item_1.templateId = _cursor.getInt(_cursorIndexOfTemplateId);
        _item_1.biotopeId = _cursor.getInt(_cursorIndexOfBiotopeId);
        final boolean _tmpIsAmmoniumActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAmmoniumActive);
        _tmpIsAmmoniumActive = _tmp != 0;
        _item_1.isAmmoniumActive = _tmpIsAmmoniumActive;
        final boolean _tmpIsCalciumActive;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCalciumActive);
        _tmpIsCalciumActive = _tmp_1 != 0;
        _item_1.isCalciumActive = _tmpIsCalciumActive;
        final boolean _tmpIsCarbonateHardnessActive;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCarbonateHardnessActive);
        _tmpIsCarbonateHardnessActive = _tmp_2 != 0;
        _item_1.isCarbonateHardnessActive = _tmpIsCarbonateHardnessActive;
        final boolean _tmpIsCarbonDioxideActive;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsCarbonDioxideActive);
        _tmpIsCarbonDioxideActive = _tmp_3 != 0;
        _item_1.isCarbonDioxideActive = _tmpIsCarbonDioxideActive;
        final boolean _tmpIsCopperActive;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsCopperActive);
        _tmpIsCopperActive = _tmp_4 != 0;
        _item_1.isCopperActive = _tmpIsCopperActive;
        final boolean _tmpIsIronActive;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsIronActive);
        _tmpIsIronActive = _tmp_5 != 0;
        _item_1.isIronActive = _tmpIsIronActive;
        final boolean _tmpIsMagnesiumActive;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsMagnesiumActive);
        _tmpIsMagnesiumActive = _tmp_6 != 0;
        _item_1.isMagnesiumActive = _tmpIsMagnesiumActive;
        final boolean _tmpIsMagnesiumFreshwaterActive;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsMagnesiumFreshwaterActive);
        _tmpIsMagnesiumFreshwaterActive = _tmp_7 != 0;
        _item_1.isMagnesiumFreshwaterActive = _tmpIsMagnesiumFreshwaterActive;
        final boolean _tmpIsNitrateActive;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsNitrateActive);
        _tmpIsNitrateActive = _tmp_8 != 0;
        _item_1.isNitrateActive = _tmpIsNitrateActive;
        final boolean _tmpIsNitriteActive;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsNitriteActive);
        _tmpIsNitriteActive = _tmp_9 != 0;
        _item_1.isNitriteActive = _tmpIsNitriteActive;
        final boolean _tmpIsOxygenActive;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsOxygenActive);
        _tmpIsOxygenActive = _tmp_10 != 0;
        _item_1.isOxygenActive = _tmpIsOxygenActive;
        final boolean _tmpIsPhFullActive;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsPhFullActive);
        _tmpIsPhFullActive = _tmp_11 != 0;
        _item_1.isPhFullActive = _tmpIsPhFullActive;
        final boolean _tmpIsPhHighActive;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsPhHighActive);
        _tmpIsPhHighActive = _tmp_12 != 0;
        _item_1.isPhHighActive = _tmpIsPhHighActive;
        final boolean _tmpIsPhLowActive;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsPhLowActive);
        _tmpIsPhLowActive = _tmp_13 != 0;
        _item_1.isPhLowActive = _tmpIsPhLowActive;
        final boolean _tmpIsPhosphateActive;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsPhosphateActive);
        _tmpIsPhosphateActive = _tmp_14 != 0;
        _item_1.isPhosphateActive = _tmpIsPhosphateActive;
        final boolean _tmpIsPhosphatePondActive;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfIsPhosphatePondActive);
        _tmpIsPhosphatePondActive = _tmp_15 != 0;
        _item_1.isPhosphatePondActive = _tmpIsPhosphatePondActive;
        final boolean _tmpIsPotassiumActive;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfIsPotassiumActive);
        _tmpIsPotassiumActive = _tmp_16 != 0;
        _item_1.isPotassiumActive = _tmpIsPotassiumActive;
        final boolean _tmpIsSilicateActive;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfIsSilicateActive);
        _tmpIsSilicateActive = _tmp_17 != 0;
        _item_1.isSilicateActive = _tmpIsSilicateActive;
        final boolean _tmpIsTotalHardnessActive;
        final int _tmp_18;
        _tmp_18 = _cursor.getInt(_cursorIndexOfIsTotalHardnessActive);
        _tmpIsTotalHardnessActive = _tmp_18 != 0;
        _item_1.isTotalHardnessActive = _tmpIsTotalHardnessActive;
        // Each row's object is added as soon as all its fields are set.
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Closing and releasing happen in finally so the pooled query is returned even when reading
      // fails.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all templates of one biotope using the same LIKE match as deleteByBiotopeId, so for a
  // given id the two methods select and delete the same rows.
  @Override
  public List<TestTemplate> loadAllByBiotopeId(final int biotopeId) {
    final String _sql = "SELECT * FROM TestTemplate WHERE biotope_id like ?";
    // One argument slot, filled with the biotope id below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound as an integer; the LIKE compares it as text, so 3 matches a biotope_id of 3
    // but not 30.
    _statement.bindLong(_argIndex, biotopeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same column lookup as the other two reads; a change to the table's columns must be
      // reflected in all three.
      final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "template_id");
      final int _cursorIndexOfBiotopeId = CursorUtil.getColumnIndexOrThrow(_cursor, "biotope_id");
      final int _cursorIndexOfIsAmmoniumActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isAmmoniumActive");
      final int _cursorIndexOfIsCalciumActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isCalciumActive");
      final int _cursorIndexOfIsCarbonateHardnessActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isCarbonateHardnessActive");
      final int _cursorIndexOfIsCarbonDioxideActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isCarbonDioxideActive");
      final int _cursorIndexOfIsCopperActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isCopperActive");
      final int _cursorIndexOfIsIronActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isIronActive");
      final int _cursorIndexOfIsMagnesiumActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isMagnesiumActive");
      final int _cursorIndexOfIsMagnesiumFreshwaterActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isMagnesiumFreshwaterActive");
      final int _cursorIndexOfIsNitrateActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isNitrateActive");
      final int _cursorIndexOfIsNitriteActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isNitriteActive");
      final int _cursorIndexOfIsOxygenActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isOxygenActive");
      final int _cursorIndexOfIsPhFullActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhFullActive");
      final int _cursorIndexOfIsPhHighActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhHighActive");
      final int _cursorIndexOfIsPhLowActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhLowActive");
      final int _cursorIndexOfIsPhosphateActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhosphateActive");
      final int _cursorIndexOfIsPhosphatePondActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhosphatePondActive");
      final int _cursorIndexOfIsPotassiumActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isPotassiumActive");
      final int _cursorIndexOfIsSilicateActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isSilicateActive");
      final int _cursorIndexOfIsTotalHardnessActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isTotalHardnessActive");
      final List<TestTemplate> _result = new ArrayList<TestTemplate>(_cursor.getCount());
      // One object per row of the chosen biotope; no rows yields an empty list.
      while(_cursor.moveToNext()) {
        final TestTemplate _item;
        _item = new TestTemplate();
        _item.templateId = _cursor.getInt(_cursorIndexOfTemplateId);
        _item.biotopeId = _cursor.getInt(_cursorIndexOfBiotopeId);
        final boolean _tmpIsAmmoniumActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAmmoniumActive);
        _tmpIsAmmoniumActive = _tmp != 0;
        _item.isAmmoniumActive = _tmpIsAmmoniumActive;
        final boolean _tmpIsCalciumActive;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCalciumActive);
        _tmpIsCalciumActive = _tmp_1 != 0;
        _item.isCalciumActive = _tmpIsCalciumActive;
        final boolean _tmpIsCarbonateHardnessActive;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCarbonateHardnessActive);
        _tmpIsCarbonateHardnessActive = _tmp_2 != 0;
        _item.isCarbonateHardnessActive = _tmpIsCarbonateHardnessActive;
        final boolean _tmpIsCarbonDioxideActive;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsCarbonDioxideActive);
        _tmpIsCarbonDioxideActive = _tmp_3 != 0;
        _item.isCarbonDioxideActive = _tmpIsCarbonDioxideActive;
        final boolean _tmpIsCopperActive;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsCopperActive);
        _tmpIsCopperActive = _tmp_4 != 0;
        _item.isCopperActive = _tmpIsCopperActive;
        final boolean _tmpIsIronActive;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsIronActive);
        _tmpIsIronActive = _tmp_5 != 0;
        _item.isIronActive = _tmpIsIronActive;
        final boolean _tmpIsMagnesiumActive;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsMagnesiumActive);
        _tmpIsMagnesiumActive = _tmp_6 != 0;
        _item.isMagnesiumActive = _tmpIsMagnesiumActive;
        final boolean _tmpIsMagnesiumFreshwaterActive;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsMagnesiumFreshwaterActive);
        _tmpIsMagnesiumFreshwaterActive = _tmp_7 != 0;
        _item.isMagnesiumFreshwaterActive = _tmpIsMagnesiumFreshwaterActive;
        final boolean _tmpIsNitrateActive;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsNitrateActive);
        _tmpIsNitrateActive = _tmp_8 != 0;
        _item.isNitrateActive = _tmpIsNitrateActive;
        final boolean _tmpIsNitriteActive;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsNitriteActive);
        _tmpIsNitriteActive = _tmp_9 != 0;
        _item.isNitriteActive = _tmpIsNitriteActive;
        final boolean _tmpIsOxygenActive;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsOxygenActive);
        _tmpIsOxygenActive = _tmp_10 != 0;
        _item.isOxygenActive = _tmpIsOxygenActive;
        final boolean _tmpIsPhFullActive;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsPhFullActive);
        _tmpIsPhFullActive = _tmp_11 != 0;
        _item.isPhFullActive = _tmpIsPhFullActive;
        final boolean _tmpIsPhHighActive;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsPhHighActive);
        _tmpIsPhHighActive = _tmp_12 != 0;
        _item.isPhHighActive = _tmpIsPhHighActive;
        final boolean _tmpIsPhLowActive;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsPhLowActive);
        _tmpIsPhLowActive = _tmp_13 != 0;
        _item.isPhLowActive = _tmpIsPhLowActive;
        final boolean _tmpIsPhosphateActive;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsPhosphateActive);
        _tmpIsPhosphateActive = _tmp_14 != 0;
        _item.isPhosphateActive = _tmpIsPhosphateActive;
        final boolean _tmpIsPhosphatePondActive;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfIsPhosphatePondActive);
        _tmpIsPhosphatePondActive = _tmp_15 != 0;
        _item.isPhosphatePondActive = _tmpIsPhosphatePondActive;
        final boolean _tmpIsPotassiumActive;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfIsPotassiumActive);
        _tmpIsPotassiumActive = _tmp_16 != 0;
        _item.isPotassiumActive = _tmpIsPotassiumActive;
        final boolean _tmpIsSilicateActive;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfIsSilicateActive);
        _tmpIsSilicateActive = _tmp_17 != 0;
        _item.isSilicateActive = _tmpIsSilicateActive;
        final boolean _tmpIsTotalHardnessActive;
        final int _tmp_18;
        _tmp_18 = _cursor.getInt(_cursorIndexOfIsTotalHardnessActive);
        _tmpIsTotalHardnessActive = _tmp_18 != 0;
        _item.isTotalHardnessActive = _tmpIsTotalHardnessActive;
        _result.add(_item);
      }
      // The list holds only rows of the requested biotope, in cursor order.
      return _result;
    } finally {
      _cursor.close();
      // The pooled query goes back after the cursor is closed, as in the other two reads.
      _statement.release();
    }
  }

  // Lists the type converters this class needs; none, since every field maps straight to an
  // integer column.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
