/*
 * Runs the timer page of the potassium test by sending commands to TimerService and showing what
 * it broadcasts back. Each timer is keyed by abbrevation, biotope id and page; these three go into
 * every service intent and into both broadcast actions the page listens for. onResume asks the
 * service for the current status and registers the status and tick receivers, and onPause
 * unregisters them, so updates arrive only while the page is in front. A tap starts the timer, or,
 * if the last status said it runs, asks for confirmation and then stops it.
 */
package com.calbetor.watertesttimer.ui.watertests.fragments.potassium;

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

public class PotassiumStep4 extends Fragment {

    private View root;
    private TextView textViewInfo, textViewTime;
    /**
     * Set only by the status receiver and read by the tap handler; until a first status broadcast
     * arrives it stays false, so a tap then sends START.
     */
    private boolean isTimerRunning = false;
    /**
     * Registered while the fragment is constructed, as AndroidX requires before the fragment is
     * created; the callback ignores the answer, so the timer starts whether or not notifications
     * are allowed.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            isGranted -> {});
    private String abbrevation;
    private int biotopeId, page, startTimeInSeconds;
    /**
     * New receivers are made on each onResume and removed in onPause.
     */
    private BroadcastReceiver statusReceiver, timerReceiver;

    /**
     * The framework recreates fragments through this constructor; onCreate then refills the fields
     * from the arguments.
     */
    public PotassiumStep4(){}

    /**
     * Only biotopeId is kept from the biotope. These values are also put into the fragment
     * arguments, which onCreate reads, so an instance the system recreates has them too.
     */
    public PotassiumStep4(String abbrevation, Biotope currentBiotope, int page, int startTimeInSeconds) {
        this.abbrevation = abbrevation;
        // currentBiotope must not be null here, or reading biotopeId throws.
        biotopeId = currentBiotope.biotopeId;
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
        // Arguments are null only when the no-argument constructor was used without setArguments;
        // the fields then keep their defaults and abbrevation stays null.
        if (getArguments() != null) {
            abbrevation = getArguments().getString("abbrevation");
            biotopeId = getArguments().getInt("biotopeId");
            page = getArguments().getInt("page");
            startTimeInSeconds = getArguments().getInt("startTimeInSeconds");
        }
    }

    public static PotassiumStep4 newInstance(String abbrevation, Biotope currentBiotope,
                                             int page, int startTimeInSeconds) {
        return new PotassiumStep4(abbrevation, currentBiotope, page, startTimeInSeconds);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_potassium_step4, container, false);

        // A null abbrevation means this page was built through the no-argument constructor
        // without arguments. The page then removes itself instead of running a timer
        // with no key.
        if(abbrevation == null) {
            // The removal is committed asynchronously, so the inflated view is still returned for
            // now.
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

        root.findViewById(R.id.linearLayout).setOnClickListener(clickedView -> {
            if(isTimerRunning) {
                // Shared by both dialog buttons; only the positive one sends STOP, the negative
                // one just lets the dialog close.
                final DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
                    if(which == DialogInterface.BUTTON_POSITIVE) {
                        stopTimer();
                    }
                };

                new MaterialAlertDialogBuilder(requireContext())
                        .setMessage(getString(R.string.alertDialog_stop_timer))
                        .setPositiveButton(getString(R.string.alertDialog_yes),
                                dialogClickListener)
                        .setNegativeButton(getString(R.string.alertDialog_no),
                                dialogClickListener)
                        .show();
            } else {
                startTimer();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends GET_STATUS for this key; the receivers below listen for the matching TIMER_STATUS
        // and TIMER_TICK actions.
        getTimerStatus();

        IntentFilter intentFilter = new IntentFilter();
        // The action joins prefix and key: with abbrevation "K", biotope 3 and page 4 it is
        // "TIMER_STATUSK 3 4", so only broadcasts for this page's timer are received.
        intentFilter.addAction("TIMER_STATUS"+abbrevation+" "+biotopeId+" "+page);
        statusReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Hole Timerstatus
                isTimerRunning = intent.getBooleanExtra("IS_TIMER_RUNNING", false);

                String time = intent.getStringExtra("TIME");
                // updateLayout runs first, so a TIME extra replaces the start time that
                // updateLayout writes when the timer is stopped.
                updateLayout(isTimerRunning);
                if(time != null) {
                    updateTimerValue(time);
                }
            }
        };
        requireActivity().registerReceiver(statusReceiver, intentFilter);

        // BroadcastReceiver um Timerwerte zu erfassen
        IntentFilter timerFilter = new IntentFilter();
        timerFilter.addAction("TIMER_TICK"+abbrevation+" "+biotopeId+" "+page);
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
        // Both receivers were registered in onResume, so each pause removes exactly the pair the
        // last resume added.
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

            // getTimeString yields a string resource id for the start time, so a stopped timer
            // shows its full length again.
            textViewTime.setText(getString(WaterTestCard.getTimeString(startTimeInSeconds)));
        }
    }

    /**
     * Each command reuses the same three key extras, so START, STOP and GET_STATUS all address the
     * same timer.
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
        // If notifications are not yet allowed and no rationale is due, the permission request is
        // launched; the START intent is sent right after without waiting for the answer.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) !=
                PackageManager.PERMISSION_GRANTED) {
            if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                requestPermissions();
            }
        }

        Intent intent = new Intent(requireActivity(), TimerService.class);
        intent.putExtra("ABBREVATION", abbrevation);
        intent.putExtra("BIOTOPE_ID", biotopeId);
        intent.putExtra("PAGE", page);
        // Only START carries the countdown length.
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

    // api 33 -> Benachrichtigungen
    private void requestPermissions() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so on older versions
        // nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        }
    }
}
