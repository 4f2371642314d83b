/*
 * Converts LocationInfos to and from JSON using the keys hasMore, list and pageNo. Reading records
 * which defaulted keys arrived in a bit mask. It then passes that mask to the synthetic defaults
 * constructor, which is found once by reflection and cached. Writing emits all three keys in a
 * fixed order.
 */
package com.zensarel.hlg.model.poi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(
        "DEPRECATION",
        "UNCHECKED_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
public class LocationInfosJsonAdapter(moshi: Moshi) : JsonAdapter<LocationInfos>() {
  private val options: JsonReader.Options = JsonReader.Options.of("hasMore", "list", "pageNo")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "hasMore")

  private val nullableArrayOfLocationItemAdapter: JsonAdapter<Array<LocationItem>?> =
      moshi.adapter(Types.arrayOf(LocationItem::class.java), emptySet(), "list")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "pageNo")

  @Volatile
  private var constructorRef: Constructor<LocationInfos>? = null

  public override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("LocationInfos").append(')') }

  public override fun fromJson(reader: JsonReader): LocationInfos {
    var  hasMore: Boolean? = null
    var  list: Array<LocationItem>? = null
    var  pageNo: String? = null
    // A set bit means "use the default" and a cleared bit means "the key was read". Bit 0 is
    // hasMore and bit 2 is pageNo. Bit 1 stays set because list has no default, and the
    // constructor ignores that bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          hasMore = nullableBooleanAdapter.fromJson(reader)
          // An explicit JSON null still clears the bit, so hasMore becomes null rather than false.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // An absent list and a null list both yield null, since list has no default.
        1 -> list = nullableArrayOfLocationItemAdapter.fromJson(reader)
        2 -> {
          pageNo = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("pageNo", "pageNo", reader)
          // Example: a body with only pageNo gives mask0 = 0xfffffffb, so bit 0 is still set and
          // hasMore takes its default false.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<LocationInfos> = this.constructorRef ?:
        LocationInfos::class.java.getDeclaredConstructor(java.lang.Boolean::class.java,
        Array<LocationItem>::class.java, java.lang.String::class.java, Integer.TYPE,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER slot. pageNo is null here only when
    // its bit is still set, and then the constructor substitutes "0".
    return localConstructor.newInstance(
        hasMore,
        list,
        pageNo,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value: LocationInfos?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("hasMore")
    nullableBooleanAdapter.toJson(writer, value.hasMore)
    writer.name("list")
    nullableArrayOfLocationItemAdapter.toJson(writer, value.list)
    writer.name("pageNo")
    stringAdapter.toJson(writer, value.pageNo)
    writer.endObject()
  }
}
