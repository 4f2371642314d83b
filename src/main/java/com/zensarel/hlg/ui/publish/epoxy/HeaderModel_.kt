/*
 * Keeps the title's TextWatcher in the EditText's tag. Each bind first removes the watcher an
 * earlier bind added, then writes the title and adds a fresh watcher; unbind removes it and clears
 * the tag. The hashtag button gets creationId, workType and the current hashtag for its picker.
 * equals and hashCode use only hashTag and title, so Epoxy rebinds when either differs.
 */
package com.zensarel.hlg.ui.publish.epoxy

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.epoxy.EpoxyModel
import com.zensarel.hlg.R
import com.zensarel.hlg.model.hashtag.HashTag
import com.zensarel.hlg.ui.publish.hashtag.button.HashTagButton

/**
 * The head of the card editor's main list: the post's title (each edit goes to updateTitle) and
 * its hashtag ("#name", hidden while the post has none), with the hashtag button that opens the
 * hashtag picker (/app/publish/hash_tag_add); a pick or a clear goes to updateHashTag.
 */
class HeaderModel_ : EpoxyModel<View>() {
    private var hashTag: HashTag? = null
    /**
     * The watcher also writes here as the user types, so a later bind of this same model does not
     * overwrite what was typed.
     */
    private var title: String? = null
    private var creationId: String = ""
    private var workType: Int = 1
    private var updateHashTag: ((HashTag?) -> Unit)? = null
    private var updateTitle: ((String) -> Unit)? = null

    fun hashTag(hashTag: HashTag?): HeaderModel_ { this.hashTag = hashTag; return this }
    fun title(title: String?): HeaderModel_ { this.title = title; return this }
    fun creationId(creationId: String): HeaderModel_ { this.creationId = creationId; return this }
    fun workType(workType: Int): HeaderModel_ { this.workType = workType; return this }
    fun updateHashTag(updateHashTag: (HashTag?) -> Unit): HeaderModel_ { this.updateHashTag = updateHashTag; return this }
    fun updateTitle(updateTitle: (String) -> Unit): HeaderModel_ { this.updateTitle = updateTitle; return this }

    override fun id(id: CharSequence?): HeaderModel_ {
        super.id(id)
        return this
    }

    override fun getDefaultLayout(): Int = R.layout.publish_edit_item_header

    override fun bind(view: View) {
        // Without removing the old watcher, a recycled EditText would gather one watcher per bind
        // and call updateTitle several times per keystroke, some through other models' callbacks.
        val titleView = view.findViewById<AppCompatEditText>(R.id.publishTitle)
        (titleView.tag as? TextWatcher)?.let { titleView.removeTextChangedListener(it) }
        // Setting the text the title already has keeps the cursor where the user is typing.
        if (titleView.text?.toString() != (title ?: "")) {
            // This runs while no watcher of this model is attached, so loading the title is not
            // reported back through updateTitle.
            titleView.setText(title ?: "")
        }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString() ?: ""
                // Worked example: with title "Trip", typing that leaves "Trip" calls nothing,
                // while "Trips" stores the text and calls updateTitle("Trips").
                if (text != (title ?: "")) {
                    title = text
                    updateTitle?.invoke(text)
                }
            }
        }
        // The tag is how the next bind or unbind finds this watcher to remove it.
        titleView.tag = watcher
        titleView.addTextChangedListener(watcher)

        val tagView = view.findViewById<AppCompatTextView>(R.id.hashTagName)
        val name = hashTag?.hashtagName
        // A null or empty name hides the label; the name "sea" shows "#sea".
        tagView.text = if (name.isNullOrEmpty()) "" else "#$name"
        tagView.visibility = if (name.isNullOrEmpty()) View.GONE else View.VISIBLE

        val button = view.findViewById<HashTagButton>(R.id.hashTagButton)
        button.creationId = creationId
        button.workType = workType
        button.hashTag = hashTag
        // The lambda reads updateHashTag when the button calls it, so it uses whatever this model
        // holds at that moment.
        button.changeCallBack = { updateHashTag?.invoke(it) }
    }

    override fun unbind(view: View) {
        val titleView = view.findViewById<AppCompatEditText>(R.id.publishTitle)
        (titleView.tag as? TextWatcher)?.let { titleView.removeTextChangedListener(it) }
        titleView.tag = null
    }

    override fun equals(other: Any?): Boolean =
        other is HeaderModel_ && super.equals(other) && hashTag == other.hashTag && title == other.title

    /**
     * Null hashTag or title counts as 0, so a model with neither gives 31 * 31 * super.hashCode().
     */
    override fun hashCode(): Int = (31 * super.hashCode() + (hashTag?.hashCode() ?: 0)) * 31 + (title?.hashCode() ?: 0)
}
