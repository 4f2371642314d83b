/*
 * Converts PublishActivityListModel to and from a JSON object with the single key
 * publishEditModelList. List elements are handled by a Moshi adapter for PublishEditModel, which
 * is resolved once in the constructor. The animation flags are never read or written, so a decoded
 * model always has both set to false.
 */
package com.zensarel.hlg.model.publish.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.zensarel.hlg.model.publish.edit.PublishEditModel

class PublishActivityListModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PublishActivityListModel>() {
  /**
   * selectName returns 0 for publishEditModelList and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("publishEditModelList")

  private val mutableListOfPublishEditModelAdapter: JsonAdapter<MutableList<PublishEditModel>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, PublishEditModel::class.java), emptySet(),
      "editModelList")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("PublishActivityListModel").append(')')
      }

  override fun fromJson(reader: JsonReader): PublishActivityListModel {
    var editModelList1: MutableList<PublishEditModel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for the list throws, while an absent key falls back to an empty
        // list below.
        0 -> editModelList1 = mutableListOfPublishEditModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("editModelList",
            "publishEditModelList", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed whole, so {"x":1,"publishEditModelList":[]} still yields an
          // empty list.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PublishActivityListModel(
        editModelList = editModelList1 ?: mutableListOf()
    )
  }

  override fun toJson(writer: JsonWriter, value: PublishActivityListModel?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("publishEditModelList")
    mutableListOfPublishEditModelAdapter.toJson(writer, value.editModelList)
    writer.endObject()
  }
}
