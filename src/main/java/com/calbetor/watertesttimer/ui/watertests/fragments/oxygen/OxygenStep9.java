/*
 * A timed step page for a water test that drives a countdown kept in TimerService. It sends the
 * service START, STOP and GET_STATUS intents tagged with abbrevation, biotope id and page, and
 * hears back through two broadcast receivers that exist only between onResume and onPause. Status
 * broadcasts set isTimerRunning and the hint text, and tick broadcasts only rewrite the time.
 * Tapping the layout starts the timer, or stops it after a confirmation dialog, depending on the
 * last status heard.
 */
package com.calbetor.watertesttimer.ui.watertests.fragments.oxygen;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.calbetor.watertesttimer.R;
import com.calbetor.watertesttimer.database.Biotope;
import com.calbetor.watertesttimer.ui.timer.TimerService;
import com.calbetor.watertesttimer.ui.watertests.WaterTestCard;

public class OxygenStep9 extends Fragment {
    /**
     * These three values tag every service intent and form both broadcast actions, so they have to
     * match what the service uses for this page.
     */
    private String abbrevation;
    private int biotopeId;
    private int page;
    /**
     * Shown as the idle time whenever the timer reports stopped, and sent as STARTTIME when
     * starting.
     */
    private int startTimeInSeconds;
    private TextView textViewInfo;
    private TextView textViewTime;
    private View root;

    private BroadcastReceiver timerReceiver;
    private BroadcastReceiver statusReceiver;

    /**
     * Changed only by status broadcasts; until one arrives it stays false, so a first tap starts
     * rather than stops.
     */
    private boolean isTimerRunning = false;

    /**
     * Registered as a field initializer so it exists before the fragment is created; the callback
     * ignores the answer, and startTimer sends START either way.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
            });


    /**
     * Used when the framework recreates the page; the fields are then refilled from the arguments
     * in onCreate.
     */
    public OxygenStep9() {
    }

    /**
     * Reads currentBiotope.biotopeId at once, so a null biotope throws here.
     */
    public OxygenStep9(String abbrevation, Biotope currentBiotope, int page, int startTimeInSeconds) {
        this.abbrevation = abbrevation;
        this.biotopeId = currentBiotope.biotopeId;
        this.page = page;
        this.startTimeInSeconds = startTimeInSeconds;
        // Kept in the arguments as well, so a page the framework recreates has them too.
        Bundle args = new Bundle();
        args.putString("abbrevation", abbrevation);
        args.putInt("biotopeId", biotopeId);
        args.putInt("page", page);
        args.putInt("startTimeInSeconds", startTimeInSeconds);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: abbrevation null and the three ints 0.
        if (getArguments() != null) {
            abbrevation = getArguments().getString("abbrevation");
            biotopeId = getArguments().getInt("biotopeId");
            page = getArguments().getInt("page");
            startTimeInSeconds = getArguments().getInt("startTimeInSeconds");
        }
    }

    public static OxygenStep9 newInstance(String abbrevation, Biotope currentBiotope, int page, int startTimeInSeconds) {
        return new OxygenStep9(abbrevation, currentBiotope, page, startTimeInSeconds);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        root = inflater.inflate(R.layout.fragment_oxygen_step9, container, false);


        // Without arguments the fragment can't work, so drop it
        if (this.abbrevation == null) {
            getParentFragmentManager().beginTransaction().remove(this).commit();
        }

        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Both views come from root, which onCreateView stored; textViewClock holds the hint and
        // timer holds the time.
        textViewInfo = root.findViewById(R.id.textViewClock);
        textViewTime = root.findViewById(R.id.timer);


        View layout = root.findViewById(R.id.linearLayout);
        layout.setOnClickListener(v -> {
            if (isTimerRunning) {
                // One listener serves both buttons; only the positive one sends STOP, and "no"
                // just closes the dialog.
                DialogInterface.OnClickListener onClickListener = (dialog, which) -> {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        stopTimer();
                    }
                };
                new MaterialAlertDialogBuilder(requireContext())
                        .setMessage(getString(R.string.alertDialog_stop_timer))
                        .setPositiveButton(getString(R.string.alertDialog_yes), onClickListener)
                        .setNegativeButton(getString(R.string.alertDialog_no), onClickListener)
                        .show();
            } else {
                startTimer();
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();


        // Asks the service for the current state so a timer that ran while the page was paused is
        // shown again; any answer is applied by the status receiver below.
        getTimerStatus();


        IntentFilter statusFilter = new IntentFilter();
        // Only an exact action matches; for example, abbrevation "AB", biotope 3 and page 9 give
        // "TIMER_STATUSAB 3 9".
        statusFilter.addAction("TIMER_STATUS" + abbrevation + " " + biotopeId + " " + page);
        statusReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing extra counts as stopped.
                isTimerRunning = intent.getBooleanExtra("IS_TIMER_RUNNING", false);
                String time = intent.getStringExtra("TIME");

                updateLayout(isTimerRunning);
                // Without TIME, the text set by updateLayout stays in place, which is the start
                // time when stopped.
                if (time != null) {
                    updateTimerValue(time);
                }
            }
        };
        requireActivity().registerReceiver(statusReceiver, statusFilter);


        IntentFilter timerFilter = new IntentFilter();
        timerFilter.addAction("TIMER_TICK" + abbrevation + " " + biotopeId + " " + page);
        timerReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String time = intent.getStringExtra("TIME");
                updateTimerValue(time);
            }
        };
        requireActivity().registerReceiver(timerReceiver, timerFilter);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Each onResume builds new receivers, so unregistering both here keeps at most one
        // registered pair.
        requireActivity().unregisterReceiver(statusReceiver);
        requireActivity().unregisterReceiver(timerReceiver);
    }

    private void updateTimerValue(String time) {

        textViewTime.setText(time);
    }

    /**
     * The parameter hides the field of the same name; only the value passed in is used.
     */
    private void updateLayout(boolean isTimerRunning) {
        if (isTimerRunning) {

            textViewInfo.setText(R.string.timer_tap_to_stop);
        } else {

            textViewInfo.setText(R.string.timer_tap_to_start);

            // When stopped, the display falls back to the full start time, formatted by
            // WaterTestCard.getTimeString.
            textViewTime.setText(WaterTestCard.getTimeString(startTimeInSeconds));

        }
    }

    private void getTimerStatus() {
        Intent serviceIntent = new Intent(requireActivity(), TimerService.class);
        serviceIntent.putExtra("ABBREVATION", abbrevation);
        serviceIntent.putExtra("BIOTOPE_ID", biotopeId);
        serviceIntent.putExtra("PAGE", page);
        serviceIntent.putExtra("TIMER_ACTION", "GET_STATUS");
        requireActivity().startService(serviceIntent);
    }

    private void startTimer() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            // The system dialog is asked for only when no rationale is due; in both cases the
            // START intent below is still sent.
            if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                requestPermissions();
            }
        }

        Intent serviceIntent = new Intent(requireActivity(), TimerService.class);
        serviceIntent.putExtra("ABBREVATION", abbrevation);
        serviceIntent.putExtra("BIOTOPE_ID", biotopeId);
        serviceIntent.putExtra("PAGE", page);
        // STARTTIME goes only with START; STOP and GET_STATUS carry just the identifying extras.
        serviceIntent.putExtra("STARTTIME", startTimeInSeconds);
        serviceIntent.putExtra("TIMER_ACTION", "START");
        requireActivity().startService(serviceIntent);
    }

    private void stopTimer() {
        Intent serviceIntent = new Intent(requireActivity(), TimerService.class);
        serviceIntent.putExtra("ABBREVATION", abbrevation);
        serviceIntent.putExtra("BIOTOPE_ID", biotopeId);
        serviceIntent.putExtra("PAGE", page);
        serviceIntent.putExtra("TIMER_ACTION", "STOP");
        requireActivity().startService(serviceIntent);
    }

    private void requestPermissions() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older devices
        // never launch the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        }
    }

}
