/*
 * Runs the countdown page of the freshwater magnesium test by sending commands to TimerService and
 * showing the broadcasts it receives back. abbrevation, biotopeId and page go with every command,
 * and the two broadcast actions are built from the same three values, so this page hears only
 * broadcasts tagged with its own key. onResume requests the status and registers both receivers;
 * onPause unregisters them, so nothing updates the views while the page is paused. Tapping the
 * layout starts the timer, or asks for confirmation before stopping it.
 */
package com.calbetor.watertesttimer.ui.watertests.fragments.magnesium_fresh;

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

public class MagnesiumFreshStep5 extends Fragment {
    /**
     * Changed only by the status receiver. It is false until the first status broadcast arrives,
     * so a tap before then starts the timer.
     */
    private boolean isTimerRunning = false;
    private BroadcastReceiver timerReceiver;
    private BroadcastReceiver statusReceiver;
    private View root;
    private TextView textViewInfo;
    private TextView textViewTime;
    private String abbrevation;
    private int biotopeId;
    /**
     * Together with abbrevation and biotopeId, forms the key sent to TimerService and appended to
     * both broadcast actions.
     */
    private int page;
    /**
     * Sent with START, and shown again through WaterTestCard.getTimeString whenever a status
     * reports the timer as stopped.
     */
    private int startTimeInSeconds;

    public MagnesiumFreshStep5() {
    }

    /**
     * Only the biotope's id is kept, so the arguments hold plain strings and ints rather than the
     * Biotope object.
     */
    public MagnesiumFreshStep5(String abbrevation , Biotope currentBiotope , int page , int startTimeInSeconds) {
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
        if (getArguments() != null) {
            abbrevation = getArguments().getString("abbrevation");
            biotopeId = getArguments().getInt("biotopeId");
            page = getArguments().getInt("page");
            startTimeInSeconds = getArguments().getInt("startTimeInSeconds");
        }
    }

    public static MagnesiumFreshStep5 newInstance(String abbrevation , Biotope currentBiotope , int page , int startTimeInSeconds) {
        return new MagnesiumFreshStep5(abbrevation ,currentBiotope, page , startTimeInSeconds);
    }

    /**
     * Registered in a field initializer, which runs when the fragment is constructed, before it is
     * created. The callback ignores the result, and startTimer sends START without waiting for it.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
            isGranted -> {
            });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_magnesium_fresh_step5, container, false);

        // A fragment built without arguments has no abbrevation, so it removes itself instead of
        // using a null timer key.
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
        super.onViewCreated(view,savedInstanceState);

        // root is the view inflated in onCreateView, the same view that is passed in here.
        textViewInfo = root.findViewById(R.id.textViewClock);
        textViewTime = root.findViewById(R.id.timer);

        root.findViewById(R.id.linearLayout).setOnClickListener(v -> {

            if (isTimerRunning) {

                // Only the positive button stops the timer. The negative button, or dismissing the
                // dialog, leaves it running.
                DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {

                    switch (which){
                        case DialogInterface.BUTTON_POSITIVE: stopTimer(); break;
                    }
                };

                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
                builder.setMessage(getString(R.string.alertDialog_stop_timer))
                        .setPositiveButton(getString(R.string.alertDialog_yes), dialogClickListener)
                        .setNegativeButton(getString(R.string.alertDialog_no), dialogClickListener)
                        .show();
            }

            else { startTimer(); }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends GET_STATUS so the labels can reflect a timer that was already running before the
        // page resumed.
        getTimerStatus();

        // Update timer status
        IntentFilter statusFilter = new IntentFilter();
        // The action is "TIMER_STATUS" followed by abbrevation, biotopeId and page separated by
        // spaces. For example, "X", 3 and 5 give "TIMER_STATUSX 3 5". Only broadcasts with exactly
        // this action reach the receiver.
        statusFilter.addAction("TIMER_STATUS" + abbrevation + " " + biotopeId + " " + page);
        statusReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing extra reads as false. The field is set before updateLayout so that the
                // next tap acts on the reported state.
                isTimerRunning = intent.getBooleanExtra("IS_TIMER_RUNNING",false);
                String time = intent.getStringExtra("TIME");
                updateLayout(isTimerRunning);
                // When a stopped status has no TIME, the start time that updateLayout just wrote
                // stays on screen.
                if(time != null) updateTimerValue(time);
            }
        };
        requireActivity().registerReceiver(statusReceiver, statusFilter);

        // Receive timer tick events
        IntentFilter timerFilter = new IntentFilter();
        timerFilter.addAction("TIMER_TICK" + abbrevation + " " + biotopeId + " " + page);
        timerReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String time = intent.getStringExtra("TIME");
                // Ticks carry only the time text and never change isTimerRunning or the info
                // label.
                updateTimerValue(time);
            }
        };
        requireActivity().registerReceiver(timerReceiver, timerFilter);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registrations in onResume. Each resume creates a new pair of receivers,
        // and unregistering here keeps at most one pair registered.
        requireActivity().unregisterReceiver(statusReceiver);
        requireActivity().unregisterReceiver(timerReceiver);
    }

    private void updateTimerValue(String time) {
        textViewTime.setText(time);
    }

    private void updateLayout(boolean isTimerRunning) {
        if (isTimerRunning) {
            textViewInfo.setText(R.string.timer_tap_to_stop);
        }
        else {
            textViewInfo.setText(R.string.timer_tap_to_start);
            // A stopped timer shows its full start time again, rather than the last tick value.
            textViewTime.setText(WaterTestCard.getTimeString(startTimeInSeconds));
        }
    }

    private void getTimerStatus() {
        // Sends only the key and GET_STATUS, without a start time.
        Intent intent = new Intent(requireActivity(), TimerService.class);
        intent.putExtra("ABBREVATION",abbrevation);
        intent.putExtra("BIOTOPE_ID", biotopeId);
        intent.putExtra("PAGE", page);
        intent.putExtra("TIMER_ACTION", "GET_STATUS");

        requireActivity().startService(intent);
    }

    private void startTimer() {

        // Without notification permission, the request is shown only when no rationale is due;
        // when one is due nothing is shown. In both cases START is sent right after.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
               requestPermissions();
            }
        }

        Intent intent = new Intent(requireActivity(), TimerService.class);
        intent.putExtra("ABBREVATION",abbrevation);
        intent.putExtra("BIOTOPE_ID", biotopeId);
        intent.putExtra("PAGE", page);
        // Only START carries the start time; STOP and GET_STATUS send just the key.
        intent.putExtra("STARTTIME", startTimeInSeconds);
        intent.putExtra("TIMER_ACTION", "START");

        requireActivity().startService(intent);
    }

    private void stopTimer() {
        Intent intent = new Intent(requireActivity(), TimerService.class);
        intent.putExtra("ABBREVATION",abbrevation);
        intent.putExtra("BIOTOPE_ID", biotopeId);
        intent.putExtra("PAGE", page);
        intent.putExtra("TIMER_ACTION", "STOP");

        requireActivity().startService(intent);

    }

    private void requestPermissions() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older
        // versions skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        }
    }
}
