/*
 * Declares the single entry point that fills a PromoDetailsFragment's dependencies.
 */
package com.mirotra.customer.core.promo.injection.components;

import com.mirotra.customer.core.promo.fragments.PromoDetailsFragment;

public interface PromoFragmentComponent {
    void inject(PromoDetailsFragment fragment);
}
