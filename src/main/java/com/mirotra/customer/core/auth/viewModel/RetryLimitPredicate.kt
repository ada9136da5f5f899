package com.mirotra.customer.core.auth.viewModel

import java.util.concurrent.atomic.AtomicReference

/**
 * Lets emissions through while the shared counter stays below 300.
 */
internal class RetryLimitPredicate(
    private val counter: AtomicReference<Int?>
) : (Long) -> Boolean {

    override fun invoke(tick: Long): Boolean {
        // A null counter counts as 0, so emissions pass until a value of 300 or more is stored;
        // the tick itself is ignored.
        return (counter.get() ?: 0) < 300
    }
}
