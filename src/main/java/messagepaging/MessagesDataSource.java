/*
 * Loads the customer's messages from the server one page at a time, by offset and size.
 * loadInitial and loadRange both go through loadMessages, which builds one filtered, sorted
 * request and enqueues it with the account token. Only the first load asks for a total count. Each
 * outcome is posted to a load-state field inherited from PagedDataSource: initialState for the
 * first page, networkState for later ones. A failure stores a retryAction that repeats the same
 * call, and the nested Factory builds a new source on each create() and posts it to boundaryState.
 */
package messagepaging;

import androidx.paging.DataSource;
import androidx.paging.PositionalDataSource;

import com.mirotra.customer.core.auth.PosAccount;
import com.mirotra.customer.core.base.dataSources.PagedDataSource;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.AppSettingsHelper;
import com.mirotra.customer.core.messages.network.MessagesApi;
import com.mirotra.customer.core.messages.network.dto.GetMessagesRequestDto;
import com.mirotra.customer.core.messages.network.dto.MessageDto;
import com.mirotra.customer.core.messages.network.responses.GetMessagesResponse;
import com.mirotra.customer.core.store.entity.StoreField;
import com.mirotra.customer.core.store.network.dtos.PosFilter;
import com.mirotra.customer.core.store.network.dtos.PosSortDto;
import com.mirotra.customer.core.store.network.dtos.StringValueFilter;

import java.util.ArrayList;
import java.util.List;

import errors.ErrorMessages;
import state.LoadState;
import util.SuccessErrorCallback;

/**
 * Positional paged source over events/GetFiltered: the customer's messages, newest first, of the
 * current tenant when the tenant filter is on.
 */
public class MessagesDataSource extends PagedDataSource<MessageDto> {

    private final MessagesApi messagesApi;

    public MessagesDataSource(MessagesApi messagesApi) {
        this.messagesApi = messagesApi;
    }

    @Override
    public void loadInitial(PositionalDataSource.LoadInitialParams params, PositionalDataSource.LoadInitialCallback<MessageDto> callback) {
        // The requested start is both the request offset and the position handed back to the
        // callback; for example, start 0 with load size 30 sends offset 0 and count 30.
        int offset = params.requestedStartPosition;
        initialState.postValue(LoadState.LOADING);
        loadMessages(offset, params.requestedLoadSize, true, response -> {
            // A success clears any stored retry, so a later retry cannot replay a load that has
            // already succeeded.
            retryAction = null;
            // A null result list is passed on as an empty list, so the callback never receives
            // null.
            List<MessageDto> items = response.result.results != null ? response.result.results : new ArrayList<>();
            if (response.result.count != null) {
                // With a count, the paging library learns the full size of the list; without one,
                // only the loaded rows and their start position are reported.
                callback.onResult(items, offset, response.result.count);
            } else {
                callback.onResult(items, offset);
            }
            initialState.postValue(LoadState.LOADED);
        }, error -> {
            // Captures the same params and callback, so running retryAction repeats this exact
            // first load.
            retryAction = () -> loadInitial(params, callback);
            initialState.postValue(LoadState.error(ErrorMessages.forError(error, Application.getInstance()).getMessage()));
        });
    }

    @Override
    public void loadRange(PositionalDataSource.LoadRangeParams params, PositionalDataSource.LoadRangeCallback<MessageDto> callback) {
        networkState.postValue(LoadState.LOADING);
        // Range loads send includeTotal false, since only the first load hands a count to the
        // callback.
        loadMessages(params.startPosition, params.loadSize, false, response -> {
            retryAction = null;
            callback.onResult(response.result.results != null ? response.result.results : new ArrayList<>());
            networkState.postValue(LoadState.LOADED);
        }, error -> {
            retryAction = () -> loadRange(params, callback);
            networkState.postValue(LoadState.error(ErrorMessages.forError(error, Application.getInstance()).getMessage()));
        });
    }

    private void loadMessages(int offset, int count, boolean includeTotal,
                              SuccessErrorCallback.SuccessCallback<GetMessagesResponse> success,
                              SuccessErrorCallback.ErrorCallback error) {
        List<StringValueFilter> filters = new ArrayList<>();
        String tenantId = AppSettingsHelper.getTenantId();
        // The tenant filter is added only when this setting is on; otherwise the request carries
        // an empty filter list.
        if (Application.getAppComponent().getSettings().isTenantFilterEnabled()) {
            filters.add(new StringValueFilter(tenantId, StoreField.TENANT_ID.selectorValue,
                    PosFilter.FilterMethod.EQUALS, PosFilter.FilterRelation.AND));
        }
        PosSortDto newestFirst = new PosSortDto(StoreField.CREATED.selectorValue, true);
        SuccessErrorCallback.enqueue(messagesApi.getFilteredMessages(
                new GetMessagesRequestDto(offset, count, includeTotal, newestFirst, filters), PosAccount.getToken()), success, error);
    }

    /**
     * Each create() builds a fresh source and publishes it, so refresh and retry reach the newest
     * one after an invalidate.
     */
    public static class Factory extends PagedDataSource.PagedDataSourceFactory<MessagesDataSource, MessageDto> {
        private final MessagesApi messagesApi;

        public Factory(MessagesApi messagesApi) {
            this.messagesApi = messagesApi;
        }

        @Override
        public DataSource create() {
            MessagesDataSource source = new MessagesDataSource(messagesApi);
            // Posting each new source means observers of boundaryState always reach the one
            // created last.
            boundaryState.postValue(source);
            return source;
        }
    }
}
