/*
 * Wraps one named SharedPreferences file that holds the currently selected biotope's name and id.
 * A single Editor is created in the constructor and reused by both setters; each change is written
 * with apply(), and passing null removes the key so the matching getter falls back to its default.
 */
package com.calbetor.watertesttimer;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {
    //  Shared Preferences
    SharedPreferences sharedPreferences;

    //    Editor for Shared preferences
    SharedPreferences.Editor editor;

    //    Context
    Context context;

    //    Shared pref mode
    int PRIVATE_MODE = Context.MODE_PRIVATE;

    private static final String SHARED_PREFERENCES_NAME = "sharedPreferences";

    public PrefManager(Context context) {
        this.context = context;
        sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
    }

    public String getCurrentBiotopeName() {
        return sharedPreferences.getString("currentBiotopeName", "");
    }

    public void setCurrentBiotopeName(String biotopeName) {
        if (biotopeName != null){
            editor.putString("currentBiotopeName", biotopeName).apply();
        } else {
            editor.remove("currentBiotopeName").apply();
        }
    }

    /**
     * Returns 0 when no id is stored, including after setCurrentBiotopeId(null).
     */
    public int getCurrentBiotopeId() {
        return sharedPreferences.getInt("currentBiotopeId", 0);
    }

    public void setCurrentBiotopeId(Integer biotopeId) {
        if (biotopeId != null){
            editor.putInt("currentBiotopeId", biotopeId).apply();
        } else {
            editor.remove("currentBiotopeId").apply();
        }
    }
}
