/*
 * Gathers the string keys shared by the prettify screens in one stateless object. All 21 values
 * are distinct, so no two keys collide, and the grouping comments split them into main page,
 * beauty, filter and makeup sets.
 */
package com.velbeno.gifshow.prettify.base

object PrettifyAccessId {

    /**
     * Each key is a const, so its value is inlined where it is used, and changing a value means
     * rebuilding every user.
     */
    const val CURRENT_FRAGMENT = "CURRENT_FRAGMENT"

    const val PRETTIFY_OPTION = "PRETTIFY_OPTION"

    const val DYNAMIC_GESTURE = "DYNAMIC_GESTURE"

    //---------------------------美化美化主页面相关定义-----------------------------
    const val PRETTIFY_CHILD_FRAGMENT = "PRETTIFY_CHILD_FRAGMENT"

    //--------------------------美化美型页面相关定义--------------------------------
    const val BEAUTY_RESET_UI = "RESET_BEAUTY_UI"
    const val BEAUTY_OPTION = "BEAUTY_OPTION"
    const val APPLY_LAST_BEAUTY_CONFIG = "APPLY_LAST_BEAUTY_CONFIG"
    /**
     * The value is LAST_SELECT_CONFIG, not the constant's name, so code that matches on the raw
     * text must use that string.
     */
    const val BEAUTY_LAST_SELECT_CONFIG = "LAST_SELECT_CONFIG"

    //--------------------------美化滤镜页面相关定义--------------------------------
    //滤镜列表
    const val FILTER_SHOWN_ITEMS = "FILTER_SHOWN_ITEMS"

    //滤镜暂停
    const val FILTER_PAUSE = "FILTER_PAUSE"

    //滤镜是否打开
    const val FILTER_SWITCH = "FILTER_SWITCH"

    const val FILTER_DEFAULT_CONFIG = "FILTER_DEFAULT_CONFIG"

    // 滤镜页面配置
    const val FILTER_OPTION = "FILTER_OPTION"

    // 美妆页面配置
    const val MAKEUP_OPTION = "MAKEUP_OPTION"

    // 美妆美型页面数据重置
    const val MAKEUP_RESET_UI = "MAKEUP_RESET_UI"

    //-------------------------------------------------------------------------

    const val FRAGMENT = "FRAGMENT"

    const val HIDDEN_CHANGED = "HIDDEN_CHANGED"

    const val PRETTIFY_FRAGMENT = "PRETTIFY_FRAGMENT"

    const val PRETTIFY_SWITCH_FRAGMENT = "PRETTIFY_SWITCH_FRAGMENT"

    const val CAMERA_TYPE = "CAMERA_TYPE"

    const val TOUCH_VIEW_EVENT = "TOUCH_VIEW_EVENT"
}
