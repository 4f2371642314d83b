/*
 * Builds the Epoxy model list for a feed detail screen from the fields below. The list runs in
 * this order: a title, a hashtag row, one model per media entry, a comments header, a load-more
 * row with up to three avatars, the trailing comments, an optional spacer and the input box. Every
 * property setter stores its value and calls requestModelBuild, so assigning any data or callback
 * leads buildModels to read all fields again. Nothing is emitted until feed and its mediaInfoList
 * are both non-null.
 */
package com.zensarel.hlg.ui.detail.image

import app.comment.epoxy.CommentLoadMoreModel_
import app.comment.epoxy.CommentSpaceModel_
import app.comment.epoxy.HashTagModel_
import app.comment.ui.ImageCommentTitleModel as ImageCommentTitleModel_
import app.comment.ui.ImageDetailCommentHolder as ImageDetailCommentModel_
import app.comment.epoxy.ImageDetailImageModel
import app.comment.epoxy.ImageDetailLinkModel
import app.comment.epoxy.ImageInputCommentModel_
import app.comment.epoxy.ImageTextModel
import app.comment.epoxy.ImageTitleModel
import app.comment.rules.copyWithSub
import com.airbnb.epoxy.EpoxyController
import com.kwai.middleware.imp.model.Comment
import com.zensarel.hlg.model.main.feed.Feed

class ImageDetailController : EpoxyController() {

    companion object {
        /**
         * Number of trailing comments drawn as items; any earlier comments only supply avatars.
         * For example, with 10 comments, indices 6–9 are drawn and indices 0–5 are avatar
         * candidates.
         */
        const val MAX_COMMENT = 4
    }

    var myComment: String = ""
        set(value) {
            field = value
            requestModelBuild()
        }
    var reply: String = ""
        set(value) {
            field = value
            requestModelBuild()
        }
    var showInput: Boolean = false
        set(value) {
            field = value
            requestModelBuild()
        }

    var openComment: Boolean = false
        set(value) {
            field = value
            requestModelBuild()
        }
    var feed: Feed? = null
        set(value) {
            field = value
            requestModelBuild()
        }
    var totalCommentCount: String = ""
        set(value) {
            field = value
            requestModelBuild()
        }

    var comments: List<Comment>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var showSpace: Boolean = false
        set(value) {
            field = value
            requestModelBuild()
        }

    var hasMoreComment: Boolean = false
        set(value) {
            field = value
            requestModelBuild()
        }

    var requestId: String? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var fromProfileId: String? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * Most click lambdas built below read these callback properties when the event fires.
     * onCommentChanged is the exception: it is handed to its model as a value at build time, so
     * its setter's rebuild is what passes a new one on.
     */
    var linkClicked: ((url: String) -> Unit)? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var imageClicked: ((Int) -> Unit)? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var imageDoubleClicked: ((Int) -> Unit)? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var onLoadMoreClicked: (() -> Unit)? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var onCommentChanged: ((text: CharSequence) -> Unit)? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var onSendClicked: (() -> Unit)? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var onFocusChanged: ((hasFocus: Boolean) -> Unit)? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var onLongClicked: ((commentId: String, userName: String) -> Unit)? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var onReplyClicked: ((commentId: String, userName: String) -> Unit)? =
        null
        set(value) {
            field = value
            requestModelBuild()
        }

    var onAvatarClicked: (() -> Unit)? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * Read only when showSpace is true.
     */
    var commentSpaceHeight = 0
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        // Either early return leaves the controller with no models at all, including the comment
        // input.
        val theFeed = feed ?: return
        val mediaList = theFeed.mediaInfoList ?: return
        // Takes the last non-null hashtag. hasHashTag is false when there is no tag or its name is
        // null or empty, but the hashtag model is still added.
        val hashTag = theFeed.hashTags?.lastOrNull { it != null }
        val eliteStatus = theFeed.eliteStatus
        val hasHashTag = !hashTag?.hashtagName.isNullOrEmpty()

        ImageTitleModel().apply {
            setHasHashTag(hasHashTag)
            title = theFeed.title
            id("ImageTitle")
        }.addTo(this)
        HashTagModel_().apply {
            setHasHashTag(hasHashTag)
            // With no hashtag, the id interpolates a null and becomes "tagnull".
            id("tag${hashTag?.hashtagId}")
            setTagName(hashTag?.hashtagName)
            setTagId(hashTag?.hashtagId)
            setEliteStatus(eliteStatus)
        }.addTo(this)
        // Media types 1, 3 and 4 map to image, text and link models; any other type adds nothing.
        // The index passed to the callbacks is the position in mediaList, text and link entries
        // included.
        mediaList.forEachIndexed { index, feedMediaInfo ->
            when (feedMediaInfo.mediaType) {
                1 -> {
                    // Type 1 entries must carry imageInfo; the non-null assertion throws
                    // otherwise.
                    val imageInfo = feedMediaInfo.imageInfo!!
                    ImageDetailImageModel().apply {
                        setOpenComment(openComment)
                        setOnImageClick {
                            imageClicked?.invoke(index)
                        }
                        setOnImageDoubleClick {
                            imageDoubleClicked?.invoke(index)
                        }
                        this.imageInfo = imageInfo
                        label = imageInfo.label
                        // The image URL is the model id, so each image URL has to be distinct
                        // within the list.
                        id(imageInfo.url)
                        position = index
                        feed = theFeed
                    }.addTo(this)
                }

                3 -> {
                    ImageTextModel().apply {
                        setFirst(index == 0)
                        setOnDoubleClick {
                            imageDoubleClicked?.invoke(index)
                        }
                        text = feedMediaInfo.textInfo?.text
                        setGravity(feedMediaInfo.textInfo?.gravity ?: 0)
                        id(feedMediaInfo.textInfo?.text)
                    }.addTo(this)
                }

                4 -> {
                    // Type 4 entries must carry linkInfo, for the same reason as images.
                    val link = feedMediaInfo.linkInfo!!
                    ImageDetailLinkModel().apply {
                        setOnLinkClick {
                            linkClicked?.invoke(link.url)
                        }
                        setLinkInfo(link)
                        id(link.url)
                    }.addTo(this)
                }
            }
        }
        ImageCommentTitleModel_().id("CommentTitle").addTo(this)
        // A null list skips the load-more row and all comment items. An empty list still adds the
        // load-more row, with empty avatars.
        comments?.let { list ->
            var userId1 = ""
            var avatar1 = ""
            var userId2 = ""
            var avatar2 = ""
            var userId3 = ""
            var avatar3 = ""
            // Collect up to three distinct commenters among the comments that are not listed below
            for (index in list.indices.reversed()) {
                val comment = list[index]
                // Walks from the newest comment backwards. It considers only comments hidden from
                // the visible tail and stops filling once all three slots hold a user. For
                // example, with users A,B,A,C,D,E,F at indices 0–6, only indices 2,1,0 qualify.
                // Index 2 fills slot 1 with A, index 1 fills slot 2 with B, and index 0 is a
                // repeat of A and is skipped.
                if (index < list.size - MAX_COMMENT && (userId1.isEmpty() || userId2.isEmpty() || userId3.isEmpty())) {
                    val userId = comment.mCommentUser.mUserId
                    if (userId != userId1 && userId1.isEmpty()) {
                        userId1 = userId
                        avatar1 = comment.mCommentUser.mAvatar
                    } else if (userId != userId1 && userId != userId2 && userId2.isEmpty()) {
                        userId2 = userId
                        avatar2 = comment.mCommentUser.mAvatar
                    } else if (userId != userId1 && userId != userId2 && userId != userId3 && userId3.isEmpty()) {
                        userId3 = userId
                        avatar3 = comment.mCommentUser.mAvatar
                    }
                }
            }
            // Move the last collected avatar into the first slot
            if (avatar3.isEmpty()) {
                // In both branches the collected avatars end up reversed: A,B becomes B,A, and
                // X,Y,Z becomes Z,Y,X. With only one avatar nothing moves.
                if (avatar2.isNotEmpty()) {
                    val temp = avatar1
                    avatar1 = avatar2
                    avatar2 = temp
                }
            } else {
                val temp = avatar3
                avatar3 = avatar1
                avatar1 = temp
            }
            // Added whenever comments is non-null, whatever its size.
            CommentLoadMoreModel_()
                .setAvatar1(avatar1)
                .setAvatar2(avatar2)
                .setAvatar3(avatar3)
                .setTotalCount(totalCommentCount)
                .setOnLoadMore {
                    onLoadMoreClicked?.invoke()
                }
                .id("loadMore")
                .addTo(this)

            list.forEachIndexed { index, comment ->
                if (index >= list.size - MAX_COMMENT) {
                    val commentUser = comment.mCommentUser
                    // preNull is true for the first shown item, so grouping never compares against
                    // a hidden comment. index <= 0 covers lists shorter than MAX_COMMENT. For
                    // example, with size 2, size - MAX_COMMENT is -2, so index 0 is caught only by
                    // index <= 0.
                    val preNull =
                        index <= list.size - MAX_COMMENT || index <= 0 || list[index - 1].mCommentUser == null
                    val preCommentUser = if (preNull) null else list[index - 1].mCommentUser
                    // The last item has no successor; checking it first keeps index + 1 in range.
                    val nextNull = index == list.size - 1 || list[index + 1].mCommentUser == null
                    val nextCommentUser = if (nextNull) null else list[index + 1].mCommentUser
                    // writeNext is true when the preceding shown comment is absent or from another
                    // user; writePre compares against the following one. For users A,A,B, the
                    // second A gets writeNext false and writePre true.
                    val writeNext = preCommentUser?.mUserId != commentUser.mUserId
                    val writePre = nextCommentUser?.mUserId != commentUser.mUserId
                    ImageDetailCommentModel_()
                        .setFromProfileId(fromProfileId)
                        .setNextDiffUser(writeNext)
                        .setPreDiffUser(writePre)
                        .setOnHeadClick {
                            onAvatarClicked?.invoke()
                        }
                        .setOnSelectionChanged {
                            // The selection-changed event reports the comment id and author name
                            // through onLongClicked.
                            onLongClicked?.invoke(comment.mCommentId, comment.mCommentUser.mUserName)
                        }
                        .setOnCommentClick {
                            onReplyClicked?.invoke(comment.mCommentId, comment.mCommentUser.mUserName)
                        }
                        .id("commentItem", comment.mCommentId)
                        .setComment(comment.copyWithSub())
                        .addTo(this)
                }
            }
        }
        if (showSpace) {
            // The empty flag is true when comments is null or has no entries.
            CommentSpaceModel_().setHeight(commentSpaceHeight).setEmpty(comments.isNullOrEmpty())
                .id("CommentSpace").addTo(this)
        }
        // Always the last model, so the input sits below the spacer and comments whenever feed
        // data exists.
        ImageInputCommentModel_()
            .setShowSpace(showSpace)
            .setText(myComment)
            .setTopMargin(12f)
            .setOnSendClick { onSendClicked?.invoke() }
            .setReply(reply)
            .setOnFocusChange { onFocusChanged?.invoke(it) }
            .setOnTextChange(onCommentChanged)
            .setShowInput(showInput)
            .id("commentInput")
            .addTo(this)
    }
}
