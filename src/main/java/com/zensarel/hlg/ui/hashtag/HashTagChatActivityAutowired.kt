/*
 * Copies HashTagChatActivity's route arguments out of its Intent extras; ARouter.inject in
 * onCreate is what runs it.
 */
package com.zensarel.hlg.ui.hashtag

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/** 路由自动注入  */
open class `HashTagChatActivity$$ARouter$$Autowired` : ISyringe {
    /**
     * Missing string extras become null and replace field defaults such as iconSource's "".
     * show_reminder instead falls back to the field's current value, which is true by default.
     */
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as HashTagChatActivity

        substitute.commentId = substitute.intent.getStringExtra("comment_id")
        substitute.showReminder = substitute.intent.getBooleanExtra("show_reminder", substitute.showReminder)
        substitute.groupName = substitute.intent.getStringExtra("group_name")
        substitute.groupId = substitute.intent.getStringExtra("group_id")
        substitute.groupMemberCount = substitute.intent.getStringExtra("group_member_count")
        substitute.groupAvartarUrl = substitute.intent.getStringExtra("group_avartar_url")
        substitute.iconSource = substitute.intent.getStringExtra("icon_source")
    }

    @JvmField
    var serializationService: SerializationService? = null
}
