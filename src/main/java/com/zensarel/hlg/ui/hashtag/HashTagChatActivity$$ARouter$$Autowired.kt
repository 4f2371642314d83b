package com.zensarel.hlg.ui.hashtag

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/** ARouter's injector of HashTagChatActivity's @Autowired fields (not generated here): an absent extra keeps the field's default. */
class `HashTagChatActivity$$ARouter$$Autowired` : ISyringe {
  var serializationService: SerializationService? = null
  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: HashTagChatActivity = target as HashTagChatActivity
    val extras = substitute.getIntent().getExtras() ?: return
    substitute.commentId = extras.getString("comment_id", substitute.commentId)
    substitute.groupName = extras.getString("group_name", substitute.groupName)
    substitute.groupId = extras.getString("group_id", substitute.groupId)
    substitute.groupMemberCount = extras.getString("group_member_count", substitute.groupMemberCount)
    substitute.groupAvartarUrl = extras.getString("group_avartar_url", substitute.groupAvartarUrl)
    substitute.showReminder = extras.getBoolean("show_reminder", substitute.showReminder)
    substitute.iconSource = extras.getString("icon_source", substitute.iconSource)
  }
}
