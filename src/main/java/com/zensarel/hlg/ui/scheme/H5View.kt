/*
 * A FrameLayout that inflates its own layout and, once attachToLifecycle is called, owns a
 * YodaContainer built over itself and the given activity. An anonymous observer on the owner's
 * lifecycle forwards start, resume, pause and stop to the container. On destroy, it tears down the
 * web view and unregisters itself. Until attachToLifecycle runs, mYodaContainer stays null and
 * nothing is forwarded.
 */
package com.zensarel.hlg.ui.scheme

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.shared.app.web.container.controller.YodaContainer
import com.zensarel.hlg.R

/**
 * 持有 web 容器
 */
class H5View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {
    var mYodaContainer: YodaContainer? = null

    init {
        // Passing true attaches the inflated children directly to this frame, before any container
        // exists.
        LayoutInflater.from(context).inflate(R.layout.w_h5view, this, true)
    }

    fun attachToLifecycle(
        lifecycleOwner: LifecycleOwner,
        activity: FragmentActivity
    ) {
        mYodaContainer = YodaContainer(this, activity)
        // setupContainer runs before the observer is added, so the container is ready by the time
        // the first forwarded event arrives.
        mYodaContainer?.setupContainer()
        lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                mYodaContainer?.destroyWebView()
                // Removing the observer here stops the lifecycle from holding on to this view
                // after destruction.
                lifecycleOwner.lifecycle.removeObserver(this)
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPause() {
                mYodaContainer?.dispatchPauseEvent()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                mYodaContainer?.dispatchResumeEvent()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun onStart() {
                mYodaContainer?.updateForegroundState()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onStop() {
                mYodaContainer?.releaseResources()
            }
        })
    }
}
