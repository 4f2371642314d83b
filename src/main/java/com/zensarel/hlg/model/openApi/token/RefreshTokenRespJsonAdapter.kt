/*
 * Reads and writes RefreshTokenResp as a JSON object with code, message and result, and parses the
 * nested result with the TokenServiceRespModel adapter obtained from Moshi. fromJson clears a mask
 * bit for each defaulted property it sees, then calls the synthetic defaults constructor, which is
 * looked up once and kept in a volatile field. Unknown keys are skipped together with their
 * values. toJson writes the three keys in a fixed order.
 */
package com.zensarel.hlg.model.openApi.token

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RefreshTokenRespJsonAdapter(moshi: Moshi) : JsonAdapter<RefreshTokenResp>() {

  private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "result")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "message")

  private val nullableTokenServiceRespModelAdapter:
      JsonAdapter<TokenServiceRespModel?> =
      moshi.adapter<TokenServiceRespModel?>(TokenServiceRespModel::class.java, emptySet(),
      "result")

  @Volatile
  private var constructorRef: Constructor<RefreshTokenResp>? = null

  /**
   * 38 = 21 prefix characters + 16 for RefreshTokenResp + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("RefreshTokenResp").append(')')
    }

  override fun fromJson(reader: JsonReader): RefreshTokenResp {
    var code: Int? = null
    var message: String? = null
    var result: TokenServiceRespModel? = null
    // Bit 1 stands for message and bit 2 for result. For {"message":null} the mask ends as
    // 0xfffffffd, so message stays null while result falls back to its null default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // code has no default value, so no mask bit is touched here. A missing code key leaves it
        // null.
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
    // The trailing null in the newInstance call below fills the DefaultConstructorMarker
    // parameter.
    val localConstructor: Constructor<RefreshTokenResp> = this.constructorRef ?:
        RefreshTokenResp::class.java.getDeclaredConstructor(Int::class.javaObjectType,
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

  override fun toJson(writer: JsonWriter, resp: RefreshTokenResp?) {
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
