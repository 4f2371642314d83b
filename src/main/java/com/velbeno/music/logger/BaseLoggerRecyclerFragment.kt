/*
 * Has the same enter, resume and leave hooks as BaseLoggerFragment, but runs the superclass's
 * selection callbacks first. It also holds a list logger: a base BaseFragmentLogger made at each
 * view creation, and an optional subclass one made once.
 */
package com.velbeno.music.logger

import android.os.Bundle
import android.view.View
import com.velbeno.gifshow.recycler.fragment.RecyclerFragment
import app.resources.strings.inject.core.BindingCallback

/**
 * 打点 Fragment 的基类，共享页面进入和离开的打点
 *
 */
abstract class BaseLoggerRecyclerFragment<MODEL> : RecyclerFragment<MODEL>(), BindingCallback {

    private var mBaseFragmentLogger:BaseFragmentLogger<MODEL>? = null

    /**
     * Subclass logger from onCreateLoggerPresenter; it is kept across view recreation and
     * preferred by logger.
     */
    private var mFragmentLogger:BaseFragmentLogger<MODEL>? = null

    private var mFirstResume = true
    private var mHasSelected = false

    /**
     * 子类可以重写方法，提供 BaseFragmentLogger 继承类，这样父类便可以进行统一的生命
     * 周期的管理
     */
    open fun onCreateLoggerPresenter():BaseFragmentLogger<MODEL>? {
        return null
    }

    /**
     * 如果子类需要 生命周期的单独管理，直接使用父类生命周期 + 对应的logger presenter 进行
     * 声明周期的管理即可
     */
    val logger:BaseFragmentLogger<MODEL>
        get() {
            var logger = mFragmentLogger
            if (logger == null) {
                logger = mBaseFragmentLogger
            }
            if (logger == null) {
                // Before onViewCreated both are null, so each read builds a new logger that is not
                // stored and subscribes to the lifecycle on its own.
                logger = BaseFragmentLogger(this)
            }
            return logger
        }

    override fun getObjectByTag(tag: String): Any? {
        return null
    }

    override fun getObjectsByTag(tag: String): Map<Class<*>, Any?> {
        val map = super<RecyclerFragment>.getObjectsByTag(tag) as MutableMap<Class<*>, Any?>
        // Adds this class as a key with a null value to the superclass's map.
        map[BaseLoggerRecyclerFragment::class.java] = null
        return map
    }

    override fun onDestroyView() {
        super.onDestroyView()
        pageLeave()
    }

    override fun onPageSelect() {
        super.onPageSelect()
        if (!mHasSelected) {
            mHasSelected = true
            pageEnter()
            return
        }
        pageResume()
    }

    override fun onPageUnSelect() {
        super.onPageUnSelect()
        pageLeave()
    }

    override fun onResume() {
        super.onResume()
        if (mHasSelected && !mFirstResume && isPageSelect) {
            pageResume()
        }
        mFirstResume = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new base logger is made each time the view is created.
        mBaseFragmentLogger = BaseFragmentLogger(this)
        // onCreateLoggerPresenter is called again at each view creation until it returns non-null.
        if (mFragmentLogger == null) {
            mFragmentLogger = onCreateLoggerPresenter()
        }
        if (isPageSelect) {
            mHasSelected = true
            pageEnter()
        }
    }

    open fun pageEnter() {

    }

    open fun pageLeave() {

    }

    open fun pageResume() {

    }
}
