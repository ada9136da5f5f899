/*
 * ResultCallback typed to SbpResponseDto that passes its success and error handlers straight to
 * the superclass. Its constructor is package-private.
 */
package app.payment.sbp;

import callback.ResultCallback;

import com.mirotra.customer.core.payment.network.dtos.SbpResponseDto;

public final class MembersCallback extends ResultCallback<SbpResponseDto> {
    MembersCallback(ResultCallback.OnSuccess<SbpResponseDto> onSuccess, ResultCallback.OnError onError) {
        super(onSuccess, onError);
    }
}
