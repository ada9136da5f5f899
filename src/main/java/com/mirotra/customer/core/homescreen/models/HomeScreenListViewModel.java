/*
 * Builds the home screen's paging state and a request for unread messages. createPagedList
 * connects a LivePagedListBuilder to a HomeScreenDataSourceFactory with placeholders disabled. It
 * takes the initial and network load states from the data source the factory last published, and
 * wraps retry and refresh actions around that same source. createState wraps a single such paging
 * state, and loadMessages builds a filtered messages request.
 */
package com.mirotra.customer.core.homescreen.models;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.mirotra.customer.core.auth.PosAccount;
import com.mirotra.customer.core.base.viewModels.StateViewModel;
import com.mirotra.customer.core.common.helpers.AppSettingsHelper;
import com.mirotra.customer.core.common.models.PromoPagingState;
import com.mirotra.customer.core.common.utils.ApiClientManager;
import com.mirotra.customer.core.homescreen.dataSources.HomeScreenDataSource;
import com.mirotra.customer.core.homescreen.dataSources.HomeScreenDataSource.HomeScreenDataSourceFactory;
import com.mirotra.customer.core.homescreen.network.HomeScreenApi;
import com.mirotra.customer.core.homescreen.network.dto.HomeScreenListDto;
import com.mirotra.customer.core.messages.network.dto.GetMessagesRequestDto;
import com.mirotra.customer.core.store.entity.StoreField;
import com.mirotra.customer.core.store.network.dtos.PosFilter;
import com.mirotra.customer.core.store.network.dtos.PosSortDto;
import com.mirotra.customer.core.store.network.dtos.StringValueFilter;

import java.util.ArrayList;
import java.util.List;

import state.LoadState;
import util.SuccessErrorCallback;
import rb.f_2;

public class HomeScreenListViewModel extends StateViewModel<HomeScreenListDto> {

	private static final String TAG = "HomeScreenListViewModel";

	private static final int PAGE_SIZE = 10;

	public HomeScreenListViewModel(Application application, SavedStateHandle state) {
		super(application, state);
	}

	private PromoPagingState<HomeScreenListDto> createPagedList(HomeScreenApi api, int pageSize) {
		HomeScreenDataSourceFactory factory = new HomeScreenDataSourceFactory(api);
		PagedList.Config config = new PagedList.Config.Builder()
				.c(pageSize)
				.setEnablePlaceholders(false)
				.build();

		// The builder asks the factory for a data source, and the factory publishes each one to
		// its boundary state, which feeds the state streams and the actions below.
		LiveData<PagedList<HomeScreenListDto>> pagedList = new LivePagedListBuilder(factory, config).build();
		// Both state streams follow the data source currently held in the factory's boundary
		// state, so they move to a new source when the factory creates one.
		LiveData<LoadState> initialLoadState = Transformations.i(factory.getBoundaryState(), dataSource -> dataSource.getInitialState());
		LiveData<LoadState> networkState = Transformations.i(factory.getBoundaryState(), dataSource -> dataSource.getNetworkState());
		Runnable onRetry = () -> {
			//noinspection ConstantConditions
			HomeScreenDataSource dataSource = factory.getBoundaryState().getValue();
			if (dataSource != null) {
				dataSource.retry();
			}
		};
		Runnable onRefresh = () -> {
			//noinspection ConstantConditions
			HomeScreenDataSource dataSource = factory.getBoundaryState().getValue();
			if (dataSource != null) {
				dataSource.d();
			}
		};

		return new PromoPagingState<>(pagedList, initialLoadState, networkState, onRefresh, onRetry);
	}

	@Override
	protected LiveData<PromoPagingState<HomeScreenListDto>> createState() {
		MutableLiveData<PromoPagingState<HomeScreenListDto>> pagingLiveData = new MutableLiveData<>();
		// The paging state is built once, when the state is created, with the home screen API and
		// a page size of 10.
		pagingLiveData.m(createPagedList(ApiClientManager.getHomeScreenApi(), PAGE_SIZE));
		return pagingLiveData;
	}

	@Override
	protected String getLogTag() {
		return TAG;
	}

	/**
	 * Filters on an unread read status and sorts on the created field, passing true to PosSortDto.
	 * The result is whatever SuccessErrorCallback.toObservable returns for the messages call.
	 */
	public f_2 loadMessages() {
		PosSortDto sort = new PosSortDto(StoreField.CREATED.selectorValue, true);
		List<PosFilter> listFilters = new ArrayList<>();
		listFilters.add(new StringValueFilter(PosFilter.ReadStatus.UNREAD.value,
				StoreField.IS_READ.selectorValue,
				PosFilter.FilterMethod.EQUALS, PosFilter.FilterRelation.AND));
		String currentTenantId = AppSettingsHelper.getTenantId();
		// The tenant filter is added only for a multi-tenant configuration with a non-empty stored
		// tenant id.
		if(com.mirotra.customer.core.common.application.Application.getInstance().getConfig().isMultiTenant() && !currentTenantId.equals("")){
			listFilters.add(new StringValueFilter(currentTenantId,
					StoreField.TENANT_ID.selectorValue, PosFilter.FilterMethod.EQUALS, PosFilter.FilterRelation.AND));
		}
		GetMessagesRequestDto moreMessagesBodyDto = new GetMessagesRequestDto(0, 1, true, sort, listFilters);
		return SuccessErrorCallback.toObservable(() -> ApiClientManager.getMessagesApi().getFilteredMessages(moreMessagesBodyDto, PosAccount.getToken()));
	}

}
