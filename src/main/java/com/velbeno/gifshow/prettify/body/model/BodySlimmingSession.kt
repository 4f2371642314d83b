/*
 * A ViewModel that owns one BodySlimmingConfig per slimming item and answers questions across all
 * of them. Items are reached by section number, in UI order with a fresh NONE entry first, or in a
 * separate fixed order. currentConfig marks the item being edited and gates needBodyRecognize. The
 * companion lists the two model resources and those not yet on disk.
 */
package com.velbeno.gifshow.prettify.body.model

import androidx.annotation.NonNull
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velbeno.gifshow.util.resource.BaseCategory
import com.velbeno.gifshow.util.resource.MagicModel
import com.velbeno.gifshow.util.resource.ResourceManager

class BodySlimmingSession : ViewModel() {

    val global = BodySlimmingConfig(BodySlimmingItem.GLOBAL)
    val head = BodySlimmingConfig(BodySlimmingItem.HEAD)
    val neck = BodySlimmingConfig(BodySlimmingItem.NECK)
    val shoulder = BodySlimmingConfig(BodySlimmingItem.SHOULDER)
    val breasts = BodySlimmingConfig(BodySlimmingItem.BREASTS)
    val waist = BodySlimmingConfig(BodySlimmingItem.WAIST)
    val hip = BodySlimmingConfig(BodySlimmingItem.HIP)
    val leg = BodySlimmingConfig(BodySlimmingItem.LEG)

    val currentConfig = MutableLiveData<BodySlimmingConfig>()

    var selectedPos = 0;

    /**
     * Section numbers follow display order, so getConfig(i) is the same object as
     * getDisplayConfigs()[i] for 1 to 8; 0 (the NONE slot) and any other number give null.
     */
    fun getConfig(section: Int): BodySlimmingConfig? {
        return when (section) {
            1 -> global
            2 -> leg
            3 -> waist
            4 -> head
            5 -> neck
            6 -> shoulder
            7 -> breasts
            8 -> hip
            else -> null
        }
    }

    /**
     *  按照ui展示时的顺序排列
     */
    @NonNull
    fun getDisplayConfigs(): Array<BodySlimmingConfig> {
        // NONE is built anew on every call, so its intensity is always 0 and any change made to it
        // is not kept.
        return arrayOf(
            BodySlimmingConfig(BodySlimmingItem.NONE),
            global,
            leg,
            waist,
            head,
            neck,
            shoulder,
            breasts,
            hip,
        )
    }

    @NonNull
     fun getRealConfigs(): Array<BodySlimmingConfig> {
        return arrayOf(
            global,
            head,
            neck,
            shoulder,
            breasts,
            waist,
            hip,
            leg
        )
    }

    /**
     * NONE is included but has no effect at 0, so the result depends only on the eight session
     * configs.
     */
    fun isAllNoneValue(): Boolean {
        for (config in getDisplayConfigs()) {
            if (config.hasEffect()) {
                return false
            }
        }
        return true
    }

    /**
     * 瘦身是否正在使用中
     */
    fun isInUsing(): Boolean {
        // Compares against each item's default rather than its neutral value; the two are equal
        // for every item here.
        for (config in getRealConfigs()) {
            if (config.isChanged()) {
                return true
            }
        }
        return false
    }

    /**
     *  瘦身变更项当前是否需要识别人体点
     */
    fun needBodyRecognize(): Boolean {
        // The item being edited is checked first. With no current config, or one such as HEAD that
        // skips recognition, the result is false even if GLOBAL has an effect.
        val needRecognize = currentConfig.value?.needBodyRecognize()
        if (needRecognize == true) {
            for (config in getDisplayConfigs()) {
                if (config.needBodyRecognize()) {
                    return true
                }
            }
        }
        return false
    }

    companion object {

        @NonNull
        fun getNeedDownloadList(): ArrayList<BaseCategory?> {
            val needDownloadList = ArrayList<BaseCategory?>()
            for (item in getResourceList()) {
                // Entries are unwrapped with !!, so a null entry in the resource list would throw
                // here.
                if (!ResourceManager.isResourceFileExist(item!!)) {
                    needDownloadList.add(item)
                }
            }
            return needDownloadList
        }

        fun getResourceList(): ArrayList<BaseCategory?> {
            val list = ArrayList<BaseCategory?>()
            list.add(MagicModel.MAGIC_YCNN_LANDMARK)
            list.add(MagicModel.MAGIC_YCNN_HUMANPOSE)
            return list
        }

    }

}
