package app.filter.view

import android.graphics.Bitmap
import com.zensarel.hlg.R
import com.zensarel.hlg.model.publish.FilterParams

/**
 * The model class Epoxy's processor makes for [FilterItemModel] (one filter of the image editor's
 * filter gallery), with the chained setters its callers use: the filter, whether it is selected,
 * its thumbnail and the tap action. The row is hidden_2131493330.
 */
class FilterItemModel_ : FilterItemModel() {

    fun filter(filter: FilterParams): FilterItemModel_ {
        onMutation()
        filterParams2 = filter
        return this
    }

    fun selected(selected: Boolean): FilterItemModel_ {
        onMutation()
        selected2 = selected
        return this
    }

    fun thumbnail(thumbnail: Bitmap): FilterItemModel_ {
        onMutation()
        this.thumbnail = thumbnail
        return this
    }

    fun onClick(onClick: () -> Unit): FilterItemModel_ {
        onMutation()
        clickCallback = onClick
        return this
    }

    override fun id(id: CharSequence?): FilterItemModel_ {
        super.id(id)
        return this
    }

    override fun getDefaultLayout(): Int = R.layout.hidden_2131493330

    override fun createNewHolder(parent: android.view.ViewParent): FilterItemHolder = FilterItemHolder()

    override fun equals(other: Any?): Boolean =
        other is FilterItemModel_ && super.equals(other) && filterParams2 == other.filterParams2 &&
            selected2 == other.selected2 && thumbnail == other.thumbnail

    override fun hashCode(): Int =
        ((31 * super.hashCode() + (filterParams2?.hashCode() ?: 0)) * 31 + selected2.hashCode()) * 31 +
            (thumbnail?.hashCode() ?: 0)
}
