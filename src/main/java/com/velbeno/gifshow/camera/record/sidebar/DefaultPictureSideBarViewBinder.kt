/*
 * Binds the picture-mode sidebar from `take_picture_side_bar_layout`. `bindView` fills
 * `sidebarLayout` and `btnCountDown` after the base binding. The HD switch and ultra-wide views
 * are looked up through `ViewStubs.findInStub` on every access, using a stub id and a target view
 * id.
 */
package com.velbeno.gifshow.camera.record.sidebar

import android.view.View
import android.widget.ImageView
import com.velbeno.gifshow.camera.record.widget.TextImageView
import com.velbeno.gifshow.record.R
import app.common.intercept.ViewInterceptor as ViewHost
import common.support.viewhost.ViewStubs

class DefaultPictureSideBarViewBinder(viewHost: ViewHost) : AbsPictureSideBarViewBinder(viewHost) {

    /**
     * The base call runs before the fields are read from the passed `rootView`.
     */
    override fun bindView(rootView: View) {
        super.bindView(rootView)
        sidebarLayout = rootView.findViewById(R.id.camera_sidebar_layout)
        btnCountDown = rootView.findViewById(R.id.count_down_combinant)
    }

    override fun getLayoutResource(): Int {
        return R.layout.take_picture_side_bar_layout
    }

    override val hDSwitchView: TextImageView?
        get() = ViewStubs.findInStub(rootView, R.id.hd_switch_layout_stub, R.id.hd_switch_view) as TextImageView?

    override fun getUltraWideLayout(): View? {
        return ViewStubs.findInStub(rootView, R.id.ultra_wide_layout_stub, R.id.ultra_wide_entry)
    }

    /**
     * Returns null when the ultra-wide layout is not found; otherwise the cast requires
     * `ultra_wide_iv` to be an ImageView or absent.
     */
    override fun getUltraWideImageView(): ImageView? {
        val ultraWideLayout: View? = getUltraWideLayout()
        return if (ultraWideLayout != null) ultraWideLayout.findViewById<View>(R.id.ultra_wide_iv) as ImageView? else null
    }
}
