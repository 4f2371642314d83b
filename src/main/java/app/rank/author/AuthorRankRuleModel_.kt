package app.rank.author

import android.view.ViewParent
import com.zensarel.hlg.R

/**
 * The Epoxy model of a ranking's header row (update time, link to the ranking rules), as the model
 * processor makes it for AuthorRankRuleModel: chained setters for the update time and the rules
 * page's address (kept in enterSource, which RankRuleClickListener opens). Layout
 * hidden_2131493365.
 */
class AuthorRankRuleModel_ : AuthorRankRuleModel(), AuthorRankRuleModelBuilder {

    override fun updateTime(updateTime: String?): AuthorRankRuleModel_ {
        onMutation()
        this.updateTime = updateTime
        return this
    }

    override fun url(url: String?): AuthorRankRuleModel_ {
        onMutation()
        this.enterSource = url
        return this
    }

    override fun id(id: CharSequence?): AuthorRankRuleModel_ {
        super.id(id)
        return this
    }

    override fun getDefaultLayout(): Int = R.layout.hidden_2131493365

    override fun createNewHolder(parent: ViewParent): AuthorRankRuleHolder = AuthorRankRuleHolder()

    override fun equals(other: Any?): Boolean =
        other is AuthorRankRuleModel_ && super.equals(other) && updateTime == other.updateTime &&
            enterSource == other.enterSource

    override fun hashCode(): Int =
        31 * (31 * super.hashCode() + (updateTime?.hashCode() ?: 0)) + (enterSource?.hashCode() ?: 0)
}

/**
 * The setters the DSL (authorHeader) offers, as the model processor makes a model's builder
 * interface: the block sees these calls only, not the model's own properties.
 */
interface AuthorRankRuleModelBuilder {
    fun id(id: CharSequence?): AuthorRankRuleModelBuilder

    fun updateTime(updateTime: String?): AuthorRankRuleModelBuilder

    fun url(url: String?): AuthorRankRuleModelBuilder
}
