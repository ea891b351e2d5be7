/*
 * Shows a tap-to-start, tap-to-stop timer for one test step, while TimerService does the actual
 * counting. The fragment sends intents to that service carrying the key made of abbrevation,
 * biotope id and page, and it listens for broadcasts whose action strings embed the same key. Each
 * onResume first asks the service for its status and then registers a status receiver and a tick
 * receiver; onPause unregisters both. The click handler chooses between start and stop using
 * isTimerRunning, and only status broadcasts change that flag.
 */
package com.calbetor.watertesttimer.ui.watertests.fragments.carbonDioxide;

import android.annotation.SuppressLint;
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
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.calbetor.watertesttimer.R;
import com.calbetor.watertesttimer.database.Biotope;
import com.calbetor.watertesttimer.ui.timer.TimerService;
import com.calbetor.watertesttimer.ui.watertests.WaterTestCard;

/**
 * Timer for carbon dioxide water test
 */

public class CarbonDioxideStep4 extends Fragment {

    private String abbrevation;
    private int biotopeId;
    private int page;
    private int startTimeInSeconds;
    /**
     * Set only in the status receiver. startTimer and stopTimer leave it unchanged, so the label
     * flips only after the service reports back.
     */
    private boolean isTimerRunning = false;
    private View root;
    private TextView textViewInfo, textViewTime;
    /**
     * Both receivers are created anew on each onResume and must be unregistered in onPause before
     * the next pair replaces them.
     */
    private BroadcastReceiver statusReceiver;
    private BroadcastReceiver timerReceiver;


    // Register the launcher and result handler
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                    isGranted -> {
                    });

    /**
     * Used when the system recreates the fragment. onCreate then reads the fields back from the
     * arguments.
     */
    public CarbonDioxideStep4() {}

    @SuppressLint("ValidFragment")
    public CarbonDioxideStep4(String abbrevation, Biotope currentBiotope, int page, int startTimeInSeconds) {
        this.abbrevation = abbrevation;
        // currentBiotope must be non-null, since only its biotopeId is kept.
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
        // The values from the arguments overwrite the fields. After the no-argument constructor
        // with no arguments set, abbrevation stays null and the numbers stay 0.
        if (getArguments() != null) {
            abbrevation = getArguments().getString("abbrevation");
            biotopeId = getArguments().getInt("biotopeId");
            page = getArguments().getInt("page");
            startTimeInSeconds = getArguments().getInt("startTimeInSeconds");
        }
    }

    public static CarbonDioxideStep4 newInstance(String abbrevation, Biotope currentBiotope, int page,
                                                 int startTimeInSeconds) {
        return new CarbonDioxideStep4(abbrevation, currentBiotope, page, startTimeInSeconds);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        root = inflater.inflate(R.layout.fragment_carbon_dioxide_step4, container, false);

        // Removes the fragment if it was built without its arguments
        if (abbrevation == null) {
            // The view is still inflated and returned; the queued removal then drops the page.
            // This happens, for example, when the no-argument constructor is used with no
            // arguments set.
            getParentFragmentManager().beginTransaction().remove(this).commit();
        }

        return root;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        textViewInfo = root.findViewById(R.id.textViewClock);
        textViewTime = root.findViewById(R.id.timer);

        // The tap acts on the last status the service reported, so tapping before any status reply
        // always starts the timer.
        root.findViewById(R.id.linearLayout).setOnClickListener((clickedView) -> {
            if (isTimerRunning) {
                // Displays a AlertDialog that needs to be confirmed to stop the timer
                DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
                    // Only the positive button stops the timer. The negative button just dismisses
                    // the dialog and the timer keeps running.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        stopTimer();
                    }
                };

                MaterialAlertDialogBuilder builder =
                        new MaterialAlertDialogBuilder(requireContext());
                builder.setMessage(getString(R.string.alertDialog_stop_timer)).
                        setPositiveButton(getString(R.string.alertDialog_yes), dialogClickListener)
                        .setNegativeButton(getString(R.string.alertDialog_no), dialogClickListener).show();
            }
            else {
                startTimer();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // First request the status of the timer, then display the result when it was received
        getTimerStatus();

        IntentFilter statusFilter = new IntentFilter();
        // For abbrevation "X", biotope 3 and page 4, the action is "TIMER_STATUSX 3 4". Only a
        // broadcast with exactly that action reaches this receiver, which keeps timers for other
        // steps or biotopes apart.
        statusFilter.addAction("TIMER_STATUS" + abbrevation + " " + biotopeId + " " + page);

        statusReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // If the extra is missing, the timer counts as stopped.
                isTimerRunning = intent.getBooleanExtra("IS_TIMER_RUNNING", false);
                String time = intent.getStringExtra("TIME");


                // When stopped, updateLayout resets the time text to the start time. A non-null
                // TIME extra then overwrites it, so the reported value wins.
                updateLayout(isTimerRunning);

                if (time != null)
                    updateTimerValue(time);

            }
        };

        requireActivity().registerReceiver(statusReceiver, statusFilter);

        IntentFilter timerFilter = new IntentFilter();
        // The tick action uses the same key suffix as the status action, so ticks from other
        // timers are ignored.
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
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so
        // these calls rely on onResume having registered both receivers.
        requireActivity().unregisterReceiver(statusReceiver);
        requireActivity().unregisterReceiver(timerReceiver);
    }

    /**
     * Updates the displayed timer value
     * @param time the time to be displayed
     */
    private void updateTimerValue(String time) {
        textViewTime.setText(time);
    }

    /**
     * Updates the layout (mostly the Textview depending on which action can be taken next
     * @param isTimerRunning current status of the running timer
     */
    private void updateLayout(boolean isTimerRunning) {
        if (isTimerRunning) {
            textViewInfo.setText(R.string.timer_tap_to_stop);
        }
        else {
            textViewInfo.setText(R.string.timer_tap_to_start);
            // When stopped, the display returns to the step's configured start time, formatted by
            // WaterTestCard.
            textViewTime.setText(WaterTestCard.getTimeString(startTimeInSeconds));
        }
    }

    /**
     * Requests the status of the timer
     */
    private void getTimerStatus() {
        Intent intentService = new Intent(requireActivity(), TimerService.class);
        intentService.putExtra("ABBREVATION", abbrevation);
        intentService.putExtra("BIOTOPE_ID", biotopeId);
        intentService.putExtra("PAGE", page);
        // GET_STATUS only asks for a report; the reply arrives later through the status action
        // that statusReceiver listens for.
        intentService.putExtra("TIMER_ACTION", "GET_STATUS");

        requireActivity().startService(intentService);
    }

    /**
     * First checks if PostNotifications permission does already exist. If not it will ask the
     * user for it.
     * Then it will send a message to the Timer service to start the timer
     */
    private void startTimer() {
        // Request for permission to send notifications
        if (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            // The permission is requested only if it is missing and no rationale is due; when a
            // rationale is due, nothing is asked. In every case the code goes on to start the
            // timer without waiting for an answer.
            if (!shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS)) {
                requestPermissions();
            }
        }

        Intent intentService = new Intent(requireActivity(), TimerService.class);
        intentService.putExtra("ABBREVATION", abbrevation);
        intentService.putExtra("BIOTOPE_ID", biotopeId);
        intentService.putExtra("PAGE", page);
        // The start time travels with the START request only; STATUS and STOP requests carry just
        // the key.
        intentService.putExtra("STARTTIME", startTimeInSeconds);
        intentService.putExtra("TIMER_ACTION", "START");

        requireActivity().startService(intentService);
    }

    /**
     * Sends a message to the Timer service to stop the timer
     */
    private void stopTimer() {
        Intent intentService = new Intent(requireActivity(), TimerService.class);
        intentService.putExtra("ABBREVATION", abbrevation);
        intentService.putExtra("BIOTOPE_ID", biotopeId);
        intentService.putExtra("PAGE", page);
        intentService.putExtra("TIMER_ACTION", "STOP");

        requireActivity().startService(intentService);
    }

    /**
     * Requests for android.permission.POST_NOTIFICATIONS
     */
    private void requestPermissions() {
        // Below API 33 no runtime request is made, because POST_NOTIFICATIONS became a runtime
        // permission in that release.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33+
            requestPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS);
        }
    }

}
