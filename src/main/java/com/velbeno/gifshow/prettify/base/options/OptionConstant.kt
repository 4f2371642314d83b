/*
 * Groups shared keys and numbers for prettify options: string keys for bundled settings and layout
 * resources, sub-feature numbers, and two mutable global ints.
 */
package com.velbeno.gifshow.prettify.base.options

object OptionConstant {
    /**
     * Source-only retention keeps this annotation out of compiled classes; its companion numbers
     * the four sub-features 0 to 3.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class SubFeature() {
        companion object {
            const val BEAUTY: Int = 0
            const val MAKE_UP: Int = 1
            const val BODY: Int = 2
            const val FILTER: Int = 3
        }
    }

    const val PRETTIFY_BUNDLE: String = "PRETTIFY_BUNDLE"
    const val PRETTIFY_SUB_FEATURES: String = "PRETTIFY_SUB_FEATURES"
    const val LAST_BEAUTY_CONFIG: String = "LAST_BEAUTY_CONFIG"

    const val CONFIG_VIEW_LAYOUT_RES: String = "CONFIG_VIEW_LAYOUT_RES"
    const val PRETTIFY_LAYOUT_RES: String = "PRETTIFY_LAYOUT_RES"

    const val BEAUTY_LAYOUT_RES: String = "BEAUTY_LAYOUT_RES"
    const val BEAUTY_ITEM_LAYOUT_RES: String = "BEAUTY_ITEM_LAYOUT_RES"

    const val FILTER_LAYOUT_RES: String = "FILTER_LAYOUT_RES"
    const val FILTER_ITEM_LAYOUT_RES: String = "FILTER_ITEM_LAYOUT_RES"
    @JvmField
    var DEFAULT_SUB_FEATURE: Int = -1
    var CONFIG_VIE_LAYOUT: Int = -1
}
