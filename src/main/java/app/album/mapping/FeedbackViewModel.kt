/*
 * Drives one screen's remote work: it loads project configuration and field lists, gets or
 * refreshes a token, uploads chosen media and adds a task. Each request method hands one of the
 * injected suspend lambdas to requestApi with success, failure and crash callbacks. It then maps
 * the body's code to LiveData: code 0 stores the result, other codes become an error string in
 * that call's own message field. Media flows from mediaList through uploadFile, which uploads
 * images via UploadRepository and videos via getVideoSignature and ClipPostManager. It then
 * publishes index-aligned uploadedTypes and uploadedUrls, which getUrl(index) later reads.
 */
package app.album.mapping

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.UploadRepository
import app.api.VideoSignatureApi
import app.api.requestApi
import app.common.VideoFiles
import com.kwai.video.clipkit.ClipKitUtils
import com.kwai.video.clipkit.post.ClipPostException
import com.kwai.video.clipkit.post.ClipPostInfo
import com.kwai.video.clipkit.post.ClipPostListener
import com.kwai.video.clipkit.post.ClipPostManager
import com.kwai.video.clipkit.post.ClipPostResult
import com.kwai.video.clipkit.post.ClipPostStatus
import com.kwai.video.editorsdk2.EditorSdk2Utils
import com.zensarel.hlg.MainAppLike
import com.zensarel.hlg.model.openApi.extra.GetUrlResp
import com.zensarel.hlg.model.openApi.team.AddTaskResp
import com.zensarel.hlg.model.openApi.team.ApiFieldModel
import com.zensarel.hlg.model.openApi.team.GetFieldsResp
import com.zensarel.hlg.model.openApi.team.GetProjectConfigResp
import com.zensarel.hlg.model.openApi.team.PriorityModel
import com.zensarel.hlg.model.openApi.team.SectionModel
import com.zensarel.hlg.model.openApi.team.TypeModel
import com.zensarel.hlg.model.openApi.token.GetTokenResp
import com.zensarel.hlg.model.openApi.token.RefreshTokenResp
import com.zensarel.hlg.model.openApi.token.TokenServiceRespModel
import com.velbeno.gifshow.album.vm.viewdata.DataType
import com.velbeno.gifshow.album.vm.viewdata.dataType
import com.velbeno.gifshow.models.QMedia
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import timber.log.Timber

/**
 * Extends AndroidViewModel so getApplication() can supply the context that
 * UploadRepository.uploadImage needs.
 */
class FeedbackViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The request blocks are assigned after construction. Each request method wraps its lambda in
     * ?.let, so an unset lambda means the call sends nothing and posts nothing.
     */
    var urlApi: (suspend (HashMap<String, String>?) -> Response<GetUrlResp>)? = null
    var tokenApi: (suspend (HashMap<String, String>?) -> Response<GetTokenResp>)? = null
    var refreshTokenApi: (suspend (HashMap<String, String>?) -> Response<RefreshTokenResp>)? = null
    var addTaskApi: (suspend (HashMap<String, String>?) -> Response<AddTaskResp>)? = null
    var fieldsApi: (suspend (HashMap<String, String>?) -> Response<GetFieldsResp>)? = null
    var projectConfigApi: (suspend (HashMap<String, String>?) -> Response<GetProjectConfigResp>)? = null

    /**
     * Each message field collects the errors of one call: the code-and-message text, the raw error
     * body on failure, or a fixed fallback text on a crash.
     */
    val title = MutableLiveData<String>()
    val urlMessage = MutableLiveData<String>()
    val configMessage = MutableLiveData<String>()
    val tokenMessage = MutableLiveData<String>()
    val refreshMessage = MutableLiveData<String>()
    /**
     * Only refreshOpenApiToken sets this, and only when the body code is 40047.
     */
    val tokenExpired = MutableLiveData<Boolean>()
    /**
     * Set after a configuration result has been applied, on first or later loads alike.
     */
    val loadStatus = MutableLiveData<String>()
    val taskMessage = MutableLiveData<String>()
    val fieldsMessage = MutableLiveData<String>()

    /**
     * Holds the submit text that includes the task id returned by a successful add.
     */
    val successMessage = MutableLiveData<String>()
    /**
     * The input of uploadFile. When it is null nothing is uploaded, but empty type and url lists
     * are still published.
     */
    val mediaList = MutableLiveData<ArrayList<QMedia>>()
    val selectedMedia = MutableLiveData<ArrayList<QMedia>>()

    val projectDescription = MutableLiveData<String>()
    val projectName = MutableLiveData<String>()
    val types = MutableLiveData<List<TypeModel>>()
    val sections = MutableLiveData<List<SectionModel>>()
    val priorities = MutableLiveData<List<PriorityModel>>()
    val taskId = MutableLiveData<String>()


    /**
     * uploadFile replaces this with an empty list at the start of every batch; getUrl appends the
     * urls whose uploaded type is the image tag.
     */
    var images = arrayListOf<String>()
    /**
     * Only getUrl appends to this list, for entries tagged as video; nothing here clears it.
     */
    val videos = arrayListOf<String>()
    /**
     * uploadedUrls and uploadedTypes are parallel: entry i of one belongs to entry i of the other.
     * For example, mediaList [image, failing video, image] gives types [image, image] and two
     * urls.
     */
    val uploadedUrls = MutableLiveData<List<String>>()
    val uploadedTypes = MutableLiveData<List<String>>()
    /**
     * Written by both getOpenApiToken and refreshOpenApiToken when code 0 comes with a result, so
     * the latest of the two wins.
     */
    val tokenModel = MutableLiveData<TokenServiceRespModel>()
    val apiFields = MutableLiveData<List<ApiFieldModel>>()
    /**
     * These tags are written into uploadedTypes by uploadFile and compared in getUrl, so both
     * sides must use the same values.
     */
    private val imageType = "image"
    private val videoType = "video"

    /**
     * Like getOpenApiToken, but code 40047 gets its own branch and other error codes go to
     * refreshMessage.
     */
    fun refreshOpenApiToken() {
        refreshTokenApi?.let {
            // If the body or its code is null, no branch runs and no LiveData changes. The same
            // holds in every request method here.
            requestApi(block = it, success = { response ->
                response.body()?.let { data ->
                    data.code?.let { code ->
                        when (code) {
                            0 -> {
                                // Code 0 without a result is reported as the fallback text instead
                                // of leaving tokenModel unchanged silently.
                                data.result?.let {
                                    tokenModel.value = it
                                } ?: run {
                                    tokenMessage.value = "Error：未知错误"
                                }
                            }

                            // Raises a flag instead of writing a message, leaving the response to
                            // whoever observes tokenExpired.
                            40047 -> {
                                tokenExpired.value = true
                            }

                            else -> data.message?.let { message ->
                                refreshMessage.value = "Error：code【${data.code}】$message"
                            } ?: run {
                                refreshMessage.value = "Error：未知错误"
                            }
                        }
                    }
                }
            }, failure = { failure ->
                refreshMessage.value = failure?.errorBody()?.string()
            }, crash = { throwable ->
                refreshMessage.value = "Error：未知错误"
            }, `finally` = {
            })
        }
    }
    /**
     * Sends the add-task request and reports the outcome through taskId, successMessage or
     * taskMessage.
     */
    fun requestFeedbackData() {
        addTaskApi?.let { api ->
            requestApi(block = api, success = { success ->
                success.body()?.let { data ->
                    data.code?.let { code ->
                        when (code) {
                            0 -> {
                                // The id is stored first because the success text on the next line
                                // reads it back from taskId.value. A null result leaves the id
                                // null in that text.
                                taskId.value = data.result?.taskId
                                successMessage.value = "提交成功！【${taskId.value}】"
                            }

                            else -> data.message?.let { message ->
                                taskMessage.value = "Error：code【${data.code}】$message"
                            } ?: run {
                                taskMessage.value = "Error：未知错误"
                            }
                        }
                    }
                }
            }, failure = { failure ->
                taskMessage.value = failure?.errorBody()?.string()
            }, crash = { error ->
                taskMessage.value = "Error：未知错误"
            }, `finally` = {
            })
        }
    }

    /**
     * All items upload one after another inside one coroutine, so urls keep mediaList order.
     * Results are published once at the end, not per item.
     */
    fun uploadFile() {
        viewModelScope.launch {
            try {
                val imageUrls = arrayListOf<String>()
                val imageTypes = arrayListOf<String>()
                // Starts a new batch with empty images, so getUrl refills it only for this batch.
                images = arrayListOf()
                mediaList.value?.let { list ->
                    for (i in 0 until list.size) {
                        val media = list[i]
                        try {
                            when (media.dataType) {
                                DataType.IMAGE -> {
                                    // The returned string is what ends up in uploadedUrls for this
                                    // image.
                                    val url = UploadRepository.uploadImage(getApplication(), media.path)

                                    // Appending both together keeps the url and its type at the
                                    // same position. An exception from either call lands in the
                                    // per-item catch below.
                                    imageUrls.add(url);imageTypes.add(imageType)
                                }

                                DataType.VIDEO -> {
                                    // A fresh session id for each video becomes the bizId of its
                                    // ClipPost upload.
                                    val uploadId = ClipKitUtils.createSessionId()
                                    // Suspends until ClipUploadListener resumes. The value is the
                                    // upload token, which is stored in the url list like an image
                                    // url.
                                    val url = uploadVideo(media.path, uploadId)
                                    imageUrls.add(url);imageTypes.add(videoType)
                                }

                                else -> {}
                            }
                        } catch (e: Exception) {
                            // a failed item is skipped, the rest keep uploading
                        }
                    }
                }
                // types first: the uploadedUrls observer reads them on another thread at once
                uploadedTypes.value = imageTypes;
                // Publishing even empty lists lets observers tell that the batch has finished.
                uploadedUrls.value = imageUrls
            } catch (e: Throwable) {
                // Only throwables that escape the per-item catch, which handles Exception alone,
                // reach here. The lists are then not published.
                urlMessage.value = e.message
            }
        }
    }

    /**
     * Code 0 with a null result changes nothing; other codes go to fieldsMessage.
     */
    fun getFields() {
        fieldsApi?.let {
            requestApi(block = it, success = { response ->
                response.body()?.let { data ->
                    data.code?.let { code ->
                        when (code) {
                            0 -> {
                                data.result?.let { result ->
                                    apiFields.value = result
                                }
                            }

                            else -> data.message?.let { message ->
                                fieldsMessage.value = "Error：code【${data.code}】$message"
                            } ?: run {
                                fieldsMessage.value = "Error：未知错误"
                            }
                        }
                    }
                }
            }, failure = { failure ->
                fieldsMessage.value = failure?.errorBody()?.string()
            }, crash = { error ->
                fieldsMessage.value = "Error：未知错误"
            }, `finally` = {
            })
        }
    }

    /**
     * Code 0 stores the token model, while every other outcome writes tokenMessage.
     */
    fun getOpenApiToken() {
        tokenApi?.let {
            requestApi(block = it, success = { response ->
                response.body()?.let { data ->
                    data.code?.let { code ->
                        when (code) {
                            0 -> {
                                data.result?.let {
                                    tokenModel.value = it
                                } ?: run {
                                    tokenMessage.value = "Error：未知错误"
                                }
                            }

                            else -> data.message?.let { message ->
                                tokenMessage.value = "Error：code【${data.code}】$message"
                            } ?: run {
                                tokenMessage.value = "Error：未知错误"
                            }
                        }
                    }
                }
            }, failure = { failure ->
                tokenMessage.value = failure?.errorBody()?.string()
            }, crash = { error ->
                tokenMessage.value = "Error：未知错误"
            }, `finally` = {
            })
        }
    }

    /**
     * firstLoad must not be null once a result arrives, since it is forced with !!. True fills
     * name, description, sections, types and priorities; false refreshes sections only.
     */
    fun requestListData(firstLoad: Boolean?) {
        projectConfigApi?.let {
            requestApi(block = it, success = { response ->
                response.body()?.let { data ->
                    data.code?.let { code ->
                        when (code) {
                            0 -> {
                                data.result?.let { result ->
                                    if (firstLoad!!) {
                                        projectName.value = result.projectId
                                        projectDescription.value = result.projectName
                                        sections.value = result.sections
                                        types.value = result.types
                                        priorities.value = result.priorities
                                    } else {
                                        sections.value = result.sections
                                    }
                                    loadStatus.value = "load success！"
                                }
                            }

                            else -> data.message?.let { message ->
                                configMessage.value = "Error：code【${data.code}】$message"
                            } ?: run {
                                configMessage.value = "Error：未知错误"
                            }
                        }
                    }
                }
            }, failure = { failure ->
                configMessage.value = failure?.errorBody()?.string()
            }, crash = { error ->
                configMessage.value = "Error：未知错误"
            }, `finally` = {
            })
        }
    }

    /**
     * Wraps the callback-based ClipPostManager in a suspend call. The ClipUploadListener holding
     * the continuation later resumes it with the upload token or an exception.
     */
    suspend fun uploadWithClipPost(bizId: String?, fileName: String, token: String): String =
        suspendCoroutine { continuation ->
            ClipPostManager.getInstance().init(MainAppLike.appContext)
            val workspace = VideoFiles.getVideoFilePath(MainAppLike.appContext)
            // The editor project is built from the file at fileName, which uploadVideo passes as
            // the media path.
            val project = EditorSdk2Utils.createProjectWithFile(fileName)
            // The signature from getVideoSignature is the token handed to the cloud upload info.
            val cloudInfo = ClipPostInfo.ClipUploadInfo.buildMediaCloudUploadInfo(token)
            val clipPostInfo =
                ClipPostInfo(bizId!!, workspace, null, project, null, 1, cloudInfo, 0)
            clipPostInfo.setForceCloseCape(true)
            // Nothing is awaited here; the coroutine stays suspended until the listener resumes
            // it.
            ClipPostManager.getInstance().add(clipPostInfo,
                ClipUploadListener(continuation)
            )
        }
    /**
     * Fetches a new signature for each video, so one failed signature request only fails that
     * video.
     */
    suspend fun uploadVideo(sourcePath: String, uploadId: String?): String {
        val token = getVideoSignature()
        return uploadWithClipPost(uploadId, sourcePath, token);
    }
    suspend fun getVideoSignature(): String {
        // The request finishes before suspendCoroutine, whose block only turns the response into a
        // value or an exception.
        val response = VideoSignatureApi.createApi().getSignature()

        return suspendCoroutine { continuation ->
            if (response.isSuccessful()) {
                response.body()?.let {
                    // A successful response with a null body fails just like an unsuccessful one.
                    continuation.resume(it.uploadSignature)
                } ?: continuation.resumeWithException(Exception("get signature failed"))

            } else {
                continuation.resumeWithException(Throwable("get signature failed"))
            }
        }
    }

    /**
     * index refers to uploadedTypes, so it must lie within the list that uploadFile last
     * published. The url is returned whatever its type.
     */
    suspend fun getUrl(index: Int) = withContext(Dispatchers.IO) {
        return@withContext suspendCoroutine<String> { continuation ->
            urlApi?.let {
                requestApi(block = it, success = { response ->
                    response.body()?.let { data ->
                        data.url?.let {
                            // If uploadedTypes is null or its entry matches neither tag, the url
                            // is returned but stored in neither list.
                            when (uploadedTypes.value?.get(index)) {
                                imageType -> {
                                    images.add(it)
                                }

                                videoType -> {
                                    videos.add(it)
                                }
                            }
                            // Resumes with the url when the response carries one. Otherwise,
                            // and in the failure and error branches, resumes with an exception.
                            continuation.resume(it)
                        }
                    } ?: continuation.resumeWithException(Throwable("get url failed"))

                }, failure = { failure ->
                    urlMessage.value = failure?.errorBody()?.string()
                    continuation.resumeWithException(Throwable("get url failed"))
                }, crash = { error ->
                    urlMessage.value = "Error：未知错误"
                    continuation.resumeWithException(Throwable("get url failed"))
                }, `finally` = {
                })
            }
        }
    }
    /**
     * Turns ClipPost callbacks into a single outcome for the coroutine waiting in
     * uploadWithClipPost.
     */
    class ClipUploadListener(
        private val continuation: Continuation<String>,
    ) : ClipPostListener {
        // the continuation may be resumed only once
        private var resumed = false
        /**
         * Cancellation fails the upload, so uploadFile's per-item catch skips that video.
         */
        override fun onCancel(bizId: String?) {
            Timber.tag("LabMessage").d("cancel $bizId")
            continuation.resumeWithException(Throwable("compress upload canceled"))
        }

        /**
         * Progress is only logged and never affects the continuation.
         */
        override fun onProgress(bizId: String?, progress: Double, progress1: Double, progress2: Double) {
            Timber.tag("LabMessage").d("File process $bizId $progress $progress1 $progress2")
        }

        override fun onStatusChange(
            bizId: String?,
            clipPostStatus: ClipPostStatus?,
            clipPostResult: ClipPostResult?,
            clipPostException: ClipPostException?
        ) {
            Timber.tag("LabMessage").d("onStatusChange $bizId $clipPostStatus $clipPostResult $clipPostException")
            // Once resumed, any later status changes are only logged.
            if (resumed) {
                return
            }
            // An exception takes priority over a status passed in the same callback, and its text
            // becomes the thrown message.
            if (clipPostException != null) {
                continuation.resumeWithException(Throwable("$clipPostException"))
                // Set right after resuming, so a later callback cannot resume a second time.
                resumed = true
            } else if (clipPostStatus != null) {
                // The coroutine resumes only when both statuses equal 3 and the result carries a
                // token. For example, encode 3 with upload 2 keeps it waiting for another
                // callback.
                if (clipPostStatus.encodeStatus == 3 && clipPostStatus.uploadStatus == 3) {
                    clipPostResult?.let { result ->
                        result.uploadToken?.let { token ->
                            continuation.resume(token)
                            resumed = true
                        }
                    }
                }
            }
        }
    }
}
