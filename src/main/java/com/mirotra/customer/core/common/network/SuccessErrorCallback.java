package com.mirotra.customer.core.common.network;

import com.mirotra.customer.core.base.network.PosBaseResponse;
import com.mirotra.customer.core.common.network.errors.EmptyResponseBody;
import com.mirotra.customer.core.common.network.errors.NetworkError;
import com.mirotra.customer.core.common.network.errors.NoConnectionError;
import com.mirotra.customer.core.common.network.errors.PosErrorContainer;
import com.mirotra.customer.core.common.network.misc.JsonUtils;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import rx.Observable;
import rx.Single;
import rx.functions.Func0;

/**
 * A Retrofit callback that splits the backend's answers into success and error: an envelope with
 * errors, or an HTTP error whose body holds one, fails with a PosErrorContainer; a failed
 * connection with NoConnectionError.
 */
public class SuccessErrorCallback<T> implements Callback<T> {

    public interface SuccessCallback<T> {
        void onSuccess(T response);
    }

    public interface ErrorCallback {
        void onError(Throwable error);
    }

    public interface Success<T> extends SuccessCallback<T> {
    }

    public interface Error extends ErrorCallback {
    }

    private final SuccessCallback<T> success;
    private final ErrorCallback error;

    public SuccessErrorCallback(SuccessCallback<T> success, ErrorCallback error) {
        this.success = success;
        this.error = error;
    }

    public static <T> void enqueue(Call<T> call, SuccessCallback<T> success, ErrorCallback error) {
        call.enqueue(new SuccessErrorCallback<>(success, error));
    }

    /**
     * The call is made when the Single is subscribed to, once per subscription.
     */
    public static <T> Single<T> fromCall(Func0<Call<T>> call) {
        return Single.create(subscriber -> enqueue(call.call(), subscriber::onSuccess, subscriber::onError));
    }

    public static <T> Single<T> fromCallable(Func0<Call<T>> call) {
        return fromCall(call);
    }

    public static <T> Single<T> create(Func0<Call<T>> call) {
        return fromCall(call);
    }

    public static <T> Observable<T> toObservable(Func0<Call<T>> call) {
        return fromCall(call).toObservable();
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        if (response.isSuccessful()) {
            if (body == null) {
                error.onError(new EmptyResponseBody());
            } else if (body instanceof PosBaseResponse && hasErrors((PosBaseResponse) body)) {
                error.onError(new PosErrorContainer((PosBaseResponse) body, null));
            } else {
                success.onSuccess(body);
            }
            return;
        }
        PosBaseResponse errorBody = null;
        try {
            if (response.errorBody() != null) {
                errorBody = JsonUtils.fromJson(response.errorBody().string(), PosBaseResponse.class);
            }
        } catch (IOException | RuntimeException e) {
            errorBody = null;
        }
        error.onError(errorBody != null && hasErrors(errorBody)
                ? new PosErrorContainer(errorBody, null)
                : new NetworkError("HTTP " + response.code()));
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        error.onError(t instanceof IOException ? new NoConnectionError(t) : t);
    }

    private static boolean hasErrors(PosBaseResponse body) {
        return body.errors != null && !body.errors.isEmpty();
    }
}
