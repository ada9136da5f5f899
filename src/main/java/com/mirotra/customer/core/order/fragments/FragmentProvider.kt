/*
 * Wraps an existing fragment as a no-argument supplier that returns that same fragment.
 */
package com.mirotra.customer.core.order.fragments

import androidx.fragment.app.Fragment

class FragmentProvider(val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
