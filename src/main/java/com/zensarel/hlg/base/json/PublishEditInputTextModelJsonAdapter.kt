/*
 * Lets Moshi store a MutableLiveData as a JSON string that holds the model's own JSON. Reading
 * parses that inner string with the shared Moshi instance.
 */
package com.zensarel.hlg.base.json

import androidx.lifecycle.MutableLiveData
import app.json.MoshiHolder as MoshiInstance
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.zensarel.hlg.model.publish.edit.PublishEditInputTextModel

class PublishEditInputTextModelJsonAdapter {
    @FromJson
    fun eventFromJson(eventJson: String): MutableLiveData<PublishEditInputTextModel> {
        val liveData = MutableLiveData<PublishEditInputTextModel>()
        // The JSON value must be a string whose content is itself model JSON. The setter must run
        // on the main thread, and a null parse leaves the value null.
        liveData.value = MoshiInstance.getInstance()
            .adapter(PublishEditInputTextModel::class.java)
            .fromJson(eventJson)
        return liveData
    }

    @ToJson
    fun eventToJson(event: MutableLiveData<PublishEditInputTextModel>): String {
        // Only the current value is written; observers and pending state are not kept.
        return MoshiInstance.getInstance()
            .adapter(PublishEditInputTextModel::class.java)
            .toJson(event.value)
    }
}
