/*
 * Each preset holds its width-to-height ratio, so RATIO_3_4 is 0.75. FREE and ORIGINAL both carry
 * 0, since they have no fixed value.
 */
package com.braderia.gifshow.v3.editor.crop.data.ratio

enum class CropRatioType(val ratio: Float) {
  FREE(0f),         // 自由
  ORIGINAL(0f),     // 原始比例
  RATIO_3_4(.75f),
  RATIO_1_1(1f),
  RATIO_9_16(.5625f),
  RATIO_16_9(16f / 9),
  RATIO_4_3(4f / 3)
}
