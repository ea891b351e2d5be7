/*
 * Shows and controls a timer that runs in TimerService for one test page. The timer is named by
 * abbrevation, biotope id and page. These travel as intent extras when the page sends GET_STATUS,
 * START or STOP, and the same three make up the broadcast action names the page listens for. While
 * the page is resumed, one receiver takes status broadcasts that set isTimerRunning and the label,
 * and another takes tick broadcasts that update the shown time. A tap starts the timer, or stops
 * it after a confirming dialog.
 */
package com.calbetor.watertesttimer.ui.watertests.fragments.copper;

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

public class CopperStep4 extends Fragment {
    /**
     * This flag changes only on status broadcasts, because startTimer and stopTimer do not set it,
     * so it holds what the service last reported.
     */
    private boolean isTimerRunning = false;
    private View root;
    private TextView textViewInfo, textViewTime;
    private BroadcastReceiver timerReceiver;
    private BroadcastReceiver statusReceiver;
    /**
     * It is registered as a field initializer because registerForActivityResult must be called
     * before the fragment is created; the result callback does nothing.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                    granted -> {});
    private String abbrevation;
    /**
     * Only the biotope's id is kept, copied in the constructor, so it fits in the arguments as an
     * int.
     */
    private int biotopeId;
    private int page;
    private int startTimeInSeconds;

    public static CopperStep4 newInstance(String abbrevation, Biotope currentBiotope, int page,
                                         int startTimeInSeconds) {
        return new CopperStep4(abbrevation, currentBiotope, page, startTimeInSeconds);
    }

    public CopperStep4() {}

    public CopperStep4(String abbrevation, Biotope currentBiotope, int page,
                      int startTimeInSeconds) {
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
        // After the no-argument constructor no arguments exist, so the fields keep null and 0.
        if (getArguments() != null) {
            abbrevation = getArguments().getString("abbrevation");
            biotopeId = getArguments().getInt("biotopeId");
            page = getArguments().getInt("page");
            startTimeInSeconds = getArguments().getInt("startTimeInSeconds");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_copper_step4, container, false);
        // abbrevation is null only after the no-argument constructor with no arguments set.
        // Without it the page cannot name its timer, so it removes itself.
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
        // The receivers write to both views, so they must be found here, before onResume registers
        // them.
        textViewInfo = root.findViewById(R.id.textViewClock);
        textViewTime = root.findViewById(R.id.timer);

        root.findViewById(R.id.linearLayout).setOnClickListener(v -> {
            // Stopping asks first: both dialog buttons share one listener, only the positive
            // button stops the timer, and the negative one just closes the dialog.
            if (isTimerRunning) {
                DialogInterface.OnClickListener onClickListener = (dialogInterface, which) -> {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        stopTimer();
                    }
                };

                new MaterialAlertDialogBuilder(requireContext())
                        .setMessage(getString(R.string.alertDialog_stop_timer))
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
        // Asks the service for the current state, so a timer that kept running while the page was
        // away shows correctly once its status broadcast comes in.
        getTimerStatus();

        IntentFilter intentFilter = new IntentFilter();
        // With abbrevation "AB", biotope 3 and page 4, the action is "TIMER_STATUSAB 3 4" (the
        // tick action uses TIMER_TICK the same way), so each page hears only its own timer.
        intentFilter.addAction("TIMER_STATUS" + abbrevation + " " + biotopeId + " " + page);

        statusReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing extra counts as stopped, and updateLayout then shows the start time,
                // which covers a status broadcast without TIME.
                isTimerRunning = intent.getBooleanExtra("IS_TIMER_RUNNING", false);
                String time = intent.getStringExtra("TIME");
                updateLayout(isTimerRunning);
                if (time != null) {
                    updateTimerValue(time);
                }
            }
        };
        // Receivers are registered here and removed in onPause, so the pair stays balanced;
        // unregistering a receiver that was never registered throws IllegalArgumentException.
        requireActivity().registerReceiver(statusReceiver, intentFilter);

        intentFilter = new IntentFilter();
        intentFilter.addAction("TIMER_TICK" + abbrevation + " " + biotopeId + " " + page);

        timerReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String time = intent.getStringExtra("TIME");
                updateTimerValue(time);
            }
        };
        requireActivity().registerReceiver(timerReceiver, intentFilter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both must go here, because each onResume registers new receiver objects.
        requireActivity().unregisterReceiver(statusReceiver);
        requireActivity().unregisterReceiver(timerReceiver);
    }

    private void updateTimerValue(String time) {
        textViewTime.setText(time);
    }

    /**
     * The parameter hides the field; when stopped, the shown time is reset to the start time as
     * formatted by WaterTestCard.getTimeString.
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
        // Each request uses startService with the three naming extras plus TIMER_ACTION; only
        // START also carries STARTTIME.
        Intent serviceIntent = new Intent(requireActivity(), TimerService.class);
        serviceIntent.putExtra("ABBREVATION", abbrevation);
        serviceIntent.putExtra("BIOTOPE_ID", biotopeId);
        serviceIntent.putExtra("PAGE", page);
        serviceIntent.putExtra("TIMER_ACTION", "GET_STATUS");
        requireActivity().startService(serviceIntent);
    }

    private void startTimer() {
        // The service is started whatever the permission state; a request is made only when no
        // rationale should be shown, and its outcome does not change what follows.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {

        } else {
            if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
            } else {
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
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (Android 13), so on older
        // versions nothing is asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissionLauncher.
                    launch(Manifest.permission.POST_NOTIFICATIONS);
        }
    }
}
