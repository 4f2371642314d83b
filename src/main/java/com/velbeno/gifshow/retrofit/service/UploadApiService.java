package com.velbeno.gifshow.retrofit.service;

import com.velbeno.patch.model.ActionResponse;
import com.velbeno.retrofit.model.Response;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * File uploads that stand apart from the publish pipeline: the live-authentication recording, to
 * the account's own check or to the upload a web page granted with a token.
 */
public interface UploadApiService {
    @Multipart
    @POST("/rest/n/live/authenticate/upload")
    Observable<Response<ActionResponse>> uploadLiveAuthVideo(@Part MultipartBody.Part file);

    @Multipart
    @POST("/rest/n/upload/isolated")
    Observable<Response<ActionResponse>> isolatedUpload(@Part("uploadToken") String uploadToken,
                                                        @Part MultipartBody.Part file);
}
