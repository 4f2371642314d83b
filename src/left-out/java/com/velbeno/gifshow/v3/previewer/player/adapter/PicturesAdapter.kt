/*
 * Feeds a RecyclerView of edited pictures, choosing when each holder is created between an atlas
 * layout and a long-picture layout according to currentWorkspaceType. Every holder gets the same
 * fair semaphore with FILTER_PROCESS_COUNT permits for filter processing. Atlas holders also share
 * a current-position reference. Depending on the single-bitmap-cache flag at creation time, they
 * get either a shared single-bitmap reference or the filtered-bitmap cache.
 * enableSingleBitmapCache fills that shared reference from the cache and clearSingleBitmapCache
 * recycles it.
 */
package com.velbeno.gifshow.v3.previewer.player.adapter

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup

import com.kuaishou.edit.draft.Workspace
import com.velbeno.gifshow.adapter.BitmapFilterRendererManager
import com.velbeno.gifshow.edit.R
import com.velbeno.gifshow.locate.KwaiLayoutInflater
import com.velbeno.gifshow.recycler.widget.BaseRecyclerAdapter
import com.velbeno.gifshow.util.DebugUtil
import com.velbeno.gifshow.v3.previewer.player.data.EditorNewFilterBitmapCache
import com.velbeno.gifshow.v3.previewer.player.data.EditorPictureData
import com.velbeno.gifshow.v3.previewer.player.data.KwaiRef
import com.velbeno.gifshow.widget.PicturesRecyclerViewConfig

import com.facebook.cache.common.CacheKey
import com.facebook.common.internal.Predicate
import com.facebook.imagepipeline.image.CloseableBitmap

import java.util.concurrent.Semaphore

private const val TAG ="PicturesAdapter"

/**
 * Number of permits in the semaphore that is handed to every holder.
 */
const val FILTER_PROCESS_COUNT = 4

/** 相册画廊视图的适配器 */
class PicturesAdapter(private val picturesRecyclerViewConfig: PicturesRecyclerViewConfig,
                      private val bitmapFilterRendererManager: BitmapFilterRendererManager?,
                      private val clickListener: View.OnClickListener? = null,

                      /** 当前工作区类型，ATLAS 时使用图集布局，否则使用长图布局 */
                      var currentWorkspaceType: Workspace.Type = Workspace.Type.ATLAS,
                      private var editorNewFilterBitmapCache: EditorNewFilterBitmapCache)
    : BaseRecyclerAdapter<EditorPictureData, PictureViewHolder>() {

    /**
     * Recycles the bitmap stored by enableSingleBitmapCache and empties the reference. A null
     * reference does nothing, and an already recycled bitmap is left in the reference.
     */
    fun clearSingleBitmapCache() {
        mSingleBitmapCacheRef.value?.let {bitmap ->
            if (!bitmap.isRecycled) {
                bitmap.recycle()
                mSingleBitmapCacheRef.value = null
            }
        }
    }

    /**
     * Read only in onCreateViewHolder, so changing it affects only holders created afterwards.
     */
    private var mEnableSingleBitmapCache = false
    /**
     * Acts only on a change of state. Going from off to on fills the shared reference from the
     * cache entry of the item at position. Going from on to off drops the reference. Calling it
     * again with the current value only stores the flag again.
     */
    fun enableSingleBitmapCache(enableSingleBitmapCache: Boolean, position: Int) {
        when {
            // A holder may still be drawing the cached bitmap, so only the reference is dropped.
            mEnableSingleBitmapCache && !enableSingleBitmapCache -> mSingleBitmapCacheRef.value = null

            !mEnableSingleBitmapCache && enableSingleBitmapCache -> {

                // Cache keys are matched by checking whether their text contains the item's final
                // picture path. If there is no item, no entry, no bitmap or only a recycled
                // bitmap, the reference is left as it was.
                getItem(position)?.let { matchPictureData ->
                    editorNewFilterBitmapCache.get(Predicate<CacheKey> { cacheKey ->
                        cacheKey.toString().contains(matchPictureData.mFinalPictureFilePath)
                    })?.let { cacheItems ->
                        cacheItems.second.get()?.let {
                            (it as CloseableBitmap).underlyingBitmap.let {
                                // 已回收的 Bitmap 不能用来创建副本
                                if (!it.isRecycled) {
                                    mSingleBitmapCacheRef.value = Bitmap.createBitmap(it)
                                }
                            }
                        }
                    }
                }
            }
        }
        mEnableSingleBitmapCache = enableSingleBitmapCache
    }

    /** 滤镜处理的信号量 */
    private val mConcurrentProcessingSemaphore = Semaphore(FILTER_PROCESS_COUNT, true)

    /**
     * Shared with the atlas holders and starts at 0; nothing in this class changes it.
     */
    private val mCurrentPositionRef: KwaiRef<Int> = KwaiRef(0)

    /**
     * Shared by reference with AtlasSingleBitmapCacheViewHolder, so those holders see a new or
     * cleared bitmap without being recreated.
     */
    private val mSingleBitmapCacheRef: KwaiRef<Bitmap> = KwaiRef(null)

    /**
     * A single-image item in a long-picture holder is made to match its parent before binding. A
     * missing item is logged as an error, and the holder keeps its previous content.
     */
    override fun onBindViewHolder(holder: PictureViewHolder, position: Int) {
        getItem(position)?.let { it ->
            if (it.mIsSingleImage && holder is LongPictureViewHolder) {
                holder.setItemMatchParent()
            }

            holder.onBind(it, position)
        } ?: DebugUtil.logError(RuntimeException( "onBindViewHolder model is null"))
    }

    /**
     * Calls onUnBind whenever the view leaves the window, not only when the holder is recycled.
     */
    override fun onViewDetachedFromWindow(holder: PictureViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.onUnBind()
    }

    /**
     * viewType is ignored. The layout and holder class depend on currentWorkspaceType and
     * mEnableSingleBitmapCache as they are at creation, so later changes leave existing holders as
     * they were.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PictureViewHolder {
        return if (currentWorkspaceType == Workspace.Type.ATLAS) {
            val view = KwaiLayoutInflater.inflate(parent, R.layout.list_item_single_photo)
            if (mEnableSingleBitmapCache) {
                AtlasSingleBitmapCacheViewHolder(view, bitmapFilterRendererManager,
                        mConcurrentProcessingSemaphore,
                        picturesRecyclerViewConfig,
                        clickListener,
                        mSingleBitmapCacheRef,
                        mCurrentPositionRef)

            } else {

                AtlasMultipleBitmapCacheViewHolder(view,
                        bitmapFilterRendererManager,
                        mConcurrentProcessingSemaphore,
                        picturesRecyclerViewConfig,
                        clickListener,
                        editorNewFilterBitmapCache,
                        mCurrentPositionRef)
            }

        } else {
            val view = KwaiLayoutInflater.inflate(parent, R.layout.list_item_long_photo)
            LongPictureViewHolder(view,
                    bitmapFilterRendererManager,
                    mConcurrentProcessingSemaphore,
                    picturesRecyclerViewConfig)
        }
    }
}
