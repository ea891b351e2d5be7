/*
 * Drives the timer page of the iron test: a tap on the clock area sends a START intent to
 * TimerService, or, while the page believes the timer runs, a STOP intent after a yes/no dialog.
 * Every intent carries the same abbrevation, biotope id and page extras, and the two receivers
 * listen for actions built from those three values, so the page reacts only to broadcasts keyed
 * for it. On each resume the page asks the service for status and registers the receivers, and
 * onPause unregisters them. The running flag and both texts change only inside those receivers.
 */
package com.calbetor.watertesttimer.ui.watertests.fragments.iron;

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
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.calbetor.watertesttimer.R;
import com.calbetor.watertesttimer.database.Biotope;
import com.calbetor.watertesttimer.ui.timer.TimerService;
import com.calbetor.watertesttimer.ui.watertests.WaterTestCard;

public class IronStep3 extends Fragment {
    private View root;
    private String abbrevation;
    private int biotopeId;
    /**
     * Third part of the key beside abbrevation and biotopeId; pages sharing abbrevation and
     * biotope still get distinct broadcast actions when page differs.
     */
    private int page;
    /**
     * Sent as STARTTIME when starting, and shown, formatted, whenever a status broadcast reports
     * the timer stopped.
     */
    private int startTimeInSeconds;
    /**
     * Starts false and is set only by the status receiver, so right after startTimer a second tap
     * still starts instead of asking to stop until a status broadcast reports running.
     */
    private boolean isTimerRunning = false;
    private TextView textViewInfo;
    private TextView textViewTime;

    /**
     * Used when the framework recreates the page; onCreate then fills the fields from the
     * arguments Bundle, and with no Bundle they stay null and zero.
     */
    public IronStep3() {
    }

    /**
     * Only biotope.biotopeId is kept, so biotope must not be null.
     */
    public IronStep3(String abbrevation, Biotope biotope, int page, int startTimeInSeconds) {
        this.abbrevation = abbrevation;
        biotopeId = biotope.biotopeId;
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

    /**
     * Runs after either constructor: for a new instance it rereads the same values, for a
     * recreated one it restores them from the Bundle.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            abbrevation = getArguments().getString("abbrevation");
            biotopeId = getArguments().getInt("biotopeId");
            page = getArguments().getInt("page");
            startTimeInSeconds = getArguments().getInt("startTimeInSeconds");
        }
    }

    public static IronStep3 newInstance(String abbrevation, Biotope biotope, int page, int startTimeInSeconds) {
        return new IronStep3(abbrevation, biotope, page, startTimeInSeconds);
    }

    /**
     * Registered in a field initializer because result launchers must be registered before the
     * fragment is created; the callback is empty, so the answer to the request changes nothing
     * here.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
            });

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Kept in root so onViewCreated can look up the clock views from it.
        root = inflater.inflate(R.layout.fragment_iron_step3, container, false);
        // The no-argument constructor without arguments leaves abbrevation null. Such an instance
        // removes itself instead of running a timer with no identity.
        if (abbrevation==null){
            getParentFragmentManager()
                    .beginTransaction()
                    .remove(this).commit();
        }
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        textViewInfo = root.findViewById(R.id.textViewClock);
        textViewTime = root.findViewById(R.id.timer);
        // The whole linearLayout is the tap target, not only the time text.
        View clickableTimer = root.findViewById(R.id.linearLayout);
        clickableTimer.setOnClickListener(clickedView -> {
            // Chooses from the last reported state: running asks before stopping, while not
            // running starts at once without confirmation.
            if (isTimerRunning) {
                // Shared by both dialog buttons; only BUTTON_POSITIVE sends STOP, and the negative
                // button just closes the dialog.
                DialogInterface.OnClickListener listenerTimer = (dialog, which) -> {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        stopTimer();
                    }
                };
                new MaterialAlertDialogBuilder(requireContext())
                        .setMessage(getString(R.string.alertDialog_stop_timer))
                        .setPositiveButton(getString(R.string.alertDialog_yes), listenerTimer)
                        .setNegativeButton(getString(R.string.alertDialog_no), listenerTimer)
                        .show();
            } else {
                startTimer();
            }
        });
    }

    /**
     * Both receivers are created anew on every onResume and unregistered in onPause, so each
     * registration has one matching unregister.
     */
    private BroadcastReceiver statusReceiver;
    private BroadcastReceiver timerReceiver;

    @Override
    public void onResume() {
        super.onResume();
        // Asks the service for the current state on every resume, so the page does not have to
        // rely on the false that isTimerRunning starts with.
        getTimerStatus();

        IntentFilter statusFilter = new IntentFilter();
        // The prefix joins the key with no space: abbrevation "ab", biotopeId 7 and page 3 give
        // "TIMER_STATUSab 7 3", which a broadcast must match for this receiver to fire.
        statusFilter.addAction("TIMER_STATUS" + abbrevation + " " + biotopeId + " " + page);
        statusReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing extra counts as not running.
                isTimerRunning = intent.getBooleanExtra("IS_TIMER_RUNNING", false);
                String data = intent.getStringExtra("TIME");
                // updateLayout runs first because, when stopped, it resets the clock to
                // startTimeInSeconds; a TIME extra then overwrites that reset, while a null TIME
                // leaves it.
                updateLayout(isTimerRunning);
                if (data != null) {
                    updateTimerValue(data);
                }
            }
        };
        requireActivity().registerReceiver(statusReceiver, statusFilter);

        IntentFilter timerFilter = new IntentFilter();
        // Same key shape with the TIMER_TICK prefix, e.g. "TIMER_TICKab 7 3" for the example
        // above.
        timerFilter.addAction("TIMER_TICK" + abbrevation + " " + biotopeId + " " + page);
        timerReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Ticks change only the time text, never the running flag or the hint label.
                String data = intent.getStringExtra("TIME");
                updateTimerValue(data);
            }
        };
        requireActivity().registerReceiver(timerReceiver, timerFilter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Matches the registrations in onResume; while paused the page receives no updates until
        // the next resume asks for status again.
        requireActivity().unregisterReceiver(statusReceiver);
        requireActivity().unregisterReceiver(timerReceiver);
    }

    private void updateTimerValue(String value) {
        textViewTime.setText(value);
    }

    /**
     * True shows the tap-to-stop hint; false shows tap-to-start and puts the start time back on
     * the clock, formatted by WaterTestCard.getTimeString.
     */
    private void updateLayout(boolean status) {
        if (status) {
            textViewInfo.setText(R.string.timer_tap_to_stop);
        } else {
            textViewInfo.setText(R.string.timer_tap_to_start);
            textViewTime.setText(WaterTestCard.getTimeString(startTimeInSeconds));
        }
    }

    private void getTimerStatus() {
        Intent intent = new Intent(requireActivity(), TimerService.class);
        intent.putExtra("ABBREVATION", abbrevation);
        intent.putExtra("BIOTOPE_ID", biotopeId);
        intent.putExtra("PAGE", page);
        // GET_STATUS carries only the three key extras and no start time.
        intent.putExtra("TIMER_ACTION", "GET_STATUS");
        requireActivity().startService(intent);
    }

    private void startTimer() {
        // When notification permission is missing and no rationale is due, the system request is
        // shown; with a rationale due, nothing is asked.
        if (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            if (!shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS)) {
                requestPermissions();
            }
        }
        // Sent without waiting for the permission answer, so the START request goes out in every
        // case.
        Intent intent = new Intent(requireActivity(), TimerService.class);
        intent.putExtra("ABBREVATION", abbrevation);
        intent.putExtra("BIOTOPE_ID", biotopeId);
        intent.putExtra("PAGE", page);
        // Only START carries the start time; STOP and GET_STATUS identify the timer by the key
        // extras alone.
        intent.putExtra("STARTTIME", startTimeInSeconds);
        intent.putExtra("TIMER_ACTION", "START");
        requireActivity().startService(intent);
    }

    /**
     * Called only from the confirm dialog's positive button.
     */
    private void stopTimer() {
        Intent intent = new Intent(requireActivity(), TimerService.class);
        intent.putExtra("ABBREVATION", abbrevation);
        intent.putExtra("BIOTOPE_ID", biotopeId);
        intent.putExtra("PAGE", page);
        intent.putExtra("TIMER_ACTION", "STOP");
        requireActivity().startService(intent);
    }

    private void requestPermissions() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older devices
        // skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissionLauncher.launch(
                    android.Manifest.permission.POST_NOTIFICATIONS);
        }
    }
}
