package com.velbeno.gifshow.util.resource

/**
 * 通用资源配置。
 * @param enablePreLoad 是否启用预下载
 */
data class CommonResourceConfig(val enablePreLoad: Boolean = true)
