/*
 * Runs the third timed step of the silicate test. A tap on the layout asks TimerService to start a
 * countdown, or to stop it once the user confirms, and the page shows the status and tick
 * broadcasts it gets back. Requests and the two broadcast action names all carry abbrevation,
 * biotopeId and page, so this page reacts only to its own timer. onResume requests the current
 * status and registers the receivers, and onPause unregisters them.
 */
package com.calbetor.watertesttimer.ui.watertests.fragments.silicate;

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
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.calbetor.watertesttimer.R;
import com.calbetor.watertesttimer.database.Biotope;
import com.calbetor.watertesttimer.ui.timer.TimerService;
import com.calbetor.watertesttimer.ui.watertests.WaterTestCard;

public class SilicateStep7 extends Fragment {

    /**
     * Set in onCreateView and used in onViewCreated to find the timer views; it is the same view
     * the framework passes there.
     */
    private View root;

    /**
     * Replaced by a new pair in each onResume; the fields keep the pair so onPause can unregister
     * it.
     */
    private BroadcastReceiver statusReceiver;
    private BroadcastReceiver timerReceiver;
    /**
     * With biotopeId and page, this names this timer to the service and inside both broadcast
     * actions.
     */
    private String abbrevation;
    private int biotopeId;
    private int page;
    /**
     * Sent with START and shown, formatted by WaterTestCard.getTimeString, whenever the timer is
     * reported stopped.
     */
    private int startTimeInSeconds;
    /**
     * Only status broadcasts change this; starting false makes an early tap send START.
     */
    private boolean isTimerRunning = false;
    private TextView textViewInfo;
    private TextView textViewTime;
    /**
     * Registered before the fragment is created, as registerForActivityResult requires; the result
     * is ignored and the timer starts regardless.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {});


    /**
     * Used when the system recreates the fragment. onCreate then reads the fields from the
     * arguments.
     */
    public SilicateStep7() {
        // Required empty public constructor
    }


    /**
     * biotope must not be null. Only its id is kept. These values live in fields and in the
     * arguments Bundle.
     */
    public SilicateStep7(String abbrevation, Biotope biotope, int page, int startTimeInSeconds) {
        this.abbrevation = abbrevation;
        this.biotopeId = biotope.biotopeId;
        this.page = page;
        this.startTimeInSeconds = startTimeInSeconds;
        // Kept in the arguments as well, so a page the framework recreates has them too.
        Bundle args = new Bundle();
        // These keys must match onCreate's reads, otherwise the values come back as null or 0.
        args.putString("abbrevation", abbrevation);
        args.putInt("biotopeId", biotopeId);
        args.putInt("page", page);
        args.putInt("startTimeInSeconds", startTimeInSeconds);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No arguments leave null and 0 in the fields; the null abbrevation then triggers the
        // removal in onCreateView.
        if (getArguments() != null) {
            abbrevation = getArguments().getString("abbrevation");
            biotopeId = getArguments().getInt("biotopeId");
            page = getArguments().getInt("page");
            startTimeInSeconds = getArguments().getInt("startTimeInSeconds");
        }
    }

    /**
     * Same as the four-argument constructor, arguments included.
     */
    public static SilicateStep7 newInstance(String abbrevation, Biotope biotope, int page, int startTimeInSeconds) {
        return new SilicateStep7(abbrevation, biotope, page, startTimeInSeconds);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        root = inflater.inflate(R.layout.fragment_silicate_step7, container, false);

        // Measurement Test not correctly initiated.
        if (abbrevation == null) {
            // commit() schedules the removal, so root is still returned.
            this.getParentFragmentManager().beginTransaction().remove(this).commit();
        }

        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Needed before onResume, since both receivers write to these views.
        textViewInfo = root.findViewById(R.id.textViewClock);
        textViewTime = root.findViewById(R.id.timer);
        // When running, a tap opens a confirm dialog; when stopped, it sends START directly.
        root.findViewById(R.id.linearLayout).setOnClickListener(clickedView -> {
            if (isTimerRunning) {
                DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
                    // The negative button also lands here and does nothing more than close the
                    // dialog.
                    if (which == DialogInterface.BUTTON_POSITIVE) stopTimer();
                };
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

        // The answer is expected through the TIMER_STATUS receiver registered below.
        getTimerStatus();

        // Start receiver to get timer status
        IntentFilter statusFilter = new IntentFilter();
        // For "Si", 3 and 5 the action is "TIMER_STATUSSi 3 5"; only that exact action is
        // delivered here.
        statusFilter.addAction("TIMER_STATUS" + this.abbrevation + " " + this.biotopeId + " " + this.page);
        statusReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing extra counts as stopped. When stopped, the time is first reset to the
                // start time, then replaced by a TIME extra if one came along.
                isTimerRunning = intent.getBooleanExtra("IS_TIMER_RUNNING", false);
                String time = intent.getStringExtra("TIME");
                updateLayout(isTimerRunning);
                if (time != null) {
                    updateTimerValue(time);
                }
            }
        };
        // Registered on the activity, which onPause also uses to unregister it.
        requireActivity().registerReceiver(statusReceiver, statusFilter);

        // Start receiver to get timer ticks
        IntentFilter timerFilter = new IntentFilter();
        // Same shape as the status action, e.g. "TIMER_TICKSi 3 5".
        timerFilter.addAction("TIMER_TICK" + this.abbrevation + " " + this.biotopeId + " " + this.page);
        timerReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only the time text follows ticks; the hint and isTimerRunning are left to status
                // broadcasts.
                String time = intent.getStringExtra("TIME");
                updateTimerValue(time);
            }
        };
        requireActivity().registerReceiver(timerReceiver, timerFilter);


    }

    @Override
    public void onPause() {
        // Removes the pair registered in onResume so receivers don't accumulate.
        super.onPause();

        // Unregister the TimerStatus receiver
        requireActivity().unregisterReceiver(statusReceiver);

        // Unregister the TimerTick receiver
        requireActivity().unregisterReceiver(timerReceiver);

    }

    private void updateTimerValue(String time) {
        textViewTime.setText(time);
    }

    private void updateLayout(boolean isTimerRunning) {
        // While running, ticks own the time text; once stopped, the start time is shown again with
        // the start hint.
        if (isTimerRunning) {
            this.textViewInfo.setText(R.string.timer_tap_to_stop);
        } else {
            this.textViewInfo.setText(R.string.timer_tap_to_start);
            this.textViewTime.setText(WaterTestCard.getTimeString(startTimeInSeconds));
        }
    }

    private void getTimerStatus() {
        // Ask the timer service for the current status
        Intent intent = new Intent(requireActivity(), TimerService.class);
        // The same three identifying extras go with every action; TIMER_ACTION, and STARTTIME for
        // START, are the only differences.
        intent.putExtra("ABBREVATION", this.abbrevation);
        intent.putExtra("BIOTOPE_ID", this.biotopeId);
        intent.putExtra("PAGE", this.page);
        intent.putExtra("TIMER_ACTION", "GET_STATUS");
        requireActivity().startService(intent);
    }

    private void startTimer() {
        // Ask for the notification permission if it isn't granted
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
                && !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
            // The request is asynchronous, and START is sent immediately after it.
            requestPermissions();
        }

        // Start Timer Service when it isn't running
        Intent intent = new Intent(requireActivity(), TimerService.class);
        intent.putExtra("ABBREVATION", this.abbrevation);
        intent.putExtra("BIOTOPE_ID", this.biotopeId);
        intent.putExtra("PAGE", this.page);
        intent.putExtra("STARTTIME", this.startTimeInSeconds);
        intent.putExtra("TIMER_ACTION", "START");
        // startService launches TimerService if needed and delivers this Intent to it.
        requireActivity().startService(intent);

    }

    private void stopTimer() {
        // Tell the timer service to stop the timer
        Intent intent = new Intent(requireActivity(), TimerService.class);
        // Reached only from the confirm dialog's positive button.
        intent.putExtra("ABBREVATION", this.abbrevation);
        intent.putExtra("BIOTOPE_ID", this.biotopeId);
        intent.putExtra("PAGE", this.page);
        intent.putExtra("TIMER_ACTION", "STOP");
        requireActivity().startService(intent);
    }

    private void requestPermissions() {
        // check if android 13
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Below API level 33 no permission is requested.
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        }
    }
}
