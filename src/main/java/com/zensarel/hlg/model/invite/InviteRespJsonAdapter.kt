/*
 * Reads and writes InviteResp as a JSON object holding the arrays cardList and InvitedUserInfos.
 * Each array goes whole to a list adapter that Moshi builds from a parameterized List type, so
 * elements are parsed by the InviteCard and Fan adapters. Both lists are required: a null value
 * fails on the spot, and an absent key fails after endObject.
 */
package com.zensarel.hlg.model.invite

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.zensarel.hlg.model.main.feed.Fan

class InviteRespJsonAdapter(moshi: Moshi) : JsonAdapter<InviteResp>() {
    /**
     * The JSON key is plural while the Kotlin property is InvitedUserInfo. Index 1 fills that
     * property.
     */
    @JvmField val options = JsonReader.Options.of("cardList", "InvitedUserInfos")
    @JvmField val listOfInviteCardAdapter: JsonAdapter<List<InviteCard>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, InviteCard::class.java),
        emptySet(),
        "cardList"
    )
    /**
     * The name passed here is the property name, not the JSON key.
     */
    @JvmField val listOfFanAdapter: JsonAdapter<List<Fan>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Fan::class.java),
        emptySet(),
        "InvitedUserInfo"
    )
    override fun toString(): String = "GeneratedJsonAdapter(InviteResp)"

    override fun fromJson(reader: JsonReader): InviteResp {
        reader.beginObject()

        var cardList: List<InviteCard>? = null
        var invitedUserInfos: List<Fan>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> cardList = listOfInviteCardAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardList", "cardList", reader)
                // Errors give the property name first and the JSON key second, so a null here
                // reports InvitedUserInfo and InvitedUserInfos.
                1 -> invitedUserInfos = listOfFanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("InvitedUserInfo", "InvitedUserInfos", reader)
            }
        }
        reader.endObject()
        return InviteResp(
            cardList = cardList ?: throw Util.missingProperty("cardList", "cardList", reader),
            InvitedUserInfo = invitedUserInfos ?: throw Util.missingProperty("InvitedUserInfo", "InvitedUserInfos", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: InviteResp?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardList")
        listOfInviteCardAdapter.toJson(writer, value.cardList)
        writer.name("InvitedUserInfos")
        listOfFanAdapter.toJson(writer, value.InvitedUserInfo)
        writer.endObject()
    }

}
