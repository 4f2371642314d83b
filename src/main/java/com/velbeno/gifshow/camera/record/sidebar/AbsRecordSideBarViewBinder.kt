/*
 * Declares the record-mode sidebar controls a binder must expose: stability, lyrics, speed,
 * same-frame sound and follow-shoot views. Every accessor returns a nullable view, so callers must
 * handle a control that is not present. `breakPointCombinant` is a plain field for subclasses to
 * fill during binding.
 */
package com.velbeno.gifshow.camera.record.sidebar

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.velbeno.gifshow.camera.record.widget.TextImageView
import com.velbeno.gifshow.widget.PressedImageView
import app.common.intercept.ViewInterceptor as ViewHost

abstract class AbsRecordSideBarViewBinder(viewHost: ViewHost) : SideBarViewBinder(viewHost) {

    /**
     * Stays null until a subclass assigns it, as `DefaultRecordSlideBarViewBinder.bindView` does.
     */
    var breakPointCombinant: View? = null

    abstract fun getStabilityImageView(): ImageView?

    abstract fun getStabilityLayout(): View?

    abstract fun getStabilityTextView(): TextView?

    abstract fun getLyricsView(): View?

    abstract fun getSpeedView(): TextImageView?

    abstract fun getSameFrameSoundRecordButton(): View?

    abstract fun followShootBtn(): PressedImageView?

    abstract fun followShootLayout(): View?

    abstract fun foolowShootSampleTv(): TextView?

    abstract fun followShootStatusBg(): ImageView?
}
