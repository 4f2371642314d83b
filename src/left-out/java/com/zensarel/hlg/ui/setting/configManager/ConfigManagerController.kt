package com.zensarel.hlg.ui.setting.configManager

import android.content.Context
import com.airbnb.epoxy.EpoxyController
import com.zensarel.hlg.ui.components.CommonFooterModel_
import app.config.holder.ConfigData
import app.config.holder.ConfigManagerModel_
import app.config.holder.NoOpClickListener

class ConfigManagerController(
    private val context: Context,
    private val bottomPadding: Float = 36f
) : EpoxyController() {

    /**
     * Each assignment requests a model rebuild, so the list and footer redraw after every change.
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

    /**
     * Each config's id serves as its Epoxy model id. The footer is always added last, even when
     * dataList is null or empty.
     */
    override fun buildModels() {
        dataList?.forEach { config ->
            add(
                ConfigManagerModel_()
                    .context(context)
                    .configData(config)
                    .onClickListener6(NoOpClickListener)
                    .id(config.configId)
            )
        }
        add(
            CommonFooterModel_()
                .hasMore(hasMore)
                .bottomPadding(bottomPadding)
                .text("footer")
        )
    }
}
