/*
 * Loads a set of image URLs, builds a 3×3 mosaic from them and scrolls it sideways at a tilt
 * inside the view. bindUrlList hands the URLs to requestBitmap, which fetches one image per entry
 * through Fresco and zips the results into one ordered list. That list reaches handleOriginBitmap
 * on the main thread, while any failure falls back to a placeholder background. handleOriginBitmap
 * crops each image to a square, stitches nine into a mosaic, scales it and lays two copies side by
 * side in mDrawBitmap. A repeating step shifts mDrawRect left and snaps it back, onDraw paints it
 * rotated, and attach and detach start or stop the movement and cancel or resume an unfinished
 * load.
 */
package com.velbeno.gifshow.music

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.util.AttributeSet
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.model.CDNUrl
import com.velbeno.utility.Log
import com.velbeno.utility.ScheduleHandler
import com.velbeno.widget.music.R
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import com.facebook.common.executors.CallerThreadExecutor
import kotlin.math.min

class DynamicImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : KwaiImageView(context, attrs, defStyle) {

    /**
     * Set only by attach and detach; gates both startTranslate and onDraw.
     */
    private var mIsAttachToWindow = false

    /**
     * Set once the first mosaic is built and never cleared, so every later attach restarts the
     * movement.
     */
    private var mBitmapIsReady = false
    /**
     * Unscaled 3×3 mosaic from the latest linkBitmap call.
     */
    private var mOriginBitmap: Bitmap? = null
    /**
     * Destination rectangle in view coordinates, always the size of mDrawBitmap, so drawing is
     * unscaled; only its left and right edges move afterwards.
     */
    private var mDrawRect = Rect()
    /**
     * One scaled mosaic; its width is the scroll distance before the rectangle snaps back.
     */
    private var mScaleBitmap: Bitmap? = null
    /**
     * Two copies of mScaleBitmap side by side, twice its width.
     */
    private var mDrawBitmap: Bitmap? = null

    /**
     * Ensures the handler is created once and tells attach and detach whether to touch the
     * movement.
     */
    private var mBindDynamicCover = false
    private var mPlaceHolderResource: Int? = null
    /**
     * Last list received; List equality compares elements, and the arrays inside compare by
     * identity.
     */
    private var mTempUrls: List<Array<CDNUrl>>? = null
    private var mDisposable: Disposable? = null
    /**
     * True when detach cancelled a load that had not finished; the next attach restarts it.
     */
    private var mRequestPending = false

    /**
     * Private copy of the URLs, reused when a cancelled load restarts on attach.
     */
    private val mCdnUrls: MutableList<Array<CDNUrl>> = arrayListOf()


    private var mTranslateHandler: ScheduleHandler? = null

    companion object {
        const val TAG = "DynamicImageView"
        /**
         * Pixels moved per step.
         */
        const val PIX_PER_INTERVAL = 2
        /**
         * Passed to ScheduleHandler as the step interval.
         */
        const val MOVE_INTERVAL = 50L
        /**
         * Degrees the canvas is rotated about the view centre in onDraw.
         */
        const val ANGEL = 30f
    }


    /**
     *  将9张图片拼接为 3* 3 的矩阵图, 缩放后横向拼接两份, 用于无限滑动
     */
    private fun handleOriginBitmap(bitmapList: List<Bitmap>) {

        // All images are cropped, but only the first nine are linked; with fewer than nine nothing
        // is drawn and no placeholder is set.
        val linkBitmap = linkBitmap(cropBitmap(bitmapList))

        if (null != linkBitmap) {
            //将单个的原始图片进行缩放;
            val matrix = Matrix()
            // Scales the mosaic to twice the view width, e.g. a 900 px mosaic in a 300 px view
            // gives scale 0.667 and a 600 px mScaleBitmap.
            val scale = width * 2f / linkBitmap.width
            matrix.postScale(scale, scale)
            mScaleBitmap = Bitmap.createBitmap(linkBitmap, 0, 0, linkBitmap.width, linkBitmap.height, matrix, true)

            mScaleBitmap?.let { scaleBitmap ->
                //将原图进行拼接
                mDrawBitmap = mergeHorizontalBitmap(scaleBitmap, scaleBitmap)

                //初始化滑动表达式, 技巧: 绘制两个 mBitmap, 无限滑动
                mDrawBitmap?.let { bitmap ->
                    mBitmapIsReady = true
                    //初始化绘制矩形
                    val layoutLeft = (width - scaleBitmap.width) / 2
                    // Centres one copy, e.g. (300 − 600) / 2 = −150, so the picture overhangs the
                    // view on both sides.
                    val layoutTop = (height - scaleBitmap.height) / 2
                    // The rectangle spans both copies, e.g. from −150 to 1050 for a 1200 px
                    // mDrawBitmap.
                    mDrawRect.set(layoutLeft, layoutTop, bitmap.width + layoutLeft, bitmap.height + layoutTop)
                    postInvalidate()
                    // Has no effect until the view is attached.
                    startTranslate()
                }
            }
        }
    }

    private fun initScheduleHandler() {
        // Captured by the step, so it persists between runs and counts the pixels moved since the
        // last snap back.
        var offset = 0f
        mTranslateHandler = ScheduleHandler(Looper.getMainLooper(), MOVE_INTERVAL, Runnable {
            offset += PIX_PER_INTERVAL
            // With a 600 px mScaleBitmap the rectangle moves on offsets 2 through 598, and the run
            // that reaches 600 resets it instead.
            if (offset < (mScaleBitmap?.width ?: 0)) {
                mDrawRect.left -= PIX_PER_INTERVAL
                mDrawRect.right -= PIX_PER_INTERVAL
                invalidate()
            } else {
                offset = 0f
                mScaleBitmap?.let { scaleBitmap ->
                    mDrawBitmap?.let { drawBitmap ->
                        val layoutLeft = (width - scaleBitmap.width) / 2
                        // Snapping back by one copy's width looks unchanged, because the second
                        // copy now sits where the first began.
                        mDrawRect.left = layoutLeft
                        mDrawRect.right = drawBitmap.width + layoutLeft
                        invalidate()
                    }
                }
            }
        })
    }
    /**
     *  将9张图片拼接为 3* 3 的矩阵图, 返回拼接的bitmap
     */
    private fun linkBitmap(bitmapList: List<Bitmap>): Bitmap? {

        // Fewer than nine images yields null.
        if (bitmapList.size >= 9) {

            //将原始图片进行横向拼接
            val tempList: MutableList<Bitmap> = arrayListOf()
            var horizontalM: Int = 0
            for (i in 0 until 9) {
                val originBitmap = bitmapList[i]
                if (i % 3 == 0) {
                    horizontalM = i / 3
                    // Each insert at horizontalM puts the newest item in front of that row's
                    // earlier pieces, so tempList[0], [1] and [2] end up as the finished rows.
                    tempList.add(horizontalM, originBitmap)
                } else {
                    // tempList[horizontalM] is always the row built so far, e.g. for i = 1 it is
                    // image 0, and for i = 2 it is images 0 and 1.
                    val scaleBitmap = mergeHorizontalBitmap(tempList[horizontalM], originBitmap)
                    tempList.add(horizontalM, scaleBitmap)
                }
            }

            kotlin.run{
                // Each added row is scaled to the first row's width before it is stacked.
                val firstLine = mergeVerticalBitmap(tempList[0], tempList[1])
                mOriginBitmap = mergeVerticalBitmap(firstLine, tempList[2])
                return mOriginBitmap
            }
        }
        return null
    }

    /**
     *  将图片大小裁剪为相等的正方形
     */
    private fun cropBitmap(bitmapList: List<Bitmap>) : List<Bitmap>{
        val tempList: MutableList<Bitmap> = arrayListOf()

        //将原始图片居中剪裁为方形图
        for (originBitmap in bitmapList) {
            // Centre crop, e.g. 400×300 starts at x = 50 and keeps 300×300.
            val minCorner = min(originBitmap.width, originBitmap.height)
            val scaleCutBitmap = Bitmap.createBitmap(originBitmap,
                    (originBitmap.width - minCorner) / 2, (originBitmap.height - minCorner) / 2, minCorner, minCorner)

            tempList.add(scaleCutBitmap)
        }

        return tempList
    }

    /**
     *  将两张大小不同的bitmap进行横向拼接
     */
    private fun mergeHorizontalBitmap(firstBitmap: Bitmap, secondBitmap: Bitmap): Bitmap {

        val originHeight: Int = firstBitmap.height
        // Keeps the second image's aspect ratio at the first's height, e.g. 300-high with a
        // 200×100 second gives 600 wide, for a 900×300 result; integer division truncates.
        val stepWidth: Int = originHeight * secondBitmap.width / secondBitmap.height

        val secondScaleBitmap = Bitmap.createScaledBitmap(secondBitmap, stepWidth, originHeight, false)

        val newWidth: Int = firstBitmap.width + secondScaleBitmap.width
        val newHeight: Int = originHeight

        val drawBitmap: Bitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(drawBitmap)

        //绘制矩形
        val firstRect = Rect(0, 0, firstBitmap.width, firstBitmap.height)
        val secondScaleRect = Rect(0, 0, secondScaleBitmap.width, secondScaleBitmap.height)
        val secondDrawRect = Rect(firstBitmap.width, 0, newWidth, newHeight)

        // Identical source and destination rectangles draw the first bitmap unscaled at the
        // origin.
        canvas.drawBitmap(firstBitmap, firstRect, firstRect, null)
        canvas.drawBitmap(secondScaleBitmap, secondScaleRect, secondDrawRect, null)

        return drawBitmap
    }

    /**
     *  将两张大小不同的bitmap进行纵向拼接
     */
    private fun mergeVerticalBitmap(firstBitmap: Bitmap, secondBitmap: Bitmap): Bitmap {
        val originWidth: Int = firstBitmap.width
        // Keeps the second image's aspect ratio at the first's width, e.g. 900 wide with a 900×300
        // second gives 300 high.
        val stepHeight: Int = originWidth * secondBitmap.height / secondBitmap.width

        val secondScaleBitmap = Bitmap.createScaledBitmap(secondBitmap, originWidth, stepHeight, false)

        val newWidth: Int = originWidth
        val newHeight: Int = firstBitmap.height + stepHeight

        val drawBitmap: Bitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(drawBitmap)

        //绘制矩形
        val firstRect = Rect(0, 0, firstBitmap.width, firstBitmap.height)
        val secondScaleRect = Rect(0, 0, secondScaleBitmap.width, secondScaleBitmap.height)
        val secondDrawRect = Rect(0, firstBitmap.height, newWidth, newHeight)

        canvas.drawBitmap(firstBitmap, firstRect, firstRect, null)
        canvas.drawBitmap(secondScaleBitmap, secondScaleRect, secondDrawRect, null)

        return drawBitmap
    }

    private fun requestBitmap(imgUrls: List<Array<CDNUrl>>) {
        // Disposing stops the previous load from delivering a result after this new one starts.
        mDisposable?.dispose()
        mRequestPending = false

        val observableList: ArrayList<Observable<Bitmap>> = arrayListOf()

        for (urls in imgUrls) {
            val create: Observable<Bitmap> = Observable.create {emitter->
                Fresco.getImagePipeline().fetchDecodedImage(ImageRequestBuilder.newBuilderWithSource(Uri.parse(urls[0].url)).build(), null).apply {
                    this.subscribe(object : BaseBitmapDataSubscriber() {
                        override fun onNewResultImpl(bitmap: Bitmap?) {
                            // A null result is reported as an error, so zip fails and the
                            // placeholder is shown.
                            if (bitmap != null) emitter.onNext(Bitmap.createBitmap(bitmap)) else emitter.tryOnError(NullPointerException("bitmap is null"))
                            emitter.onComplete()
                        }

                        override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>?) {
                            emitter.tryOnError(dataSource?.failureCause ?: RuntimeException("image load failed"))
                        }

                    }, CallerThreadExecutor.getInstance())
                }
            }
            observableList.add(create)
        }

        // zip waits for one item from every source and combines them in URL order, while any
        // single error ends the whole load.
        val disposable: Disposable = Observable.zip(observableList, object : Function<Array<Any>, List<Bitmap>> {
            override fun apply(t: Array<Any>): List<Bitmap> {
                val tempList: MutableList<Bitmap> = arrayListOf()
                for (bitmap in t) {
                    if (bitmap is Bitmap) {
                        tempList.add(bitmap)
                    }
                }
                return tempList
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer { t: List<Bitmap> ->
            handleOriginBitmap(t)
        }, Consumer { t: Throwable? ->
            if (mPlaceHolderResource != null) {
                setBackgroundResource(mPlaceHolderResource!!)
            } else {
                // This stores the default resource, shows it now, and a later error
                // uses it as the background.
                setPlaceHolderResource(R.drawable.dynamic_image_default_background)
                setBackgroundResource(R.drawable.dynamic_image_default_background)
            }
            // Logs only the cause's message, which may be null.
            Log.e(TAG, t?.cause?.message)
        })
        mDisposable = disposable
    }

    /**
     * Read only when a load fails; the current background is left unchanged.
     */
    fun setPlaceHolderResource(placeHolderResource: Int) {
        mPlaceHolderResource = placeHolderResource
    }

    private fun startTranslate(){
        // Movement needs both an attached view and a built mosaic.
        if (mIsAttachToWindow && mBitmapIsReady){
            mTranslateHandler?.start()
        }
    }

    private fun stopTranslate(){
        mTranslateHandler?.stop()
    }

    fun bindUrlList(cdnUrls: List<Array<CDNUrl>>) {
        // An empty list is ignored and the current content is kept.
        if (cdnUrls.isEmpty()) {
            return
        }
        if (!mBindDynamicCover) {
            initScheduleHandler()
            mBindDynamicCover = true
        }
        // Reloads only when the list differs from the last one.
        if (mTempUrls != cdnUrls) {
            mTempUrls = cdnUrls
            mCdnUrls.clear()
            mCdnUrls.addAll(cdnUrls)
            requestBitmap(mCdnUrls)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mIsAttachToWindow = true
        // Resumes a load that detach cancelled.
        if (mRequestPending) requestBitmap(mCdnUrls)
        if (mBindDynamicCover){
            startTranslate()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mIsAttachToWindow = false
        // A finished subscription reports itself disposed, so only an unfinished load is cancelled
        // and marked for resumption.
        if (mDisposable?.isDisposed == false) {
            mDisposable?.dispose()
            mRequestPending = true
        }
        if (mBindDynamicCover){
            stopTranslate()
        }

    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        mDrawBitmap?.let {bitmap->
            if (mIsAttachToWindow){
                // Drawing after the rotation places mDrawRect in rotated coordinates about the
                // view centre.
                canvas?.rotate(ANGEL, width / 2f, height / 2f)
                canvas?.drawBitmap(bitmap, null, mDrawRect, null)
            }
        }
    }
}
