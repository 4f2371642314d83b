/*
 * Converts HashTagSearch objects to and from JSON objects with the keys hashtagId, type,
 * hashtagName and index, passing each value to an adapter taken from the Moshi instance. fromJson
 * reads the keys in any order into locals and uses a bit mask to record whether type appeared. It
 * then builds the result through a constructor found by reflection, which also takes that mask.
 * toJson writes the four keys in a fixed order.
 */
package com.zensarel.hlg.model.hashtag

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [HashTagSearch].
 */
public class HashTagSearchJsonAdapter(moshi: Moshi) : JsonAdapter<HashTagSearch>() {
  /**
   * The position of each name here is the index selectName returns, so 0 means hashtagId and 3
   * means index in the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hashtagId", "type", "hashtagName",
      "index")

  /**
   * One adapter serves both hashtagId and hashtagName.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "type")

  private val listOfHashTagIndexAdapter: JsonAdapter<List<HashTagIndex>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HashTagIndex::class.java),
      emptySet(), "hashTagIndex")

  /**
   * It is looked up on the first fromJson call and reused after that; volatile makes a stored
   * value visible to other threads, and two threads racing only repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<HashTagSearch>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("HashTagSearch").append(')') }

  override fun fromJson(reader: JsonReader): HashTagSearch {
    var id: String? = null
    var type: Int? = 0
    var name: String? = null
    var hashTagIndex: List<HashTagIndex>? = null
    // mask0 starts with every bit set, and a set bit asks the constructor for that parameter's
    // declared default, so only the bits of values actually read are cleared.
    var mask0 = -1
    reader.beginObject()
    // A key repeated in the input is read each time, so its last value wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for hashtagId throws at once, while an absent key is only reported
        // after the whole object is read.
        0 -> {
          // hashtagId
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "hashtagId",
              reader)
        }
        1 -> {
          // type
          type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          // This clears bit 1, the second constructor argument: -1 and 0xfffffffd gives -3, so the
          // type read here is used instead of the default.
          mask0 = mask0 and 0xfffffffdL.toInt()
        }
        2 -> {
          // hashtagName
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
              "hashtagName", reader)
        }
        3 -> {
          // index
          hashTagIndex = listOfHashTagIndexAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("hashTagIndex", "index", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName above consumes the unknown name, which selectName leaves unread; this then
          // drops its value, however deeply it nests.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The lookup lists the four field types plus an Int mask and Moshi's marker type, which match
    // the two extra arguments passed to newInstance below.
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<HashTagSearch> = this.constructorRef ?:
        HashTagSearch::class.java.getDeclaredConstructor(String::class.java,
        Int::class.javaPrimitiveType, String::class.java, List::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it }

    // Required values are checked only here, so a missing hashtagId, hashtagName or index throws
    // with the reader's path. type has no check and depends on mask0 instead, and the final null
    // fills the marker parameter.
    return localConstructor.newInstance(
              id ?: throw Util.missingProperty("id", "hashtagId", reader),
              type,
              name ?: throw Util.missingProperty("name", "hashtagName", reader),
              hashTagIndex ?: throw Util.missingProperty("hashTagIndex", "index", reader),
              mask0,
              null)
  }

  override fun toJson(writer: JsonWriter, value: HashTagSearch?) {
    // A null value throws instead of writing JSON null; callers that need null output wrap this
    // adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hashtagId")
    stringAdapter.toJson(writer, value.id)
    writer.name("type")
    intAdapter.toJson(writer, value.type)
    writer.name("hashtagName")
    stringAdapter.toJson(writer, value.name)
    writer.name("index")
    listOfHashTagIndexAdapter.toJson(writer, value.hashTagIndex)
    writer.endObject()
  }
}
