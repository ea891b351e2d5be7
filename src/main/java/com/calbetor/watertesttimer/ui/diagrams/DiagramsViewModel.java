/*
 * Holds one LiveData string for the diagrams screen, set to fixed text in the constructor and
 * exposed read-only through getText.
 */
package com.calbetor.watertesttimer.ui.diagrams;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class DiagramsViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public DiagramsViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is gallery fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
