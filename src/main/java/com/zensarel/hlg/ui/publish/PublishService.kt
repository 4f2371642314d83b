/*
 * Runs publishing of a stored craft in the background: the start intent picks a craft and session,
 * and the service loads that craft's edit cards, prepares them for upload, and then sends one
 * publish request. Image cards are resized, rotated and uploaded for a token, while video cards
 * are compressed, watermarked and uploaded through ClipPostManager. Each suspended upload resumes
 * from an UploadListener once the clip reaches its done status. PublishSessionStore holds the
 * state shared across steps (cancel flags, export paths, the processed list). Progress and state
 * go to the redux store only while the session is current. Processing must finish before
 * publishing, because the publish step reads the tokens that processing writes into the card
 * models.
 */
package com.zensarel.hlg.ui.publish

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import com.kwai.plugin.dva.split.SplitAssetHelper
import com.kwai.video.clipkit.ClipConstant
import com.kwai.video.clipkit.post.ClipPostException
import com.kwai.video.clipkit.post.ClipPostInfo
import com.kwai.video.clipkit.post.ClipPostListener
import com.kwai.video.clipkit.post.ClipPostManager
import com.kwai.video.clipkit.post.ClipPostResult
import com.kwai.video.clipkit.post.ClipPostStatus
import com.kwai.video.clipkit.watermark.ClipWatermark
import com.kwai.video.clipkit.watermark.WatermarkAnimation
import com.kwai.video.editorsdk2.EditorSdk2Utils
import com.zensarel.hlg.MainAppLike
import com.zensarel.hlg.model.publish.PublishRequestModel
import com.zensarel.hlg.model.publish.PublishStateType
import com.zensarel.hlg.model.publish.PublishVideoEditModel
import com.zensarel.hlg.model.publish.edit.PublishEditModel
import com.zensarel.hlg.model.publish.publish.PublishImageModel
import com.zensarel.hlg.model.publish.publish.PublishInputTextModel
import com.zensarel.hlg.model.publish.publish.PublishLinkModel
import com.zensarel.hlg.model.publish.publish.PublishModel
import analytics.Tristana as AnalyticsLogger
import app.album.util.CrashReporter
import app.common.GlobalStore
import app.common.ImagePipeline2
import app.common.ProfileManager
import app.common.VideoFiles
import app.redux.AppStoreHolder
import app.interaction.action.PublishProgressUpdateAction
import app.interaction.action.PublishStateUpdateAction
import app.interaction.action.PublishVideoSaveUpdateAction
import app.interaction.action.PublishingStateUpdateAction
import app.analytics.EventReporter
import publish.draft.Craft as PublishCraft
import app.api.PublishApi
import app.api.UploadRepository
import core.hlg.base.network.requestApi
import app.craft.storage.PublishCraft as CraftRepository
import app.publish.video.EditProjectLoader
import app.publish.manager.PublishSessionStore
import app.util.PublishUtil
import core.hlg.base.util.intOrDefault
import core.hlg.base.util.stringOrDefault
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber

class PublishService : Service() {

    /**
     * Main-thread scope that hosts the processing loop in processAll and the publish request;
     * heavy steps inside it switch to Dispatchers.IO themselves.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    // 本地Binder类
    inner class LocalBinder : Binder()

    /**
     * Returns a new LocalBinder on every bind; LocalBinder declares no members, so a bound client
     * gets a connection and nothing it can call.
     */
    override fun onBind(intent: Intent?): IBinder {
        return LocalBinder()
    }

    /**
     * Reads the job from extras; when they are absent, craftId falls back to -1, firstPublish to
     * true and publish_type to -1, and -1 takes the process-and-publish branch. START_NOT_STICKY
     * means the system does not restart this work if the process is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent == null) {
            return START_NOT_STICKY
        }

        val craftId = intent.getLongExtra("craftId", -1)
        val sessionId = intent.getStringExtra("session_id").orEmpty()
        val firstPublish = intent.getBooleanExtra("first_publish", true)
        val isDraft = intent.getBooleanExtra("is_draft", false)
        val publishType = intent.getIntExtra("publish_type", -1)

        // 0 processes the cards only, 1 publishes cards that were already processed, and any other
        // value does both; only the branches that process reset progress to 0 and post START.
        when (publishType) {
            0 -> {
                postState(craftId, sessionId, PublishProgressUpdateAction(0))
                postState(craftId, sessionId, PublishStateUpdateAction(PublishStateType.START))
                Timber.tag("onlyProcess craftId $craftId sessionId $sessionId")
                startProcess(craftId, sessionId, firstPublish, isDraft)
            }

            1 -> {
                Timber.tag("onlyPublish craftId $craftId sessionId $sessionId")
                startOnlyPublish(craftId, sessionId, firstPublish, isDraft)
            }

            else -> {
                postState(craftId, sessionId, PublishProgressUpdateAction(0))
                postState(craftId, sessionId, PublishStateUpdateAction(PublishStateType.START))
                Timber.tag("processAndPublish craftId $craftId sessionId $sessionId")
                startProcessAndPublish(craftId, sessionId, firstPublish, isDraft)
            }
        }

        return START_NOT_STICKY
    }

    /**
     * Skips processing and goes straight to publishVideo. The card models must already carry
     * tokens from an earlier run, since publishVideo dereferences them with !!. A craft id with no
     * stored craft ends the coroutine without posting any state.
     */
    fun startOnlyPublish(
        craftId: Long,
        sessionId: String,
        firstPublish: Boolean,
        isDraft: Boolean
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val publish = CraftRepository.getCraftById(craftId) ?: return@launch
            val list = publish.publishActivityListModel.editModelList
            publishVideo(list, publish, craftId, firstPublish, isDraft, sessionId)
        }
    }

    /**
     * Posts 50% before any work, so the UI jumps from 0 to 50 and the video callbacks fill 50 to
     * 95. Processing and publishing run in sequence in one IO coroutine.
     */
    fun startProcessAndPublish(
        craftId: Long,
        sessionId: String,
        firstPublish: Boolean,
        isDraft: Boolean
    ) {
        postState(craftId, sessionId, PublishProgressUpdateAction(50))
        CoroutineScope(Dispatchers.IO).launch {
            // 查询页面已创建数据
            val publish = CraftRepository.getCraftById(craftId) ?: return@launch
            processAll(
                publish.publishActivityListModel.editModelList,
                publish,
                sessionId,
                craftId,
                isDraft
            )
            // Not reached when processAll's job ends through cancel or error, because awaitAll
            // then throws CancellationException into this coroutine.
            publishVideo(publish.publishActivityListModel.editModelList, publish, craftId, firstPublish, isDraft, sessionId)
        }

    }

    /**
     * Same as startProcessAndPublish but stops after processing; the stored list and export paths
     * are left for a later publish-only start.
     */
    fun startProcess(
        craftId: Long,
        sessionId: String,
        firstPublish: Boolean,
        isDraft: Boolean,
    ) {
        postState(craftId, sessionId, PublishProgressUpdateAction(50))
        CoroutineScope(Dispatchers.IO).launch {
            // 查询页面已创建数据
            val publish = CraftRepository.getCraftById(craftId) ?: return@launch
            processAll(
                publish.publishActivityListModel.editModelList,
                publish,
                sessionId,
                craftId,
                isDraft
            )
        }

    }

    /**
     * Walks the cards in order inside one async job on the main scope and waits for it. On a
     * cancel flag or any thrown error, the job cancels itself after posting CANCEL or ERROR.
     * awaitAll then throws CancellationException, so the lines after it and any caller's next step
     * are skipped. An empty list completes normally and stores an empty list.
     */
    suspend fun processAll(
        list: List<PublishEditModel>,
        publish: PublishCraft,
        sessionId: String,
        craftId: Long,
        isDraft: Boolean
    ) {
        Timber.tag("processAll start craftId $craftId sessionId $sessionId")
        // Holds exactly one deferred; awaitAll on it is the same as awaiting that job.
        val jobs = ArrayList<Deferred<Unit>>()

        val job = scope.async {
            for (it in list) {
                // The cancel flag is only checked before each card, so a card already compressing
                // or uploading finishes first. The flag is reset so the next run for this craft
                // and session does not stop at once.
                if (PublishSessionStore.isCancelled(craftId, sessionId)) {
                    PublishSessionStore.setCancelled(craftId, sessionId, false)
                    cancel("publish_cancel")
                    handleCancel(craftId, sessionId)
                    break
                }

                try {
                    // Only image (1) and video (2) cards need preparation; text (3) and link (4)
                    // cards are used as they are when publishing.
                    when (it.mediaType) {
                        1 -> {
                            withContext(Dispatchers.IO) { processImage(it) }
                        }

                        2 -> {
                            // 已有作品id的视频不再处理
                            if (publish.itemId.isNullOrEmpty()) {
                                processVideo(
                                    it,
                                    craftId,
                                    sessionId,
                                    publish.creationId.orEmpty(),
                                    publish.postClipType,
                                    publish.videoCover.orEmpty()
                                )
                            }
                        }
                    }
                } catch (e: Throwable) {
                    // Any failure, including a failed upload or a missing model, stops the
                    // remaining cards. It is logged to analytics with status -1 before ERROR is
                    // posted.
                    cancel("publish_error", e)
                    val publishErrorBuilder = AnalyticsLogger.collectExtras()
                    with(publishErrorBuilder) {
                        put("error_status_code", "-1")
                        put("error_message", e.message.toString())
                        put("error_stack", Log.getStackTraceString(e))
                    }
                    AnalyticsLogger.sendLog(
                        "hlg_publish_error",
                        publishErrorBuilder,
                        this@PublishService
                    )
                    handleError(craftId, sessionId, isDraft, publish)
                    break
                }
            }
            // Runs after cancel or error too, so a partly processed list is stored; the models
            // carry whatever tokens were written in place before the stop.
            PublishSessionStore.updatePublishList(craftId, list)
        }

        jobs.add(job)
        jobs.awaitAll()
        PublishSessionStore.markCancelPending(craftId, sessionId)
        Timber.tag("processAll end craftId $craftId sessionId $sessionId")
    }

    /**
     * Rebuilds the cached publish image only when its file is missing: it decodes the raw uri,
     * limits its size, applies the rotation read from that uri, and saves it under the publish
     * cache dir with the card's epoxyId. The upload runs only when there is no token yet, so a
     * retry reuses both file and token. If no file results, the card stays without a token.
     */
    private suspend fun processImage(it: PublishEditModel) {
        val imageModel = it.imageModel!!
        if (imageModel.imageFile?.exists() != true) {
            val imagePipeline2 = ImagePipeline2.create2()
            with(imagePipeline2) {
                setContext(this@PublishService)
                loadBitmap(imageModel.rawUri) // 加载原始图片
                limitSize()
            }

            // 获取图片旋转角度
            val orientation = ImagePipeline2.getOrientation(
                imageModel.rawUri,
                this
            )
            imagePipeline2.rotate(orientation.toFloat())
            // 获取发布图片路径
            val imagePath = ImagePipeline2.getPublishCacheDir(this)
            // 保存图片
            val imageFile = imagePipeline2.saveBitmapToFile(
                it.epoxyId,
                imagePath
            )
            imageModel.imageFile = imageFile
        }

        val absolutePath = imageModel.imageFile?.absolutePath ?: return
        if (imageModel.token.isNullOrEmpty()) {
            // 上传图片文件
            val token =
                UploadRepository.uploadImage(this, absolutePath)
            imageModel.token = token
            imageModel.coverType = it.imageModel?.coverType ?: 0
        }
    }

    /**
     * Builds one PublishModel per card and sends the publish request. publish must not be null,
     * since mediaType is read with !!. The release event marks the run as first or retry from
     * firstPublish. An unknown media type throws IllegalArgumentException before the request, so
     * it bypasses handleError.
     */
    suspend fun publishVideo(
        list: List<PublishEditModel>,
        publish: PublishCraft?,
        craftId: Long,
        firstPublish: Boolean,
        isDraft: Boolean,
        sessionId: String
    ) {
        Timber.tag("publishVideo start craftId $craftId sessionId $sessionId")
        val bundle = Bundle().apply {
            putInt("work_type", publish?.mediaType!!)
            putString("release_type", if (firstPublish) "first" else "retry")
            putString("task_id", publish?.creationId)
            putBoolean("is_draft", isDraft)
        }
        EventReporter.reportLogEvent("RELEASE_BUTTON", "822938", bundle)
        // The session's export path is posted from the main thread, ahead of building the request.
        withContext(Dispatchers.Main) {
            val path = PublishSessionStore.getExportPath(craftId, sessionId)
            postState(craftId, sessionId, PublishVideoSaveUpdateAction(path))
        }

        val publishList = list.mapIndexed { index, it ->
            when (it.mediaType) {
                3 -> {
                    val inputTextModel = it.inputTextModel!!
                    return@mapIndexed PublishModel(
                        it.mediaType,
                        publishInputText = PublishInputTextModel(
                            inputTextModel.text,
                            inputTextModel.gravity
                        )
                    )
                }

                1 -> {
                    val exportPath = PublishSessionStore.getImagePath(
                        craftId,
                        index,
                        it.epoxyId
                    )
                    val image = it.imageModel!!
                    // image.token!! is evaluated before stringOrDefault runs, so a card with no
                    // token throws even when a session export path exists.
                    val path = stringOrDefault(exportPath, image.token!!)
                    val label = image.label
                    val tagList = image.tagList
                    // The cover type recorded in the session for this card index and epoxyId is
                    // passed first, with the model's own coverType as the fallback.
                    val coverType = intOrDefault(
                        PublishSessionStore.getImageStatus(craftId, index, it.epoxyId),
                        image.coverType
                    )
                    return@mapIndexed PublishModel(
                        it.mediaType,
                        publishImageModel = PublishImageModel(
                            path,
                            label,
                            coverType,
                            tagList,
                        )
                    )
                }

                4 -> {
                    val linkModel = it.linkModel!!
                    return@mapIndexed PublishModel(
                        it.mediaType,
                        publishLinkModel = PublishLinkModel(
                            linkModel.icon!!,
                            linkModel.desc,
                            linkModel.url
                        )
                    )
                }

                2 -> {
                    val exportPath = PublishSessionStore.getVideoExportPath(
                        craftId,
                        index,
                        it.epoxyId
                    )
                    val videoModel = it.videoModel!!
                    return@mapIndexed PublishModel(
                        it.mediaType,
                        publishVideoModel = PublishVideoEditModel(
                            stringOrDefault(exportPath, videoModel.token!!)
                        )
                    )

                }

                else -> throw IllegalArgumentException("current not support this mediaType")
            }
        }

        // The request runs in the service's main scope. Success only logs; an error posts ERROR
        // and the failure event through handleError, and only when the craft is not null.
        requestApi(
            scope = scope,
            request = {
                publishRequest(publish, publishList)
            },
            onSuccess = {
                Timber.tag("publishVideo success craftId $craftId sessionId $sessionId")
            },
            onError = {
                publish?.let { craft -> handleError(craftId, sessionId, isDraft, craft) }
            }
        )
    }

    /**
     * Sends the processed cards with the craft's media type, title and hashtag to PublishApi; the
     * response goes back to requestApi, which treats an unsuccessful one as an error.
     */
    private suspend fun publishRequest(publish: PublishCraft?, publishList: List<PublishModel>) =
        PublishApi.getInstance().publishItem(
            PublishRequestModel(
                itemMedia = publish?.mediaType ?: 1,
                mediaInfoList = publishList,
                title = publish?.title,
                hashTags = publish?.hashTag?.let { listOf(it) },
            )
        )

    /**
     * Only posts CANCEL, and only when the session is still current.
     */
    private fun handleCancel(craftId: Long, sessionId: String) {
        Timber.tag("gotoCancel craftId $craftId sessionId $sessionId")
        postState(craftId, sessionId, PublishStateUpdateAction(PublishStateType.CANCEL))
    }

    /**
     * Posts ERROR and then a publishing-state update for the session. The failure event is sent
     * only for craft media types 1 and 2, with an empty work_id. file_num counts the craft's image
     * cards; for example, two images and a video give 2.
     */
    private fun handleError(craftId: Long, sessionId: String, isDraft: Boolean, publish: PublishCraft) {
        Timber.tag("gotoError craftId $craftId sessionId $sessionId")
        postState(craftId, sessionId, PublishStateUpdateAction(PublishStateType.ERROR))
        postState(craftId, sessionId, PublishingStateUpdateAction(craftId, sessionId))

        if (publish.mediaType == 1 || publish.mediaType == 2) {
            val fileNum = publish.publishActivityListModel.editModelList
                .count { it.mediaType == 1 }
            val bundle = Bundle().apply {
                putString("work_id", "")
                putInt("work_type", publish.mediaType)
                putInt("file_num", fileNum)
                putString("task_id", publish.creationId)
                putBoolean("is_success_release", false)
                putBoolean("is_draft", isDraft)
            }
            EventReporter.reportLogEvent("RELEASE_DONE_TOAST", "2069127", bundle)
        }
    }

    /**
     * Prepares one video card and writes its upload token into the model. A card that already has
     * a token is left as it is. The local file path is tried first, and the editVideoKey project
     * only when no path gave a token. With path "" and key "k1", the first branch is skipped and
     * the key branch uploads. When neither is set, the card gets an empty token and a report is
     * filed.
     */
    suspend fun processVideo(
        publishEditModel: PublishEditModel, craftId: Long, sessionId: String,
        creationId: String,
        postClipType: Int,
        coverPath: String
    ) {
        withContext(Dispatchers.IO) {
            if (!publishEditModel.videoModel?.token.isNullOrEmpty()) {
                return@withContext
            }

            // A null signature becomes an empty string before it is passed to
            // buildMediaCloudUploadInfo.
            val signature = PublishUtil.getPublishSignature().orEmpty()
            val videoModel = publishEditModel.videoModel!!
            var newToken: String? = null

            val path = publishEditModel.videoModel?.path?.takeIf { it.isNotEmpty() }
            if (path != null) {
                val exportPath = VideoFiles.getVideoFilePath(this@PublishService)
                newToken = compressAndUploadVideo(
                    craftId,
                    sessionId,
                    path,
                    signature,
                    exportPath,
                    postClipType,
                    coverPath
                )
                // Records the export path under the craft's creationId only after a successful
                // upload; a failed upload throws before this line.
                saveExportVideoToDb(creationId, exportPath)
            }

            // The compress helpers return a non-null String, so newToken is still null here only
            // when the card had no usable path.
            if (newToken == null) {
                val videoKey = publishEditModel.videoModel?.editVideoKey?.takeIf { it.isNotEmpty() }
                if (videoKey != null) {
                    val exportPath = VideoFiles.getVideoFilePath(this@PublishService)
                    newToken = compressAndUploadVideoWithKey(
                        craftId,
                        sessionId,
                        videoKey,
                        signature,
                        postClipType,
                        coverPath
                    )
                    saveExportVideoToDb(creationId, exportPath)
                }
            }

            if (newToken == null) {
                CrashReporter.reportException(RuntimeException("no token publish video"))
                newToken = ""
            }

            videoModel.token = newToken
        }
    }

    /**
     * Stores the export path in GlobalStore with creationId as the key; an empty creationId still
     * writes, under the empty-string key.
     */
    suspend fun saveExportVideoToDb(
        creationId: String,
        exportPath: String
    ) {
        withContext(Dispatchers.IO) {
            GlobalStore.getStore().putString(creationId, exportPath)
        }
    }

    /**
     * Suspends until UploadListener resumes with the upload token, or with an exception on cancel
     * or a reported error. The project comes from the edit key instead of a raw file. A missing
     * author hlgId throws inside the block, and processAll's catch handles it as an error.
     */
    suspend fun compressAndUploadVideoWithKey(
        craftId: Long,
        sessionId: String,
        key: String,
        signature: String,
        postClipType: Int,
        coverPath: String
    ): String {
        val exportPath = VideoFiles.getVideoFilePath(this)
        return suspendCoroutine { continuation ->
            val instance = ClipPostManager.getInstance()
            instance.init(applicationContext)
            val editorProject = EditProjectLoader.loadProject(key)
            val uploadInfo = ClipPostInfo.ClipUploadInfo.buildMediaCloudUploadInfo(signature)
            val hlgId = ProfileManager.authorLiveData.value?.hlgId!!
            instance.add(
                ClipPostInfo(
                    sessionId,
                    exportPath,
                    coverPath,
                    editorProject,
                    null,
                    postClipType,
                    uploadInfo,
                    0,
                    buildWatermarkParam(exportPath, hlgId)
                ),
                UploadListener(
                    continuation,
                    { waterMarkPath ->
                        PublishSessionStore.setExportPath(craftId, sessionId, waterMarkPath)
                    },
                    { postState(craftId, sessionId, it) }
                )
            )
        }
    }

    /**
     * Same flow as the key variant, but the editor project is built directly from the video file
     * and the caller chooses exportPath. The watermarked copy goes beside that path, and its
     * location is stored per session by the listener.
     */
    suspend fun compressAndUploadVideo(
        craftId: Long,
        sessionId: String,
        path: String,
        signature: String,
        exportPath: String,
        postClipType: Int,
        coverPath: String
    ): String {
        return suspendCoroutine { continuation ->
            val instance = ClipPostManager.getInstance()
            instance.init(applicationContext)
            val editorProject = EditorSdk2Utils.createProjectWithFile(path)
            val uploadInfo = ClipPostInfo.ClipUploadInfo.buildMediaCloudUploadInfo(signature)
            val hlgId = ProfileManager.authorLiveData.value?.hlgId!!
            instance.add(
                ClipPostInfo(
                    sessionId,
                    exportPath,
                    coverPath,
                    editorProject,
                    null,
                    postClipType,
                    uploadInfo,
                    0,
                    buildWatermarkParam(exportPath, hlgId)
                ),
                UploadListener(
                    continuation,
                    { waterMarkPath ->
                        PublishSessionStore.setExportPath(craftId, sessionId, waterMarkPath)
                    },
                    { postState(craftId, sessionId, it) }
                )
            )
        }
    }

    /**
     * Splits importPath into directory, base name and suffix. For example, "/d/v/a1.mp4" gives a
     * watermark output of "/d/v/a1_wm.mp4" and a logo at "/d/v/logo.png". The path must contain a
     * "." after its last "/", otherwise the substring calls throw. The text is the string resource
     * with that id, formatted with authorId, placed at the bottom right at 0.8 scale and aligned
     * left.
     */
    fun buildWatermarkParam(
        importPath: String,
        authorId: String
    ): ClipPostInfo.ClipWatermarkParam {
        val path = importPath.substring(0, importPath.lastIndexOf("/") + 1)
        val name = importPath.substring(importPath.lastIndexOf("/") + 1, importPath.lastIndexOf("."))
        val suffix = importPath.substring(importPath.lastIndexOf("."))
        val wmPath = path + name + "_wm" + suffix
        val app = MainAppLike.app
        val defaultPath = saveWatermarkLogo(app, path)
        val content = app.getString(2131827240, authorId)
        val animation = WatermarkAnimation(
            ClipConstant.WatermarkPosition.RIGHT_BOTTOM,
            Double.MAX_VALUE
        )
        animation.setScale(0.8, 0.8)

        val watermark = ClipWatermark(defaultPath, content)
        watermark.addAnimation(animation)
        watermark.setWatermarkContentAlign(
            ClipConstant.WatermarkContentAlign.LEFT
        )

        return ClipPostInfo.ClipWatermarkParam
            .buildWatermark(
                listOf(watermark),
                wmPath
            )
    }

    /**
     * Copies the logo asset once into fileDir plus "logo.png" and reuses it afterwards. fileDir
     * must end with "/", as buildWatermarkParam provides. On a copy failure, the partial file is
     * deleted and the same path is still returned.
     */
    fun saveWatermarkLogo(context: Context, fileDir: String): String {
        val cachePath = "${fileDir}logo.png"
        if (!File(cachePath).exists()) {
            try {
                SplitAssetHelper.open(context.assets, "ic_logo_watermark.png").use { stream ->
                    FileOutputStream(cachePath).use { fos ->
                        val buffer = ByteArray(1024)
                        var byteCount = stream.read(buffer)
                        while (byteCount != -1) {
                            fos.write(buffer, 0, byteCount)
                            byteCount = stream.read(buffer)
                        }
                        fos.flush()
                    }
                }
            } catch (e: Exception) {
                File(cachePath).delete()
                e.printStackTrace()
            }
        }
        return cachePath
    }

    /**
     * Drops updates from sessions that are no longer current, so a stale or replaced run cannot
     * change the store. It is called from IO and main threads alike.
     */
    private fun postState(craftId: Long, sessionId: String, action: org.rekotlin.Action) {
        if (PublishSessionStore.isCurrentSession(craftId, sessionId)) {
            AppStoreHolder.store.dispatch(action)
        }
    }

    /**
     * Turns ClipPostManager callbacks into one continuation result. finished stops onStatusChange
     * from resuming twice, which would throw IllegalStateException. The two lambdas record the
     * watermark path and forward progress actions.
     */
    class UploadListener(
        private val continuation: Continuation<String>,
        private val waterMarkPath: (String) -> Unit,
        private val listener: (org.rekotlin.Action) -> Unit,
    ) : ClipPostListener {

        private var finished = false

        override fun onCancel(p0: String?) {
            // A cancel from the clip pipeline reaches processAll as a thrown error, so it ends in
            // ERROR and not CANCEL.
            continuation.resumeWithException(Throwable("compress upload canceled"))
        }

        override fun onProgress(encodeKey: String?, encode: Double, watermark: Double, upload: Double) {
            // Maps the average of encode and watermark progress into 50 to 95 and ignores upload
            // progress. For example, encode 0.6 and watermark 0.2 give 45 * 0.8 / 2 = 18, so 68 is
            // posted.
            listener(PublishProgressUpdateAction((45 * (encode + watermark) / 2).toInt() + 50))
        }

        override fun onStatusChange(
            p0: String?,
            status: ClipPostStatus?,
            result: ClipPostResult?,
            exception: ClipPostException?
        ) {
            // Resumes with the token only when encode and upload status are both 3 and the result
            // has a token; a result without a token keeps waiting for later callbacks.
            if (!finished) {
                if (exception != null) {
                    continuation.resumeWithException(Throwable(exception.toString()))
                    finished = true
                } else if (status != null && status.encodeStatus == 3
                    && status.uploadStatus == 3
                    && result != null
                ) {
                    result.uploadToken?.let { videoToken ->
                        continuation.resume(videoToken)
                        finished = true
                    }
                }
            }

            // Once encoding and watermarking both reach 3, the save_to_gallery_publish flag
            // decides whether the watermarked file's path or an empty path is recorded for the
            // session. This is checked on every callback, so it can repeat.
            if (status != null && status.encodeStatus == 3) {
                if (status.watermarkStatus == 3) {
                    val saved =
                        GlobalStore.getStore().getBoolean("save_to_gallery_publish", false)
                    if (saved) {
                        val path = result?.watermarkPath.orEmpty()
                        waterMarkPath(path)
                    } else {
                        waterMarkPath("")
                    }
                } else {
                    exception?.takeIf { !finished }?.let {
                        continuation.resumeWithException(Throwable(exception.toString()))
                    }
                }
            }
        }
    }

    companion object
}
