/*
 * Reads and writes MainContainerTab as JSON using only the keys tabName and tabId. fromJson
 * gathers those two strings and notes which ones appeared in a bit mask. It then passes them to
 * the data class's defaults constructor, which is looked up by reflection on first use and cached
 * in constructorRef. toJson writes the same two keys back.
 */
package com.zensarel.hlg.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

class MainContainerTabJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MainContainerTab>() {
  /**
   * Each name's position here is the index selectName returns, so the when branches in fromJson
   * must keep this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tabName", "tabId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "tabName")

  @Volatile
  private var constructorRef: Constructor<MainContainerTab>? = null

  override fun fromJson(reader: JsonReader): MainContainerTab {
    var tabName: String? = null
    var tabId: String? = null
    // A set bit makes that parameter take its default: bit 0 is route, bit 1 tabName, bit 2 tabId,
    // bits 3-5 feedType, pageName, eventId. The bits of route and the three unread fields are never
    // cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Any other key is dropped along with its value, including route or feedType if they
          // appear.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws instead of falling back to the empty default.
          tabName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tabName", "tabName",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        1 -> {
          tabId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tabId", "tabId",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<MainContainerTab>? = constructorRef
    // Route and the three transient fields get placeholder arguments whose mask bits stay set, so
    // the constructor gives every parsed tab a new random route. For {"tabName":"Follow"} the mask
    // ends at -3, so tabId also becomes a new random UUID.
    val result: MainContainerTab = if (localConstructor == null) {
      val constructor =
          MainContainerTab::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { constructorRef = it }
      constructor.newInstance(null, tabName, tabId, 0, null, null, mask0, null)
    } else {
      localConstructor.newInstance(null, tabName, tabId, 0, null, null, mask0, null)

    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: MainContainerTab?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Only tabName and tabId are written, so a round trip loses route, feedType, pageName and
    // eventId and yields fresh defaults.
    writer.beginObject()
    writer.name("tabName")
    stringAdapter.toJson(writer, value_.tabName)
    writer.name("tabId")
    stringAdapter.toJson(writer, value_.tabId)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("MainContainerTab").append(')')
  }
}
