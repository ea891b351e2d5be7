/*
 * Shows the countdown step of the low pH test and controls a timer that runs in TimerService,
 * reaching it only through service intents and broadcasts. The timer is identified by abbrevation,
 * biotope id and page, stored in the arguments by the constructor and read back in onCreate.
 * onResume requests the status and registers two receivers keyed the same way, and onPause
 * unregisters them. A tap starts the timer. If the last reported status was running, the tap asks
 * for confirmation before stopping it.
 */
package com.calbetor.watertesttimer.ui.watertests.fragments.phLow;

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

public class PhLowStep3 extends Fragment {

    /**
     * Together with biotopeId and page, this forms the key sent in every service intent and built
     * into both broadcast action names, so it must match what TimerService uses.
     */
    private String abbrevation;
    private int biotopeId;
    private int page;
    /**
     * Seconds the timer starts from. It is displayed while idle and sent only with the START
     * request.
     */
    private int startTimeInSeconds;
    private View root;
    private TextView textViewTime;
    private TextView textViewInfo;

    /**
     * Updated only by status broadcasts, never by startTimer or stopTimer, so a tap acts on the
     * last status the service reported.
     */
    private boolean isTimerRunning = false;
    private BroadcastReceiver timerReceiver;
    private BroadcastReceiver statusReceiver;

    /**
     * The framework uses this when it recreates the fragment. onCreate then reads the values from
     * the arguments.
     */
    public PhLowStep3() {
    }

    /**
     * Only biotopeId is taken from the biotope, so currentBiotope must not be null.
     */
    public PhLowStep3(String abbrevation, Biotope currentBiotope, int page, int startTimeInSeconds) {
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
        // Without arguments (empty constructor used directly), the fields keep their defaults and
        // abbrevation stays null.
        if (getArguments() != null) {
            abbrevation = getArguments().getString("abbrevation");
            biotopeId = getArguments().getInt("biotopeId");
            page = getArguments().getInt("page");
            startTimeInSeconds = getArguments().getInt("startTimeInSeconds");
        }
    }

    public static PhLowStep3 newInstance(String abbrevation, Biotope currentBiotope, int page, int startTimeInSeconds) {
        return new PhLowStep3(abbrevation, currentBiotope, page, startTimeInSeconds);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        root = inflater.inflate(R.layout.fragment_phlow_step3, container, false);

        // Built through the empty constructor without arguments, so without timer data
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


        // The view with id textViewClock receives the tap hint and the view with id timer receives
        // the time, as used by updateLayout and updateTimerValue.
        textViewInfo = root.findViewById(R.id.textViewClock);
        textViewTime = root.findViewById(R.id.timer);

        // While running, a tap stops the timer only after the positive button. The negative button
        // shares the listener, which ignores it.
        root.findViewById(R.id.linearLayout).setOnClickListener(clickedView -> {
            if (isTimerRunning) {
                DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        stopTimer();
                    }
                };
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
                builder.setMessage(getString(R.string.alertDialog_stop_timer))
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
        // The service replies with a TIMER_STATUS broadcast handled by the receiver registered
        // below, which refreshes the page on every resume.
        getTimerStatus();


        IntentFilter filterRequestAnswer = new IntentFilter();
        // The action is prefix plus key: abbrevation "AB", biotope 3 and page 3 give
        // "TIMER_STATUSAB 3 3". Timers of other pages therefore do not reach this one.
        filterRequestAnswer.addAction("TIMER_STATUS" + abbrevation + " " + biotopeId + " " + page);
        statusReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                isTimerRunning = intent.getBooleanExtra("IS_TIMER_RUNNING", false);
                String time = intent.getStringExtra("TIME");

                // When stopped, updateLayout shows the start time. A non-null TIME then replaces
                // it, while a missing TIME keeps the start time.
                updateLayout(isTimerRunning);

                if (time != null)
                    updateTimerValue(time);

            }
        };
        requireActivity().registerReceiver(statusReceiver, filterRequestAnswer);


        IntentFilter filterTimer = new IntentFilter();
        // Tick broadcasts change only the time text, not isTimerRunning or the hint.
        filterTimer.addAction("TIMER_TICK" + abbrevation + " " + biotopeId + " " + page);
        timerReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String time = intent.getStringExtra("TIME");
                updateTimerValue(time);
            }
        };


        requireActivity().registerReceiver(timerReceiver, filterTimer);

    }

    @Override
    public void onPause() {
        super.onPause();
        // onResume builds a fresh pair of receivers each time, so both must be unregistered here,
        // or a later resume would register a second pair.
        requireActivity().unregisterReceiver(statusReceiver);
        requireActivity().unregisterReceiver(timerReceiver);
    }

    private void updateTimerValue(String time) {
        textViewTime.setText(time);
    }

    /**
     * Called only from the status receiver, once onViewCreated has found both text views.
     */
    private void updateLayout(boolean isRunning) {
        if (isRunning) {
            textViewInfo.setText(R.string.timer_tap_to_stop);
        } else {
            textViewInfo.setText(R.string.timer_tap_to_start);
            textViewTime.setText(WaterTestCard.getTimeString(startTimeInSeconds));
        }
    }

    /**
     * A read-only request. The answer comes back as the status broadcast.
     */
    private void getTimerStatus() {
        Intent intent = new Intent(requireActivity(), TimerService.class);
        intent.putExtra("ABBREVATION", abbrevation);
        intent.putExtra("BIOTOPE_ID", biotopeId);
        intent.putExtra("PAGE", page);
        intent.putExtra("TIMER_ACTION", "GET_STATUS");
        requireActivity().startService(intent);
    }


    private void startTimer() {
        // The permission is requested only when it is not granted and no rationale is due. The
        // request is asynchronous, and the START intent is sent without waiting for the result.
        if (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
                && !shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS)) {
            requestPermissions();
        }

        Intent intent = new Intent(requireActivity(), TimerService.class);
        intent.putExtra("ABBREVATION", abbrevation);
        intent.putExtra("BIOTOPE_ID", biotopeId);
        intent.putExtra("PAGE", page);
        // Only START carries the start time. Status and stop requests send just the key.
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

    /**
     * Created as a field initializer because registerForActivityResult must be called before the
     * fragment is started.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
            });

    private void requestPermissions() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older devices
        // skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS);
        }
    }


}
