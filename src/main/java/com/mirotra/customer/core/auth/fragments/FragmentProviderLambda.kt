/*
 * Wraps a fragment as a no-argument producer that returns that same instance.
 */
package com.mirotra.customer.core.auth.fragments

import androidx.fragment.app.Fragment

class FragmentProviderLambda(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
