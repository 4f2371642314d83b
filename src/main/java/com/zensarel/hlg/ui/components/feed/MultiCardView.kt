/*
 * Lays out up to five remote images as a rounded mosaic inside one card, and adds a "+N" badge
 * when there are more images. setMediaInfoList copies the list, sets layoutPending and forces a
 * fresh pass. onMeasure then calls computeMeasuredSize, which picks a LayoutMode from the
 * orientations of the first five images and derives a height from their aspect ratios. onLayout
 * reads that layoutMode, throws away the previous tiles and rebuilds them through bindImage,
 * layoutRowTiles and layoutColumnTiles. Those create outlined image views, place them directly and
 * load each URL with Glide, cropping and rounding each tile. Measure must run for the current list
 * before layout, because layoutMode is only assigned during measure.
 */
package com.zensarel.hlg.ui.components.feed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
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
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import kotlin.math.min

/**
 * Children are one badge label, created at construction, and image tiles that live only from one
 * rebuild to the next. Tiles are inserted with addViewInLayout at their media index, so the label
 * always ends up after every tile and is drawn over them.
 */
class MultiCardView : ViewGroup {
    /**
     * Private copy of the caller's images, replaced wholesale by setMediaInfoList. Its size
     * chooses the tile pattern, but only the first five entries ever get tiles.
     */
    private val mediaInfoList = mutableListOf<ImageInfo>()
    /**
     * Gap in pixels between neighbouring tiles, both across a row and down a column. Every width
     * or height split subtracts it once per gap.
     */
    private val spacing = context.dip(4)
    /**
     * Radius for tile corners that sit on the outer edge of the card.
     */
    private val cornerRadius = context.dimen(R.dimen.xt_round_corner_medium).toFloat()
    /**
     * Smaller radius used for every tile corner that faces another tile rather than the card edge.
     */
    private val innerCornerRadius = context.dip(2).toFloat()
    /**
     * Set by setMediaInfoList when the list changes, so onLayout rebuilds even when the bounds
     * stay the same. onLayout clears it as soon as it starts the rebuild.
     */
    private var layoutPending = false

    /**
     * Created on first access, which is the addLabel call in init, so it exists before any measure
     * or layout runs.
     */
    private val label: AppCompatTextView by lazy {
        createLabelView()
    }

    /**
     * Runs for every constructor after the superclass constructor, so each instance starts with
     * the hidden label as its only child.
     */
    init {
        addLabel()
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defAttr: Int) : super(context, attributeSet, defAttr)

    /**
     * init already calls this. A second call would add a view that already has this parent, which
     * ViewGroup rejects with an IllegalStateException.
     */
    fun addLabel() {
        addView(label)
        label.visibility = GONE
    }

    @SuppressLint("SetTextI18n")
    fun updateLabel() {
        if (mediaInfoList.size > 5) {
            label.visibility = VISIBLE
            label.text = "+${mediaInfoList.size - 4}"
        } else {
            label.visibility = GONE
        }
    }

    /**
     * Builds the badge: centred 14sp text on a filled background with all eight radii at 12dp.
     * GradientDrawable has no layoutParams property, so the layoutParams assignment inside its
     * apply block resolves to the text view. The badge therefore carries 40dp by 24dp params,
     * which addView keeps and measureChildren uses.
     */
    private fun createLabelView() = AppCompatTextView(context).apply {
        textSize = 14.0F
        gravity = Gravity.CENTER
        setTextColor(ContextCompat.getColor(context, R.color.xt_monochrome_01))
        background = GradientDrawable().apply {
            setColor(ContextCompat.getColor(context, R.color.xt_complementary_01))
            cornerRadii = FloatArray(8) { context.dip(12).toFloat() }
            layoutParams = LayoutParams(context.dip(40), context.dip(24))
        }
    }

    /**
     * Width always follows the parent's spec. Height comes from computeMeasuredSize unless the
     * parent fixes it exactly.
     */
    public override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // With no images the view sizes like a plain View from its minimum sizes and the specs.
        // onLayout then only removes old tiles.
        if (mediaInfoList.isEmpty()) {
            setMeasuredDimension(
                getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
                getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
            )
            measureChildren(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // getDefaultSize returns the spec size for AT_MOST and EXACTLY, and the suggested minimum
        // only for UNSPECIFIED.
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // The computed height is capped at the width, so the card is never taller than it is wide
        // here. A width of 1000 and a computed 1300 give a 1000 by 1000 card.
        when (heightMode) {
            MeasureSpec.AT_MOST, MeasureSpec.UNSPECIFIED -> {
                val size = computeMeasuredSize(width)
                if (size > width) {
                    setMeasuredDimension(width, width)
                } else {
                    setMeasuredDimension(width, size)
                }
            }

            MeasureSpec.EXACTLY -> {
                // Run for layoutMode alone: the given height is kept.
                computeMeasuredSize(width)
                setMeasuredDimension(width, MeasureSpec.getSize(heightMeasureSpec))
            }
        }
        // Measures the badge with its 40dp by 24dp params while it is visible. measureChildren
        // skips GONE children, so a hidden badge is not measured.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Returns a height for the given width and also sets layoutMode, which onLayout depends on.
     * The orientation counts look only at indices below five, the tiles actually drawn. The height
     * formulas switch on the full list size, so six or more images fall through to a square of the
     * given width.
     */
    fun computeMeasuredSize(width: Int): Int {
        // Only exactly equal width and height count as square, so a 1080x1081 image counts as
        // portrait.
        val squareCount = mediaInfoList.filterIndexed { index, info -> index<5&&(info.width == info.height) }.size
        val portraitCount =
            mediaInfoList.filterIndexed { index, info -> index < 5 &&(info.width < info.height) }.size
        val landscapeCount =
            mediaInfoList.filterIndexed { index, info -> index < 5&&(info.width > info.height) }.size

        // The when compares max with each count in order, so ties go to SQUARE first, then
        // PORTRAIT. Two squares, two portraits and one landscape give SQUARE.
        val max = maxOf(squareCount, portraitCount, landscapeCount)
        when (max) {
            squareCount -> {
                layoutMode = LayoutMode.SQUARE
                return when (mediaInfoList.size) {
                    // A row of two square tiles over a row of three square tiles, with one gap
                    // between the rows. With width 1000 and spacing 12: 988/2 = 494, plus 976/3 =
                    // 325.33, plus 12, which truncates to 831.
                    5 -> ((width - spacing) / 2 + (width - spacing * 2) / 3.0f + spacing).toInt()

                    // Two squares side by side are each (width - spacing)/2 tall. One, three and
                    // four images, and six or more, fall to else and get a square card.
                    2 -> (width - spacing) / 2
                    else -> width
                }
            }

            portraitCount -> {
                layoutMode = LayoutMode.PORTRAIT
                return when (mediaInfoList.size) {
                    // A single portrait image fills the width. portraitHeight keeps its height
                    // between square and a 9:16 tall strip.
                    1 -> portraitHeight(width, mediaInfoList[0])
                    // Both images are measured against the full width and the shorter result is
                    // taken; onLayout then splits the row in two.
                    2 -> min(
                        portraitHeight(width, mediaInfoList[0]),
                        portraitHeight(width, mediaInfoList[1])
                    )
                    // A big left tile two-thirds of (width - spacing) wide sits beside a column of
                    // two. The height is the smaller of the big tile's height and twice the
                    // shorter small tile plus one gap. With width 1000, spacing 12 and 1000x1500
                    // images: the 658-wide big tile gives 987, the 329-wide small tiles give 493,
                    // and 493*2+12 = 998, so the result is 987.
                    3 -> min(
                        portraitHeight(((width - spacing) / 3.0f*2).toInt(), mediaInfoList[0]),
                        min(
                            portraitHeight(((width - spacing) / 3.0f).toInt(), mediaInfoList[1]),
                            portraitHeight(((width - spacing) / 3.0f).toInt(), mediaInfoList[2])
                        ) * 2 + spacing
                    )
                    // Same split as three images, but the right column stacks three. The shortest
                    // small tile is tripled and two gaps are added before comparing with the big
                    // tile.
                    4 -> {
                        val m1 =
                            portraitHeight(((width - spacing) / 3.0f*2).toInt(), mediaInfoList[0])
                        val m2 =
                            portraitHeight(((width - spacing) / 3.0f).toInt(), mediaInfoList[1])
                        val m3 =
                            portraitHeight(((width - spacing) / 3.0f).toInt(), mediaInfoList[2])
                        val m4 =
                            portraitHeight(((width - spacing) / 3.0f).toInt(), mediaInfoList[3])
                        min(m1, minOf(m2, m3, m4) * 3 + spacing * 2)
                    }
                    // Two half-width tiles on top and three tiles below, each (width -
                    // 2*spacing)/3 wide to leave two gaps. The two row heights add because the
                    // rows stack.
                    5 -> {
                        val m1 = min(
                            portraitHeight((width - spacing) / 2, mediaInfoList[0]),
                            portraitHeight((width - spacing) / 2, mediaInfoList[1])
                        )
                        val m2 =
                            portraitHeight(((width - spacing * 2) / 3.0f).toInt(), mediaInfoList[2])
                        val m3 =
                            portraitHeight(((width - spacing * 2) / 3.0f).toInt(), mediaInfoList[3])
                        val m4 =
                            portraitHeight(((width - spacing * 2) / 3.0f).toInt(), mediaInfoList[4])
                        // With width 1000, spacing 12 and 1000x1500 images: the 494-wide top tiles
                        // give 741 and the 325-wide bottom tiles give 487. That sums to 741+487+12
                        // = 1240, which onMeasure caps to 1000 when it picks the height itself.
                        m1 + minOf(m2, m3, m4) + spacing
                    }
                    else -> return width
                }


            }

            landscapeCount -> {
                layoutMode = LayoutMode.LAND
                return when (mediaInfoList.size) {
                    // A single landscape image fills the width. landscapeHeight keeps its height
                    // between a 16:9 strip and a square.
                    1 -> landscapeHeight(width, mediaInfoList[0])
                    // Two landscape images stack in one full-width column. Each is as tall as the
                    // shorter full-width height, and one gap is added between them.
                    2 -> min(
                        landscapeHeight(width, mediaInfoList[0]),
                        landscapeHeight(width, mediaInfoList[1])
                    ) * 2 + spacing
                    // One full-width tile on top and two half-width tiles under it. The heights
                    // are added, plus one gap.
                    3 -> landscapeHeight(width, mediaInfoList[0]) + min(
                        landscapeHeight(((width - spacing) / 2.0f).toInt(), mediaInfoList[1]),
                        landscapeHeight(((width - spacing) / 2.0f).toInt(), mediaInfoList[2])
                    ) + spacing
                    // A full-width top tile sits over a row of three tiles, each (width -
                    // 2*spacing)/3 wide. The shortest of the three sets the row's height.
                    4 -> {
                        val m1 = landscapeHeight(width, mediaInfoList[0])
                        val m2 =
                            landscapeHeight(((width - spacing * 2) / 3.0f).toInt(), mediaInfoList[1])
                        val m3 =
                            landscapeHeight(((width - spacing * 2) / 3.0f).toInt(), mediaInfoList[2])
                        val m4 =
                            landscapeHeight(((width - spacing * 2) / 3.0f).toInt(), mediaInfoList[3])
                        m1 + minOf(m2, m3, m4) + spacing
                    }
                    // Two columns, each (width - spacing)/2 wide: two tiles on the left, three on
                    // the right. m1 is the left column's stacked height. The right column is three
                    // times its shortest tile plus two gaps, and the smaller column wins. With
                    // width 1000, spacing 12 and 1500x1000 images, each tile is 329, so left =
                    // 670, right = 1011, and the result is 670.
                    5 -> {
                        val m1 = min(
                            landscapeHeight((width - spacing) / 2, mediaInfoList[0]),
                            landscapeHeight((width - spacing) / 2, mediaInfoList[1])
                        ) * 2 + spacing
                        val m2 = landscapeHeight((width - spacing) / 2, mediaInfoList[2])
                        val m3 = landscapeHeight((width - spacing) / 2, mediaInfoList[3])
                        val m4 = landscapeHeight((width - spacing) / 2, mediaInfoList[4])
                        min(m1, minOf(m2, m3, m4) * 3 + spacing * 2)
                    }
                    else -> return width
                }
            }

            else ->
                return width
        }
    }

    /**
     * Height for a tile max pixels wide showing an image of the given size. scaleNum reduces to
     * height/width, and the result is clamped between a square and a 9:16 tall strip. For max 494:
     * a 1000x2000 image (ratio 2) is capped at 494/9*16 = 878. A 1000x1500 image gives 741. A
     * 1500x1000 image (ratio below 1) gives a square 494.
     */
    fun portraitHeight(max: Int, info: ImageInfo): Int {
        val scaleNum = (max.toFloat() / info.width * info.height) / max
        return when {
            scaleNum > 16.0F / 9.0F -> run {
                (max / 9.0F * 16.0F).toInt()
            }
            scaleNum < 1 -> run {
                max
            }
            else -> run {
                (max.toFloat() / info.width * info.height).toInt()
            }
        }
    }

    /**
     * Counterpart for wide tiles. scaleNum reduces to width/height, and the result lies between a
     * 16:9 strip and a square. For max 1000: a 2000x1000 image (ratio 2) gives 1000/16*9 = 562. A
     * 1500x1000 image gives 666. A portrait image (ratio below 1) gives a square 1000.
     */
    fun landscapeHeight(max: Int, info: ImageInfo): Int {
        val scaleNum = (max.toFloat() / (max.toFloat() / info.width * info.height))
        return when {
            scaleNum > 16.0F / 9.0F -> run {
                (max / 16.0F * 9).toInt()
            }
            scaleNum < 1 -> max
            else -> run {
                (max.toFloat() / info.width * info.height).toInt()
            }
        }
    }

    /**
     * Rebuilds every tile from scratch on each pass that gets past the guard, picking the pattern
     * from the list size and layoutMode. The row and column splits mirror computeMeasuredSize, so
     * the tiles share out the measured height.
     */
    public override fun onLayout(
        changed: Boolean,
        l: Int,
        t: Int,
        r: Int,
        b: Int
    ) {
        // Only a bounds change or a pending list change triggers a rebuild. Other layout passes
        // keep the existing tiles and their Glide loads as they are.
        if (changed || layoutPending) {
            layoutPending = false
        } else {
           return
        }
        // Removes children from the last index down so each removal leaves the positions still to
        // visit unchanged. The label is skipped, so it is the only child, at index 0, before new
        // tiles go in.
        for (index in childCount - 1 downTo 0) {
            getChildAt(index).takeIf { it != label }?.let { removeViewInLayout(it) }
        }
        // With no images only the removal happens, and the badge is not laid out again.
        if (mediaInfoList.isEmpty()) return
        // endX and endY are the content edges in this view's own coordinates. The local
        // measuredWidth and measuredHeight below shadow the View properties and exclude padding.
        // this.measuredHeight, used further down, still means the full measured height.
        val endX = measuredWidth - paddingRight
        val endY = measuredHeight - paddingBottom
        val measuredWidth = measuredWidth - paddingLeft - paddingRight
        val measuredHeight = measuredHeight - paddingTop - paddingBottom

        when (mediaInfoList.size) {
            // A single image takes the whole content box with every corner at the outer radius,
            // whatever layoutMode says.
            1 -> {
                bindImage(
                    measuredWidth,
                    measuredHeight,
                    FloatArray(8) { cornerRadius },
                    paddingLeft,
                    paddingTop,
                    endX,
                    endY,
                    0
                )
            }
            else -> {
                // Images past the fifth get no tile; the badge set by updateLabel stands in for
                // them.
                val layoutSize = if (mediaInfoList.size > 5) 5 else mediaInfoList.size
                when (layoutMode) {
                    LayoutMode.SQUARE -> {
                        when (layoutSize) {
                            5 -> {
                                // 5个正方形,2 + 3布局
                                val smallHeight = ((measuredWidth - spacing) / 2.0f).toInt()
                                // Corner arrays hold x,y pairs for top-left, top-right,
                                // bottom-right and bottom-left, the order GradientDrawable's
                                // cornerRadii uses. The top row rounds its top corners fully, and
                                // layoutRowTiles then narrows each tile to its own outer corners.
                                val firstRowRadius = floatArrayOf(cornerRadius, cornerRadius, cornerRadius,cornerRadius,innerCornerRadius, innerCornerRadius,innerCornerRadius,innerCornerRadius)
                                layoutRowTiles(
                                    rowWidth = measuredWidth,
                                    rowHeight = smallHeight,
                                    radius = firstRowRadius,
                                    x = paddingLeft,
                                    y = paddingTop,
                                    right = endX,
                                    bottom = smallHeight,
                                    startIndex = 0,
                                    count = 2,
                                    innerCornerRadius = innerCornerRadius
                                )
                                val secondRowRadius = floatArrayOf(innerCornerRadius, innerCornerRadius, innerCornerRadius, innerCornerRadius,cornerRadius, cornerRadius, cornerRadius, cornerRadius)
                                val secondRowHeight = measuredHeight - smallHeight - spacing
                                layoutRowTiles(
                                    rowWidth = measuredWidth,
                                    rowHeight = secondRowHeight,
                                    radius = secondRowRadius,
                                    x = paddingLeft,
                                    y = smallHeight + spacing,
                                    right = endX,
                                    bottom = endY,
                                    startIndex = 2,
                                    count = 3,
                                    innerCornerRadius = innerCornerRadius
                                )
                            }
                            4 -> {
                                // 4个正方形,2 + 2布局
                                val smallHeight = ((measuredHeight - spacing) / 2.0f).toInt()
                                val firstRowRadius = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius,innerCornerRadius, innerCornerRadius, innerCornerRadius, innerCornerRadius)
                                layoutRowTiles(
                                    rowWidth = measuredWidth,
                                    rowHeight = smallHeight,
                                    radius = firstRowRadius,
                                    x = paddingLeft,
                                    y = paddingTop,
                                    right = endX,
                                    bottom = smallHeight,
                                    startIndex = 0,
                                    count = 2,
                                    innerCornerRadius = innerCornerRadius
                                )
                                val secondRowRadius = floatArrayOf(innerCornerRadius, innerCornerRadius, innerCornerRadius, innerCornerRadius,cornerRadius, cornerRadius, cornerRadius, cornerRadius)
                                val secondRowHeight = measuredHeight - smallHeight - spacing
                                layoutRowTiles(
                                    rowWidth = measuredWidth,
                                    rowHeight = secondRowHeight,
                                    radius = secondRowRadius,
                                    x = paddingLeft,
                                    y = smallHeight + spacing,
                                    right = endX,
                                    bottom = endY,
                                    startIndex = 2,
                                    count = 2,
                                    innerCornerRadius = innerCornerRadius
                                )
                            }
                            3 -> {
                                // 3个正方形，1 + 2布局
                                val smallHeight = ((measuredHeight - spacing) / 3.0f * 2).toInt()
                                val bigRowHeight = smallHeight
                                val bigRowRadius = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, innerCornerRadius, innerCornerRadius, innerCornerRadius, innerCornerRadius)
                                bindImage(
                                    imageWidth = measuredWidth,
                                    imageHeight = bigRowHeight,
                                    radius = bigRowRadius,
                                    x = paddingLeft,
                                    y = paddingTop,
                                    right = endX,
                                    bottom = bigRowHeight,
                                    index = 0
                                )

                                val smallRowHeight = measuredHeight - smallHeight - spacing
                                val secondRowRadius = floatArrayOf(innerCornerRadius, innerCornerRadius, innerCornerRadius, innerCornerRadius,cornerRadius, cornerRadius, cornerRadius, cornerRadius)
                                layoutRowTiles(
                                    rowWidth = measuredWidth,
                                    rowHeight = smallRowHeight,
                                    radius = secondRowRadius,
                                    x = paddingLeft,
                                    y = smallHeight + spacing,
                                    right = endX,
                                    bottom = endY,
                                    startIndex = 1,
                                    count = 2,
                                    innerCornerRadius = innerCornerRadius
                                )
                            }
                            2 -> {
                                // Both tiles share one row with all outer corners rounded;
                                // layoutRowTiles gives each tile its own outer side.
                                val firstRowRadius = FloatArray(8) { cornerRadius }
                                layoutRowTiles(
                                    rowWidth = measuredWidth,
                                    rowHeight = measuredHeight,
                                    radius = firstRowRadius,
                                    x = paddingLeft,
                                    y = paddingTop,
                                    right = endX,
                                    bottom = endY,
                                    startIndex = 0,
                                    count = 2,
                                    innerCornerRadius = innerCornerRadius
                                )
                            }
                        }
                    }

                    LayoutMode.PORTRAIT -> {
                        when (layoutSize) {
                            5 -> {
                                // The top pair is as tall as the shorter portraitHeight at half
                                // the content width, before the cap below.
                                val smallWidth = ((measuredWidth - spacing) / 2.0f).toInt()
                                val firstRowHeight = min(
                                    portraitHeight(smallWidth, mediaInfoList[0]),
                                    portraitHeight(smallWidth, mediaInfoList[1])
                                )
                                // this.measuredHeight is the View property, padding included.
                                // Integer division runs before the multiply, so a height of 1000
                                // with spacing 12 gives (988/3)*2 = 329*2 = 658.
                                val firstRowHeightOpt = min((this.measuredHeight - spacing) / 3 * 2, firstRowHeight)
                                val firstRowRadius = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, innerCornerRadius, innerCornerRadius, innerCornerRadius, innerCornerRadius)
                                layoutRowTiles(
                                    rowWidth = measuredWidth,
                                    rowHeight = firstRowHeightOpt,
                                    radius = firstRowRadius,
                                    x = paddingLeft,
                                    y = paddingTop,
                                    right = endX,
                                    bottom = firstRowHeightOpt,
                                    startIndex = 0,
                                    count = 2,
                                    innerCornerRadius = innerCornerRadius
                                )
                                val secondRowRadius = floatArrayOf(innerCornerRadius, innerCornerRadius, innerCornerRadius, innerCornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
                                val secondRowHeight = measuredHeight - firstRowHeightOpt - spacing
                                layoutRowTiles(
                                    rowWidth = measuredWidth,
                                    rowHeight = secondRowHeight,
                                    radius = secondRowRadius,
                                    x = paddingLeft,
                                    y = firstRowHeightOpt+spacing,
                                    right = endX,
                                    bottom = endY,
                                    startIndex = 2,
                                    count = 3,
                                    innerCornerRadius =innerCornerRadius
                                )
                            }
                            4 -> {
                                // The big left tile is two-thirds of (width - spacing) wide and
                                // full height. The width left after one gap holds three stacked
                                // tiles.
                                val bigWidth = ((measuredWidth - spacing) / 3.0F*2.0f).toInt()
                                val bigColumnRadius = floatArrayOf(
                                    cornerRadius,cornerRadius,//topLEFT
                                    innerCornerRadius,innerCornerRadius,//topRight
                                    innerCornerRadius,innerCornerRadius,//bottomRight
                                    cornerRadius,cornerRadius//bottomLeft
                                )
                                bindImage(
                                    imageWidth = bigWidth,
                                    imageHeight = measuredHeight,
                                    radius = bigColumnRadius,
                                    x = paddingLeft,
                                    y = paddingTop,
                                    right = bigWidth,
                                    bottom = endY,
                                    index = 0
                                )
                                val smallColumnWidth = measuredWidth - bigWidth - spacing
                                val smallColumnRadius = floatArrayOf(
                                    innerCornerRadius,innerCornerRadius,//topLEFT
                                    cornerRadius,cornerRadius,//topRight
                                    cornerRadius,cornerRadius,//bottomRight
                                    innerCornerRadius,innerCornerRadius//bottomLeft
                                )
                                // layoutColumnTiles splits the column height three ways and keeps
                                // only the right-hand outer corners for the top and bottom tiles.
                                layoutColumnTiles(
                                    columnWidth = smallColumnWidth,
                                    columnHeight = measuredHeight,
                                    radius = smallColumnRadius,
                                    x = bigWidth +spacing,
                                    y = paddingTop,
                                    right = endX,
                                    bottom = endY,
                                    startIndex = 1,
                                    count = 3,
                                    innerCornerRadius = innerCornerRadius
                                )
                            }
                            3 -> {
                                // Same split as four images, but the right column stacks two tiles
                                // instead of three.
                                val bigWidth = ((measuredWidth - spacing) / 3.0f*2.0f).toInt()
                                val bigColumnRadius = floatArrayOf(
                                    cornerRadius,cornerRadius,//topLEFT
                                    innerCornerRadius,innerCornerRadius,//topRight
                                    innerCornerRadius,innerCornerRadius,//bottomRight
                                    cornerRadius,cornerRadius//bottomLeft
                                )
                                // The positional arguments follow bindImage's parameter order:
                                // width, height, radius, x, y, right, bottom, index.
                                bindImage(
                                    bigWidth,
                                    measuredHeight,
                                    radius = bigColumnRadius,
                                    paddingLeft,
                                    paddingTop,
                                    bigWidth,
                                    endY,
                                    0
                                )
                                val smallColumnWidth = measuredWidth - bigWidth - spacing
                                val smallColumnRadius = floatArrayOf(
                                    innerCornerRadius,innerCornerRadius,//topLEFT
                                    cornerRadius,cornerRadius,//topRight
                                    cornerRadius,cornerRadius,//bottomRight
                                    innerCornerRadius,innerCornerRadius//bottomLeft
                                )
                                // The arguments are in parameter order, so 1 and 2 are startIndex
                                // and count.
                                layoutColumnTiles(
                                    smallColumnWidth,
                                    measuredHeight,
                                    smallColumnRadius,
                                    bigWidth + spacing,
                                    paddingTop,
                                    endX,
                                    bottom = endY,
                                    1,
                                    2,
                                    innerCornerRadius
                                )
                            }
                            2 -> {
                                // Two portrait images sit side by side, each half the width left
                                // after the gap.
                                val firstRowRadius=FloatArray(8){cornerRadius}
                                layoutRowTiles(
                                    rowWidth = measuredWidth,
                                    rowHeight = measuredHeight,
                                    radius = firstRowRadius,
                                    x = paddingLeft,
                                    y = paddingTop,
                                    right = endX,
                                    bottom = endY,
                                    startIndex = 0,
                                    count = 2,
                                    innerCornerRadius = innerCornerRadius
                                )
                            }
                        }
                    }

                    LayoutMode.LAND -> {
                        when (layoutSize) {
                            5 -> {
                                // Images 0 and 1 go in the left column and images 2, 3 and 4 in
                                // the right. Integer division can drop a pixel on the left: width
                                // 1001 with spacing 12 gives a left column of 494 and a right
                                // column of 1001 - 494 - 12 = 495.
                                val smallWidth = (measuredWidth - spacing) / 2
                                val leftColumnRadius = floatArrayOf(
                                    cornerRadius,cornerRadius,//topLEFT
                                    innerCornerRadius,innerCornerRadius,//topRight
                                    innerCornerRadius,innerCornerRadius,//bottomRight
                                    cornerRadius,cornerRadius//bottomLeft
                                )
                                layoutColumnTiles(
                                    columnWidth = smallWidth,
                                    columnHeight = measuredHeight,
                                    radius = leftColumnRadius,
                                    x = paddingLeft,
                                    y = paddingTop,
                                    right = smallWidth,
                                    bottom = endY,
                                    startIndex = 0,
                                    count = 2,
                                    innerCornerRadius = innerCornerRadius
                                )
                                val rightColumnRadius = floatArrayOf(
                                    innerCornerRadius,innerCornerRadius,//topLEFT
                                    cornerRadius,cornerRadius,//topRight
                                    cornerRadius,cornerRadius,//bottomRight
                                    innerCornerRadius,innerCornerRadius//bottomLeft
                                )
                                val rightColumnWidth = measuredWidth - smallWidth - spacing
                                layoutColumnTiles(
                                    columnWidth = rightColumnWidth,
                                    columnHeight = measuredHeight,
                                    radius = rightColumnRadius,
                                    x = smallWidth + spacing,
                                    y = paddingTop,
                                    right = endX,
                                    bottom = endY,
                                    startIndex = 2,
                                    count = 3,
                                    innerCornerRadius = innerCornerRadius
                                )
                            }
                            4 -> {
                                // The top tile's landscapeHeight at full width, capped at
                                // two-thirds of (full measured height - spacing). The row of three
                                // below takes what is left.
                                val firstRowHeight = min(
                                    landscapeHeight(measuredWidth, mediaInfoList[0]),
                                    (this.measuredHeight - spacing) / 3 * 2
                                )
                                val firstRowRadius = floatArrayOf(
                                    cornerRadius,cornerRadius,
                                    cornerRadius,cornerRadius,
                                    innerCornerRadius,innerCornerRadius,
                                    innerCornerRadius,innerCornerRadius,
                                )
                                bindImage(
                                    imageWidth = measuredWidth,
                                    imageHeight = firstRowHeight,
                                    radius = firstRowRadius,
                                    x = paddingLeft,
                                    y = paddingTop,
                                    right = endX,
                                    bottom = firstRowHeight,
                                    index = 0
                                )
                                val secondRowHeight = measuredHeight - firstRowHeight - spacing
                                val secondRowRadius = floatArrayOf(
                                    innerCornerRadius,innerCornerRadius,
                                    innerCornerRadius,innerCornerRadius,
                                    cornerRadius,cornerRadius,
                                    cornerRadius,cornerRadius,
                                )
                                layoutRowTiles(
                                    rowWidth = measuredWidth,
                                    rowHeight = secondRowHeight,
                                    radius = secondRowRadius,
                                    x = paddingLeft,
                                    y = firstRowHeight + spacing,
                                    right = endX,
                                    bottom = endY,
                                    startIndex = 1,
                                    count = 3,
                                    innerCornerRadius = innerCornerRadius
                                )
                            }
                            3 -> {
                                // Same cap as four images; the bottom row holds two tiles instead
                                // of three.
                                val firstRowHeight = min(
                                    landscapeHeight(measuredWidth, mediaInfoList[0]),
                                    (this.measuredHeight - spacing) / 3 * 2
                                )
                                val firstRowRadius = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius,innerCornerRadius, innerCornerRadius, innerCornerRadius, innerCornerRadius)
                                bindImage(
                                    imageWidth = measuredWidth,
                                    imageHeight = firstRowHeight,
                                    firstRowRadius,
                                    x = paddingLeft,
                                    y = paddingTop,
                                    right = endX,
                                    bottom = firstRowHeight,
                                    index = 0
                                )
                                val secondRowHeight = measuredHeight - firstRowHeight - spacing
                                val secondRowRadius = floatArrayOf(innerCornerRadius, innerCornerRadius, innerCornerRadius, innerCornerRadius,cornerRadius, cornerRadius, cornerRadius, cornerRadius)
                                layoutRowTiles(
                                    rowWidth = measuredWidth,
                                    rowHeight = secondRowHeight,
                                    radius = secondRowRadius,
                                    x = paddingLeft,
                                    y = firstRowHeight + spacing,
                                    right = endX,
                                    bottom = endY,
                                    startIndex = 1,
                                    count = 2,
                                    innerCornerRadius = innerCornerRadius
                                )
                            }
                            2 -> {
                                // Two landscape images stack in one full-width column rather than
                                // a row.
                                val firstRowRadius = FloatArray(8) { cornerRadius }
                                layoutColumnTiles(
                                    columnWidth = measuredWidth,
                                    columnHeight = measuredHeight,
                                    radius = firstRowRadius,
                                    x = paddingLeft,
                                    y = paddingTop,
                                    right = endX,
                                    bottom = endY,
                                    startIndex = 0,
                                    count = 2,
                                    innerCornerRadius = innerCornerRadius
                                )
                            }
                        }
                    }
                }
            }
        }
        // Places the badge 12dp in from the bottom-right content corner using its measured size.
        // This also runs while the badge is GONE, when it is not drawn.
        label.layout(
            endX - label.measuredWidth - context.dip(12),
            endY - label.measuredHeight - context.dip(12),
            endX - context.dip(12),
            endY - context.dip(12)
        )
    }

    /**
     * Creates one tile for mediaInfoList[index], inserts it at child position index and gives it
     * explicit bounds. Callers must add tiles in ascending index order so the label stays after
     * them.
     */
    fun bindImage(
        imageWidth: Int,
        imageHeight: Int,
        radius: FloatArray,
        x: Int,
        y: Int,
        right: Int,
        bottom: Int,
        index: Int
    ) {
        createCardImageView(radius).apply {
            // addViewInLayout with preventRequestLayout set adds the child during onLayout without
            // requesting a new layout pass.
            addViewInLayout(this, index, LayoutParams(imageWidth, imageHeight), true)
            // The tile is positioned directly and never measured; its bounds come only from these
            // coordinates.
            layout(x, y, right, bottom)
            // The request is tied to this view. It is centre-cropped, then rounded using the x
            // radius of each corner in top-left, top-right, bottom-right, bottom-left order, and
            // decoded at the tile size. Animated WebP drawables get the same crop and rounding
            // through optionalTransform.
            Glide.with(this)
                .load(mediaInfoList[index].url)
                .placeholder(
                    GradientDrawable().apply {
                        setColor(ContextCompat.getColor(context, R.color.xt_neutral_06))
                        // The placeholder uses the same eight radii as the tile outline, so the
                        // grey shape fills the same rounded area before the image arrives.
                        cornerRadii = radius
                    }
                )
                .apply(
                    RequestOptions().transform(
                        CenterCrop(),
                        GranularRoundedCorners(radius[0], radius[2], radius[4], radius[6])
                    )
                )
                .optionalTransform(
                    WebpDrawable::class.java,
                    WebpDrawableTransformation(
                        MultiTransformation(
                            CenterCrop(),
                            GranularRoundedCorners(radius[0], radius[2], radius[4], radius[6])
                        )
                    )
                )
                .override(imageWidth, imageHeight)
                .into(this)
        }
    }

    /**
     * Each tile is an image view padded inward by the stroke width, so the picture sits inside the
     * rounded outline drawn by its background.
     */
    fun createCardImageView(radius: FloatArray) = AppCompatImageView(context).apply {
        val padding= resources.getDimension(R.dimen.xt_div_stroke).toInt()
        setPadding(padding,padding,padding,padding)
        background = GradientDrawable().apply {
            setStroke(resources.getDimension(R.dimen.xt_div_stroke).toInt(), ContextCompat.getColor(context, R.color.xt_outline01))
            cornerRadii = radius
        }
    }

    /**
     * Splits a row into count equal tiles and loads the images from startIndex up to, but not
     * including, startIndex + count. The first tile keeps the row's left corners and the last
     * keeps its right corners. Any middle tile gets the inner radius on every corner.
     */
    fun layoutRowTiles(
        rowWidth: Int,
        rowHeight: Int,
        radius: FloatArray,
        x: Int,
        y: Int,
        right: Int,
        bottom: Int,
        startIndex: Int,
        count: Int,
        innerCornerRadius: Float,
    ) {
        var currentRadius = radius
        // A one-tile row keeps all four corners of radius exactly as given.
        if (count == 1) {
            bindImage(
                imageWidth = rowWidth,
                imageHeight = rowHeight,
                radius = currentRadius,
                x = x,
                y = y,
                right = right,
                bottom = bottom,
                index = startIndex
            )
            return
        }
        for (i in 0 until count) {
            // 负责radius
            currentRadius = when (i) {
                0 -> floatArrayOf(
                    radius[0],radius[1],//topLEFT
                    innerCornerRadius,innerCornerRadius,//topRight
                    innerCornerRadius,innerCornerRadius,//bottomRight
                    radius[6],radius[7]//bottomLeft
                )
                count - 1 -> floatArrayOf(
                    innerCornerRadius,innerCornerRadius,//topLEFT
                    radius[2],radius[3],//topRight
                    radius[4],radius[5],//bottomRight
                    innerCornerRadius,innerCornerRadius//bottomLeft
                )
                else -> FloatArray(8) { innerCornerRadius }
            }
            // 负责宽高
            val imageView = createCardImageView(currentRadius)
            val currentIndex = startIndex + i
            // Integer division leaves any remainder at the right edge. Width 1000, spacing 12 and
            // three tiles give 325 each at x offsets 0, 337 and 674, ending at 999.
            val imageWidth = (rowWidth - spacing * (count - 1)) / count
            // Inserting at the media index keeps child order matching the list, with the label
            // after the tiles.
            addViewInLayout(imageView, currentIndex, LayoutParams(imageWidth, rowHeight), true)
            val initX = x + imageWidth * i + spacing * i
            // The top comes from y and the bottom from the caller's bottom, so the laid-out height
            // is bottom - y. rowHeight sizes the params and the Glide target.
            imageView.layout(initX, y, initX + imageWidth, bottom)
            Glide.with(imageView)
                .load(mediaInfoList[currentIndex].url)
                .placeholder(
                    GradientDrawable().apply {
                        setColor(ContextCompat.getColor(context, R.color.xt_neutral_06))
                        cornerRadii = currentRadius
                    }
                )
                .apply(
                    RequestOptions().transform(
                        CenterCrop(),
                        GranularRoundedCorners(
                            currentRadius[0],
                            currentRadius[2],
                            currentRadius[4],
                            currentRadius[6]
                        )
                    )
                )
                .optionalTransform(
                    WebpDrawable::class.java,
                    WebpDrawableTransformation(
                        MultiTransformation(
                            CenterCrop(),
                            GranularRoundedCorners(
                                currentRadius[0],
                                currentRadius[2],
                                currentRadius[4],
                                currentRadius[6]
                            )
                        )
                    )
                )
                .override(imageWidth, rowHeight)
                .into(imageView)
        }
    }

    /**
     * Vertical counterpart of layoutRowTiles: count tiles of equal height, each columnWidth wide.
     * The first tile keeps the top corners of radius and the last keeps its bottom corners.
     */
    fun layoutColumnTiles(
        columnWidth: Int,//列的宽度
        columnHeight: Int,//列的高度
        radius: FloatArray,
        x: Int,
        y: Int,
        right: Int,
        bottom: Int,
        startIndex: Int,
        count: Int,
        innerCornerRadius: Float,
    ) {
        var currentRadius = radius
        // A one-tile column keeps all four corners of radius exactly as given.
        if (count == 1) {
            bindImage(
                imageWidth = columnWidth,
                imageHeight = columnHeight,
                radius = currentRadius,
                x = x,
                y = y,
                right = right,
                bottom = bottom,
                index = startIndex
            )
            return
        }
        for (i in 0 until count) {
            // 负责radius
            currentRadius = when (i) {
                0 -> floatArrayOf(
                    radius[0],radius[1],//topLEFT
                    radius[2],radius[3],//topRight
                    innerCornerRadius,innerCornerRadius,//bottomRight
                    innerCornerRadius,innerCornerRadius//bottomLeft
                )
                count - 1 -> floatArrayOf(
                    innerCornerRadius,innerCornerRadius,//topLEFT
                    innerCornerRadius,innerCornerRadius,//topRight
                    radius[4],radius[5],//bottomRight
                    radius[6],radius[7]//bottomLeft
                )
                else -> FloatArray(8) { innerCornerRadius }
            }
            // 负责宽高
            val imageView = createCardImageView(currentRadius)
            val currentIndex = startIndex + i
            // With height 831, spacing 12 and three tiles, each tile is (831 - 24)/3 = 269 tall,
            // and the remainder is left at the bottom.
            val imageHeight = (columnHeight - spacing * (count - 1)) / count
            addViewInLayout(imageView, currentIndex, LayoutParams(columnWidth, imageHeight), true)
            // Tops step by imageHeight + spacing from 0 in this view's coordinates; the horizontal
            // span comes from x and right.
            val finalY=imageHeight * i + spacing * i
            imageView.layout(x, finalY, right, finalY+imageHeight)
            Glide.with(imageView)
                .load(mediaInfoList[currentIndex].url)
                .placeholder(
                    GradientDrawable().apply {
                        setColor(ContextCompat.getColor(context, R.color.xt_neutral_06))
                        cornerRadii = currentRadius
                    }
                )
                .apply(
                    RequestOptions().transform(
                        CenterCrop(),
                        GranularRoundedCorners(
                            currentRadius[0],
                            currentRadius[2],
                            currentRadius[4],
                            currentRadius[6]
                        )
                    )
                )
                .optionalTransform(
                    WebpDrawable::class.java,
                    WebpDrawableTransformation(
                        MultiTransformation(
                            CenterCrop(),
                            GranularRoundedCorners(
                                currentRadius[0],
                                currentRadius[2],
                                currentRadius[4],
                                currentRadius[6]
                            )
                        )
                    )
                )
                .override(columnWidth, imageHeight)
                .into(imageView)
        }
    }

    /**
     * Written by computeMeasuredSize during measure and read by onLayout. It stays SQUARE until
     * the first measure with images.
     */
    private var layoutMode = LayoutMode.SQUARE
    /**
     * Entry point for new content. A changed list is copied, the badge is updated, and the view is
     * flagged so the next measure and layout rebuild everything.
     */
    fun setMediaInfoList(imageInfoList: List<ImageInfo>) {
        // An equal list, compared element by element with ==, keeps the current tiles and leaves
        // any pending rebuild in place.
        if (sameMediaList(imageInfoList, mediaInfoList)) {
            return
        } else {
            // Set before the copy so onLayout rebuilds even when the new list yields the same
            // bounds.
            layoutPending = true
        }
        //绑定数据
        mediaInfoList.clear()
        mediaInfoList.addAll(imageInfoList)
        // The badge's visibility changes before measure, so measureChildren sizes it on the coming
        // pass once it is visible.
        updateLabel()
        // forceLayout marks this view so its next measure and layout run in full, but it does not
        // ask the parent for a pass. The new tiles appear when a layout from above next reaches
        // this view.
        forceLayout()
    }

    /**
     * Compares with ImageInfo's equals position by position. Order matters, so the same images in
     * a different order count as a change.
     */
    fun sameMediaList(first: List<ImageInfo>, second: List<ImageInfo>) =
        first.size == second.size && first.zip(second).all { (l, r) -> l == r }

    /**
     * The family of tile arrangements, chosen from the most common orientation among the first
     * five images.
     */
    enum class LayoutMode {
        SQUARE,
        PORTRAIT,
        LAND
    }
}
