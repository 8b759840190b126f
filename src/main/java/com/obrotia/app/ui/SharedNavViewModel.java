package com.obrotia.app.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Activity-scoped hand-over of a course category from the home tab to the offline courses tab,
 * which reads it once and clears it.
 */
public class SharedNavViewModel extends ViewModel {

    private final MutableLiveData<String> selectedCategoryId = new MutableLiveData<>();
    private final MutableLiveData<String> selectedCategoryName = new MutableLiveData<>();

    public LiveData<String> getSelectedCategoryId() {
        return selectedCategoryId;
    }

    public LiveData<String> getSelectedCategoryName() {
        return selectedCategoryName;
    }

    public void selectCategory(String id, String name) {
        selectedCategoryId.setValue(id);
        selectedCategoryName.setValue(name);
    }

    public void clear() {
        selectedCategoryId.setValue(null);
        selectedCategoryName.setValue(null);
    }
}
