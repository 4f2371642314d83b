/*
 * Turns the current config list into Epoxy rows, with one row per ConfigData followed by a single
 * footer. Setting dataList or hasMore triggers a model rebuild, so callers only assign these
 * fields and never build models themselves.
 */
package com.zensarel.hlg.ui.setting.configManager

import android.content.Context
import com.airbnb.epoxy.EpoxyController
import app.ui.grid.CommonFooterModel as CommonFooterModel_
import app.config.holder.ConfigData
import app.config.holder.ConfigManagerModel as ConfigManagerModel_
import app.config.holder.NoOpClickListener

class ConfigManagerController(
    private val context: Context,
    private val bottomPadding: Float = 36f
) : EpoxyController() {

    /**
     * The setter rebuilds models, so the footer's has-more state updates as soon as this is
     * assigned.
     */
    var hasMore = false
        set(value) {
            field = value
            requestModelBuild()
        }
    var dataList: List<ConfigData>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        // A null list produces no config rows, and a config with no configID gets id 0.
        dataList?.forEach { config ->
            add(
                ConfigManagerModel_()
                    .setContextInternal(context)
                    .setConfigDataInternal(config)
                    .setOnClickListenerInternal(NoOpClickListener)
                    .id(config.configID ?: 0L)
            )
        }
        // The footer is added on every build, even when dataList is null or empty.
        add(
            CommonFooterModel_()
                .hasMore(hasMore)
                .bottomPadding(bottomPadding)
                .text("footer")
        )
    }
}
