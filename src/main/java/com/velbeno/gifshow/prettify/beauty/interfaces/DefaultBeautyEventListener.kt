/*
 * Turns each beauty panel UI callback into a call on BeautyEventDispatcher. It passes this
 * listener as the source, plus whatever config and item the callback received. It keeps no state,
 * so dispatcher calls happen in whatever order the panel raises the callbacks.
 */
package com.velbeno.gifshow.prettify.beauty.interfaces

import app.beauty.event.BeautyEventDispatcher
import com.velbeno.gifshow.prettify.beauty.BeautyFilterItem
import com.velbeno.gifshow.record.model.BeautifyConfig

/**
 * Open, so subclasses can override single callbacks; an override that does not call super no
 * longer reaches the dispatcher for that event.
 */
open class DefaultBeautyEventListener : IBeautyEventListener {
    override fun onTouchViewClick() {
        BeautyEventDispatcher.onBeautyOpened(this)
    }

    override fun onCategorySelect(config: BeautifyConfig) {
        BeautyEventDispatcher.onBeautifyConfigApplied(this, config)
    }

    override fun onItemSelect(config: BeautifyConfig, item : BeautyFilterItem) {
        BeautyEventDispatcher.onBeautyItemSelected(this, config, item)
    }

    override fun onSeekBarStopTrackingTouch(config: BeautifyConfig, item: BeautyFilterItem) {
        BeautyEventDispatcher.onBeautyItemChanged(this, config, item)
    }

    override fun onItemIntensityChanged(config: BeautifyConfig) {
        BeautyEventDispatcher.onBeautifyConfigSaved(this, config)
    }

    override fun onCategoryReSelect(config: BeautifyConfig) {
        BeautyEventDispatcher.onBeautifyConfigReset(this, config)
    }

    override fun onBackClick(config: BeautifyConfig) {
        BeautyEventDispatcher.onBeautifyConfigChanged(this, config)
    }

}
