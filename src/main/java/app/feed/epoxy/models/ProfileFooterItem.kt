/*
 * Epoxy footer model for the hashtag list whose whole row opens the hashtag list screen. gender
 * and userId are plain fields rather than Epoxy attributes.
 */
package app.feed.epoxy.models

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zensarel.hlg.R

@EpoxyModelClass(layout = R.layout.item_group_footer)
abstract class ProfileFooterItem : EpoxyModelWithHolder<ProfileFooterItem.ProfileFooterHolder>(){
    /**
     * The JVM setter is named setGender3, so Java callers must use that name.
     */
    @set:JvmName("setGender3")
    var gender: String? = null

    var userId: String? = null

    override fun bind(holder: ProfileFooterHolder) {
        super.bind(holder)
        // The listener holds this model rather than copies of its values, so gender and userId are
        // read when the footer is clicked, not when it is bound.
        holder.container.setOnClickListener(HashTagClickListener(this))
    }

    class ProfileFooterHolder: EpoxyHolder() {
        lateinit var container: ConstraintLayout
        override fun bindView(itemView: View) {
            container = itemView.findViewById<ConstraintLayout>(R.id.groupItemFooterLayout)
        }
    }
}
