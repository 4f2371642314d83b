package app.core.main.ui.common

import app.ui.grid.CommonHeaderModel
import com.airbnb.epoxy.EpoxyController

/** Adds a list header (CommonHeaderModel) set up by modelInitializer, the Epoxy Kotlin DSL form. */
inline fun EpoxyController.commonHeader(modelInitializer: CommonHeaderModel.() -> Unit) {
    CommonHeaderModel().apply(modelInitializer).addTo(this)
}
