/*
 * Wraps a PlayerProgressBar and a Lottie loading view, both inflated from one layout, and passes
 * calls on to the bar by looking it up by id each time. showLoading hides the bar through
 * setLoading(true) and shows the animation, and hideLoading reverses this. While netWorkBlocking
 * is true, progress ticks and resume leave the loading view in place. Loading can then only be
 * cleared by setting netWorkBlocking to false or by calling hideLoading directly.
 */
package com.zensarel.hlg.ui.components.player

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.resources.ids.ViewIds
import app.main.player.listeners.HideProgressTask
import com.airbnb.lottie.LottieAnimationView

/**
 * 进度栏包裹组件
 */
class PlayerProgressContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0

) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigning this shows or hides loading at once, even when the value has not changed.
     */
    var netWorkBlocking: Boolean = false
        set(value) {
            field = value
            if (value) {
                showLoading()
            } else {
                hideLoading()
            }
        }

    init {
        // Because attachToRoot is true, the inflated views become children of this container.
        LayoutInflater.from(context).inflate(2131493079, this, true)
        // This lets children draw past the container's bounds.
        clipChildren = false
    }

    fun setState(state: Int) {
        findViewById<PlayerProgressBar>(ViewIds.progressBar).setState(state)
    }


    fun setSecondaryProgress(progress: Int) {
        findViewById<PlayerProgressBar>(ViewIds.progressBar)
            .secondaryProgress = progress
    }

    fun setRequestToOperate(callback: () -> Unit) {
        findViewById<PlayerProgressBar>(ViewIds.progressBar)
            .requestToOperate = callback
    }

    /**
     * setOnSeek sets the bar's dragReleaseCallback, and setOnDrag below sets its progressCallback.
     */
    fun setOnSeek(callback: (progress: Int, release: Boolean) -> Unit) {
        findViewById<PlayerProgressBar>(ViewIds.progressBar)
            .dragReleaseCallback = callback
    }

    fun setOnDrag(callback: (progress: Int, drag: Boolean) -> Unit) {
        findViewById<PlayerProgressBar>(ViewIds.progressBar)
            .progressCallback = callback
    }

    /**
     * A progress tick is taken as a sign that playback is moving, so loading is hidden unless the
     * network is blocking. The bar drops the value itself while the user is dragging.
     */
    fun setProgress(progress: Int) {
        val progressBar = findViewById<PlayerProgressBar>(ViewIds.progressBar)
        progressBar.progress = progress
        if (!netWorkBlocking) {
            hideLoading()
        }
    }

    fun setMax(max: Int) {
        val progressBar = findViewById<PlayerProgressBar>(ViewIds.progressBar)
        progressBar.max = max
    }

    fun hideLoading() {
        findViewById<PlayerProgressBar>(ViewIds.progressBar).setLoading(false)
        findViewById<LottieAnimationView>(ViewIds.loadingLottie).isVisible = false
    }

    fun showLoading() {
        findViewById<PlayerProgressBar>(ViewIds.progressBar).setLoading(true)
        findViewById<LottieAnimationView>(ViewIds.loadingLottie).isVisible = true
    }

    /** Back to normal after a reset: the loading indicator goes away (as a progress tick does). */
    fun resume() {
        if (!netWorkBlocking) {
            hideLoading()
        }
    }

    /** The landscape page shows the bar in its normal look (state 2: shown for any length). */
    fun setLandscape(landscape: Boolean) {
        setState(if (landscape) 2 else 1)
    }

    /** Lays the bar out again at its current value, e.g. after its max changed. */
    fun syncProgress() {
        val progressBar = findViewById<PlayerProgressBar>(ViewIds.progressBar)
        // Setting the same value again goes through PlayerProgressBar.setProgress, so
        // progressCallback fires too, unless a drag is in progress.
        progressBar.progress = progressBar.progress
    }

    fun showLoadingDelayed() {
        // This schedules a HideProgressTask for this container to run 800 ms later on the view's
        // message queue.
        postDelayed(HideProgressTask(this), 800L)
    }

    companion object
}
