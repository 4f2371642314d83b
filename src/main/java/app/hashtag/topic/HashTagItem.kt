/*
 * Epoxy model for one hashtag row. The holder looks up the container and the name view once. Each
 * bind writes hashTagName into the text view and routes taps on the container to
 * createClickListener.
 */
package app.hashtag.topic

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources.ids.ViewIds
import com.velbeno.music.core.R
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class HashTagItem : EpoxyModelWithHolder<HashTagItem.HashTagHolder>() {

    /**
     * Both lateinit properties must be assigned before bind, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var hashTagName: String
    lateinit var createClickListener: () -> Unit

    override fun bind(holder: HashTagHolder) {
        holder.hashTagName.text = hashTagName
        holder.container.setOnClickListener {
            createClickListener.invoke()
        }
    }

    class HashTagHolder : EpoxyHolder() {
        lateinit var container: ConstraintLayout
        lateinit var hashTagName: AppCompatTextView
        override fun bindView(itemView: View) {
            container = itemView.findViewById(R.id.container)
            hashTagName = itemView.findViewById(ViewIds.hashTagName)
        }

    }
}
