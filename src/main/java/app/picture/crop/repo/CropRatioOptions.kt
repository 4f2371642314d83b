/*
 * Builds the fixed list of crop ratio choices once per instance. Each choice pairs a CropRatioType
 * with a name resource and an inner box width and height, converted from dp to pixels at
 * construction. The order is FREE, ORIGINAL, 3:4, 1:1, 9:16, 4:3, 16:9. Because the list is built
 * in init and then frozen, that order and those sizes stay fixed for the instance's life.
 */
package app.picture.crop.repo

import com.google.common.collect.ImmutableList
import com.velbeno.gifshow.edit.R
import com.velbeno.gifshow.util.CommonUtil
import com.braderia.gifshow.v3.editor.crop.data.ratio.CropRatioType
import app.editor.crop.option.RatioOption

class CropRatioOptions {

    /**
     * Immutable, so callers of getRatioOptions cannot add or remove options; mutating calls on it
     * throw.
     */
    private val ratioOptions: ImmutableList<RatioOption>

    /**
     * The longer box side is always 50 dp. Portrait ratios are narrower (9:16 is 33 by 50),
     * landscape ratios are flatter (16:9 is 50 by 33) and 1:1 is 50 by 50. FREE and ORIGINAL reuse
     * the 3:4 box of 38 by 50.
     */
    init {
        val builder = ImmutableList.builder<RatioOption>()
        builder.add(
            RatioOption(
                cropRatioType = CropRatioType.FREE,
                innerWidth = CommonUtil.dip2px(38f),
                innerHeight = CommonUtil.dip2px(50f),
                nameResId = R.string.edit_picture_crop_free,
            )
        )
        builder.add(
            RatioOption(
                cropRatioType = CropRatioType.ORIGINAL,
                innerWidth = CommonUtil.dip2px(38f),
                innerHeight = CommonUtil.dip2px(50f),
                nameResId = R.string.edit_picture_crop_origin,
            )
        )
        builder.add(
            RatioOption(
                cropRatioType = CropRatioType.RATIO_3_4,
                innerWidth = CommonUtil.dip2px(38f),
                innerHeight = CommonUtil.dip2px(50f),
                nameResId = R.string.edit_picture_crop_3_4,
            )
        )
        builder.add(
            RatioOption(
                cropRatioType = CropRatioType.RATIO_1_1,
                innerWidth = CommonUtil.dip2px(50f),
                innerHeight = CommonUtil.dip2px(50f),
                nameResId = R.string.edit_picture_crop_1_1,
            )
        )
        builder.add(
            RatioOption(
                cropRatioType = CropRatioType.RATIO_9_16,
                innerWidth = CommonUtil.dip2px(33f),
                innerHeight = CommonUtil.dip2px(50f),
                nameResId = R.string.edit_picture_crop_9_16,
            )
        )
        builder.add(
            RatioOption(
                cropRatioType = CropRatioType.RATIO_4_3,
                innerWidth = CommonUtil.dip2px(50f),
                innerHeight = CommonUtil.dip2px(38f),
                nameResId = R.string.edit_picture_crop_4_3,
            )
        )
        builder.add(
            RatioOption(
                cropRatioType = CropRatioType.RATIO_16_9,
                innerWidth = CommonUtil.dip2px(50f),
                innerHeight = CommonUtil.dip2px(33f),
                nameResId = R.string.edit_picture_crop_16_9,
            )
        )
        ratioOptions = builder.build()
    }

    fun getRatioOptions(): List<RatioOption> = ratioOptions

}
