package app.core.main.ui.rank.hashtag

import app.feed.hashtag2.HashTagRankItem_
import com.airbnb.epoxy.EpoxyController

/** Adds one hashtag ranking row (HashTagRankItem_) set up by modelInitializer, the Epoxy Kotlin DSL form. */
inline fun EpoxyController.rankingItem(modelInitializer: HashTagRankItem_.() -> Unit) {
    HashTagRankItem_().apply(modelInitializer).addTo(this)
}
