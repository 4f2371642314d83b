package app.publish.state

import com.zensarel.hlg.ui.components.hashtag.HashTagChatData
import t.i.e_2

/**
 * pointHash is a MutableMap, so holders can change it in place.
 */
data class HashTagPointState(
    val pointHash:MutableMap<String, HashTagChatData?> = hashMapOf()
):e_2
