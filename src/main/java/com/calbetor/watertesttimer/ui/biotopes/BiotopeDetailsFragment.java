/*
 * Shows one biotope's details: it reads the biotope row by the ids in its arguments, loads its
 * image into the toolbar and lists the last stored value of each test through
 * BiotopeDetailsRecyclerViewAdapter. The shared-element enter transition is postponed in onCreate
 * and started from the Picasso callbacks, so the image is in place before the move animation runs.
 * Toolbar actions open an edit dialog or confirm deletion, and the tests button opens a template
 * dialog whose result, received on the child fragment manager, rewrites test card visibility and
 * moves to the tests screen. The fields categoryId, biotopeId, biotope and database are filled in
 * onCreateView and then read by the listeners and helpers.
 */
package com.calbetor.watertesttimer.ui.biotopes;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionInflater;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.transition.MaterialFadeThrough;
import com.calbetor.watertesttimer.PrefManager;
import com.calbetor.watertesttimer.R;
import com.calbetor.watertesttimer.WaterTestTimerApplication;
import com.calbetor.watertesttimer.database.Biotope;
import com.calbetor.watertesttimer.database.BiotopeDao;
import com.calbetor.watertesttimer.database.Database;
import com.calbetor.watertesttimer.database.DateConverter;
import com.calbetor.watertesttimer.database.TestCardDao;
import com.calbetor.watertesttimer.database.TestTemplate;
import com.calbetor.watertesttimer.ui.timer.TimerService;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class BiotopeDetailsFragment extends Fragment {
    public static final String TAG = "biotope_details_fragment";
    private ImageView imageViewToolbar;
    private TextView textViewBiotopeTitle;
    private TextView textViewLastValuesDate;
    private Button buttonDoTests;
    /**
     * Selects which set of tests is listed: 2 and 3 each pick their own queries and title arrays,
     * and any other value uses the third set. It is 0 when the fragment was opened without
     * arguments.
     */
    private int categoryId;
    private int biotopeId;
    /**
     * Row loaded in onCreateView from biotopeId and later used by the delete and item-click
     * handlers.
     */
    private Biotope biotope;
    private Context context;
    private Database database;
    private MaterialToolbar toolbar;
    private View biotopeColourIndicator;
    private BiotopeDetailsRecyclerViewAdapter recyclerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Holds the enter transition until the toolbar image is loaded;
        // startPostponedEnterTransition in the Picasso callback releases it.
        postponeEnterTransition();
        setSharedElementEnterTransition(TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move));
        // The shared-element move runs only on entry, not when leaving this screen.
        setSharedElementReturnTransition(null);

        // When a child fragment posts a result under "requestKey", this screen is popped and
        // opened again through the list-to-details action with the result bundle as its new
        // arguments, so it is rebuilt from whatever ids that bundle carries.
        getChildFragmentManager().setFragmentResultListener("requestKey", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(String requestKey, Bundle result) {
                // The title view is used only to reach the NavController that hosts this fragment.
                NavController navController = Navigation.findNavController(textViewBiotopeTitle);
                navController.popBackStack();
                navController.navigate(R.id.action_nav_biotopes_to_nav_biotope_details, result, null);
            }
        });
        // The template dialog result carries biotopeId. Card visibility is rewritten first, then
        // the same bundle, with scrollToBiotopeId added, becomes the arguments of the tests
        // screen.
        getChildFragmentManager().setFragmentResultListener("requestKeyTestTemplateDialog", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(String requestKey, Bundle bundle) {
                int biotopeId = bundle.getInt("biotopeId");
                updateTestCards(biotopeId);
                bundle.putInt("scrollToBiotopeId", biotopeId);

                // Pops back to the nested biotopes destination but keeps it (inclusive is false),
                // so repeated trips do not stack extra entries on the back stack.
                NavOptions navOptions = new NavOptions.Builder()
                        .setPopUpTo(R.id.nav_biotopes_nested, false)
                        .build();
                NavController navController = Navigation.findNavController(textViewBiotopeTitle);
                navController.navigate(R.id.nav_watertests, bundle, navOptions);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_biotope_details, container, false);
        // Kept in a field because the dialog and preference code in the listeners needs a Context
        // after this method returns.
        context = root.getContext();

        setEnterTransition(new MaterialFadeThrough());
        setExitTransition(new MaterialFadeThrough());

        // All queries in this fragment go through the Database held by the application object.
        database = ((WaterTestTimerApplication) requireActivity().getApplicationContext()).getDatabase();

        imageViewToolbar = root.findViewById(R.id.imageViewToolbar);
        textViewBiotopeTitle = root.findViewById(R.id.textViewBiotopeTitle);
        textViewLastValuesDate = root.findViewById(R.id.textViewLastValuesDate);
        buttonDoTests = root.findViewById(R.id.buttonDoTests);
        toolbar = root.findViewById(R.id.toolbar);
        biotopeColourIndicator = root.findViewById(R.id.biotope_details_colourLine);

        // The dialog gets both ids in its arguments and is shown on the child fragment manager,
        // the one that the result listeners in onCreate are registered on.
        buttonDoTests.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentManager fm = getChildFragmentManager();
                DialogFragment dialogFragment = new TestTemplateDialogFragment(view);
                Bundle bundle = new Bundle();
                bundle.putInt("biotopeId", biotopeId);
                bundle.putInt("categoryId", categoryId);
                dialogFragment.setArguments(bundle);
                dialogFragment.show(fm, "TestTemplateDialog");
            }
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavController navController = Navigation.findNavController(view);
                navController.navigateUp();
            }
        });

        // Returns true for the two handled items, edit and delete, and false for anything else, so
        // other menu handling can still see unhandled items.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.edit) {
                    FragmentManager fm = getChildFragmentManager();
                    DialogFragment dialogFragment = new BiotopeEditDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("biotopeId", biotopeId);
                    dialogFragment.setArguments(bundle);
                    dialogFragment.show(fm, "BiotopeEditDialogFragment");

                    return true;
                } else if (item.getItemId() == R.id.delete) {
                    // Deletion happens only after the user confirms in this dialog; "no" just
                    // dismisses it.
                    AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Theme_WaterTestTimer_AlertDialog);
                    builder.setTitle(getString(R.string.alertDialog_deleteBiotope_title));
                    builder.setMessage(getString(R.string.alertDialog_deleteBiotope_message));
                    builder.setPositiveButton(getString(R.string.alertDialog_yes), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The stored current biotope is cleared if it is this one, and its
                            // running timer is stopped, so nothing keeps pointing at the deleted
                            // row.
                            database.biotopeDao().delete(biotope);
                            PrefManager prefManager = new PrefManager(context);
                            if (prefManager.getCurrentBiotopeId() == biotopeId) {
                                prefManager.setCurrentBiotopeId(null);
                                prefManager.setCurrentBiotopeName(null);
                            }
                            // The timer service gets a stop request for this id whether or not the
                            // biotope was the current one.
                            stopTimer();
                            dialog.dismiss();
                            // root, captured from onCreateView, locates the NavController, because
                            // the dialog's own views are outside the navigation host.
                            NavController navController = Navigation.findNavController(root);
                            navController.navigateUp();
                        }
                    });
                    builder.setNegativeButton(getString(R.string.alertDialog_no), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();

                    return true;
                } else {
                    return false;
                }
            }
        });

        // Without arguments both ids become 0, no row is loaded and a toast is shown; the image,
        // title and list stay empty and the postponed transition is not started here.
        if (getArguments() != null) {
            categoryId = getArguments().getInt("categoryId");
            biotopeId = getArguments().getInt("biotopeId");

            BiotopeDao biotopeDao = database.biotopeDao();
            biotope = biotopeDao.getByBiotopeId(biotopeId);

            // The coloured line is tinted with the biotope's stored ARGB colour.
            biotopeColourIndicator.setBackgroundTintList(ColorStateList.valueOf(biotope.color));

            //Transitions
            imageViewToolbar.setTransitionName(String.valueOf(Uri.parse(biotope.imageUri)));
            // noFade keeps Picasso's own fade from running on top of the shared-element move. Both
            // callbacks start the postponed transition, so a failed load does not leave the screen
            // waiting.
            Picasso.get()
                    .load(Uri.parse(biotope.imageUri))
                    .noFade()
                    .into(imageViewToolbar, new Callback() {
                        @Override
                        public void onSuccess() {
                            startPostponedEnterTransition();
                        }

                        @Override
                        public void onError(Exception e) {
                            startPostponedEnterTransition();
                        }
                    });

            textViewBiotopeTitle.setText(biotope.name);
            // With no measurement date, the same format string is filled with the "no
            // measurements" text instead of a formatted date.
            if (biotope.lastMeasurementDate != null) {
                textViewLastValuesDate.setText(context.getString(R.string.biotopeDetails_lastValues, DateConverter.convertDateToString(biotope.lastMeasurementDate)));
            } else {
                textViewLastValuesDate.setText(context.getString(R.string.biotopeDetails_lastValues, getString(R.string.biotopeCardView_noMeasurements)));
            }

            RecyclerView recyclerView = root.findViewById(R.id.biotope_details_recyclerView);
            // Landscape shows the test cards in two columns and portrait shows a single vertical
            // list.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            } else {
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            }

            // The values list and categoryId must describe the same test set, because the adapter
            // picks its title arrays from categoryId and reads them by the values' positions.
            recyclerAdapter = new BiotopeDetailsRecyclerViewAdapter(getContext(), getLastTestValues(), categoryId);
            recyclerView.setAdapter(recyclerAdapter);

            // A card click makes this biotope the current one in preferences and stores the
            // clicked title as its last selected test. It then opens the diagrams screen with the
            // same pop-up-to rule as the tests screen.
            recyclerAdapter.setOnClickListener(new BiotopeDetailsRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, String testAbbreviation) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("biotopeId", biotopeId);
                    bundle.putInt("categoryId", categoryId);

                    PrefManager prefManager = new PrefManager(context);
                    prefManager.setCurrentBiotopeName(biotope.name);
                    prefManager.setCurrentBiotopeId(biotopeId);
                    biotopeDao.updateLastSelectedTest(biotopeId, testAbbreviation);

                    NavOptions navOptions = new NavOptions.Builder()
                            .setPopUpTo(R.id.nav_biotopes_nested, false)
                            .build();
                    NavController navController = Navigation.findNavController(view);
                    navController.navigate(R.id.nav_diagrams, bundle, navOptions);
                }
            });
        } else {
            categoryId = 0;
            biotopeId = 0;

            Toast.makeText(root.getContext(), "No Biotope selected", Toast.LENGTH_LONG).show();
        }
        return root;
    }

    /**
     * Reads the first template stored for the biotope and, for each of its 19 flags, updates the
     * test card with the matching abbreviation, which is the key that TestCardDao receives.
     */
    private void updateTestCards(int biotopeId) {
        TestTemplate testTemplate = database.testTemplateDao().loadAllByBiotopeId(biotopeId).get(0);
        if (testTemplate != null) {
            updateVisibility(biotopeId, "NH4", testTemplate.isAmmoniumActive);
            updateVisibility(biotopeId, "Ca", testTemplate.isCalciumActive);
            updateVisibility(biotopeId, "KH", testTemplate.isCarbonateHardnessActive);
            updateVisibility(biotopeId, "CO2", testTemplate.isCarbonDioxideActive);
            updateVisibility(biotopeId, "Cu", testTemplate.isCopperActive);
            updateVisibility(biotopeId, "Fe", testTemplate.isIronActive);
            updateVisibility(biotopeId, "Mg", testTemplate.isMagnesiumActive);
            updateVisibility(biotopeId, "Mg Fresh", testTemplate.isMagnesiumFreshwaterActive);
            updateVisibility(biotopeId, "NO3", testTemplate.isNitrateActive);
            updateVisibility(biotopeId, "NO2", testTemplate.isNitriteActive);
            updateVisibility(biotopeId, "O2", testTemplate.isOxygenActive);
            updateVisibility(biotopeId, "pH 3-10", testTemplate.isPhFullActive);
            updateVisibility(biotopeId, "pH 7,4-9", testTemplate.isPhHighActive);
            updateVisibility(biotopeId, "pH 6-7,6", testTemplate.isPhLowActive);
            updateVisibility(biotopeId, "PO4", testTemplate.isPhosphateActive);
            updateVisibility(biotopeId, "PO4 Pond", testTemplate.isPhosphatePondActive);
            updateVisibility(biotopeId, "K", testTemplate.isPotassiumActive);
            updateVisibility(biotopeId, "SiO2", testTemplate.isSilicateActive);
            updateVisibility(biotopeId, "GH", testTemplate.isTotalHardnessActive);
        }
    }

    /**
     * Hidden cards also have their current page reset to 0. For example, isCalciumActive false for
     * biotope 5 makes the "Ca" card invisible and sets its page to 0, while true changes only the
     * visibility.
     */
    private void updateVisibility(int biotopeId, String abbreviation, boolean isActive) {
        TestCardDao testCardDao = database.testCardDao();
        testCardDao.updateVisibility(biotopeId, abbreviation, isActive);
        if (!isActive) {
            testCardDao.updateCurrentPage(biotopeId, abbreviation, 0);
        }
    }

    /**
     * Builds one entry per test in display order: 13 for category 2, 13 for category 3 and 14
     * otherwise. The adapter shows entry i with title i of the string arrays for the same
     * category, so the order here and in those arrays must agree.
     */
    private List<Integer> getLastTestValues() {
        List<Integer> lastValues = new ArrayList<>();

        if (categoryId == 2) {
            lastValues.add(database.nitriteDao().getLastValue(biotopeId));
            lastValues.add(database.nitrateDao().getLastValue(biotopeId));
            lastValues.add(database.carbonateHardnessDao().getLastValue(biotopeId));
            lastValues.add(database.phFullDao().getLastValue(biotopeId));
            lastValues.add(database.phosphateDao().getLastValue(biotopeId));
            lastValues.add(database.ammoniumDao().getLastValue(biotopeId));
            lastValues.add(database.calciumDao().getLastValue(biotopeId));
            lastValues.add(database.magnesiumDao().getLastValue(biotopeId));
            lastValues.add(database.silicateDao().getLastValue(biotopeId));
            lastValues.add(database.potassiumMarinDao().getLastValue(biotopeId));
            lastValues.add(database.ironDao().getLastValue(biotopeId));
            lastValues.add(database.oxygenDao().getLastValue(biotopeId));
            lastValues.add(database.copperDao().getLastValue(biotopeId));
        } else if (categoryId == 3) {
            lastValues.add(database.nitriteDao().getLastValue(biotopeId));
            lastValues.add(database.nitrateDao().getLastValue(biotopeId));
            lastValues.add(database.totalHardnessDao().getLastValue(biotopeId));
            lastValues.add(database.carbonateHardnessDao().getLastValue(biotopeId));
            lastValues.add(database.phFullDao().getLastValue(biotopeId));
            lastValues.add(database.phosphateDao().getLastValue(biotopeId));
            lastValues.add(database.ammoniumDao().getLastValue(biotopeId));
            lastValues.add(database.carbonDioxideDao().getLastValue(biotopeId));
            lastValues.add(database.ironDao().getLastValue(biotopeId));
            lastValues.add(database.silicateDao().getLastValue(biotopeId));
            lastValues.add(database.potassiumDao().getLastValue(biotopeId));
            lastValues.add(database.oxygenDao().getLastValue(biotopeId));
            lastValues.add(database.copperDao().getLastValue(biotopeId));
        } else {
            lastValues.add(database.nitriteDao().getLastValue(biotopeId));
            lastValues.add(database.nitrateDao().getLastValue(biotopeId));
            lastValues.add(database.totalHardnessDao().getLastValue(biotopeId));
            lastValues.add(database.carbonateHardnessDao().getLastValue(biotopeId));
            lastValues.add(database.phFullDao().getLastValue(biotopeId));
            lastValues.add(database.phosphateDao().getLastValue(biotopeId));
            lastValues.add(database.ammoniumDao().getLastValue(biotopeId));
            lastValues.add(database.carbonDioxideDao().getLastValue(biotopeId));
            lastValues.add(database.magnesiumFreshwaterDao().getLastValue(biotopeId));
            lastValues.add(database.ironDao().getLastValue(biotopeId));
            lastValues.add(database.silicateDao().getLastValue(biotopeId));
            lastValues.add(database.potassiumDao().getLastValue(biotopeId));
            lastValues.add(database.oxygenDao().getLastValue(biotopeId));
            lastValues.add(database.copperDao().getLastValue(biotopeId));
        }

        return lastValues;
    }

    /**
     * The extras BIOTOPE_ID and TIMER_ACTION carry the id and the STOP_BY_ID command. startService
     * delivers them to the running service, or starts it if needed.
     */
    private void stopTimer() {
        Intent timerServiceIntent = new Intent(requireActivity(), TimerService.class);
        timerServiceIntent.putExtra("BIOTOPE_ID", biotopeId);
        timerServiceIntent.putExtra("TIMER_ACTION", "STOP_BY_ID");
        requireActivity().startService(timerServiceIntent);
    }
}
