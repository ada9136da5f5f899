package util;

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
import rx.Single;
import rx.functions.Action1;
import rx.functions.Func0;

/**
 * Hands a Retrofit reply to one of two actions: the body on success, or an error. A reply whose
 * envelope lists errors, or that has an error status, fails with a PosErrorContainer holding the
 * server's errors; a failed connection fails with NoConnectionError.
 */
public class SuccessErrorCallback<T> implements Callback<T> {
    private final Action1<T> onSuccess;
    private final Action1<Throwable> onError;

    public SuccessErrorCallback(Action1<T> onSuccess, Action1<Throwable> onError) {
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    /**
     * Each subscription sends a fresh call and gives its body, or the error, unless it was unsubscribed meanwhile.
     */
    public static <T> Single<T> fromCall(Func0<Call<T>> call) {
        return Single.create(subscriber -> call.call().enqueue(new SuccessErrorCallback<T>(
                body -> { if (!subscriber.isUnsubscribed()) subscriber.onSuccess(body); },
                error -> { if (!subscriber.isUnsubscribed()) subscriber.onError(error); })));
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        if (response.isSuccessful()) {
            if (body instanceof PosBaseResponse && ((PosBaseResponse) body).errors != null
                    && !((PosBaseResponse) body).errors.isEmpty()) {
                onError.call(new PosErrorContainer((PosBaseResponse) body, null));
            } else if (body == null) {
                onError.call(new EmptyResponseBody());
            } else {
                onSuccess.call(body);
            }
            return;
        }
        PosBaseResponse errorBody = null;
        try {
            if (response.errorBody() != null) {
                errorBody = JsonUtils.getGson().fromJson(response.errorBody().string(), PosBaseResponse.class);
            }
        } catch (IOException | RuntimeException e) {
            onError.call(new NetworkError(e));
            return;
        }
        onError.call(new PosErrorContainer(errorBody, null));
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onError.call(t instanceof IOException ? new NoConnectionError(t) : t);
    }

    public interface SuccessCallback<T> {
        void onSuccess(T body);
    }

    public interface ErrorCallback {
        void onError(Throwable error);
    }

    /** Sends the call; its body goes to success, a failed reply or connection to error. */
    public static <T> void enqueue(Call<T> call, SuccessCallback<T> success, ErrorCallback error) {
        call.enqueue(new SuccessErrorCallback<T>(success::onSuccess, error::onError));
    }
}
