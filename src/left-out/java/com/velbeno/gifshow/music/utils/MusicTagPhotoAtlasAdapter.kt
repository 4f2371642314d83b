/*
 * Pager adapter that shows the images of one atlas feed as an endlessly looping carousel. It
 * reports an almost unbounded page count and maps each page to an image by modulo. It inflates a
 * fresh item view for each page and removes that view when the pager destroys it. Each page's
 * spinner is hidden once its image finishes loading. Loaded image indexes are remembered, so later
 * pages for the same image start with the spinner hidden.
 */
package com.velbeno.gifshow.music.utils

import android.graphics.drawable.Animatable
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.kuaishou.android.model.feed.ImageFeed
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.image.utils.KwaiBindableImageViewExt
import com.velbeno.gifshow.locate.KwaiLayoutInflater
import com.velbeno.utility.Log
import com.velbeno.widget.music.R

class MusicTagPhotoAtlasAdapter constructor(private val mFeed: ImageFeed) : PagerAdapter() {
    /**
     * Read once at construction and used as the modulo divisor below, so the atlas must not be
     * empty.
     */
    val photoCount = mFeed.mImageModel.mAtlas.mList.size
    override fun getCount(): Int {
        // 无限循环轮播
        return Int.MAX_VALUE
    }

    /**
     * Image indexes whose final image was set; the load callback appends an index each time it
     * fires, so duplicates can appear.
     */
    private val mCoverShowedList = ArrayList<Int>()
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView = KwaiLayoutInflater.inflate(container,
                R.layout.music_tag_photo_atlas_item)
        val imageView = itemView.findViewById<KwaiImageView>(R.id.icon)
        val loadingView = itemView.findViewById<View>(R.id.loading_progress_bar)
        // 把世界缩小 photoCount 倍，有了这么大的世界，position = 0的图片是肯定也被包含了在轮播范围里的哒~
        val photoPosition = position % photoCount
        loadingView.setVisibility(isCoverShowed(photoPosition))
        KwaiBindableImageViewExt.bindImageFromPhotos(imageView, mFeed, photoPosition, imageView.width, false, object : BaseControllerListener<ImageInfo>() {
            override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {
                mCoverShowedList.add(photoPosition)
                loadingView.visibility = View.GONE
                Log.d(TAG, "MusicTag photo atlas loading completed")
            }
        })
        container.addView(itemView)
        return itemView
    }

    private fun isCoverShowed(position: Int): Int {
        return if (mCoverShowedList.contains(position)) View.GONE else View.VISIBLE
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Each item object is the inflated view that instantiateItem returned, so this cast holds.
        container.removeView(`object` as View)
    }

    companion object {
        const val TAG = "MusicTagPhotoAtlasAdapter"
    }

}
