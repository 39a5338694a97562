package com.selnelor.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/**
 * View model base; an AndroidViewModel so that ViewModelProviders hands it the application.
 */
public class BaseViewModel extends AndroidViewModel {

    /**
     * getApplication then gives the application context, which outlives any screen.
     */
    public BaseViewModel(@NonNull Application application) {
        super(application);
    }
}
