/*
 * Converts MessageCardResp to and from a JSON object through Moshi. The constructor fetches one
 * child adapter per field type from the Moshi instance, and every call reuses them. fromJson walks
 * the object's names and parks each value in a nullable local. It builds the data class only after
 * the object is closed. toJson writes the three names in a fixed order.
 */
package com.zensarel.hlg.model.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class MessageCardRespJsonAdapter(moshi: Moshi) : JsonAdapter<MessageCardResp>() {
  /**
   * selectName returns these positions: 0 for unCalCommentNum, 1 for hasMore and 2 for cardList.
   * Reordering this list means renumbering the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("unCalCommentNum", "hasMore",
      "cardList")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "unCalCommentNum")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "hasMore")

  /**
   * Built from a parameterized List type so that each element is decoded by the adapter Moshi
   * holds for MessageCardModel.
   */
  private val listOfMessageCardModelAdapter: JsonAdapter<List<MessageCardModel>> =
      moshi.adapter<List<MessageCardModel>>(Types.newParameterizedType(List::class.java,
      MessageCardModel::class.java), emptySet(), "cardList")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("MessageCardResp").append(')') }

  public override fun fromJson(reader: JsonReader): MessageCardResp {
    var unCalCommentNum: Int? = null
    var hasMore: Boolean? = null
    var cardList: List<MessageCardModel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for any field throws at once, and a name that appears twice keeps
        // the later value.
        0 -> unCalCommentNum = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("unCalCommentNum", "unCalCommentNum", reader)
        1 -> hasMore = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("hasMore", "hasMore", reader)
        2 -> cardList = listOfMessageCardModelAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("cardList", "cardList", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A name missing from the object throws here, since no field has a default. For example,
    // {"hasMore":true,"cardList":[]} fails on unCalCommentNum.
    return MessageCardResp(
        unCalCommentNum = unCalCommentNum ?: throw
            Util.missingProperty("unCalCommentNum", "unCalCommentNum", reader),
        hasMore = hasMore ?: throw Util.missingProperty("hasMore", "hasMore", reader),
        cardList = cardList ?: throw Util.missingProperty("cardList", "cardList", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MessageCardResp?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("unCalCommentNum")
    intAdapter.toJson(writer, value_.unCalCommentNum)
    writer.name("hasMore")
    booleanAdapter.toJson(writer, value_.hasMore)
    writer.name("cardList")
    listOfMessageCardModelAdapter.toJson(writer, value_.cardList)
    writer.endObject()
  }
}
