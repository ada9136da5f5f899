package io.jaldafen.android.core.util.files.download_files;

import Qa.E_2;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface FileDownloadApi {

    @Streaming
    @GET
    Observable<E_2> download(@Url String fileUrl);
}
