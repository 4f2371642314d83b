/*
 * A TextureView that hands all sizing to a MeasureHelper. The setters push video size, sample
 * aspect ratio and aspect-ratio mode into the helper and call requestLayout, and onMeasure then
 * takes the helper's computed width and height. Every constructor creates the helper, so the
 * non-null assertions hold once the view exists.
 */
package com.zensarel.hlg.ui.components.detail

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.TextureView
import android.view.View
import com.zensarel.hlg.media.MeasureHelper
import timber.log.Timber

class TextureRenderView : TextureView, StartupFlags {
    private var measureHelper: MeasureHelper? = null
    /**
     * Returns the view itself to code that holds it as a StartupFlags.
     */
    override fun getView(): View {
        return this
    }
    private fun initMeasureHelper() {
        measureHelper = MeasureHelper(this)
    }

    fun setVideoSize(width: Int, height: Int) {
        // Zero or negative sizes are dropped with no relayout, so the helper keeps its previous
        // values.
        if (width > 0 && height > 0) {
            measureHelper!!.setVideoSize(width, height)
            requestLayout()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The helper must measure first; its measuredWidth and measuredHeight are then read back
        // as this view's size.
        measureHelper!!.measure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measureHelper!!.measuredWidth, measureHelper!!.measuredHeight)
    }

    fun setAspectRatio(aspectRatio: Int) {
        measureHelper!!.setAspectRatio(aspectRatio)
        requestLayout()
    }

    /**
     * Rotation is not applied; the degree only goes into the message passed to Timber.e.
     */
    fun setVideoRotation(degree: Int) {
        Timber.e("SurfaceView doesn't support rotation ($degree)!\n")
    }

    fun setSampleAspectRatio(sarNum: Int, sarDen: Int) {
        // Both parts must be positive, so a 0 denominator never reaches the helper.
        if (sarNum > 0 && sarDen > 0) {
            measureHelper!!.setSampleAspectRatio(sarNum, sarDen)
            requestLayout()
        }
    }

    constructor(context: Context) : super(context) {
        initMeasureHelper()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initMeasureHelper()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initMeasureHelper()
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        initMeasureHelper()
    }
}
