/*
 * Reads and writes ProjectMattersModel JSON with Moshi. Each of the three list properties uses a
 * parameterized MutableList adapter, which hands every element to the adapter Moshi resolves for
 * SectionModel, TypeModel or PriorityModel. fromJson collects the values and a presence mask, then
 * builds the object through a cached reflective call to the defaults constructor. toJson writes
 * all five names in order.
 */
package com.zensarel.hlg.model.openApi.team

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProjectMattersModelJsonAdapter(moshi: Moshi) : JsonAdapter<ProjectMattersModel>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("projectName", "projectId", "sections", "types", "priorities")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "projectName")

  /**
   * Built from the parameterized type MutableList<SectionModel>, so decoding a JSON array yields a
   * list whose elements come from the SectionModel adapter.
   */
  private val nullableMutableListOfSectionModelAdapter: JsonAdapter<MutableList<SectionModel>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, SectionModel::class.java),
      emptySet(), "sections")

  private val nullableMutableListOfTypeModelAdapter: JsonAdapter<MutableList<TypeModel>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, TypeModel::class.java),
      emptySet(), "types")

  private val nullableMutableListOfPriorityModelAdapter: JsonAdapter<MutableList<PriorityModel>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, PriorityModel::class.java),
      emptySet(), "priorities")

  @Volatile
  private var constructorRef: Constructor<ProjectMattersModel>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ProjectMattersModel)"

  /**
   * Bits 0 to 4 follow the five constructor parameters, and each key that is present clears its
   * bit. Example: {"projectId":"p1","types":[]} gives -1 & ~2 & ~8 = 0xfffffff5. The result is
   * projectId "p1", types as an empty list, projectName as "", and sections and priorities left
   * null.
   */
  override fun fromJson(reader: JsonReader): ProjectMattersModel {
    var projectName: String? = null
    var projectId: String? = null
    var sections: MutableList<SectionModel>? = null
    var types: MutableList<TypeModel>? = null
    var priorities: MutableList<PriorityModel>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          projectName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          projectId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // A JSON null here also clears the bit, so sections ends up null; because null is also
          // the default, the outcome is the same either way.
          sections = nullableMutableListOfSectionModelAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          types = nullableMutableListOfTypeModelAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          priorities = nullableMutableListOfPriorityModelAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // On the JVM, MutableList erases to java.util.List, so the lookup must name List::class.java
    // for the three list parameters or getDeclaredConstructor throws NoSuchMethodException.
    @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<ProjectMattersModel> =
        this.constructorRef ?: ProjectMattersModel::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, List::class.java, List::class.java, List::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
        projectName,
        projectId,
        sections,
        types,
        priorities,
        mask0,
        null
    )
  }

  /**
   * Lists are written through the same element adapters used for reading, so nested entries
   * serialize in the format of their own adapters.
   */
  override fun toJson(writer: JsonWriter, value: ProjectMattersModel?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("projectName")
    nullableStringAdapter.toJson(writer, value.projectName)
    writer.name("projectId")
    nullableStringAdapter.toJson(writer, value.projectId)
    writer.name("sections")
    nullableMutableListOfSectionModelAdapter.toJson(writer, value.sections)
    writer.name("types")
    nullableMutableListOfTypeModelAdapter.toJson(writer, value.types)
    writer.name("priorities")
    nullableMutableListOfPriorityModelAdapter.toJson(writer, value.priorities)
    writer.endObject()
  }
}
