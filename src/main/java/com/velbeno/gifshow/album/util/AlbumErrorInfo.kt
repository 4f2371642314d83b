/*
 * Builds the alert texts for a selection that breaks a limit, all resolved once at construction
 * from AlbumLimitOption. The count and minimum-duration texts fall back to formatted string
 * resources when no alert is given. The total-duration, size and per-video maximum texts fall back
 * to an empty string.
 */
package com.velbeno.gifshow.album.util

import com.velbeno.gifshow.album.AlbumLimitOption
import com.velbeno.gifshow.album.AlbumUiOption
import com.velbeno.gifshow.album.R

/**
 * 封装因选择中遇到的错误所需要的文本资源
 */
internal class AlbumErrorInfo(
    albumLimitOptions: AlbumLimitOption,
    albumUiOption: AlbumUiOption = AlbumUiOption.builder().build()
) {

    /**
     * Mutable after construction; it starts from the UI option's errorTipStyle and is restricted
     * to the ERROR_TIP_STYLE values.
     */
    @AlbumConstants.ERROR_TIP_STYLE
    var mErrorType: Int = albumUiOption.errorTipStyle

    // 已选视频总时长超过最长可选时长
    val mReachMaxDurationStr: String

    // 已选数量超过最多可选数
    val mReachMaxCountStr: String

    // 存在视频文件大小超过限制
    val mReachMaxSizeStr: String

    // 单个视频时长超过最长单个可选时长
    val mSingleVideoReachMaxDurationStr: String

    // 单个视频时长不够单个视频最小时长
    val mNotReachSingleVideoMinDurationStr: String

    /**
     * Integer division truncates the fallback seconds, so a minDurationPerVideo of 3500 produces
     * "3".
     */
    init {
        mReachMaxDurationStr = albumLimitOptions.maxTotalVideoDurationAlert.orEmpty()

        // With no custom alert and a maxCount of 9, the resource is formatted with the string "9".
        mReachMaxCountStr = albumLimitOptions.maxCountAlert
            ?: CommonUtil.string(R.string.ksalbum_album_max_select_count, "${albumLimitOptions.maxCount}")

        mReachMaxSizeStr = albumLimitOptions.maxSizeAlert.orEmpty()

        mSingleVideoReachMaxDurationStr = albumLimitOptions.maxDurationPerVideoAlert.orEmpty()

        // 最小时长为毫秒，提示文本使用秒
        mNotReachSingleVideoMinDurationStr = albumLimitOptions.minDurationPerVideoAlert
            ?: CommonUtil.string(R.string.ksalbum_select_minimum_duration,
                "${albumLimitOptions.minDurationPerVideo / 1000L}")
    }
}
