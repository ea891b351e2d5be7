/*
 * Builds the settings screen from a preference XML and wires each entry to its action: the theme,
 * rating, sharing, privacy policy, licenses and a help email. The theme list is first set from a
 * word stored in the activity's private preferences. A change listener then applies the chosen
 * night mode and writes the matching word back. The listener is created in onCreatePreferences and
 * registered with the screen's shared preferences only while the fragment is resumed.
 */
package com.calbetor.watertesttimer.ui.settings;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.google.android.material.transition.MaterialFadeThrough;
import com.calbetor.watertesttimer.R;

public class SettingsFragment extends PreferenceFragmentCompat {

    /**
     * Built in onCreatePreferences, which runs before onResume registers this listener.
     */
    SharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {

        setPreferencesFromResource(R.xml.root_preferences, rootKey);


        // set transitions properties
        setEnterTransition(new MaterialFadeThrough());
        setExitTransition(new MaterialFadeThrough());


        final String[] themesArr = getResources().getStringArray(R.array.themeOptions);
        Preference rate = findPreference("rateApp");
        Preference share = findPreference("shareApp");
        Preference privacyPolicy = findPreference("privacyPolicy");
        Preference licenses = findPreference("licenses");
        Preference help = findPreference("help");
        // These are the activity's own private preferences, separate from the store the preference
        // screen writes to. The stored theme word is kept here.
        SharedPreferences preferences = requireActivity().getPreferences(Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = preferences.edit();

        ListPreference theme = findPreference("theme");

        if (theme != null) {
            // Maps the stored word to a list index: system is 0, day is 1 and night is 2. The
            // default "no" matches none of them, so the toast appears when no theme word has been
            // saved yet.
            if (preferences.getString(getString(R.string.dayNightTheme), "no").equals("system")) {
                theme.setValueIndex(0);
            } else if (preferences.getString(getString(R.string.dayNightTheme), "no").equals("day")) {
                theme.setValueIndex(1);
            } else if (preferences.getString(getString(R.string.dayNightTheme), "no").equals("night")) {
                theme.setValueIndex(2);
            } else {
                Toast.makeText(getContext(), "something went wrong with dark theme ahhhh", Toast.LENGTH_SHORT).show();
            }
        }

        preferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                if (key.equals("theme")) {
                    // The new value is compared with themeOptions by index, so the order of that
                    // array must match the system, day, night mapping used above.
                    if (sharedPreferences.getString(key, "").equals(themesArr[0])) {
                        AppCompatDelegate.setDefaultNightMode(
                                AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                        editor.putString(getString(R.string.dayNightTheme), "system");
                    } else if (sharedPreferences.getString(key, "").equals(themesArr[1])) {
                        AppCompatDelegate.setDefaultNightMode(
                                AppCompatDelegate.MODE_NIGHT_NO);
                        editor.putString(getString(R.string.dayNightTheme), "day");
                    } else if (sharedPreferences.getString(key, "").equals(themesArr[2])) {
                        AppCompatDelegate.setDefaultNightMode(
                                AppCompatDelegate.MODE_NIGHT_YES);
                        editor.putString(getString(R.string.dayNightTheme), "night");
                    } else {
                        Toast.makeText(getContext(), "i don't know what happened but it didn't work, sikes", Toast.LENGTH_LONG).show();
                    }
                }
                // Runs for every preference key. When the key is not "theme" nothing has been put,
                // so there is nothing new to write.
                editor.apply();
            }
        };

        if (rate != null) {
            rate.setOnPreferenceClickListener(clickedPreference -> {
                rateApp();
                return true;
            });
        }

        if (share != null) {
            share.setOnPreferenceClickListener(clickedPreference -> {
                Intent intent=new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                // Builds a store link ending in "?id=" and this app's package name.
                String shareBodyText = String.format("%s?id=%s", "https://play.google.com/store/apps/details", requireActivity().getPackageName());
                intent.putExtra(Intent.EXTRA_SUBJECT,"Water test timer app");
                intent.putExtra(Intent.EXTRA_TEXT,shareBodyText);
                startActivity(Intent.createChooser(intent,"Share using"));
                return true;
            });
        }

        if (privacyPolicy != null) {
            privacyPolicy.setOnPreferenceClickListener(clickedPreference -> {
                NavHostFragment.findNavController(SettingsFragment.this).navigate(R.id.action_nav_settings_to_nav_privacy_policy);
                return true;
            });
        }

        if (licenses != null) {
            licenses.setOnPreferenceClickListener(clickedPreference -> {
                startActivity(new Intent(requireContext(), OssLicensesMenuActivity.class));
                return true;
            });
        }

        if (help != null) {
            help.setOnPreferenceClickListener(clickedPreference -> {
                composeEmail(new String[]{ "support@mail.example" }, "Help!: ");
                return true;
            });
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        // Listening only while resumed keeps theme changes from being handled while the screen is
        // not shown.
        SharedPreferences sharedPreferences = getPreferenceScreen().getSharedPreferences();
        if (sharedPreferences != null) {
            sharedPreferences.registerOnSharedPreferenceChangeListener(preferenceChangeListener);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        SharedPreferences sharedPreferences = getPreferenceScreen().getSharedPreferences();
        if (sharedPreferences != null) {
            sharedPreferences.unregisterOnSharedPreferenceChangeListener(preferenceChangeListener);
        }
    }


    private void composeEmail(String[] addresses, String subject) {
        // A mailto URI with ACTION_SENDTO limits the chooser to apps that handle email, and the
        // addresses and subject are passed as extras.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto","support@mail.example", null));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, addresses);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        startActivity(Intent.createChooser(emailIntent, "Send email..."));

    }

    private void rateApp() {
        // Tries the market: scheme first. If no installed app can open it,
        // ActivityNotFoundException triggers a fallback to the web URL of the store page.
        try {
            startActivity(rateIntentForUrl("market://details"));
        }
        catch (ActivityNotFoundException e) {
            startActivity(rateIntentForUrl("https://play.google.com/store/apps/details"));
        }
    }

    private Intent rateIntentForUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", url, requireActivity().getPackageName())));
        // These flags open the store page in its own task without keeping it in the activity
        // history.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        return intent;
    }



}
