package com.velbeno.gifshow.v3.editor.reorder.data

import com.kuaishou.edit.draft.AssetSegment
import com.kuaishou.edit.draft.FineTuningParam
import com.velbeno.gifshow.edit.previewer.models.PrettifyInfo

/**
 * 用于视图驱动编辑模型
 */
data class ReorderDraftData(val assetSegment: AssetSegment, val prettifyInfo: PrettifyInfo, var fineTuningParam: FineTuningParam)
