package com.velbeno.gifshow.prettify.options

/**
 * 用于保存每个 TabId 对应的禁用状态
 */
open class ForbidData(val isForbiddenWholeTabByMagicEmoji: Boolean)
