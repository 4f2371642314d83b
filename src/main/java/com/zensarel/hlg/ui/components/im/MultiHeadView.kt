/*
 * Shows a list of ImageInfo entries as a mosaic of rounded image tiles loaded by Glide, with a
 * one-dp gap between tiles. setMediaInfoList stores the list and marks the layout dirty. onMeasure
 * then calls computeHeight, which classifies the first five items as square, portrait or
 * landscape, stores the majority in mode and estimates a height that is capped at the width.
 * onLayout reads mode and the measured size, discards every child and builds one
 * AppCompatImageView per tile through layoutSingle, layoutHorizontal and layoutVertical. Those
 * helpers split a rectangle into a row or a column and pass outer corner radii down, so only the
 * outside corners of the mosaic are rounded. A single item fills the whole area, and longer lists
 * show their first four entries.
 */
package com.zensarel.hlg.ui.components.im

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
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import kotlin.math.min

/**
 *多媒体内容显示控件
 */
class MultiHeadView : ViewGroup {

    //NOSONAR
    constructor(context: Context) : super(context) {
        setup()
    }

    //NOSONAR
    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs) {
        setup()
    }

    //NOSONAR
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        setup()
    }

    /**
     * One dp in pixels, used as the gap between neighbouring tiles in both the height estimates
     * and the layout. Reading context here works because property initializers run after the
     * ViewGroup super constructor and before each constructor body.
     */
    val spacing = context.dip(1)

    /**
     * Radius for the corners on the outside of the whole mosaic, read once from a dimension
     * resource. It is a Float because every corner array is a FloatArray.
     */
    val cornerRadius: Float = context.dimen(R.dimen.home_image_corner_round).toFloat()

    /**
     * Radius for every tile corner that faces another tile; at 0 those corners stay square.
     * onLayout passes it to layoutHorizontal and layoutVertical as their innerRadius argument.
     */
    var innerRadius = 0f //内部的圆角是没有的

    /**
     * Arrangement family that computeHeight chooses and onLayout reads for two or more items.
     * computeHeight runs only when the height spec is not EXACTLY, so under an exact height this
     * keeps the value from an earlier measure, which starts at SQUARE.
     */
    var mode = Mode.SQUARE

    /**
     * Set by setMediaInfoList and cleared when onLayout starts a rebuild, so a new list replaces
     * the children even when isChanged is false.
     */
    var layoutDirty = false

    fun setup() {
    }


    //数据

    var mediaList: MutableList<ImageInfo> = mutableListOf()

    /**
     * Each value owns one branch of tile arrangements in onLayout; computeHeight picks it by
     * counting image orientations.
     */
    enum class Mode {
        //正方形，竖屏，横屏
        SQUARE, PORTRAIT, LAND
    }


    /**
     * Creates an empty tile whose GradientDrawable background carries the given eight radii, as
     * x/y pairs for top-left, top-right, bottom-right and bottom-left. Glide sets the image later,
     * and callers pass the same array to the placeholder and to the corner transform.
     */
    fun makeBackground(radius: FloatArray): AppCompatImageView {
        val view = AppCompatImageView(context)
        val background = GradientDrawable()
        background.cornerRadii = radius
        view.background = background
        return view
    }

    /**
     * Width comes from the parent's spec. Height is either the exact size the parent demands or an
     * estimate from computeHeight, and computing that estimate also updates mode, which onLayout
     * reads afterwards.
     */
    override fun onMeasure(maxWidth: Int, maxHeight: Int) {
        super.onMeasure(maxWidth,maxHeight)
        if (mediaList.size != 0) {
            val width = getDefaultSize(suggestedMinimumWidth, maxWidth)
            val heightMode = MeasureSpec.getMode(maxHeight)
            when(heightMode){
                // Under UNSPECIFIED or AT_MOST the estimate is clamped to the width, so the mosaic
                // is never taller than a square. With width 1000, an estimate of 1600 measures
                // 1000 by 1000, while an estimate of 560 gives 1000 by 560.
                MeasureSpec.UNSPECIFIED,MeasureSpec.AT_MOST ->{
                    val height = computeHeight(width)
                    if (height > width){
                        //限制高度
                        setMeasuredDimension(width,width)
                    }else{
                        setMeasuredDimension(width,height)
                    }
                }
                MeasureSpec.EXACTLY ->{
                    // An exact height is used as given and computeHeight is skipped, so mode is
                    // not refreshed on this path.
                    setMeasuredDimension(width,MeasureSpec.getSize(maxHeight))
                }
            }

        } else {
            // With no media the view measures like a plain View, and onLayout leaves it without
            // children.
            setMeasuredDimension(
                getDefaultSize(suggestedMinimumWidth, maxWidth),
                getDefaultSize(suggestedMinimumHeight, maxHeight)
            )
        }
        // Children are measured with this view's own specs, but their frames are set explicitly by
        // the layout helpers, so these measurements do not decide tile sizes.
        measureChildren(maxWidth,maxHeight)
    }

    /**
     * Places count equal tiles in a row, one per mediaList entry starting at startIndex. width and
     * height size each tile's LayoutParams and Glide decode, tiles are positioned from x, and
     * their top and bottom come from y and ry. rx is used only when count is 1, where it is
     * forwarded to layoutSingle. The leftmost tile keeps the left corner pairs of radius, the
     * rightmost keeps the right pairs, and all other corners use innerRadius.
     */
    fun layoutHorizontal(
        width: Int,
        height: Int,
        radius: FloatArray,
        x: Int,
        y: Int,
        rx: Int,
        ry: Int,
        startIndex: Int,
        count: Int,
        innerRadius: Float
    ) {

        // A lone tile needs no corner splitting, so the whole rectangle and radius array go to
        // layoutSingle at startIndex.
        if (count == 1) {
            layoutSingle(width, height, radius, x, y, rx, ry, startIndex)
        } else {
            for ( i in 0 until  count ) {
                // With count 3, tile 0 rounds its left corners from radius, tile 2 rounds its
                // right corners, and tile 1 uses innerRadius on all four.
                var childRadius = if (i == 0){ //最左边有左上角 左下角
                    floatArrayOf(
                        /*左上*/radius[0], radius[1], innerRadius, innerRadius,
                        /*右下*/innerRadius, innerRadius, radius[6], radius[7]
                    )
                }else if (i == count - 1 ){ //最右侧有右上和右下
                    floatArrayOf(
                        /*左上*/innerRadius, innerRadius, radius[2], radius[3],
                        radius[4], radius[5], innerRadius, innerRadius
                    )
                }else{
                    FloatArray(8){
                        innerRadius
                    }
                }

                val imageView = makeBackground(childRadius)

                // The child index is startIndex + i. Each helper call starts at the number of
                // children already added, so child positions match mediaList indices. Passing true
                // skips the requestLayout that adding a view would otherwise trigger from inside
                // onLayout.
                addViewInLayout(imageView,startIndex + i 
                    ,ViewGroup.LayoutParams((width - spacing * (count - 1)) / count,height),true)
                // Each tile is (width - (count - 1) * spacing) / count wide with integer division,
                // shifted right by one spacing per earlier tile. With width 301, spacing 3 and
                // count 2, the tiles span x to x + 149 and x + 152 to x + 301. Any remainder from
                // the division stays empty at the right end.
                imageView.layout(x + spacing * i + (width - ((count - 1) * spacing)) / count * i
                ,y,x + spacing * i +   (width - ((count - 1) * spacing)) / count * (i + 1)
                    , ry)

                // The placeholder is a grey GradientDrawable with the tile's radii. Bitmaps are
                // center-cropped and then rounded with the top-left, top-right, bottom-right and
                // bottom-left x radii. WebpDrawable results get the same two transforms, and
                // override makes Glide decode at the tile size.
                Glide.with(imageView)
                    .load(mediaList[startIndex + i].url)
                    .placeholder(GradientDrawable().apply {
                        setColor(ContextCompat.getColor(context,R.color.design_grey_800_more_light))
                        cornerRadii = childRadius
                    }) //加圆角
                    .apply(
                        RequestOptions().transform(
                            CenterCrop(),
                            GranularRoundedCorners(
                                childRadius[0],
                                childRadius[2],
                                childRadius[4],
                                childRadius[6]
                            )
                        )
                    )
                    .optionalTransform(
                        WebpDrawable::class.java,
                        WebpDrawableTransformation(
                            MultiTransformation(
                                CenterCrop(),
                                GranularRoundedCorners(
                                    childRadius[0],
                                    childRadius[2],
                                    childRadius[4],
                                    childRadius[6]
                                )
                            )
                        )
                    ) //TODO 真实的Webp加载好，实验
                    .override(
                        (width - ((count - 1) * spacing)) / count,
                        height
                    )
                    .into(imageView)
            }
        }
    }

    /**
     * Column version of layoutHorizontal: it stacks count equal tiles from y downward, each
     * spanning x to rx, one per mediaList entry from startIndex. The top tile keeps the upper
     * corner pairs of radius, the bottom tile keeps the lower pairs, and middle tiles use
     * innerRadius throughout. ry is used only when count is 1.
     */
    fun layoutVertical(
        width: Int,
        height: Int,
        radius: FloatArray,
        x: Int,
        y: Int,
        rx: Int,
        ry: Int,
        startIndex: Int,
        count: Int,
        innerRadius: Float
    ){
        if (count == 1) {
            layoutSingle(width, height, radius, x, y, rx, ry, startIndex)
        } else {
            for ( i in 0 until  count ) {
                var childRadius = if (i == 0){ //最上侧有左上角 右上角
                    floatArrayOf(
                        /*左上*/radius[0], radius[1], radius[2], radius[3],
                        /*右下*/innerRadius, innerRadius,innerRadius, innerRadius
                    )
                }else if (i == count - 1 ){ //最下侧有右下和左下
                    floatArrayOf(
                        /*左上*/innerRadius, innerRadius, innerRadius, innerRadius,
                        radius[4], radius[5], radius[6], radius[7]
                    )
                }else{
                    FloatArray(8){
                        innerRadius
                    }
                }


            val videoView = makeBackground(childRadius)

            // Tile height is (height - (count - 1) * spacing) / count with integer division. The
            // same value goes to LayoutParams, the frame and Glide's override.
            addViewInLayout(videoView,startIndex + i
                ,ViewGroup.LayoutParams(width,(height - (count - 1) * spacing) / count),true)
                // Top is y plus i tile heights plus i gaps, and bottom adds one more tile height.
                // With height 301, spacing 3 and count 2, the frames run from y to y + 149 and
                // from y + 152 to y + 301.
                videoView.layout(x,y + (height - (count-1) * spacing) / count * i + spacing * i
                    ,rx,y + (height - (count-1) * spacing) / count * (i+1) + spacing * i)

            Glide.with(videoView)
                .load(mediaList[startIndex + i].url)
                .placeholder(GradientDrawable().apply {
                    setColor(ContextCompat.getColor(context,R.color.design_grey_800_more_light))
                    cornerRadii = childRadius
                }) //加圆角
                .apply(
                    RequestOptions().transform(
                        CenterCrop(),
                        GranularRoundedCorners(
                            childRadius[0],
                            childRadius[2],
                            childRadius[4],
                            childRadius[6]
                        )
                    )
                )
                .optionalTransform(
                    WebpDrawable::class.java,
                    WebpDrawableTransformation(
                        MultiTransformation(
                            CenterCrop(),
                            GranularRoundedCorners(
                                childRadius[0],
                                childRadius[2],
                                childRadius[4],
                                childRadius[6]
                            )
                        )
                    )
                ) //TODO 真实的Webp加载好，实验
                .override(
                    width,
                    (height - (count - 1) * spacing) / count
                )
                .into(videoView)
        }
        }
    }

    /**
     * Adds one tile at child position index showing mediaList[index] in the frame x, y, rx, ry.
     * width and height only size its LayoutParams and Glide decode. The large tile in three- and
     * four-item arrangements is also built here, with a radius array whose inner corners use
     * innerRadius.
     */
    fun layoutSingle(
        width: Int,
        height: Int,
        radius: FloatArray,
        x: Int,
        y: Int,
        rx: Int,
        ry: Int,
        index: Int
    ) {
        val videoView = makeBackground(radius)

        addViewInLayout(videoView,index
            ,ViewGroup.LayoutParams(width,height),true)
            // The frame is given in this view's coordinates, so callers pass right and bottom
            // edges, not sizes.
            videoView.layout(x,y,rx, ry)

        //TODO 动态给占位符的

        Glide
            .with(videoView)
            .load(mediaList[index].url)
            .placeholder(GradientDrawable().apply {
                setColor(ContextCompat.getColor(context,R.color.design_grey_800_more_light))
                cornerRadii = radius
            }) //加圆角
            .apply(
                RequestOptions().transform(
                    CenterCrop(),
                    GranularRoundedCorners(
                        radius[0],
                        radius[2],
                        radius[4],
                        radius[6]
                    )
                )
            )
            .optionalTransform(
                WebpDrawable::class.java,
                WebpDrawableTransformation(
                    MultiTransformation(
                        CenterCrop(),
                        GranularRoundedCorners(
                            radius[0],
                            radius[2],
                            radius[4],
                            radius[6]
                        )
                    )
                )
            )
            .override(
                width,
                height
            )
            .into(videoView)
    }

    /**
     * Computes a tile height from img's height-to-width ratio. Above 16:9 the height is capped at
     * width * 16 / 9, below 1 it becomes width, and otherwise it is the scaled natural height.
     * With width 900, a 1000x2000 image scales to 1800 at ratio 2 and returns 1600, a 1000x1500
     * image returns 1350, and a 2000x1000 image returns 900.
     */
    fun portraitHeight(width: Int, img: ImageInfo): Int {
        val rh = width.toFloat() / img.width * img.height
        val height = rh / width //求高宽比
        return if (height > 16f / 9) {
            //竖屏视频
            (width / 9.0f * 16).toInt()
        } else if (height < 1.0) {
            width
        } else {
            rh.toInt()
        }
    }

    /**
     * Counterpart for wide images, using img's width-to-height ratio. Above 16:9 the height
     * becomes width * 9 / 16, below 1 it is width, and otherwise it is the scaled natural height.
     * With width 1600, a 4000x1000 image scales to 400 at ratio 4 and returns 900, a 1600x1200
     * image returns 1200, and a 1000x2000 image returns 1600.
     */
    fun landscapeHeight(width: Int, img: ImageInfo): Int{
        //截取图像的时候，是按照宽高比固定截取自己的
        val rh = width.toFloat() / img.width * img.height
        val height = width.toFloat() / rh //求宽高比
        return if (height > 16f / 9){
            //宽高比超过16：9，固定高度
            (width / 16.0f * 9).toInt()
        }else if (height < 1){
            //说明是竖屏 回归1:1
            width
        }else{
            rh.toInt()
        }
    }

    /**
     * Estimates the mosaic height for a width and stores the chosen Mode as a side effect. Tiles
     * in one row share a height, so a row is sized by the shortest of its per-tile heights.
     * Stacked rows or columns add their heights and gaps.
     */
    fun computeHeight(maxWidth: Int): Int {
        var width = maxWidth
        var squareCount = 0
        var portraitCount = 0
        var landCount = 0
        //算出三种有多少个
        for ((index,img) in mediaList.withIndex()) {

            // Only the first five items are counted. Width greater than height counts as
            // landscape, height greater than width as portrait, and equal sides as square.
            if (index <= 4){ //最多只算出前5个来
                if (img.width > img.height){
                    landCount ++
                }else if (img.height > img.width){
                    portraitCount ++
                }else{
                    squareCount ++
                }
            }
        }
        //获取数量最多的计数，数量最多的用那个的模式来
        val maxValue = listOf(squareCount,portraitCount,landCount).maxOrNull()

        var heightEst = width

        //TODO测试歪数量

        when (maxValue){
            // when tests the branches in order, so a tie goes to SQUARE first, then PORTRAIT. For
            // example, two portrait, two landscape and one square item pick PORTRAIT.
            squareCount ->{
                mode = Mode.SQUARE
                //数量为1 直接用1：1
                //数量超过1
                when (mediaList.size){
                    // One, three and four square-majority items keep the starting estimate equal
                    // to the width.
                    1 ->{
                        //高为1的话就是宽高一样就对了
                    }
                    2 ->{
                        // Two side-by-side squares are (width - spacing) / 2 tall; width 301 with
                        // spacing 3 gives 149.
                        heightEst = (width - spacing) / 2
                    }
                    3 -> {
                        //左1 右2
                    }
                    4 -> {
                        //上下对称
                    }
                    // The layout is a row of two half-width squares above three third-width
                    // squares, plus one gap. With width 301 and spacing 3 this is 149 + 98.33 + 3,
                    // truncated to 250.
                    5 -> {
                        //(宽-间距)/2 + (宽-2间距)/3 + 间距
                        val firstHeight = (width - spacing) / 2
                        val secondHeight = (width - 2 * spacing) / 3.0f
                        heightEst = (firstHeight + secondHeight + spacing).toInt()
                    }
                }

            }
            portraitCount -> {
                mode = Mode.PORTRAIT //竖屏模式
                when(mediaList.size){
                    1 -> {
                        // A single portrait image uses its full-width portraitHeight, which is at
                        // most width * 16 / 9.
                        heightEst = portraitHeight(width,mediaList[0]) //我这直接满竖屏也行，这不是电视
                    }
                    2 -> {
                        //左右均分
                        val firstBoundHeight = portraitHeight(width, mediaList[0])
                        val secondBoundHeight = portraitHeight(width, mediaList[1])
                        // Both tiles share one height, taken as the smaller full-width
                        // portraitHeight of the pair.
                        heightEst = min(firstBoundHeight,secondBoundHeight)
                    }
                    3 -> {
                        //一种占据2/3 剩下两个占据1/3
                        val firstWidth = ((width - spacing) / 3.0f * 2).toInt()
                        val firstHeight =portraitHeight(firstWidth,mediaList[0])
                        val firstImageHeight = portraitHeight(((width - spacing) / 3.0f).toInt(),mediaList[1])
                        val secondImangeHeight = portraitHeight(((width - spacing) / 3.0f).toInt(),mediaList[2])
                        // A large tile two thirds of (width - spacing) wide sits next to a column
                        // of two third-width tiles. The estimate is the smaller of the large
                        // tile's height and twice the shorter small height plus one gap.
                        heightEst = min(firstHeight,min(firstImageHeight,secondImangeHeight) * 2 + spacing)
                    }
                    4 -> {
                        //一种占据2/3 剩下三个占据1/3
                        val fistWidth = ((width - spacing) / 3.0f * 2).toInt()
                        val firstHeight =portraitHeight(fistWidth,mediaList[0])
                        val firstImageHeight = portraitHeight(((width - spacing) / 3.0f).toInt(),mediaList[1])
                        val secondImangeHeight = portraitHeight(((width - spacing) / 3.0f).toInt(),mediaList[2])
                        val thirdImangeHeight = portraitHeight(((width - spacing) / 3.0f).toInt(),mediaList[3])
                        val maxImageHeight = listOf(firstImageHeight, secondImangeHeight, thirdImangeHeight).minOrNull()!!
                        // Four items use the same split with three stacked small tiles. The column
                        // is three times the shortest small height plus two gaps, and the min with
                        // the large tile's height gives the estimate.
                        val imageTotalHeight = maxImageHeight * 3 + 2 * spacing
                        heightEst = min(firstHeight,imageTotalHeight)
                    }
                    5 -> {
                        //上面两个各占1/2，下面三个各占1/3
                        val firstWidth = (width - spacing) / 2
                        val firstHeight = portraitHeight(firstWidth,mediaList[0])
                        val secondHeight = portraitHeight(firstWidth,mediaList[1])
                        val firstAreaMaxHeight = min(firstHeight,secondHeight)

                        val thirdWidth = ((width - 2 * spacing) / 3.0f).toInt()
                        val thirdHeight = portraitHeight(thirdWidth, mediaList[2])
                        val fourthHeight = portraitHeight(thirdWidth, mediaList[3])
                        val fifthHeight = portraitHeight(thirdWidth, mediaList[4])
                        val secondAreaMaxHeight = listOf(thirdHeight, fourthHeight, fifthHeight).minOrNull()!!

                        // Two half-width tiles, sized by the shorter one, sit above three
                        // third-width tiles, sized by the shortest, plus one gap.
                        heightEst = firstAreaMaxHeight + secondAreaMaxHeight + spacing
                    }
                }
            }
            landCount -> {//横屏
                mode = Mode.LAND

                when(mediaList.size){
                    1 -> {
                        // A single landscape image gets its full-width landscapeHeight, which lies
                        // between width * 9 / 16 and width.
                        heightEst = landscapeHeight(width,mediaList[0])
                    }
                    2 -> {
                        // Two full-width images are stacked, and both use the shorter height, so
                        // the estimate is twice that plus one gap. For example, heights 900 and
                        // 1200 with spacing 3 give 1803.
                        val firstHeight = landscapeHeight(width,mediaList[0])
                        val secondHeight = landscapeHeight(width,mediaList[1])
                        //取最小这样不被截取各占一半而不是最大
                        heightEst = spacing + min(firstHeight,secondHeight) * 2
                    }
                    3 -> {
                        val first = landscapeHeight(width, mediaList[0])//大头在上
                        //下面两个对半平分
                        val s1 = landscapeHeight(((width - spacing) /  2.0f).toInt(), mediaList[1])
                        val s2  = landscapeHeight(((width - spacing) / 2.0f).toInt(), mediaList[2])
                        // The first image is full width on top, above a row of two half-width
                        // tiles sized by the shorter one, plus one gap.
                        heightEst = min(s1,s2) + first + spacing
                    }
                    4 -> {
                        val first = landscapeHeight(width, mediaList[0])
                        //下面三等分的高度
                        val s1 = landscapeHeight(((width - 2 * spacing) / 3.0f).toInt(), mediaList[1])
                        val s2  = landscapeHeight(((width - 2 * spacing) / 3.0f).toInt(), mediaList[2])
                        val s3 = landscapeHeight(((width - 2 * spacing) / 3.0f).toInt(), mediaList[3])
                        // The first image is full width on top, above a row of three third-width
                        // tiles sized by the shortest, plus one gap.
                        heightEst = first + spacing + listOf(s1,s2,s3).minOrNull()!!
                    }
                    5 -> {
                        //上下各占一半的空间
                        val s11 = landscapeHeight((width - spacing) / 2, mediaList[0])
                        val s12 = landscapeHeight((width - spacing) / 2, mediaList[1])
                        val sumFirstQuarterHeight = min(s11,s12) * 2
                        val s21 = landscapeHeight((width - spacing) / 2,mediaList[2])
                        val s22 = landscapeHeight((width - spacing) / 2, mediaList[3])
                        val s23 = landscapeHeight((width - spacing) / 2, mediaList[4])
                        val sumSecondQUarterHeight = listOf(s21,s22,s23).minOrNull()!! * 3
                        val calcHeight = sumFirstQuarterHeight + spacing
                        // The estimate is the smaller of two values: twice the shorter of the
                        // first two heights plus one gap, and three times the shortest of the last
                        // three plus two gaps.
                        heightEst = min(calcHeight,sumSecondQUarterHeight + spacing * 2)
                    }

                }
            }


        }

        // Sizes above five match no inner branch, so the estimate stays equal to the width while
        // mode is still updated.
        return heightEst
    }

    //onMeasure调用后onLayout才会呗调用

    @SuppressLint("DrawAllocation")
    override fun onLayout(isChanged: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // When neither the bounds nor the list changed, the existing tiles and their loaded images
        // are kept.
        if (!isChanged && !layoutDirty){
            return
        }
        layoutDirty = false
        //删除所有视图
        for (index in childCount - 1 downTo 0 ){
            // Children are removed from the last index down, so each removal leaves the indices
            // still to visit unchanged; removeViewInLayout does not request another layout. Every
            // rebuild then creates new views and new Glide requests.
            val child = getChildAt(index)
            removeViewInLayout(child)
        }

        if (mediaList.size == 0) return //空白的就不表示

        // x, y, rx and ry bound the padded content box in this view's coordinates, and imageW and
        // imageH are its size.
        val x = paddingLeft
        val y = paddingTop
        val rx = measuredWidth - paddingRight
        val ry = measuredHeight - paddingBottom

        val imageW = measuredWidth - paddingLeft - paddingRight
        val imageH = measuredHeight - paddingTop - paddingBottom



        // A single item fills the content box with cornerRadius on all four corners, whatever mode
        // holds.
        if (mediaList.size == 1){ //一个视频图片的
            layoutSingle(imageW,imageH,FloatArray(8){ cornerRadius },x,y,rx,ry,0)
        }else{
            // Lists longer than four are drawn with four tiles, showing the first four entries.
            val count = if (mediaList.size > 4) 4 else mediaList.size

            when(mode){
                Mode.SQUARE ->{
                    when(count){
                        // The top row is (imageH - spacing) / 2 tall, and the bottom row takes the
                        // rest, so an odd pixel goes to the bottom. For example, imageH 302 with
                        // spacing 3 gives 149 and 150.
                        4 ->{
                            //top 为整个的1/2
                            val height1 = ((imageH - spacing) / 2.0f).toInt()
                            //bottom 为剩余部分
                            val height2 = imageH - height1 - spacing
                            //上下对称
                            layoutHorizontal(
                                imageW,
                                height1,
                                floatArrayOf(
                                    cornerRadius,cornerRadius,cornerRadius,cornerRadius,
                                    innerRadius,innerRadius,innerRadius,innerRadius),
                                x,
                                y,
                                rx,
                                height1,
                                0,
                                2,
                                innerRadius)

                            // The bottom row adds children 2 and 3 after the top row's 0 and 1,
                            // keeping child positions equal to media indices.
                            layoutHorizontal(
                                imageW,
                                height2,
                               floatArrayOf(
                                   innerRadius,innerRadius,innerRadius,innerRadius,
                                   cornerRadius,
                                   cornerRadius,
                                   cornerRadius,
                                   cornerRadius),
                                x,
                                height1 + spacing,
                                rx,
                                ry,
                                2,
                                2,
                                innerRadius
                            )

                        }
                        3->{
                            // The left tile is (imageW - spacing) / 2 wide and keeps both left
                            // outer corners. Items 1 and 2 form a column in the remaining width
                            // after one gap, with the right outer corners.
                            val width1 = (imageW - spacing) / 2
                            //左边是 左上角和左下角的圆角
                            layoutSingle(width1,
                                imageH,
                                floatArrayOf(
                                    cornerRadius,cornerRadius,innerRadius,innerRadius,
                                    innerRadius,innerRadius,cornerRadius,cornerRadius
                                ),x,y,
                                width1,ry,0)
                            val width2 = imageW - width1 - spacing
                            //右边是 右上角和右下角的圆角
                            layoutVertical(width2,
                                imageH,
                                floatArrayOf(
                                    innerRadius,innerRadius,cornerRadius,cornerRadius,
                                    cornerRadius,
                                    cornerRadius,
                                    innerRadius,innerRadius),
                                width1 + spacing,
                                y,
                                rx,
                                ry,
                                1,
                                2,
                                innerRadius)

                        }
                        2->{
                            //左右对称
                            layoutHorizontal(imageW,
                                imageH,
                                FloatArray(8){
                                    cornerRadius
                                },
                                x,
                                y,
                                rx,
                                ry,
                                0,
                                2,
                                innerRadius)
                        }
                    }
                }
                Mode.PORTRAIT ->{
                   when(count){
                       // A large left tile takes two thirds of (imageW - spacing), and items 1 to
                       // 3 form the right column. With imageW 903 and spacing 3, the widths are
                       // 600 and 300.
                       4 ->{
                           //竖屏4代占据2/3比例（1:3:3:3）
                           val width1 = ((imageW - spacing) / 3.0f * 2).toInt()
                           val width2 = imageW - spacing - width1
                           layoutSingle(width1
                               ,imageH,
                                floatArrayOf(
                                    cornerRadius,cornerRadius,innerRadius,innerRadius,
                                    innerRadius,innerRadius,cornerRadius,cornerRadius),
                                x,
                                y,width1,ry,0)
                           layoutVertical(width2,imageH,
                               floatArrayOf(
                                   innerRadius,innerRadius,cornerRadius,cornerRadius,
                                   cornerRadius,cornerRadius,innerRadius,innerRadius),
                               width1 + spacing,y,rx,ry,1,3,innerRadius)
                       }
                       // The same two-thirds split is used, with items 1 and 2 in the right
                       // column.
                       3 -> {
                           //竖屏3代占据2/3比例（1:1:2）
                           val width1 = ((imageW - spacing) / 3.0f * 2).toInt()
                           val width2 = imageW - spacing - width1
                           layoutSingle(width1,imageH,
                               floatArrayOf(
                                   cornerRadius,cornerRadius,innerRadius,innerRadius,
                                   innerRadius,innerRadius,cornerRadius,cornerRadius),
                               x,y,width1,ry,0)
                           layoutVertical(width2,imageH,
                               floatArrayOf(
                                   innerRadius,innerRadius,cornerRadius,
                                   cornerRadius,
                                   cornerRadius,
                                   cornerRadius,innerRadius,innerRadius),
                               width1 + spacing,y,rx,ry,1,2,innerRadius)
                       }
                       // Two portrait items sit side by side, as in the square case.
                       2 -> {
                           //左右对称
                           layoutHorizontal(imageW,imageH,
                               FloatArray(8){
                                    cornerRadius
                               },x,y,rx,ry,0,2,innerRadius)
                       }
                   }
                }

                //正好和竖屏是相反的
                Mode.LAND ->{
                    when(count){
                        // h1 is the smaller of two thirds of (measuredHeight - spacing), computed
                        // in integer steps, and the first image's full-width landscapeHeight. With
                        // measuredHeight 900 and spacing 3, the first bound is 897 / 3 * 2 = 598.
                        // Items 1 to 3 share the row below, which is imageH - spacing - h1 tall.
                        4 -> {
                            //1:2 比例
                            val h1 = min((measuredHeight - spacing) / 3 * 2, landscapeHeight(imageW, mediaList[0]))
                            val h2 = imageH - spacing - h1
                            layoutSingle(imageW, h1,
                                floatArrayOf(
                                    cornerRadius,cornerRadius,cornerRadius,cornerRadius,
                                    innerRadius,innerRadius,innerRadius,innerRadius),x,
                                y, rx, h1,0)
                            layoutHorizontal(imageW,h2,
                                floatArrayOf(
                                    innerRadius,innerRadius,innerRadius,innerRadius,
                                    cornerRadius,
                                    cornerRadius,
                                    cornerRadius,
                                    cornerRadius),x,
                                h1 + spacing, rx, ry,1,3,innerRadius)
                        }
                        // The top tile follows the same rule as the four-item case, with items 1
                        // and 2 in the row below.
                        3 -> {
                            val h1 = min((measuredHeight - spacing) / 3 * 2, landscapeHeight(imageW, mediaList[0]))
                            val h2 = imageH - spacing - h1
                            layoutSingle(imageW, h1,
                                floatArrayOf(
                                    cornerRadius,cornerRadius,cornerRadius,cornerRadius,
                                    innerRadius,innerRadius,innerRadius,innerRadius),x,
                                y, rx, h1,0)
                            layoutHorizontal(imageW,h2,
                                floatArrayOf(
                                    innerRadius,innerRadius,innerRadius,innerRadius,
                                    cornerRadius,
                                    cornerRadius,
                                    cornerRadius,
                                    cornerRadius),x,
                                h1 + spacing, rx, ry,1,2,innerRadius)
                        }
                        // Two landscape items are stacked in one column, which keeps all four
                        // outer corners rounded.
                        2 -> {
                            //上下对称
                            layoutVertical(imageW,imageH,FloatArray(8){
                                cornerRadius
                            },x, y, rx, ry,0,2,innerRadius)
                        }
                        5 -> {
                            //左右对称
                            val w1 = (imageW - spacing) / 2
                            layoutVertical(w1,imageH,
                                floatArrayOf(
                                    cornerRadius,cornerRadius,innerRadius, innerRadius,
                                    innerRadius, innerRadius, cornerRadius, cornerRadius
                                ), x, y,w1, ry,0,2,innerRadius)

                            val w2 = imageW - spacing - w1
                            layoutVertical(w2,imageH,
                                floatArrayOf(
                                    innerRadius, innerRadius, cornerRadius, cornerRadius,
                                    cornerRadius, cornerRadius, innerRadius, innerRadius),
                                w1 + spacing, y,rx,ry,2,3, innerRadius)
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces the displayed list, and an equal list is ignored so that tiles are not rebuilt.
     * Entries go into this view's own list, so later structural changes to the caller's list do
     * not reach it. Assigning or mutating mediaList directly sets no dirty flag and requests no
     * layout.
     */
    fun setMediaInfoList(imageInfoList: List<ImageInfo>) {
        //内容没变就不重新布局
        if (sameMedia(imageInfoList, mediaList)) {
            return
        }
        layoutDirty = true
        mediaList.clear()
        mediaList.addAll(imageInfoList)
        // requestLayout schedules a new pass. The new children are built on that layout pass,
        // where layoutDirty makes onLayout rebuild even if the bounds did not change.
        requestLayout()
    }

    /**
     * Returns true only when both lists have the same size and the entries at each index are
     * equal. Order matters, and two empty lists count as the same.
     */
    fun sameMedia(newMediaList: List<ImageInfo>, oldMediaList: List<ImageInfo>):Boolean{
        return when(newMediaList.size){
            oldMediaList.size -> {
                newMediaList.zip(oldMediaList).all {
                    it.first == it.second
                }
            }
            else -> false
        }
    }

}
