/*
 * Computes screen coordinates that bound the camera page's controls: the top of the bottom action
 * area, the bottom of the top flash bar, and the bottom and left edges of the right sidebar. Each
 * getter looks its view up by id on every read, converts the on-screen location to a y or x value,
 * and returns 0 when the view is absent or not VISIBLE. `init` must run before anything else
 * because `fragmentView` is lateinit. `prepare` caches the record button's top, waiting for layout
 * if needed, and `dispose` drops any pending listener. Until that cache is filled, both bottom
 * edges build on 0.
 */
package com.velbeno.gifshow.camera.record.magic.safearea

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.velbeno.gifshow.camera.record.sidebar.SideBarController
import com.velbeno.gifshow.record.R
import com.velbeno.utility.ViewUtil
import kotlin.math.min

class RecordSafeAreaImpl : IMagicSafeUIArea {

    /**
     * Set only by `init`; any getter, `prepare` or `dispose` called before that throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var fragmentView: View
    /**
     * Non-null only while `prepare` is waiting for the record button to get a height, so a later
     * `prepare` or `dispose` can unregister it.
     */
    private var cameraBtnLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Screen y of the record button's top; 0 doubles as "not measured yet", which is what
     * `prepare` tests.
     */
    private var cameraBtnTop = 0f
    private var sideBarController: SideBarController? = null
    /**
     * Takes the smallest of the time label's first child top, the speed layout top and the cached
     * button top, ignoring the first two when they are 0. Example: label 1500, speed 0 (hidden),
     * button 1600 gives `minTop` 1500 and a result of 1500; with speed 1450 the result is 1450.
     */
    override val strongBottomActionAreaTop: Float
        get() {
            val timeLabelArea = fragmentView.findViewById<ViewGroup>(R.id.camera_time_mode_group)
            val timeLabelH =
                if (timeLabelArea != null && timeLabelArea.visibility == View.VISIBLE && timeLabelArea.childCount > 0) ViewUtil.getLocationOnScreen(
                    timeLabelArea.getChildAt(0))[1].toFloat()
                else 0f
            val speedLayout = fragmentView.findViewById<View>(R.id.control_speed_layout)
            val speedH =
                if (speedLayout != null && speedLayout.getTag(R.id.speed_layout_shown) as Boolean? == true) ViewUtil.getLocationOnScreen(
                    speedLayout)[1].toFloat()
                else 0f
            val minTop = if (timeLabelH > 0) min(timeLabelH, cameraBtnTop) else cameraBtnTop
            return if (speedH > 0) min(speedH, minTop) else minTop
        }
    /**
     * Only the record button is considered here, so this edge ignores the time label and speed
     * layout.
     */
    override val weakBottomActionAreaTop: Float
        get() = cameraBtnTop
    /**
     * Top plus height gives the bar's bottom edge; INVISIBLE and GONE both yield 0.
     */
    override val strongTopActionAreaBottom: Float
        get() {
            val cameraFlashBarRoot = fragmentView.findViewById<View>(R.id.camera_flash_bar_root)
            return if (cameraFlashBarRoot != null && cameraFlashBarRoot.visibility == View.VISIBLE)
                ViewUtil.getLocationOnScreen(cameraFlashBarRoot)[1] + cameraFlashBarRoot.height.toFloat()
            else 0f
        }
    override val strongRightActionAreaBottom: Float
        get() {
            // When the fragment view has no sidebar, the layout held by the controller's view
            // binder is used instead.
            var sidebarLayoutView: View? = fragmentView.findViewById(R.id.camera_sidebar_layout)
            if (sidebarLayoutView == null) {
                sidebarLayoutView = sideBarController?.viewBinder?.sidebarLayout
            }
            return if (sidebarLayoutView != null && sidebarLayoutView.visibility == View.VISIBLE)
                ViewUtil.getLocationOnScreen(sidebarLayoutView)[1] + sidebarLayoutView.height.toFloat()
            else 0f
        }
    /**
     * Uses the x coordinate (index 0) of the same sidebar lookup used for the bottom edge.
     */
    override val strongRightActionAreaLeft: Float
        get() {
            var sidebarLayoutView: View? = fragmentView.findViewById(R.id.camera_sidebar_layout)
            if (sidebarLayoutView == null) {
                sidebarLayoutView = sideBarController?.viewBinder?.sidebarLayout
            }
            return if (sidebarLayoutView != null && sidebarLayoutView.visibility == View.VISIBLE)
                ViewUtil.getLocationOnScreen(sidebarLayoutView)[0].toFloat()
            else 0f
        }

    override fun init(view: View, sideBarController: SideBarController?) {
        fragmentView = view
        this.sideBarController = sideBarController
    }

    override fun prepare() {
        // Once a non-zero top is cached, later calls do nothing.
        if (cameraBtnTop == 0f) {
            val cameraBtn = fragmentView.findViewById<View>(R.id.record_btn) ?: return
            if (cameraBtn.height > 0) {
                cameraBtnTop = ViewUtil.getLocationOnScreen(cameraBtn)[1].toFloat()
            } else {
                // Removes a listener left by an earlier call so repeated `prepare` calls do not
                // stack listeners.
                cameraBtnLayoutListener?.let { cameraBtn.viewTreeObserver.removeOnGlobalLayoutListener(it) }
                // Wait for the record button to be laid out before reading its position
                cameraBtnLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Global layout can fire before the button has a height; the listener
                        // stays registered until a pass gives it one.
                        if (cameraBtn.height > 0) {
                            cameraBtnTop = ViewUtil.getLocationOnScreen(cameraBtn)[1].toFloat()
                            cameraBtn.viewTreeObserver.removeOnGlobalLayoutListener(cameraBtnLayoutListener)
                            cameraBtnLayoutListener = null
                        }
                    }
                }
                cameraBtn.viewTreeObserver.addOnGlobalLayoutListener(cameraBtnLayoutListener)
            }
        }
    }

    override fun dispose() {
        // Removal goes through the record button found by id now; the field is cleared whether or
        // not that lookup succeeds.
        cameraBtnLayoutListener?.let { listener ->
            val currentRecordBtn: View? = fragmentView.findViewById(R.id.record_btn)
            currentRecordBtn?.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
        }
        cameraBtnLayoutListener = null
    }
}
