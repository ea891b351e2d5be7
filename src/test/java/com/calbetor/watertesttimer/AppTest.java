/*
 * Gives each app test a fresh host. Before each test it registers Picasso's provider and picks up
 * the application's database. After each test it empties the tables and destroys every activity
 * that startApp launched. Tests build their data with storeBiotope, then call startApp, and call
 * idle to let the main looper settle before they check a screen.
 */
package com.calbetor.watertesttimer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;

import com.calbetor.watertesttimer.database.Biotope;
import com.calbetor.watertesttimer.database.Database;
import com.calbetor.watertesttimer.database.TestCard;
import com.calbetor.watertesttimer.database.TestTemplate;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Base of the tests that run the app: the host's part (Picasso's provider), MainActivity started
 * as the launcher starts it, and an empty database for each test (the Database instance is static
 * and outlives a test).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Holds one label for each card that storeBiotope creates, 19 in all. The labels passed to
     * storeBiotope must match these strings exactly to turn on a template flag or a card.
     */
    protected static final String[] TEST_LABELS = {"NH4", "Ca", "KH", "CO2", "Cu", "Fe", "Mg", "Mg Fresh", "NO3",
            "NO2", "O2", "pH 3-10", "pH 7,4-9", "pH 6-7,6", "PO4", "PO4 Pond", "K", "SiO2", "GH"};

    protected Database database;

    /**
     * Holds every controller that startApp returned, so that closeApps can destroy each one still
     * alive.
     */
    private final List<ActivityController<MainActivity>> started = new ArrayList<>();

    @Before
    public void startHost() {
        // Robolectric merges no library manifests, so Picasso's provider is set up by hand before
        // any screen can load an image.
        Robolectric.setupContentProvider(PicassoProvider.class);
        database = ((WaterTestTimerApplication) RuntimeEnvironment.getApplication()).getDatabase();
    }

    @After
    public void emptyDatabase() {
        // Removes every row but keeps the schema, because the same database instance serves the
        // next test.
        database.clearAllTables();
    }

    /**
     * Ends the apps the test started and resets the night mode: AppCompatDelegate keeps both
     * statically, and a later night mode change would recreate a leftover activity.
     */
    @After
    public void closeApps() {
        for (ActivityController<MainActivity> app : started) {
            if (!app.get().isDestroyed()) {
                app.destroy();
            }
        }
        started.clear();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
    }

    protected ActivityController<MainActivity> startApp() {
        // setup() runs create, start, post-create, resume and visible, as a real launch would.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(controller);
        // Runs the main-thread work the launch posted, so the first screen is complete before the
        // test inspects it.
        idle();
        return controller;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Stores a biotope as the app does (no image: ""), with its 19 cards and a template, those named
     * in visible shown.
     */
    protected Biotope storeBiotope(int categoryId, String name, String... visible) {
        Biotope biotope = new Biotope();
        biotope.categoryId = categoryId;
        biotope.name = name;
        biotope.imageUri = "";
        database.biotopeDao().insertAll(biotope);
        // Room's insert does not write the generated id back into the object, so the row is read
        // back to get biotopeId.
        biotope = database.biotopeDao().getLastBiotope();
        TestTemplate template = new TestTemplate();
        template.biotopeId = biotope.biotopeId;
        List<String> shown = Arrays.asList(visible);
        template.isAmmoniumActive = shown.contains("NH4");
        template.isCalciumActive = shown.contains("Ca");
        template.isCarbonateHardnessActive = shown.contains("KH");
        template.isCarbonDioxideActive = shown.contains("CO2");
        template.isCopperActive = shown.contains("Cu");
        template.isIronActive = shown.contains("Fe");
        template.isMagnesiumActive = shown.contains("Mg");
        template.isMagnesiumFreshwaterActive = shown.contains("Mg Fresh");
        template.isNitrateActive = shown.contains("NO3");
        template.isNitriteActive = shown.contains("NO2");
        template.isOxygenActive = shown.contains("O2");
        template.isPhFullActive = shown.contains("pH 3-10");
        template.isPhHighActive = shown.contains("pH 7,4-9");
        template.isPhLowActive = shown.contains("pH 6-7,6");
        template.isPhosphateActive = shown.contains("PO4");
        template.isPhosphatePondActive = shown.contains("PO4 Pond");
        template.isPotassiumActive = shown.contains("K");
        template.isSilicateActive = shown.contains("SiO2");
        template.isTotalHardnessActive = shown.contains("GH");
        database.testTemplateDao().insertAll(template);
        for (String label : TEST_LABELS) {
            TestCard card = new TestCard(biotope.biotopeId, label);
            // Each card starts on page 0, and it is visible only if its label was passed in
            // visible.
            card.isVisible = shown.contains(label);
            database.testCardDao().insertAll(card);
        }
        return biotope;
    }
}
