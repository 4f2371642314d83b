/*
 * Keeps one full-screen GridMaskView in a window created from the application context. init fills
 * the shared mLayoutParams with top-start gravity, a window type chosen by SDK level, RGBA_8888
 * format and fixed flags. It then calls showGridView, which creates the view lazily and resizes
 * the params to the current screen at origin 0,0. showGridView then adds the view, or updates its
 * layout if it was already added. dismissGridLine removes an attached view and clears
 * mIsAddGridView, so the next show adds it again.
 */
package com.velbeno.gifshow.gridline

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.WindowManager
import com.velbeno.gifshow.AppEnv
import com.velbeno.utility.ViewUtil

@SuppressLint("StaticFieldLeak")
object GridLineWindowManager {
    private var mGridMarkView: GridMaskView? = null

    /**
     * True from addView until dismissGridLine removes the view; it covers the time before the view
     * reports itself attached.
     */
    private var mIsAddGridView = false

    /**
     * One params instance, mutated in place by init and by every showGridView call.
     */
    private var mLayoutParams: WindowManager.LayoutParams = WindowManager.LayoutParams()

    /**
     * Resolved once, when this object is first initialised.
     */
    private val mWindowManager: WindowManager =
        AppEnv.get().getAppContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager

    fun dismissGridLine() {
        val gridMarkView = this.mGridMarkView ?: return
        // A view that was added but does not yet report itself attached is not removed, and
        // mIsAddGridView then stays true.
        if (gridMarkView.isAttachToWindow) {
            this.mWindowManager.removeView(gridMarkView)
            mIsAddGridView = false
        }
    }

    fun init() {
        this.mLayoutParams.gravity = Gravity.TOP or Gravity.START
        // The window type depends on whether the device runs SDK level 26 or later.
        if (Build.VERSION.SDK_INT >= 26) {
            this.mLayoutParams.type = 2038
        } else {
            this.mLayoutParams.type = 2003
        }
        this.mLayoutParams.format = PixelFormat.RGBA_8888
        this.mLayoutParams.flags = 8 or 512 or 16 or 0
        this.showGridView()
    }

    fun showGridView() {
        if (this.mGridMarkView == null) {
            val appContext = AppEnv.get().getAppContext()
            this.mGridMarkView = GridMaskView(appContext, null)
        }
        val layoutParams = this.mLayoutParams
        val appContext2 = AppEnv.get().getAppContext()
        // Width and height are read again on every call, so each show or update uses the screen
        // size of that moment.
        layoutParams.width = ViewUtil.getScreenWidth(appContext2)
        val layoutParams2 = this.mLayoutParams
        layoutParams2.height = ViewUtil.getScreenHeight(AppEnv.get().getAppContext())
        this.mLayoutParams.x = 0
        this.mLayoutParams.y = 0
        val gridMarkView2 = this.mGridMarkView!!
        // Updating an added view instead of adding it keeps repeated calls from adding it twice,
        // also before the view reports itself attached.
        if (gridMarkView2.isAttachToWindow || mIsAddGridView) {
            this.mWindowManager.updateViewLayout(gridMarkView2, this.mLayoutParams)
        } else {
            this.mWindowManager.addView(
                gridMarkView2,
                this.mLayoutParams
            )
            mIsAddGridView = true
        }
    }
}
