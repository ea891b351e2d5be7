/*
 * Drives one timer for the ammonium test without counting time itself: TimerService does the
 * counting, and the page only sends it intents and shows what arrives back. Each intent carries
 * the abbreviation, biotope id and page that name the timer, plus a TIMER_ACTION of START, STOP or
 * GET_STATUS. Between onResume and onPause two receivers listen for broadcasts whose action names
 * embed the same three values; the status receiver sets isTimerRunning and both labels, and the
 * tick receiver sets only the time text. A tap on the layout starts the timer, or while
 * isTimerRunning is true asks for confirmation before stopping it.
 */
package com.calbetor.watertesttimer.ui.watertests.fragments.ammonium;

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

public class AmmoniumStep5 extends Fragment {

    /**
     * These fields are set by the four-argument constructor, which also writes them to the
     * arguments; onCreate reads them back, so an instance recreated by the system has them too.
     */
    private int biotopeId;
    private String abbrevation;
    private int page;
    /**
     * Changed only by the status receiver, not by startTimer or stopTimer, so a second tap right
     * after starting still starts rather than asking to stop until a status broadcast arrives.
     */
    private boolean isTimerRunning = false;
    /**
     * Sent with START and, formatted by WaterTestCard.getTimeString, shown whenever a status
     * broadcast reports the timer not running.
     */
    private int startTimeInSeconds;
    private TextView textViewInfo;
    private TextView textViewTime;
    private View root;

    /**
     * Created as a field initializer so registration happens before onCreate, as the Activity
     * Result API requires; the empty callback means startTimer neither waits for nor reacts to the
     * user's answer.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), isGranted -> {
            });

    public AmmoniumStep5() {
    }

    public AmmoniumStep5(String abbrevation, Biotope currentBiotope, int page, int startTimeInSeconds) {
        this.abbrevation = abbrevation;
        // currentBiotope must be non-null here; only its id is kept, not the Biotope object.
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
        // Null only when the no-argument constructor was used without setArguments; the fields
        // then keep null and 0, which onCreateView treats as unusable. The keys must match those
        // the constructor writes.
        if (getArguments() != null) {
            abbrevation = getArguments().getString("abbrevation");
            biotopeId = getArguments().getInt("biotopeId");
            page = getArguments().getInt("page");
            startTimeInSeconds = getArguments().getInt("startTimeInSeconds");
        }
    }

    public static AmmoniumStep5 newInstance(String abbrevation, Biotope currentBiotope, int page, int startTimeInSeconds) {
        return new AmmoniumStep5(abbrevation, currentBiotope, page, startTimeInSeconds);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        root = inflater.inflate(R.layout.fragment_ammonium_step5, container, false);
        // Fragment built without its arguments: drop it
        if (abbrevation == null) {
            // commit() is asynchronous, so the view is still returned and onViewCreated still runs
            // before the removal takes effect.
            getParentFragmentManager().beginTransaction().remove(this).commit();
        }
        return root;
    }

    private BroadcastReceiver timerReceiver;
    private BroadcastReceiver statusReceiver;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        textViewInfo = root.findViewById(R.id.textViewClock);
        textViewTime = root.findViewById(R.id.timer);
        View linearLayout = root.findViewById(R.id.linearLayout);
        // The whole layout acts as one button; what a tap does depends on the last reported state,
        // not on a fresh query to the service.
        linearLayout.setOnClickListener(v -> {

            if (isTimerRunning) {
                // Shared by both buttons; only the positive one sends STOP, and the negative one
                // just lets the dialog close.
                DialogInterface.OnClickListener onClickListener = (dialogInterface, which) -> {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        stopTimer();
                    }
                };
                MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(requireContext());
                materialAlertDialogBuilder.setMessage(getString(R.string.alertDialog_stop_timer))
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

        // Asks the service to report this timer's state, so a timer started before the page was
        // paused or recreated can show as running again.
        getTimerStatus();

        IntentFilter timerStatusFilter = new IntentFilter();
        // With abbrevation "NH4", biotopeId 3 and page 5 the action is "TIMER_STATUSNH4 3 5"; a
        // broadcast only reaches this receiver if its action equals this string exactly, so a
        // format change must be matched wherever these broadcasts are sent.
        timerStatusFilter.addAction("TIMER_STATUS" + abbrevation + " " + biotopeId + " " + page);
        statusReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing extra counts as not running, which resets the labels to the start
                // time.
                isTimerRunning = intent.getBooleanExtra("IS_TIMER_RUNNING", false);
                String time = intent.getStringExtra("TIME");
                updateLayout(isTimerRunning);
                // TIME may be absent; then the text set by updateLayout stays.
                if (time != null) {
                    updateTimerValue(time);
                }
            }
        };
        requireActivity().registerReceiver(statusReceiver, timerStatusFilter);

        IntentFilter timerUpdateFilter = new IntentFilter();
        timerUpdateFilter.addAction("TIMER_TICK" + abbrevation + " " + biotopeId + " " + page);

        timerReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only the time text changes here; isTimerRunning and the info label wait for a
                // status broadcast.
                String time = intent.getStringExtra("TIME");
                updateTimerValue(time);
            }
        };
        requireActivity().registerReceiver(timerReceiver, timerUpdateFilter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both receivers are registered again in every onResume, so the pairs stay balanced;
        // broadcasts sent while paused are missed, and the status request on the next resume is
        // what asks for the current state again.
        requireActivity().unregisterReceiver(statusReceiver);
        requireActivity().unregisterReceiver(timerReceiver);
    }

    private void updateTimerValue(String time) {
        textViewTime.setText(time);
    }

    private void updateLayout(boolean isTimerRunning) {
        if (isTimerRunning) {
            textViewInfo.setText(R.string.timer_tap_to_stop);
        } else {
            textViewInfo.setText(R.string.timer_tap_to_start);
            // Overwrites the last tick value, so a stopped timer shows its full start time rather
            // than where it stopped.
            textViewTime.setText(WaterTestCard.getTimeString(startTimeInSeconds));
        }
    }

    private void getTimerStatus() {
        // GET_STATUS carries no STARTTIME, only the three values that identify the timer.
        Intent serviceIntent = new Intent(requireActivity(), TimerService.class);
        serviceIntent.putExtra("ABBREVATION", abbrevation);
        serviceIntent.putExtra("BIOTOPE_ID", biotopeId);
        serviceIntent.putExtra("PAGE", page);
        serviceIntent.putExtra("TIMER_ACTION", "GET_STATUS");
        requireActivity().startService(serviceIntent);
    }

    private void startTimer() {
        // Requests only when the permission is missing and no rationale is due; in every case the
        // START intent below is sent at once, without waiting for the answer.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) !=
                PackageManager.PERMISSION_GRANTED && !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
            requestPermissions();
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
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU); on older
        // versions nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        }
    }
}
