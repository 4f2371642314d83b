/*
 * Times page setup for FragmentActivity subclasses by wrapping initPage in DebugLogger2 start and
 * stop records. On the first resume only, it also posts the shared HandlerPoster instance to the
 * window's decor view.
 */
package com.zensarel.hlg.base.base

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.inflate.HandlerPoster
import app.debug.DebugLogger2

/**
 *
 * 在[initPage]前后打点，记录页面初始化的耗时
 *
 */
abstract class BaseTraceFragmentActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DebugLogger2.instance.recordStart("${BaseTraceFragmentActivity::class.java.simpleName} onCreate")
        initPage(savedInstanceState)
        DebugLogger2.instance.recordStop("${BaseTraceFragmentActivity::class.java.simpleName} onCreate")
    }
    /**
     * 在onCreate中、super.onCreate之后调用
     */
    abstract fun initPage(savedInstanceState: Bundle?)

    /**
     * onResume runs on every return to the foreground, so this flag limits the post to once per
     * activity instance.
     */
    private var isFirstResume = true
    override fun onResume() {
        super.onResume()
        if (isFirstResume) {
            isFirstResume = false
            window.decorView.post(HandlerPoster.instance)
        }
    }

}
