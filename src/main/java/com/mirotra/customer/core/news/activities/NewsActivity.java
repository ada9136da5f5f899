package com.mirotra.customer.core.news.activities;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.mirotra.customer.core.base.activities.BaseNavDrawerActivity;
import com.mirotra.customer.core.news.fragments.NewsFragment;

/**
 * Hosts one news item, opened with ActivityNavigator.openNews, and titles it from the extras.
 */
public class NewsActivity extends BaseNavDrawerActivity {

    private static final String TAG = "NewsActivity";

    @Override
    protected Fragment createInitialFragment() {
        // The id comes from the ex_news_id extra. A missing extra hands the fragment a null id.
        return NewsFragment.newInstance(getIntent().getStringExtra("ex_news_id"));
    }

    @Override
    protected String getScreenName() {
        return TAG;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a name, the action bar keeps the title it already has.
        String newsName = getIntent().getStringExtra("ex_news_name");
        if (!TextUtils.isEmpty(newsName)) {
            // On the action bar itself: its toolbar is made the action bar twice (BaseActivity's and BaseNavDrawerActivity's
            // onCreate), and the second keeps the app's name the first gave it over the window's title (setTitle).
            getSupportActionBar().setTitle(newsName);
        }
    }
}
