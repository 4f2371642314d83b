/*
 * Shows a full-screen dialog that previews a screenshot from a Uri and lets the user share it to
 * one of four channels. onCreate sets the layout and window, builds the Epoxy list of channels and
 * starts a background bitmap load. onStop cancels that load, and onStart starts it again if it was
 * cut short. Tapping a channel dismisses the dialog and asks for storage permissions through a
 * PermissionCallback that wraps a ShareItemHandler. The companion functions give such handlers the
 * private activity and uri and forward the two public methods, shareScreenshot and
 * reportAlbumAuthorize.
 */
package com.zensarel.hlg.ui.components.share

import android.Manifest
import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.resources.ids.ViewIds
import app.common.ImagePipeline2
import app.feed.analytics.FeedAnalytics
import app.analytics.EventReporter
import app.permission.PermissionHelper
import app.share.DismissClickListener
import app.share.PermissionCallback
import app.share.ShareHelper2
import app.share.ShareModel as ShareItem
import app.share.ShareLoadingCallback
import app.share.ShareScreenshotModel
import app.system.statusbar.StatusBarHelper
import com.airbnb.epoxy.EpoxyRecyclerView
import com.kwai.middleware.sharekit.model.ShareImage
import com.kwai.middleware.sharekit.model.ShareMessage
import com.kwai.middleware.sharekit.model.ShareRequest
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.ui.components.dialog.HlgLoadingDialog
import com.velbeno.utility.R
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShareScreenshotDialog(
    private val activity: FragmentActivity,
    private val uri: Uri,
    private val feed: Feed,
) : Dialog(activity, R.style.AppFullScreenDialog) {
    /**
     * Handle of the bitmap-loading coroutine, so that onStop can cancel it and onStart can see
     * whether it was cancelled; null until initOtherMenu first runs.
     */
    private var loadJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before setupWindow and the two init methods, because they look up
        // views in it with findViewById.
        setContentView(R.layout.dialog_share_screen_shot)
        setupWindow()
        initShareList()
        initOtherMenu()
    }

    override fun onStart() {
        super.onStart()
        // On the first start the job from onCreate is still running or has finished normally, so
        // nothing reloads. Only a load cancelled by onStop restarts here, which also sets the
        // cancel listener again.
        if (loadJob?.isCancelled == true) {
            initOtherMenu()
        }
        // 页面曝光埋点
        EventReporter.reportPageEvent(
            "SCREEN_CAPTURE",
            "2426571",
            FeedAnalytics.buildFeedBundle(feed),
        )
    }

    override fun onStop() {
        // Stops a pending load so it does not set the bitmap on a dialog that is no longer shown.
        loadJob?.cancel()
        super.onStop()
    }

    private fun setupWindow() {
        setCanceledOnTouchOutside(false)
        val window = this.window
        if (window != null) {
            // -1 is MATCH_PARENT for both width and height, so the transparent window covers the
            // whole screen.
            window.setLayout(-1, -1)
            window.setBackgroundDrawableResource(android.R.color.transparent)
            window.setStatusBarColor(ContextCompat.getColor(window.context, android.R.color.transparent))
        }

        val statusBarHelper = StatusBarHelper.with(activity, this)
        statusBarHelper.setupBars()
        statusBarHelper.init()
    }

    private fun initShareList() {
        // The order of the adds sets the on-screen order and the index passed to setValues:
        // comment 0, wechat 1, qq 2, weibo 3.
        val shareList = mutableListOf<ShareItem>()

        val friendName = context.getString(R.string.share_wechat_friend)
        val friendIcon = context.getDrawable(R.drawable.ic_friend)
        shareList.add(ShareItem("comment", friendName, friendIcon))

        val weChatName = context.getString(R.string.share_wechat)
        val weChatIcon = context.getDrawable(R.drawable.ic_wechat)
        shareList.add(ShareItem("wechat", weChatName, weChatIcon))

        val qqName = context.getString(R.string.share_qq)
        val qqIcon = context.getDrawable(R.drawable.ic_qq)
        shareList.add(ShareItem("qq", qqName, qqIcon))

        val weiboName = context.getString(R.string.share_wei_bo)
        val weiboIcon = context.getDrawable(R.drawable.ic_wei_bo)
        shareList.add(ShareItem("weibo", weiboName, weiboIcon))

        val recyclerView = this.findViewById<EpoxyRecyclerView>(ViewIds.shareRecyclerView)
        recyclerView.withModels {
            shareList.forEachIndexed { index: Int, shareItem: ShareItem ->
                val model =
                    ShareScreenshotModel().apply {
                        setValues(index)
                        setIcon(shareItem.icon)
                        description(shareItem.iconDes)
                        onClick {
                            // The loading dialog is created before dismiss() and handed to
                            // PermissionCallback together with a handler for this item. Dismissing
                            // first runs onStop, which cancels any load still pending.
                            val loadingDialog = HlgLoadingDialog(activity)
                            dismiss()
                            PermissionHelper.requestPermissionsIfNeeded(
                                activity,
                                activity.supportFragmentManager,
                                arrayOf(
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                ),
                                PermissionCallback(ShareItemHandler(this@ShareScreenshotDialog, shareItem), loadingDialog),
                            )
                        }
                    }
                add(model)
            }
        }
    }

    private fun initOtherMenu() {
        // The scope is not tied to the dialog's lifecycle, so this Job is the only way to stop the
        // load. The bitmap is decoded on IO and set on Main, because views may only be touched on
        // the main thread.
        loadJob = CoroutineScope(Dispatchers.IO).launch {
            val data =
                withContext(Dispatchers.IO) {
                    ImagePipeline2
                        .create2()
                        .apply {
                            setContext(activity)
                            limitSize()
                            loadBitmap(uri)
                        }.getBitmap()
                }
            withContext(Dispatchers.Main) {
                val picture = this@ShareScreenshotDialog.findViewById<AppCompatImageView>(ViewIds.shareImage)
                picture.setImageBitmap(data)
            }
        }
        val cancel = this.findViewById<AppCompatTextView>(ViewIds.cancelButton)
        cancel.setOnClickListener(DismissClickListener(this))
    }

    fun shareScreenshot(
        file: File,
        shareType: Int,
        loadingDialog: HlgLoadingDialog,
    ) {
        // Maps the channel code to a label for the log only. For example, 4 gives "WeChat", while
        // 2 or any other unlisted code gives null, which is stored as a null share_channel.
        val channel =
            when (shareType) {
                4 -> "WeChat"
                5 -> "Moments"
                1 -> "qq"
                3 -> "weibo"
                else -> null
            }
        EventReporter.reportLogEvent(
            "SHARE_BUTTON",
            "2426572",
            FeedAnalytics.buildFeedBundle(feed)?.apply {
                putString("share_channel", channel)
                // A new UUID is made on each call, so every share attempt is logged with a
                // distinct share_id.
                putString("share_id", UUID.randomUUID().toString())
                putInt("share_type", feed.itemMedia)
                // rec_info is added only when the feed has one; otherwise the key is absent.
                feed.recInfo?.let { putString("rec_info", it) }
            },
        )

        val shareHelper = ShareHelper2()
        // The request's own shareType is always 3, and the channel code goes to share2 as a
        // separate argument.
        val shareRequest =
            ShareRequest
                .builder()
                .shareType(3)
                .throughSystemShare(false)
                .onlyClientShare(false)
                .message(
                    ShareMessage
                        .builder()
                        .title(feed.title + " ")
                        .shareImage(ShareImage.createLocal(file))
                        .build(),
                ).build()
        // ShareLoadingCallback receives this dialog and the loading dialog created when the
        // channel was tapped.
        shareHelper.share2(
            shareRequest,
            activity,
            shareType,
            ShareLoadingCallback(this@ShareScreenshotDialog, loadingDialog),
        )
    }

    /**
     * Logs whether album access was granted. enter_type is always "screen_capture", which tells it
     * apart from other entry points that log the same event.
     */
    fun reportAlbumAuthorize(isAuthorize: Boolean) {
        val reportBundle =
            Bundle().apply {
                putString("enter_type", "screen_capture")
                putBoolean("is_authorize", isAuthorize)
            }
        EventReporter.reportLogEvent(
            "ALBUM_AUTHORIZE",
            "2061934",
            reportBundle,
        )
    }

    /** What the share handlers built for this dialog reach of it. */
    companion object {
        /**
         * Returns the activity given to the constructor, which is the one used both for permission
         * requests and for share2.
         */
        fun getActivity(dialog: ShareScreenshotDialog): FragmentActivity = dialog.activity

        fun getUri(dialog: ShareScreenshotDialog): Uri = dialog.uri

        fun reportAlbumAuthorize(dialog: ShareScreenshotDialog, isAuthorize: Boolean) =
            dialog.reportAlbumAuthorize(isAuthorize)

        /**
         * Only forwards the call, so the handler works on the same dialog, feed and activity as a
         * direct call.
         */
        fun shareScreenshot(
            dialog: ShareScreenshotDialog,
            file: File,
            shareType: Int,
            loadingDialog: HlgLoadingDialog,
        ) = dialog.shareScreenshot(file, shareType, loadingDialog)
    }
}
