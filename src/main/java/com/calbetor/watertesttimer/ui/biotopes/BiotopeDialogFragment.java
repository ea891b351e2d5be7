/*
 * Shows a dialog that collects a biotope name, an optional picked image and a ring color, and on
 * confirm creates a new biotope with its default test setup. The picked image arrives through
 * onActivityResult into imageUri. The color picker's state lives in a preference-backed store,
 * which onSaveInstanceState fills and onCreateDialog restores after recreation. The confirm
 * handler inserts the Biotope row, then a TestTemplate and the TestCards keyed by the new row's
 * id. It then marks that biotope as current in PrefManager and posts a fragment result carrying
 * categoryId.
 */
package com.calbetor.watertesttimer.ui.biotopes;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.calbetor.watertesttimer.PrefManager;
import com.calbetor.watertesttimer.R;
import com.calbetor.watertesttimer.WaterTestTimerApplication;
import com.calbetor.watertesttimer.database.Biotope;
import com.calbetor.watertesttimer.database.Database;
import com.calbetor.watertesttimer.database.TestCard;
import com.calbetor.watertesttimer.database.TestCardDao;
import com.calbetor.watertesttimer.database.TestTemplate;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.listeners.ColorListener;
import com.skydoves.colorpickerview.preference.ColorPickerPreferenceManager;

import java.io.File;
import java.util.List;
import java.util.Objects;

public class BiotopeDialogFragment extends DialogFragment {

    public static final String TAG = "biotope_dialog_fragment";
    /**
     * Null means no image chosen; the confirm handler stores that as an empty string in
     * Biotope.imageUri.
     */
    private Uri imageUri = null;
    /**
     * Store that persists the picker's selection under the picker's preference name, so it can be
     * saved and restored across dialog recreation.
     */
    private ColorPickerPreferenceManager colorPickerManager;
    private ColorPickerView colorPickerView;
    private ShapeableImageView imageViewBiotope;
    /**
     * Category the new biotope is placed in, set once in onCreate from the arguments or defaulted
     * to 1.
     */
    private int categoryId;


    /**
     * Receives the ImagePicker result started by imageChooser.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // On success with null data the previous imageUri is kept and shown again. RESULT_ERROR
        // shows the picker's message, and any other code, such as a cancel, shows "Task
        // Cancelled".
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                imageUri = Uri.parse(data.getDataString());
            }
            imageViewBiotope.setImageURI(imageUri);
        } else if (resultCode == ImagePicker.RESULT_ERROR) {
            Toast.makeText(getContext(), ImagePicker.Companion.getError(data), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getContext(), "Task Cancelled", Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressLint("ResourceType")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(requireContext());
        LayoutInflater layoutInflater = requireActivity().getLayoutInflater();
        // Inflated without a parent because the alert dialog supplies the container once setView
        // attaches it.
        View dialogContainer = layoutInflater.inflate(R.layout.fragment_dialog_biotope, null, false);
        alertDialogBuilder.setView(dialogContainer);

        //get preference manager instance
        colorPickerManager = ColorPickerPreferenceManager.getInstance(layoutInflater.getContext());

        //find colorPickerView
        colorPickerView = dialogContainer.findViewById(R.id.colorPickerView);
        imageViewBiotope = dialogContainer.findViewById(R.id.imageViewBiotopePreview);

        TextInputEditText textFieldBiotopeName = dialogContainer.findViewById(R.id.textFieldBiotopeName);
        MaterialButton buttonImageDelete = dialogContainer.findViewById(R.id.buttonImageDelete);


        // Key under which colorPickerManager saves and restores this picker's color.
        // BiotopeEditDialogFragment uses the same key, so both dialogs share the stored value.
        colorPickerView.setPreferenceName("colorPickerView");

        // A non-null bundle means the dialog is being recreated, so the chosen image and color
        // come back. On a fresh open the stored picker data is wiped so no color carries over from
        // an earlier dialog.
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
            imageViewBiotope.setImageURI(imageUri);
            colorPickerManager.restoreColorPickerData(colorPickerView);
        }else {
            colorPickerManager.clearSavedAllData();
        }

        // Mirrors every picked color onto the preview's stroke, so the ring shows the color that
        // will be saved.
        colorPickerView.setColorListener(new ColorListener() {
            @Override
            public void onColorSelected(int color, boolean fromUser) {
                imageViewBiotope.setStrokeColor(ColorStateList.valueOf(color));
            }
        });

        imageViewBiotope.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageChooser();
            }
        });

        // Clearing the URI first and then setting the placeholder drawable leaves the preview
        // showing the default icon. A later confirm then saves an empty imageUri.
        buttonImageDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageUri = null;
                imageViewBiotope.setImageURI(null);
                imageViewBiotope.setImageResource(R.drawable.ic_baseline_image_24);
            }
        });

        alertDialogBuilder
                .setTitle(getString(R.string.dialog_title_new_biotope))
                .setPositiveButton(getString(R.string.dialog_add), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Database comes from the application object; every read and write below
                        // runs inside this click handler.
                        Database db = ((WaterTestTimerApplication) requireActivity().getApplicationContext()).getDatabase();

                        Biotope biotope = new Biotope();

                        // A null Editable falls back to an empty name rather than storing null.
                        if (textFieldBiotopeName.getText() != null) {
                            biotope.name = textFieldBiotopeName.getText().toString();
                        } else {
                            biotope.name = "";
                        }

                        if (imageUri != null) {
                            biotope.imageUri = imageUri.toString();
                            Log.d("Picasso> ", imageUri.toString());
                        } else {
                            biotope.imageUri = "";
                        }

                        biotope.color = colorPickerView.getColor();
                        biotope.categoryId = categoryId;
                        // A new biotope starts with NO2 as its last selected test and is shown
                        // expanded.
                        biotope.lastSelectedTest = "NO2";
                        biotope.isExpanded = true;

                        // orderIndex goes one past the highest orderIndex in the category, so each
                        // stays distinct for dragging. An empty category starts at 1.
                        List<Biotope> biotopesByCategoryId = db.biotopeDao().loadAllByCategoryIdOrdered(categoryId);

                        if (!biotopesByCategoryId.isEmpty()) {
                            // For example, existing orderIndex values 1, 2 and 5 give the new
                            // biotope 6. This relies on the list being ordered so the last element
                            // holds the highest index.
                            biotope.orderIndex = biotopesByCategoryId.get(biotopesByCategoryId.size() - 1).orderIndex + 1;
                        } else {
                            biotope.orderIndex = 1;
                        }

                        db.biotopeDao().insertAll(biotope);

                        TestTemplate testTemplate = new TestTemplate();
                        // The id of the row just inserted is read back with getLastBiotope and
                        // becomes the template's biotopeId.
                        testTemplate.biotopeId = db.biotopeDao().getLastBiotope().biotopeId;
                        // Every test flag starts inactive.
                        testTemplate.isAmmoniumActive = false;
                        testTemplate.isCalciumActive = false;
                        testTemplate.isCarbonateHardnessActive = false;
                        testTemplate.isCarbonDioxideActive = false;
                        testTemplate.isCopperActive = false;
                        testTemplate.isIronActive = false;
                        testTemplate.isMagnesiumActive = false;
                        testTemplate.isMagnesiumFreshwaterActive = false;
                        testTemplate.isNitrateActive = false;
                        testTemplate.isNitriteActive = false;
                        testTemplate.isOxygenActive = false;
                        testTemplate.isPhFullActive = false;
                        testTemplate.isPhHighActive = false;
                        testTemplate.isPhLowActive = false;
                        testTemplate.isPhosphateActive = false;
                        testTemplate.isPhosphatePondActive = false;
                        testTemplate.isPotassiumActive = false;
                        testTemplate.isSilicateActive = false;
                        testTemplate.isTotalHardnessActive = false;

                        db.testTemplateDao().insertAll(testTemplate);

                        // Read back again after the template insert and used as the foreign key
                        // for all test cards.
                        int biotopeId = db.biotopeDao().getLastBiotope().biotopeId;
                        TestCardDao testCardDao = db.testCardDao();

                        // One card per test, 19 in all, in the same order as the 19 template flags
                        // above.
                        testCardDao.insertAll(new TestCard(biotopeId, "NH4"));
                        testCardDao.insertAll(new TestCard(biotopeId, "Ca"));
                        testCardDao.insertAll(new TestCard(biotopeId, "KH"));
                        testCardDao.insertAll(new TestCard(biotopeId, "CO2"));
                        testCardDao.insertAll(new TestCard(biotopeId, "Cu"));
                        testCardDao.insertAll(new TestCard(biotopeId, "Fe"));
                        testCardDao.insertAll(new TestCard(biotopeId, "Mg"));
                        testCardDao.insertAll(new TestCard(biotopeId, "Mg Fresh"));
                        testCardDao.insertAll(new TestCard(biotopeId, "NO3"));
                        testCardDao.insertAll(new TestCard(biotopeId, "NO2"));
                        testCardDao.insertAll(new TestCard(biotopeId, "O2"));
                        testCardDao.insertAll(new TestCard(biotopeId, "pH 3-10"));
                        testCardDao.insertAll(new TestCard(biotopeId, "pH 7,4-9"));
                        testCardDao.insertAll(new TestCard(biotopeId, "pH 6-7,6"));
                        testCardDao.insertAll(new TestCard(biotopeId, "PO4"));
                        testCardDao.insertAll(new TestCard(biotopeId, "PO4 Pond"));
                        testCardDao.insertAll(new TestCard(biotopeId, "K"));
                        testCardDao.insertAll(new TestCard(biotopeId, "SiO2"));
                        testCardDao.insertAll(new TestCard(biotopeId, "GH"));

                        // Makes the new biotope the current one, using the name just saved and the
                        // id read back from the last row.
                        PrefManager prefManager = new PrefManager(getContext());
                        prefManager.setCurrentBiotopeName(biotope.name);
                        prefManager.setCurrentBiotopeId(db.biotopeDao().getLastBiotope().biotopeId);

                        // The parent's listener on "requestKey" receives the category the biotope
                        // was added to.
                        Bundle bundle = new Bundle();
                        bundle.putInt("categoryId", categoryId);
                        getParentFragmentManager().setFragmentResult("requestKey", bundle);
                    }
                })
                .setNegativeButton(getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Cancels the dialog without writing anything; requireNonNull throws if no
                        // dialog is attached.
                        Objects.requireNonNull(getDialog()).cancel();
                    }
                });



        return alertDialogBuilder.create();
    }

    /**
     * Shows a new instance under TAG. No arguments are set, so onCreate falls back to categoryId
     * 1.
     */
    public static BiotopeDialogFragment display(FragmentManager fragmentManager) {
        BiotopeDialogFragment biotopeDialogFragment = new BiotopeDialogFragment();
        biotopeDialogFragment.show(fragmentManager, TAG);
        return biotopeDialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are read once here, before onCreateDialog uses categoryId.
        if (getArguments() != null) {
            categoryId = getArguments().getInt("categoryId");
        } else {
            categoryId = 1;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Saves imageUri in the bundle and the picker color in the preference store; onCreateDialog
     * reads both back when the bundle is non-null.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", imageUri);
        colorPickerManager.saveColorPickerData(colorPickerView);
    }

    /**
     * Opens the picker with a square crop, a compress limit of 1024 and output capped at 1500 by
     * 1500. Images go to a Biotopes folder under the app's external Pictures directory, and the
     * result returns through onActivityResult.
     */
    void imageChooser() {
        ImagePicker.Companion.with(this)
                .cropSquare()
                .compress(1024)
                .maxResultSize(1500, 1500)
                .saveDir(new File(requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Biotopes"))
                .start();
    }
}
