/*
 * Turns an already published feed item back into a local draft and reopens the publish flow so it
 * can be edited again. startReedit asks for confirmation when drafts exist, and startReeditInner
 * then picks the mixed image/text/link path or the video path from feed.itemMedia. The mixed path
 * downloads images in parallel into per-index edit files, builds edit models in media order,
 * stores them as a draft and routes to the publish proxy. The video path builds video models,
 * stores a draft and routes with its id. Both paths first clear an existing draft and the editor
 * session, and any exception ends in a failure toast.
 */
package publish.reedit

import android.app.Activity
import android.net.Uri
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.common.VideoFiles
import app.craft.storage.PublishCraft
import com.kwai.video.editorsdk2.EditorSdk2Utils
import app.log.AppLogger
import app.feed.analytics.FeedAnalytics
import app.util.ImageDownloader
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.model.hashtag.HashTag
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.model.media.ImageInfo
import com.zensarel.hlg.model.media.VideoInfo
import com.zensarel.hlg.model.publish.PublishVideoEditModel
import com.zensarel.hlg.model.publish.data.PublishActivityListModel
import com.zensarel.hlg.model.publish.edit.PublishEditImageModel
import com.zensarel.hlg.model.publish.edit.PublishEditInputTextModel
import com.zensarel.hlg.model.publish.edit.PublishEditLinkModel
import com.zensarel.hlg.model.publish.edit.PublishEditModel
import com.zensarel.hlg.ui.components.dialog.HlgDialog
import com.zensarel.hlg.ui.components.dialog.HlgLoadingDialog
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import publish.draft.Craft
import java.io.File
import java.util.UUID

/**
 * Holds no fields; the shared state it touches is the PublishCraft draft store and the editor SDK
 * session.
 */
object ReeditManager {

    /**
     * Returns at once; the work runs in a new MainScope coroutine on the IO dispatcher, so the
     * draft check stays off the main thread.
     */
    fun startReedit(activity: FragmentActivity, feed: Feed) {
        MainScope().launch(Dispatchers.IO) {
            // An existing draft gets replaced, so the user must confirm first; with no drafts the
            // reedit starts straight away.
            if (PublishCraft.hasCrafts()) {
                // The dialog has to be built and shown on the main thread.
                withContext(Dispatchers.Main) {
                    HlgDialog(
                        context = activity,
                        // override warning title and sub title
                        title = activity.getString(2131827384),
                        subTitle = activity.getString(2131827383),
                        // R.string.hlg_menu_override
                        confirmButtonText = activity.getString(2131823047),
                        confirmTextColor = ContextCompat.getColor(
                            activity,
                            2131102124
                        ),
                        confirmBackgroundColor = ContextCompat.getColor(
                            activity,
                            2131099797
                        ),
                        backgroundColor = ContextCompat.getColor(
                            activity,
                            2131102130
                        ),
                        confirmListener = {
                            MainScope().launch {
                                // A fresh coroutine is needed because the listener is a plain
                                // callback; closing the dialog without confirming starts nothing.
                                startReeditInner(activity, feed)
                            }
                        }
                    ).show()
                }
            } else {
                startReeditInner(activity, feed)
            }
        }
    }

    /**
     * Any exception from either path, such as a failed image download or a !! on missing media
     * info, is caught here, shown as a toast and logged. itemMedia values other than 1 and 2 do
     * nothing.
     */
    suspend fun startReeditInner(
        activity: FragmentActivity,
        feed: Feed
    ) {
        withContext(Dispatchers.IO) {
            try {
                when (feed.itemMedia) {
                    // mixed image / text / link post
                    1 -> {
                        startReeditMix(activity, feed)
                    }

                    // video post
                    2 -> {
                        startReeditVideo(activity, feed)
                    }

                    else -> {}
                }
            } catch (e: Exception) {
                // Toast must be shown on the main thread, while this block runs on IO.
                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        activity,
                        // R.string.publish_edit_failed
                        activity.getString(2131827373),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                AppLogger.error("reedit failed " + e.toString())
            }
        }
    }

    /**
     * Exceptions are not caught here; they propagate to startReeditInner after the finally block
     * has dismissed the loading dialog.
     */
    suspend fun startReeditMix(activity: FragmentActivity, feed: Feed) {
        // Declared outside withContext so the finally block dismisses the same dialog; it stays
        // null if creating it failed.
        var loading: HlgLoadingDialog? = null
        withContext(Dispatchers.Main) {
            loading = HlgLoadingDialog(activity)
            loading?.show()
        }
        try {
        withContext(Dispatchers.IO) {
            // For media [image, text, image], slots 0 and 2 receive files and slot 1 stays null.
            // launchImageReedit reads files[index] by the same positions.
            val array = arrayOfNulls<File>(feed.mediaInfoList.size)
            val list = mutableListOf<Deferred<Unit>>()
            feed.mediaInfoList.forEachIndexed { index, itemMediaInfo ->
                val info = itemMediaInfo.imageInfo
                // Only items with imageInfo are downloaded; text and link items need no file.
                if (info != null) {
                    // Each async is a child of the withContext scope, so downloads run in parallel
                    // and one failure cancels the others.
                    val job = async {
                        val downloadFile = ImageDownloader.downloadFile(activity, info.url)
                            ?: throw java.lang.RuntimeException("download failed")
                        // copyTo is called without overwrite, so an existing file at this path
                        // makes it throw, and that error surfaces through awaitAll.
                        val tempFile = File(VideoFiles.getEditIndexFilePath(activity, index))
                        downloadFile.copyTo(tempFile)
                        array[index] = tempFile
                    }
                    list.add(job)
                }
            }
            // The first failed download is rethrown here, so no draft is created unless every
            // image arrived.
            list.awaitAll()
            // keeps one slot per media item so indexes match the feed's media list
            launchImageReedit(feed, array.toList())
            // Navigation comes only after launchImageReedit has inserted the draft.
            openPublishProxy()
        }
        } finally {
            // Runs whether the reedit succeeded or threw.
            withContext(Dispatchers.Main) {
                loading?.dismiss()
            }
        }
    }

    /**
     * Unlike the mixed path, nothing is downloaded and no loading dialog is shown; the video URL
     * goes into the draft unchanged.
     */
    suspend fun startReeditVideo(activity: Activity, feed: Feed) {
        withContext(Dispatchers.IO) {
            launchVideoReedit(activity, feed)
        }
    }

    /**
     * Runs callback only when the user presses confirm.
     */
    fun showOverrideExplain(activity: FragmentActivity, callback: () -> Unit) {
        HlgDialog(
            context = activity,
            // override explain title, sub title and confirm text
            title = activity.getString(2131827382),
            subTitle = activity.getString(2131827381),
            confirmButtonText = activity.getString(2131827380),
            confirmTextColor = ContextCompat.getColor(
                activity,
                2131099793
            ),
            confirmBackgroundColor = ContextCompat.getColor(
                activity,
                2131102124
            ),
            confirmListener = {
                callback()
            }
        ).show()
    }

    /**
     * Opens the proxy in reedit mode with no hashtag, location or draft id, tagged with the
     * current FeedAnalytics.enterSource.
     */
    fun openPublishProxy() {
        ARouter.getInstance().build("/app/publish/proxy")
            .withObject("model_hash_tag", null)
            .withBoolean("reedit", true)
            .withObject("model_location", null)
            .withBoolean("is_guide", false)
            .withString(
                "enter_source",
                FeedAnalytics.enterSource
            )
            .navigation()
    }

    /**
     * Deletes only the first stored draft, then ends the video editor's current edit session (the first commit's HardwareInitializer.release()); both launch
     * paths call this before inserting their own draft.
     */
    fun clearPendingDraft() {
        if (PublishCraft.hasCrafts()) {
            // Only index 0 is examined; a draft whose craftId is null stays in place.
            PublishCraft.getCrafts().get(0).craftId?.let {
                PublishCraft.delete(it)
            }
        }
        // Runs even when there was no draft to delete.
        EditorSdk2Utils.releaseCurrentEditSession()
    }

    /**
     * Builds one PublishVideoEditModel per media item of type 2, skips the other types, stores the
     * result as a mediaType 2 draft and opens the proxy with the new draft id.
     */
    fun launchVideoReedit(activity: Activity, feed: Feed) {
        clearPendingDraft()
        // Only the first hashtag is kept; a null or empty list gives no hashtag, while a null
        // first element throws.
        val hashTag = feed.hashTags?.let {
            if (it.isNotEmpty()) {
                val first = it.get(0)!!
                HashTag(first.hashtagId, first.hashtagName)
            } else {
                null
            }
        }
        val id = feed.itemId
        val location = feed.location
        val list = mutableListOf<PublishEditModel>()
        feed.mediaInfoList.forEach { itemMediaInfo ->
            // video media
            if (itemMediaInfo.mediaType == 2) {
                val videoModel = PublishVideoEditModel(
                    videoInfo = itemMediaInfo.videoInfo!!.run {
                        VideoInfo(height, width, url)
                    },
                    imageInfo = feed.staticCover?.let {
                        if (it.isNotEmpty()) {
                            ImageInfo(it[0].height, it[0].width, it[0].url, taskId = null)
                        } else {
                            null
                        }
                    }
                )
                val model = PublishEditModel(
                    mediaType = itemMediaInfo.mediaType,
                    videoModel = videoModel
                )
                list.add(model)
            }
        }
        val activityListModel = PublishActivityListModel(
            editModelList = list
        )
        // The returned id is passed on as CRAFT_ID below.
        val craftId = PublishCraft.insertCraft(
            craft = Craft(
                mediaType = 2,
                title = feed.title,
                hashTag = hashTag,
                location = location,
                publishActivityListModel = activityListModel,
                creationId = UUID.randomUUID().toString(),
                itemId = id
            )
        )
        // creation_id is a new random UUID, separate from the creationId stored in the draft.
        ARouter.getInstance().build("/app/publish/proxy")
            .withObject("video_cover_info", feed.staticCover?.firstOrNull())
            .withObject("model_hash_tag", hashTag)
            .withObject("model_location", location)
            .withLong("CRAFT_ID", craftId)
            .withString("creation_id", UUID.randomUUID().toString())
            .withBoolean("reedit", true)
            .withBoolean("is_guide", false)
            .navigation(activity)
    }

    /**
     * Maps type 1, 3 and 4 items to edit models in feed order and drops other types. It stores
     * them as a mediaType 1 draft without navigating. files must line up with feed.mediaInfoList.
     */
    fun launchImageReedit(feed: Feed, files: List<File?>) {
        clearPendingDraft()
        val id = feed.itemId
        val list = mutableListOf<PublishEditModel>()
        feed.mediaInfoList.forEachIndexed { index, itemMediaInfo ->
            when (itemMediaInfo.mediaType) {
                // image media
                1 -> {
                    // Both !! hold for items that startReeditMix downloaded; a type 1 item without
                    // imageInfo has no file and throws here.
                    val info = itemMediaInfo.imageInfo!!
                    val imageModel = PublishEditImageModel(
                        rawUri = Uri.fromFile(files[index]!!),
                        label = info.label,
                        imageFile = files[index],
                        rawHeight = info.height,
                        rawWidth = info.width,
                        tagList = info.tagList,
                        coverType = info.coverType
                    )
                    val model = PublishEditModel(
                        mediaType = itemMediaInfo.mediaType,
                        imageModel = imageModel
                    )
                    list.add(model)
                }

                // text media
                3 -> {
                    val info = itemMediaInfo.textInfo!!
                    val textModel = PublishEditInputTextModel(
                        text = info.text,
                        gravity = info.gravity
                    )
                    val model = PublishEditModel(
                        mediaType = itemMediaInfo.mediaType,
                        inputTextModel = textModel
                    )
                    list.add(model)
                }

                // link media
                4 -> {
                    val info = itemMediaInfo.linkInfo!!
                    val model = PublishEditLinkModel(
                        icon = info.icon,
                        desc = info.desc,
                        url = info.url
                    )
                    val editModel = PublishEditModel(
                        mediaType = itemMediaInfo.mediaType,
                        linkModel = model
                    )
                    list.add(editModel)
                }

                else -> {}
            }
        }
        val activityListModel = PublishActivityListModel(
            editModelList = list
        )

        // Same first-hashtag rule as the video path.
        val hashTag: HashTag? = feed.hashTags?.let {
            if (it.isNotEmpty()) HashTag(it[0]!!.hashtagId, it[0]!!.hashtagName) else null
        }
        // The returned draft id is not kept; openPublishProxy passes no draft id.
        PublishCraft.insertCraft(
            craft = Craft(
                mediaType = 1,
                title = feed.title,
                hashTag = hashTag,
                location = feed.location,
                publishActivityListModel = activityListModel,
                creationId = UUID.randomUUID().toString(),
                itemId = id
            )
        )
    }
}
