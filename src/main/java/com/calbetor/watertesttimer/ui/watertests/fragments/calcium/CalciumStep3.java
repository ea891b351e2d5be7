/*
 * Drives the waiting step of the calcium test as a view onto a timer run by TimerService: the page
 * sends it START, STOP and GET_STATUS intents tagged with abbrevation, biotopeId and page, and
 * listens for status and tick broadcasts whose actions carry the same three values. Between
 * onResume and onPause two receivers are registered; the status one sets isTimerRunning and the
 * label, and the tick one writes the time text. A tap on the layout starts the timer when it is
 * idle, or asks for confirmation before stopping it. The page keeps no countdown of its own.
 */
package com.calbetor.watertesttimer.ui.watertests.fragments.calcium;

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

public class CalciumStep3 extends Fragment {

    /**
     * Together with biotopeId and page this identifies one timer in every intent and broadcast
     * action here, so timers of other pages or biotopes are kept apart.
     */
    private String abbrevation;
    private int biotopeId;
    private int page;
    /**
     * Duration handed to the service on START, and shown through WaterTestCard.getTimeString
     * whenever the timer is reported idle.
     */
    private int startTimeInSeconds;
    private TextView textViewTime;
    private TextView textViewInfo;
    private View root;
    private BroadcastReceiver statusReceiver;
    private BroadcastReceiver timerReceiver;
    /**
     * Mirrors the last status broadcast; it starts false, so a tap before any status has arrived
     * starts the timer.
     */
    private boolean isTimerRunning = false;
    /**
     * Registered at construction, as the activity result API requires before the fragment is
     * created; the callback ignores the answer, and the timer is started either way.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
            });

    /**
     * The framework recreates fragments through this constructor; the fields then come from the
     * arguments in onCreate, and with no arguments abbrevation stays null and onCreateView removes
     * the page.
     */
    public CalciumStep3() {
    }

    /**
     * currentBiotope must be non-null; only its biotopeId is kept, not the object.
     */
    public CalciumStep3(String abbrevation, Biotope currentBiotope, int page, int startTimeInSeconds) {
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
        // Reloads the fields from the arguments, which survive recreation while constructor-set
        // fields do not; getInt gives 0 for a missing key.
        if (getArguments() != null) {
            abbrevation = getArguments().getString("abbrevation");
            biotopeId = getArguments().getInt("biotopeId");
            page = getArguments().getInt("page");
            startTimeInSeconds = getArguments().getInt("startTimeInSeconds");
        }
    }

    public static CalciumStep3 newInstance(String abbrevation, Biotope currentBiotope, int page, int startTimeInSeconds) {
        return new CalciumStep3(abbrevation, currentBiotope, page, startTimeInSeconds);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_calcium_step3, container, false);
        // Built through the empty constructor without arguments, so the timer parameters are
        // missing
        if (abbrevation == null) {
            // commit only schedules the removal, so the inflated view is still returned and the
            // lifecycle keeps running until the transaction executes.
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
        // The choice rests on isTimerRunning, so it is only as fresh as the last status broadcast.
        root.findViewById(R.id.linearLayout).setOnClickListener(clickedView -> {
            if (isTimerRunning) {
                // Only the positive button stops the timer; the negative button just lets the
                // dialog close.
                DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            stopTimer();
                            break;
                    }
                };
                new MaterialAlertDialogBuilder(requireContext())
                        .setMessage(getString(R.string.alertDialog_stop_timer))
                        .setPositiveButton(getString(R.string.alertDialog_yes), dialogClickListener)
                        .setNegativeButton(getString(R.string.alertDialog_no), dialogClickListener).show();
            } else {
                startTimer();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks the service to report the current state, which comes back as a status broadcast
        // that sets the label, the time and isTimerRunning.
        getTimerStatus();
        IntentFilter statusFilter = new IntentFilter();
        // With abbrevation "X", biotopeId 4 and page 3 this action reads "TIMER_STATUSX 4 3"; only
        // a broadcast with exactly that action reaches the receiver.
        statusFilter.addAction("TIMER_STATUS" + abbrevation + " " + biotopeId + " " + page);
        statusReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                isTimerRunning = intent.getBooleanExtra("IS_TIMER_RUNNING", false);
                String timeString = intent.getStringExtra("TIME");
                // updateLayout runs first because in the idle case it resets the time to
                // startTimeInSeconds; a TIME extra, when present, then overrides that reset.
                updateLayout(isTimerRunning);
                if (timeString != null) {
                    updateTimerValue(timeString);
                }
            }
        };
        requireActivity().registerReceiver(statusReceiver, statusFilter);
        IntentFilter timerFilter = new IntentFilter();
        // Built from the same three values as the status action, so ticks meant for other timers
        // are not received.
        timerFilter.addAction("TIMER_TICK" + abbrevation + " " + biotopeId + " " + page);
        timerReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String timeString = intent.getStringExtra("TIME");
                updateTimerValue(timeString);
            }
        };
        requireActivity().registerReceiver(timerReceiver, timerFilter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Must mirror onResume: each resume creates fresh receivers, so both are released here
        // before the next resume registers new ones.
        requireActivity().unregisterReceiver(statusReceiver);
        requireActivity().unregisterReceiver(timerReceiver);
    }

    private void updateTimerValue(String timeString) {
        textViewTime.setText(timeString);
    }

    /**
     * Only the idle state writes the time; while the timer runs the time text comes from the
     * broadcasts.
     */
    private void updateLayout(boolean isTimerRunning) {
        if (isTimerRunning) {
            textViewInfo.setText(R.string.timer_tap_to_stop);
        } else {
            textViewInfo.setText(R.string.timer_tap_to_start);
            textViewTime.setText(WaterTestCard.getTimeString(startTimeInSeconds));
        }
    }

    private void getTimerStatus() {
        // The three identity extras match those in startTimer and stopTimer, so the service can
        // tell which timer is meant.
        Intent serviceIntent = new Intent(requireActivity(), TimerService.class);
        serviceIntent.putExtra("ABBREVATION", abbrevation);
        serviceIntent.putExtra("BIOTOPE_ID", biotopeId);
        serviceIntent.putExtra("PAGE", page);
        serviceIntent.putExtra("TIMER_ACTION", "GET_STATUS");
        requireActivity().startService(serviceIntent);
    }

    private void startTimer() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            // The request is made only when no rationale is due; when one is due nothing is shown,
            // and in each case the START intent below is still sent.
            if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                requestPermissions();
            }
        }
        Intent serviceIntent = new Intent(requireActivity(), TimerService.class);
        serviceIntent.putExtra("ABBREVATION", abbrevation);
        serviceIntent.putExtra("BIOTOPE_ID", biotopeId);
        serviceIntent.putExtra("PAGE", page);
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
        // skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        }
    }

}
