/*
 * Retrofit turns each method into an HTTP POST against the base url it is created with, and emits
 * the parsed answer through an Rx Observable.
 */
package app.perf.monitor.api;

import io.reactivex.Observable;
import kuaishou.perf.sdk.upload.FileUploadResponse;
import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The performance file upload: a token is asked for first, then the file is posted with it.
 */
public interface PerfUploadService {

  /**
   * The form is url-encoded, so type, appId, url and bizId travel in the request body, not in the
   * query.
   */
  @FormUrlEncoded
  @POST("rest/log/sdk/file/token")
  Observable<UploadTokenResponse> requestUploadToken(@Field("type") int type, @Field("appId") String appId,
      @Field("url") String url, @Field("bizId") String bizId);

  /**
   * The token goes in the query string, and the file travels as the multipart part.
   */
  @Multipart
  @POST("rest/log/sdk/file/upload")
  Observable<FileUploadResponse> uploadFile(@Query("uploadToken") String uploadToken, @Query("bizId") String bizId,
      @Query("url") String url, @Query("serviceName") String serviceName, @Part MultipartBody.Part file);
}
