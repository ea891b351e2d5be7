/*
 * Shows a dialog that edits an existing biotope's name, image and ring color, using the same
 * layout as the creation dialog. onCreate reads biotopeId from the arguments and fetches the
 * database, which onCreateDialog needs to prefill the fields on a fresh open. After recreation the
 * image comes from the saved bundle and the color from the shared color picker preference store.
 * On confirm the stored row is reloaded, its three edited fields are overwritten and the row is
 * updated. The biotope then becomes current in PrefManager and a result carrying biotopeId and
 * categoryId is posted.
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
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.listeners.ColorListener;
import com.skydoves.colorpickerview.preference.ColorPickerPreferenceManager;

import java.io.File;
import java.util.Objects;

public class BiotopeEditDialogFragment extends DialogFragment {

    public static final String TAG = "biotope_edit_dialog_fragment";
    /**
     * Null means no image; on confirm that becomes an empty string, the same marker the prefill
     * step treats as no image.
     */
    private Uri imageUri = null;
    private ColorPickerPreferenceManager colorPickerManager;
    private ColorPickerView colorPickerView;
    private ShapeableImageView imageViewBiotope;
    /**
     * Row being edited, taken from the arguments in onCreate.
     */
    private int biotopeId;
    /**
     * Set in onCreate, before onCreateDialog and the listeners read the biotope through it.
     */
    private Database database;
    private LayoutInflater layoutInflater;


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // On success with null data the previous imageUri is kept and redisplayed; RESULT_ERROR
        // shows the picker's message and anything else shows "Task Cancelled".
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
        layoutInflater = requireActivity().getLayoutInflater();
        View dialogContainer = layoutInflater.inflate(R.layout.fragment_dialog_biotope, null, false);
        alertDialogBuilder.setView(dialogContainer);

        //get preference manager instance
        colorPickerManager = ColorPickerPreferenceManager.getInstance(layoutInflater.getContext());

        //find colorPickerView
        colorPickerView = dialogContainer.findViewById(R.id.colorPickerView);
        imageViewBiotope = dialogContainer.findViewById(R.id.imageViewBiotopePreview);

        TextInputEditText textFieldBiotopeName = dialogContainer.findViewById(R.id.textFieldBiotopeName);
        MaterialButton buttonImageDelete = dialogContainer.findViewById(R.id.buttonImageDelete);

        // Same preference key as BiotopeDialogFragment, so both dialogs read and write one stored
        // picker color.
        colorPickerView.setPreferenceName("colorPickerView");

        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
            imageViewBiotope.setImageURI(imageUri);
            colorPickerManager.restoreColorPickerData(colorPickerView);
        } else {
            // Fresh open: the fields are prefilled from the stored row, and an empty imageUri
            // leaves the placeholder image in place.
            Biotope biotope = database.biotopeDao().getByBiotopeId(biotopeId);
            textFieldBiotopeName.setText(biotope.name);

            if (!biotope.imageUri.equals("")) {
                imageUri = Uri.parse(biotope.imageUri);
                imageViewBiotope.setImageURI(imageUri);
            }

            // Stored data is cleared and then the biotope's color is written under the picker's
            // key, so the picker starts at that color.
            colorPickerManager.clearSavedAllData();
            colorPickerManager.setColor("colorPickerView", biotope.color);
        }

        //when changing color
        colorPickerView.setColorListener(new ColorListener() {
            @Override
            public void onColorSelected(int color, boolean fromUser) {
                imageViewBiotope.setStrokeColor(ColorStateList.valueOf(color));

                // Only on a fresh open, non-user color events, such as the picker's initial
                // report, reset the stroke to the stored biotope color. User picks and any events
                // after recreation keep the picked color.
                if (!fromUser && savedInstanceState == null) {
                    Biotope biotope = database.biotopeDao().getByBiotopeId(biotopeId);
                    imageViewBiotope.setStrokeColor(ColorStateList.valueOf(biotope.color));
                }
            }
        });

        imageViewBiotope.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageChooser();
            }
        });

        buttonImageDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageUri = null;
                imageViewBiotope.setImageURI(null);
                imageViewBiotope.setImageResource(R.drawable.ic_baseline_image_24);
            }
        });

        alertDialogBuilder
                .setTitle(getString(R.string.dialog_title_edit_biotope))
                .setPositiveButton(getString(R.string.dialog_edit), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // The row is reloaded so fields this dialog does not edit, such as
                        // categoryId, keep their stored values when updateBiotope writes it back.
                        Biotope biotope = database.biotopeDao().getByBiotopeId(biotopeId);
                        biotope.color = colorPickerView.getColor();

                        // A null Editable falls back to an empty name.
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

                        database.biotopeDao().updateBiotope(biotope);

                        // Marks the edited biotope as current, using the updated name.
                        PrefManager prefManager = new PrefManager(getContext());
                        prefManager.setCurrentBiotopeName(biotope.name);
                        prefManager.setCurrentBiotopeId(biotopeId);

                        // The parent's "requestKey" listener receives both ids, so it can refresh
                        // the edited biotope and its category.
                        Bundle bundle = new Bundle();
                        bundle.putInt("biotopeId", biotope.biotopeId);
                        bundle.putInt("categoryId", biotope.categoryId);
                        getParentFragmentManager().setFragmentResult("requestKey", bundle);
                    }
                })
                .setNegativeButton(getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Objects.requireNonNull(getDialog()).cancel();
                    }
                });


        return alertDialogBuilder.create();
    }

    /**
     * Puts biotopeId in the arguments before showing, so onCreate can read it.
     */
    public static BiotopeEditDialogFragment display(FragmentManager fragmentManager, int biotopeId) {
        BiotopeEditDialogFragment biotopeEditDialogFragment = new BiotopeEditDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("biotopeId", biotopeId);
        biotopeEditDialogFragment.setArguments(bundle);
        biotopeEditDialogFragment.show(fragmentManager, TAG);
        return biotopeEditDialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        database = ((WaterTestTimerApplication) requireActivity().getApplicationContext()).getDatabase();

        // Without arguments there is no biotope to edit, so the dialog dismisses itself and shows
        // an error toast; biotopeId then stays 0.
        if (getArguments() != null) {
            biotopeId = getArguments().getInt("biotopeId");
        } else {
            dismiss();
            Toast.makeText(requireContext(), R.string.toast_biotope_edit_mistake, Toast.LENGTH_LONG).show();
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
     * Saves imageUri in the bundle and the picker color in the preference store, for the restore
     * branch in onCreateDialog.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", imageUri);
        colorPickerManager.saveColorPickerData(colorPickerView);
    }

    /**
     * Square crop, compress limit 1024, output capped at 1500 by 1500, saved under Biotopes in the
     * app's external Pictures directory; the result returns through onActivityResult.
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
