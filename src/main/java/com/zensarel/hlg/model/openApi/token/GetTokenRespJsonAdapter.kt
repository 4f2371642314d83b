/*
 * Reads and writes GetTokenResp as a JSON object with code, message and result, and hands the
 * nested result object to the adapter Moshi supplies for TokenServiceRespModel. fromJson collects
 * the three values and records in a bit mask which defaulted properties were present. It then
 * builds the object through the synthetic defaults constructor, which is found once and cached.
 * toJson writes all three keys in a fixed order.
 */
package com.zensarel.hlg.model.openApi.token

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetTokenRespJsonAdapter(moshi: Moshi) : JsonAdapter<GetTokenResp>() {

  private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "result")

  /**
   * Looked up as the boxed Integer type to match the nullable code property.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "message")

  private val nullableTokenServiceRespModelAdapter:
      JsonAdapter<TokenServiceRespModel?> =
      moshi.adapter<TokenServiceRespModel?>(TokenServiceRespModel::class.java, emptySet(),
      "result")

  @Volatile
  private var constructorRef: Constructor<GetTokenResp>? = null

  /**
   * 34 = 21 prefix characters + 12 for GetTokenResp + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("GetTokenResp").append(')')
    }

  override fun fromJson(reader: JsonReader): GetTokenResp {
    var code: Int? = null
    var message: String? = null
    var result: TokenServiceRespModel? = null
    // Bit 1 marks message and bit 2 marks result, and bit 0 is never cleared. For {"code":200} the
    // mask stays -1, so message becomes empty and result null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // code has no default, so reading it leaves the mask alone. When the key is missing, code
        // simply stays null.
        0 -> {
          // code
          code = nullableIntAdapter.fromJson(reader)
        }
        1 -> {
          // message
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // result
          result = nullableTokenServiceRespModelAdapter.fromJson(reader)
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
    val localConstructor: Constructor<GetTokenResp> = this.constructorRef ?:
        GetTokenResp::class.java.getDeclaredConstructor(Int::class.javaObjectType,
        String::class.java, TokenServiceRespModel::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }
    return localConstructor.newInstance(
      code,
      message,
      result,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, resp: GetTokenResp?) {
    if (resp == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableIntAdapter.toJson(writer, resp.code)
    writer.name("message")
    nullableStringAdapter.toJson(writer, resp.message)
    writer.name("result")
    nullableTokenServiceRespModelAdapter.toJson(writer, resp.result)
    writer.endObject()
  }
}
