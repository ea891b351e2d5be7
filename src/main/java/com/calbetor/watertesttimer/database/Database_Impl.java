/*
 * Builds, opens and checks the SQLite schema behind the app's Room database, and hands out one
 * data-access object per table. createOpenHelper wraps a RoomOpenHelper whose delegate creates 24
 * tables on a fresh file, drops them on a destructive migration, turns on foreign keys at every
 * open, and compares each table with an expected description before the database is used. Biotope
 * is the parent table: 22 tables carry a biotope_id foreign key that cascades deletes from it,
 * while Category has no links. Each DAO getter builds its implementation lazily under a lock on
 * this object. clearAllTables empties every table in one transaction.
 */
package com.calbetor.watertesttimer.database;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Unchecked and deprecation warnings are silenced for the whole class, so a new deprecated call
 * added anywhere in it will not be flagged at build time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class Database_Impl extends Database {
  // One cached DAO per table, each null until its getter first runs. The fields are volatile so
  // that the getter's unlocked first read sees an instance that another thread fully built inside
  // the synchronized block, never a half-built one.
  private volatile BiotopeDao _biotopeDao;

  private volatile CategoryDao _categoryDao;

  private volatile TestTemplateDao _testTemplateDao;

  private volatile TestCardDao _testCardDao;

  private volatile AmmoniumDao _ammoniumDao;

  private volatile CalciumDao _calciumDao;

  private volatile CarbonateHardnessDao _carbonateHardnessDao;

  private volatile CarbonDioxideDao _carbonDioxideDao;

  private volatile CopperDao _copperDao;

  private volatile IronDao _ironDao;

  private volatile MagnesiumDao _magnesiumDao;

  private volatile MagnesiumFreshwaterDao _magnesiumFreshwaterDao;

  private volatile NitrateDao _nitrateDao;

  private volatile NitriteDao _nitriteDao;

  private volatile OxygenDao _oxygenDao;

  private volatile PhFullDao _phFullDao;

  private volatile PhHighDao _phHighDao;

  private volatile PhLowDao _phLowDao;

  private volatile PhosphateDao _phosphateDao;

  private volatile PhosphatePondDao _phosphatePondDao;

  private volatile PotassiumDao _potassiumDao;

  private volatile PotassiumMarinDao _potassiumMarinDao;

  private volatile SilicateDao _silicateDao;

  private volatile TotalHardnessDao _totalHardnessDao;

  // Assembles the open helper that Room uses for every connection: a RoomOpenHelper callback that
  // carries the schema logic below, wrapped in a SupportSQLiteOpenHelper built by the factory held
  // in the configuration. Nothing is opened here; the callbacks run when the helper first hands
  // out a database.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 given to the delegate is the schema version. RoomOpenHelper compares it with the
    // version stored in the file to choose between creating, migrating or simply opening. The
    // third argument to RoomOpenHelper is the identity hash, and it is the same string that
    // createAllTables writes into room_master_table. If either side changes alone, the check at
    // open no longer matches.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      // Runs on a fresh database before onCreate. Every column, index and foreign key written here
      // must agree exactly with what onValidateSchema expects, so changing one SQL statement means
      // making the same change in the matching validation block further down.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Parent table for almost every other table. Its key is INTEGER PRIMARY KEY AUTOINCREMENT
        // without NOT NULL, and validation expects notNull false for it. AUTOINCREMENT keeps new
        // ids above every id ever used, so a deleted biotope's id is never handed to a new
        // biotope. Child rows can therefore never end up attached to the wrong parent.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Biotope` (`biotope_id` INTEGER PRIMARY KEY AUTOINCREMENT, `category_id` INTEGER NOT NULL, `name` TEXT, `imageUri` TEXT, `color` INTEGER NOT NULL, `lastMeasurement` TEXT, `lastSelectedTest` TEXT, `order_index` INTEGER NOT NULL, `isExpanded` INTEGER NOT NULL)");
        // Non-unique index so biotopes can be found by category without a full scan. There is no
        // foreign key from category_id to Category, so deleting a category leaves its biotopes in
        // place with the old category_id.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Biotope_category_id` ON `Biotope` (`category_id`)");
        // Category has no foreign keys and no indexes. Unlike Biotope, its key column is declared
        // NOT NULL, and validation expects notNull true for it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`category_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT)");
        // One row of on/off flags per template: template_id, biotope_id and 19 is...Active
        // columns, 21 columns in all, which is the count validation checks. The flags are INTEGER
        // NOT NULL, so every flag must be set on insert. biotope_id is not unique, so one biotope
        // may own several templates, and deleting the biotope deletes all of them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TestTemplate` (`template_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `biotope_id` INTEGER NOT NULL, `isAmmoniumActive` INTEGER NOT NULL, `isCalciumActive` INTEGER NOT NULL, `isCarbonateHardnessActive` INTEGER NOT NULL, `isCarbonDioxideActive` INTEGER NOT NULL, `isCopperActive` INTEGER NOT NULL, `isIronActive` INTEGER NOT NULL, `isMagnesiumActive` INTEGER NOT NULL, `isMagnesiumFreshwaterActive` INTEGER NOT NULL, `isNitrateActive` INTEGER NOT NULL, `isNitriteActive` INTEGER NOT NULL, `isOxygenActive` INTEGER NOT NULL, `isPhFullActive` INTEGER NOT NULL, `isPhHighActive` INTEGER NOT NULL, `isPhLowActive` INTEGER NOT NULL, `isPhosphateActive` INTEGER NOT NULL, `isPhosphatePondActive` INTEGER NOT NULL, `isPotassiumActive` INTEGER NOT NULL, `isSilicateActive` INTEGER NOT NULL, `isTotalHardnessActive` INTEGER NOT NULL, FOREIGN KEY(`biotope_id`) REFERENCES `Biotope`(`biotope_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // SQLite does not index foreign-key child columns on its own. Without this index, every
        // delete of a Biotope row would scan the whole TestTemplate table to find rows to cascade.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_TestTemplate_biotope_id` ON `TestTemplate` (`biotope_id`)");
        // Per-biotope card state: an optional label, a page number and a visibility flag. As in
        // Biotope, the key lacks NOT NULL, and validation expects notNull false. The cascade
        // removes a biotope's cards together with it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TestCard` (`testCard_id` INTEGER PRIMARY KEY AUTOINCREMENT, `biotope_id` INTEGER NOT NULL, `testLabel` TEXT, `currentPage` INTEGER NOT NULL, `isVisible` INTEGER NOT NULL, FOREIGN KEY(`biotope_id`) REFERENCES `Biotope`(`biotope_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on the child column so that cascades and per-biotope card queries do not scan the
        // table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_TestCard_biotope_id` ON `TestCard` (`biotope_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Ammonium` (`test_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value` INTEGER NOT NULL, `date` TEXT, `biotope_id` INTEGER NOT NULL, FOREIGN KEY(`biotope_id`) REFERENCES `Biotope`(`biotope_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The index name follows index_<table>_<column>. onValidateSchema expects this exact name,
        // so renaming the index here alone fails validation.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Ammonium_biotope_id` ON `Ammonium` (`biotope_id`)");
        // From Calcium through TotalHardness, each table repeats Ammonium's columns, cascade rule
        // and biotope_id index, except Phosphate. Each table is kept apart, so readings of one
        // kind never mix with another in a query.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Calcium` (`test_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value` INTEGER NOT NULL, `date` TEXT, `biotope_id` INTEGER NOT NULL, FOREIGN KEY(`biotope_id`) REFERENCES `Biotope`(`biotope_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Calcium_biotope_id` ON `Calcium` (`biotope_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `CarbonateHardness` (`test_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value` INTEGER NOT NULL, `date` TEXT, `biotope_id` INTEGER NOT NULL, FOREIGN KEY(`biotope_id`) REFERENCES `Biotope`(`biotope_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_CarbonateHardness_biotope_id` ON `CarbonateHardness` (`biotope_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `CarbonDioxide` (`test_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value` INTEGER NOT NULL, `date` TEXT, `biotope_id` INTEGER NOT NULL, FOREIGN KEY(`biotope_id`) REFERENCES `Biotope`(`biotope_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_CarbonDioxide_biotope_id` ON `CarbonDioxide` (`biotope_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Copper` (`test_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value` INTEGER NOT NULL, `date` TEXT, `biotope_id` INTEGER NOT NULL, FOREIGN KEY(`biotope_id`) REFERENCES `Biotope`(`biotope_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Copper_biotope_id` ON `Copper` (`biotope_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Iron` (`test_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value` INTEGER NOT NULL, `date` TEXT, `biotope_id` INTEGER NOT NULL, FOREIGN KEY(`biotope_id`) REFERENCES `Biotope`(`biotope_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Iron_biotope_id` ON `Iron` (`biotope_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Magnesium` (`test_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value` INTEGER NOT NULL, `date` TEXT, `biotope_id` INTEGER NOT NULL, FOREIGN KEY(`biotope_id`) REFERENCES `Biotope`(`biotope_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Magnesium_biotope_id` ON `Magnesium` (`biotope_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `MagnesiumFreshwater` (`test_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value` INTEGER NOT NULL, `date` TEXT, `biotope_id` INTEGER NOT NULL, FOREIGN KEY(`biotope_id`) REFERENCES `Biotope`(`biotope_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_MagnesiumFreshwater_biotope_id` ON `MagnesiumFreshwater` (`biotope_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Nitrate` (`test_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value` INTEGER NOT NULL, `date` TEXT, `biotope_id` INTEGER NOT NULL, FOREIGN KEY(`biotope_id`) REFERENCES `Biotope`(`biotope_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Nitrate_biotope_id` ON `Nitrate` (`biotope_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Nitrite` (`test_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value` INTEGER NOT NULL, `date` TEXT, `biotope_id` INTEGER NOT NULL, FOREIGN KEY(`biotope_id`) REFERENCES `Biotope`(`biotope_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Nitrite_biotope_id` ON `Nitrite` (`biotope_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Oxygen` (`test_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value` INTEGER NOT NULL, `date` TEXT, `biotope_id` INTEGER NOT NULL, FOREIGN KEY(`biotope_id`) REFERENCES `Biotope`(`biotope_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Oxygen_biotope_id` ON `Oxygen` (`biotope_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PhFull` (`test_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value` INTEGER NOT NULL, `date` TEXT, `biotope_id` INTEGER NOT NULL, FOREIGN KEY(`biotope_id`) REFERENCES `Biotope`(`biotope_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_PhFull_biotope_id` ON `PhFull` (`biotope_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PhHigh` (`test_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value` INTEGER NOT NULL, `date` TEXT, `biotope_id` INTEGER NOT NULL, FOREIGN KEY(`biotope_id`) REFERENCES `Biotope`(`biotope_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_PhHigh_biotope_id` ON `PhHigh` (`biotope_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PhLow` (`test_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value` INTEGER NOT NULL, `date` TEXT, `biotope_id` INTEGER NOT NULL, FOREIGN KEY(`biotope_id`) REFERENCES `Biotope`(`biotope_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_PhLow_biotope_id` ON `PhLow` (`biotope_id`)");
        // Phosphate differs from its siblings: neither test_id nor biotope_id is declared NOT
        // NULL, and validation expects notNull false for both. A row with a null biotope_id passes
        // the foreign key check, because SQLite skips the check when the child value is null. Such
        // a row is not removed by any Biotope delete.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Phosphate` (`test_id` INTEGER PRIMARY KEY AUTOINCREMENT, `value` INTEGER NOT NULL, `date` TEXT, `biotope_id` INTEGER, FOREIGN KEY(`biotope_id`) REFERENCES `Biotope`(`biotope_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Phosphate_biotope_id` ON `Phosphate` (`biotope_id`)");
        // PhosphatePond follows the common shape with non-null keys, unlike Phosphate above, so
        // the two tables must not be merged or given one shared validation block.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PhosphatePond` (`test_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value` INTEGER NOT NULL, `date` TEXT, `biotope_id` INTEGER NOT NULL, FOREIGN KEY(`biotope_id`) REFERENCES `Biotope`(`biotope_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_PhosphatePond_biotope_id` ON `PhosphatePond` (`biotope_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Potassium` (`test_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value` INTEGER NOT NULL, `date` TEXT, `biotope_id` INTEGER NOT NULL, FOREIGN KEY(`biotope_id`) REFERENCES `Biotope`(`biotope_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Potassium_biotope_id` ON `Potassium` (`biotope_id`)");
        // PotassiumMarin has its own table here and its own DAO below.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PotassiumMarin` (`test_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value` INTEGER NOT NULL, `date` TEXT, `biotope_id` INTEGER NOT NULL, FOREIGN KEY(`biotope_id`) REFERENCES `Biotope`(`biotope_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_PotassiumMarin_biotope_id` ON `PotassiumMarin` (`biotope_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Silicate` (`test_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value` INTEGER NOT NULL, `date` TEXT, `biotope_id` INTEGER NOT NULL, FOREIGN KEY(`biotope_id`) REFERENCES `Biotope`(`biotope_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Silicate_biotope_id` ON `Silicate` (`biotope_id`)");
        // Last measurement table. Its create statement, its index, its validation block, the drop
        // and delete lists, the tracker list and the getter must all stay in step whenever a table
        // is added or removed.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TotalHardness` (`test_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value` INTEGER NOT NULL, `date` TEXT, `biotope_id` INTEGER NOT NULL, FOREIGN KEY(`biotope_id`) REFERENCES `Biotope`(`biotope_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_TotalHardness_biotope_id` ON `TotalHardness` (`biotope_id`)");
        // Bookkeeping table for the schema hash. It is not in dropAllTables, so it survives a
        // destructive drop, and the INSERT below rewrites its row when tables are recreated.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row however often this runs. The
        // hash stored here must equal the one given to RoomOpenHelper, which compares the two when
        // the database is opened.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '88bd9b0cf278e7b2f3da70b536b9d305')");
      }

      // Called on a destructive migration to remove every entity table before createAllTables
      // rebuilds them, which discards all stored data. IF EXISTS lets it run on a file where only
      // some of the tables exist.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Biotope`");
        db.execSQL("DROP TABLE IF EXISTS `Category`");
        db.execSQL("DROP TABLE IF EXISTS `TestTemplate`");
        db.execSQL("DROP TABLE IF EXISTS `TestCard`");
        db.execSQL("DROP TABLE IF EXISTS `Ammonium`");
        db.execSQL("DROP TABLE IF EXISTS `Calcium`");
        db.execSQL("DROP TABLE IF EXISTS `CarbonateHardness`");
        db.execSQL("DROP TABLE IF EXISTS `CarbonDioxide`");
        db.execSQL("DROP TABLE IF EXISTS `Copper`");
        db.execSQL("DROP TABLE IF EXISTS `Iron`");
        db.execSQL("DROP TABLE IF EXISTS `Magnesium`");
        db.execSQL("DROP TABLE IF EXISTS `MagnesiumFreshwater`");
        db.execSQL("DROP TABLE IF EXISTS `Nitrate`");
        db.execSQL("DROP TABLE IF EXISTS `Nitrite`");
        db.execSQL("DROP TABLE IF EXISTS `Oxygen`");
        db.execSQL("DROP TABLE IF EXISTS `PhFull`");
        db.execSQL("DROP TABLE IF EXISTS `PhHigh`");
        db.execSQL("DROP TABLE IF EXISTS `PhLow`");
        db.execSQL("DROP TABLE IF EXISTS `Phosphate`");
        db.execSQL("DROP TABLE IF EXISTS `PhosphatePond`");
        db.execSQL("DROP TABLE IF EXISTS `Potassium`");
        db.execSQL("DROP TABLE IF EXISTS `PotassiumMarin`");
        db.execSQL("DROP TABLE IF EXISTS `Silicate`");
        db.execSQL("DROP TABLE IF EXISTS `TotalHardness`");
        // mCallbacks is null when no callback was registered on the builder, so the null check is
        // needed before the loop. Callbacks hear about the drop only after every table is already
        // gone.
        if (mCallbacks != null) {
          // The size is read once before the loop, and items are fetched by index instead of
          // through an iterator.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs once, right after createAllTables on a brand-new file. It only forwards to registered
      // callbacks, so a callback that seeds rows finds all 24 tables already in place.
      @Override
      protected void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, after any create or migration step has finished. The order inside
      // matters: store the handle, turn on constraints, start change tracking, then let callbacks
      // touch the data.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The handle is stored first, so code reached through the tracker set-up and the callbacks
        // can already find the open database.
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking on this connection, so that writes to the tables listed in
        // createInvalidationTracker reach observers of DAO queries.
        internalInitInvalidationTracker(db);
        // Callbacks run last, so any query they make already has foreign keys enforced and change
        // tracking in place.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Runs before any migration step. It drops full-text-search sync triggers so that a
      // migration can alter tables freely. None of the tables above is declared as a full-text
      // table.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing extra runs after migration steps. Checking the result is the job of
      // onValidateSchema.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Checks the tables one by one, in a fixed order from Biotope to TotalHardness, and stops at
      // the first mismatch. It returns false with a message naming the table and showing the
      // expected and found descriptions; RoomOpenHelper then refuses to open the database. Only
      // these 24 tables are checked, so an extra table left in the file goes unnoticed.
      @Override
      @NonNull
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Each TableInfo.Column takes the name, the declared type, whether it is NOT NULL, its
        // position in the primary key (0 when not part of the key), a default value (null here),
        // and where the description came from. The map's initial capacity, 9, equals Biotope's
        // column count.
        final HashMap<String, TableInfo.Column> _columnsBiotope = new HashMap<String, TableInfo.Column>(9);
        // notNull false with key position 1 matches the CREATE statement, where biotope_id is the
        // whole primary key but carries no NOT NULL.
        _columnsBiotope.put("biotope_id", new TableInfo.Column("biotope_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // category_id is NOT NULL in the CREATE statement, so true here; if the column is relaxed
        // to allow null, this flag must change too.
        _columnsBiotope.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // name, imageUri, lastMeasurement and lastSelectedTest are nullable TEXT columns, so false
        // is expected for each of them.
        _columnsBiotope.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBiotope.put("imageUri", new TableInfo.Column("imageUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBiotope.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBiotope.put("lastMeasurement", new TableInfo.Column("lastMeasurement", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBiotope.put("lastSelectedTest", new TableInfo.Column("lastSelectedTest", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBiotope.put("order_index", new TableInfo.Column("order_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBiotope.put("isExpanded", new TableInfo.Column("isExpanded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // An empty set: Biotope declares no foreign keys. Adding one to the CREATE statement
        // without adding it here makes validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBiotope = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBiotope = new HashSet<TableInfo.Index>(1);
        // Arguments are the index name, whether it is unique (false), the columns, and their sort
        // orders. The name and the single ascending column must match the CREATE INDEX statement
        // for Biotope.
        _indicesBiotope.add(new TableInfo.Index("index_Biotope_category_id", false, Arrays.asList("category_id"), Arrays.asList("ASC")));
        final TableInfo _infoBiotope = new TableInfo("Biotope", _columnsBiotope, _foreignKeysBiotope, _indicesBiotope);
        // Reads the real table's columns, foreign keys and indexes from the open file. A missing
        // table comes back with nothing in it, so the equality check below fails for it too.
        final TableInfo _existingBiotope = TableInfo.read(db, "Biotope");
        // Equality compares the table name, the column map, the foreign-key set and the index set,
        // so a difference in any of the four counts as a mismatch.
        if (!_infoBiotope.equals(_existingBiotope)) {
          // The message names the table and its entity class, then prints both descriptions.
          // Example: if a column was dropped in a migration, the Expected part lists it and the
          // Found part does not.
          return new RoomOpenHelper.ValidationResult(false, "Biotope(com.calbetor.watertesttimer.database.Biotope).\n"
                  + " Expected:\n" + _infoBiotope + "\n"
                  + " Found:\n" + _existingBiotope);
        }
        // Expected shape of Category: two columns, with no foreign keys and no indexes.
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(2);
        // Unlike Biotope's key, category_id is NOT NULL and position 1 of the primary key, as
        // declared in its CREATE statement.
        _columnsCategory.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
        // An empty index set means the real table must have no indexes either, so adding one
        // without updating this block fails validation.
        final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategory = new TableInfo("Category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final TableInfo _existingCategory = TableInfo.read(db, "Category");
        if (!_infoCategory.equals(_existingCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "Category(com.calbetor.watertesttimer.database.Category).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        // 21 entries: the key, biotope_id, and 19 non-null flag columns, all INTEGER.
        final HashMap<String, TableInfo.Column> _columnsTestTemplate = new HashMap<String, TableInfo.Column>(21);
        _columnsTestTemplate.put("template_id", new TableInfo.Column("template_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestTemplate.put("biotope_id", new TableInfo.Column("biotope_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestTemplate.put("isAmmoniumActive", new TableInfo.Column("isAmmoniumActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestTemplate.put("isCalciumActive", new TableInfo.Column("isCalciumActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestTemplate.put("isCarbonateHardnessActive", new TableInfo.Column("isCarbonateHardnessActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestTemplate.put("isCarbonDioxideActive", new TableInfo.Column("isCarbonDioxideActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestTemplate.put("isCopperActive", new TableInfo.Column("isCopperActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestTemplate.put("isIronActive", new TableInfo.Column("isIronActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestTemplate.put("isMagnesiumActive", new TableInfo.Column("isMagnesiumActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestTemplate.put("isMagnesiumFreshwaterActive", new TableInfo.Column("isMagnesiumFreshwaterActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestTemplate.put("isNitrateActive", new TableInfo.Column("isNitrateActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestTemplate.put("isNitriteActive", new TableInfo.Column("isNitriteActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestTemplate.put("isOxygenActive", new TableInfo.Column("isOxygenActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestTemplate.put("isPhFullActive", new TableInfo.Column("isPhFullActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestTemplate.put("isPhHighActive", new TableInfo.Column("isPhHighActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestTemplate.put("isPhLowActive", new TableInfo.Column("isPhLowActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestTemplate.put("isPhosphateActive", new TableInfo.Column("isPhosphateActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestTemplate.put("isPhosphatePondActive", new TableInfo.Column("isPhosphatePondActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestTemplate.put("isPotassiumActive", new TableInfo.Column("isPotassiumActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestTemplate.put("isSilicateActive", new TableInfo.Column("isSilicateActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestTemplate.put("isTotalHardnessActive", new TableInfo.Column("isTotalHardnessActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // One foreign key on TestTemplate.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTestTemplate = new HashSet<TableInfo.ForeignKey>(1);
        // The arguments are the referenced table, the delete action, the update action, the local
        // columns and the referenced columns. So CASCADE here is ON DELETE and NO ACTION is ON
        // UPDATE, the same as in the CREATE statement.
        _foreignKeysTestTemplate.add(new TableInfo.ForeignKey("Biotope", "CASCADE", "NO ACTION", Arrays.asList("biotope_id"), Arrays.asList("biotope_id")));
        final HashSet<TableInfo.Index> _indicesTestTemplate = new HashSet<TableInfo.Index>(1);
        // A non-unique ascending index on biotope_id, the same as in the CREATE INDEX statement;
        // the name must match exactly.
        _indicesTestTemplate.add(new TableInfo.Index("index_TestTemplate_biotope_id", false, Arrays.asList("biotope_id"), Arrays.asList("ASC")));
        final TableInfo _infoTestTemplate = new TableInfo("TestTemplate", _columnsTestTemplate, _foreignKeysTestTemplate, _indicesTestTemplate);
        // Read back from the file, then compared as a whole against the expected TestTemplate
        // description.
        final TableInfo _existingTestTemplate = TableInfo.read(db, "TestTemplate");
        if (!_infoTestTemplate.equals(_existingTestTemplate)) {
          return new RoomOpenHelper.ValidationResult(false, "TestTemplate(com.calbetor.watertesttimer.database.TestTemplate).\n"
                  + " Expected:\n" + _infoTestTemplate + "\n"
                  + " Found:\n" + _existingTestTemplate);
        }
        // TestCard expects five columns. Its key, testCard_id, has notNull false, like Biotope's.
        final HashMap<String, TableInfo.Column> _columnsTestCard = new HashMap<String, TableInfo.Column>(5);
        _columnsTestCard.put("testCard_id", new TableInfo.Column("testCard_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestCard.put("biotope_id", new TableInfo.Column("biotope_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestCard.put("testLabel", new TableInfo.Column("testLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // currentPage and isVisible are NOT NULL INTEGERs, while testLabel is the only nullable
        // column.
        _columnsTestCard.put("currentPage", new TableInfo.Column("currentPage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestCard.put("isVisible", new TableInfo.Column("isVisible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTestCard = new HashSet<TableInfo.ForeignKey>(1);
        // Same delete-cascade link to Biotope as the CREATE statement declares for TestCard.
        _foreignKeysTestCard.add(new TableInfo.ForeignKey("Biotope", "CASCADE", "NO ACTION", Arrays.asList("biotope_id"), Arrays.asList("biotope_id")));
        final HashSet<TableInfo.Index> _indicesTestCard = new HashSet<TableInfo.Index>(1);
        _indicesTestCard.add(new TableInfo.Index("index_TestCard_biotope_id", false, Arrays.asList("biotope_id"), Arrays.asList("ASC")));
        final TableInfo _infoTestCard = new TableInfo("TestCard", _columnsTestCard, _foreignKeysTestCard, _indicesTestCard);
        final TableInfo _existingTestCard = TableInfo.read(db, "TestCard");
        if (!_infoTestCard.equals(_existingTestCard)) {
          return new RoomOpenHelper.ValidationResult(false, "TestCard(com.calbetor.watertesttimer.database.TestCard).\n"
                  + " Expected:\n" + _infoTestCard + "\n"
                  + " Found:\n" + _existingTestCard);
        }
        // Ammonium is the first of the measurement-table checks. test_id is notNull true with key
        // position 1, which matches INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsAmmonium = new HashMap<String, TableInfo.Column>(4);
        _columnsAmmonium.put("test_id", new TableInfo.Column("test_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmmonium.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // date is the only nullable column in these tables, so a reading may be stored without a
        // date.
        _columnsAmmonium.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmmonium.put("biotope_id", new TableInfo.Column("biotope_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAmmonium = new HashSet<TableInfo.ForeignKey>(1);
        // CASCADE on delete from Biotope, the same link every measurement table is expected to
        // carry.
        _foreignKeysAmmonium.add(new TableInfo.ForeignKey("Biotope", "CASCADE", "NO ACTION", Arrays.asList("biotope_id"), Arrays.asList("biotope_id")));
        final HashSet<TableInfo.Index> _indicesAmmonium = new HashSet<TableInfo.Index>(1);
        _indicesAmmonium.add(new TableInfo.Index("index_Ammonium_biotope_id", false, Arrays.asList("biotope_id"), Arrays.asList("ASC")));
        final TableInfo _infoAmmonium = new TableInfo("Ammonium", _columnsAmmonium, _foreignKeysAmmonium, _indicesAmmonium);
        final TableInfo _existingAmmonium = TableInfo.read(db, "Ammonium");
        if (!_infoAmmonium.equals(_existingAmmonium)) {
          return new RoomOpenHelper.ValidationResult(false, "Ammonium(com.calbetor.watertesttimer.database.Ammonium).\n"
                  + " Expected:\n" + _infoAmmonium + "\n"
                  + " Found:\n" + _existingAmmonium);
        }
        // From here through TotalHardness, each block checks the same four columns, one cascading
        // foreign key and one biotope_id index, against its own table.
        final HashMap<String, TableInfo.Column> _columnsCalcium = new HashMap<String, TableInfo.Column>(4);
        _columnsCalcium.put("test_id", new TableInfo.Column("test_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalcium.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalcium.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalcium.put("biotope_id", new TableInfo.Column("biotope_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCalcium = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCalcium.add(new TableInfo.ForeignKey("Biotope", "CASCADE", "NO ACTION", Arrays.asList("biotope_id"), Arrays.asList("biotope_id")));
        final HashSet<TableInfo.Index> _indicesCalcium = new HashSet<TableInfo.Index>(1);
        _indicesCalcium.add(new TableInfo.Index("index_Calcium_biotope_id", false, Arrays.asList("biotope_id"), Arrays.asList("ASC")));
        final TableInfo _infoCalcium = new TableInfo("Calcium", _columnsCalcium, _foreignKeysCalcium, _indicesCalcium);
        final TableInfo _existingCalcium = TableInfo.read(db, "Calcium");
        if (!_infoCalcium.equals(_existingCalcium)) {
          return new RoomOpenHelper.ValidationResult(false, "Calcium(com.calbetor.watertesttimer.database.Calcium).\n"
                  + " Expected:\n" + _infoCalcium + "\n"
                  + " Found:\n" + _existingCalcium);
        }
        final HashMap<String, TableInfo.Column> _columnsCarbonateHardness = new HashMap<String, TableInfo.Column>(4);
        _columnsCarbonateHardness.put("test_id", new TableInfo.Column("test_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarbonateHardness.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarbonateHardness.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarbonateHardness.put("biotope_id", new TableInfo.Column("biotope_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCarbonateHardness = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCarbonateHardness.add(new TableInfo.ForeignKey("Biotope", "CASCADE", "NO ACTION", Arrays.asList("biotope_id"), Arrays.asList("biotope_id")));
        final HashSet<TableInfo.Index> _indicesCarbonateHardness = new HashSet<TableInfo.Index>(1);
        _indicesCarbonateHardness.add(new TableInfo.Index("index_CarbonateHardness_biotope_id", false, Arrays.asList("biotope_id"), Arrays.asList("ASC")));
        final TableInfo _infoCarbonateHardness = new TableInfo("CarbonateHardness", _columnsCarbonateHardness, _foreignKeysCarbonateHardness, _indicesCarbonateHardness);
        final TableInfo _existingCarbonateHardness = TableInfo.read(db, "CarbonateHardness");
        if (!_infoCarbonateHardness.equals(_existingCarbonateHardness)) {
          return new RoomOpenHelper.ValidationResult(false, "CarbonateHardness(com.calbetor.watertesttimer.database.CarbonateHardness).\n"
                  + " Expected:\n" + _infoCarbonateHardness + "\n"
                  + " Found:\n" + _existingCarbonateHardness);
        }
        final HashMap<String, TableInfo.Column> _columnsCarbonDioxide = new HashMap<String, TableInfo.Column>(4);
        _columnsCarbonDioxide.put("test_id", new TableInfo.Column("test_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarbonDioxide.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarbonDioxide.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarbonDioxide.put("biotope_id", new TableInfo.Column("biotope_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCarbonDioxide = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCarbonDioxide.add(new TableInfo.ForeignKey("Biotope", "CASCADE", "NO ACTION", Arrays.asList("biotope_id"), Arrays.asList("biotope_id")));
        final HashSet<TableInfo.Index> _indicesCarbonDioxide = new HashSet<TableInfo.Index>(1);
        _indicesCarbonDioxide.add(new TableInfo.Index("index_CarbonDioxide_biotope_id", false, Arrays.asList("biotope_id"), Arrays.asList("ASC")));
        final TableInfo _infoCarbonDioxide = new TableInfo("CarbonDioxide", _columnsCarbonDioxide, _foreignKeysCarbonDioxide, _indicesCarbonDioxide);
        final TableInfo _existingCarbonDioxide = TableInfo.read(db, "CarbonDioxide");
        if (!_infoCarbonDioxide.equals(_existingCarbonDioxide)) {
          return new RoomOpenHelper.ValidationResult(false, "CarbonDioxide(com.calbetor.watertesttimer.database.CarbonDioxide).\n"
                  + " Expected:\n" + _infoCarbonDioxide + "\n"
                  + " Found:\n" + _existingCarbonDioxide);
        }
        final HashMap<String, TableInfo.Column> _columnsCopper = new HashMap<String, TableInfo.Column>(4);
        _columnsCopper.put("test_id", new TableInfo.Column("test_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCopper.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCopper.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCopper.put("biotope_id", new TableInfo.Column("biotope_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCopper = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCopper.add(new TableInfo.ForeignKey("Biotope", "CASCADE", "NO ACTION", Arrays.asList("biotope_id"), Arrays.asList("biotope_id")));
        final HashSet<TableInfo.Index> _indicesCopper = new HashSet<TableInfo.Index>(1);
        _indicesCopper.add(new TableInfo.Index("index_Copper_biotope_id", false, Arrays.asList("biotope_id"), Arrays.asList("ASC")));
        final TableInfo _infoCopper = new TableInfo("Copper", _columnsCopper, _foreignKeysCopper, _indicesCopper);
        final TableInfo _existingCopper = TableInfo.read(db, "Copper");
        if (!_infoCopper.equals(_existingCopper)) {
          return new RoomOpenHelper.ValidationResult(false, "Copper(com.calbetor.watertesttimer.database.Copper).\n"
                  + " Expected:\n" + _infoCopper + "\n"
                  + " Found:\n" + _existingCopper);
        }
        final HashMap<String, TableInfo.Column> _columnsIron = new HashMap<String, TableInfo.Column>(4);
        _columnsIron.put("test_id", new TableInfo.Column("test_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIron.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIron.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIron.put("biotope_id", new TableInfo.Column("biotope_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIron = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysIron.add(new TableInfo.ForeignKey("Biotope", "CASCADE", "NO ACTION", Arrays.asList("biotope_id"), Arrays.asList("biotope_id")));
        final HashSet<TableInfo.Index> _indicesIron = new HashSet<TableInfo.Index>(1);
        _indicesIron.add(new TableInfo.Index("index_Iron_biotope_id", false, Arrays.asList("biotope_id"), Arrays.asList("ASC")));
        final TableInfo _infoIron = new TableInfo("Iron", _columnsIron, _foreignKeysIron, _indicesIron);
        // Even though the blocks look alike, each reads its own table by name, so a table missing
        // from the file fails here with its own message.
        final TableInfo _existingIron = TableInfo.read(db, "Iron");
        if (!_infoIron.equals(_existingIron)) {
          return new RoomOpenHelper.ValidationResult(false, "Iron(com.calbetor.watertesttimer.database.Iron).\n"
                  + " Expected:\n" + _infoIron + "\n"
                  + " Found:\n" + _existingIron);
        }
        final HashMap<String, TableInfo.Column> _columnsMagnesium = new HashMap<String, TableInfo.Column>(4);
        _columnsMagnesium.put("test_id", new TableInfo.Column("test_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMagnesium.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMagnesium.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMagnesium.put("biotope_id", new TableInfo.Column("biotope_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMagnesium = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysMagnesium.add(new TableInfo.ForeignKey("Biotope", "CASCADE", "NO ACTION", Arrays.asList("biotope_id"), Arrays.asList("biotope_id")));
        final HashSet<TableInfo.Index> _indicesMagnesium = new HashSet<TableInfo.Index>(1);
        _indicesMagnesium.add(new TableInfo.Index("index_Magnesium_biotope_id", false, Arrays.asList("biotope_id"), Arrays.asList("ASC")));
        final TableInfo _infoMagnesium = new TableInfo("Magnesium", _columnsMagnesium, _foreignKeysMagnesium, _indicesMagnesium);
        final TableInfo _existingMagnesium = TableInfo.read(db, "Magnesium");
        if (!_infoMagnesium.equals(_existingMagnesium)) {
          return new RoomOpenHelper.ValidationResult(false, "Magnesium(com.calbetor.watertesttimer.database.Magnesium).\n"
                  + " Expected:\n" + _infoMagnesium + "\n"
                  + " Found:\n" + _existingMagnesium);
        }
        final HashMap<String, TableInfo.Column> _columnsMagnesiumFreshwater = new HashMap<String, TableInfo.Column>(4);
        _columnsMagnesiumFreshwater.put("test_id", new TableInfo.Column("test_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMagnesiumFreshwater.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMagnesiumFreshwater.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMagnesiumFreshwater.put("biotope_id", new TableInfo.Column("biotope_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMagnesiumFreshwater = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysMagnesiumFreshwater.add(new TableInfo.ForeignKey("Biotope", "CASCADE", "NO ACTION", Arrays.asList("biotope_id"), Arrays.asList("biotope_id")));
        final HashSet<TableInfo.Index> _indicesMagnesiumFreshwater = new HashSet<TableInfo.Index>(1);
        _indicesMagnesiumFreshwater.add(new TableInfo.Index("index_MagnesiumFreshwater_biotope_id", false, Arrays.asList("biotope_id"), Arrays.asList("ASC")));
        final TableInfo _infoMagnesiumFreshwater = new TableInfo("MagnesiumFreshwater", _columnsMagnesiumFreshwater, _foreignKeysMagnesiumFreshwater, _indicesMagnesiumFreshwater);
        final TableInfo _existingMagnesiumFreshwater = TableInfo.read(db, "MagnesiumFreshwater");
        if (!_infoMagnesiumFreshwater.equals(_existingMagnesiumFreshwater)) {
          return new RoomOpenHelper.ValidationResult(false, "MagnesiumFreshwater(com.calbetor.watertesttimer.database.MagnesiumFreshwater).\n"
                  + " Expected:\n" + _infoMagnesiumFreshwater + "\n"
                  + " Found:\n" + _existingMagnesiumFreshwater);
        }
        final HashMap<String, TableInfo.Column> _columnsNitrate = new HashMap<String, TableInfo.Column>(4);
        _columnsNitrate.put("test_id", new TableInfo.Column("test_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNitrate.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNitrate.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNitrate.put("biotope_id", new TableInfo.Column("biotope_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNitrate = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysNitrate.add(new TableInfo.ForeignKey("Biotope", "CASCADE", "NO ACTION", Arrays.asList("biotope_id"), Arrays.asList("biotope_id")));
        final HashSet<TableInfo.Index> _indicesNitrate = new HashSet<TableInfo.Index>(1);
        _indicesNitrate.add(new TableInfo.Index("index_Nitrate_biotope_id", false, Arrays.asList("biotope_id"), Arrays.asList("ASC")));
        final TableInfo _infoNitrate = new TableInfo("Nitrate", _columnsNitrate, _foreignKeysNitrate, _indicesNitrate);
        final TableInfo _existingNitrate = TableInfo.read(db, "Nitrate");
        if (!_infoNitrate.equals(_existingNitrate)) {
          return new RoomOpenHelper.ValidationResult(false, "Nitrate(com.calbetor.watertesttimer.database.Nitrate).\n"
                  + " Expected:\n" + _infoNitrate + "\n"
                  + " Found:\n" + _existingNitrate);
        }
        final HashMap<String, TableInfo.Column> _columnsNitrite = new HashMap<String, TableInfo.Column>(4);
        _columnsNitrite.put("test_id", new TableInfo.Column("test_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNitrite.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNitrite.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNitrite.put("biotope_id", new TableInfo.Column("biotope_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNitrite = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysNitrite.add(new TableInfo.ForeignKey("Biotope", "CASCADE", "NO ACTION", Arrays.asList("biotope_id"), Arrays.asList("biotope_id")));
        final HashSet<TableInfo.Index> _indicesNitrite = new HashSet<TableInfo.Index>(1);
        _indicesNitrite.add(new TableInfo.Index("index_Nitrite_biotope_id", false, Arrays.asList("biotope_id"), Arrays.asList("ASC")));
        final TableInfo _infoNitrite = new TableInfo("Nitrite", _columnsNitrite, _foreignKeysNitrite, _indicesNitrite);
        final TableInfo _existingNitrite = TableInfo.read(db, "Nitrite");
        if (!_infoNitrite.equals(_existingNitrite)) {
          return new RoomOpenHelper.ValidationResult(false, "Nitrite(com.calbetor.watertesttimer.database.Nitrite).\n"
                  + " Expected:\n" + _infoNitrite + "\n"
                  + " Found:\n" + _existingNitrite);
        }
        final HashMap<String, TableInfo.Column> _columnsOxygen = new HashMap<String, TableInfo.Column>(4);
        _columnsOxygen.put("test_id", new TableInfo.Column("test_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOxygen.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOxygen.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOxygen.put("biotope_id", new TableInfo.Column("biotope_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOxygen = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysOxygen.add(new TableInfo.ForeignKey("Biotope", "CASCADE", "NO ACTION", Arrays.asList("biotope_id"), Arrays.asList("biotope_id")));
        final HashSet<TableInfo.Index> _indicesOxygen = new HashSet<TableInfo.Index>(1);
        _indicesOxygen.add(new TableInfo.Index("index_Oxygen_biotope_id", false, Arrays.asList("biotope_id"), Arrays.asList("ASC")));
        final TableInfo _infoOxygen = new TableInfo("Oxygen", _columnsOxygen, _foreignKeysOxygen, _indicesOxygen);
        final TableInfo _existingOxygen = TableInfo.read(db, "Oxygen");
        if (!_infoOxygen.equals(_existingOxygen)) {
          return new RoomOpenHelper.ValidationResult(false, "Oxygen(com.calbetor.watertesttimer.database.Oxygen).\n"
                  + " Expected:\n" + _infoOxygen + "\n"
                  + " Found:\n" + _existingOxygen);
        }
        final HashMap<String, TableInfo.Column> _columnsPhFull = new HashMap<String, TableInfo.Column>(4);
        _columnsPhFull.put("test_id", new TableInfo.Column("test_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhFull.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhFull.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhFull.put("biotope_id", new TableInfo.Column("biotope_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhFull = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPhFull.add(new TableInfo.ForeignKey("Biotope", "CASCADE", "NO ACTION", Arrays.asList("biotope_id"), Arrays.asList("biotope_id")));
        final HashSet<TableInfo.Index> _indicesPhFull = new HashSet<TableInfo.Index>(1);
        _indicesPhFull.add(new TableInfo.Index("index_PhFull_biotope_id", false, Arrays.asList("biotope_id"), Arrays.asList("ASC")));
        final TableInfo _infoPhFull = new TableInfo("PhFull", _columnsPhFull, _foreignKeysPhFull, _indicesPhFull);
        final TableInfo _existingPhFull = TableInfo.read(db, "PhFull");
        if (!_infoPhFull.equals(_existingPhFull)) {
          return new RoomOpenHelper.ValidationResult(false, "PhFull(com.calbetor.watertesttimer.database.PhFull).\n"
                  + " Expected:\n" + _infoPhFull + "\n"
                  + " Found:\n" + _existingPhFull);
        }
        final HashMap<String, TableInfo.Column> _columnsPhHigh = new HashMap<String, TableInfo.Column>(4);
        _columnsPhHigh.put("test_id", new TableInfo.Column("test_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhHigh.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhHigh.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhHigh.put("biotope_id", new TableInfo.Column("biotope_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhHigh = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPhHigh.add(new TableInfo.ForeignKey("Biotope", "CASCADE", "NO ACTION", Arrays.asList("biotope_id"), Arrays.asList("biotope_id")));
        final HashSet<TableInfo.Index> _indicesPhHigh = new HashSet<TableInfo.Index>(1);
        _indicesPhHigh.add(new TableInfo.Index("index_PhHigh_biotope_id", false, Arrays.asList("biotope_id"), Arrays.asList("ASC")));
        final TableInfo _infoPhHigh = new TableInfo("PhHigh", _columnsPhHigh, _foreignKeysPhHigh, _indicesPhHigh);
        final TableInfo _existingPhHigh = TableInfo.read(db, "PhHigh");
        if (!_infoPhHigh.equals(_existingPhHigh)) {
          return new RoomOpenHelper.ValidationResult(false, "PhHigh(com.calbetor.watertesttimer.database.PhHigh).\n"
                  + " Expected:\n" + _infoPhHigh + "\n"
                  + " Found:\n" + _existingPhHigh);
        }
        final HashMap<String, TableInfo.Column> _columnsPhLow = new HashMap<String, TableInfo.Column>(4);
        _columnsPhLow.put("test_id", new TableInfo.Column("test_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhLow.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhLow.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhLow.put("biotope_id", new TableInfo.Column("biotope_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhLow = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPhLow.add(new TableInfo.ForeignKey("Biotope", "CASCADE", "NO ACTION", Arrays.asList("biotope_id"), Arrays.asList("biotope_id")));
        final HashSet<TableInfo.Index> _indicesPhLow = new HashSet<TableInfo.Index>(1);
        _indicesPhLow.add(new TableInfo.Index("index_PhLow_biotope_id", false, Arrays.asList("biotope_id"), Arrays.asList("ASC")));
        final TableInfo _infoPhLow = new TableInfo("PhLow", _columnsPhLow, _foreignKeysPhLow, _indicesPhLow);
        final TableInfo _existingPhLow = TableInfo.read(db, "PhLow");
        if (!_infoPhLow.equals(_existingPhLow)) {
          return new RoomOpenHelper.ValidationResult(false, "PhLow(com.calbetor.watertesttimer.database.PhLow).\n"
                  + " Expected:\n" + _infoPhLow + "\n"
                  + " Found:\n" + _existingPhLow);
        }
        // Phosphate's expectations mirror its CREATE statement: test_id and biotope_id both have
        // notNull false, unlike the other measurement tables.
        final HashMap<String, TableInfo.Column> _columnsPhosphate = new HashMap<String, TableInfo.Column>(4);
        _columnsPhosphate.put("test_id", new TableInfo.Column("test_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhosphate.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhosphate.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Nullable biotope_id in Phosphate: making it NOT NULL in the CREATE statement alone,
        // without changing this flag, fails validation.
        _columnsPhosphate.put("biotope_id", new TableInfo.Column("biotope_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhosphate = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPhosphate.add(new TableInfo.ForeignKey("Biotope", "CASCADE", "NO ACTION", Arrays.asList("biotope_id"), Arrays.asList("biotope_id")));
        final HashSet<TableInfo.Index> _indicesPhosphate = new HashSet<TableInfo.Index>(1);
        _indicesPhosphate.add(new TableInfo.Index("index_Phosphate_biotope_id", false, Arrays.asList("biotope_id"), Arrays.asList("ASC")));
        final TableInfo _infoPhosphate = new TableInfo("Phosphate", _columnsPhosphate, _foreignKeysPhosphate, _indicesPhosphate);
        final TableInfo _existingPhosphate = TableInfo.read(db, "Phosphate");
        if (!_infoPhosphate.equals(_existingPhosphate)) {
          return new RoomOpenHelper.ValidationResult(false, "Phosphate(com.calbetor.watertesttimer.database.Phosphate).\n"
                  + " Expected:\n" + _infoPhosphate + "\n"
                  + " Found:\n" + _existingPhosphate);
        }
        // PhosphatePond returns to the common shape, with non-null test_id and biotope_id.
        final HashMap<String, TableInfo.Column> _columnsPhosphatePond = new HashMap<String, TableInfo.Column>(4);
        _columnsPhosphatePond.put("test_id", new TableInfo.Column("test_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhosphatePond.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhosphatePond.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhosphatePond.put("biotope_id", new TableInfo.Column("biotope_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhosphatePond = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPhosphatePond.add(new TableInfo.ForeignKey("Biotope", "CASCADE", "NO ACTION", Arrays.asList("biotope_id"), Arrays.asList("biotope_id")));
        final HashSet<TableInfo.Index> _indicesPhosphatePond = new HashSet<TableInfo.Index>(1);
        _indicesPhosphatePond.add(new TableInfo.Index("index_PhosphatePond_biotope_id", false, Arrays.asList("biotope_id"), Arrays.asList("ASC")));
        final TableInfo _infoPhosphatePond = new TableInfo("PhosphatePond", _columnsPhosphatePond, _foreignKeysPhosphatePond, _indicesPhosphatePond);
        final TableInfo _existingPhosphatePond = TableInfo.read(db, "PhosphatePond");
        if (!_infoPhosphatePond.equals(_existingPhosphatePond)) {
          return new RoomOpenHelper.ValidationResult(false, "PhosphatePond(com.calbetor.watertesttimer.database.PhosphatePond).\n"
                  + " Expected:\n" + _infoPhosphatePond + "\n"
                  + " Found:\n" + _existingPhosphatePond);
        }
        final HashMap<String, TableInfo.Column> _columnsPotassium = new HashMap<String, TableInfo.Column>(4);
        _columnsPotassium.put("test_id", new TableInfo.Column("test_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPotassium.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPotassium.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPotassium.put("biotope_id", new TableInfo.Column("biotope_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPotassium = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPotassium.add(new TableInfo.ForeignKey("Biotope", "CASCADE", "NO ACTION", Arrays.asList("biotope_id"), Arrays.asList("biotope_id")));
        final HashSet<TableInfo.Index> _indicesPotassium = new HashSet<TableInfo.Index>(1);
        _indicesPotassium.add(new TableInfo.Index("index_Potassium_biotope_id", false, Arrays.asList("biotope_id"), Arrays.asList("ASC")));
        final TableInfo _infoPotassium = new TableInfo("Potassium", _columnsPotassium, _foreignKeysPotassium, _indicesPotassium);
        final TableInfo _existingPotassium = TableInfo.read(db, "Potassium");
        if (!_infoPotassium.equals(_existingPotassium)) {
          return new RoomOpenHelper.ValidationResult(false, "Potassium(com.calbetor.watertesttimer.database.Potassium).\n"
                  + " Expected:\n" + _infoPotassium + "\n"
                  + " Found:\n" + _existingPotassium);
        }
        final HashMap<String, TableInfo.Column> _columnsPotassiumMarin = new HashMap<String, TableInfo.Column>(4);
        _columnsPotassiumMarin.put("test_id", new TableInfo.Column("test_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPotassiumMarin.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPotassiumMarin.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPotassiumMarin.put("biotope_id", new TableInfo.Column("biotope_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPotassiumMarin = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPotassiumMarin.add(new TableInfo.ForeignKey("Biotope", "CASCADE", "NO ACTION", Arrays.asList("biotope_id"), Arrays.asList("biotope_id")));
        final HashSet<TableInfo.Index> _indicesPotassiumMarin = new HashSet<TableInfo.Index>(1);
        _indicesPotassiumMarin.add(new TableInfo.Index("index_PotassiumMarin_biotope_id", false, Arrays.asList("biotope_id"), Arrays.asList("ASC")));
        final TableInfo _infoPotassiumMarin = new TableInfo("PotassiumMarin", _columnsPotassiumMarin, _foreignKeysPotassiumMarin, _indicesPotassiumMarin);
        final TableInfo _existingPotassiumMarin = TableInfo.read(db, "PotassiumMarin");
        if (!_infoPotassiumMarin.equals(_existingPotassiumMarin)) {
          return new RoomOpenHelper.ValidationResult(false, "PotassiumMarin(com.calbetor.watertesttimer.database.PotassiumMarin).\n"
                  + " Expected:\n" + _infoPotassiumMarin + "\n"
                  + " Found:\n" + _existingPotassiumMarin);
        }
        final HashMap<String, TableInfo.Column> _columnsSilicate = new HashMap<String, TableInfo.Column>(4);
        _columnsSilicate.put("test_id", new TableInfo.Column("test_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSilicate.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSilicate.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSilicate.put("biotope_id", new TableInfo.Column("biotope_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSilicate = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSilicate.add(new TableInfo.ForeignKey("Biotope", "CASCADE", "NO ACTION", Arrays.asList("biotope_id"), Arrays.asList("biotope_id")));
        final HashSet<TableInfo.Index> _indicesSilicate = new HashSet<TableInfo.Index>(1);
        _indicesSilicate.add(new TableInfo.Index("index_Silicate_biotope_id", false, Arrays.asList("biotope_id"), Arrays.asList("ASC")));
        final TableInfo _infoSilicate = new TableInfo("Silicate", _columnsSilicate, _foreignKeysSilicate, _indicesSilicate);
        final TableInfo _existingSilicate = TableInfo.read(db, "Silicate");
        if (!_infoSilicate.equals(_existingSilicate)) {
          return new RoomOpenHelper.ValidationResult(false, "Silicate(com.calbetor.watertesttimer.database.Silicate).\n"
                  + " Expected:\n" + _infoSilicate + "\n"
                  + " Found:\n" + _existingSilicate);
        }
        // Last table checked; reaching the end means all 24 descriptions matched.
        final HashMap<String, TableInfo.Column> _columnsTotalHardness = new HashMap<String, TableInfo.Column>(4);
        _columnsTotalHardness.put("test_id", new TableInfo.Column("test_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTotalHardness.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTotalHardness.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTotalHardness.put("biotope_id", new TableInfo.Column("biotope_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTotalHardness = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTotalHardness.add(new TableInfo.ForeignKey("Biotope", "CASCADE", "NO ACTION", Arrays.asList("biotope_id"), Arrays.asList("biotope_id")));
        final HashSet<TableInfo.Index> _indicesTotalHardness = new HashSet<TableInfo.Index>(1);
        _indicesTotalHardness.add(new TableInfo.Index("index_TotalHardness_biotope_id", false, Arrays.asList("biotope_id"), Arrays.asList("ASC")));
        final TableInfo _infoTotalHardness = new TableInfo("TotalHardness", _columnsTotalHardness, _foreignKeysTotalHardness, _indicesTotalHardness);
        final TableInfo _existingTotalHardness = TableInfo.read(db, "TotalHardness");
        if (!_infoTotalHardness.equals(_existingTotalHardness)) {
          return new RoomOpenHelper.ValidationResult(false, "TotalHardness(com.calbetor.watertesttimer.database.TotalHardness).\n"
                  + " Expected:\n" + _infoTotalHardness + "\n"
                  + " Found:\n" + _existingTotalHardness);
        }
        // Success carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "88bd9b0cf278e7b2f3da70b536b9d305", "4d6aa7a277a34337e902e5362ba4d8b4");
    // The database file name comes from the builder's configuration. A null name gives an
    // in-memory database, which is lost when it is closed.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so a builder can supply a different SQLite back
    // end without changing this class.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose writes should notify observers of live DAO queries.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because no full-text table maps to a shadow table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the schema has no views.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // All 24 entity tables are listed by their exact names. A table left out here would still be
    // written to, but its observers would never hear about the change.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Biotope","Category","TestTemplate","TestCard","Ammonium","Calcium","CarbonateHardness","CarbonDioxide","Copper","Iron","Magnesium","MagnesiumFreshwater","Nitrate","Nitrite","Oxygen","PhFull","PhHigh","PhLow","Phosphate","PhosphatePond","Potassium","PotassiumMarin","Silicate","TotalHardness");
  }

  // Empties every table while keeping the schema. It must run off the main thread.
  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the deletes, checkpoint and VACUUM below can
    // take long enough to freeze the UI.
    super.assertNotMainThread();
    // The writable database is fetched through the open helper, so the first call here can trigger
    // create, migrate and onOpen.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // API level 21 decides how foreign keys are kept out of the way while tables are emptied.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      // All deletes run in one transaction, so either every table is emptied or, if one delete
      // throws, none is.
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Biotope is emptied first. Its cascades still delete child rows right away; deferring only
      // moves the constraint check to commit. The later DELETEs then clear whatever the cascade
      // did not reach, such as Phosphate rows with a null biotope_id.
      _db.execSQL("DELETE FROM `Biotope`");
      _db.execSQL("DELETE FROM `Category`");
      _db.execSQL("DELETE FROM `TestTemplate`");
      _db.execSQL("DELETE FROM `TestCard`");
      _db.execSQL("DELETE FROM `Ammonium`");
      _db.execSQL("DELETE FROM `Calcium`");
      _db.execSQL("DELETE FROM `CarbonateHardness`");
      _db.execSQL("DELETE FROM `CarbonDioxide`");
      _db.execSQL("DELETE FROM `Copper`");
      _db.execSQL("DELETE FROM `Iron`");
      _db.execSQL("DELETE FROM `Magnesium`");
      _db.execSQL("DELETE FROM `MagnesiumFreshwater`");
      _db.execSQL("DELETE FROM `Nitrate`");
      _db.execSQL("DELETE FROM `Nitrite`");
      _db.execSQL("DELETE FROM `Oxygen`");
      _db.execSQL("DELETE FROM `PhFull`");
      _db.execSQL("DELETE FROM `PhHigh`");
      _db.execSQL("DELETE FROM `PhLow`");
      _db.execSQL("DELETE FROM `Phosphate`");
      _db.execSQL("DELETE FROM `PhosphatePond`");
      _db.execSQL("DELETE FROM `Potassium`");
      _db.execSQL("DELETE FROM `PotassiumMarin`");
      _db.execSQL("DELETE FROM `Silicate`");
      _db.execSQL("DELETE FROM `TotalHardness`");
      // Marks the transaction for commit; if any DELETE above throws, this line is skipped and
      // endTransaction rolls everything back.
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally, so the transaction is always closed, with a commit or a rollback, even
      // when a DELETE fails.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        // Turns constraints back on for older devices, where they were switched off before the
        // transaction.
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller is still inside an outer
      // transaction, the file is simply not compacted this time.
      if (!_db.inTransaction()) {
        // Rebuilds the file so the space freed by the deletes is returned and the file shrinks.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation needs.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keyed by DAO interface; each value is the list of converter classes that implementation
    // declares it needs, so Room can check that every one was supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The lists come from each implementation's static method, so adding a DAO means adding its
    // own entry here.
    _typeConvertersMap.put(BiotopeDao.class, BiotopeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CategoryDao.class, CategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TestTemplateDao.class, TestTemplateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TestCardDao.class, TestCardDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AmmoniumDao.class, AmmoniumDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CalciumDao.class, CalciumDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CarbonateHardnessDao.class, CarbonateHardnessDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CarbonDioxideDao.class, CarbonDioxideDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CopperDao.class, CopperDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(IronDao.class, IronDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MagnesiumDao.class, MagnesiumDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MagnesiumFreshwaterDao.class, MagnesiumFreshwaterDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NitrateDao.class, NitrateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NitriteDao.class, NitriteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OxygenDao.class, OxygenDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PhFullDao.class, PhFullDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PhHighDao.class, PhHighDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PhLowDao.class, PhLowDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PhosphateDao.class, PhosphateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PhosphatePondDao.class, PhosphatePondDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PotassiumDao.class, PotassiumDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PotassiumMarinDao.class, PotassiumMarinDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SilicateDao.class, SilicateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TotalHardnessDao.class, TotalHardnessDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // The set is empty because this database declares no auto-migration specs.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // A new empty set is returned on each call.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // The empty list means no automatic migrations exist. Moving to a new schema version has to be
  // covered by Migration objects supplied on the builder, or by destructive fallback, which runs
  // dropAllTables.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Arrays.asList with no arguments gives a fixed-size empty list, so a caller that tries to add
    // to it gets UnsupportedOperationException.
    return Arrays.asList();
  }

  // Double-checked lazy creation. Later calls return the cached BiotopeDao_Impl without locking,
  // and only the first calls, possibly racing, enter the synchronized block.
  @Override
  public BiotopeDao biotopeDao() {
    // Fast path: the volatile read returns an instance already published by some thread.
    if (_biotopeDao != null) {
      return _biotopeDao;
    } else {
      // The lock is this database object, which all 24 getters share, so building one DAO briefly
      // blocks the first call to any other.
      synchronized(this) {
        // Checked again under the lock, because another thread may have built the DAO between the
        // unlocked read and entering the block.
        if(_biotopeDao == null) {
          // The DAO keeps this database as its back end, so it runs on the connection and
          // transactions handed out by this instance.
          _biotopeDao = new BiotopeDao_Impl(this);
        }
        return _biotopeDao;
      }
    }
  }

  // Returns the single CategoryDao_Impl for this database instance, built on first use; a separate
  // database instance gets its own.
  @Override
  public CategoryDao categoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }

  // Lazily builds the DAO for TestTemplate, whose rows disappear through the cascade when their
  // biotope is deleted.
  @Override
  public TestTemplateDao testTemplateDao() {
    if (_testTemplateDao != null) {
      return _testTemplateDao;
    } else {
      synchronized(this) {
        if(_testTemplateDao == null) {
          _testTemplateDao = new TestTemplateDao_Impl(this);
        }
        return _testTemplateDao;
      }
    }
  }

  // Cached DAO for TestCard. Every caller of this database receives the same object after the
  // first call.
  @Override
  public TestCardDao testCardDao() {
    if (_testCardDao != null) {
      return _testCardDao;
    } else {
      synchronized(this) {
        if(_testCardDao == null) {
          _testCardDao = new TestCardDao_Impl(this);
        }
        return _testCardDao;
      }
    }
  }

  // First of the 20 measurement-table getters, all built on first call; until a getter runs, its
  // field stays null.
  @Override
  public AmmoniumDao ammoniumDao() {
    if (_ammoniumDao != null) {
      return _ammoniumDao;
    } else {
      synchronized(this) {
        if(_ammoniumDao == null) {
          _ammoniumDao = new AmmoniumDao_Impl(this);
        }
        return _ammoniumDao;
      }
    }
  }

  // Calcium's DAO, created once under the shared lock and then read without locking.
  @Override
  public CalciumDao calciumDao() {
    if (_calciumDao != null) {
      return _calciumDao;
    } else {
      synchronized(this) {
        if(_calciumDao == null) {
          _calciumDao = new CalciumDao_Impl(this);
        }
        return _calciumDao;
      }
    }
  }

  // CarbonateHardness DAO, built lazily and reused for the life of this database instance.
  @Override
  public CarbonateHardnessDao carbonateHardnessDao() {
    if (_carbonateHardnessDao != null) {
      return _carbonateHardnessDao;
    } else {
      synchronized(this) {
        if(_carbonateHardnessDao == null) {
          _carbonateHardnessDao = new CarbonateHardnessDao_Impl(this);
        }
        return _carbonateHardnessDao;
      }
    }
  }

  // CarbonDioxide DAO. The double check makes sure that racing first calls still produce a single
  // instance.
  @Override
  public CarbonDioxideDao carbonDioxideDao() {
    if (_carbonDioxideDao != null) {
      return _carbonDioxideDao;
    } else {
      synchronized(this) {
        if(_carbonDioxideDao == null) {
          _carbonDioxideDao = new CarbonDioxideDao_Impl(this);
        }
        return _carbonDioxideDao;
      }
    }
  }

  // Copper DAO, cached in its volatile field after the first call.
  @Override
  public CopperDao copperDao() {
    if (_copperDao != null) {
      return _copperDao;
    } else {
      synchronized(this) {
        if(_copperDao == null) {
          _copperDao = new CopperDao_Impl(this);
        }
        return _copperDao;
      }
    }
  }

  // Iron DAO, created on demand with this database as its back end.
  @Override
  public IronDao ironDao() {
    if (_ironDao != null) {
      return _ironDao;
    } else {
      synchronized(this) {
        if(_ironDao == null) {
          _ironDao = new IronDao_Impl(this);
        }
        return _ironDao;
      }
    }
  }

  // Magnesium DAO; its table is separate from MagnesiumFreshwater, and each has its own DAO.
  @Override
  public MagnesiumDao magnesiumDao() {
    if (_magnesiumDao != null) {
      return _magnesiumDao;
    } else {
      synchronized(this) {
        if(_magnesiumDao == null) {
          _magnesiumDao = new MagnesiumDao_Impl(this);
        }
        return _magnesiumDao;
      }
    }
  }

  // MagnesiumFreshwater DAO, built once and then returned from the fast path.
  @Override
  public MagnesiumFreshwaterDao magnesiumFreshwaterDao() {
    if (_magnesiumFreshwaterDao != null) {
      return _magnesiumFreshwaterDao;
    } else {
      synchronized(this) {
        if(_magnesiumFreshwaterDao == null) {
          _magnesiumFreshwaterDao = new MagnesiumFreshwaterDao_Impl(this);
        }
        return _magnesiumFreshwaterDao;
      }
    }
  }

  // Nitrate DAO, lazily created under the lock shared by all getters.
  @Override
  public NitrateDao nitrateDao() {
    if (_nitrateDao != null) {
      return _nitrateDao;
    } else {
      synchronized(this) {
        if(_nitrateDao == null) {
          _nitrateDao = new NitrateDao_Impl(this);
        }
        return _nitrateDao;
      }
    }
  }

  // Nitrite DAO; its table and the Nitrate table each have their own DAO.
  @Override
  public NitriteDao nitriteDao() {
    if (_nitriteDao != null) {
      return _nitriteDao;
    } else {
      synchronized(this) {
        if(_nitriteDao == null) {
          _nitriteDao = new NitriteDao_Impl(this);
        }
        return _nitriteDao;
      }
    }
  }

  // Oxygen DAO, built on first request and kept for later calls.
  @Override
  public OxygenDao oxygenDao() {
    if (_oxygenDao != null) {
      return _oxygenDao;
    } else {
      synchronized(this) {
        if(_oxygenDao == null) {
          _oxygenDao = new OxygenDao_Impl(this);
        }
        return _oxygenDao;
      }
    }
  }

  // PhFull DAO. PhFull, PhHigh and PhLow are separate tables, each with its own DAO.
  @Override
  public PhFullDao phFullDao() {
    if (_phFullDao != null) {
      return _phFullDao;
    } else {
      synchronized(this) {
        if(_phFullDao == null) {
          _phFullDao = new PhFullDao_Impl(this);
        }
        return _phFullDao;
      }
    }
  }

  // PhHigh DAO, created once per database instance.
  @Override
  public PhHighDao phHighDao() {
    if (_phHighDao != null) {
      return _phHighDao;
    } else {
      synchronized(this) {
        if(_phHighDao == null) {
          _phHighDao = new PhHighDao_Impl(this);
        }
        return _phHighDao;
      }
    }
  }

  // PhLow DAO, using the same lazy, double-checked creation.
  @Override
  public PhLowDao phLowDao() {
    if (_phLowDao != null) {
      return _phLowDao;
    } else {
      synchronized(this) {
        if(_phLowDao == null) {
          _phLowDao = new PhLowDao_Impl(this);
        }
        return _phLowDao;
      }
    }
  }

  // Phosphate DAO. Its table is the one whose test_id and biotope_id columns allow null.
  @Override
  public PhosphateDao phosphateDao() {
    if (_phosphateDao != null) {
      return _phosphateDao;
    } else {
      synchronized(this) {
        if(_phosphateDao == null) {
          _phosphateDao = new PhosphateDao_Impl(this);
        }
        return _phosphateDao;
      }
    }
  }

  // PhosphatePond DAO, whose table keeps non-null keys, unlike Phosphate.
  @Override
  public PhosphatePondDao phosphatePondDao() {
    if (_phosphatePondDao != null) {
      return _phosphatePondDao;
    } else {
      synchronized(this) {
        if(_phosphatePondDao == null) {
          _phosphatePondDao = new PhosphatePondDao_Impl(this);
        }
        return _phosphatePondDao;
      }
    }
  }

  // Potassium DAO, built on first call and cached.
  @Override
  public PotassiumDao potassiumDao() {
    if (_potassiumDao != null) {
      return _potassiumDao;
    } else {
      synchronized(this) {
        if(_potassiumDao == null) {
          _potassiumDao = new PotassiumDao_Impl(this);
        }
        return _potassiumDao;
      }
    }
  }

  // PotassiumMarin DAO, backed by its own table with the common four-column shape.
  @Override
  public PotassiumMarinDao potassiumMarinDao() {
    if (_potassiumMarinDao != null) {
      return _potassiumMarinDao;
    } else {
      synchronized(this) {
        if(_potassiumMarinDao == null) {
          _potassiumMarinDao = new PotassiumMarinDao_Impl(this);
        }
        return _potassiumMarinDao;
      }
    }
  }

  // Silicate DAO, created lazily with this database as its back end.
  @Override
  public SilicateDao silicateDao() {
    if (_silicateDao != null) {
      return _silicateDao;
    } else {
      synchronized(this) {
        if(_silicateDao == null) {
          _silicateDao = new SilicateDao_Impl(this);
        }
        return _silicateDao;
      }
    }
  }

  // TotalHardness DAO, the last getter. A new table needs a matching field and getter like this
  // one, plus entries in every list above.
  @Override
  public TotalHardnessDao totalHardnessDao() {
    if (_totalHardnessDao != null) {
      return _totalHardnessDao;
    } else {
      synchronized(this) {
        if(_totalHardnessDao == null) {
          _totalHardnessDao = new TotalHardnessDao_Impl(this);
        }
        return _totalHardnessDao;
      }
    }
  }
}
