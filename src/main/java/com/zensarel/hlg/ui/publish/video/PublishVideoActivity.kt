/*
 * Shows a chosen video in a looping preview, lets the user type a title and pick a hashtag, and
 * then hands the draft to PublishService. onCreate takes one of two entry paths. If the injected
 * edit model carries a raw URI, that URI is resolved to a file path. Otherwise, when a draft id
 * was passed, the stored draft is loaded. Both paths meet in handleVideoPath, which builds the
 * preview view, the player, the listeners and the draft observers in a fixed order. The fields
 * craft, previewPlayer, previewView, keyboardVisible and sessionId are shared between these steps
 * and the lifecycle callbacks. Title and hashtag live in the view model, and every change to them
 * is written back to the draft repository.
 */
package com.zensarel.hlg.ui.publish.video

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.kwai.video.clipkit.ClipKitUtils
import com.kwai.video.clipkit.ClipPreviewPlayer
import com.kwai.video.clipkit.hardware.HardwareConfigManager
import com.kwai.video.clipkit.log.ClipEditExtraInfo
import com.kwai.video.clipkit.post.ClipPostManager
import com.kwai.video.editorsdk2.EditorSdk2Utils
import com.kwai.video.editorsdk2.PreviewEventListener
import com.kwai.video.editorsdk2.PreviewPlayer
import com.kwai.video.editorsdk2.PreviewTextureView
import com.kwai.video.editorsdk2.model.nano.EditorSdk2
import com.zensarel.hlg.R
import com.zensarel.hlg.model.hashtag.HashTag
import com.zensarel.hlg.model.publish.data.PublishActivityListModel
import com.zensarel.hlg.model.publish.edit.PublishEditModel
import com.zensarel.hlg.ui.components.dialog.HlgLoadingDialog
import com.zensarel.hlg.ui.components.publish.PublishExitDialog
import com.zensarel.hlg.ui.publish.PublishService
import com.zensarel.hlg.ui.publish.hashtag.button.HashTagButton

import publish.draft.Craft
import app.craft.storage.PublishCraft as PublishCraftRepository
import app.publish.video.PublishVideoViewModel as HashTagInfoViewModel
import app.common.DisplayUtils as KeyboardHelper
import app.util.KeyboardVisibilityWatcher as KeyboardVisibilityHelper
import app.common.DisplayUtils as DisplayUtils2
import app.common.ImagePipeline2 as ImagePipeline
import app.common.VideoFiles as PublishMediaUtils
import app.stats.AnalyticsTracker

import com.gyf.immersionbar.ImmersionBar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.jetbrains.anko.intentFor
import timber.log.Timber

@Route(path = "/app/publish/video")
class PublishVideoActivity : FragmentActivity() {

    /**
     * Holds the title (textData) and hashtag (hashTagData). The title input, the hashtag button
     * and the draft observers all read and write through these two values.
     */
    val viewModel: HashTagInfoViewModel by viewModels()
    private val loadingDialog by lazy {
        HlgLoadingDialog(this, getString(R.string.publish_process), false)
    }
    /**
     * Filled from the "model_hash_tag" extra, or from a loaded draft. bindHashTagButton copies it
     * into hashTagData once.
     */
    @JvmField
    @Autowired(name = "model_hash_tag")
    var hashTag: HashTag? = null

    /**
     * The videoModel path of this model is what the player opens. A non-null rawUri selects the
     * fresh-video path in onCreate.
     */
    @JvmField
    @Autowired(name = "video_model")
    var publishVideoEditModel: PublishEditModel? = null

    /**
     * The persisted draft. It stays null until loadCraft finds one or observeCraft inserts one, so
     * every save or delete on it is skipped while it is null.
     */
    private var craft: Craft? = null
    private var previewPlayer: ClipPreviewPlayer? = null
    private var previewView: PreviewTextureView? = null
    /**
     * Set true while the soft keyboard is up. The preview touch listener and the top-bar switch
     * depend on it.
     */
    private var keyboardVisible = false
    private var keyboardHelper: KeyboardVisibilityHelper?=null
    /**
     * CRAFT_DEFAULT_VALUE (-1) means no stored draft was passed. In that case observeCraft creates
     * a new one.
     */
    @JvmField
    @Autowired(name = CRAFT_ID)
    var craftId: Long = -1

    @JvmField
    @Autowired(name = "creation_id")
    var creationId: String = ""

    /**
     * Created in initPlayer. It stays null if publishVideo runs before the player exists.
     */
    private var sessionId: String? = null

    @JvmField
    @Autowired(name = "is_draft")
    var isDraft = false

    /**
     * inject must run before any injected field is read. Because the status bar is made
     * transparent, the top bar is pushed down by the status-bar height so it is not drawn under
     * it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_publish_video)
        ImmersionBar.with(this).run {
            statusBarDarkFont(true)
            statusBarColor(R.color.transparent)
            navigationBarColor(R.color.transparent)
            init()
        }
        val topLayout= findViewById<ConstraintLayout>(R.id.topLayout)
        // The cast requires topLayout's parent to be a FrameLayout.
        val layoutParams= topLayout.layoutParams as FrameLayout.LayoutParams
        layoutParams.topMargin=DisplayUtils2.getStatusBarHeight(this)
        topLayout.layoutParams=layoutParams
        // A raw URI wins over a draft id, so the draft is not loaded when both are present.
        publishVideoEditModel?.videoModel?.rawUri?.let {
            handleVideoUri(it)
        } ?: kotlin.run {
            loadCraftIfNeeded()
        }
    }

    /**
     * The view is detached from the player before the player is released. The editor session is
     * then ended, and the keyboard helper is detached.
     */
    override fun onDestroy() {
        super.onDestroy()
        previewView?.onPause()
        previewView?.setPreviewPlayer(null)

        previewPlayer?.release()
        previewView?.onPause()
        EditorSdk2Utils.releaseCurrentEditSession()
        keyboardHelper?.detach()
    }
    /**
     * Detaching here pairs with the reattach in onResume.
     */
    override fun onPause() {
        super.onPause()
        previewView?.onPause()
        previewView?.setPreviewPlayer(null)
    }

    /**
     * Logs a page view on every resume. The player is reattached only if the view has none, which
     * is the state onPause leaves it in. The top bar is then reset to its keyboard-hidden state.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackPage("VIDEO_RELEASE", Bundle().apply {
            putString("creation_id", creationId)
            putInt("file_num", 1)
        })
        previewView?.onResume()
        if (previewView?.player == null) {
            previewView?.setPreviewPlayer(previewPlayer)
        }
        KeyboardHelper.showKeyboard(findViewById<AppCompatEditText>(R.id.inputVideoTitle), this)
        showTopLayout()
    }

    /**
     * Back never finishes directly; it always asks through the exit dialog.
     */
    override fun onBackPressed() {
        showExitDialog()
    }

    /**
     * Offers three outcomes, each logged under BACK_BUTTON. Saving updates the draft and finishes.
     * Continuing does nothing. Not saving deletes the draft by id and finishes. When craft is
     * null, save and not-save only finish.
     */
    private fun showExitDialog() {
        PublishExitDialog(this,
            confirmAction = {
                AnalyticsTracker.trackCustom(
                    "BACK_BUTTON", Bundle().apply { putString("back_result", "save_draft") }
                )
                craft?.let { PublishCraftRepository.update(it) }
                finish()
            },
            cancelAction = {
                AnalyticsTracker.trackCustom(
                    "BACK_BUTTON", Bundle().apply { putString("back_result", "continue_edit") }
                )
            },
            notSaveAction = {
                AnalyticsTracker.trackCustom(
                    "BACK_BUTTON", Bundle().apply { putString("back_result", "not_save") }
                )
                craft?.craftId?.let { PublishCraftRepository.delete(it) }
                finish()
            }).show()
    }

    /**
     * Reads the draft on the IO dispatcher. For each edit model with mediaType 2, it switches to
     * Main and sets the model, title and hashtag before handleVideoPath. That ordering lets
     * setupTitleInput and bindHashTagButton pick those values up. A missing draft closes the page.
     */
    private fun loadCraft() {
        loadingDialog.show()
        lifecycleScope.launch(Dispatchers.IO) {
            PublishCraftRepository.getCraftById(craftId)?.let {
                craft = it
                it.publishActivityListModel.editModelList.forEach { model ->
                    if (model.mediaType == 2) {
                        withContext(Dispatchers.Main) {
                            publishVideoEditModel = model
                            it.title?.let { it1 -> viewModel.textData.value = it1 }
                            it.hashTag?.let { hash -> hashTag = hash }
                            model.videoModel?.path?.let { path ->
                                handleVideoPath(path)
                            }
                        }
                    }
                }

                loadingDialog.dismiss()
            } ?: kotlin.run {
                withContext(Dispatchers.Main) {
                    loadingDialog.dismiss()
                    finish()
                }
            }
        }
    }

    /**
     * With no URI and the id still -1, nothing past the layout is initialised.
     */
    private fun loadCraftIfNeeded() {
        if (craftId != CRAFT_DEFAULT_VALUE) {
            loadCraft()
        }
    }

    /**
     * For a new page, a draft is inserted on IO with an empty title and the current hashtag. The
     * returned id is then stored on the draft itself, while the activity's craftId stays -1. After
     * that, each title or hashtag change copies the draft and saves it.
     */
    private fun observeCraft() {
        if(craftId==CRAFT_DEFAULT_VALUE){
            lifecycleScope.launch(Dispatchers.IO){
                if (!isFinishing){
                    val craftModel= PublishActivityListModel(
                        editModelList = mutableListOf(publishVideoEditModel!!)
                    )
                    craft = Craft(
                        mediaType = 2,
                        title = "",
                        hashTag = viewModel.hashTagData.value,
                        location = null,
                        publishActivityListModel = craftModel,
                        creationId = creationId
                    ).apply {
                        craftId = PublishCraftRepository.insertCraft(this)
                    }
                }
            }

        }
        viewModel.textData.observe(this, {
            // The equality check drops emissions that already match the draft, such as the first
            // value LiveData delivers. Emissions that arrive while craft is still null change
            // nothing.
            if (it == craft?.title) return@observe
            craft = craft?.copy(title = it)
            craft?.let { craft -> PublishCraftRepository.update(craft) }
        })

        viewModel.hashTagData.observe(this, {
            if (it == craft?.hashTag) return@observe
            craft = craft?.copy(hashTag = it)
            craft?.let { craft -> PublishCraftRepository.update(craft) }
        })
    }

    /**
     * Restores the keyboard-hidden layout: the confirm text is hidden, the top bar is shown, and
     * the flag is cleared.
     */
    private fun showTopLayout() {
        findViewById<AppCompatTextView>(R.id.videoTextConfirm).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.topLayout).visibility = View.VISIBLE
        keyboardVisible = false
    }

    /**
     * Marks the session as waiting, then starts PublishService with the draft id, session id and
     * flags. It then opens the main page on the feed tab and closes this one. If craft is null, a
     * null craftId is sent.
     */
    private fun publishVideo() {
        ClipPostManager.getInstance().userWaitStart(sessionId)
        startService(
            intentFor<PublishService>(
                "craftId" to craft?.craftId,
                "session_id" to sessionId,
                "first_publish" to true,
                "is_draft" to isDraft
            )
        )
        ARouter
            .getInstance()
            .build("/app/main")
            .withString("sub_page", "feed")
            .navigation()
        finish()
    }

    private fun bindClickListeners() {
        findViewById<AppCompatImageView>(R.id.publishVideoBack).setOnClickListener {
            // Routes through onBackPressed, so the icon shows the same exit dialog.
            onBackPressed()
        }
        findViewById<AppCompatTextView>(R.id.publishVideoButton).setOnClickListener {
            publishVideo()
        }

    }

    /**
     * hashTagData is the single source here. It is seeded from hashTag, pushed into the button by
     * the observer, and updated by the button's changeCallBack. Each update also reaches the draft
     * observer in observeCraft.
     */
    private fun bindHashTagButton() {
        viewModel.hashTagData.value = hashTag
        viewModel.hashTagData.observe(this, Observer {
            findViewById<HashTagButton>(R.id.hashTagButton).hashTag = it
        })
        findViewById<HashTagButton>(R.id.hashTagButton).changeCallBack = {
            viewModel.hashTagData.value = it
        }
        findViewById<HashTagButton>(R.id.hashTagButton).creationId =
            creationId
        findViewById<HashTagButton>(R.id.hashTagButton).workType = 2
    }

    /**
     * All setup runs inside the permission callback. The preview view must exist before initPlayer
     * attaches to it and before initKeyboardHelper sets its touch listener. observeCraft runs
     * last, so a new draft is created only after the player accepted the file.
     */
    private fun handleVideoPath(path: String) {
        Timber.tag("PublishVideoActivity").d("uri path $path")
        ImagePipeline.requestStoragePermission(
            supportFragmentManager, this
        ) {
            publishVideoEditModel!!.videoModel!!.path = path
            initPreviewView()
            initPlayer()
            bindClickListeners()
            setupTitleInput()
            bindHashTagButton()
            initKeyboardHelper()
            observeCraft()
        }
    }

    /**
     * The URI is turned into a file path first. If no path is found, no further setup happens.
     */
    private fun handleVideoUri(uri: Uri) {
        Timber.tag("PublishVideoActivity").d("uri path $uri")
        ImagePipeline.requestStoragePermission(
            supportFragmentManager, this
        ) {
            PublishMediaUtils.getFilePathFromUri(this, uri)?.let {
                handleVideoPath(it)
            }
        }
    }

    /**
     * When the keyboard shows, the top bar is swapped for the confirm text. When it hides,
     * showTopLayout restores the bar.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initKeyboardHelper(){
        keyboardHelper = KeyboardVisibilityHelper(findViewById<AppCompatEditText>(R.id.inputVideoTitle))
        keyboardHelper?.addListener(object :KeyboardVisibilityHelper.KeyboardListener{
            override fun onKeyboardShown(height: Int) {
                findViewById<AppCompatTextView>(R.id.videoTextConfirm).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.topLayout).visibility = View.GONE
                keyboardVisible = true
            }

            override fun onKeyboardHidden() {
                showTopLayout()
            }
        })

        // Tapping the preview while the keyboard is up calls showKeyboard on the title field. The
        // listener returns false, so the touch still reaches other handlers.
        previewView?.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN && keyboardVisible) {
                KeyboardHelper.showKeyboard(findViewById<AppCompatEditText>(R.id.inputVideoTitle), this)
            }
            // 返回false让其他点击事件也能正常工作
            false
        }
    }


    /**
     * Builds the editor project from the video file. If no project results, a toast is shown, any
     * loaded draft is deleted and the page closes. On the fresh-video path craft is still null at
     * this point, so nothing is deleted there. The project is then cropped to the screen aspect
     * and playback starts.
     */
    private fun initPlayer() {
        previewPlayer = ClipPreviewPlayer(applicationContext)
        previewPlayer?.apply {
            try {
                mProject = EditorSdk2Utils.createProjectWithFile(publishVideoEditModel!!.videoModel!!.path)

            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (mProject == null) {
                val toast = Toast.makeText(this@PublishVideoActivity, getString(R.string.video_not_support), Toast.LENGTH_SHORT)
                toast.show()
                craft?.craftId?.let {craftId-> PublishCraftRepository.delete(craftId)  }
                finish()
                return  // 必须直接 return，避免后面的逻辑报错
            }

            // A new session id is tagged with the page name. The same id is later given to
            // ClipPostManager and PublishService.
            val clipEditExtraInfo = ClipEditExtraInfo()
            clipEditExtraInfo.page = "VIDEO_RELEASE"
            sessionId = ClipKitUtils.createSessionId()
            setSessionId(sessionId, clipEditExtraInfo)

            // Only the first track asset is measured and cropped.
            var w = EditorSdk2Utils.getTrackAssetWidth(mProject.trackAssets[0])
            var h = EditorSdk2Utils.getTrackAssetHeight(mProject.trackAssets[0])
            // 指定crop
            val cropOptions = EditorSdk2.CropOptions()
            // 裁剪参数请根据素材和业务需要调整
            val outputW = DisplayUtils2.getScreenWidth(this@PublishVideoActivity)
            val outputH = DisplayUtils2.getScreenHeight(this@PublishVideoActivity)
            // Cropping applies only to portrait sources, and keeps the screen aspect ratio. For
            // example, a 1080x1920 video on a 1080x2340 screen has 0.5625 > 0.4615, so the sides
            // are cut. The height stays 1920 and the width becomes 1920*1080/2340 = 886 after
            // integer division.
            if (w < h) { //素材是竖屏的
                if (w * 1.0 / h > outputW * 1.0 / outputH) { // 左右裁剪
                    cropOptions.height = h
                    cropOptions.width = h * outputW / outputH
                } else { // 上下裁剪
                    cropOptions.width = w
                    cropOptions.height = w * outputH / outputW
                }
            }
            // Landscape sources also receive this CropOptions, but with no width or height set.
            mProject.trackAssets[0].cropOptions = cropOptions
            // 设置模板输出比例
            mProject.projectOutputWidth = outputW
            mProject.projectOutputHeight = outputH

            // Decoder types are set only when the hardware manager supplies a config.
            val androidDecodeConfig = HardwareConfigManager.getInstance().androidDecodeConfig
            if (androidDecodeConfig != null) {
                androidDecodeConfig.tvdType = "mcs"
                androidDecodeConfig.cvdType = "mcbb"
                EditorSdk2Utils.setAndroidDecoderConfig(androidDecodeConfig)
            }
            // 设置边框颜色
            val color1 = EditorSdk2.Color()
            color1.red = 0.0f // 黑色
            color1.green = 0.0f
            color1.blue = 0.0f
            mProject.marginColor = color1

            // 设置填充颜色
            val color = EditorSdk2.Color()
            color.red = 0.0f // 黑色
            color.green = 0.0f
            color.blue = 0.0f
            mProject.paddingColor = color

            androidx.core.content.ContextCompat.getColor(this@PublishVideoActivity, R.color.color_play_bg)

            // 设置预览引擎的回调
            setPreviewEventListener(object : PreviewEventListener {
                override fun onPlay(previewPlayer: PreviewPlayer) {}
                override fun onPause(previewPlayer: PreviewPlayer) {}
                override fun onLoadedData(previewPlayer: PreviewPlayer) {}
                override fun onPlaying(previewPlayer: PreviewPlayer) {}
                override fun onSeeking(previewPlayer: PreviewPlayer) {}
                override fun onSeeked(previewPlayer: PreviewPlayer) {}
                override fun onError(previewPlayer: PreviewPlayer) {}
                override fun onWaiting(previewPlayer: PreviewPlayer) {}
                override fun onTimeUpdate(previewPlayer: PreviewPlayer, time: Double) {}
                override fun onEnd(previewPlayer: PreviewPlayer) {}
                override fun onSlideShowReady(previewPlayer: PreviewPlayer) {}

                override fun onFrameRender(
                    previewPlayer: PreviewPlayer, time: Double, frames: LongArray,
                ) {
                }

            })

            // A failure here is rethrown as a RuntimeException out of the permission callback.
            try {
                updateProject()
            } catch (e: Exception) {
                e.printStackTrace()
                throw RuntimeException(e)
            }
            // Playback loops. After the player is attached to the view, play starts unless the
            // player already reports playing, in which case it is paused.
            setLoop(true) // 循环播放
            previewView?.setPreviewPlayer(this)
            if (isPlaying) {
                pause()
            } else {
                play()
            }
        }
    }

    /**
     * The texture view fills its container (-1, -1 is MATCH_PARENT) and is built with the
     * application context.
     */
    private fun initPreviewView() {

        previewView = PreviewTextureView(applicationContext).also {
            findViewById<FrameLayout>(R.id.playerViewLayout).apply {
                addView(it, ViewGroup.LayoutParams(-1, -1))
            }
        }
    }

    /**
     * The stored title is written into the field before the watcher is added, so prefilling causes
     * no write-back. Newlines are stripped only in the saved value. For example, typing "a\nb"
     * stores "ab", while the field may still show the break.
     */
    private fun setupTitleInput() {
        findViewById<AppCompatTextView>(R.id.videoTextConfirm).setOnClickListener {
            KeyboardHelper.showKeyboard(findViewById<AppCompatEditText>(R.id.inputVideoTitle), this)
        }
        findViewById<EditText>(R.id.inputVideoTitle).setText(
            viewModel.textData.value ?: "", TextView.BufferType.EDITABLE
        )
        findViewById<AppCompatEditText>(R.id.inputVideoTitle).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                s?.run {
                    viewModel.textData.value = toString().replace("\n", "")
                }
            }
        })
        // Enter is consumed for every key action, so the hardware key adds no line break.
        findViewById<AppCompatEditText>(R.id.inputVideoTitle).setOnKeyListener { _, keyCode, _ ->
            when (keyCode) {
                KeyEvent.KEYCODE_ENTER -> true
                else -> false
            }
        }
        // A click and a gain of focus both log TITLE_EDIT with the creation id.
        findViewById<AppCompatEditText>(R.id.inputVideoTitle).setOnClickListener {
            AnalyticsTracker.trackCustom("TITLE_EDIT", Bundle().apply {
                putString("creation_id", creationId)
            })
        }
        findViewById<AppCompatEditText>(R.id.inputVideoTitle).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) AnalyticsTracker.trackCustom(
                "TITLE_EDIT",
                Bundle().apply { putString("creation_id", creationId) }
            )
        }
    }

    /**
     * CRAFT_ID is the extra key for the draft id, and -1 marks that no draft was passed. The
     * static helpers read or change private state, or run private steps, on a given activity.
     */
    companion object {
        const val CRAFT_ID = "CRAFT_ID"
        const val CRAFT_DEFAULT_VALUE = -1L

        /** The page's draft, for the observers and listeners that keep it in step with the page. */
        @JvmStatic
        fun getPublishCraft(activity: PublishVideoActivity): Craft? = activity.craft

        @JvmStatic
        fun setPublishCraft(activity: PublishVideoActivity, craft: Craft?) {
            activity.craft = craft
        }

        @JvmStatic
        fun craftOf(activity: PublishVideoActivity): Craft? = activity.craft

        /**
         * An empty string stands in for a session that has not been created yet.
         */
        @JvmStatic
        fun sessionIdOf(activity: PublishVideoActivity): String = activity.sessionId.orEmpty()

        /**
         * Changes only the flag; the layout is not touched.
         */
        @JvmStatic
        fun setKeyboardShown(activity: PublishVideoActivity, shown: Boolean) {
            activity.keyboardVisible = shown
        }

        @JvmStatic
        fun onKeyboardHidden(activity: PublishVideoActivity) {
            // Runs the same reset as the keyboard-hidden callback.
            activity.showTopLayout()
        }

        /**
         * Runs the full publish path: service start, navigation and finish.
         */
        @JvmStatic
        fun onPublishStep(activity: PublishVideoActivity) {
            activity.publishVideo()
        }
    }
}
