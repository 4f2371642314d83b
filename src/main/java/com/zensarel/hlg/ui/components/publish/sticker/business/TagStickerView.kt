/*
 * Shows a movable tag sticker made of a title, an optional icon and a tappable point, and keeps
 * its position and scale inside the TagSticker it holds. The rate and position setters copy that
 * sticker and pass the copy through setData, which updates the title and icon and picks a
 * horizontal or vertical child order from the sticker's side. Child views are found once and then
 * reused from a cache. Taps on the point and on the whole sticker go to listener objects that
 * receive this view.
 */
package com.zensarel.hlg.ui.components.publish.sticker.business

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.zensarel.hlg.R
import com.zensarel.hlg.model.tagsearch.TagSticker
import com.zensarel.hlg.ui.components.feed.FeedActionLottieImage
import com.zensarel.hlg.ui.components.publish.sticker.StickerContainerLayout
import com.zensarel.hlg.ui.components.publish.sticker.StickerView
import sticker.tag.TagStickerNavigationClickListener
import sticker.tag.TagStickerViewClickListener
import org.jetbrains.anko.dip
import java.util.HashMap

/**
 * 话题贴纸view
 */
class TagStickerView: StickerView {

    /**
     * setData picks LY_HOR when the sticker's side is 0, and LY_VER for any other side or for no
     * data.
     */
    companion object {
        const val LY_HOR = 0
        const val LY_VER = 1
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        // sticker layout resource
        LayoutInflater.from(context).inflate(2131493072, this, true)
        getCachedView<FeedActionLottieImage>(R.id.point).setOnClickListener(TagStickerViewClickListener(this))
        setOnClickListener(TagStickerNavigationClickListener(this))
    }

    private var tagSticker: TagSticker? = null
    /**
     * Starts as LY_HOR, so a first setData with side 0 keeps the inflated child order and padding.
     */
    private var layoutMode: Int = 0

    private var viewCache: HashMap<Int, View>? = null

    /**
     * Returns the cached view for the id, or searches the tree once and stores the result, so
     * later lookups skip findViewById.
     */
    private fun <T : View> getCachedView(viewId: Int): T {
        @Suppress("UNCHECKED_CAST")
        return viewCache?.get(viewId) as? T ?: findViewById<View>(viewId).also {
            (viewCache ?: HashMap<Int, View>().also { cache -> viewCache = cache })[viewId] = it
        } as T
    }

    /**
     * Without data the getter reports -1, and the setter copies null into setData, which returns
     * early and changes nothing.
     */
    override var rate: Float
        get() = tagSticker?.rate ?: -1f
        set(newRate) {
            setData(tagSticker?.copy(rate = newRate))
        }

    override var currentX: Float
        get() = tagSticker?.x ?: 0f
        set(newX) {
            setData(tagSticker?.copy(x = newX))
        }

    override var currentY: Float
        get() = tagSticker?.y ?: 0f
        set(newY) {
            setData(tagSticker?.copy(y = newY))
        }

    /**
     * Gives the point's centre as a negative fraction of the parent width. Horizontal puts the
     * point first, so the offset is half its width, e.g. a 40px point in a 1000px parent gives
     * -0.02. Vertical puts the icon first, so the icon width is added. The parent must be a
     * StickerContainerLayout.
     */
    override fun getInitClickOffsetX(): Float {
        return if (layoutMode == LY_HOR) {
            -getCachedView<View>(R.id.point).width.toFloat() / 2f / (parent as StickerContainerLayout).width
        } else {
            -(getCachedView<View>(R.id.icon).width.toFloat() + getCachedView<View>(R.id.point).width.toFloat() / 2f) / (parent as StickerContainerLayout).width
        }
    }

    /**
     * Half the sticker height as a fraction of the parent height, e.g. 60px in 1200px gives
     * -0.025.
     */
    override fun getInitClickOffsetY(): Float {
        return (-height.toFloat() / 2f) / (parent as StickerContainerLayout).height
    }


    /**
     * Returns false when the mode is already active. Any other value than the two constants
     * changes nothing but still returns true.
     */
    fun switchLayoutMode(mode: Int): Boolean {
        if (layoutMode == mode) {
            return false
        }
        when (mode) {
            LY_HOR -> {
                // Moving the icon to the end leaves the point first, and the 10dp padding goes on
                // the right.
                getCachedView<LinearLayout>(R.id.container).run {
                    val child = getCachedView<LinearLayout>(R.id.icon)
                    getCachedView<LinearLayout>(R.id.container).removeView(child)
                    getCachedView<LinearLayout>(R.id.container).addView(child)
                    val hPadding = this@TagStickerView.context.dip(10)
                    setPadding(0, getCachedView<LinearLayout>(R.id.container).paddingTop, hPadding, getCachedView<LinearLayout>(R.id.container).paddingBottom)
                }
                layoutMode = LY_HOR
            }
            LY_VER -> {
                // Moving the point to the end leaves the icon first, and the 10dp padding goes on
                // the left.
                getCachedView<LinearLayout>(R.id.container).run {
                    val child = getCachedView<FeedActionLottieImage>(R.id.point)
                    getCachedView<LinearLayout>(R.id.container).removeView(child)
                    getCachedView<LinearLayout>(R.id.container).addView(child)
                    setPadding(this@TagStickerView.context.dip(10), getCachedView<LinearLayout>(R.id.container).paddingTop, 0, getCachedView<LinearLayout>(R.id.container).paddingBottom)
                }
                layoutMode = LY_VER
            }
        }
        return true
    }

    fun getData(): TagSticker? {
        return tagSticker
    }

    fun setData(newData: TagSticker?) {

        // Equal data returns here, so the layout is not switched and the icon is not reloaded.
        if (tagSticker == newData) return
        tagSticker = newData

        val layout = if (tagSticker != null && tagSticker!!.side == 0) LY_HOR else LY_VER
        switchLayoutMode(layout)
        getCachedView<AppCompatTextView>(R.id.tagTitle).text = newData?.name

        if (newData?.icon != null) {
            // Glide.with(view) ties the load to the lifecycle of the screen that hosts the icon
            // view.
            Glide.with(getCachedView<AppCompatImageView>(R.id.tagIcon))
                .load(newData.icon)
                .into(getCachedView<AppCompatImageView>(R.id.tagIcon))
        } else {
            getCachedView<AppCompatImageView>(R.id.tagIcon).visibility = View.GONE
        }
    }
}
