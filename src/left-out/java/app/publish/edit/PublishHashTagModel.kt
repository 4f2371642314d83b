/*
 * Binds a publish header row in an Epoxy list: a title field, a hashtag button and a location
 * button. The model's fields are set before bind, which copies them into the holder and both
 * buttons and wires callbacks so a hashtag or location change reaches updateHashTag or
 * updateLocation. Holder views are looked up once in bindView, where the title field also gets its
 * text, click, focus and key listeners.
 */
package app.publish.edit

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.analytics.EventReporter
import app.common.ServerConfig
import com.zensarel.hlg.model.hashtag.HashTag
import com.zensarel.hlg.model.poi.LocationItem
import com.zensarel.hlg.ui.publish.hashtag.button.HashTagButton
import com.zensarel.hlg.ui.publish.poi.botton.PoiButton
import com.velbeno.music.core.R
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class PublishHashTagModel : EpoxyModelWithHolder<PublishHashTagModel.PublishHashTagHolder>() {
    var location: LocationItem? = null

    var hashTag: HashTag? = null

    var title: String? = null

    var workType: Int = 1

    lateinit var creationId: String

    lateinit var updateLocation: (LocationItem) -> Unit

    lateinit var updateHashTag: (HashTag?) -> Unit

    lateinit var updateTitle: (String) -> Unit

    /**
     * creationId and updateTitle are read here, and updateHashTag and updateLocation are read when
     * a button reports a change; any of them left unassigned throws
     * UninitializedPropertyAccessException.
     */
    override fun bind(holder: PublishHashTagHolder) {
        super.bind(holder)
        // Both branches set visibility because a reused view may still carry the value from its
        // previous bind.
        if (ServerConfig.appInfo.isLiteBuild()) {
            holder.hashTagButton.visibility = View.GONE
        } else {
            holder.hashTagButton.visibility = View.VISIBLE
        }

        // Stored on the holder, which is the object the title listeners created in bindView
        // receive.
        holder.updateTitle = updateTitle
        holder.creationId = creationId

        holder.hashTagButton.creationId = creationId
        holder.hashTagButton.workType = workType
        holder.hashTagButton.hashTag = hashTag
        holder.poiButton.location = location
        holder.poiButton.workType = workType
        holder.poiButton.creationId = creationId
        holder.hashTagButton.customOnClickListener = AddTopicIconTrackAction(this)
        // A null hashtag is still passed to updateHashTag but is not logged; only a non-null one
        // logs TOPIC_DONE_TASK with its id.
        holder.hashTagButton.changeCallBack = {
            if (it != null) {
                val map = Bundle()
                map.putString("hashtag_id", it.id)
                EventReporter.reportLogEvent("TOPIC_DONE_TASK", "822943", map)
            }
            updateHashTag.invoke(it)
        }
        holder.poiButton.changeCallBack = {
            updateLocation.invoke(it)
        }

        // Text is set only when it differs, so a rebind with the same title does not replace the
        // text and re-fire the text watcher; a null title leaves the field as it is.
        if (title != null && holder.publishTitle.text.toString() != title) {
            holder.publishTitle.setText(title)
        }
    }

    class PublishHashTagHolder : EpoxyHolder() {
        lateinit var publishTitle: AppCompatEditText
        lateinit var hashTagButton: HashTagButton
        lateinit var poiButton: PoiButton
        lateinit var updateTitle: (String) -> Unit
        lateinit var creationId: String

        override fun bindView(itemView: View) {
            publishTitle = itemView.findViewById(R.id.publishTitle)
            hashTagButton = itemView.findViewById(R.id.hashTagButton)
            poiButton = itemView.findViewById(R.id.poiButton)
            // Attached once per holder here rather than in bind, so repeated binds do not stack
            // extra text watchers on the same field.
            publishTitle.addTextChangedListener(NewlineTextWatcher(this))
            publishTitle.setOnClickListener(TitleEditClickListener(this))
            publishTitle.setOnFocusChangeListener(TitleEditFocusListener(this))
            publishTitle.setOnKeyListener(EnterKeyListener)
        }
    }
}
