/*
 * Runs a dialog that creates a biotope from a typed name, a stroke colour chosen on a colour
 * picker and an optional picked image. The target category comes from the "categoryId" argument,
 * which is read in onCreate before the dialog is built. The image goes from imageChooser through
 * the picker's activity result into imageUri and the preview. Pressing add writes one Biotope row
 * with the next orderIndex in its category and makes it the current biotope in PrefManager. It
 * then posts a fragment result under "requestKey" that carries the category id.
 */
package com.calbetor.watertesttimer.ui.biotopes;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.github.dhaval2404.imagepicker.ImagePicker;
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

import java.io.File;
import java.util.List;
import java.util.Objects;

public class BiotopeNotificationsDialogFragment extends DialogFragment {
    private ActivityResultLauncher<Intent> activityResultLauncher;
    /**
     * Stays null until a picker result succeeds; null at confirm time stores an empty imageUri
     * string on the new row.
     */
    private Uri imageUri = null;
    /**
     * Assigned once in onCreate, falling back to 1 when the fragment has no arguments.
     */
    private int categoryId;
    private ShapeableImageView imageViewBiotope;
    public static final String TAG = "biotope_dialog_fragment";

    /**
     * Receives the result of the picker started by imageChooser. On success the returned data
     * string becomes imageUri and the preview shows it; with null data the previous imageUri is
     * kept and shown again. A picker error toasts the picker's own message, and any other code is
     * reported as a cancellation.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                imageUri = Uri.parse(data.getDataString());
            }
            imageViewBiotope.setImageURI(imageUri);
        } else if (resultCode == ImagePicker.RESULT_ERROR) {
            Toast.makeText(getContext(), ImagePicker.getError(data), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getContext(), "Task Cancelled", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
        // Inflated with a null root because the dialog builder, not a parent view, hosts it.
        View materialAlertDialogView = requireActivity().getLayoutInflater().inflate(R.layout.fragment_dialog_biotope, null, false);

        builder.setView(materialAlertDialogView);

        ColorPickerView colorPickerView = materialAlertDialogView.findViewById(R.id.colorPickerView);
        imageViewBiotope = materialAlertDialogView.findViewById(R.id.imageViewBiotopePreview);
        TextInputEditText textFieldBiotopeName = materialAlertDialogView.findViewById(R.id.textFieldBiotopeName);

        // Only previews the colour on the image border; the saved colour is read back from the
        // picker when add is pressed.
        colorPickerView.setColorListener(new ColorListener() {
            @Override
            public void onColorSelected(int color, boolean fromUser) {
                imageViewBiotope.setStrokeColor(ColorStateList.valueOf(color));
            }
        });

        imageViewBiotope.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click only starts the picker; the image reaches the preview later through
                // onActivityResult.
                imageChooser();
            }
        });

        builder .setTitle(getString(R.string.dialog_title_new_biotope))
                .setPositiveButton(getString(R.string.dialog_add), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                Database db = ((WaterTestTimerApplication) requireActivity().getApplicationContext()).getDatabase();
                Biotope newBiotope = new Biotope();
                // A null text buffer is stored as an empty name, so name is never null.
                if (textFieldBiotopeName.getText() != null) {
                    newBiotope.name = textFieldBiotopeName.getText().toString();
                } else {
                    newBiotope.name = "";
                }
                if (imageUri != null) {
                    newBiotope.imageUri = imageUri.toString();
                    Log.d("Picasso> ", imageUri.toString());
                } else {
                    newBiotope.imageUri = "";
                }
                newBiotope.color = colorPickerView.getColor();
                newBiotope.categoryId = categoryId;
                // Every new biotope starts expanded, with "NO2" as its last selected test.
                newBiotope.lastSelectedTest = "NO2";
                newBiotope.isExpanded = true;

                // This lookup has to run before insertAll, or it would find the new row itself.
                // orderIndex goes one past the highest orderIndex in the category; an empty
                // category gives 1.
                List<Biotope> biotopesByCategoryId = db.biotopeDao().loadAllByCategoryIdOrdered(categoryId);
                if (!biotopesByCategoryId.isEmpty()) {
                    // Example: if the ordered rows in the category have orderIndex 1, 2 and 5, the
                    // last one is 5 and the new row gets 6.
                    newBiotope.orderIndex = biotopesByCategoryId.get(biotopesByCategoryId.size() - 1).orderIndex + 1;
                } else {
                    newBiotope.orderIndex = 1;
                }

                db.biotopeDao().insertAll(newBiotope);

                PrefManager prefManager = new PrefManager(getContext());
                prefManager.setCurrentBiotopeName(newBiotope.name);
                // The id is read back with getLastBiotope because insertAll's return value is not
                // used here, so this call must come after the insert.
                prefManager.setCurrentBiotopeId(db.biotopeDao().getLastBiotope().biotopeId);


                Bundle result = new Bundle();
                result.putInt("categoryId", categoryId);
                // A listener registered for "requestKey" on the parent fragment manager gets the
                // category id and can reload that category.
                getParentFragmentManager().setFragmentResult("requestKey", result);
            }
        })
                .setNegativeButton(getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Objects.requireNonNull(getDialog()).cancel();
            }
        });

        return builder.create();
    }

    /**
     * Shows a fresh instance without arguments, so a dialog opened this way always files the
     * biotope under category 1.
     */
    public static BiotopeNotificationsDialogFragment display(FragmentManager fragmentManager) {
        BiotopeNotificationsDialogFragment biotopeNotificationsDialogFragment = new BiotopeNotificationsDialogFragment();
        biotopeNotificationsDialogFragment.show(fragmentManager, TAG);
        return biotopeNotificationsDialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            categoryId = getArguments().getInt("categoryId");
        } else {
            categoryId = 1;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Opens the picker with a square crop, a compress limit of 1024 and at most 1500×1500 pixels.
     * The file is saved under a "Biotopes" folder in the app's external Pictures directory, and
     * the result comes back through onActivityResult.
     */
    void imageChooser() {
        ImagePicker.with(this)
                .cropSquare()
                .compress(1024)
                .maxResultSize(1500, 1500)
                .saveDir(new File(requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Biotopes"))
                .start();
    }
}
