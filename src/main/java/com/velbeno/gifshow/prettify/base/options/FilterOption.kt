/*
 * Collects everything a filter fragment needs: three layout resources, the config from the last
 * visit, two feature flags, an event listener, a data source, a lifecycle listener, guide content
 * and forbid parameters. A Builder holds defaults for all of these, and its chained setters
 * overwrite them one by one. build() passes the builder to a secondary constructor that copies
 * each field into the mutable properties of FilterOption.
 */
package com.velbeno.gifshow.prettify.base.options

import com.velbeno.gifshow.model.FilterConfig
import com.velbeno.gifshow.prettify.base.interfaces.IPrettifyLifecycleListener
import com.velbeno.gifshow.prettify.filter.interfaces.DefaultFilterDataRepo
import com.velbeno.gifshow.prettify.filter.interfaces.DefaultFilterEventListener
import com.velbeno.gifshow.prettify.filter.interfaces.IFilterDataRepo
import com.velbeno.gifshow.prettify.filter.interfaces.IFilterEventListener
import com.velbeno.gifshow.prettify.options.ForbidOption

class FilterOption(
    var fragmentLayoutRes: Int, // fragment布局样式
    var itemLayoutRes: Int,  // item布局样式
    var fragmentGroupLayoutRes: Int, // 分组布局样式
    var lastFilterConfig: FilterConfig?,   // 上次进入时额滤镜标识
    var enableTouchView: Boolean, // 能触发滤镜事件
    var needShowGroup: Boolean, // 能展示滤镜分组列表
    var iFilterEventListener: IFilterEventListener, // 滤镜变换监听器
    var iFilterDataRepo: IFilterDataRepo?, // 滤镜数据源
    var iPrettifyLifecycleListener: IPrettifyLifecycleListener?, // Fragment生命周期事件监听器
    var guideOption: GuideOption?, // 滤镜提示需要展示的内容
    var forbidOption: ForbidOption? // 滤镜禁用功能或者按钮的参数
) {
    /**
     * The three layout resources start at -1 and both flags start at false. build() does no
     * checking, so a resource that is never set reaches FilterOption as -1. Each Builder creates
     * its own DefaultFilterEventListener and DefaultFilterDataRepo, so separate builders never
     * share these defaults. No setter here touches the data repo, so every built option starts
     * with the default one.
     */
    class Builder {
        // fragment布局样式
        internal var fragmentLayoutRes: Int = -1

        // item布局样式
        internal var itemLayoutRes: Int = -1

        // 分组布局样式
        internal var fragmentGroupLayoutRes: Int = -1

        // 上次进入时额滤镜标识
        internal var lastFilterConfig: FilterConfig? = null

        // 能触发滤镜事件
        internal var enableTouchView: Boolean = false

        // 能展示滤镜分组列表
        internal var needShowGroup: Boolean = false

        // 滤镜变化监听器
        internal var iFilterEventListener: IFilterEventListener = DefaultFilterEventListener()

        // 滤镜数据源
        internal var iFilterDataRepo: IFilterDataRepo = DefaultFilterDataRepo()

        // Fragment生命周期事件监听器
        internal var iPrettifyLifecycleListener: IPrettifyLifecycleListener? = null

        // 美颜提示需要展示的内容
        internal var guideOption: GuideOption? = null

        // 美颜禁用功能参数
        internal var forbidOption: ForbidOption? = null

        /**
         * Copies all eleven fields by position through the secondary constructor. A new field has
         * to be added to the primary parameter list and to that call in the same order.
         */
        fun build(): FilterOption {
            return FilterOption(this)
        }

        /**
         * Writes the enableTouchView field. The setter name and the field name differ.
         */
        fun enableTouchEvent(enableTouchView: Boolean) = apply {
            this.enableTouchView = enableTouchView
        }

        /**
         * Replaces the default listener. Because the property on FilterOption is non-null, a built
         * option always has a listener to call.
         */
        fun filterEventListener(_f: IFilterEventListener) = apply {
            this.iFilterEventListener = _f
        }

        fun forbidOption(option: ForbidOption) = apply {
            this.forbidOption = option
        }

        fun fragmentGroupLayoutRes(fragmentGroupLayoutRes: Int) = apply {
            this.fragmentGroupLayoutRes = fragmentGroupLayoutRes
        }

        fun fragmentLayoutRes(fragmentLayoutRes: Int) = apply {
            this.fragmentLayoutRes = fragmentLayoutRes
        }

        fun guideOption(option: GuideOption) = apply {
            this.guideOption = option
        }

        fun itemLayoutRes(itemLayoutRes: Int) = apply {
            this.itemLayoutRes = itemLayoutRes
        }

        /**
         * Takes a non-null config, so once it is set it cannot be cleared back to null through the
         * builder.
         */
        fun lastFilterConfig(_l: FilterConfig) = apply {
            this.lastFilterConfig = _l
        }

        fun needShowGroup(needShowGroup: Boolean) = apply {
            this.needShowGroup = needShowGroup
        }

        fun prettifyLifecycleListener(_p: IPrettifyLifecycleListener) = apply {
            this.iPrettifyLifecycleListener = _p
        }
    }

    /**
     * Returns a fresh Builder, which is the same as calling Builder() directly.
     */
    companion object {
        fun builder() = Builder()
    }

    //used by Builder
    constructor(builder: Builder) : this(
        builder.fragmentLayoutRes,
        builder.itemLayoutRes,
        builder.fragmentGroupLayoutRes,
        builder.lastFilterConfig,
        builder.enableTouchView,
        builder.needShowGroup,
        builder.iFilterEventListener,
        builder.iFilterDataRepo,
        builder.iPrettifyLifecycleListener,
        builder.guideOption,
        builder.forbidOption
    )
}
