/*
 * Converts MessageCommentDetail to and from a JSON object through Moshi. fromJson collects each
 * known name into a nullable local and throws on null for required fields. It also records in a
 * bit mask which optional fields were present. After the object closes, it calls the class's
 * default-argument constructor, found once by reflection and cached, so absent optional fields get
 * their declared defaults. toJson writes all ten names in declaration order.
 */
package com.zensarel.hlg.model.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class MessageCommentDetailJsonAdapter(moshi: Moshi) :
    JsonAdapter<MessageCommentDetail>() {
  @Volatile
  private var constructorRef: Constructor<MessageCommentDetail>? = null

  /**
   * Positions match the when branches in fromJson and the constructor's parameter order. The bit
   * cleared in each optional branch is that parameter's position.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("commentId", "commentUserId",
      "commentContent", "userName", "commentType", "timeStamp", "replyUserId", "replyUserName",
      "atReplyUserId", "isRead")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "commentId")

  /**
   * Used for the four optional fields, where a JSON null is stored as null instead of throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "userName")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "commentType")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isRead")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("MessageCommentDetail").append(')') }

  public override fun fromJson(reader: JsonReader): MessageCommentDetail {
    // Starts with all bits set, so every parameter with a default takes it. Each optional field
    // that is read clears its own bit so the supplied value is used.
    var mask0 = -1
    var commentId: String? = null
    var commentUserId: String? = null
    var commentContent: String? = null
    var userName: String? = null
    var commentType: Int? = null
    var timeStamp: String? = null
    var replyUserId: String? = null
    var replyUserName: String? = null
    var atReplyUserId: String? = null
    var isRead: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> commentId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("commentId", "commentId", reader)
        1 -> commentUserId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("commentUserId", "commentUserId", reader)
        2 -> commentContent = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("commentContent", "commentContent", reader)
        3 -> {
          userName = nullableStringAdapter.fromJson(reader)
          // Clears bit 3, userName's parameter position. This also happens for an explicit JSON
          // null, which then passes null, the same value the default would give.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> commentType = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("commentType", "commentType", reader)
        5 -> timeStamp = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("timeStamp", "timeStamp", reader)
        6 -> {
          replyUserId = nullableStringAdapter.fromJson(reader)
          // Clears bit 6 for replyUserId; bits 7 and 8 below belong to replyUserName and
          // atReplyUserId. For example, a body with only replyUserName among the optionals ends
          // with mask0 equal to 0xffffff7f. Bits 3, 6 and 8 stay set, so those parameters fall
          // back to null.
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          replyUserName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          atReplyUserId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> isRead = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isRead", "isRead", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The lookup lists the ten property types, then an int for the mask and the marker type. That
    // is the shape of the constructor Kotlin generates for default arguments.
    @Suppress("UNCHECKED_CAST")
    val constructorRef = this.constructorRef ?:
        MessageCommentDetail::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
        String::class.java, String::class.java, String::class.java, String::class.java,
        Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Required fields missing from the object throw a missing-property error before construction.
    // The mask is the second-to-last argument, and the marker argument is always null.
    return constructorRef.newInstance(
        commentId ?: throw Util.missingProperty("commentId", "commentId", reader),
        commentUserId ?: throw Util.missingProperty("commentUserId", "commentUserId", reader),
        commentContent ?: throw Util.missingProperty("commentContent", "commentContent", reader),
        userName,
        commentType ?: throw Util.missingProperty("commentType", "commentType", reader),
        timeStamp ?: throw Util.missingProperty("timeStamp", "timeStamp", reader),
        replyUserId,
        replyUserName,
        atReplyUserId,
        isRead ?: throw Util.missingProperty("isRead", "isRead", reader),
        mask0,
        /* DefaultConstructorMarker */ null
    )
  }

  /**
   * Writes every property, passing the optional ones through the nullable adapter even when they
   * are null.
   */
  public override fun toJson(writer: JsonWriter, value_: MessageCommentDetail?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("commentId")
    stringAdapter.toJson(writer, value_.commentId)
    writer.name("commentUserId")
    stringAdapter.toJson(writer, value_.commentUserId)
    writer.name("commentContent")
    stringAdapter.toJson(writer, value_.commentContent)
    writer.name("userName")
    nullableStringAdapter.toJson(writer, value_.userName)
    writer.name("commentType")
    intAdapter.toJson(writer, value_.commentType)
    writer.name("timeStamp")
    stringAdapter.toJson(writer, value_.timeStamp)
    writer.name("replyUserId")
    nullableStringAdapter.toJson(writer, value_.replyUserId)
    writer.name("replyUserName")
    nullableStringAdapter.toJson(writer, value_.replyUserName)
    writer.name("atReplyUserId")
    nullableStringAdapter.toJson(writer, value_.atReplyUserId)
    writer.name("isRead")
    booleanAdapter.toJson(writer, value_.isRead)
    writer.endObject()
  }
}
