package com.velbeno.gifshow.v3.editor.dordarex.util

import android.app.Activity
import com.kuaishou.client.log.event.packages.nano.ClientEvent
import com.velbeno.gifshow.log.ILogPage
import com.velbeno.gifshow.log.Logger

/**
 * Log events of the AI-cut style editor (DordaRex): its loading page, the style list and the
 * preview's play/pause, each an element package named by its action.
 */
object DordaRexLogger {
    /** Task event type of a click, as the app's log events carry it. */
    private const val TYPE_CLICK = 1
    /** Task event type of a show. */
    private const val TYPE_SHOW = 3

    private fun element(action: String, name: String? = null, params: String? = null) =
        ClientEvent.ElementPackage().apply {
            action2 = action
            if (name != null) this.name = name
            if (params != null) this.params = params
        }

    private fun click(action: String, name: String? = null, params: String? = null) {
        Logger.logClickEvent(TYPE_CLICK, element(action, name, params), null)
    }

    private fun pageName(activity: Activity?) = activity?.javaClass?.simpleName

    fun logDordaRexStyleClick() = click("CLICK_AI_CUT_STYLE")

    fun logCancelClick() = click("CLICK_AI_CUT_LOADING_CANCEL")

    fun logDordaRexRetryClick(activity: Activity?) = click("CLICK_AI_CUT_RETRY", pageName(activity))

    fun logDordaRexFailedShow(activity: Activity?) {
        Logger.logShowEvent(TYPE_SHOW, element("SHOW_AI_CUT_FAILED", pageName(activity)), null)
    }

    fun logDordaRexLoadingEdit(success: Boolean, activity: Activity?, fromRetry: Boolean) =
        click("AI_CUT_LOADING_EDIT", pageName(activity), "{\"success\":$success,\"retry\":$fromRetry}")

    fun logDordaRexPlayPauseClick(page: ILogPage, play: Boolean) =
        click(if (play) "CLICK_AI_CUT_PLAY" else "CLICK_AI_CUT_PAUSE", page.page2)

    fun logDordaRexStyleSelect(id: String?, name: String?, gotoEdit: Boolean = false) =
        click("SELECT_AI_CUT_STYLE", name, "{\"id\":\"$id\",\"goto_edit\":$gotoEdit}")

    fun logDordaRexStyleConfirmClick() = click("CLICK_AI_CUT_STYLE_CONFIRM")

    fun logDordaRexStyleCancelClick() = click("CLICK_AI_CUT_STYLE_CANCEL")
}
