/*
 * Base for order screens: it injects dependencies from the application's component once the parent
 * onCreate has run.
 */
package com.mirotra.customer.core.order.base;

import android.os.Bundle;

import com.mirotra.customer.core.base.activities.BaseContentActivity;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.application.dependencies.AppComponent;

public abstract class OrderBaseActivity extends BaseContentActivity {

    protected abstract void injectDependencies(AppComponent appComponent);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so work done there cannot use injected fields yet.
        injectDependencies(Application.getAppComponent());
    }

}
