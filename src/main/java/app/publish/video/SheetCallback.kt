/*
 * Ties the preview fragment's lifetime to its bottom sheet. A change to STATE_HIDDEN or to
 * STATE_SETTLING dismisses the fragment, while slide offsets are ignored.
 */
package app.publish.video

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zensarel.hlg.ui.publish.video.PublishVideoViewFragment

class SheetCallback ( private val fragment: PublishVideoViewFragment) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            fragment.dismiss()
        }
        // STATE_SETTLING is reported after a drag is released or a state is set in code, so either
        // one dismisses the fragment before the sheet comes to rest.
        if (newState == BottomSheetBehavior.STATE_SETTLING) {
            fragment.dismiss()
        }
    }
    override fun onSlide(bottomSheet: View, slideOffset: Float) {

    }
}
