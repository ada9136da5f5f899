/*
 * Base for the app's view models: keeps the SavedStateHandle for subclasses, logs creation and
 * clearing under each subclass's tag, and exposes the application as the app's own Application
 * type or as a Context.
 */
package com.mirotra.customer.core.base.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.SavedStateHandle;

import com.mirotra.customer.core.common.helpers.Logger;

public abstract class BaseViewModel extends AndroidViewModel {

    protected final SavedStateHandle coordinator;

    public BaseViewModel(@NonNull Application application,
                         @NonNull SavedStateHandle coordinator) {
        super(application);
        this.coordinator = coordinator;
        // getLogTag runs inside this constructor, before subclass fields are set, so its value
        // must not depend on them.
        Logger.log(getLogTag(), "init");
    }

    protected com.mirotra.customer.core.common.application.Application getPosApplication() {
        // Throws ClassCastException if the running application is not that class.
        return (com.mirotra.customer.core.common.application.Application) getApplication();
    }

    @NonNull
    protected abstract String getLogTag();

    @Override
    protected void onCleared() {
        Logger.log(getLogTag(), "onCleared");
        super.onCleared();
    }

    /** The application as a Context, for the view models' string lookups. */
    protected android.content.Context getContext() {
        return getApplication();
    }
}
