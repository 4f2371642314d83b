/*
 * Reads and writes TokenServiceRespModel as a JSON object of four string keys, accessToken,
 * refreshToken, expireTime and appId, all through one shared nullable string adapter. fromJson
 * clears one mask bit per key seen and passes the mask to the synthetic defaults constructor,
 * which it looks up reflectively once and keeps in a volatile field. Keys not in the options list
 * are skipped together with their values. toJson rejects a null model and writes the four keys in
 * a fixed order.
 */
package com.zensarel.hlg.model.openApi.token

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TokenServiceRespModelJsonAdapter(moshi: Moshi) : JsonAdapter<TokenServiceRespModel>() {

  private val options: JsonReader.Options = JsonReader.Options.of("accessToken", "refreshToken",
      "expireTime", "appId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "accessToken")

  @Volatile
  private var constructorRef: Constructor<TokenServiceRespModel>? = null

  /**
   * 43 = 21 prefix characters + 21 for the class name + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("TokenServiceRespModel").append(')')
    }

  override fun fromJson(reader: JsonReader): TokenServiceRespModel {
    var accessToken: String? = null
    var refreshToken: String? = null
    var expireTime: String? = null
    var appId: String? = null
    // Bits 0 to 3 follow the option order. A body holding only accessToken ends with mask
    // 0xfffffffe, so the other three fields get their empty-string defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // accessToken
          accessToken = nullableStringAdapter.fromJson(reader)
          // An explicit JSON null still clears the bit, so null is kept instead of the empty
          // default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // refreshToken
          refreshToken = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // expireTime
          expireTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // appId
          appId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<TokenServiceRespModel> = this.constructorRef ?:
        TokenServiceRespModel::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }
    // The final null fills the DefaultConstructorMarker slot of the synthetic constructor.
    return localConstructor.newInstance(
      accessToken,
      refreshToken,
      expireTime,
      appId,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, model: TokenServiceRespModel?) {
    if (model == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accessToken")
    nullableStringAdapter.toJson(writer, model.accessToken)
    writer.name("refreshToken")
    nullableStringAdapter.toJson(writer, model.refreshToken)
    writer.name("expireTime")
    nullableStringAdapter.toJson(writer, model.expireTime)
    writer.name("appId")
    nullableStringAdapter.toJson(writer, model.appId)
    writer.endObject()
  }
}
