/*
 * Binds a tappable text block in an Epoxy list from the input text data held by publishEditModel.
 * Bind copies that data's gravity and text into the TextView and makes a tap open the text editor
 * through OpenTextEditorListener, which also reports selection via selectListener.
 * publishEditModel must be assigned before bind and selectListener before a tap, or the lateinit
 * read throws.
 */
package app.publish.edit

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.zensarel.hlg.model.publish.edit.PublishEditInputTextModel
import com.zensarel.hlg.model.publish.edit.PublishEditModel
import com.velbeno.music.core.R
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class PublishInputTextModel2 : EpoxyModelWithHolder<PublishInputTextModel2.PublishInputTextHolder>() {
    lateinit var publishEditInputTextModel: PublishEditInputTextModel

    var textListener: ((text: String, color: String) -> Unit)? = null

    lateinit var publishEditModel: PublishEditModel

    var editable: Boolean = false

    var textCallback: ((text: String) -> Unit)? = null

    lateinit var selectListener: (String, Boolean) -> Unit

    override fun bind(holder: PublishInputTextHolder) {
        // Throws if publishEditModel has no inputTextModel; the value is cached in the lateinit
        // field that the rest of bind reads.
        publishEditInputTextModel = publishEditModel.inputTextModel!!
        holder.inputText.setOnClickListener(OpenTextEditorListener(this))
        // Maps 0, 1 and 2 to start, centered and end; any other value leaves whatever gravity the
        // view already had.
        when (publishEditInputTextModel.gravity) {
            0 -> {
                holder.inputText.gravity = Gravity.START
            }
            1 -> {
                holder.inputText.gravity = Gravity.CENTER_HORIZONTAL
            }
            2 -> {
                holder.inputText.gravity = Gravity.END
            }
        }

        // Replaced only when different, so an unchanged rebind leaves the view's text untouched.
        if (holder.inputText.text.toString() != publishEditInputTextModel.text) {
            holder.inputText.setText(publishEditInputTextModel.text)
        }
    }

    // For state 2, an editable item is reported as selected without opening the editor
    open fun selectIfEditable(type: Int, view: PublishInputTextHolder) {
        // Any other type, or type 2 with editable false, reports nothing.
        if (type == 2) {
            if (editable) selectListener(publishEditModel.epoxyId, false)
        }
    }

    class PublishInputTextHolder : EpoxyHolder() {
        lateinit var inputText: AppCompatTextView
        lateinit var container: FrameLayout

        override fun bindView(itemView: View) {
            inputText = itemView.findViewById(R.id.inputText)
            container = itemView.findViewById(R.id.container)
        }
    }
}
