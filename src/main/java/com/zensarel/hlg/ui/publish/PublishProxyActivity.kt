/*
 * Decides where a publish request goes. After a storage check, it blocks a second publish while
 * one is running, requires login, then looks at saved drafts on an IO thread. With no usable draft
 * it opens the album with a fresh creation id. A draft with mediaType 1 reopens the publish
 * screen; any other draft reopens the video screen only if its video file still exists, otherwise
 * the draft is deleted and the album opens. Each exit path dismisses the loading dialog, finishes
 * this activity, logs a release event and navigates on the main thread, passing the injected hash
 * tag along.
 */
package com.zensarel.hlg.ui.publish

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.WorkerThread
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.common.ImagePipeline2 as ImagePipeline
import app.common.GlobalStore as KvStore
import app.publish.state.AppState as PublishingState
import app.redux.AppStoreHolder as AppStore
import app.stats.AnalyticsTracker
import publish.draft.Craft
import com.zensarel.hlg.model.publish.PublishStateType as CraftState
import app.craft.storage.PublishCraft as PublishCraftRepository
import com.gyf.immersionbar.ImmersionBar as SystemBarHelper
import com.zensarel.hlg.R
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.model.hashtag.HashTag
import com.zensarel.hlg.model.publish.edit.PublishEditModel
import com.zensarel.hlg.ui.components.dialog.HlgLoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.UUID

@Route(path = "/app/publish/proxy")
class PublishProxyActivity : FragmentActivity() {

    /**
     * no:1、检查是否有未发布的视频，没有则直接进入发布相册界面(每次发布的时候都应该生成一个新的creationId传入相册和视频编辑/发布界面)
     * no:2、如果存在未发布的视频且当前是编辑投稿，那么就直接跳转到编辑投稿界面
     * no:3、如果存在未发布的视频，且是编辑视频，那么就尝试校验source是否存在，如果缺失source，则删除Craft，进入发布相册界面
     */
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before anything reads hashTag or enterSource, because it fills them from
        // the intent extras through the generated injector.
        ARouter.getInstance().inject(this)
        // If reading the free space throws SecurityException, the check is skipped and the flow
        // goes on.
        try {
            // Free bytes are divided by 8 and then by 1024 twice. For example, 167772160 free
            // bytes gives 167772160 / 8 / 1024 / 1024 = 20, which passes; anything lower shows the
            // toast and finishes the activity.
            val freeSpacePercent = ImagePipeline.getImageStoreDir(this).freeSpace / 8 / 1024 / 1024
            if (freeSpacePercent < 20) {
                val text = getString(R.string.rom_not_enough)
                Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
                finish()
                return
            }
        } catch (e: SecurityException) {
        }
        AnalyticsTracker.trackEvent("APP_GENERAL")
        SystemBarHelper.with(this).apply {
            transparentStatusBar()
            init()
        }

        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                val state = AppStore.store.state
                // A publish already in the START state blocks a new one: the user is told and the
                // activity closes.
                if (state.publishState?.currentState == CraftState.START) {
                    val text = getString(R.string.publish_toast)
                    Toast.makeText(this@PublishProxyActivity, text, Toast.LENGTH_SHORT).show()
                    finish()
                    return@withContext
                }
                // When requireLogin returns false the flow ends here.
                if (UserManager.requireLogin().not()) {
                    finish()
                    return@withContext
                }

                // The dialog is shown on the main thread before the draft lookup moves to IO;
                // every later branch dismisses it.
                loadingDialog.show()
                withContext(Dispatchers.IO) {
                    // Only the first stored draft is considered. A missing craftId, or no draft
                    // found for it, falls back to the album.
                    if (PublishCraftRepository.hasCrafts()) {
                        val craft = PublishCraftRepository.getCrafts()[0]
                        val craftId = craft.craftId ?: return@withContext navigateToAlbum()
                        val pair = PublishCraftRepository.getCraftById(craftId) ?: return@withContext navigateToAlbum()
                        if (pair.mediaType == 1) {
                            navigateToPublish(pair)
                        } else {
                            routeDraft(pair)
                        }
                    } else {
                        navigateToAlbum()
                    }
                }
            }
        }
    }

    suspend fun navigateToPublish(craft: Craft) {
        withContext(Dispatchers.Main) {
            loadingDialog.dismiss()
            finish()
            craft.creationId?.apply {
                sendReleaseEvent(true, this)
            }

            ARouter.getInstance()
                .build("/app/publish")
                .withObject("model_list", null)
                .withObject("model_hash_tag", hashTag)
                .withLong("CRAFT_ID", craft.craftId!!)
                .withInt("START_INDEX", -1)
                .withString("creation_id", craft.creationId)
                .withBoolean("is_draft", true)
                .navigation()

        }
    }

    @WorkerThread
    suspend fun routeDraft(craft: Craft) {

        // This expects at least one edit model. The first model's video path decides the route,
        // and a null model or path sends the user to the album.
        val publishActivityListModel = craft.publishActivityListModel.editModelList
        val videoModel = publishActivityListModel[0].videoModel
        val videoPath = videoModel?.path ?: return navigateToAlbum()
        if (videoPath != null) {
            // An existing file reopens the video screen with this draft's id. A missing file leads
            // to the else branch, which deletes the draft so it is not picked up again as the
            // first draft.
            if (File(videoPath).exists()) {
                withContext(Dispatchers.Main) {
                    loadingDialog.dismiss()
                    finish()
                    craft.creationId?.apply {
                        sendReleaseEvent(true, this)
                    }
                    ARouter.getInstance()
                        .build("/app/publish/video")
                        .withObject("video_model", null)
                        .withObject("model_hash_tag", hashTag)
                        .withLong("CRAFT_ID", craft.craftId!!)
                        .withString("creation_id", craft.creationId)
                        .withBoolean("is_draft", true)
                        .navigation()
                }

            } else {
                // The draft is deleted on the IO thread before switching to Main, so the album
                // opens with CRAFT_ID -1 and a new creation id, the same as in navigateToAlbum.
                PublishCraftRepository.deleteSuspend(craft.craftId!!)
                withContext(Dispatchers.Main) {
                    val text = applicationContext.getString(R.string.publish_video_no_path_toast)
                    Toast.makeText(this@PublishProxyActivity, text, Toast.LENGTH_SHORT).show()
                    loadingDialog.dismiss()
                    finish()
                    val creationId = UUID.randomUUID().toString()
                    sendReleaseEvent(false, creationId)
                    ARouter.getInstance()
                        .build("/app/album")
                        .withInt("PIC_MAX_NUM", 23)
                        .withInt("START_INDEX", 0)
                        .withObject("model_hash_tag", hashTag)
                        .withBoolean("is_draft", false)
                        .withBoolean("SELECT_VIDEO", true)
                        .withLong("CRAFT_ID", -1)
                        .withString("creation_id", creationId)
                        .navigation()
                }
            }
        }
    }

    suspend fun navigateToAlbum() {
        withContext(Dispatchers.Main) {
            loadingDialog.dismiss()
            finish()
            // Each fresh start gets a random UUID as its creation id, and the same value goes to
            // both the analytics event and the album.
            val creationId = UUID.randomUUID().toString()
            sendReleaseEvent(false, creationId)
            ARouter.getInstance()
                .build("/app/album")
                .withInt("PIC_MAX_NUM", 23)
                .withInt("START_INDEX", 0)
                .withObject("model_hash_tag", hashTag)
                .withBoolean("SELECT_VIDEO", true)
                .withLong("CRAFT_ID", -1)
                .withBoolean("is_draft", false)
                .withString("creation_id", creationId)
                .navigation()
        }

    }

    /**
     * The dialog is created on first use, which is the show call on the main thread in onCreate.
     */
    private val loadingDialog: HlgLoadingDialog by lazy {
        HlgLoadingDialog(this, getString(R.string.publish_process), false)
    }

    /**
     * The injector fills this from a serialized extra; it may stay null, and it is forwarded
     * unchanged as model_hash_tag to every destination.
     */
    @JvmField
    @Autowired(name = "model_hash_tag")
    var hashTag: HashTag? = null


    @JvmField
    @Autowired(name = "enter_source")
    var enterSource: String? = null


    private fun sendReleaseEvent(isDraft: Boolean, creationId: String) {
        // The value read before clearing is what gets reported. The first call with no stored flag
        // reports true, and every later call reports false for as long as the store keeps the
        // value.
        var isFirstRelease = KvStore.getStore().getBoolean("is_first_release", true)
        if (isFirstRelease) {
            KvStore.getStore().putBoolean("is_first_release", false)
        }
        AnalyticsTracker.trackCustom("RELEASE_ICON", Bundle().apply {
            putString("enter_source", enterSource)
            putString("creation_id", creationId)
            putBoolean("is_first_release", isFirstRelease)
            putBoolean("is_draft", isDraft)
        })
    }

    companion object
}
