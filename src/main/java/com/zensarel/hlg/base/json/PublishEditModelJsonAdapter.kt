/*
 * Lets Moshi store a MutableList of PublishEditModel as a JSON string that holds the list's own
 * JSON, using the shared Moshi instance to parse and print the inner text.
 */
package com.zensarel.hlg.base.json

import app.json.MoshiHolder as MoshiInstance
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.squareup.moshi.Types
import com.zensarel.hlg.model.publish.edit.PublishEditModel

class PublishEditModelJsonAdapter {
    @FromJson
    fun eventFromJson(eventJson: String): MutableList<PublishEditModel> {
        // The parameterized type keeps the element type that erasure would lose. A JSON null
        // inside the string yields an empty list, never null.
        return MoshiInstance.getInstance().adapter<MutableList<PublishEditModel>>(
            Types.newParameterizedType(
                MutableList::class.java,
                PublishEditModel::class.java
            )
        ).fromJson(eventJson)
            ?: mutableListOf()
    }

    @ToJson
    fun eventToJson(list: MutableList<PublishEditModel>): String {
        return MoshiInstance.getInstance().adapter<MutableList<PublishEditModel>>(
            Types.newParameterizedType(
                MutableList::class.java,
                PublishEditModel::class.java
            )
        ).toJson(list)
    }
}
