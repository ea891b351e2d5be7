/*
 * Robolectric tests that seed biotopes through the database field from AppTest, start MainActivity
 * and check its water-tests screen: the bottom navigation and stored theme, the biotope list
 * ordered by category with its saved expand state, the template dialog, paging of each test card's
 * ViewPager2, saving readings, deleting a card with the TimerService intent this sends, and reused
 * rows. Each test seeds rows before startApp so that the first layout already shows them. Most
 * clicks are followed by run() so that page scrolls and layout passes finish before the asserts,
 * while the saves of readings are checked right after the click.
 */
package com.calbetor.watertesttimer.ui.watertests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.calbetor.watertesttimer.AppTest;
import com.calbetor.watertesttimer.MainActivity;
import com.calbetor.watertesttimer.R;
import com.calbetor.watertesttimer.database.Ammonium;
import com.calbetor.watertesttimer.database.Biotope;
import com.calbetor.watertesttimer.database.Database;
import com.calbetor.watertesttimer.database.TestTemplate;
import com.calbetor.watertesttimer.ui.timer.TimerService;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** The start and the water tests screen (templates, pages, saved values, removed cards) driven from MainActivity. */
public class WatertestsScreenTest extends AppTest {

    /**
     * The default night mode is static and process-wide. The first test applies "day"
     * (MODE_NIGHT_NO), and without this reset that mode would carry into later tests run in the
     * same JVM.
     */
    @After
    public void resetNightMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
    }

    @Test
    public void startsOnWaterTestsWithFourTabsAndNoBiotopesView() {
        ActivityController<MainActivity> app = startApp();
        MainActivity activity = app.get();

        BottomNavigationView navigation = activity.findViewById(R.id.bottomNavigationView);
        Menu menu = navigation.getMenu();
        // The bottom bar has exactly four entries in this order, and the app opens on the water
        // tests entry.
        assertEquals(4, menu.size());
        assertEquals(R.id.nav_watertests, menu.getItem(0).getItemId());
        assertEquals(R.id.nav_biotopes_nested, menu.getItem(1).getItemId());
        assertEquals(R.id.nav_diagrams, menu.getItem(2).getItemId());
        assertEquals(R.id.nav_settings, menu.getItem(3).getItemId());
        assertEquals(R.id.nav_watertests, navigation.getSelectedItemId());
        assertEquals(R.id.nav_watertests,
                Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
        // timerAdapter is a static on MainActivity, and assertSame checks that the top-bar list
        // uses that shared instance rather than a copy.
        assertSame(MainActivity.timerAdapter,
                ((RecyclerView) activity.findViewById(R.id.recyclerTimerTopbar)).getAdapter());
        // The activity must reach the same Database object that the test seeds through.
        assertSame(database, Database.getDbInstance(activity));
        // No biotope is stored in this test, so the empty-state views are shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.views_no_biotopes).getVisibility());
        // First launch: "system" is written; a stored choice is applied at the next start.
        assertEquals("system", activity.getPreferences(Context.MODE_PRIVATE).getString("dayNightTheme", null));
        // commit() writes synchronously, so the value is stored before the activity is torn down;
        // apply() would write in the background.
        activity.getPreferences(Context.MODE_PRIVATE).edit().putString("dayNightTheme", "day").commit();
        app.pause().stop().destroy();
        startApp();
        // The stored "day" choice maps to MODE_NIGHT_NO on the second start.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void listsBiotopesByCategoryWithTheirCardsAndKeepsExpandState() {
        // Categories 3, 1 and 2 are expected in category order: Tank (1), Reef (2), Pond (3). The
        // category-4 biotope is absent from the asserted titles.
        Biotope pond = shown(3, "Pond", "NO3");
        Biotope tank = shown(1, "Tank", "NH4", "Ca");
        Biotope reef = shown(2, "Reef", "NH4");
        shown(4, "Other", "NH4");
        // shown() stores each biotope expanded, so these three are collapsed again to test the
        // toggle from the collapsed state.
        for (Biotope biotope : Arrays.asList(pond, tank, reef)) {
            database.biotopeDao().updateIsExpanded(biotope.biotopeId, false);
        }
        ActivityController<MainActivity> app = startApp();
        RecyclerView biotopes = app.get().findViewById(R.id.recyclerViewBiotopes);

        assertEquals(View.GONE, app.get().findViewById(R.id.views_no_biotopes).getVisibility());
        assertEquals(Arrays.asList("Tank", "Reef", "Pond"), texts(biotopes, R.id.textViewBiotopeTitle));
        // Index 2 is Pond, the third row in category order.
        View pondRow = biotopes.getChildAt(2);
        assertEquals(View.GONE, pondRow.findViewById(R.id.recyclerViewTests).getVisibility());

        pondRow.findViewById(R.id.biotiope_expandTestsButton).performClick();
        run();
        assertTrue(database.biotopeDao().getByBiotopeId(pond.biotopeId).isExpanded);
        // A full teardown and a fresh start prove that the expanded state comes back from the
        // database and not from the old views.
        app.pause().stop().destroy();
        app = startApp();
        biotopes = app.get().findViewById(R.id.recyclerViewBiotopes);
        pondRow = biotopes.getChildAt(2);
        RecyclerView tests = pondRow.findViewById(R.id.recyclerViewTests);
        assertEquals(View.VISIBLE, tests.getVisibility());
        assertEquals(Arrays.asList("NO3"), texts(tests, R.id.textViewTestAbbreviation));

        pondRow.findViewById(R.id.biotiope_expandTestsButton).performClick();
        run();
        assertFalse(database.biotopeDao().getByBiotopeId(pond.biotopeId).isExpanded);
        // tests is the view fetched before the click, so this checks that the same bound view is
        // hidden again.
        assertEquals(View.GONE, tests.getVisibility());
    }

    @Test
    public void templateDialogTogglesChangeTheCardsShown() {
        Biotope tank = shown(1, "Tank", "NH4", "K");
        // K starts on page 3 so that turning it off can be seen resetting its saved page to 0.
        database.testCardDao().updateCurrentPage(tank.biotopeId, "K", 3);
        MainActivity activity = startApp().get();

        activity.findViewById(R.id.biotiope_addTestsButton).performClick();
        run();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Each template button toggles its test: NO3 goes from off to on and K from on to off; the
        // changes apply only on okayButton.
        dialog.findViewById(R.id.buttonTest_NO3).performClick();
        dialog.findViewById(R.id.buttonTest_K).performClick();
        dialog.findViewById(R.id.okayButton).performClick();
        run();

        TestTemplate template = database.testTemplateDao().loadAllByBiotopeId(tank.biotopeId).get(0);
        assertTrue(template.isNitrateActive);
        assertFalse(template.isPotassiumActive);
        assertTrue(database.testCardDao().getByAbbrevation(tank.biotopeId, "NO3").isVisible);
        assertFalse(database.testCardDao().getByAbbrevation(tank.biotopeId, "K").isVisible);
        assertEquals(0, database.testCardDao().getByAbbrevation(tank.biotopeId, "K").currentPage);
        assertFalse(dialog.isShowing());
        // Only NH4 and NO3 remain, in that order.
        assertEquals(Arrays.asList("NH4", "NO3"), texts(activity.findViewById(R.id.recyclerViewTests), R.id.textViewTestAbbreviation));
    }

    @Test
    public void pagingSavesThePageAndTheButtonsWrap() {
        Biotope tank = shown(1, "Tank", "NH4");
        ActivityController<MainActivity> app = startApp();
        View card = firstCard(app.get());
        ViewPager2 pager = card.findViewById(R.id.viewPager);

        // Left from page 0 wraps to page 6, the last page, so a card has seven pages (0 to 6), and
        // the new page is saved at once.
        card.findViewById(R.id.buttonLeft).performClick();
        run();
        assertEquals(6, pager.getCurrentItem());
        assertEquals(6, database.testCardDao().getByAbbrevation(tank.biotopeId, "NH4").currentPage);
        // Right from the last page wraps back to 0.
        card.findViewById(R.id.buttonRight).performClick();
        run();
        assertEquals(0, pager.getCurrentItem());
        card.findViewById(R.id.buttonRight).performClick();
        run();
        assertEquals(1, database.testCardDao().getByAbbrevation(tank.biotopeId, "NH4").currentPage);
        // Page 1 shows the page_1 text.
        assertEquals(getString(R.string.page_1), ((TextView) pager.findViewById(R.id.textViewPage)).getText().toString());
        // The instruction page's animation (a placeholder) parses; the composition loads off the main thread.
        LottieAnimationView animation = pager.findViewById(R.id.lottieAnimationView);
        // Up to 50 idle steps of one simulated second each. The bound makes a load that never
        // finishes fail at assertNotNull instead of hanging the test.
        for (int i = 0; i < 50 && animation.getComposition() == null; i++) {
            run();
        }
        assertNotNull(animation.getComposition());

        app.pause().stop().destroy();
        // After a restart the pager opens on the saved page 1.
        assertEquals(1, ((ViewPager2) firstCard(startApp().get()).findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void resultPagesStorePickedAndTypedReadings() {
        Biotope reef = shown(2, "Reef", "NH4", "Ca", "K");
        RecyclerView tests = startApp().get().findViewById(R.id.recyclerViewTests);

        // The overview is page 0, so lastPage() wraps to the result page, page 6.
        ViewPager2 nh4 = lastPage(tests.getChildAt(0));
        ((NumberPicker) nh4.findViewById(R.id.number_picker)).setValue(3);
        nh4.findViewById(R.id.buttonSave).performClick();
        List<Ammonium> ammonium = database.ammoniumDao().loadAllByBiotopeId(reef.biotopeId);
        assertEquals(1, ammonium.size());
        assertEquals(3, ammonium.get(0).value);
        assertTrue(isToday(ammonium.get(0).date));
        // A save also stamps today as the biotope's last measurement date.
        assertTrue(isToday(database.biotopeDao().getByBiotopeId(reef.biotopeId).lastMeasurementDate));

        ViewPager2 ca = lastPage(tests.getChildAt(1));
        ca.findViewById(R.id.buttonSave).performClick();
        // Saving with an empty field shows a toast and stores nothing.
        assertEquals(getString(R.string.edittext_value_empty), ShadowToast.getTextOfLatestToast());
        // The field takes digits only; more than an int holds gets the same toast.
        ((EditText) ca.findViewById(R.id.edit_text)).setText("99999999999");
        ca.findViewById(R.id.buttonSave).performClick();
        // The second toast of this test; the oversized number is rejected like the empty field.
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(database.calciumDao().loadAllByBiotopeId(reef.biotopeId).isEmpty());
        ((EditText) ca.findViewById(R.id.edit_text)).setText("420");
        ca.findViewById(R.id.buttonSave).performClick();
        // Only the valid "420" reaches the calcium table, as its single row.
        assertEquals(420, database.calciumDao().loadAllByBiotopeId(reef.biotopeId).get(0).value);

        // Marine potassium is typed (an empty field gets the toast) and kept where its readers look for it.
        ViewPager2 k = lastPage(tests.getChildAt(2));
        k.findViewById(R.id.buttonSave).performClick();
        // The third toast of the test counts the empty potassium field.
        assertEquals(3, ShadowToast.shownToastCount());
        assertTrue(database.potassiumMarinDao().loadAllByBiotopeId(reef.biotopeId).isEmpty());
        ((EditText) k.findViewById(R.id.edit_text)).setText("380");
        k.findViewById(R.id.buttonSave).performClick();
        assertEquals(380, database.potassiumMarinDao().loadAllByBiotopeId(reef.biotopeId).get(0).value);
        // The Reef reading goes only to the marine potassium table, never to the plain one.
        assertTrue(database.potassiumDao().loadAllByBiotopeId(reef.biotopeId).isEmpty());
    }

    @Test
    public void deleteHidesTheCardAndStopsItsTimers() {
        Biotope tank = shown(1, "Tank", "NH4", "NO3");
        MainActivity activity = startApp().get();
        View card = firstCard(activity);
        // Moving the card to page 1 lets the test see that deleting resets the saved page to 0.
        card.findViewById(R.id.buttonRight).performClick();
        run();
        // Each getNextStartedService() call takes one intent off the recorded queue. Emptying it
        // here makes the next call return the intent sent by the delete.
        while (shadowOf(activity.getApplication()).getNextStartedService() != null) {
            // drop the services MainActivity started
        }

        card.findViewById(R.id.buttonDelete).performClick();
        run();

        // Deleting clears the template's ammonium flag as well as hiding the card.
        assertFalse(database.testTemplateDao().loadAllByBiotopeId(tank.biotopeId).get(0).isAmmoniumActive);
        assertFalse(database.testCardDao().getByAbbrevation(tank.biotopeId, "NH4").isVisible);
        assertEquals(0, database.testCardDao().getByAbbrevation(tank.biotopeId, "NH4").currentPage);
        Intent stop = shadowOf(activity.getApplication()).getNextStartedService();
        assertNotNull(stop);
        assertEquals(TimerService.class.getName(), stop.getComponent().getClassName());
        // The stop intent names the timer by action, test abbreviation and biotope id.
        assertEquals("STOP_BY_ID_TEST", stop.getStringExtra("TIMER_ACTION"));
        assertEquals("NH4", stop.getStringExtra("ABBREVATION"));
        assertEquals((int) tank.biotopeId, stop.getIntExtra("BIOTOPE_ID", -1));
        // The NO3 card of the same biotope stays.
        assertEquals(Arrays.asList("NO3"), texts(activity.findViewById(R.id.recyclerViewTests), R.id.textViewTestAbbreviation));
    }

    @Test
    public void rowsReusedWhileScrollingShowTheirOwnBiotope() {
        // Eight collapsed Tank rows in category 1 fill the list, so the expanded "Last" row is
        // only laid out after scrolling and gets a holder that an earlier row gave up.
        for (int i = 0; i < 8; i++) {
            database.biotopeDao().updateIsExpanded(storeBiotope(1, "Tank " + i, "NH4").biotopeId, false);
        }
        shown(1, "Last", "NH4");
        RecyclerView biotopes = startApp().get().findViewById(R.id.recyclerViewBiotopes);
        for (int i = 0; i < 10; i++) {
            // Ten steps of 200 px, 2000 px in all, each followed by idle() so the reused rows are
            // bound before the next step.
            biotopes.scrollBy(0, 200);
            idle();
        }

        // The last row is bound into a holder that a collapsed biotope had left.
        View last = biotopes.getChildAt(biotopes.getChildCount() - 1);
        assertEquals("Last", ((TextView) last.findViewById(R.id.textViewBiotopeTitle)).getText().toString());
        RecyclerView tests = last.findViewById(R.id.recyclerViewTests);
        assertEquals(View.VISIBLE, tests.getVisibility());
        // Full alpha and VISIBLE show that the collapsed look of the holder's earlier biotope was
        // not carried over.
        assertEquals(1f, tests.getAlpha(), 0f);
        assertEquals(Arrays.asList("NH4"), texts(tests, R.id.textViewTestAbbreviation));
    }

    @Test
    public void aPageThePagerRebuiltStillStartsItsTimer() {
        Biotope tank = shown(1, "Tank", "NH4");
        // Starting on page 5 means five lefts reach page 0 and five rights come back to page 5.
        database.testCardDao().updateCurrentPage(tank.biotopeId, "NH4", 5);
        MainActivity activity = startApp().get();
        View card = firstCard(activity);
        for (int i = 0; i < 5; i++) {
            card.findViewById(R.id.buttonLeft).performClick();
            run();
        }
        for (int i = 0; i < 5; i++) {
            card.findViewById(R.id.buttonRight).performClick();
            run();
        }
        // Drops the intents recorded while paging, so the next one comes from the click below.
        while (shadowOf(activity.getApplication()).getNextStartedService() != null) {
            // drop the status requests
        }

        // Paging to the overview and back made the pager drop and ask again for the timer page.
        ((ViewPager2) card.findViewById(R.id.viewPager)).findViewById(R.id.linearLayout).performClick();
        run();
        // The first intent after the drain is START for this card's test.
        Intent start = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals("START", start.getStringExtra("TIMER_ACTION"));
        assertEquals("NH4", start.getStringExtra("ABBREVATION"));
    }

    /** A stored biotope, expanded, showing the labels. */
    private Biotope shown(int categoryId, String name, String... labels) {
        // storeBiotope comes from AppTest; setting isExpanded and writing the whole row back makes
        // the biotope open with its cards shown.
        Biotope biotope = storeBiotope(categoryId, name, labels);
        biotope.isExpanded = true;
        database.biotopeDao().updateBiotope(biotope);
        return biotope;
    }

    private static View firstCard(MainActivity activity) {
        // findViewById returns the first match in the view tree, so this is the first card of the
        // first expanded biotope's test list.
        return ((RecyclerView) activity.findViewById(R.id.recyclerViewTests)).getChildAt(0);
    }

    /** Pages left from the overview, which wraps to the result page. */
    private static ViewPager2 lastPage(View card) {
        // This assumes the card is on page 0; from any other page one left step would not land on
        // the result page.
        card.findViewById(R.id.buttonLeft).performClick();
        run();
        return card.findViewById(R.id.viewPager);
    }

    private static List<String> texts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        // Only the children laid out on screen are read, not every adapter item, so the lists
        // compared in the tests are the visible rows.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    private static boolean isToday(java.util.Date date) {
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar now = Calendar.getInstance();
        // Year and day of year are compared in the default time zone, so the check holds for any
        // time of the same calendar day.
        return then.get(Calendar.YEAR) == now.get(Calendar.YEAR) && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }

    private String getString(int id) {
        return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
    }

    /** Lets animations, page scrolls and layout passes run. */
    private static void run() {
        // idleFor advances the looper's clock by one second and runs every task due within it,
        // including delayed ones such as page scroll animations.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
