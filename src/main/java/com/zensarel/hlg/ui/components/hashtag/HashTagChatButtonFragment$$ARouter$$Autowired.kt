/*
 * Fills a HashTagChatButtonFragment's hashTagComment field from its arguments. inject looks up
 * ARouter's SerializationService and reads the JSON string stored under "hash_tag_comment". It
 * parses that string into a HashTagComment using the type captured by
 * HashTagCommentAutowiredWrapper. When no service is registered, it logs an error and leaves the
 * field at its current value.
 */
package com.zensarel.hlg.ui.components.hashtag

import android.util.Log
import app.hashtag.chat.HashTagCommentAutowiredWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `HashTagChatButtonFragment$$ARouter$$Autowired` : ISyringe {
    var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if inject is given anything other than a HashTagChatButtonFragment, and
        // the arguments!! below throws if the fragment has no arguments bundle.
        val substitute = target as HashTagChatButtonFragment
        substitute.hashTagComment = if (null != serializationService) serializationService!!.parseObject(
            substitute.arguments!!.getString("hash_tag_comment"),
            HashTagCommentAutowiredWrapper(this).type
        ) as HashTagComment? else {
            Log.e(
                "ARouter::",
                "You want automatic inject the field 'hashTagComment' in class 'HashTagChatButtonFragment' , then you should implement 'SerializationService' to support object auto inject!"
            )
            substitute.hashTagComment
        }
    }
}
