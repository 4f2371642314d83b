/*
 * Bundles the settings for one fragment: a layout resource, an optional lifecycle listener, guide
 * content and forbid parameters. Callers chain Builder setters, each of which returns the same
 * builder, and then call build(), which copies the builder's current fields into a new BodyOption
 * through the secondary constructor.
 */
package com.velbeno.gifshow.prettify.base.options

import com.velbeno.gifshow.plugin.prettify.R
import com.velbeno.gifshow.prettify.base.interfaces.IPrettifyLifecycleListener
import com.velbeno.gifshow.prettify.options.ForbidOption

class BodyOption(
    var fragmentLayoutRes: Int, // fragment布局样式
    var iPrettifyLifecycleListener: IPrettifyLifecycleListener?, // Fragment生命周期事件监听器
    var guideOption: GuideOption?, // 美体提示需要展示的内容
    var forbidOption: ForbidOption?   // 美体禁用功能或者按钮的参数
) {
    /**
     * Starts with body_slimming_layout_new_ui as the layout and the listener, guide and forbid
     * values all null, so any setter that is not called leaves its default in place.
     */
    class Builder {
        // fragment布局样式
        internal var fragmentLayout: Int = R.layout.body_slimming_layout_new_ui

        // Fragment生命周期事件监听器
        internal var iPrettifyLifecycleListener: IPrettifyLifecycleListener? = null

        // 美体提示需要展示的内容
        internal var guideOption: GuideOption? = null

        // 美体禁用功能或者按钮的参数
        internal var forbidOption: ForbidOption? = null

        /**
         * Each call makes a new BodyOption from the current values, so one builder can produce
         * several options. Later setter calls do not change options already built, but the
         * listener and option objects are shared by reference.
         */
        fun build(): BodyOption {
            return BodyOption(this)
        }

        fun forbidOption(_f: ForbidOption) = apply {
            this.forbidOption = _f
        }

        fun fragmentLayoutRes(fragmentLayout: Int) = apply {
            this.fragmentLayout = fragmentLayout
        }

        fun guideOption(option: GuideOption) = apply {
            this.guideOption = option
        }

        fun prettifyLifecycleListener(_p: IPrettifyLifecycleListener) = apply {
            this.iPrettifyLifecycleListener = _p
        }
    }

    companion object {
        fun builder(): Builder = Builder()
    }

    //used by Builder
    constructor(builder: Builder) : this(
        builder.fragmentLayout,
        builder.iPrettifyLifecycleListener, builder.guideOption, builder.forbidOption
    )
}
