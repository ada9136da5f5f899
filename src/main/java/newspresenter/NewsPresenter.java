/*
 * Loads one news item for a fixed id with a single request built from that id and the stored
 * tenant, then passes either the result or the error to the view.
 */
package newspresenter;

import android.text.TextUtils;

import com.mirotra.customer.core.common.helpers.AppSettingsHelper;
import com.mirotra.customer.core.common.utils.ApiClientManager;

import newsview.NewsView;
import util.SuccessErrorCallback;

/**
 * Loads one news item (global/GetNews) of the current tenant and hands it to the view.
 */
public class NewsPresenter {

    private final NewsView view;
    private final String newsId;

    public NewsPresenter(NewsView view, String newsId) {
        this.view = view;
        this.newsId = newsId;
    }

    public void loadNews() {
        String tenantId = AppSettingsHelper.getTenantId();
        // An empty tenant id is sent as null rather than as an empty string.
        SuccessErrorCallback.fromCall(() -> ApiClientManager.getNewsApi().getNewsDetails(newsId, TextUtils.isEmpty(tenantId) ? null : tenantId))
                .subscribe(response -> view.showNews(response.result), view::showError);
    }
}
