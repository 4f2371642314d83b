package app.comment.epoxy

import android.view.ViewParent
import app.comment.ui.ProfileTagModel
import com.zensarel.hlg.R

/**
 * The image page's hashtag row, ProfileTagModel's model with the setters the image detail list
 * calls: the tag shows when the feed has a named hashtag; its name is both the shown text and the
 * name the tag page opens by.
 */
open class HashTagModel_ : ProfileTagModel() {
    var tagId: String? = null

    override fun getDefaultLayout(): Int = R.layout.item_image_detail_tag_layout

    override fun createNewHolder(parent: ViewParent): ProfileTagHolder = ProfileTagHolder()

    fun setHasHashTag(hasHashTag: Boolean): HashTagModel_ {
        onMutation()
        showTag = hasHashTag
        return this
    }

    fun setTagName(tagName: String?): HashTagModel_ {
        onMutation()
        tagText = tagName
        hashTagName = tagName
        return this
    }

    fun setTagId(id: String?): HashTagModel_ {
        onMutation()
        tagId = id
        return this
    }

    fun setEliteStatus(eliteStatus: Int): HashTagModel_ {
        onMutation()
        eliteLevel = eliteStatus
        return this
    }
}
