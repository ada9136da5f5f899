package newsview;

import com.mirotra.customer.core.news.network.dto.NewsDetailsDto;

/**
 * The news item screen as its presenter drives it.
 */
public interface NewsView {
    void showNews(NewsDetailsDto news);

    /**
     * Called instead of showNews when the news request fails.
     */
    void showError(Throwable error);
}
