/*
 * Fetches SbpResponseDto member data over HTTP with Retrofit and exposes it as an RxJava Single.
 * getMembers wraps the request in Single.create, so nothing is sent until the Single is
 * subscribed. Each subscription then runs getMembers$lambda$0, which enqueues the Retrofit call
 * and routes its success or error into the emitter through MembersCallback.
 */
package app.payment.sbp;

import callback.ResultCallback;

import com.mirotra.customer.core.common.network.misc.JsonUtils;
import com.mirotra.customer.core.payment.network.SbpServiceApi;
import com.mirotra.customer.core.payment.network.dtos.SbpResponseDto;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.SingleEmitter;
import io.reactivex.Single;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class SbpRepository {
    private final SbpServiceApi api;

    public SbpRepository() {
        // The base URL comes from the sbp.url system property, with a built-in default when the
        // property is unset. JSON conversion uses the Gson returned by JsonUtils.getGson().
        Object service = new Retrofit.Builder().baseUrl(System.getProperty("sbp.url", "https://widget.cbrpay.ru/")).addConverterFactory(GsonConverterFactory.create(JsonUtils.getGson())).build().create(SbpServiceApi.class);
        Intrinsics.checkNotNullExpressionValue(service, "create(...)");
        this.api = (SbpServiceApi) service;
    }

    /**
     * Runs once per subscription, so each subscriber triggers a fresh request with the captured
     * type, client and platform.
     */
    private static final void getMembers$lambda$0(SbpRepository this$0, String type, String client, String platform, SingleEmitter emitter) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(type, "$type");
        Intrinsics.checkNotNullParameter(client, "$client");
        Intrinsics.checkNotNullParameter(platform, "$platform");
        Call members = this$0.api.getMembers(type, client, platform);
        ResultCallback.OnSuccess<SbpResponseDto> onSuccess = dto -> emitMembers(emitter, dto);
        ResultCallback.OnError onError = error -> emitError(emitter, error);
        // enqueue sends the request asynchronously. The Single completes with the DTO, or fails
        // with the error, when MembersCallback reports back.
        members.enqueue(new MembersCallback(onSuccess, onError));
    }

    private static final void emitMembers(SingleEmitter emitter, SbpResponseDto dto) {
        emitter.onSuccess(dto);
    }

    private static final void emitError(SingleEmitter emitter, Throwable error) {
        emitter.onError(error);
    }

    /**
     * All three arguments must be non-null; otherwise Intrinsics throws before any Single is
     * built.
     */
    public final Single<SbpResponseDto> getMembers(final String type, final String client, final String platform) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(client, "client");
        Intrinsics.checkNotNullParameter(platform, "platform");
        Single<SbpResponseDto> observable = Single.create(emitter -> getMembers$lambda$0(this, type, client, platform, (SingleEmitter) emitter));
        Intrinsics.checkNotNullExpressionValue(observable, "create(...)");
        return observable;
    }
}
