/*
 * Shows a timer for one page and controls it only by sending intents to TimerService and listening
 * for its broadcasts. The abbrevation, biotope id and page are kept in the fragment arguments.
 * They name the timer in every intent and form the suffix of both broadcast actions. Each resume
 * asks the service for its status and registers two receivers. The status receiver sets
 * isTimerRunning and the label, and the tick receiver updates the shown time. Each pause
 * unregisters both. Tapping the layout starts an idle timer, or asks for confirmation before
 * stopping a running one.
 */
package com.calbetor.watertesttimer.ui.watertests.fragments.phosphate;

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

public class PhosphatStep4 extends Fragment {

    /**
     * Set only by the status broadcast, so startTimer and stopTimer do not change it themselves;
     * it decides what a tap on the layout does.
     */
    private boolean isTimerRunning = false;
    private View root;
    private TextView textViewInfo, textViewTime;
    private BroadcastReceiver statusReceiver;
    private BroadcastReceiver timerReceiver;
    private String abbrevation;
    private int biotopeId;
    private int page;
    /**
     * Shown as the time whenever the status says the timer is not running.
     */
    private int startTimeInSeconds;

    //Request Permission Launcher (for Android 13+)
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
            });

    public PhosphatStep4() {

    }

    /**
     * These fields are set here and kept in the arguments, and biotope must not be null.
     */
    public PhosphatStep4(String abbrevation, Biotope biotope, int page, int startTimeInSeconds) {
        this.abbrevation = abbrevation;
        // Only the id is kept, so the Biotope object itself is not needed after construction.
        this.biotopeId = biotope.biotopeId;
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
        // Arguments are null only for an instance built with the empty constructor. In that case
        // abbrevation stays null and onCreateView removes the fragment.
        if (getArguments() != null) {
            abbrevation = getArguments().getString("abbrevation");
            biotopeId = getArguments().getInt("biotopeId");
            page = getArguments().getInt("page");
            startTimeInSeconds = getArguments().getInt("startTimeInSeconds");
        }
    }

    public static PhosphatStep4 newInstance(String abbr, Biotope biotope, int page, int startTimeInSeconds) {
        return new PhosphatStep4(abbr, biotope, page, startTimeInSeconds);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_phosphat_step4, container, false);

        // Built through the empty constructor without arguments, abbrevation is null and this
        // fragment removes itself.
        if(abbrevation == null) {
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

        // The views are looked up from root, which onCreateView has already set, so this must run
        // after inflation.
        textViewInfo = root.findViewById(R.id.textViewClock);
        textViewTime = root.findViewById(R.id.timer);

        View linearLayout = root.findViewById(R.id.linearLayout);

        linearLayout.setOnClickListener(v -> {
            if(isTimerRunning) {
                // The same listener serves both buttons, and only the positive one stops the
                // timer; the negative one just closes the dialog.
                DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
                    if(which == DialogInterface.BUTTON_POSITIVE) {
                        stopTimer();
                    }
                };

                MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(requireContext());
                alertDialogBuilder.setMessage(getString(R.string.alertDialog_stop_timer))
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

        // Only sends the status request; the answer comes back through statusReceiver as a
        // broadcast.
        getTimerStatus();

        IntentFilter intentFilter = new IntentFilter();
        // For example, abbrevation "X", biotopeId 3 and page 4 give the action "TIMER_STATUSX 3
        // 4". The service must use the same triple for this page to hear it.
        intentFilter.addAction("TIMER_STATUS" + abbrevation + " " + biotopeId + " " + page);
        statusReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                isTimerRunning = intent.getBooleanExtra("IS_TIMER_RUNNING", false);

                String time = intent.getStringExtra("TIME");
                // The layout is updated before the time, because updateLayout resets the time to
                // the start value when the timer is idle. A time sent with the status then
                // overrides that reset.
                updateLayout(isTimerRunning);
                if(time != null) {
                    updateTimerValue(time);
                }
            }
        };
        // Registered here and unregistered in onPause, so the receivers only run while the page is
        // resumed and the text views exist.
        requireActivity().registerReceiver(statusReceiver, intentFilter);

        intentFilter = new IntentFilter();
        intentFilter.addAction("TIMER_TICK" + abbrevation + " " + biotopeId + " " + page);

        timerReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String time = intent.getStringExtra("TIME");
                // Tick broadcasts only change the time text; the running state and label change
                // only through status broadcasts.
                updateTimerValue(time);
            }
        };
        requireActivity().registerReceiver(timerReceiver, intentFilter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both receivers must be unregistered here. They are registered anew on every resume, and
        // an unbalanced unregister throws.
        requireActivity().unregisterReceiver(statusReceiver);
        requireActivity().unregisterReceiver(timerReceiver);
    }

    private void updateTimerValue(String time) {
        textViewTime.setText(time);
    }

    private void updateLayout(boolean isTimerRunning) {
        if(isTimerRunning) {
            textViewInfo.setText(R.string.timer_tap_to_stop);
        } else {
            textViewInfo.setText(R.string.timer_tap_to_start);
            // The idle display shows the configured start time, formatted by
            // WaterTestCard.getTimeString.
            textViewTime.setText(WaterTestCard.getTimeString(this.startTimeInSeconds));
        }
    }

    /**
     * Sends a GET_STATUS action for this page's timer to TimerService, which answers with a
     * TIMER_STATUS broadcast.
     */
    private void getTimerStatus() {
        final Intent intent = new Intent(requireActivity(), TimerService.class);
        intent.putExtra("ABBREVATION", abbrevation);
        intent.putExtra("BIOTOPE_ID", biotopeId);
        intent.putExtra("PAGE", page);
        intent.putExtra("TIMER_ACTION", "GET_STATUS");
        requireActivity().startService(intent);
    }

    private void startTimer() {
        //check permission for timer service
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            // The request is made only when no rationale is due. Whatever the permission state,
            // the start intent below is still sent.
            if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) == false) {
                requestPermissions();
            }
        }

        // ABBREVATION, BIOTOPE_ID and PAGE identify which timer the service acts on, and STARTTIME
        // gives its starting value in seconds.
        final Intent intent = new Intent(requireActivity(), TimerService.class);
        intent.putExtra("ABBREVATION", abbrevation);
        intent.putExtra("BIOTOPE_ID", biotopeId);
        intent.putExtra("PAGE", page);
        intent.putExtra("STARTTIME", this.startTimeInSeconds);
        intent.putExtra("TIMER_ACTION", "START");
        requireActivity().startService(intent);
    }

    private void stopTimer() {
        // Carries the same identifying extras as startTimer, so the STOP action reaches the same
        // timer.
        final Intent intent = new Intent(requireActivity(), TimerService.class);
        intent.putExtra("ABBREVATION", abbrevation);
        intent.putExtra("BIOTOPE_ID", biotopeId);
        intent.putExtra("PAGE", page);
        intent.putExtra("TIMER_ACTION", "STOP");
        requireActivity().startService(intent);
    }

    private void requestPermissions() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older
        // versions make no request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // You can directly ask for the permission.
            // The registered ActivityResultCallback gets the result of this request.
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        }
    }
}
