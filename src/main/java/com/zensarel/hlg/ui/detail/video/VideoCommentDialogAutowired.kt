/*
 * Copies a VideoCommentDialog's arguments into its injected fields. The background resource and
 * comment id are read directly, and the feed is parsed from a string through ARouter's
 * SerializationService.
 */
package com.zensarel.hlg.ui.detail.video

import android.util.Log

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.model.main.feed.Feed

import app.detail.comment.FeedCommentAutowiredWrapper

class `VideoCommentDialog$$ARouter$$Autowired` : ISyringe {
    var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        val dialog = `object` as VideoCommentDialog
        val bundle = dialog.arguments
        // The arguments must be set; a dialog created without them throws here.
        dialog.backgroundRes = bundle!!.getInt("background_res")
        // Without a serialization service, feed stays unset and only an error is logged.
        if (serializationService != null) {
            dialog.feed = serializationService!!.parseObject<Feed>(
                dialog.arguments!!.getString("feed"),
                FeedCommentAutowiredWrapper(this).getType()
            )
        } else {
            Log.e(
                "ARouter::",
                "You want automatic inject the field 'feed' in class 'VideoCommentDialog' , then you should implement 'SerializationService' to support object auto inject!"
            )
        }
        val bundle2 = dialog.arguments
        dialog.commentId = bundle2!!.getString("comment_id")
    }
}
