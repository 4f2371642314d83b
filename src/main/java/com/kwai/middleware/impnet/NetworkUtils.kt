/*
 * Adds the optional extra context to a request map as one JSON string, skipping null or empty
 * maps.
 */
package com.kwai.middleware.impnet

import com.kwai.middleware.azeroth.utils.CommonUtils

fun HashMap<String, String>.addZtExtraContent(extraContentMap: Map<String, Any?>?) {
    if (!extraContentMap.isNullOrEmpty()) {
        put("ztExtraContent", CommonUtils.GSON.toJson(extraContentMap) ?: "")
    }
}
