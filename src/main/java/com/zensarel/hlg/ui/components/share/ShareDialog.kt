/*
 * A bottom-anchored dialog shows share targets and, optionally, a second row of operations in two
 * horizontal Epoxy lists, and passes the tag of a tapped item to listener. The built-in lists are
 * filled from string and drawable resources while the dialog is constructed. onCreate inflates
 * dialog_share, pins the window to the bottom at full width, then builds both lists. Entries put
 * in shareItems or operationItems are read when the lists are built and replace the matching
 * built-in list.
 */
package com.zensarel.hlg.ui.components.share

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.ui.view.share.model.ShareItemModel_
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.zensarel.hlg.R
import com.airbnb.epoxy.EpoxyRecyclerView
import org.jetbrains.anko.dip

/**
 * showOperations forces the operation row on; without it the row appears only when operationItems
 * has entries.
 */
class ShareDialog(
    context: Context, val showOperations: Boolean = false
) :
    Dialog(context, R.style.CommentBottomSheetDialog) {
    companion object

    /**
     * tag is the value handed to listener on click, and iconDes is the visible label under the
     * icon.
     */
    data class ShareModel(val tag: String, val iconDes: String, val icon: Drawable?)

    /**
     * Being lateinit, a click before this is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var listener: (String) -> Unit

    /**
     * Each access runs findViewById again, so these getters return views only after setContentView
     * in onCreate.
     */
    private val shareRecyclerView get() = findViewById<EpoxyRecyclerView>(R.id.shareRecyclerView)
    private val operationRecyclerView get() = findViewById<EpoxyRecyclerView>(R.id.operationRecyclerView)
    private val dialogContainer get() = findViewById<View>(R.id.dialogContainer)


    /**
     * Items a ShareMenuBuilder adds. When a list is non-empty it is shown instead of the built-in
     * one, and operationItems also makes the operation row visible.
     */
    val shareItems: MutableList<app.share.ShareModel> = mutableListOf()
    val operationItems: MutableList<app.share.ShareModel> = mutableListOf()

    /** Label a builder sets for the cancel action; dialog_share has no cancel view to show it. */
    var cancelText: String? = null

    private lateinit var shareList: MutableList<ShareModel>
    private lateinit var operationList: MutableList<ShareModel>

    /**
     * This runs in the constructor, after Dialog's constructor, so context can already resolve
     * resources here.
     */
    init {
        initShares()
        initOperations()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_share)

        // Clearing the decor view's padding lets the content span the full screen width instead of
        // keeping the window's default inset.
        window?.let { window ->
            val layoutParams = window.attributes
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            window.decorView.setPadding(0, 0, 0, 0)
            window.attributes = layoutParams
        }

        initViews()
    }

    private fun initViews() {
        applyRoundedBackground()
        setupShareList()

        // Example: with showOperations false and one entry in operationItems, the row is shown and
        // lists just that entry.
        if (showOperations || operationItems.isNotEmpty()) {
            operationRecyclerView.visibility = View.VISIBLE
            setupOperationList()
        } else {
            operationRecyclerView.visibility = View.GONE
        }
    }

    private fun setupShareList() {
        // The tracker reports visibility changes for the rows of this list to their Epoxy models.
        EpoxyVisibilityTracker().attach(shareRecyclerView)
        shareRecyclerView.withModels {
            shown(shareList, shareItems).forEachIndexed { index, shareModel ->
                ShareItemModel_().apply {
                    // Ids come from list position, so they are unique within each list; the two
                    // lists use separate controllers.
                    id(index)
                    logo(shareModel.icon)
                    name(shareModel.iconDes)
                    clickLis {
                        listener.invoke(shareModel.tag)
                    }
                }.addTo(this)
            }

        }

        val layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        shareRecyclerView.layoutManager = layoutManager
    }

    private fun setupOperationList() {
        EpoxyVisibilityTracker().attach(operationRecyclerView)
        operationRecyclerView.withModels {
            // This mirrors setupShareList, but reads the operation lists.
            shown(operationList, operationItems).forEachIndexed { index, shareModel ->
                ShareItemModel_().apply {
                    id(index)
                    logo(shareModel.icon)
                    name(shareModel.iconDes)
                    clickLis {
                        listener.invoke(shareModel.tag)
                    }
                }.addTo(this)
            }

        }

        val layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        operationRecyclerView.layoutManager = layoutManager
    }

    /**
     * If added is empty, the built-in list is returned as is; otherwise each added entry is copied
     * into this class's ShareModel, so three added items yield exactly three shown items.
     */
    private fun shown(builtIn: List<ShareModel>, added: List<app.share.ShareModel>): List<ShareModel> =
        if (added.isEmpty()) builtIn else added.map { ShareModel(it.tag, it.iconDes, it.icon) }

    private fun applyRoundedBackground() {
        val drawable = GradientDrawable().apply {
            setColor(
                ContextCompat.getColor(context, R.color.white)
            )
            // cornerRadii takes x,y pairs per corner, clockwise from top-left, so only the two top
            // corners get a 36dp curve and the bottom stays square.
            cornerRadii = floatArrayOf(
                context.dip(36).toFloat(), context.dip(36).toFloat(),  // Top-left corner
                context.dip(36).toFloat(), context.dip(36).toFloat(),  // Top-right corner
                0f, 0f,  // Bottom-right corner
                0f, 0f   // Bottom-left corner
            )
        }
        dialogContainer.background = drawable
    }

    /**
     * The order of the add calls sets the left-to-right order of the share row, and each tag is
     * what listener receives.
     */
    private fun initShares() {
        shareList = mutableListOf()
        shareList.add(
            ShareModel(
                "wechat",
                context.getString(R.string.share_wechat), context.getDrawable(R.drawable.ic_wechat)
            )
        )
        shareList.add(
            ShareModel(
                "comment",
                context.getString(R.string.share_wechat_friend), context.getDrawable(R.drawable.ic_wechat_moment)
            )
        )
        shareList.add(
            ShareModel(
                "qq",
                context.getString(R.string.share_qq), context.getDrawable(R.drawable.ic_qq)
            )
        )
        shareList.add(
            ShareModel(
                "qqzone",
                context.getString(R.string.share_qq_zone), context.getDrawable(R.drawable.ic_qq_zone)
            )
        )
        shareList.add(
            ShareModel(
                "weibo",
                context.getString(R.string.share_wei_bo), context.getDrawable(R.drawable.ic_weibo)
            )
        )
    }

    /**
     * These two entries appear only when the operation row is shown and operationItems is empty.
     */
    private fun initOperations() {
        operationList = mutableListOf()
        operationList.add(
            ShareModel(
                "download",
                context.getString(R.string.share_download), context.getDrawable(R.drawable.ic_share_download)
            )
        )
        operationList.add(
            ShareModel(
                "copy",
                context.getString(R.string.share_copy), context.getDrawable(R.drawable.ic_share_copy)
            )
        )
    }
}
