package app.core.main.ui.common

import app.ui.grid.CommonFooterModel
import com.airbnb.epoxy.EpoxyController

/** Adds a list footer (CommonFooterModel) set up by modelInitializer, the Epoxy Kotlin DSL form. */
inline fun EpoxyController.commonFooter(modelInitializer: CommonFooterModel.() -> Unit) {
    CommonFooterModel().apply(modelInitializer).addTo(this)
}
