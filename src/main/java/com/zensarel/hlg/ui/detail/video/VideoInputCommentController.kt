package com.zensarel.hlg.ui.detail.video

import app.comment.epoxy.ImageInputCommentModel
import com.airbnb.epoxy.EpoxyController
import com.zensarel.hlg.api.AtList

/**
 * 视频作品详情页 评论
 */
class VideoInputCommentController(
    /** A tap on the input bar: the sheet opens its text input. */
    private val settingClicked: (() -> Unit)? = null,
    /** A quick emoji tapped on the bar, sent as a comment. */
    private val emojiCallback: ((String) -> Unit)? = null,
    private val isDarkMode: Boolean = false,
    /** Colour resource of the bar's background (0: none). */
    private val color: Int = 0
) : EpoxyController(){

    /** The @ mentions of the draft, so the bar highlights them. */
    var nameIndex: AtList? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * Every setter requests a model build, so changing any property rebuilds the single input
     * model.
     */
    var onCommentChanged : ((CharSequence) -> Unit)? = null
        set(value) {
            field = value
            requestModelBuild()
        }
    var onFocusChanged : ((Boolean) -> Unit)? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var onSendClicked : (() -> Unit)? = null
    set(value) {
        field = value
        requestModelBuild()
    }

    var showInput = false
        set(value) {
            field = value
            requestModelBuild()
        }

    var myComment = ""
        set(value) {
            field = value
            requestModelBuild()
        }

    var reply = ""
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        ImageInputCommentModel().apply {
            setSendVisible(true)
            setText(myComment)
            // The callback is wrapped in a lambda, so the current onSendClicked is read at click
            // time.
            setOnSendClick { (onSendClicked ?: settingClicked)?.invoke() }
            onEmojiClick = emojiCallback
            atList = nameIndex
            setOnFocusChange { hasFocus ->
                onFocusChanged?.invoke(hasFocus)
            }
            setReply(reply)
            setOnTextChange(onCommentChanged)
            setAutoFocus(showInput)
        }.id("commentInput").addTo(this)
    }
}
