package com.velbeno.gifshow.v3.editor.enhancefilter

import com.kwai.video.editorsdk2.model.nano.EditorSdk2
import com.velbeno.gifshow.model.FilterConfig

// 对应现有状态(开关状态，滤镜名称，滤镜强度)
data class EnhanceUiData(
    val isOpen: Boolean, val filterConfig: FilterConfig,
    val colorFilterParams: EditorSdk2.ColorFilterParam?,
    val isInit: Boolean = false,
    val enhanceFilterAlreadyOpened: Boolean = false  // 记录用户是否打开过增效滤镜
)
