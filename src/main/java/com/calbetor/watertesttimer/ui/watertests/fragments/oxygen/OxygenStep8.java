/*
 * Drives a second countdown page, built the same way as OxygenStep5 but with its own layout.
 * TimerService owns the timer; this page only sends START, STOP and GET_STATUS intents and shows
 * what status and tick broadcasts report. The abbrevation, biotope id and page form the identity
 * that links intents and broadcast actions to this page, so a different page value keeps its timer
 * apart. Receivers exist only between onResume and onPause.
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
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.calbetor.watertesttimer.R;
import com.calbetor.watertesttimer.database.Biotope;
import com.calbetor.watertesttimer.ui.timer.TimerService;
import com.calbetor.watertesttimer.ui.watertests.WaterTestCard;

public class OxygenStep8 extends Fragment {

    /**
     * Set only by status broadcasts; until the first reply arrives, a tap is treated as a start.
     */
    private boolean isTimerRunning = false;
    private String abbrevation;
    private int biotopeId;
    private int page;
    private int startTimeInSeconds;
    private View root;
    private TextView textViewInfo;
    private TextView textViewTime;
    /**
     * These are recreated in each onResume and removed in onPause, so they only listen while the
     * page is resumed.
     */
    private BroadcastReceiver statusReceiver;
    private BroadcastReceiver timerReceiver;
    /**
     * Registered during construction, as the result API needs; its answer is ignored, and the
     * timer start does not depend on it.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
            });

    /**
     * The framework calls this when it rebuilds the page; onCreate then restores the identity from
     * the arguments.
     */
    public OxygenStep8(){
    }

    /**
     * The timer identity is set here and kept in the arguments; onCreate reads it back, also after
     * the no-argument constructor.
     */
    public OxygenStep8(String abbrevation, Biotope currentBiotope, int page, int startTimeInSeconds) {
        this.abbrevation = abbrevation;
        // The biotope object itself is not kept, only its id, so currentBiotope must be non-null.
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
        // Without arguments, abbrevation stays null, which makes onCreateView remove this page.
        if (getArguments() != null) {
            abbrevation = getArguments().getString("abbrevation");
            biotopeId = getArguments().getInt("biotopeId");
            page = getArguments().getInt("page");
            startTimeInSeconds = getArguments().getInt("startTimeInSeconds");
        }
    }

    public static OxygenStep8 newInstance(String abbrevation, Biotope currentBiotope, int page, int startTimeInSeconds) {
        return new OxygenStep8(abbrevation, currentBiotope, page, startTimeInSeconds);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_oxygen_step8, container, false);

        // With no identity, there is nothing to key the timer on, so the page commits its own
        // removal but still returns the view.
        if (abbrevation == null)
            getParentFragmentManager().beginTransaction().remove(this).commit();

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

        // A tap on the layout starts the timer, or, while it runs, asks for confirmation before
        // stopping.
        root.findViewById(R.id.linearLayout).setOnClickListener(v -> {
            if (isTimerRunning) {
                // STOP is sent only for the positive button; the negative case does nothing more.
                DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
                    switch (which){
                        case DialogInterface.BUTTON_POSITIVE:
                            stopTimer();
                            break;

                        case DialogInterface.BUTTON_NEGATIVE:
                            break;
                    }
                };

                AlertDialog.Builder builder = new MaterialAlertDialogBuilder(requireContext());
                builder.setMessage(getString(R.string.alertDialog_stop_timer)).setPositiveButton(getString(R.string.alertDialog_yes), dialogClickListener).setNegativeButton(getString(R.string.alertDialog_no), dialogClickListener).show();
            } else {
                // The running flag is not flipped here; the next status broadcast updates it and
                // the hint.
                startTimer();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The service's answer is expected as a broadcast on the status action set up next.
        getTimerStatus();

        // Register TimerBroadcastReceiver for getting timer status
        IntentFilter statusFilter = new IntentFilter();
        // The prefix joins the abbrevation with no space, then the id and page follow with spaces,
        // e.g. X, 7 and 8 give TIMER_STATUSX 7 8.
        statusFilter.addAction("TIMER_STATUS" + abbrevation + " " + biotopeId + " " + page);
        statusReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // If the extra is absent the value is false, which shows the stopped hint and
                // resets the time text.
                isTimerRunning = intent.getBooleanExtra("IS_TIMER_RUNNING", false);
                String time = intent.getStringExtra("TIME");

                updateLayout(isTimerRunning);
                // Without TIME, the reset value written by updateLayout remains.
                if (time != null)
                    updateTimerValue(time);
            }
        };
        requireActivity().registerReceiver(statusReceiver, statusFilter);

        // Register TimerBroadcastReceiver for getting timer values
        IntentFilter timerFilter = new IntentFilter();
        // Uses the same identity suffix, so only ticks for this exact timer change the time text.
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
        // Each onResume registers two fresh receivers, and these calls remove them again so that
        // they do not accumulate.
        requireActivity().unregisterReceiver(statusReceiver);
        requireActivity().unregisterReceiver(timerReceiver);
    }

    private void updateTimerValue(String value) {
        textViewTime.setText(value);
    }

    /**
     * The parameter shadows the field; in the stopped case the display returns to
     * startTimeInSeconds via WaterTestCard.getTimeString.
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
        // The three identity extras here match those in startTimer and stopTimer, so all requests
        // address the same timer.
        Intent intent = new Intent(requireActivity(), TimerService.class);
        intent.putExtra("ABBREVATION", abbrevation);
        intent.putExtra("BIOTOPE_ID", biotopeId);
        intent.putExtra("PAGE", page);
        intent.putExtra("TIMER_ACTION", "GET_STATUS");
        requireActivity().startService(intent);
    }

    private void startTimer() {
        // A request is made only if the permission is missing and no rationale should be shown;
        // the START intent follows either way.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {

            if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS))
                requestPermissions();
        }

        Intent intent = new Intent(requireActivity(), TimerService.class);
        intent.putExtra("ABBREVATION", abbrevation);
        intent.putExtra("BIOTOPE_ID", biotopeId);
        intent.putExtra("PAGE", page);
        // Only the START request carries the initial duration.
        intent.putExtra("STARTTIME", startTimeInSeconds);
        intent.putExtra("TIMER_ACTION", "START");
        requireActivity().startService(intent);
    }

    private void stopTimer() {
        Intent intent = new Intent(requireActivity(), TimerService.class);
        intent.putExtra("ABBREVATION", abbrevation);
        intent.putExtra("BIOTOPE_ID", biotopeId);
        intent.putExtra("PAGE", page);
        intent.putExtra("TIMER_ACTION", "STOP");
        requireActivity().startService(intent);
    }

    private void requestPermissions() {
        // The request is skipped below API 33, where POST_NOTIFICATIONS is not a runtime
        // permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
    }
}
