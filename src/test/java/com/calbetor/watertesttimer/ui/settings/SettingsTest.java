/*
 * Drives the Settings tab of a started MainActivity under Robolectric and checks what each entry
 * does. The theme dialog must set and store the night mode, and rate, share and help must start
 * the expected intents. Rate must fall back to a web link when only a browser can take it, and the
 * privacy policy and licence entries must open their screens. openSettings selects the settings
 * item in the bottom navigation, then clickPreference finds a row by its visible title through
 * shows, which searches the row's view tree. Every click's started activity is popped from the
 * application shadow right after that click, so the checks must keep the click order.
 */
package com.calbetor.watertesttimer.ui.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.calbetor.watertesttimer.AppTest;
import com.calbetor.watertesttimer.MainActivity;
import com.calbetor.watertesttimer.R;
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

/** The Settings tab's entries, started from the bottom navigation of the running app. */
public class SettingsTest extends AppTest {

    /**
     * Selecting the bottom navigation item swaps the host fragment to settings; the returned
     * controller lets later steps keep using the same activity.
     */
    private ActivityController<MainActivity> openSettings() {
        ActivityController<MainActivity> app = startApp();
        BottomNavigationView navigation = app.get().findViewById(R.id.bottomNavigationView);
        navigation.setSelectedItemId(R.id.nav_settings);
        idle();
        return app;
    }

    /** Scrolls the settings list to the row that shows the given title and clicks it. */
    private static void clickPreference(Activity activity, String title) {
        // RecyclerView only lays out rows near the visible window, so each position is scrolled
        // into view before its view holder is asked for; otherwise
        // findViewHolderForAdapterPosition could return null for an off-screen row.
        RecyclerView list = activity.findViewById(androidx.preference.R.id.recycler_view);
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            idle();
            // The first row in adapter order whose view tree contains the title wins; an empty
            // adapter falls straight through to the AssertionError.
            View row = list.findViewHolderForAdapterPosition(position).itemView;
            if (shows(row, title)) {
                row.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }

    /**
     * Depth-first search that is true if this view is a TextView whose characters equal text
     * exactly (contentEquals ignores spans) or if any descendant matches.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void themeChoiceIsAppliedStoredAndAppliedAtNextStart() {
        ActivityController<MainActivity> app = openSettings();
        // modes and stored are indexed together with the dialog items, so item 1 must give
        // MODE_NIGHT_NO and the stored string "day".
        int[] modes = {AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.MODE_NIGHT_YES};
        String[] stored = {"system", "day", "night"};
        // Visiting 1, 0, 2 makes each choice differ from the one before it, so every pair of
        // assertions sees a change, and it ends on item 2, which the restart must bring back.
        for (int i : new int[] {1, 0, 2}) {
            clickPreference(app.get(), "Theme");
            // The dialog is taken as the latest one shown, and its list is clicked through the
            // shadow at position i.
            shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(i);
            idle();
            assertEquals(modes[i], AppCompatDelegate.getDefaultNightMode());
            assertEquals(stored[i], app.get().getPreferences(Context.MODE_PRIVATE).getString("dayNightTheme", null));
        }
        // After all apps close and a new start, the night mode must again be MODE_NIGHT_YES, the
        // last choice made.
        closeApps();
        startApp();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void rateShareAndHelpFireTheirIntents() {
        Activity activity = openSettings().get();
        // Started activities queue on the application shadow, and getNextStartedActivity pops them
        // in order, so each click's intent is read right after that click.
        ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
        clickPreference(activity, "Rate the app");
        Intent rate = application.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.calbetor.watertesttimer", rate.getDataString());

        clickPreference(activity, "Share the app");
        Intent chooser = application.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // Share and help wrap their real intent in a chooser, so the wrapped intent is read back
        // from EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Water test timer app", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://play.google.com/store/apps/details?id=com.calbetor.watertesttimer",
                share.getStringExtra(Intent.EXTRA_TEXT));

        clickPreference(activity, "Help");
        chooser = application.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Send email...", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // The mail address must appear both as the mailto scheme-specific part and in EXTRA_EMAIL.
        assertEquals("support@mail.example", mail.getData().getSchemeSpecificPart());
        assertArrayEquals(new String[] {"support@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Help!: ", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void rateFallsBackToTheWebPageWithoutAStore() {
        Activity activity = openSettings().get();
        ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
        // A browser registered only for https VIEW intents, together with checkActivities(true),
        // makes the shadow refuse intents that no activity resolves, so the market link can't
        // start and rate must send the https store page instead.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, web);
        application.checkActivities(true);

        clickPreference(activity, "Rate the app");
        Intent rate = application.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.calbetor.watertesttimer", rate.getDataString());
    }

    @Test
    public void privacyPolicyIsShownAndLicencesAreListed() {
        Activity activity = openSettings().get();
        clickPreference(activity, "Privacy policy");
        assertEquals(R.id.nav_privacy_policy,
                Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
        // The policy text is searched anywhere under the nav host, so the check doesn't depend on
        // the fragment's layout.
        assertTrue(shows(activity.findViewById(R.id.nav_host_fragment), activity.getString(R.string.set_privacy_policy_text)));

        // Back returns to the settings list so that the next row can be found.
        activity.onBackPressed();
        idle();
        clickPreference(activity, "Licenses");
        Intent licences = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OssLicensesMenuActivity.class.getName(), licences.getComponent().getClassName());
        // The licence activity is built from the captured intent and set up; its first content
        // child is taken as the list, and a non-empty adapter shows that licences are listed.
        Activity list = Robolectric.buildActivity(OssLicensesMenuActivity.class, licences).setup().get();
        ListView entries = (ListView) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(entries.getAdapter().getCount() > 0);
    }
}
