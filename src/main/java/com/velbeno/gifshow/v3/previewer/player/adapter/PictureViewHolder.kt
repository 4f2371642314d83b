/*
 * Base holder for one picture in the preview list. onBind stores the data and position, and
 * resizeOptions and mBindRunnable read them back. onBind must therefore run before either is used.
 * Subclasses extend onBind and onUnBind. The debug info view is always hidden.
 */
package com.velbeno.gifshow.v3.previewer.player.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.velbeno.gifshow.adapter.BitmapFilterRendererManager
import com.velbeno.gifshow.edit.R
import com.velbeno.gifshow.v3.previewer.player.data.EditorPictureData
import com.velbeno.gifshow.widget.PicturesRecyclerViewConfig

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.common.ResizeOptions

import java.util.concurrent.Semaphore

/** 图片预览列表项的 ViewHolder 基类 */
abstract class PictureViewHolder(itemView: View,
                                 val bitmapFilterRendererManager: BitmapFilterRendererManager?,

                                 /** 滤镜处理的信号量 */
                                 val concurrentProcessingSemaphore: Semaphore,
                                 val picturesRecyclerViewConfig: PicturesRecyclerViewConfig = PicturesRecyclerViewConfig())
    : RecyclerView.ViewHolder(itemView) {

    /**
     * Reading this before the first onBind throws UninitializedPropertyAccessException.
     */
    lateinit var mEditorPictureData: EditorPictureData
    private val mLogDebugInfoTextView: TextView = itemView.findViewById(R.id.log_debug_info)

    /**
     * Stays -1 until the first onBind; mBindRunnable passes it back into onBind.
     */
    private var mPosition = -1

    open fun onBind(editorPictureData: EditorPictureData, position: Int) {
        mEditorPictureData = editorPictureData
        mPosition = position
        showPreviewInfo(0, 0)
    }

    open fun onUnBind() {

    }

    /**
     * Portrait pictures (width < height) use the hint size as given, while landscape and square
     * pictures swap it. For example, a 720x1280 hint gives 720x1280 for a 1080x1920 picture and
     * 1280x720 for a 1920x1080 one. The long-side maximum becomes the maximum bitmap size.
     */
    val resizeOptions: ResizeOptions
        get() = if (mEditorPictureData.mEditorSdkPictureData.finalPictureSize.width <
                mEditorPictureData.mEditorSdkPictureData.finalPictureSize.height) {
            ResizeOptions(picturesRecyclerViewConfig.mHintSize.width,
                    picturesRecyclerViewConfig.mHintSize.height,
                    picturesRecyclerViewConfig.mMaxBitmapLongSideSize)
        } else {
            ResizeOptions(picturesRecyclerViewConfig.mHintSize.height,
                    picturesRecyclerViewConfig.mHintSize.width,
                    picturesRecyclerViewConfig.mMaxBitmapLongSideSize)
        }

    // 清空图片管线缓存后重新绑定当前数据
    var mBindRunnable: Runnable = object : Runnable {
        override fun run() {
            // Clears the whole Fresco pipeline cache, not just this picture, so the rebind has to
            // decode again.
            Fresco.getImagePipeline().clearCaches();
            onBind(mEditorPictureData, mPosition)
        }
    }

    /**
     * The arguments are unused; each call hides the debug view.
     */
    fun showPreviewInfo(cost: Int, previewCost: Int, extInfo: String = "") {
        mLogDebugInfoTextView.visibility = View.GONE
    }
}
