package com.zensarel.hlg.model.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID
import kotlin.jvm.Transient

@JsonClass(generateAdapter = true)
data class MainContainerTab(
    @Transient
    val route: String = UUID.randomUUID().toString(),
    @Json(name = "tabName")
    val tabName: String = "",
    @Json(name = "tabId")
    val tabId: String = UUID.randomUUID().toString()
)
