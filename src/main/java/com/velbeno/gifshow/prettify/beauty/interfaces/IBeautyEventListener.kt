/*
 * Declares the callbacks a beauty panel raises for user actions: opening the panel, choosing or
 * reselecting a category, choosing an item, releasing the seek bar, changing intensity and going
 * back.
 */
package com.velbeno.gifshow.prettify.beauty.interfaces

import com.velbeno.gifshow.prettify.beauty.BeautyFilterItem
import com.velbeno.gifshow.record.model.BeautifyConfig

interface IBeautyEventListener {
        fun onTouchViewClick()
        fun onCategorySelect(config: BeautifyConfig)
        fun onItemSelect(config: BeautifyConfig, item : BeautyFilterItem)
        fun onSeekBarStopTrackingTouch(config: BeautifyConfig, item: BeautyFilterItem)
        fun onItemIntensityChanged(config: BeautifyConfig)
        fun onCategoryReSelect(config: BeautifyConfig)
        fun onBackClick(config: BeautifyConfig)
}
