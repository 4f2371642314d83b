/*
 * Contract for a template manager: seed predefined templates by resource id, initialise
 * asynchronously, check for updates and look templates up by name.
 */
package com.velbeno.gifshow.homepage

import com.kuaishou.flex.template.TemplateNode

interface FlexTemplateManager {
    val isInited: Boolean

    fun initPredefineTemplatesResId(resIds: List<Int>)
    fun updateDebugTemplates()
    fun maybeInitAsync()
    fun checkUpdate()
    fun getTemplateByName(name: String): TemplateNode?
    fun loadTemplateFromSwitchConfigByName(name: String)
}
