package com.zensarel.hlg.ui.detail.video

import app.comment.epoxy.ImageInputCommentModel
import com.airbnb.epoxy.EpoxyController

/**
 * 视频作品详情页 评论
 */
class VideoInputCommentController : EpoxyController(){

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
            setOnSendClick { onSendClicked?.invoke() }
            setOnFocusChange { hasFocus ->
                onFocusChanged?.invoke(hasFocus)
            }
            setReply(reply)
            setOnTextChange(onCommentChanged)
            setAutoFocus(showInput)
        }.id("commentInput").addTo(this)
    }
}
