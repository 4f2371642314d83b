package app.core.main.ui.rank.author

import app.rank.author.AuthorRankRuleModelBuilder
import app.rank.author.AuthorRankRuleModel_
import com.airbnb.epoxy.EpoxyController

/** Adds a ranking's header row (AuthorRankRuleModel_) set up by modelInitializer, the Epoxy Kotlin DSL form. */
inline fun EpoxyController.authorHeader(modelInitializer: AuthorRankRuleModelBuilder.() -> Unit) {
    AuthorRankRuleModel_().apply { modelInitializer() }.addTo(this)
}
