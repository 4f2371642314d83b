/*
 * Converts HashTagComment to and from a JSON object with two required string keys, commentId and
 * comment. fromJson reads the keys in any order into local variables and builds the object only
 * once the whole object has been read. toJson writes both keys in a fixed order.
 */
package com.zensarel.hlg.ui.components.hashtag

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HashTagCommentJsonAdapter(moshi: Moshi) : JsonAdapter<HashTagComment>() {
  /**
   * The position of each name here matches a branch of the when in fromJson: 0 is commentId and 1
   * is comment, so reordering these names swaps the fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("commentId", "comment")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "commentId")

  override fun fromJson(reader: JsonReader): HashTagComment {
    var commentId: String? = null
    var comment: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one. An explicit JSON null
      // for either key throws at once rather than counting as absent.
      when (reader.selectName(options)) {
        0 -> commentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentId",
            "commentId", reader)
        1 -> comment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment",
            "comment", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key never seen in the object is still null here and throws a missing-property error; for
    // example {"commentId":"7"} fails on comment.
    return HashTagComment(
        commentId = commentId ?: throw Util.missingProperty("commentId", "commentId", reader),
        comment = comment ?: throw Util.missingProperty("comment", "comment", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: HashTagComment?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("commentId")
    stringAdapter.toJson(writer, value.commentId)
    writer.name("comment")
    stringAdapter.toJson(writer, value.comment)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("HashTagComment").append(')')
  }
}
