/*
 * Builds a ShareDialog through chained calls: init creates the dialog and keeps the context, and
 * every later method either appends ShareModel entries to the dialog's operationItems or
 * shareItems list or sets a dialog property, then returns the same builder. init must run first,
 * because currentDialog and context are lateinit and reading them earlier throws
 * UninitializedPropertyAccessException. Items appear in the order the add methods are called, and
 * nothing removes duplicates. Some of the choices depend on the logged-in user id, the shared
 * store state and the server channel.
 */
package app.share

import android.content.Context
import androidx.core.content.ContextCompat
import com.zensarel.hlg.MainAppLike
import com.velbeno.utility.R
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.model.main.feed.Author
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.ui.components.share.ShareDialog
import com.velbeno.utility.R as UtilityR
import app.common.ServerConfig
import app.publish.state.AppState
import app.redux.AppStoreHolder
import app.review.toggle.ReviewSettings

class ShareMenuBuilder {
    companion object {}

    /**
     * Each init call replaces this with a fresh dialog, so items added before a second init stay
     * on the old dialog.
     */
    lateinit var currentDialog: ShareDialog
    lateinit var context: Context

    fun init(context: Context): ShareMenuBuilder {
        currentDialog = ShareDialog(context)
        this.context = context
        return this
    }

    fun setTitle(title: String): ShareMenuBuilder {
        currentDialog.setTitle(title)
        return this
    }

    fun addDownloadItem(): ShareMenuBuilder {
        currentDialog.operationItems.add(
            ShareModel("download", context.getString(R.string.share_download), ContextCompat.getDrawable(context, R.drawable.ic_save_line)))
        return this
    }

    fun addUninterestItem(): ShareMenuBuilder {
        currentDialog.operationItems.add(
            ShareModel("uninterest", context.getString(R.string.un_interest), context.getDrawable(R.drawable.ic_hate))
        )
        return this
    }

    fun addUninterestAuthorItem(): ShareMenuBuilder {
        currentDialog.operationItems.add(
            ShareModel("un_interest_author", context.getString(R.string.un_interest_ta), context.getDrawable(R.drawable.ic_ban))
        )
        return this
    }

    fun addUpItem(): ShareMenuBuilder {
        currentDialog.operationItems.add(
            ShareModel("up", context.getString(R.string.share_up), ContextCompat.getDrawable(context, R.drawable.ic_up_feedback))
        )
        return this
    }

    /**
     * Adds one group for the feed's own author and another for everyone else. For an owner whose
     * feed itemId matches the pinned id and whose editStatus is 0, this adds untop, edit, delete
     * and then feedback. For a non-owner it adds inform and then feedback.
     */
    fun addFeedItems(feed: Feed): ShareMenuBuilder {
        if (feed.author.userId == UserManager.instance.getUserId()) {
            val state = AppStoreHolder.store.state
            // The dialog offers untop only when the store's pinned id equals this feed's itemId.
            // Otherwise it offers top.
            if (state.feedSetTopState?.refreshItemId == feed.itemId) {
                currentDialog.operationItems.add(
                    ShareModel("untop", context.getString(R.string.hlg_menu_feed_untop), ContextCompat.getDrawable(context, R.drawable.icon_main_guanli_quxiao))
                )
            } else {
                currentDialog.operationItems.add(
                    ShareModel("top", context.getString(R.string.hlg_menu_feed_top), ContextCompat.getDrawable(context, R.drawable.ic_main_top))
                )
            }
            // The edit item appears only when editStatus is exactly 0. A null or any other value
            // adds nothing.
            feed.editStatus?.takeIf { it == 0 }?.let {
                currentDialog.operationItems.add(
                    ShareModel("edit", context.getString(R.string.publish_edit), ContextCompat.getDrawable(context, R.drawable.icon_verify_guanli_bianji))
                )
            }
            currentDialog.operationItems.add(
                ShareModel("delete", context.getString(R.string.hlg_menu_delete), ContextCompat.getDrawable(context, R.drawable.icon_main_guanli_shanchu))
            )
        } else {
            val model = ShareModel("inform", context.getString(R.string.share_inform), ContextCompat.getDrawable(context, R.drawable.ic_report))
            currentDialog.operationItems.add(model)
        }
        
        // Review options
        if (ReviewSettings.isReviewEnabled() && ServerConfig.isTestChannel(MainAppLike.appContext)) {
            // The three review items share the ic_main_top icon. Their condition checks the
            // channel with MainAppLike.appContext, while the debug check below uses the builder's
            // own context.
            currentDialog.operationItems.add(
                ShareModel("recommend", context.getString(R.string.hlg_review_recommend), ContextCompat.getDrawable(context, R.drawable.ic_main_top))
            )
            currentDialog.operationItems.add(
                ShareModel("unrecommend", context.getString(R.string.hlg_review_not_recommend), ContextCompat.getDrawable(context, R.drawable.ic_main_top))
            )
            currentDialog.operationItems.add(
                ShareModel("self", context.getString(R.string.hlg_review_self_only), ContextCompat.getDrawable(context, R.drawable.ic_main_top))
            )
        }
        
        // Feedback is added for every feed, whoever owns it.
        currentDialog.operationItems.add(
            ShareModel("feedback", context.getString(R.string.share_feedback), ContextCompat.getDrawable(context, R.drawable.ic_feedback))
        )
        
        if (ServerConfig.isTestChannel(context)) {
            currentDialog.operationItems.add(
                ShareModel("debug", context.getString(R.string.share_debug), ContextCompat.getDrawable(context, R.drawable.icon_chat_more_screen))
            )
        }
        return this
    }

    fun getDialog(): ShareDialog {
        return currentDialog
    }

    fun setCancelText(cancelText: String): ShareMenuBuilder {
        currentDialog.cancelText = cancelText
        return this
    }

    /**
     * Adds five platform entries in a fixed order. Each takes the first breatheList entry whose
     * channel matches its name, or null when none matches.
     */
    fun addPlatformItems(breatheList: List<ShareBreatheModel> = emptyList(), excludeList: List<String> = emptyList()): ShareMenuBuilder {
        currentDialog.shareItems.add(
            ShareModel("wechat", context.getString(UtilityR.string.share_wechat), ContextCompat.getDrawable(context, R.drawable.ic_wechat),
                breatheList.find { it.channel == "wechat" })
        )
        currentDialog.shareItems.add(
            ShareModel("comment", context.getString(R.string.share_wechat_friend), ContextCompat.getDrawable(context, R.drawable.ic_chat), breatheList.find { it.channel == "comment" })
        )

        currentDialog.shareItems.add(
            ShareModel("qq", context.getString(UtilityR.string.share_qq), ContextCompat.getDrawable(context, R.drawable.ic_qq),
                breatheList.find { it.channel == "qq" })
        )
        
        currentDialog.shareItems.add(
            ShareModel("qqzone", context.getString(R.string.share_qq_zone), ContextCompat.getDrawable(context, R.drawable.ic_qzone),
                breatheList.find { it.channel == "qqzone" })
        )
        
        currentDialog.shareItems.add(
            ShareModel("weibo", context.getString(R.string.share_wei_bo), ContextCompat.getDrawable(context, R.drawable.ic_weibo),
                breatheList.find { it.channel == "weibo" })
        )
        val list = currentDialog.shareItems
        // The loop walks backwards so that removing an entry never shifts the indices still to be
        // visited. It scans the whole shareItems list, so it can also remove entries added by
        // earlier calls. For example, excludeList ["qq", "weibo"] leaves wechat, comment and
        // qqzone.
        for (i in list.size - 1 downTo 0) {
            val item = list[i]
            if (excludeList.contains(item.tag)) {
                currentDialog.shareItems.remove(item)
            }
        }
        return this
    }

    // 添加收藏项
    fun addCollectItem(feed: Feed): ShareMenuBuilder {
        currentDialog.operationItems.add(
            AppStoreHolder.store.state.collectState?.collectHash?.get(feed.itemId).takeIf { it == true }?.let {
                ShareModel("uncollect", context.getString(R.string.profile_tab_collected), ContextCompat.getDrawable(context, R.drawable.ic_collected))
            } ?: ShareModel("collect", context.getString(R.string.profile_tab_collected), ContextCompat.getDrawable(context, R.drawable.ic_collect))
        )
        return this
    }

    /**
     * Adds copy, report and then either un_ban or ban, depending on hasBlock. addCopyLinkItem adds
     * the same copy entry, so calling both methods produces two copy items.
     */
    fun addAuthorItems(author: Author): ShareMenuBuilder {
        currentDialog.operationItems.add(
            ShareModel("copy", context.getString(R.string.share_copy_link), ContextCompat.getDrawable(context, R.drawable.ic_link))
        )
        currentDialog.operationItems.add(
            ShareModel("report", context.getString(R.string.hlg_menu_report), ContextCompat.getDrawable(context, R.drawable.ic_menu_report))
        )
        if (author.hasBlock) {
            currentDialog.operationItems.add(
                ShareModel("un_ban", context.getString(R.string.hlg_menu_remove_black), ContextCompat.getDrawable(context, R.drawable.ic_ban_fill))
            )
        } else {
            currentDialog.operationItems.add(
                ShareModel("ban", context.getString(R.string.hlg_menu_add_black), ContextCompat.getDrawable(context, R.drawable.ic_ban_fill))
            )
        }
        return this
    }

    // 添加复制链接项
    fun addCopyLinkItem(): ShareMenuBuilder {
        currentDialog.operationItems.add(
            ShareModel("copy", context.getString(R.string.share_copy_link), ContextCompat.getDrawable(context, R.drawable.ic_link))
        )
        return this
    }

    fun setListener(listener: (shareDialog: ShareDialog, tag: String) -> Unit): ShareMenuBuilder {
        // The wrapper reads the currentDialog property at the moment the event fires. If init runs
        // again after this call, the callback therefore receives the newer dialog rather than the
        // one it was registered on.
        currentDialog.listener = { tag -> listener(currentDialog, tag) }
        return this
    }

}
