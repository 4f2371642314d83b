/*
 * Retrofit multipart endpoints that post one encoded frame batch with its edit session id, batch
 * number, evdeLiaId and task id. Each returns an Observable of the wrapped response.
 */
package com.velbeno.gifshow.camera.multipleFrameUpload;

import com.velbeno.gifshow.model.response.FrameUploadResult;
import com.velbeno.retrofit.model.Response;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface FrameUploadApiService {
    /**
     * Default upload path, which also sends a coverCaption part.
     */
    @Multipart
    @POST("/rest/n/photo/frameUpload")
    Observable<Response<FrameUploadResult>> frameUpload(@Part MultipartBody.Part bytesPart
            , @Part("editSessionId") String editSessionId
            , @Part("batchNo") int batchNo
            , @Part("evdeLiaId") String evdeLiaId
            , @Part("taskId") String taskId
            , @Part("coverCaption") String coverCaption);

    /**
     * Story path, with the same parts but no coverCaption.
     */
    @Multipart
    @POST("/rest/n/story/frameUpload")
    Observable<Response<FrameUploadResult>> storyFrameUpload(@Part MultipartBody.Part bytesPart
            , @Part("editSessionId") String editSessionId
            , @Part("batchNo") int batchNo
            , @Part("evdeLiaId") String evdeLiaId
            , @Part("taskId") String taskId);
}
