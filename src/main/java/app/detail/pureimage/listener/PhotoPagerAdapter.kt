/*
 * Backs a ViewPager of images. Each page is a new DragPhotoView that Glide loads from the matching
 * entry in imageList. The same three listeners are attached to every page. ViewPager calls
 * instantiateItem to add a page and destroyItem to remove it, and the returned view itself serves
 * as the page key.
 */
package app.detail.pureimage.listener

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.zensarel.hlg.ui.components.detail.DragPhotoView

class PhotoPagerAdapter(
    private var exitListener: DragPhotoView.OnExitListener,
    private var tapListener: DragPhotoView.OnTapListener,
    private var scaleListener: DragPhotoView.OnScaleListener,
    private var imageList: List<String>,
) : PagerAdapter() {

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // This works because instantiateItem returns the page view itself as its key object.
        return view == obj
    }

    override fun getCount(): Int {
        return imageList.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        val dragPhotoView = DragPhotoView(context)
        container.addView(dragPhotoView)
        // centerInside fits static images inside the view without cropping. The optional WebP
        // transformation applies the same CenterInside scaling to animated WebP drawables.
        Glide.with(dragPhotoView)
            .load(imageList[position])
            .centerInside()
            .format(DecodeFormat.PREFER_RGB_565)//减少内存
            .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(CenterInside()))
            .into(dragPhotoView)

        // 退出监听
        dragPhotoView.setOnExitListener(exitListener)
        // 点击监听
        dragPhotoView.setOnTapListener(tapListener)
        // 缩放状态
        dragPhotoView.setOnScaleListener(scaleListener)

        return dragPhotoView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Views are never reused, since instantiateItem always builds a fresh DragPhotoView.
        container.removeView(obj as View)
    }

}
