/*
 * Feeds the font picker list from the delegate's font list and keeps item selection in step with
 * delegate.currentSelectIndex, where a negative value means nothing is selected. Holders report
 * taps through onFontItemClickListener. The adapter then unmarks the old item, stores the new
 * index, passes the chosen file to the host's font change listener, scrolls the item toward the
 * center and logs a click. Selection refreshes use the BIND_WITHOUT_LOG_EVENT payload, and show
 * events are logged from onViewAttachedToWindow for items still in the visible range.
 */
package com.velbeno.gifshow.v3.editor.font.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.kuaishou.client.log.content.packages.nano.ClientContent
import com.kuaishou.client.log.event.packages.nano.ClientEvent
import com.velbeno.gifshow.edit.R
import com.velbeno.gifshow.log.Logger
import com.velbeno.gifshow.util.CommonUtil
import com.velbeno.gifshow.v3.EditorActivity
import com.velbeno.gifshow.v3.editor.font.FontVMDelegate
import com.velbeno.gifshow.v3.editor.font.IFontViewHost
import com.velbeno.gifshow.v3.editor.font.model.FontType
import com.velbeno.gifshow.v3.editor.font.model.FontViewData
import com.velbeno.utility.Log
import com.velbeno.utility.ViewUtil

class FontAdapter(
    private var host: IFontViewHost,
    private var delegate: FontVMDelegate
) : RecyclerView.Adapter<BaseFontVH>() {

    private val screenWidth = ViewUtil.getScreenWidth(host.activity)

    /**
     * Read once at construction; every position and selected flag below refers to this list.
     */
    val mList = delegate.fontList

    /**
     * Lazy, so the host's layout manager is read on the first scroll or visibility check rather
     * than at construction; the cast throws if it is not a LinearLayoutManager.
     */
    private val layoutManager by lazy {
        host.layoutManager as LinearLayoutManager
    }

    private val onFontItemClickListener = object : OnFontItemClickListener {
        override fun onItemClick(fromUser: Boolean, position: Int, data: FontViewData) {
            // Calls with fromUser false do nothing; LocalFontVH always passes true.
            if (fromUser) {
                val oldPosition = delegate.currentSelectIndex
                Log.d(TAG, "onItemClick before: $oldPosition, after: $position")
                if (oldPosition == position)  {
                    return
                }
                if (oldPosition >= 0) {
                    mList[oldPosition].selected = false
                    notifyItemChangedWithoutShowEvent(oldPosition)
                }
                delegate.currentSelectIndex = position
                // A null file name skips only the font change callback; the index, scroll and
                // click log still happen.
                data.fontFileName?.let { fileName ->
                    host.getFontChangeListener()?.onFontChange(fileName)
                }
                doScrollToPositionInCenter(position)
                logClick(data)
            }
        }
    }

    private fun logClick(data: FontViewData) {
        (host.activity as? EditorActivity)?.let { activity ->
            val ep = ClientEvent.ElementPackage().apply {
                this.action2 = "FONT_BUTTON"
                this.name = "字体"
            }
            val cp = ClientContent.ContentPackage().apply {
                this.videoEditOperationPackage = ClientContent.VideoEditOperationPackage().apply {
                    this.type = 10
                    this.subType = "FONT"
                    this.name = data.fontName
                    this.extraMessage = data.fontId
                }
            }
            // Picks the click event's page code from the activity's page, sending an empty string
            // for any other page; logShow uses a parallel table with different codes.
            val mPage2 = when (activity.page) {
                63 -> {
                    "2107189"
                }
                116 -> {
                    "2107191"
                }
                29  -> {
                    "2107187"
                }
                else -> ""
            }
            Logger.logClickEvent(mPage2, activity, 1, ep, cp, null)
            Log.d(TAG, "********* call logClickEvent: ${data.fontName}")
        }
    }

    private fun logShow(data: FontViewData) {
        (host.activity as? EditorActivity)?.let { activity ->
            val ep = ClientEvent.ElementPackage().apply {
                this.action2 = "FONT_BUTTON"
                this.name = "字体"
            }
            val cp = ClientContent.ContentPackage().apply {
                this.videoEditOperationPackage = ClientContent.VideoEditOperationPackage().apply {
                    this.type = 10
                    this.subType = "FONT"
                    this.name = data.fontName
                    this.extraMessage = data.fontId
                }
            }
            val mPage2 = when (activity.page) {
                63 -> {
                    "2107188"
                }
                116 -> {
                    "2107190"
                }
                29 -> {
                    "2107186"
                }
                else -> ""
            }
            Logger.logShowEvent(mPage2, activity, 3, ep, cp, null)
            Log.d(TAG, "********* call logShowEvent: ${data.fontName}")
        }
    }

    private fun notifyItemChangedWithoutShowEvent(position: Int) {
        notifyItemChanged(position, FontPayload.BIND_WITHOUT_LOG_EVENT)
    }

    fun doScrollToPositionInCenter(position: Int) {
        // The first two items are shown by scrolling to the very start instead of centering.
        if (position < 2) {
            layoutManager.scrollToPosition(0)
            return
        }
        // For example, on a 1080 px wide screen where dip2px(43.5f) returns 87, the offset is 540
        // - 87 = 453 px from the left edge.
        val offset = screenWidth / 2 - CommonUtil.dip2px(43.5f)
        layoutManager.scrollToPositionWithOffset(position, offset)
    }

    override fun getItemCount() = mList.size

    override fun getItemViewType(position: Int) = if (mList[position].type == FontType.LOCAL) {
        VIEW_TYPE_LOCAL
    } else {
        VIEW_TYPE_REMOTE
    }

    /**
     * Marks and refreshes the new item before unmarking the old one. With index 3 selected,
     * setSelectPosition(5) selects item 5, unselects item 3, refreshes both and stores 5.
     * Positions at or beyond the list size are ignored.
     */
    fun setSelectPosition(position: Int) {
        val oldPosition = delegate.currentSelectIndex
        Log.d(TAG, "setSelectPosition: $position current: $oldPosition")
        if (mList.size <= position) return
        if (oldPosition == position) {
            return
        }
        mList[position].selected = true
        notifyItemChangedWithoutShowEvent(position)
        if (oldPosition >= 0) {
            mList[oldPosition].selected = false
            notifyItemChangedWithoutShowEvent(oldPosition)
        }
        delegate.currentSelectIndex = position
    }

    /**
     * Only fills a missing index: when currentSelectIndex is negative, it takes the first item
     * whose selected flag is set, and leaves the index negative if there is none.
     */
    fun updateCurrentSelectIfNeed() {
        if (delegate.currentSelectIndex >= 0) {
            return
        }
        for (index in 0 until mList.size) {
            if (mList[index].selected) {
                delegate.currentSelectIndex = index
                break
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseFontVH {
        return if (viewType == VIEW_TYPE_LOCAL) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_font_type_local, parent,false)
            LocalFontVH(view, onFontItemClickListener)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_font_type_remote, parent,false)
            RemoteFontVH(view, onFontItemClickListener)
        }
    }

    override fun onViewAttachedToWindow(holder: BaseFontVH) {
        super.onViewAttachedToWindow(holder)
        val position = holder.adapterPosition
       // Posted so the check runs after layout, using the position captured at attach time; only
       // items between the first and last visible positions log a show event.
       holder.itemView.post {
           if (position >= layoutManager.findFirstVisibleItemPosition() && position <= layoutManager.findLastVisibleItemPosition()) {
               logShow(mList[position])
           }

       }
    }

    override fun onBindViewHolder(holder: BaseFontVH, position: Int) {
        // A full bind passes an empty payload list, so holders take the same path as a partial
        // bind that has nothing to apply.
        holder.bind(position, mList[position], mutableListOf(), delegate.vm)

    }

    override fun onBindViewHolder(
        holder: BaseFontVH,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder.bind(position, mList[position], payloads, delegate.vm)
    }


}
