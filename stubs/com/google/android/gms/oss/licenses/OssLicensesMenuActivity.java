// A stand-in for the OSS licences activity of Play services, written for this project: no registry
// here serves that library. It lists the libraries the app ships with and their licences.
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class OssLicensesMenuActivity extends Activity {

    /** Each entry: library, then its licence on a second line. */
    static final String[] LIBRARIES = {
            "AndroidX libraries (activity, appcompat, cardview, constraintlayout, core, fragment, "
                    + "lifecycle, navigation, preference, recyclerview, room, viewpager2 and others)"
                    + "\nApache License 2.0",
            "Material Components for Android\nApache License 2.0",
            "Lottie for Android\nApache License 2.0",
            "ColorPickerView (skydoves)\nApache License 2.0",
            "Picasso\nApache License 2.0",
            "OkHttp\nApache License 2.0",
            "Okio\nApache License 2.0",
            "NumberPicker (ShawnLin013)\nMIT License",
            "Kotlin standard library\nApache License 2.0",
            "kotlinx.coroutines\nApache License 2.0",
            "JetBrains annotations\nApache License 2.0",
            "Guava ListenableFuture\nApache License 2.0",
            "Error Prone annotations\nApache License 2.0",
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Open source licenses");
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, LIBRARIES));
        setContentView(list);
    }
}
