/*
 * Drives MainActivity under Robolectric into the biotopes tab and checks what is shown through
 * views, dialogs and the database. Each test seeds rows through AppTest's storeBiotope, opens the
 * tab with openBiotopes, then acts by clicking views, pressing dialog buttons or calling the
 * list's ItemTouchHelper callback. Each action is followed by idle so that posted work settles
 * before the assertions. Category ids 1, 2 and 3 fill the fresh, marine and pond lists, and each
 * list ends with an add item that titles reports as null. The activity field is set by
 * openBiotopes and shared by the helpers.
 */
package com.calbetor.watertesttimer.ui.biotopes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.calbetor.watertesttimer.AppTest;
import com.calbetor.watertesttimer.MainActivity;
import com.calbetor.watertesttimer.PrefManager;
import com.calbetor.watertesttimer.R;
import com.calbetor.watertesttimer.database.Biotope;
import com.calbetor.watertesttimer.database.CarbonateHardness;
import com.calbetor.watertesttimer.database.DateConverter;
import com.calbetor.watertesttimer.database.Nitrite;
import com.calbetor.watertesttimer.database.TestCard;
import com.calbetor.watertesttimer.database.ValueConverter;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputEditText;
import com.skydoves.colorpickerview.ColorPickerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

/** The biotopes tab (list, create, reorder, details, edit, delete), run from MainActivity's bottom navigation. */
@Config(qualifiers = "w1300dp-h2000dp")
public class BiotopesTest extends AppTest {

    private MainActivity activity;

    @Test
    public void listsShowBiotopesOfEachCategoryInOrderWithStatusChips() {
        // Tank A gets orderIndex 2 and Tank B 1, so the list must show Tank B first: the order
        // comes from orderIndex, not from insertion.
        Biotope later = store(1, "Tank A", 2);
        store(1, "Tank B", 1);
        store(2, "Reef", 1);
        store(3, "Koi", 1);
        Nitrite nitrite = new Nitrite();
        nitrite.biotopeId = later.biotopeId;
        nitrite.value = 4;
        nitrite.date = new Date();
        // One NO2 reading for Tank A only, so its NO2 chip must differ from the no-reading status
        // while its NO3 chip stays neutral.
        database.nitriteDao().insertAll(nitrite);

        openBiotopes();

        RecyclerView fresh = activity.findViewById(R.id.recyclerViewFresh);
        assertEquals(Arrays.asList("Tank B", "Tank A", null), titles(fresh));
        assertEquals(Arrays.asList("Reef", null), titles(activity.findViewById(R.id.recyclerViewMarine)));
        ImageView image = fresh.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageViewBiotopeCardview);
        // Neither biotope has a stored image, so the card shows the placeholder drawable.
        assertEquals(R.drawable.ic_placeholder, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(Arrays.asList("Koi", null), titles(activity.findViewById(R.id.recyclerViewPond)));

        // Position 1 is Tank A because of the ordering above; its chip list holds 14 entries, NO2
        // at position 0 and NO3 at 1.
        RecyclerView chips = fresh.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.recyclerViewLastValues);
        assertEquals(14, chips.getAdapter().getItemCount());
        View nitriteChip = chips.findViewHolderForAdapterPosition(0).itemView;
        View nitrateChip = chips.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("NO2", text(nitriteChip, R.id.textViewTestValueTitle));
        // Guards the chip check below: if the helper gave the same status for value 4 and for
        // null, that check would prove nothing.
        assertNotEquals(ValueConverter.getStatusColor(0, null, 1), ValueConverter.getStatusColor(0, 4, 1));
        assertEquals(ValueConverter.getStatusColor(0, 4, 1), background(nitriteChip));
        assertEquals(ValueConverter.getStatusColor(1, null, 1), background(nitrateChip));
    }

    @Test
    public void addItemCreatesBiotopeWithTemplateAndCardsAndCancelStoresNothing() {
        store(2, "Lagoon", 1);
        openBiotopes();
        RecyclerView marine = activity.findViewById(R.id.recyclerViewMarine);

        AlertDialog dialog = openAddDialog(marine);
        // Cancel must store nothing, leaving only the seeded Lagoon.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(1, database.biotopeDao().getAll().size());

        dialog = openAddDialog(marine);
        ((TextInputEditText) dialog.findViewById(R.id.textFieldBiotopeName)).setText("Reef");
        // Tapping the preview starts a content picker for a result, which the test answers by hand
        // with a Uri whose stream is registered.
        dialog.findViewById(R.id.imageViewBiotopePreview).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        Uri image = pickableImage("7");
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(image));
        // The colour is read from the dialog's picker before saving, so the stored colour can be
        // compared with what the dialog showed.
        int color = ((ColorPickerView) dialog.findViewById(R.id.colorPickerView)).getColor();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        List<Biotope> stored = database.biotopeDao().loadAllByCategoryId(2);
        assertEquals(2, stored.size());
        // Index 1 because the new biotope comes after Lagoon in loadAllByCategoryId.
        Biotope reef = stored.get(1);
        assertEquals("Reef", reef.name);
        assertEquals(image.toString(), reef.imageUri);
        assertEquals(color, reef.color);
        assertEquals(1, database.testTemplateDao().loadAllByBiotopeId(reef.biotopeId).size());
        List<String> labels = new ArrayList<>();
        for (TestCard card : database.testCardDao().loadAllByBiotopeId(reef.biotopeId)) {
            labels.add(card.testLabel);
        }
        // The set comparison checks which labels exist; the size check below rules out repeats,
        // with 19 cards in all.
        assertEquals(new HashSet<>(Arrays.asList(TEST_LABELS)), new HashSet<>(labels));
        assertEquals(19, labels.size());
        // Creating a biotope also makes it the current one in PrefManager, both id and name.
        PrefManager prefs = new PrefManager(activity);
        assertEquals((int) reef.biotopeId, prefs.getCurrentBiotopeId());
        assertEquals("Reef", prefs.getCurrentBiotopeName());
        assertEquals(Arrays.asList("Lagoon", "Reef", null), titles(marine));
    }

    @Test
    public void dragSwapsOrderIndexesAndTheAddItemStaysLast() throws Exception {
        openBiotopes();
        RecyclerView fresh = activity.findViewById(R.id.recyclerViewFresh);
        create(fresh, "Tank A");
        create(fresh, "Tank B");
        Biotope first = database.biotopeDao().findByName("Tank A");
        Biotope second = database.biotopeDao().findByName("Tank B");
        // The drag callback is read by reflection from the mCallback field of the list's first
        // item decoration, taken to be its ItemTouchHelper. Calling onMove directly performs a
        // move without touch events.
        ItemTouchHelper.Callback callback = ReflectionHelpers.getField(fresh.getItemDecorationAt(0), "mCallback");
        RecyclerView.ViewHolder holderA = fresh.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder holderB = fresh.findViewHolderForAdapterPosition(1);
        RecyclerView.ViewHolder add = fresh.findViewHolderForAdapterPosition(2);

        // Moves onto or from the add item are refused and leave Tank A at orderIndex 1.
        assertFalse(callback.onMove(fresh, holderB, add));
        assertFalse(callback.onMove(fresh, add, holderA));
        assertEquals(1, database.biotopeDao().getByBiotopeId(first.biotopeId).orderIndex);

        // A real swap: Tank A goes from orderIndex 1 to 2, Tank B from 2 to 1, and the list
        // follows.
        assertTrue(callback.onMove(fresh, holderA, holderB));
        idle();
        assertEquals(2, database.biotopeDao().getByBiotopeId(first.biotopeId).orderIndex);
        assertEquals(1, database.biotopeDao().getByBiotopeId(second.biotopeId).orderIndex);
        assertEquals(Arrays.asList("Tank B", "Tank A", null), titles(fresh));

        // Tank B deleted from its details, a new biotope goes past Tank A and a drag of it lasts.
        MaterialToolbar toolbar = openDetails(R.id.recyclerViewFresh).requireView().findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.delete, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        fresh = activity.findViewById(R.id.recyclerViewFresh);
        create(fresh, "Tank C");
        // With Tank B (1) deleted and Tank A at 2, the new Tank C gets 3, after the highest left,
        // not the freed 1.
        assertEquals(3, database.biotopeDao().findByName("Tank C").orderIndex);
        // The callback is fetched again from the list looked up after the return from details.
        callback = ReflectionHelpers.getField(fresh.getItemDecorationAt(0), "mCallback");
        // Drags Tank C at position 1 above Tank A at position 0.
        assertTrue(callback.onMove(fresh, fresh.findViewHolderForAdapterPosition(1), fresh.findViewHolderForAdapterPosition(0)));
        idle();
        BottomNavigationView navigation = activity.findViewById(R.id.bottomNavigationView);
        // Switching to another tab and back builds the list again, so the final titles show that
        // the drag was stored and not only displayed.
        navigation.setSelectedItemId(R.id.nav_watertests);
        idle();
        navigation.setSelectedItemId(R.id.nav_biotopes_nested);
        idle();
        assertEquals(Arrays.asList("Tank C", "Tank A", null), titles(activity.findViewById(R.id.recyclerViewFresh)));
    }

    @Test
    @Config(qualifiers = "w320dp-h2000dp")
    public void aDraggedListShowsTheNewOrderAfterScrollingAwayAndBack() {
        // Six biotopes with orderIndex equal to their number, on the narrow 320dp screen, make a
        // list long enough to scroll away from its first rows and back.
        for (int i = 1; i <= 6; i++) {
            store(1, "Tank " + i, i);
        }
        openBiotopes();
        RecyclerView fresh = activity.findViewById(R.id.recyclerViewFresh);
        ItemTouchHelper.Callback callback = ReflectionHelpers.getField(fresh.getItemDecorationAt(0), "mCallback");
        assertTrue(callback.onMove(fresh, fresh.findViewHolderForAdapterPosition(0), fresh.findViewHolderForAdapterPosition(1)));
        idle();
        // Position 6 is the add item after Tank 1 to Tank 6.
        fresh.scrollToPosition(6);
        idle();
        fresh.scrollToPosition(0);
        idle();
        assertEquals("Tank 2", text(fresh.findViewHolderForAdapterPosition(0).itemView, R.id.textViewBiotopeTitle));
        assertEquals("Tank 1", text(fresh.findViewHolderForAdapterPosition(1).itemView, R.id.textViewBiotopeTitle));
    }

    @Test
    public void detailsShowEachTestsValueUnitAndStatusAndATapOpensDiagrams() throws Exception {
        Biotope tank = store(1, "Tank", 1);
        // A fixed instant, so the expected date text does not depend on when the test runs.
        Date measured = new Date(1700000000000L);
        tank.imageUri = pickableImage("3").toString();
        tank.color = 0xFF2196F3;
        tank.lastMeasurementDate = measured;
        database.biotopeDao().updateBiotope(tank);
        CarbonateHardness kh = new CarbonateHardness();
        kh.biotopeId = tank.biotopeId;
        kh.value = 3;
        kh.date = measured;
        database.carbonateHardnessDao().insertAll(kh);

        BiotopeDetailsFragment details = openDetails(R.id.recyclerViewFresh);
        View root = details.requireView();
        assertNotNull(((ImageView) root.findViewById(R.id.imageViewToolbar)).getDrawable());
        assertEquals("Tank", text(root, R.id.textViewBiotopeTitle));
        assertEquals(activity.getString(R.string.biotopeDetails_lastValues, DateConverter.convertDateToString(measured)),
                text(root, R.id.textViewLastValuesDate));
        // The colour line shows the stored colour through its background tint list.
        assertEquals(0xFF2196F3, root.findViewById(R.id.biotope_details_colourLine).getBackgroundTintList().getDefaultColor());
        RecyclerView tests = root.findViewById(R.id.biotope_details_recyclerView);
        assertEquals(14, tests.getAdapter().getItemCount());
        // Position 3 is KH, matching test index 3 passed to the helpers below.
        View khCard = tests.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("KH", text(khCard, R.id.textViewTestValueTitle));
        // Expected text comes from the helpers with test index 3, stored value 3 and category 1,
        // the same inputs the card should use.
        assertEquals(ValueConverter.getStringValue(3, 3, 1), text(khCard, R.id.value));
        assertEquals(ValueConverter.getStringUnit(3, 3, 1, activity), text(khCard, R.id.value_unit));
        assertEquals(ValueConverter.getStatusColor(3, 3, 1), background(khCard));
        View nitriteCard = tests.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(ValueConverter.getStatusColor(0, null, 1), background(nitriteCard));

        // Tapping a value card must open diagrams with the biotope id as argument, store KH as
        // lastSelectedTest and make the biotope current.
        khCard.performClick();
        idle();
        NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment);
        assertEquals(R.id.nav_diagrams, navController.getCurrentDestination().getId());
        assertEquals((int) tank.biotopeId, navController.getCurrentBackStackEntry().getArguments().getInt("biotopeId"));
        assertEquals("KH", database.biotopeDao().getByBiotopeId(tank.biotopeId).lastSelectedTest);
        assertEquals((int) tank.biotopeId, new PrefManager(activity).getCurrentBiotopeId());
    }

    @Test
    public void editChangesNameImageAndColourAndRebuildsTheDetails() throws Exception {
        Biotope tank = store(3, "Koi", 1);
        tank.color = 0xFF2196F3;
        database.biotopeDao().updateBiotope(tank);
        BiotopeDetailsFragment details = openDetails(R.id.recyclerViewPond);
        ((MaterialToolbar) details.requireView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.edit, 0);
        idle();
        // The edit dialog lives as a child fragment of the details under this tag.
        AlertDialog dialog = (AlertDialog) ((BiotopeEditDialogFragment) details.getChildFragmentManager()
                .findFragmentByTag("BiotopeEditDialogFragment")).requireDialog();
        TextInputEditText name = dialog.findViewById(R.id.textFieldBiotopeName);
        assertEquals("Koi", name.getText().toString());
        name.setText("Koi pond");
        ColorPickerView colors = dialog.findViewById(R.id.colorPickerView);
        // The colour picker opens on the stored colour.
        assertEquals(0xFF2196F3, colors.getColor());
        colors.selectByHsvColor(0xFFFF0000);
        dialog.findViewById(R.id.imageViewBiotopePreview).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri image = pickableImage("9");
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(image));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        Biotope edited = database.biotopeDao().getByBiotopeId(tank.biotopeId);
        assertEquals("Koi pond", edited.name);
        assertEquals(image.toString(), edited.imageUri);
        assertEquals(0xFFFF0000, edited.color);
        // Editing leaves the category untouched.
        assertEquals(3, edited.categoryId);
        // Read from the current fragment rather than from the old details reference, since saving
        // rebuilds the details screen.
        View root = currentFragment().requireView();
        assertEquals("Koi pond", text(root, R.id.textViewBiotopeTitle));
        assertEquals(0xFFFF0000, root.findViewById(R.id.biotope_details_colourLine).getBackgroundTintList().getDefaultColor());
        NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment);
        // The biotopes list is still on the back stack under the rebuilt details.
        assertEquals(R.id.nav_biotopes, navController.getPreviousBackStackEntry().getDestination().getId());
    }

    @Test
    public void deleteAsksFirstThenRemovesTheBiotopeWithItsRowsAndStopsItsTimers() throws Exception {
        Biotope tank = store(1, "Tank", 1);
        Nitrite nitrite = new Nitrite();
        nitrite.biotopeId = tank.biotopeId;
        nitrite.date = new Date();
        database.nitriteDao().insertAll(nitrite);
        PrefManager prefs = new PrefManager(RuntimeEnvironment.getApplication());
        // Preferences point at the biotope beforehand, so the checks below show that the delete
        // clears them.
        prefs.setCurrentBiotopeId(tank.biotopeId);
        prefs.setCurrentBiotopeName("Tank");
        BiotopeDetailsFragment details = openDetails(R.id.recyclerViewFresh);
        MaterialToolbar toolbar = details.requireView().findViewById(R.id.toolbar);

        toolbar.getMenu().performIdentifierAction(R.id.delete, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // The negative answer keeps the biotope.
        assertNotNull(database.biotopeDao().getByBiotopeId(tank.biotopeId));

        // Cleared so that the next started service read below is the one sent by the confirmed
        // delete.
        shadowOf(activity.getApplication()).clearStartedServices();
        toolbar.getMenu().performIdentifierAction(R.id.delete, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(database.biotopeDao().getByBiotopeId(tank.biotopeId));
        assertTrue(database.testTemplateDao().loadAllByBiotopeId(tank.biotopeId).isEmpty());
        assertTrue(database.testCardDao().loadAllByBiotopeId(tank.biotopeId).isEmpty());
        assertTrue(database.nitriteDao().loadAllByBiotopeId(tank.biotopeId).isEmpty());
        Intent stop = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals("STOP_BY_ID", stop.getStringExtra("TIMER_ACTION"));
        // BIOTOPE_ID is read with a default of -1, so a missing extra fails rather than matching.
        assertEquals((int) tank.biotopeId, stop.getIntExtra("BIOTOPE_ID", -1));
        // The current biotope is reset to id 0 and an empty name.
        assertEquals(0, prefs.getCurrentBiotopeId());
        assertEquals("", prefs.getCurrentBiotopeName());
        assertEquals(R.id.nav_biotopes, Navigation.findNavController(activity, R.id.nav_host_fragment)
                .getCurrentDestination().getId());
        // Only the add item remains in the fresh list.
        assertEquals(Arrays.asList((String) null), titles(activity.findViewById(R.id.recyclerViewFresh)));
    }

    /** A stored biotope at the given place in its list. */
    private Biotope store(int categoryId, String name, int orderIndex) {
        // The orderIndex is written with a second update after insertion, so the lists sort by the
        // value given here.
        Biotope biotope = storeBiotope(categoryId, name);
        biotope.orderIndex = orderIndex;
        database.biotopeDao().updateBiotope(biotope);
        return biotope;
    }

    private void openBiotopes() {
        // Keeps the started activity for the other helpers, then switches tabs through the bottom
        // navigation as a user would.
        activity = startApp().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.nav_biotopes_nested);
        idle();
    }

    /** Taps the first card of a category list and waits until the details screen is in. */
    private BiotopeDetailsFragment openDetails(int listId) throws InterruptedException {
        openBiotopes();
        // Held to see when the list screen has gone: its view becomes null once details have
        // replaced it.
        Fragment biotopes = currentFragment();
        ((RecyclerView) activity.findViewById(listId)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The details screen postpones its entry until Picasso has answered from its own threads,
        // and the screens' fade transitions run on the host's clock.
        for (int i = 0; i < 300 && biotopes.getView() != null; i++) {
            // Each pass advances the main looper 100 ms and sleeps 10 ms of real time so other
            // threads can answer; the loop ends when the list fragment has no view or after 300
            // passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        // If the loop ran out before the details arrived, this cast fails.
        return (BiotopeDetailsFragment) currentFragment();
    }

    /** An image as the system picker hands it back: a content Uri whose stream can be read. */
    private static Uri pickableImage(String id) {
        Uri image = Uri.parse("content://com.android.providers.media.documents/document/image%3A" + id);
        // The resolver serves three bytes for this Uri, so code that opens its stream gets data;
        // the id keeps the Uris of different tests apart.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(image, () -> new ByteArrayInputStream(new byte[] {1, 2, 3}));
        return image;
    }

    private AlertDialog openAddDialog(RecyclerView list) {
        // The add item is always the adapter's last position.
        list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView.performClick();
        idle();
        // The add dialog is a child fragment of the list screen under this tag.
        BiotopeDialogFragment fragment = (BiotopeDialogFragment) currentFragment().getChildFragmentManager()
                .findFragmentByTag("BiotopeDialogFragment");
        return (AlertDialog) fragment.requireDialog();
    }

    private void create(RecyclerView list, String name) {
        AlertDialog dialog = openAddDialog(list);
        ((TextInputEditText) dialog.findViewById(R.id.textFieldBiotopeName)).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private NavHostFragment navHost() {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    private Fragment currentFragment() {
        // The nav host's primary navigation fragment is the screen currently shown.
        return navHost().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The titles of a category list, position by position; null for the add item. */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View item = list.findViewHolderForAdapterPosition(i).itemView;
            // An item containing imageViewAddBiotope is the add item and is recorded as null.
            titles.add(item.findViewById(R.id.imageViewAddBiotope) != null ? null : text(item, R.id.textViewBiotopeTitle));
        }
        return titles;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The status drawable behind a value card. */
    private static int background(View card) {
        // The drawable resource the background was created from, read through its Robolectric
        // shadow.
        return shadowOf(card.findViewById(R.id.backgroundTestValue).getBackground()).getCreatedFromResId();
    }
}
