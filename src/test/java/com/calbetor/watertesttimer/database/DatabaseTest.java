/*
 * Runs the application's own database under Robolectric and checks that rows written through one
 * DAO read back through the others. Each test calls insertBiotope, which returns the biotope's
 * generated id. It then keys templates, cards or readings to that id and reads them back by the
 * same id. The shared database field is fetched from the application before every test and emptied
 * after it, so no test sees another's rows.
 */
package com.calbetor.watertesttimer.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calbetor.watertesttimer.WaterTestTimerApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.List;

/** The database layer as the application creates it. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    /**
     * Set in setUp before each test; it is the instance the application holds, not one built for
     * the test.
     */
    private Database database;

    @Before
    public void setUp() {
        database = ((WaterTestTimerApplication) RuntimeEnvironment.getApplication()).getDatabase();
    }

    @After
    public void tearDown() {
        // Empties every table after each test, because all tests share the application's database
        // instance and would otherwise see each other's biotopes and readings.
        database.clearAllTables();
    }

    /**
     * Reads the new id back through getLastBiotope, so it relies on no other biotope being
     * inserted between the two calls. It is package-private and static so that other tests in this
     * package can seed a biotope the same way.
     */
    static int insertBiotope(Database database, int categoryId, String name) {
        Biotope biotope = new Biotope();
        biotope.categoryId = categoryId;
        biotope.name = name;
        database.biotopeDao().insertAll(biotope);
        return database.biotopeDao().getLastBiotope().biotopeId;
    }

    @Test
    public void biotopeWithTemplateAndCardsReadsBack() {
        int biotopeId = insertBiotope(database, 1, "Tank");
        TestTemplate template = new TestTemplate();
        template.biotopeId = biotopeId;
        template.isNitrateActive = true;
        database.testTemplateDao().insertAll(template);
        // Nineteen labels, the count asserted further down; each becomes one TestCard tied to the
        // biotope id.
        for (String label : new String[]{"NH4", "Ca", "KH", "CO2", "Cu", "Fe", "Mg", "Mg Fresh", "NO3", "NO2",
                "O2", "pH 3-10", "pH 7,4-9", "pH 6-7,6", "PO4", "PO4 Pond", "K", "SiO2", "GH"}) {
            database.testCardDao().insertAll(new TestCard(biotopeId, label));
        }
        Date now = new Date();
        // The date is compared below through convertDateToString rather than equals, so only what
        // that string form keeps has to survive storage.
        database.biotopeDao().updateLastMeasurementDate(biotopeId, now);
        database.biotopeDao().updateIsExpanded(biotopeId, true);

        Biotope stored = database.biotopeDao().findByName("Tank");
        assertTrue(stored.isExpanded);
        assertEquals(DateConverter.convertDateToString(now), DateConverter.convertDateToString(stored.lastMeasurementDate));
        assertTrue(database.testTemplateDao().loadAllByBiotopeId(biotopeId).get(0).isNitrateActive);
        assertEquals(19, database.testCardDao().loadAllByBiotopeId(biotopeId).size());
        // updateCurrentPage and getByAbbrevation both select by biotope id plus label; here the
        // "Mg Fresh" card is set to page 3 and read back.
        database.testCardDao().updateCurrentPage(biotopeId, "Mg Fresh", 3);
        assertEquals(3, database.testCardDao().getByAbbrevation(biotopeId, "Mg Fresh").currentPage);
    }

    @Test
    public void readingsGiveLastValueAndDateOrder() {
        int biotopeId = insertBiotope(database, 1, "Tank");
        // A picker test stores the index, a typed test the amount; the later date is inserted first.
        Nitrate later = new Nitrate();
        later.biotopeId = biotopeId;
        later.value = 4;
        later.date = DateConverter.convertStringToDate("3-2-2024");
        Nitrate earlier = new Nitrate();
        earlier.biotopeId = biotopeId;
        earlier.value = 2;
        earlier.date = DateConverter.convertStringToDate("28-1-2024");
        // Inserted newest first, yet loadAllByBiotopeId is expected to return nitrate 2
        // (28-1-2024) before 4 (3-2-2024), so the list order follows the dates and not the
        // insertion.
        database.nitrateDao().insertAll(later, earlier);
        TotalHardness ghLater = new TotalHardness();
        ghLater.biotopeId = biotopeId;
        ghLater.value = 5;
        ghLater.date = later.date;
        TotalHardness ghEarlier = new TotalHardness();
        ghEarlier.biotopeId = biotopeId;
        ghEarlier.value = 3;
        ghEarlier.date = earlier.date;
        database.totalHardnessDao().insertAll(ghLater, ghEarlier);
        Calcium calcium = new Calcium();
        calcium.biotopeId = biotopeId;
        calcium.value = 420;
        calcium.date = new Date();
        // Calcium stores the typed amount itself, 420, which getLastValue must hand back
        // unchanged.
        database.calciumDao().insertAll(calcium);

        List<Nitrate> nitrates = database.nitrateDao().loadAllByBiotopeId(biotopeId);
        assertEquals(2, nitrates.get(0).value);
        assertEquals(4, nitrates.get(1).value);
        List<TotalHardness> gh = database.totalHardnessDao().loadAllByBiotopeId(biotopeId);
        assertEquals(3, gh.get(0).value);
        assertEquals(5, gh.get(1).value);
        assertEquals(Integer.valueOf(5), database.totalHardnessDao().getLastValue(biotopeId));
        assertEquals(Integer.valueOf(2), database.nitrateDao().getLastValue(biotopeId));
        assertEquals(Integer.valueOf(420), database.calciumDao().getLastValue(biotopeId));
        // A DAO with no row for the biotope gives null rather than 0, so callers must treat a
        // missing reading separately.
        assertNull(database.ironDao().getLastValue(biotopeId));

        // Deletes by the generated testId of the first loaded row rather than by a fixed id,
        // leaving one nitrate row.
        database.nitrateDao().deleteByTestId(nitrates.get(0).testId);
        assertEquals(1, database.nitrateDao().loadAllByBiotopeId(biotopeId).size());
    }

    @Test
    public void deletingBiotopeCascades() {
        int biotopeId = insertBiotope(database, 2, "Reef");
        // A second biotope in the same category, so the checks can show that the delete is limited
        // to one biotope id.
        int otherId = insertBiotope(database, 2, "Other");
        TestTemplate template = new TestTemplate();
        template.biotopeId = biotopeId;
        database.testTemplateDao().insertAll(template);
        database.testCardDao().insertAll(new TestCard(biotopeId, "K"), new TestCard(otherId, "K"));
        PotassiumMarin potassium = new PotassiumMarin();
        potassium.biotopeId = biotopeId;
        potassium.value = 380;
        database.potassiumMarinDao().insertAll(potassium);

        // Only the biotope row is deleted here; the template, card and potassium rows checked
        // below must vanish with it through the database's own cascade.
        database.biotopeDao().delete(database.biotopeDao().getByBiotopeId(biotopeId));

        assertTrue(database.testTemplateDao().loadAllByBiotopeId(biotopeId).isEmpty());
        assertTrue(database.testCardDao().loadAllByBiotopeId(biotopeId).isEmpty());
        assertTrue(database.potassiumMarinDao().loadAllByBiotopeId(biotopeId).isEmpty());
        // The other biotope's K card survives, so the cascade reaches only rows of the deleted id.
        assertEquals(1, database.testCardDao().loadAllByBiotopeId(otherId).size());
    }
}
