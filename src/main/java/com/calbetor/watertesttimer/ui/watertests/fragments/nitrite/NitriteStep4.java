/*
 * Drives one timer kept in TimerService from a test page. Every request to the service and every
 * broadcast action it listens for is keyed by abbrevation, biotopeId and page, so separate pages
 * address separate timers. A tap sends START, or STOP after a confirmation dialog, and
 * isTimerRunning picks which one. onResume asks for the current status and then registers the
 * status and tick receivers, and onPause unregisters both, so the view changes only while the page
 * is resumed. The key values come from the constructor or, after recreation, from the arguments
 * read in onCreate.
 */
package com.calbetor.watertesttimer.ui.watertests.fragments.nitrite;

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

public class NitriteStep4 extends Fragment {

    private View root;
    private TextView textViewTime, textViewInfo;
    /**
     * Set only by status broadcasts. It starts false, so a tap before any status arrives starts
     * the timer.
     */
    private boolean isTimerRunning = false;
    private BroadcastReceiver statusReceiver, timerReceiver;
    private String abbrevation;
    private int biotopeId, page, startTimeInSeconds;


    /**
     * Registered at field initialisation because registerForActivityResult must be called before
     * the fragment is created. The callback ignores the answer, so the timer starts whether or not
     * permission is granted.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
            });

    public NitriteStep4() {

    }

    /**
     * The values are kept in fields and in the arguments Bundle, which onCreate reads, so an
     * instance the framework recreates through the empty constructor has them too.
     */
    public NitriteStep4(String abbrevation, Biotope currentBiotope, int page, int startTimeInSeconds) {
        this.abbrevation = abbrevation;
        // currentBiotope must not be null here, since only its id is read and kept.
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
        // Without arguments the fields keep their defaults, and abbrevation stays null, which
        // makes onCreateView remove the page.
        if (getArguments() != null) {
            abbrevation = getArguments().getString("abbrevation");
            // getInt returns 0 for a missing key.
            biotopeId = getArguments().getInt("biotopeId");
            page = getArguments().getInt("page");
            startTimeInSeconds = getArguments().getInt("startTimeInSeconds");
        }
    }

    public static NitriteStep4 newInstance(String abbrevation, Biotope currentBiotope, int page, int startTimeInSeconds) {
        return new NitriteStep4(abbrevation, currentBiotope, page, startTimeInSeconds);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_nitrite_step4, container, false);

        // An instance without arguments has no timer identity, so it removes itself instead of
        // showing a timer it cannot address.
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

        // This view shows the tap-to-start or tap-to-stop prompt that updateLayout sets.
        textViewInfo = root.findViewById(R.id.textViewClock);

        textViewTime = root.findViewById(R.id.timer);

        View layoutTouchToStart = root.findViewById(R.id.linearLayout);
        // The whole layout acts as one toggle, and its action depends on the last known status.
        layoutTouchToStart.setOnClickListener(clickedView -> {
            if (isTimerRunning) {
                // When timer is running, show dialog to stop the timer
                DialogInterface.OnClickListener listener = (dialog, which) -> {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        stopTimer();
                    }
                };
                new MaterialAlertDialogBuilder(requireContext())
                        .setMessage(getString(R.string.alertDialog_stop_timer))
                        .setPositiveButton(getString(R.string.alertDialog_yes), listener)
                        .setNegativeButton(getString(R.string.alertDialog_no), listener)
                        .show();
            } else {
                startTimer();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // The status request goes out before the receivers are registered. startService returns at
        // once and the service handles the intent later, so the registration below is in place
        // when the reply can arrive.
        getTimerStatus();

        // register broadcast receiver to listen for status of timer
        IntentFilter statusFilter = new IntentFilter();
        // The action string joins the prefix and the key with no space before abbrevation. For
        // example, abbrevation "X", biotopeId 3 and page 4 give "TIMER_STATUSX 3 4". The sender
        // must build the same string.
        statusFilter.addAction("TIMER_STATUS" + abbrevation + " " + biotopeId + " " + page);
        statusReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing extra counts as not running.
                isTimerRunning = intent.getBooleanExtra("IS_TIMER_RUNNING", false);
                String timeString = intent.getStringExtra("TIME");
                updateLayout(isTimerRunning);
                // A status may carry no time. The text is then left as updateLayout set it.
                if (timeString != null) {
                    updateTimerValue(timeString);
                }
            }
        };
        requireActivity().registerReceiver(statusReceiver, statusFilter);


        // register broadcast receiver to listen for updates of time
        IntentFilter timerFilter = new IntentFilter();
        // This uses the same key format as the status action, with the TIMER_TICK prefix.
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

        // Each onResume creates a new pair of receivers, so unregistering them here keeps at most
        // one pair registered per page.
        requireActivity().unregisterReceiver(statusReceiver);
        requireActivity().unregisterReceiver(timerReceiver);
    }

    // Update textViewTime with the given time string
    private void updateTimerValue(String timeString) {
        textViewTime.setText(timeString);
    }

    // Update the layout based on whether the timer is running or not
    private void updateLayout(boolean isTimerRunning) {
        // The isTimerRunning parameter shadows the field, and both receiver callers pass the field
        // itself.
        if (isTimerRunning) {
            textViewInfo.setText(R.string.timer_tap_to_stop);
        } else {
            textViewInfo.setText(R.string.timer_tap_to_start);
            // A stopped timer shows its full start time again, formatted from seconds by
            // WaterTestCard.getTimeString.
            textViewTime.setText(WaterTestCard.getTimeString(startTimeInSeconds));

        }
    }

    // Get the timer status from the TimerService
    private void getTimerStatus() {
        Intent intent = new Intent(requireActivity(), TimerService.class);
        intent.putExtra("ABBREVATION", abbrevation);
        intent.putExtra("BIOTOPE_ID", biotopeId);
        intent.putExtra("PAGE", page);
        intent.putExtra("TIMER_ACTION", "GET_STATUS");
        // Asks only for status and does not change the timer. The answer comes back through the
        // status broadcast.
        requireActivity().startService(intent);
    }

    // Start the timer
    private void startTimer() {
        // The permission is requested only when it is not granted and no rationale should be
        // shown. The start intent below is sent right away either way, without waiting for the
        // answer.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED &&
                !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
            // Directly ask for the permission
            requestPermissions();
        }

        Intent intent = new Intent(requireActivity(), TimerService.class);
        intent.putExtra("ABBREVATION", abbrevation);
        intent.putExtra("BIOTOPE_ID", biotopeId);
        intent.putExtra("PAGE", page);
        // This is the start time in seconds, which is also the value updateLayout shows while
        // stopped.
        intent.putExtra("STARTTIME", startTimeInSeconds);
        intent.putExtra("TIMER_ACTION", "START");
        requireActivity().startService(intent);
    }

    // Stop the timer
    private void stopTimer() {
        Intent intent = new Intent(requireActivity(), TimerService.class);
        intent.putExtra("ABBREVATION", abbrevation);
        intent.putExtra("BIOTOPE_ID", biotopeId);
        intent.putExtra("PAGE", page);
        intent.putExtra("TIMER_ACTION", "STOP");
        requireActivity().startService(intent);
    }

    private void requestPermissions() {
        // POST_NOTIFICATIONS exists as a runtime permission only from API 33, so older devices are
        // never asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        }
    }
}
