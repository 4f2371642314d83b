/*
 * Lays out up to four covers in one row of squares whose side is the measured height, spaced by
 * itemSpacing, with larger radii on the row's outer corners. setCovers stores a changed list,
 * flags needsLayout and requests layout. onMeasure then sizes the row, and onLayout rebuilds the
 * child image views and places them left to right.
 */
package com.zensarel.hlg.ui.components.discovery

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zensarel.hlg.R
import com.zensarel.hlg.model.media.ImageInfo
import org.jetbrains.anko.dip

class HashTagRankCardImageList : ViewGroup {

    /**
     * cornerRadius rounds the row's outer ends, and innerCornerRadius rounds the corners where
     * neighbouring covers face each other.
     */
    private val cornerRadius = context.dip(8).toFloat()
    private val innerCornerRadius = context.dip(2).toFloat()

    private val itemSpacing = context.dip(11)
    private var needsLayout = false
    private var covers: List<ImageInfo> = emptyList()
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context, attributeSet, defStyleAttr
    )

    /**
     * This is the side of one square when four squares and three gaps fill the width, using
     * integer division. For example, 1000 px with 33 px spacing gives (1000 - 99) / 4 = 225.
     */
    private fun calculateItemSize(totalWidth: Int) = (totalWidth - (itemSpacing * 3)) / 4

    /**
     * Two lists match only if they have equal sizes and equal elements in the same order, so two
     * empty lists match.
     */
    private fun List<ImageInfo>.sameImages(other: List<ImageInfo>): Boolean {
        if (this.size != other.size) return false
        return this.zip(other).all { (a, b) -> a == b }
    }

    /**
     * A half-dp padding and a half-dp divider-colored outline share the image's corners, so the
     * image sits inside the border.
     */
    private fun createPlaceholderView(radius: FloatArray): AppCompatImageView =
        AppCompatImageView(context).apply {
            val padding = context.dip(0.5f)
            setPadding(
                padding,
                padding,
                padding,
                padding
            )
            background = GradientDrawable().apply {
                setStroke(context.dip(0.5f), ContextCompat.getColor(context, R.color.dividerColor))
                cornerRadii = radius
            }
        }

    private fun createCoverView(
        radius: FloatArray, imageInfo: ImageInfo, measuredHeight: Int
    ) = createPlaceholderView(radius).apply {
        // radius[0], [2], [4] and [6] give one radius per corner in the order top-left, top-right,
        // bottom-right, bottom-left, matching the pairs in cornerRadii. Animated WebP results get
        // the same crop and rounding through optionalTransform.
        Glide.with(this).load(imageInfo.url).placeholder(
            GradientDrawable().apply {
                setColor(ContextCompat.getColor(context, R.color.colorSurfaceContainerHigh))
                cornerRadii = radius
            }).apply(
            RequestOptions().transform(
                CenterCrop(),
                GranularRoundedCorners(radius[0], radius[2], radius[4], radius[6])
            )
        ).optionalTransform(
            WebpDrawable::class.java, WebpDrawableTransformation(
                MultiTransformation(
                    CenterCrop(), GranularRoundedCorners(
                        radius[0],
                        radius[2],
                        radius[4],
                        radius[6]
                    )
                )
            )
        ).override(measuredHeight, measuredHeight).into(this)
    }

    @SuppressLint("DrawAllocation")
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Children are rebuilt only when the bounds changed or setCovers flagged a new list.
        if (!changed && !needsLayout) return
        // The in-layout remove and add calls change the children without requesting another layout
        // from inside this pass.
        removeAllViewsInLayout()
        val coverCount = if (covers.size > 4) 4 else covers.size
        val showedCovers = covers.subList(0, coverCount)
        if (coverCount == 1) {
            val corners = FloatArray(8).also { array ->
                repeat(8) { index ->
                    array[index] = cornerRadius
                }
            }
            addViewInLayout(
                createCoverView(
                    corners,
                    showedCovers[0],
                    this.measuredHeight
                ),
                0,
                LayoutParams(
                    this.measuredHeight, this.measuredHeight
                ),
                true
            )

        } else {
            showedCovers.forEachIndexed { index, image ->
                val view = when (index) {
                    // With two to four covers, the first is rounded on its left corners and the
                    // last on its right, so the row reads as one rounded strip.
                    0 -> createCoverView(
                        FloatArray(8).apply {
                            this[0] = cornerRadius
                            this[1] = cornerRadius
                            this[2] = innerCornerRadius
                            this[3] = innerCornerRadius
                            this[4] = innerCornerRadius
                            this[5] = innerCornerRadius
                            this[6] = cornerRadius
                            this[7] = cornerRadius
                        },
                        imageInfo = image,
                        measuredHeight = this.measuredHeight
                    )

                    showedCovers.size - 1 -> createCoverView(
                        FloatArray(8).apply {
                            this[0] = innerCornerRadius
                            this[1] = innerCornerRadius
                            this[2] = cornerRadius
                            this[3] = cornerRadius
                            this[4] = cornerRadius
                            this[5] = cornerRadius
                            this[6] = innerCornerRadius
                            this[7] = innerCornerRadius
                        },
                        imageInfo = image,
                        measuredHeight = this.measuredHeight
                    )

                    else -> createCoverView(
                        FloatArray(8).apply {
                            repeat(8) { this[it] = innerCornerRadius }
                        },
                        imageInfo = image,
                        measuredHeight = this.measuredHeight
                    )
                }
                addViewInLayout(
                    view,
                    index,
                    LayoutParams(
                        this.measuredHeight, this.measuredHeight
                    ),
                    true
                )
            }
        }
        // Child i starts at i * (side + itemSpacing). With side 225 and spacing 33, the lefts are
        // 0, 258, 516 and 774, and the last right edge is 999.
        repeat(getChildCount()) {
            getChildAt(it).layout(
                it * this.measuredHeight + (it * itemSpacing),
                0,
                it * this.measuredHeight + (it * itemSpacing) + this.measuredHeight,
                this.measuredHeight
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (covers.isEmpty()) {
            val width: Int = getDefaultSize(
                suggestedMinimumWidth,
                widthMeasureSpec
            )
            val height: Int = getDefaultSize(
                suggestedMinimumHeight,
                heightMeasureSpec
            )
            setMeasuredDimension(width, height)
            measureChildren(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val width: Int = getDefaultSize(
            suggestedMinimumWidth,
            widthMeasureSpec
        )
        // Unless the parent fixes the height, the height is one item side derived from the width,
        // so four squares fit across. An exact height is used as given.
        when(MeasureSpec.getMode(heightMeasureSpec)){
            MeasureSpec.AT_MOST,MeasureSpec.UNSPECIFIED ->{
                setMeasuredDimension(width,calculateItemSize(width))
            }
            MeasureSpec.EXACTLY ->{
                setMeasuredDimension(
                    width,
                    MeasureSpec.getSize(heightMeasureSpec)
                )
            }
        }
        // Children exist only after onLayout adds them, so the first measure pass has none to
        // measure.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    fun setCovers(imageList: List<ImageInfo>) {
        // An equal list clears needsLayout, so layout keeps the current children unless the bounds
        // change.
        if (imageList.sameImages(covers)) {
            this.needsLayout = false
            return
        }
        this.needsLayout = true
        this.covers = imageList
        requestLayout()
    }
}
