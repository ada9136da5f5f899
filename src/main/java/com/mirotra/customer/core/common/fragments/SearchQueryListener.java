/*
 * Adapts search input to a Kotlin one-argument function: invoke casts its argument to String and
 * forwards it to the captured BrandsViewModel's filterBrands.
 */
package com.mirotra.customer.core.common.fragments;

import com.mirotra.customer.core.common.viewModels.BrandsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SearchQueryListener extends Lambda implements Function1 {
    final BrandsViewModel $viewModel;

    SearchQueryListener(BrandsViewModel brandsViewModel) {
        super(1);
        this.$viewModel = brandsViewModel;
    }

    public final void onQueryChanged(String query) {
        // A null query fails this Kotlin null check with an exception before it reaches the view
        // model.
        Intrinsics.checkNotNullParameter(query, "query");
        this.$viewModel.filterBrands(query);
    }

    @Override
    public Object invoke(Object query) {
        onQueryChanged((String) query);
        return Unit.INSTANCE;
    }
}
