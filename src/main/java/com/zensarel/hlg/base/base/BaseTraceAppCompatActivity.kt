/*
 * Times page setup for AppCompat activities. onCreate installs a custom inflater factory, then
 * runs the platform creation, then wraps the subclass's initPage in DebugLogger2 start and stop
 * records.
 */
package com.zensarel.hlg.base.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.LayoutInflaterCompat
import app.inflate.LayoutFactory
import app.debug.DebugLogger2

/**
 *
 * 在[initPage]前后打点，记录页面初始化的耗时
 *
 */
abstract class BaseTraceAppCompatActivity : AppCompatActivity() {

    /**
     * 在 super.onCreate 之前为 LayoutInflater 注册自定义 Factory
     * */
    private fun installLayoutInflater(bundle: Bundle?) {
        LayoutInflaterCompat.setFactory2(layoutInflater, LayoutFactory(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The factory must be set before super.onCreate, because the AppCompat delegate installs
        // its own factory there and a LayoutInflater accepts only one factory.
        installLayoutInflater(bundle = savedInstanceState)
        super.onCreate(savedInstanceState)
        DebugLogger2.instance.recordStart("${BaseTraceAppCompatActivity::class.java.simpleName} onCreate")
        initPage(savedInstanceState)
        DebugLogger2.instance.recordStop("${BaseTraceAppCompatActivity::class.java.simpleName} onCreate")
    }

    /**
     * 在onCreate中、super.onCreate之后调用
     */
    abstract fun initPage(savedInstanceState: Bundle?)

}
