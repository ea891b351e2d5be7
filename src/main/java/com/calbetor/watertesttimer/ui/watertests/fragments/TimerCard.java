package com.calbetor.watertesttimer.ui.watertests.fragments;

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

/**
 * Countdown page for one test card. TimerService runs the timer; this fragment only sends it
 * commands and shows its broadcasts, which are keyed by abbreviation, biotope id and page.
 */
public class TimerCard extends Fragment {

    private int biotopeId;
    private int page;
    private String abbrevation;
    private int startTimeInSeconds;
    private int pageString;
    private final static String PAGE_STRING = "pageString";
    private final static String ABBREVATION = "abbrevation";
    private final static String BIOTOPE_ID = "biotopeId";
    private final static String PAGE = "page";
    private final static String START_TIME_IN_SECONDS = "startTimeInSeconds";
    private boolean isTimerRunning = false;
    private TextView textViewInfo;
    private TextView textViewTime;
    private View root;
    private BroadcastReceiver statusReceiver;
    private BroadcastReceiver timerReceiver;
    /**
     * The launcher must be registered before the fragment is created, hence the field initializer.
     * The result is ignored, and the timer starts either way.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {});

    /**
     * The framework recreates the fragment through this constructor; onCreate then reads its
     * values from the arguments.
     */
    public TimerCard() {
        // Required empty public constructor
    }

    /**
     * Builds a new timerCard with passed values.
     *
     * @param abbrevation       abbrevation
     * @param currentBiotope    currentBiotope
     * @param page              page
     * @param startTimeInSeconds startTimeInSeconds
     */
    public TimerCard(String abbrevation, Biotope currentBiotope, int page,
                      int startTimeInSeconds) {

        // newInstance also puts these values into the arguments, which the framework keeps when it
        // recreates the fragment. currentBiotope must not be null.
        this.abbrevation = abbrevation;
        this.biotopeId = currentBiotope.biotopeId;
        this.page = page;
        this.startTimeInSeconds = startTimeInSeconds;
    }

    /**
     * Returns a new instance of TimerCard.
     *
     * @param abbrevation       abbrevation
     * @param currentBiotope    currentBiotope
     * @param page              page
     * @param startTimeInSeconds startTimeInSeconds
     * @param pageString        pageString
     * @return newly cretaed instance of TimerCard
     */
    public static TimerCard newInstance(String abbrevation, Biotope currentBiotope, int page,
                                         int startTimeInSeconds, int pageString) {

        //Create the Fragment with passed arguments
        TimerCard fragment = new TimerCard(abbrevation, currentBiotope, page, startTimeInSeconds);

        //Create the arguments bundle
        Bundle args = new Bundle();
        // The arguments survive recreation; onCreate reads them back.
        args.putInt(PAGE_STRING, pageString);
        args.putString(ABBREVATION, abbrevation);
        args.putInt(BIOTOPE_ID, currentBiotope.biotopeId);
        args.putInt(PAGE, page);
        args.putInt(START_TIME_IN_SECONDS, startTimeInSeconds);

        //Attach bundle to fragment
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            pageString = getArguments().getInt(PAGE_STRING);
            abbrevation = getArguments().getString(ABBREVATION);
            biotopeId = getArguments().getInt(BIOTOPE_ID);
            page = getArguments().getInt(PAGE);
            startTimeInSeconds = getArguments().getInt(START_TIME_IN_SECONDS);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_timer_card, container, false);

        // A fragment without the values newInstance puts into its arguments removes itself. The
        // view is still returned.
        if (abbrevation == null) {
            getParentFragmentManager().beginTransaction().remove(this).commit();
        }

        // Kept for the view lookups in onViewCreated.
        this.root = root;
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //Find views
        TextView textViewPage = root.findViewById(R.id.textViewPage);
        textViewInfo = root.findViewById(R.id.textViewClock);
        textViewTime = root.findViewById(R.id.timer);
        View linearLayout = root.findViewById(R.id.linearLayout);

        //Apply start layout values
        textViewPage.setText(pageString);
        // Shows the full duration until a status broadcast arrives.
        textViewTime.setText(WaterTestCard.getTimeString(startTimeInSeconds));

        //Add onClick listener
        linearLayout.setOnClickListener(v -> {
            // isTimerRunning is set only by status broadcasts from the service.
            if(isTimerRunning) {
                DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
                    if(which==DialogInterface.BUTTON_POSITIVE){
                        stopTimer();
                    }
                };
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
                builder.setMessage(getString(R.string.alertDialog_stop_timer))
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

        //Get the current timer status that the service might be running and update the view
        getTimerStatus();

        //Create the status intent filter and register a broadcast receiver to it, to listen if the timer status broadcasts arrive
        IntentFilter statusIntentFilter = new IntentFilter();
        // Using the abbrevation, biotopeId and page values, so the broadcast is only received in this timer
        statusIntentFilter.addAction("TIMER_STATUS" + abbrevation + " " + biotopeId + " " + page);
        // The action names must match the ones TimerService sends. There is no space after the
        // prefix: "NO3", biotope 4, page 2 gives "TIMER_STATUSNO3 4 2".
        statusReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                //Update the boolean if timer is running and the view
                isTimerRunning = intent.getBooleanExtra("IS_TIMER_RUNNING", false);
                String timeText = intent.getStringExtra("TIME");
                updateLayout(isTimerRunning);
                // A status broadcast may carry no time. In that case only the labels change.
                if(timeText != null)
                    updateTimerValue(timeText);
            }
        };
        // Registered in onResume and unregistered in onPause, so a paused page receives no
        // updates.
        requireActivity().registerReceiver(statusReceiver, statusIntentFilter);

        //Create another receiver for timer ticks and register it
        IntentFilter timerTickFilter = new IntentFilter();
        timerTickFilter.addAction("TIMER_TICK" + abbrevation + " " + biotopeId + " " + page);
        timerReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                //Update the timer value and pass it to the TextView to display it
                String timeText = intent.getStringExtra("TIME");
                // The tick text is shown as received; the service does the formatting.
                updateTimerValue(timeText);
            }
        };
        requireActivity().registerReceiver(timerReceiver, timerTickFilter);
    }

    @Override
    public void onPause() {
        super.onPause();
        //Unregister the receivers
        requireActivity().unregisterReceiver(statusReceiver);
        requireActivity().unregisterReceiver(timerReceiver);

    }

    /**
     * Updates the timer value in the Time TextView.
     * @param value formatted time text
     */
    private void updateTimerValue(String value) {
        textViewTime.setText(value);
    }

    /**
     * Changes the TextView accordingly.
     *
     * @param isTimerRunning isTimerRunning
     */
    private void updateLayout(boolean isTimerRunning) {
        if(isTimerRunning) {
            textViewInfo.setText(R.string.timer_tap_to_stop);
        }
        else {
            textViewInfo.setText(R.string.timer_tap_to_start);
            // Stopping resets the display to the start time.
            textViewTime.setText(WaterTestCard.getTimeString(startTimeInSeconds));
        }
    }

    /**
     * Sends an Intent to the TimerService that requests the current timer status.
     */
    private void getTimerStatus() {
        Intent intent = new Intent(requireActivity(), TimerService.class);
        intent.putExtra("ABBREVATION", abbrevation);
        intent.putExtra("BIOTOPE_ID", biotopeId);
        intent.putExtra("PAGE", page);
        intent.putExtra("TIMER_ACTION", "GET_STATUS");
        // The service identifies the timer by the abbreviation, biotope id and page extras.
        requireActivity().startService(intent);
    }

    /**
     * Sends an Intent to the TimerService that starts the timer.
     */
    private void startTimer() {
        // Permission is requested only when it is not granted and no rationale is due. The request
        // is asynchronous, so the timer starts whatever the outcome.
        if (ContextCompat.checkSelfPermission(requireContext(),
                android.Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED  &&
                !shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS)) {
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

    /**
     * Sends an Intent to the TimerService that stops the timer.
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
        // Below API 33 no runtime request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The notification permission only has to be requested at runtime from API 33 on
            requestPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS);
        }
    }
}
