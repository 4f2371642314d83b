/*
 * Shows a full-screen, swipeable set of images opened through a router path. launch packs the
 * image list, start position and numbering flag under the keys the annotated fields read, and
 * onCreate injects them before building the pager. The adapter's exit, tap and scale callbacks
 * show or hide a shared overlay made of the number label and the top mask, while a
 * PageNumberListener keeps the label text current as pages change.
 */
package com.zensarel.hlg.ui.detail.pureImage

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.components.detail.DragPhotoView
import com.zensarel.hlg.ui.components.detail.HackyProblematicViewPager
import app.detail.pureimage.listener.PhotoPagerAdapter

@Route(path = "/app/detail/pure")
class PureImageViewerActivity : FragmentActivity() {

    /**
     * Filled by the router injection in onCreate; if it stays null, setupPager leaves the pager
     * without an adapter.
     */
    @JvmField
    @Autowired(name = "image_list")
    var imageList: List<String>? = null

    @JvmField
    @Autowired(name = "position")
    var position: Int = 0

    @JvmField
    @Autowired(name = "has_number")
    var hasNumber: Boolean = true

    companion object {
        /**
         * The keys passed here must match the names on the annotated fields, or injection leaves
         * the defaults in place.
         */
        fun launch(images: List<String>?, position: Int = 0, hasNumber: Boolean = true) {
            ARouter.getInstance()
                .build("/app/detail/pure")
                .withObject("image_list", images)
                .withInt("position", position)
                .withBoolean("has_number", hasNumber).navigation()
        }
    }

    private fun setupPager() {
        // Without a list nothing is set up, so the label keeps whatever text the layout gives it.
        val images = imageList ?: return
        findViewById<HackyProblematicViewPager>(R.id.imagePager).apply {
            adapter =
                PhotoPagerAdapter(
                    object : DragPhotoView.OnExitListener {
                        // A drag-to-exit hides the overlay first, so the label and mask are not
                        // shown during the back navigation that follows.
                        override fun onExit(view: DragPhotoView, x: Float, y: Float, pointF: Float, pointF2: Float) {
                            hideOverlay()
                            onBackPressed()
                        }
                    },
                    object : DragPhotoView.OnTapListener {
                        // A tap hides the overlay and then closes the screen directly.
                        override fun onTap(view: DragPhotoView) {
                            hideOverlay()
                            finish()
                        }
                    },
                    object : DragPhotoView.OnScaleListener {
                        override fun onScale(scale: Float) {
                            // The overlay shows only at scale 1 on a numbered viewer; zooming to
                            // 2, or any scale when hasNumber is false, hides it.
                            if (scale != 1f || !hasNumber) {
                                hideOverlay()
                            } else {
                                showOverlay()
                            }
                        }
                    },
                    images)
            // The jump to the start page is not animated, and it happens before the listener is
            // added, so the listener does not write the first label.
            setCurrentItem(position, false)
            addOnPageChangeListener(PageNumberListener(images, this@PureImageViewerActivity))
            // Writes the label for the start page, using the same position + 1 out of the list
            // size format that the listener uses later.
            this@PureImageViewerActivity.findViewById<TextView>(R.id.imageNumber).text =
                this@PureImageViewerActivity.findViewById<TextView>(R.id.imageNumber).context.getString(R.string.pic_format,
                    position + 1,
                    images.size)
        }
    }

    private fun hideOverlayIfNumbered() {
        if (!hasNumber) {
            hideOverlay()
        }
    }

    private fun hideOverlay() {
        findViewById<TextView>(R.id.imageNumber).visibility = View.INVISIBLE
        findViewById<View>(R.id.topMask).visibility = View.INVISIBLE
    }

    private fun showOverlay() {
        findViewById<TextView>(R.id.imageNumber).visibility = View.VISIBLE
        findViewById<View>(R.id.topMask).visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before setupPager, because the pager reads imageList, position and
        // hasNumber.
        ARouter.getInstance().inject(this)
        setContentView(R.layout.image_viewer_pure)
        ImmersionBar.with(this).run {
            statusBarDarkFont(true)
            statusBarColor(R.color.lucky_black)
            navigationBarColor(R.color.lucky_black)
            init()
        }
        setupPager()
        // Runs after setupPager, so a viewer without numbering opens with label and mask hidden,
        // while a numbered viewer opens with them visible.
        hideOverlayIfNumbered()
    }
}
