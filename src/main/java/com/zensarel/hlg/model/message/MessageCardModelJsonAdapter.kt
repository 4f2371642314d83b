/*
 * Converts MessageCardModel to and from JSON with Moshi, handing each property to a per-type
 * adapter. fromJson matches keys by their index in options and stores the values in nullable
 * locals. It records in mask0 which optional keys appeared, then calls the defaults-aware
 * constructor through reflection, caching that constructor in constructorRef. The properties
 * model, pTitle, redPointNum and redPointType are required: a JSON null or a missing key for any
 * of them throws. toJson writes all fifteen keys back in the same fixed order.
 */
package com.zensarel.hlg.model.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.zensarel.hlg.model.main.feed.AvatarMediaInfo
import com.zensarel.hlg.model.media.ImageInfo
import java.lang.reflect.Constructor

internal class MessageCardModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MessageCardModel>() {
  /**
   * The order of these names sets the index that selectName returns, so the when branches 0 to 14
   * depend on it, and inserting a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("model", "cover", "pTitle", "pid",
      "avatar", "timeStamp", "commentNumDesc", "redPointNum", "redPointType", "commentDetailList",
      "authorName", "desc", "avatarList", "isNoItemUser", "userId")

  /**
   * One Int adapter serves model, redPointNum and redPointType, and the last argument names the
   * property in Moshi's error messages.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "model")

  private val nullableImageInfoAdapter: JsonAdapter<ImageInfo?> =
      moshi.adapter(ImageInfo::class.java, emptySet(), "cover")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "pTitle")

  /**
   * Shared by pid, timeStamp, commentNumDesc, authorName, desc and userId, whereas stringAdapter
   * serves only pTitle and there a null is rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "pid")

  private val nullableAvatarMediaInfoAdapter: JsonAdapter<AvatarMediaInfo?> =
      moshi.adapter(AvatarMediaInfo::class.java, emptySet(), "avatar")

  private val nullableListOfMessageCommentDetailAdapter:
      JsonAdapter<List<MessageCommentDetail>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      MessageCommentDetail::class.java), emptySet(), "commentDetailList")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "avatarList")

  /**
   * The boxed Boolean type is used because isNoItemUser is nullable, and it matches the
   * Boolean::class.javaObjectType in the constructor lookup.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isNoItemUser")

  @Volatile
  private var constructorRef: Constructor<MessageCardModel>? = null

  /**
   * The capacity is the exact length of the result: 21 characters for the prefix, 16 for the class
   * name and 1 for the parenthesis make 38.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("MessageCardModel").append(')') }

  override fun fromJson(reader: JsonReader): MessageCardModel {
    reader.beginObject()
    // Every local starts as null, so after the loop a null required local means its key never
    // appeared.
    var model: Int? = null
    var cover: ImageInfo? = null
    var pTitle: String? = null
    var pid: String? = null
    var avatar: AvatarMediaInfo? = null
    var timeStamp: String? = null
    var commentNumDesc: String? = null
    var redPointNum: Int? = null
    var redPointType: Int? = null
    var commentDetailList: List<MessageCommentDetail>? = null
    var authorName: String? = null
    var desc: String? = null
    var avatarList: List<String>? = null
    var isNoItemUser: Boolean? = null
    var userId: String? = null
    // A cleared bit marks an optional property as present; set bits make the
    // synthetic constructor fall back to the property's default value.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // selectName returns -1 for a key outside options, and the whole value is skipped,
          // including any nested content.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for a required key fails at once with unexpectedNull, while a key that is
        // absent fails only after the loop, through missingProperty.
        0 -> model = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("model", "model", reader)
        1 -> {
          cover = this.nullableImageInfoAdapter.fromJson(reader)
          // Each constant clears the bit whose index equals the parameter's position in the
          // constructor: cover is parameter 1, so 0xfffffffd clears bit 1, and userId is parameter
          // 14, so 0xffffbfff clears bit 14.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> pTitle = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pTitle", "pTitle", reader)
        3 -> {
          pid = this.nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the value read is null, so "pid": null passes null to the
          // constructor, and only an absent key leaves the bit set.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          avatar = this.nullableAvatarMediaInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          timeStamp = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          commentNumDesc = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> redPointNum = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("redPointNum", "redPointNum", reader)
        8 -> redPointType = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("redPointType", "redPointType", reader)
        // The jump from bit 6 to bit 9 follows the parameter order: parameters 7 and 8,
        // redPointNum and redPointType, are required, so like bits 0 and 2 their bits are never
        // cleared.
        9 -> {
          commentDetailList = this.nullableListOfMessageCommentDetailAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          authorName = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          desc = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          avatarList = this.nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          isNoItemUser = this.nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          userId = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        else -> {
        }
      }
    }
    // The object must be fully consumed before construction, so the reader sits after the closing
    // brace even when the constructor call below throws.
    reader.endObject()
    // The parameter types must match the constructor exactly: fifteen property types with
    // primitive int for the non-null Ints, then the Int mask and the marker class; any mismatch
    // makes getDeclaredConstructor throw NoSuchMethodException.
    val localConstructor: Constructor<MessageCardModel> = this.constructorRef
        ?: MessageCardModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            ImageInfo::class.java, String::class.java, String::class.java,
            AvatarMediaInfo::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, List::class.java,
            String::class.java, String::class.java, List::class.java,
            Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Arguments follow the parameter order and end with mask0 and a null marker. For example, JSON
    // holding only model, pTitle, redPointNum and redPointType leaves mask0 at -1, so the
    // constructor is asked to apply defaults for every optional parameter.
    return localConstructor.newInstance(
        model ?: throw Util.missingProperty("model", "model", reader),
        cover,
        pTitle ?: throw Util.missingProperty("pTitle", "pTitle", reader),
        pid,
        avatar,
        timeStamp,
        commentNumDesc,
        redPointNum ?: throw Util.missingProperty("redPointNum", "redPointNum",
            reader),
        redPointType ?: throw Util.missingProperty("redPointType", "redPointType",
            reader),
        commentDetailList,
        authorName,
        desc,
        avatarList,
        isNoItemUser,
        userId,
        mask0,
        null
        )
  }

  /**
   * The keys are written in the options order, and this method never drops a key for a null value;
   * whether a null appears in the output is left to the per-type adapters and the writer.
   */
  override fun toJson(writer: JsonWriter, value: MessageCardModel?): Unit {
    // A null model is refused here; callers that need null must wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("model")
    this.intAdapter.toJson(writer, value.model)
    writer.name("cover")
    this.nullableImageInfoAdapter.toJson(writer, value.cover)
    writer.name("pTitle")
    this.stringAdapter.toJson(writer, value.pTitle)
    writer.name("pid")
    this.nullableStringAdapter.toJson(writer, value.pid)
    writer.name("avatar")
    this.nullableAvatarMediaInfoAdapter.toJson(writer, value.avatar)
    writer.name("timeStamp")
    this.nullableStringAdapter.toJson(writer, value.timeStamp)
    writer.name("commentNumDesc")
    this.nullableStringAdapter.toJson(writer, value.commentNumDesc)
    writer.name("redPointNum")
    this.intAdapter.toJson(writer, value.redPointNum)
    writer.name("redPointType")
    this.intAdapter.toJson(writer, value.redPointType)
    writer.name("commentDetailList")
    this.nullableListOfMessageCommentDetailAdapter.toJson(writer, value.commentDetailList)
    writer.name("authorName")
    this.nullableStringAdapter.toJson(writer, value.authorName)
    writer.name("desc")
    this.nullableStringAdapter.toJson(writer, value.desc)
    writer.name("avatarList")
    this.nullableListOfStringAdapter.toJson(writer, value.avatarList)
    writer.name("isNoItemUser")
    this.nullableBooleanAdapter.toJson(writer, value.isNoItemUser)
    writer.name("userId")
    this.nullableStringAdapter.toJson(writer, value.userId)
    writer.endObject()
  }
}
