package app.comment.epoxy

import android.view.ViewParent
import app.comment.ui.CommentMoreModel
import com.zensarel.hlg.R

/**
 * The image page's "more comments" row, CommentMoreModel's model with the setters the image detail
 * list chains: up to three avatars of earlier commenters, the total count, the tap.
 */
open class CommentLoadMoreModel_ : CommentMoreModel() {

    override fun getDefaultLayout(): Int = R.layout.item_image_detail_more_comment_layout

    override fun createNewHolder(parent: ViewParent): CommentMoreHolder = CommentMoreHolder()

    fun setAvatar1(url: String?): CommentLoadMoreModel_ {
        onMutation()
        head1Url = url
        return this
    }

    fun setAvatar2(url: String?): CommentLoadMoreModel_ {
        onMutation()
        head2Url = url
        return this
    }

    fun setAvatar3(url: String?): CommentLoadMoreModel_ {
        onMutation()
        head3Url = url
        return this
    }

    fun setTotalCount(count: String): CommentLoadMoreModel_ {
        onMutation()
        commentCount = count
        return this
    }

    fun setOnLoadMore(onLoadMore: () -> Unit): CommentLoadMoreModel_ {
        onMutation()
        onMoreClick = onLoadMore
        return this
    }
}
