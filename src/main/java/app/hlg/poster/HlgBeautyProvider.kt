/*
 * Supplies a fixed beauty configuration. The ready, enabled, disabled, legacy and update-needed
 * flags all report false. Sticker and flag-based lookups return copies of one 18-name effect list,
 * and workspace and key lookups return null or empty values. The remaining settings are computed
 * by BeautyConfigDefaults, with this instance passed in. Nothing here changes the effect list
 * after construction.
 */
package app.hlg.poster

import app.editor.encode.EncodeConfigFetcher
import app.prettify.config.BeautyConfigDefaults
import app.prettify.config.PrettifyConfig
import com.velbeno.gifshow.record.model.BeautifyConfig
import com.kuaishou.edit.draft.Workspace
import com.velbeno.gifshow.EditPrettifyParam

class HlgBeautyProvider : PrettifyConfig {
    override fun isBeautyDisabled(): Boolean = false

    override fun isBeautyReady(): Boolean = false

    /**
     * Returns a new ArrayList on each call, so a caller that sorts or edits the result leaves
     * effectNames and other callers untouched.
     */
    override fun getBeautyStickers(): List<String> =
        ArrayList(effectNames)

    override fun isBeautyEnabled(): Boolean {
        return false
    }

    override fun isBeautyLegacy(): Boolean = false

    // HLG 使用的效果名列表
    private val effectNames = listOf(
        "shadow_01",
        "shadow_02",
        "border_06",
        "border_05",
        "border_10",
        "border_04",
        "border_08",
        "border_02",
        "border_01",
        "border_07",
        "border_03",
        "border_09",
        "banner_text0",
        "banner_text2",
        "gradient_text0",
        "gradient_text1",
        "gradient_text2",
        "gradient_text3"
    )

    /**
     * A flag of true gives a copy of all 18 effect names, and false gives a new empty list. Both
     * results are mutable ArrayLists.
     */
    override fun getConfigsByFlag(flag: Boolean): List<String> =
        if (flag) ArrayList(effectNames) else ArrayList()

    override fun getWorkspaceConfigs(type: Workspace.Type): List<*>? = null

    override fun getWorkspaceEffects(type: Workspace.Type): List<*>? = null

    override fun isBeautyUpdateNeeded(): Boolean {
        return false
    }

    override fun getEnabledKeys(): List<String> = emptyList()

    override fun getTabNames(): Array<String> = emptyArray()

    /**
     * Builds a new EncodeConfigFetcher on every call, using the class imported from
     * app.editor.encode as the app.prettify.config return type.
     */
    override fun getEncodeParamFetcher(): app.prettify.config.EncodeConfigFetcher =
        EncodeConfigFetcher()

    /**
     * Returns param as is, so param must not be null: a null argument throws NullPointerException
     * here.
     */
    override fun appendEditPrettifyParam(param: EditPrettifyParam?): EditPrettifyParam = param!!

    // The rest take the defaults PrettifyConfig's implementations share (BeautyConfigDefaults).
    override fun getConfigKey(): String = BeautyConfigDefaults.getBeautyListKey(this)

    override fun convertDefaultBeautyConfigsIfNeeded(list: MutableList<BeautifyConfig>?) =
        BeautyConfigDefaults.setBeautyConfigs(this, list)

    override fun disableApplyStartupBeautyParam(): Boolean = BeautyConfigDefaults.isStartupBeautyApplied(this)

    override fun getPresetKeys(): List<String>? = BeautyConfigDefaults.getBeautyPresets(this) as List<String>?

    override fun refreshBeautyConfig() = BeautyConfigDefaults.prepareBeautyConfig(this)

    override fun getBeautyVersion(): Int = BeautyConfigDefaults.getBeautyVersion(this)

    override fun getBeautyItems(): List<*>? = BeautyConfigDefaults.getBeautyItems(this)

    override fun isBeautyPanelShown(): Boolean = BeautyConfigDefaults.isBeautyPanelEnabled(this)

    override fun isBeautyAutoApply(): Boolean = BeautyConfigDefaults.isBeautyEnabledByDefault(this)

    override fun getBeautyFilterKeys(): List<String>? = BeautyConfigDefaults.getBeautyFilters(this) as List<String>?
}
