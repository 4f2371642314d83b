/*
 * Builds and shows share menus for three cases: an author's profile, a feed item, and a
 * caller-supplied link. It also passes a configuration to the share SDK in initShareKit. Each show
 * method creates a ShareMenuBuilder, calls init, adds items and registers one listener, and that
 * listener switches on the tapped item's tag string. Author and link shares turn the tag into a
 * channel code from 1 to 5, log an analytics event, show a loading dialog and send a ShareRequest
 * through ShareHelper2. Each of ShareHelper2's three result callbacks closes that loading dialog.
 * Feed shares pass the same codes to a separate strategy object for each channel.
 */
package app.share

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.analytics.EventReporter
import app.analytics.ReportEvent
import app.common.ClipboardUtil
import app.common.ServerConfig
import app.util.ToastUtils2
import com.kwai.middleware.artorias.KMAFriendManager
import com.kwai.middleware.azeroth.utils.Callback
import com.kwai.middleware.artorias.db.entity.KMAContact
import com.kwai.middleware.sharekit.ShareKitManager
import com.kwai.middleware.sharekit.model.ShareImage
import com.kwai.middleware.sharekit.model.ShareMessage
import com.kwai.middleware.sharekit.model.ShareRequest
import com.zensarel.hlg.R
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.model.main.feed.Author
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.ui.components.dialog.HlgDialog
import com.zensarel.hlg.ui.components.dialog.HlgLoadingDialog
import com.zensarel.hlg.ui.scheme.H5Activity
import java.util.UUID

/**
 * Holds nothing but a companion object, so every entry point is called on the class itself, for
 * example ShareDialogFactory.showFeedShareDialog(...), with no instance state shared between
 * calls.
 */
class ShareDialogFactory {

    companion object {

        /**
         * Shows the menu for an author profile. Platform tags go to shareAuthorToChannel. The
         * report, ban and un_ban tags each open a confirmation HlgDialog whose action asks for
         * login before doing anything. banStateChangeCallback runs only after a blacklist add or
         * remove reports success, never on failure or on a non-numeric user id.
         */
        fun showAuthorMenu(
            fragmentManager: FragmentManager,
            context: FragmentActivity,
            author: Author,
            link: String?,
            isSelf: Boolean,
            banStateChangeCallback: (() -> Unit)?
        ) {
            val builder = ShareMenuBuilder()
            val uninterestedList: MutableList<String> = ArrayList()
            uninterestedList.add("report")
            uninterestedList.add("ban")
            // The builder gets the activity through init before any item, cancel text or listener
            // is set on it.
            builder.init(context)
            builder.addPlatformItems()
            builder.setCancelText("取消")
            // When the profile is the viewer's own, no author-specific items are added, so only
            // the platform row and the cancel text appear.
            if (!isSelf) {
                builder.addAuthorItems(author)
            }

            builder.setListener { dialog, tag ->
                when (tag) {
                    "copy" -> {
                        // A null or empty link skips both the copy and the toast, but the menu is
                        // still dismissed at the end of the listener.
                        if (link.isNullOrEmpty().not()) {
                            ClipboardUtil.copyText(context, link!!)
                            ToastUtils2.showToast(context, context.getString(R.string.share_success))
                        }
                    }
                    "report" -> {
                        // The trailing lambda is the action handed to the dialog. It goes through
                        // the login fragment and opens the report web page for this author only
                        // when login succeeds.
                        HlgDialog(
                            context,
                            context.getString(R.string.inform_against_user),
                            context.getString(R.string.inform_against_tip),
                            context.getString(R.string.hlg_menu_report),
                            null,
                            null,
                            ContextCompat.getColor(context, 2131099750),
                            ContextCompat.getColor(context, 2131099793),
                            ContextCompat.getColor(context, 2131102124),
                            0,
                            ContextCompat.getColor(context, 2131102130),
                            {
                                // A failed or cancelled login (loginSuccess false) does nothing
                                // further, and no message is shown.
                                UserManager.showLoginFragment(fragmentManager) { loginSuccess ->
                                    if (loginSuccess) {
                                        H5Activity.start(
                                            context,
                                            H5Activity.createLaunchModel(
                                                ServerConfig.buildUserReportUrl(author.userId),
                                                context.getString(R.string.hlg_menu_report)
                                            )
                                        )
                                    }
                                }
                            }
                        ).show()
                    }
                    "un_ban" -> {
                        // This confirmation passes an empty string as its message, so it shows
                        // only the title and the confirm text.
                        HlgDialog(
                            context,
                            context.getString(R.string.remove_black_list_user),
                            "",
                            context.getString(R.string.b_confirm),
                            null,
                            null,
                            ContextCompat.getColor(context, 2131099750),
                            ContextCompat.getColor(context, 2131099793),
                            ContextCompat.getColor(context, 2131102124),
                            0,
                            ContextCompat.getColor(context, 2131102130),
                            {
                                UserManager.showLoginFragment(fragmentManager) { loginSuccess ->
                                    if (loginSuccess) {
                                        // author.userId.toLong() throws NumberFormatException for
                                        // a non-numeric id such as "abc". The catch below shows
                                        // the same failure toast that the network callback uses.
                                        try {
                                            val contact = KMAContact()
                                            contact.targetId = author.userId.toLong()
                                            contact.relationType = 7
                                            // onSuccess ignores the Boolean it receives and only
                                            // notifies the caller through banStateChangeCallback.
                                            // onFailure shows the removal-failed toast.
                                            KMAFriendManager.get("video").removeFromBlackList(
                                                contact,
                                                object : Callback<Boolean> {
                                                    override fun onSuccess(result: Boolean?) {
                                                        banStateChangeCallback?.invoke()
                                                    }

                                                    override fun onFailure(throwable: Throwable) {
                                                        ToastUtils2.showToast(
                                                            context,
                                                            context.getString(R.string.remove_from_blockList_fail)
                                                        )
                                                    }
                                                }
                                            )
                                        } catch (e: NumberFormatException) {
                                            ToastUtils2.showToast(context, context.getString(R.string.remove_from_blockList_fail))
                                        }
                                    }
                                }
                            }
                        ).show()
                    }
                    "ban" -> {
                        HlgDialog(
                            context,
                            context.getString(R.string.add_black_list_user),
                            context.getString(R.string.add_black_list_tip),
                            context.getString(R.string.hlg_menu_add_black),
                            null,
                            null,
                            ContextCompat.getColor(context, 2131099750),
                            ContextCompat.getColor(context, 2131099793),
                            ContextCompat.getColor(context, 2131102124),
                            0,
                            ContextCompat.getColor(context, 2131102130),
                            {
                                UserManager.showLoginFragment(fragmentManager) { loginSuccess ->
                                    if (loginSuccess) {
                                        try {
                                            // The user id is converted to a Long here as well, so
                                            // a non-numeric id lands in the catch below instead of
                                            // reaching addToBlackList.
                                            KMAFriendManager.get("video").addToBlackList(
                                                author.userId.toLong(),
                                                null,
                                                object : Callback<Boolean> {
                                                    override fun onSuccess(result: Boolean?) {
                                                        banStateChangeCallback?.invoke()
                                                    }

                                                    override fun onFailure(throwable: Throwable) {
                                                        ToastUtils2.showToast(
                                                            context,
                                                            context.getString(R.string.add_to_blacklist_failed)
                                                        )
                                                    }
                                                })
                                        } catch (e: NumberFormatException) {
                                            ToastUtils2.showToast(context, context.getString(R.string.add_to_blacklist_failed))
                                        }
                                    }
                                }
                            }
                        ).show()
                    }
                    "qq" -> {
                        // The numbers passed here are the channel codes that shareAuthorToChannel
                        // turns back into analytics names: 1 qq, 2 qzone, 3 weibo, 4 WeChat, 5
                        // Moments.
                        shareAuthorToChannel(context, author, 1)
                    }
                    "qqzone" -> {
                        shareAuthorToChannel(context, author, 2)
                    }
                    "weibo" -> {
                        shareAuthorToChannel(context, author, 3)
                    }
                    "wechat" -> {
                        shareAuthorToChannel(context, author, 4)
                    }
                    "comment" -> {
                        shareAuthorToChannel(context, author, 5)
                    }
                    else -> {
                    }
                }
                // This runs after every branch, unmatched tags included. Confirmation dialogs
                // opened above have already been shown, so they stay up after the menu closes.
                dialog.dismiss()
            }
            builder.getDialog().show()
        }

        private fun shareAuthorToChannel(
            activity: FragmentActivity,
            author: Author,
            shareType: Int
        ) {
            // Codes outside 1 to 5 leave this null, so the event carries a null share_channel. For
            // example, code 4 gives "WeChat".
            var shareChannel: String? = null
            if (shareType == 1) {
                shareChannel = "qq"
            } else if (shareType == 2) {
                shareChannel = "qzone"
            } else if (shareType == 3) {
                shareChannel = "weibo"
            } else if (shareType == 4) {
                shareChannel = "WeChat"
            } else if (shareType == 5) {
                shareChannel = "Moments"
            }
            // share_type is fixed at 3 for every author share. The channel is recorded in
            // share_channel.
            EventReporter.reportLogEvent("SHARE_BUTTON", "2426569", Bundle().apply {
                putString("user_id", author.userId)
                putString("share_channel", shareChannel)
                putInt("share_type", 3)
            })
            // The loading dialog is shown before the request is built, and each ShareHelper2
            // callback below closes it, whatever the outcome.
            val loadingDialog = HlgLoadingDialog(activity)
            loadingDialog.show()
            val shareHelper2 = ShareHelper2()
            // Gender is compared with the localized male and female strings. A value matching
            // neither, null included, gets the "other" wording. For example, a gender equal to the
            // text of R.string.male selects share_profile_gender_male2.
            val shareMessageBuilder = ShareMessage.builder()
                .title(
                    activity.getString(
                        R.string.share_profile_title,
                        "@${author.nickName}",
                        if (author.gender == activity.getString(R.string.male)) activity.getString(R.string.share_profile_gender_male2) else {
                            if (author.gender == activity.getString(R.string.female)) activity.getString(R.string.share_profile_gender_female2) else activity.getString(
                                R.string.share_profile_gender_other2
                            )
                        }
                    )
                )
                .subTitle(author.selfIntroduction)
                .shareUrl(if (ServerConfig.isLiteBuild()) author.liteUserShareModel.shareUrl else author.userShareModel.shareUrl)
                .coverThumb(ShareImage.createRemote(author.avatar.url))

            // shareType(2) is the request's own type and is the same for every channel. The
            // channel is passed separately as the third argument of share2.
            val shareRequest = ShareRequest.builder()
                .shareType(2)
                .message(shareMessageBuilder.build())
                .throughSystemShare(false)
                .onlyClientShare(false)
                .build()
            shareHelper2.share2(
                shareRequest,
                activity,
                shareType,
                object : ShareHelper2.ShareResultCallback2 {
                    override fun onShareResult(success: Boolean) {
                        // The failure toast appears only when success is false, but the loading
                        // dialog is closed in both cases.
                        if (!success) {
                            ToastUtils2.showToast(
                                activity,
                                activity.getString(R.string.share_failed)
                            )
                        }
                        loadingDialog.dismiss()
                    }

                    override fun onShareConfigError() {
                        ToastUtils2.showToast(activity, activity.getString(R.string.share_failed))
                        loadingDialog.dismiss()
                    }

                    override fun onShowPlatformNotSupport() {
                        ToastUtils2.showToast(
                            activity,
                            activity.getString(R.string.share_platform_not_support)
                        )
                        loadingDialog.dismiss()
                    }
                })
        }

        /**
         * Shows the menu for a feed item. breatheList goes to the platform row, and each Boolean
         * flag adds one optional item. Each tap runs its channel or feedback handler, then passes
         * the tag to callback, then dismisses the menu. Dismissing triggers onDismiss, so the
         * order is handler, callback, onDismiss.
         */
        fun showFeedShareDialog(
            fragmentManager: FragmentManager,
            context: FragmentActivity,
            feed: Feed,
            showCollectOrCancel: Boolean,
            showDownload: Boolean,
            showUpButton: Boolean,
            showNotInterest: Boolean,
            showUnInterestAuthorButton: Boolean,
            breatheList: List<ShareBreatheModel>,
            shareLogModel: ReportEvent?,
            onShow: (() -> Unit)?,
            onDismiss: (() -> Unit)?,
            callback: ((clickTag: String) -> Unit)?
        ) {
            val builder = ShareMenuBuilder()
            builder.init(context)
            builder.addPlatformItems(breatheList)

            // Items are added in this fixed order: uninterested-author, collect, download,
            // not-interested, copy link, up, then the feed's own items. The menu shows them in
            // whatever order the builder keeps.
            if (showUnInterestAuthorButton) {
                builder.addUninterestAuthorItem()
            }
            if (showCollectOrCancel) {
                builder.addCollectItem(feed)
            }
            if (showDownload) {
                builder.addDownloadItem()
            }
            if (showNotInterest) {
                builder.addUninterestItem()
            }
            // The copy-link item is always added, but no branch below handles it. Its tag reaches
            // the caller only through callback.
            builder.addCopyLinkItem()

            if (showUpButton) {
                builder.addUpItem()
            }
            builder.addFeedItems(feed)
            builder.setListener { dialog, tag ->
                when (tag) {
                    "qq" -> {
                        // Each channel goes to a different object, but every call has the same
                        // signature: manager, activity, channel code, feed and optional log model.
                        // A null shareLogModel is passed through unchanged.
                        FeedShareStrategy.share(fragmentManager, context, 1, feed, shareLogModel)
                    }
                    "qqzone" -> {
                        FeedImageShareStrategy.share(
                            fragmentManager,
                            context,
                            2,
                            feed,
                            shareLogModel
                        )
                    }
                    "weibo" -> {
                        ShareWeiBoPlatform.share(fragmentManager, context, 3, feed, shareLogModel)
                    }
                    "wechat" -> {
                        ShareRequestFactory.share(fragmentManager, context, 4, feed, shareLogModel)
                    }
                    "comment" -> {
                        ShareCommentPlatform.share(fragmentManager, context, 5, feed, shareLogModel)
                    }
                    "feedback" -> {
                        // rec_info is added only when the feed has one, so the key is absent from
                        // the event rather than null.
                        EventReporter.reportLogEvent("FEEDBACK", "", Bundle().apply {
                            putString("author_id", feed.author.userId)
                            putString("server_id", feed.requestId)
                            putString("scene", "share")
                            val recInfo = feed.recInfo
                            if (recInfo != null) {
                                putString("rec_info", recInfo)
                            }
                        })
                        // Opens the fixed feedback page with an empty title.
                        H5Activity.start(
                            context,
                            H5Activity.createLaunchModel("https://feedback.example/feedback/index.html#/?appType=hlg", "")
                        )
                    }
                    else -> {
                    }
                }

                // callback receives every tag, including ones handled above and ones that match no
                // branch, such as collect or download. The caller can therefore act on items this
                // menu leaves unhandled.
                callback?.invoke(tag)
                dialog.dismiss()
            }

            val dialog = builder.getDialog()
            // Both listeners are set before show(), so onShow fires for this display and onDismiss
            // fires when the listener dismisses the dialog.
            dialog.setOnDismissListener(object : DialogInterface.OnDismissListener {
                override fun onDismiss(dialog: DialogInterface?) {
                    onDismiss?.invoke()
                }
            })
            dialog.setOnShowListener(object : DialogInterface.OnShowListener {
                override fun onShow(dialog: DialogInterface?) {
                    onShow?.invoke()
                }
            })

            dialog.show()
        }

        /**
         * Shares an arbitrary web page. dialogTitle labels the menu, while title, subTitle,
         * shareUrl and iconUrl fill the message sent to the chosen platform. There is no login
         * step and there are no author actions here.
         */
        fun showLinkShareDialog(
            context: FragmentActivity,
            dialogTitle: String,
            title: String,
            subTitle: String,
            shareUrl: String,
            iconUrl: String
        ) {
            val builder = ShareMenuBuilder()
            builder.init(context)
            builder.addPlatformItems()
            builder.addCopyLinkItem()
            builder.setTitle(dialogTitle)
            builder.setListener { dialog, tag ->
                val loadingDialog =
                    HlgLoadingDialog(context)
                if (tag == "copy") {
                    // shareUrl is copied as given, even when empty, because this path has no
                    // emptiness check like the author menu's.
                    ClipboardUtil.copyText(context, shareUrl)
                    ToastUtils2.showToast(context, context.getString(R.string.share_success))
                } else {
                    // The analytics event is sent before the request is built, so it is logged
                    // even when the share later fails or the platform is not supported.
                    reportH5Share(shareUrl, tag)
                    var shareType =
                        0
                    // The tag maps to the same codes as the author menu, for example "wechat" to
                    // 4. Any other tag gives 0, which is still passed to share2.
                    shareType =
                        when (tag) {
                            "qq" -> {
                                1
                            }
                            "qqzone" -> {
                                2
                            }
                            "weibo" -> {
                                3
                            }
                            "wechat" -> {
                                4
                            }
                            "comment" -> {
                                5
                            }
                            else -> {
                                0
                            }
                        }
                    loadingDialog.show()
                    val shareHelper2 = ShareHelper2()
                    val shareMessageBuilder = ShareMessage.builder()
                        .title(title)
                        .subTitle(subTitle)
                        .shareUrl(shareUrl)
                        .coverThumb(ShareImage.createRemote(iconUrl))
                    val shareRequest = ShareRequest.builder()
                        .shareType(2)
                        .message(shareMessageBuilder.build())
                        .throughSystemShare(false)
                        .onlyClientShare(false)
                        .build()
                    // The callbacks mirror shareAuthorToChannel: a failure result, a config error
                    // or an unsupported platform each produce a toast, and every path closes the
                    // loading dialog.
                    shareHelper2.share2(
                        shareRequest,
                        context,
                        shareType,
                        object : ShareHelper2.ShareResultCallback2 {
                            override fun onShareResult(success: Boolean) {
                                if (!success) {
                                    ToastUtils2.showToast(
                                        context,
                                        context.getString(R.string.share_failed)
                                    )
                                }
                                loadingDialog.dismiss()
                            }

                            override fun onShareConfigError() {
                                ToastUtils2.showToast(context, context.getString(R.string.share_failed))
                                loadingDialog.dismiss()
                            }

                            override fun onShowPlatformNotSupport() {
                                ToastUtils2.showToast(
                                    context,
                                    context.getString(R.string.share_platform_not_support)
                                )
                                loadingDialog.dismiss()
                            }
                        })
                }
                // The menu is dismissed right after share2 is called, so the loading dialog is
                // closed only by the ShareHelper2 callbacks.
                dialog.dismiss()
            }
            builder.getDialog().show()
        }

        /**
         * Maps the menu tag to the analytics channel name, for example "qqzone" to "qzone" and
         * "comment" to "Moments". An unknown tag gives an empty string. The event is always tagged
         * with the MY_PROFILE page source and the shared URL.
         */
        private fun reportH5Share(url: String, tag: String) {
            var shareChannel = ""
            when (tag) {
                "qq" -> {
                    shareChannel = "qq"
                }
                "qqzone" -> {
                    shareChannel = "qzone"
                }
                "weibo" -> {
                    shareChannel = "weibo"
                }
                "wechat" -> {
                    shareChannel = "WeChat"
                }
                "comment" -> {
                    shareChannel = "Moments"
                }
                else -> {
                    shareChannel = ""
                }
            }
            EventReporter.reportLogEvent("SHARE_BUTTON", "2444743", Bundle().apply {
                putString("share_channel", shareChannel)
                putString("page_source", "MY_PROFILE")
                putString("H5_url", url)
                // A new random UUID is generated on every call, so two taps on the same link are
                // logged with different share ids.
                putString("share_id", UUID.randomUUID().toString())
            })
        }

        /**
         * 第三方分享sdk初始化
         */
        fun initShareKit(context: Context) {
            // Wraps the context in a ShareKitConfig and hands it to the instance returned by
            // ShareKitManager.get().
            ShareKitManager.get().init(ShareKitConfig(context))
        }
    }
}
