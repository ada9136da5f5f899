/*
 * Loads news items from NewsApi into a positional paged list, reporting progress through the
 * networkState and initialState values inherited from PagedDataSource. loadInitial and loadRange
 * both go through fetchNews, which picks the tenant-filtered or plain request and hands the
 * response to the success and error callbacks. Each failure stores a retryAction that repeats the
 * same load, and each success clears it. The nested factory creates a new source per call and
 * publishes it through boundaryState.
 */
package news;

import androidx.paging.DataSource;
import androidx.paging.PositionalDataSource;

import com.mirotra.customer.core.base.dataSources.PagedDataSource;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.AppSettingsHelper;
import com.mirotra.customer.core.news.network.NewsApi;
import com.mirotra.customer.core.news.network.dto.NewsDto;
import com.mirotra.customer.core.news.network.responses.GetNewsResponse;

import errors.ErrorMessages;
import state.LoadState;
import util.SuccessErrorCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Данный источник данных является адаптером между сетью и отображением списка
 */

public class NewsDataSource extends PagedDataSource<NewsDto> {

   private final NewsApi newsApi;

   public NewsDataSource(NewsApi newsApi) {
      this.newsApi = newsApi;
   }

   @Override
   public void loadInitial(PositionalDataSource.LoadInitialParams params,
                  PositionalDataSource.LoadInitialCallback callback) {
      // The news endpoint takes no offset and always answers from the first item, so the page
      // is placed at position 0 whatever start position a refresh asks for.
      final int itemsPerRequest = 0;
      networkState.postValue(LoadState.LOADING);

      fetchNews(
            params.placeholdersEnabled,
            res -> {
               retryAction = null;
               List<NewsDto> items = res.result.results;
               if (items == null) {
                  items = new ArrayList<>();
               }

               // With a count from the server, the three-argument onResult reports the total size,
               // which PositionalDataSource needs for placeholders; without one, the two-argument
               // form is used.
               Integer count = res.result.count;
               if (count == null) {
                  callback.onResult(items, itemsPerRequest);
               } else {
                  callback.onResult(items, itemsPerRequest, count);
               }

               networkState.setValue(LoadState.SUCCESS);
            },
            e -> {
               // Retrying calls loadInitial again with the same params and callback, so the list
               // receives the page it was waiting for.
               retryAction = () -> loadInitial(params, callback);
               // The error is turned into user-facing text through ErrorMessages before it is
               // published as the error state.
               LoadState loadState = LoadState.error(ErrorMessages.forError(e, Application.getInstance()).getMessage());
               networkState.setValue(loadState);
            }
      );
   }

   @Override
   public void loadRange(PositionalDataSource.LoadRangeParams params,
                             PositionalDataSource.LoadRangeCallback callback) {
      initialState.postValue(LoadState.LOADING);

      fetchNews(
            true,
            res -> {
               retryAction = null;
               List<NewsDto> items = res.result.results;
               if (items == null) {
                  items = new ArrayList<>();
               }

               callback.onResult(items);
               initialState.setValue(LoadState.SUCCESS);
            },
            e -> {
               retryAction = () -> loadRange(params, callback);
               LoadState loadState = LoadState.error(ErrorMessages.forError(e, Application.getInstance()).getMessage());
               initialState.setValue(loadState);
            }
      );
   }

   private void fetchNews(boolean skip, SuccessErrorCallback.SuccessCallback<GetNewsResponse> success, SuccessErrorCallback.ErrorCallback error) {
      // With skip set, no request is sent: only SUCCESS is posted to initialState, and neither
      // callback runs.
      if (skip) {
         initialState.postValue(LoadState.SUCCESS);
         return;
      }

      final String tenantId = AppSettingsHelper.getTenantId();
      // The tenant-filtered request is used only when the filter setting is on and the tenant id
      // is not empty; for example, filter on with id "" falls through to the unfiltered call.
      if (Application.getAppComponent().getSettings().isTenantFilterEnabled() && !tenantId.equals("")) {
         SuccessErrorCallback.enqueue(newsApi.getNews(tenantId), success, error);
         return;
      }

      SuccessErrorCallback.enqueue(newsApi.getNews(), success, error);
   }

   public static class NewsDataSourceFactory extends PagedDataSourceFactory<NewsDataSource, NewsDto> {

      private final NewsApi newsApi;

      public NewsDataSourceFactory(NewsApi newsApi) {
         this.newsApi = newsApi;
      }

      @Override
      public DataSource create() {
         // Each call builds a new source that shares the same NewsApi, and posting it to
         // boundaryState lets its observers reach the newest source.
         NewsDataSource dataSource = new NewsDataSource(newsApi);
         boundaryState.postValue(dataSource);
         return dataSource;
      }
   }
}
