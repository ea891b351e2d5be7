/*
 * Holds one text value in LiveData. The constructor sets it to a fixed string, and getText exposes
 * it as read-only LiveData.
 */
package com.calbetor.watertesttimer.ui.watertests;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class WatertestsViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public WatertestsViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is home fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
