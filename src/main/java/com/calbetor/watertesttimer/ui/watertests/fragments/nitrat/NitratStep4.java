/*
 * Drives one timer held by TimerService: a tap on the layout either starts it or, after a yes/no
 * dialog, stops it, each by sending an intent with a TIMER_ACTION extra through startService. The
 * timer is named by abbrevation, biotope id and page, which go into every intent and into the two
 * broadcast actions this page listens on. onResume asks the service for the status and registers
 * receivers for status and tick broadcasts, and onPause unregisters them, so the page only updates
 * while it is resumed. The four values come from the arguments Bundle, so a page the framework
 * recreates keeps its timer.
 */
package com.calbetor.watertesttimer.ui.watertests.fragments.nitrat;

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

public class NitratStep4 extends Fragment {

    /**
     * Kept so that onViewCreated can look up child views after onCreateView has returned.
     */
    private View root;
    /**
     * abbrevation, biotopeId and page together identify the timer: all three go into each service
     * intent and into both action names, so two pages with equal values share one timer.
     */
    private String abbrevation;
    private int biotopeId;
    /**
     * Sent as STARTTIME when starting, and shown, formatted by WaterTestCard.getTimeString,
     * whenever a status broadcast reports no running timer.
     */
    private int startTimeInSeconds;
    private TextView textViewInfo;
    private TextView textViewTime;
    private BroadcastReceiver timerReceiver;
    private BroadcastReceiver statusReceiver;
    /**
     * Set only by the status receiver and read by the click listener to choose between starting
     * and asking to stop; it stays false until the first status arrives, so a tap before then
     * starts the timer.
     */
    private boolean isTimerRunning = false;
    /**
     * Registered in a field initializer, so it happens during construction, as the Activity Result
     * API needs before the fragment is created; the result is ignored and the timer is started
     * whether or not permission is granted.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                // Do nothing.
            });
    private int page;

    /**
     * Used when Android recreates the fragment; onCreate then reads the fields back from the
     * arguments.
     */
    public NitratStep4() {}

    /**
     * These values are also put into the arguments, so recreation keeps them.
     */
    public NitratStep4(String abbrevation, Biotope currentBiotope, int page, int startTimeInSeconds) {
        this.abbrevation = abbrevation;
        // currentBiotope must not be null here; only its id is kept.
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
        // The keys must match those written in the constructor; without arguments, abbrevation
        // stays null and the three ints stay 0.
        if (getArguments() != null) {
            abbrevation = getArguments().getString("abbrevation");
            biotopeId = getArguments().getInt("biotopeId");
            page = getArguments().getInt("page");
            startTimeInSeconds = getArguments().getInt("startTimeInSeconds");
        }
    }

    /**
     * Goes through the argument constructor so the values are stored in the arguments Bundle.
     */
    public static NitratStep4 newInstance(String abbrevation, Biotope currentBiotope, int page, int startTimeInSeconds) {
        return new NitratStep4(abbrevation, currentBiotope, page, startTimeInSeconds);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        root = inflater.inflate(R.layout.fragment_nitrat_step4, container, false);

        // A null abbrevation means the fragment came from the empty constructor without arguments
        // and cannot address its timer, so it removes itself.
        if (abbrevation == null) {
            getParentFragmentManager()
                    .beginTransaction()
                    .remove(NitratStep4.this)
                    .commit();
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

        // textViewInfo shows the tap hint and textViewTime shows the remaining time.
        textViewInfo = root.findViewById(R.id.textViewClock);
        textViewTime = root.findViewById(R.id.timer);

        root.findViewById(R.id.linearLayout).setOnClickListener((v) -> {
            // Starting needs no confirmation; stopping first asks in a dialog, and only the
            // positive button sends STOP.
            if (isTimerRunning) {
                DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            stopTimer();
                            break;
                        case DialogInterface.BUTTON_NEGATIVE:
                            // Do nothing.
                            break;
                    }
                };

                // Dismissing the dialog without a button leaves the timer running, the same as
                // choosing no.
                new MaterialAlertDialogBuilder(requireContext())
                        .setMessage(getString(R.string.alertDialog_stop_timer))
                        .setPositiveButton(getString(R.string.alertDialog_yes), dialogClickListener)
                        .setNegativeButton(getString(R.string.alertDialog_no), dialogClickListener)
                        .show();
            } else {
                startTimer();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Check if the timer is running and get current time if running.
        getTimerStatus();

        // Receive the current timer status.
        IntentFilter statusFilter = new IntentFilter();
        // The action is the prefix, the abbrevation and the two numbers separated by spaces; for
        // example abbrevation "ab", biotope 7 and page 4 give "TIMER_STATUSab 7 4", with no space
        // after the prefix.
        statusFilter.addAction("TIMER_STATUS" + abbrevation + " " + biotopeId + " " + page);
        statusReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing extra counts as not running, so the layout falls back to the start
                // hint and start time.
                isTimerRunning = intent.getBooleanExtra("IS_TIMER_RUNNING", false);
                String time = intent.getStringExtra("TIME");

                updateLayout(isTimerRunning);

                // A null time keeps the current text; when not running, updateLayout has already
                // put the start time there.
                if (time != null) {
                    updateTimerValue(time);
                }
            }
        };
        requireActivity().registerReceiver(statusReceiver, statusFilter);

        // Receive the tick from the background timer.
        IntentFilter timerFilter = new IntentFilter();
        // Uses the same suffix as the status action, so ticks from other timers are ignored.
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

        // Unregister broadcast receivers.
        requireActivity().unregisterReceiver(statusReceiver);
        requireActivity().unregisterReceiver(timerReceiver);
    }

    /**
     * Updates the timer value in the text view.
     *
     * @param time
     */
    private void updateTimerValue(String time) {
        textViewTime.setText(time);
    }

    /**
     * Updates the layout depending on if the timer is running.
     *
     * @param isTimerRunning
     */
    private void updateLayout(boolean isTimerRunning) {
        // While running, only the hint changes and the time text is left to the tick broadcasts.
        if (isTimerRunning) {
            textViewInfo.setText(R.string.timer_tap_to_stop);
        } else {
            textViewInfo.setText(R.string.timer_tap_to_start);
            textViewTime.setText(WaterTestCard.getTimeString(startTimeInSeconds));
        }
    }

    /**
     * Retrieves the current timer status from the background service.
     */
    private void getTimerStatus() {
        // GET_STATUS carries no start time; the answer is expected as a broadcast on the status
        // action registered in onResume.
        Intent serviceIntent = new Intent(requireActivity(), TimerService.class);
        serviceIntent.putExtra("ABBREVATION", abbrevation);
        serviceIntent.putExtra("BIOTOPE_ID", biotopeId);
        serviceIntent.putExtra("PAGE", page);
        serviceIntent.putExtra("TIMER_ACTION", "GET_STATUS");

        requireActivity().startService(serviceIntent);
    }

    /**
     * Starts the timer.
     */
    private void startTimer() {
        // The permission is requested only when it is missing and no rationale should be shown;
        // the START intent below is sent either way, without waiting for the user's answer.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) !=
                PackageManager.PERMISSION_GRANTED) {

            if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                requestPermissions();
            }
        }

        // STARTTIME is only sent with START; the STOP and GET_STATUS intents carry just the
        // timer's identity.
        Intent serviceIntent = new Intent(requireActivity(), TimerService.class);
        serviceIntent.putExtra("ABBREVATION", abbrevation);
        serviceIntent.putExtra("BIOTOPE_ID", biotopeId);
        serviceIntent.putExtra("PAGE", page);
        serviceIntent.putExtra("STARTTIME", startTimeInSeconds);
        serviceIntent.putExtra("TIMER_ACTION", "START");

        requireActivity().startService(serviceIntent);
    }

    /**
     * Stops the timer.
     */
    private void stopTimer() {
        Intent serviceIntent = new Intent(requireActivity(), TimerService.class);
        serviceIntent.putExtra("ABBREVATION", abbrevation);
        serviceIntent.putExtra("BIOTOPE_ID", biotopeId);
        serviceIntent.putExtra("PAGE", page);
        serviceIntent.putExtra("TIMER_ACTION", "STOP");

        requireActivity().startService(serviceIntent);
    }

    /**
     * Requests the permission to send notifications.
     */
    private void requestPermissions() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so below that
        // nothing is launched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        }
    }
}
