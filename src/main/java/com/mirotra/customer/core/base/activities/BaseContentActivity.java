package com.mirotra.customer.core.base.activities;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * An activity that shows one content fragment (made by createFragment) in its layout, which
 * subclasses may replace through getLayoutId.
 */
public abstract class BaseContentActivity extends BaseActivity {
    /** The content container, for subclasses that look it up after onCreate. */
    protected View container;

    protected abstract Fragment createFragment();

    @Override
    protected Fragment createInitialFragment() {
        // The first fragment is always the one the subclass's createFragment returns.
        return createFragment();
    }

    protected int getLayoutId() {
        // Calls super rather than getLayoutResId, which here returns getLayoutId and would
        // recurse.
        return super.getLayoutResId();
    }

    @Override
    protected int getLayoutResId() {
        return getLayoutId();
    }
}
