/*
 * Shows a countdown page whose timer lives in TimerService rather than in the fragment. Taps send
 * START or STOP intents, and onResume sends GET_STATUS, each tagged with abbrevation, biotope id
 * and page. The page listens for two broadcast actions built from the same three values: status
 * broadcasts set isTimerRunning and the layout, and tick broadcasts update the clock text.
 * Receivers exist only between onResume and onPause, so state changes while paused arrive through
 * the next status request. The values come from the arguments bundle, so a recreated page keeps
 * its timer key.
 */
package com.calbetor.watertesttimer.ui.watertests.fragments.phosphate_pond;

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
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.calbetor.watertesttimer.R;
import com.calbetor.watertesttimer.database.Biotope;
import com.calbetor.watertesttimer.ui.timer.TimerService;
import com.calbetor.watertesttimer.ui.watertests.WaterTestCard;

public class PhosphatPondStep4 extends Fragment {

    private View root;
    private TextView textViewTime;
    private TextView textViewInfo;

    private BroadcastReceiver statusReceiver;
    private BroadcastReceiver timerReceiver;
    /**
     * Mirrors the service state as last reported by a status broadcast; only statusReceiver writes
     * it, and the tap handler reads it to choose between starting and asking to stop.
     */
    private boolean isTimerRunning = false;

    /**
     * Registered as a field initializer because launchers must be registered before the fragment
     * is created; the grant result is ignored, so starting the timer never waits for it.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
            });


    /**
     * With biotopeId and page, this forms the key of one timer: every intent to the service and
     * every broadcast action this page hears carries these three values.
     */
    private String abbrevation;
    private int biotopeId;
    private int page;
    private int startTimeInSeconds;

    public PhosphatPondStep4() {
    }

    public PhosphatPondStep4(String abbrevation, Biotope currentBiotope, int page, int startTimeInSeconds) {
        this.abbrevation = abbrevation;
        // Only the id is kept, not the Biotope itself; a null currentBiotope throws a
        // NullPointerException here.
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
        // Arguments override the fields, which is what restores them when the framework recreates
        // the page through the no-argument constructor.
        if (getArguments() != null) {
            abbrevation = getArguments().getString("abbrevation");
            biotopeId = getArguments().getInt("biotopeId");
            page = getArguments().getInt("page");
            startTimeInSeconds = getArguments().getInt("startTimeInSeconds");
        }
    }

    public static PhosphatPondStep4 newInstance(String abbrevation, Biotope currentBiotope, int page, int startTimeInSeconds) {
        return new PhosphatPondStep4(abbrevation, currentBiotope, page, startTimeInSeconds);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        root = inflater.inflate(R.layout.fragment_phosphat_pond_step4, container, false);

        // An instance built with the no-argument constructor and no arguments has a null
        // abbrevation and no timer key, so it removes itself instead of showing a timer.
        if (abbrevation == null) {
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
        textViewInfo = root.findViewById(R.id.textViewClock);
        textViewTime = root.findViewById(R.id.timer);
        // The whole layout is the tap target; a running timer needs confirmation before stopping,
        // a stopped one starts at once.
        root.findViewById(R.id.linearLayout).setOnClickListener(v -> {
            if (isTimerRunning) {
                // If Timer is running, show dialog message to ask if user wants to stop the Timer
                DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        stopTimer();
                    }
                };
                AlertDialog.Builder builder = new MaterialAlertDialogBuilder(requireContext());
                builder.setMessage(getString(R.string.alertDialog_stop_timer)).setPositiveButton(getString(R.string.alertDialog_yes), dialogClickListener)
                        .setNegativeButton(getString(R.string.alertDialog_no), dialogClickListener).show();
            } else {
                startTimer();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Asks the service for the current state on every resume, since broadcasts sent while
        // paused had no receiver.
        getTimerStatus();

        IntentFilter filterStatus = new IntentFilter();
        // For example abbrevation "ab", biotopeId 3 and page 4 give the action "TIMER_STATUSab 3
        // 4"; the space separators keep ids like 3 and 34 apart from page digits.
        filterStatus.addAction("TIMER_STATUS" + abbrevation + " " + biotopeId + " " + page);
        statusReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The field is written before updateLayout, which receives it through a parameter
                // of the same name.
                isTimerRunning = intent.getBooleanExtra("IS_TIMER_RUNNING", false);
                String timeStr = intent.getStringExtra("TIME");

                updateLayout(isTimerRunning);
                // A status broadcast may carry no time; skipping null keeps the clock from being
                // blanked.
                if (timeStr != null)
                    updateTimerValue(timeStr);
            }
        };
        requireActivity().registerReceiver(statusReceiver, filterStatus);

        IntentFilter filterTick = new IntentFilter();
        filterTick.addAction("TIMER_TICK" + abbrevation + " " + biotopeId + " " + page);
        timerReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String timeStr = intent.getStringExtra("TIME");
                updateTimerValue(timeStr);
            }
        };
        requireActivity().registerReceiver(timerReceiver, filterTick);
    }

    @Override
    public void onPause() {
        super.onPause();

        // These calls pair with the registrations in onResume; unregistering a receiver that is
        // not registered throws IllegalArgumentException.
        requireActivity().unregisterReceiver(statusReceiver);
        requireActivity().unregisterReceiver(timerReceiver);
    }

    private void updateTimerValue(String timeStr) {
        textViewTime.setText(timeStr);
    }

    private void updateLayout(boolean isTimerRunning) {
        // When running, the clock text is left to tick broadcasts; when stopped, it resets to the
        // full duration, e.g. startTimeInSeconds formatted by WaterTestCard.getTimeString.
        if (isTimerRunning) {
            textViewInfo.setText(R.string.timer_tap_to_stop);
        } else {
            textViewInfo.setText(R.string.timer_tap_to_start);
            textViewTime.setText(WaterTestCard.getTimeString(startTimeInSeconds));
        }
    }

    private void getTimerStatus() {
        Intent statusIntent = new Intent(requireActivity(), TimerService.class);
        statusIntent.putExtra("ABBREVATION", abbrevation);
        statusIntent.putExtra("BIOTOPE_ID", biotopeId);
        statusIntent.putExtra("PAGE", page);
        statusIntent.putExtra("TIMER_ACTION", "GET_STATUS");
        requireActivity().startService(statusIntent);
    }

    private void startTimer() {
        // The permission is requested only when it is missing and no rationale is due, and the
        // start intent below is sent in every case.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                requestPermissions();
            }
        }
        Intent startIntent = new Intent(requireActivity(), TimerService.class);
        startIntent.putExtra("ABBREVATION", abbrevation);
        startIntent.putExtra("BIOTOPE_ID", biotopeId);
        startIntent.putExtra("PAGE", page);
        // Only START carries the duration; STOP and GET_STATUS send just the key and the action.
        startIntent.putExtra("STARTTIME", startTimeInSeconds);
        startIntent.putExtra("TIMER_ACTION", "START");
        requireActivity().startService(startIntent);
    }

    private void stopTimer() {
        Intent stopIntent = new Intent(requireActivity(), TimerService.class);
        stopIntent.putExtra("ABBREVATION", abbrevation);
        stopIntent.putExtra("BIOTOPE_ID", biotopeId);
        stopIntent.putExtra("PAGE", page);
        stopIntent.putExtra("TIMER_ACTION", "STOP");
        requireActivity().startService(stopIntent);
    }

    private void requestPermissions() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions make no
        // request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        }
    }
}
