package com.mirotra.customer.core.auth.viewModel

import com.mirotra.customer.core.common.application.Application
import rx.Observable
import rx.schedulers.Schedulers
import rx.android.schedulers.AndroidSchedulers

/**
 * Checks the confirmation request without a code on the io scheduler and delivers the result
 * on the main scheduler.
 */
internal class ConfirmationRequestWithoutCode(
    private val confirmationId: String
) : (Long) -> Observable {

    /**
     * The tick is ignored, so every emission issues a fresh check for the same confirmation id.
     */
    override fun invoke(tick: Long): Observable {
        return Application.appComponent.authService()
            .checkConfirmationRequestWithoutCode(confirmationId)
            .z(Schedulers.io())
            .r(AndroidSchedulers.mainThread())
            .D()
    }
}
