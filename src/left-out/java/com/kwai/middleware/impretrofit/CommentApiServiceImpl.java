/*
 * Implements the comment API on top of the shared Retrofit service. Each call tags the request
 * with getSubBiz(), turns the optional extra-context maps into JSON, unwraps the Response wrapper
 * and subscribes on ThreadPools.apiScheduler. Reads emit the response body. Like, cancel-like,
 * delete and report emit only the numeric error code. Adding a comment is a reply with an empty
 * target id, and picture upload streams per-file progress before the final list of uploaded
 * pictures.
 */
package com.kwai.middleware.impretrofit;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import app.thread.ThreadPools;

import com.kwai.middleware.imp.CommentApiService;
import com.kwai.middleware.imp.model.CommentAddResponse;
import com.kwai.middleware.imp.model.CommentCountResponse;
import com.kwai.middleware.imp.model.CommentListResponse;
import com.kwai.middleware.imp.model.CommentPicture;
import com.kwai.middleware.imp.model.SubCommentListResponse;
import com.kwai.middleware.imp.model.UploadResult;
import com.velbeno.retrofit.model.Response;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;

public abstract class CommentApiServiceImpl implements CommentApiService {

  /**
   * Null and empty maps both become the literal "{}", so the server always gets a JSON object. Any
   * other map is encoded with the shared COMMENT_GSON; for example, a one-entry map gives {"a":1}.
   */
  public static String toContextStr(Map<String, Object> map) {
    return (map == null || map.isEmpty()) ? "{}" : Gsons.COMMENT_GSON.toJson(map);
  }

  public static CommentRetrofitService getApiService() {
    return CommentRetrofitManager.getRetrofitService();
  }

  /**
   * Runs NetworkUtils.ResponseNonNullCheck on the wrapper before taking body(). An exception
   * thrown inside map turns into onError on the stream.
   */
  public static <T> Function<Response<T>, T> responseMapper() {
    return response -> {
      NetworkUtils.ResponseNonNullCheck(response);
      return response.body();
    };
  }

  /**
   * Keeps only the Response's errorCode and drops its body.
   */
  public static <T> Function<Response<T>, Integer> responseResultMapper() {
    return response -> {
      NetworkUtils.ResponseNonNullCheck(response);
      return response.errorCode();
    };
  }

  @Override
  public Observable<CommentCountResponse> countAllComments(String objectId, Map<String, Object> ztExtraContext) {
    // As in every call below, nothing is sent until subscription, and subscribeOn makes the
    // request start on apiScheduler.
    return getApiService()
        .countAllComments(getSubBiz(), objectId, toContextStr(ztExtraContext))
        .map(responseMapper())
        .subscribeOn(ThreadPools.apiScheduler);
  }

  @Override
  public Observable<CommentListResponse> getCommentList(String objectId, String pcursor, Map<String, Object> ztExtraContext) {
    return getApiService()
        .getCommentList(getSubBiz(), objectId, pcursor, toContextStr(ztExtraContext))
        .map(responseMapper())
        .subscribeOn(ThreadPools.apiScheduler);
  }

  @Override
  public Observable<CommentListResponse> locateCommentList(String objectId, String commentId, Map<String, Object> ztExtraContext) {
    return getApiService()
        .locateCommentList(getSubBiz(), objectId, commentId, toContextStr(ztExtraContext))
        .map(responseMapper())
        .subscribeOn(ThreadPools.apiScheduler);
  }

  @Override
  public Observable<SubCommentListResponse> getSubCommentList(String objectId, String rootCommentId, String pcursor, Map<String, Object> ztExtraContext) {
    return getApiService()
        .getSubCommentList(getSubBiz(), objectId, rootCommentId, pcursor, toContextStr(ztExtraContext))
        .map(responseMapper())
        .subscribeOn(ThreadPools.apiScheduler);
  }

  @Override
  public Observable<Integer> reportComment(String refer, String prerefer, String reason, String commentId, String detail, Map<String, Object> ztExtPrarams) {
    // The ActionResponse body is discarded, so subscribers see only the error code.
    return getApiService()
        .reportComment(getSubBiz(), refer, prerefer, reason, commentId, detail, toContextStr(ztExtPrarams))
        .map(responseResultMapper())
        .subscribeOn(ThreadPools.apiScheduler);
  }

  @Override
  public Observable<CommentAddResponse> replyComment(String objectId,
                                                     String content,
                                                     String replyToCommentId,
                                                     String extParams,
                                                     Map<String, Object> ztExtParams,
                                                     Map<String, Object> ztExtraContext) {
    // The two maps are encoded separately, so a null for either is sent as "{}". extParams is
    // passed on unchanged.
    return getApiService()
        .addComment(getSubBiz(), objectId, content, replyToCommentId, extParams, toContextStr(ztExtParams), toContextStr(ztExtraContext))
        .map(responseMapper())
        .subscribeOn(ThreadPools.apiScheduler);
  }

  @Override
  public Observable<CommentAddResponse> addComment(String objectId,
                                                   String content,
                                                   String extParams,
                                                   Map<String, Object> ztExtParams,
                                                   Map<String, Object> ztExtraContext) {
    // A top-level comment is a reply with an empty replyToCommentId, so both use the same add
    // endpoint.
    return replyComment(objectId, content, "", extParams, ztExtParams, ztExtraContext);
  }

  @Override
  public Observable<Integer> likeComment(String commentId, Map<String, Object> ztPrarams) {
    return getApiService()
        .likeComment(getSubBiz(), commentId, toContextStr(ztPrarams))
        .map(responseResultMapper())
        .subscribeOn(ThreadPools.apiScheduler);
  }

  @Override
  public Observable<Integer> cancelLikeComment(String commentId, Map<String, Object> ztPrarams) {
    return getApiService()
        .cancelLikeComment(getSubBiz(), commentId, toContextStr(ztPrarams))
        .map(responseResultMapper())
        .subscribeOn(ThreadPools.apiScheduler);
  }

  @Override
  public Observable<Integer> deleteComment(String commentId, Map<String, Object> ztPrarams) {
    return getApiService()
        .deleteComment(getSubBiz(), commentId, toContextStr(ztPrarams))
        .map(responseResultMapper())
        .subscribeOn(ThreadPools.apiScheduler);
  }

  @Override
  @SuppressLint("CheckResult")
  public Observable<UploadResult<List<CommentPicture>>> uploadPictures(List<File> files, Map<String, Object> ztPrarams) {
    // Every subscription rebuilds the parts and sends its own upload. It emits zero or more
    // progress results, then one result holding the pictures, then completes.
    return Observable.create((ObservableEmitter<UploadResult<List<CommentPicture>>> emitter) -> {
      MultipartBody.Part ztSubBizParts = MultipartBody.Part.createFormData("subBiz", getSubBiz());

      List<MultipartBody.Part> parts = new ArrayList<>();
      // Builds one part per file, in list order. An empty list sends no file parts and a timeout
      // header of 0.
      for (File file : files) {
        MultipartBody.Part partFile = HttpUtil.createProgressPart(getMimeTypeFromFileName(file.getName()), file, (totalBytes, writtenBytes) -> {
          // Runs while the request body is written, so progress events come from the thread doing
          // the upload.
          UploadResult result = new UploadResult(file, writtenBytes, totalBytes);
          emitter.onNext(result);
        });
        parts.add(partFile);
      }

      MultipartBody.Part ztExtraContext = MultipartBody.Part.createFormData("ztExtraContext", toContextStr(ztPrarams));
      // The header value is 30,000 per part; for example, 3 files give 90,000. setDisposable ties
      // the inner request to the emitter, so disposing the returned Observable disposes the
      // upload.
      emitter.setDisposable(getApiService()
          .uploadPictures((long) (30_000 * parts.size()), ztSubBizParts, parts, ztExtraContext)
          .map(responseMapper())
          .subscribeOn(ThreadPools.apiScheduler)
          .subscribe((response) -> {
            // onComplete follows the final result. Errors from the request or the mapper go to
            // emitter.onError instead.
            emitter.onNext(new UploadResult<>(response.mPics));
            emitter.onComplete();
          }, emitter::onError));
    });

  }

  /**
   * Uses the text after the last dot. "a.jpg" gives "jpg". "README" has no dot and "a." has an
   * empty extension; both, like any extension MimeTypeMap doesn't know, fall back to
   * application/octet-stream.
   */
  public static MediaType getMimeTypeFromFileName(String fileName) {
    MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
    int dotIndex = fileName.lastIndexOf('.');
    String extension = null;
    try {
      extension = dotIndex >= 0 ? fileName.substring(dotIndex + 1) : null;
    } catch (Exception ignore) {

    }
    String contentType = null;
    if (dotIndex >= 0 && !TextUtils.isEmpty(extension)) {
      contentType = mimeTypeMap.getMimeTypeFromExtension(extension);
    }
    if (contentType == null) {
      contentType = "application/octet-stream";
    }
    return MediaType.b(contentType);
  }
}
