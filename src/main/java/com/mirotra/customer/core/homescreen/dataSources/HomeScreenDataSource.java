/*
 * Feeds the home screen's paged list from a single home screen request. loadInitial gets the data
 * through loadHomeScreen, and handleResponse passes the results to the paging callback, then
 * retypes QR containers, merges new and popular items into one entry and inserts a login
 * separator. Load states go to networkState. A failed load stores a retryAction that repeats the
 * same call, and a later success clears it. The nested factory builds a fresh source on each
 * create and publishes it through boundaryState.
 */
package com.mirotra.customer.core.homescreen.dataSources;

import errors.ErrorMessages;
import state.LoadState;
import util.SuccessErrorCallback;

import android.text.TextUtils;

import androidx.paging.DataSource;
import androidx.paging.PositionalDataSource;

import com.mirotra.customer.core.auth.PosAccount;
import com.mirotra.customer.core.base.dataSources.PagedDataSource;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.network.misc.JsonUtils;
import com.mirotra.customer.core.common.utils.CryptoUtils;
import com.mirotra.customer.core.homescreen.network.HomeScreenApi;
import com.mirotra.customer.core.homescreen.network.dto.ContentPointsQRDto;
import com.mirotra.customer.core.homescreen.network.dto.HomeScreenListDto;
import com.mirotra.customer.core.homescreen.network.response.HomeScreenResponse;

import containers.ContainerType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class HomeScreenDataSource extends PagedDataSource<HomeScreenListDto> {

	/**
	 * Insert positions for the login separator: index 1 when the result count is 1 or 2, index 2
	 * when it is 3 or more.
	 */
	private static final int PAGE_TYPE_B = 1;
	private static final int PAGE_TYPE_A = 2;

	private final HomeScreenApi api;

	public HomeScreenDataSource(HomeScreenApi api) {
		this.api = api;
	}

	/**
	 * Loads initial data.
	 */
	@Override
	public void loadInitial(PositionalDataSource.LoadInitialParams params, PositionalDataSource.LoadInitialCallback<HomeScreenListDto> callback) {
		// The position read from params.a is not used here; it is handed back unchanged with the
		// results in handleResponse.
		int position = params.a;

		networkState.m(LoadState.LOADING);

		SuccessErrorCallback.SuccessCallback<HomeScreenResponse> handleCallback = responseBody -> handleResponse(callback, position, responseBody);
		SuccessErrorCallback.ErrorCallback handleError = error -> {
			// The retry closure keeps the original params and callback, so a retry runs exactly
			// the same initial load again.
			retryAction = () -> loadInitial(params, callback);
			LoadState loadState = LoadState.error(ErrorMessages.from(error, Application.getAppContext()).getMessage());
			networkState.m(loadState);
		};

		// placeholdersEnabled is passed as the onlyOffline flag. When it is false a request is
		// enqueued. When it is true, loadHomeScreen only marks the state LOADED and neither
		// handler runs.
		loadHomeScreen(params.placeholdersEnabled, handleCallback, handleError);
	}

	// Range loads pass the offline flag, so no request is made and only the loaded state is posted
	@Override
	public void loadRange(PositionalDataSource.LoadRangeParams params, PositionalDataSource.LoadRangeCallback<HomeScreenListDto> callback) {
		networkState.m(LoadState.LOADING);

		loadHomeScreen(true, responseBody -> {
			retryAction = null;
			List<HomeScreenListDto> results = responseBody.result.results;
			callback.onResult(results == null ? new ArrayList<>() : results);
			networkState.m(LoadState.LOADED);
		}, error -> {
			retryAction = () -> loadRange(params, callback);
			LoadState loadState = LoadState.error(ErrorMessages.from(error, Application.getAppContext()).getMessage());
			networkState.m(loadState);
		});
	}

	/**
	 * Uses the tenant-scoped endpoint only when both the configured tenant name and the tenant id
	 * are non-empty. Otherwise it uses the endpoint that takes only the token.
	 */
	private void loadHomeScreen(boolean onlyOffline, SuccessErrorCallback.SuccessCallback<HomeScreenResponse> handleCallback, SuccessErrorCallback.ErrorCallback handleError) {
		if (!onlyOffline) {
			final String tenantName = (Application.getInstance().getConfig()).getTenantName();
			final String tenantId = (Application.getInstance().getConfig()).getTenantId();

			if (!TextUtils.isEmpty(tenantName) && !TextUtils.isEmpty(tenantId)) {
				api.getHomeScreen(tenantId, tenantName, PosAccount.getToken());
				SuccessErrorCallback.enqueue(api.getHomeScreen(tenantId, tenantName, PosAccount.getToken()), handleCallback, handleError);
			} else {
				SuccessErrorCallback.enqueue(api.getHomeScreen(PosAccount.getToken()), handleCallback, handleError);
			}
		} else {
			networkState.m(LoadState.LOADED);
		}
	}

	private void handleResponse(PositionalDataSource.LoadInitialCallback<HomeScreenListDto> callback, int position, HomeScreenResponse body) {
		retryAction = null;

		List<HomeScreenListDto> homeScreenDtoList = new ArrayList<>();

		// The list stays empty when the body, its result or the results are null.
		if (body != null && body.result != null && body.result.results != null) {
			homeScreenDtoList = body.result.results;
		}

		// A result with no results list is delivered without a total count. Any other non-null
		// result is delivered with body.result.count as the total. A null body or result delivers
		// nothing.
		if (body != null && body.result != null && body.result.results == null && CryptoUtils.isCollectionEmpty(homeScreenDtoList)) {
			callback.onResult(homeScreenDtoList, position);

		} else if (body != null && body.result != null) {
			callback.onResult(homeScreenDtoList, position, body.result.count);
		}

		//region data converting
		boolean hasEmptyTypeUp = false;
		boolean hasEmptyTypeDown = false;
		int newAndPopCount = 0;
		int newCount = 0;
		int popCount = 0;
		// newCount and popCount keep the index of the last new-item and popular-item containers,
		// and newAndPopCount counts both kinds. A QR container's content goes through JSON into
		// ContentPointsQRDto so that its size can be read.
		for (int i = 0; i < homeScreenDtoList.size(); i++) {
			if (homeScreenDtoList.get(i).containerType.equals(ContainerType.TYPE_NEW_ITEM.getContainerId())) {
				newAndPopCount++;
				newCount = i;
			}

			if (homeScreenDtoList.get(i).containerType.equals(ContainerType.TYPE_POPULAR_ITEMS.getContainerId())) {
				newAndPopCount++;
				popCount = i;
			}

			if (homeScreenDtoList.get(i).containerType.equals(ContainerType.TYPE_POINTS.getContainerId())) {
				hasEmptyTypeUp = true;
			}

			if (homeScreenDtoList.get(i).containerType.equals(ContainerType.TYPE_QR.getContainerId()) &&
					JsonUtils.fromJson(JsonUtils.toJson(homeScreenDtoList.get(i).content), ContentPointsQRDto.class).size == 1) {
				hasEmptyTypeDown = true;
			}
		}

		// A QR container whose size is 1, with no points container in the list, turns every QR
		// container into the small QR type.
		if (hasEmptyTypeDown && !hasEmptyTypeUp) {
			for (HomeScreenListDto item : homeScreenDtoList) {
				if (item.containerType.equals(ContainerType.TYPE_QR.getContainerId())) {
					item.containerType = ContainerType.TYPE_SMALL_QR.getContainerId();
				}
			}
		}

		// Example: popular at index 1 and new at index 3 in [a, pop, b, new, c]. Both are removed,
		// giving [a, b, c], and the merged entry is inserted at index 1, giving [a, merged, b, c].
		if (newAndPopCount == 2) {
			int newAndPopItemIndex = Math.min(newCount, popCount);
			HomeScreenListDto newAndPopItemsData = new HomeScreenListDto();
			newAndPopItemsData.setContainerType(ContainerType.TYPE_NEW_AND_POP_ITEMS.getContainerId());
			// The merged content maps each container id to that container's content as a string.
			HashMap<Integer, String> newAndPopItemContent = new HashMap<Integer, String>() {
			};

			// The explicit iterator lets items be removed while the list is being traversed
			// without a ConcurrentModificationException.
			for (Iterator<HomeScreenListDto> iterator = homeScreenDtoList.iterator(); iterator.hasNext(); ) {
				HomeScreenListDto item = iterator.next();
				if (item.containerType.equals(ContainerType.TYPE_NEW_ITEM.getContainerId())) {
					newAndPopItemContent.put(ContainerType.TYPE_NEW_ITEM.getContainerId(), item.content.toString());
					iterator.remove();
				}
				if (item.containerType.equals(ContainerType.TYPE_POPULAR_ITEMS.getContainerId())) {
					newAndPopItemContent.put(ContainerType.TYPE_POPULAR_ITEMS.getContainerId(), item.content.toString());
					iterator.remove();
				}
			}
			newAndPopItemsData.content = newAndPopItemContent;
			homeScreenDtoList.add(newAndPopItemIndex, newAndPopItemsData);
		}
		//endregion

		HomeScreenListDto pageSeparator = new HomeScreenListDto();
		pageSeparator.setContainerType(ContainerType.TYPE_LOGIN.getContainerId());
		if (body != null && body.result != null && body.result.count > 0) {
			// The index depends on the server's count, not on the list size. For example, a count
			// of 5 puts the separator at index 2.
			homeScreenDtoList.add(body.result.count >= 3 ? PAGE_TYPE_A : PAGE_TYPE_B, pageSeparator);
		}

		networkState.m(LoadState.LOADED);
	}

	public static class HomeScreenDataSourceFactory extends PagedDataSourceFactory<HomeScreenDataSource, HomeScreenListDto> {

		private final HomeScreenApi api;

		public HomeScreenDataSourceFactory(HomeScreenApi api) {
			this.api = api;
		}

		@Override
		public DataSource create() {
			HomeScreenDataSource homeScreenDataSource = new HomeScreenDataSource(api);
			// Publishing each new source lets the view model reach the current one for state,
			// retry and refresh.
			boundaryState.m(homeScreenDataSource);
			return homeScreenDataSource;
		}
	}
}
