package com.calbetor.watertesttimer.ui.watertests;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.transition.MaterialFadeThrough;
import com.calbetor.watertesttimer.R;
import com.calbetor.watertesttimer.WaterTestTimerApplication;
import com.calbetor.watertesttimer.database.Biotope;
import com.calbetor.watertesttimer.database.BiotopeDao;
import com.calbetor.watertesttimer.database.Database;
import com.calbetor.watertesttimer.database.TestCardDao;
import com.calbetor.watertesttimer.database.TestTemplate;
import com.calbetor.watertesttimer.database.TestTemplateDao;
import com.calbetor.watertesttimer.ui.biotopes.TestTemplateDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists all biotopes with their test cards. After the test template dialog is confirmed, it
 * recreates itself so the cards show the new database state.
 */
public class WatertestsFragment extends Fragment {
    private RecyclerView recyclerViewBiotopes;
    private BiotopeHeaderRecyclerViewAdapter recyclerAdapterBiotopeHeader;
    private LinearLayoutManager layoutManagerBiotopeHeader;
    private View viewNoBiotopes;
    // variable for saving the instance state so that the page isn't reloaded
    // every time if user moves back in screen navigation
    private Parcelable instanceState;
    /**
     * Key for the layout manager's scroll state in the saved instance bundle.
     */
    private static final String INSTANCE_STATE_KEY = "instance_key";
    private Database database;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast requires the application context to be a WaterTestTimerApplication.
        database = ((WaterTestTimerApplication) requireActivity().getApplicationContext()).getDatabase();

        //Observing result for the TestTemplateDialogFragment, which was opened in this Fragment, without the ViewModel
        getChildFragmentManager().setFragmentResultListener("requestKeyTestTemplateDialog", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult (String requestKey, Bundle result){
                //Update the elements after the TestTemplateDialog was confirmed
                //This is necessary because the changes are made in the database, but not in the UI.
                int biotopeId = result.getInt("biotopeId");
                // This must run before navigating, because the recreated fragment reads the card
                // state from the database in onCreateView.
                updateTestCards(biotopeId);
                //Finally refresh the rViewBiotopes, to actually show the saved changes to the Ui elements
                NavController navController = Navigation.findNavController(recyclerViewBiotopes);
                navController.popBackStack(); // deletes the current fragment state from the BackStack, so you can move back from previous scrolling position
                // The result bundle becomes the new instance's arguments, and onCreateView reads
                // its scroll keys from them.
                navController.navigate(R.id.nav_watertests, result); //recreates the Fragment again, which means it runs through onCreateView()
            }
        });
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View root = inflater.inflate(R.layout.fragment_watertests, container, false);

        // Set the MaterialFadeThrough animation for fragment transition
        setEnterTransition(new MaterialFadeThrough());
        setExitTransition(new MaterialFadeThrough());

        //Declate variables for listeners
        viewNoBiotopes = root.findViewById(R.id.views_no_biotopes);
        recyclerViewBiotopes = root.findViewById(R.id.recyclerViewBiotopes);
        // getData queries the database on the calling thread.
        recyclerAdapterBiotopeHeader = new BiotopeHeaderRecyclerViewAdapter(getContext(), getData(), getChildFragmentManager(), getLifecycle());
        recyclerAdapterBiotopeHeader.setOnClickListener(new BiotopeHeaderRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Biotope currentBiotope) {
                openTestsTemplateDialog(view, position, currentBiotope.biotopeId, currentBiotope.categoryId);
            }
        });
        // Created before the arguments are read, so scroll requests can be queued on it before it
        // is attached to the RecyclerView.
        layoutManagerBiotopeHeader = new LinearLayoutManager(getContext());

        //Retrieve arguments
        Bundle bundle = this.getArguments();
        if(bundle != null) {
            //Scroll to the position of the previous scollPosition
                int scrollPosition = bundle.getInt("scrollPosition");
                if (scrollPosition >= 0) {
                    layoutManagerBiotopeHeader.scrollToPositionWithOffset(scrollPosition, 0);
                }
            //Or scroll to the position of the newly created Biotope
                int scrollToBiotopeId = bundle.getInt("scrollToBiotopeId");
                if (scrollToBiotopeId >= 0) {
                    List<Biotope> biotopes = new ArrayList<>(getData());
                    // The loop does not stop at the first match, so the last matching index wins.
                    for(int i = 0; i<biotopes.size(); i++) {
                        if(biotopes.get(i).biotopeId == scrollToBiotopeId) {
                            layoutManagerBiotopeHeader.scrollToPositionWithOffset(i, 0);
                        }
                    }

                }
        }

        //Assign the layoutManager and Adapter for the RecyclerView and update the no biotopes text view
        recyclerViewBiotopes.setLayoutManager(layoutManagerBiotopeHeader);
        recyclerViewBiotopes.setAdapter(recyclerAdapterBiotopeHeader);
        // An empty adapter shows the placeholder view instead of the list.
        updateNoBiotopesTextView();

        return root;
    }

     @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // State can be saved before onCreateView has run, while the layout manager is still null.
        if(layoutManagerBiotopeHeader != null){
            instanceState = layoutManagerBiotopeHeader.onSaveInstanceState();
            outState.putParcelable(INSTANCE_STATE_KEY, instanceState);
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // This becomes null when the bundle has no entry under the key.
            instanceState = savedInstanceState.getParcelable(INSTANCE_STATE_KEY);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs after onCreateView, so a saved scroll state overrides any scroll requested
        // through the arguments.
        if (instanceState != null) {
            layoutManagerBiotopeHeader.onRestoreInstanceState(instanceState);
        }
    }

    /**
     * Update the TestCard fragments that are visible after additionally added tests were confirmed or not
     */
    private void updateTestCards(int biotopeId) {
        //Get the data for the specific selected biotope
        TestTemplateDao testTemplateDao = database.testTemplateDao();
        List<TestTemplate> dialogTestTemplates = testTemplateDao.loadAllByBiotopeId(biotopeId);
        // Only the first template is used. An empty list throws IndexOutOfBoundsException here.
        TestTemplate testTemplate = dialogTestTemplates.get(0);

        if(testTemplate != null) {
            //Update each Card in the current database depending on if the card is active or not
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

    private void updateVisibility(int biotopeId, String abbrevation, boolean isActive){
        //Get the db connection
        TestCardDao testCardDao = database.testCardDao();
        //Set the visibility status
        testCardDao.updateVisibility(biotopeId, abbrevation, isActive);
        //If the visibility is false, also reset the current page back to default position
        if(!isActive) {
            // A hidden card goes back to page 0, so it starts at its first page when it is shown
            // again.
            testCardDao.updateCurrentPage(biotopeId, abbrevation, 0);
        }
    }

    /**
     *
     * @return returns a List of all Biotopes, ordered by categoryId
     */
    private List<Biotope> getData() {
        BiotopeDao biotopeDao = database.biotopeDao();

        // Categories 1, 2 and 3 are concatenated in that order. Biotopes in any other category are
        // not listed.
        List<Biotope> dataSet = biotopeDao.loadAllByCategoryIdOrdered(1);
        dataSet.addAll(biotopeDao.loadAllByCategoryIdOrdered(2));
        dataSet.addAll(biotopeDao.loadAllByCategoryIdOrdered(3));

        return dataSet;
    }
    /**
     * This function opens the TestTemplateDialogFragment
     *
     */
    public void openTestsTemplateDialog(View v, int scrollPosition, int biotopeId, int categoryId) {
        FragmentManager fm = getChildFragmentManager();
        // Create and show the dialog.
        DialogFragment newFragment = new TestTemplateDialogFragment(v);

        //create Bundle and attach it to the fragment
        Bundle bundle = new Bundle();
        bundle.putInt("biotopeId", biotopeId);
        bundle.putInt("categoryId", categoryId);
        bundle.putInt("scrollPosition", scrollPosition);
        newFragment.setArguments(bundle);

        // The dialog is shown in the child manager, where onCreate registered the listener for
        // "requestKeyTestTemplateDialog".
        newFragment.show(fm, "TestTemplateDialog");
    }

    /**
     * This function edit the initial reveal no biotopes text view depending on the amount of Biotopes in the
     * underlying data.
     */
    private void updateNoBiotopesTextView(){
        if(recyclerAdapterBiotopeHeader.getItemCount() == 0) {
            viewNoBiotopes.setVisibility(View.VISIBLE);
        }
        else {
            viewNoBiotopes.setVisibility(View.GONE);
        }
    }
}
