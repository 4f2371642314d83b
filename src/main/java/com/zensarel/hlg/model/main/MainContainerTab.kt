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
    var tabName: String = "",
    @Json(name = "tabId")
    val tabId: String = UUID.randomUUID().toString(),
    /** 2 makes the pager hand the page this tab, a title flag and the status bar height. */
    @Transient
    val feedType: Int = 0,
    /** The page name and event id the tab's page is reported under, e.g. "FOLLOW". */
    @Transient
    val pageName: String = "",
    @Transient
    val eventId: String = ""
)
