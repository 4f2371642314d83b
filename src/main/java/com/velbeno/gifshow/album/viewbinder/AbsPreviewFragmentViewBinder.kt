/*
 * Abstract preview binder holding a fragment, a view type and nullable references to a title bar,
 * close control, choice views and a preview pager; all start null.
 */
package com.velbeno.gifshow.album.viewbinder

import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.velbeno.gifshow.album.preview.PreviewViewPager
import com.velbeno.gifshow.base.fragment.IPreviewViewBinder

abstract class AbsPreviewFragmentViewBinder(val fragment: Fragment, val viewType:Int) : IPreviewViewBinder {
    var titleBar: View? = null
    var closeBack: View? = null
    var choiceText: View? = null
    var choiceCircleLayout: View? = null
    var choiceCircle: TextView? = null
    var viewPager: PreviewViewPager? = null
}
