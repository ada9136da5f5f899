/*
 * Retrofit call that issues a GET to any full URL; @Streaming leaves the response body unbuffered
 * so it can be read as a stream.
 */
package io.jaldafen.android.core.util.files.download_files;

import okhttp3.ResponseBody;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface FileDownloadApi {

    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String fileUrl);
}
