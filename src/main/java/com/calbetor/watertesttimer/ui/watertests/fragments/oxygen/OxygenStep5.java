/*
 * Runs one countdown page whose timer lives in TimerService. Taps send START or STOP intents, and
 * the page learns the timer's state only from broadcasts. The key is the triple of abbrevation,
 * biotope id and page; it is carried in the arguments, put in every service intent and built into
 * both broadcast action names. On resume the page asks for status and registers two receivers, and
 * on pause it removes them.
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

public class OxygenStep5 extends Fragment {

    /**
     * Changes only when a status broadcast arrives; because it starts false, a tap before any
     * reply starts the timer.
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
     * Both receivers are new objects on each onResume and are unregistered in onPause.
     */
    private BroadcastReceiver statusReceiver;
    private BroadcastReceiver timerReceiver;
    /**
     * Registered as a field, so it exists before the fragment is created, as the result API
     * requires; startTimer does not wait for the answer.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher =
        registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
        });

    /**
     * Needed for recreation by the framework; the identity then comes only from the arguments read
     * in onCreate.
     */
    public OxygenStep5(){
    }

    /**
     * This constructor sets the timer identity and keeps it in the arguments; onCreate reads it
     * back, also after the no-argument one.
     */
    public OxygenStep5(String abbrevation, Biotope currentBiotope, int page, int startTimeInSeconds) {
        this.abbrevation = abbrevation;
        // Only the id of currentBiotope is kept, and the argument must not be null here.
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
        // The arguments override the fields; without them abbrevation stays null and onCreateView
        // removes the page.
        if (getArguments() != null) {
            abbrevation = getArguments().getString("abbrevation");
            biotopeId = getArguments().getInt("biotopeId");
            page = getArguments().getInt("page");
            startTimeInSeconds = getArguments().getInt("startTimeInSeconds");
        }
    }

    public static OxygenStep5 newInstance(String abbrevation, Biotope currentBiotope, int page, int startTimeInSeconds) {
        return new OxygenStep5(abbrevation, currentBiotope, page, startTimeInSeconds);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_oxygen_step5, container, false);

        // A page with no identity removes itself from the parent manager; the view is still
        // returned for this pass.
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

        // The whole layout is the tap target; the branch uses the running flag from the latest
        // status broadcast.
        root.findViewById(R.id.linearLayout).setOnClickListener(v -> {
            if (isTimerRunning) {
                // Only the positive button sends STOP; the negative one just lets the dialog
                // close.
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
                // No local state changes here; the hint switches once the service broadcasts a new
                // status.
                startTimer();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends a GET_STATUS request; the reply is expected on the status action registered below.
        getTimerStatus();

        // Register TimerBroadcastReceiver for getting timer status
        IntentFilter statusFilter = new IntentFilter();
        // The action is the prefix, abbrevation, id and page, with spaces only between the last
        // three. For example, abbrevation X, biotope 3 and page 5 give TIMER_STATUSX 3 5, and a
        // broadcast must use exactly this string to reach the receiver.
        statusFilter.addAction("TIMER_STATUS" + abbrevation + " " + biotopeId + " " + page);
        statusReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing extra reads as false, so such a broadcast shows the stopped layout and
                // resets the time.
                isTimerRunning = intent.getBooleanExtra("IS_TIMER_RUNNING", false);
                String time = intent.getStringExtra("TIME");

                updateLayout(isTimerRunning);
                // TIME is optional here; without it, the text set by updateLayout stays.
                if (time != null)
                    updateTimerValue(time);
            }
        };
        // Registered on the activity, so onPause must unregister it from the same activity.
        requireActivity().registerReceiver(statusReceiver, statusFilter);

        // Register TimerBroadcastReceiver for getting timer values
        IntentFilter timerFilter = new IntentFilter();
        // Same suffix as the status action, so ticks for other pages or biotopes do not match this
        // filter.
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
        // Removing both here balances the two registrations made by each onResume, so resuming
        // again does not stack receivers.
        requireActivity().unregisterReceiver(statusReceiver);
        requireActivity().unregisterReceiver(timerReceiver);
    }

    private void updateTimerValue(String value) {
        textViewTime.setText(value);
    }

    /**
     * The parameter hides the field of the same name, so only the passed value counts. When
     * stopped, the time goes back to startTimeInSeconds, formatted by WaterTestCard.getTimeString.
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
        // Every service intent carries the same three identity extras, and TIMER_ACTION selects
        // what the service is asked to do.
        Intent intent = new Intent(requireActivity(), TimerService.class);
        intent.putExtra("ABBREVATION", abbrevation);
        intent.putExtra("BIOTOPE_ID", biotopeId);
        intent.putExtra("PAGE", page);
        intent.putExtra("TIMER_ACTION", "GET_STATUS");
        requireActivity().startService(intent);
    }

    private void startTimer() {
        // The permission is requested only when it is denied and no rationale is due; in either
        // case, the START intent below is still sent.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {

            if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS))
                requestPermissions();
        }

        Intent intent = new Intent(requireActivity(), TimerService.class);
        intent.putExtra("ABBREVATION", abbrevation);
        intent.putExtra("BIOTOPE_ID", biotopeId);
        intent.putExtra("PAGE", page);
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
        // The launcher is used only from API 33, the level where POST_NOTIFICATIONS is requested
        // at runtime.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
    }
}
