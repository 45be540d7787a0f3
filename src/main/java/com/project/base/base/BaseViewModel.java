/*
 * Common base for the app's view models. It adds nothing to AndroidViewModel beyond passing the
 * Application on.
 */
package com.project.base.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/** ViewModel 基类 */
public class BaseViewModel extends AndroidViewModel {
    public BaseViewModel(@NonNull Application application) {
        super(application);
    }
}
