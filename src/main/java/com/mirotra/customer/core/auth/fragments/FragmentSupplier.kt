/*
 * Hands back the same fragment instance on every invocation, never creating one.
 */
package com.mirotra.customer.core.auth.fragments

import androidx.fragment.app.Fragment

class FragmentSupplier(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke() = fragment
}
