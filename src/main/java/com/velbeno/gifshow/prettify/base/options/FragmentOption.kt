/*
 * Gathers the startup settings for a container fragment: its source Bundle, a preference key, the
 * list of feature tabs, the tab to open first, the layout, a single-tab flag, an event listener
 * and whether swiping changes filters. Values go through chained Builder setters and are copied
 * into FragmentOption by a private secondary constructor that build() calls. All properties stay
 * mutable after building.
 */
package com.velbeno.gifshow.prettify.base.options

import android.os.Bundle
import com.velbeno.gifshow.plugin.prettify.R
import com.velbeno.gifshow.prettify.base.interfaces.IPrettifyEventListener

class FragmentOption(
    var originBundle: Bundle, // fragment 创建过程中需要的原始参数
    var preferenceKey: String, // 保存用户记录的sharedPreference 的key标志
    var subFeatures: ArrayList<Int>, // fragment下所展示的一级美颜功能项
    var defaultSubFeature: Int, // 用于记录美颜选择器进入时默认需要进入的美颜功能项
    var layoutRes: Int, // fragment布局样式
    var isSingleTabShow: Boolean, // 是否单个一级tab展示(人像、特效，无需展示美颜二级tab)
    var iPrettifyEventListener: IPrettifyEventListener?, // 美颜事件变化监听器
    var isSwipeFilterAllowed: Boolean, // 是否允许在相机下，左右滑动改变滤镜,默认允许
) {
    /**
     * Each Builder gets its own empty Bundle and its own new list holding 0, 1, 2 and 3, so
     * builders never share them. Swipe filtering starts enabled.
     */
    class Builder {
        // fragment 创建过程中需要的原始参数
        internal var originBundle: Bundle = Bundle()

        /**
         * 保存用户记录的sharedPreference 的key标志，用于记录用户在美颜tab下选择过哪些功能项，便于下次进入时默认进入; <br></br>
         * 若只需保存默认选择的二级选项，preferenceKey可不传
         */
        internal var preferenceKey: String = ""

        // fragment下所展示的一级美颜功能项
        internal var subFeatures: ArrayList<Int> = arrayListOf(0, 1, 2, 3)

        /**
         * 用于记录美颜选择器进入时默认需要进入的美颜功能项；<br></br>
         * 有传入[preferenceKey]，优先默认进入上次记录选择的功能项<br></br>
         * 否则，若有设定此值，将进入传入的值，若无设定，则默认进入[OptionConstant.DEFAULT_SUB_FEATURE]
         */
        internal var defaultSubFeature: Int = OptionConstant.DEFAULT_SUB_FEATURE


        // fragment布局样式
        internal var layoutRes: Int = R.layout.fragment_prettify_container_new_ui

        // 是否单个一级tab展示(人像、特效，无需展示美颜二级tab)
        internal var isSingleTabShow: Boolean = false

        // 美颜事件变化监听器
        internal var prettifyEventListener: IPrettifyEventListener? = null

        // 是否允许在相机下，左右滑动改变滤镜，默认允许
        internal var isSwipeFilterAllowed = true

        /**
         * The secondary constructor is private, but Kotlin lets the nested Builder reach it. The
         * public primary constructor is still another way to create FragmentOption. The builder's
         * prettifyEventListener becomes iPrettifyEventListener.
         */
        fun build(): FragmentOption {
            return FragmentOption(this)
        }

        fun defaultSubFeature(defaultSubFeature: Int) = apply {
            this.defaultSubFeature = defaultSubFeature
        }

        /**
         * Sets isSwipeFilterAllowed. Passing false turns off the default of true.
         */
        fun isAllowSwipeFilter(isSwipeFilterAllowed: Boolean) = apply {
            this.isSwipeFilterAllowed = isSwipeFilterAllowed
        }

        fun isSingleTabShow(isSingleTabShow: Boolean) = apply {
            this.isSingleTabShow = isSingleTabShow
        }

        fun layoutRes(layoutRes: Int) = apply {
            this.layoutRes = layoutRes
        }

        /**
         * A null argument is ignored and the previous bundle is kept (an empty one by default), so
         * originBundle is never null.
         */
        fun originBundle(originBundle: Bundle?) = apply {
            if (originBundle != null) {
                this.originBundle = originBundle
            }
        }

        fun preferenceKey(_k: String) = apply {
            this.preferenceKey = _k
        }

        fun prettifyEventListener(_l: IPrettifyEventListener) = apply {
            this.prettifyEventListener = _l
        }

        /**
         * Stores the caller's list itself, not a copy. Later changes to that list show up in every
         * option built from it.
         */
        fun subFeature(_s: ArrayList<Int>) = apply {
            this.subFeatures = _s
        }

    }

    companion object {
        fun builder() = Builder()
    }

    //used by builder
    private constructor(builder: Builder) : this(
        builder.originBundle,
        builder.preferenceKey,
        builder.subFeatures,
        builder.defaultSubFeature,
        builder.layoutRes,
        builder.isSingleTabShow, builder.prettifyEventListener, builder.isSwipeFilterAllowed
    )
}
