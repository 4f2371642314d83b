/*
 * Builds the on-screen state of one text element from a draft Text record. update() resolves a
 * template from the draft's feature id. It fills the template's draw parameters with the draft's
 * author, time, location and font, and with the line spacing for that font. It then converts the
 * draft's position, scale and rotation into element values and copies the time range, the layer
 * and the asset size.
 */
package com.velbeno.gifshow.v3.editor.decoration.model

import android.text.TextUtils
import com.kuaishou.edit.draft.Text
import com.velbeno.gifshow.activity.preview.EditTextManager
import com.velbeno.gifshow.edit.previewer.utils.StickerTextCommonData
import com.velbeno.gifshow.edit.previewer.utils.StickerTextValueType
import com.velbeno.gifshow.v3.editor.font.repo.FontLineSpaceManager
import com.velbeno.gifshow.v3.editor.text.model.EditTextBaseElementData
import com.velbeno.gifshow.v3.editor.text.model.TextConfigParam
import com.velbeno.gifshow.v3.editor.text.model.TextDrawConfigParam

/**
 * 文字绘制的model
 */
class EditTextElementUiData constructor(data: EditTextBaseElementData?,
                                        var oldTextFixParam: Double = -1.0
) {
    /**
     * A null argument gives a new element built on a default TextDrawConfigParam.
     */
    var mEditTextBaseElementData: EditTextBaseElementData = data?.let { EditTextBaseElementData(it) } ?: EditTextBaseElementData(TextDrawConfigParam())

    var text: String = ""

    override fun toString(): String {
        return "EditTextElementUiData(mEditTextBaseElementData=$mEditTextBaseElementData)"
    }

    /**
     * @param fromEditor     为 true 时 fromWhere 取 1
     * @param lastSelectFont 草稿未指定字体时使用的字体
     * @param screenScale    传给 StickerTextCommonData 的缩放
     */
    fun update(editTextDraftData: EditTextDraftData, fromEditor: Boolean, lastSelectFont: String, screenScale: Float) {
        //**  1.处理TextConfigParam -- 影响UI  **//
        val textId = EditTextManager.findTextIdFromFeatureId(editTextDraftData.draftText.featureId)
        // The external id is used only when the lookup gives an empty id and external is
        // non-empty; otherwise the looked-up id is kept, even when it is empty.
        val textIdMatch =
                if (TextUtils.isEmpty(textId) && !TextUtils.isEmpty(editTextDraftData.draftText.featureId.external)) editTextDraftData.draftText.featureId.external else textId

        val textResult = editTextDraftData.draftText.result
        val textTimeRange = textResult.range

        // 根据 textId 生成模版配置
        val newTextConfigParam: TextConfigParam =
                EditTextManager.generateTextConfigParamFromTextId(textIdMatch)

        // This is the draft value when it is non-empty and an empty string otherwise; time and
        // location follow the same pattern.
        val authorText =
                if (editTextDraftData.draftText.authorText.isNotEmpty()) editTextDraftData.draftText.authorText else ""

        val timeText =
                if (editTextDraftData.draftText.timeText.isNotEmpty()) editTextDraftData.draftText.timeText else ""


        val locationText =
                if (editTextDraftData.draftText.locationText.isNotEmpty()) editTextDraftData.draftText.locationText else ""

        // Only the font falls back to another value: lastSelectFont, when the draft names no
        // content font.
        val fontName = if (editTextDraftData.draftText.contentFontName.isNotEmpty()) editTextDraftData.draftText.contentFontName else lastSelectFont

        // 按字体取行距
        val newLineSpace = FontLineSpaceManager.getFontSpaceLine(fontName)
        // Starts from the template's draw parameters and replaces just these five, so every other
        // template setting is kept.
        val textDrawConfigParam: TextDrawConfigParam = newTextConfigParam.textDrawConfigParam.copy(fontSpaceLine = newLineSpace,
                timeText = timeText,
                authorText = authorText,
                locationText = locationText,
                fontName = fontName
        )

        val textConfigParam =
                newTextConfigParam.copy(textDrawConfigParam = textDrawConfigParam)

        //**  2.处理EditTextBaseElementData  **//
        mEditTextBaseElementData.updateTextConfigParam(textConfigParam)


        // Reads the draft's center, scale and rotation as Draft-type values and converts them to
        // EditElement-type values, scaled by screenScale.
        val stickerTextCommonTmp = StickerTextCommonData(
                textResult.centerX,
                textResult.centerY,
                textResult.scale,
                textResult.rotate,
                StickerTextValueType.Draft,
                screenScale).generateData(StickerTextValueType.EditElement)
        with(mEditTextBaseElementData) {
            moveX = stickerTextCommonTmp.positionXPercent
            moveY = stickerTextCommonTmp.positionYPercent
            scale = stickerTextCommonTmp.scale
            editorScale = stickerTextCommonTmp.assetTransformedScale
            rotate = stickerTextCommonTmp.rotate
            // The timing and the z order come from the draft result, not from the template.
            startTime = textTimeRange.start
            duration = textTimeRange.duration
            layerIndex = textResult.zIndex
            // toInt() drops any fractional part of the resource size.
            textAssetWidth = textResult.resourceWidth.toInt()
            textAssetHeight = textResult.resourceHeight.toInt()
            // Editor use always gives 1, even for subtitle drafts. Otherwise a draft with subtitle
            // extra parameters gives 256, and any other draft gives 16.
            mEditTextBaseElementData.fromWhere =  // 区分来源
                    if (fromEditor) 1 else if (
                            editTextDraftData.draftText.parameterCase == Text.ParameterCase.SUBTITLE_EXTRA_PARAM) 256 else 16

        }

        // The text content is kept on this object, apart from the element data.
        text = editTextDraftData.draftText.text
    }

}
