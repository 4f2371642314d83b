package com.velbeno.gifshow.edit.previewer.utils

/**
 * Position, scale and rotation of a sticker or text, in the coordinate system its
 * stickerTextValueType names. generateData gives the same placement in another system: positions
 * scale by ELEMENT_SDK_CONVERT_FACTOR between fractions (draft, editor element) and the SDK's
 * percents; scale, rotation and the asset's transformed scale are carried over.
 */
data class StickerTextCommonData(
    val positionXPercent: Float = 0f,
    val positionYPercent: Float = 0f,
    val scale: Float = 1f,
    val rotate: Float = 0f,
    val stickerTextValueType: StickerTextValueType = StickerTextValueType.Draft,
    val assetTransformedScale: Float = 1f
) {

    fun generateData(targetType: StickerTextValueType): StickerTextCommonData {
        val factor = positionFactor(targetType) / positionFactor(stickerTextValueType)
        return StickerTextCommonData(
            positionXPercent * factor,
            positionYPercent * factor,
            scale,
            rotate,
            targetType,
            assetTransformedScale
        )
    }

    private fun positionFactor(type: StickerTextValueType): Float =
        if (type == StickerTextValueType.AnimatedSubAsset) {
            AnimatedSubAssetDraftUtil.ELEMENT_SDK_CONVERT_FACTOR.toFloat()
        } else {
            1f
        }
}
