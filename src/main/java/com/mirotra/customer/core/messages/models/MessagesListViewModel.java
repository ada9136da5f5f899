/*
 * Serves the message list screen: a paged list of messages read through MessagesDataSource, the
 * state of its loads, and a separate one-shot query for unread messages. createState builds one
 * PromoPagingState holding the pages, two load-state streams and two actions, and the base
 * StateViewModel exposes them as primaryData, secondaryData and extraData. refresh and retry run
 * those actions through the base class. getUnreadMessages builds its own filtered request and does
 * not touch the paged list.
 */
package com.mirotra.customer.core.messages.models;

import util.SuccessErrorCallback;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.mirotra.customer.core.auth.PosAccount;
import com.mirotra.customer.core.base.dataSources.PagedDataSource;
import com.mirotra.customer.core.base.viewModels.StateViewModel;
import com.mirotra.customer.core.common.helpers.AppSettingsHelper;
import com.mirotra.customer.core.common.models.PromoPagingState;
import com.mirotra.customer.core.common.utils.ApiClientManager;
import com.mirotra.customer.core.messages.network.MessagesApi;
import com.mirotra.customer.core.messages.network.dto.GetMessagesRequestDto;
import com.mirotra.customer.core.messages.network.dto.MessageDto;
import com.mirotra.customer.core.store.entity.StoreField;
import com.mirotra.customer.core.store.network.dtos.PosFilter;
import com.mirotra.customer.core.store.network.dtos.PosSortDto;
import com.mirotra.customer.core.store.network.dtos.StringValueFilter;

import java.util.ArrayList;
import java.util.List;

import messagepaging.MessagesDataSource;

import rx.Single;

public class MessagesListViewModel extends StateViewModel<MessageDto> {

  private static final String TAG = "MessagesListViewModel";
  /**
   * Ten items per page; placeholders are off, so the list holds only loaded items.
   */
  private static final int PAGE_SIZE = 10;

  /**
   * The list screen's names for the state's streams and actions: the pages, the first load's
   * state, the state of further loads, refresh and retry.
   */
  public final LiveData<PagedList<MessageDto>> pagedList = primaryData;
  /**
   * Field initializers run after the superclass constructor, so these aliases capture whatever the
   * base class has assigned to its fields by then.
   */
  public final LiveData<state.LoadState> refreshState = secondaryData;
  public final LiveData<state.LoadState> networkState = extraData;

  public MessagesListViewModel(Application application, SavedStateHandle savedStateHandle) {
    super(application, savedStateHandle);
  }

  public void refresh() {
    runPrimaryAction();
  }

  public void retry() {
    runSecondaryAction();
  }

  private PromoPagingState<MessageDto> createPagingData(MessagesApi messagesApi, int pageSize) {
    MessagesDataSource.Factory dataSourceFactory = new MessagesDataSource.Factory(messagesApi);
    PagedList.Config config = new PagedList.Config
      .Builder()
      .setPageSize(pageSize)
      .setEnablePlaceholders(false)
      .build();
    LiveData pagedListLiveData = new LivePagedListBuilder(dataSourceFactory, config).build();
    // LivePagedListBuilder takes a new source from the factory after each invalidation; switchMap
    // over the factory's source LiveData keeps both state streams attached to the current source.
    LiveData initialState = Transformations.switchMap(dataSourceFactory.getSourceLiveData(),
      itemDataSource -> ((PagedDataSource) itemDataSource).getInitialState());
    LiveData networkState = Transformations.switchMap(dataSourceFactory.getSourceLiveData(),
      itemDataSource -> ((PagedDataSource) itemDataSource).getNetworkState());

    return new PromoPagingState<>(pagedListLiveData, initialState, networkState,
      () -> {
        // The source LiveData is empty until the first source exists; refresh then does nothing.
        // Invalidating makes the builder create a fresh source and reload from the start.
        MessagesDataSource dataSource = (MessagesDataSource) dataSourceFactory.getSourceLiveData().getValue();
        if (dataSource != null) {
          dataSource.invalidate();
        }
      },
      () -> {
        // Retries the failed load on the current source, if there is one.
        PagedDataSource retryDataSource = (MessagesDataSource) dataSourceFactory.getSourceLiveData().getValue();
        if (retryDataSource != null) {
          retryDataSource.retry();
        }
      });
  }

  @Override
  protected String getLogTag() {
    return TAG;
  }

  @Override
  protected LiveData createState() {
    MutableLiveData stateLiveData = new MutableLiveData();
    // setValue must run on the main thread, as LiveData requires.
    stateLiveData.setValue(createPagingData(ApiClientManager.getMessagesApi(), PAGE_SIZE));
    return stateLiveData;
  }

  public Single<com.mirotra.customer.core.messages.network.responses.GetMessagesResponse> getUnreadMessages() {
    PosSortDto sortFilter = new PosSortDto(StoreField.CREATED.selectorValue, true);

    List<StringValueFilter> filters = new ArrayList<>();
    filters.add(
      new StringValueFilter(PosFilter.ReadStatus.UNREAD.value,
        StoreField.IS_READ.selectorValue,
        PosFilter.FilterMethod.EQUALS,
        PosFilter.FilterRelation.AND));


    String tenantId = AppSettingsHelper.getTenantId();
    // The tenant filter is added only when the setting is on and the id is non-empty; with a
    // tenant set, the request holds two AND filters (unread, tenant), otherwise only the unread
    // one.
    if (com.mirotra.customer.core.common.application.Application.getAppComponent().getSettings().isTenantFilterEnabled()
      && !tenantId.equals("")) {
      filters.add(
        new StringValueFilter(tenantId,
          StoreField.TENANT_ID.selectorValue,
          PosFilter.FilterMethod.EQUALS,
          PosFilter.FilterRelation.AND));
    }

    // Skip 0, take 1, with the total flag set: at most one message comes back along with the
    // requested total.
    return SuccessErrorCallback.fromCall(() -> ApiClientManager.getMessagesApi().getFilteredMessages(new GetMessagesRequestDto(0, 1, true, sortFilter, filters), PosAccount.getToken()));
  }
}
