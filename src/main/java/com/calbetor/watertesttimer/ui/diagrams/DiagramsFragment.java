/*
 * Shows the water-test history of the selected biotope as a line chart and a swipe-to-delete list,
 * and adds new readings picked through a date dialog. Selecting a biotope and a test in the two
 * dropdowns sets the current biotope id, category and test index; reloadChartData then clears the
 * shared lists, fills them through one load method per test table and refreshes the chart, the
 * picker and the adapter. New values are stored either as a picker index, which the load methods
 * map back through ValueConverter float tables, or as a whole number typed into a text field. The
 * lifecycle order matters: onCreate gets the database before onCreateView, and setUpSpinners must
 * run before the first reloadChartData.
 */
package com.calbetor.watertesttimer.ui.diagrams;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.transition.MaterialFadeThrough;
import com.calbetor.watertesttimer.PrefManager;
import com.calbetor.watertesttimer.R;
import com.calbetor.watertesttimer.WaterTestTimerApplication;
import com.calbetor.watertesttimer.database.Ammonium;
import com.calbetor.watertesttimer.database.Calcium;
import com.calbetor.watertesttimer.database.CarbonDioxide;
import com.calbetor.watertesttimer.database.CarbonateHardness;
import com.calbetor.watertesttimer.database.Copper;
import com.calbetor.watertesttimer.database.Database;
import com.calbetor.watertesttimer.database.DateConverter;
import com.calbetor.watertesttimer.database.Iron;
import com.calbetor.watertesttimer.database.Magnesium;
import com.calbetor.watertesttimer.database.MagnesiumFreshwater;
import com.calbetor.watertesttimer.database.Nitrate;
import com.calbetor.watertesttimer.database.Nitrite;
import com.calbetor.watertesttimer.database.Oxygen;
import com.calbetor.watertesttimer.database.PhFull;
import com.calbetor.watertesttimer.database.Phosphate;
import com.calbetor.watertesttimer.database.Potassium;
import com.calbetor.watertesttimer.database.PotassiumMarin;
import com.calbetor.watertesttimer.database.Silicate;
import com.calbetor.watertesttimer.database.TotalHardness;
import com.calbetor.watertesttimer.database.ValueConverter;
import com.shawnlin.numberpicker.NumberPicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DiagramsFragment extends Fragment {
    // LineChart
    private int index_linechart = 0;
    // Database
    private Database db;
    /**
     * 0 means no biotope is selected; addNewValue, addValueToDatabase and reloadChartData do
     * nothing with the database while it stays 0.
     */
    private int current_biotopeID = 0;
    /**
     * 1, 2 and 3 select the freshwater, marine and pond test arrays in updateTestsAdapter; any
     * other value gives an empty test list.
     */
    private int current_biotope_categoryID = 0;
    /**
     * Position in testsArray; its text is the test abbreviation that every switch in this class
     * branches on.
     */
    private int current_testIndex = 0;
    /**
     * Color resource id, not a resolved color; it is resolved through ContextCompat each time the
     * data set is built.
     */
    private int current_color = R.color.phosphate;
    /**
     * Float table matching pickerValues for picker-based tests; reloadChartData updates it in step
     * with pickerValues and leaves it unchanged for free-text tests.
     */
    private Float[] current_valueConverter = ValueConverter.valueFloatsPhosphate;
    /**
     * True when the current test takes a typed whole number instead of a picker index;
     * reloadChartData sets it per test, and addValueToDatabase and the swipe handler read it to
     * pick the table.
     */
    boolean isFreeText = false;
    /**
     * Parallel to valueList and dateList, newest-inserted first: each load method adds at index 0,
     * so position 0 holds the last record the query returned.
     */
    private ArrayList<Integer> testIdList = new ArrayList<>();
    /**
     * Chart entries in query order, appended with x = 0, 1, 2..., so they run opposite to the
     * three adapter lists.
     */
    private ArrayList<Entry> databaseList = new ArrayList<>();
    private ArrayList<Float> valueList = new ArrayList<>();
    private ArrayList<String> dateList = new ArrayList<>();
    /**
     * Unit label for the current test, set by each load method and passed to the adapter; pH uses
     * an empty string.
     */
    private String databaseUnit = "";
    // Views
    private NumberPicker numberPicker;
    /**
     * Labels shown by the picker; its selected position is what gets stored for picker-based
     * tests.
     */
    private String[] pickerValues;
    private EditText textInput_values;
    private TextView textViewNoData;
    private LineChart lineChart;
    private TextInputLayout textInputLayoutAquarium;
    private TextInputLayout textInputLayoutTests;
    private AutoCompleteTextView autoCompleteTextViewAquarium;
    private AutoCompleteTextView autoCompleteTextViewTests;
    /**
     * Rebuilt by updateTestsAdapter whenever the biotope category may have changed.
     */
    private ArrayAdapter<CharSequence> adapterTests;
    /**
     * Same entries as adapterTests, kept as an array so a dropdown position can be turned back
     * into the abbreviation.
     */
    private CharSequence[] testsArray;
    // Fragment Functions
    private ImageButton addValueButton;
    // RecyclerView
    private RecyclerView recyclerView;
    private DiagramsAdapter diagramsAdapter;
    /**
     * Taken from the inflater in onCreateView and used by the load methods, the swipe icon and the
     * preference manager.
     */
    private Context context;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_diagrams, container, false);
        context = inflater.getContext();

        setEnterTransition(new MaterialFadeThrough());
        setExitTransition(new MaterialFadeThrough());

        // Views
        recyclerView = root.findViewById(R.id.diagrams_recyclerView);
        textViewNoData = root.findViewById(R.id.textView_no_data);
        addValueButton = root.findViewById(R.id.add_entry_button);
        numberPicker = root.findViewById(R.id.add_entry_picker);
        textInput_values = root.findViewById(R.id.add_entry_text);
        autoCompleteTextViewAquarium = root.findViewById(R.id.autoCompleteTextView_aquarium);
        textInputLayoutAquarium = root.findViewById(R.id.dropdown_menu_aquarium);
        textInputLayoutTests = root.findViewById(R.id.dropdown_menu_tests);
        autoCompleteTextViewTests = root.findViewById(R.id.autoCompleteTextView_tests);

        // The getters return the field references themselves, so the adapter receives the same
        // list objects that reloadChartData later clears and refills.
        diagramsAdapter = new DiagramsAdapter(getContext(), getTestIds(), getValues(), getDates(), databaseUnit);
        diagramsAdapter.setOnItemRemovedListener(new DiagramsAdapter.OnItemRemovedListener() {
            @Override
            public void onItemRemoved() {
                // A removal can finish after the fragment has been detached, when requireContext
                // inside reloadChartData would throw.
                if (isAdded()) { // Prüfen, ob das Fragment noch hinzugefügt ist
                    reloadChartData();
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(diagramsAdapter);

        // Needs recyclerView and diagramsAdapter, so it must follow the adapter setup above.
        setUpItemTouchHelper();

        // Runs before any data is loaded, so it reflects the adapter's count at creation;
        // reloadChartData calls it again once the lists are filled.
        updateNoDataTextView();

        // Phosphate is the initial picker scale, matching the initial current_color and
        // current_valueConverter.
        pickerValues = ValueConverter.valueStringsPhosphate;
        updateNumberPicker();

        // Must come before reloadChartData, which calls updateLineChart and touches the axes of
        // lineChart.
        setUpLineChart(root);

        // Sets current_biotopeID, current_biotope_categoryID, testsArray and current_testIndex,
        // all of which reloadChartData reads.
        setUpSpinners(root);

        // Load start data
        loadPhosphate();
        reloadChartData();

        // Add value button
        addValueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens on today's date; the chosen day only becomes the stored date
                // after the user confirms.
                Calendar mCurrentDate = Calendar.getInstance();
                int mYear = mCurrentDate.get(Calendar.YEAR);
                int mMonth = mCurrentDate.get(Calendar.MONTH);
                int mDay = mCurrentDate.get(Calendar.DAY_OF_MONTH);

                // The listener runs only when the user confirms a date; cancelling stores nothing.
                DatePickerDialog mDatePicker = new DatePickerDialog(requireContext(), R.style.Theme_WaterTestTimer_Datepicker, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker datepicker, int selectedYear, int selectedMonth, int selectedDay) {
                        // DatePicker months are zero-based, so the third month arrives as 2 and
                        // becomes "3"; a pick of day 5 in that month yields "5-3-" followed by the
                        // year.
                        selectedMonth = selectedMonth +1;
                        String selectedDate = selectedDay+"-"+selectedMonth+"-"+selectedYear;
                        // Stores the value and reloads the lists and chart before the fragment
                        // result below is sent.
                        addNewValue(selectedDate);

                        // Hand the adapter the reloaded lists
                        Bundle result = new Bundle();
                        // The listener only logs this string; the result itself is the signal.
                        result.putString("bundleKey", "result");
                        // Lege das Ergebnis im Fragment-Manager fest.
                        getChildFragmentManager().setFragmentResult("requestKey", result);
                    }
                }, mYear, mMonth, mDay);

                // Nothing after this call waits for the dialog; all work happens in the date
                // listener.
                mDatePicker.show();

            }
        });
        return root;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before onCreateView, so db is ready for setUpSpinners and the initial
        // loadPhosphate.
        db = ((WaterTestTimerApplication) requireActivity().getApplicationContext()).getDatabase();

        // This is registered in onCreate with this fragment as lifecycle owner, and it fires only
        // after a value was added from the date dialog. By then onCreateView has created
        // diagramsAdapter. It hands the adapter the fragment's own list objects and the current
        // unit; reloadChartData has already notified the adapter of the new rows.
        getChildFragmentManager().setFragmentResultListener("requestKey", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, Bundle bundle) {
                String result = bundle.getString("bundleKey");
                // Log.d with the value stored under bundleKey, which the date listener always sets
                // to "result".
                Log.d("WaterTestTimer", result);
                diagramsAdapter.setTestIdList(getTestIds());
                diagramsAdapter.setValueList(getValues());
                diagramsAdapter.setDateList(getDates());
                diagramsAdapter.setDatabaseUnit(databaseUnit);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Runs after the view is gone; diagramsAdapter is created in onCreateView, so this assumes
        // a view was created.
        super.onDestroy();
        // Clear pending removal callbacks
        diagramsAdapter.clearRunnables();
    }

    /**
     * Gatekeeper for the date dialog: it parses the "day-month-year" string through DateConverter
     * and passes it on only when a biotope is selected and, for free-text tests, the text field is
     * not blank.
     */
    private void addNewValue(String selectedDate) {
        if(current_biotopeID != 0){
            if(isFreeText){
                // A blank or whitespace-only field is ignored without a message; picker-based
                // tests always have a selected position, so they need no check.
                if(textInput_values.getText().toString().trim().length() > 0){
                    addValueToDatabase(DateConverter.convertStringToDate(selectedDate));
                }
            }else {
                addValueToDatabase(DateConverter.convertStringToDate(selectedDate));
            }
        }else{
            // Shown when no biotope exists or none is selected yet.
            Toast.makeText(getContext(), R.string.toast_no_biotope, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Writes one reading for the current test into its own table and then reloads everything; for
     * picker tests the stored value is the picker position, not the measured number, and the load
     * methods turn it back into a float.
     */
    private void addValueToDatabase(@Nullable Date date) {
        if(current_biotopeID != 0){
            // If date == null, set current date
            if(date == null){
                // Any null date, including one DateConverter returns for the dialog string, is
                // stored as the current time.
                date = new Date();
            }
            // Change latest measurement date if date is after last measurement date
            Date currentBiotopeLastMeasurementDate = db.biotopeDao().getByBiotopeId(current_biotopeID).lastMeasurementDate;
            if(currentBiotopeLastMeasurementDate == null || date.after(currentBiotopeLastMeasurementDate)){
                db.biotopeDao().updateLastMeasurementDate(current_biotopeID, date);
            }
            // Add value to database
            switch (testsArray[current_testIndex].toString()) {
                case "K":
                    // isFreeText was set by reloadChartData from the category: marine biotopes (2)
                    // write typed values to PotassiumMarin, the others write picker positions to
                    // Potassium.
                    if (isFreeText){
                        PotassiumMarin potassiumMarin = new PotassiumMarin();
                        potassiumMarin.date = date;
                        // The typed text is parsed with Integer.parseInt on the untrimmed field
                        // text, so only a plain whole number is accepted here.
                        potassiumMarin.value = Integer.parseInt(textInput_values.getText().toString());
                        potassiumMarin.biotopeId = current_biotopeID;
                        db.potassiumMarinDao().insertAll(potassiumMarin);
                    }else{
                        Potassium potassium = new Potassium();
                        potassium.date = date;
                        // Stores the picker position; loadPotassium maps it through
                        // ValueConverter.valueFloatsPotassium when reading back.
                        potassium.value = numberPicker.getValue();
                        potassium.biotopeId = current_biotopeID;
                        db.potassiumDao().insertAll(potassium);
                    }
                    break;
                // Calcium always takes a typed whole number, matching isFreeText = true in
                // reloadChartData.
                case "Ca":
                    Calcium calcium = new Calcium();
                    calcium.date = date;
                    calcium.value = Integer.parseInt(textInput_values.getText().toString());
                    calcium.biotopeId = current_biotopeID;
                    db.calciumDao().insertAll(calcium);
                    break;
                case "Cu":
                    Copper copper = new Copper();
                    copper.date = date;
                    // The picker position for copper, read back through
                    // ValueConverter.valueFloatsCopper.
                    copper.value = numberPicker.getValue();
                    copper.biotopeId = current_biotopeID;
                    db.copperDao().insertAll(copper);
                    break;
                case "Fe":
                    Iron iron = new Iron();
                    iron.date = date;
                    iron.value = numberPicker.getValue();
                    iron.biotopeId = current_biotopeID;
                    db.ironDao().insertAll(iron);
                    break;
                case "GH":
                    TotalHardness totalHardness = new TotalHardness();
                    totalHardness.date = date;
                    totalHardness.value = numberPicker.getValue();
                    totalHardness.biotopeId = current_biotopeID;
                    db.totalHardnessDao().insertAll(totalHardness);
                    break;
                case "KH":
                    CarbonateHardness carbonateHardness = new CarbonateHardness();
                    carbonateHardness.date = date;
                    carbonateHardness.value = numberPicker.getValue();
                    carbonateHardness.biotopeId = current_biotopeID;
                    db.carbonateHardnessDao().insertAll(carbonateHardness);
                    break;
                case "Mg":
                    // Mirrors reloadChartData: only freshwater biotopes (category 1) use the
                    // MagnesiumFreshwater picker table, every other category stores typed values
                    // in Magnesium.
                    if (isFreeText){
                        Magnesium magnesium = new Magnesium();
                        magnesium.date = date;
                        magnesium.value = Integer.parseInt(textInput_values.getText().toString());
                        magnesium.biotopeId = current_biotopeID;
                        db.magnesiumDao().insertAll(magnesium);
                    }else{
                        MagnesiumFreshwater magnesiumFreshwater = new MagnesiumFreshwater();
                        magnesiumFreshwater.date = date;
                        magnesiumFreshwater.value = numberPicker.getValue();
                        magnesiumFreshwater.biotopeId = current_biotopeID;
                        db.magnesiumFreshwaterDao().insertAll(magnesiumFreshwater);
                    }
                    break;
                case "O2":
                    Oxygen oxygen = new Oxygen();
                    oxygen.date = date;
                    oxygen.value = numberPicker.getValue();
                    oxygen.biotopeId = current_biotopeID;
                    db.oxygenDao().insertAll(oxygen);
                    break;
                case "pH":
                    PhFull phFull = new PhFull();
                    phFull.date = date;
                    phFull.value = numberPicker.getValue();
                    phFull.biotopeId = current_biotopeID;
                    db.phFullDao().insertAll(phFull);
                    break;
                // Carbon dioxide, like calcium, is always entered as free text.
                case "CO2":
                    CarbonDioxide carbonDioxide = new CarbonDioxide();
                    carbonDioxide.date = date;
                    carbonDioxide.value = Integer.parseInt(textInput_values.getText().toString());
                    carbonDioxide.biotopeId = current_biotopeID;
                    db.carbonDioxideDao().insertAll(carbonDioxide);
                    break;
                case "NH4":
                    Ammonium ammonium = new Ammonium();
                    ammonium.date = date;
                    ammonium.value = numberPicker.getValue();
                    ammonium.biotopeId = current_biotopeID;
                    db.ammoniumDao().insertAll(ammonium);
                    break;
                case "NO2":
                    Nitrite nitrite = new Nitrite();
                    nitrite.date = date;
                    nitrite.value = numberPicker.getValue();
                    nitrite.biotopeId = current_biotopeID;
                    db.nitriteDao().insertAll(nitrite);
                    break;
                case "NO3":
                    Nitrate nitrate = new Nitrate();
                    nitrate.date = date;
                    nitrate.value = numberPicker.getValue();
                    nitrate.biotopeId = current_biotopeID;
                    db.nitrateDao().insertAll(nitrate);
                    break;
                // Picker index for phosphate; loadPhosphate reads it back through the phosphate
                // float table.
                case "PO4":
                    Phosphate phosphate = new Phosphate();
                    phosphate.date = date;
                    phosphate.value = numberPicker.getValue();
                    phosphate.biotopeId = current_biotopeID;
                    db.phosphateDao().insertAll(phosphate);
                    break;
                case "SiO2":
                    Silicate silicate = new Silicate();
                    silicate.date = date;
                    silicate.value = numberPicker.getValue();
                    silicate.biotopeId = current_biotopeID;
                    db.silicateDao().insertAll(silicate);
                    break;
                default:
                    // Reached when testsArray holds a name none of the cases lists; nothing is
                    // inserted, but the last measurement date above may already have been moved.
                    Toast.makeText(getContext(), "Something went wrong", Toast.LENGTH_LONG).show();
                    break;
            }

            // Update recyclerView and line chart
            reloadChartData();

        }
    }

    /**
     * Returns the live field, not a copy, so callers see later clears and refills.
     */
    private ArrayList<Integer> getTestIds(){
        return testIdList;
    }

    private ArrayList<Float> getValues(){
        return valueList;
    }

    private ArrayList<String> getDates(){
        return dateList;
    }

    /**
     * The picker works on positions 0 to length-1 and shows pickerValues as labels; for four
     * labels the maximum is 3.
     */
    private void updateNumberPicker(){
        // Initialize numberPicker
        numberPicker.setMaxValue(pickerValues.length -1);
        numberPicker.setMinValue(0);
        // Adding displayedValues
        numberPicker.setDisplayedValues(pickerValues);
    }

    /**
     * Exactly one of the two inputs is visible at a time; addNewValue and addValueToDatabase read
     * the one that matches isFreeText.
     */
    private void setNumberPickerEditText(boolean free){
        if (free){
            numberPicker.setVisibility(View.GONE);
            textInput_values.setVisibility(View.VISIBLE);
        }else {
            numberPicker.setVisibility(View.VISIBLE);
            textInput_values.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the initial chart from databaseList with the phosphate color and fixes the axis
     * styling once; later data changes go through updateLineChart, which only swaps the data set.
     */
    private void setUpLineChart(View root){
        // Setup LineChart
        lineChart = root.findViewById(R.id.line_chart);

        // Colors come from theme attributes so the axes follow the current theme, while the line
        // color comes from the per-test color resource.
        int color = MaterialColors.getColor(root, R.attr.diagramColor);
        int colorGrid = MaterialColors.getColor(root, R.attr.diagramColorGrid);

        // The data set styling here must stay in step with updateLineChart, which builds the same
        // set again for each reload.
        LineDataSet dataSet = new LineDataSet(databaseList, "tests"); // add entries to dataset
        ArrayList<ILineDataSet> iLineDataSets = new ArrayList<>();

        dataSet.setColor(ContextCompat.getColor(requireContext(), current_color));
        dataSet.setValueTextColor(ContextCompat.getColor(requireContext(), current_color)); // styling, ...
        dataSet.setLineWidth(4);
        dataSet.setHighlightLineWidth(2);
        dataSet.setHighlightEnabled(true);
        dataSet.setCircleColor(ContextCompat.getColor(requireContext(), current_color));
        dataSet.setCircleRadius(5);
        dataSet.setDrawCircleHole(false);

        iLineDataSets.add(dataSet);
        LineData data = new LineData(iLineDataSets);

        lineChart.setData(data);

        // Y Axis
        lineChart.getAxisRight().setEnabled(false);
        // The initial 0 to 11 range only holds until the first reloadChartData, which resets the
        // maximum and, for free-text tests, the minimum.
        lineChart.getAxisLeft().setAxisMinimum(0);
        lineChart.getAxisLeft().setAxisMaximum(11);
        lineChart.getAxisLeft().setDrawGridLines(true);
        // Dashes of 30 with gaps of 15; the third argument is the dash phase.
        lineChart.getAxisLeft().enableGridDashedLine(30f, 15f, 10);
        lineChart.getAxisLeft().setDrawAxisLine(false);
        lineChart.getAxisLeft().setGridColor(colorGrid);
        lineChart.getAxisLeft().setGridLineWidth(2f);
        lineChart.getAxisLeft().setAxisLineColor(color);
        lineChart.getAxisLeft().setTextColor(color);
        // X Axis
        lineChart.getXAxis().setDrawGridLines(false);
        lineChart.getXAxis().setEnabled(true);
        lineChart.getXAxis().setDrawAxisLine(false);
        lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        lineChart.getXAxis().setGranularityEnabled(true);
        // A granularity of 1 keeps one label per entry index, since the formatter maps whole x
        // positions to dates.
        lineChart.getXAxis().setGranularity(1f);
        // The formatter reads dateList, so labels always follow the lists of the last reload.
        lineChart.getXAxis().setValueFormatter(new DateXAxisValueFormatter(lineChart));
        lineChart.getXAxis().setGridColor(color);
        lineChart.getXAxis().setAxisLineColor(color);
        lineChart.getXAxis().setTextColor(color);
        // General chart appearance
        lineChart.setDragEnabled(true);
        // Only horizontal zoom is allowed; dragging then scrolls through time.
        lineChart.setScaleYEnabled(false);
        lineChart.setDescription(null);
        lineChart.getLegend().setEnabled(false);

        lineChart.invalidate();
    }

    /**
     * Replaces the chart data with a new set built from databaseList and the current test color,
     * then redraws; the axis limits are set by reloadChartData before this call.
     */
    private void updateLineChart(){
        LineDataSet dataSet = new LineDataSet(databaseList, "tests"); // add entries to dataset
        ArrayList<ILineDataSet> iLineDataSets = new ArrayList<>();

        dataSet.setColor(ContextCompat.getColor(requireContext(), current_color));
        dataSet.setValueTextColor(ContextCompat.getColor(requireContext(), current_color)); // styling, ...
        dataSet.setLineWidth(4);
        dataSet.setHighlightLineWidth(2);
        dataSet.setHighlightEnabled(true);
        dataSet.setCircleColor(ContextCompat.getColor(requireContext(), current_color));
        dataSet.setCircleRadius(5);
        dataSet.setDrawCircleHole(false);

        iLineDataSets.add(dataSet);
        LineData data = new LineData(iLineDataSets);

        lineChart.setData(data);
        lineChart.invalidate();
    }

    /**
     * Uses the adapter's count, so it must run after the adapter has been notified of the new
     * rows; INVISIBLE keeps the view's space in the layout.
     */
    private void updateNoDataTextView(){
        if(diagramsAdapter.getItemCount() == 0){
            textViewNoData.setVisibility(View.VISIBLE);
        }else{
            textViewNoData.setVisibility(View.INVISIBLE);
        }
    }

    private void setUpItemTouchHelper() {
        // No drag directions and only left swipes: a swipe marks a row for removal instead of
        // deleting it at once.
        ItemTouchHelper.SimpleCallback simpleCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            // These three are filled lazily by init on the first draw, when context has been set.
            Drawable deleteIcon;
            int deleteIconMargin;
            boolean initiated;

            @Override
            public int getSwipeDirs(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // A negative position means the holder is no longer bound to an adapter row.
                int position = viewHolder.getBindingAdapterPosition();
                if (position >= 0 && diagramsAdapter.isPendingRemoval(position)) {
                    // Rows already waiting for removal cannot be swiped again.
                    return 0;
                } else {
                    return super.getSwipeDirs(recyclerView, viewHolder);
                }
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                // Drag is disabled, so moves are never accepted.
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                int swipedPosition = viewHolder.getBindingAdapterPosition();
                if (swipedPosition >= 0) {
                    // The adapter gets the test abbreviation and isFreeText so it can tell which
                    // table the row belongs to, since the same abbreviation maps to two tables for
                    // K and Mg.
                    diagramsAdapter.pendingRemoval(swipedPosition, testsArray[current_testIndex].toString(), isFreeText);
                }
            }

            @Override
            public void onChildDraw(
                    @NonNull Canvas canvas,
                    @NonNull RecyclerView recyclerView,
                    @NonNull RecyclerView.ViewHolder viewHolder,
                    float dX, float dY, int actionState, boolean isCurrentlyActive) {
                // Draws a white delete icon at the right edge, vertically centered, on the
                // RecyclerView canvas before super translates the swiped item; with an item from
                // 100 to 260 and a 48-pixel icon, top is 100 + (160 - 48) / 2 = 156 and bottom is
                // 204.
                View itemView = viewHolder.itemView;
                // Skip view holders that no longer have an adapter position
                if (viewHolder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }

                if (!initiated) {
                    init();
                }

                int itemHeight = itemView.getBottom() - itemView.getTop();
                int intrinsicWidth = deleteIcon.getIntrinsicWidth();
                int intrinsicHeight = deleteIcon.getIntrinsicHeight();
                // The icon sits deleteIconMargin pixels in from the item's right edge, which the
                // item uncovers while sliding left.
                int left = itemView.getRight() - deleteIconMargin - intrinsicWidth;
                int right = itemView.getRight() - deleteIconMargin;
                int top = itemView.getTop() + (itemHeight - intrinsicHeight) / 2;
                int bottom = top + intrinsicHeight;
                deleteIcon.setBounds(left, top, right, bottom);
                deleteIcon.draw(canvas);

                super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }

            // Loads and tints the icon and reads the margin once; initiated prevents repeating
            // this on every frame.
            private void init() {
                deleteIcon = ContextCompat.getDrawable(context, R.drawable.ic_baseline_delete_24);
                if (deleteIcon != null) {
                    // SRC_ATOP keeps the icon's shape and paints it white.
                    deleteIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                }
                deleteIconMargin = (int) context.getResources().getDimension(R.dimen.recyclerView_icon_margin);
                initiated = true;
            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    private void setUpSpinners(View root){
        // The preference manager holds the last chosen biotope id and name, which restore the
        // selection when the view is rebuilt.
        PrefManager prefManager = new PrefManager(context);

        List<String> biotopeArray = db.biotopeDao().getAllNames();

        ArrayAdapter<String> adapterBiotope = new ArrayAdapter<>(root.getContext(), R.layout.dropdown_menu_item, biotopeArray);

        // A threshold of 0 lets the dropdown open without typing.
        autoCompleteTextViewAquarium.setThreshold(0);
        autoCompleteTextViewAquarium.setAdapter(adapterBiotope);
        autoCompleteTextViewAquarium.setDropDownBackgroundDrawable(
                ResourcesCompat.getDrawable(requireContext().getResources(), R.color.transparent, null)
        );
        // The saved name is set without filtering (second argument false), so the dropdown does
        // not open on restore.
        if(biotopeArray.size() != 0){
            autoCompleteTextViewAquarium.setText(prefManager.getCurrentBiotopeName(),false);
        }
        // The id comes from preferences only when at least one biotope exists; otherwise
        // current_biotopeID stays 0 and reloadChartData does nothing.
        if(!autoCompleteTextViewAquarium.getAdapter().isEmpty()){
            current_biotopeID = prefManager.getCurrentBiotopeId();
            if(current_biotopeID != 0){
                current_biotope_categoryID = db.biotopeDao().getByBiotopeId(current_biotopeID).categoryId;
            }
        }

        autoCompleteTextViewAquarium.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // With text in the field the adapter would filter to matching names; filtering
                // with null restores the full list before it is shown.
                if(!autoCompleteTextViewAquarium.getText().toString().equals("")){
                    adapterBiotope.getFilter().filter(null);
                }
                autoCompleteTextViewAquarium.showDropDown();
                // While the dropdown is open the bottom corners are square so the field joins the
                // list; the dismiss listener restores all four radii of 60.
                textInputLayoutAquarium.setBoxCornerRadii(60, 60, 0, 0);
                // Returning false lets the touch continue to the view's normal handling.
                return false;
            }
        });
        textInputLayoutAquarium.setEndIconOnClickListener(v -> {
            if(!autoCompleteTextViewAquarium.getText().toString().equals("")){
                adapterBiotope.getFilter().filter(null);
            }
            autoCompleteTextViewAquarium.showDropDown();
            textInputLayoutAquarium.setBoxCornerRadii(60, 60, 0, 0);
        });
        autoCompleteTextViewAquarium.setOnDismissListener(() -> {
            textInputLayoutAquarium.setBoxCornerRadii(60, 60, 60, 60);
        });

        updateTestsAdapter();

        autoCompleteTextViewTests.setAdapter(adapterTests);
        autoCompleteTextViewTests.setThreshold(0);
        autoCompleteTextViewTests.setDropDownBackgroundDrawable(
                ResourcesCompat.getDrawable(requireContext().getResources(), R.color.transparent, null)
        );

        // Same open-and-reshape behavior as the biotope dropdown, using the tests adapter.
        autoCompleteTextViewTests.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(!autoCompleteTextViewTests.getText().toString().equals("")){
                    adapterTests.getFilter().filter(null);
                }
                autoCompleteTextViewTests.showDropDown();
                textInputLayoutTests.setBoxCornerRadii(60, 60, 0, 0);
                return false;
            }
        });
        textInputLayoutTests.setEndIconOnClickListener(v -> {
            if(!autoCompleteTextViewTests.getText().toString().equals("")){
                adapterTests.getFilter().filter(null);
            }
            autoCompleteTextViewTests.showDropDown();
            textInputLayoutTests.setBoxCornerRadii(60, 60, 0, 0);
        });
        autoCompleteTextViewTests.setOnDismissListener(() -> {
            textInputLayoutTests.setBoxCornerRadii(60, 60, 60, 60);
        });

        autoCompleteTextViewTests.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int pos, long id) {
                // Pending removals belong to the old list, so they are cleared before the lists
                // are reloaded for another test.
                diagramsAdapter.clearRunnables();
                current_testIndex = pos;
                // Saves the abbreviation on the biotope so updateTestsAdapter can select the same
                // test next time.
                db.biotopeDao().updateLastSelectedTest(current_biotopeID, testsArray[current_testIndex].toString());
                reloadChartData();
            }
        });

        autoCompleteTextViewAquarium.setOnItemClickListener((parent, arg1, pos, id) -> {
            diagramsAdapter.clearRunnables();
            // Reads the name from the adapter at the clicked position of the shown list.
            String selectedBiotopeName = autoCompleteTextViewAquarium.getAdapter().getItem(pos).toString();
            Log.d("Current Biotope> ", selectedBiotopeName);
            // Two lookups by name give the id and category; the name is assumed to match a stored
            // biotope.
            current_biotopeID = db.biotopeDao().findByName(selectedBiotopeName).biotopeId;
            current_biotope_categoryID = db.biotopeDao().findByName(selectedBiotopeName).categoryId;
            // Daten in preferences speichern
            prefManager.setCurrentBiotopeId(current_biotopeID);
            prefManager.setCurrentBiotopeName(selectedBiotopeName);
            // The new biotope's category can differ, so the test list and restored test must be
            // rebuilt before reloading.
            updateTestsAdapter();
            reloadChartData();
        });
    }

    /**
     * Chooses the test list by biotope category, installs it in the tests dropdown, and restores
     * the biotope's last selected test; category 0 or unknown gives an empty list and array.
     */
    private void updateTestsAdapter(){
        if(current_biotope_categoryID == 2){
            adapterTests = ArrayAdapter.createFromResource(requireContext(), R.array.tests_array_marin, R.layout.dropdown_menu_item);
            testsArray = getResources().getTextArray(R.array.tests_array_marin);
        }else if(current_biotope_categoryID == 3){
            adapterTests = ArrayAdapter.createFromResource(requireContext(), R.array.tests_array_pond, R.layout.dropdown_menu_item);
            testsArray = getResources().getTextArray(R.array.tests_array_pond);
        }else if(current_biotope_categoryID == 1){
            adapterTests = ArrayAdapter.createFromResource(requireContext(), R.array.tests_array_fresh, R.layout.dropdown_menu_item);
            testsArray = getResources().getTextArray(R.array.tests_array_fresh);
        }else {
            adapterTests = new ArrayAdapter<CharSequence>(context, R.layout.dropdown_menu_item, new ArrayList<CharSequence>());
            testsArray = new CharSequence[0];
        }
        autoCompleteTextViewTests.setAdapter(adapterTests);

        // Only runs when at least one biotope exists; the string list is built from the same
        // resource as testsArray for categories 1, 2 and 3.
        if(db.biotopeDao().getLastBiotope() != null){
            List<String> arrayList;
            if(current_biotope_categoryID == 2){
                arrayList = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.tests_array_marin)));
            }else if(current_biotope_categoryID == 3){
                arrayList = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.tests_array_pond)));
            }else{
                arrayList = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.tests_array_fresh)));
            }
            // restore the recently selected test
            if(current_biotopeID != 0){
                // indexOf matches the stored abbreviation against the resource strings, so the
                // index lines up with testsArray positions.
                current_testIndex = arrayList.indexOf(db.biotopeDao().getByBiotopeId(current_biotopeID).lastSelectedTest);
                // Setting the text without filtering shows the restored test while keeping the
                // dropdown closed.
                autoCompleteTextViewTests.setText(testsArray[current_testIndex].toString(), false);
            }
        }
    }

    /**
     * Rebuilds all view state for the current biotope and test: it empties the lists, loads the
     * test's table, sets color, picker scale and input mode, adjusts the axis, redraws and tells
     * the adapter about the new rows.
     */
    private void reloadChartData(){
        if(current_biotopeID != 0){
            // Clear databases and values
            testIdList.clear();
            dateList.clear();
            databaseList.clear();
            // The old size must be read before clearing, or the removal notice would cover 0 rows.
            int previousSize = valueList.size(); // Get current size
            valueList.clear();
            diagramsAdapter.notifyItemRangeRemoved(0, previousSize);// Notify adapter that all data ws removed
            index_linechart = 0;
            // Load biotope data
            switch (testsArray[current_testIndex].toString()) {
                case "K":
                    // Marine biotopes (category 2) use the typed-value potassium table, the others
                    // the picker table.
                    if( current_biotope_categoryID == 2) {
                        loadPotassiumMarin();
                        isFreeText = true;
                    }else {
                        loadPotassium();
                        pickerValues = ValueConverter.valueStringsPotassium;
                        isFreeText = false;
                        current_valueConverter = ValueConverter.valueFloatsPotassium;
                    }
                    current_color = R.color.potassium;
                    break;
                case "Ca":
                    loadCalcium();
                    current_color = R.color.calcium;
                    isFreeText = true;
                    break;
                case "Cu":
                    loadCopper();
                    current_color = R.color.copper;
                    pickerValues = ValueConverter.valueStringsCopper;
                    isFreeText = false;
                    current_valueConverter = ValueConverter.valueFloatsCopper;
                    break;
                case "Fe":
                    loadIron();
                    current_color = R.color.iron;
                    pickerValues = ValueConverter.valueStringsIron;
                    isFreeText = false;
                    current_valueConverter = ValueConverter.valueFloatsIron;
                    break;
                case "GH":
                    loadTotalHardness();
                    current_color = R.color.gh;
                    pickerValues = ValueConverter.valueStringsTotalHardness;
                    isFreeText = false;
                    current_valueConverter = ValueConverter.valueFloatsTotalHardness;
                    break;
                case "KH":
                    loadCarbonateHardness();
                    current_color = R.color.kh;
                    pickerValues = ValueConverter.valueStringsCarbonateHardness;
                    isFreeText = false;
                    current_valueConverter = ValueConverter.valueFloatsCarbonateHardness;
                    break;
                case "Mg":
                    // Freshwater biotopes (category 1) use the picker table; marine and pond
                    // biotopes use typed values.
                    if( current_biotope_categoryID == 1){
                        loadMagnesiumFreshwater();
                        current_color = R.color.magnesium;
                        pickerValues = ValueConverter.valueStringsMagnesiumFreshwater;
                        isFreeText = false;
                        current_valueConverter = ValueConverter.valueFloatsMagnesiumFreshwater;
                    }else{
                        loadMagnesium();
                        isFreeText = true;
                        current_color = R.color.magnesiumMarin;
                    }
                    break;
                case "O2":
                    loadOxygen();
                    current_color = R.color.oxygen;
                    pickerValues = ValueConverter.valueStringsOxygen;
                    isFreeText = false;
                    current_valueConverter = ValueConverter.valueFloatsOxygen;
                    break;
                case "pH":
                    loadPh();
                    current_color = R.color.ph;
                    pickerValues = ValueConverter.valueStringsPh;
                    isFreeText = false;
                    current_valueConverter = ValueConverter.valueFloatsPh;
                    break;
                case "CO2":
                    loadCarbonDioxide();
                    current_color = R.color.co2;
                    isFreeText = true;
                    break;
                case "NH4":
                    loadAmmonium();
                    current_color = R.color.ammonium;
                    pickerValues = ValueConverter.valueStringsAmmonium;
                    isFreeText = false;
                    current_valueConverter = ValueConverter.valueFloatsAmmonium;
                    break;
                case "NO2":
                    loadNitrite();
                    current_color = R.color.nitrite;
                    pickerValues = ValueConverter.valueStringsNitrite;
                    isFreeText = false;
                    current_valueConverter = ValueConverter.valueFloatsNitrite;
                    break;
                case "NO3":
                    loadNitrate();
                    current_color = R.color.nitrate;
                    pickerValues = ValueConverter.valueStringsNitrate;
                    isFreeText = false;
                    current_valueConverter = ValueConverter.valueFloatsNitrate;
                    break;
                case "PO4":
                    loadPhosphate();
                    current_color = R.color.phosphate;
                    pickerValues = ValueConverter.valueStringsPhosphate;
                    isFreeText = false;
                    current_valueConverter = ValueConverter.valueFloatsPhosphate;
                    break;
                case "SiO2":
                    loadSilicate();
                    current_color = R.color.silicat;
                    pickerValues = ValueConverter.valueStringsSilicate;
                    isFreeText = false;
                    current_valueConverter = ValueConverter.valueFloatsSilicate;
                    break;
                // An unknown abbreviation loads nothing, so the lists stay empty and only the
                // toast appears.
                default:
                    Toast.makeText(getContext(), "Something went wrong", Toast.LENGTH_LONG).show();
                    break;
            }
            // Reset linechart and notify adapter
            lineChart.getAxisLeft().resetAxisMaximum();
            if(isFreeText){
                // Typed values get a minimum that follows the data; picker-based values are drawn
                // from 0.
                lineChart.getAxisLeft().resetAxisMinimum();
            }else{
                lineChart.getAxisLeft().setAxisMinimum(0);
            }
            // Runs after the switch so the picker shows the scale of the new test.
            updateNumberPicker();
            setNumberPickerEditText(isFreeText);
            updateLineChart();
            // Notify adapter that the data was inserted
            diagramsAdapter.notifyItemRangeInserted(0, valueList.size());
            updateNoDataTextView();
        }
    }

    /**
     * Reads all ammonium rows of the current biotope; with rows r0, r1, r2 the chart gets x = 0,
     * 1, 2 for r0 to r2, while dateList, testIdList and valueList end as r2, r1, r0, all three in
     * the same order.
     */
    private void loadAmmonium(){
        List<Ammonium> allRecords = db.ammoniumDao().loadAllByBiotopeId(current_biotopeID);
        databaseUnit = context.getString(R.string.unit_ppm);
        diagramsAdapter.setDatabaseUnit(databaseUnit);
        for (Ammonium item: allRecords) {
            dateList.add(0, DateConverter.convertDateToString(item.date));
            // The stored value is a picker position used as an index into the ammonium float
            // table.
            databaseList.add(new Entry(index_linechart, ValueConverter.valueFloatsAmmonium[item.value]));
            testIdList.add(0, item.testId);
            valueList.add(0, ValueConverter.valueFloatsAmmonium[item.value]);
            index_linechart++;
        }
    }

    /**
     * Calcium values are typed whole numbers, so they are charted and listed as stored, converted
     * to float.
     */
    private void loadCalcium(){
        List<Calcium> allRecords = db.calciumDao().loadAllByBiotopeId(current_biotopeID);
        databaseUnit = context.getString(R.string.unit_ppm);
        diagramsAdapter.setDatabaseUnit(databaseUnit);
        for (Calcium item: allRecords) {
            dateList.add(0, DateConverter.convertDateToString(item.date));
            databaseList.add(new Entry(index_linechart, item.value));
            testIdList.add(0, item.testId);
            valueList.add(0, (float) item.value);
            index_linechart++;
        }
    }

    /**
     * Carbonate hardness uses the dH unit, as total hardness does, instead of ppm.
     */
    private void loadCarbonateHardness(){
        List<CarbonateHardness> allRecords = db.carbonateHardnessDao().loadAllByBiotopeId(current_biotopeID);
        databaseUnit = context.getString(R.string.unit_dh);
        diagramsAdapter.setDatabaseUnit(databaseUnit);
        for (CarbonateHardness item: allRecords) {
            dateList.add(0, DateConverter.convertDateToString(item.date));
            databaseList.add(new Entry(index_linechart, ValueConverter.valueFloatsCarbonateHardness[item.value]));
            testIdList.add(0, item.testId);
            valueList.add(0, ValueConverter.valueFloatsCarbonateHardness[item.value]);
            index_linechart++;
        }
    }

    /**
     * Carbon dioxide values are typed whole numbers and need no table lookup.
     */
    private void loadCarbonDioxide(){
        List<CarbonDioxide> allRecords = db.carbonDioxideDao().loadAllByBiotopeId(current_biotopeID);
        databaseUnit = context.getString(R.string.unit_ppm);
        diagramsAdapter.setDatabaseUnit(databaseUnit);
        for (CarbonDioxide item: allRecords) {
            dateList.add(0, DateConverter.convertDateToString(item.date));
            databaseList.add(new Entry(index_linechart, item.value));
            testIdList.add(0, item.testId);
            valueList.add(0, (float) item.value);
            index_linechart++;
        }
    }

    /**
     * Copper positions map through valueFloatsCopper for both the chart and the list.
     */
    private void loadCopper(){
        List<Copper> allRecords = db.copperDao().loadAllByBiotopeId(current_biotopeID);
        databaseUnit = context.getString(R.string.unit_ppm);
        diagramsAdapter.setDatabaseUnit(databaseUnit);
        for (Copper item: allRecords) {
            dateList.add(0, DateConverter.convertDateToString(item.date));
            databaseList.add(new Entry(index_linechart, ValueConverter.valueFloatsCopper[item.value]));
            testIdList.add(0, item.testId);
            valueList.add(0, ValueConverter.valueFloatsCopper[item.value]);
            index_linechart++;
        }
    }

    /**
     * Iron positions map through valueFloatsIron.
     */
    private void loadIron(){
        List<Iron> allRecords = db.ironDao().loadAllByBiotopeId(current_biotopeID);
        databaseUnit = context.getString(R.string.unit_ppm);
        diagramsAdapter.setDatabaseUnit(databaseUnit);
        for (Iron item: allRecords) {
            dateList.add(0, DateConverter.convertDateToString(item.date));
            databaseList.add(new Entry(index_linechart, ValueConverter.valueFloatsIron[item.value]));
            testIdList.add(0, item.testId);
            valueList.add(0, ValueConverter.valueFloatsIron[item.value]);
            index_linechart++;
        }
    }

    /**
     * Typed magnesium values for non-freshwater biotopes are used as stored.
     */
    private void loadMagnesium(){
        List<Magnesium> allRecords = db.magnesiumDao().loadAllByBiotopeId(current_biotopeID);
        databaseUnit = context.getString(R.string.unit_ppm);
        diagramsAdapter.setDatabaseUnit(databaseUnit);
        for (Magnesium item: allRecords) {
            dateList.add(0, DateConverter.convertDateToString(item.date));
            databaseList.add(new Entry(index_linechart, item.value));
            testIdList.add(0, item.testId);
            valueList.add(0, (float) item.value);
            index_linechart++;
        }
    }

    /**
     * Freshwater magnesium stores picker positions, mapped through its own float table.
     */
    private void loadMagnesiumFreshwater(){
        List<MagnesiumFreshwater> allRecords = db.magnesiumFreshwaterDao().loadAllByBiotopeId(current_biotopeID);
        databaseUnit = context.getString(R.string.unit_ppm);
        diagramsAdapter.setDatabaseUnit(databaseUnit);
        for (MagnesiumFreshwater item: allRecords) {
            dateList.add(0, DateConverter.convertDateToString(item.date));
            databaseList.add(new Entry(index_linechart, ValueConverter.valueFloatsMagnesiumFreshwater[item.value]));
            testIdList.add(0, item.testId);
            valueList.add(0, ValueConverter.valueFloatsMagnesiumFreshwater[item.value]);
            index_linechart++;
        }
    }

    /**
     * Nitrate positions map through valueFloatsNitrate.
     */
    private void loadNitrate(){
        List<Nitrate> allRecords = db.nitrateDao().loadAllByBiotopeId(current_biotopeID);
        databaseUnit = context.getString(R.string.unit_ppm);
        diagramsAdapter.setDatabaseUnit(databaseUnit);
        for (Nitrate item: allRecords) {
            dateList.add(0, DateConverter.convertDateToString(item.date));
            databaseList.add(new Entry(index_linechart, ValueConverter.valueFloatsNitrate[item.value]));
            testIdList.add(0, item.testId);
            valueList.add(0, ValueConverter.valueFloatsNitrate[item.value]);
            index_linechart++;
        }
    }

    /**
     * Nitrite positions map through valueFloatsNitrite.
     */
    private void loadNitrite(){
        List<Nitrite> allRecords = db.nitriteDao().loadAllByBiotopeId(current_biotopeID);
        databaseUnit = context.getString(R.string.unit_ppm);
        diagramsAdapter.setDatabaseUnit(databaseUnit);
        for (Nitrite item: allRecords) {
            dateList.add(0, DateConverter.convertDateToString(item.date));
            databaseList.add(new Entry(index_linechart, ValueConverter.valueFloatsNitrite[item.value]));
            testIdList.add(0, item.testId);
            valueList.add(0, ValueConverter.valueFloatsNitrite[item.value]);
            index_linechart++;
        }
    }

    /**
     * Oxygen positions map through valueFloatsOxygen.
     */
    private void loadOxygen(){
        List<Oxygen> allRecords = db.oxygenDao().loadAllByBiotopeId(current_biotopeID);
        databaseUnit = context.getString(R.string.unit_ppm);
        diagramsAdapter.setDatabaseUnit(databaseUnit);
        for (Oxygen item: allRecords) {
            dateList.add(0, DateConverter.convertDateToString(item.date));
            databaseList.add(new Entry(index_linechart, ValueConverter.valueFloatsOxygen[item.value]));
            testIdList.add(0, item.testId);
            valueList.add(0, ValueConverter.valueFloatsOxygen[item.value]);
            index_linechart++;
        }
    }

    /**
     * pH has no unit, so the adapter receives an empty unit string.
     */
    private void loadPh(){
        List<PhFull> allRecords = db.phFullDao().loadAllByBiotopeId(current_biotopeID);
        databaseUnit = "";
        diagramsAdapter.setDatabaseUnit(databaseUnit);
        for (PhFull item: allRecords) {
            dateList.add(0, DateConverter.convertDateToString(item.date));
            databaseList.add(new Entry(index_linechart, ValueConverter.valueFloatsPh[item.value]));
            testIdList.add(0, item.testId);
            valueList.add(0, ValueConverter.valueFloatsPh[item.value]);
            index_linechart++;
        }
    }

    /**
     * Also called once from onCreateView before the first reloadChartData, so it relies on
     * diagramsAdapter already existing.
     */
    private void loadPhosphate(){
        List<Phosphate> allRecords = db.phosphateDao().loadAllByBiotopeId(current_biotopeID);
        databaseUnit = context.getString(R.string.unit_ppm);
        diagramsAdapter.setDatabaseUnit(databaseUnit);
        for (Phosphate item: allRecords) {
            dateList.add(0, DateConverter.convertDateToString(item.date));
            databaseList.add(new Entry(index_linechart, ValueConverter.valueFloatsPhosphate[item.value]));
            testIdList.add(0, item.testId);
            valueList.add(0, ValueConverter.valueFloatsPhosphate[item.value]);
            index_linechart++;
        }
    }

    /**
     * Potassium for non-marine biotopes stores picker positions mapped through
     * valueFloatsPotassium.
     */
    private void loadPotassium(){
        List<Potassium> allRecords = db.potassiumDao().loadAllByBiotopeId(current_biotopeID);
        databaseUnit = context.getString(R.string.unit_ppm);
        diagramsAdapter.setDatabaseUnit(databaseUnit);
        for (Potassium item: allRecords) {
            dateList.add(0, DateConverter.convertDateToString(item.date));
            databaseList.add(new Entry(index_linechart, ValueConverter.valueFloatsPotassium[item.value]));
            testIdList.add(0, item.testId);
            valueList.add(0, ValueConverter.valueFloatsPotassium[item.value]);
            index_linechart++;
        }
    }

    /**
     * Marine potassium values are typed whole numbers and are used as stored.
     */
    private void loadPotassiumMarin(){
        List<PotassiumMarin> allRecords = db.potassiumMarinDao().loadAllByBiotopeId(current_biotopeID);
        databaseUnit = context.getString(R.string.unit_ppm);
        diagramsAdapter.setDatabaseUnit(databaseUnit);
        for (PotassiumMarin item: allRecords) {
            dateList.add(0, DateConverter.convertDateToString(item.date));
            databaseList.add(new Entry(index_linechart, item.value));
            testIdList.add(0, item.testId);
            valueList.add(0, (float) item.value);
            index_linechart++;
        }
    }

    /**
     * Silicate positions map through valueFloatsSilicate.
     */
    private void loadSilicate(){
        List<Silicate> allRecords = db.silicateDao().loadAllByBiotopeId(current_biotopeID);
        databaseUnit = context.getString(R.string.unit_ppm);
        diagramsAdapter.setDatabaseUnit(databaseUnit);
        for (Silicate item: allRecords) {
            dateList.add(0, DateConverter.convertDateToString(item.date));
            databaseList.add(new Entry(index_linechart, ValueConverter.valueFloatsSilicate[item.value]));
            testIdList.add(0, item.testId);
            valueList.add(0, ValueConverter.valueFloatsSilicate[item.value]);
            index_linechart++;
        }
    }

    /**
     * Total hardness positions map through their float table and use the dH unit.
     */
    private void loadTotalHardness(){
        List<TotalHardness> allRecords = db.totalHardnessDao().loadAllByBiotopeId(current_biotopeID);
        databaseUnit = context.getString(R.string.unit_dh);
        diagramsAdapter.setDatabaseUnit(databaseUnit);
        for (TotalHardness item: allRecords) {
            dateList.add(0, DateConverter.convertDateToString(item.date));
            databaseList.add(new Entry(index_linechart, ValueConverter.valueFloatsTotalHardness[item.value]));
            testIdList.add(0, item.testId);
            valueList.add(0, ValueConverter.valueFloatsTotalHardness[item.value]);
            index_linechart++;
        }
    }

    /**
     * Turns a chart x position into the first two dash-separated parts of the matching date string
     * from dateList.
     */
    public class DateXAxisValueFormatter extends ValueFormatter {
        private final BarLineChartBase<?> chart;

        public DateXAxisValueFormatter(BarLineChartBase<?> chart) {
            this.chart = chart;
        }

        @Override
        public String getFormattedValue(float value) {
            // The float position is cut to a whole number, so 2.0 gives index 2.
            int index = (int) value;
            // Label shows only day and month of the stored date
            if (index < dateList.size() && dateList.size() > 1) {
                // dateList is reversed relative to the chart, so index i reads position size-1-i:
                // with three dates, x = 0 reads position 2, the first record loaded.
                String[] parts = String.valueOf(dateList.get(dateList.size()-1-index)).split("-");
                return parts[0] + "-" + parts[1];
            }
            // With exactly one date every position shows that date's label.
            if (dateList.size() == 1) {
                String[] parts = String.valueOf(dateList.get(0)).split("-");
                return parts[0] + "-" + parts[1];
            }
            // Returned for positions at or past the end of a list with more than one date, and for
            // any position when dateList is empty.
            return "error";
        }
    }
}
