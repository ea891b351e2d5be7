/*
 * Shows a dialog of toggle buttons, one per water test, that edits which tests are switched on in
 * the stored test template of one biotope. onCreate reads categoryId, biotopeId and scrollPosition
 * from the arguments. onCreateDialog then inflates the layout, loads the first template for that
 * biotope from the database, wires every button to onClick, and calls setCorrectLanguageImages,
 * setCorrectTestsVisible and loadTestTemplate in that order. Each pressed field mirrors one
 * boolean of the template, and onClick flips both together, restyles the button and writes the
 * whole template back to the database after every click. The category decides which buttons are
 * greyed out and which flags a press can turn on, and the okay button posts biotopeId and
 * scrollPosition back to the parent fragment manager as a fragment result.
 */
package com.calbetor.watertesttimer.ui.biotopes;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.calbetor.watertesttimer.R;
import com.calbetor.watertesttimer.WaterTestTimerApplication;
import com.calbetor.watertesttimer.database.Database;
import com.calbetor.watertesttimer.database.TestTemplate;

import java.util.Locale;
import java.util.Objects;

/**
 * Acts as its own click listener for every button in the dialog, so all presses, including okay
 * and back, arrive in the single onClick method and are told apart there by view id.
 */
public class TestTemplateDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Set only by the one-argument constructor; when the framework recreates the fragment through
     * the empty constructor, this field stays null.
     */
    private View biotopeDetailsView;
    private ImageButton okayButton;
    private ImageButton cancelButton;
    /**
     * Each field ending in Pressed holds the on-screen state of one test button. loadTestTemplate
     * copies it from the matching template boolean, and onClick reads it to decide which way the
     * next press toggles.
     */
    private boolean khPressed;
    private boolean ghPressed;
    /**
     * The explicit false is the same as the default for a boolean field, and loadTestTemplate
     * overwrites it before any click can happen.
     */
    private boolean co2Pressed = false;
    private boolean nh4Pressed;
    private boolean no3Pressed;
    private boolean no2Pressed;
    private boolean po4FreshPressed;
    private boolean po4PondPressed;
    private boolean sio2Pressed;
    private boolean fePressed;
    private boolean kPressed;
    private boolean cuPressed;
    private boolean o2Pressed;
    private boolean phHighPressed;
    private boolean phFullPressed;
    private boolean phLowPressed;
    private boolean mgFreshPressed;
    private boolean mgMarinePressed;
    private boolean caPressed;
    /**
     * The button fields are looked up once in onCreateDialog; onClick, loadTestTemplate and
     * setCorrectTestsVisible all use them, so they must be assigned before any of those run.
     */
    private ImageButton khButton;
    private ImageButton ghButton;
    private ImageButton caButton;
    private ImageButton mgFreshButton;
    private ImageButton mgMarineButton;
    private ImageButton phHighButton;
    private ImageButton phFullButton;
    private ImageButton phLowButton;
    private ImageButton nh4Button;
    private ImageButton no2Button;
    private ImageButton no3Button;
    private ImageButton po4FreshButton;
    private ImageButton po4PondButton;
    private ImageButton sio2Button;
    private ImageButton feButton;
    private ImageButton kButton;
    private ImageButton cuButton;
    private ImageButton o2Button;
    private ImageButton co2Button;

    /**
     * Obtained from the application object in onCreateDialog and used both for the initial load
     * and for each save in onClick.
     */
    private Database database;
    /**
     * The single template being edited. onClick changes its fields in place and writes this same
     * object back, so the values in this object are exactly what the database receives.
     */
    private TestTemplate testTemplate;

    // color variables
    private int currentNightMode;
    /**
     * Opaque icon filter (alpha 255) given to unpressed buttons, and only when night mode is off.
     */
    private int colourDark = Color.argb(255, 45, 89, 89);
    /**
     * Same RGB as colourDark at alpha 200; setCorrectTestsVisible uses it as the icon filter for
     * buttons that are greyed out by category.
     */
    private int colourUseless = Color.argb(200, 45, 89, 89);
    /**
     * Same RGB again at alpha 100; used as the background tint of greyed-out buttons, so their
     * background is lighter than their icon.
     */
    private int tintUseless = Color.argb(100, 45, 89, 89);

    /**
     * Read from the arguments in onCreate, defaulting to 1 when there are none.
     * setCorrectTestsVisible branches on 3, on 2 and on every other value, and onClick uses it to
     * decide the stored value of some flags.
     */
    private int categoryId;
    /**
     * Selects whose template is loaded in onCreateDialog; onCreate runs before onCreateDialog in
     * the fragment lifecycle, so the value from the arguments is already set by then.
     */
    private int biotopeId;
    /**
     * Not used for any display here; it is carried through unchanged and returned in the result
     * bundle when okay is pressed.
     */
    private int scrollPosition;


    /**
     * Empty constructor required by the fragment framework.
     */
    public TestTemplateDialogFragment() {
    }

    /**
     * Create a new instance of this dialog fragment.
     *
     * @param view - the view where something has been pressed to open this dialog
     */
    public TestTemplateDialogFragment(View view) {
        // Only this constructor stores the view. biotopeId and the other values still have to be
        // supplied through setArguments, because onCreate reads them from the arguments bundle.
        this.biotopeDetailsView = view;
    }


    /**
     * Builds the view and state in a fixed order: the buttons must be found before
     * setCorrectLanguageImages and setCorrectTestsVisible style them, and loadTestTemplate runs
     * last so that the saved pressed styling is applied on top of the category styling.
     */
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(requireContext());

        // Reading layout and setting it to alertView variable
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        // Inflating with a null parent is what the lint check flags; here no parent exists yet,
        // because the view is only hosted by the dialog once setView has been called and the
        // builder creates it.
        @SuppressLint("InflateParams")
        View alertView = inflater.inflate(R.layout.fragment_dialog_choose_test_templates,
                null, false);

        alertDialogBuilder.setView(alertView);

        // load TestTemplate
        database = ((WaterTestTimerApplication) requireActivity().getApplicationContext()).getDatabase();
        // Takes the first template the DAO returns for this biotope. The code assumes the list
        // holds at least one entry, and any further templates for the same biotope are neither
        // shown nor changed.
        testTemplate = database.testTemplateDao().loadAllByBiotopeId(biotopeId).get(0);

        // get color setting
        currentNightMode = getResources().getConfiguration().uiMode &
                Configuration.UI_MODE_NIGHT_MASK;

        // The okay and back buttons share onClick with the test buttons, so after their own case
        // the save at the end of onClick still runs for them too.
        okayButton = alertView.findViewById(R.id.okayButton);
        cancelButton = alertView.findViewById(R.id.backButton);
        okayButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // Every test button is looked up in the inflated layout; if an id were absent,
        // findViewById would return null and the first setOnClickListener below would fail.
        khButton = alertView.findViewById(R.id.buttonTest_KH);
        ghButton = alertView.findViewById(R.id.buttonTest_GH);
        caButton = alertView.findViewById(R.id.buttonTest_Ca);
        mgFreshButton = alertView.findViewById(R.id.buttonTest_MgFresh);
        mgMarineButton = alertView.findViewById(R.id.buttonTest_MgMarine);
        phFullButton = alertView.findViewById(R.id.buttonTest_PhFull);

        phLowButton = alertView.findViewById(R.id.buttonTest_PhLow);
        phHighButton = alertView.findViewById(R.id.buttonTest_PhHigh);
        nh4Button = alertView.findViewById(R.id.buttonTest_NH4);

        no2Button = alertView.findViewById(R.id.buttonTest_NO2);
        no3Button = alertView.findViewById(R.id.buttonTest_NO3);
        po4FreshButton = alertView.findViewById(R.id.buttonTest_PO4);
        po4PondButton = alertView.findViewById(R.id.buttonTest_PO4Pond);
        sio2Button = alertView.findViewById(R.id.buttonTest_SiO2);

        feButton = alertView.findViewById(R.id.buttonTest_Fe);
        kButton = alertView.findViewById(R.id.buttonTest_K);
        cuButton = alertView.findViewById(R.id.buttonTest_Cu);
        o2Button = alertView.findViewById(R.id.buttonTest_O2);
        co2Button = alertView.findViewById(R.id.buttonTest_CO2);

        // Registering this fragment on all nineteen test buttons routes each press to the matching
        // case in onClick; a button missing here would show its state but never toggle it.
        khButton.setOnClickListener(this);
        ghButton.setOnClickListener(this);
        caButton.setOnClickListener(this);
        mgFreshButton.setOnClickListener(this);
        mgMarineButton.setOnClickListener(this);
        phFullButton.setOnClickListener(this);

        phLowButton.setOnClickListener(this);
        phHighButton.setOnClickListener(this);
        nh4Button.setOnClickListener(this);

        no2Button.setOnClickListener(this);
        no3Button.setOnClickListener(this);
        po4FreshButton.setOnClickListener(this);
        po4PondButton.setOnClickListener(this);
        sio2Button.setOnClickListener(this);

        feButton.setOnClickListener(this);
        kButton.setOnClickListener(this);
        cuButton.setOnClickListener(this);
        o2Button.setOnClickListener(this);
        co2Button.setOnClickListener(this);

       // Sets the four language-dependent icons before any tint or filter styling is applied.
       setCorrectLanguageImages();

       // Applies the category styling before loadTestTemplate, which then adds the saved pressed
       // state on top of it.
       setCorrectTestsVisible();

       // Runs last because it needs testTemplate, every button field and currentNightMode, all
       // assigned above in this method.
       loadTestTemplate();

        // The builder gets no title and no built-in buttons; the layout's own okay and back
        // buttons are the only way this code closes the dialog.
        return alertDialogBuilder.create();
    }

    /**
     * Reads the three arguments before onCreateDialog runs. With no arguments bundle at all, it
     * falls back to category 1, biotope 1 and scroll position 0; a bundle that lacks just one key
     * yields 0 for that key, since Bundle.getInt defaults to 0.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            categoryId = getArguments().getInt("categoryId");
            biotopeId = getArguments().getInt("biotopeId");
            scrollPosition = getArguments().getInt("scrollPosition");
        } else {
            categoryId = 1;
            biotopeId = 1;
            scrollPosition = 0;
        }
    }

    /**
     * Every test case follows the same toggle: from unpressed, the button gets the filled round_bg
     * background and, in light mode, its colour filter is cleared; from pressed, it goes back to
     * round_outline_bg and, in light mode, gets colourDark. The template flag and the pressed
     * field change in the same step, and whichever case runs, the template is written to the
     * database after the switch.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonTest_KH:
                if (!khPressed) {
                    khButton.setBackgroundResource(R.drawable.round_bg);
                    // Filters are only touched when night mode is explicitly off; in night mode or
                    // an undefined mode the icon keeps whatever filter it already had, and only
                    // the background changes.
                    if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
                        khButton.clearColorFilter();
                    }
                    testTemplate.isCarbonateHardnessActive = true;
                    database.testTemplateDao().updateTestTemplate(testTemplate);
                    khPressed = true;
                } else {
                    khButton.setBackgroundResource(R.drawable.round_outline_bg);
                    if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
                        khButton.setColorFilter(colourDark);
                    }
                    testTemplate.isCarbonateHardnessActive = false;
                    khPressed = false;
                }
                break;
            case R.id.buttonTest_GH:
                if (!ghPressed) {
                    ghButton.setBackgroundResource(R.drawable.round_bg);
                    if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
                        ghButton.clearColorFilter();
                    }
                    // The stored value depends on the category: categoryId 1 or 3 gives true,
                    // while categoryId 2 gives false and ghPressed still becomes true. In category
                    // 2 setCorrectTestsVisible makes this button non-clickable.
                    testTemplate.isTotalHardnessActive = categoryId != 2;
                    ghPressed = true;
                } else {
                    ghButton.setBackgroundResource(R.drawable.round_outline_bg);
                    if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
                        ghButton.setColorFilter(colourDark);
                    }
                    testTemplate.isTotalHardnessActive = false;
                    ghPressed = false;
                }
                break;
            case R.id.buttonTest_CO2:
                if (!co2Pressed) {
                    co2Button.setBackgroundResource(R.drawable.round_bg);
                    if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
                        co2Button.clearColorFilter();
                    }
                    // Same category rule as GH: any categoryId other than 2 stores true, and in
                    // category 2 this button is set non-clickable.
                    testTemplate.isCarbonDioxideActive = categoryId != 2;
                    co2Pressed = true;
                } else {
                    co2Button.setBackgroundResource(R.drawable.round_outline_bg);
                    if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
                        co2Button.setColorFilter(colourDark);
                    }
                    testTemplate.isCarbonDioxideActive = false;
                    co2Pressed = false;
                }
                break;
            case R.id.buttonTest_Ca:
                if (!caPressed) {
                    caButton.setBackgroundResource(R.drawable.round_bg);
                    if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
                        caButton.clearColorFilter();
                    }
                    // Only categoryId 2 stores true for calcium; for example, categoryId 1 stores
                    // false. In every other category setCorrectTestsVisible makes this button
                    // non-clickable.
                    testTemplate.isCalciumActive = categoryId == 2;
                    caPressed = true;
                } else {
                    caButton.setBackgroundResource(R.drawable.round_outline_bg);
                    if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
                        caButton.setColorFilter(colourDark);
                    }
                    testTemplate.isCalciumActive = false;
                    caPressed = false;
                }
                break;
            case R.id.buttonTest_MgFresh:
                if (!mgFreshPressed) {
                    mgFreshButton.setBackgroundResource(R.drawable.round_bg);
                    if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
                        mgFreshButton.clearColorFilter();
                    }
                    // Only categoryId 1 stores true here; categoryId 3 stores false, and in that
                    // category the button is non-clickable anyway. The default category from
                    // onCreate is also 1.
                    testTemplate.isMagnesiumFreshwaterActive = categoryId == 1;
                    mgFreshPressed = true;
                } else {
                    mgFreshButton.setBackgroundResource(R.drawable.round_outline_bg);
                    if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
                        mgFreshButton.setColorFilter(colourDark);
                    }
                    testTemplate.isMagnesiumFreshwaterActive = false;
                    mgFreshPressed = false;
                }
                break;
            case R.id.buttonTest_MgMarine:
                if (!mgMarinePressed) {
                    mgMarineButton.setBackgroundResource(R.drawable.round_bg);
                    if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
                        mgMarineButton.clearColorFilter();
                    }
                    // The marine magnesium button writes isMagnesiumActive, the field
                    // loadTestTemplate reads back into mgMarinePressed, and only categoryId 2
                    // stores true.
                    testTemplate.isMagnesiumActive = categoryId == 2;
                    mgMarinePressed = true;
                } else {
                    mgMarineButton.setBackgroundResource(R.drawable.round_outline_bg);
                    if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
                        mgMarineButton.setColorFilter(colourDark);
                    }
                    testTemplate.isMagnesiumActive = false;
                    mgMarinePressed = false;
                }
                break;
            case R.id.buttonTest_PhLow:
                if (!phLowPressed) {
                    phLowButton.setBackgroundResource(R.drawable.round_bg);
                    if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
                        phLowButton.clearColorFilter();
                    }
                    // The pH buttons store true on every press regardless of category. The three
                    // pH variants are toggled independently, so any combination of them can be
                    // active at once.
                    testTemplate.isPhLowActive = true;
                    phLowPressed = true;
                } else {
                    phLowButton.setBackgroundResource(R.drawable.round_outline_bg);
                    if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
                        phLowButton.setColorFilter(colourDark);
                    }
                    testTemplate.isPhLowActive = false;
                    phLowPressed = false;
                }
                break;
            case R.id.buttonTest_PhFull:
                if (!phFullPressed) {
                    phFullButton.setBackgroundResource(R.drawable.round_bg);
                    if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
                        phFullButton.clearColorFilter();
                    }
                    testTemplate.isPhFullActive = true;
                    phFullPressed = true;
                } else {
                    phFullButton.setBackgroundResource(R.drawable.round_outline_bg);
                    if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
                        phFullButton.setColorFilter(colourDark);
                    }
                    testTemplate.isPhFullActive = false;
                    phFullPressed = false;
                }
                break;
            case R.id.buttonTest_PhHigh:
                if (!phHighPressed) {
                    phHighButton.setBackgroundResource(R.drawable.round_bg);
                    if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
                        phHighButton.clearColorFilter();
                    }
                    testTemplate.isPhHighActive = true;
                    phHighPressed = true;
                } else {
                    phHighButton.setBackgroundResource(R.drawable.round_outline_bg);
                    if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
                        phHighButton.setColorFilter(colourDark);
                    }
                    testTemplate.isPhHighActive = false;
                    phHighPressed = false;
                }
                break;
            // Ammonium and the tests after it up to oxygen store true unconditionally when
            // pressed, except potassium, which follows the category rule.
            case R.id.buttonTest_NH4:
                if (!nh4Pressed) {
                    nh4Button.setBackgroundResource(R.drawable.round_bg);
                    if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
                        nh4Button.clearColorFilter();
                    }
                    testTemplate.isAmmoniumActive = true;
                    nh4Pressed = true;
                } else {
                    nh4Button.setBackgroundResource(R.drawable.round_outline_bg);
                    if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
                        nh4Button.setColorFilter(colourDark);
                    }
                    testTemplate.isAmmoniumActive = false;
                    nh4Pressed = false;
                }
                break;
            case R.id.buttonTest_NO2:
                if (!no2Pressed) {
                    no2Button.setBackgroundResource(R.drawable.round_bg);
                    if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
                        no2Button.clearColorFilter();
                    }
                    testTemplate.isNitriteActive = true;
                    no2Pressed = true;
                } else {
                    no2Button.setBackgroundResource(R.drawable.round_outline_bg);
                    if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
                        no2Button.setColorFilter(colourDark);
                    }
                    testTemplate.isNitriteActive = false;
                    no2Pressed = false;
                }
                break;
            case R.id.buttonTest_NO3:
                if (!no3Pressed) {
                    no3Button.setBackgroundResource(R.drawable.round_bg);
                    if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
                        no3Button.clearColorFilter();
                    }
                    testTemplate.isNitrateActive = true;
                    no3Pressed = true;
                } else {
                    no3Button.setBackgroundResource(R.drawable.round_outline_bg);
                    if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
                        no3Button.setColorFilter(colourDark);
                    }
                    testTemplate.isNitrateActive = false;
                    no3Pressed = false;
                }
                break;
            case R.id.buttonTest_PO4:
                if (!po4FreshPressed) {
                    po4FreshButton.setBackgroundResource(R.drawable.round_bg);
                    if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
                        po4FreshButton.clearColorFilter();
                    }
                    // The button with id buttonTest_PO4 is the freshwater phosphate test and
                    // writes isPhosphateActive, while the pond variant has its own id and field.
                    testTemplate.isPhosphateActive = true;
                    po4FreshPressed = true;
                } else {
                    po4FreshButton.setBackgroundResource(R.drawable.round_outline_bg);
                    if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
                        po4FreshButton.setColorFilter(colourDark);
                    }
                    testTemplate.isPhosphateActive = false;
                    po4FreshPressed = false;
                }
                break;
            case R.id.buttonTest_PO4Pond:
                if (!po4PondPressed) {
                    po4PondButton.setBackgroundResource(R.drawable.round_bg);
                    if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
                        po4PondButton.clearColorFilter();
                    }
                    testTemplate.isPhosphatePondActive = true;
                    po4PondPressed = true;
                } else {
                    po4PondButton.setBackgroundResource(R.drawable.round_outline_bg);
                    if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
                        po4PondButton.setColorFilter(colourDark);
                    }
                    testTemplate.isPhosphatePondActive = false;
                    po4PondPressed = false;
                }
                break;
            case R.id.buttonTest_SiO2:
                if (!sio2Pressed) {
                    sio2Button.setBackgroundResource(R.drawable.round_bg);
                    if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
                        sio2Button.clearColorFilter();
                    }
                    testTemplate.isSilicateActive = true;
                    sio2Pressed = true;
                } else {
                    sio2Button.setBackgroundResource(R.drawable.round_outline_bg);
                    if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
                        sio2Button.setColorFilter(colourDark);
                    }
                    testTemplate.isSilicateActive = false;
                    sio2Pressed = false;
                }
                break;
            case R.id.buttonTest_Fe:
                if (!fePressed) {
                    feButton.setBackgroundResource(R.drawable.round_bg);
                    if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
                        feButton.clearColorFilter();
                    }
                    testTemplate.isIronActive = true;
                    fePressed = true;
                } else {
                    feButton.setBackgroundResource(R.drawable.round_outline_bg);
                    if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
                        feButton.setColorFilter(colourDark);
                    }
                    testTemplate.isIronActive = false;
                    fePressed = false;
                }
                break;
            case R.id.buttonTest_K:
                if (!kPressed) {
                    kButton.setBackgroundResource(R.drawable.round_bg);
                    if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
                        kButton.clearColorFilter();
                    }
                    // Potassium follows the GH rule: true for any categoryId except 2, where this
                    // button is set non-clickable.
                    testTemplate.isPotassiumActive = categoryId != 2;
                    kPressed = true;
                } else {
                    kButton.setBackgroundResource(R.drawable.round_outline_bg);
                    if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
                        kButton.setColorFilter(colourDark);
                    }
                    testTemplate.isPotassiumActive = false;
                    kPressed = false;
                }
                break;
            case R.id.buttonTest_Cu:
                if (!cuPressed) {
                    cuButton.setBackgroundResource(R.drawable.round_bg);
                    if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
                        cuButton.clearColorFilter();
                    }
                    testTemplate.isCopperActive = true;
                    cuPressed = true;
                } else {
                    cuButton.setBackgroundResource(R.drawable.round_outline_bg);
                    if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
                        cuButton.setColorFilter(colourDark);
                    }
                    testTemplate.isCopperActive = false;
                    cuPressed = false;
                }
                break;
            case R.id.buttonTest_O2:
                if (!o2Pressed) {
                    o2Button.setBackgroundResource(R.drawable.round_bg);
                    if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
                        o2Button.clearColorFilter();
                    }
                    testTemplate.isOxygenActive = true;
                    o2Pressed = true;
                } else {
                    o2Button.setBackgroundResource(R.drawable.round_outline_bg);
                    if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
                        o2Button.setColorFilter(colourDark);
                    }
                    testTemplate.isOxygenActive = false;
                    o2Pressed = false;
                }
                break;
            // The dialog is dismissed first and the result posted afterwards; the parent fragment
            // manager delivers it to whichever listener is registered for this request key, and
            // the template save below still runs after this case.
            case R.id.okayButton:
                // close dialog
                Objects.requireNonNull(getDialog()).dismiss();
                // send result back to the parent fragment
                Bundle result = new Bundle();
                // Both values are returned exactly as they came in the arguments, or the onCreate
                // defaults when there were none.
                result.putInt("biotopeId", biotopeId);
                result.putInt("scrollPosition", scrollPosition);
                // The request key string must match the key the parent listens on, or the result
                // is not received.
                getParentFragmentManager().setFragmentResult("requestKeyTestTemplateDialog", result);
                break;
            case R.id.backButton:
                // Cancelling does not undo earlier toggles: each one has already changed the
                // template, and the save after the switch runs for this case as well.
                Objects.requireNonNull(getDialog()).cancel();
                break;
            default:
                // Reached only for a view whose id matches none of the cases; this class gives its
                // listener only to the buttons handled above, and the template is saved afterwards
                // even here.
                Toast.makeText(getContext(), "Something went wrong :(", Toast.LENGTH_SHORT).show();
                break;
        }
        // Runs after each click, including okay, back and the default case, so the database
        // receives the template's current flags after every press rather than only on
        // confirmation.
        database.testTemplateDao().updateTestTemplate(testTemplate); // save testTemplate
    }


    /**
     * Load values from TestTemplate database into buttons in dialog window.
     */
    private void loadTestTemplate() {
        // get button booleans from testTemplate
        khPressed = testTemplate.isCarbonateHardnessActive;
        // All pressed fields are copied first, before any styling, because the styling below reads
        // each of them.
        ghPressed = testTemplate.isTotalHardnessActive;
        co2Pressed = testTemplate.isCarbonDioxideActive;
        fePressed = testTemplate.isIronActive;
        mgFreshPressed = testTemplate.isMagnesiumFreshwaterActive;
        // Marine magnesium reads isMagnesiumActive and fresh phosphate reads isPhosphateActive,
        // the same pairs onClick writes, so loading and toggling stay in step.
        mgMarinePressed = testTemplate.isMagnesiumActive;
        no3Pressed = testTemplate.isNitrateActive;
        no2Pressed = testTemplate.isNitriteActive;
        o2Pressed = testTemplate.isOxygenActive;
        phFullPressed = testTemplate.isPhFullActive;
        phLowPressed = testTemplate.isPhLowActive;
        phHighPressed = testTemplate.isPhHighActive;
        po4FreshPressed = testTemplate.isPhosphateActive;
        po4PondPressed = testTemplate.isPhosphatePondActive;
        kPressed = testTemplate.isPotassiumActive;
        sio2Pressed = testTemplate.isSilicateActive;
        nh4Pressed = testTemplate.isAmmoniumActive;
        caPressed = testTemplate.isCalciumActive;
        cuPressed = testTemplate.isCopperActive;

        // set button style depending on button booleans
        if (khPressed) {
            // Pressed buttons only get the filled background, and their colour filter is left as
            // set earlier, for example colourUseless from setCorrectTestsVisible. Unpressed
            // buttons keep the background they already have and, in light mode only, get
            // colourDark.
            khButton.setBackgroundResource(R.drawable.round_bg);
        } else if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
            khButton.setColorFilter(colourDark);
        }
        if (ghPressed) {
            ghButton.setBackgroundResource(R.drawable.round_bg);
        } else if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
            ghButton.setColorFilter(colourDark);
        }
        if (caPressed) {
            caButton.setBackgroundResource(R.drawable.round_bg);
        } else if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
            caButton.setColorFilter(colourDark);
        }
        if (mgFreshPressed) {
            mgFreshButton.setBackgroundResource(R.drawable.round_bg);
        } else if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
            mgFreshButton.setColorFilter(colourDark);
        }
        if (mgMarinePressed) {
            mgMarineButton.setBackgroundResource(R.drawable.round_bg);
        } else if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
            mgMarineButton.setColorFilter(colourDark);
        }
        if (phFullPressed) {
            phFullButton.setBackgroundResource(R.drawable.round_bg);
        } else if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
            phFullButton.setColorFilter(colourDark);
        }
        if (phLowPressed) {
            phLowButton.setBackgroundResource(R.drawable.round_bg);
        } else if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
            phLowButton.setColorFilter(colourDark);
        }
        if (phHighPressed) {
            phHighButton.setBackgroundResource(R.drawable.round_bg);
        } else if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
            phHighButton.setColorFilter(colourDark);
        }
        if (nh4Pressed) {
            nh4Button.setBackgroundResource(R.drawable.round_bg);
        } else if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
            nh4Button.setColorFilter(colourDark);
        }
        if (no2Pressed) {
            no2Button.setBackgroundResource(R.drawable.round_bg);
        } else if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
            no2Button.setColorFilter(colourDark);
        }
        if (no3Pressed) {
            no3Button.setBackgroundResource(R.drawable.round_bg);
        } else if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
            no3Button.setColorFilter(colourDark);
        }
        if (po4FreshPressed) {
            po4FreshButton.setBackgroundResource(R.drawable.round_bg);
        } else if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
            po4FreshButton.setColorFilter(colourDark);
        }
        if (po4PondPressed) {
            po4PondButton.setBackgroundResource(R.drawable.round_bg);
        } else if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
            po4PondButton.setColorFilter(colourDark);
        }
        if (sio2Pressed) {
            sio2Button.setBackgroundResource(R.drawable.round_bg);
        } else if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
            sio2Button.setColorFilter(colourDark);
        }
        if (fePressed) {
            feButton.setBackgroundResource(R.drawable.round_bg);
        } else if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
            feButton.setColorFilter(colourDark);
        }
        if (kPressed) {
            kButton.setBackgroundResource(R.drawable.round_bg);
        } else if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
            kButton.setColorFilter(colourDark);
        }
        if (cuPressed) {
            cuButton.setBackgroundResource(R.drawable.round_bg);
        } else if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
            cuButton.setColorFilter(colourDark);
        }
        if (o2Pressed) {
            o2Button.setBackgroundResource(R.drawable.round_bg);
        } else if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
            o2Button.setColorFilter(colourDark);
        }
        // CO2 is styled here last, though its flag is read third above; the buttons do not depend
        // on each other, so their order here carries no meaning.
        if (co2Pressed) {
            co2Button.setBackgroundResource(R.drawable.round_bg);
        } else if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
            co2Button.setColorFilter(colourDark);
        }
    }

    /**
     * Set correct language sensitive icons depending on app language.
     */
    private void setCorrectLanguageImages() {
        // English icons are set first as the fallback, so any language other than "de" or "en",
        // for example "fr", ends up with the English set; the "en" case then sets the same images
        // again.
        mgFreshButton.setImageResource(R.drawable.ic_mg_fresh_en);
        mgMarineButton.setImageResource(R.drawable.ic_mg_marine_en);
        po4FreshButton.setImageResource(R.drawable.ic_po4_fresh_en);
        po4PondButton.setImageResource(R.drawable.ic_po4_pond_en);
        // The language comes from the default locale at the moment the dialog is built; it is read
        // once per dialog, so a later change does not affect an open one.
        switch (Locale.getDefault().getLanguage()) {
            case "de":
                mgFreshButton.setImageResource(R.drawable.ic_mg_fresh_de);
                mgMarineButton.setImageResource(R.drawable.ic_mg_marine_de);
                po4FreshButton.setImageResource(R.drawable.ic_po4_fresh_de);
                po4PondButton.setImageResource(R.drawable.ic_po4_pond_de);
                break;
            case "en":
                mgFreshButton.setImageResource(R.drawable.ic_mg_fresh_en);
                mgMarineButton.setImageResource(R.drawable.ic_mg_marine_en);
                po4FreshButton.setImageResource(R.drawable.ic_po4_fresh_en);
                po4PondButton.setImageResource(R.drawable.ic_po4_pond_en);
                break;
        }
    }

    /**
     * Grey out tests that will not be used anyway depending on category.
     */
    private void setCorrectTestsVisible() {
        // set correct test buttons depending on category
        if (categoryId == 3) {
            // Only six buttons depend on category here: GH, K, CO2, Ca and the two Mg buttons; the
            // rest keep the layout's styling. Category 3 enables GH, K and CO2 and greys out Ca
            // and both Mg buttons.
            ghButton.clearColorFilter();
            // The tint list is stored on the view itself, so it also colours the drawable set on
            // the next line and any background set later by onClick or loadTestTemplate.
            ghButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(
                    R.color.gh)));
            ghButton.setBackgroundResource(R.drawable.round_outline_bg);
            // Enabled buttons get their own colour resource as tint, a cleared filter and the
            // outline background, which is the same look onClick gives an unpressed button.
            ghButton.setClickable(true);

            kButton.clearColorFilter();
            kButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(
                    R.color.potassium)));
            kButton.setBackgroundResource(R.drawable.round_outline_bg);
            kButton.setClickable(true);

            co2Button.clearColorFilter();
            co2Button.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(
                    R.color.co2)));
            co2Button.setBackgroundResource(R.drawable.round_outline_bg);
            co2Button.setClickable(true);

            // Greyed buttons get the alpha-200 icon filter, the alpha-100 background tint and the
            // filled background, and are made non-clickable so that their presses never reach
            // onClick.
            caButton.setColorFilter(colourUseless);
            caButton.setBackgroundTintList(ColorStateList.valueOf(tintUseless));
            caButton.setBackgroundResource(R.drawable.round_bg);
            caButton.setClickable(false);

            mgFreshButton.setColorFilter(colourUseless);
            mgFreshButton.setBackgroundTintList(ColorStateList.valueOf(tintUseless));
            mgFreshButton.setBackgroundResource(R.drawable.round_bg);
            mgFreshButton.setClickable(false);

            mgMarineButton.setColorFilter(colourUseless);
            mgMarineButton.setBackgroundTintList(ColorStateList.valueOf(tintUseless));
            mgMarineButton.setBackgroundResource(R.drawable.round_bg);
            mgMarineButton.setClickable(false);
        } else if (categoryId == 2) {
            // Category 2 reverses most of this: GH, K and CO2 are greyed, Ca and marine Mg are
            // enabled, and fresh Mg stays greyed as it is in category 3.
            ghButton.setColorFilter(colourUseless);
            ghButton.setBackgroundTintList(ColorStateList.valueOf(tintUseless));
            ghButton.setBackgroundResource(R.drawable.round_bg);
            ghButton.setClickable(false);

            kButton.setColorFilter(colourUseless);
            kButton.setBackgroundTintList(ColorStateList.valueOf(tintUseless));
            kButton.setBackgroundResource(R.drawable.round_bg);
            kButton.setClickable(false);

            co2Button.setColorFilter(colourUseless);
            co2Button.setBackgroundTintList(ColorStateList.valueOf(tintUseless));
            co2Button.setBackgroundResource(R.drawable.round_bg);
            co2Button.setClickable(false);

            // Calcium is clickable only in category 2, the one category in which onClick stores
            // its flag as true.
            caButton.clearColorFilter();
            caButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(
                    R.color.calcium)));
            caButton.setBackgroundResource(R.drawable.round_outline_bg);
            caButton.setClickable(true);

            mgFreshButton.setColorFilter(colourUseless);
            mgFreshButton.setBackgroundTintList(ColorStateList.valueOf(tintUseless));
            mgFreshButton.setBackgroundResource(R.drawable.round_bg);
            mgFreshButton.setClickable(false);

            mgMarineButton.clearColorFilter();
            mgMarineButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(
                    R.color.magnesiumMarin)));
            mgMarineButton.setBackgroundResource(R.drawable.round_outline_bg);
            mgMarineButton.setClickable(true);
        } else {
            // Any other category lands here, including the default 1 from onCreate and values such
            // as 4: GH, K, CO2 and fresh Mg are enabled, while Ca and marine Mg are greyed.
            ghButton.clearColorFilter();
            ghButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(
                    R.color.gh)));
            ghButton.setBackgroundResource(R.drawable.round_outline_bg);
            ghButton.setClickable(true);

            kButton.clearColorFilter();
            kButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(
                    R.color.potassium)));
            kButton.setBackgroundResource(R.drawable.round_outline_bg);
            kButton.setClickable(true);

            co2Button.clearColorFilter();
            co2Button.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(
                    R.color.co2)));
            co2Button.setBackgroundResource(R.drawable.round_outline_bg);
            co2Button.setClickable(true);

            caButton.setColorFilter(colourUseless);
            caButton.setBackgroundTintList(ColorStateList.valueOf(tintUseless));
            caButton.setBackgroundResource(R.drawable.round_bg);
            caButton.setClickable(false);

            // Fresh Mg is clickable only in this branch; both other branches grey it out and make
            // it non-clickable.
            mgFreshButton.clearColorFilter();
            mgFreshButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(
                    R.color.magnesium)));
            mgFreshButton.setBackgroundResource(R.drawable.round_outline_bg);
            mgFreshButton.setClickable(true);

            mgMarineButton.setColorFilter(colourUseless);
            mgMarineButton.setBackgroundTintList(ColorStateList.valueOf(tintUseless));
            mgMarineButton.setBackgroundResource(R.drawable.round_bg);
            mgMarineButton.setClickable(false);
        }
    }
}
