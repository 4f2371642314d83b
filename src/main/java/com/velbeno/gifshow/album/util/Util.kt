/*
 * Static helpers for the album picker: an init check, QMedia filtering, clip-duration assignment,
 * media-type resolution from tab codes, and duration totals for limit checks. setClipDuration
 * writes the clipDuration values that getTotalDuration sums, minus one transition per item.
 * isReachMaxDuration compares that total with a limit, and calculateTotalDuration chooses between
 * that total and a plain sum of raw durations. removeDuplicateAndBadItem relies on isBadMediaInfo
 * to drop unusable entries before removing duplicate paths.
 */
package com.velbeno.gifshow.album.util

import android.app.Activity
import android.graphics.Typeface
import android.widget.Toast

import com.velbeno.gifshow.album.R
import com.velbeno.gifshow.album.impl.AlbumSdkInner
import com.velbeno.gifshow.album.vm.viewdata.ISelectableData
import com.velbeno.gifshow.album.vm.viewdata.isVideoType as isVideoTypeOf
import com.velbeno.gifshow.models.QMedia
import com.velbeno.utility.FontUtils
import com.velbeno.utility.Log
import com.velbeno.utility.TextUtils

import java.io.File
import java.util.HashSet
import java.util.LinkedList

object Util {
    const val TAG = "Util"

    /**
     * getTotalDuration subtracts TRANSITION_DURATION once per item, and setClipDuration caps clip
     * lengths with the two MAX values.
     */
    const val TRANSITION_DURATION = 490L
    const val PER_IMAGE_DURATION = 3000L
    const val PER_IMAGE_MAX_DURATION = 2500L
    const val PER_VIDEO_MAX_DURATION = 4000L

    /**
     * 检查相册预选组件是否初始化
     */
    @JvmStatic
    fun checkIsInit(activity: Activity?): Boolean {
        // When the SDK is not initialised, this shows a toast (with empty text if activity is
        // null), finishes the activity and returns false.
        if (!AlbumSdkInner.isInit()) {
            val msg = activity?.getString(R.string.ksalbum_album_component_not_init)
                ?: ""
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
            activity?.finish()
            return false
        }
        return true
    }

    @JvmStatic
    fun isVideoType(selectableData: ISelectableData): Boolean =
        selectableData.isVideoTypeOf()

    @JvmStatic
    fun filterQMedias(list: List<ISelectableData>): MutableList<QMedia> {
        val qMediaList = mutableListOf<QMedia>()
        // Items that are not QMedia are dropped, and the rest keep their order.
        list.mapNotNull { it as? QMedia }.forEach { qMediaList.add(it) }
        return qMediaList
    }

    @JvmStatic
    fun getFloatTimeString(duration: Long): String {
        // For example, 2500 ms gives "2.5". The default locale is used, so the decimal separator
        // may be a comma.
        return String.format("%.1f", duration.toFloat() * 1.0 / 1000L)
    }


    fun setClipDuration(item: QMedia) {
        // For example, a 10000 ms video gets 4000, a 2500 ms video keeps 2500, and every image
        // gets 2500.
        if (item.isVideo()) {
            // 视频时长如果超过 PER_VIDEO_MAX_DURATION, 设置最大可剪辑时长为 PER_VIDEO_MAX_DURATION
            item.mClipDuration = Math.min(item.duration, PER_VIDEO_MAX_DURATION)
        } else {
            // 图片时长统一为 PER_IMAGE_MAX_DURATION
            item.mClipDuration = PER_IMAGE_MAX_DURATION
        }
    }

    fun setClipDuration(item: ISelectableData) {
        if (item.isVideoTypeOf()) {
            item.clipDuration = Math.min(item.duration, PER_VIDEO_MAX_DURATION)
        } else {
            item.clipDuration = PER_IMAGE_MAX_DURATION
        }
    }

    @AlbumConstants.AlbumMediaType
    fun getAlbumMediaType(types: IntArray?): Int {
        var hasVideo = false
        var hasImage = false
        types?.forEach {
            Log.i(TAG, "input albumTab $it")
            when (it) {
                0 -> hasImage = true
                1 -> hasVideo = true
                else -> return 2
            }
        }
        if (hasImage && hasVideo) {
            return 2
        }
        if (hasImage) {
            return 0
        }
        return 1
    }

    fun getAlteDinFont(): Typeface? {
        return FontUtils.getFromAsset("alte-din.ttf", CommonUtil.context())
    }

    /**
     * 获取所选项的总剪辑时长（扣除转场时长）。
     */
    fun getTotalDuration(list: List<ISelectableData>?): Long {
        // 输出总时长，一个片段的转场是 TRANSITION_DURATION
        var d = 0L
        // Three items with clipDuration 3000 give 9000 - 3 * 490 = 7530. A null or empty list
        // gives 0, and short clips can push the result below zero.
        list?.let {
            it.forEach { item ->
                d += item.clipDuration
            }
            // TRANSITION_DURATION * list.size 是总转场时长
            d -= TRANSITION_DURATION * list.size
            Log.i(TAG, "getTotalDuration: total=$d")
        }
        return d
    }

    /**
     * 计算 list 中所有类型的总时长。
     *
     * 如果 verContainerSupport 为 true，使用 getTotalDuration 计算总时长：
     * <item>有转场影响</item>
     *
     * 否则：
     * <item>无时间重叠</item>
     * <item>无转场影响</item>
     */
    fun calculateTotalDuration(
        verContainerSupport: Boolean,
        list: List<ISelectableData>?
    ): Long {
        var totalDuration = 0L
        // This branch subtracts transitions through getTotalDuration. The other branch sums raw
        // duration, not clipDuration.
        if (verContainerSupport) {
            Log.i(TAG, "getSelectMediasTotalDuration: using sdk way")
            totalDuration = getTotalDuration(list)
        } else {
            // 计算图片视频总时长, 无时间重叠、无转场影响
            list?.forEach { totalDuration += it.duration }
        }
        return totalDuration
    }

    /**
     * 是否超过最大可选择时间。
     *
     * 未设置最大可选时长（Long.MAX_VALUE）时返回 false。
     */
    fun isReachMaxDuration(list: List<ISelectableData>?, maxDuration: Long): Boolean {
        // Long.MAX_VALUE means there is no limit. Otherwise, less than one second of remaining
        // time counts as reached, and so does going over: a maximum of 10000 with a total of 9200
        // leaves 800, which gives true. The total used here always subtracts transitions.
        if (maxDuration == Long.MAX_VALUE) {
            return false
        }
        // 当最大时长与最新时长的差值小于一秒时，也认为已经达到最大可选择时长。
        // check if reach max value
        return maxDuration - getTotalDuration(list) < 1000f
    }

    /**
     * 判断媒体是否有问题。
     */
    fun isBadMediaInfo(item: ISelectableData?): Boolean {
        // A null item, an empty path or a missing file each counts as bad. They are checked in
        // that order, with one log line each.
        if (item == null) {
            Log.e(TAG, "isBadMediaInfo: wrong item is null")
            return true
        }
        if (TextUtils.isEmpty(item.path)) {
            Log.e(TAG, "isBadMediaInfo: wrong item empty path $item")
            return true
        }
        val f = File(item.path)
        if (!f.exists()) {
            Log.e(TAG, "isBadMediaInfo: path is not exist path=" + item.path)
            return true
        }
        return false
    }

    fun removeDuplicateAndBadItem(list: List<ISelectableData>?): List<ISelectableData> {
        // 去重,去空
        val set = HashSet<String?>(list?.size ?: 0)
        // Keeps the first item for each path, in input order. Bad items are dropped before the
        // duplicate check, so they never claim a path.
        val new = LinkedList<ISelectableData>()
        list?.forEach {
            if (!isBadMediaInfo(it)) {
                // 重复选择
                if (!set.contains(it.path)) {
                    new.add(it)
                } else {
                    Log.i(TAG, "removeDuplicate: duplicate ${it.path}")
                }
                // Adding a path that is already present leaves the set unchanged.
                set.add(it.path)
            }
        }
        return new
    }
}
