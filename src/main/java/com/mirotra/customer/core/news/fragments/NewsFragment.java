/*
 * Shows one news item in a scroll view built in code: a title TextView above a WebView for the
 * HTML body. onCreate reads the news id that newInstance put in the arguments, builds the news
 * component with this fragment as its module's view, and injects the presenter. onViewCreated then
 * asks the presenter to load, and the result comes back through showNews or showError. Both
 * callbacks do nothing once the view is gone.
 */
package com.mirotra.customer.core.news.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.news.injection.components.NewsComponent;
import com.mirotra.customer.core.news.injection.components.NewsComponentImpl;
import com.mirotra.customer.core.news.injection.modules.NewsModule;
import com.mirotra.customer.core.news.network.dto.NewsDetailsDto;

import errors.ErrorMessages;
import newspresenter.NewsPresenter;
import newsview.NewsView;

/**
 * One news item: its title and its HTML body.
 */
public class NewsFragment extends BaseFragment implements NewsView {

    private static final String TAG = "NewsFragment";

    /**
     * This field is package-private so NewsFragmentMembersInjector can set it. It stays null until
     * inject runs in onCreate.
     */
    NewsPresenter presenter;
    private NewsComponent newsComponent;
    private TextView titleView;
    private WebView bodyView;

    public static Fragment newInstance(String newsId) {
        Bundle args = new Bundle();
        args.putString("news_id", newsId);
        Fragment fragment = new NewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment created without arguments, or without a news id, passes a null id to the
        // module.
        String newsId = getArguments() != null ? getArguments().getString("news_id") : null;
        if (newsComponent == null) {
            newsComponent = NewsComponentImpl.builder().setModule(new NewsModule(this, newsId)).build();
        }
        newsComponent.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(requireContext());
        bodyView = new WebView(requireContext());
        content.addView(titleView);
        content.addView(bodyView);
        // A ScrollView takes a single child, so the title and the WebView are wrapped in one
        // vertical LinearLayout and scroll together.
        ScrollView scroll = new ScrollView(requireContext());
        scroll.addView(content);
        return scroll;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.loadNews();
    }

    @Override
    public void showNews(NewsDetailsDto news) {
        if (getView() == null || news == null) {
            return;
        }
        titleView.setText(news.title);
        // With a null base URL, the body is loaded as inline HTML. A missing body loads an empty
        // page, so the previous content is cleared instead of kept.
        bodyView.loadDataWithBaseURL(null, news.body != null ? news.body : "", "text/html", "utf-8", null);
    }

    @Override
    public void showError(Throwable error) {
        if (getView() != null) {
            // An error replaces the title with the message ErrorMessages builds for it. The body
            // keeps whatever it showed before.
            titleView.setText(ErrorMessages.forError(error, requireContext()).getMessage());
        }
    }
}
