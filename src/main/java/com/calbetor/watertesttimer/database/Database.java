/*
 * Declares the Room database over all entity tables at schema version 1, with DateConverter
 * storing each Date column as yyyyMMdd text. getDbInstance builds one shared instance on first use
 * and returns it afterwards. Callers then take each table's DAO from the abstract accessors, whose
 * bodies Room generates at build time.
 */
package com.calbetor.watertesttimer.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

/**
 * The app's Room database: biotopes, their test templates and cards, and one table of readings
 * per water test.
 */
@androidx.room.Database(entities = {
        Biotope.class,
        Category.class,
        TestTemplate.class,
        TestCard.class,
        Ammonium.class,
        Calcium.class,
        CarbonateHardness.class,
        CarbonDioxide.class,
        Copper.class,
        Iron.class,
        Magnesium.class,
        MagnesiumFreshwater.class,
        Nitrate.class,
        Nitrite.class,
        Oxygen.class,
        PhFull.class,
        PhHigh.class,
        PhLow.class,
        Phosphate.class,
        PhosphatePond.class,
        Potassium.class,
        PotassiumMarin.class,
        Silicate.class,
        TotalHardness.class
}, version = 1, exportSchema = false)
@TypeConverters(DateConverter.class)
public abstract class Database extends RoomDatabase {

    // File name of the database on the device; changing it opens a different file, so readings
    // saved earlier would no longer be seen.
    private static final String DATABASE_NAME = "watertesttimer_database";

    // volatile so a thread that reads a non-null instance outside the lock also sees it fully
    // built.
    private static volatile Database instance;

    /**
     * One instance for the whole process. Every caller queries on the main thread, so main-thread
     * queries are allowed.
     */
    public static Database getDbInstance(Context context) {
        // The first check skips the lock once the instance exists, so later calls cost only one
        // read.
        if (instance == null) {
            synchronized (Database.class) {
                // The second check, inside the lock, stops two threads that both saw null from
                // each building a database.
                if (instance == null) {
                    // The application context keeps the long-lived database from holding on to an
                    // Activity or other short-lived context passed in.
                    instance = Room.databaseBuilder(context.getApplicationContext(), Database.class, DATABASE_NAME)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    // Each accessor gives a DAO that runs its queries against this one instance.
    public abstract BiotopeDao biotopeDao();

    public abstract CategoryDao categoryDao();

    public abstract TestTemplateDao testTemplateDao();

    public abstract TestCardDao testCardDao();

    public abstract AmmoniumDao ammoniumDao();

    public abstract CalciumDao calciumDao();

    public abstract CarbonateHardnessDao carbonateHardnessDao();

    public abstract CarbonDioxideDao carbonDioxideDao();

    public abstract CopperDao copperDao();

    public abstract IronDao ironDao();

    public abstract MagnesiumDao magnesiumDao();

    public abstract MagnesiumFreshwaterDao magnesiumFreshwaterDao();

    public abstract NitrateDao nitrateDao();

    public abstract NitriteDao nitriteDao();

    public abstract OxygenDao oxygenDao();

    public abstract PhFullDao phFullDao();

    public abstract PhHighDao phHighDao();

    public abstract PhLowDao phLowDao();

    public abstract PhosphateDao phosphateDao();

    public abstract PhosphatePondDao phosphatePondDao();

    public abstract PotassiumDao potassiumDao();

    public abstract PotassiumMarinDao potassiumMarinDao();

    public abstract SilicateDao silicateDao();

    public abstract TotalHardnessDao totalHardnessDao();
}
