/*
 * Drives the diagrams tab under Robolectric and checks the chart, the list rows and the database.
 * The tests choose a biotope and test through the dropdowns, add readings through the + button and
 * date dialog, and swipe rows away with undo. Readings are stored raw as picker indexes and shown
 * converted, for example NO2 index 1 as 0.025 mg/l. The helpers read the screen back as plain
 * values: rows as value, unit and date text, chartValues as y values in x order, and notifiedRows
 * as a running row count.
 */
package com.calbetor.watertesttimer.ui.diagrams;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetor.watertesttimer.AppTest;
import com.calbetor.watertesttimer.R;
import com.calbetor.watertesttimer.database.Biotope;
import com.calbetor.watertesttimer.database.MagnesiumFreshwater;
import com.calbetor.watertesttimer.database.Nitrate;
import com.calbetor.watertesttimer.database.Nitrite;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.shawnlin.numberpicker.NumberPicker;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** The diagrams tab: chart and list of a test's readings, adding and deleting one. */
@Config(qualifiers = "w411dp-h1200dp")
public class DiagramsTest extends AppTest {

    private Activity activity;

    @Test
    public void choosingBiotopeAndTestShowsConvertedReadings() {
        // A second biotope, so Tank is not the only choice in the dropdown.
        storeBiotopeAsDialogDoes(2, "Reef");
        Biotope tank = storeBiotopeAsDialogDoes(1, "Tank");
        // Inserted out of date order; the chart must list them by date: index 1 (10-01), 6
        // (01-02), 3 (05-03).
        storeNitrite(tank, 3, date(2024, 3, 5));
        storeNitrite(tank, 1, date(2024, 1, 10));
        storeNitrite(tank, 6, date(2024, 2, 1));
        storeMagnesiumFreshwater(tank, 4, date(2024, 2, 1));
        storeMagnesiumFreshwater(tank, 2, date(2024, 1, 10));
        openDiagrams();

        choose(R.id.autoCompleteTextView_aquarium, "Tank");
        // The biotope's last test (NO2) is shown: picker indexes 1, 6, 3 are 0.025, 0.5, 0.1 mg/l
        assertEquals(Arrays.asList(0.025f, 0.5f, 0.1f), chartValues());
        // Each point's x label is its date as day-month.
        assertEquals(Arrays.asList("10-01", "01-02", "05-03"), xLabels(3));
        // The list runs newest first while the chart runs oldest first.
        assertEquals(Arrays.asList("0.1 mg/l 05-03-2024", "0.5 mg/l 01-02-2024", "0.025 mg/l 10-01-2024"), rows());

        choose(R.id.autoCompleteTextView_tests, "Mg");
        // Mg indexes 2 and 4 convert to 10 and 40 mg/l.
        assertEquals(Arrays.asList(10f, 40f), chartValues());
        assertEquals(Arrays.asList("40.0 mg/l 01-02-2024", "10.0 mg/l 10-01-2024"), rows());
        // Choosing a test stores it as the biotope's lastSelectedTest.
        assertEquals("Mg", database.biotopeDao().getByBiotopeId(tank.biotopeId).lastSelectedTest);
    }

    @Test
    public void aTestTappedInBiotopeDetailsOpensItsDiagram() throws InterruptedException {
        Biotope tank = storeBiotopeAsDialogDoes(1, "Tank");
        storeNitrite(tank, 2, date(2024, 1, 10));
        Nitrate nitrate = new Nitrate();
        nitrate.biotopeId = tank.biotopeId;
        nitrate.value = 4;
        nitrate.date = date(2024, 2, 1);
        database.nitrateDao().insertAll(nitrate);
        activity = startApp().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.nav_biotopes_nested);
        idle();
        ((RecyclerView) activity.findViewById(R.id.recyclerViewFresh)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The details screen waits for Picasso, which answers from its own threads
        RecyclerView tests = null;
        // Advances the looper and sleeps in turn until the details list exists, at most 300
        // passes, because image loading answers from other threads.
        for (int i = 0; i < 300 && tests == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
            tests = activity.findViewById(R.id.biotope_details_recyclerView);
        }

        tests.findViewHolderForAdapterPosition(1).itemView.performClick(); // NO3
        idle();
        assertEquals("Tank", ((TextView) activity.findViewById(R.id.autoCompleteTextView_aquarium)).getText().toString());
        assertEquals("NO3", ((TextView) activity.findViewById(R.id.autoCompleteTextView_tests)).getText().toString());
        // Nitrate index 4 shows as 10.0 mg/l, and the NO2 reading does not appear.
        assertEquals(Arrays.asList("10.0 mg/l 01-02-2024"), rows());
    }

    @Test
    public void addingValueStoresItAndMovesLastMeasurementOnlyForward() {
        Biotope tank = storeBiotopeAsDialogDoes(1, "Tank");
        // The last measurement starts at 1 Feb, so both forward and backward adds can be checked.
        database.biotopeDao().updateLastMeasurementDate(tank.biotopeId, date(2024, 2, 1));
        openDiagrams();

        // With no biotope chosen, adding only shows a toast and stores nothing.
        addValue(2024, 3, 5);
        assertEquals(activity.getString(R.string.toast_no_biotope), ShadowToast.getTextOfLatestToast());
        assertEquals(0, database.nitriteDao().getAll().size());

        choose(R.id.autoCompleteTextView_aquarium, "Tank");
        // Counting starts here; after two adds it must reach 2, so each insert has to be notified.
        int[] told = notifiedRows();
        ((NumberPicker) activity.findViewById(R.id.add_entry_picker)).setValue(3);
        // The stored value is the picker index, 3, not a converted amount.
        addValue(2024, 3, 5);
        ((NumberPicker) activity.findViewById(R.id.add_entry_picker)).setValue(5);
        // 10 Jan lies before the stored last measurement, which must not move back.
        addValue(2024, 1, 10);

        List<Nitrite> stored = database.nitriteDao().loadAllByBiotopeId(tank.biotopeId);
        assertEquals(2, stored.size());
        assertEquals(5, stored.get(0).value);
        assertEquals(date(2024, 1, 10), stored.get(0).date);
        assertEquals(3, stored.get(1).value);
        assertEquals(date(2024, 3, 5), stored.get(1).date);
        assertEquals(date(2024, 3, 5), database.biotopeDao().getByBiotopeId(tank.biotopeId).lastMeasurementDate);
        // Index 3 shows as 0.1 and index 5 as 0.3 mg/l, newest first.
        assertEquals(Arrays.asList("0.1 mg/l 05-03-2024", "0.3 mg/l 10-01-2024"), rows());
        assertEquals(Arrays.asList(0.3f, 0.1f), chartValues());
        assertEquals(2, told[0]);
    }

    @Test
    public void swipeDeletesAfterUndoTimeAndUndoKeepsReading() {
        Biotope tank = storeBiotopeAsDialogDoes(1, "Tank");
        storeNitrite(tank, 2, date(2024, 1, 10));
        storeNitrite(tank, 4, date(2024, 3, 5));
        openDiagrams();
        choose(R.id.autoCompleteTextView_aquarium, "Tank");
        int[] told = notifiedRows();

        // The swipe marks the newest row (value 4, 05-03) as Deleted but keeps it in the database
        // until the undo time passes.
        swipeLeft(0);
        assertEquals(Arrays.asList("Deleted", "0.05 mg/l 10-01-2024"), rows());
        assertEquals(2, database.nitriteDao().getAll().size());
        // After 3 s the reading is gone from the database, list and chart, and one removal has
        // been notified (2 to 1).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(Arrays.asList(2), values(database.nitriteDao().getAll()));
        assertEquals(Arrays.asList("0.05 mg/l 10-01-2024"), rows());
        assertEquals(Arrays.asList(0.05f), chartValues());
        assertEquals(1, told[0]);

        swipeLeft(0);
        assertEquals(Arrays.asList("Deleted"), rows());
        list().getChildAt(0).findViewById(R.id.undo_button).performClick();
        // Waiting 4 s, longer than the wait that deleted the first row, shows that undo cancelled
        // the delete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(Arrays.asList(2), values(database.nitriteDao().getAll()));
        assertEquals(Arrays.asList("0.05 mg/l 10-01-2024"), rows());
    }

    /** A biotope as the biotope dialog stores it: its last selected test NO2. */
    private Biotope storeBiotopeAsDialogDoes(int categoryId, String name) {
        Biotope biotope = storeBiotope(categoryId, name);
        biotope.lastSelectedTest = "NO2";
        database.biotopeDao().updateBiotope(biotope);
        return biotope;
    }

    private void storeNitrite(Biotope biotope, int value, Date date) {
        Nitrite nitrite = new Nitrite();
        nitrite.biotopeId = biotope.biotopeId;
        nitrite.value = value;
        nitrite.date = date;
        database.nitriteDao().insertAll(nitrite);
    }

    private void storeMagnesiumFreshwater(Biotope biotope, int value, Date date) {
        MagnesiumFreshwater magnesium = new MagnesiumFreshwater();
        magnesium.biotopeId = biotope.biotopeId;
        magnesium.value = value;
        magnesium.date = date;
        database.magnesiumFreshwaterDao().insertAll(magnesium);
    }

    /**
     * clear zeroes the time fields so these dates equal those stored through the date dialog;
     * month here is 1-based, while Calendar's is 0-based.
     */
    private static Date date(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTime();
    }

    private static List<Integer> values(List<Nitrite> readings) {
        List<Integer> values = new ArrayList<>();
        for (Nitrite reading : readings) {
            values.add(reading.value);
        }
        return values;
    }

    private void openDiagrams() {
        activity = startApp().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.nav_diagrams);
        idle();
    }

    /** Opens the dropdown and taps the item in its list. */
    private void choose(int dropdownId, String item) {
        AutoCompleteTextView dropdown = activity.findViewById(dropdownId);
        dropdown.showDropDown();
        idle();
        // The popup is read from the mPopup field by reflection, so performItemClick acts as a tap
        // on the item.
        ListPopupWindow popup = ReflectionHelpers.getField(dropdown, "mPopup");
        // Every matching entry is tapped; if none matches, nothing happens.
        for (int i = 0; i < dropdown.getAdapter().getCount(); i++) {
            if (item.equals(dropdown.getAdapter().getItem(i).toString())) {
                popup.performItemClick(i);
            }
        }
        idle();
    }

    /** Taps +, sets the date in the date dialog and confirms it. */
    private void addValue(int year, int month, int day) {
        activity.findViewById(R.id.add_entry_button).performClick();
        idle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog takes a 0-based month.
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The number of rows the adapter's notifications tell the list of, followed from now on. */
    private int[] notifiedRows() {
        RecyclerView.Adapter<?> adapter = list().getAdapter();
        // A one-element array, so the observer can update the count and the caller can read it.
        int[] count = {adapter.getItemCount()};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int itemCount) {
                count[0] += itemCount;
            }

            @Override
            public void onItemRangeRemoved(int start, int itemCount) {
                count[0] -= itemCount;
            }
        });
        return count;
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.diagrams_recyclerView);
    }

    /** The rows shown: value, unit and date, or the deleted text of a pending row. */
    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        RecyclerView list = list();
        // Only attached children are read, so rows scrolled out of view are missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView deleted = row.findViewById(R.id.diagrams_recyclerView_deleted);
            rows.add(deleted.getVisibility() == View.VISIBLE ? deleted.getText().toString()
                    : ((TextView) row.findViewById(R.id.diagrams_recyclerView_value)).getText() + " "
                    + ((TextView) row.findViewById(R.id.diagrams_recyclerView_unit)).getText() + " "
                    + ((TextView) row.findViewById(R.id.diagrams_recyclerView_date)).getText());
        }
        return rows;
    }

    private List<Float> chartValues() {
        ILineDataSet set = ((LineChart) activity.findViewById(R.id.line_chart)).getData().getDataSets().get(0);
        List<Float> values = new ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry entry = set.getEntryForIndex(i);
            // Each point's x must equal its index: points are placed by position and the dates
            // come from the axis label formatter.
            assertEquals(i, entry.getX(), 0f);
            values.add(entry.getY());
        }
        return values;
    }

    private List<String> xLabels(int count) {
        XAxis axis = ((LineChart) activity.findViewById(R.id.line_chart)).getXAxis();
        List<String> labels = new ArrayList<>();
        for (int x = 0; x < count; x++) {
            labels.add(axis.getValueFormatter().getAxisLabel(x, axis));
        }
        return labels;
    }

    /** Drags the row to the left over most of the list's width, lets go and waits until the row is marked. */
    private void swipeLeft(int row) {
        RecyclerView list = list();
        View child = list.getChildAt(row);
        float y = child.getTop() + child.getHeight() / 2f;
        // The touch starts at 90% of the width, ten moves of 8% each bring it to 10%, and it lifts
        // there 220 ms after the down event.
        float x = list.getWidth() * 0.9f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20, MotionEvent.ACTION_MOVE,
                    x - step * list.getWidth() * 0.08f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP,
                x - list.getWidth() * 0.8f, y, 0));
        // Advances at most 60 frames of 10 ms, stopping once a row shows Deleted.
        for (int frame = 0; frame < 60 && !rows().contains("Deleted"); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }
}
