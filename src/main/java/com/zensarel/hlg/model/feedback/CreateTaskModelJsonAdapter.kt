/*
 * Reads and writes CreateTaskModel as a JSON object. While reading, each of the nine keys in
 * options fills a local variable, and the model is built only after the object ends. The six
 * string fields share one nullable string adapter, while the two list fields use separate adapter
 * fields for the same List<String> type, one typed non-null and one nullable. A missing or null
 * attachmentURLs makes decoding fail, and every other absent key becomes null. Encoding writes all
 * nine keys in the same order as options.
 */
package com.zensarel.hlg.model.feedback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CreateTaskModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreateTaskModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("projectId", "title", "description",
      "sectionId", "taskType", "priority", "attachmentURLs", "operator", "reporters")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "projectId")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "attachmentURLs")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "reporters")

  /**
   * The capacity of 37 matches the built text: 21 characters of prefix, 15 for CreateTaskModel and
   * 1 closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CreateTaskModel").append(')')
  }

  override fun fromJson(reader: JsonReader): CreateTaskModel {
    var projectId: String? = null
    var title: String? = null
    var description: String? = null
    var sectionId: String? = null
    var taskType: String? = null
    var priority: String? = null
    var attachmentURLs: List<String>? = null
    var operator: String? = null
    var reporters: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Each index returned matches the key's position in options. If that list is reordered
      // without reordering these branches, values are stored in the wrong fields.
      when (reader.selectName(options)) {
        0 -> projectId = nullableStringAdapter.fromJson(reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> description = nullableStringAdapter.fromJson(reader)
        3 -> sectionId = nullableStringAdapter.fromJson(reader)
        4 -> taskType = nullableStringAdapter.fromJson(reader)
        5 -> priority = nullableStringAdapter.fromJson(reader)
        // An explicit JSON null here throws at once, whereas reporters below accepts null.
        6 -> attachmentURLs = listOfStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("attachmentURLs", "attachmentURLs", reader)
        7 -> operator = nullableStringAdapter.fromJson(reader)
        8 -> reporters = nullableListOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays. This leaves
          // the reader at the next key before hasNext is called again.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CreateTaskModel(
        projectId = projectId,
        title = title,
        description = description,
        sectionId = sectionId,
        taskType = taskType,
        priority = priority,
        attachmentURLs = attachmentURLs ?: throw Util.missingProperty("attachmentURLs",
            "attachmentURLs", reader),
        operator = operator,
        reporters = reporters
    )
  }

  override fun toJson(writer: JsonWriter, value: CreateTaskModel?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("projectId")
    nullableStringAdapter.toJson(writer, value.projectId)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("sectionId")
    nullableStringAdapter.toJson(writer, value.sectionId)
    writer.name("taskType")
    nullableStringAdapter.toJson(writer, value.taskType)
    writer.name("priority")
    nullableStringAdapter.toJson(writer, value.priority)
    writer.name("attachmentURLs")
    listOfStringAdapter.toJson(writer, value.attachmentURLs)
    writer.name("operator")
    nullableStringAdapter.toJson(writer, value.operator)
    writer.name("reporters")
    nullableListOfStringAdapter.toJson(writer, value.reporters)
    writer.endObject()
  }
}
