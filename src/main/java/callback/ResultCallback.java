package callback;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A Retrofit callback that hands a successful response's body to onSuccess and anything else (an
 * HTTP error, an empty body, a failed call) to onError.
 */
public class ResultCallback<T> implements Callback<T> {

    public interface OnSuccess<T> {
        void onSuccess(T result);
    }

    public interface OnError {
        void onError(Throwable error);
    }

    private final OnSuccess<T> onSuccess;
    private final OnError onError;

    public ResultCallback(OnSuccess<T> onSuccess, OnError onError) {
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // A successful status with a null body, such as a 204 reply, also goes to onError.
        if (response.isSuccessful() && response.body() != null) {
            onSuccess.onSuccess(response.body());
        } else {
            // Only the status code reaches onError; the error body is not read.
            onError.onError(new IOException("HTTP " + response.code()));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable error) {
        // Network and conversion failures arrive here unchanged.
        onError.onError(error);
    }
}
