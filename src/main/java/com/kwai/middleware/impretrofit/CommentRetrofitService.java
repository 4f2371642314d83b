/*
 * Declares the comment endpoints as Retrofit POSTs relative to the base URL set in
 * CommentRetrofitManager. Every call sends subBiz and a ztExtraContext JSON string. All but the
 * upload are form-encoded. Each result comes wrapped in Response, which CommentApiServiceImpl
 * unwraps to the body or to the error code alone.
 */
package com.kwai.middleware.impretrofit;

import com.kwai.middleware.imp.model.CommentAddResponse;
import com.kwai.middleware.imp.model.CommentCountResponse;
import com.kwai.middleware.imp.model.CommentListResponse;
import com.kwai.middleware.imp.model.SubCommentListResponse;
import com.kwai.middleware.imp.model.UploadPicturesResponse;
import com.velbeno.patch.model.ActionResponse;
import com.velbeno.retrofit.model.Response;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface CommentRetrofitService {
  /**
   * Takes only objectId besides the two common fields.
   */
  @FormUrlEncoded
  @POST("count")
  Observable<Response<CommentCountResponse>> countAllComments(@Field("subBiz") String subBiz,
                                                              @Field("objectId") String objectId,
                                                              @Field("ztExtraContext") String ztExtraContext);

  /**
   * 获取评论列表
   *
   * @param subBiz          子业务
   * @param objectId        评论对象id
   * @param pcursor         分页游标
   * @param ztExtraContext  额外上下文信息
   * @return 评论列表
   */
  @FormUrlEncoded
  @POST("list")
  Observable<Response<CommentListResponse>> getCommentList(@Field("subBiz") String subBiz,
                                                           @Field("objectId") String objectId,
                                                           @Field("pcursor") String pcursor,
                                                           @Field("ztExtraContext") String ztExtraContext);

  /**
   * Answers with the same CommentListResponse type as list, but takes a commentId where list takes
   * a pcursor.
   */
  @FormUrlEncoded
  @POST("locate")
  Observable<Response<CommentListResponse>> locateCommentList(@Field("subBiz") String subBiz,
                                                              @Field("objectId") String objectId,
                                                              @Field("commentId") String commentId,
                                                              @Field("ztExtraContext") String ztExtraContext);

  @FormUrlEncoded
  @POST("sublist")
  Observable<Response<SubCommentListResponse>> getSubCommentList(@Field("subBiz") String subBiz,
                                                                 @Field("objectId") String objectId,
                                                                 @Field("rootCommentId") String rootCommentId,
                                                                 @Field("pcursor") String pcursor,
                                                                 @Field("ztExtraContext") String ztExtraContext);

  /**
   * refer, prerefer, reason and detail are sent as given. As with like, cancelLike and delete, the
   * caller keeps only the error code and never reads the ActionResponse body.
   */
  @FormUrlEncoded
  @POST("report")
  Observable<Response<ActionResponse>> reportComment(
      @Field("subBiz") String subBiz,
      @Field("refer") String refer,
      @Field("prerefer") String prerefer,
      @Field("reason") String reason,
      @Field("commentId") String commentId,
      @Field("detail") String detail,
      @Field("ztExtraContext") String ztExtraContext);

  /**
   * Serves both new comments and replies; for a new one the caller sends an empty
   * replyToCommentId. ztExtParams and ztExtraContext arrive as JSON strings, while extParams is
   * passed through unchanged.
   */
  @FormUrlEncoded
  @POST("add")
  Observable<Response<CommentAddResponse>> addComment(@Field("subBiz") String subBiz,
                                                      @Field("objectId") String objectId,
                                                      @Field("content") String content,
                                                      @Field("replyToCommentId") String replyToCommentId,
                                                      @Field("extParams") String extParams,
                                                      @Field("ztExtParams") String ztExtParams,
                                                      @Field("ztExtraContext") String ztExtraContext);

  /**
   * like and cancelLike take the same fields and differ only in path.
   */
  @FormUrlEncoded
  @POST("like")
  Observable<Response<ActionResponse>> likeComment(@Field("subBiz") String subBiz,
                                                   @Field("commentId") String commentId,
                                                   @Field("ztExtraContext") String ztExtraContext);

  @FormUrlEncoded
  @POST("cancelLike")
  Observable<Response<ActionResponse>> cancelLikeComment(@Field("subBiz") String subBiz,
                                                         @Field("commentId") String commentId,
                                                         @Field("ztExtraContext") String ztExtraContext);


  /**
   * Takes the same fields as like, on the delete path.
   */
  @FormUrlEncoded
  @POST("delete")
  Observable<Response<ActionResponse>> deleteComment(@Field("subBiz") String subBiz, @Field("commentId") String commentId, @Field("ztExtraContext") String ztExtraContext);

  /**
   * Multipart request: subBiz and ztExtraContext are form parts, and the list holds one part per
   * file, each named "files" by HttpUtil. writeTimeout travels as a request header, which the
   * caller sets to 30,000 per file.
   */
  @Multipart
  @POST("uploadPicture")
  Observable<Response<UploadPicturesResponse>> uploadPictures(@Header("writeTimeout") long timeout,
                                                              @Part MultipartBody.Part subBizPart,
                                                              @Part List<MultipartBody.Part> filesPart,
                                                              @Part MultipartBody.Part ztExtraContextPart);
}
