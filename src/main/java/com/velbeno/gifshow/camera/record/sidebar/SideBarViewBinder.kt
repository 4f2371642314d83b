/*
 * Base for the sidebar binders, built on `ViewStubViewBinder`. It holds view fields that
 * subclasses assign in `bindView`, and it declares abstract HD-switch and ultra-wide accessors.
 */
package com.velbeno.gifshow.camera.record.sidebar

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import com.kuaishou.viewbinder.ViewStubViewBinder
import com.velbeno.gifshow.camera.record.widget.TextImageView
import app.common.intercept.ViewInterceptor as ViewHost

abstract class SideBarViewBinder(viewHost: ViewHost?) : ViewStubViewBinder(viewHost) {

    var btnCountDown: View? = null
    /**
     * Also read through the controller's `viewBinder` when the fragment view has no sidebar.
     */
    var sidebarLayout: ViewGroup? = null
    var hdSwitchViewStub: ViewStub? = null

    abstract val hDSwitchView: TextImageView?
    abstract fun getUltraWideLayout(): View?
    abstract fun getUltraWideImageView(): ImageView?
}
