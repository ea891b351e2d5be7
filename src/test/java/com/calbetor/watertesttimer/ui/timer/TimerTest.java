/*
 * Exercises the timer service together with the timer page and the timer bar under Robolectric,
 * where no host delivers service starts. runService plays the host: it drains the started-service
 * intents from the application shadow and passes each one to a TimerService built by
 * ServiceController. It builds a fresh instance when none exists or when the last one stopped
 * itself. advance moves the main looper clock by whole seconds and then runs the service, so each
 * test calls runService or advance after anything that may start the service. command sends raw
 * intents carrying TIMER_ACTION and its extras, runningTimers reads the last TIMER_LIST broadcast,
 * and notification looks up posted notifications by id.
 */
package com.calbetor.watertesttimer.ui.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.calbetor.watertesttimer.AppTest;
import com.calbetor.watertesttimer.MainActivity;
import com.calbetor.watertesttimer.R;
import com.calbetor.watertesttimer.database.Biotope;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Step timers and timer notifications: TimerCard, TimerService, the timer bar. */
public class TimerTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Null until the first intent is delivered; runService replaces it once the instance has
     * stopped itself, so service.get() always refers to the latest instance.
     */
    private ServiceController<TimerService> service;
    /**
     * Pre-incremented on each start command, so ids begin at 1 and never repeat within a test,
     * including the manual onStartCommand call.
     */
    private int startId;

    /** The host's part: each intent the app started reaches the service, created anew after it stopped itself. */
    private void runService() {
        Intent intent;
        // The queue is checked again after each delivery, so intents started while a command ran
        // are delivered in the same call.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            // isStoppedBySelf reports a stopSelf call; building a new instance then mirrors the
            // host creating the service again.
            if (service == null || shadowOf(service.get()).isStoppedBySelf()) {
                service = Robolectric.buildService(TimerService.class, intent).create();
            }
            service.withIntent(intent).startCommand(0, ++startId);
            idle();
        }
    }

    private void advance(int seconds) {
        // idleFor runs every main-looper task due within the span, so the per-second ticks are
        // covered; intents those ticks started are delivered afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        runService();
    }

    private Notification notification(int id) {
        // Returns null when no notification with that id is posted, which the tests use to check
        // cancellation.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    /** Starts the app with an expanded fresh-water biotope showing NH4, pages to its timer (page 5). */
    private ActivityController<MainActivity> openNh4TimerPage() {
        storeBiotope(1, "Tank", "NH4");
        ActivityController<MainActivity> controller = startApp();
        // Intents that starting the app may have sent reach the service before the page is used.
        runService();
        controller.get().findViewById(R.id.biotiope_expandTestsButton).performClick();
        idle();
        // Five clicks on buttonRight reach page 5, the NH4 timer page.
        for (int i = 0; i < 5; i++) {
            controller.get().findViewById(R.id.buttonRight).performClick();
            idle();
        }
        runService();
        return controller;
    }

    private static String text(MainActivity activity, int id) {
        // The view is looked up under viewPager so that a view with the same id elsewhere isn't
        // picked.
        return ((TextView) activity.findViewById(R.id.viewPager).findViewById(id)).getText().toString();
    }

    private static final String ALARM = "content://media/internal/audio/media/7";

    /** Notifications allowed and an alarm tone the host can play; returns the players the app creates. */
    private List<ShadowMediaPlayer> alarmPlayers() {
        // The notification permission is granted so that the timer notifications can be posted.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Uri alarm = Uri.parse(ALARM);
        RingtoneManager.setActualDefaultRingtoneUri(app, RingtoneManager.TYPE_ALARM, alarm);
        // Registering the tone's data source with a 600000 ms duration and no preparation delay
        // lets the shadow player prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, alarm), new ShadowMediaPlayer.MediaInfo(600_000, 0));
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // The listener records the shadow of every MediaPlayer created afterwards, so the returned
        // list fills as the app plays alarms.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        return players;
    }

    private void send(Notification.Action action) {
        try {
            // The PendingIntent starts its service intent through the shadow, and runService then
            // delivers it; a cancelled intent fails the test.
            action.actionIntent.send();
        } catch (android.app.PendingIntent.CanceledException e) {
            throw new AssertionError(e);
        }
        runService();
    }

    @Test
    public void timerStartedOnTheTimerPageTicksIsListedInTheBarAndRingsAtZero() {
        List<ShadowMediaPlayer> players = alarmPlayers();
        MainActivity activity = openNh4TimerPage().get();
        int biotopeId = database.biotopeDao().getLastBiotope().biotopeId;
        // The NH4 page starts at 15:00, that is 900 seconds.
        assertEquals("15:00", text(activity, R.id.timer));
        // Tapping linearLayout on the timer card starts the timer, and tapping it again later
        // stops it.
        activity.findViewById(R.id.viewPager).findViewById(R.id.linearLayout).performClick();
        runService();
        advance(2);
        assertEquals("14:58", text(activity, R.id.timer));
        assertEquals(app.getString(R.string.timer_tap_to_stop), text(activity, R.id.textViewClock));

        RecyclerView bar = activity.findViewById(R.id.recyclerTimerTopbar);
        // After 2 + 448 = 450 of 900 seconds, 07:30 remains, so the single bar entry shows
        // progress 50.
        advance(448);
        assertEquals("07:30", text(activity, R.id.timer));
        assertEquals(1, bar.getChildCount());
        assertEquals("NH4", ((TextView) bar.getChildAt(0).findViewById(R.id.timerTopbarLabel)).getText().toString());
        assertEquals(50, ((ProgressBar) bar.getChildAt(0).findViewById(R.id.timer_topbar_progress_display)).getProgress());

        // From another tab, a tap on the bar item goes back to the water tests at the timer's biotope.
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.nav_settings);
        idle();
        bar.getChildAt(0).performClick();
        idle();
        runService();
        NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment);
        assertEquals(R.id.nav_watertests, navController.getCurrentDestination().getId());
        // The biotope to scroll to travels in the back-stack entry's arguments under
        // scrollToBiotopeId.
        assertEquals(biotopeId, navController.getCurrentBackStackEntry().getArguments().getInt("scrollToBiotopeId"));
        advance(1);
        assertEquals("07:29", text(activity, R.id.timer));

        // 450 + 1 + 449 = 900 seconds, so the timer reaches zero: the expired notification 414 is
        // posted, the alarm starts and the bar empties.
        advance(449);
        Notification expired = notification(414);
        assertEquals("timerEndChannel", expired.getChannelId());
        assertEquals("NH4 timer is done", expired.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(TimerService.STOP_EXPIRED,
                shadowOf(expired.actions[0].actionIntent).getSavedIntent().getStringExtra(TimerService.TIMER_ACTION));
        assertEquals(1, players.size());
        assertEquals(Uri.parse(ALARM), players.get(0).getSourceUri());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        assertEquals(0, bar.getChildCount());
        assertEquals("00:00", text(activity, R.id.timer));
        assertEquals(app.getString(R.string.timer_tap_to_stop), text(activity, R.id.textViewClock));

        // Stopping asks first; yes stops the alarm, clears the notification and the idle service stops.
        activity.findViewById(R.id.viewPager).findViewById(R.id.linearLayout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        runService();
        assertEquals("15:00", text(activity, R.id.timer));
        assertEquals(app.getString(R.string.timer_tap_to_start), text(activity, R.id.textViewClock));
        assertNull(notification(414));
        assertFalse(players.get(0).isReallyPlaying());
        // With no timer left, the service stopped itself, so the next delivery would build a new
        // instance.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void serviceIsForegroundOnlyWhileTheAppIsHiddenAndATimerRuns() {
        List<ShadowMediaPlayer> players = alarmPlayers();
        ActivityController<MainActivity> controller = openNh4TimerPage();
        // Hidden while no timer runs, the service posts no foreground notification.
        controller.pause().stop();
        runService();
        assertNull(shadowOf(service.get()).getLastForegroundNotification());

        controller.start().resume();
        idle();
        runService();
        controller.get().findViewById(R.id.viewPager).findViewById(R.id.linearLayout).performClick();
        runService();
        advance(1);
        // Paused without being stopped, as a permission dialog leaves it.
        controller.pause();
        runService();
        // With a timer running, the pause alone puts the service in the foreground under id 413 on
        // timerChannel.
        assertEquals(413, shadowOf(service.get()).getLastForegroundNotificationId());
        Notification running = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("timerChannel", running.getChannelId());
        assertEquals("NH4 timer running", running.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        advance(1);
        // One second before the pause and one after it leave 14:58, so the posted notification's
        // text follows the countdown.
        assertEquals("14:58", notification(413).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        controller.resume();
        idle();
        runService();
        // Visible again, the service leaves the foreground and 413 is removed.
        assertTrue(shadowOf(service.get()).isForegroundStopped());
        assertNull(notification(413));

        // Hidden again, the notification's stop action ends the timer; the service leaves the
        // foreground and stops itself.
        controller.pause().stop();
        runService();
        // Hidden again with NH4 still running, the service is back in the foreground.
        assertFalse(shadowOf(service.get()).isForegroundStopped());
        // Another timer runs out meanwhile: 414's stop ends only it, with its alarm; NH4 runs on in 413.
        command(TimerService.START, "Ca", 1, 3, 60);
        // One tick past its end, so 413 is rebuilt after 414 was posted.
        advance(61);
        // Ca has expired, so the alarm is playing.
        assertTrue(players.get(0).isReallyPlaying());
        send(notification(414).actions[0]);
        assertNull(notification(414));
        assertFalse(players.get(0).isReallyPlaying());
        assertEquals("NH4 timer running", notification(413).extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        Notification.Action stop = notification(413).actions[0];
        assertEquals(app.getString(R.string.notification_action_stop), stop.title.toString());
        // Stopping the last running timer ends the foreground and removes 413, and with nothing
        // left the service stops itself.
        send(stop);
        assertTrue(shadowOf(service.get()).isForegroundStopped());
        assertNull(notification(413));
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    private void command(String action, String abbrevation, int biotopeId, int page, int seconds) {
        // An explicit intent with every extra set is started through the application so the shadow
        // queues it, then delivered at once; callers pass -1 or null for extras an action leaves
        // out.
        Intent intent = new Intent(app, TimerService.class);
        intent.putExtra(TimerService.TIMER_ACTION, action);
        intent.putExtra(TimerService.ABBREVATION, abbrevation);
        intent.putExtra(TimerService.BIOTOPE_ID, biotopeId);
        intent.putExtra(TimerService.PAGE, page);
        intent.putExtra(TimerService.STARTTIME, seconds);
        app.startService(intent);
        runService();
    }

    /** The running timers as the last TIMER_LIST broadcast gives them. */
    private Set<String> runningTimers() {
        // Every broadcast so far is scanned and the last one with the TIMER_LIST action is kept,
        // because earlier ones hold older lists.
        command(TimerService.TIMER_LIST, null, -1, -1, -1);
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        Intent list = null;
        for (Intent intent : broadcasts) {
            if (TimerService.TIMER_LIST.equals(intent.getAction())) list = intent;
        }
        Set<String> timers = new HashSet<>();
        // The three list extras are parallel: entry i of ABBREVATION_LIST, BIOTOPE_ID_LIST and
        // PAGE_LIST describes one timer, joined with slashes, as in "Ca/1/3".
        for (int i = 0; i < list.getStringArrayListExtra(TimerService.ABBREVATION_LIST).size(); i++) {
            timers.add(list.getStringArrayListExtra(TimerService.ABBREVATION_LIST).get(i) + "/"
                    + list.getIntegerArrayListExtra(TimerService.BIOTOPE_ID_LIST).get(i) + "/"
                    + list.getIntegerArrayListExtra(TimerService.PAGE_LIST).get(i));
        }
        return timers;
    }

    @Test
    public void stopCommandsEndTheTimersTheyName() {
        command(TimerService.START, "NH4", 1, 5, 900);
        command(TimerService.START, "Ca", 1, 3, 60);
        command(TimerService.START, "NH4", 2, 5, 900);
        command(TimerService.START, "O2", 1, 5, 30);
        command(TimerService.START, "O2", 1, 9, 600);
        command(TimerService.START, "O2", 2, 5, 30);
        // After 30 seconds, the two 30-second O2 timers (biotope 1 page 5 and biotope 2 page 5)
        // have expired, giving the plural text.
        advance(30);
        assertEquals("2 timers are done", notification(414).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        command(TimerService.STOP, "NH4", 1, 5, -1);
        // STOP matches name, biotope and page, so only NH4/1/5 ends; the expired O2 timers are no
        // longer listed as running.
        assertEquals(new HashSet<>(Arrays.asList("Ca/1/3", "NH4/2/5", "O2/1/9")), runningTimers());

        // STOP_BY_ID_TEST: every page of that test in that biotope, running or expired.
        command(TimerService.STOP_BY_ID_TEST, "O2", 1, -1, -1);
        assertEquals(new HashSet<>(Arrays.asList("Ca/1/3", "NH4/2/5")), runningTimers());
        // O2/1/5's expiry ends too, leaving only O2/2/5 expired, so the text turns singular.
        assertEquals("O2 timer is done", notification(414).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // STOP_BY_ID: every timer of the biotope.
        command(TimerService.STOP_BY_ID, null, 2, -1, -1);
        assertEquals(new HashSet<>(Arrays.asList("Ca/1/3")), runningTimers());
        // Biotope 2's expired O2 ends as well, so 414 is cancelled; Ca still runs, so the service
        // stays.
        assertNull(notification(414));
        assertFalse(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void serviceRestartedByTheHostWithNoIntentRunsOn() {
        MainActivity activity = openNh4TimerPage().get();
        // The host restarts the sticky service it killed: a new instance, a null intent.
        service = Robolectric.buildService(TimerService.class).create();
        // A null intent must still return START_STICKY, so the host would restart the service
        // again.
        assertEquals(Service.START_STICKY, service.get().onStartCommand(null, 0, ++startId));
        activity.findViewById(R.id.viewPager).findViewById(R.id.linearLayout).performClick();
        runService();
        advance(1);
        // A timer started after the restart still ticks on the new instance: one second later it
        // shows 14:59.
        assertEquals("14:59", text(activity, R.id.timer));
    }
}
