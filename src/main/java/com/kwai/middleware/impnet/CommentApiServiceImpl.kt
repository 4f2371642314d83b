/*
 * Implements the comment REST calls in two ways. Most methods build a flat string parameter map,
 * append the optional extra context with addZtExtraContent, and hand the map to doPost. doPost
 * wraps one POST through a lazily created ApiRequestDelegator in an Observable, and the callers
 * subscribe on the io scheduler and deliver on the Android main thread. Calls whose response type
 * is EmptyResponse map success to RESULT_OK. Picture upload instead builds a multipart form
 * itself, sends it through a new Azeroth requester and streams per-file progress before the final
 * picture list; subclasses supply the subBiz used by both ways.
 */
package com.kwai.middleware.impnet

import android.text.TextUtils
import com.kwai.middleware.azeroth.Azeroth
import com.kwai.middleware.azeroth.network.EmptyResponse
import com.kwai.middleware.azeroth.utils.Callback
import com.kwai.middleware.azeroth.utils.CommonUtils
import com.kwai.middleware.bizbase.ApiRequestDelegator
import com.kwai.middleware.imp.CommentApiService
import com.kwai.middleware.imp.model.CommentAddResponse
import com.kwai.middleware.imp.model.CommentCountResponse
import com.kwai.middleware.imp.model.CommentListResponse
import com.kwai.middleware.imp.model.CommentPicture
import com.kwai.middleware.imp.model.StickyResult
import com.kwai.middleware.imp.model.SubCommentListResponse
import com.kwai.middleware.imp.model.UploadPicturesResponse
import com.kwai.middleware.imp.model.UploadResult
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MultipartBody
import java.io.File
import java.util.Collections

/**
 * 评论接口的通用实现，子类提供 subBiz。
 */
abstract class CommentApiServiceImpl : CommentApiService {

    companion object {

        /**
         * 通用的api请求成功时resultCode的值
         */
        const val RESULT_OK = 1

        /**
         * 通用api的biz
         */
        internal const val SDK_NAME: String = "comment"

        /**
         * 评论上传的单个文件的超时时间
         */
        internal const val UPLOAD_TIMEOUT: Long = 30
    }

    /**
     * Built on first use by doPost with SDK_NAME and the '/rest/zt/comment/' prefix; each request
     * then asks it for the requester of the current subBiz.
     */
    private val mApiRequester: ApiRequestDelegator by lazy {
        ApiRequestDelegator(
            SDK_NAME,
            "/rest/zt/comment/"
        )
    }

    /**
     * Per-instance flag so TimeoutInterceptor is added to a requester builder only on the first
     * uploadPictures call through this object; later uploads skip the add.
     */
    private var addedTimeoutInterceptor = false

    /**
     * Wraps one POST in a cold Observable, so nothing is sent until subscription and each
     * subscription sends its own request. The path is '/' plus apiPath, so 'list' becomes '/list'.
     * params go as the form body while the other two maps are empty. Success with a value emits it
     * and then completes, so callers see exactly one item or one error.
     */
    private fun <T> doPost(
        apiPath: String,
        params: Map<String, String>,
        detailType: Class<T>
    ): Observable<T> {
        return Observable.create { emitter ->
            mApiRequester.get(subBiz)
                .doRequest(
                    "POST", "/$apiPath",
                    Collections.emptyMap(),
                    params,
                    HashMap<String, String>(),
                    detailType,
                    object : Callback<T> {
                        // A null throwable is replaced so the stream still ends with an error
                        // rather than never terminating.
                        override fun onFailure(t: Throwable?) {
                            emitter.onError(t ?: IllegalStateException("failure but throwable null."))
                        }

                        // A null body is turned into an error, since RxJava does not allow
                        // emitting null.
                        override fun onSuccess(response: T?) {
                            if (response != null) {
                                emitter.onNext(response)
                                emitter.onComplete()
                            } else {
                                emitter.onError(NullPointerException("response is null."))
                            }
                        }
                    }
                )
        }
    }

    override fun addComment(
        objectId: String,
        content: String,
        extParams: String?,
        ztExtParams: Map<String, Any>?,
        ztExtraContext: Map<String, Any>?
    ): Observable<CommentAddResponse> {
        // Adding a top-level comment is a reply with no target, so the 'add' request simply leaves
        // out replyToCommentId.
        return replyComment(
            objectId,
            content,
            null,
            extParams,
            ztExtParams,
            ztExtraContext
        )
    }

    override fun cancelLikeComment(
        commentId: String,
        ztExtraContext: Map<String, Any?>?
    ): Observable<Int> {
        val params: HashMap<String, String> = HashMap<String, String>().apply {
            put("commentId", commentId)
        }
        params.addZtExtraContent(ztExtraContext)
        // The empty body carries nothing, so success is reported as RESULT_OK (1). Like, delete
        // and report follow the same pattern, and failures arrive only as errors.
        return doPost("cancelLike", params, EmptyResponse::class.java)
            .map { RESULT_OK }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun countAllComments(
        objectId: String,
        ztExtraContext: Map<String, Any?>?
    ): Observable<CommentCountResponse> {
        val params: HashMap<String, String> = HashMap<String, String>().apply {
            put("objectId", objectId)
        }
        params.addZtExtraContent(ztExtraContext)
        return doPost("count", params, CommentCountResponse::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun deleteComment(
        commentId: String,
        ztExtraContext: Map<String, Any?>?
    ): Observable<Int> {
        val params: HashMap<String, String> = HashMap<String, String>().apply {
            put("commentId", commentId)
        }
        params.addZtExtraContent(ztExtraContext)
        return doPost("delete", params, EmptyResponse::class.java)
            .map { RESULT_OK }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getCommentList(
        objectId: String,
        pcursor: String?,
        ztExtraContext: Map<String, Any?>?
    ): Observable<CommentListResponse> {
        val params: HashMap<String, String> = HashMap<String, String>().apply {
            put("objectId", objectId)
            // A null cursor leaves the key out entirely instead of sending an empty value.
            pcursor?.let { put("pcursor", it) }
        }
        params.addZtExtraContent(ztExtraContext)
        return doPost("list", params, CommentListResponse::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getSubCommentList(
        objectId: String,
        rootCommentId: String,
        pcursor: String?,
        ztExtraContext: Map<String, Any?>?
    ): Observable<SubCommentListResponse> {
        val params: HashMap<String, String> = HashMap<String, String>().apply {
            put("objectId", objectId)
            put("rootCommentId", rootCommentId)
            pcursor?.let { put("pcursor", it) }
        }
        params.addZtExtraContent(ztExtraContext)
        return doPost(
            "sublist", params,
            SubCommentListResponse::class.java
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun likeComment(
        commentId: String,
        ztExtraContext: Map<String, Any?>?
    ): Observable<Int> {
        val params: HashMap<String, String> = HashMap<String, String>().apply {
            put("commentId", commentId)
        }
        params.addZtExtraContent(ztExtraContext)
        return doPost("like", params, EmptyResponse::class.java)
            .map { RESULT_OK }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun locateCommentList(
        objectId: String,
        commentId: String,
        ztExtraContext: Map<String, Any?>?
    ): Observable<CommentListResponse> {
        val params: HashMap<String, String> = HashMap<String, String>().apply {
            put("objectId", objectId)
            put("commentId", commentId)
        }
        params.addZtExtraContent(ztExtraContext)
        return doPost("locate", params, CommentListResponse::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun replyComment(
        objectId: String,
        content: String,
        replyToCommentId: String?,
        extParams: String?,
        ztExtParams: Map<String, Any>?,
        ztExtraContext: Map<String, Any?>?
    ): Observable<CommentAddResponse> {
        val params: HashMap<String, String> = HashMap<String, String>().apply {
            put("objectId", objectId)
            put("content", content)
            // Optional fields are put only when non-null; extParams is sent as given while
            // ztExtParams is serialized to one JSON string.
            replyToCommentId?.let { put("replyToCommentId", it) }
            extParams?.let { put("extParams", it) }
            if (ztExtParams != null) {
                put("ztExtParams", CommonUtils.GSON.toJson(ztExtParams))
            }
        }
        params.addZtExtraContent(ztExtraContext)
        return doPost("add", params, CommentAddResponse::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun reportComment(
        refer: String?,
        prerefer: String?,
        reason: String?,
        commentId: String,
        detail: String?,
        ztExtraContext: Map<String, Any?>?
    ): Observable<Int> {
        val params: HashMap<String, String> = HashMap<String, String>().apply {
            put("commentId", commentId)
            refer?.let { put("refer", it) }
            prerefer?.let { put("prerefer", it) }
            reason?.let { put("reason", it) }
            // Only commentId is required; each of the four optional strings is sent only when
            // non-null.
            detail?.let { put("detail", it) }
        }
        params.addZtExtraContent(ztExtraContext)
        return doPost("report", params, EmptyResponse::class.java)
            .map { RESULT_OK }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun stickyComments(
        objectId: String,
        commentIds: List<String>,
        ztExtraContext: Map<String, Any?>?
    ): Observable<StickyResult> {
        val params: HashMap<String, String> = HashMap<String, String>().apply {
            put("objectId", objectId)
            // The ids are sent as one comma-joined string, so ['7', '9'] becomes '7,9' and an
            // empty list sends an empty string.
            put("commentIds", TextUtils.join(",", commentIds))
        }
        params.addZtExtraContent(ztExtraContext)
        return doPost("updateStickyComments", params, StickyResult::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun uploadPictures(
        files: List<File>,
        ztExtraContext: Map<String?, Any?>?
    ): Observable<UploadResult<List<CommentPicture>?>> {
        // Unlike the doPost calls, this chain sets no schedulers, so the form is built and the
        // request started on whatever thread subscribes. The stream emits progress UploadResults
        // while bodies are written and finally one UploadResult holding the picture list.
        return Observable.create { emitter ->
            val multipartBuilder = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(
                    "ztExtraContext",
                    CommonUtils.GSON.toJson(ztExtraContext)
                )
            // Every file becomes its own 'files' part named after the file, with a MIME type
            // chosen from the name. The extra context part added above is included even when the
            // map is null or empty.
            for (file in files) {
                multipartBuilder.addFormDataPart(
                    "files",
                    file.name,
                    HttpUtil.createProgressBody(
                        HttpUtil.getMimeTypeFromFileName(file.name),
                        file,
                        object : KwaiProgressCallback {
                            override fun onProgress(bytesWritten: Long, contentLength: Long) {
                                // Each progress tick emits bytesWritten out of contentLength for
                                // that file, so subscribers must tell progress items apart from
                                // the final result.
                                emitter.onNext(UploadResult(file, contentLength, bytesWritten))
                            }
                        }
                    )
                )
            }

            val headers: MutableMap<String, String> = HashMap()
            // The write timeout scales with the number of files: 3 files give 3 * (30 * 1000) =
            // 90000, and an empty list gives '0'.
            headers["writeTimeout"] = (files.size * (UPLOAD_TIMEOUT * 1000).toInt()).toString()
            val apiRequester = Azeroth.get().newApiRequesterBuilder(SDK_NAME)
                .apply {
                    // Guarded by the instance flag, so this add runs at most once per instance
                    // even though a requester is built on every upload.
                    if (!addedTimeoutInterceptor) {
                        okHttpClientBuilder.addInterceptor(TimeoutInterceptor())
                        addedTimeoutInterceptor = true
                    }
                }
                .setSubBiz(subBiz)
                .setObserveOnMainThread(false)
                .build()
            // Posts to the full path directly instead of going through mApiRequester, sending the
            // writeTimeout header with the multipart body.
            apiRequester.doPostRequest(
                "/rest/zt/comment/uploadPicture",
                headers, null,
                multipartBuilder.build(),
                UploadPicturesResponse::class.java,
                object : Callback<UploadPicturesResponse?> {
                    override fun onFailure(throwable: Throwable?) {
                        // tryOnError keeps the error from going to RxJava's global handler if the
                        // subscriber has already disposed.
                        emitter.tryOnError(throwable ?: RuntimeException("Unknown error."))
                    }

                    override fun onSuccess(uploadPicturesResponse: UploadPicturesResponse?) {
                        val mPics = uploadPicturesResponse?.mPics
                        // A null response and an empty picture list both count as failure, so the
                        // final item always holds at least one picture.
                        if (mPics.isNullOrEmpty()) {
                            emitter.tryOnError(IllegalArgumentException("Empty result."))
                        } else {
                            emitter.onNext(UploadResult(mPics))
                            emitter.onComplete()
                        }
                    }
                })
        }
    }
}
