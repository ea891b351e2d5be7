/*
 * Holds one fixed text value in a MutableLiveData, set once in the constructor, and getText
 * exposes it as read-only LiveData.
 */
package com.calbetor.watertesttimer.ui.biotopes;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class BiotopesViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public BiotopesViewModel() {

        mText = new MutableLiveData<>();
        mText.setValue("This is gallery fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }

}
