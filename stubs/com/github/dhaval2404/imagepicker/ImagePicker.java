/*
 * Stand-in for the ImagePicker library, written for this project because no registry here serves
 * it. It has only the members the biotope dialogs call. start() leaves the choice to the system's
 * image picker; the picked image's content Uri comes back as the result Intent's data in the
 * fragment's onActivityResult. The crop, compress, size and folder settings are kept but not
 * applied: the system picker hands back the image as it is.
 */
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.io.File;

public class ImagePicker {

    /** Result code sent to onActivityResult when no image could be asked for. */
    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER;
    /** Request code of the picker; the callers accept any. */
    public static final int REQUEST_CODE = 1;
    /** Extra of an error result holding the message getError returns. */
    public static final String EXTRA_ERROR = "com.github.dhaval2404.imagepicker.EXTRA_ERROR";

    /** Lets callers write both ImagePicker.with(...) and ImagePicker.Companion.with(...). */
    public static final Companion Companion = new Companion();

    public static Builder with(Fragment fragment) {
        return Companion.with(fragment);
    }

    public static String getError(Intent data) {
        return Companion.getError(data);
    }

    public static final class Companion {

        private Companion() {
        }

        public Builder with(Fragment fragment) {
            return new Builder(fragment);
        }

        public String getError(Intent data) {
            String error = data == null ? null : data.getStringExtra(EXTRA_ERROR);
            return error != null ? error : "Unknown error";
        }
    }

    public static final class Builder {
        private final Fragment fragment;
        private boolean cropSquare;
        private int maxSizeKb;
        private int maxWidth;
        private int maxHeight;
        private File saveDir;

        Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        public Builder cropSquare() {
            cropSquare = true;
            return this;
        }

        public Builder compress(int maxSizeKb) {
            this.maxSizeKb = maxSizeKb;
            return this;
        }

        public Builder maxResultSize(int width, int height) {
            maxWidth = width;
            maxHeight = height;
            return this;
        }

        public Builder saveDir(File dir) {
            saveDir = dir;
            return this;
        }

        /** Opens the system's image picker; without one, an error result reaches the fragment. */
        @SuppressWarnings("deprecation")
        public void start() {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE);
            try {
                fragment.startActivityForResult(intent, REQUEST_CODE);
            } catch (ActivityNotFoundException e) {
                fragment.onActivityResult(REQUEST_CODE, RESULT_ERROR,
                        new Intent().putExtra(EXTRA_ERROR, "No app found to pick an image"));
            }
        }
    }
}
