/*
 * Binds the record-mode sidebar from `camera_sidebar_layout`. `bindView` fills three fields
 * directly: the sidebar layout, the breakpoint view and the countdown view. Every other control is
 * looked up through `ViewStubs.findInStub` on each access, using its stub id and target id, so
 * results are not cached by this class. The class is open, so subclasses can change the layout or
 * the lookups.
 */
package com.velbeno.gifshow.camera.record.sidebar

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModel
import com.velbeno.gifshow.camera.record.widget.TextImageView
import com.velbeno.gifshow.record.R
import com.velbeno.gifshow.widget.PressedImageView
import app.common.intercept.ViewInterceptor as ViewHost
import common.support.viewhost.ViewStubs

open class DefaultRecordSlideBarViewBinder(viewHost: ViewHost) : AbsRecordSideBarViewBinder(viewHost) {
    public override fun getLayoutResource(): Int {
        return R.layout.camera_sidebar_layout
    }

    /**
     * The base binding runs first, then the three direct lookups on the passed root view.
     */
    public override fun bindView(rootView: View) {
        super.bindView(rootView)
        sidebarLayout = rootView.findViewById(R.id.camera_sidebar_layout)
        breakPointCombinant = rootView.findViewById(R.id.breakpoint_combinant)
        btnCountDown = rootView.findViewById(R.id.count_down_combinant)
    }

    override fun getStabilityLayout(): View? {
        return ViewStubs.findInStub(rootView, R.id.stability_layout_stub, R.id.super_stability_entry)
    }

    /**
     * Goes through `getStabilityLayout` on every call, so it is null whenever that layout is.
     */
    override fun getStabilityImageView(): ImageView? {
        val stabilityLayout: View? = getStabilityLayout()
        return if (stabilityLayout != null) stabilityLayout.findViewById<View>(R.id.super_stability_iv) as ImageView? else null
    }

    /**
     * Same lookup path as the image view, but targets `super_stability_tv`.
     */
    override fun getStabilityTextView(): TextView? {
        val stabilityLayout: View? = getStabilityLayout()
        return if (stabilityLayout != null) stabilityLayout.findViewById<View>(R.id.super_stability_tv) as TextView? else null
    }

    override fun getLyricsView(): View? {
        return ViewStubs.findInStub(rootView, R.id.lyrics_visibility_layout_stub, R.id.lyrics_visibility_btn_combinant)
    }

    /**
     * Same stub and target ids as the picture binder's HD switch.
     */
    override val hDSwitchView: TextImageView?
        get() = ViewStubs.findInStub(rootView, R.id.hd_switch_layout_stub, R.id.hd_switch_view) as TextImageView?

    override fun getSameFrameSoundRecordButton(): View? {
        return ViewStubs.findInStub(rootView, R.id.sameframe_use_record_sound_btn_layout_stub, R.id.sameframe_use_record_sound_btn_combinant)
    }

    /**
     * The cast requires `button_speed` to be a `TextImageView` or absent.
     */
    override fun getSpeedView(): TextImageView? {
        return ViewStubs.findInStub(rootView, R.id.speed_btn_stub, R.id.button_speed) as TextImageView?
    }

    override fun getUltraWideLayout(): View? {
        return ViewStubs.findInStub(rootView, R.id.ultra_wide_layout_stub, R.id.ultra_wide_entry)
    }

    override fun getUltraWideImageView(): ImageView? {
        val ultraWideLayout: View? = getUltraWideLayout()
        return if (ultraWideLayout != null) ultraWideLayout.findViewById<View>(R.id.ultra_wide_iv) as ImageView? else null
    }

    /**
     * The four follow-shoot accessors share one stub id and differ only in the target view id.
     */
    override fun followShootBtn(): PressedImageView? {
        return ViewStubs.findInStub(rootView, R.id.follow_shoot_use_sample_btn_layout_stub, R.id.follow_shoot_use_sample_btn) as PressedImageView?
    }

    override fun followShootLayout(): View? {
        return ViewStubs.findInStub(rootView, R.id.follow_shoot_use_sample_btn_layout_stub, R.id.follow_shoot_use_sample_btn_layout)
    }

    /**
     * Targets `follow_shoot_use_sample_tv` under the shared follow-shoot stub.
     */
    override fun foolowShootSampleTv(): TextView? {
        return ViewStubs.findInStub(rootView, R.id.follow_shoot_use_sample_btn_layout_stub, R.id.follow_shoot_use_sample_tv) as TextView?
    }

    override fun followShootStatusBg(): ImageView? {
        return ViewStubs.findInStub(rootView, R.id.follow_shoot_use_sample_btn_layout_stub, R.id.follow_shoot_use_sample_btn_pre) as ImageView?
    }

    /**
     * Whatever the caller passes, `shouldIntercept` always reaches the base class as false.
     */
    override fun onInterceptUserEvent(receiver: View?, model: ViewModel?, shouldIntercept: Boolean): Boolean {
        return super.onInterceptUserEvent(receiver, model, false)
    }
}
