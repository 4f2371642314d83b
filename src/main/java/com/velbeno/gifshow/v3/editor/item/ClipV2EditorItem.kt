/*
 * Drives the clip tab's label and its time-limited "new" badge, both gated by the speed and
 * frame-adjust experiment. onBindView stores the first time the tab is bound. The badge is shown
 * until a configurable number of days has passed since that time.
 */
package com.velbeno.gifshow.v3.editor.item

import com.velbeno.gifshow.edit.R
import com.velbeno.gifshow.util.PostExperimentUtils
import com.velbeno.gifshow.v3.EditorManager

import app.preferences.AppPreferences
import switchconfig.SwitchConfigManager

/**
 * Fallback day count used when the "editTabIconNew" switch is absent.
 */
const val DEFAULT_EDIT_TAB_ICON_NEW_EXPIRE_DAYS = 10L

class ClipV2EditorItem : BaseEditorItem() {
    /**
     * Evaluated once at construction, so the first-show time written by a later onBindView does
     * not change this instance's answer.
     */
    private val showNewIndicator = innerShowNewIndicator()

    override val editorItemModel: EditorManager.EditorItemModel
        get() = EditorManager.EditorItemModel.MODEL_CLIP_V2

    override val textId: Int
        get() {
            return if (PostExperimentUtils.enableEditAddSpeedAndFrameAdjust()) {
                R.string.edit_tab_cut_speed_rotate
            } else {
                editorItemModel.textId
            }
        }

    private fun innerShowNewIndicator(): Boolean {
        if (!PostExperimentUtils.enableEditAddSpeedAndFrameAdjust()) {
            return false
        }

        // A value of 0 means the tab has never been bound with the experiment on.
        val firstShowClipNewTime = AppPreferences.getEditClipV2NewIndicatorFirstShowTime()
        val expireDays = SwitchConfigManager.getInstance().getLong("editTabIconNew",
            DEFAULT_EDIT_TAB_ICON_NEW_EXPIRE_DAYS
        )
        if (expireDays <= 0) {
            return false
        }
        // expireDays is Long, so the product does not overflow Int; 10 days gives 864,000,000 ms,
        // so the badge shows if the tab was never bound or was first bound less than that long
        // ago.
        if (firstShowClipNewTime == 0L || (System.currentTimeMillis() - firstShowClipNewTime) < expireDays * 24 * 3600 * 1000L) {
            return true
        }
        return false
    }

    override fun onBindView() {
        // Writes the time only when none is stored, so the expiry window starts at the first bind
        // and is not restarted.
        if (PostExperimentUtils.enableEditAddSpeedAndFrameAdjust()
            && AppPreferences.getEditClipV2NewIndicatorFirstShowTime() == 0L) {
            AppPreferences.setEditClipV2NewIndicatorFirstShowTime(System.currentTimeMillis())
        }
    }

    override fun showNewIndicator(): Boolean {
        return showNewIndicator
    }
}
