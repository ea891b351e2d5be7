/*
 * Hosts the app's one screen: a bottom navigation bar tied to the nav host's NavController, a
 * horizontal RecyclerView strip of timers, and a stored day/night setting applied at startup.
 * Timer data is held by TimerService and reached only through startService intents carrying a
 * TIMER_ACTION extra. On each resume the activity tells the service to go to the background and
 * asks for its timer list, then registers a receiver that turns the TIMER_LIST broadcast into
 * sorted TimerObjects for the adapter. On pause it unregisters that receiver and tells the service
 * to return to the foreground.
 */
package com.calbetor.watertesttimer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.calbetor.watertesttimer.ui.timer.TimerAdapter;
import com.calbetor.watertesttimer.ui.timer.TimerObject;
import com.calbetor.watertesttimer.ui.timer.TimerService;

import java.util.ArrayList;
import java.util.Collections;

public class MainActivity extends AppCompatActivity {

    /**
     * Static, so it is reachable without this activity instance; it is replaced on every onCreate,
     * and the receiver below always writes into whichever adapter is current.
     */
    public static TimerAdapter timerAdapter;
    private BroadcastReceiver listReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Remove navigation background
        BottomNavigationView bottomNavigationView = findViewById(R.id.bottomNavigationView);
        bottomNavigationView.setBackground(null);

        // Recycler top bar of timers
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,  LinearLayoutManager.HORIZONTAL, false);
        RecyclerView rv = findViewById(R.id.recyclerTimerTopbar);
        final NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        // The NavController can only be looked up after setContentView, because the nav host
        // fragment lives in that layout; the adapter gets it so items in the strip can navigate.
        timerAdapter = new TimerAdapter(getApplicationContext(), navController);

        rv.setHasFixedSize(false);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(timerAdapter);
        rv.setLayoutManager(layoutManager);

        // Setting Up bottom navigation view
        BottomNavigationView bottomNav = findViewById(R.id.bottomNavigationView);
        NavigationUI.setupWithNavController(bottomNav, navController);

        /* Day night mode
        The stored value "day", "night" or "system" is mapped to
        AppCompatDelegate.MODE_NIGHT_NO, MODE_NIGHT_YES or MODE_NIGHT_FOLLOW_SYSTEM.
        Any other value is replaced by "system". */
        SharedPreferences sharedPreferences = getPreferences(Context.MODE_PRIVATE);
        // The fallback "no" matches no case, so on a first launch the default branch runs and
        // stores "system".
        String currentNightMode = sharedPreferences.getString(getString(R.string.dayNightTheme), "no");
        switch (currentNightMode) {
            case "day":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case "night":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            case "system":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
            default:
                // This branch only stores the preference and sets no night mode, so the next
                // onCreate reads "system" and applies MODE_NIGHT_FOLLOW_SYSTEM.
                sharedPreferences.edit().putString(getString(R.string.dayNightTheme), "system").apply();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // While the activity is resumed, TimerService is told to move to the background; onPause
        // sends the opposite request.
        moveToBackground();
        // startService only queues the request, so the receiver registered later in this same
        // method is in place before the service handles it.
        getTimerList();
        // BroadcastReceiver that receives data of the timer service. Is only active if app is in the foreground.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("TIMER_LIST");
        listReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ArrayList<TimerObject> timerList = new ArrayList<>();
                ArrayList<String> abbreviatonList = intent.getStringArrayListExtra("ABBREVATION_LIST");
                ArrayList<Integer> biotopeIdList = intent.getIntegerArrayListExtra("BIOTOPE_ID_LIST");
                ArrayList<Integer> pageList = intent.getIntegerArrayListExtra("PAGE_LIST");
                ArrayList<Integer> timeLeft = intent.getIntegerArrayListExtra("TIME_LIST");
                // The four extras are parallel lists read at the same index, so entry i of each
                // describes one timer; every list must hold at least as many entries as the
                // abbreviation list.
                for (int i = 0; i < abbreviatonList.size(); i++) {
                    TimerObject timerObject = new TimerObject(abbreviatonList.get(i), biotopeIdList.get(i), pageList.get(i));
                    timerObject.setTimeLeft(timeLeft.get(i));
                    timerList.add(timerObject);
                }
                // Uses TimerObject's own ordering, then replaces the adapter's whole list;
                // notifyDataSetChanged redraws every item because no finer change is tracked.
                Collections.sort(timerList);
                timerAdapter.setTimerList(timerList);
                timerAdapter.notifyDataSetChanged();
            }
        };
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app, such as
        // TimerService's.
        ContextCompat.registerReceiver(this, listReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume; a new receiver object is created on each
        // resume, so the old one must be released here before the field is overwritten.
        unregisterReceiver(listReceiver);
        moveToForeground();
    }

    private void moveToForeground() {
        Intent intent = new Intent(this, TimerService.class);
        intent.putExtra("TIMER_ACTION", "MOVE_TO_FOREGROUND");
        startService(intent);
    }

    private void moveToBackground() {
        Intent intent = new Intent(this, TimerService.class);
        intent.putExtra("TIMER_ACTION", "MOVE_TO_BACKGROUND");
        startService(intent);
    }

    /**
     * The receiver built in onResume listens for the matching TIMER_LIST broadcast.
     */
    private void getTimerList() {
        Intent intent = new Intent(this, TimerService.class);
        intent.putExtra("TIMER_ACTION", "TIMER_LIST");
        startService(intent);
    }
}
