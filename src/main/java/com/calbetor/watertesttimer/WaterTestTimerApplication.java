/*
 * Creates the app's Database through Database.getDbInstance when the process starts and keeps it
 * in a field, so other components can fetch it from the Application via getDatabase.
 */
package com.calbetor.watertesttimer;

import androidx.multidex.MultiDexApplication;

import com.calbetor.watertesttimer.database.Database;

public class WaterTestTimerApplication extends MultiDexApplication {

    Database database;

    @Override
    public void onCreate() {
        super.onCreate();
        database = Database.getDbInstance(this);
    }

    public Database getDatabase() {
        return database;
    }
}
