/*
 * Store state mapping string keys to HashTagChatData values that may be null, empty by default.
 */
package app.publish.state

import com.zensarel.hlg.ui.components.hashtag.HashTagChatData
import org.rekotlin.StateType

data class HashTagPointState(
    val pointHash:MutableMap<String, HashTagChatData?> = hashMapOf()
):StateType
