/*
 * Adapts a brand-selection callback into a Kotlin one-argument function: invoke casts its argument
 * to BrandDto and asks the captured BrandsViewModel to load brands for that brand's id.
 */
package com.mirotra.customer.core.common.fragments;

import com.mirotra.customer.core.common.viewModels.BrandsViewModel;
import com.mirotra.customer.core.store.network.dtos.BrandDto;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class BrandSelectedListener extends Lambda implements Function1 {
    final BrandsViewModel $viewModel;

    BrandSelectedListener(BrandsViewModel brandsViewModel) {
        super(1);
        this.$viewModel = brandsViewModel;
    }

    public final void onBrandSelected(BrandDto brand) {
        Intrinsics.checkNotNullParameter(brand, "brand");
        BrandsViewModel brandsViewModel = this.$viewModel;
        String str = brand.getId();
        // A null id is sent as an empty string, so loadBrandsForRegion always gets a non-null
        // argument.
        if (str == null) {
            str = "";
        }
        brandsViewModel.loadBrandsForRegion(str);
    }

    @Override
    public Object invoke(Object brand) {
        onBrandSelected((BrandDto) brand);
        return Unit.INSTANCE;
    }
}
