/*
 * Runs countdown timers in a started service, each keyed by abbreviation, biotope id and page, and
 * driven by intents whose TIMER_ACTION extra selects the operation in onStartCommand. State lives
 * in parallel collections: the Timer per key, the last MM:SS text sent, a running-or-expired flag,
 * and ordered lists of running and expired keys. Each change goes out as per-key status and tick
 * broadcasts, a broadcast of the whole running list, and two notifications. The running
 * notification also becomes the foreground notification after MOVE_TO_FOREGROUND. An update that
 * finds both lists empty stops the service.
 */
package com.calbetor.watertesttimer.ui.timer;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.calbetor.watertesttimer.MainActivity;
import com.calbetor.watertesttimer.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import timerx.TimeFormatter;
import timerx.Timer;
import timerx.TimerBuilder;

public class TimerService extends Service {

    /**
     * Extra and action names shared with callers; status and tick actions get the timer key
     * appended, giving each timer its own action string.
     */
    public static final String TIMER_ACTION = "TIMER_ACTION";
    public static final String START = "START";
    public static final String STOP = "STOP";
    public static final String GET_STATUS = "GET_STATUS";
    public static final String STOP_SELF = "STOP_SELF";
    public static final String MOVE_TO_BACKGROUND = "MOVE_TO_BACKGROUND";
    public static final String MOVE_TO_FOREGROUND = "MOVE_TO_FOREGROUND";
    public static final String STOP_RUNNING = "STOP_RUNNING";
    public static final String STOP_EXPIRED = "STOP_EXPIRED";
    public static final String ABBREVATION = "ABBREVATION";
    public static final String BIOTOPE_ID = "BIOTOPE_ID";
    public static final String PAGE = "PAGE";
    public static final String STARTTIME = "STARTTIME";
    public static final String IS_TIMER_RUNNING = "IS_TIMER_RUNNING";
    public static final String TIME = "TIME";
    public static final String ABBREVATION_LIST = "ABBREVATION_LIST";
    public static final String BIOTOPE_ID_LIST = "BIOTOPE_ID_LIST";
    public static final String PAGE_LIST = "PAGE_LIST";
    public static final String TIME_LIST = "TIME_LIST";
    public static final String TIMER_STATUS = "TIMER_STATUS";
    public static final String TIMER_TICK = "TIMER_TICK";
    public static final String STOP_BY_ID = "STOP_BY_ID";
    public static final String STOP_BY_ID_TEST = "STOP_BY_ID_TEST";
    public static final String TIMER_LIST = "TIMER_LIST";

    private static final String CHANNEL_ID = "timerChannel";
    private static final String CHANNEL_TIMER_END_ID = "timerEndChannel";
    /**
     * Distinct ids keep the two notifications apart and also serve as request codes for their stop
     * actions.
     */
    private static final int NOTIFY_TIMER_RUNNING_ID = 413;
    private static final int NOTIFY_TIMER_END_ID = 414;

    /**
     * All three maps are keyed by TimerObject equality. Keys are never removed: a stopped key
     * keeps its flag, set to false, and its Timer.
     */
    private final HashMap<TimerObject, Timer> timerHashMap = new HashMap<>();
    private final HashMap<TimerObject, String> currentTimes = new HashMap<>();
    private final HashMap<TimerObject, Boolean> isTimerRunningOrExpiredHashMap = new HashMap<>();
    /**
     * Insertion-ordered; index 0 supplies the name shown in single-timer notifications.
     */
    private final List<TimerObject> runningTimersList = new ArrayList<>();
    private final List<TimerObject> expiredTimersList = new ArrayList<>();
    /**
     * True only between a moveToForeground that found a running timer and the next
     * moveToBackground; running-notification updates are skipped while false.
     */
    private boolean isInForeground = false;
    /**
     * Holds the last alarm played, so that stopTimer can silence it.
     */
    private Ringtone ringtone;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Channels are created on every command so they exist before anything is posted.
        createTimersRunningChannel();
        createTimerEndChannel();
        // A sticky restart delivers a null intent; like a command without an action, it does nothing.
        if (intent == null || intent.getStringExtra(TimerService.TIMER_ACTION) == null) return START_STICKY;
        String abbrevation = intent.getStringExtra(TimerService.ABBREVATION);
        // Missing ints default to -1; each action uses only the values it needs, and STOP_BY_ID,
        // for example, looks only at biotopeId.
        int biotopeId = intent.getIntExtra(TimerService.BIOTOPE_ID, -1);
        int page = intent.getIntExtra(TimerService.PAGE, -1);
        int startTime = intent.getIntExtra(TimerService.STARTTIME, -1);
        String action = intent.getStringExtra(TimerService.TIMER_ACTION);
        // An unknown action does nothing and falls through to START_STICKY.
        switch (action) {
            case TimerService.START:
                startTimer(abbrevation, biotopeId, page, startTime);
                break;
            case TimerService.STOP:
                stopTimer(abbrevation, biotopeId, page);
                break;
            case TimerService.GET_STATUS:
                sendStatus(abbrevation, biotopeId, page);
                break;
            case TimerService.STOP_SELF:
                // stopSelf(startId) stops only if no newer command has arrived, and
                // START_NOT_STICKY keeps the system from recreating the service.
                stopSelf(startId);
                return START_NOT_STICKY;
            case TimerService.MOVE_TO_BACKGROUND:
                moveToBackground();
                break;
            case TimerService.MOVE_TO_FOREGROUND:
                moveToForeground();
                break;
            case TimerService.STOP_RUNNING:
                stopRunningTimers();
                break;
            case TimerService.STOP_EXPIRED:
                stopExpiredTimers();
                break;
            case TimerService.STOP_BY_ID:
                stopById(biotopeId);
                break;
            case TimerService.STOP_BY_ID_TEST:
                stopByIdTest(abbrevation, biotopeId);
                break;
            case TimerService.TIMER_LIST:
                sendList();
                break;
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void startTimer(String abbrevation, int biotopeId, int page, int startTime) {
        // This equals any earlier instance built from the same three values, so lookups hit the
        // existing entries.
        TimerObject timerObject = new TimerObject(abbrevation, biotopeId, page);
        Boolean isTimerRunningOrExpired = isTimerRunningOrExpiredHashMap.get(timerObject);
        // Starts only a key that was never started or has been stopped, so a repeated START on a
        // running or expired key is a no-op. A restart replaces the old Timer in timerHashMap.
        if (isTimerRunningOrExpired == null || !isTimerRunningOrExpired) {
            runningTimersList.add(timerObject);
            isTimerRunningOrExpiredHashMap.put(timerObject, true);
            // The empty string guarantees that the first tick's text differs and is broadcast.
            currentTimes.put(timerObject, "");

            Timer timer = new TimerBuilder()
                    .startTime(startTime, TimeUnit.SECONDS)
                    .startFormat("MM:SS")
                    .onTick(sequence -> {
                        // Ticks whose MM:SS text equals the last one sent are dropped, so each
                        // displayed second triggers the broadcasts and the notification refresh
                        // once.
                        if (!sequence.toString().equals(currentTimes.get(timerObject))) {
                            sendTime(abbrevation, biotopeId, page, sequence);
                            sendList();
                            updateTimersRunningNotification();
                            currentTimes.put(timerObject, sequence.toString());
                        }

                    })
                    .onFinish(() -> {
                        // Failures during expiry are printed and swallowed inside the timer
                        // callback. On expiry the key moves from running to expired but keeps its
                        // true flag, so START stays ignored until a STOP.
                        try {
                            runningTimersList.remove(timerObject);
                            expiredTimersList.add(timerObject);
                            sendList();
                            updateTimersRunningNotification();
                            updateTimerEndNotification();

                            // The alarm sounds only with notification permission and only for the
                            // first expiry. A second expiry while one is already listed makes the
                            // size 2 and stays silent.
                            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED &&
                                    expiredTimersList.size() <= 1) {
                                Uri uri = RingtoneManager.getActualDefaultRingtoneUri(this, RingtoneManager.TYPE_ALARM);
                                ringtone = RingtoneManager.getRingtone(this, uri);
                                ringtone.play();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    })
                    .build();
            // After starting, the timer is stored, then the notification, this key's status and
            // the list are sent, so listeners see the new timer at once.
            timer.start();
            timerHashMap.put(timerObject, timer);
            updateTimersRunningNotification();
            sendStatus(abbrevation, biotopeId, page);
            sendList();
        }
    }

    private void stopTimer(String abbrevation, int biotopeId, int page) {
        TimerObject timerObject = new TimerObject(abbrevation, biotopeId, page);

        // Silences the alarm only when this key is expired; ringtone holds only the last alarm
        // played.
        if (ringtone != null && expiredTimersList.contains(timerObject)) {
            ringtone.stop();
        }

        // The flag is set to false rather than removed, so sendStatus reports false for a stopped
        // key, not null as for a never-started one.
        if (isTimerRunningOrExpiredHashMap.get(timerObject) != null) {
            isTimerRunningOrExpiredHashMap.put(timerObject, false);
            runningTimersList.remove(timerObject);
            expiredTimersList.remove(timerObject);
        }

        Timer timer = timerHashMap.get(timerObject);
        // The reset, start, stop sequence ends with the Timer stopped. It stays in timerHashMap,
        // so sendStatus still includes a TIME for this key.
        if (timer != null) {
            timer.reset();
            timer.start();
            timer.stop();
        }
        // Runs even for an unknown key; the notification updates may stop the service when nothing
        // remains.
        sendStatus(abbrevation, biotopeId, page);
        sendList();
        updateTimersRunningNotification();
        updateTimerEndNotification();
    }

    private void stopRunningTimers() {
        // Iterates over a copy because stopTimer removes from runningTimersList, which would
        // otherwise throw ConcurrentModificationException mid-loop.
        for (TimerObject timerObject : new ArrayList<>(runningTimersList)) {
            stopTimer(timerObject.getAbbrevation(), timerObject.getBiotopeId(), timerObject.getPage());
        }
    }

    private void stopExpiredTimers() {
        // Iterates over a copy for the same reason, since stopTimer removes from
        // expiredTimersList.
        for (TimerObject timerObject : new ArrayList<>(expiredTimersList)) {
            stopTimer(timerObject.getAbbrevation(), timerObject.getBiotopeId(), timerObject.getPage());
        }
    }

    private void stopByIdTest(String abbrevation, int biotopeId) {
        // Matches abbreviation and biotope on any page, across running and expired keys. The
        // combined copy lets stopTimer edit both lists during the loop.
        List<TimerObject> allTimers = new ArrayList<>(runningTimersList);
        allTimers.addAll(expiredTimersList);

        for (TimerObject timerObject : allTimers) {
            if (timerObject.getAbbrevation().equals(abbrevation) && timerObject.getBiotopeId() == biotopeId) {
                stopTimer(timerObject.getAbbrevation(), timerObject.getBiotopeId(), timerObject.getPage());
            }
        }
    }

    private void stopById(int biotopeId) {
        // Stops every timer of the biotope, whatever its abbreviation or page.
        List<TimerObject> allTimers = new ArrayList<>(runningTimersList);
        allTimers.addAll(expiredTimersList);

        for (TimerObject timerObject : allTimers) {
            if (timerObject.getBiotopeId() == biotopeId) {
                stopTimer(timerObject.getAbbrevation(), timerObject.getBiotopeId(), timerObject.getPage());
            }
        }
    }

    private void sendStatus(String abbrevation, int biotopeId, int page) {
        // The action embeds the key: abc, 5, 2 gives TIMER_STATUSabc 5 2.
        Timer timer = timerHashMap.get(new TimerObject(abbrevation, biotopeId, page));
        Intent intent = new Intent();
        intent.setAction(TIMER_STATUS + abbrevation + " " + biotopeId + " " + page);
        // True while running or expired, false after a stop, and null if the key was never
        // started.
        intent.putExtra(IS_TIMER_RUNNING, isTimerRunningOrExpiredHashMap.get(new TimerObject(abbrevation, biotopeId, page)));
        // TIME is omitted when the key has no Timer.
        if (timer != null)
            intent.putExtra(TIME, TimeFormatter.format("MM:SS", timer.getRemainingTimeIn(TimeUnit.MILLISECONDS)));
        sendBroadcast(intent);
    }

    private void sendTime(String abbrevation, int biotopeId, int page, CharSequence time) {
        Intent intent = new Intent();
        // Uses the same key suffix as sendStatus with TIMER_TICK as the prefix; TIME carries the
        // tick's formatted text.
        intent.setAction(TIMER_TICK + abbrevation + " " + biotopeId + " " + page);
        intent.putExtra(TIME, time);
        sendBroadcast(intent);
    }

    /**
     * Broadcasts only running timers, as four index-aligned lists in which entry i of each
     * describes the same timer. When nothing runs, empty lists are sent.
     */
    private void sendList() {
        ArrayList<String> abbrevationList = new ArrayList<>();
        ArrayList<Integer> biotopeIdList = new ArrayList<>();
        ArrayList<Integer> pageList = new ArrayList<>();
        ArrayList<Integer> remainingTimeList = new ArrayList<>();

        for (TimerObject timerObject : runningTimersList) {
            abbrevationList.add(timerObject.getAbbrevation());
            biotopeIdList.add(timerObject.getBiotopeId());
            pageList.add(timerObject.getPage());
            Timer timer = timerHashMap.get(timerObject);
            // The cast truncates to whole seconds, and a key without a Timer reports 0 so the
            // lists stay aligned.
            if (timer != null)
                remainingTimeList.add((int) timer.getRemainingTimeIn(TimeUnit.SECONDS));
            else remainingTimeList.add(0);
        }

        Intent intent = new Intent();
        intent.setAction(TIMER_LIST);
        intent.putStringArrayListExtra(ABBREVATION_LIST, abbrevationList);
        intent.putIntegerArrayListExtra(BIOTOPE_ID_LIST, biotopeIdList);
        intent.putIntegerArrayListExtra(PAGE_LIST, pageList);
        intent.putIntegerArrayListExtra(TIME_LIST, remainingTimeList);
        sendBroadcast(intent);
    }

    /**
     * Does nothing without a running timer. The first post names the first running entry and has
     * no text until updateTimersRunningNotification refreshes it.
     */
    private void moveToForeground() {
        if (!runningTimersList.isEmpty()) {
            startForeground(
                    NOTIFY_TIMER_RUNNING_ID,
                    buildTimersRunningNotification(getResources().getString(R.string.notification_running_timer, runningTimersList.get(0).getAbbrevation()), "")
            );
            isInForeground = true;
        }
    }

    private void moveToBackground() {
        // Both branches drop the foreground state and remove the notification.
        isInForeground = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_REMOVE);
        } else {
            stopForeground(true);
        }
    }

    /**
     * Default importance with sound, lights and badge off, so the per-second refreshes stay quiet.
     */
    private synchronized void createTimersRunningChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel serviceChannel = new NotificationChannel(
                    CHANNEL_ID,
                    getResources().getString(R.string.notification_channel_active_timers),
                    NotificationManager.IMPORTANCE_DEFAULT
            );
            serviceChannel.setDescription(getResources().getString(R.string.notification_channel_description_active_timers));
            serviceChannel.setSound(null, null);
            serviceChannel.enableLights(false);
            serviceChannel.setShowBadge(false);

            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(serviceChannel);
            }
        }
    }

    /**
     * High importance with lights but no channel sound; the audible alarm comes from the ringtone
     * played in onFinish.
     */
    private synchronized void createTimerEndChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel serviceChannel = new NotificationChannel(
                    CHANNEL_TIMER_END_ID,
                    getResources().getString(R.string.notification_channel_expired_timers),
                    NotificationManager.IMPORTANCE_HIGH
            );
            serviceChannel.setDescription(getResources().getString(R.string.notification_channel_description_expired_timers));
            serviceChannel.setSound(null, null);
            serviceChannel.enableLights(true);
            serviceChannel.setShowBadge(false);

            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(serviceChannel);
            }
        }
    }

    private Notification buildTimersRunningNotification(String title, String text) {
        // Tapping the notification opens MainActivity in a fresh task.
        Intent notificationIntent = new Intent(this, MainActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntentContent;
        // FLAG_IMMUTABLE exists only from API 23, hence the split.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntentContent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntentContent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // Stop-action
        Intent stopIntent = new Intent(this, TimerService.class);
        stopIntent.putExtra(TIMER_ACTION, STOP_RUNNING);
        PendingIntent pendingIntentStop;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This request code keeps the PendingIntent distinct from the expired notification's.
            // Intents differing only in extras would otherwise match, and FLAG_UPDATE_CURRENT
            // would overwrite one with the other.
            pendingIntentStop = PendingIntent.getService(this, NOTIFY_TIMER_RUNNING_ID, stopIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntentStop = PendingIntent.getService(this, NOTIFY_TIMER_RUNNING_ID, stopIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // Notification-setup
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_stat_name)
                .setContentTitle(title)
                .setOnlyAlertOnce(true)
                .setContentIntent(pendingIntentContent)
                .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
                .setOngoing(true)
                .setCategory(NotificationCompat.CATEGORY_ALARM)
                .setAutoCancel(true)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .addAction(R.drawable.ic_baseline_stop_24, getResources().getString(R.string.notification_action_stop), pendingIntentStop);
        // An empty text leaves the notification without content text, as in moveToForeground's
        // first post.
        if (!text.equals("")) {
            notificationBuilder.setContentText(text);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
            return notificationBuilder.build();
        } else {
            return notificationBuilder.build();
        }
    }

    private Notification buildTimerEndNotification(String text) {
        Intent notificationIntent = new Intent(this, MainActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntentContent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntentContent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntentContent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // Stop-action
        Intent stopIntent = new Intent(this, TimerService.class);
        // This stop action sends STOP_EXPIRED, which clears only expired timers.
        stopIntent.putExtra(TIMER_ACTION, STOP_EXPIRED);
        PendingIntent pendingIntentStop;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntentStop = PendingIntent.getService(this, NOTIFY_TIMER_END_ID, stopIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntentStop = PendingIntent.getService(this, NOTIFY_TIMER_END_ID, stopIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // Notification-setup
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_TIMER_END_ID)
                .setSmallIcon(R.drawable.ic_stat_name)
                .setOnlyAlertOnce(true)
                .setCategory(NotificationCompat.CATEGORY_ALARM)
                .setContentText(text)
                .setContentIntent(pendingIntentContent)
                .addAction(R.drawable.ic_baseline_stop_24, getResources().getString(R.string.notification_action_stop), pendingIntentStop);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
            return notificationBuilder.build();
        } else return notificationBuilder.build();
    }

    /**
     * Acts only in the foreground. With no running timers it leaves the foreground, and it also
     * stops the service if nothing is expired. Otherwise it reposts the same id with a count title
     * (3 running gives the plural string with 3) or the single timer's name, plus the soonest
     * remaining time.
     */
    private void updateTimersRunningNotification() {
        if (isInForeground) {
            int runningTimersListSize = runningTimersList.size();
            if (runningTimersListSize == 0) {
                moveToBackground();
                if (expiredTimersList.size() == 0) {
                    System.out.println("updateTimersRunningNotification stop");
                    stopSelf();
                }
            } else {
                String title;
                if (runningTimersListSize > 1) {
                    title = getResources().getString(R.string.notification_running_timers, runningTimersListSize);
                } else {
                    title = getResources().getString(R.string.notification_running_timer, runningTimersList.get(0).getAbbrevation());
                }
                Notification notification = buildTimersRunningNotification(title, getMinRemainingTime());
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.notify(NOTIFY_TIMER_RUNNING_ID, notification);
            }
        }
    }

    /**
     * Acts in any state. With nothing expired it removes that notification and stops the service
     * if it is also in the background with nothing running. Otherwise it posts the lone expired
     * name, or the count for 2 or more.
     */
    private void updateTimerEndNotification() {
        int expiredTimersListSize = expiredTimersList.size();
        if (expiredTimersListSize == 0) {
            cancelNotification(NOTIFY_TIMER_END_ID);
            if (!isInForeground && runningTimersList.size() == 0) {
                System.out.println("updateTimerEndNotification stop");
                stopSelf();
            }
        } else {
            String text;
            if (expiredTimersListSize > 1) {
                text = getResources().getString(R.string.notification_expired_timers, expiredTimersListSize);
            } else {
                text = getResources().getString(R.string.notification_expired_timer, expiredTimersList.get(0).getAbbrevation());
            }
            Notification notification = buildTimerEndNotification(text);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(NOTIFY_TIMER_END_ID, notification);
        }
    }

    /**
     * Skips silently when no NotificationManager is returned.
     */
    private void cancelNotification(int notificationId) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(notificationId);
        }
    }

    /**
     * Finds the running timer with the fewest remaining seconds; a tie keeps the earlier entry,
     * since only a strictly smaller value replaces it.
     */
    private String getMinRemainingTime() {
        Timer minRemainingTimeTimer = null;
        for (TimerObject timerObject : runningTimersList) {
            Timer timer = timerHashMap.get(timerObject);
            if (timer != null) {
                double remainingTime = timer.getRemainingTimeIn(TimeUnit.SECONDS);
                if (minRemainingTimeTimer == null || minRemainingTimeTimer.getRemainingTimeIn(TimeUnit.SECONDS) > remainingTime) {
                    minRemainingTimeTimer = timer;
                }
            }
        }

        // Reached when nothing runs or no running key has a Timer.
        if (minRemainingTimeTimer == null)
            return "00:00";

        // The comparison uses seconds, but the MM:SS text is formatted from milliseconds.
        return TimeFormatter.format("MM:SS", minRemainingTimeTimer.getRemainingTimeIn(TimeUnit.MILLISECONDS)).toString();
    }
}
