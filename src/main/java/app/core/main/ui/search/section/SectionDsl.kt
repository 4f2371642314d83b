package app.core.main.ui.search.section

import app.core.base.ui.search.more.MoreModel_
import app.core.base.ui.search.more.MoreTitleModel_
import com.airbnb.epoxy.EpoxyController

/** Adds a result section's header row (MoreTitleModel_) set up by modelInitializer. */
inline fun EpoxyController.headerModel(modelInitializer: MoreTitleModel_.() -> Unit) {
    MoreTitleModel_().apply(modelInitializer).addTo(this)
}

/** Adds a result section's "show all" row (MoreModel_) set up by modelInitializer. */
inline fun EpoxyController.showAllModel(modelInitializer: MoreModel_.() -> Unit) {
    MoreModel_().apply(modelInitializer).addTo(this)
}
