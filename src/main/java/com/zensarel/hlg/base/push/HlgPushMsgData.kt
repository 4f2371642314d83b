/*
 * Holds push payload fields as nullable strings bound to JSON keys through Gson's SerializedName,
 * extending PushMessageData and implementing Serializable.
 */
package com.zensarel.hlg.base.push

import com.velbeno.gifshow.push.model.PushMessageData

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class HlgPushMsgData(
    @SerializedName("hlg_uri")
    var hlgUri: String? = null,
    @SerializedName("action")
    var action: String? = null,
    @SerializedName("path")
    var path: String? = null,
    @SerializedName("params")
    var params: String? = null
) : PushMessageData(), Serializable
