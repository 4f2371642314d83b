package app.fans

import android.view.ViewParent
import com.zensarel.hlg.R
import com.zensarel.hlg.model.main.feed.Author

/**
 * The Epoxy model of one fan / follow row that FansController builds, as the model processor makes
 * it for FanItem: chained setters for the row's author and its position in the list. The row is
 * layout hidden_2131493326 (FanItem's holder looks its views up there).
 */
class FanItem_ : FanItem() {

    fun author(author: Author?): FanItem_ {
        onMutation()
        this.author = author
        return this
    }

    fun position(position: Int?): FanItem_ {
        onMutation()
        this.position = position
        return this
    }

    override fun id(id: CharSequence?): FanItem_ {
        super.id(id)
        return this
    }

    override fun getDefaultLayout(): Int = R.layout.hidden_2131493326

    override fun createNewHolder(parent: ViewParent): ViewHolder = ViewHolder()

    override fun equals(other: Any?): Boolean =
        other is FanItem_ && super.equals(other) && author == other.author && position == other.position

    override fun hashCode(): Int = 31 * (31 * super.hashCode() + (author?.hashCode() ?: 0)) + (position ?: 0)
}
